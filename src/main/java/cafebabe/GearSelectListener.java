package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.DeviceOvenActivity;
import com.huawei.app.devicecontrol.dialog.DeviceControlGearDialog;

/**
 * The gear listener of the oven's gear dialog: the dialog's buttons reach the oven page through
 * its host, to close the dialog and apply and send the chosen gear.
 */
public class GearSelectListener implements DeviceControlGearDialog.GearChangedListener {
    public final DeviceOvenActivity host;

    public GearSelectListener(DeviceOvenActivity host) {
        this.host = host;
    }
}

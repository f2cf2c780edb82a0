package cafebabe;

import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.nfc.activity.NfcDeviceOpenActivity;

/**
 * App bar of the NFC device open page: the back icon closes the page.
 */
public class DeviceOpenBarListener extends HwAppBar.AppBarListener {

    public final NfcDeviceOpenActivity activity;

    public DeviceOpenBarListener(NfcDeviceOpenActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onCancelClick() {
        activity.finish();
    }
}

package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.light.NimovaLampActivity;
import com.huawei.app.devicecontrol.dialog.TomatoClockDialog;

/**
 * Ties the tomato clock dialog to the lamp page, whose round count the dialog's OK sets.
 */
public class TomatoClockCallback implements TomatoClockDialog.ClockSelectListener {
    public final NimovaLampActivity host;

    public TomatoClockCallback(NimovaLampActivity host) {
        this.host = host;
    }
}

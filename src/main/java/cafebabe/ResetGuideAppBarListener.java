package cafebabe;

import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceSwitchWlanResetGuideActivity;

/**
 * App bar of the reset guide of a WLAN switch: back closes the guide.
 */
public class ResetGuideAppBarListener extends HwAppBar.AppBarListener {
    public final AddDeviceSwitchWlanResetGuideActivity activity;

    public ResetGuideAppBarListener(AddDeviceSwitchWlanResetGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelClick() {
        activity.finish();
    }
}

package cafebabe;

import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.mine.thirdparty.ui.activity.ThirdSupportDevicesActivity;

/**
 * Handles the app bar cancel button of the supported devices page the same way as the system back key.
 */
public class SupportBackCallback extends HwAppBar.AppBarListener {
    public final ThirdSupportDevicesActivity activity;

    public SupportBackCallback(ThirdSupportDevicesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelClick() {
        this.activity.onBackPressed();
    }
}

/*
 * App bar listener for the security guard result page. Its cancel button calls the activity's
 * onBackPressed, and its OK button does nothing.
 */
package cafebabe;

import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.mine.securityguard.SecurityGuardDeviceResultActivity;

public class SecurityGuardBackCallback extends HwAppBar.AppBarListener {
    public final SecurityGuardDeviceResultActivity activity;

    public SecurityGuardBackCallback(SecurityGuardDeviceResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelClick() {
        this.activity.onBackPressed();
    }

    @Override
    public void onOkClick() {
    }
}

/*
 * Hooks the security-guard add-device page's app bar to the activity it was built with, so tapping
 * cancel there finishes that activity and leaves the page.
 */
package cafebabe;

import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.mine.securityguard.SecurityGuardAddDeviceActivity;

public class AddDeviceAppBarListener extends HwAppBar.AppBarListener {
    public final SecurityGuardAddDeviceActivity activity;

    public AddDeviceAppBarListener(SecurityGuardAddDeviceActivity activity) {
        this.activity = activity;
    }

    /**
     * Closes the add-device page.
     */
    @Override // com.huawei.smarthome.common.ui.view.HwAppBar.AppBarListener
    public void onCancelClick() {
        this.activity.finish();
    }
}

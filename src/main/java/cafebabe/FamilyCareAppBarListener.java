/*
 * Handles the app bar's cancel click by calling the held activity's onBackPressed, so cancel acts
 * exactly like the back key.
 */
package cafebabe;

import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.laboratory.activity.FamilyCareInstallDeviceActivity;

public class FamilyCareAppBarListener extends HwAppBar.AppBarListener {

    public final FamilyCareInstallDeviceActivity activity;

    public FamilyCareAppBarListener(FamilyCareInstallDeviceActivity a) {
        this.activity = a;
    }

    @Override
    public void onCancelClick() {
        this.activity.onBackPressed();
    }
}

/*
 * Lets the cancel button of the app bar on the sub device offline help page close that page by
 * finishing the activity given at construction.
 */
package cafebabe;

import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.app.devicecontrol.activity.devices.SubDeviceOfflineHelpActivity;

public class SubDeviceOfflineHelpAppBarListener extends HwAppBar.AppBarListener {
    /**
     * The page whose finish the cancel button calls.
     */
    public final SubDeviceOfflineHelpActivity activity;

    public SubDeviceOfflineHelpAppBarListener(SubDeviceOfflineHelpActivity activity) {
        this.activity = activity;
    }

    /**
     * Closes the offline help page.
     */
    @Override // com.huawei.smarthome.common.ui.view.HwAppBar.AppBarListener
    public void onCancelClick() {
        this.activity.finish();
    }
}

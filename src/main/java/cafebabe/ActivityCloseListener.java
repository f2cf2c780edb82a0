/*
 * Closes the settings activity it was built with when the app bar's cancel button is clicked, by
 * calling finish on that activity.
 */
package cafebabe;

import com.huawei.smarthome.activity.AppSettingActivity;
import com.huawei.smarthome.common.ui.view.HwAppBar;

public class ActivityCloseListener extends HwAppBar.AppBarListener {
    public final AppSettingActivity activity;

    public ActivityCloseListener(AppSettingActivity appSettingActivity) {
        this.activity = appSettingActivity;
    }

    @Override
    public void onCancelClick() {
        this.activity.finish();
    }
}

package cafebabe;

import com.huawei.smarthome.about.CustomSettingsActivity;
import com.huawei.smarthome.common.ui.view.HwAppBar;

/**
 * Back button of the custom cloud settings title bar: leaves the page without saving.
 */
public class CustomSettingsBackListener extends HwAppBar.AppBarListener {
    public final CustomSettingsActivity activity;

    public CustomSettingsBackListener(CustomSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelClick() {
        activity.onBackPressed();
    }
}

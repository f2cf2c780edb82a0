package cafebabe;

import com.huawei.smarthome.about.CloudSettingsActivity;
import com.huawei.smarthome.common.ui.view.HwAppBar;

/**
 * Back button of the cloud settings title bar: leaves the page without saving.
 */
public class CloudSettingsAppBarListener extends HwAppBar.AppBarListener {
    public final CloudSettingsActivity activity;

    public CloudSettingsAppBarListener(CloudSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelClick() {
        activity.onBackPressed();
    }
}

package cafebabe;

import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.mine.OverseaCloudSettingActivity;

/**
 * App bar of the overseas settings page: the back icon leaves the page as the back key does.
 */
public class OverseaSettingAppBarListener extends HwAppBar.AppBarListener {
    public final OverseaCloudSettingActivity activity;

    public OverseaSettingAppBarListener(OverseaCloudSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelClick() {
        activity.onBackPressed();
    }
}

package cafebabe;

import com.huawei.smarthome.homeskill.common.view.HwAppBar;
import com.huawei.smarthome.homeskill.security.activity.NoDefenseDeviceActivity;

/**
 * App bar of the page of devices without defense: back closes the page.
 */
public class NoDefenseAppBarListener extends HwAppBar.AppBarListener {
    public final NoDefenseDeviceActivity activity;

    public NoDefenseAppBarListener(NoDefenseDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelClick() {
        activity.finish();
    }
}

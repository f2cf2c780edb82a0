package cafebabe;

import com.huawei.smarthome.activity.DeviceOfflineActivity;
import com.huawei.smarthome.common.ui.view.HwAppBar;

/**
 * App bar of the device offline page: back closes the page.
 */
public class OfflineAppBarListener extends HwAppBar.AppBarListener {
    public final DeviceOfflineActivity activity;

    public OfflineAppBarListener(DeviceOfflineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelClick() {
        activity.finish();
    }
}

package cafebabe;

import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.laboratory.activity.DeviceListActivity;

/**
 * App bar of the family care device list page: back acts as the page's back key. The "more" icon
 * of the owned list is not handled: what it opens is not in the tree.
 */
public class DeviceListAppBarListener extends HwAppBar.AppBarListener {
    public final DeviceListActivity activity;

    public DeviceListAppBarListener(DeviceListActivity activity, boolean isOwnedList) {
        this.activity = activity;
    }

    @Override
    public void onCancelClick() {
        activity.onBackPressed();
    }
}

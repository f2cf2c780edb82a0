package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.DeviceReplaceFilterActivity;
import com.huawei.smarthome.common.ui.view.HwAppBar;

/**
 * App bar of the air cleaner's filter replacement page: back closes the page.
 */
public class ReplaceFilterAppBarListener extends HwAppBar.AppBarListener {
    public final DeviceReplaceFilterActivity activity;

    public ReplaceFilterAppBarListener(DeviceReplaceFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelClick() {
        activity.finish();
    }
}

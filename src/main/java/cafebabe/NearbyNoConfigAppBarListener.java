package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.NearbyNoConfigActivity;
import com.huawei.smarthome.common.ui.view.HwAppBar;

/**
 * App bar of the nearby device page without configuration: back closes the page.
 */
public class NearbyNoConfigAppBarListener extends HwAppBar.AppBarListener {
    public final NearbyNoConfigActivity activity;

    public NearbyNoConfigAppBarListener(NearbyNoConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelClick() {
        activity.finish();
    }
}

package cafebabe;

import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.activity.NoNetworkActivity;

/**
 * App bar of the no-network page: back closes the page.
 */
public class NoNetworkAppBarListener extends HwAppBar.AppBarListener {
    public final NoNetworkActivity activity;

    public NoNetworkAppBarListener(NoNetworkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelClick() {
        activity.finish();
    }
}

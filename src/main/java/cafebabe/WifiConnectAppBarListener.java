package cafebabe;

import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.deviceadd.ui.activity.WifiConnectActivity;

public class WifiConnectAppBarListener extends HwAppBar.AppBarListener {
    public final WifiConnectActivity activity;

    public WifiConnectAppBarListener(WifiConnectActivity activity) {
        this.activity = activity;
    }

    /**
     * Leaves the Wi-Fi list without choosing a network, as the system back does.
     */
    @Override // com.huawei.smarthome.common.ui.view.HwAppBar.AppBarListener
    public void onCancelClick() {
        this.activity.onBackPressed();
    }
}

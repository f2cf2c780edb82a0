package cafebabe;

import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.app.devicecontrol.activity.devices.AfterSalesServiceActivity;

public class AfterSalesBackHandler extends HwAppBar.AppBarListener {
    public final AfterSalesServiceActivity activity;

    public AfterSalesBackHandler(AfterSalesServiceActivity activity) {
        this.activity = activity;
    }

    /**
     * Back on the bar goes back in the web history first, as the system back does.
     */
    @Override // com.huawei.smarthome.common.ui.view.HwAppBar.AppBarListener
    public void onCancelClick() {
        this.activity.onBackPressed();
    }
}

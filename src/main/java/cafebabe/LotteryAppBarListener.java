package cafebabe;

import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.lottery.activity.LotteryOrderEnsureActivity;

/**
 * App bar of the award order page: back acts as the page's back key.
 */
public class LotteryAppBarListener extends HwAppBar.AppBarListener {
    public final LotteryOrderEnsureActivity activity;

    public LotteryAppBarListener(LotteryOrderEnsureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelClick() {
        activity.onBackPressed();
    }
}

package cafebabe;

import androidx.core.widget.NestedScrollView;

import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.lottery.activity.LotterySignActivity;

/**
 * Scroll of the sign-in lottery page: its title bar starts transparent over the page top and its
 * background fades in as the content scrolls up by the bar's height.
 */
public class SignScrollChangeListener implements NestedScrollView.OnScrollChangeListener {
    private final LotterySignActivity activity;

    public SignScrollChangeListener(LotterySignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        HwAppBar appBar = activity.appBar;
        if (appBar != null) {
            appBar.updateBackgroundAlpha(scrollY, appBar.getHeight(), appBar.getBackground());
        }
    }
}

package cafebabe;

import android.content.Context;
import android.view.View;

import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.mine.MineFragment;

/**
 * Tap on the "lucky draw" entry of the mine page: opens the lottery sign-in page, under the same
 * focus rule as the score entry (MineScoreClickListener).
 */
public class LuckyDrawClickListener implements View.OnClickListener {
    public final MineFragment fragment;

    public LuckyDrawClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public void onClick(View view) {
        Context context = this.fragment.context;
        if (!(context instanceof BaseActivity) || ((BaseActivity) context).isCurrentActivityHasFocus()) {
            this.fragment.startInnerActivity("com.huawei.smarthome.lottery.activity.LotterySignActivity");
            return;
        }
        Logger2.info(true, MineFragment.TAG, new Object[]{"isCurrentActivityHasFocus is false"});
    }
}

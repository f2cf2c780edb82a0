/*
 * Click listener for the score entry in MineFragment, opening the score main activity by class
 * name.
 */
package cafebabe;

import android.content.Context;
import android.view.View;

import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.mine.MineFragment;

/**
 * 积分入口响应事件
 *
 */
public class MineScoreClickListener implements View.OnClickListener {
    public final MineFragment fragment;

    public MineScoreClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public void onClick(View view) {
        Context context = this.fragment.context;
        // The click is blocked only when the context is a BaseActivity without focus; any other
        // context, null included, opens the page.
        if (!(context instanceof BaseActivity) || ((BaseActivity) context).isCurrentActivityHasFocus()) {
            this.fragment.startInnerActivity("com.huawei.smarthome.score.activity.ScoreMainActivity");
            return;
        }
        Logger2.info(true, MineFragment.TAG, new Object[]{"isCurrentActivityHasFocus is false"});
    }
}

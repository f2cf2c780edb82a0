/*
 * Plays the single-tap animation on a clicked view of the center control system, but drops clicks
 * that ClickGuard reports as too fast.
 */
package cafebabe;

import android.view.View;

import com.huawei.smarthome.homepage.homepagelist.fullhouse.subview.centercontrol.CenterControlSystemView;

/**
 * 中控系统视图的点击监听
 */
public class CenterControlClickListener implements View.OnClickListener {
    public final CenterControlSystemView view;

    public CenterControlClickListener(CenterControlSystemView view) {
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        // The parameter shadows the field, so the animation runs on the clicked view while the
        // animator listener comes from the held CenterControlSystemView.
        AnimationAndViewUtils.playSingleTapUpAnimation(view, this.view.mClickAnimatorListener);
    }
}

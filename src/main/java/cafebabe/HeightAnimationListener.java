package cafebabe;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.huawei.smarthome.score.view.ScoreExchangeViewPager;

/**
 * Gives the score exchange pager each height of its shrink animation.
 */
public class HeightAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final ScoreExchangeViewPager pager;

    public HeightAnimationListener(ScoreExchangeViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ViewGroup.LayoutParams params = pager.getLayoutParams();
        if (params != null && animation.getAnimatedValue() instanceof Integer) {
            params.height = (Integer) animation.getAnimatedValue();
            pager.setLayoutParams(params);
        }
    }
}

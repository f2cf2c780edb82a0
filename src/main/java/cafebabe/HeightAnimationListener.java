package cafebabe;

import android.animation.ValueAnimator;

import com.huawei.smarthome.score.view.ScoreExchangeViewPager;

/**
 * Gives the score exchange pager each height of its shrink animation: the animated values are
 * height MeasureSpecs, which the pager's onMeasure takes from targetHeight.
 */
public class HeightAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final ScoreExchangeViewPager pager;

    public HeightAnimationListener(ScoreExchangeViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (animation.getAnimatedValue() instanceof Integer) {
            pager.targetHeight = (Integer) animation.getAnimatedValue();
            pager.requestLayout();
        }
    }
}

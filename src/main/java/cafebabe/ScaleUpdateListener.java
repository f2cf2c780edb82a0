package cafebabe;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Press-and-release bounce of a tapped card: for the animated value x the view's scale is
 * a * x * x - b * x + 1 (with a = 0.8, b = 0.4 over 0..0.5 it dips to 0.95 and returns to 1, as
 * AnimationAndViewUtils.playSingleTapUpAnimation does).
 */
public class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final float squareFactor;

    private final float linearFactor;

    private final View view;

    public ScaleUpdateListener(float squareFactor, float linearFactor, View view) {
        this.squareFactor = squareFactor;
        this.linearFactor = linearFactor;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (view == null || valueAnimator == null || !(valueAnimator.getAnimatedValue() instanceof Float)) {
            return;
        }
        float value = (Float) valueAnimator.getAnimatedValue();
        float scale = (squareFactor * value * value) - (linearFactor * value) + 1.0f;
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}

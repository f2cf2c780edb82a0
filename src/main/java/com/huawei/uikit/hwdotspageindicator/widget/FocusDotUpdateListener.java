/*
 * Animator callback for the focused dot. On each frame it passes the raw fraction to
 * HwDotsPageIndicatorAnimation.handleAnimatorUpdate and then interpolates it. If the options carry
 * an update listener, it reports getFocusDotValue of the start, end and interpolated values with
 * the flag true.
 */
package com.huawei.uikit.hwdotspageindicator.widget;

import android.animation.ValueAnimator;

public class FocusDotUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final HwDotsPageIndicatorAnimation animation;

    public final HwDotsPageIndicatorAnimation.Options options;

    public final float startValue;

    public final float endValue;

    public FocusDotUpdateListener(HwDotsPageIndicatorAnimation animation, HwDotsPageIndicatorAnimation.Options options,
            float startValue, float endValue) {
        this.animation = animation;
        this.options = options;
        this.startValue = startValue;
        this.endValue = endValue;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        if (animator == null) {
            return;
        }

        final float value = (float) animator.getAnimatedValue();
        // Receives the uninterpolated fraction; only the value reported to the listener goes
        // through the interpolator.
        HwDotsPageIndicatorAnimation.handleAnimatorUpdate(animation, animator, value);

        float newValue = options.getInterpolator().getInterpolation(value);

        if (options.getUpdateListener() != null) {
            float value1 = HwDotsPageIndicatorAnimation.getFocusDotValue(animation, startValue, endValue, newValue);
            // true marks the focused dot; UnfocusDotUpdateListener reports through the same
            // callback with false.
            options.getUpdateListener().onFocusDotChanged(true, value1);
        }
    }
}

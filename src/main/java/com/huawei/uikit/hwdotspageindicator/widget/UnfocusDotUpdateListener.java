package com.huawei.uikit.hwdotspageindicator.widget;

import android.animation.ValueAnimator;

import cafebabe.SharedHelpers;

/**
 * Forwards one animator tick to the focus-dot callback, reporting the dot as losing focus (false).
 */
public class UnfocusDotUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final HwDotsPageIndicatorAnimation animation;

    public final HwDotsPageIndicatorAnimation.Options options;

    public final float startValue;

    public final float endValue;

    public UnfocusDotUpdateListener(HwDotsPageIndicatorAnimation animation,
            HwDotsPageIndicatorAnimation.Options options, float startValue, float endValue) {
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
        // The interpolated value drives the reported dot value; the raw value goes to the shared
        // hook.
        float newValue = options.getInterpolator().getInterpolation(value);

        // This is computed before the null-listener check, unlike in FocusDotUpdateListener, so it
        // runs on every tick.
        float value1 = SharedHelpers.scaleOffset(endValue, startValue, newValue, startValue);
        // The shared hook runs on every tick, even when no update listener is set.
        HwDotsPageIndicatorAnimation.handleAnimatorUpdate(animation, animator, value);

        if (options.getUpdateListener() != null) {
            options.getUpdateListener().onFocusDotChanged(false, value1);
        }
    }
}

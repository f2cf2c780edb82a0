/*
 * Animator callback that, on each frame, runs the animator's fraction through the options'
 * interpolator and derives one center per dot from the paired start and end center arrays. It then
 * hands the new array to the options' update listener when one is set.
 */
package com.huawei.uikit.hwdotspageindicator.widget;

import android.animation.ValueAnimator;

import cafebabe.SharedHelpers;

public class DotCenterUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final HwDotsPageIndicatorAnimation animation;

    public final HwDotsPageIndicatorAnimation.Options options;

    public final float[] startCenters;

    public final float[] endCenters;

    public DotCenterUpdateListener(HwDotsPageIndicatorAnimation animation,
            HwDotsPageIndicatorAnimation.Options options, float[] startCenters, float[] endCenters) {
        this.animation = animation;
        this.options = options;
        this.startCenters = startCenters;
        this.endCenters = endCenters;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        if (animator == null) {
            return;
        }

        // The animated value must be a Float, as ValueAnimator.ofFloat produces, or this cast
        // throws ClassCastException.
        final float value = (float) animator.getAnimatedValue();
        float newValue = options.getInterpolator().getInterpolation(value);

        float[] dotProgress = new float[startCenters.length];
        for (int i = 0; i < startCenters.length; i++) {
            // startCenters sets the dot count, so endCenters must be at least as long. A fresh
            // array is built each frame, so the listener may keep it.
            dotProgress[i] = SharedHelpers.scaleOffset(endCenters[i], startCenters[i], newValue, startCenters[i]);
        }

        if (options.getUpdateListener() != null) {
            options.getUpdateListener().onDotCenterChanged(dotProgress);
        }
    }
}

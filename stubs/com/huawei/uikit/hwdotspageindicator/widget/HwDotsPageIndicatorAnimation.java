// Stand-in for the uikit HwDotsPageIndicatorAnimation (not served as a jar): only what this app calls.
package com.huawei.uikit.hwdotspageindicator.widget;

import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

/**
 * Animates the focused dot of a HwDotsPageIndicator from one place to another.
 */
public class HwDotsPageIndicatorAnimation {
    private ValueAnimator mRunningAnimator;

    private float mFraction;

    /**
     * Told the new places while an animation runs.
     */
    public interface AnimationUpdateListener {
        void onDotCenterChanged(float[] centers);

        void onFocusDotChanged(boolean isFocus, float value);
    }

    /**
     * How an animation moves and whom it tells.
     */
    public static class Options {
        private final Interpolator mInterpolator;

        private final AnimationUpdateListener mUpdateListener;

        public Options(Interpolator interpolator, AnimationUpdateListener updateListener) {
            mInterpolator = interpolator;
            mUpdateListener = updateListener;
        }

        public Interpolator getInterpolator() {
            return mInterpolator;
        }

        public AnimationUpdateListener getUpdateListener() {
            return mUpdateListener;
        }
    }

    /**
     * Moves the focused dot from start to end over the duration.
     */
    public void startFocusAnimation(Options options, float start, float end, long duration) {
        if (mRunningAnimator != null) {
            mRunningAnimator.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new FocusDotUpdateListener(this, options, start, end));
        mRunningAnimator = animator;
        animator.start();
    }

    static void handleAnimatorUpdate(HwDotsPageIndicatorAnimation animation, ValueAnimator animator, float value) {
        animation.mRunningAnimator = animator;
        animation.mFraction = value;
        if (value >= 1f) {
            animation.mRunningAnimator = null;
        }
    }

    static float getFocusDotValue(HwDotsPageIndicatorAnimation animation, float start, float end, float fraction) {
        return start + (end - start) * fraction;
    }

}

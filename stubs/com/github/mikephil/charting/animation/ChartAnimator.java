// Stand-in for MPAndroidChart's ChartAnimator (not served as a jar): only what this app calls.
package com.github.mikephil.charting.animation;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

/**
 * Runs the phases (0 to 1) at which a chart draws its data in x and in y.
 */
public class ChartAnimator {
    public float phaseX = 1f;
    public float phaseY = 1f;
    /** Redraws the chart at each step; null for no chart. */
    public final ValueAnimator.AnimatorUpdateListener mListener;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        mListener = listener;
    }

    /**
     * Returns an animator of phaseX from 0 to 1; the caller adds the listener and starts it.
     */
    public ObjectAnimator xAnimator(int millis, TimeInterpolator easing) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "phaseX", 0f, 1f);
        animator.setInterpolator(easing);
        animator.setDuration(millis);
        return animator;
    }

    /**
     * Animates both phases from 0 to 1 and redraws the chart meanwhile.
     */
    public void a(int millisX, int millisY) {
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(this, "phaseY", 0f, 1f);
        animatorY.setDuration(millisY);
        ObjectAnimator animatorX = xAnimator(millisX, null);
        if (millisX > millisY) {
            animatorX.addUpdateListener(mListener);
        } else {
            animatorY.addUpdateListener(mListener);
        }
        animatorX.start();
        animatorY.start();
    }
}

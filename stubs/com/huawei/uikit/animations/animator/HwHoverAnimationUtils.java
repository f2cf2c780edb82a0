// Stand-in for the uikit HwHoverAnimationUtils (not served as a jar): only what this app calls.
package com.huawei.uikit.animations.animator;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

public final class HwHoverAnimationUtils {
    private static final long HOVER_DURATION_MS = 100L;

    private HwHoverAnimationUtils() {
    }

    /**
     * An animator of an alpha value (0..255) from one to the other.
     */
    public static ValueAnimator getAlphaAnimator(int fromAlpha, int toAlpha) {
        ValueAnimator animator = ValueAnimator.ofInt(fromAlpha, toAlpha);
        animator.setDuration(HOVER_DURATION_MS);
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }
}

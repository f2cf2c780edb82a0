/*
 * Update listener tied to one rating-bar star: on each animation frame it stores the animator's
 * current value in that star's slot of starAlphas and invalidates the bar, so the new alpha is
 * drawn.
 */
package com.huawei.uikit.phone.hwratingbar.widget;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

/**
 * Animation update listener class
 */
public class StarAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    public final HwRatingBar ratingBar;

    public final int starIndex;

    public StarAlphaListener(HwRatingBar ratingBar, int index) {
        this.ratingBar = ratingBar;
        starIndex = index;
    }

    @Override
    public void onAnimationUpdate(@NonNull ValueAnimator animation) {
        // The array is fetched on every frame, so writes follow any replacement made by
        // resetStarState.
        int[] alphas = HwRatingBar.getStarAlphas(ratingBar);
        alphas[starIndex] = (int) animation.getAnimatedValue();
        ratingBar.invalidate();
    }
}

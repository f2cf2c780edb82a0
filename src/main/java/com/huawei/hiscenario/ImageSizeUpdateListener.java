package com.huawei.hiscenario;

import android.animation.ValueAnimator;
import android.transition.TransitionValues;
import android.view.View;

/**
 * Shows the animated image size inside the image view of a resize transition: the view keeps room
 * for the largest size and the image is inset by the rest, plus the transition's extra size, on
 * every side.
 */
public class ImageSizeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ResizeBoundsTransition transition;

    public final TransitionValues endValues;

    public ImageSizeUpdateListener(ResizeBoundsTransition transition, TransitionValues endValues) {
        this.transition = transition;
        this.endValues = endValues;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float size = (float) animation.getAnimatedValue();
        int inset = (int) ((ResizeBoundsTransition.getMaxImageSize(transition) - size) / 2
            + ResizeBoundsTransition.getExtraSize(transition));
        View view = endValues.view;
        view.setPadding(inset, inset, inset, inset);
    }
}

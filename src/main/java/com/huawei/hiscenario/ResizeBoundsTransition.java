/*
 * Extends the ChangeBounds bounds animation so that a round image view also animates its size and
 * an ExtTextView also animates its text size, played together with the bounds change. The
 * constructor converts the image sizes and extra size from dp to px but keeps the text sizes as
 * given. captureEndValues resets a text view to the start text size before the end values are
 * recorded. Static accessors expose extraSize and the larger of the two image sizes.
 */
package com.huawei.hiscenario;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.transition.ChangeBounds;
import android.transition.TransitionValues;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.ui.view.ExtTextView;
import com.huawei.hiscenario.ui.view.HwRoundImageView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ResizeBoundsTransition extends ChangeBounds {
    public static final Logger LOG = LoggerFactory.getLogger(ResizeBoundsTransition.class);

    public float startImageSize;
    public float endImageSize;
    public float extraSize;
    public float startTextSize;
    public float endTextSize;
    public float maxImageSize;

    public ResizeBoundsTransition(float startImageSize, float endImageSize, float extraSize,
                                  float startTextSize, float endTextSize) {
        this.startImageSize = ScenarioUtils.dpToPx(startImageSize);
        this.endImageSize = ScenarioUtils.dpToPx(endImageSize);
        this.extraSize = ScenarioUtils.dpToPx(extraSize);
        this.startTextSize = startTextSize;
        this.endTextSize = endTextSize;
        // Keeps the larger of the two pixel image sizes; start 40dp and end 56dp give the pixel
        // value of 56dp.
        this.maxImageSize = this.startImageSize;
        if (maxImageSize < this.endImageSize) {
            maxImageSize = this.endImageSize;
        }
    }

    /**
     * Read through static accessors that take the transition instance rather than through instance
     * getters.
     */
    public static float getExtraSize(ResizeBoundsTransition transition) {
        return transition.extraSize;
    }

    public static float getMaxImageSize(ResizeBoundsTransition transition) {
        return transition.maxImageSize;
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        // The bounds animator from ChangeBounds is played either alone or together with the size
        // animator; bounds that don't change give none, and an empty set stands in for it.
        Animator animator = super.createAnimator(sceneRoot, startValues, endValues);
        // With no end values the parent's animator is returned as is, possibly null, and no size
        // animation is added.
        if (endValues == null) {
            return animator;
        }
        // ChangeBounds gives no animator when the bounds don't change; an empty set stands in so
        // the size animators still have something to play with.
        if (animator == null) {
            animator = new AnimatorSet();
        }
        AnimatorSet animatorSet = new AnimatorSet();
        if (endValues.view instanceof HwRoundImageView) {
            // Interpolates between the pixel image sizes; the update listener receives this
            // transition and the end values to apply each frame.
            ValueAnimator imageAnimator = ValueAnimator.ofFloat(startImageSize, endImageSize);
            imageAnimator.addUpdateListener(new ImageSizeUpdateListener(this, endValues));
            animatorSet.playTogether(animator, imageAnimator);
        } else if (endValues.view instanceof ExtTextView) {
            ValueAnimator textAnimator = ValueAnimator.ofFloat(startTextSize, endTextSize);
            textAnimator.addUpdateListener(animation -> {
                View view = endValues.view;
                if (view instanceof ExtTextView) {
                    ((ExtTextView) FindBugs.cast(view))
                        .updateTextSize(Float.parseFloat(animation.getAnimatedValue().toString()));
                }
            });
            animatorSet.playTogether(animator, textAnimator);
        } else {
            // Views of any other type get only the bounds animation, wrapped in a set so the
            // return type is the same.
            animatorSet.play(animator);
        }

        return animatorSet;
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        View view = transitionValues.view;
        // startTextSize was stored unconverted, so it is turned from dp into px here before the
        // text size is set ahead of super recording the end values.
        if (view instanceof ExtTextView) {
            ((ExtTextView) FindBugs.cast(view))
                .setTextSize(TypedValue.COMPLEX_UNIT_PX, ScenarioUtils.dpToPx(startTextSize));
        }
        super.captureEndValues(transitionValues);
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        super.captureStartValues(transitionValues);
    }

}

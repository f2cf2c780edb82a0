package cafebabe;

import android.animation.Animator;
import android.view.View;

/**
 * Listener of the lottery card's pick animation (LotteryAdapter): hands each animation event on to
 * the card's own callback, which finishes the card when the animation ends.
 */
public class AnimationConfig implements Animator.AnimatorListener {
    public final AnimationHelper animationHelper;

    public final View view;

    public final Animator.AnimatorListener callback;

    public AnimationConfig(AnimationHelper animationHelper, View view, Animator.AnimatorListener callback) {
        this.animationHelper = animationHelper;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        callback.onAnimationStart(animation);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        callback.onAnimationEnd(animation);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        callback.onAnimationCancel(animation);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        callback.onAnimationRepeat(animation);
    }
}

package cafebabe;

import android.animation.Animator;

/**
 * The fade-in of the score page's claim layer: once it has ended the layer's buttons answer.
 */
public class ShareDialogAnimListener extends AnimationHelper.EmptyAnimatorListener {
    private final ShareDialogHolder holder;

    public ShareDialogAnimListener(ShareDialogHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        holder.onShowAnimationEnd();
    }
}

package cafebabe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the depth animation of the group dialog for all its targets (the dialog and the page
 * layer behind it): action 0 plays the built set forward, 1 (hide) and 2 (cancel) play it back.
 */
public class DepthAnimationDispatcher {
    public static final String TAG = "DepthAnimationDispatcher";

    private static final DepthAnimationDispatcher INSTANCE = new DepthAnimationDispatcher();

    public final List<DepthAnimationView> targets = new ArrayList<>(2);

    public final List<Animator> animators = new ArrayList<>(2);

    public ContentViewAnimator contentViewAnimator;

    public AnimatorSet animatorSet;

    public static DepthAnimationDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatchProgress(float progress) {
        for (DepthAnimationView target : targets) {
            if (target != null) {
                target.setAnimation(progress);
            }
        }
    }

    public void playAnimation(Drawable blurDrawable, final int actionType) {
        for (DepthAnimationView target : targets) {
            if (target instanceof DragAnimationTarget) {
                ((DragAnimationTarget) target).setBlurEffect(blurDrawable);
                ((DragAnimationTarget) target).onAnimationStart(actionType);
            }
        }
        AnimatorSet set = animatorSet;
        if (set == null) {
            Logger2.warn(true, TAG, "playAnimation no animator set");
            dispatchProgress(actionType == 0 ? 1.0f : 0.0f);
            endAnimation(actionType);
            return;
        }
        // The animators now belong to the set; the list is filled again for the next enter.
        animators.clear();
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animation.removeListener(this);
                endAnimation(actionType);
            }
        });
        if (actionType == 0) {
            set.start();
        } else {
            set.reverse();
        }
    }

    /**
     * Tells the targets that the animation of the action has ended without running its action.
     */
    public void finishAnimation(int actionType) {
        for (DepthAnimationView target : targets) {
            if (target instanceof DragAnimationTarget) {
                ((DragAnimationTarget) target).onAnimationEnd(actionType);
            }
        }
    }

    private void endAnimation(int actionType) {
        finishAnimation(actionType);
        for (DepthAnimationView target : new ArrayList<>(targets)) {
            if (target instanceof DragAnimationTarget) {
                ((DragAnimationTarget) target).handleActionType(actionType);
            }
        }
    }
}

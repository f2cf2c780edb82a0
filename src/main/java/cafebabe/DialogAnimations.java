/*
 * Makes 300 ms decelerating float animators for the depth animation and adds each to one static
 * cache; the shared listener only logs when an animation starts and ends.
 */
package cafebabe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Animators of the group dialog's depth animation. The animators made here are kept in
 * sAnimationCache until the dialog is cancelled.
 */
public class DialogAnimations {
    public static final String TAG = "DialogAnimations";

    public static final long DURATION = 300L;

    /**
     * Static, so one list is shared by every caller and grows by one with each createAnimator
     * call.
     */
    public static final List<Animator> sAnimationCache = new ArrayList<>(4);

    public static final Animator.AnimatorListener sAnimatorSetListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animation) {
            Logger2.info(true, TAG, "depth animation start");
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            Logger2.info(true, TAG, "depth animation end");
        }
    };

    public static ValueAnimator createAnimator(float from, float to) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(DURATION);
        // Deceleration moves the value quickly at first and slowly as it nears the end value.
        animator.setInterpolator(new DecelerateInterpolator());
        // Added before returning, so the animator stays reachable through the cache even if the
        // caller drops it.
        sAnimationCache.add(animator);
        return animator;
    }
}

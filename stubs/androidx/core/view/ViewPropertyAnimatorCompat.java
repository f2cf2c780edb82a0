// Stand-in for AndroidX ViewPropertyAnimatorCompat (not served as a jar): wraps the platform ViewPropertyAnimator.
package androidx.core.view;

import android.animation.Animator;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ViewPropertyAnimatorCompat {
    private final ViewPropertyAnimator mAnimator;

    ViewPropertyAnimatorCompat(View view) {
        mAnimator = view.animate();
    }

    public ViewPropertyAnimatorCompat setListener(Animator.AnimatorListener listener) {
        mAnimator.setListener(listener);
        return this;
    }
}

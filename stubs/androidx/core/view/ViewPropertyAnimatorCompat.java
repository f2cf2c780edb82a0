// Stand-in for AndroidX ViewPropertyAnimatorCompat (not served as a jar): wraps the platform
// ViewPropertyAnimator of a view; only what this app calls.
package androidx.core.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ViewPropertyAnimatorCompat {
    /**
     * Holds the view strongly, while AndroidX keeps it in a WeakReference.
     */
    private final View mView;

    ViewPropertyAnimatorCompat(View view) {
        mView = view;
    }

    public ViewPropertyAnimatorCompat setListener(ViewPropertyAnimatorListener listener) {
        if (listener == null) {
            mView.animate().setListener(null);
            return this;
        }
        mView.animate().setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.onAnimationStart(mView);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd(mView);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.onAnimationCancel(mView);
            }
        });
        return this;
    }
}

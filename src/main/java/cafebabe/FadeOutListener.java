/*
 * Animator listener that removes the given view from the layout once its animation has finished.
 */
package cafebabe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hides the view once its fade-out ends.
 */
public class FadeOutListener extends AnimatorListenerAdapter {
    public final View view;

    public FadeOutListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Set after the animation so it plays out; GONE also frees layout space.
        view.setVisibility(View.GONE);
    }
}

/*
 * Animator listener that makes the given view visible as soon as its animation begins.
 */
package cafebabe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Shows the view as its fade-in starts.
 */
public class FadeInListener extends AnimatorListenerAdapter {
    public final View view;

    public FadeInListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Done at start rather than end, so the animation's frames can be seen.
        view.setVisibility(View.VISIBLE);
    }
}

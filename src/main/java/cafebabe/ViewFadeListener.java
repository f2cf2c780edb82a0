/*
 * Only the end of the animation matters; start and repeat are ignored.
 */
package cafebabe;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the view once its fade-out animation (HomeAppUtils.fadeOutView) ends.
 */
public class ViewFadeListener implements Animation.AnimationListener {
    public final View view;

    public ViewFadeListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE, so the faded view stops taking layout space.
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

package cafebabe;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * Moves the page's content views back in depth while the group dialog opens (progress 0 to 1) and
 * forward again when it closes.
 */
public class ContentViewAnimator {
    public static final float DEPTH_SCALE = 0.1f;

    public final ValueAnimator animator = DialogAnimations.createAnimator(0.0f, 1.0f);

    /**
     * Scales one content view with the progress; the second view is made visible when an
     * animation starts.
     */
    public static class ViewAnimationListener implements ValueAnimator.AnimatorUpdateListener,
            Animator.AnimatorListener {
        public final View view;

        public final View visibleView;

        public ViewAnimationListener(View view, View visibleView) {
            this.view = view;
            this.visibleView = visibleView;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            Object value = animation.getAnimatedValue();
            if (value instanceof Float) {
                float scale = 1.0f - DEPTH_SCALE * (Float) value;
                view.setScaleX(scale);
                view.setScaleY(scale);
            }
        }

        @Override
        public void onAnimationStart(Animator animation) {
            visibleView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            view.setScaleX(1.0f);
            view.setScaleY(1.0f);
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }
}

package cafebabe;

import android.graphics.drawable.Drawable;

/**
 * A target that DepthAnimationDispatcher drives: it follows the progress and is told when an
 * animation (action 0 enter, 1 hide, 2 cancel) starts and ends. Targets take only the hooks they
 * need.
 */
public interface DragAnimationTarget extends DepthAnimationView {
    default void setBlurEffect(Drawable blurDrawable) {
    }

    default void onAnimationStart(int actionType) {
    }

    default void onAnimationEnd(int actionType) {
    }

    /**
     * Runs the action the ended animation stood for.
     */
    default void handleActionType(int actionType) {
    }

    default void handleStateChange(int state) {
    }
}

/*
 * Forwards each frame of a ValueAnimator to DepthAnimationDispatcher.dispatchProgress.
 */
package cafebabe;

import android.animation.ValueAnimator;

/**
 * Passes the progress of the depth animation to the dispatcher's targets.
 */
public class DragAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final DepthAnimationDispatcher dispatcher;

    public DragAnimationUpdateListener(DepthAnimationDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Object value = animation.getAnimatedValue();
        // Only a Float animated value is passed on; any other type or null is dropped, and the
        // frame is not dispatched.
        if (value instanceof Float) {
            dispatcher.dispatchProgress((Float) value);
        }
    }
}

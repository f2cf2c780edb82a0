package cafebabe;

import android.view.MotionEvent;
import android.view.View;

/**
 * Base of the gesture detectors of the React views: the view they watch, their state (0 not yet
 * decided, 1 failed, 2 began, 3 cancelled, 4 active, 5 ended) and the hooks a detector fills in.
 * handle() keeps the masked action of the event in {@link #action} and passes the event on to
 * handleTouchEvent, which by default calls onTouchEvent.
 *
 * @param <T> the detector's own type
 */
public abstract class GestureDetectorBase<T extends GestureDetectorBase> {
    public View view;

    public int state;

    public int action;

    /**
     * Whether the detector takes the touches of its view for itself.
     */
    public boolean consumeTouches;

    /**
     * Where the detector's events go to JS, or null.
     */
    public ReactEventEmitter<T> delegate;

    public final void handle(MotionEvent event) {
        action = event.getActionMasked();
        handleTouchEvent(event);
    }

    public void handleTouchEvent(MotionEvent event) {
        onTouchEvent(event);
    }

    public void onTouchEvent(MotionEvent event) {
    }

    /**
     * Whether this detector may cancel the other when it becomes active.
     */
    public boolean canCancel(GestureDetectorBase otherGesture) {
        return false;
    }

    /**
     * Whether the other detector keeps this one from becoming active.
     */
    public boolean isBlockedBy(GestureDetectorBase otherGesture) {
        return false;
    }

    /**
     * Whether the other detector watches the same target as this one.
     */
    public boolean isSameTarget(GestureDetectorBase otherGesture) {
        return false;
    }

    /**
     * Makes the view drop a touch that another detector took over.
     */
    public void cancelTouch() {
    }

    public void onCancelGesture() {
    }

    public void onResetGesture() {
    }

    public final void onGestureStart() {
        startPress();
    }

    public final void startPress() {
        if (state == 0) {
            state = 2;
        }
    }

    public final void onLongPress() {
        if (state == 0 || state == 2) {
            state = 4;
        }
    }

    /**
     * A click: the detector becomes active and ends at once.
     */
    public final void performClick() {
        if (state == 0 || state == 2) {
            state = 4;
        }
        onGestureEnd();
    }

    public final void onGestureFailed() {
        if (state == 0 || state == 2) {
            state = 1;
        }
    }

    public final void onGestureEnd() {
        if (state == 2 || state == 4) {
            state = 5;
        }
    }

    /**
     * Back to the undecided state for the next gesture.
     */
    public final void resetState() {
        onResetGesture();
        state = 0;
    }
}

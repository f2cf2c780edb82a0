/*
 * A gesture detector that forwards touch events to its own view. It turns up events and
 * intercepted sequences into clicks, and starts a press otherwise. The disabled flag switches off
 * both cancelling and blocking of other gestures. interceptsChildren makes each non-up event in
 * states 0 and 2 perform a click.
 */
package cafebabe;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class TouchInterceptor extends GestureDetectorBase<TouchInterceptor> {
    public boolean interceptsChildren;

    public boolean disabled;

    public TouchInterceptor() {
        this.consumeTouches = true;
    }

    @Override
    public boolean canCancel(GestureDetectorBase otherGesture) {
        return !this.disabled;
    }

    @Override
    public boolean isBlockedBy(GestureDetectorBase otherGesture) {
        // Returns true only when this detector is enabled, in state 4, and the other is not in
        // state 4; a disabled TouchInterceptor in state 4 never blocks. Example: this enabled in
        // state 4 and the other in state 2 gives true, while both in state 4 gives false.
        if ((otherGesture instanceof TouchInterceptor && otherGesture.state == 4
            && ((TouchInterceptor) otherGesture).disabled)) {
            return false;
        }
        boolean enabled = !this.disabled;
        boolean active = this.state == 4;
        boolean activeOther = otherGesture.state == 4;

        if (active && activeOther && enabled) {
            return false;
        }
        return active && enabled;
    }

    @Override
    public boolean isSameTarget(GestureDetectorBase otherGesture) {
        // Every branch returns false.
        if (otherGesture == this) {
            return false;
        }
        if (this.delegate != null) {
            return false;
        }
        return false;
    }

    @Override
    public void cancelTouch() {
        long now = SystemClock.uptimeMillis();
        // Action 3 is MotionEvent.ACTION_CANCEL, timestamped now at position 0,0 and fed straight
        // to the view.
        MotionEvent cancelEvent = MotionEvent.obtain(now, now, 3, 0, 0, 0);
        cancelEvent.setAction(3);
        this.view.onTouchEvent(cancelEvent);
    }

    @Override
    public void handleTouchEvent(MotionEvent event) {
        View view = this.view;
        int currentState = this.state;

        // Action 1 is ACTION_UP. The view handles it before isPressed is checked, and a click
        // fires only from states 0 or 2 while the view is pressed. The state is reset after every
        // up event.
        if (event.getActionMasked() == 1) {
            this.view.onTouchEvent(event);
            if ((currentState == 0 || currentState == 2)) {
                if (this.view.isPressed()) {
                    performClick();
                }
            }
            resetState();
        } else if (currentState == 0 || currentState == 2) {
            if (this.interceptsChildren) {
                if (view instanceof ViewGroup) {
                    ((ViewGroup) view).onInterceptTouchEvent(event);
                }
                view.onTouchEvent(event);
                performClick();
            } else {
                // A ViewGroup that intercepts the event gets it as a touch and a click. Otherwise
                // a press starts only from state 0.
                boolean shouldCancel = view instanceof ViewGroup && ((ViewGroup) view).onInterceptTouchEvent(event);
                if (shouldCancel) {
                    view.onTouchEvent(event);
                    performClick();
                } else if (currentState != 2) {
                    startPress();
                }
            }
        } else if (currentState == 4) {
            this.view.onTouchEvent(event);
        }
    }
}

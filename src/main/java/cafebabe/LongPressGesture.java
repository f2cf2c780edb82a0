/*
 * Detects a long press. A touch down records the raw start point and schedules onLongPress after
 * mLongPressTimeout milliseconds. Moving too far in an enabled direction with the configured
 * finger count cancels that timer and fails the gesture. Cancel and reset both drop the pending
 * timer.
 */
package cafebabe;

import android.os.Handler;
import android.view.MotionEvent;

public class LongPressGesture extends GestureDetectorBase<LongPressGesture> {
    public long mLongPressTimeout = 800;

    public long mMoveThreshold = 160;

    public Handler pressHandler;

    public float startX;

    public float startY;

    public int maxPointerCount;

    /**
     * Direction bits read by isMovedBeyondThreshold: 0x01 rightward, 0x02 leftward, 0x04 upward,
     * 0x08 downward; the default enables only rightward movement.
     */
    public int mDirectionMask = 0x00000001;

    public int mConfigPointerCount = 1;


    @Override
    public void onTouchEvent(MotionEvent event) {
        int currentAction = action;
        if (currentAction == MotionEvent.ACTION_DOWN) {
            startX = event.getRawX();
            startY = event.getRawY();
            onGestureStart();
            maxPointerCount = 1;
            if (pressHandler == null) {
                pressHandler = new Handler();
            } else {
                // Clears a timer left over from an earlier press, so only one long press is
                // scheduled at a time.
                pressHandler.removeCallbacksAndMessages(null);
            }
            pressHandler.postDelayed(longPressRunnable, mLongPressTimeout);
        }
        if (currentAction == MotionEvent.ACTION_MOVE) {
            // The movement check runs before the pointer maximum is raised, so it uses the count
            // seen up to the previous event.
            isMovedBeyondThreshold(event);
            int pointerCount = event.getPointerCount();
            if (pointerCount > maxPointerCount) {
                maxPointerCount = pointerCount;
            }
            if (event.getActionMasked() == MotionEvent.ACTION_UP && !isMovedBeyondThreshold(event)) {
                onLongPress();
            }
        }
    }

    public final Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            onLongPress();
        }
    };

    public final boolean isMovedBeyondThreshold(MotionEvent event) {
        // The distance check applies only while the largest pointer count seen equals
        // mConfigPointerCount. With the default of 1, once a second finger has appeared, movement
        // no longer fails the gesture. Example: a touch starts at x 100; with the default mask, a
        // move to x 270 gives 170 > 160 and fails, while a move to x -100 does not.
        if (maxPointerCount == mConfigPointerCount) {
            if (((mDirectionMask & 0x01) != 0 && event.getRawX() - startX > mMoveThreshold)
                    || ((mDirectionMask & 0x02) != 0 && startX - event.getRawX() > mMoveThreshold)
                    || ((mDirectionMask & 0x04) != 0 && startY - event.getRawY() > mMoveThreshold)
                    || ((mDirectionMask & 0x08) != 0 && event.getRawY() - startY > mMoveThreshold)) {
                pressHandler.removeCallbacksAndMessages(null);
                onGestureFailed();
                onGestureEnd();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCancelGesture() {
        if (pressHandler != null) {
            pressHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onResetGesture() {
        if (pressHandler != null) {
            pressHandler.removeCallbacksAndMessages(null);
        }
    }

}

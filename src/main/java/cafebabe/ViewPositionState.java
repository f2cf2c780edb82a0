/*
 * Holds a WindowTarget together with a screen rectangle, mode, scale, offsets and timestamps. The
 * constructor resets the target, starts the clock and moves the rectangle into coordinates
 * relative to the target's screen location. It then calls update with the mode.
 */
package cafebabe;

import android.graphics.Rect;

import androidx.annotation.NonNull;

public class ViewPositionState {
    public WindowTarget target;

    public Rect targetRect;

    public int targetMode;

    public long startTime = 0L;

    public long lastTime = 0L;

    public int offsetX = 0;

    public int offsetY = 0;

    public float scale;

    public ViewPositionState(@NonNull WindowTarget view, Rect rect, int mode, float scaleFactor, int[] offsets) {
        target = view;
        targetRect = rect;
        targetMode = mode;
        // A null offsets array, or one with fewer than two values, leaves both offsets at 0.
        if (offsets != null && offsets.length >= 2) {
            offsetX = offsets[0];
            offsetY = offsets[1];
        }
        scale = scaleFactor;
        WindowTarget windowTarget = target;
        if (windowTarget != null) {
            windowTarget.reset();
        }
        this.lastTime = 0L;
        this.startTime = System.currentTimeMillis();
        WindowTarget windowTarget2 = target;
        // Without a target or rectangle, construction ends after the reset, with no bounds set and
        // no update call.
        if (windowTarget2 == null || targetRect == null) {
            return;
        }
        int currentMode = targetMode;
        // 将矩形转换为相对窗口位置的坐标
        int left = windowTarget2.left = targetRect.left - windowTarget2.locationOnScreen[0];
        windowTarget2.right = targetRect.width() + left;
        int top = windowTarget2.top = targetRect.top - windowTarget2.locationOnScreen[1];
        windowTarget2.bottom = targetRect.height() + top;
        windowTarget2.update(currentMode);
    }
}

/*
 * Checks the pull-to-bounce scroll view: a downward drag at the top moves its content by a quarter
 * of the finger's travel, and the release animates the content back to where it rested.
 */
package com.huawei.app.devicecontrol.view.custom;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class PullScrollViewTest {
    /**
     * Feeds one touch at x 10 and the given y straight to onTouchEvent, then recycles the event.
     */
    private static void touch(PullScrollView view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 10f, y, 0);
        view.onTouchEvent(event);
        event.recycle();
    }

    @Test
    public void aPullAtTheTopMovesTheContentByAQuarterAndTheReleaseSpringsItBack() {
        PullScrollView view = new PullScrollView(RuntimeEnvironment.getApplication());
        View content = new View(RuntimeEnvironment.getApplication());
        content.setMinimumHeight(100);
        view.addView(content, new FrameLayout.LayoutParams(200, 100));
        // This is called by hand because the view is built in code and not inflated.
        view.onFinishInflate();
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 400);

        touch(view, MotionEvent.ACTION_DOWN, 100f);
        // the first move at the edge only records the resting place
        touch(view, MotionEvent.ACTION_MOVE, 140f);
        assertEquals(0, view.originalRect.top);
        assertEquals(100, view.originalRect.bottom);
        assertEquals(0, content.getTop());
        touch(view, MotionEvent.ACTION_MOVE, 180f);
        // The finger moved 180 - 140 = 40 px past the recorded point, and a quarter of that moves
        // the content down 10 px.
        assertEquals(10, content.getTop());
        // moves under 3px are ignored
        touch(view, MotionEvent.ACTION_MOVE, 182f);
        assertEquals(10, content.getTop());

        touch(view, MotionEvent.ACTION_UP, 182f);
        assertTrue(view.isAnimating);
        // On release the content springs back by the 10 px it was moved, stored as -10.
        assertEquals(-10, view.returnDistance);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0, content.getTop());
        assertEquals(100, content.getBottom());
        assertFalse(view.isAnimating);
        // After 500 ms the content sits at 0 to 100 again, the animation has ended and the rest
        // record is cleared.
        assertTrue(view.originalRect.isEmpty());
    }
}

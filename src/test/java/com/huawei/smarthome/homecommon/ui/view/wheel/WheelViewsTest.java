/*
 * Checks two picker wheels through their public behaviour. A non-circular list wheel is dragged
 * upward through real touch events and must come to rest on its last item rather than wrapping. A
 * single digit wheel is set without animation and must announce that digit as its content
 * description.
 */
package com.huawei.smarthome.homecommon.ui.view.wheel;

import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.homecommon.ui.view.Pickers;
import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class WheelViewsTest {
    /**
     * Builds one touch event at x = 10 and the given y, stamped with the current uptime for both
     * down and event time, and hands it to the wheel. The event is recycled afterwards because
     * obtain() takes it from a shared pool.
     */
    private static void touch(PickerScrollView wheel, int action, float y) {
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, y, 0);
        wheel.onTouchEvent(event);
        event.recycle();
    }

    @Test
    public void draggingAListWheelUpPastItsLastItemStopsThere() {
        PickerScrollView wheel = new PickerScrollView(RuntimeEnvironment.getApplication());
        // Turning circular scrolling off is what lets the drag hit an end instead of wrapping
        // round to the first item.
        wheel.setCircularScroll(false);
        wheel.setData(new ArrayList<>(Arrays.asList(new Pickers("10", "0"), new Pickers("20", "1"))));
        touch(wheel, MotionEvent.ACTION_DOWN, 500);
        // Moving from y = 500 to y = 300 drags the content 200 pixels upward, past the second and
        // last of the two items.
        touch(wheel, MotionEvent.ACTION_MOVE, 300);
        assertEquals(1, wheel.selectedIndex);
        // The wheel settles on index 1 with its offset clamped at exactly -1.4 times the normal
        // text size, within 0.01.
        assertEquals(-wheel.normalTextSize * 1.4f, wheel.scrollOffset, 0.01f);
    }

    @Test
    public void aDigitSetWithoutScrollingIsAnnouncedAsItself() {
        NumberScrollWheelView.DigitView digit = new NumberScrollWheelView.DigitView(RuntimeEnvironment.getApplication());
        // Passing false sets the digit without animation, so the description can be read straight
        // away.
        digit.setCurrentIndex(5, false);
        assertEquals("5", digit.getContentDescription());
        digit.setCurrentIndex(0, false);
        assertEquals("0", digit.getContentDescription());
    }
}

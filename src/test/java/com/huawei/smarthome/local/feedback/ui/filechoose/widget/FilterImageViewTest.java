/*
 * Feeds touch events straight into the filter image view's onTouchEvent and checks both the click
 * count and the drawable's colour filter. A down followed by an up on the same spot gives one
 * click. A cancel clears whatever colour filter the drawable holds and does not click, and each
 * event is reported as handled.
 */
package com.huawei.smarthome.local.feedback.ui.filechoose.widget;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class FilterImageViewTest {
    @Test
    public void liftingClicksAndCancellingClearsThePressedTint() {
        FilterImageView view = new FilterImageView(RuntimeEnvironment.getApplication());
        ColorDrawable image = new ColorDrawable(Color.RED);
        view.setImageDrawable(image);
        // A one-element array lets the lambda bump the count, since captured locals must be
        // effectively final.
        int[] clicks = {0};
        view.setOnClickListener(v -> clicks[0]++);

        assertTrue(view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));
        // The up lands on the down's point 5 ms later, and the listener runs once.
        assertTrue(view.onTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_UP, 1, 1, 0)));
        assertEquals(1, clicks[0]);

        // Setting a filter directly gives the cancel something visible to remove, whatever the
        // down event left behind.
        image.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
        assertTrue(view.onTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_CANCEL, 1, 1, 0)));
        assertNull(image.getColorFilter());
        // The count is still 1, so a cancel does not click.
        assertEquals(1, clicks[0]);
    }
}

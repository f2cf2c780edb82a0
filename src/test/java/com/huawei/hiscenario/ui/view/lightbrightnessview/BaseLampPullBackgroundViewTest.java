/*
 * Checks that BaseLampPullBackgroundView turns a touch's y position into a 0 to 255 value scaled
 * by its measured height, falling as y grows, and reports it on ACTION_DOWN.
 */
package com.huawei.hiscenario.ui.view.lightbrightnessview;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class BaseLampPullBackgroundViewTest {
    @Test
    public void aTouchAfterTheFirstMeasureMapsToItsHeight() {
        BaseLampPullBackgroundView lamp = new BaseLampPullBackgroundView(RuntimeEnvironment.getApplication());
        new FrameLayout(RuntimeEnvironment.getApplication()).addView(lamp);
        // Only measure runs here, with no layout pass, so the value is computed from the measured
        // height of 500.
        lamp.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        // A one-element array lets the lambda store the reported value. If no report arrives, it
        // stays at -1.
        int[] reported = {-1};
        lamp.setOnProgressValueChangeListener(value -> reported[0] = value);
        lamp.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 100, 0));
        // (500 - 100) * 255 / 500
        assertEquals(204, reported[0]);
    }
}

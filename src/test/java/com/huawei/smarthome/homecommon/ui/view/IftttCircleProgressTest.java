/*
 * Measures the circle progress view under different spec modes and checks both its measured size
 * and the half-width and half-height fields it derives from that size.
 */
package com.huawei.smarthome.homecommon.ui.view;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class IftttCircleProgressTest {
    @Test
    public void exactSizesAreTakenAndLooseSpecsKeepTheLastMeasuredSize() {
        IftttCircleProgress progress = new IftttCircleProgress(RuntimeEnvironment.getApplication());
        // Exact specs are taken as given: 120 by 80 gives halves of 60 and 40.
        progress.measure(View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
        assertEquals(120, progress.getMeasuredWidth());
        assertEquals(80, progress.getMeasuredHeight());
        assertEquals(60f, progress.halfWidth, 0f);
        assertEquals(40f, progress.halfHeight, 0f);

        // An AT_MOST width of 500 is not taken, so the width stays at the 120 from the previous
        // pass. The exact height of 90 is used, so the halves become 60 and 45.
        progress.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(90, View.MeasureSpec.EXACTLY));
        assertEquals(120, progress.getMeasuredWidth());
        assertEquals(90, progress.getMeasuredHeight());
        assertEquals(60f, progress.halfWidth, 0f);
        assertEquals(45f, progress.halfHeight, 0f);
    }

    @Test
    public void aWrapContentFirstPassTakesTheSizeGiven() {
        IftttCircleProgress progress = new IftttCircleProgress(RuntimeEnvironment.getApplication());
        // On a fresh view with no earlier size, AT_MOST specs of 200 and 100 are taken in full.
        progress.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.AT_MOST));
        assertEquals(200, progress.getMeasuredWidth());
        assertEquals(100, progress.getMeasuredHeight());
    }
}

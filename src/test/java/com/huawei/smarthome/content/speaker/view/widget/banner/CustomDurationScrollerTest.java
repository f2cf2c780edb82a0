/*
 * Checks that CustomDurationScroller multiplies each scroll's requested duration by its factor and
 * truncates the result to whole milliseconds. The scroll distance is left unchanged, and before
 * any factor is set a duration passes through as given.
 */
package com.huawei.smarthome.content.speaker.view.widget.banner;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;

import android.view.animation.LinearInterpolator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class CustomDurationScrollerTest {
    @Test
    public void pageScrollsLastTheirDurationTimesTheFactorTruncatedToWholeMillis() {
        CustomDurationScroller scroller = new CustomDurationScroller(RuntimeEnvironment.getApplication(),
            new LinearInterpolator());
        scroller.startScroll(0, 0, 300, 0, 250);
        assertEquals(250, scroller.getDuration());

        scroller.setScrollDurationFactor(2.5);
        scroller.startScroll(0, 0, 300, 0, 250);
        // 250 ms times 2.5 gives 625, and the final x still equals the full 300 distance.
        assertEquals(625, scroller.getDuration());
        assertEquals(300, scroller.getFinalX());

        scroller.setScrollDurationFactor(0.337);
        scroller.startScroll(0, 0, -300, 0, 100);
        // 100 times 0.337 is 33.7, which is cut to 33 rather than rounded to 34; a negative
        // distance is kept as -300.
        assertEquals(33, scroller.getDuration());
        assertEquals(-300, scroller.getFinalX());
    }
}

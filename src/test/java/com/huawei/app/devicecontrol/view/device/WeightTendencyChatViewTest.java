/*
 * Checks where the weight line is cut at the chart's left edge, minVisibleX.
 */
package com.huawei.app.devicecontrol.view.device;

import static org.junit.Assert.assertEquals;

import android.graphics.Point;

import com.huawei.smarthome.SmartHomeApp;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class WeightTendencyChatViewTest {
    @Test
    public void lineFromAPointLeftOfTheChartIsCutAtTheLeftEdge() {
        WeightTendencyChatView view = new WeightTendencyChatView(RuntimeEnvironment.getApplication());
        // Points with x below 100 lie left of the visible area.
        view.minVisibleX = 100;

        Point edge = view.getLeftEdgePoint(Arrays.asList(new Point(0, 40), new Point(200, 10), new Point(300, 30)));
        // The segment from (0, 40) to (200, 10) is halfway along at x 100, so y = 40 + (10 - 40) /
        // 2 = 25.
        assertEquals(new Point(100, 25), edge);

        // The whole line scrolled off to the left: no crash.
        view.getLeftEdgePoint(Arrays.asList(new Point(0, 40), new Point(40, 10), new Point(80, 30)));
    }
}

/*
 * Lays out the chart marker at 120 by 48 and expects an offset of minus half the width and minus
 * the full height, which centres it above the touched point.
 */
package com.huawei.app.devicecontrol.devices.airdetector.siemens.view.formatter;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;


import cafebabe.PointF2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class AxisMarkerViewTest {
    @Test
    public void theMarkerSitsCentredAboveTheTouchedPoint() {
        AxisMarkerView marker = new AxisMarkerView(RuntimeEnvironment.getApplication());
        // layout sets the width and height directly, so getOffset has sizes to work from without a
        // measure pass.
        marker.layout(0, 0, 120, 48);

        PointF2 offset = marker.getOffset();

        assertEquals(-60f, offset.x, 0f);
        assertEquals(-48f, offset.y, 0f);
    }
}

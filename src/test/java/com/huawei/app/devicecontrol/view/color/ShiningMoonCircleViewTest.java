/*
 * Checks that the circle view paints its inner fill in the set color, picks a black ring for a
 * white fill and a blue one for red, and takes half its width as radius.
 */
package com.huawei.app.devicecontrol.view.color;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class ShiningMoonCircleViewTest {
    @Test
    public void aWhiteFillGetsABlackRingOtherFillsABlueOneAndTheRadiusIsHalfTheWidth() {
        ShiningMoonCircleView circle = new ShiningMoonCircleView(RuntimeEnvironment.getApplication());

        circle.setFillColor(Color.WHITE);
        assertEquals(Color.WHITE, circle.innerPaint.getColor());
        assertEquals(Color.BLACK, circle.outerPaint.getColor());

        circle.setFillColor(Color.RED);
        assertEquals(Color.RED, circle.getFillColor());
        assertEquals(Color.RED, circle.innerPaint.getColor());
        assertEquals(Color.BLUE, circle.outerPaint.getColor());

        circle.layout(0, 0, 120, 120);
        // A 120 px wide layout gives a radius of 120 / 2 = 60.
        assertEquals(60, circle.radius);
    }
}

/*
 * Checks ProgressDotView's drawing through a Canvas that records circles instead of painting them.
 * It covers where the dots sit, which one carries the focus colour as the focus moves on with each
 * draw, and the lower bound on the dot count.
 */
package com.huawei.smarthome.deviceadd.view;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class ProgressDotViewTest {
    /** Records every dot as {cx, cy, radius, colour}. */
    private static final class DotCanvas extends Canvas {
        final List<float[]> dots = new ArrayList<>();

        @Override
        public void drawCircle(float cx, float cy, float radius, Paint paint) {
            dots.add(new float[] {cx, cy, radius, paint.getColor()});
        }
    }

    @Test
    public void dotsAreCentredInTheViewAndTheFocusWalksRoundThem() {
        ProgressDotView view = new ProgressDotView(RuntimeEnvironment.getApplication());
        view.dotRadius = 5;
        view.dotInterval = 10;
        view.normalDotColor = 0xFF000000;
        view.focusDotColor = 0xFF0000FF;
        // With radius 5 and interval 10, centres are 2 × 5 + 10 = 20 apart. Five dots spread ±40
        // around the middle of the 200 px width gives 60 to 140, and cy is half the 40 px height,
        // 20.
        view.layout(0, 0, 200, 40);

        DotCanvas first = new DotCanvas();
        view.onDraw(first);
        assertEquals(5, first.dots.size());
        float[] expectedX = {60, 80, 100, 120, 140};
        for (int i = 0; i < 5; i++) {
            assertEquals(expectedX[i], first.dots.get(i)[0], 0F);
            assertEquals(20, first.dots.get(i)[1], 0F);
            // On the first draw only dot 0 is expected to have the focus colour.
            assertEquals(i == 0 ? 0xFF0000FF : 0xFF000000, (int) first.dots.get(i)[3]);
        }
        for (int i = 0; i < 4; i++) {
            view.onDraw(new DotCanvas());
        }
        // Five draws in all bring the focus back to index 0, so each draw moves it on by one after
        // painting. The next draw paints dot 0 and the one after paints dot 1.
        assertEquals(0, view.currentIndex);
        view.onDraw(new DotCanvas());
        DotCanvas second = new DotCanvas();
        view.onDraw(second);
        assertEquals(0xFF0000FF, (int) second.dots.get(1)[3]);
    }

    @Test
    public void theDotCountNeverDropsBelowFive() {
        ProgressDotView view = new ProgressDotView(RuntimeEnvironment.getApplication());
        // A request for 3 dots is raised to 5, while 7 is kept as asked.
        view.setProgressDotCount(3);
        assertEquals(5, view.dotCount);
        view.setProgressDotCount(7);
        assertEquals(7, view.dotCount);
    }
}

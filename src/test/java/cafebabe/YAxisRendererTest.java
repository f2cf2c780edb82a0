/*
 * Checks where YAxisRenderer.drawLabels draws each axis label, using a Canvas subclass that
 * records each label's text and position instead of drawing it.
 */
package cafebabe;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.YAxis;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class YAxisRendererTest {
    @Test
    public void labelsSitAtTheirOwnYAndTheEndLabelsAreDrawnOnlyWhenEnabled() {
        YAxis axis = new YAxis(YAxis.AxisDependency.LEFT);
        axis.l = new float[] {0f, 10f, 20f, 30f};
        axis.n = 4;
        axis.o = 0;
        YAxisRenderer renderer = new YAxisRenderer(new ImageMatrixHelper(), axis, null);
        // x,y pairs as the transformer leaves them: label i is at y = 100 - 10 * i
        float[] positions = {0f, 100f, 0f, 90f, 0f, 80f, 0f, 70f};
        List<String> drawn = new ArrayList<>();
        Canvas canvas = new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                // Coordinates are cut to ints, so each call reads as text@x,y.
                drawn.add(text + "@" + (int) x + "," + (int) y);
            }
        };
        // Each label is drawn at the given x of 12 and at its pair's y plus the offset 3. For
        // example, label 1 has y 90, so 90 + 3 = 93, as in "10@12,93".
        renderer.drawLabels(canvas, 12f, positions, 3f);
        assertEquals(List.of("0@12,103", "10@12,93", "20@12,83", "30@12,73"), drawn);

        drawn.clear();
        // With J false, the label at index 0 is left out and the others keep their places.
        axis.J = false;
        renderer.drawLabels(canvas, 12f, positions, 3f);
        assertEquals(List.of("10@12,93", "20@12,83", "30@12,73"), drawn);

        drawn.clear();
        axis.J = true;
        // With J true again and K false, the last label, 30, is left out.
        axis.K = false;
        renderer.drawLabels(canvas, 12f, positions, 3f);
        assertEquals(List.of("0@12,103", "10@12,93", "20@12,83"), drawn);
    }
}

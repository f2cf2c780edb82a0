/*
 * Checks how BarChartRenderer fills its float buffer from a BarDataSet: four floats per bar,
 * values scaled by phaseY, and the entry count cut by phaseX.
 */
package cafebabe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.github.mikephil.charting.data.BarEntry;

import java.util.Arrays;

import org.junit.Test;

public class BarChartRendererTest {
    private static BarDataSet set(BarEntry... entries) {
        return new BarDataSet(Arrays.asList(entries), "");
    }

    @Test
    public void eachBarIsWrittenAsValueSpanAcrossAndPositionSpanAlong() {
        BarChartRenderer buffer = new BarChartRenderer(8, 1, false);
        buffer.barWidth = 0.5f;
        buffer.phaseY = 0.5f;
        // With width 0.5 each bar spans x plus or minus 0.25. phaseY 0.5 halves the values: 10
        // becomes 5 with 0 as the low end, and -6 becomes -3 with 0 as the high end.
        buffer.drawData(set(new BarEntry(2f, 10f), new BarEntry(4f, -6f)));

        // four floats per bar: value low end, x + half width, value high end, x - half width
        assertArrayEquals(new float[]{0f, 2.25f, 5f, 1.75f, -3f, 4.25f, 0f, 3.75f}, buffer.buffer, 0f);
        assertEquals(0, buffer.index);
    }

    @Test
    public void invertedBarsSwapTheValueEndsAndPhaseXCutsTheEntryCount() {
        BarChartRenderer buffer = new BarChartRenderer(12, 1, false);
        buffer.inverted = true;
        buffer.phaseX = 0.4f; // 3 entries * 0.4 = 1.2 -> indices 0 and 1 are drawn
        buffer.drawData(set(new BarEntry(0f, 3f), new BarEntry(1f, -2f), new BarEntry(2f, 9f)));

        // The default width 1 gives a span of x plus or minus 0.5. Inverting puts 3 at the low end
        // and 0 at the high end, and the four slots for the third entry stay 0.
        assertArrayEquals(new float[]{3f, 0.5f, 0f, -0.5f, 0f, 1.5f, -2f, 0.5f, 0f, 0f, 0f, 0f},
                buffer.buffer, 0f);
    }
}

/*
 * Checks how BarData keeps its bounds over the sets it holds: overall x and y limits, and y limits
 * per axis with a fallback when one axis has no sets. It also checks a full recount after
 * notifyDataChanged and widening when sets are added. Lookups by index or highlight return null
 * outside the sets, and the most-entries search keeps the first set of a tie.
 */
package cafebabe;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;


import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class BaseChartDataTest {
    /**
     * Builds a set from alternating x and y values, so 0f, 2f, 3f, 8f gives entries at x 0 and 3
     * with y 2 and 8.
     */
    private static BarDataSet bars(YAxis.AxisDependency axis, float... xyPairs) {
        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < xyPairs.length; i += 2) {
            entries.add(new BarEntry(xyPairs[i], xyPairs[i + 1]));
        }
        BarDataSet set = new BarDataSet(entries, "");
        set.axisDependency = axis;
        return set;
    }

    @Test
    public void boundsAreTakenPerAxisAndAnAxisWithoutSetsFallsBackToTheOther() {
        BarDataSet left = bars(YAxis.AxisDependency.LEFT, 0f, 2f, 3f, 8f);
        BarDataSet right = bars(YAxis.AxisDependency.RIGHT, 1f, -1f, 5f, 20f);
        BarData both = new BarData(new ArrayList<>(Arrays.asList(left, right)));
        assertEquals(-1f, both.yMin, 0f);
        assertEquals(20f, both.yMax, 0f);
        assertEquals(0f, both.xMin, 0f);
        assertEquals(5f, both.xMax, 0f);
        assertEquals(8f, both.getYMax(YAxis.AxisDependency.LEFT), 0f);
        assertEquals(2f, both.getYMin(YAxis.AxisDependency.LEFT), 0f);
        assertEquals(20f, both.getYMax(YAxis.AxisDependency.RIGHT), 0f);
        assertEquals(-1f, both.getYMin(YAxis.AxisDependency.RIGHT), 0f);

        BarData leftOnly = new BarData(new ArrayList<>(Arrays.asList(left)));
        // With no RIGHT set, the right axis reports the left axis bounds of 2 and 8.
        assertEquals(8f, leftOnly.getYMax(YAxis.AxisDependency.RIGHT), 0f);
        assertEquals(2f, leftOnly.getYMin(YAxis.AxisDependency.RIGHT), 0f);
    }

    @Test
    public void swappedValuesAreRecomputedFromScratchWhileAddedSetsOnlyWiden() {
        BarDataSet histogram = bars(YAxis.AxisDependency.LEFT, 0f, 50f, 1f, 90f);
        BarData data = new BarData(new ArrayList<>(Arrays.asList(histogram)));
        // The set's values are swapped for smaller ones. updateEntries and then notifyDataChanged
        // recompute the bounds, so yMax drops from 90 to 30 instead of keeping the old maximum.
        histogram.values = new ArrayList<>(Arrays.asList(new BarEntry(0f, 10f), new BarEntry(1f, 30f)));
        histogram.updateEntries();
        data.notifyDataChanged();
        assertEquals(30f, data.yMax, 0f);
        assertEquals(30f, data.getYMax(YAxis.AxisDependency.LEFT), 0f);

        // A null set is ignored, leaving two sets. The added y values 20 and 25 lie inside 10 to
        // 30, so the y bounds stay put, while x 6 raises xMax.
        data.addDataSet(null);
        data.addDataSet(bars(YAxis.AxisDependency.LEFT, 4f, 20f, 6f, 25f));
        assertEquals(2, data.getDataSetCount());
        assertEquals(4, data.getTotalEntryCount());
        assertEquals(30f, data.yMax, 0f);
        assertEquals(10f, data.yMin, 0f);
        assertEquals(6f, data.xMax, 0f);
    }

    @Test
    public void lookupsByIndexAndHighlightStayInsideTheSetsAndTiesKeepTheFirst() {
        BarDataSet first = bars(YAxis.AxisDependency.LEFT, 0f, 1f, 1f, 2f);
        BarDataSet second = bars(YAxis.AxisDependency.LEFT, 0f, 3f, 2f, 4f);
        BarData data = new BarData(new ArrayList<>(Arrays.asList(first, second)));
        // Both sets have two entries, so the first set wins the tie.
        assertSame(first, data.getDataSetWithMostEntries());
        assertSame(second, data.getDataSetByIndex(1));
        assertNull(data.getDataSetByIndex(2));
        assertNull(data.getDataSetByIndex(-1));
        // No set exists at index 2, so no entry is found; a highlight at 1.8 on set 1 resolves to
        // the entry at x 2, whose y is 4.
        assertNull(data.getEntryForHighlight(new Highlight(0f, 0f, 0f, 0f, 2, YAxis.AxisDependency.LEFT)));
        assertEquals(4f, data.getEntryForHighlight(
            new Highlight(1.8f, 0f, 0f, 0f, 1, YAxis.AxisDependency.LEFT)).getY(), 0f);
        // An empty BarData has no set to return.
        assertNull(new BarData().getDataSetWithMostEntries());
    }
}

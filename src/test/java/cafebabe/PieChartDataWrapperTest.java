package cafebabe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.github.mikephil.charting.data.PieEntry;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Checks PieChartDataWrapper holding one data set: lookup by index, the sum of the slice values,
 * and picking a slice from a highlight's x value. The data set is a dynamic proxy that answers
 * only getEntryCount and getEntryForIndex. Any other call throws UnsupportedOperationException and
 * fails the test.
 */
public class PieChartDataWrapperTest {
    @Test
    public void theSingleSetIsAtIndexZeroSlicesSumTheirValuesAndAHighlightPicksTheSliceByX() {
        List<PieEntry> slices = Arrays.asList(new PieEntry(2f, "light"), new PieEntry(3f, "ac"), new PieEntry(5f, "tv"));
        PieDataSetInterface set = (PieDataSetInterface) Proxy.newProxyInstance(PieDataSetInterface.class.getClassLoader(),
            new Class<?>[] {PieDataSetInterface.class}, (proxy, method, args) -> {
                switch (method.getName()) {
                    case "getEntryCount":
                        return slices.size();
                    case "getEntryForIndex":
                        return slices.get((Integer) args[0]);
                    default:
                        throw new UnsupportedOperationException(method.getName());
                }
            });
        PieChartDataWrapper data = new PieChartDataWrapper();
        // mDataSets is set directly to a list holding just this one set.
        data.mDataSets = new ArrayList<>(Arrays.asList(set));

        assertSame(set, data.getDataSetByIndex(0));
        // Index 1 is past the single set and gives null rather than an exception.
        assertNull(data.getDataSetByIndex(1));
        // 2 + 3 + 5 = 10.
        assertEquals(10f, data.getYValueSum(), 0f);
        // x is 1.7 and the expected slice is the one at index 1 ("ac"), so 1.7 maps to index 1 and
        // is not rounded up to 2.
        Highlight highlight = new Highlight(1.7f, 0f, 0f, 0f, 0, null);
        assertSame(slices.get(1), data.getEntryForHighlight(highlight));
    }
}

/*
 * Checks that getEntryForHighlight picks the data set named by the highlight's data set index. It
 * asks that set for the entry at the highlight's x, truncated to an int.
 */
package cafebabe;

import static org.junit.Assert.assertEquals;

import com.github.mikephil.charting.data.PieEntry;

import java.lang.reflect.Proxy;
import java.util.function.Function;

import org.junit.Test;

public class ChartDataMapperTest {
    @Test
    public void highlightXIsTruncatedToTheEntryIndexOfTheHighlightedSet() {
        // Each proxy answers only getEntryForIndex, labelling the entry with its set's name and
        // the index asked for; any other call throws and fails the test.
        Function<String, PieDataSetInterface> slices = name -> (PieDataSetInterface) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{PieDataSetInterface.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getEntryForIndex")) {
                        return new PieEntry(1f, name + "#" + args[0]);
                    }
                    throw new UnsupportedOperationException(method.getName());
                });
        ChartDataMapper data = new ChartDataMapper();
        data.mDataSets.add(slices.apply("first"));
        data.mDataSets.add(slices.apply("second"));

        // x 2.9 truncates to index 2, and data set index 1 picks "second", giving the label
        // second#2.
        PieEntry entry = (PieEntry) data.getEntryForHighlight(new Highlight(2.9f, 0f, 0f, 0f, 1, null));

        assertEquals("second#2", entry.label);
    }
}

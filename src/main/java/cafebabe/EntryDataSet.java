/*
 * Chart data set contract for Entry subtypes that also reports how many entries it holds.
 */
package cafebabe;

import com.github.mikephil.charting.data.Entry;

public interface EntryDataSet<T extends Entry> extends ChartDataSet<T> {
    int getEntryCount();
}

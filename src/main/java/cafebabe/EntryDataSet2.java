/*
 * Chart dataset of Entry points exposing a formatter and minimum value.
 */
package cafebabe;

import com.github.mikephil.charting.data.Entry;

/**
 * Entry dataset interface
 */
public interface EntryDataSet2 extends ChartDataSet<Entry> {
    DataSetFormatter getFormatter();

    float getMinValue();
}

/*
 * Pie chart data that holds one data set at index 0: any other index gives null, and the y values
 * can be summed.
 */
package cafebabe;

import com.github.mikephil.charting.data.Entry;

public class PieChartDataWrapper extends BaseChartData<PieDataSetInterface> {
    @Override
    public PieDataSetInterface getDataSetByIndex(int i) {
        if (i != 0) {
            return null;
        }
        return getDataSet();
    }

    public PieDataSetInterface getDataSet() {
        return mDataSets.get(0);
    }

    public float getYValueSum() {
        float f = 0.0f;
        for (int i = 0; i < getDataSet().getEntryCount(); i++) {
            f += getDataSet().getEntryForIndex(i).getY();
        }
        return f;
    }

    @Override
    public Entry getEntryForHighlight(Highlight highlight) {
        // The highlight's x value is truncated to an entry index, so 2.7 selects entry 2.
        return getDataSet().getEntryForIndex((int) highlight.x);
    }
}

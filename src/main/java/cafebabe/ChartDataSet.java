package cafebabe;

import com.github.mikephil.charting.data.Entry;

/**
 * A chart data set as the chart data reads it: its entries plus the bounds of their values.
 */
public interface ChartDataSet<T extends Entry> extends IChartData<T> {
    float getYMin();

    float getYMax();

    float getXMin();

    float getXMax();

    /**
     * The entry nearest to the x value, preferring the one closest to the y value.
     */
    T getEntryForXValue(float xValue, float closestToY);
}

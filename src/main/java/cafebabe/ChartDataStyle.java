package cafebabe;

import com.github.mikephil.charting.data.Entry;

/**
 * A chart data set that also carries its drawing style; LineDataStyle adds the line members.
 */
public interface ChartDataStyle<T extends Entry> extends ChartDataSet<T> {
}

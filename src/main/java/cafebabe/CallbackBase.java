package cafebabe;

import com.github.mikephil.charting.data.Entry;

/**
 * Chart data over one kind of data set; the bounds and data set list are those of BaseChartData.
 */
public class CallbackBase<T extends ChartDataSet<? extends Entry>> extends BaseChartData<T> {
}

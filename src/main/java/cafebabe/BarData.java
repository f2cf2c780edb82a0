package cafebabe;

import java.util.List;

/**
 * The data of a bar chart: its bar data sets and the width of one bar in x-axis units.
 */
public class BarData extends BaseChartData<BarDataSetProvider> {
    /**
     * Bar width in x-axis units; entries one unit apart leave 15% of each slot free by default.
     */
    public float barWidth = 0.85f;

    public BarData() {
        super();
    }

    public BarData(List<BarDataSetProvider> dataSets) {
        super(dataSets);
    }

    public int getDataSetCount() {
        return getEntryCount();
    }
}

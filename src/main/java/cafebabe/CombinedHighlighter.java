/*
 * Sets up highlighting for a combined chart, creating a bar-specific highlighter only when the
 * chart data includes bar data. The constructor decides once whether that helper exists.
 * getHighlightsAt clears the inherited highlight list, requires the chart to hold combined data,
 * and returns that same list object.
 */
package cafebabe;

import com.github.mikephil.charting.data.DataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * CombinedHighlighter class
 *
 */
public class CombinedHighlighter extends ChartHighlighter<ChartView> implements IHighlighter {
    /**
     * Null when the data given to the constructor had no bar data, so every use must check it
     * first.
     */
    public BarHighlighter barHighlighter;

    public CombinedHighlighter(ChartView chartView, CombinedData data) {
        super(chartView);

        // bar highlighter only when bar data exists
        barHighlighter = (data.getBarData() == null)
                ? null
                : new BarHighlighter(data);
    }

    @Override
    public List<Highlight> getHighlightsAt(float xValue, float x, float y) {

        // The list is inherited and reused between calls, so clearing it first drops the previous
        // call's results; a caller that keeps the returned list will see it change on the next
        // call.
        mHighlights.clear();

        CombinedData combinedData = chart.getCombinedData();
        if (combinedData == null) {
            // Missing combined data is treated as an error rather than yielding an empty result.
            throw new NullPointerException();
        }
        List<BaseChartData> dataObjects = new ArrayList<>();

        for (int i = 0; i < dataObjects.size(); i++) {

            final BaseChartData dataSet = dataObjects.get(i);

            if (barHighlighter != null && dataSet instanceof BarChartData) {
                Highlight barHighlight = barHighlighter.getHighlight(x, y);
                if (barHighlight != null) {
                    barHighlight.dataSetIndex = i;
                    mHighlights.add(barHighlight);
                }
            } else {
                // Add the highlights of all visible data entries within the dataset
                for (int j = 0, count = dataSet.getEntryCount(); j < count; j++) {
                    IChartData entry = ((DataSetContainer) dataObjects.get(i)).getEntry(j);
                    if (!entry.isVisible()) {
                        continue;
                    }

                    List<Highlight> highlights = buildHighlights(entry, j, xValue,
                            DataSet.Rounding.CLOSEST);
                    for (Highlight h : highlights) {
                        h.dataSetIndex = i;
                        mHighlights.add(h);
                    }
                }
            }
        }

        return mHighlights;
    }
}

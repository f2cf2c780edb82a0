/*
 * Resolves a chart highlight to its entry. It takes the data set at highlight.dataSetIndex and
 * uses the highlight's x, truncated to int, as the entry index, so an x of 2.7 selects index 2.
 */
package cafebabe;

import com.github.mikephil.charting.data.Entry;

/**
 * 图表数据。
 *
 */
public class ChartDataMapper extends BaseChartData<PieDataSetInterface> {
    /**
     * 获取data点，根据高亮的点的索引。
     *
     * @param highlight 高亮点。
     * @return data点
     */
    @Override
    public Entry getEntryForHighlight(Highlight highlight) {
        return getDataSetByIndex(highlight.dataSetIndex).getEntryForIndex((int)highlight.x);
    }
}

/*
 * Turns a touch point on a chart into the nearest data entry to highlight. getHighlight maps the
 * pixel to a data x value through the left-axis transformer. getHighlightsAt then collects, for
 * each highlight-enabled data set, the entries at that x or at the nearest x. getClosestHighlight
 * first picks the axis side whose points sit vertically nearest the touch, then the point on that
 * side nearest in pixels. All collected highlights go into the one shared highlightList, which
 * each lookup clears and refills.
 */
package cafebabe;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * 拿到高亮选中范围对应的点
 *
 * @param <T> the type param
 */
public class ChartHighlighter<T extends DataSetBase> implements IHighlighter {
    /**
     * Reused across calls: getHighlightsAt clears and returns this same list, so a list kept by a
     * caller changes on the next lookup.
     */
    public List<Highlight> highlightList = new ArrayList<>();
    public T chart;

    /**
     * Instantiates a new Chart highlighter.
     *
     * @param chart the chart
     */
    public ChartHighlighter(T chart) {
        this.chart = chart;
    }

    @Override
    public Highlight getHighlight(float x, float y) {
        // The touch pixel is turned back into data values with the left axis transformer, and only
        // the x value of the result is used.
        ChartTransformer transformer = this.chart.getTransformer(YAxis.AxisDependency.LEFT)
                .getValuesByTouchPoint(x, y);
        float xValue = (float) transformer.x;
        // The pooled point goes back to the pool only after its x has been copied out, since a
        // recycled object can be handed to another caller and overwritten.
        ChartTransformer.pool.recycle(transformer);
        return getClosestHighlight(xValue, x, y);
    }

    public List<Highlight> getHighlightsAt(float xValue, float x, float y) {
        this.highlightList.clear();
        BaseChartData baseChartData = getChartData();
        if (baseChartData == null) {
            return highlightList;
        }
        int dataSetCount = baseChartData.getDataSetCount();
        for (int i = 0; i < dataSetCount; i++) {
            IChartData baseIChartData = baseChartData.getDataSetByIndex(i);
            if (baseIChartData.isHighlightEnabled()) {
                this.highlightList.addAll(buildHighlights(baseIChartData, i, xValue, DataSet.Rounding.CLOSEST));
            }
        }
        return this.highlightList;
    }

    public Highlight getClosestHighlight(float xVal, float x, float y) {
        List<Highlight> leftHighlightList = getHighlightsAt(xVal, x, y);
        if (leftHighlightList.isEmpty()) {
            return null;
        }
        YAxis.AxisDependency axisDependency;
        // The comparison is strict, so RIGHT wins a tie, including when neither axis has a
        // highlight and both sides give Float.MAX_VALUE. Example: a left point at yPx 100 and a
        // right point at 130, with a touch at y 110, give 10 < 20, so LEFT is chosen.
        if (getMinDistance(leftHighlightList, y, YAxis.AxisDependency.LEFT) < getMinDistance(leftHighlightList, y, YAxis.AxisDependency.RIGHT)) {
            axisDependency = YAxis.AxisDependency.LEFT;
        } else {
            axisDependency = YAxis.AxisDependency.RIGHT;
        }
        Highlight closestHighlight = null;
        // Starts at the chart's maximum highlight distance, so a point is taken only if it is
        // strictly closer than that; when none is, null is returned.
        float distance = chart.getMaxHighlightDistance();
        for (int i = 0; i < leftHighlightList.size(); i++) {
            Highlight highlight = leftHighlightList.get(i);
            if (axisDependency == null || highlight.axis == axisDependency) {
                float cDistance = getPixelDistance(x, y, highlight.xPx, highlight.yPx);
                if (cDistance < distance) {
                    distance = cDistance;
                    closestHighlight = highlight;
                }
            }
        }
        return closestHighlight;
    }

    /**
     * 获取指定轴上的高亮点与给定y值之间的最小距离
     *
     * @param closeTopOrBottom closeTopOrBottom
     * @param y                y
     * @param axis             axis
     * @return 最小距离
     */
    public float getMinDistance(List<Highlight> closeTopOrBottom, float y, YAxis.AxisDependency axis) {
        // Stays Float.MAX_VALUE when no highlight in the list belongs to the given axis.
        float distance = Float.MAX_VALUE;
        for (int i = 0; i < closeTopOrBottom.size(); i++) {
            Highlight highlight = closeTopOrBottom.get(i);
            if (highlight.axis == axis) {
                float cDistance = Math.abs(highlight.yPx - y);
                if (cDistance < distance) {
                    distance = cDistance;
                }
            }
        }
        return distance;
    }

    public List<Highlight> buildHighlights(IChartData ychartData, int dataSetIndex, float xVal, DataSet.Rounding rounding) {
        ArrayList<Highlight> highlights = new ArrayList<>();
        // Exact matches at xVal come first. When there are none, the entry nearest by the given
        // rounding is looked up and all entries at its x are used, so a touch between points snaps
        // to a neighbour.
        List<Entry> entries = ychartData.getEntriesForXValue(xVal);
        if (entries.size() == 0) {
            // 如果为空根据对齐方式取下一个或者前一个
            Entry closest = ychartData.getEntryForXValue(xVal, Float.NaN, rounding);
            if (closest != null) {
                entries = ychartData.getEntriesForXValue(closest.getX());
            }
        }
        if (entries.size() == 0) {
            return highlights;
        }
        for (Entry entry : entries) {
            // Each entry is mapped back to pixels with the transformer of its own data set's axis,
            // giving the xPx/yPx that the distance checks compare with the touch.
            ChartTransformer pixelPoint = chart.getTransformer(ychartData.getAxisDependency())
                    .getPixelForValues(entry.getX(), entry.getY());
            highlights.add(new Highlight(entry.getX(), entry.getY(),
                            (float) pixelPoint.x, (float) pixelPoint.y,
                            dataSetIndex, ychartData.getAxisDependency()));
        }
        return highlights;
    }

    /**
     * 计算两点之间的距离
     *
     * @param x1 x1
     * @param y1 y1
     * @param x2 x2
     * @param y2 y2
     * @return 两点之间的距离
     */
    public float getPixelDistance(float x1, float y1, float x2, float y2) {
        // Euclidean distance in pixels; for example, (0,0) and (3,4) give 5.
        return (float) Math.hypot((x1 - x2), (y1 - y2));
    }

    public CallbackBase getChartData() {
        return chart.getData();
    }
}

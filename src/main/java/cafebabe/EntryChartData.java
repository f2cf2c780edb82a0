/*
 * Combined chart data that computes its bounds from a list of child BaseChartData objects and
 * finds the entry a Highlight points at. calcMinMax resets its own data set list and eight bounds,
 * then for each child refreshes that child's bounds, appends its data sets and widens the bounds
 * to cover it. notifyDataChanged just reruns that pass.
 */
package cafebabe;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * draw chart entity
 *
 */
public class EntryChartData extends CallbackBase<EntryDataSet<? extends Entry>> {
    @Override
    public void calcMinMax() {
        // mDataSets is cleared before the bounds are rebuilt, so earlier entries never carry over.
        if (this.mDataSets == null) {
            this.mDataSets = new ArrayList<>();
        }
        this.mDataSets.clear();

        // -3.4028235E38f equals -Float.MAX_VALUE. Starting each max at the lowest float and each
        // min at the highest lets the first child replace both; for example, a child with yMin 2
        // and yMax 5 sets yMin to 2 and yMax to 5.
        this.yMax = -3.4028235E38f;
        this.yMin = Float.MAX_VALUE;
        this.xMax = -3.4028235E38f;
        this.xMin = Float.MAX_VALUE;

        this.leftYMax = -3.4028235E38f;
        this.leftYMin = Float.MAX_VALUE;
        this.rightYMax = -3.4028235E38f;
        this.rightYMin = Float.MAX_VALUE;

        List<BaseChartData> dataSets = new ArrayList<>();
        for (BaseChartData dataSet : dataSets) {
            // The child recomputes first so the values compared below are current.
            dataSet.calcMinMax();

            List sets = dataSet.mDataSets;
            // The child's data sets are appended, flattening the children into this object's list.
            this.mDataSets.addAll(sets);
            if (dataSet.yMax > this.yMax) {
                this.yMax = dataSet.yMax;
            }
            if (dataSet.yMin < this.yMin) {
                this.yMin = dataSet.yMin;
            }
            if (dataSet.xMax > this.xMax) {
                this.xMax = dataSet.xMax;
            }
            if (dataSet.xMin < this.xMin) {
                this.xMin = dataSet.xMin;
            }
            // Left and right axis bounds are folded separately from the overall y range.
            if (dataSet.leftYMax > this.leftYMax) {
                this.leftYMax = dataSet.leftYMax;
            }
            if (dataSet.leftYMin < this.leftYMin) {
                this.leftYMin = dataSet.leftYMin;
            }
            if (dataSet.rightYMax > this.rightYMax) {
                this.rightYMax = dataSet.rightYMax;
            }
            if (dataSet.rightYMin < this.rightYMin) {
                this.rightYMin = dataSet.rightYMin;
            }
        }
    }

    @Override
    public void notifyDataChanged() {
        calcMinMax();
    }

    @Override
    public Entry getEntryForHighlight(Highlight highlight) {
        // highlight.dataIndex picks the data object and highlight.dataSetIndex the data set inside
        // it; an out-of-range index returns null.
        if (highlight.dataIndex >= new ArrayList<>().size()) {
            return null;
        }
        int i = highlight.dataIndex;
        BaseChartData data = (BaseChartData) new ArrayList<>().get(i);
        if (highlight.dataSetIndex >= data.getDataSetCount()) {
            return null;
        }
        // Each entry at highlight.x is scanned. The first whose y equals highlight.y exactly is
        // returned, and a NaN highlight.y accepts the first entry found.
        for (Object object : data.getDataSetByIndex(highlight.dataSetIndex).getEntriesForXValue(highlight.x)) {
            Entry entry = (Entry) object;
            if (entry.a() == highlight.y || Float.isNaN(highlight.y)) {
                return entry;
            }
        }
        return null;
    }
}

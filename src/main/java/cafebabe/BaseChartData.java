/*
 * Keeps a list of chart data sets together with the overall x and y bounds and separate y bounds
 * for sets bound to the left and the right axis. The max fields start at -Float.MAX_VALUE and the
 * min fields at Float.MAX_VALUE. The first real value therefore always replaces them, and a field
 * left at its start value marks an axis with no data. calcMinMax rebuilds every bound from the
 * list, while addDataSet only widens the current bounds through calcMinMaxEntry. getYMax and
 * getYMin read those fields and fall back to the other axis when one was never set.
 */
package cafebabe;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BaseChartData<T extends ChartDataSet<? extends Entry>> {
    /**
     * -3.4028235E38f is -Float.MAX_VALUE, the empty marker for every max field; getYMax compares
     * against this exact value.
     */
    public float leftYMax = -3.4028235E38f;
    public float leftYMin = Float.MAX_VALUE;
    public List<T> mDataSets;
    public float rightYMax = -3.4028235E38f;
    public float rightYMin = Float.MAX_VALUE;
    public float xMax = -3.4028235E38f;
    public float xMin = Float.MAX_VALUE;
    public float yMax = -3.4028235E38f;
    public float yMin = Float.MAX_VALUE;

    public BaseChartData() {
        this.mDataSets = new ArrayList();
    }

    /**
     * The given list is kept by reference and the bounds are computed at once; a null list leaves
     * every bound at its start value.
     */
    public BaseChartData(List<T> list) {
        this.mDataSets = list;
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        calcMinMax();
    }

    /**
     * Does nothing when the list is null, so earlier bounds stay. The overall bounds are rebuilt
     * through calcMinMaxEntry, which also changes the axis fields, but those are then reset and
     * recomputed below only from sets whose dependency is exactly LEFT or RIGHT.
     */
    public void calcMinMax() {
        if (this.mDataSets != null) {
            this.yMax = -3.4028235E38f;
            this.yMin = Float.MAX_VALUE;
            this.xMax = -3.4028235E38f;
            this.xMin = Float.MAX_VALUE;
            for (T t : this.mDataSets) {
                calcMinMaxEntry(t);
            }
            this.leftYMax = -3.4028235E38f;
            this.leftYMin = Float.MAX_VALUE;
            this.rightYMax = -3.4028235E38f;
            this.rightYMin = Float.MAX_VALUE;
            // first data set bound to the left axis
            T firstLeft = null;
            Iterator<T> leftIterator = this.mDataSets.iterator();
            while (true) {
                if (!leftIterator.hasNext()) {
                    break;
                }
                T dataSet = leftIterator.next();
                if (dataSet.getAxisDependency() == YAxis.AxisDependency.LEFT) {
                    firstLeft = dataSet;
                    break;
                }
            }
            // Seeds from the first left set and then scans every left set, the seed included.
            // Example: left sets with y ranges (2, 8) and (-1, 5) give leftYMin -1 and leftYMax 8.
            // With no left set both fields keep their reset values.
            if (firstLeft != null) {
                this.leftYMax = firstLeft.getYMax();
                this.leftYMin = firstLeft.getYMin();
                for (T dataSet : this.mDataSets) {
                    if (dataSet.getAxisDependency() == YAxis.AxisDependency.LEFT) {
                        if (dataSet.getYMin() < this.leftYMin) {
                            this.leftYMin = dataSet.getYMin();
                        }
                        if (dataSet.getYMax() > this.leftYMax) {
                            this.leftYMax = dataSet.getYMax();
                        }
                    }
                }
            }
            // first data set bound to the right axis
            T firstRight = null;
            Iterator<T> rightIterator = this.mDataSets.iterator();
            while (true) {
                if (rightIterator.hasNext()) {
                    T dataSet = rightIterator.next();
                    if (dataSet.getAxisDependency() == YAxis.AxisDependency.RIGHT) {
                        firstRight = dataSet;
                        break;
                    }
                } else {
                    break;
                }
            }
            // The same seeding and scan as for the left axis, over the sets bound to RIGHT.
            if (firstRight != null) {
                this.rightYMax = firstRight.getYMax();
                this.rightYMin = firstRight.getYMin();
                for (T dataSet : this.mDataSets) {
                    if (dataSet.getAxisDependency() == YAxis.AxisDependency.RIGHT) {
                        if (dataSet.getYMin() < this.rightYMin) {
                            this.rightYMin = dataSet.getYMin();
                        }
                        if (dataSet.getYMax() > this.rightYMax) {
                            this.rightYMax = dataSet.getYMax();
                        }
                    }
                }
            }
        }
    }

    /**
     * Widens the bounds by one set without resetting anything first. A set whose dependency is not
     * LEFT widens the right-axis bounds, and the early returns in the left branch keep a left set
     * from touching the right fields.
     */
    public void calcMinMaxEntry(T t) {
        if (this.yMax < t.getYMax()) {
            this.yMax = t.getYMax();
        }
        if (this.yMin > t.getYMin()) {
            this.yMin = t.getYMin();
        }
        if (this.xMax < t.getXMax()) {
            this.xMax = t.getXMax();
        }
        if (this.xMin > t.getXMin()) {
            this.xMin = t.getXMin();
        }
        if (t.getAxisDependency() == YAxis.AxisDependency.LEFT) {
            if (this.leftYMax < t.getYMax()) {
                this.leftYMax = t.getYMax();
            }
            if (this.leftYMin > t.getYMin()) {
                this.leftYMin = t.getYMin();
                return;
            }
            return;
        }
        if (this.rightYMax < t.getYMax()) {
            this.rightYMax = t.getYMax();
        }
        if (this.rightYMin > t.getYMin()) {
            this.rightYMin = t.getYMin();
        }
    }

    public int getDataSetCount() {
        return this.mDataSets == null ? 0 : this.mDataSets.size();
    }

    public T getMaxEntryCountSet() {
        return getDataSetWithMostEntries();
    }

    public T getDataSetByIndex(int i) {
        List<T> list = this.mDataSets;
        if (list == null || i < 0 || i >= list.size()) {
            return null;
        }
        return this.mDataSets.get(i);
    }

    /**
     * Looks up the set at the highlight's data set index and asks it for the entry at the
     * highlight's x and y; an index at or past the end gives null.
     */
    public Entry getEntryForHighlight(Highlight highlight) {
        if (highlight.dataSetIndex >= this.mDataSets.size()) {
            return null;
        }
        return this.mDataSets.get(highlight.dataSetIndex).getEntryForXValue(highlight.x, highlight.y);
    }

    /**
     * An empty or null list gives null; ties keep the earlier set because the comparison is
     * strict.
     */
    public T getDataSetWithMostEntries() {
        List<T> list = this.mDataSets;
        if (list == null || list.isEmpty()) {
            return null;
        }
        T t = this.mDataSets.get(0);
        for (T t2 : this.mDataSets) {
            if (t2.getEntryCount() > t.getEntryCount()) {
                t = t2;
            }
        }
        return t;
    }

    /**
     * When the requested axis has no sets its max still equals the start value, so the other
     * axis's max is returned instead. Example: only left sets with a top of 10 make getYMax(RIGHT)
     * return 10. With no sets at all the result stays -Float.MAX_VALUE.
     */
    public float getYMax(YAxis.AxisDependency axisDependency) {
        if (axisDependency == YAxis.AxisDependency.LEFT) {
            float leftMax = this.leftYMax;
            if (leftMax == -3.4028235E38f) {
                return this.rightYMax;
            }
            return leftMax;
        }
        float rightMax = this.rightYMax;
        if (rightMax == -3.4028235E38f) {
            return this.leftYMax;
        }
        return rightMax;
    }

    /**
     * Mirrors getYMax, with Float.MAX_VALUE as the empty marker for the min fields.
     */
    public float getYMin(YAxis.AxisDependency axisDependency) {
        if (axisDependency == YAxis.AxisDependency.LEFT) {
            float f = this.leftYMin;
            if (f == Float.MAX_VALUE) {
                return this.rightYMin;
            }
            return f;
        }
        float f2 = this.rightYMin;
        if (f2 == Float.MAX_VALUE) {
            return this.leftYMin;
        }
        return f2;
    }

    /**
     * Null is ignored. The bounds are widened before the set is appended, and no full recompute
     * through calcMinMax happens.
     */
    public void addDataSet(T t) {
        if (t == null) {
            return;
        }
        calcMinMaxEntry(t);
        this.mDataSets.add(t);
    }

    /**
     * Counts data sets rather than entries, the same as getDataSetCount; getTotalEntryCount is the
     * one that sums entries.
     */
    public int getEntryCount() {
        List<T> list = this.mDataSets;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public int getTotalEntryCount() {
        int i = 0;
        for (T t : this.mDataSets) {
            i += t.getEntryCount();
        }
        return i;
    }
}

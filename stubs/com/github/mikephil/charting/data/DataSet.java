// Stand-in for MPAndroidChart's DataSet (not served as a jar): only what this app calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;

import cafebabe.ChartDataSet;

import com.github.mikephil.charting.components.YAxis;

import java.util.ArrayList;
import java.util.List;

/**
 * A labelled list of entries drawn in one colour, with its value bounds.
 */
public class DataSet<T extends Entry> implements ChartDataSet<T> {
    /** How an x value that falls between entries is matched. */
    public enum Rounding { UP, DOWN, CLOSEST }

    public List<T> values;
    public String label;
    public int color = Color.rgb(140, 234, 255);
    public float yMin;
    public float yMax;
    public float xMin;
    public float xMax;
    public float valueTextSize = 17f;
    public boolean visible = true;
    public boolean highlightEnabled = true;
    public YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;

    public DataSet(List<T> values, String label) {
        this.values = values == null ? new ArrayList<>() : values;
        this.label = label;
        updateEntries();
    }

    /**
     * Recomputes the bounds from the current values.
     */
    public void updateEntries() {
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        for (T entry : values) {
            yMin = Math.min(yMin, entry.a);
            yMax = Math.max(yMax, entry.a);
            xMin = Math.min(xMin, entry.d);
            xMax = Math.max(xMax, entry.d);
        }
    }

    @Override
    public int getEntryCount() {
        return values.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return values.get(index);
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public List<T> getEntriesForXValue(float xValue) {
        List<T> entries = new ArrayList<>();
        for (T entry : values) {
            if (entry.d == xValue) {
                entries.add(entry);
            }
        }
        return entries;
    }

    /**
     * The entry nearest in x; between two, UP takes the higher and DOWN the lower x.
     */
    @Override
    public T getEntryForXValue(float xValue, float closestToY, Rounding rounding) {
        // closestToY is never read here, unlike MPAndroidChart, which uses it to pick among
        // entries that share one x. This scan also walks the values in list order, where the
        // library binary-searches entries it expects to be sorted by x.
        T nearest = null;
        for (T entry : values) {
            if (rounding == Rounding.UP && entry.d < xValue || rounding == Rounding.DOWN && entry.d > xValue) {
                continue;
            }
            if (nearest == null || Math.abs(entry.d - xValue) < Math.abs(nearest.d - xValue)) {
                nearest = entry;
            }
        }
        return nearest == null && rounding != Rounding.CLOSEST
            ? getEntryForXValue(xValue, closestToY, Rounding.CLOSEST) : nearest;
    }

    @Override
    public T getEntryForXValue(float xValue, float closestToY) {
        return getEntryForXValue(xValue, closestToY, Rounding.CLOSEST);
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return axisDependency;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    @Override
    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    @Override
    public float getValueTextSize() {
        return valueTextSize;
    }

    @Override
    public Typeface getValueTypeface() {
        // This stub always returns the default typeface, unlike MPAndroidChart, whose data sets
        // return the typeface set with setValueTypeface, or null when none was set.
        return Typeface.DEFAULT;
    }

    @Override
    public float getYMin() {
        return yMin;
    }

    @Override
    public float getYMax() {
        return yMax;
    }

    @Override
    public float getXMin() {
        return xMin;
    }

    @Override
    public float getXMax() {
        return xMax;
    }
}

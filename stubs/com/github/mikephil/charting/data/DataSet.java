// Stand-in for MPAndroidChart's DataSet (not served as a jar): only what this app calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * A labelled list of entries drawn in one colour, with its value bounds.
 */
public class DataSet<T extends Entry> {
    /** How an x value that falls between entries is matched. */
    public enum Rounding { UP, DOWN, CLOSEST }

    public List<T> values;
    public String label;
    public int color = Color.rgb(140, 234, 255);
    public float yMin;
    public float yMax;
    public float xMin;
    public float xMax;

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

    public int getEntryCount() {
        return values.size();
    }

    public T getEntryForIndex(int index) {
        return values.get(index);
    }

    public void setColor(int color) {
        this.color = color;
    }
}

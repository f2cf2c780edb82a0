// Stand-in for MPAndroidChart's AxisBase (not served as a jar): only what this app calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import cafebabe.AxisValueFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * An axis: its range, its label positions and how it is drawn.
 */
public abstract class AxisBase extends ComponentBase {
    /** label formatter, null for plain numbers */
    public AxisValueFormatter g;
    /** grid colour */
    public int h = Color.GRAY;
    /** grid line width */
    public float i = 1f;
    /** axis line colour */
    public int j = Color.GRAY;
    /** axis line width */
    public float k = 1f;
    /** label values */
    public float[] l = new float[0];
    /** label count in use */
    public int n;
    /** decimals of the default label text */
    public int o;
    /** wanted label count */
    public int p = 6;
    /** granularity, the smallest step between labels */
    public float q = 1f;
    public boolean r;
    /** force exactly p labels */
    public boolean s;
    /** draw grid lines */
    public boolean t = true;
    /** draw the axis line */
    public boolean u = true;
    /** draw labels */
    public boolean v = true;
    /** grid dash effect */
    public DashPathEffect y;
    /** limit lines */
    public List<LimitLine> z = new ArrayList<>();

    public float axisMinimum;
    public float axisMaximum;
    public boolean customMinimum;
    public boolean customMaximum;

    public void a(AxisValueFormatter formatter) {
        g = formatter;
    }

    /**
     * Sets the wanted label count, kept between 2 and 25.
     */
    public void b(int count) {
        p = Math.max(2, Math.min(25, count));
        s = false;
    }

    public void b(float max) {
        customMaximum = true;
        axisMaximum = max;
    }

    public void c(float min) {
        customMinimum = true;
        axisMinimum = min;
    }

    /**
     * Takes the data range unless a custom minimum or maximum is set, then spreads the labels
     * over it in steps of at least the granularity.
     */
    public void calculate(float dataMin, float dataMax) {
        float min = customMinimum ? axisMinimum : dataMin;
        float max = customMaximum ? axisMaximum : dataMax;
        if (max <= min) {
            max = min + 1f;
        }
        axisMinimum = min;
        axisMaximum = max;
        int count = p;
        float step = (max - min) / (count - 1);
        if (!s && r && step < q) {
            step = q;
            count = (int) ((max - min) / step) + 1;
        }
        n = count;
        l = new float[count];
        for (int index = 0; index < count; index++) {
            l[index] = min + index * step;
        }
    }

    /**
     * Returns the text of the label at the given index.
     */
    public String a(int index) {
        if (index < 0 || index >= n) {
            return "";
        }
        if (g != null) {
            return g.formatValue(l[index], null);
        }
        return String.format(Locale.ROOT, "%." + o + "f", l[index]);
    }
}

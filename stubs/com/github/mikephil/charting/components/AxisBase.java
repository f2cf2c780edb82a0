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
    /** keep label steps at least the granularity */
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
     * Takes the data range unless a custom minimum or maximum is set, then places the labels.
     */
    public void calculate(float dataMin, float dataMax) {
        float min = customMinimum ? axisMinimum : dataMin;
        float max = customMaximum ? axisMaximum : dataMax;
        if (max <= min) {
            max = min + 1f;
        }
        axisMinimum = min;
        axisMaximum = max;
        computeLabels(min, max);
    }

    /**
     * Places the labels over the given range: with s exactly p labels from end to end, otherwise
     * about p labels at round steps (never finer than the granularity while r is set), e.g. 0 to
     * 48 with 7 labels gives 0, 8, 16 ... 48.
     */
    public void computeLabels(float from, float to) {
        float range = to - from;
        if (s) {
            n = p;
            l = new float[n];
            for (int index = 0; index < n; index++) {
                l[index] = from + index * range / (n - 1);
            }
            return;
        }
        float interval = range / (p - 1);
        float magnitude = (float) Math.pow(10, Math.floor(Math.log10(interval)));
        interval = Math.round(interval / magnitude) * magnitude;
        if (r && interval < q) {
            interval = q;
        }
        float first = (float) Math.ceil(from / interval) * interval;
        n = Math.max(0, (int) Math.floor((to - first) / interval + 1e-4f) + 1);
        l = new float[n];
        for (int index = 0; index < n; index++) {
            l[index] = first + index * interval;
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
            return g.formatValue(l[index], this);
        }
        return String.format(Locale.ROOT, "%." + o + "f", l[index]);
    }
}

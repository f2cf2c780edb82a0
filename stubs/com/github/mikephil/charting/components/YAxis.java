// Stand-in for MPAndroidChart's YAxis (not served as a jar): only what this app calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * A vertical axis of a chart, on its left or right side.
 */
public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    /** draw the lowest label */
    public boolean J = true;
    /** draw the highest label */
    public boolean K = true;
    /** draw a line at zero */
    public boolean M;
    public int N = Color.GRAY;
    public float O = 1f;
    /** space above the data, in percent of the range */
    public float P = 10f;
    public YAxisLabelPosition R = YAxisLabelPosition.OUTSIDE_CHART;
    public final AxisDependency S;

    public YAxis(AxisDependency dependency) {
        S = dependency;
    }

    /**
     * Adds P percent of the range above the data unless the maximum is fixed.
     */
    @Override
    public void calculate(float dataMin, float dataMax) {
        float top = customMaximum ? dataMax : dataMax + Math.abs(dataMax - dataMin) * P / 100f;
        super.calculate(dataMin, top);
    }
}

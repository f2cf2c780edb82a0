// Stand-in for MPAndroidChart's LineDataSet (not served as a jar): only what this app calls.
package com.github.mikephil.charting.data;

import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

import cafebabe.DataValueFormatter;
import cafebabe.LineDataStyle;

import java.util.List;

/**
 * Entries drawn as one line, straight or smoothed, optionally filled below.
 */
public class LineDataSet extends DataSet<Entry> implements LineDataStyle {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    /** drawn values */
    public boolean m = true;
    /** fill drawable */
    public Drawable C;
    /** draw the fill */
    public boolean F;
    public Mode G = Mode.LINEAR;
    /** smoothing intensity */
    public float L = 0.2f;
    /** draw circles at the entries */
    public boolean O = true;
    public float lineWidth = 2.5f;
    public float circleRadius = 8f;
    public float circleHoleRadius = 4f;
    /** dash of the line, null for a solid line */
    public DashPathEffect dashPathEffect;
    public DataValueFormatter valueFormatter;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    /**
     * Sets the line width, kept between 0.2 and 10.
     */
    public void c(float width) {
        lineWidth = Math.max(0.2f, Math.min(10f, width));
    }

    /** Sets the line colour. */
    public void f(int lineColor) {
        setColor(lineColor);
    }

    @Override
    public Mode getMode() {
        return G;
    }

    @Override
    public float getCircleRadius() {
        return circleRadius;
    }

    @Override
    public float getCircleHoleRadius() {
        return circleHoleRadius;
    }

    @Override
    public DashPathEffect getDashPathEffect() {
        return dashPathEffect;
    }

    @Override
    public boolean isDrawCircles() {
        return O;
    }

    @Override
    public boolean isDrawValues() {
        return m;
    }

    @Override
    public boolean isDrawFilled() {
        return F;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    @Override
    public int getCircleColorCount() {
        return 1;
    }

    @Override
    public int getCircleColor(int index) {
        return color;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public DataValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}

// Stand-in for MPAndroidChart's LimitLine (not served as a jar): only what this app calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * A horizontal line at a fixed value of a y axis.
 */
public class LimitLine extends ComponentBase {
    /** the value the line marks */
    public float g;
    /** line width in px */
    public float h = 2f;
    /** line colour */
    private int lineColor = Color.BLACK;

    public LimitLine(float limit) {
        g = limit;
    }

    public int getLineColor() {
        return lineColor;
    }
}

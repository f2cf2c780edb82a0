// Stand-in for MPAndroidChart's XAxis (not served as a jar): only what this app calls.
package com.github.mikephil.charting.components;

/**
 * The horizontal axis of a chart.
 */
public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    public XAxisPosition P = XAxisPosition.TOP;
}

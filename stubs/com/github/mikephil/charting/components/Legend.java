// Stand-in for MPAndroidChart's Legend (not served as a jar): only what this app calls.
package com.github.mikephil.charting.components;

/**
 * Where and how the chart lists its data sets.
 */
public class Legend extends ComponentBase {
    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    public LegendHorizontalAlignment i = LegendHorizontalAlignment.LEFT;
    public LegendVerticalAlignment j = LegendVerticalAlignment.BOTTOM;
    public LegendOrientation k = LegendOrientation.HORIZONTAL;
    /** drawn inside the chart */
    public boolean l;
    public LegendForm n = LegendForm.SQUARE;
    /** form size */
    public float o = 8f;
    /** space between entries */
    public float r = 6f;
}

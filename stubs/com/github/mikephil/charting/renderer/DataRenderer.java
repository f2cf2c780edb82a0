// Stand-in for MPAndroidChart's DataRenderer (not served as a jar): only what this app calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;

/**
 * Draws a chart's data in place of the chart's own drawing.
 */
public abstract class DataRenderer {
    public abstract void drawData(Canvas canvas);
}

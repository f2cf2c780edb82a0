// Stand-in for MPAndroidChart's BarEntry (not served as a jar): only what this app calls.
package com.github.mikephil.charting.data;

/**
 * One bar: its x position and height.
 */
public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}

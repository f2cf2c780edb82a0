// Stand-in for MPAndroidChart's PieDataSet.ValuePosition (not served as a jar), under the flat
// name the app imports.
package com.github.mikephil.charting.data;

/**
 * Whether a pie value is drawn inside or outside its slice.
 */
public enum PieDataSet$ValuePosition {
    INSIDE_SLICE,
    OUTSIDE_SLICE
}

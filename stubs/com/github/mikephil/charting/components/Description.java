// Stand-in for MPAndroidChart's Description (not served as a jar): only what this app calls.
package com.github.mikephil.charting.components;

/**
 * The chart's description text, drawn in its lower right corner while enabled.
 */
public class Description extends ComponentBase {
    public String g = "Description Label";
}

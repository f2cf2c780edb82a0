// Stand-in for MPAndroidChart's PieEntry (not served as a jar): only what this app calls.
package com.github.mikephil.charting.data;

/**
 * One slice of a pie: its value and label.
 */
public class PieEntry extends Entry {
    public String label;

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }
}

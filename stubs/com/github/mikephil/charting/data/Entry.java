// Stand-in for MPAndroidChart's Entry (not served as a jar): only what this app calls.
package com.github.mikephil.charting.data;

/**
 * One point of a chart: an x and a y value.
 */
public class Entry {
    /** y value */
    public float a;
    /** x value */
    public float d;

    public Entry(float x, float y) {
        d = x;
        a = y;
    }

    public float a() {
        return a;
    }

    public float b() {
        return d;
    }

    public float getX() {
        return d;
    }

    public float getY() {
        return a;
    }
}

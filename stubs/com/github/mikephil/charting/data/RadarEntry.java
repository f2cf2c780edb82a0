// Stand-in for MPAndroidChart's RadarEntry (not served as a jar): only what this app calls.
package com.github.mikephil.charting.data;

/**
 * One value of a radar chart; its x is its index on the web.
 */
public class RadarEntry extends Entry {
    public RadarEntry(float value) {
        super(0f, value);
    }
}

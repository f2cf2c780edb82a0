// Stand-in for MPAndroidChart's ComponentBase (not served as a jar): only what this app calls.
package com.github.mikephil.charting.components;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;

/**
 * Common settings of a chart part: enabled, offsets, typeface, text size and text colour.
 */
public abstract class ComponentBase {
    /** enabled */
    public boolean a = true;
    /** x offset in px */
    public float b = 5f;
    /** y offset in px */
    public float c = 5f;
    /** typeface, null for the default */
    public Typeface d;
    /** text size in px */
    public float e = 10f * Resources.getSystem().getDisplayMetrics().density;
    /** text colour */
    public int f = Color.BLACK;

    /**
     * Sets the text size in dp, kept between 6 and 24.
     */
    public void a(float size) {
        e = Math.max(6f, Math.min(24f, size)) * Resources.getSystem().getDisplayMetrics().density;
    }
}

// Stand-in for MPAndroidChart's Description (not served as a jar): only what this app calls.
package com.github.mikephil.charting.components;

/**
 * The chart's description label; the app only switches it off.
 */
public class Description extends ComponentBase {
}

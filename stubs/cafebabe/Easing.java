// Stand-in for MPAndroidChart's Easing (the first commit folds the library into cafebabe; not
// served as a jar): only what this app calls.
package cafebabe;

import android.animation.TimeInterpolator;

/**
 * Easing curves of the chart animations.
 */
public final class Easing {
    /** constant speed */
    public static final TimeInterpolator Linear = input -> input;

    private Easing() {
    }
}

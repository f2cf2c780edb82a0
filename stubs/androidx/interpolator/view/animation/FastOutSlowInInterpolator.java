// Stand-in for AndroidX FastOutSlowInInterpolator (not served as a jar): the material "fast out, slow in" curve, cubic bezier (0.4f, 0f, 0.2f, 1f).
package androidx.interpolator.view.animation;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public class FastOutSlowInInterpolator implements Interpolator {
    private final Interpolator mCurve = new PathInterpolator(0.4f, 0f, 0.2f, 1f);

    @Override
    public float getInterpolation(float input) {
        return mCurve.getInterpolation(input);
    }
}

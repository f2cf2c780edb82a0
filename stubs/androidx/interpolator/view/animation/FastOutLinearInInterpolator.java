// Stand-in for AndroidX FastOutLinearInInterpolator (not served as a jar): the material "fast out, linear in" curve, cubic bezier (0.4f, 0f, 1f, 1f).
package androidx.interpolator.view.animation;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public class FastOutLinearInInterpolator implements Interpolator {
    private final Interpolator mCurve = new PathInterpolator(0.4f, 0f, 1f, 1f);

    @Override
    public float getInterpolation(float input) {
        return mCurve.getInterpolation(input);
    }
}

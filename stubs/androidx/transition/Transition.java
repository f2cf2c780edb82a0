// Stand-in for AndroidX Transition (not served as a jar): the settings this app gives a transition;
// the app builds transitions but never runs a scene change, so no TransitionManager is stood in.
package androidx.transition;

import android.animation.TimeInterpolator;

public abstract class Transition {
    private long mDuration = -1;
    private long mStartDelay = -1;
    private TimeInterpolator mInterpolator;
    private TransitionPropagation mPropagation;

    public Transition setDuration(long duration) {
        mDuration = duration;
        return this;
    }

    public Transition setStartDelay(long startDelay) {
        mStartDelay = startDelay;
        return this;
    }

    public Transition setInterpolator(TimeInterpolator interpolator) {
        mInterpolator = interpolator;
        return this;
    }

    public void setPropagation(TransitionPropagation propagation) {
        mPropagation = propagation;
    }
}

// Stand-in for AndroidX Visibility transition (not served as a jar): a transition for views that
// appear (MODE_IN) or disappear (MODE_OUT); subclasses make the animators.
package androidx.transition;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

public abstract class Visibility extends Transition {
    public static final int MODE_IN = 0x1;
    public static final int MODE_OUT = 0x2;

    private int mMode = MODE_IN | MODE_OUT;

    public void setMode(int mode) {
        if ((mode & ~(MODE_IN | MODE_OUT)) != 0) {
            throw new IllegalArgumentException("Only MODE_IN and MODE_OUT flags are allowed");
        }
        mMode = mode;
    }

    public Animator onAppear(ViewGroup sceneRoot, View view, TransitionValues startValues,
        TransitionValues endValues) {
        return null;
    }

    public Animator onDisappear(ViewGroup sceneRoot, View view, TransitionValues startValues,
        TransitionValues endValues) {
        return null;
    }
}

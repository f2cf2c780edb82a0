// Stand-in for AndroidX Fade (not served as a jar): fades views in or out through their alpha.
package androidx.transition;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

public class Fade extends Visibility {
    public static final int IN = Visibility.MODE_IN;
    public static final int OUT = Visibility.MODE_OUT;

    public Fade(int fadingMode) {
        setMode(fadingMode);
    }

    public Fade() {
    }

    @Override
    public Animator onAppear(ViewGroup sceneRoot, View view, TransitionValues startValues,
        TransitionValues endValues) {
        return ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f);
    }

    @Override
    public Animator onDisappear(ViewGroup sceneRoot, View view, TransitionValues startValues,
        TransitionValues endValues) {
        return ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f);
    }
}

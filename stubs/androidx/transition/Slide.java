// Stand-in for AndroidX Slide (not served as a jar): slides views in from or out to one edge.
package androidx.transition;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

public class Slide extends Visibility {
    private int mSlideEdge = Gravity.BOTTOM;

    public Slide() {
    }

    public Slide(int slideEdge) {
        setSlideEdge(slideEdge);
    }

    /**
     * Stores any value; AndroidX Slide throws IllegalArgumentException for an edge other than the
     * gravity sides and sets a matching SidePropagation.
     */
    public void setSlideEdge(int slideEdge) {
        mSlideEdge = slideEdge;
    }

    private ObjectAnimator slide(ViewGroup sceneRoot, View view, boolean in) {
        boolean horizontal = mSlideEdge == Gravity.LEFT || mSlideEdge == Gravity.RIGHT
            || mSlideEdge == Gravity.START || mSlideEdge == Gravity.END;
        float distance = horizontal ? sceneRoot.getWidth() : sceneRoot.getHeight();
        if (mSlideEdge == Gravity.LEFT || mSlideEdge == Gravity.TOP || mSlideEdge == Gravity.START) {
            distance = -distance;
        }
        float from = in ? distance : 0f;
        float to = in ? 0f : distance;
        return ObjectAnimator.ofFloat(view, horizontal ? View.TRANSLATION_X : View.TRANSLATION_Y, from, to);
    }

    @Override
    public Animator onAppear(ViewGroup sceneRoot, View view, TransitionValues startValues,
        TransitionValues endValues) {
        return slide(sceneRoot, view, true);
    }

    @Override
    public Animator onDisappear(ViewGroup sceneRoot, View view, TransitionValues startValues,
        TransitionValues endValues) {
        return slide(sceneRoot, view, false);
    }
}

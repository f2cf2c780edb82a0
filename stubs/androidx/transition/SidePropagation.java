// Stand-in for AndroidX SidePropagation (not served as a jar): delays views by their distance from a side.
package androidx.transition;

import android.view.Gravity;

public class SidePropagation extends TransitionPropagation {
    private int mSide = Gravity.BOTTOM;

    public void setSide(int side) {
        mSide = side;
    }
}

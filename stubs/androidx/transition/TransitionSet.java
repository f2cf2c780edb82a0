// Stand-in for AndroidX TransitionSet (not served as a jar): transitions run together or one after another.
package androidx.transition;

import java.util.ArrayList;
import java.util.List;

public class TransitionSet extends Transition {
    public static final int ORDERING_TOGETHER = 0;
    public static final int ORDERING_SEQUENTIAL = 1;

    private final List<Transition> mTransitions = new ArrayList<>();
    private int mOrdering = ORDERING_TOGETHER;

    public TransitionSet setOrdering(int ordering) {
        if (ordering != ORDERING_TOGETHER && ordering != ORDERING_SEQUENTIAL) {
            throw new IllegalArgumentException("Invalid parameter for TransitionSet ordering: " + ordering);
        }
        mOrdering = ordering;
        return this;
    }

    public TransitionSet addTransition(Transition transition) {
        // Only stores it; AndroidX also applies the set's duration and interpolator to the added
        // transition.
        mTransitions.add(transition);
        return this;
    }
}

// Stand-in for AndroidX TransitionValues (not served as a jar): the captured values of one view.
package androidx.transition;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class TransitionValues {
    public final Map<String, Object> values = new HashMap<>();
    public View view;
}

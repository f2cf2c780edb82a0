package cafebabe;

import android.view.View;

/**
 * Wraps a click listener so that a click coming too soon after the last one is ignored.
 */
public class ClickListenerWrapper {
    public static View.OnClickListener wrap(final View.OnClickListener listener) {
        return view -> {
            if (listener == null || ClickGuard.isFastClick()) {
                return;
            }
            listener.onClick(view);
        };
    }
}

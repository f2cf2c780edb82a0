package cafebabe;

import android.view.View;

/**
 * Scales gallery pages; a page that is not laid out (null) is skipped.
 */
public final class ViewScaleUtils {
    private ViewScaleUtils() {
    }

    public static void setScaleX(View view, float scale) {
        if (view != null) {
            view.setScaleX(scale);
        }
    }

    public static void setScaleY(View view, float scale) {
        if (view != null) {
            view.setScaleY(scale);
        }
    }
}

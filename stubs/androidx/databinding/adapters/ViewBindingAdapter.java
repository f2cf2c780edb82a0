// Stand-in for AndroidX data-binding ViewBindingAdapter (not served as a jar): only what the generated bindings call.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {
    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public static void setPaddingStart(View view, float paddingStart) {
        view.setPaddingRelative(pixelsToDimension(paddingStart), view.getPaddingTop(), view.getPaddingEnd(),
            view.getPaddingBottom());
    }

    public static void setPaddingEnd(View view, float paddingEnd) {
        view.setPaddingRelative(view.getPaddingStart(), view.getPaddingTop(), pixelsToDimension(paddingEnd),
            view.getPaddingBottom());
    }

    public static void setPaddingTop(View view, float paddingTop) {
        view.setPaddingRelative(view.getPaddingStart(), pixelsToDimension(paddingTop), view.getPaddingEnd(),
            view.getPaddingBottom());
    }

    public static void setPaddingBottom(View view, float paddingBottom) {
        view.setPaddingRelative(view.getPaddingStart(), view.getPaddingTop(), view.getPaddingEnd(),
            pixelsToDimension(paddingBottom));
    }

    private static int pixelsToDimension(float value) {
        // Math.round is used here, while the library truncates value + 0.5f. The two agree for
        // non-negative sizes but not for negative ones: -1.7 gives -2 here and -1 in the library.
        int rounded = Math.round(value);
        if (rounded != 0) {
            return rounded;
        }
        return value == 0 ? 0 : (value > 0 ? 1 : -1);
    }
}

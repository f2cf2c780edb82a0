// Stand-in for AndroidX TextViewCompat (not served as a jar): answered by the platform TextView.
package androidx.core.widget;

import android.widget.TextView;

public final class TextViewCompat {
    public static final int AUTO_SIZE_TEXT_TYPE_UNIFORM = TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM;

    public static void setAutoSizeTextTypeWithDefaults(TextView textView, int type) {
        textView.setAutoSizeTextTypeWithDefaults(type);
    }

    public static void setAutoSizeTextTypeUniformWithConfiguration(TextView textView, int min, int max, int step,
        int unit) {
        textView.setAutoSizeTextTypeUniformWithConfiguration(min, max, step, unit);
    }
}

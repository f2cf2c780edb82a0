package cafebabe;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Type styles of the device cards: a heading (the device name) in the medium weight, body text
 * (the status line) in the regular one.
 */
public class TextStyleHelper {
    private static final Typeface HEADING = Typeface.create("sans-serif-medium", Typeface.NORMAL);

    private static final Typeface BODY = Typeface.create("sans-serif", Typeface.NORMAL);

    private TextStyleHelper() {
    }

    public static void applyHeadingStyle(TextView textView) {
        if (textView != null) {
            textView.setTypeface(HEADING);
        }
    }

    public static void applyBodyStyle(TextView textView) {
        if (textView != null) {
            textView.setTypeface(BODY);
        }
    }
}

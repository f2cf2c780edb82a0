package cafebabe;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * Shared text style of the usage ranking rows: one line, cut with an ellipsis at the end, in the
 * medium type of the cards. Callers set text, size and color after it.
 */
public class ViewStyleHelper {
    private static final ViewStyleHelper INSTANCE = new ViewStyleHelper();

    private ViewStyleHelper() {
    }

    public static ViewStyleHelper getInstance() {
        return INSTANCE;
    }

    /**
     * @param textView the text view to style; null is ignored
     */
    public void applyStyle(TextView textView) {
        if (textView == null) {
            return;
        }
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        TextStyleHelper.applyHeadingStyle(textView);
    }
}

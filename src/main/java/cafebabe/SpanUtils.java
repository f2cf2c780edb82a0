package cafebabe;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;

/**
 * Text with one part set off in its own font family, size (px) and color.
 */
public final class SpanUtils {
    private SpanUtils() {
    }

    /**
     * The text with the first occurrence of highlight styled; without one the text stays plain.
     */
    public static SpannableString highlightText(String text, String highlight, String fontFamily, int textSize,
            int color) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(highlight)) {
            return spannable;
        }
        int start = text.indexOf(highlight);
        if (start < 0) {
            return spannable;
        }
        int end = start + highlight.length();
        if (!TextUtils.isEmpty(fontFamily)) {
            spannable.setSpan(new TypefaceSpan(fontFamily), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        spannable.setSpan(new AbsoluteSizeSpan(textSize), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}

package cafebabe;

import android.text.SpannableString;
import android.text.Spanned;

import java.util.ArrayList;
import java.util.List;

/**
 * A status text of a device page with the spans (colour, size) that style it: the spans cover the
 * whole text and are applied again whenever the text changes; an image span, when set, replaces
 * the first character.
 */
public class SpanText {
    public SpannableString spannableString;

    public Object imageSpan;

    private final List<Object> spans = new ArrayList<>(2);

    public void setText(String text) {
        spannableString = new SpannableString(text == null ? "" : text);
        for (Object span : spans) {
            applySpan(span);
        }
        if (imageSpan != null && spannableString.length() > 0) {
            spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
    }

    public void addSpan(Object span) {
        spans.add(span);
        applySpan(span);
    }

    private void applySpan(Object span) {
        if (spannableString != null) {
            spannableString.setSpan(span, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
    }
}

package cafebabe;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.math.BigDecimal;
import java.util.List;

/**
 * Helpers of the store pages: price text, empty checks, the price tab label and list position.
 */
public class PriceFormatter {
    /**
     * The price without trailing zeros, e.g. "1999.00" gives "1999" and "99.50" gives "99.5"; text
     * that is not a number is returned unchanged.
     */
    public static String formatPrice(String price) {
        if (TextUtils.isEmpty(price)) {
            return "";
        }
        try {
            return new BigDecimal(price.trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException exception) {
            return price;
        }
    }

    /**
     * Whether no price is given: empty, not a number, or zero.
     */
    public static boolean isEmptyPrice(String price) {
        if (TextUtils.isEmpty(price)) {
            return true;
        }
        try {
            return new BigDecimal(price.trim()).signum() == 0;
        } catch (NumberFormatException exception) {
            return true;
        }
    }

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isEmpty(List<?> list) {
        return StringUtils2.isEmptyList(list);
    }

    /**
     * The text followed by the image of the span.
     */
    public static SpannableString createSpanText(Context context, String text, ImageSpan imageSpan) {
        String label = text == null ? "" : text;
        SpannableString spannable = new SpannableString(label + " ");
        spannable.setSpan(imageSpan, label.length(), label.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public static int getFirstVisiblePosition(RecyclerView view) {
        if (view == null) {
            return 0;
        }
        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        }
        return view.getChildCount() == 0 ? 0 : view.getChildAdapterPosition(view.getChildAt(0));
    }
}

package com.huawei.hiscenario;

import android.text.format.DateUtils;
import android.view.View;

import java.util.Calendar;
import java.util.Formatter;
import java.util.Locale;

/**
 * Date text helpers of the date picker. STRING_BUILDER is the shared buffer behind FORMATTER;
 * callers empty it before each use.
 */
public class DatePickerUtils {
    public static final StringBuilder STRING_BUILDER = new StringBuilder(50);

    public static final Formatter FORMATTER = new Formatter(STRING_BUILDER, Locale.getDefault());

    private DatePickerUtils() {
    }

    /**
     * The date of the calendar as DateUtils formats it with the given FORMAT_* flags.
     */
    public static String formatDate(Calendar calendar, int flags) {
        STRING_BUILDER.setLength(0);
        long millis = calendar.getTimeInMillis();
        return DateUtils.formatDateRange(null, FORMATTER, millis, millis, flags,
            calendar.getTimeZone().getID()).toString();
    }

    /**
     * Lets the accessibility service read the text out; a missing view does nothing.
     */
    public static void announceForAccessibility(View view, CharSequence text) {
        if (view != null && text != null) {
            view.announceForAccessibility(text);
        }
    }
}

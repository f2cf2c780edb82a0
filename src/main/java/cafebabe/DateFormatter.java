package cafebabe;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Formats and parses dates. Without a pattern, dates of the device history and log requests use
 * the UTC form yyyyMMdd'T'HHmmss'Z', and local times use yyyy-MM-dd HH:mm:ss. A text that does
 * not parse gives null; an empty pattern or text gives "".
 */
public class DateFormatter {
    private static final String TAG = DateFormatter.class.getSimpleName();

    public static final String UTC_PATTERN = "yyyyMMdd'T'HHmmss'Z'";

    public static final String LOCAL_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private static SimpleDateFormat utcFormat() {
        SimpleDateFormat format = new SimpleDateFormat(UTC_PATTERN, Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    public static String format(Date date) {
        return date == null ? "" : utcFormat().format(date);
    }

    public static String formatDate(Date date) {
        return format(date);
    }

    public static String now() {
        return format(new Date());
    }

    public static Date parse(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return utcFormat().parse(text);
        } catch (ParseException e) {
            AppLogger.warn(true, TAG, "parse: bad date");
            return null;
        }
    }

    public static String format(String pattern, Date date) {
        if (TextUtils.isEmpty(pattern) || date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    public static String formatDate(String pattern, Date date) {
        return format(pattern, date);
    }

    /**
     * A cloud UTC time ("yyyyMMdd'T'HHmmss'Z'") shown in local time with the pattern; "" when it
     * can't be read.
     */
    public static String formatTime(String utcTime, String pattern) {
        return format(pattern, parse(utcTime));
    }

    /**
     * A local time (yyyy-MM-dd HH:mm:ss, or the UTC form) in the pattern; "" when it can't be read.
     */
    public static String formatTimeString(String time, String pattern) {
        return format(pattern, parseDate(time));
    }

    public static String formatNow(String pattern) {
        return format(pattern, new Date());
    }

    /**
     * The day so many days from today, in the pattern.
     */
    public static String formatOffsetDate(int days, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format(pattern, calendar.getTime());
    }

    public static Date parse(String pattern, String text) {
        if (TextUtils.isEmpty(pattern) || TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(text);
        } catch (ParseException e) {
            AppLogger.warn(true, TAG, "parse: date does not match the pattern");
            return null;
        }
    }

    public static Date parseDate(String pattern, String text) {
        return parse(pattern, text);
    }

    public static Date parseDateWithPattern(String pattern, String text) {
        return parse(pattern, text);
    }

    /**
     * The local time now, as yyyy-MM-dd HH:mm:ss.
     */
    public static String getCurrentTime() {
        return format(LOCAL_PATTERN, new Date());
    }

    /**
     * A local time (yyyy-MM-dd HH:mm:ss) or, failing that, the UTC form that format(Date) writes.
     */
    public static Date parseDate(String text) {
        Date date = parse(LOCAL_PATTERN, text);
        return date != null ? date : parse(text);
    }

    /**
     * The date and time of the millisecond time in the device's own style.
     */
    public static String formatDate(long time, Context context) {
        if (context == null) {
            return "";
        }
        return DateUtils.formatDateTime(context, time,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_YEAR);
    }

    /**
     * Masks an id before it is logged.
     */
    public static String maskId(String id) {
        return LogMasker.mask(id);
    }

    public static String format(String id) {
        return maskId(id);
    }
}

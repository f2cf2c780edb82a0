package com.huawei.hiscenario;

import android.content.Context;
import android.text.format.DateUtils;

import com.huawei.hiscenario.core.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.Calendar;

/**
 * Date texts of the scenario screens. Times are epoch milliseconds held as text, as the cloud
 * sends them.
 */
public final class WeekdayFormatter {
    public static final Logger LOG = LoggerFactory.getLogger(WeekdayFormatter.class);

    private WeekdayFormatter() {
    }

    /**
     * The day of a monthly repeat, e.g. 5 followed by the day-number text.
     */
    public static String formatDayOfMonth(Context context, int day) {
        return day + context.getString(R.string.hiscenario_day_number);
    }

    /**
     * "monthly", the separator, then the day, like the weekly and yearly repeat texts.
     */
    public static String getMonthlyRepeatText(Context context, int day) {
        return context.getString(R.string.monthly) + context.getString(R.string.split)
            + formatDayOfMonth(context, day);
    }

    /**
     * The date of a time, with its year; a text that is not a time is returned as it is.
     */
    public static String format(Context context, String time) {
        Long millis = toMillis(time);
        if (millis == null) {
            return time;
        }
        return DateUtils.formatDateTime(context, millis,
            DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);
    }

    /**
     * Whether two times fall on the same calendar day here; false when either is not a time.
     */
    public static boolean isSameDay(String first, String second) {
        Long firstMillis = toMillis(first);
        Long secondMillis = toMillis(second);
        if (firstMillis == null || secondMillis == null) {
            return false;
        }
        Calendar firstDay = Calendar.getInstance();
        firstDay.setTimeInMillis(firstMillis);
        Calendar secondDay = Calendar.getInstance();
        secondDay.setTimeInMillis(secondMillis);
        return firstDay.get(Calendar.YEAR) == secondDay.get(Calendar.YEAR)
            && firstDay.get(Calendar.DAY_OF_YEAR) == secondDay.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * The first millisecond of a day (month 0-based, as Calendar), as text.
     */
    public static String dayStartMillis(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, 0, 0, 0);
        return Long.toString(calendar.getTimeInMillis());
    }

    /**
     * The last millisecond of a day (month 0-based, as Calendar), as text.
     */
    public static String dayEndMillis(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, 0, 0, 0);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return Long.toString(calendar.getTimeInMillis() - 1);
    }

    private static Long toMillis(String time) {
        try {
            return time == null ? null : Long.valueOf(time.trim());
        } catch (NumberFormatException e) {
            LOG.error("not a time");
            return null;
        }
    }
}

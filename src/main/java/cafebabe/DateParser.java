package cafebabe;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * The date and time helpers of the device pages on top of {@link DateFormatter}: times of day
 * ("HH:mm" or "HHmm") as hour and minute, cloud times (UTC form) shown as local text, and the UTC
 * time a delay of some minutes ends at.
 */
public class DateParser extends DateFormatter {
    private static final int MINUTES_PER_HOUR = 60;
    private static final int MINUTES_PER_DAY = 24 * MINUTES_PER_HOUR;

    /**
     * {hour, minute} of a time of day as "HH:mm" or "HHmm"; an empty array when it does not parse.
     */
    public static int[] parseHourMinute(String time) {
        if (TextUtils.isEmpty(time)) {
            return new int[0];
        }
        String text = time.trim();
        String hour;
        String minute;
        int colon = text.indexOf(':');
        if (colon >= 0) {
            hour = text.substring(0, colon);
            minute = text.substring(colon + 1);
        } else if (text.length() == 4) {
            hour = text.substring(0, 2);
            minute = text.substring(2);
        } else {
            return new int[0];
        }
        try {
            int hourValue = Integer.parseInt(hour);
            int minuteValue = Integer.parseInt(minute);
            if (hourValue < 0 || hourValue > 23 || minuteValue < 0 || minuteValue > 59) {
                return new int[0];
            }
            return new int[] {hourValue, minuteValue};
        } catch (NumberFormatException e) {
            return new int[0];
        }
    }

    public static int[] parseTime(String time) {
        return parseHourMinute(time);
    }

    private static Date parseAny(String text) {
        Date date = parse(text);
        return date != null ? date : parseDate(text);
    }

    /**
     * A cloud time (UTC form, or local yyyy-MM-dd HH:mm:ss) as local "yyyy-MM-dd HH:mm"; "" when it
     * does not parse.
     */
    public static String formatDate(String text) {
        Date date = parseAny(text);
        return date == null ? "" : format("yyyy-MM-dd HH:mm", date);
    }

    /**
     * A cloud time as local "HH:mm"; "" when it does not parse.
     */
    public static String formatTime(String text) {
        Date date = parseAny(text);
        return date == null ? "" : format("HH:mm", date);
    }

    /**
     * The UTC time (yyyyMMdd'T'HHmmss'Z') the given number of minutes from now.
     */
    public static String getTimeAfterMinutes(int minutes) {
        return format(new Date(System.currentTimeMillis() + minutes * 60000L));
    }

    public static String formatDelayTime(int minutes) {
        return getTimeAfterMinutes(minutes);
    }

    /**
     * A local time of day as {hour, minute} in UTC.
     */
    public static int[] toUtcTime(int hour, int minute) {
        int offsetMinutes = TimeZone.getDefault().getOffset(Calendar.getInstance().getTimeInMillis()) / 60000;
        int total = ((hour * MINUTES_PER_HOUR + minute - offsetMinutes) % MINUTES_PER_DAY + MINUTES_PER_DAY)
            % MINUTES_PER_DAY;
        return new int[] {total / MINUTES_PER_HOUR, total % MINUTES_PER_HOUR};
    }
}

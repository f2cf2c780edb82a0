/*
 * Turns scene repeat settings and time settings into display text. getInstance lazily builds one
 * shared instance with double-checked locking, and the constructor reads localized strings from
 * the app context. getRepeatText reads the repeat.defaultValue~ object of jsonPick and, by its
 * type, formats a weekly day list, a monthly day, a yearly month-day or a full date. It uses the
 * locale from HiScenario and falls back to the JVM default. The other helpers parse and format
 * times written as hours and minutes joined by "H", such as "7H5", and fetch short weekday names
 * from the locale's date symbols.
 */
package com.huawei.hiscenario;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.format.DateUtils;


import com.google.gson.JsonObject;
import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.core.R;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RepeatTextFormatter {
    public static final Logger LOG = LoggerFactory.getLogger(RepeatTextFormatter.class);

    /**
     * The field is volatile so that the double-checked read in getInstance sees a fully built
     * instance.
     */
    public static volatile RepeatTextFormatter instance;
    public List<String> repeatLabels;

    public RepeatTextFormatter() {
        Context context = AppContext.getContext();
        Map<String, String> repeatMap = new HashMap<>();
        repeatMap.put("0123456", context.getString(R.string.hw_every_day));
        // Builds a key for every run of two or more consecutive day indices; for example, i=1
        // yields "12", "123" … "123456". Each key maps to the first day's short name, then the
        // "to" string, then the last day's short name. "0123456" is put in first, so containsKey
        // keeps the every-day label for it.
        for (int i = 0; i <= 6; i++) {
            StringBuilder sb = new StringBuilder();
            String[] days = getShortWeekdayNames();
            for (int j = i; j <= 6; j++) {
                sb.append(j);
                if (sb.length() > 1) {
                    String week = days[sb.charAt(0) - '0'] + context.getString(R.string.chinese_to)
                        + days[sb.charAt(sb.length() - 1) - '0'];
                    if (!repeatMap.containsKey(sb.toString())) {
                        repeatMap.put(sb.toString(), week);
                    }
                }
            }
        }
        // The labels are kept in this order: every day, yearly, monthly, weekly, skip holiday.
        // toLowerCaseFirstIfListed matches against them.
        repeatLabels = new ArrayList<>();
        repeatLabels.add(context.getString(R.string.hw_every_day));
        repeatLabels.add(context.getString(R.string.yearly));
        repeatLabels.add(context.getString(R.string.monthly));
        repeatLabels.add(context.getString(R.string.weekly));
        repeatLabels.add(context.getString(R.string.skip_holiday));
    }

    /**
     * A stored system 12/24 setting takes precedence. Only when it is absent does the check fall
     * back to DateFormat; any stored value other than "24", such as "12", means 12-hour.
     */
    public static boolean is24HourFormat(Context context) {
        String value = Settings.System.getString(context.getContentResolver(), Settings.System.TIME_12_24);
        return (value == null) ? DateFormat.is24HourFormat(context) : "24".equals(value);
    }

    /**
     * Returns "" when repeat or defaultValue~ is missing, or when the type is not one of the four
     * pickers.
     */
    public String getRepeatText(Context context, JsonObject jsonPick) {
        String repeatText = "";
        if (jsonPick.has("repeat")) {
            JsonObject repeat = jsonPick.getAsJsonObject("repeat");
            if (repeat.has("defaultValue~")) {
                JsonObject defaultPick = repeat.getAsJsonObject("defaultValue~");
                // With no type, the text is the skip-holiday string if skipHoliday is present and
                // the every-day string otherwise.
                if (!defaultPick.has("type")) {
                    return context.getString(defaultPick.has("skipHoliday") ? R.string.skip_holiday : R.string.hw_every_day);
                }
                switch (defaultPick.get("type").getAsString()) {
                    case "weeklyPicker":
                        // days is a comma-separated index list. For example, "1,2,3,4,5" becomes
                        // the weekly label, the split string, then a first-to-last range of short
                        // day names.
                        String weekCheckedIndexList = defaultPick.get("days").getAsString();
                        String splitStr = context.getString(R.string.weekly) + context.getString(R.string.split);
                        repeatText = splitStr
                            + weekDaysToStringShort(weekCheckedIndexList, context);
                        break;
                    case "monthlyPicker":
                        int checkedMonthDay = defaultPick.get("day").getAsInt();
                        repeatText = WeekdayFormatter.getMonthlyRepeatText(context, checkedMonthDay);
                        break;
                    case "yearlyPicker":
                        int checkedMonth = defaultPick.get("month").getAsInt();
                        int checkedDay = defaultPick.get("day").getAsInt();
                        // Year -1 tells formatMonthDay to keep the year out of the calendar it
                        // formats.
                        repeatText = context.getString(R.string.yearly) + context.getString(R.string.split)
                            + formatMonthDay(-1, checkedMonth, checkedDay, DateUtils.FORMAT_SHOW_DATE);
                        break;
                    case "datePicker":
                        int year = defaultPick.get("year").getAsInt();
                        int month = defaultPick.get("month").getAsInt();
                        int day = defaultPick.get("day").getAsInt();
                        // This is the only picker whose text includes the year.
                        repeatText = formatDate(year, month, day,
                            DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);
                        break;
                    default:
                        break;
                }
            }
        }
        return repeatText;
    }

    public static RepeatTextFormatter getInstance() {
        if (instance == null) {
            synchronized (RepeatTextFormatter.class) {
                if (instance == null) {
                    instance = new RepeatTextFormatter();
                }
            }
        }
        return instance;
    }

    /**
     * Only en and zh get their own pattern. Any other language gets the DateUtils text, which is
     * computed first for that reason.
     */
    public String formatMonthDay(int year, int month, int day, int flag) {
        String dateFormat = formatDateTime(year, month, day, flag);
        Locale locale = HiScenario.INSTANCE.getLocale();
        locale = locale == null ? Locale.getDefault() : locale;
        Calendar c = Calendar.getInstance(locale);
        // Calendar months are 0-based, so 3 (March) becomes 2. Year -1 uses a leap year so
        // February 29 stays valid; the pattern shows no year.
        c.set(year == -1 ? 2000 : year, month - 1, day);
        String language = locale.getLanguage().toLowerCase(Locale.ENGLISH);
        SimpleDateFormat dateFormatter;
        switch (language) {
            case "en":
                dateFormatter = new SimpleDateFormat("MMM d", locale);
                break;
            case "zh":
                dateFormatter = new SimpleDateFormat("MMMd日", locale);
                break;
            default:
                return dateFormat;
        }
        dateFormat = dateFormatter.format(c.getTime());
        return dateFormat;
    }

    /**
     * en uses the MEDIUM English style and zh the LONG Chinese style. Other languages get the
     * DateUtils text, and month is 1-based as in formatMonthDay.
     */
    public String formatDate(int year, int month, int day, int flag) {
        String dateFormat = formatDateTime(year, month, day, flag);
        Locale locale = HiScenario.INSTANCE.getLocale();
        locale = locale == null ? Locale.getDefault() : locale;
        Calendar c = Calendar.getInstance(locale);
        c.set(year, month - 1, day);
        String language = locale.getLanguage().toLowerCase(Locale.ENGLISH);
        java.text.DateFormat dateFormatter;
        switch (language) {
            case "en":
                dateFormatter = java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM, Locale.ENGLISH);
                break;
            case "zh":
                dateFormatter = java.text.DateFormat.getDateInstance(java.text.DateFormat.LONG, Locale.CHINESE);
                break;
            default:
                return dateFormat;
        }
        dateFormat = dateFormatter.format(c.getTime());
        return dateFormat;
    }

    /**
     * Marks each listed day in borders. Index 7 folds into 0, and entries that are out of range or
     * not numbers are skipped. The checked indices are then collected in ascending order. Seven
     * days give the every-day text; three or more consecutive days give a first-to-last range;
     * anything else gives a comma-joined list. For example, "1,2,3" gives a range from index 1 to
     * index 3, while "6,7" gives indices 0 and 6, which are not adjacent, so they are listed with
     * index 0 first. An empty selection leaves weekString as "" and returns it.
     */
    private String weekDaysToStringShort(String days, Context context) {
        String weekString = "";
        String[] currentWeekDays = days.split(",");
        int max = 6;
        boolean[] borders = new boolean[max + 1];
        for (String currentWeekDay : currentWeekDays) {
            // "7" stands for Sunday, like "0"
            if ("7".equals(currentWeekDay)) {
                borders[0] = true;
            } else {
                try {
                    int weekDay = Integer.parseInt(currentWeekDay);
                    if (0 <= weekDay && weekDay < max + 1) {
                        borders[weekDay] = true;
                    }
                } catch (NumberFormatException | IndexOutOfBoundsException e) {
                    LOG.error("Number cannot be converted.");
                }
            }
        }
        int len = 0;
        boolean isContinuous = true;
        int start = 0, prev = -1;
        int[] checkedDays = new int[max + 1];

        for (int i = 0; i < borders.length; i++) {
            if (borders[i]) {
                // The prev >= 0 test skips the first checked day, which has no predecessor to
                // compare with.
                if (prev >= 0 && prev != i - 1) {
                    isContinuous = false;
                }
                checkedDays[len++] = i;
                prev = i;
            }
        }
        if (len != 0) {
            if (len == max + 1) {
                weekString = context.getString(R.string.hw_every_day);
            } else if (len < 3 || !isContinuous) {
                // Null here means the result is built as a comma-joined list below.
                weekString = null;
            } else {
                String[] weeklyDays = getShortWeekdayNames();
                weekString = weeklyDays[checkedDays[start]] + context.getString(R.string.chinese_to) +
                    weeklyDays[checkedDays[len - 1]];
            }
        }
        if (weekString == null) {
            StringBuilder strBuilder = new StringBuilder();
            String[] weeklyDays = getShortWeekdayNames();
            for (int i = 0; i < len; i++) {
                strBuilder.append(weeklyDays[checkedDays[i]]);
                strBuilder.append(context.getString(R.string.hiscenario_comma));
            }
            // This removes exactly one character, the trailing separator, which matches a
            // one-character comma string.
            strBuilder.deleteCharAt(strBuilder.length() - 1);
            weekString = strBuilder.toString();
        }
        return weekString;
    }

    /**
     * If input contains any repeat label and is longer than one character, its first character is
     * lowercased; otherwise input comes back unchanged. A one-element array holds the result
     * because the lambda cannot assign a local variable.
     */
    public String toLowerCaseFirstIfListed(String input) {
        String[] result = new String[1];
        new Pipeline<>(repeatLabels).filter(input::contains).findFirst().ifPresent(label -> {
            if (input.length() > 1) {
                result[0] = Character.toLowerCase(input.charAt(0)) + cafebabe.StringUtils2.substringFrom(input, 1);
            }
        });
        return result[0] != null ? result[0] : input;
    }

    /**
     * Splits on "H" after uppercasing, so "7h30" and "7H30" both give {7, 30}. Input that does not
     * split into exactly two parts, such as "7H", whose trailing empty part split drops, gives {0,
     * 0}. A part that is not a number gives {-1, 0}; for example, "7Hxx" first stores 7, then the
     * failed parse of "xx" overwrites it with -1.
     */
    public int[] parseHourMinute(String timeStr) {
        int[] retTimes = new int[2];
        try {
            if (timeStr != null && !timeStr.isEmpty()) {
                String[] times = timeStr.toUpperCase(Locale.getDefault()).split("H");
                if (times.length == 2) {
                    retTimes[0] = Integer.parseInt(times[0]);
                    retTimes[1] = Integer.parseInt(times[1]);
                }
            }
        } catch (NumberFormatException nfe) {
            retTimes[0] = -1;
        }
        return retTimes;
    }

    /**
     * Renders "hHm" as h:mm, returning "" for null, empty, or input without a minutes part. In
     * 12-hour view it adds a period word chosen from the 24-hour value and converts the hour:
     * above 12 it subtracts 12, and 0 becomes 12. For example, "13H5" gives the afternoon text
     * plus " 1:05", and "0H0" gives the midnight text plus " 12:00".
     */
    public String formatTimeWithPeriod(String timeStr, Boolean is24HourView, Context context) {
        if (timeStr == null || timeStr.isEmpty()) {
            return "";
        }
        String[] resultDay = timeStr.split("H");
        if (resultDay.length <= 1) {
            return "";
        }
        int hour;
        if (!is24HourView) {
            // Pads minutes to two digits so that "7H5" shows as 7:05.
            if (resultDay[1].length() == 1) {
                resultDay[1] = new StringBuilder().append("0").append(resultDay[1]).toString();
            }
            hour = Integer.parseInt(resultDay[0]);
            int timeRes;
            if (hour == 0) {
                timeRes = R.string.midnight;
            } else if (1 <= hour && hour < 5) {
                timeRes = R.string.before_dawn;
            } else if (5 <= hour && hour < 7) {
                timeRes = R.string.early_morning;
            } else if (7 <= hour && hour < 9) {
                timeRes = R.string.morning;
            } else if (9 <= hour && hour < 11) {
                timeRes = R.string.forenoon;
            } else if (11 <= hour && hour < 13) {
                timeRes = R.string.noon;
            } else if (13 <= hour && hour < 17) {
                timeRes = R.string.afternoon;
            } else if (17 <= hour && hour < 19) {
                timeRes = R.string.evening;
            } else if (19 <= hour && hour < 23) {
                timeRes = R.string.night;
            } else {
                timeRes = R.string.midnight;
            }
            String timePeriod = context.getString(timeRes);
            if (hour > 12) {
                resultDay[0] = "" + (hour - 12);
            } else {
                // Hours 1 through 12 are shown unchanged; 12 gets the noon text.
                if (hour == 0) {
                    resultDay[0] = "12";
                } else {
                    FindBugs.nop();
                }
            }
            return timePeriod + " " + resultDay[0] + ":" + resultDay[1];
        }
        if (resultDay[1].length() == 1) {
            resultDay[1] = new StringBuilder().append("0").append(resultDay[1]).toString();
        }
        // The 24-hour path pads minutes but leaves the hour as given, so "9H30" gives "9:30".
        return resultDay[0] + ":" + resultDay[1];
    }

    public DateFormatSymbols getDateFormatSymbols() {
        Locale locale = HiScenario.INSTANCE.getLocale();
        // Uses the HiScenario locale when one is set and otherwise the default locale's symbols.
        return (locale == null) ? DateFormatSymbols.getInstance() : DateFormatSymbols.getInstance(locale);
    }

    public String[] getShortWeekdayNames() {
        // getShortWeekdays leaves slot 0 empty. Removing the empty entries shifts the list so that
        // index 0 holds Sunday's name and index 6 Saturday's. The copy array is one slot longer
        // than the list, and toArray sets the slot after the last name to null.
        String[] weekDaysString = getDateFormatSymbols().getShortWeekdays();
        String[] newWeekDaysString = new String[weekDaysString.length];
        ArrayList<String> lists = new ArrayList<>(Arrays.asList(weekDaysString));
        ScenarioUtils.removeMatching(lists, TextUtils::isEmpty);
        lists.toArray(newWeekDaysString);
        return newWeekDaysString;
    }

    /**
     * This is the inverse of parseHourMinute, with no padding: (7, 5) gives "7H5".
     */
    public String formatHourMinute(int hours, int minutes) {
        return hours + "H" + minutes;
    }

    /**
     * Starts from the current time, so year -1 keeps the current year and the time-of-day fields
     * stay at now. month is 1-based.
     */
    public String formatDateTime(int year, int month, int day, int flag) {
        Calendar c = Calendar.getInstance();
        if (year != -1) {
            c.set(Calendar.YEAR, year);
        }
        c.set(Calendar.MONTH, month - 1);
        c.set(Calendar.DATE, day);
        return android.text.format.DateUtils.formatDateTime(AppContext.getContext(), c.getTimeInMillis(), flag);
    }
}

/*
 * Converts GMT timestamp strings to the device's local time and turns them into display text for
 * history lists. parseGmtDate, formatTimeOfDay and groupHistoryByDay parse their text in GMT, then
 * format and reparse it in the local zone. They then read local fields, or a local yyyyMMdd day
 * key, from the resulting instant. groupHistoryByDay returns the day groups newest first, and
 * formatHistoryDay turns such a day key into today, yesterday or year/month/day, followed by a
 * weekday name. Parse failures are logged and yield null or an empty string instead of an
 * exception.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.entity.entity.model.cloud.DeviceHistoryListEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * 时间格式转换
 */
public class DateTimeUtil {
    private static final String TAG = "sm4";
    /**
     * The quoted T and Z are literals, so the zone of a timestamp comes only from the time zone
     * set on the formatter.
     */
    private static final String GMT_TIME_FORMAT = "yyyyMMdd'T'HHmmss'Z'";
    /**
     * Day key pattern, produced by groupHistoryByDay and read back by formatHistoryDay.
     */
    private static final String DATE_PATTERN_YY_MM_DD = "yyyyMMdd";

    /**
     * 将GMT时间字符串解析为本地时区的时间
     *
     * @param date 待转换时间
     * @param pattern 时间格式
     * @return Date date
     */
    public static Date parseGmtDate(String date, String pattern) {
        // An empty date or a null pattern returns null, and so does an unparsable date or an
        // invalid pattern, which makes the SimpleDateFormat constructor throw
        // IllegalArgumentException.
        if (TextUtils.isEmpty(date) || pattern == null) {
            Logger2.warn(true,
                TAG,
                "input params is null! return!");
            return null;
        }

        Calendar cal = Calendar.getInstance();
        Date returnDate = null;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(pattern);
            // The text is read as GMT here; without this it would be read in the default zone.
            formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
            Date gmtDate = formatter.parse(date);
            // Formatting in the local zone and parsing back in that same zone keeps the instant,
            // dropping any fields the pattern lacks, such as milliseconds.
            formatter.setTimeZone(cal.getTimeZone());
            returnDate = formatter.parse(formatter.format(gmtDate));
        } catch (IllegalArgumentException ex) {
            Logger2.error(true,
                TAG,
                " IllegalArgumentException ");
        } catch (ParseException ex2) {
            Logger2.error(true,
                TAG,
                " ParseException ");
        }
        return returnDate;
    }

    /**
     * 格式化为今天、昨天或年/月/日，并拼接星期
     *
     * @param strDate String 日期
     * @return String 日期描述
     */
    public static String formatHistoryDay(String strDate) {
        if (TextUtils.isEmpty(strDate)) {
            Logger2.warn(true,
                TAG,
                "input params is null! return!");
            return "";
        }

        // Today and yesterday come from the current clock in the default zone; Calendar.add makes
        // yesterday cross month and year boundaries.
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);

        String result = "";
        try {
            // strDate must be a yyyyMMdd key; the empty key used by groupHistoryByDay for missing
            // timestamps is already rejected by the empty check above.
            Date date = DateFormatter.parseDate(DATE_PATTERN_YY_MM_DD, strDate);
            if (date == null) {
                Logger2.warn(true,
                    TAG,
                    "date is null! return!");
                return "";
            }
            calendar.setTime(date);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DATE);

            // 周是从1开始的
            int week = calendar.get(Calendar.DAY_OF_WEEK);
            // Days that are neither today nor yesterday are written as year/month/day without zero
            // padding, with Calendar's 0-based month shifted by one; month 0 and day 5 end in
            // /1/5.
            StringBuilder sb = new StringBuilder();
            // 判断今天或昨天
            if (currentYear == year && currentMonth == month && currentDay == day) {
                sb.append(AppContext2.getString(R.string.scene_log_today));
            } else if (yesterday.get(Calendar.YEAR) == year && yesterday.get(Calendar.MONTH) == month
                && yesterday.get(Calendar.DAY_OF_MONTH) == day) {
                sb.append(AppContext2.getString(R.string.scene_log_yesterday));
            } else {
                // 时间格式化: 年/月/日
                sb = sb.append(year)
                    .append("/")
                    .append(month + 1)
                    .append("/")
                    .append(day);
            }
            // 拼接星期:
            String[] weekDay = AppContextHelper.getStringArrayById(R.array.dst_7days_array);
            String dayOfWeekStr;
            // DAY_OF_WEEK runs from 1 (Sunday) to 7, so week - 1 indexes the array Sunday first:
            // Wednesday is 4 and picks index 3. An array with fewer than seven entries gives an
            // empty weekday instead of an exception.
            if ((week - 1 >= 0) && (week - 1 < weekDay.length)) {
                dayOfWeekStr = weekDay[week - 1];
            } else {
                dayOfWeekStr = "";
            }
            result = sb
                .append(" ")
                .append(dayOfWeekStr)
                .toString();
        } catch (IllegalArgumentException e) {
            Logger2.error(true,
                TAG,
                " IllegalArgumentException");
        }
        return result;
    }

    /**
     * 对历史数据按日期进行分组
     *
     * @param list List<DeviceHistoryListEntity> list
     * @return 按日期降序排列的分组
     */
    public static List<HistoryDayGroup> groupHistoryByDay(
        List<DeviceHistoryListEntity> list) {
        // Entries with no timestamp or an unparsable one share the empty key, which sorts last in
        // the descending order below; null entries are skipped.
        HashMap<String, List<DeviceHistoryListEntity>> groupMap = new HashMap<>(16);
        if (list != null) {
            for (DeviceHistoryListEntity entity : list) {
                if (entity == null) {
                    continue;
                }
                // 获取时间戳
                String timeStamp = entity.getTimestamp();
                String key = null;
                if (TextUtils.isEmpty(timeStamp)) {
                    key = "";
                } else {
                    Calendar cal = Calendar.getInstance();
                    try {
                        SimpleDateFormat formatter = new SimpleDateFormat(GMT_TIME_FORMAT);
                        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
                        // The day key is taken in the local zone, so an entry near midnight GMT
                        // can land on the previous or the next local day.
                        Date gmtDate = formatter.parse(timeStamp);
                        formatter.setTimeZone(cal.getTimeZone());
                        Date date = formatter.parse(formatter.format(gmtDate));
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_PATTERN_YY_MM_DD);
                        key = simpleDateFormat.format(date);
                    } catch (IllegalArgumentException ex) {
                        Logger2.error(true,
                            TAG,
                            " IllegalArgumentException");
                        key = "";
                    } catch (ParseException ex2) {
                        Logger2.error(true,
                            TAG,
                            " ParseException");
                        key = "";
                    }
                }
                List<DeviceHistoryListEntity> dayHistoryList;
                // A key's list is created on first use and reused afterwards; each group keeps its
                // entries in input order.
                if (groupMap.get(key) != null) {
                    dayHistoryList = groupMap.get(key);
                } else {
                    dayHistoryList = new ArrayList<>(10);
                }
                dayHistoryList.add(entity);
                groupMap.put(key, dayHistoryList);
            }
        }

        // The keys are fixed-width digit strings, so descending string order is the same as
        // newest-first date order.
        ArrayList<Map.Entry<String, List<DeviceHistoryListEntity>>> listStyle
            = new ArrayList<>(groupMap.entrySet());
        // 调用Collections.sort方法，传入实现Comparator接口的比较方法，对成员进行日期的降序排序
        Collections.sort(listStyle,
            new Comparator<Object>() {
                @Override
                public int compare(Object entryA, Object entryB) {
                    // Compares entryB with entryA to give newest-first order.
                    return ((Map.Entry<String, String>) entryB).getKey().toString().compareTo(
                        ((Map.Entry<String, String>) entryA).getKey().toString());
                }
            });
        List<HistoryDayGroup> arrayList = new ArrayList<>(10);
        for (Map.Entry<String, List<DeviceHistoryListEntity>> entry : listStyle) {
            HistoryDayGroup historyDayGroup = new HistoryDayGroup();
            String key = entry.getKey();
            List<DeviceHistoryListEntity> value = entry.getValue();
            historyDayGroup.timestamp = key;
            historyDayGroup.historyList = value;
            arrayList.add(historyDayGroup);
        }
        return arrayList;
    }

    /**
     * 格式化时间
     *
     * @param strTime 时间戳
     * @return String 格式化后时间
     */
    public static String formatTimeOfDay(String strTime) {
        // An empty input returns an empty string; a parse failure also leaves the empty result.
        if (TextUtils.isEmpty(strTime)) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        String result = "";
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(GMT_TIME_FORMAT);
            formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
            Date gmtDate = formatter.parse(strTime);
            formatter.setTimeZone(calendar.getTimeZone());
            Date date = formatter.parse(formatter.format(gmtDate));
            calendar.setTime(date);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DATE);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            StringBuilder sb = new StringBuilder();
            // Hours (24-hour clock) and minutes are padded to two digits, so hour 9 and minute 5
            // give 09:05.
            if (hour < 10) {
                // 小于10需要补0
                sb.append("0");
            }
            sb.append(hour)
                .append(":");

            if (minute < 10) {
                // 小于10需要补0
                sb.append("0");
            }
            result = sb
                .append(minute)
                .toString();
        } catch (IllegalArgumentException ex) {
            Logger2.error(true,
                TAG,
                " IllegalArgumentException ");
        } catch (ParseException ex2) {
            Logger2.error(true,
                TAG,
                " ParseException ");
        }
        return result;
    }
}

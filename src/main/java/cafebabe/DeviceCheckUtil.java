package cafebabe;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.smarthome.common.db.dbtable.devicetable.FeedDataTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.FeedDataTableManager;
import com.huawei.smarthome.common.entity.entity.model.feed.FeedInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Lookups of the home page feeds: the device of a feed, the stored row of a feed (by feed id and
 * keys, as GlobalFeedManager stores it) and the age of a UTC start time ("yyyyMMdd'T'HHmmss'Z'").
 */
public final class DeviceCheckUtil {
    private static final String UTC_PATTERN = "yyyyMMdd'T'HHmmss'Z'";

    private static final FeedDataTableManager FEED_TABLES = new FeedDataTableManager();

    private DeviceCheckUtil() {
    }

    /**
     * The device of the list with that id, or null.
     */
    public static <T extends HiLinkDeviceEntity> T findDevice(List<T> devices, String deviceId) {
        if (devices == null || TextUtils.isEmpty(deviceId)) {
            return null;
        }
        for (T device : devices) {
            if (device != null && TextUtils.equals(device.getDeviceId(), deviceId)) {
                return device;
            }
        }
        return null;
    }

    /**
     * The stored row of the feed, or null when none is stored.
     */
    public static FeedDataTable findFeedTable(FeedInfo feedInfo) {
        if (feedInfo == null) {
            return null;
        }
        FeedDataTable query = new FeedDataTable();
        query.setId(feedInfo.getFeedId());
        query.setKey(JSON.toJSONString(feedInfo.getFeedKeys()));
        return FEED_TABLES.get(query);
    }

    /**
     * True when the feed's row is already stored; otherwise the row is stored now and false is returned.
     */
    public static boolean isTableSaved(FeedDataTable feedDataTable) {
        if (FEED_TABLES.get(feedDataTable) != null) {
            return true;
        }
        FEED_TABLES.insert(feedDataTable);
        return false;
    }

    public static FeedDataTable queryFeedData(FeedInfo feedInfo) {
        return findFeedTable(feedInfo);
    }

    public static boolean isTimeFormatValid(String time) {
        return parseUtc(time) != null;
    }

    /**
     * The given UTC time minus now, in milliseconds (negative for a past time); 0 when the text is
     * not a UTC time.
     */
    public static long getTimeDifference(String time) {
        Date date = parseUtc(time);
        return date == null ? 0 : date.getTime() - System.currentTimeMillis();
    }

    /**
     * The time the given amount of a calendar field (e.g. 13, seconds) from now, as a UTC time in
     * the feeds' form; getTimeDifference reads it back.
     */
    public static String formatIgnoreTime(int amount, int calendarField) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.add(calendarField, amount);
        SimpleDateFormat format = new SimpleDateFormat(UTC_PATTERN, Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(calendar.getTime());
    }

    private static Date parseUtc(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(UTC_PATTERN, Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        format.setLenient(false);
        try {
            return format.parse(time);
        } catch (ParseException e) {
            return null;
        }
    }
}

package cafebabe;

import android.content.Context;
import android.text.format.DateUtils;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.domain.DomainConfig;
import com.huawei.smarthome.common.db.dbtable.othertable.RoomInfoTable;
import com.huawei.smarthome.homecommon.R;

import java.util.Calendar;

/**
 * Helpers of the family care pages: cloud UTC times shown as local "HH:mm", the query window of
 * a day (today plus an offset, in the cloud's UTC format), room names of the current home and dp
 * sizes.
 */
public class FamilyCareUtils {
    /**
     * Privacy type of the family-care feature; its statement is the app's privacy page in the
     * family-care branch (101) and version, as the information page opens "family_care_privacy".
     */
    private static final int FAMILY_CARE_PRIVACY = 0;

    private static final String FAMILY_CARE_PRIVACY_BRANCH = "101";

    private static final String FAMILY_CARE_PRIVACY_VERSION = "20210528";

    public static String getPrivacyUrl(int type) {
        if (type != FAMILY_CARE_PRIVACY) {
            return "";
        }
        String url = StringUtils2.appendLocalValue(DomainConfig.getInstance(), R.string.domain_ailife_huawei_consumer_safe,
            new StringBuilder(), "/minisite/cloudservice/ai-life-china/terms.htm");
        return url + "?branchId=" + FAMILY_CARE_PRIVACY_BRANCH + "&version=" + getPrivacyVersion(type);
    }

    public static String getPrivacyVersion(int type) {
        return type == FAMILY_CARE_PRIVACY ? FAMILY_CARE_PRIVACY_VERSION : "";
    }

    public static String formatTime(String utcTime) {
        return DateFormatter.formatTime(utcTime, "HH:mm");
    }

    /**
     * The start (local midnight) of the day dayOffset days from today, as a cloud UTC time.
     */
    public static String getStartDate(int dayOffset) {
        Calendar calendar = getDay(dayOffset);
        return DateFormatter.format(calendar.getTime());
    }

    /**
     * The end (local 23:59:59) of the day dayOffset days from today, as a cloud UTC time.
     */
    public static String getEndDate(int dayOffset) {
        Calendar calendar = getDay(dayOffset);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.SECOND, -1);
        return DateFormatter.format(calendar.getTime());
    }

    /**
     * The name of a room of the current home, or "" when it is not known.
     */
    public static String getRoomName(String roomId) {
        RoomInfoTable room = RoomUtil.getRoomTableById(DataBaseApi.getCurrentHomeId(), roomId);
        if (room == null || room.getRoomName() == null) {
            return "";
        }
        return room.getRoomName();
    }

    /**
     * The start of the query window of a day, dayOffset days from today; see getStartDate.
     */
    public static String getBeginTime(int dayOffset) {
        return getStartDate(dayOffset);
    }

    /**
     * The end of the query window of a day, dayOffset days from today; see getEndDate.
     */
    public static String getEndTime(int dayOffset) {
        return getEndDate(dayOffset);
    }

    /**
     * The date of the day dayOffset days from today as the page shows it: month and day in the
     * user's locale.
     */
    public static String getDateText(int dayOffset, Context context) {
        return DateUtils.formatDateTime(context, getDay(dayOffset).getTimeInMillis(),
            DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR);
    }

    private static Calendar getDay(int dayOffset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, dayOffset);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}

package cafebabe;

import com.huawei.smarthome.common.db.DataBaseApi;

/**
 * Messages of request error codes, and the remind interval of the third-party notice on the home
 * page (kept in internal storage: a time in ms, -1 while shown, -2 for never remind again).
 */
public class ErrorMessages {
    private static final String KEY_THIRD_PARTY_REMIND_TIME = "third_party_remind_time";

    public static void setRemindTime(long remindTime) {
        DataBaseApi.setInternalStorage(KEY_THIRD_PARTY_REMIND_TIME, Long.toString(remindTime));
    }

    public static void updateTime(long remindTime) {
        setRemindTime(remindTime);
    }
}

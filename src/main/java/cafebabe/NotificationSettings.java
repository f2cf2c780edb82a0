package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.db.DataBaseApi;

/**
 * The notification switch of each device that its plugin sets through "setNotification": on
 * ("1") or off ("0"), kept in the app's internal storage under the device id.
 */
public final class NotificationSettings {
    private static final String TAG = "NotificationSettings";

    private static final String KEY_PREFIX = "device_notification_";

    private static final NotificationSettings INSTANCE = new NotificationSettings();

    private NotificationSettings() {
    }

    public static NotificationSettings getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps the device's switch.
     *
     * @param deviceId the device
     * @param enable "1" for on, "0" for off
     * @return whether it was kept
     */
    public boolean setEnabled(String deviceId, String enable) {
        if (TextUtils.isEmpty(deviceId) || (!TextUtils.equals(enable, "1") && !TextUtils.equals(enable, "0"))) {
            AppLogger.warn(true, TAG, "setEnabled invalid parameters");
            return false;
        }
        DataBaseApi.setInternalStorage(KEY_PREFIX + deviceId, enable);
        AppLogger.info(true, TAG, "notification switch set ", enable);
        return true;
    }
}

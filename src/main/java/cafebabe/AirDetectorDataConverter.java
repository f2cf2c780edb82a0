package cafebabe;

import android.content.res.Resources;
import android.text.TextUtils;

import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.servicetype.ScreenSleepSettingEntity;
import com.huawei.smarthome.common.lib.base.LanguageUtil;

/**
 * Helpers of the air detector (dock "108M" with its cube): the cube device linked to a dock, the
 * screen-sleep times ("HHMM" on the device, "HH:MM" on screen) and the resources of its views.
 */
public class AirDetectorDataConverter {
    public static final String TAG = "AirDetectorDataConverter";

    /**
     * The cube device that the dock's "cube" service names by its serial; null without one.
     */
    public static AiLifeDeviceEntity getCubeEntity(AiLifeDeviceEntity dockEntity) {
        if (dockEntity == null) {
            return null;
        }
        String cubeSn = ServiceUtils.getCubeEntity(dockEntity.getServices()).getCubeDeviceSn();
        if (TextUtils.isEmpty(cubeSn)) {
            return null;
        }
        return DeviceCacheManager.INSTANCE.deviceStore.getDevice(cubeSn);
    }

    /**
     * The device of a database row as an entity, to read its services.
     */
    public static AiLifeDeviceEntity getCubeEntity(DeviceInfoTable deviceInfoTable) {
        return deviceInfoTable == null ? null : DeviceEntityConverter.toEntity(deviceInfoTable);
    }

    public static AiLifeDeviceEntity getCubeDevice(AiLifeDeviceEntity dockEntity) {
        return getCubeEntity(dockEntity);
    }

    public static AiLifeDeviceEntity convert(AiLifeDeviceEntity dockEntity) {
        return getCubeEntity(dockEntity);
    }

    public static AiLifeDeviceEntity convertEntity(AiLifeDeviceEntity dockEntity) {
        return getCubeEntity(dockEntity);
    }

    /**
     * Deletes the cube linked to the dock; nothing happens when the dock has none.
     */
    public static void deleteCube(AiLifeDeviceEntity dockEntity, BaseResultCallback callback) {
        AiLifeDeviceEntity cube = getCubeEntity(dockEntity);
        if (cube == null) {
            AppLogger.info(true, TAG, "deleteCube no cube");
            return;
        }
        DeviceController.getInstance().deleteDevice(cube.getDeviceId(), callback);
    }

    /**
     * A device time "HHMM", such as "2230".
     */
    public static boolean isValidTime(String time) {
        return time != null && time.length() == 4 && isValidHourMinute(time.substring(0, 2), time.substring(2));
    }

    /**
     * A screen time "HH:MM", such as "22:30".
     */
    public static boolean isValidTimeWithColon(String time) {
        return time != null && time.length() == 5 && time.charAt(2) == ':'
            && isValidHourMinute(time.substring(0, 2), time.substring(3));
    }

    private static boolean isValidHourMinute(String hour, String minute) {
        if (!TextUtils.isDigitsOnly(hour) || !TextUtils.isDigitsOnly(minute)) {
            return false;
        }
        return Integer.parseInt(hour) < 24 && Integer.parseInt(minute) < 60;
    }

    /**
     * The hour of a screen time "HH:MM"; 0 when the time is not valid.
     */
    public static int getValidHourByTimeWithColon(String time) {
        return isValidTimeWithColon(time) ? Integer.parseInt(time.substring(0, 2)) : 0;
    }

    /**
     * "2230" as "22:30"; a time that is not valid comes back as it is.
     */
    public static String formatTime(String time) {
        if (!isValidTime(time)) {
            return time;
        }
        return time.substring(0, 2) + ":" + time.substring(2);
    }

    public static String formatHourMinute(int hours, int minutes) {
        return String.format(java.util.Locale.ENGLISH, "%02d:%02d", hours, minutes);
    }

    /**
     * "22:30" as "2230"; null gives "".
     */
    public static String stripTimeColon(String time) {
        return time == null ? "" : time.replace(":", "");
    }

    /**
     * Enable is 0 or 1 and both times are device times "HHMM".
     */
    public static boolean isValidScreenSleepSetting(ScreenSleepSettingEntity setting) {
        return setting != null && (setting.getEnable() == 0 || setting.getEnable() == 1)
            && isValidTime(setting.getStartTime()) && isValidTime(setting.getEndTime());
    }

    /**
     * The setting when it is valid, else null.
     */
    public static ScreenSleepSettingEntity getValidScreenSleepSetting(ScreenSleepSettingEntity setting) {
        return isValidScreenSleepSetting(setting) ? setting : null;
    }

    /**
     * Folder of the help pages in the assets for the language in use: "zh" or "en".
     */
    public static String getLanguage() {
        return LanguageUtil.isChineseLanguage() ? "zh" : "en";
    }

    /**
     * Whether the system text size is the default one (font scale 1).
     */
    public static boolean isDefaultTextSize() {
        return Float.compare(LanguageUtil.getSystemFontScale(), 1.0f) == 0;
    }

    /**
     * The views' resources in the app language.
     */
    public static Resources adaptResources(Resources resources) {
        return LanguageUtil.adaptResources(resources);
    }

    public static Resources wrapResources(Resources resources) {
        return adaptResources(resources);
    }

    public static Resources getAdaptedResources(Resources resources) {
        return adaptResources(resources);
    }
}

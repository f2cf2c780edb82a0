/*
 * Static helpers that answer speaker questions from the shared device table and the local config
 * store. Device lookups convert every row from DeviceInfoManager to HiLinkDeviceEntity and keep
 * only owner-role Huawei speakers; the first of those serves as the current speaker. The current
 * device id goes through DbConfig under the key "DevID": it is encrypted on write and read back
 * from DbConfig's cache or table. The access token and user id are read through DataBaseApi. Every
 * String getter returns "" instead of null when nothing is found.
 */
package com.huawei.smarthome.content.speaker.db;

import android.text.TextUtils;

import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.content.speaker.db.service.DbConfig;
import com.huawei.smarthome.content.speaker.devices.DeviceInfoEntity;
import com.huawei.smarthome.content.speaker.devices.DeviceListSingleton;
import com.huawei.smarthome.content.speaker.utils.BeanConvertorUtils;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 数据库类
 *
 */
public class SpeakerDatabaseApi {
    /**
     * Sound X 音箱
     */
    public static final String SOUND_X = "0070";

    /**
     * AI 新音箱
     */
    public static final String AI_SPEAKER = "001T";

    /**
     * AI 新音箱 CM
     */
    public static final String AI_SPEAKER_CM = "003T";

    /**
     * AI 新音箱 CT
     */
    public static final String AI_SPEAKER_CT = "0071";

    /**
     * 悠悠音箱
     */
    public static final String YOYO = "003R";

    /**
     * 悠悠CM
     */
    public static final String YOYO_CM = "0043";

    /**
     * mini音箱
     */
    public static final String AI_SPEAKER_MINI = "005E";

    /**
     * AI新音箱 CU
     */
    public static final String AI_SPEAKER_CU = "004F";

    /**
     * MINI音箱 CM
     */
    public static final String AI_SPEAKER_MINI_CM = "004L";

    // 新音箱2
    public static final String AI_SPEAKER_2 = "X006";

    // 新音箱2电池版
    public static final String AI_SPEAKER_2_BATTERY = "X005";

    // 华为之声Pro
    public static final String HUAWEI_SOUND_PRO = "X0A0";

    // 华为之声
    public static final String HUAWEI_SOUND = "X007";

    // 华为之声SE版
    public static final String HUAWEI_SOUND_SE = "X0A5";

    /**
     * Sound系列的音箱types
     */
    public static final List<String> SOUND_SERIES_SPEAKER_LIST = Collections.unmodifiableList(
            Arrays.asList(SOUND_X, HUAWEI_SOUND,
                    HUAWEI_SOUND_PRO, HUAWEI_SOUND_SE));

    /**
     * initial capacity value
     */
    public static final int INITIAL_CAPACITY = 0;

    /**
     * 集合大小为0
     */
    public static final int SIZE_ZERO = 0;

    /**
     * 集合头元素下标
     */
    public static final int FIRST_INDEX = 0;

    public static final int INITIAL_CAPACITY_SOUND_DEVICE = 2;

    public static final String TAG = SpeakerDatabaseApi.class.getSimpleName();

    /**
     * 获取AccessToken
     *
     * @return String AccessToken
     */
    public static String getAccessToken() {
        return DataBaseApi.getAccessToken();
    }

    /**
     * 获取全部设备信息
     *
     * @return 所有设备
     */
    public static List<HiLinkDeviceEntity> getAllDevices() {
        return BeanConvertorUtils.convertDeviceInfoTable2HilinkDeviceEntity(DeviceInfoManager.getAllDeviceInfoTables());
    }

    /**
     * 获取所有音箱设备
     *
     * @return 音箱设备
     */
    public static List<HiLinkDeviceEntity> getAllSpeakerDevices() {
        // The full device list is converted on every call; nothing is cached here.
        List<HiLinkDeviceEntity> deviceList = getAllDevices();
        List<HiLinkDeviceEntity> speakerDeviceList = new ArrayList<>(INITIAL_CAPACITY);
        // A null list from the conversion yields an empty list, so this method never returns null.
        if (deviceList == null) {
            return speakerDeviceList;
        }
        for (HiLinkDeviceEntity deviceInfo : deviceList) {
            // Only devices whose role equals "owner" get past this check. A "family" device is
            // already dropped by the first test, whatever its home type.
            if (!TextUtils.equals(deviceInfo.getRole(), "owner")
                    || TextUtils.equals(deviceInfo.getRole(), "family")
                    && TextUtils.equals(deviceInfo.getHomeType(), "SNSGroup")) {
                continue;
            }
            // Among owner devices, only those Utils.isHuaweiSpeaker accepts are kept, in
            // device-list order.
            if (Utils.isHuaweiSpeaker(deviceInfo)) {
                speakerDeviceList.add(deviceInfo);
            }
        }
        return speakerDeviceList;
    }

    /**
     * 获取当前家庭id
     *
     * @return homeId
     */
    public static String getCurrentHomeId() {
        // The in-memory current speaker wins; the database is consulted only when none is set.
        DeviceInfoEntity deviceInfoEntity = DeviceListSingleton.getInstance().getCurrentSpeaker();
        if (deviceInfoEntity != null) {
            return deviceInfoEntity.getHomeId();
        }

        // Falls back to the first owner speaker in the device table; with no speakers at all the
        // result is the empty string.
        HiLinkDeviceEntity haLinkDeviceEntity = SpeakerDatabaseApi.getCurrentSpeakerDevice();
        if (haLinkDeviceEntity != null) {
            return haLinkDeviceEntity.getHomeId();
        }
        return "";
    }

    /**
     * 保存当前设备id
     *
     * @param devId devId
     */
    public static void saveCurrentDevId(String devId) {
        // Null or empty ids are logged and ignored, so a previously saved id stays in place.
        if (TextUtils.isEmpty(devId)) {
            Log.warn(TAG, "save current devId error");
            return;
        }
        // The third argument true marks the entry safe, so DbConfig stores it AES-encrypted while
        // its cache keeps the plain string.
        DbConfig.set("DevID", devId, true);
    }

    /**
     * 获取当前设备id
     *
     * @return 设备id
     */
    public static String getCurrentDevId() {
        // DbConfig.get returns the cached value or the decrypted, parsed stored one. Anything that
        // is not a String, including null for a missing key, yields "".
        Object object = DbConfig.get("DevID");
        if (object instanceof String) {
            return (String) object;
        }
        return "";
    }

    /**
     * 获取当前音箱设备
     *
     * @return 音箱设备
     */
    public static HiLinkDeviceEntity getCurrentSpeakerDevice() {
        // getAllSpeakerDevices never returns null, so an empty list is the only way this returns
        // null.
        List<HiLinkDeviceEntity> deviceList = getAllSpeakerDevices();
        if (deviceList == null || deviceList.size() == SIZE_ZERO) {
            return null;
        }
        // The result depends on the order of the device table.
        return deviceList.get(FIRST_INDEX);
    }

    /**
     * 获取userId
     *
     * @return userId
     */
    public static String getUserId() {
        // Reads the "last_id" entry of internal storage; a missing or empty value is logged as an
        // error and returned as "".
        String userId = DataBaseApi.getInternalStorage("last_id");
        if (TextUtils.isEmpty(userId)) {
            Log.error(TAG, "userId is null");
            return "";
        }
        return userId;
    }

}

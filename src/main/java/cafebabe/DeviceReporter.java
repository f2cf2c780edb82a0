/*
 * Collects devices from the local database, sorts the account into a usage category, builds JSON
 * payloads with masked serial hashes, and hands them to BiReporter. It also times tab and
 * recommendation events through the shared static fields. reportFragmentSwitch ends the previous
 * tab's event through reportFragmentExit before it starts the new one, and both read and reset
 * fragmentStartTime and intelligentStartTime. maskSnHash pads or trims a serial to 16 characters,
 * hashes it with SHA-256 via bytesToHex and hides three characters of the result.
 */
package cafebabe;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.homecommon.bi.AppUses;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 数据上报
 *
 */
public class DeviceReporter {

    /**
     * Key of the recommendation event that is open now; empty means none. It stays set after its
     * event is ended, so re-entering tab 3 restarts the same key.
     */
    public static String intelligentKey = "";

    /**
     * Index of the tab whose event is open; -1 means no tab yet, so the first switch ends nothing.
     */
    public static int currentFragmentIndex = -1;

    /**
     * Start of the current tab visit in milliseconds; 0 means not timing. It is set on entry only
     * when 0 and cleared on exit, so re-selecting the same tab keeps the first start.
     */
    public static long fragmentStartTime = 0;

    /**
     * Start of the open recommendation event in milliseconds, with 0 meaning unset; it is cleared
     * whenever that event is ended.
     */
    public static long intelligentStartTime = 0;

    /**
     * 获取用户使用情况
     *
     * @param usedDevice 已添加设备
     * @return 用户使用情况
     */
    public static String getUsesState(List<AiLifeDeviceEntity> usedDevice) {
        // Checks run in order: no stored last_id, then an empty device list, then a scan of the
        // devices. The scan sets one flag for device type "001" and another for any other type.
        // One of each gives HWROUTE_SMARTHOME_DEVICE, only "001" gives ONLY_ROUTE, and only other
        // types give ONLY_SMARTHOME_DEVICE.
        AppUses appUses = AppUses.NONE;
        // 没有添加过设备也没有登录过云
        boolean isHiCarInstall = AppInstallChecker.getInstance().isHiCarAvailable();
        boolean deviceEmpty = TextUtils.isEmpty(DataBaseApi.getInternalStorage("last_id"));
        if (deviceEmpty) {
            // In both early returns the install check picks ONLY_FRARED over the fallback value.
            appUses = isHiCarInstall ? AppUses.ONLY_FRARED : AppUses.NO_DATA;
            return appUses.toString();
        }
        // 添加过设备但无设备
        if (ListUtil.isEmpty(usedDevice)) {
            appUses = isHiCarInstall ? AppUses.ONLY_FRARED : AppUses.NONE;
            return appUses.toString();
        }

        boolean isBiosUsed = false;
        boolean isSmartHomeUsed = false;
        for (AiLifeDeviceEntity deviceEntity : usedDevice) {
            // Skipped entries set no flag, so a list holding only null entries ends as NONE.
            if (deviceEntity == null || deviceEntity.getDeviceInfo() == null) {
                continue;
            }

            if (TextUtils.equals(deviceEntity.getDeviceInfo().getDeviceType(), "001")) {
                isBiosUsed = true;
            } else {
                isSmartHomeUsed = true;
            }
        }

        AppUses appUsesHwAndIcsDevice = AppUses.NONE;
        if (isBiosUsed && isSmartHomeUsed) {
            appUsesHwAndIcsDevice = AppUses.HWROUTE_SMARTHOME_DEVICE;
        }

        AppUses appUsesHws = AppUses.NONE;
        if (isBiosUsed && !isSmartHomeUsed) {
            appUsesHws = AppUses.ONLY_ROUTE;
        }

        AppUses appUsesIcs = AppUses.NONE;
        if (!isBiosUsed && isSmartHomeUsed) {
            appUsesIcs = AppUses.ONLY_SMARTHOME_DEVICE;
        }

        // The three conditions exclude one another, so at most one candidate is not NONE and the
        // order of these lines does not change the result.
        appUses = (appUsesHwAndIcsDevice != AppUses.NONE) ? appUsesHwAndIcsDevice : appUses;
        appUses = (appUsesHws != AppUses.NONE) ? appUsesHws : appUses;
        appUses = (appUsesIcs != AppUses.NONE) ? appUsesIcs : appUses;
        return appUses.toString();
    }

    /**
     * 上报设备使用情况
     *
     * @param activity Activity
     */
    public static void reportDeviceUsage(Activity activity) {
        // Starts empty, so a missing home id or last_id, or no rows, reports the state for an
        // empty list with a count of 0.
        List<AiLifeDeviceEntity> aiLifeDeviceList = new ArrayList<>(8);
        // 获取当前家庭id，最后一次登录id
        String currentHomeId = DataBaseApi.getCurrentHomeId();
        String lastId = DataBaseApi.getInternalStorage("last_id");
        if (!TextUtils.isEmpty(currentHomeId) && !TextUtils.isEmpty(lastId)) {
            ArrayList<DeviceInfoTable> deviceInfos = DataBaseApi.getDeviceInfo(lastId, currentHomeId);
            if (deviceInfos != null) {
                aiLifeDeviceList = DeviceEntityConverter.toAiLifeDevices(deviceInfos);
                DeviceHelper.fillDeviceNameIfEmpty(aiLifeDeviceList);
            }
        }
        String state = getUsesState(aiLifeDeviceList);
        int deviceNumber = aiLifeDeviceList == null ? 0 : aiLifeDeviceList.size();
        BiReporter.onAppStart(activity, String.valueOf(state), deviceNumber);
    }

    /**
     * 上报设备列表分享情况
     *
     * @param activity Activity
     */
    public static void reportDeviceList(Activity activity) {
        List<AiLifeDeviceEntity> aiLifeDeviceList = new ArrayList<>(8);
        ArrayList<DeviceInfoTable> deviceList = DataBaseApiBase.getDeviceInfo();
        if (deviceList != null) {
            aiLifeDeviceList = DeviceEntityConverter.toAiLifeDevices(deviceList);
        }

        if (aiLifeDeviceList == null) {
            Log.warn(true, "ft5", "reportCloudLogin deviceList is null");
            return;
        }
        // deviceNumber counts every list entry, including null ones that the loops below skip.
        String usesState = getUsesState(aiLifeDeviceList);
        int deviceNumber = aiLifeDeviceList.size();
        // Groups devices by product id. Example: two devices of product A (one owned, one shared)
        // and one of product B give A -> [{sn, "0"}, {sn, "1"}] and B -> [{sn, "0"}]. That yields
        // two entries in arrayPid, with number 2 and 1.
        Map<String, JSONArray> map = new HashMap<>(8);
        for (AiLifeDeviceEntity deviceEntity : aiLifeDeviceList) {
            if (deviceEntity == null || deviceEntity.getDeviceInfo() == null) {
                continue;
            }

            // "owner" is matched ignoring case; any other role, including null, is reported as
            // shared ("1").
            String shareState = "owner".equalsIgnoreCase(deviceEntity.getRole()) ? "0" : "1";
            String proId = deviceEntity.getProdId();
            String snHash = maskSnHash(deviceEntity.getDeviceInfo().getSn());
            // The first device of a product id creates its array; later devices append to it.
            if (map.containsKey(proId)) {
                JSONObject objectSn = new JSONObject(8);
                objectSn.put("device_sn", snHash);
                objectSn.put("device_share", shareState);
                map.get(proId).add(objectSn);
            } else {
                JSONObject objectSn = new JSONObject(8);
                objectSn.put("device_sn", snHash);
                objectSn.put("device_share", shareState);
                JSONArray jsonArray = new JSONArray(8);
                jsonArray.add(objectSn);
                map.put(proId, jsonArray);
            }
        }
        JSONArray arrayPid = new JSONArray(8);
        // HashMap iteration order is unspecified, so the order of products in arrayPid can vary.
        for (Map.Entry<String, JSONArray> entry : map.entrySet()) {
            if (entry == null) {
                continue;
            }

            String pId = entry.getKey();
            JSONArray snJsonArray = entry.getValue();
            if (snJsonArray == null) {
                continue;
            }

            MainHelpEntity util = BiReporter.getMainHelpEntity(pId);
            JSONObject object = new JSONObject(8);
            object.put("pid", pId);
            object.put("number", snJsonArray.size());
            // Without product metadata an entry keeps only pid and number, and its serial array is
            // left out as well.
            if (util != null) {
                object.put("device_model", util.getDeviceModel());
                object.put("device_name_spreading", util.getDeviceNameSpreading());
                object.put("manufacturer_full_name", util.getManufacturerFullName());
                object.put("device_big_category", util.getCategory());
                object.put("device_small_category", util.getDeviceTypeName());
                object.put("device_sn_share_array", snJsonArray);
            }
            arrayPid.add(object);
        }
        BiReporter.onUserLogin(activity, "", deviceNumber, arrayPid, usesState);
    }

    /**
     * 设置智选推荐key
     *
     * @param key 智选推荐key
     */
    public static void setIntelligentKey(String key) {
        // Opening a different key first ends the open one with an empty map and clears its start
        // time; opening the same key ends nothing. Either way, onEventStart fires for the key.
        // Example: with "a" open, calling with "b" ends "a", restarts the timer and starts "b";
        // calling with "a" again keeps the timer and starts "a" once more.
        if (TextUtils.isEmpty(intelligentKey)) {
            intelligentKey = key;
        } else {
            if (!intelligentKey.equals(key)) {
                LinkedHashMap<String, String> map = new LinkedHashMap<>(8);
                intelligentStartTime = 0;
                BiReporter.onEventEnd(intelligentKey, 1, map);
            }
            intelligentKey = key;
        }
        if (intelligentStartTime == 0) {
            intelligentStartTime = System.currentTimeMillis();
        }
        BiReporter.onEventStart(key, 1, null);
    }

    /**
     * 页面上报
     *
     * @param event 事件名
     * @param map   Map 键值
     */
    public static void reportEvent(String event, HashMap map) {
        BiReporter.reportVmallH5Page(event, map, false);
    }

    /**
     * pkg初始化上报
     *
     * @param context Context
     */
    public static void initReport(Context context) {
        BiReporter.reportGoInfrared(context);
    }

    /**
     * 切换tab 退出上一个Fragment 上报信息
     *
     * @param endIndex Fragment index
     */
    public static void reportFragmentExit(int endIndex) {
        // Maps the tab index to a fixed event key, event id and label. Any other index leaves all
        // three null and still reports, with a null key and a null map entry. Leaving tab 3 also
        // ends the open recommendation event.
        String key = null;
        String value = null;
        String eventId = null;
        if (endIndex == 0) {
            key = "key_home_fragment";
            eventId = "10013";
            value = "|HOME_FRAGMENT|";
        } else if (endIndex == 1) {
            key = "key_vmall_fragment";
            eventId = "10014";
            value = "|VMALL_FRAGMENT|";
        } else if (endIndex == 3) {
            if (!TextUtils.isEmpty(intelligentKey)) {
                LinkedHashMap<String, String> map = new LinkedHashMap<>(8);
                intelligentStartTime = 0;
                BiReporter.onEventEnd(intelligentKey, 1, map);
            }
            key = "key_intelligent_fragment";
            eventId = "10015";
            value = "|INTELLIGENT_FRAGMENT|";
        } else if (endIndex == 4) {
            key = "key_personal_fragment";
            eventId = "10016";
            value = "|PERSONAL_FRAGMENT|";
        } else if (endIndex == 2) {
            key = "key_content_fragment";
            eventId = "10020";
            value = "|CONTENT_FRAGMENT|";
        }
        LinkedHashMap<String, String> map = new LinkedHashMap<>(8);
        map.put(eventId, value);
        // The version is read from whichever activity is current at the time of the call.
        map.put("key_app_ver", SecurityHelper.getAppVersionName(ActivityStackManager.getInstance().getCurrentActivity()));
        // Clearing the start lets the next tab entry begin a fresh timer.
        fragmentStartTime = 0;
        BiReporter.onEventEnd(key, 1, map);
    }

    /**
     * 切换tab 进入Fragment 上报信息
     *
     * @param index Fragment index
     */
    public static void reportFragmentSwitch(int index) {
        // Ends the previous tab's event only on a real change; re-selecting the same tab starts
        // its event again without an end. Example: going from tab 0 to tab 3 ends tab 0's event,
        // then starts the recommendation event and tab 3's event.
        if (index != currentFragmentIndex && currentFragmentIndex != -1) {
            reportFragmentExit(currentFragmentIndex);
        }
        currentFragmentIndex = index;
        if (fragmentStartTime == 0) {
            fragmentStartTime = System.currentTimeMillis();
        }
        String key = null;
        String value = null;
        String eventId = null;
        if (index == 0) {
            key = "key_home_fragment";
            eventId = "10013";
            value = "|HOME_FRAGMENT|";
        } else if (index == 1) {
            key = "key_vmall_fragment";
            eventId = "10014";
            value = "|VMALL_FRAGMENT|";
        } else if (index == 3) {
            // Tab 3 reopens the current recommendation key, or the default key when none is set;
            // setIntelligentKey ends nothing when the key is unchanged.
            if (!TextUtils.isEmpty(intelligentKey)) {
                setIntelligentKey(intelligentKey);
            } else {
                intelligentKey = "key_intelligent_recommend";
                setIntelligentKey(intelligentKey);
            }
            key = "key_intelligent_fragment";
            eventId = "10015";
            value = "|INTELLIGENT_FRAGMENT|";
        } else if (index == 4) {
            key = "key_personal_fragment";
            eventId = "10016";
            value = "|PERSONAL_FRAGMENT|";
        } else if (index == 2) {
            key = "key_content_fragment";
            eventId = "10020";
            value = "|CONTENT_FRAGMENT|";
        }
        LinkedHashMap<String, String> map = new LinkedHashMap<>(8);
        map.put(eventId, value);
        map.put("key_app_ver", SecurityHelper.getAppVersionName(ActivityStackManager.getInstance().getCurrentActivity()));
        BiReporter.onEventStart(key, 1, map);
    }

    /**
     * 启动页面上报
     *
     * @param context Context
     */
    public static void reportPageEnter(Activity context) {
        BiReporter.init(context);
    }

    /**
     * 字节转换为十六进制
     *
     * @param bytes 字节数组
     * @return 十六进制字符串
     */
    public static String bytesToHex(byte[] bytes) {
        // Masks each byte to 0..255 and writes two lowercase hex digits, so the output is twice
        // the input length. For example, byte -1 gives "ff" and 10 gives "0a". A null array throws
        // NullPointerException.
        StringBuilder buffer = new StringBuilder(8);
        for (int i = 0; i < bytes.length; i++) {
            String hexString = Integer.toHexString(bytes[i] & 0xFF);
            if (hexString.length() == 1) {
                buffer.append("0");
            }
            buffer.append(hexString);
        }
        return buffer.toString();
    }

    /**
     * 添加桌面快捷方式时上报
     *
     * @param deviceId 设备id
     */
    public static void reportShortcutDevice(String deviceId) {
        // Fills device_sn, device_type, device_product_id and device_model; a device id with no
        // stored row sends all four as empty strings.
        LinkedHashMap<String, String> map = new LinkedHashMap<>(8);
        DeviceInfoTable deviceTable = DataBaseApiBase.getSingleDevice(deviceId);
        if (deviceTable != null) {
            String deviceType = deviceTable.getDeviceType();
            if (deviceType == null) {
                deviceType = "";
            }
            JSONObject object = null;
            String deviceInfo = deviceTable.getDeviceInfo();
            if (deviceInfo != null) {
                // The serial is masked by maskSnHash here and then passed through SnEncoder.encode
                // below. A record that parses to nothing, or has no device info, gives an empty
                // masked serial.
                AiLifeDeviceEntity aiLifeDeviceEntity = JsonUtil.fromJson(deviceInfo, AiLifeDeviceEntity.class);
                object = new JSONObject();
                if (aiLifeDeviceEntity == null || aiLifeDeviceEntity.getDeviceInfo() == null) {
                    object.put("devicesn", "");
                } else {
                    object.put("devicesn", maskSnHash(aiLifeDeviceEntity.getDeviceInfo().getSn()));
                }
            }
            if (object != null) {
                map.put("device_sn", SnEncoder.encode(object.getString("devicesn")));
            } else {
                map.put("device_sn", "");
            }
            map.put("device_type", deviceType);
            AiLifeDeviceEntity deviceEntity = AiLifeDeviceApi.toAiLifeDevice(deviceTable);

            // device_product_id is set only on this branch. The model falls back to a lookup by
            // product id when the stored model is empty.
            if (deviceEntity != null && deviceEntity.getDeviceInfo() != null) {
                map.put("device_product_id", deviceEntity.getDeviceInfo().getProductId());
                if (!TextUtils.isEmpty(deviceEntity.getDeviceInfo().getModel())) {
                    map.put("device_model", deviceEntity.getDeviceInfo().getModel());
                } else {
                    map.put("device_model", BiReporter.getDeviceModel(deviceEntity.getDeviceInfo() != null
                            ? deviceEntity.getDeviceInfo().getProductId() : ""));
                }
                deviceEntity.getDeviceInfo().getModel();
            } else {
                // Without a converted entity, the model is looked up by the table row's own
                // product id.
                map.put("device_model", BiReporter.getDeviceModel(deviceTable.getProductId()));
            }
        } else {
            map.put("device_type", "");
            map.put("device_product_id", "");
            map.put("device_sn", "");
            map.put("device_model", "");
        }
        BiReporter.onCreateDeviceShortCut("key_add_shortcut", 1, map);
    }

    /**
     * 获取脱敏后的设备sn哈希
     *
     * @param privateInfo 设备sn
     * @return sn的hash值
     */
    public static String maskSnHash(String privateInfo) {
        String disPlayString = "";
        // Null or empty input returns an empty string.
        if (TextUtils.isEmpty(privateInfo)) {
            Log.warn(false, "ft5", new Object[]{true, "the privateInfo is null,so return"});
            return disPlayString;
        }

        String snInfo = privateInfo;
        // Brings the serial to exactly 16 characters: longer ones keep the last 16, shorter ones
        // are left-padded with '0'. For example, "ABC" becomes 13 zeros followed by "ABC", and a
        // 20-character serial drops its first 4.
        int infoLen = snInfo.length();
        if (infoLen > 16) {
            snInfo = snInfo.substring(infoLen - 16, infoLen);
        } else if (infoLen < 16) {
            StringBuilder builder = new StringBuilder(8);
            int paddingLen = 16 - infoLen;
            for (int i = 0; i < paddingLen; i++) {
                builder.append("0");
            }
            snInfo = builder.append(snInfo).toString();
        }

        String encodeString = "";
        if (snInfo != null) {
            try {
                // SHA-256 yields 32 bytes, which bytesToHex turns into 64 hex characters. A
                // missing algorithm or charset leaves the result empty, which leads to an empty
                // return.
                encodeString = bytesToHex(MessageDigest.getInstance("SHA-256").digest(snInfo.getBytes("UTF-8")));
            } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
                encodeString = "";
            }
        }

        if (TextUtils.isEmpty(encodeString)) {
            return disPlayString;
        }

        if (TextUtils.isEmpty(encodeString) || encodeString.length() != 64) {
            return disPlayString;
        }

        StringBuilder builder = new StringBuilder(encodeString);
        // Replaces the three characters at indices 31 to 33 with "***", so the returned string is
        // still 64 characters long.
        builder.replace(31, 34, "***");
        return builder.toString();
    }
}

/*
 * Keeps, per home, the user's saved order of device cards, grouped by room key, and applies it to
 * card lists before they are shown. The order lives in mCategorySeqMap, a map from room key to a
 * list of device id and position entries. loadCategorySeqMap and initCategoryDeviceSortSequence
 * refill that map from preferences stored under buildSortKey's home key, and fillCategorySeqMap
 * does the parsing. DeviceTouchSortHelper updates the map while a card is dragged and calls
 * persistSortSeq, which writes the whole map's JSON to preferences and uploads it to the cloud
 * config. sortDevices reads the map to reorder a room's groups, and the LogoutListener installed
 * by the constructor empties the map when the account logs out.
 */
package com.huawei.smarthome.homepage.homepagelist.category;

import android.text.TextUtils;

import cafebabe.AccountLoginHelper;
import cafebabe.CategorySortCloudCallback;
import cafebabe.CloudAccountManager;
import cafebabe.CloudLocalCleaner;
import cafebabe.CloudServiceControl;
import cafebabe.DeviceCapabilityChecker;
import cafebabe.DeviceCardList;
import cafebabe.DeviceGroup;
import cafebabe.AppLogger;
import cafebabe.PreferenceUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.utils.JsonUtil;
import com.huawei.smarthome.common.db.DataBaseApi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 类别管理
 *
 */
public class CategoryDeviceSortManager {
    /**
     * Each construction replaces AccountLoginHelper's static listener, so logout clears the map of
     * the manager built most recently.
     */
    public static final CategoryDeviceSortManager INSTANCE = new CategoryDeviceSortManager();

    private static final String CATEGORY_DEVICE_SORT = "categoryDeviceSort";

    private static final String CATEGORY_DEVICE_SORT_LOG = "CategoryDeviceSortManager";

    /**
     * 分隔符为"-"
     */
    private static final String SEPARATOR = "-";

    private static final String CATEGORY_DEVICE_SORT_JSON_KEY = "seq";

    /**
     * Room key to saved card order. The ConcurrentHashMap guards only its own entries; the
     * ArrayLists inside are refilled in place by DeviceTouchSortHelper.
     */
    public ConcurrentHashMap<String, List<CategoryDeviceCardSeq>> mCategorySeqMap = new ConcurrentHashMap<>(10);

    /**
     * 构造方法
     */
    public CategoryDeviceSortManager() {
        AccountLoginHelper.sCategoryDeviceSortListener = new LogoutListener();
    }

    /**
     * Told at logout: the device order of the signed-out account is dropped from memory.
     */
    public class LogoutListener implements AccountLoginHelper.CategoryDeviceSortListener {
        public void onLogout() {
            mCategorySeqMap.clear();
        }
    }

    /**
     * 加载类别序列对应映射
     */
    public void loadCategorySeqMap() {
        // The key comes from the home currently stored in the database; with no current home the
        // key is empty and the map is left untouched.
        final String prefsKey = buildSortKey(DataBaseApi.getCurrentHomeId());
        if (TextUtils.isEmpty(prefsKey)) {
            return;
        }
        // A missing or unparsable value also leaves the map as it was, because fillCategorySeqMap
        // returns before clearing when parsing yields nothing.
        final String sortJsonStr = PreferenceUtil.getString(prefsKey);
        fillCategorySeqMap(sortJsonStr, mCategorySeqMap);
    }

    /**
     * Loads the saved device order of the home's rooms; a home without an id has no order.
     *
     * @param userId id of the signed-in user
     * @param homeId id of the shown home
     * @param roomList rooms shown for the home
     */
    public void initCategoryDeviceSortSequence(String userId, String homeId, List<String> roomList) {
        String prefsKey = buildSortKey(homeId);
        // Unlike loadCategorySeqMap, a home without an id clears the map, so no order from an
        // earlier home stays in force.
        if (TextUtils.isEmpty(prefsKey)) {
            mCategorySeqMap.clear();
            return;
        }
        AppLogger.info(true, CATEGORY_DEVICE_SORT_LOG, new Object[]{"init sort, rooms ",
            roomList == null ? 0 : roomList.size()});
        fillCategorySeqMap(PreferenceUtil.getString(prefsKey), mCategorySeqMap);
    }

    /**
     * The caller passes the JSON of the full map with every room, because this string replaces the
     * whole stored value for the current home before it is uploaded.
     */
    public final void persistSortSeq(String jsonStr) {
        String localKey = buildSortKey(DataBaseApi.getCurrentHomeId());
        if (TextUtils.isEmpty(localKey)) {
            // 没有homeId认为无效
            return;
        }
        // 将排好序的list坐标序列json持久化
        PreferenceUtil.putString(localKey, jsonStr);

        // 构造上报云的json数据
        final JSONObject paramObject = new JSONObject();
        // The cloud payload nests the text twice: jsonStr is placed under "seq", and that object
        // is serialized to text and placed under "value".
        paramObject.put(CATEGORY_DEVICE_SORT_JSON_KEY, jsonStr);
        // The key is rebuilt from the current home by the same rule as the local key, so the cloud
        // entry carries the same name.
        String cloudKey = buildSortKey(DataBaseApi.getCurrentHomeId());
        if (!TextUtils.isEmpty(cloudKey)) {
            JSONObject tempObject = new JSONObject();
            tempObject.put("value", paramObject.toJSONString());
            CloudServiceControl.getInstance().uploadConfig(cloudKey, tempObject,
                3, new CategorySortCloudCallback(this));
        }
    }

    /**
     * One saved entry: a device's id, its display name and its position in the dragged list.
     * JsonUtil.parseObject reads it back in fillCategorySeqMap, and JsonUtil.toJsonString writes
     * it in DeviceTouchSortHelper.
     */
    public static class CategoryDeviceCardSeq implements Serializable {
        public static final long serialVersionUID = 4299066931242207566L;

        // 设备类型索引
        public int mSeq;

        // 设备id
        public String mDeviceId;

        // 设备名称
        public String mDeviceName;

        /**
         * 获取设备id
         *
         * @return 设备id
         */
        public String getDeviceId() {
            return mDeviceId;
        }

        /**
         * 获取设备名称
         *
         * @return 设备名称
         */
        public String getDeviceName() {
            return mDeviceName;
        }

        /**
         * 获取设备类型索引
         *
         * @return 设备类型索引
         */
        public int getSeq() {
            return mSeq;
        }

        /**
         * 设置设备id
         *
         * @param deviceId 设备id
         */
        public void setDeviceId(String deviceId) {
            mDeviceId = deviceId;
        }

        /**
         * 设置设置名称
         *
         * @param deviceName 设备名称
         */
        public void setDeviceName(String deviceName) {
            mDeviceName = deviceName;
        }

        /**
         * 设置设备类型索引
         *
         * @param seq 设备类型索引
         */
        public void setSeq(int seq) {
            mSeq = seq;
        }
    }

    /**
     * Builds "categoryDeviceSort-" plus the home id; for example, home "h1" gives
     * "categoryDeviceSort-h1". An empty or null id gives "", which every caller treats as no home.
     * Locale.ROOT keeps the format independent of the device locale.
     */
    public final String buildSortKey(String homeId) {
        if (TextUtils.isEmpty(homeId)) {
            return "";
        }
        return String.format(Locale.ROOT, CATEGORY_DEVICE_SORT + SEPARATOR + "%s", homeId);
    }

    /**
     * Rebuilds categoryMap from JSON shaped as room key to an array of entry objects. Parsing into
     * a LinkedHashMap keeps the keys in stored order.
     */
    public final void fillCategorySeqMap(String jsonStr, Map<String, List<CategoryDeviceCardSeq>> categoryMap) {
        if (categoryMap == null) {
            return;
        }
        Map<String, List<Object>> map = null;
        try {
            map = JSON.parseObject(jsonStr, LinkedHashMap.class);
        } catch (JSONException | NumberFormatException exception) {
            AppLogger.error(true, CATEGORY_DEVICE_SORT_LOG,
                new Object[]{"JSON conversion failed or Number format is abnormal"});
        }
        // If parsing threw or returned null, the method returns before clearing, so the target
        // keeps its previous contents.
        if (map == null) {
            return;
        }
        // The map is cleared only after parsing succeeds, so rooms absent from the new JSON
        // disappear.
        categoryMap.clear();
        Set<String> set = map.keySet();
        for (Object roomKey : set) {
            // Non-string keys are skipped. A room whose value is not an array still gets an empty
            // list.
            if (roomKey instanceof String) {
                List<CategoryDeviceCardSeq> cardSeqList = new ArrayList<>(10);
                Object object = map.get(roomKey);
                if (object instanceof List) {
                    List<Object> objectList = (List<Object>) object;
                    for (int i = 0; i < objectList.size(); i++) {
                        Object deviceJsonObj = objectList.get(i);
                        if (deviceJsonObj != null) {
                            CategoryDeviceCardSeq deviceCardSeq =
                                JsonUtil.parseObject(deviceJsonObj.toString(), CategoryDeviceCardSeq.class);
                            if (deviceCardSeq != null) {
                                cardSeqList.add(deviceCardSeq);
                            }
                        }
                    }
                }
                AppLogger.info(true, CATEGORY_DEVICE_SORT_LOG, new Object[]{"fillMap mCategorySeqMap size =",
                    mCategorySeqMap.size()});
                categoryMap.put((String) roomKey, cardSeqList);
            }
        }
    }

    /**
     * 设备列表排序
     *
     * @param roomId           房间映射中与之匹配的值
     * @param deviceCardResult 设备元组
     */
    public void sortDevices(String roomId, DeviceCardList deviceCardResult) {
        // 查找对应的房间key
        String tempRoomId = "";
        // Turns roomId into a key of mCategorySeqMap by finding an account room map entry whose
        // value equals roomId. The map is copied before iterating, and when several entries match,
        // the last one visited wins. With no match the key stays "", and the lookup below uses
        // that key.
        final Map<String, String> roomMap = new HashMap<>(CloudAccountManager.INSTANCE.roomMap);
        for (Map.Entry<String, String> entry : roomMap.entrySet()) {
            if (entry == null) {
                continue;
            }
            String value = entry.getValue();
            if (!TextUtils.equals(value, roomId)) {
                continue;
            }
            tempRoomId = entry.getKey();
        }
        List<CategoryDeviceCardSeq> deviceSortList = mCategorySeqMap.get(tempRoomId);
        // With no saved order for this room, or no card list, the groups stay as they are.
        if (deviceSortList == null || deviceCardResult == null) {
            return;
        }
        List<DeviceGroup> deviceGroups = deviceCardResult.deviceGroups;

        // 获取设备cardId序列
        if (deviceGroups == null) {
            return;
        }
        deviceGroups.size();
        deviceSortList.size();
        // 给设备cardId根据坐标序列打顺序索引
        for (int i = 0; i < deviceGroups.size(); i++) {
            DeviceGroup deviceGroup = deviceGroups.get(i);
            if (deviceGroup == null || deviceGroup.getFirstDevice() == null) {
                continue;
            }
            if (DeviceCapabilityChecker.isFixedOrderDevice(deviceGroup.getFirstDevice().devId)) {
                deviceGroup.index = -1;
                continue;
            }
            for (CategoryDeviceCardSeq deviceCardSeq : deviceSortList) {
                if (deviceCardSeq == null || deviceGroup.getFirstDevice() == null) {
                    continue;
                }
                if (TextUtils.equals(deviceCardSeq.getDeviceId(), deviceGroup.getFirstDevice().devId)) {
                    deviceGroup.index = deviceCardSeq.getSeq();
                    break;
                }
                // This runs for each non-matching entry before a match and is overwritten on a
                // match. For example, with saved [A:0, B:1], device B first gets MAX_VALUE at A,
                // then 1 at B. With an empty saved list the loop body never runs and the group
                // keeps its earlier index.
                deviceGroup.index = Integer.MAX_VALUE;
            }
        }
        // 排序
        List<DeviceGroup> sortGroups = new ArrayList<>(deviceGroups);
        Collections.sort(sortGroups, CloudLocalCleaner.INSTANCE);
        deviceGroups.clear();
        deviceGroups.addAll(sortGroups);
        AppLogger.info(true, CATEGORY_DEVICE_SORT_LOG, new Object[]{"sortDevice end"});
    }
}

/*
 * Keeps in-memory copies of the scale's users and weight records, read from UserDataManager and
 * WeightDataManager, plus a merged BodyWeightData list that pairs each record with its user. The
 * constructor and refreshData load all three lists in the same order, users first because the
 * merge needs them; refreshData then notifies the listener. Edits such as saveUserData and
 * updateUserOfData change the cached lists, notify the listener and then write through to the
 * database. applyDataSort filters the merged list by dataSort and selectedUserId for display. The
 * static helpers validate user names, show toasts and keep per-device measure times as JSON in
 * internal storage.
 */
package com.huawei.app.devicecontrol.utils;

import android.content.Intent;
import android.text.TextUtils;

import cafebabe.AppContextHelper;
import cafebabe.CloudConfigManager;
import cafebabe.DateParser;
import cafebabe.DeviceMeasureRecord;
import cafebabe.JsonUtil3;
import cafebabe.AppLogger;
import cafebabe.SecurityHelper;
import cafebabe.SharedHelpers;

import com.alibaba.fastjson.JSONArray;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.othertable.UserDataManager;
import com.huawei.smarthome.common.db.dbtable.othertable.UserDataTable;
import com.huawei.smarthome.common.db.dbtable.othertable.WeightDataManager;
import com.huawei.smarthome.common.db.dbtable.othertable.WeightDataTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.devicecontrol.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 体重秤数据管理类
 *
 */
public class BodyWeightDataManager {
    /**
     * The limit is in weighted units, not characters: isNameLengthValid counts chars at or above
     * 128 twice, and the irregularity toast shows the allowed range as 1 to this value.
     */
    private static final int MAX_USER_NAME_LENGTH = 64;

    private static final String TAG = "BodyWeightDataManager";

    public WeightDataManager weightManager;

    public UserDataManager userDataManager;

    /**
     * The cached lists are replaced wholesale by refreshData, and the loops over them skip null
     * entries.
     */
    public List<UserDataTable> userDataList;

    public List<BodyWeightData> bodyWeightDataList;

    public List<WeightDataTable> weightDataList;

    /**
     * May stay null, so every notification checks it first. Callbacks receive the live cached
     * lists, except onBodyWeightDataChanged from applyDataSort, which gets a new filtered list.
     */
    public DataChangeListener listener;

    /**
     * Must be set before pushDeviceDataChange, which otherwise logs and returns.
     */
    public AiLifeDeviceEntity deviceEntity;

    /**
     * Chooses the filter in applyDataSort; the constructor starts it at ALL.
     */
    public DataSort dataSort;

    /**
     * Read only when dataSort is SELECT_USER.
     */
    public String selectedUserId;

    /**
     * 数据刷新回调接口
     *
     */
    public interface DataChangeListener {
        /**
         * 用户列表数据通知
         *
         * @param data 用户数据
         */
        void onUserDataChanged(List<UserDataTable> data);

        /**
         * 体重记录数据更新通知
         *
         * @param data 体重数据
         */
        void onWeightDataChanged(List<WeightDataTable> data);

        /**
         * 按照一定计算关系合并的数据通知
         *
         * @param data 数据
         */
        void onBodyWeightDataChanged(List<BodyWeightData> data);
    }

    /**
     * 构造函数，初始化相关参数
     */
    public BodyWeightDataManager() {
        // Users are loaded before the merge because buildBodyWeightData returns an empty list when
        // the user list is empty. A null weight list becomes an empty one, so later loops over
        // weightDataList never meet null. No listener is set yet, so nothing is notified here.
        weightManager = new WeightDataManager();
        userDataManager = new UserDataManager();
        userDataList = loadUserDataList();
        List<WeightDataTable> weightDatas = weightManager.getWeightDatas();
        if (weightDatas == null) {
            weightDatas = new ArrayList<>(10);
        }
        weightDataList = weightDatas;
        bodyWeightDataList = buildBodyWeightData(weightDataList, userDataList);
        dataSort = DataSort.ALL;
    }

    /**
     * 获取最新的数据
     *
     * @param bodyWeightData 体重数据
     * @return 最后的数据
     */
    public static BodyWeightData getLatestData(List<BodyWeightData> bodyWeightData) {
        // Returns null only for a null or empty list. A single entry is returned without parsing
        // its time.
        if (bodyWeightData == null || bodyWeightData.isEmpty()) {
            return null;
        }
        if (bodyWeightData.size() == 1) {
            return bodyWeightData.get(0);
        }
        // Starts from the first entry and replaces it only on a strictly later time, so ties keep
        // the earlier entry: times 10:00, 12:00, 12:00 return the second element.
        BodyWeightData latestData = bodyWeightData.get(0);
        Date latestDataTime = DateParser.parseDate(latestData.getMeasureTime());
        for (BodyWeightData data : bodyWeightData) {
            if (data == null) {
                continue;
            }
            Date measureTime = DateParser.parseDate(data.getMeasureTime());
            if (measureTime.compareTo(latestDataTime) > 0) {
                latestDataTime = measureTime;
                latestData = data;
            }
        }
        return latestData;
    }

    /**
     * 弹框提示用户为空
     */
    public static void showUserEmptyToast() {
        ToastUtil.showToast(R.string.bodyweight_user_empty);
    }

    /**
     * 弹框提示用户名称不合法
     */
    public static void showIrregularityToast() {
        // The placeholders get 1 and MAX_USER_NAME_LENGTH, the allowed length range.
        String formattedString = AppContextHelper.getFormattedString(
                R.string.modify_device_location_room_irregularity_info_1, 1,
                MAX_USER_NAME_LENGTH);
        ToastUtil.showToast((CharSequence) formattedString);
    }

    /**
     * 获得已设置用户（除去默认用户）的类表
     *
     * @param inSetList 设置的列表
     * @return 过滤后的数据列表
     */
    public static List<UserDataTable> filterNonDefaultUsers(List<UserDataTable> inSetList) {
        // Always returns a new list, which is empty for null or empty input; only the literal id
        // "default" is dropped.
        List<UserDataTable> outList = new ArrayList<>(10);
        if (inSetList == null || inSetList.isEmpty()) {
            return outList;
        }
        for (UserDataTable userDataTable : inSetList) {
            if (userDataTable == null) {
                continue;
            }
            if (!"default".equals(userDataTable.getUserDataId())) {
                outList.add(userDataTable);
            }
        }
        return outList;
    }

    /**
     * 检查用户名字长度是否非法
     *
     * @param userName 用户名称
     * @return true 为长度合法
     */
    public static boolean isNameLengthValid(String userName) {
        if (TextUtils.isEmpty(userName)) {
            return false;
        }
        // Each char adds 1, and c / 128 != 0 adds 1 more for any char value of 128 or above. So 64
        // ASCII letters count 64 and pass, 32 Chinese characters count 64 and pass, and 33 count
        // 66 and fail. Chars are UTF-16 units, so an emoji stored as a surrogate pair counts 4.
        int nameLength = 0;
        if (!TextUtils.isEmpty(userName)) {
            char[] nameCharArray = userName.toCharArray();
            int charSize = nameCharArray.length;
            for (int i = 0; i < charSize; i++) {
                nameLength = nameLength + 1;
                if (nameCharArray[i] / 128 != 0) {
                    nameLength = nameLength + 1;
                }
            }
        }
        return nameLength <= MAX_USER_NAME_LENGTH;
    }

    /**
     * 获取有体重记录的用户列表
     *
     * @param userList 用户列表
     * @return 过滤后的数据
     */
    public List<UserDataTable> filterUsersWithWeightData(List<UserDataTable> userList) {
        // A user is kept once, in userList order, if any cached weight record carries its id; the
        // inner break stops at the first match.
        List<UserDataTable> filteredUserList = new ArrayList<>(10);
        if (userList == null || userList.isEmpty()) {
            return filteredUserList;
        }
        for (UserDataTable userDataTable : userList) {
            if (userDataTable == null) {
                continue;
            }
            for (WeightDataTable weightDataTable : weightDataList) {
                if (weightDataTable == null) {
                    continue;
                }
                if (TextUtils.equals(userDataTable.getUserDataId(),
                    weightDataTable.getWeightDataUserId())) {
                    filteredUserList.add(userDataTable);
                    break;
                }
            }
        }
        return filteredUserList;
    }

    /**
     * 保存用户数据
     *
     * @param userDataTable 用户数据
     */
    public void saveUserData(UserDataTable userDataTable) {
        if (userDataTable == null) {
            return;
        }
        SecurityHelper.maskSensitive(userDataTable.getUserDataId());
        // The clone becomes a new user's list entry; it is null if clone() returns something other
        // than a UserDataTable.
        Object clone = userDataTable.clone();
        UserDataTable newUserTable = clone instanceof UserDataTable ? (UserDataTable) clone : null;
        UserDataTable oldUserTable = null;
        for (UserDataTable te : userDataList) {
            if (te == null) {
                continue;
            }
            if (TextUtils.equals(te.getUserDataId(), userDataTable.getUserDataId())) {
                oldUserTable = te;
                break;
            }
        }
        // An existing id swaps the old entry for the passed object, which moves it to the end of
        // the list, then updates the row. A new id appends the clone and inserts the passed
        // object. In both branches the listener sees the list before the database write.
        if (oldUserTable != null) {
            userDataList.remove(oldUserTable);
            userDataList.add(userDataTable);
            if (listener != null) {
                listener.onUserDataChanged(userDataList);
            }
            userDataManager.update(userDataTable);
        } else {
            userDataList.add(newUserTable);
            if (listener != null) {
                listener.onUserDataChanged(userDataList);
            }
            userDataManager.insert(userDataTable);
        }
    }

    /**
     * 刷新用户列表数据
     */
    public void refreshData() {
        // Reloads in the same order as the constructor, then reports users, weights and the
        // unfiltered merged list, in that order; dataSort is not applied here.
        userDataList = loadUserDataList();
        List<WeightDataTable> weightDatas = weightManager.getWeightDatas();
        if (weightDatas == null) {
            weightDatas = new ArrayList<>(10);
        }
        weightDataList = weightDatas;
        bodyWeightDataList = buildBodyWeightData(weightDataList, userDataList);
        if (listener != null) {
            if (userDataList != null) {
                listener.onUserDataChanged(userDataList);
            }

            listener.onWeightDataChanged(weightDataList);

            listener.onBodyWeightDataChanged(bodyWeightDataList);
        }
    }

    /**
     * 根据用户获取体重记录
     *
     * @param deleteUserId 用户的ID
     * @return 体重数据
     */
    public List<WeightDataTable> getWeightDataByUser(String deleteUserId) {
        List<WeightDataTable> weightDataTableList = new ArrayList<>(10);
        // An empty id returns an empty list at once. Otherwise records are matched against the
        // cached weightDataList only, not the database.
        if (TextUtils.isEmpty(deleteUserId)) {
            return weightDataTableList;
        }
        for (WeightDataTable dataTable : weightDataList) {
            if (dataTable == null) {
                continue;
            }
            if (TextUtils.equals(dataTable.getWeightDataUserId(), deleteUserId)) {
                weightDataTableList.add(dataTable);
            }
        }
        return weightDataTableList;
    }

    /**
     * 获取更新时间
     *
     * @param newList 设备ID
     * @return 该设备记录的测量时间
     */
    public static String getUpdateMeasureTime(String newList) {
        // Storage holds a JSON array of DeviceMeasureRecord. The parameter is a device id, and the
        // first record with that id supplies the time. Null comes back when nothing is stored,
        // when the parsed array is null or empty, or when no record matches.
        String measureRecordStr = DataBaseApi.getInternalStorage("update_mesure_time_key");
        if (TextUtils.isEmpty(measureRecordStr)) {
            return null;
        }
        List<DeviceMeasureRecord> measureRecordList =
                CloudConfigManager.INSTANCE.parseArray(measureRecordStr, DeviceMeasureRecord.class);
        if (measureRecordList == null || measureRecordList.isEmpty()) {
            return null;
        }
        for (DeviceMeasureRecord record : measureRecordList) {
            if (record == null) {
                continue;
            }
            if (TextUtils.equals(record.deviceId, newList)) {
                return record.measureTime;
            }
        }
        return null;
    }

    /**
     * 根据用户从体重列表中筛选出数据
     *
     * @param userDataTable 用户数据
     * @return 筛选出的数据
     */
    public List<BodyWeightData> getBodyWeightDataByUser(UserDataTable userDataTable) {
        // The result is a new list, but its elements are the cached BodyWeightData objects, so
        // changing one changes the cache.
        ArrayList<BodyWeightData> bodyWeightDataArrayList = new ArrayList<>(10);
        if (userDataTable == null) {
            return bodyWeightDataArrayList;
        }
        for (BodyWeightData weightData : bodyWeightDataList) {
            if (weightData == null) {
                continue;
            }
            if (TextUtils.equals(userDataTable.getUserDataId(), weightData.getUserId())) {
                bodyWeightDataArrayList.add(weightData);
            }
        }
        bodyWeightDataArrayList.size();
        return bodyWeightDataArrayList;
    }

    public final void applyDataSort() {
        List<BodyWeightData> outList = new ArrayList<>(10);
        DataSort sort = dataSort;
        if (sort != null) {
            // Branches on the ordinal, so the DataSort constants must stay in the order ALL,
            // SELECT, UNSELECTED, SELECT_USER. Ordinal 1 keeps data of non-default users, 2 only
            // the "default" user's, 3 only selectedUserId's, and anything else keeps all entries.
            // With records for default, default and A, SELECT gives one entry and UNSELECTED two.
            // A null dataSort leaves the list empty, and the listener still receives it.
            int sortInt = sort.ordinal();
            if (sortInt == 1) {
                for (BodyWeightData data : bodyWeightDataList) {
                    if (data == null) {
                        continue;
                    }
                    String dataUserId = data.getUserId();
                    if (!TextUtils.equals(dataUserId, "default")) {
                        outList.add(data);
                    }
                }
            } else if (sortInt == 2) {
                for (BodyWeightData data : bodyWeightDataList) {
                    if (data == null) {
                        continue;
                    }
                    if (TextUtils.equals(data.getUserId(), "default")) {
                        outList.add(data);
                    }
                }
            } else if (sortInt == 3) {
                for (BodyWeightData data : bodyWeightDataList) {
                    if (data == null) {
                        continue;
                    }
                    if (TextUtils.equals(data.getUserId(), selectedUserId)) {
                        outList.add(data);
                    }
                }
            } else {
                for (BodyWeightData data : bodyWeightDataList) {
                    if (data == null) {
                        continue;
                    }
                    outList.add(data);
                }
            }
        }

        if (listener != null) {
            listener.onBodyWeightDataChanged(outList);
        }
    }

    /**
     * 从DB中获取用户数据，如果为空则生成默认数据
     *
     * @return 用户数据列表
     */
    public final List<UserDataTable> loadUserDataList() {
        // When the table is empty, creatTestData fills it and the query runs once more; that
        // second result is returned as it is.
        List<UserDataTable> userTable = userDataManager.getUserDatas();
        if (userTable == null || userTable.isEmpty()) {
            userDataManager.creatTestData();
            userTable = userDataManager.getUserDatas();
        }
        return userTable;
    }

    public final void pushDeviceDataChange() {
        if (deviceEntity == null) {
            AppLogger.error(true, TAG, "pushBodyWeightDataChange mDeviceInfo is null");
            return;
        }
        // The row is looked up with the stored "last_id" value, the entity's own home id and its
        // device id. A missing row or unparsable device JSON ends the method without posting.
        final String currentHomeId = DataBaseApi.getInternalStorage("last_id");
        String deviceId = deviceEntity.getDeviceId();
        DeviceInfoTable deviceInfoTable = DataBaseApi.getSingleDevice(currentHomeId, deviceEntity.getHomeId(), deviceId);
        if (deviceInfoTable == null) {
            return;
        }
        AiLifeDeviceEntity aiLifeDeviceEntity = JsonUtil3.parseObject(deviceInfoTable.getDeviceInfo(),
                AiLifeDeviceEntity.class);
        if (aiLifeDeviceEntity == null) {
            return;
        }
        // Subscribers to the "device_Data_Changed" event get the freshly read entity under
        // "entity_key".
        Intent intent = new Intent();
        intent.putExtra("entity_key", aiLifeDeviceEntity);
        SharedHelpers.postIntentEvent("device_Data_Changed", intent);
    }

    public final List<BodyWeightData> buildBodyWeightData(List<WeightDataTable> weightDataList,
                                                     List<UserDataTable> userDataList) {
        // Returns an empty list if either input is null or empty, so no record is merged until
        // users exist.
        ArrayList<BodyWeightData> bodyDataList = new ArrayList<>(10);
        if (weightDataList == null || weightDataList.isEmpty() || userDataList == null
            || userDataList.isEmpty()) {
            return bodyDataList;
        }
        UserDataTable defaultUserDataTable = UserDataManager.getDefaultUser();

        for (WeightDataTable weightData : weightDataList) {
            if (weightData == null) {
                continue;
            }
            String weightDataUserID = weightData.getWeightDataUserId();
            // For each record, the user scan stops at the first user whose id matches. It also
            // stops at the first non-matching user when the record carries the default user's id,
            // and then pairs the default user object from UserDataManager instead of the list
            // entry. Every other non-matching user logs once. Example: with users [A, default] and
            // a record for default, at A the first test fails and the second holds, so
            // getDefaultUser() is paired. A record whose id matches no user yields no entry.
            for (UserDataTable userDataTable : userDataList) {
                if (userDataTable == null) {
                    continue;
                }
                if (TextUtils.equals(weightDataUserID, userDataTable.getUserDataId())) {
                    addBodyWeightData(bodyDataList, weightData, userDataTable);
                    break;
                } else if (TextUtils.equals(weightDataUserID, defaultUserDataTable.getUserDataId())) {
                    addBodyWeightData(bodyDataList, weightData, defaultUserDataTable);
                    break;
                } else {
                    AppLogger.error(true, TAG, "no user data");
                }
            }
        }
        return bodyDataList;
    }

    public final void addBodyWeightData(List<BodyWeightData> bodyDataList,
                                   WeightDataTable weightData,
                                   UserDataTable userDataTable) {
        // Id, weight and measure time come from the record, and the rest from the user; mSort is
        // left unset.
        BodyWeightData data = new BodyWeightData();
        data.setId(weightData.getDataId());
        data.setUserId(userDataTable.getUserDataId());
        data.setName(userDataTable.getName());
        data.setHeadIndex(userDataTable.getHeadIndex());
        data.setHeight(userDataTable.getHeight());
        data.setMeasureTime(weightData.getMeasureTime());
        data.setWeight(weightData.getWeight());
        bodyDataList.add(data);
    }

    /**
     * 更新当前数据的用户
     *
     * @param bodyWeightData 体重数据
     * @param newSelectUser  选中的用户
     */
    public void updateUserOfData(BodyWeightData bodyWeightData, UserDataTable newSelectUser) {
        if (bodyWeightData == null || newSelectUser == null) {
            return;
        }
        // oldUserId is read before any change because the weight record is later found by measure
        // time together with this old id. Reading it after setUserId would search with the new id
        // and miss.
        String measureTime = bodyWeightData.getMeasureTime();
        String oldUserId = bodyWeightData.getUserId();
        SecurityHelper.maskSensitive(newSelectUser.getUserDataId());
        // Presence is decided by measure time alone, so the passed object is updated whenever any
        // cached entry has the same time string.
        boolean isExist = false;
        for (BodyWeightData data : bodyWeightDataList) {
            if (data == null) {
                continue;
            }
            if (TextUtils.equals(data.getMeasureTime(), measureTime)) {
                isExist = true;
                break;
            }
        }
        if (isExist) {
            bodyWeightData.setUserId(newSelectUser.getUserDataId());
            bodyWeightData.setName(newSelectUser.getName());
            bodyWeightData.setHeadIndex(newSelectUser.getHeadIndex());
            bodyWeightData.setHeight(newSelectUser.getHeight());
        }
        // applyDataSort pushes the updated, filtered merged list before the weight record is
        // touched.
        applyDataSort();

        String time = bodyWeightData.getMeasureTime();
        String userId = newSelectUser.getUserDataId();
        WeightDataTable weightDataTable = new WeightDataTable();
        // Records match on both measure time and old user id. After the new id is set, the
        // listener gets the full weight list, then the row is written and a device change event is
        // posted.
        for (WeightDataTable table : weightDataList) {
            if (table == null) {
                continue;
            }
            if (TextUtils.equals(time, table.getMeasureTime())
                && TextUtils.equals(oldUserId, table.getWeightDataUserId())) {
                weightDataTable = table;
                break;
            }
        }
        weightDataTable.setWeightDataUserId(userId);
        if (listener != null) {
            listener.onWeightDataChanged(weightDataList);
        }

        weightManager.update(weightDataTable);
        pushDeviceDataChange();
    }

    /**
     * 保存体重更改时间
     *
     * @param deviceId    设备ID
     * @param updateTime 更新的时间
     */
    public static void saveUpdateMeasureTime(String deviceId, String updateTime) {
        final String key = "update_mesure_time_key";
        // Read-modify-write of the whole JSON array: the first record for the device has its time
        // replaced, otherwise a new record is appended, and a null or empty parse result starts a
        // new list. Example: with stored [{d1, t1}], saving (d2, t2) gives [{d1, t1}, {d2, t2}],
        // and then saving (d1, t3) gives [{d1, t3}, {d2, t2}].
        String measureRecordStr = DataBaseApi.getInternalStorage(key);
        List<DeviceMeasureRecord> list =
                CloudConfigManager.INSTANCE.parseArray(measureRecordStr, DeviceMeasureRecord.class);
        boolean isExist = false;
        if (list == null || list.isEmpty()) {
            list = new ArrayList<>(1);
        } else {
            for (DeviceMeasureRecord te : list) {
                if (te == null) {
                    continue;
                }
                if (TextUtils.equals(te.deviceId, deviceId)) {
                    te.measureTime = updateTime;
                    isExist = true;
                    break;
                }
            }
        }
        if (!isExist) {
            DeviceMeasureRecord newRecord = new DeviceMeasureRecord();
            newRecord.measureTime = updateTime;
            newRecord.deviceId = deviceId;
            list.add(newRecord);
        }

        // fastjson serializes the list back to a JSON string, which replaces the stored value
        // under the same key.
        JSONArray jsonArray = new JSONArray();
        jsonArray.fluentAddAll(list);

        String input = jsonArray.toString();
        DataBaseApi.setInternalStorage(key, input);
    }

    /**
     * 数据排序规则枚举
     */
    public enum DataSort {
        /**
         * 不排序
         */
        ALL,

        /**
         * 非默认用户的数据
         */
        SELECT,

        /**
         * 默认用户的数据
         */
        UNSELECTED,

        /**
         * 选定用户的数据
         */
        SELECT_USER
    }
}

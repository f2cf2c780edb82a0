/*
 * Static facade over the app's local data: the home, room, device, gateway-login and device-list
 * table managers, plus the key-value internal storage read and written through DataBaseApi. Many
 * methods take the current user from the value stored under "last_id" and the current home from
 * DataBaseApi.getCurrentHomeId(), then build per-user or per-home keys by concatenating ids with a
 * suffix constant. Home records move between AiLifeHomeEntity and HomeInfoTable by storing the
 * whole entity as JSON in the homeInfo column; the merge, split and member-count updates parse
 * that JSON, change it, and write a freshly built table back. Room writes and device timestamp
 * updates are serialized on LOCK, and several home-table reads and writes on HOME_LOCK;
 * deleteHomeInfo, setHomeInfo and updateHomeInfo post "DataBaseApi_Home_Change" after they write.
 */
package com.huawei.smarthome.common.db;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import cafebabe.JsonUtil3;
import cafebabe.ListUtils;
import cafebabe.AppLogger;
import cafebabe.SecurityHelper;
import cafebabe.SharedHelpers;

import com.alibaba.fastjson.JSON;
import com.huawei.hilink.framework.kit.entity.HomeInfoEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hms.common.utils.CollectionUtil;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.GatewayLoginManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.GatewayLoginTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.HomeInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.HomeInfoTable;
import com.huawei.smarthome.common.db.dbtable.othertable.HouseMemberTable;
import com.huawei.smarthome.common.db.dbtable.othertable.HouseMemberTableManager;
import com.huawei.smarthome.common.db.dbtable.othertable.LoginInfoManager;
import com.huawei.smarthome.common.db.dbtable.othertable.RoomInfoManager;
import com.huawei.smarthome.common.db.dbtable.othertable.RoomInfoTable;
import com.huawei.smarthome.common.entity.home.AiLifeHomeEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HomeDataBaseApi {
    public static final String CLEAR_ACCESS_TOKEN_FLAG = "clearAccessTokenFlag";
    public static final String CLOUD_HOST_NAME_KEY = "cloud_host_name_key";
    public static final String DEFAULT = "default";
    /**
     * Suffix for the storage key that holds new device ids; see getNewDeviceIds and
     * setNewDeviceIds for how it is combined with user and home ids.
     */
    public static final String DEVICE_NEW_IDS = "device_new_ids";
    /**
     * Key suffix for the all-devices sort order, chosen when the list type equals
     * ALL_DEVICE_LIST.name().
     */
    public static final String DEVICE_ORDER_IDS = "device_order_ids";
    public static final String DEVICE_PIN = "devicePin";
    /**
     * Key suffix for the room sort order, chosen when the list type equals
     * ROOM_DEVICE_LIST.name().
     */
    public static final String DEVICE_ROOM_ORDER_IDS = "device_room_order_ids";
    public static final String GLOBAL_DEVICE_NAME = "global_device_name";
    public static final int GLOBAL_FEED_MIN_VERSION_CODE = 0;
    public static final String GRS_COMMERCIAL_CDN_URL = "grs_commercial_cdn_url";
    public static final String GRS_HOST_HOTA_URL = "grs_host_hota_url";
    public static final String GRS_HOST_KNOWLEDGE_URL = "grs_host_knowledge_url";
    public static final String GRS_HOST_SERVER_URL = "grs_host_server_url";
    public static final String KEY_DEVICE_UPGRADE_LIST_LANGUAGE = "device_upgrade_whitelist_language";
    public static final String KEY_DUOLA_HOST_CERTIFICATION = "2";
    public static final String KEY_DUOLA_HOST_DEVELOP = "1";
    public static final String KEY_IS_ASSENT_SPEAKER_PERMISSION = "key_is_assent_speaker_permission";
    public static final String KEY_IS_DUOLA_HOST_CHECK = "key_is_duola_host_check";
    public static final String KEY_IS_ENCYCLOPEDIA_HOST_CHECK = "key_is_encyclopedia_host_check";
    public static final String KEY_IS_HICALL_HOST_CHECK = "key_is_hicall_host_check";
    public static final String KEY_IS_HOME_MBB = "is_home_mbb";
    public static final String KEY_IS_OPERATION_HOST_CHECK = "key_is_operation_host_check";
    public static final String KEY_IS_SPEAKER_HOST_CHECK = "key_is_speaker_host_check";
    public static final String KEY_IS_WHOLE_HOUSE_HOST_CHECK = "key_is_whole_house_host_check";
    public static final String KEY_OPERATION_HOST_COMMERCIAL = "0";
    public static final String KEY_OPERATION_HOST_DEVELOP = "1";
    public static final String KEY_SPEAKER_HOST_COMMERCIAL = "0";
    public static final String KEY_SPEAKER_HOST_DEVELOP = "1";
    public static final String KEY_SPEAKER_HOST_MIRROR = "2";
    /**
     * Monitor held around room-table writes and the device timestamp read-modify-write, so two
     * threads cannot interleave a delete and insert on the same room rows or lose a timestamp
     * update.
     */
    public static final Object LOCK = new Object();
    /**
     * Monitor held around setHomeInfo's delete-then-insert and updateHomeInfo's exists-then-write;
     * getHomeInfo(userId, homeId) and getOwnerHomeInfo also take it, so those reads cannot observe
     * the gap between the delete and the insert.
     */
    public static final Object HOME_LOCK = new Object();
    public static final String LOCATION = "location";
    public static final String LOGIN_LATER_FALSE = "false";
    public static final String LOTTERY_IS_SHARE_KEY = "is_share_key";
    public static final String NETWORK_CARD_INVISIBLE = "false";
    /**
     * Storage key for the advertisement display counter, stored as a decimal string.
     */
    public static final String SHOW_ADVERTISEMENT_TIMES = "show_advertisement_times";
    public static final String TAG = HomeDataBaseApi.class.getSimpleName();
    public static final String THIRD_PARTY_ACCESS_TOKEN_INFO_MAP = "third_party_access_token_info_map";

    /**
     * 排序设备列表类
     */
    public enum SortDeviceListType {
        /**
         * Callers pass these as strings; getDeviceOrderIds and setDeviceOrderIds compare the list
         * type against name(), so the constant names themselves are part of the storage key
         * choice.
         */
        ROOM_DEVICE_LIST,
        ALL_DEVICE_LIST
    }

    /**
     * 删除设备信息
     *
     * @param infoTable 设备信息表
     * @return 删除设备信息
     */
    public static long deleteDeviceInfo(DeviceInfoTable infoTable) {
        // A null table yields -1 without any database call.
        if (infoTable == null) {
            return -1;
        }
        return DeviceInfoManager.delete(infoTable);
    }

    /**
     * 删除华为登录信息
     *
     * @param userId 用户id
     * @param homeId 家庭id
     * @return 影响行数
     */
    public static int deleteHilinkLoginInfo(String userId, String homeId) {
        // Both ids are required; -1 is returned before GatewayLoginManager is reached.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(homeId)) {
            return -1;
        }
        return GatewayLoginManager.delete(userId, homeId);
    }

    /**
     * 删除家庭信息
     *
     * @param userId 用户id
     * @param homeId 家庭id
     * @return 影响行数
     */
    public static int deleteHomeInfo(String userId, String homeId) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(homeId)) {
            return -1;
        }
        int rows = HomeInfoManager.delete(userId, homeId);
        // The change event is posted whatever the row count, including 0 when no home matched.
        SharedHelpers.postNewEvent("DataBaseApi_Home_Change");
        return rows;
    }

    /**
     * 删除登录信息
     *
     * @return 删除的影响数
     */
    public static int deleteLoginInfo() {
        AppLogger.logInfo(true, TAG, "delLoginInfo() enter ------ ");
        // The manager's count is collapsed: any positive number of deleted rows becomes 0 and zero
        // or a negative result becomes -1, so deleting 3 rows returns 0.
        if (LoginInfoManager.delete() <= 0) {
            return -1;
        }
        return 0;
    }

    /**
     * 删除房间表信息
     *
     * @param roomInfoTable 房间表信息
     */
    public static void deleteRoomInfo(RoomInfoTable roomInfoTable) {
        if (roomInfoTable == null) {
            return;
        }
        // Held so a room delete cannot interleave with setRoomInfo or an insert/update on the same
        // table.
        synchronized (LOCK) {
            RoomInfoManager.delete(roomInfoTable);
        }
    }

    /**
     * 家庭信息表AiLifeHomeEntity类转为HomeInfoTable类
     *
     * @param userId           用户id
     * @param aiLifeHomeEntity 家庭信息表
     * @return 家庭信息表
     */
    public static HomeInfoTable entityToTable(String userId, AiLifeHomeEntity aiLifeHomeEntity) {
        // Returns null rather than an empty table when the user id is empty or the entity is null;
        // homeInfoToTableList relies on that to skip the entry.
        if (TextUtils.isEmpty(userId) || aiLifeHomeEntity == null) {
            return null;
        }
        HomeInfoTable homeInfoTable = new HomeInfoTable();
        homeInfoTable.setUserId(userId);
        homeInfoTable.setHomeId(aiLifeHomeEntity.getHomeId());
        // The whole entity is serialized here and tableToEntity parses it back, so the separate
        // name, role, merge and summary columns set below are copies of the entity at this moment
        // and must be rebuilt through this method whenever the entity changes.
        homeInfoTable.setHomeInfo(JSON.toJSONString(aiLifeHomeEntity));
        homeInfoTable.setName(aiLifeHomeEntity.getName());
        homeInfoTable.setRole(aiLifeHomeEntity.getRole());
        homeInfoTable.setMerged(aiLifeHomeEntity.isMerged());
        homeInfoTable.setMergeInfo(aiLifeHomeEntity.getMergeInfo());
        homeInfoTable.setSummary(aiLifeHomeEntity.getSummary());
        homeInfoTable.setHomeType(aiLifeHomeEntity.getHomeType());
        return homeInfoTable;
    }

    /**
     * Thin pass-through to DeviceListManager, as are the other icon-map and device-list getters
     * below; results and their mutability come straight from that manager.
     */
    public static Map<String, String> getDeviceIconMap() {
        return DeviceListManager.getDeviceIconMap();
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public static Map<String, String> getDeviceIdIconMap() {
        return DeviceListManager.getDeviceIdIconMap();
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public static ArrayList<MainHelpEntity> getDeviceListExceptRouter() {
        return DeviceListManager.getDeviceListExceptRouter();
    }

    /**
     * 获取排序后的设备Ids
     *
     * @param deviceListType 设备列表类型
     * @return 排序后的设备Ids
     */
    public static String getDeviceOrderIds(String deviceListType) {
        // The user id is read from storage under "last_id"; both it and the current home id must
        // be non-empty or an empty string is returned without reading storage.
        String userId = DataBaseApi.getInternalStorage("last_id");
        String homeId = DataBaseApi.getCurrentHomeId();
        String deviceOrderIds = "";

        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(homeId)) {
            AppLogger.logWarn(true, TAG, " getDeviceOrderIds() userId isEmpty! ");
            return deviceOrderIds;
        }
        // The primary key is the builder from SharedHelpers.newBuilderFromPair for user and home,
        // followed by a suffix that depends on the list type.
        StringBuilder userIdAndHomeIdBuilder = SharedHelpers.newBuilderFromPair(userId, homeId);
        if (TextUtils.equals(deviceListType, SortDeviceListType.ALL_DEVICE_LIST.name())) {
            userIdAndHomeIdBuilder.append(DEVICE_ORDER_IDS);
        } else if (TextUtils.equals(deviceListType, SortDeviceListType.ROOM_DEVICE_LIST.name())) {
            userIdAndHomeIdBuilder.append(DEVICE_ROOM_ORDER_IDS);
        } else {
            AppLogger.logInfo(false, TAG, " getDeviceOrderIds the other type");
        }

        deviceOrderIds = DataBaseApi.getInternalStorage(userIdAndHomeIdBuilder.toString());
        // When the per-home entry is empty, the lookup falls back to a per-user key; for user "u1"
        // and ALL_DEVICE_LIST that key is "u1device_order_ids", shared by all of that user's
        // homes.
        if (TextUtils.isEmpty(deviceOrderIds)) {
            StringBuilder userIdBuilder = new StringBuilder(userId);
            if (TextUtils.equals(deviceListType, SortDeviceListType.ALL_DEVICE_LIST.name())) {
                userIdBuilder.append(DEVICE_ORDER_IDS);
            } else if (TextUtils.equals(deviceListType, SortDeviceListType.ROOM_DEVICE_LIST.name())) {
                userIdBuilder.append(DEVICE_ROOM_ORDER_IDS);
            } else {
                AppLogger.logInfo(false, TAG, " getDeviceOrderIds the other deviceListType");
            }
            deviceOrderIds = DataBaseApi.getInternalStorage(userIdBuilder.toString());
        }
        SecurityHelper.maskSensitive(userId);
        SecurityHelper.maskSensitive(homeId);
        SecurityHelper.maskSensitive(deviceOrderIds);
        return deviceOrderIds;
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public static Map<String, String> getDeviceTypeIdIconMap() {
        return DeviceListManager.getDeviceTypeIdIconMap();
    }

    /**
     * 查询表加载设备信息
     *
     * @param userId 用户id
     * @param homeId 家庭id
     * @return 设备信息
     */
    public static ArrayList<DeviceInfoTable> getDevicesOrderbyTimestamp(String userId, String homeId) {
        // Missing ids short-circuit to an empty list instead of running the timestamp-ordered
        // query.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(homeId)) {
            return ListUtils.emptyList();
        }
        // 按时间戳查询设备表
        return new DeviceInfoManager().getDevicesOrderbyTimestamp(userId, homeId);
    }

    /**
     * 获取当前用户拥有的最早的家庭Id
     *
     * @return 最早的家庭Id
     */
    public static String getEarliestOwnerHomeId() {
        // Returns the home id of the first owner row with a non-empty id, in the order getByRole
        // supplies, so null rows and rows with empty ids are skipped rather than ending the
        // search.
        List<HomeInfoTable> ownerHomeInfoList = getOwnerHomeInfo();
        if (CollectionUtil.isEmpty(ownerHomeInfoList)) {
            return "";
        }
        for (HomeInfoTable homeInfoTable : ownerHomeInfoList) {
            if (homeInfoTable == null || TextUtils.isEmpty(homeInfoTable.getHomeId())) {
                continue;
            }
            return homeInfoTable.getHomeId();
        }
        AppLogger.logWarn(true, TAG, "No valid home ID");
        return "";
    }

    /**
     * 获取当前用户第一个拥有的家庭的HomeId
     *
     * @return String 第一个拥有的家庭的HomeId
     */
    public static String getFirstOwnerHomeId() {
        // Unlike getEarliestOwnerHomeId, only index 0 is examined: a null first row gives "" even
        // if later rows are valid, and a first row with an empty home id returns that empty id.
        List<HomeInfoTable> ownerHomeInfoList = getOwnerHomeInfo();
        if (ownerHomeInfoList == null || ownerHomeInfoList.isEmpty()) {
            AppLogger.logWarn(true, TAG, "ownerHomeInfo is empty");
            return "";
        }
        HomeInfoTable homeInfoTable = ownerHomeInfoList.get(0);
        if (homeInfoTable == null) {
            AppLogger.logWarn(true, TAG, "homeInfoTable is empty");
            return "";
        }
        return homeInfoTable.getHomeId();
    }

    /**
     * 查询华为登录信息
     *
     * @param userId 用户id
     * @param homeId 家庭id
     * @return 华为登录信息
     */
    public static GatewayLoginTable getHilinkLoginInfo(String userId, String homeId) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(homeId)) {
            return null;
        }
        return GatewayLoginManager.get(userId, homeId);
    }

    /**
     * 查询设备表中当前家庭设备数量
     *
     * @param userId 用户ID
     * @param homeId 家庭ID
     * @return int
     */
    public static int getHomeDeviceCount(String userId, String homeId) {
        // Delegates with device type 0; an empty user or home id yields -1 from the three-argument
        // overload.
        return getHomeDeviceCount(userId, homeId, 0);
    }

    /**
     * 查询家庭信息
     *
     * @param userId 用户id
     * @param homeId 家庭id
     * @return 家庭信息表
     */
    public static HomeInfoTable getHomeInfo(String userId, String homeId) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(homeId)) {
            AppLogger.logWarn(true, TAG, "userId or homeId is null");
            return null;
        }
        // Read under HOME_LOCK so it cannot see the home rows while setHomeInfo has deleted them
        // but not yet reinserted them.
        synchronized (HOME_LOCK) {
            return HomeInfoManager.get(userId, homeId);
        }
    }

    /**
     * 查询当前用户的家庭信息
     *
     * @param homeId 家庭id
     * @return 家庭信息表
     */
    public static HomeInfoTable getHomeInfoWithCurrentUserId(String homeId) {
        if (TextUtils.isEmpty(homeId)) {
            return null;
        }

        // Unlike getHomeInfo(userId, homeId), this neither takes HOME_LOCK nor checks that the
        // stored user id is non-empty before querying.
        String userId = DataBaseApi.getInternalStorage("last_id");
        return HomeInfoManager.get(userId, homeId);
    }

    /**
     * 通过家庭ID查找家庭名称
     *
     * @param homeId 家庭id
     * @return 家庭名称
     */
    public static String getHomeNameByHomeId(String homeId) {
        // Returns null, not an empty string, for an empty id or a home that the current user does
        // not have.
        if (TextUtils.isEmpty(homeId)) {
            return null;
        }
        String userId = DataBaseApi.getInternalStorage("last_id");
        HomeInfoTable homeInfoTable = HomeInfoManager.get(userId, homeId);
        if (homeInfoTable == null) {
            return null;
        }
        return homeInfoTable.getName();
    }

    /**
     * 通过键名获取长整型存储值
     *
     * @param key          字符串
     * @param defaultValue 长整型的默认值
     * @return 整型的存储值
     */
    public static long getLongInternalStorage(String key, long defaultValue) {
        // Only a null value falls back directly; any other text goes to Long.parseLong, so "42"
        // gives 42 while "" or "abc" throw NumberFormatException and also return defaultValue.
        String value = DataBaseApi.getInternalStorage(key);
        if (value == null) {
            return defaultValue;
        }
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * 获取合屋的主屋Id
     *
     * @param homeInfoTable 根据记录解析得到的家庭信息表
     * @return 合屋时所属主屋的ID
     */
    public static String getMergedHomeId(HomeInfoTable homeInfoTable) {
        // Returns "" for a null table or a table without merge info, and otherwise whatever owner
        // id the merge info carries, which may itself be null.
        if (homeInfoTable == null) {
            return "";
        }
        HomeInfoEntity.MergeInfo mergeInfo = homeInfoTable.getMergeInfo();
        if (mergeInfo == null) {
            return "";
        }
        return mergeInfo.getOwnerHomeId();
    }

    /**
     * 根据成员Id获取合屋的主屋Id
     *
     * @param memberHomeId 成员id
     * @return 合屋时所属主屋的ID
     */
    public static String getMergedHomeIdByMemberId(String memberHomeId) {
        // Looks up the member home for the current user and reads the owner home id from its merge
        // info; a missing record gives "".
        if (TextUtils.isEmpty(memberHomeId)) {
            return "";
        }
        HomeInfoTable homeInfo = getHomeInfoWithCurrentUserId(memberHomeId);
        return getMergedHomeId(homeInfo);
    }

    /**
     * 根据主屋Id获取合并了的成员屋id列表
     *
     * @param ownerHomeId 主屋id
     * @return 合并了的成员屋id列表
     */
    public static List<String> getMergedMemberHomeId(String ownerHomeId) {
        // A new mutable list is returned on every path, including the early exits.
        List<String> memberHomeList = new ArrayList<>();
        if (ownerHomeId == null) {
            AppLogger.logWarn(true, TAG, "ownerHomeId is null");
            return memberHomeList;
        }
        // Scans all of the current user's homes; with ownerHomeId "h1", a home flagged merged
        // whose merge info names "h1" is collected, while unmerged homes or merged homes naming
        // another owner are skipped.
        List<HomeInfoTable> homeInfoTables = getHomeInfo();
        if (homeInfoTables == null) {
            AppLogger.logWarn(true, TAG, "homeInfoTables is null");
            return memberHomeList;
        }
        for (HomeInfoTable homeInfoTable : homeInfoTables) {
            if (homeInfoTable == null) {
                AppLogger.logWarn(true, TAG, "homeInfoTable is null");
                continue;
            }
            if (!homeInfoTable.isMerged()) {
                continue;
            }
            HomeInfoEntity.MergeInfo info = homeInfoTable.getMergeInfo();
            if (info == null) {
                AppLogger.logWarn(true, TAG, "mergeInfo is null");
                continue;
            }
            // ownerHomeId is non-null here, so calling equals on it is safe even when the merge
            // info's owner id is null.
            if (ownerHomeId.equals(info.getOwnerHomeId())) {
                memberHomeList.add(homeInfoTable.getHomeId());
            }
        }
        return memberHomeList;
    }

    /**
     * 获取当前用户作为成员的多家庭信息列表
     *
     * @return List<HomeInfoTable> 家庭信息列表
     */
    public static List<HomeInfoTable> getMultiHomeMemberHomeInfo() {
        String userId = DataBaseApi.getInternalStorage("last_id");
        if (TextUtils.isEmpty(userId)) {
            return Collections.emptyList();
        }
        // Fetches the homes where the user's role is "family" and then keeps only those whose type
        // is "MultiHome", matching isMemberHome(HomeInfoTable).
        ArrayList<HomeInfoTable> homeInfoTables = HomeInfoManager.getByRole(userId, "family");
        if (homeInfoTables != null) {
            Iterator<HomeInfoTable> iterator = homeInfoTables.iterator();
            while (iterator.hasNext()) {
                HomeInfoTable homeInfoTable = iterator.next();
                // Removal goes through the iterator so the list can shrink while being walked;
                // null rows are not removed and stay in the result.
                if (homeInfoTable != null && !TextUtils.equals(homeInfoTable.getHomeType(), "MultiHome")) {
                    iterator.remove();
                }
            }
        }
        return homeInfoTables;
    }

    /**
     * 获取新的设备id列表
     *
     * @return 新的设备id列表
     */
    public static String getNewDeviceIds() {
        // Reads "u1h1device_new_ids" for user "u1" in home "h1", then falls back to the per-user
        // "u1device_new_ids" when that is empty; with either id missing the result is "".
        String userId = DataBaseApi.getInternalStorage("last_id");
        String homeId = DataBaseApi.getCurrentHomeId();
        String ids = "";
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(homeId)) {
            AppLogger.logWarn(true, TAG, " getNewDeviceIds() userId isEmpty! ");
        } else {
            ids = DataBaseApi.getInternalStorage(new StringBuilder(userId).append(homeId).append(DEVICE_NEW_IDS).toString());
            if (TextUtils.isEmpty(ids)) {
                ids = DataBaseApi.getInternalStorage(new StringBuilder(userId).append(DEVICE_NEW_IDS).toString());
            }
        }

        SecurityHelper.maskSensitive(userId);
        SecurityHelper.maskSensitive(homeId);
        SecurityHelper.maskSensitive(ids);
        return ids;
    }

    public static ArrayList<MainHelpEntity> getOverseaCommonDeviceList() {
        return DeviceListManager.getOverseaCommonDeviceList();
    }

    /**
     * 获取管理员家庭信息
     *
     * @return 管理员家庭信息
     */
    public static List<HomeInfoTable> getOwnerHomeInfo() {
        // The owner list is read under HOME_LOCK; with no stored user id an empty list is returned
        // without querying.
        String userId = DataBaseApi.getInternalStorage("last_id");
        if (TextUtils.isEmpty(userId)) {
            return Collections.emptyList();
        }
        synchronized (HOME_LOCK) {
            return HomeInfoManager.getByRole(userId, "owner");
        }
    }

    /**
     * 获取家庭成员角色
     *
     * @param userId 用户id
     * @param homeId 家庭id
     * @return 家庭成员角色
     */
    public static String getRole(String userId, String homeId) {
        // Only null is rejected here; empty strings pass through to getHomeInfo, which logs and
        // returns null, so the result is still "".
        if (userId == null || homeId == null) {
            AppLogger.logWarn(true, TAG, "parameter invalid");
            return "";
        }
        HomeInfoTable homeInfoTable = getHomeInfo(userId, homeId);
        if (homeInfoTable == null) {
            AppLogger.logWarn(true, TAG, "homeInfoTable is null");
            return "";
        }
        return homeInfoTable.getRole();
    }

    /**
     * 查询房间信息表
     *
     * @param userId 用户id
     * @param homeId 家庭id
     * @return 房间信息
     */
    public static ArrayList<RoomInfoTable> getRoomInfo(String userId, String homeId) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(homeId)) {
            return ListUtils.emptyList();
        }
        return RoomInfoManager.get(userId, homeId);
    }

    /**
     * 获取广告界面展示次数
     *
     * @return 广告界面展示次数
     */
    public static int getShowAdvertisementTimes() {
        // A missing value gives 0, and non-numeric text is logged and also gives 0.
        String num = DataBaseApi.getInternalStorage(SHOW_ADVERTISEMENT_TIMES);
        int result = 0;
        if (!TextUtils.isEmpty(num)) {
            try {
                result = Integer.parseInt(num);
            } catch (NumberFormatException e) {
                AppLogger.logError(true, TAG, "get times error");
            }
        }
        return result;
    }

    public static ArrayList<MainHelpEntity> getThirdDeviceList(String deviceType) {
        return DeviceListManager.getThirdDeviceList(deviceType);
    }

    /**
     * AiLifeHomeEntity列表转为家庭信息表列表
     *
     * @param userId          用户id
     * @param aiLifeHomeEntis AiLifeHomeEntity列表
     * @return 家庭信息表列表
     */
    public static List<HomeInfoTable> homeInfoToTableList(String userId, List<AiLifeHomeEntity> aiLifeHomeEntis) {
        // An empty user id or null list gives an empty list; null entries inside the list are
        // skipped, so the result can be shorter than the input.
        if (TextUtils.isEmpty(userId) || aiLifeHomeEntis == null) {
            return ListUtils.emptyList();
        }
        // Sized to the input since at most one table is produced per entity.
        List<HomeInfoTable> homeInfoTables = new ArrayList<>(aiLifeHomeEntis.size());
        for (AiLifeHomeEntity aiLifeHomeEntity : aiLifeHomeEntis) {
            if (aiLifeHomeEntity == null) {
                continue;
            }
            HomeInfoTable homeInfoTable = entityToTable(userId, aiLifeHomeEntity);
            if (homeInfoTable != null) {
                homeInfoTables.add(homeInfoTable);
            }
        }
        return homeInfoTables;
    }

    /**
     * Chooses DeviceListManager.insertOtherList or insert by the flag and reports success only
     * when the manager returns a count above 0; a null or empty list returns false without
     * touching the table.
     */
    public static boolean insertDevice(List<MainHelpEntity> mainHelpEntityList, boolean isOtherDeviceList) {
        if (mainHelpEntityList == null || mainHelpEntityList.isEmpty()) {
            AppLogger.logWarn(true, TAG, "insertDevice tables = null or empty");
            return false;
        }
        long count = 0;
        if (isOtherDeviceList) {
            count = DeviceListManager.insertOtherList(mainHelpEntityList);
        } else {
            count = DeviceListManager.insert(mainHelpEntityList);
        }
        AppLogger.logInfo(true, TAG, " insertDevice count = ", count);
        return count > 0;
    }

    /**
     * 插入房间信息Room表
     *
     * @param roomInfoTable 房间信息表
     */
    public static void insertOrUpdateRoomInfo(List<RoomInfoTable> roomInfoTable) {
        if (roomInfoTable == null) {
            return;
        }
        // Each room is upserted under its own LOCK acquisition, so the list as a whole is not
        // applied atomically.
        for (RoomInfoTable room : roomInfoTable) {
            insertOrUpdateRoomInfo(room);
        }
    }

    public static boolean isAddLocalDevice() {
        // With no current home a local device may be added; otherwise only when the current user's
        // role in that home is "owner".
        String currentHomeId = DataBaseApi.getCurrentHomeId();
        if (TextUtils.isEmpty(currentHomeId)) {
            return true;
        }
        // 当前家是自己创建的，可以添加本地设备
        return isOwnerHome(currentHomeId);
    }

    /**
     * 比较两个家是否是同一个家
     *
     * @param targetHomeId 目标家庭id
     * @return boolean
     */
    public static boolean isCurrentHome(String targetHomeId) {
        if (TextUtils.isEmpty(targetHomeId)) {
            return false;
        }
        // An empty target never matches, even when the current home id is also empty.
        return TextUtils.equals(targetHomeId, DataBaseApi.getCurrentHomeId());
    }

    /**
     * 判断家庭id是否存在
     *
     * @param homeId 家庭id
     * @return 若存在返回true, 不存在返回false
     */
    public static boolean isHomeExist(String homeId) {
        // True only when both the home id and the stored user id are non-empty and a row exists
        // for that pair.
        if (TextUtils.isEmpty(homeId)) {
            return false;
        }
        String userId = DataBaseApi.getInternalStorage("last_id");
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        return HomeInfoManager.get(userId, homeId) != null;
    }

    /**
     * 当前家庭是成员家庭
     *
     * @param homeId 家庭id
     * @return boolean
     */
    public static boolean isMemberHome(String homeId) {
        if (TextUtils.isEmpty(homeId)) {
            return false;
        }
        // Resolves the record for the current user and applies the role-plus-type test of the
        // HomeInfoTable overload.
        return isMemberHome(getHomeInfoWithCurrentUserId(homeId));
    }

    /**
     * 只有一个管理员家庭
     *
     * @return boolean
     */
    public static boolean isOnlyOneOwnerHome() {
        List<HomeInfoTable> ownerHomeInfoTables = getOwnerHomeInfo();
        // Exactly one owner home gives true; zero or two or more give false.
        if (ownerHomeInfoTables == null) {
            return false;
        }
        return ownerHomeInfoTables.size() == 1;
    }

    /**
     * 当前家是自己创建的
     *
     * @param homeId 家庭id
     * @return boolean
     */
    public static boolean isOwnerHome(String homeId) {
        // An empty or unknown home id resolves to a null table, which the overload treats as not
        // owned.
        HomeInfoTable homeInfoTable = getHomeInfoWithCurrentUserId(homeId);
        return isOwnerHome(homeInfoTable);
    }

    /**
     * 通过productId判断设备是否在设备支持列表中
     *
     * @param productId 产品ID
     * @return 不在支持列表中返回true，否则返回false
     */
    public static boolean isUnsupportedDevice(String productId) {
        // An empty product id is treated as unsupported rather than as an error.
        if (TextUtils.isEmpty(productId)) {
            AppLogger.logWarn(true, TAG, "isUnsupportedDevice productId is empty");
            return true;
        }
        // 判断设备productId是否在【支持列表】中
        if (DeviceListManager.getDeviceListTableByDeviceId(productId) == null) {
            AppLogger.logWarn(true, TAG, "isUnsupportedDevice");
            return true;
        }
        return false;
    }

    /**
     * 设置排序后的设备Ids
     *
     * @param deviceOrderIds 排序后的设备Ids
     * @param listType       设备列表类型,房间排序或者首页排序
     */
    public static void setDeviceOrderIds(String deviceOrderIds, String listType) {
        // Writes only the per-home key userId + homeId + suffix, e.g. "u1h1device_order_ids" for
        // ALL_DEVICE_LIST; the per-user fallback key read by getDeviceOrderIds is not written
        // here.
        String userId = DataBaseApi.getInternalStorage("last_id");
        String homeId = DataBaseApi.getCurrentHomeId();
        // An empty order string is rejected, so this method cannot clear a stored order.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(homeId) || TextUtils.isEmpty(deviceOrderIds)) {
            AppLogger.logWarn(true, TAG, " setDeviceOrderIds() userId isEmpty || deviceOrderIds isEmpty! ");
            return;
        }
        SecurityHelper.maskSensitive(userId);
        SecurityHelper.maskSensitive(homeId);
        SecurityHelper.maskSensitive(deviceOrderIds);
        StringBuilder userIdAndHomeBuilder = new StringBuilder(userId);
        userIdAndHomeBuilder.append(homeId);
        if (TextUtils.equals(listType, SortDeviceListType.ALL_DEVICE_LIST.name())) {
            userIdAndHomeBuilder.append(DEVICE_ORDER_IDS);
        } else if (TextUtils.equals(listType, SortDeviceListType.ROOM_DEVICE_LIST.name())) {
            userIdAndHomeBuilder.append(DEVICE_ROOM_ORDER_IDS);
        } else {
            // For an unrecognized type the value is stored under userId + homeId with no suffix.
            AppLogger.logInfo(false, TAG, " setDeviceOrderIds the other type");
        }
        DataBaseApi.setInternalStorage(userIdAndHomeBuilder.toString(), deviceOrderIds);
    }

    /**
     * 添加华为登录信息
     *
     * @param gatewayLoginInfo 华为登录信息实体
     * @return 插入数据或更新成功后的返回结果
     */
    public static long setHilinkLoginInfo(GatewayLoginTable gatewayLoginInfo) {
        if (gatewayLoginInfo == null) {
            return -1;
        }
        // Upsert: an existing row is updated, otherwise a new row is inserted, and the manager's
        // result is returned as-is.
        if (GatewayLoginManager.isExist(gatewayLoginInfo)) {
            return GatewayLoginManager.update(gatewayLoginInfo);
        } else {
            return GatewayLoginManager.insert(gatewayLoginInfo);
        }
    }

    /**
     * 存储家庭信息
     *
     * @param userId      用户id
     * @param homeInfoTas 家庭信息表
     */
    public static void setHomeInfo(String userId, List<HomeInfoTable> homeInfoTas) {
        // A null list returns without writing, but an empty list still runs the delete below and
        // so clears every home row of the user.
        if (TextUtils.isEmpty(userId) || homeInfoTas == null) {
            return;
        }
        synchronized (HOME_LOCK) {
            // Replaces the user's whole home set: all of the user's rows are deleted and the given
            // list inserted while HOME_LOCK is held.
            HomeInfoManager.delete(userId);
            HomeInfoManager.insert(homeInfoTas);
        }
        // The change event is posted after the lock is released.
        SharedHelpers.postNewEvent("DataBaseApi_Home_Change");
    }

    /**
     * 设置新的设备id列表
     *
     * @param deviceId 设备id
     */
    public static void setNewDeviceIds(String deviceId) {
        // The device id is stored as the value, replacing whatever was stored under the per-home
        // key; deviceId itself is not checked for emptiness.
        String userId = DataBaseApi.getInternalStorage("last_id");
        String homeId = DataBaseApi.getCurrentHomeId();
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(homeId)) {
            AppLogger.logWarn(true, TAG, " setNewDeviceIds() userId isEmpty || newDeviceIds isEmpty! ");
            return;
        }
        SecurityHelper.maskSensitive(userId);
        SecurityHelper.maskSensitive(homeId);
        SecurityHelper.maskSensitive(deviceId);
        DataBaseApi.setInternalStorage(new StringBuilder(userId).append(homeId).append(DEVICE_NEW_IDS).toString(), deviceId);
    }

    /**
     * 更新房间信息Room表
     *
     * @param userId    用户id
     * @param homeId    家庭id
     * @param roomInfos 房间信息表
     */
    public static void setRoomInfo(String userId, String homeId, List<RoomInfoTable> roomInfos) {
        // A null list or missing ids leave the table untouched, while an empty list still deletes
        // every room of that home.
        if (roomInfos == null) {
            return;
        }
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(homeId)) {
            return;
        }
        synchronized (LOCK) {
            // Delete-then-insert under LOCK replaces the home's full room set in one locked step.
            RoomInfoManager.delete(userId, homeId);
            RoomInfoManager.insert(roomInfos);
        }
    }

    /**
     * 设置广告界面展示次数
     *
     * @param times 广告界面展示次数
     */
    public static void setShowAdvertisementTimes(int times) {
        // Stored as a decimal string so getShowAdvertisementTimes can parse it back.
        DataBaseApi.setInternalStorage(SHOW_ADVERTISEMENT_TIMES, Integer.toString(times));
    }

    /**
     * 家庭信息表HomeInfoTable类转为AiLifeHomeEntity类
     *
     * @param homeInfoTable 家庭信息表
     * @return 转换为AiLifeHomeEntity类的家庭信息表
     */
    public static AiLifeHomeEntity tableToEntity(HomeInfoTable homeInfoTable) {
        if (homeInfoTable == null) {
            return null;
        }
        // The entity comes only from the JSON column written by entityToTable; the separate
        // columns are not consulted.
        String homeInfoJson = homeInfoTable.getHomeInfo();
        if (homeInfoJson == null) {
            return null;
        }
        // Parsing is delegated to JsonUtil3; a null result from it is handled by every caller here
        // as "no entity".
        return JsonUtil3.fromJson(homeInfoJson, AiLifeHomeEntity.class);
    }

    /**
     * 家庭信息表转为AiLifeHomeEntity类
     *
     * @param homeInfoTables 家庭信息表
     * @return 转换为AiLifeHomeEntity类的家庭信息表
     */
    public static List<AiLifeHomeEntity> tablesToEntityList(List<HomeInfoTable> homeInfoTables) {
        // Null rows and rows whose JSON cannot be turned into an entity are dropped, so the output
        // can be shorter than the input.
        if (homeInfoTables == null || homeInfoTables.isEmpty()) {
            return Collections.emptyList();
        }
        List<AiLifeHomeEntity> aiLifeHomeEntityList = new ArrayList<>(homeInfoTables.size());
        for (HomeInfoTable homeInfoTable : homeInfoTables) {
            if (homeInfoTable == null) {
                continue;
            }
            AiLifeHomeEntity aiLifeHomeEntity = tableToEntity(homeInfoTable);
            if (aiLifeHomeEntity != null) {
                aiLifeHomeEntityList.add(aiLifeHomeEntity);
            }
        }
        return aiLifeHomeEntityList;
    }

    /**
     * 合屋后的信息更新
     *
     * @param ownerHomeId  主屋Id
     * @param memberHomeId 成员屋Id
     */
    public static void updateAfterMerge(String ownerHomeId, String memberHomeId) {
        // Reads both homes for the current user, parses their JSON, flags both as merged, points
        // the member at the owner, and writes both back; a missing id, record or parsed entity on
        // either side returns before anything is written.
        String userId = DataBaseApi.getInternalStorage("last_id");
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(ownerHomeId) || TextUtils.isEmpty(memberHomeId)) {
            return;
        }
        HomeInfoTable ownerHomeInfo = getHomeInfoWithCurrentUserId(ownerHomeId);
        HomeInfoTable memberHomeInfo = getHomeInfoWithCurrentUserId(memberHomeId);
        if (ownerHomeInfo == null || memberHomeInfo == null) {
            return;
        }
        AiLifeHomeEntity ownerHome = tableToEntity(ownerHomeInfo);
        AiLifeHomeEntity memberHome = tableToEntity(memberHomeInfo);
        if (ownerHome == null || memberHome == null) {
            return;
        }

        // Only the merged flag changes on the owner; its own merge info is left as stored.
        ownerHome.setMerged(true);

        // A new MergeInfo replaces any merge info the member had, carrying only the owner home id.
        HomeInfoEntity.MergeInfo info = new HomeInfoEntity.MergeInfo();
        info.setOwnerHomeId(ownerHomeId);
        memberHome.setMergeInfo(info);
        memberHome.setMerged(true);

        // Each updateHomeInfo call upserts and posts its own change event, so one merge produces
        // two events; rebuilding through entityToTable keeps the JSON and the separate columns in
        // step.
        updateHomeInfo(entityToTable(userId, ownerHome));
        updateHomeInfo(entityToTable(userId, memberHome));
    }

    /**
     * 拆屋后的信息更新
     *
     * @param ownerHomeId  主屋Id
     * @param memberHomeId 成员屋Id
     */
    public static void updateAfterSplit(String ownerHomeId, String memberHomeId) {
        // Unlike updateAfterMerge, each side is updated on its own: if one home is missing or its
        // JSON fails to parse, the other is still cleared.
        String userId = DataBaseApi.getInternalStorage("last_id");
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(ownerHomeId) || TextUtils.isEmpty(memberHomeId)) {
            return;
        }
        HomeInfoTable ownerHomeInfo = getHomeInfoWithCurrentUserId(ownerHomeId);
        HomeInfoTable memberHomeInfo = getHomeInfoWithCurrentUserId(memberHomeId);
        AiLifeHomeEntity ownerHome = tableToEntity(ownerHomeInfo);
        AiLifeHomeEntity memberHome = tableToEntity(memberHomeInfo);

        if (ownerHome != null) {
            ownerHome.setMerged(false);
            updateHomeInfo(entityToTable(userId, ownerHome));
        }
        if (memberHome != null) {
            // Clearing the merge info drops the member's link to the owner, so
            // getMergedMemberHomeId and getMergedHomeId no longer report it.
            memberHome.setMergeInfo(null);
            memberHome.setMerged(false);
            updateHomeInfo(entityToTable(userId, memberHome));
        }
    }

    /**
     * 修改设备表，更改设备时间戳
     *
     * @param userId   用户id
     * @param homeId   家庭id
     * @param deviceId 设备id
     * @return 更新设备信息数
     */
    public static long updateDeviceTimestamp(String userId, String homeId, String deviceId) {
        // Only userId and homeId are validated; the device is then looked up by deviceId alone.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(homeId) || TextUtils.isEmpty(deviceId)) {
            return -1;
        }
        // Lookup and update run under LOCK so two concurrent timestamp bumps on one device are
        // applied in turn.
        synchronized (LOCK) {
            DeviceInfoTable deviceInfoTable = DeviceInfoManager.getDevice(deviceId);
            if (deviceInfoTable != null) {
                // The timestamp is wall-clock milliseconds, the value that
                // getDevicesOrderbyTimestamp sorts by.
                deviceInfoTable.setTimestamp(System.currentTimeMillis());
                return DeviceInfoManager.update(deviceInfoTable);
            }
        }
        // -1 covers both invalid arguments and a device id with no stored row.
        return -1;
    }

    /**
     * 更新家庭信息表
     *
     * @param homeInfoTable 需要更新的家庭信息表
     * @return 插入数据或更新成功后的返回结果
     */
    public static long updateHomeInfo(HomeInfoTable homeInfoTable) {
        if (homeInfoTable == null) {
            return -1;
        }
        long result = -1;
        synchronized (HOME_LOCK) {
            // The exists check and the write sit in one HOME_LOCK block, so another caller using
            // HOME_LOCK cannot run its own exists check for the same home between them.
            if (HomeInfoManager.isExist(homeInfoTable)) {
                result = HomeInfoManager.update(homeInfoTable);
            } else {
                result = HomeInfoManager.insert(homeInfoTable);
            }
        }
        // The event is posted whatever result the manager returned.
        SharedHelpers.postNewEvent("DataBaseApi_Home_Change");
        return result;
    }

    /**
     * 根据家庭Id以及成员个数更新家庭
     *
     * @param userId      用户id
     * @param familyId 家庭Id
     */
    public static void updateHomeMemberNumber(String userId, String familyId) {
        // No argument check and no HOME_LOCK here; a missing home, unparsable JSON or a null
        // summary each return without writing.
        HomeInfoTable homeInfoTable = HomeInfoManager.get(userId, familyId);
        if (homeInfoTable == null) {
            return;
        }
        AiLifeHomeEntity aiLifeHomeEntiti = tableToEntity(homeInfoTable);
        if (aiLifeHomeEntiti == null) {
            return;
        }
        HomeInfoEntity.Summary summary = aiLifeHomeEntiti.getSummary();
        if (summary == null) {
            AppLogger.logWarn(true, TAG, "updateHomeMemberNumber summary is null.");
            return;
        }
        // The member count is the number of house-member rows for this user and home; an empty or
        // null list sets it to 0.
        List<HouseMemberTable> allHouseMemberList = HouseMemberTableManager.getInstance().get(userId, familyId);
        if (CollectionUtil.isEmpty(allHouseMemberList)) {
            summary.setMemberNum(0);
        } else {
            summary.setMemberNum(allHouseMemberList.size());
        }
        aiLifeHomeEntiti.setSummary(summary);
        // Written through HomeInfoManager.update directly, so no change event is posted and no
        // insert is attempted if the row has gone.
        HomeInfoManager.update(entityToTable(userId, aiLifeHomeEntiti));
    }

    /**
     * 更新房间信息表
     *
     * @param roomInfoTable 房间信息表
     */
    public static void updateRoomInfo(RoomInfoTable roomInfoTable) {
        if (roomInfoTable == null) {
            return;
        }
        synchronized (LOCK) {
            // A room that does not exist yet is silently skipped; insertOrUpdateRoomInfo is the
            // method that inserts missing rooms.
            if (RoomInfoManager.isExist(roomInfoTable)) {
                RoomInfoManager.update(roomInfoTable);
            }
        }
    }

    /**
     * 查询设备表中当前家庭设备数量
     *
     * @param userId     用户ID
     * @param homeId     家庭ID
     * @param deviceType 设备列表类型
     * @return int
     */
    public static int getHomeDeviceCount(String userId, String homeId, int deviceType) {
        // Returns -1 for missing ids; otherwise the count comes from DeviceInfoManager for the
        // given device type.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(homeId)) {
            return -1;
        }
        return DeviceInfoManager.getHomeDeviceCount(userId, homeId, deviceType);
    }

    /**
     * 更新或者插入房间信息表
     *
     * @param roomInfoTable 房间信息表
     */
    public static void insertOrUpdateRoomInfo(RoomInfoTable roomInfoTable) {
        if (roomInfoTable == null) {
            return;
        }
        synchronized (LOCK) {
            // The exists check and the write share one LOCK block, so they run as a single step
            // against other LOCK holders.
            if (RoomInfoManager.isExist(roomInfoTable)) {
                RoomInfoManager.update(roomInfoTable);
            } else {
                RoomInfoManager.insert(roomInfoTable);
            }
        }
    }

    /**
     * 是不是家庭成员
     *
     * @param homeInfo 家庭信息表
     * @return boolean
     */
    public static boolean isMemberHome(HomeInfoTable homeInfo) {
        // Both checks are needed: a "family" role in a home whose type is not "MultiHome" does not
        // count as a member home.
        return homeInfo != null && "family".equals(homeInfo.getRole())
                && TextUtils.equals(homeInfo.getHomeType(), "MultiHome");
    }

    /**
     * 是不是管理员家庭
     *
     * @param homeInfo 家庭信息表
     * @return boolean
     */
    public static boolean isOwnerHome(HomeInfoTable homeInfo) {
        // Only the role is checked; the home type does not matter for ownership.
        return homeInfo != null && "owner".equals(homeInfo.getRole());
    }

    /**
     * 删除房间表信息
     *
     * @param roomInfoTable 房间信息表
     * @param aloneTable    删除后是否以默认房间重新插入
     */
    public static void deleteRoomInfo(RoomInfoTable roomInfoTable, boolean aloneTable) {
        if (roomInfoTable == null) {
            return;
        }
        // With aloneTable set, the same object is mutated to room id -1 and type "default" and
        // reinserted after the delete, so the caller's object carries those new values afterwards.
        synchronized (LOCK) {
            RoomInfoManager.delete(roomInfoTable);
            if (aloneTable) {
                roomInfoTable.setRoomId(-1);
                roomInfoTable.setType("default");
                RoomInfoManager.insert(roomInfoTable);
            }
        }
    }

    /**
     * Returns every home of the current user whatever the role, without HOME_LOCK; an empty stored
     * user id gives an empty list.
     */
    public static List<HomeInfoTable> getHomeInfo() {
        String userId = DataBaseApi.getInternalStorage("last_id");
        if (TextUtils.isEmpty(userId)) {
            return Collections.emptyList();
        }
        return HomeInfoManager.get(userId);
    }
}

/*
 * Stores AI scene settings per device and plugin package in one table, reading and writing through
 * AppContextHelper.sAppStateCallback on every call with no cache, and each method returns early
 * when that operator is null. Rows are located by the pair of device id and plugin package name.
 * getContentValues and getSceneConfigTable map a HouseAiSceneTable to and from a row;
 * updateAiScene reads a row with getHouseAiScene, changes its status and writes it back, while
 * updateAiRouteAiScenes replaces all rows of a device by deleting them and then batch-inserting
 * the new list.
 */
package com.huawei.smarthome.common.db.dbtable.devicetable;

import android.content.ContentValues;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cafebabe.DatabaseOperator;
import cafebabe.AppLogger;
import cafebabe.StringUtils2;
import cafebabe.AppContextHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Ai配置信息表
 *
 */
public class HouseAiSceneManager {
    /**
     * Keys shared by the create SQL, the COLUMNS projection, getContentValues and
     * getSceneConfigTable.
     */
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_APP_ID = "appId";
    public static final String COLUMN_PLUGIN_NAME = "pluginPackageName";
    public static final String COLUMN_DEVICE_ID = "deviceId";
    public static final String COLUMN_STATUS = "status";
    public static final String COLUMN_URL = "url";

    /**
     * 表名
     */
    public static final String DATABASE_TABLE = "HouseAiSceneConfigTable";

    /**
     * 初始化数组容量
     */
    public static final int INITIAL_CAPACITY = 128;
    /**
     * Projection for queries; the status and URL columns must be listed here for
     * getSceneConfigTable to fill them.
     */
    public static final String[] COLUMNS = new String[]{COLUMN_ID, COLUMN_APP_ID, COLUMN_PLUGIN_NAME, COLUMN_DEVICE_ID,
            COLUMN_STATUS, COLUMN_URL};
    public static final String TAG = "HouseAiSceneManager";

    /**
     * 创建AI配置表
     */
    public static final String CREATE_TABLE_SQL =
            "create table IF NOT EXISTS " + DATABASE_TABLE
                    + "(" + COLUMN_ID + " integer primary key autoincrement,"
                    + COLUMN_APP_ID + " NVARCHAR(128) not null," + COLUMN_PLUGIN_NAME + " NVARCHAR(128) not null,"
                    + COLUMN_DEVICE_ID + " NVARCHAR(128)," + COLUMN_STATUS + " integer,"
                    + COLUMN_URL + " NTEXT" + ")";

    /**
     * 删除指定deviceId的Ai智能配置
     * @param deviceId 设备id
     */
    public static void deleteFromDeviceId(String deviceId) {
        // An empty device id would match nothing useful, so it is rejected before building the
        // query.
        if (TextUtils.isEmpty(deviceId)) {
            AppLogger.warn(true, TAG, "deleteFromDeviceId, deviceId is null");
            return;
        }
        AppLogger.info(true, TAG, "deleteFromDeviceId");
        String selectionSql = COLUMN_DEVICE_ID + " = ?";
        String[] selectionArgs = new String[]{deviceId};
        DatabaseOperator databaseOperator = AppContextHelper.sAppStateCallback;
        if (databaseOperator == null) {
            return;
        }
        databaseOperator.delete(DATABASE_TABLE, selectionSql, selectionArgs);
    }

    /**
     * 删除表所有数据
     */
    public static void deleteAll() {
        // Null selection deletes every row for every device.
        DatabaseOperator databaseOperator = AppContextHelper.sAppStateCallback;
        if (databaseOperator == null) {
            return;
        }
        databaseOperator.delete(DATABASE_TABLE, null, null);
    }

    /**
     * 获取单个Ai智能配置
     *
     * @param deviceId          deviceId
     * @param pluginPackageName 插件
     * @return AI智能配置
     */
    public static HouseAiSceneTable getHouseAiScene(String deviceId, String pluginPackageName) {
        // Both keys are needed because rows are identified by device and plugin package together.
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(pluginPackageName)) {
            return null;
        }
        String selectionSql = COLUMN_DEVICE_ID + " = ? and " + COLUMN_PLUGIN_NAME + " = ? ";
        String[] selectionArgs = new String[]{deviceId, pluginPackageName};

        DatabaseOperator databaseOperator = AppContextHelper.sAppStateCallback;
        if (databaseOperator == null) {
            return null;
        }
        // A null result from the operator is returned as null instead of being passed to
        // convertToSceneConfigTable.
        List<Map<String, Object>> queryResult =
                databaseOperator.query(DATABASE_TABLE, COLUMNS, selectionSql, selectionArgs);
        if (queryResult == null) {
            return null;
        }
        ArrayList<HouseAiSceneTable> arrayList = convertToSceneConfigTable(queryResult);
        // The query result is checked before convertToSceneConfigTable, which requires it to
        // be non-null.
        if (arrayList == null || arrayList.isEmpty()) {
            return null;
        }
        AppLogger.info(true, TAG, "arrayList.size() = ", arrayList.size());
        // When several rows match the pair, only the first returned by the query is used.
        return arrayList.get(0);
    }

    /**
     * Empty strings are left out, so on update those columns keep their stored values.
     */
    public static ContentValues getContentValues(@NonNull HouseAiSceneTable houseAiSceneTable) {
        ContentValues initialValues = new ContentValues();
        if (!TextUtils.isEmpty(houseAiSceneTable.getAppId())) {
            initialValues.put(COLUMN_APP_ID, houseAiSceneTable.getAppId());
        }
        if (!TextUtils.isEmpty(houseAiSceneTable.getPluginPackageName())) {
            initialValues.put(COLUMN_PLUGIN_NAME, houseAiSceneTable.getPluginPackageName());
        }
        if (!TextUtils.isEmpty(houseAiSceneTable.getDeviceId())) {
            initialValues.put(COLUMN_DEVICE_ID, houseAiSceneTable.getDeviceId());
        }
        // The status is taken from getSwitchStatus, which prefers the enable value inside the data
        // JSON; a negative result such as -1 leaves the column out, so an update keeps the stored
        // status.
        if (houseAiSceneTable.getSwitchStatus() > -1) {
            initialValues.put(COLUMN_STATUS, houseAiSceneTable.getSwitchStatus());
        }
        if (!TextUtils.isEmpty(houseAiSceneTable.getUrl())) {
            initialValues.put(COLUMN_URL, houseAiSceneTable.getUrl());
        }
        return initialValues;
    }

    /**
     * Fields are set only when the map holds the expected type; the data field is never filled
     * from a row, so getSwitchStatus on a loaded object returns the stored status.
     */
    public static HouseAiSceneTable getSceneConfigTable(@NonNull Map<String, Object> columnMap) {
        HouseAiSceneTable houseAiSceneTable = new HouseAiSceneTable();
        if (StringUtils2.isEmptyMap(columnMap)) {
            return houseAiSceneTable;
        }

        if (columnMap.get(COLUMN_APP_ID) instanceof String) {
            houseAiSceneTable.setAppId((String) columnMap.get(COLUMN_APP_ID));
        }

        if (columnMap.get(COLUMN_PLUGIN_NAME) instanceof String) {
            houseAiSceneTable.setPluginPackageName((String) columnMap.get(COLUMN_PLUGIN_NAME));
        }

        if (columnMap.get(COLUMN_DEVICE_ID) instanceof String) {
            houseAiSceneTable.setDeviceId((String) columnMap.get(COLUMN_DEVICE_ID));
        }

        // The status column is read as a Long and narrowed with intValue; a missing value leaves
        // mSwitchStatus at 0.
        if (columnMap.get(COLUMN_STATUS) instanceof Long) {
            houseAiSceneTable.setSwitchStatus(((Long) columnMap.get(COLUMN_STATUS)).intValue());
        }

        if (columnMap.get(COLUMN_URL) instanceof String) {
            houseAiSceneTable.setUrl((String) columnMap.get(COLUMN_URL));
        }
        return houseAiSceneTable;
    }

    /**
     * 更新 AI 配置信息表中的指定数据
     *
     * @param deviceId                           设备id
     * @param pluginPackageName AI表中pluginName字段
     * @param status                enable
     * @return 更新的AI配置数量，参数无效或未找到时返回0
     */
    public static long updateAiScene(String deviceId, String pluginPackageName, int status) {
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(pluginPackageName)) {
            return 0;
        }
        // The row must already exist; nothing is inserted when it is missing, and 0 is returned.
        HouseAiSceneTable houseAiSceneTable = getHouseAiScene(deviceId, pluginPackageName);
        if (houseAiSceneTable == null) {
            return 0;
        }
        // This takes effect because objects loaded from the table have no data text for
        // getSwitchStatus to prefer; for example, status 1 passed here is written as 1.
        houseAiSceneTable.setSwitchStatus(status);
        ContentValues values = getContentValues(houseAiSceneTable);
        String whereClause = COLUMN_DEVICE_ID + " = ? and " + COLUMN_PLUGIN_NAME + " = ? ";
        // Matching uses the loaded row's ids, which equal the arguments, since getHouseAiScene
        // selected on them.
        String[] whereArgs = new String[]{houseAiSceneTable.getDeviceId(), houseAiSceneTable.getPluginPackageName()};

        DatabaseOperator databaseOperator = AppContextHelper.sAppStateCallback;
        if (databaseOperator == null) {
            return 0;
        }
        long result = databaseOperator.update(DATABASE_TABLE, values, whereClause, whereArgs);
        AppLogger.info(true, TAG, " HouseAiSceneManager | update() count = ", result);
        return result;
    }

    /**
     * 更新指定模型设备的Ai智能配置
     *
     * @param tables   Ai智能配置列表
     * @param deviceId 设备id
     * @return 结果
     */
    public static boolean updateAiRouteAiScenes(List<HouseAiSceneTable> tables, String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            AppLogger.warn(true, TAG, "updateCloudAiSceneConfig, deviceId is null");
            return false;
        }
        // Existing rows are deleted before the list is checked, so an empty or null list clears
        // the device's settings and still returns false.
        deleteFromDeviceId(deviceId);

        if (tables == null || tables.isEmpty()) {
            AppLogger.warn(true, TAG, "updateCloudAiSceneConfig, tables is null or empty");
            return false;
        }
        AppLogger.info(true, TAG, "tables.size():", tables.size());
        ArrayList<ContentValues> arrayList = new ArrayList<>(tables.size());
        for (final HouseAiSceneTable houseAiSceneTable : tables) {
            if (houseAiSceneTable == null) {
                continue;
            }
            // Every entry is assigned the given device id, overriding any value it carried, so all
            // inserted rows belong to that device.
            houseAiSceneTable.setDeviceId(deviceId);
            ContentValues value = getContentValues(houseAiSceneTable);
            arrayList.add(value);
        }
        DatabaseOperator databaseOperator = AppContextHelper.sAppStateCallback;
        if (databaseOperator == null) {
            return false;
        }
        long result = databaseOperator.batchInsert(DATABASE_TABLE, arrayList);
        // True only when batchInsert reports a positive result; a list made only of null entries
        // inserts nothing.
        return result > 0;
    }

    /**
     * 将查询结果列表转换为 ArrayList<HouseAiSceneTable>
     *
     * @param houseAiSceneTableColumnList 查询结果列表
     * @return ArrayList<HouseAiSceneTable>
     */
    public static ArrayList<HouseAiSceneTable> convertToSceneConfigTable(@NonNull List<Map<String, Object>> houseAiSceneTableColumnList) {
        // The caller must pass a non-null list; empty row maps are skipped, so the result may be
        // shorter than the input.
        ArrayList<HouseAiSceneTable> arrayList = new ArrayList<>(houseAiSceneTableColumnList.size());
        for (Map<String, Object> item : houseAiSceneTableColumnList) {
            if (StringUtils2.isEmptyMap(item)) {
                continue;
            }
            HouseAiSceneTable houseAiSceneTable = getSceneConfigTable(item);
            arrayList.add(houseAiSceneTable);
        }
        return arrayList;
    }
}

/*
 * Reads and clears the EventLogInfoTable event log through the database operator held in
 * AppContextHelper, using one lazily created instance. get() queries every column in COLUMNS with
 * no filter and turns each row map into a HiLinkEventLogInfoTable through getEventLogByMap.
 * delete() runs with no condition and logs the count. The column constants are shared by the
 * schema text, the query and the row mapping.
 */
package com.huawei.smarthome.common.db.dbtable.devicetable;

import cafebabe.AppContextHelper;
import cafebabe.AppLogger;
import cafebabe.SharedHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 事件信息表
 */
public class HiLinkEventLogInfoManager {
    public static final String DATABASE_TABLE = "EventLogInfoTable";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_HAPPEN_TIME = "happentime";
    public static final String COLUMN_MESSAGE_NUMBER = "msgno";
    public static final String COLUMN_DEVICE_TYPE_ID = "devtypeid";
    public static final String COLUMN_DEVICE_NET = "devnet";
    public static final String COLUMN_SUCCESS_TIMES = "sucnum";
    public static final String COLUMN_TIMEOUT = "timeout";
    public static final String COLUMN_ERROR_CODE = "errCode";

    /**
     * Order follows the schema; get() queries exactly these columns, so a column added to
     * CREATE_TABLE_SQL is not read until it is listed here and mapped in getEventLogByMap.
     */
    public static final String[] COLUMNS = {COLUMN_ID, COLUMN_HAPPEN_TIME, COLUMN_MESSAGE_NUMBER,
        COLUMN_DEVICE_TYPE_ID, COLUMN_DEVICE_NET, COLUMN_SUCCESS_TIMES, COLUMN_TIMEOUT, COLUMN_ERROR_CODE};

    /**
     * Volatile so a thread passing the unlocked null check in getInstance sees a fully built
     * instance.
     */
    public static volatile HiLinkEventLogInfoManager sInstance = null;
    public static final Object LOCK = new Object();
    public static final String TAG = HiLinkEventLogInfoManager.class.getSimpleName();

    /**
     * IF NOT EXISTS lets this run when the table already exists without failing; happentime and
     * msgno are the only required columns, and _id is assigned by the database.
     */
    public static final String CREATE_TABLE_SQL = "create table " + " IF NOT EXISTS " + DATABASE_TABLE + "("
        + COLUMN_ID + " integer primary key autoincrement," + COLUMN_HAPPEN_TIME + " NVARCHAR(128) not null,"
        + COLUMN_MESSAGE_NUMBER + " NVARCHAR(128) not null," + COLUMN_DEVICE_TYPE_ID + " NVARCHAR(64),"
        + COLUMN_DEVICE_NET + " NVARCHAR(64)," + COLUMN_SUCCESS_TIMES + " long," + COLUMN_TIMEOUT + " long,"
        + COLUMN_ERROR_CODE + " NVARCHAR(128)" + ")";

    /**
     * A null map gives a record with every field at its default. A value is copied only when it
     * has the expected Java type, so a missing, null or differently typed value is skipped: a row
     * whose sucnum arrives as Integer 3 leaves successTimes at 0. The _id column is not copied, so
     * mId stays 0.
     */
    private HiLinkEventLogInfoTable getEventLogByMap(Map<String, Object> map) {
        HiLinkEventLogInfoTable hiLinkEventLogInfoTable = new HiLinkEventLogInfoTable();
        if (map == null) {
            return hiLinkEventLogInfoTable;
        }
        if (map.get(COLUMN_HAPPEN_TIME) instanceof String) {
            hiLinkEventLogInfoTable.setHappenTime((String) map.get(COLUMN_HAPPEN_TIME));
        }
        if (map.get(COLUMN_MESSAGE_NUMBER) instanceof String) {
            hiLinkEventLogInfoTable.setMessageNumber((String) map.get(COLUMN_MESSAGE_NUMBER));
        }
        if (map.get(COLUMN_DEVICE_TYPE_ID) instanceof String) {
            hiLinkEventLogInfoTable.setDeviceTypeId((String) map.get(COLUMN_DEVICE_TYPE_ID));
        }
        if (map.get(COLUMN_DEVICE_NET) instanceof String) {
            hiLinkEventLogInfoTable.setDeviceNet((String) map.get(COLUMN_DEVICE_NET));
        }
        if (map.get(COLUMN_SUCCESS_TIMES) instanceof Long) {
            Long state = (Long) map.get(COLUMN_SUCCESS_TIMES);
            hiLinkEventLogInfoTable.setSuccessTimes(state == null ? 0 : state);
        }
        if (map.get(COLUMN_TIMEOUT) instanceof Long) {
            Long state = (Long) map.get(COLUMN_TIMEOUT);
            hiLinkEventLogInfoTable.setTimeout(state == null ? 0 : state);
        }
        if (map.get(COLUMN_ERROR_CODE) instanceof String) {
            hiLinkEventLogInfoTable.setErrorCode((String) map.get(COLUMN_ERROR_CODE));
        }
        return hiLinkEventLogInfoTable;
    }

    /**
     * 获取实例
     *
     * @return HiLinkEventLogInfoManager 实例对象
     */
    public static HiLinkEventLogInfoManager getInstance() {
        // The outer check avoids taking LOCK once the instance exists; the inner check stops a
        // thread that waited on LOCK from building a second one.
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new HiLinkEventLogInfoManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 删除
     *
     * @return 返回影响行数标识
     */
    public int delete() {
        // Null selection and arguments put no condition on the delete; the count is logged and
        // returned unchanged.
        int delete = AppContextHelper.databaseOperator.delete(DATABASE_TABLE, null, null);
        AppLogger.logInfo(true, TAG, new Object[] {" HiLinkEventLogInfoManager | delete() count = ", delete});
        return delete;
    }

    public ArrayList<HiLinkEventLogInfoTable> get() {
        List<Map<String, Object>> mapList = AppContextHelper.databaseOperator.query(DATABASE_TABLE,
                COLUMNS, null, null);
        if (mapList == null || mapList.isEmpty()) {
            // The empty or null result is handed to SharedHelpers along with the log message, and
            // whatever it builds is returned.
            return SharedHelpers.logAndCreateList(true, TAG,
                    new Object[] {" HiLinkEventLogInfoManager | get() not found"}, 0);
        } else {
            ArrayList<HiLinkEventLogInfoTable> iotDeviceList = new ArrayList<>(1);
            for (Map<String, Object> map : mapList) {
                iotDeviceList.add(getEventLogByMap(map));
            }
            return iotDeviceList;
        }
    }
}

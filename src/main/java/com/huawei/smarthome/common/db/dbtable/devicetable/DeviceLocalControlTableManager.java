/*
 * Maps DeviceLocalControlTable objects to rows of the DeviceLocalControl table, one row per device
 * id, through the shared AppContextHelper.DATABASE_OPERATOR. getContentValues builds the columns
 * to write, keeping only fields that are non-empty or non-zero. updateLocalControlInfo uses those
 * columns to update the device's existing row or insert a new one. The delete methods clear the
 * whole table, remove one device's row, or remove each row whose device id is not in a given list.
 */
package com.huawei.smarthome.common.db.dbtable.devicetable;

import android.content.ContentValues;
import android.text.TextUtils;

import cafebabe.AppContextHelper;
import cafebabe.DatabaseOperator;

import java.util.List;

/**
 * 设备本地控制表操作类
 *
 */
public class DeviceLocalControlTableManager {
    /**
     * 字符串默认长度
     */
    public static final int STRING_BULIDER_DEFAULT_SIZE = 32;

    /**
     * req no 默认值
     */
    public static final int REQ_NO_DEFALUT = 0;

    /**
     * 数据库设备表
     */
    public static final String DATABASE_TABLE = "DeviceLocalControl";

    public static final String COLUMN_DEVICE_ID = "deviceID";

    public static final String COLUMN_AUTH_CODE_ID = "authCodeID";

    public static final String COLUMN_AUTH_CODE = "authCode";

    public static final String COLUMN_MOBILE_ACCOUNT_ID = "mobileAccountID";

    public static final String COLUMN_DEVICE_IP = "deviceIP";

    public static final String COLUMN_SESSION_INFO = "sessionInfo";

    public static final String COLUMN_SESSION_APP_REQ_NO = "sessionAppReqNo";

    public static final String COLUMN_SESSION_DEVICE_REQ_NO = "sessionDeviceReqNo";

    public static final String COLUMN_HAND_SHAKE_FLAG = "handShakeFlag";

    public static final String COLUMN_AUTH_CODE_FLAG = "authCodeFlag";

    /**
     * The device id is the primary key, so there is one row per device, and IF NOT EXISTS lets the
     * statement run again without error. The table has no sn1, sn2 or session id columns; those
     * values are stored encrypted inside sessionInfo.
     */
    public static final String CREATE_TABLE_SQL =
            "create table " + " IF NOT EXISTS " // 创建表
                    + DATABASE_TABLE // 表名
                    + "(" // (
                    + COLUMN_DEVICE_ID + " NVARCHAR(64) primary key not null,"
                    + COLUMN_AUTH_CODE_ID + " NVARCHAR(64),"
                    + COLUMN_AUTH_CODE + " NVARCHAR(64),"
                    + COLUMN_MOBILE_ACCOUNT_ID + " NVARCHAR(64),"
                    + COLUMN_DEVICE_IP + " NVARCHAR(40),"
                    + COLUMN_SESSION_INFO + " NVARCHAR(64),"
                    + COLUMN_SESSION_APP_REQ_NO + " integer,"
                    + COLUMN_SESSION_DEVICE_REQ_NO + " integer,"
                    + COLUMN_HAND_SHAKE_FLAG + " integer default 0,"
                    + COLUMN_AUTH_CODE_FLAG + " integer default 0"
                    + ")"; // )

    public static final String TAG = "DeviceLocalControlTableManager";

    public static final int INCREASE_STEP = 1;

    public static final int BEGIN_INDEX = 0;

    public static void delete() {
        // Removes every row, with no condition.
        AppContextHelper.DATABASE_OPERATOR.execSql("delete from " + DATABASE_TABLE);
    }

    public static void deleteLocalControl(String deviceId) {
        // A null or empty id returns without touching the database.
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        String arg[] = {deviceId};

        // The id is passed as a bound argument, so it is not quoted into the SQL text.
        AppContextHelper.DATABASE_OPERATOR.delete(DATABASE_TABLE, COLUMN_DEVICE_ID + " = ? ", arg);
    }

    public static ContentValues getContentValues(DeviceLocalControlTable deviceLocalControlTable) {
        ContentValues values = new ContentValues();
        // A null table gives empty values rather than null.
        if (deviceLocalControlTable == null) {
            return values;
        }
        // Only set fields are put, so an update changes just those columns and leaves the others
        // as they are; an empty string or a zero cannot clear a column. Example: an object with
        // only a device id and handshake flag 2 updates just the handshake column.
        if (!TextUtils.isEmpty(deviceLocalControlTable.getDeviceId())) {
            values.put(COLUMN_DEVICE_ID, deviceLocalControlTable.getDeviceId());
        }
        if (!TextUtils.isEmpty(deviceLocalControlTable.getAuthCodeId())) {
            values.put(COLUMN_AUTH_CODE_ID, deviceLocalControlTable.getAuthCodeId());
        }
        // Checks the plain auth code but writes its encrypted form.
        if (!TextUtils.isEmpty(deviceLocalControlTable.getAuthCode())) {
            values.put(COLUMN_AUTH_CODE, deviceLocalControlTable.getEncryptAuthCode());
        }
        if (!TextUtils.isEmpty(deviceLocalControlTable.getMobileAccountId())) {
            values.put(COLUMN_MOBILE_ACCOUNT_ID, deviceLocalControlTable.getMobileAccountId());
        }
        if (!TextUtils.isEmpty(deviceLocalControlTable.getDeviceIp())) {
            values.put(COLUMN_DEVICE_IP, deviceLocalControlTable.getDeviceIp());
        }
        // getSessionInfo is called twice, and each call may rebuild the value from sn1, sn2 and
        // the session id.
        if (!TextUtils.isEmpty(deviceLocalControlTable.getSessionInfo())) {
            values.put(COLUMN_SESSION_INFO, deviceLocalControlTable.getSessionInfo());
        }

        if (deviceLocalControlTable.getSessionAppReqNo() != REQ_NO_DEFALUT) {
            values.put(COLUMN_SESSION_APP_REQ_NO, deviceLocalControlTable.getSessionAppReqNo());
        }

        if (deviceLocalControlTable.getSessionDeviceReqNo() != REQ_NO_DEFALUT) {
            values.put(COLUMN_SESSION_DEVICE_REQ_NO, deviceLocalControlTable.getSessionDeviceReqNo());
        }

        // The flags also use the zero test, so HAND_SHAKE_UNDO (1) and HAND_SHAKE_COMPLETE (2) are
        // written, but 0 is not.
        if (deviceLocalControlTable.getHandShakeFlag() != REQ_NO_DEFALUT) {
            values.put(COLUMN_HAND_SHAKE_FLAG, deviceLocalControlTable.getHandShakeFlag());
        }

        if (deviceLocalControlTable.getAuthCodeFlag() != REQ_NO_DEFALUT) {
            values.put(COLUMN_AUTH_CODE_FLAG, deviceLocalControlTable.getAuthCodeFlag());
        }
        return values;
    }

    public static void deleteUnUseLocalControlTable(List<String> deviceIds) {
        // A null list does nothing, while an empty list clears the whole table, because then no
        // device is kept.
        if (deviceIds == null) {
            return;
        }
        if (deviceIds.isEmpty()) {
            delete();
            return;
        }
        StringBuilder deleteSql = new StringBuilder("delete from ");
        deleteSql.append(DATABASE_TABLE)
                .append(" where ").append(DeviceLocalControlTableManager.COLUMN_DEVICE_ID)
                .append(" not in (");
        final int ONE = 1;
        int itemSize = deviceIds.size();
        for (int index = 0; index < itemSize; index++) {
            String deviceId = deviceIds.get(index);
            // Ids are put into the SQL text rather than bound, and only non-empty letter-and-digit
            // ids are used; a skipped id is not listed, so its row is deleted as well.
            if (!TextUtils.isEmpty(deviceId) && deviceId.matches("[0-9a-zA-Z]*")) {
                StringBuilder builder = new StringBuilder();
                builder.append("'").append(deviceId);
                // Example: ["a", "b"] builds "not in ('a','b')", with the last id closing the
                // bracket.
                if (index == itemSize - ONE) {
                    builder.append("')");
                } else {
                    builder.append("',");
                }
                deleteSql.append(builder.toString());
            }
        }
        // 最后一个设备ID被过滤时，用右括号替换末尾的逗号
        int lastIndex = deleteSql.length() - ONE;
        // For ["a", "b-c"] the text ends "('a'," and becomes "('a')". If no id passes at all, the
        // text ends "in (" and nothing is run, since the listed devices are still in use.
        if (deleteSql.charAt(lastIndex) == ',') {
            deleteSql.setCharAt(lastIndex, ')');
        } else if (deleteSql.charAt(lastIndex) == '(') {
            return;
        }
        // Runs the finished statement as one execSql call.
        AppContextHelper.DATABASE_OPERATOR.execSql(deleteSql.toString());
    }

    /**
     * 更新本地表某个设备的信息,包括IP地址
     *
     * @param deviceLocalControlTable 修改设备
     */
    public static void updateLocalControlInfo(DeviceLocalControlTable deviceLocalControlTable) {
        // A null object or an empty device id returns without writing, since the id is the key for
        // both update and insert.
        if (deviceLocalControlTable == null) {
            return;
        }
        if (TextUtils.isEmpty(deviceLocalControlTable.getDeviceId())) {
            return;
        }
        ContentValues values = getContentValues(deviceLocalControlTable);

        // The device id is the single bound argument for both the count query and the update.
        String[] columnValues = new String[1];
        columnValues[0] = deviceLocalControlTable.getDeviceId();
        DatabaseOperator operator = AppContextHelper.DATABASE_OPERATOR;
        // Counts the matching rows first, then updates or inserts; these are separate calls to the
        // operator.
        if (operator.countQuery("select count(*) from " + DATABASE_TABLE + " where " + COLUMN_DEVICE_ID + "= ?",
                columnValues) > 0) {
            operator.update(DATABASE_TABLE, values, COLUMN_DEVICE_ID + "= ?", columnValues);
        } else {
            // The insert includes the deviceID column, because getContentValues puts it whenever
            // the id is non-empty, and that was checked above.
            operator.insert(DATABASE_TABLE, null, values);
        }
    }
}

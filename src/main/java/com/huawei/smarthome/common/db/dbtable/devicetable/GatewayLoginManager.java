/*
 * Stores per-user, per-gateway login data (service token and expiry time) in the GatewayLoginTable
 * table through AppContextHelper.databaseOperator. Every method is static. The user id and gateway
 * id pair is the lookup key for isExist, update, get and the two-argument delete. The token is
 * passed through AesCryptUtils.aesEncrypt before it is written to column st and through aesDecrypt
 * when a row is read back. A caller can use isExist to decide between insert and update; no method
 * enforces that order.
 */
package com.huawei.smarthome.common.db.dbtable.devicetable;

import android.content.ContentValues;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import cafebabe.AppContextHelper;
import cafebabe.ListUtils;

import com.huawei.smarthome.common.db.utils.AesCryptUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

/**
 * 网关登录信息数据操作对象
 */
public class GatewayLoginManager {
    public static final String TAG = "GatewayLoginManager";

    public static final String DATABASE_TABLE = "GatewayLoginTable";

    /**
     * The user id, gateway id and st columns are declared NOT NULL without defaults. An insert
     * whose values omit one of them because the object held an empty string is rejected by the
     * database.
     */
    public static final String COLUMN_USER_ID = "userid";
    public static final String COLUMN_GATEWAY_ID = "gatewayid";
    public static final String COLUMN_ST = "st";
    public static final String COLUMN_EXPIRETIME = "expiretime";
    public static final String COLUMN_ID = "_id";

    /**
     * 建表语句
     */
    public static final String CREATE_TABLE_SQL = "create table " + " IF NOT EXISTS " + GatewayLoginManager.DATABASE_TABLE + "("
            + COLUMN_ID + " integer primary key autoincrement,"
            + COLUMN_USER_ID + " NVARCHAR(128) not null,"
            + COLUMN_GATEWAY_ID + " NVARCHAR(64) not null,"
            + COLUMN_ST + " NVARCHAR(64) not null,"
            + COLUMN_EXPIRETIME + " integer" + ")";

    public static final String[] COLUMNS = new String[]{COLUMN_ID, COLUMN_USER_ID, COLUMN_GATEWAY_ID,
        COLUMN_ST, COLUMN_EXPIRETIME};

    /**
     * 根据Map获取数据
     *
     * @param item 数据Map
     * @return GatewayLoginTable实例
     */
    public static GatewayLoginTable getGatewayLoginTable(Map<String, Object> item) {
        // A null map yields an empty object instead of null, so callers always get an instance.
        GatewayLoginTable gatewayLoginTable = new GatewayLoginTable();
        if (item == null) {
            return gatewayLoginTable;
        }

        gatewayLoginTable.setUserId(ObjectConvertUtil.convertToString(item.get(COLUMN_USER_ID)));
        gatewayLoginTable.setGatewayId(ObjectConvertUtil.convertToString(item.get(COLUMN_GATEWAY_ID)));
        // The stored token is read as text and decrypted before it reaches the object, so
        // GatewayLoginTable holds the token in plain form.
        String encryptToken = ObjectConvertUtil.convertToString(item.get(COLUMN_ST));
        gatewayLoginTable.setServiceToken(AesCryptUtils.aesDecrypt(encryptToken));
        // The expiry time is set only when the value is a Long; otherwise it stays 0. The _id
        // column is not copied into the object.
        if (item.get(COLUMN_EXPIRETIME) instanceof Long) {
            gatewayLoginTable.setExpireTime((Long) item.get(COLUMN_EXPIRETIME));
        }

        return gatewayLoginTable;
    }

    /**
     * As in the first-screen manager, empty text fields are left out and the expiry time is always
     * put. An update with an empty token keeps the stored token, while an expiry of 0 overwrites
     * the stored value.
     */
    public static ContentValues getContentValues(GatewayLoginTable gatewayLoginTable) {
        ContentValues contentValues = new ContentValues();
        if (!TextUtils.isEmpty(gatewayLoginTable.getUserId())) {
            contentValues.put(COLUMN_USER_ID, gatewayLoginTable.getUserId());
        }
        if (!TextUtils.isEmpty(gatewayLoginTable.getGatewayId())) {
            contentValues.put(COLUMN_GATEWAY_ID, gatewayLoginTable.getGatewayId());
        }
        if (!TextUtils.isEmpty(gatewayLoginTable.getServiceToken())) {
            contentValues.put(COLUMN_ST, AesCryptUtils.aesEncrypt(gatewayLoginTable.getServiceToken()));
        }
        contentValues.put(COLUMN_EXPIRETIME, gatewayLoginTable.getExpireTime());

        return contentValues;
    }

    /**
     * Expects a non-null list; null entries are skipped, so the result can be shorter than the
     * input.
     */
    public static List<GatewayLoginTable> convertToGatewayLoginTable(List<Map<String, Object>> maps) {
        List<GatewayLoginTable> gatewayLoginTableList = new ArrayList<>(10);
        for (Map<String, Object> item : maps) {
            if (item != null) {
                GatewayLoginTable gatewayLoginTable = getGatewayLoginTable(item);
                gatewayLoginTableList.add(gatewayLoginTable);
            }
        }
        return gatewayLoginTableList;
    }

    /**
     * 判断数据是否存在
     *
     * @param gatewayLoginTable 数据信息
     * @return true表示数据存在；false表示数据不存在
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public static boolean isExist(GatewayLoginTable gatewayLoginTable) {
        if (gatewayLoginTable == null) {
            return false;
        }

        // Existence means at least one row with this exact user id and gateway id pair.
        String whereClause = COLUMN_USER_ID + " = ? and " + COLUMN_GATEWAY_ID + " = ? ";
        String[] whereArgs = new String[]{gatewayLoginTable.getUserId(), gatewayLoginTable.getGatewayId()};
        List<Map<String, Object>> result = AppContextHelper.databaseOperator
            .query(DATABASE_TABLE, COLUMNS, whereClause, whereArgs);
        return !result.isEmpty();
    }

    /**
     * 插入数据
     *
     * @param gatewayLoginTable 数据信息
     * @return 插入的ID
     */
    public static long insert(GatewayLoginTable gatewayLoginTable) {
        if (gatewayLoginTable == null) {
            // Returns 0 rather than -1 for a null argument, unlike the delete methods here.
            return 0;
        }

        return AppContextHelper.databaseOperator
            .insert(DATABASE_TABLE, null, getContentValues(gatewayLoginTable));
    }

    /**
     * 更新数据
     *
     * @param gatewayLoginTable 数据信息
     * @return the number of rows affected
     */
    public static long update(GatewayLoginTable gatewayLoginTable) {
        if (gatewayLoginTable == null) {
            return 0;
        }

        // Updates every row with the same user and gateway pair, using values built by
        // getContentValues.
        String whereClause = COLUMN_USER_ID + " = ? and " + COLUMN_GATEWAY_ID + " = ? ";
        String[] whereArgs = new String[]{gatewayLoginTable.getUserId(), gatewayLoginTable.getGatewayId()};
        return AppContextHelper.databaseOperator.update(DATABASE_TABLE,
            getContentValues(gatewayLoginTable), whereClause, whereArgs);
    }

    /**
     * 根据用户ID和网关ID获取数据
     *
     * @param userId    用户ID
     * @param gatewayId 网关ID
     * @return 数据
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public static GatewayLoginTable get(String userId, String gatewayId) {
        // Returns null before querying when either key is empty.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(gatewayId)) {
            return null;
        }

        String whereClause = COLUMN_USER_ID + " = ? and " + COLUMN_GATEWAY_ID + " = ? ";
        String[] whereArgs = new String[]{userId, gatewayId};
        List<Map<String, Object>> result = AppContextHelper.databaseOperator
            .query(DATABASE_TABLE, COLUMNS, whereClause, whereArgs);
        List<GatewayLoginTable> gatewayLoginTableList = convertToGatewayLoginTable(result);
        // The first converted row for the pair is returned, with its token already decrypted by
        // getGatewayLoginTable.
        return ListUtils.getFirstElement(gatewayLoginTableList);
    }

    /**
     * 根据用户ID删除数据
     *
     * @param userId 用户ID
     * @return the number of rows affected if a whereClause is passed in, 0 otherwise.
     */
    public static int delete(String userId) {
        // An empty user id returns -1 without touching the table. A non-empty one removes that
        // user's rows for every gateway.
        if (TextUtils.isEmpty(userId)) {
            return -1;
        }

        String whereClause = COLUMN_USER_ID + " = ? ";
        String[] whereArgs = new String[]{userId};
        return AppContextHelper.databaseOperator.delete(DATABASE_TABLE, whereClause, whereArgs);
    }

    /**
     * 根据用户ID和网关ID删除数据
     *
     * @param userId 用户ID
     * @param gatewayId 网关ID
     * @return the number of rows affected if a whereClause is passed in, 0 otherwise.
     */
    public static int delete(String userId, String gatewayId) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(gatewayId)) {
            return -1;
        }

        String whereClause = COLUMN_USER_ID + " = ? and " + COLUMN_GATEWAY_ID + " = ? ";
        String[] whereArgs = new String[]{userId, gatewayId};
        return AppContextHelper.databaseOperator.delete(DATABASE_TABLE, whereClause, whereArgs);
    }

    /**
     * 删除所有数据
     *
     * @return the number of rows affected if a whereClause is passed in, 0 otherwise.
     */
    public static int delete() {
        // A null where clause removes every row for all users.
        return AppContextHelper.databaseOperator.delete(DATABASE_TABLE, null, null);
    }
}

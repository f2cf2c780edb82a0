/*
 * Keeps string key-value entries per user and product in the BleDataTable table, each with a
 * recorded size. Rows are addressed by hwUserID, proId and key. The instance methods insert,
 * update, delete, test for existence and read entries, and getTotalSize adds up the sizes for one
 * user and product. Reads pass through convertToTable, which builds BleDataTable objects from the
 * column maps. Writes pass through getContentValues, which stores only non-empty strings but
 * always stores size.
 */
package com.huawei.smarthome.common.db.dbtable.devicetable;

import android.content.ContentValues;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cafebabe.ListUtils;
import cafebabe.AppContextHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

/**
 * 记录ble蓝牙数据的数据库表
 *
 */
public class BleDataManager {
    /**
     * log Tag
     */
    public static final String TAG = BleDataManager.class.getSimpleName();

    /**
     * 无效值
     */
    public static final int INVALID_VALUE = -1;

    /**
     * 初始状态值
     */
    public static final int INIT_VALUE = 0;
    /**
     * The string names the table; the where clauses below repeat the column names as literals.
     */
    public static final String DATABASE_TABLE = "BleDataTable";

    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_HW_USER_ID = "hwUserID";
    public static final String COLUMN_PRODUCT_ID = "proId";
    public static final String COLUMN_SIZE = "size";
    public static final String COLUMN_KEY = "key";
    public static final String COLUMN_VALUE = "value";

    public static final String[] COLUMNS = {COLUMN_ID, COLUMN_HW_USER_ID, COLUMN_PRODUCT_ID,
        COLUMN_SIZE, COLUMN_KEY, COLUMN_VALUE};

    public static final String CREATE_TABLE_SQL;

    static {
        // The finished SQL is "create table IF NOT EXISTS BleDataTable(_id integer primary key
        // autoincrement,hwUserID NVARCHAR(128),proId NVARCHAR(128),size long,key NVARCHAR(128)
        // ,value text)".
        StringBuilder createBuilder = new StringBuilder();
        createBuilder.append("create table IF NOT EXISTS ").append(DATABASE_TABLE).append("(");
        createBuilder.append(COLUMN_ID).append(" integer primary key autoincrement,");
        createBuilder.append(COLUMN_HW_USER_ID).append(" NVARCHAR(128),");
        createBuilder.append(COLUMN_PRODUCT_ID).append(" NVARCHAR(128),");
        createBuilder.append(COLUMN_SIZE).append(" long,");
        createBuilder.append(COLUMN_KEY).append(" NVARCHAR(128) ,");
        createBuilder.append(COLUMN_VALUE).append(" text");
        createBuilder.append(")");
        CREATE_TABLE_SQL = createBuilder.toString();
    }

    private List<BleDataTable> convertToTable(List<Map<String, Object>> list) {
        // A null query result becomes an empty list, so callers can iterate without a null check.
        if (list == null) {
            return ListUtils.emptyList();
        }
        ArrayList<BleDataTable> tables = new ArrayList<>(list.size());
        for (Map<String, Object> stringObjectMap : list) {
            if (stringObjectMap == null) {
                continue;
            }
            BleDataTable tempTable = new BleDataTable();
            // The _id column is queried but never copied, because BleDataTable has no id field.
            tempTable.setHwUserId(ObjectConvertUtil.convertToString(stringObjectMap.get(COLUMN_HW_USER_ID)));
            tempTable.setProductId(ObjectConvertUtil.convertToString(stringObjectMap.get(COLUMN_PRODUCT_ID)));
            // INVALID_VALUE (-1) is passed as the fallback when size cannot be read as a long.
            tempTable.setSize(ListUtils.toLong(stringObjectMap.get(COLUMN_SIZE), (long) INVALID_VALUE));
            tempTable.setKey(ObjectConvertUtil.convertToString(stringObjectMap.get(COLUMN_KEY)));
            tempTable.setValue(ObjectConvertUtil.convertToString(stringObjectMap.get(COLUMN_VALUE)));
            tables.add(tempTable);
        }
        return tables;
    }

    /**
     * 增加一条数据
     *
     * @param bleData Ble数据
     * @return 数据库操作结果
     */
    public long insert(BleDataTable bleData) {
        if (bleData == null) {
            // A null entry returns 0 rather than INVALID_VALUE.
            return 0;
        }

        ContentValues contentValues = getContentValues(bleData);
        return AppContextHelper.baseDatabaseOperator.insert(DATABASE_TABLE, null, contentValues);
    }

    /**
     * 删除所有数据
     *
     * @return 数据库操作结果
     */
    public int delete() {
        return AppContextHelper.baseDatabaseOperator.delete(DATABASE_TABLE, null, null);
    }

    /**
     * 通过用户id删除数据
     *
     * @param userId 用户ID
     * @return 数据库操作结果
     */
    public int delete(String userId) {
        // Only an empty user id is rejected with -1; otherwise every row of that user is removed.
        if (TextUtils.isEmpty(userId)) {
            return INVALID_VALUE;
        }
        String[] params = {userId};
        return AppContextHelper.baseDatabaseOperator.delete(DATABASE_TABLE, "hwUserID = ? ", params);
    }

    /**
     * 通过户id和产品id删除数据
     *
     * @param hwUserId  用户ID
     * @param productId 产品id
     * @return 数据库操作结果
     */
    public int delete(String hwUserId, String productId) {
        // Only hwUserId is checked; productId is passed to the where arguments as given.
        if (TextUtils.isEmpty(hwUserId)) {
            return INVALID_VALUE;
        }
        String[] params = {hwUserId, productId};
        return AppContextHelper.baseDatabaseOperator.delete(DATABASE_TABLE, "hwUserID = ? and proId = ?",
            params);
    }

    /**
     * 通过户id和产品id和项目数据名称key删除数据
     *
     * @param userId    用户ID
     * @param productId 产品id
     * @param key       项目数据名称key
     * @return 数据库操作结果
     */
    public int delete(String userId, String productId, String key) {
        // Only userId is checked; productId and key are passed on as given.
        if (TextUtils.isEmpty(userId)) {
            return INVALID_VALUE;
        }
        String[] params = {userId, productId, key};
        return AppContextHelper.baseDatabaseOperator.delete(DATABASE_TABLE,
            "hwUserID = ? and proId = ? and key = ?", params);
    }

    /**
     * 修改一条数据
     *
     * @param bleData Ble数据
     * @return 数据库操作结果
     */
    public long update(BleDataTable bleData) {
        if (bleData == null) {
            return 0;
        }

        ContentValues contentValues = getContentValues(bleData);
        // The row is found by the entry's own user, product and key, and the same values are
        // written back, so those three fields cannot be renamed through update.
        String[] params = {bleData.getHwUserId(), bleData.getProductId(), bleData.getKey()};
        return AppContextHelper.baseDatabaseOperator.update(DATABASE_TABLE, contentValues,
            "hwUserID = ? and proId = ? and key = ?", params);
    }

    /**
     * 判断是否存在
     *
     * @param bleData  Ble数据
     * @return 是否存在
     */
    public boolean isExist(BleDataTable bleData) {
        if (bleData == null) {
            return false;
        }

        String[] params = {bleData.getHwUserId(), bleData.getProductId(), bleData.getKey()};
        List<Map<String, Object>> list = AppContextHelper.baseDatabaseOperator.query(
            DATABASE_TABLE, COLUMNS, "hwUserID = ? and proId = ? and key = ?", params);
        // Any matching row counts; the column values fetched are not inspected.
        if (list.isEmpty()) {
            return false;
        }

        return true;
    }

    /**
     * 通过用户id、产品id和项目数据名称key获取数据
     *
     * @param hwUserId  用户id
     * @param productId 产品id
     * @param key       项目数据名称key
     * @return 实体对象
     */
    public BleDataTable get(String hwUserId, String productId, String key) {
        if (TextUtils.isEmpty(hwUserId)) {
            return null;
        }

        String[] params = {hwUserId, productId, key};
        List<Map<String, Object>> list = AppContextHelper.baseDatabaseOperator.query(
            DATABASE_TABLE, COLUMNS, "hwUserID = ? and proId = ? and key = ?", params);

        // With several matching rows only the first converted one is returned.
        return ListUtils.getFirstElement(convertToTable(list));
    }

    /**
     * 通过用户id获取数据
     *
     * @param userId 用户id
     * @return 实体对象
     */
    public BleDataTable get(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return null;
        }

        String[] params = {userId};
        // The user may have many rows across products and keys; only the first is returned.
        List<Map<String, Object>> list = AppContextHelper.baseDatabaseOperator.query(
            DATABASE_TABLE, COLUMNS, "hwUserID = ? ", params);

        return ListUtils.getFirstElement(convertToTable(list));
    }

    /**
     * 通过用户id获取该用户下的所有产品的数据总大小
     *
     * @param userId    用户id
     * @param productId 非空时获和当前userId关联的productId下所有的数据库size总和
     * @return 数据总大小
     */
    public long getTotalSize(String userId, @NonNull String productId) {
        // Both ids must be non-empty, otherwise the result is -1, the same value INVALID_VALUE
        // uses.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(productId)) {
            return INVALID_VALUE;
        }
        String[] params = {userId, productId};
        List<BleDataTable> userTableList = convertToTable(AppContextHelper.baseDatabaseOperator.query(
            DATABASE_TABLE, COLUMNS, "hwUserID = ? and proId = ?", params));
        // The sum covers all keys for the pair; for example, rows of size 10 and 25 give 35, and a
        // row whose size fell back to -1 takes one off.
        long totalSize = 0;
        for (BleDataTable element : userTableList) {
            totalSize += element.getSize();
        }
        return totalSize;
    }

    private ContentValues getContentValues(BleDataTable bleData) {
        if (bleData == null) {
            return null;
        }

        ContentValues contentValues = new ContentValues();
        if (!TextUtils.isEmpty(bleData.getHwUserId())) {
            contentValues.put(COLUMN_HW_USER_ID, bleData.getHwUserId());
        }
        if (!TextUtils.isEmpty(bleData.getProductId())) {
            contentValues.put(COLUMN_PRODUCT_ID, bleData.getProductId());
        }
        // Size is always written, even when it is 0, while empty strings are left out.
        contentValues.put(COLUMN_SIZE, bleData.getSize());
        if (!TextUtils.isEmpty(bleData.getKey())) {
            contentValues.put(COLUMN_KEY, bleData.getKey());
        }
        if (!TextUtils.isEmpty(bleData.getValue())) {
            contentValues.put(COLUMN_VALUE, bleData.getValue());
        }
        return contentValues;
    }
}

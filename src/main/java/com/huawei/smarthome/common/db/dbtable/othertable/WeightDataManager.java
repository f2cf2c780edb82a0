/*
 * Keeps weight readings in the WeightData table through the database operator held in
 * AppContextHelper, storing each weight as AES-encrypted text and decrypting it on read. Writes
 * turn a WeightDataTable into ContentValues, through getContentValues or the matching inline block
 * in update. Reads get rows back as maps, which convertToWeightDataTable filters with
 * isDecryptSuccess and then maps one by one through getWeightDataTable. Every query sorts by
 * measure time, newest first. The instance and static methods share no state beyond that operator
 * and the column constants.
 */
package com.huawei.smarthome.common.db.dbtable.othertable;

import android.content.ContentValues;
import android.text.TextUtils;

import cafebabe.AppContextHelper;
import cafebabe.DatabaseOperator;
import cafebabe.JsonUtils;
import cafebabe.ListUtils;
import cafebabe.AppLogger;
import cafebabe.StringUtils2;

import com.huawei.smarthome.common.db.utils.AesCryptUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

/**
 * 体重数据库操作
 *
 */
public class WeightDataManager {
    public static final String TAG = WeightDataManager.class.getSimpleName();

    public static final String COLUMN_ID = "_id";

    public static final String COLUMN_USER_ID = "userId";

    public static final String COLUMN_WEIGHT = "weight";

    public static final String COLUMN_MEASURE_TIME = "measureTime";

    public static final String DATABASE_TABLE = "WeightData";

    public static final int DATABASE_RESULT_FAIL = -1;

    /**
     * The weight column is text, not a number, because it holds the encrypted form of the weight.
     * IF NOT EXISTS means running this statement on an existing table leaves that table and its
     * rows unchanged.
     */
    public static final String CREATE_TABLE_SQL =
            "create table"
                    + " IF NOT EXISTS "
                    + DATABASE_TABLE
                    + "("
                    + COLUMN_ID
                    + " integer primary key autoincrement,"
                    + COLUMN_USER_ID
                    + " NVARCHAR(128) not null,"
                    + COLUMN_WEIGHT
                    + " NVARCHAR(256) not null,"
                    + COLUMN_MEASURE_TIME
                    + " NVARCHAR(64) not null"
                    + ")";

    /**
     * Projection used by every query here. getCloneColumns hands out a copy, so callers cannot
     * change this shared array.
     */
    public static final String[] COLUMNS = new String[]{
            COLUMN_ID, COLUMN_USER_ID, COLUMN_WEIGHT, COLUMN_MEASURE_TIME
    };

    /**
     * measureTime is a text column, so descending order compares strings character by character
     * rather than as times.
     */
    public static final String ORDER_MEASURETIME_DESC = COLUMN_MEASURE_TIME + " desc";

    /**
     * Matches the entry's own row by its id when it has one (entries read from the table do), or
     * on measure time alone otherwise; returns the updated row count, or 0 for null input.
     */
    public long update(WeightDataTable weightData) {
        if (weightData == null) {
            return 0;
        }
        DatabaseOperator databaseOperator = AppContextHelper.databaseOperator;
        ContentValues initialValues = new ContentValues();
        // An empty user id is left out of the values, so the row keeps the user id it already has.
        if (!TextUtils.isEmpty(weightData.getWeightDataUserId())) {
            initialValues.put(COLUMN_USER_ID, weightData.getWeightDataUserId());
        }
        try {
            // The int weight is turned into its decimal text before encryption; for example, 65
            // becomes "65". If encryption throws NumberFormatException, the weight column is left
            // out and keeps its old value; any other exception propagates to the caller.
            String encryptWeight = AesCryptUtils.aesEncrypt(String.valueOf(weightData.getWeight()));
            initialValues.put(COLUMN_WEIGHT, encryptWeight);
        } catch (NumberFormatException exception) {
            AppLogger.error(true, TAG, new Object[]{"Weight data format exception."});
        }
        String whereClause = COLUMN_MEASURE_TIME + " = ? ";
        String[] whereArgs = new String[]{weightData.getMeasureTime()};
        // A positive data id takes priority; for example, id 7 gives "_id = ?" with the argument
        // "7". Id 0, the default for an entry not read from the table, falls back to measure time,
        // which can match and update several rows.
        if (weightData.getDataId() > 0) {
            whereClause = COLUMN_ID + " = ? ";
            whereArgs = new String[]{String.valueOf(weightData.getDataId())};
        }
        long ret = databaseOperator.update(DATABASE_TABLE, initialValues, whereClause, whereArgs);
        AppLogger.info(true, TAG, new Object[]{" update() count = ", Long.valueOf(ret)});
        return ret;
    }

    /**
     * Returns whatever the operator's insert returns, or 0 without touching the database for null
     * input.
     */
    public long insert(WeightDataTable weightData) {
        if (weightData == null) {
            return 0;
        }
        return AppContextHelper.databaseOperator.insert(DATABASE_TABLE,
                null, getContentValues(weightData));
    }

    /**
     * 增加体重记录
     */
    public long insert(List<WeightDataTable> insertWeightData) {
        // A null or empty list returns 0 and runs no batch.
        if (StringUtils2.isListEmpty(insertWeightData)) {
            return 0;
        }
        // All values are built first, then written in a single batchInsert call.
        ArrayList<ContentValues> contentValues = ListUtils.<ContentValues>newArrayList();
        for (WeightDataTable weightData : insertWeightData) {
            ContentValues values = getContentValues(weightData);
            contentValues.add(values);
        }
        return AppContextHelper.databaseOperator.batchInsert(DATABASE_TABLE, contentValues);
    }

    /**
     * Matches on both user id and measure time, so other users' readings taken at the same time
     * are kept.
     */
    public long delete(WeightDataTable weightData) {
        if (weightData == null) {
            return 0;
        }
        return AppContextHelper.databaseOperator.delete(DATABASE_TABLE,
                COLUMN_USER_ID + " = ? and "+ COLUMN_MEASURE_TIME + " = ? ",
                new String[]{weightData.getWeightDataUserId(), String.valueOf(weightData.getMeasureTime())});
    }

    /**
     * _id is never put here, so inserts get an autoincrement id. An empty user id or measure time
     * is left out, and null input yields empty values.
     */
    public static ContentValues getContentValues(WeightDataTable weightData) {
        ContentValues initialValues = new ContentValues();
        if (weightData == null) {
            return initialValues;
        }
        if (!TextUtils.isEmpty(weightData.getWeightDataUserId())) {
            initialValues.put(COLUMN_USER_ID, weightData.getWeightDataUserId());
        }
        try {
            String encryptWeight = AesCryptUtils.aesEncrypt(String.valueOf(weightData.getWeight()));
            initialValues.put(COLUMN_WEIGHT, encryptWeight);
        } catch (NumberFormatException exception) {
            AppLogger.error(true, TAG, new Object[]{"encrypt fail."});
        }
        if (!TextUtils.isEmpty(weightData.getMeasureTime())) {
            initialValues.put(COLUMN_MEASURE_TIME, weightData.getMeasureTime());
        }
        return initialValues;
    }

    /**
     * 删除指定用户的体重数据。
     * @param userId 用户ID
     * @return 删除条数
     */
    public static int delete(String userId) {
        // An empty user id returns -1 and runs no query at all, which is different from a real
        // count of 0.
        if (TextUtils.isEmpty(userId)) {
            return -1;
        }

        return AppContextHelper.databaseOperator.delete(DATABASE_TABLE,
                COLUMN_USER_ID + " = ? ", new String[]{userId});
    }

    /**
     * 删除所有体重数据
     *
     * @return 删除条数，-1表示失败
     */
    public static int delete() {
        // Returns -1 while no operator has been set. Otherwise the null where clause removes every
        // user's rows.
        DatabaseOperator databaseOperator = AppContextHelper.databaseOperator;
        if (databaseOperator == null) {
            return -1;
        }
        return databaseOperator.delete(DATABASE_TABLE, null, null);
    }

    /**
     * Each field is copied only when the map holds the expected Java type; otherwise it stays at
     * its default (0 or null). If the weight decrypts to non-numeric text, the
     * NumberFormatException is caught and the weight stays 0. The _id value must be a Long and is
     * narrowed to int.
     */
    public static WeightDataTable getWeightDataTable(Map<String, Object> weightData) {
        WeightDataTable weightDataTable = new WeightDataTable();
        try {
            if (weightData.get(COLUMN_WEIGHT) instanceof String) {
                String encryptWeight = JsonUtils.asString(weightData.get(COLUMN_WEIGHT));
                if (!TextUtils.isEmpty(AesCryptUtils.aesDecrypt(encryptWeight))) {
                    weightDataTable.setWeight(Integer.parseInt(AesCryptUtils.aesDecrypt(encryptWeight)));
                }
            }
        } catch (NumberFormatException exception) {
            AppLogger.error(true, TAG, new Object[]{"Weight Data Format Exception."});
        }
        if (weightData.get(COLUMN_ID) instanceof Long) {
            weightDataTable.setDataId(ObjectConvertUtil.convertToGenerics(weightData.get(COLUMN_ID), Long.class).intValue());
        }
        if (weightData.get(COLUMN_USER_ID) instanceof String) {
            weightDataTable.setWeightDataUserId(JsonUtils.asString(weightData.get(COLUMN_USER_ID)));
        }
        if (weightData.get(COLUMN_MEASURE_TIME) instanceof String) {
            weightDataTable.setMeasureTime(JsonUtils.asString(weightData.get(COLUMN_MEASURE_TIME)));
        }
        return weightDataTable;
    }

    /**
     * Returns false only when a non-empty weight string decrypts to empty text. A missing, empty
     * or non-string weight counts as success.
     */
    public static boolean isDecryptSuccess(Map<String, Object> weightData) {
        if (weightData.get(COLUMN_WEIGHT) instanceof String) {
            String encryptWeight = JsonUtils.asString(weightData.get(COLUMN_WEIGHT));
            if (!TextUtils.isEmpty(encryptWeight) && TextUtils.isEmpty(AesCryptUtils.aesDecrypt(encryptWeight))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Null or empty input yields an empty list. Null rows and rows whose weight fails to decrypt
     * are dropped, so the result can be shorter than the input, while the remaining rows keep
     * their query order.
     */
    public static ArrayList<WeightDataTable> convertToWeightDataTable(List<Map<String, Object>> weightData) {
        ArrayList<WeightDataTable> weightDataTableList = ListUtils.newArrayList();
        if (StringUtils2.isListEmpty(weightData)) {
            return weightDataTableList;
        }
        for (Map<String, Object> item : weightData) {
            if (item == null || !isDecryptSuccess(item)) {
                continue;
            }
            WeightDataTable weightDataTable = getWeightDataTable(item);
            weightDataTableList.add(weightDataTable);
        }

        return weightDataTableList;
    }

    public static String[] getCloneColumns() {
        return COLUMNS.clone();
    }

    /**
     * 查询指定时间的体重数据。
     * @param measureTime 时间
     * @return 体重数据
     */
    public WeightDataTable get(String measureTime) {
        // An empty time returns null with no query. When several rows share the time, the first
        // row after sorting is returned.
        if (TextUtils.isEmpty(measureTime)) {
            return null;
        }
        ArrayList<WeightDataTable> list = convertToWeightDataTable(AppContextHelper.databaseOperator.query(
                DATABASE_TABLE, COLUMNS,
                COLUMN_MEASURE_TIME + " = ? ", new String[]{measureTime},
                ORDER_MEASURETIME_DESC));
        return ListUtils.getFirst(list);
    }

    /**
     * 查询指定用户的体重数据。
     * @param userId 用户ID
     * @return 体重数据列表
     */
    public ArrayList<WeightDataTable> getUserWeightDatas(String userId) {
        // An empty user id yields an empty list without running a query.
        if (TextUtils.isEmpty(userId)) {
            return ListUtils.<WeightDataTable>emptyArrayList();
        }
        return convertToWeightDataTable(AppContextHelper.databaseOperator.query(
                DATABASE_TABLE, COLUMNS,
                COLUMN_USER_ID + " = ? ", new String[]{userId},
                ORDER_MEASURETIME_DESC));
    }

    /**
     * 查询所有体重数据。
     * @return 体重数据列表
     */
    public ArrayList<WeightDataTable> getWeightDatas() {
        // No where clause, so readings from every user are returned together.
        return convertToWeightDataTable(AppContextHelper.databaseOperator.query(
                DATABASE_TABLE, COLUMNS,
                null, null,
                ORDER_MEASURETIME_DESC));
    }
}

/*
 * Static helpers that read and write the SceneInfoTable SQLite table, where rows are keyed by user
 * id, home id and scene id. Queries go through sDatabaseOperator.query; convertToSceneInfoTable
 * then turns the returned row maps into SceneInfoTable objects via getSceneInfoTable. Inserts,
 * batch inserts and updates build their values with getContentValues. The sceneinfo text goes
 * through AesCryptUtils.aesEncrypt on every write and through aesDecrypt whenever a table object
 * is built, so the column holds only the converted form. Methods that check their arguments answer
 * bad input without a database call: lookups give an empty list or null, inserts and updates give
 * 0, deletes give -1 and isExist gives false.
 */
package com.huawei.smarthome.common.db.dbtable.othertable;

import android.content.ContentValues;
import android.text.TextUtils;

import cafebabe.AppContextHelper;
import cafebabe.ListUtils;
import cafebabe.Logger;

import com.huawei.smarthome.common.db.utils.AesCryptUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import cafebabe.StringUtils2;

/**
 * Holds only static members; the public constructor keeps no state, so an instance adds nothing
 * over the static calls.
 */
public class SceneInfoManager {
    public static final String COLUMN_HOME_ID = "homeid";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_SCENE_ID = "sceneid";
    public static final String COLUMN_SCENE_INFO = "sceneinfo";
    public static final String COLUMN_USER_ID = "userid";
    /**
     * Passed as the projection to every query here; the _id value it fetches is not copied by
     * getSceneInfoTable, so tables built from queries keep the default id.
     */
    public static final String[] COLUMNS = {COLUMN_ID, COLUMN_USER_ID, COLUMN_HOME_ID, COLUMN_SCENE_ID,
        COLUMN_SCENE_INFO};
    public static final String DATABASE_TABLE = "SceneInfoTable";
    /**
     * IF NOT EXISTS lets this statement run again without error once the table exists. userid and
     * homeid are not null, so a row written through getContentValues needs both set, while sceneid
     * and sceneinfo may be absent.
     */
    public static final String CREATE_TABLE_SQL = "create table "
        + " IF NOT EXISTS " + DATABASE_TABLE + "("
        + COLUMN_ID + " integer primary key autoincrement,"
        + COLUMN_USER_ID + " NVARCHAR(128) not null,"
        + COLUMN_HOME_ID + " NVARCHAR(128) not null,"
        + COLUMN_SCENE_ID + " long,"
        + COLUMN_SCENE_INFO + " NVARCHAR(4096)"
        + ")";

    public SceneInfoManager() {
    }

    /**
     * Converts rows in their query order and skips null maps, so three rows with one null give a
     * list of two; capacity is sized to the input. listMap must not be null, since its size is
     * read first.
     */
    public static ArrayList<SceneInfoTable> convertToSceneInfoTable(List<Map<String, Object>> listMap) {
        int size = listMap.size();
        ArrayList<SceneInfoTable> sceneInfoList = new ArrayList<>(size);
        for (int index = MIN_INDEX; index < size; index++) {
            Map<String, Object> sceneInfoMap = listMap.get(index);
            if (sceneInfoMap != null) {
                sceneInfoList.add(getSceneInfoTable(sceneInfoMap));
            }
        }
        return sceneInfoList;
    }

    /**
     * Copies a value only when its runtime type matches. A sceneid that arrives as an Integer
     * rather than a Long is ignored and getSceneId stays 0; a missing or non-String field stays
     * null.
     */
    public static SceneInfoTable getSceneInfoTable(Map<String, Object> sceneInfoMap) {
        SceneInfoTable table = new SceneInfoTable();
        if (sceneInfoMap.get(COLUMN_USER_ID) instanceof String) {
            table.setUserId((String) sceneInfoMap.get(COLUMN_USER_ID));
        }
        if (sceneInfoMap.get(COLUMN_HOME_ID) instanceof String) {
            table.setHomeId((String) sceneInfoMap.get(COLUMN_HOME_ID));
        }
        if (sceneInfoMap.get(COLUMN_SCENE_ID) instanceof Long) {
            table.setSceneId(((Long) sceneInfoMap.get(COLUMN_SCENE_ID)));
        }
        if (sceneInfoMap.get(COLUMN_SCENE_INFO) instanceof String) {
            // The stored text is the aesEncrypt form written by getContentValues, so it goes
            // through aesDecrypt before being set.
            String sceneInfo = AesCryptUtils.aesDecrypt((String) sceneInfoMap.get(COLUMN_SCENE_INFO));
            table.setSceneInfo(sceneInfo);
        }
        return table;
    }

    /**
     * 插入记录
     *
     * @param table table
     * @return rowId or 0表示异常
     */
    public static long insert(SceneInfoTable table) {
        // Null gives MIN_NUM (0) without touching the database, which is the documented error
        // value.
        if (table == null) {
            return MIN_NUM;
        }
        return AppContextHelper.sDatabaseOperator.insert(DATABASE_TABLE, null, getContentValues(table));
    }

    /**
     * Builds the row for insert, batch insert and update. A null or empty user id, home id or
     * scene info is left out of the values, but sceneid is always put, so an unset scene id is
     * written as 0.
     */
    public static ContentValues getContentValues(SceneInfoTable table) {
        ContentValues contentValues = new ContentValues();
        if (table == null) {
            return contentValues;
        }
        if (!TextUtils.isEmpty(table.getUserId())) {
            contentValues.put(COLUMN_USER_ID, table.getUserId());
        }
        if (!TextUtils.isEmpty(table.getHomeId())) {
            contentValues.put(COLUMN_HOME_ID, table.getHomeId());
        }
        contentValues.put(COLUMN_SCENE_ID, table.getSceneId());
        if (!TextUtils.isEmpty(table.getSceneInfo())) {
            // Scene info is stored only in its aesEncrypt form; getSceneInfoTable reverses it with
            // aesDecrypt.
            contentValues.put(COLUMN_SCENE_INFO, AesCryptUtils.aesEncrypt(table.getSceneInfo()));
        }

        return contentValues;
    }

    /**
     * 根据userId，homeId获取SceneInfoTable
     *
     * @param userId userId
     * @param homeId homeId
     * @return SceneInfoTable列表
     */
    public static ArrayList<SceneInfoTable> get(String userId, String homeId) {
        // Both ids are required. An empty one gives a new empty list rather than null, and so does
        // a query that finds no rows.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(homeId)) {
            return ListUtils.newArrayList();
        }
        // Selection arguments bind to the ? placeholders in order: userId, then homeId.
        List<Map<String, Object>> listMap = AppContextHelper.sDatabaseOperator.query(DATABASE_TABLE, COLUMNS,
            COLUMN_USER_ID + " = ? and " + COLUMN_HOME_ID + " = ? ", new String[]{userId, homeId});
        if (!StringUtils2.isEmpty(listMap)) {
            return convertToSceneInfoTable(listMap);
        }
        return ListUtils.newArrayList();
    }

    /**
     * 根据userId，homeId，sceneId获取SceneInfoTable
     *
     * @param userId userId
     * @param homeId homeId
     * @param sceneId sceneId
     * @return SceneInfoTable
     */
    public static SceneInfoTable get(String userId, String homeId, String sceneId) {
        // Unlike the list lookup, both bad input and no match give null after a warning.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(homeId) || TextUtils.isEmpty(sceneId)) {
            Logger.warn(true, TAG, " get() userId or homeId or sceneId is null and return null");
            return null;
        }
        List<Map<String, Object>> listMap = AppContextHelper.sDatabaseOperator.query(DATABASE_TABLE, COLUMNS,
            COLUMN_USER_ID + " = ? and " + COLUMN_HOME_ID + " = ? and " + COLUMN_SCENE_ID + " = ? ",
            new String[]{userId, homeId, sceneId});
        if (!StringUtils2.isEmpty(listMap)) {
            // Only the first converted row is returned; any further rows with the same three keys
            // are dropped.
            return ListUtils.getFirst(convertToSceneInfoTable(listMap));
        }
        Logger.warn(true, TAG, " got none and return null");
        return null;
    }

    /**
     * 根据userId删除SceneInfoTable记录
     *
     * @param userId userId
     * @return 删除的记录数，参数非法时返回-1
     */
    public static int delete(String userId) {
        // Returns -1 for an empty id, so callers can tell bad input from a delete that matched
        // zero rows.
        if (TextUtils.isEmpty(userId)) {
            return ILLEGAL_PARAM_ERROR_CODE;
        }
        return AppContextHelper.sDatabaseOperator.delete(DATABASE_TABLE,
            COLUMN_USER_ID + " = ? ", new String[] {userId});
    }

    /**
     * 根据userId，homeId删除SceneInfoTable记录
     *
     * @param userId userId
     * @param homeId homeId
     * @return 删除的记录数，参数非法时返回-1
     */
    public static int delete(String userId, String homeId) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(homeId)) {
            return ILLEGAL_PARAM_ERROR_CODE;
        }
        return AppContextHelper.sDatabaseOperator.delete(DATABASE_TABLE,
            COLUMN_USER_ID + " = ? and " + COLUMN_HOME_ID + " = ? "
            , new String[]{userId, homeId});
    }

    /**
     * 根据userId，homeId，sceneId删除SceneInfoTable记录
     *
     * @param sceneInfoTable SceneInfoTable
     * @return 删除的记录数，参数非法时返回-1
     */
    public static int delete(SceneInfoTable sceneInfoTable) {
        // Only null is rejected; the ids are not checked. The long scene id is turned into text
        // for binding, so 42 becomes "42".
        if (sceneInfoTable == null) {
            return ILLEGAL_PARAM_ERROR_CODE;
        }
        return AppContextHelper.sDatabaseOperator.delete(DATABASE_TABLE,
            COLUMN_USER_ID + " = ? and " + COLUMN_HOME_ID + " = ? and " + COLUMN_SCENE_ID + " = ?",
            new String[] {sceneInfoTable.getUserId(), sceneInfoTable.getHomeId(),
                String.valueOf(sceneInfoTable.getSceneId())});
    }

    /**
     * delete
     *
     * @return int
     */
    public static int delete() {
        // Passes no selection and no arguments, so no filter on user, home or scene is applied.
        return AppContextHelper.sDatabaseOperator.delete(DATABASE_TABLE, null, null);
    }

    /**
     * 检查表中是否存在传入的table
     *
     * @param sceneInfoTable table
     * @return true存在；false不存在
     */
    public static boolean isExist(SceneInfoTable sceneInfoTable) {
        // Uses the same three-key selection as update and delete(SceneInfoTable), so it reports
        // whether those calls have a row to match.
        if (sceneInfoTable == null) {
            return false;
        }
        List<Map<String, Object>> listMap = AppContextHelper.sDatabaseOperator.query(DATABASE_TABLE, COLUMNS,
            COLUMN_USER_ID + " = ? and " + COLUMN_HOME_ID + " = ? and " + COLUMN_SCENE_ID + " = ? ",
            new String[]{sceneInfoTable.getUserId(), sceneInfoTable.getHomeId(),
            String.valueOf(sceneInfoTable.getSceneId())});
        return !StringUtils2.isEmpty(listMap);
    }

    /**
     * 根据sceneId，userId，homeId更新该条记录
     *
     * @param sceneInfoTable sceneInfoTable
     * @return 更新结果，sceneInfoTable为null时返回0
     */
    public static long update(SceneInfoTable sceneInfoTable) {
        // Null gives MIN_NUM without a database call.
        if (sceneInfoTable == null) {
            return MIN_NUM;
        }
        // Values come from getContentValues. An empty scene info is left out, so the stored one is
        // kept, and the key columns are rewritten with the same values they are matched on.
        return AppContextHelper.sDatabaseOperator.update(DATABASE_TABLE, getContentValues(sceneInfoTable),
            COLUMN_USER_ID + " = ? and " + COLUMN_HOME_ID + " = ? and " + COLUMN_SCENE_ID + " = ? ",
            new String[]{sceneInfoTable.getUserId(), sceneInfoTable.getHomeId(),
            String.valueOf(sceneInfoTable.getSceneId())});
    }

    public static final int MIN_SIZE = 0;

    /**
     * 下标的边界值
     */
    public static final int MIN_INDEX = 0;

    /**
     * MIN_NUM is the 0 that insert and update return for null input and that batch insert returns
     * for an empty list; ILLEGAL_PARAM_ERROR_CODE is the -1 the delete methods return for bad
     * arguments.
     */
    public static final long MIN_NUM = 0L;
    public static final int ILLEGAL_PARAM_ERROR_CODE = -1;
    public static final String TAG = "SceneInfoManager";

    /**
     * 批量插入表中的记录
     *
     * @param tables tables
     * @return >0:批量插入成功
     */
    public static long insert(List<SceneInfoTable> tables) {
        // A null or empty list logs a warning and returns 0 without a database call.
        if (StringUtils2.isEmpty(tables)) {
            Logger.warn(true, TAG, " SceneInfoManager | insert() --------- tables == null || tables.size() == 0 !!!");
            return MIN_NUM;
        }
        int size = tables.size();
        ArrayList<ContentValues> sceneInfoTables = new ArrayList<>(size);
        // Null entries are skipped and the rest keep their order; if every entry is null, an empty
        // list is still passed to batchInsert.
        for (int index = MIN_INDEX; index < size; index++) {
            SceneInfoTable table = tables.get(index);
            if (table != null) {
                sceneInfoTables.add(getContentValues(table));
            }
        }
        return AppContextHelper.sDatabaseOperator.batchInsert(DATABASE_TABLE, sceneInfoTables);
    }

}

/*
 * Keeps the home records of users in a single database table and serves reads from an in-memory
 * cache of every row. getHomeInfoTables loads all rows once through getAllHomeInfoTables and
 * convertToHomeInfoTable, and the lookup methods then filter that cached list by user, role or
 * home id. Each write that reaches the database goes through AppContextHelper.sAppStateCallback
 * and then calls resetHomeInfoTables, so the next read reloads the table. getContentValues and
 * getHomeInfoTable are the two directions of one mapping: names and home info are AES-encrypted on
 * write and decrypted on read, and merge info and summary are stored as JSON text.
 */
package com.huawei.smarthome.common.db.dbtable.devicetable;

import android.content.ContentValues;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import cafebabe.DatabaseOperator;
import cafebabe.JsonUtils;
import cafebabe.ListUtils;
import cafebabe.AppLogger;
import cafebabe.StringUtils2;
import cafebabe.AppContextHelper;

import com.huawei.hilink.framework.kit.entity.HomeInfoEntity;
import com.huawei.smarthome.common.db.utils.AesCryptUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 家庭信息表处理类
 *
 */
public class HomeInfoManager {
    /**
     * These names are shared by CREATE_TABLE_SQL, the COLUMNS projection, the ContentValues keys
     * written in getContentValues and the map keys read in getHomeInfoTable, so renaming one
     * changes all four.
     */
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_USER_ID = "userid";
    public static final String COLUMN_HOME_ID = "homeid";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_ROLE = "role";
    public static final String COLUMN_MERGED = "merged";
    public static final String COLUMN_MERGE_INFO = "mergeInfo";
    public static final String COLUMN_SUMMARY = "summary";
    public static final String COLUMN_HOME_TYPE = "homeType";
    public static final String COLUMN_HOME_INFO = "homeinfo";

    /**
     * Projection used by getAllHomeInfoTables; a column left out here is absent from the row maps,
     * and its field stays unset in getHomeInfoTable.
     */
    public static final String[] COLUMNS = new String[]{COLUMN_ID, COLUMN_USER_ID, COLUMN_HOME_ID, COLUMN_NAME, COLUMN_ROLE,
            COLUMN_MERGED, COLUMN_MERGE_INFO, COLUMN_SUMMARY, COLUMN_HOME_TYPE, COLUMN_HOME_INFO};

    public static final String TAG = "HomeInfoManager";
    public static final String DATABASE_TABLE = "HomeInfoTable";
    public static final int HOME_MERGED = 1;

    /**
     * Guards both the lazy reload in getHomeInfoTables and the clearing in resetHomeInfoTables, so
     * a reload and a reset cannot interleave.
     */
    public static final Object LOCK = new Object();

    /**
     * User id, home id, name and role are declared not null, while merged defaults to false and
     * the JSON and type columns may be null.
     */
    public static final String CREATE_TABLE_SQL =
        "create table "
            + " IF NOT EXISTS " + DATABASE_TABLE
            + "(" + COLUMN_ID + " integer primary key autoincrement," + COLUMN_USER_ID + " NVARCHAR(128) not null,"
            + COLUMN_HOME_ID + " NVARCHAR(128) not null," + COLUMN_NAME + " NVARCHAR(128) not null,"
            + COLUMN_ROLE + " NVARCHAR(128) not null," + COLUMN_MERGED + " BOOLEAN default false,"
            + COLUMN_MERGE_INFO +  " NVARCHAR(512)," + COLUMN_SUMMARY + " NVARCHAR(512),"
            + COLUMN_HOME_TYPE + " NVARCHAR(128)," + COLUMN_HOME_INFO + " NVARCHAR(512)"
            + ")";

    /**
     * Cache of the whole table, or null when it must be reloaded; volatile so the unlocked first
     * check in getHomeInfoTables sees a value published by another thread.
     */
    public static volatile List<HomeInfoTable> sHomeInfoTables = null;

    /**
     * 删除指定用户名下的home
     *
     * @param userId 用户id
     * @return int 删除的条数
     */
    public static int delete(String userId) {
        // Returns -1 for an empty user id, which a caller can tell apart from 0 rows deleted; the
        // cache is then left as it is.
        if (TextUtils.isEmpty(userId)) {
            return -1;
        }
        String selectionSql = COLUMN_USER_ID + "= ?";
        String[] selectionArgs = new String[]{userId};
        int deleteCount = AppContextHelper.sAppStateCallback.delete(DATABASE_TABLE, selectionSql, selectionArgs);
        // Clears the cache after the write so later reads do not return the deleted rows.
        resetHomeInfoTables();
        return deleteCount;
    }

    /**
     * 根据userId 获取 home 列表
     *
     * @param userId 用户id
     * @return ArrayList<HomeInfoTable>
     */
    @RequiresApi(api = 11)
    public static ArrayList<HomeInfoTable> get(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return ListUtils.newEmptyList();
        }
        // Filters the cached list in memory instead of querying by user id, so results reflect the
        // last reload.
        List<HomeInfoTable> homeInfoTables = getHomeInfoTables();
        if (StringUtils2.isEmptyList(homeInfoTables)) {
            return ListUtils.newEmptyList();
        }
        final int size = homeInfoTables.size();
        // The returned list is new, but its elements are the same objects held in the cache, so
        // changing one changes what later lookups return.
        ArrayList<HomeInfoTable> arrayList = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            HomeInfoTable homeInfoTable = homeInfoTables.get(i);
            if (homeInfoTable == null) {
                continue;
            }
            if (StringUtils2.isEqual(homeInfoTable.getUserId(), userId)) {
                arrayList.add(homeInfoTable);
            }
        }
        return arrayList;
    }

    /**
     * 获取所有家庭信息表
     *
     * @return 所有家庭信息表
     */
    public static ArrayList<HomeInfoTable> getAllHomeInfoTables() {
        // Passes null selection and arguments, so every row of every user is read.
        List<Map<String, Object>> homeInfoColumnList =
            AppContextHelper.sAppStateCallback.query(DATABASE_TABLE, COLUMNS, null, null);

        return convertToHomeInfoTable(homeInfoColumnList);
    }

    /**
     * 获取指定用户指定角色下的home信息
     *
     * @param userId 用户Id
     * @param role 角色
     * @return ArrayList<HomeInfoTable>
     */
    public static ArrayList<HomeInfoTable> getByRole(String userId, String role) {
        // Both the user id and the role must be non-empty; a row is kept only when both match.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(role)) {
            return ListUtils.newEmptyList();
        }
        List<HomeInfoTable> homeInfoTables = getHomeInfoTables();
        if (StringUtils2.isEmptyList(homeInfoTables)) {
            return ListUtils.newEmptyList();
        }
        final int size = homeInfoTables.size();
        ArrayList<HomeInfoTable> arrayList = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            HomeInfoTable homeInfoTable = homeInfoTables.get(i);
            if (homeInfoTable == null) {
                continue;
            }
            if ((StringUtils2.isEqual(homeInfoTable.getRole(), role)) && StringUtils2.isEqual(homeInfoTable.getUserId(), userId)) {
                arrayList.add(homeInfoTable);
            }
        }
        return arrayList;
    }

    /**
     * 将HomeInfoTable对象转为ContentValues
     *
     * @param homeInfoTable HomeInfoTable
     * @return ContentValues
     */
    public static ContentValues getContentValues(HomeInfoTable homeInfoTable) {
        // A null table gives empty values rather than null, so insert(List) still adds an entry
        // for a null element.
        ContentValues initialValues = new ContentValues();
        if (homeInfoTable == null) {
            return initialValues;
        }

        // User id, home id and role are stored as plain text, which lets update and the
        // two-argument delete match them in their where clauses; empty values are left out, so an
        // update keeps the stored column.
        if (!TextUtils.isEmpty(homeInfoTable.getUserId())) {
            initialValues.put(COLUMN_USER_ID, homeInfoTable.getUserId());
        }

        // Home info and name are encrypted before storage and decrypted in getHomeInfoTable.
        if (!TextUtils.isEmpty(homeInfoTable.getHomeInfo())) {
            initialValues.put(COLUMN_HOME_INFO, AesCryptUtils.aesEncrypt(homeInfoTable.getHomeInfo()));
        }

        if (!TextUtils.isEmpty(homeInfoTable.getHomeId())) {
            initialValues.put(COLUMN_HOME_ID, homeInfoTable.getHomeId());
        }

        if (!TextUtils.isEmpty(homeInfoTable.getName())) {
            initialValues.put(COLUMN_NAME, AesCryptUtils.aesEncrypt(homeInfoTable.getName()));
        }

        if (!TextUtils.isEmpty(homeInfoTable.getRole())) {
            initialValues.put(COLUMN_ROLE, homeInfoTable.getRole());
        }

        // The merge flag is written every time, so an update always overwrites it.
        initialValues.put(COLUMN_MERGED, homeInfoTable.isMerged());
        // Merge info, summary and home type are always written, with an empty string for null;
        // getHomeInfoTable treats an empty string as absent, so null becomes "" in the table and
        // null again when read back.
        if (homeInfoTable.getMergeInfo() != null) {
            initialValues.put(COLUMN_MERGE_INFO, JsonUtils.toJsonString(homeInfoTable.getMergeInfo()));
        } else {
            initialValues.put(COLUMN_MERGE_INFO, "");
        }

        if (homeInfoTable.getSummary() != null) {
            initialValues.put(COLUMN_SUMMARY, JsonUtils.toJsonString(homeInfoTable.getSummary()));
        } else {
            initialValues.put(COLUMN_SUMMARY, "");
        }

        if (homeInfoTable.getHomeType() != null) {
            initialValues.put(COLUMN_HOME_TYPE, homeInfoTable.getHomeType());
        } else {
            initialValues.put(COLUMN_HOME_TYPE, "");
        }

        return initialValues;
    }

    /**
     * 根据角色查询家庭信息列表
     *
     * @param role 角色
     * @return ArrayList<HomeInfoTable>
     */
    public static ArrayList<HomeInfoTable> getHomeInfoByRole(String role) {
        if (TextUtils.isEmpty(role)) {
            return ListUtils.newEmptyList();
        }
        List<HomeInfoTable> homeInfoTables = getHomeInfoTables();
        // Only null is checked here; an empty cache runs the loop zero times and yields an empty
        // list.
        if (homeInfoTables == null) {
            return ListUtils.newEmptyList();
        }
        final int size = homeInfoTables.size();
        ArrayList<HomeInfoTable> arrayList = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            HomeInfoTable homeInfoTable = homeInfoTables.get(i);
            if (homeInfoTable == null) {
                continue;
            }
            if (StringUtils2.isEqual(homeInfoTable.getRole(), role)) {
                arrayList.add(homeInfoTable);
            }
        }
        return arrayList;
    }

    /**
     * 将查询到的数据赋值给HomeInfoTable对象
     *
     * @param columnMap 查询结果的列数据
     * @return HomeInfoTable
     */
    public static HomeInfoTable getHomeInfoTable(Map<String, Object> columnMap) {
        // Each column is copied only when the map holds the expected type, so a missing or
        // differently typed value leaves that field at its default.
        HomeInfoTable homeInfoTable = new HomeInfoTable();
        if (columnMap == null) {
            return homeInfoTable;
        }
        if (columnMap.get(COLUMN_USER_ID) instanceof String) {
            homeInfoTable.setUserId((String) columnMap.get(COLUMN_USER_ID));
        }
        if (columnMap.get(COLUMN_HOME_ID) instanceof String) {
            homeInfoTable.setHomeId((String) columnMap.get(COLUMN_HOME_ID));
        }
        if (columnMap.get(COLUMN_HOME_INFO) instanceof String) {
            // Home info has no plain-text fallback: whatever aesDecrypt returns is stored, null
            // included.
            homeInfoTable.setHomeInfo(AesCryptUtils.aesDecrypt((String) columnMap.get(COLUMN_HOME_INFO)));
        }
        String name = null;
        if (columnMap.get(COLUMN_NAME) instanceof String) {
            name = (String) columnMap.get(COLUMN_NAME);
        }
        // An empty or missing name becomes ""; otherwise decryption is tried, and if it returns
        // null the stored text is kept as it is, so a name stored as "Home" without encryption
        // reads back as "Home".
        if (TextUtils.isEmpty(name)) {
            homeInfoTable.setName("");
        } else if (AesCryptUtils.aesDecrypt(name) != null) {
            homeInfoTable.setName(AesCryptUtils.aesDecrypt(name));
        } else {
            // 解密失败时按明文处理
            homeInfoTable.setName(name);
        }
        if (columnMap.get(COLUMN_ROLE) instanceof String) {
            homeInfoTable.setRole((String) columnMap.get(COLUMN_ROLE));
        }
        // The flag is recognised only as a Long; 1 gives true and any other number gives false,
        // and a non-Long value leaves the default false.
        if (columnMap.get(COLUMN_MERGED) instanceof Long) {
            homeInfoTable.setMerged((long) columnMap.get(COLUMN_MERGED) == 1);
        }
        // Empty JSON text is skipped, so the field stays null instead of being parsed from "".
        if (columnMap.get(COLUMN_MERGE_INFO) instanceof String) {
            String mergeInfo = (String) columnMap.get(COLUMN_MERGE_INFO);
            if (!TextUtils.isEmpty(mergeInfo)) {
                homeInfoTable.setMergeInfo(JsonUtils.parseObject(mergeInfo, HomeInfoEntity.MergeInfo.class));
            }
        }
        if (columnMap.get(COLUMN_SUMMARY) instanceof String) {
            String summary = (String) columnMap.get(COLUMN_SUMMARY);
            if (!TextUtils.isEmpty(summary)) {
                homeInfoTable.setSummary(JsonUtils.parseObject(summary, HomeInfoEntity.Summary.class));
            }
        }
        if (columnMap.get(COLUMN_HOME_TYPE) instanceof String) {
            String homeType = (String) columnMap.get(COLUMN_HOME_TYPE);
            if (!TextUtils.isEmpty(homeType)) {
                homeInfoTable.setHomeType(homeType);
            }
        }
        return homeInfoTable;
    }

    /**
     * 获取缓存的家庭信息列表，缓存为空时从数据库加载
     *
     * @return 家庭信息列表
     */
    public static List<HomeInfoTable> getHomeInfoTables() {
        // Double-checked locking: the unlocked check avoids taking LOCK on every read, and the
        // second check stops two threads that both saw null from loading the table twice.
        if (sHomeInfoTables == null) {
            synchronized (LOCK) {
                if (sHomeInfoTables == null) {
                    sHomeInfoTables = getAllHomeInfoTables();
                }
            }
        }
        // Returns the cached list itself, not a copy, so callers share it.
        return sHomeInfoTables;
    }

    /**
     * 将查询结果列表转换为 ArrayList<HomeInfoTable>
     *
     * @param homeInfoTableContentValues 查询结果列表
     * @return ArrayList<HomeInfoTable>
     */
    public static ArrayList<HomeInfoTable> convertToHomeInfoTable(List<Map<String, Object>> homeInfoTableContentValues) {
        // Null input gives an empty list; otherwise each row map becomes one HomeInfoTable, and a
        // null map yields an empty object rather than being skipped.
        if (homeInfoTableContentValues == null) {
            return ListUtils.newEmptyList();
        }
        final int size = homeInfoTableContentValues.size();
        ArrayList<HomeInfoTable> arrayList = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            HomeInfoTable homeInfoTable = getHomeInfoTable(homeInfoTableContentValues.get(i));
            arrayList.add(homeInfoTable);
        }
        return arrayList;
    }

    /**
     * 批量插入 HomeInfoTable 数据库表
     *
     * @param tables HomeInfoTable列表
     * @return long
     */
    public static long insert(List<HomeInfoTable> tables) {
        // A null or empty list writes nothing, returns 0 and leaves the cache in place.
        if (StringUtils2.isEmptyList(tables)) {
            AppLogger.warn(true, TAG, " HomeInfoManager | insert() --- tables == null || tables.size() == 0 !!!");
            return 0;
        }
        DatabaseOperator databaseOperator = AppContextHelper.sAppStateCallback;
        final int size = tables.size();
        ArrayList<ContentValues> arrayList = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            ContentValues value = getContentValues(tables.get(i));
            arrayList.add(value);
        }
        // All rows go to the database in one batchInsert call, whose result is returned unchanged.
        long result = databaseOperator.batchInsert(DATABASE_TABLE, arrayList);
        resetHomeInfoTables();
        return result;
    }

    /**
     * 判断同一用户下同homeId的家庭信息是否存在
     *
     * @param homeInfoTable HomeInfoTable
     * @return boolean
     */
    @RequiresApi(api = 11)
    public static boolean isExist(HomeInfoTable homeInfoTable) {
        if (homeInfoTable == null) {
            return false;
        }
        // Relies on the cached lookup, so the answer is false when either id is empty or the pair
        // is absent from the last loaded cache.
        return get(homeInfoTable.getUserId(), homeInfoTable.getHomeId()) != null;
    }

    /**
     * 置空缓存，下次重新获取数据
     */
    public static void resetHomeInfoTables() {
        synchronized (LOCK) {
            sHomeInfoTables = null;
        }
    }

    /**
     * 更新家庭表
     *
     * @param homeInfoTable HomeInfoTable
     * @return long
     */
    public static long update(HomeInfoTable homeInfoTable) {
        if (homeInfoTable == null) {
            return 0;
        }
        // Empty user id, home id, name or role are not in the values, so those columns keep their
        // stored text, while merge info, summary and home type are overwritten, with "" when null.
        ContentValues values = getContentValues(homeInfoTable);

        // 过滤条件
        String whereClause = COLUMN_USER_ID + " = ? and " + COLUMN_HOME_ID + " = ? ";
        // Rows are matched by the same user and home ids that the values may carry, so the update
        // cannot move a record to another home.
        String[] whereArgs = new String[]{homeInfoTable.getUserId(), homeInfoTable.getHomeId()};
        long result = AppContextHelper.sAppStateCallback.update(DATABASE_TABLE, values, whereClause, whereArgs);
        resetHomeInfoTables();
        return result;
    }

    /**
     * 删除指定用户的指定家庭
     *
     * @param userId 用户id
     * @param homeId homeId
     * @return int
     */
    public static int delete(String userId, String homeId) {
        // Only the user id is checked for emptiness; the home id is passed to the where clause as
        // given.
        if (TextUtils.isEmpty(userId)) {
            return -1;
        }
        String selectionSql = COLUMN_USER_ID + " = ? and " + COLUMN_HOME_ID + " = ? ";
        String[] selectionArgs = new String[]{userId, homeId};
        int deleteCount = AppContextHelper.sAppStateCallback.delete(DATABASE_TABLE, selectionSql, selectionArgs);
        resetHomeInfoTables();
        return deleteCount;
    }

    /**
     * 删除 HomeInfoTable 数据库表的所有数据
     */
    public static int delete() {
        // Null selection removes every row of every user.
        int deleteCount = AppContextHelper.sAppStateCallback.delete(DATABASE_TABLE, null, null);
        resetHomeInfoTables();
        return deleteCount;
    }

    /**
     * 将单条数据插入数据库中
     *
     * @param homeInfoTable HomeInfoTable
     * @return long
     */
    public static long insert(HomeInfoTable homeInfoTable) {
        if (homeInfoTable == null) {
            return 0;
        }
        DatabaseOperator databaseOperator = AppContextHelper.sAppStateCallback;
        ContentValues homeInfo = getContentValues(homeInfoTable);
        // Passes null as the null-column hack, so the values are inserted as built by
        // getContentValues.
        long result = databaseOperator.insert(DATABASE_TABLE, null, homeInfo);
        resetHomeInfoTables();
        return result;
    }

    /**
     * 根据用户Id、家庭Id查找对应的家庭信息
     *
     * @param userId 用户Id
     * @param homeId 家庭Id
     * @return HomeInfoTable
     */
    public static HomeInfoTable get(String userId, String homeId) {
        // Empty ids, an empty cache and no match all return null and log a warning, so callers
        // must check for null.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(homeId)) {
            AppLogger.warn(true, TAG, "userId or homeId is null and return null here");
            return null;
        }
        List<HomeInfoTable> homeInfoTables = getHomeInfoTables();
        if (StringUtils2.isEmptyList(homeInfoTables)) {
            AppLogger.warn(true, TAG, "homeInfoTables is empty");
            return null;
        }
        final int size = homeInfoTables.size();
        for (int i = 0; i < size; i++) {
            HomeInfoTable homeInfoTable = homeInfoTables.get(i);
            if (homeInfoTable == null) {
                continue;
            }
            // Returns the first cached row matching both ids; later duplicates are not seen.
            if ((StringUtils2.isEqual(homeInfoTable.getHomeId(), homeId) && StringUtils2.isEqual(homeInfoTable.getUserId(), userId))) {
                return homeInfoTable;
            }
        }
        AppLogger.warn(true, TAG, " got none homeInfo and return null here");
        return null;
    }
}

/*
 * Keeps the rows of FeedDataTable in SQLite and mirrors them in one process-wide in-memory map
 * keyed by feed id plus key. Every read and write first calls initFeedDataTable, which on first
 * use loads all rows through convertToFeedDataTable into that map. After that, reads come only
 * from the map, while writes change the map under LOCK and then make the matching database call.
 * getContentValue AES-encrypts feed data on the way in, and getFeedDataTable decrypts it on the
 * way out, keeping the stored text when decryption yields null.
 */
package com.huawei.smarthome.common.db.dbtable.devicetable;

import android.content.ContentValues;
import android.os.Build;
import android.provider.BaseColumns;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import cafebabe.AppContextHelper;
import cafebabe.DatabaseOperator;
import cafebabe.JsonUtils;

import com.huawei.smarthome.common.db.utils.AesCryptUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import cafebabe.StringUtils2;

/**
 * Feed数据表操作类
 *
 */
public class FeedDataTableManager {
    public static final String DATABASE_TABLE = "FeedDataTable";
    public static final String COLUMN_ID = BaseColumns._ID;
    public static final String COLUMN_FEED_ID = "feedId";
    public static final String COLUMN_FEED_ITEM_ID = "itemId";
    public static final String COLUMN_FEED_DISPLAY_TIME = "displayTime";
    public static final String COLUMN_FEED_IS_EXPIRED = "isExpired";
    public static final String COLUMN_FEED_IGNORE_TIME = "ignoreTime";
    public static final String COLUMN_FEED_IS_VALIDITY = "isValidity";
    public static final String COLUMN_FEED_DATA = "feedData";
    public static final String COLUMN_FEED_KEY = "key";
    public static final String COLUMN_FEED_IS_REPORT = "isReportBI";
    /**
     * Only the starting capacity of the builder in the static block; StringBuilder grows as the
     * statement is appended, so this value does not cap the SQL length.
     */
    public static final int SQL_CAPACITY = 22;

    public static final String[] COLUMNS = {COLUMN_ID, COLUMN_FEED_ID, COLUMN_FEED_ITEM_ID, COLUMN_FEED_DISPLAY_TIME,
        COLUMN_FEED_IS_EXPIRED, COLUMN_FEED_IGNORE_TIME, COLUMN_FEED_IS_VALIDITY, COLUMN_FEED_DATA, COLUMN_FEED_KEY,
        COLUMN_FEED_IS_REPORT};
    /**
     * Built once in the static block as a create-if-missing statement with an autoincrement _id
     * followed by the nine feed columns, in the same order as COLUMNS.
     */
    public static final String CREATE_TABLE_SQL;
    /**
     * Guards changes to the cache map: initFeedDataTable holds it while loading, and every writer
     * holds it while putting, removing or clearing entries, whereas the get methods read the map
     * without it.
     */
    public static final Object LOCK = new Object();
    /**
     * Null until initFeedDataTable first runs, and keyed by getTableKey. It is volatile so that a
     * thread seeing it non-null also sees the fully filled map built before the assignment.
     */
    public static volatile ConcurrentHashMap<String, FeedDataTable> sFeedDataTableConcurrentMap = null;

    static {
        StringBuilder sql = new StringBuilder(SQL_CAPACITY);
        sql.append("create table ")
            .append(" IF NOT EXISTS ")
            .append(DATABASE_TABLE)
            .append("(")
            .append(COLUMN_ID)
            .append(" integer primary key autoincrement,")
            .append(COLUMN_FEED_ID)
            .append(" integer,")
            .append(COLUMN_FEED_ITEM_ID)
            .append(" NVARCHAR(256),")
            .append(COLUMN_FEED_DISPLAY_TIME)
            .append(" NVARCHAR(256),")
            .append(COLUMN_FEED_IS_EXPIRED)
            .append(" integer,")
            .append(COLUMN_FEED_IGNORE_TIME)
            .append(" NVARCHAR(256),")
            .append(COLUMN_FEED_IS_VALIDITY)
            .append(" integer,")
            .append(COLUMN_FEED_DATA)
            .append(" text,")
            .append(COLUMN_FEED_KEY)
            .append(" text,")
            .append(COLUMN_FEED_IS_REPORT)
            .append(" integer");
        sql.append(")");
        CREATE_TABLE_SQL = sql.toString();
    }

    /**
     * Turns raw query rows into FeedDataTable objects in row order, skipping null rows. queryData
     * itself must not be null, because its size is read before the loop.
     */
    public static ArrayList<FeedDataTable> convertToFeedDataTable(List<Map<String, Object>> queryData) {
        ArrayList<FeedDataTable> feedDataTables = new ArrayList<>(queryData.size());
        for (Map<String, Object> map : queryData) {
            if (map == null) {
                continue;
            }
            feedDataTables.add(getFeedDataTable(map));
        }
        return feedDataTables;
    }

    /**
     * 根据feedId + key， 删除一条数据
     *
     * @param feedDataTable feedDataTable
     */
    public static void delete(FeedDataTable feedDataTable) {
        if (feedDataTable == null) {
            return;
        }
        // The cache is loaded before the removal so that the removal acts on a populated map. The
        // row is then deleted from the database by the same feed id and key pair, with the int id
        // turned into text for the selection argument.
        initFeedDataTable();
        synchronized (LOCK) {
            sFeedDataTableConcurrentMap.remove(getTableKey(feedDataTable));
        }
        AppContextHelper.databaseOperator
            .delete(DATABASE_TABLE,
                "feedId = ? and key = ? ",
                new String[] {feedDataTable.getId() + "", feedDataTable.getKey()});
    }

    /**
     * 查询所有数据
     *
     * @return all data
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public List<FeedDataTable> get() {
        initFeedDataTable();
        // The list is new, but it holds the cached objects themselves, so changing an element
        // changes the cache entry. Its order follows map iteration, not row order.
        ArrayList<FeedDataTable> values = new ArrayList<>(sFeedDataTableConcurrentMap.size());
        values.addAll(sFeedDataTableConcurrentMap.values());
        return values;
    }

    /**
     * 插入一条数据
     *
     * @param data data
     * @return row id
     */
    public long insert(FeedDataTable data) {
        if (data == null) {
            return -1;
        }
        initFeedDataTable();
        // The cache entry replaces any entry with the same feed id plus key before the row is
        // written. The return value is whatever the database operator's insert yields.
        synchronized (LOCK) {
            sFeedDataTableConcurrentMap.put(getTableKey(data), data);
        }
        return AppContextHelper.databaseOperator.insert(DATABASE_TABLE, null, getContentValue(data));
    }

    /**
     * 更新一条数据
     *
     * @param data data
     * @return 返回更新行数
     */
    public long update(FeedDataTable data) {
        if (data == null) {
            return -1;
        }
        initFeedDataTable();
        // The cache is changed first. Then every database row whose feedId and key equal the
        // object's is updated, and the count comes from the operator.
        synchronized (LOCK) {
            sFeedDataTableConcurrentMap.put(getTableKey(data), data);
        }
        return AppContextHelper.databaseOperator
            .update(DATABASE_TABLE,
                getContentValue(data),
                "feedId = ? and key = ? ",
                new String[] {data.getId() + "", data.getKey()});
    }

    /**
     * 根据feedId+key查询一条数据
     *
     * @param data data
     * @return 返回单个对象
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public FeedDataTable get(FeedDataTable data) {
        if (data == null) {
            return null;
        }
        initFeedDataTable();
        // Builds the same string as getTableKey and looks it up in the cache only; for example, id
        // 7 and key "temp" give "7temp". The database is not queried.
        return sFeedDataTableConcurrentMap.get(data.getId() + data.getKey());
    }

    /**
     * 删除所有数据
     *
     * @return 返回删除行数
     */
    public static int delete() {
        DatabaseOperator db = AppContextHelper.databaseOperator;
        initFeedDataTable();
        synchronized (LOCK) {
            // The map is emptied but stays allocated, so later calls do not reload from the
            // database. Every row is then deleted and the operator's count returned.
            sFeedDataTableConcurrentMap.clear();
        }
        return db.delete(DATABASE_TABLE, null, null);
    }

    /**
     * 插入批量数据
     *
     * @param datas datas
     */
    public void insert(List<FeedDataTable> datas) {
        if (StringUtils2.isEmpty(datas)) {
            return;
        }
        initFeedDataTable();
        // All non-null items enter the cache under one hold of LOCK. A later item with the same id
        // plus key replaces an earlier one in the map, while both are still sent to the batch
        // insert.
        synchronized (LOCK) {
            for (FeedDataTable data : datas) {
                if (data == null) {
                    continue;
                }
                sFeedDataTableConcurrentMap.put(getTableKey(data), data);
            }
        }
        ArrayList<ContentValues> contentValues = new ArrayList<>(datas.size());
        for (FeedDataTable data : datas) {
            if (data == null) {
                continue;
            }
            contentValues.add(getContentValue(data));
        }
        AppContextHelper.databaseOperator.batchInsert(DATABASE_TABLE, contentValues);
    }

    /**
     * Empty item id, display time, ignore time or key are left out, so those columns stay NULL on
     * insert and keep their stored value on update. The id and the three integer flags are always
     * written, and feed data is always encrypted first.
     */
    private ContentValues getContentValue(FeedDataTable data) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_FEED_ID, data.getId());
        if (!TextUtils.isEmpty(data.getItemId())) {
            values.put(COLUMN_FEED_ITEM_ID, data.getItemId());
        }
        if (!TextUtils.isEmpty(data.getDispalyTime())) {
            values.put(COLUMN_FEED_DISPLAY_TIME, data.getDispalyTime());
        }
        if (!TextUtils.isEmpty(data.getIgnoreTime())) {
            values.put(COLUMN_FEED_IGNORE_TIME, data.getIgnoreTime());
        }
        values.put(COLUMN_FEED_IS_VALIDITY, data.getValidityFlag());
        values.put(COLUMN_FEED_IS_EXPIRED, data.getExpired());
        values.put(COLUMN_FEED_DATA, AesCryptUtils.aesEncrypt(data.getFeedData()));
        if (!TextUtils.isEmpty(data.getKey())) {
            values.put(COLUMN_FEED_KEY, data.getKey());
        }
        values.put(COLUMN_FEED_IS_REPORT, data.getReportBiFlag());
        return values;
    }

    /**
     * Integer columns are accepted only as Long values and are narrowed with intValue; any other
     * type leaves that setter uncalled. Feed data is read only when the stored value is a String.
     */
    public static FeedDataTable getFeedDataTable(Map<String, Object> feedDataTableResult) {
        FeedDataTable feedDataTable = new FeedDataTable();
        Object feedId = feedDataTableResult.get(COLUMN_FEED_ID);
        if (feedId instanceof Long) {
            feedDataTable.setId(((Long) feedId).intValue());
        }
        feedDataTable.setItemId(JsonUtils.asString(feedDataTableResult.get(COLUMN_FEED_ITEM_ID)));
        feedDataTable.setDispalyTime(JsonUtils.asString(feedDataTableResult.get(COLUMN_FEED_DISPLAY_TIME)));
        Object isExpired = feedDataTableResult.get(COLUMN_FEED_IS_EXPIRED);
        if (isExpired instanceof Long) {
            feedDataTable.setExpired(((Long) isExpired).intValue());
        }
        if (feedDataTableResult.get(COLUMN_FEED_DATA) instanceof String) {
            String feedData = JsonUtils.asString(feedDataTableResult.get(COLUMN_FEED_DATA));
            // 解密失败时保留原始数据
            if (AesCryptUtils.aesDecrypt(feedData) != null) {
                feedDataTable.setFeedData(AesCryptUtils.aesDecrypt(feedData));
            } else {
                feedDataTable.setFeedData(feedData);
            }
        }
        feedDataTable.setIgnoreTime(JsonUtils.asString(feedDataTableResult.get(COLUMN_FEED_IGNORE_TIME)));
        feedDataTable.setKey(JsonUtils.asString(feedDataTableResult.get(COLUMN_FEED_KEY)));
        Object isValidity = feedDataTableResult.get(COLUMN_FEED_IS_VALIDITY);
        if (isValidity instanceof Long) {
            feedDataTable.setValidityFlag(((Long) isValidity).intValue());
        }
        Object isReportBi = feedDataTableResult.get(COLUMN_FEED_IS_REPORT);
        if (isReportBi instanceof Long) {
            feedDataTable.setReportBiFlag(((Long) isReportBi).intValue());
        }
        return feedDataTable;
    }

    /**
     * Joins the int id and the key with no separator, so id 12 with key "ab" gives "12ab". A null
     * argument yields the empty string.
     */
    public static String getTableKey(FeedDataTable data) {
        if (data == null) {
            return "";
        }
        return data.getId() + data.getKey();
    }

    /**
     * Double-checked lazy load: the unlocked null test keeps later calls cheap, and the second
     * test under LOCK stops two threads from both loading. The map is filled in tempMap and only
     * then published, so readers never see a partly filled cache. When rows share a key, the last
     * one read wins.
     */
    public static void initFeedDataTable() {
        if (sFeedDataTableConcurrentMap == null) {
            synchronized (LOCK) {
                if (sFeedDataTableConcurrentMap == null) {
                    List<Map<String, Object>> allData = AppContextHelper.databaseOperator
                        .query(DATABASE_TABLE, COLUMNS, null, null);
                    ArrayList<FeedDataTable> convertResult = convertToFeedDataTable(allData);
                    ConcurrentHashMap<String, FeedDataTable> tempMap = new ConcurrentHashMap<>(convertResult.size());
                    for (FeedDataTable data : convertResult) {
                        tempMap.put(getTableKey(data), data);
                    }
                    sFeedDataTableConcurrentMap = tempMap;
                }
            }
        }
    }
}

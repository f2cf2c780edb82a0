/*
 * Stores and queries feed rules in the FeedRuleTable SQLite table through the shared database
 * operator, with no in-memory cache, so every read goes to the database. Reads pass query rows
 * through convertToFeedRuleTable and getFeedRuleTable to build FeedRuleTable objects. Writes turn
 * objects into ContentValues with getContentValue, which leaves out empty text fields. Single
 * lookups and updates match rows by the feedId column, while product lookups and grouping use
 * prodId. getInstance supplies one shared manager, though the class can also be constructed
 * directly.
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
import cafebabe.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import cafebabe.StringUtils2;

/**
 * Feed规则表操作类
 *
 */
public class FeedRuleTableManager {
    /**
     * 无效的数量
     */
    public static final int INVALID_COUNT = -1;
    public static final String TAG = "FeedRuleTableManager";
    public static final String DATABASE_TABLE = "FeedRuleTable";
    public static final String COLUMN_ID = BaseColumns._ID;
    public static final String COLUMN_FEED_PRODUCT_ID = "prodId";
    public static final String COLUMN_FEED_SERVICE_TYPE = "serviceType";
    public static final String COLUMN_FEED_ICON = "icon";
    public static final String COLUMN_FEED_STATUS = "status";
    public static final String COLUMN_FEED_LOGIC = "logic";
    public static final String COLUMN_FEED_VERSION = "version";
    public static final String COLUMN_FEED_START = "start";
    public static final String COLUMN_FEED_IGNORE = "ignore";
    public static final String COLUMN_FEED_IGNORE_TIME = "ignore_time";
    public static final String COLUMN_FEED_DISAPPEAR = "disapear";
    public static final String COLUMN_FEED_PRIORITY = "priority";
    public static final String COLUMN_FEED_DURATION = "duration";
    public static final String COLUMN_FEED_CONDITIONS = "conditions";
    public static final String COLUMN_FEED_KEYS = "keys";
    public static final String COLUMN_FEED_FORMAT = "format";
    public static final String COLUMN_FEED_ID = "feedId";
    /**
     * Column list used by every query; getFeedRuleTable reads all of these except _id.
     */
    public static final String[] COLUMNS = {COLUMN_ID, COLUMN_FEED_PRODUCT_ID, COLUMN_FEED_SERVICE_TYPE,
        COLUMN_FEED_ID, COLUMN_FEED_ICON, COLUMN_FEED_STATUS, COLUMN_FEED_LOGIC, COLUMN_FEED_VERSION,
        COLUMN_FEED_START, COLUMN_FEED_IGNORE, COLUMN_FEED_IGNORE_TIME, COLUMN_FEED_DISAPPEAR, COLUMN_FEED_PRIORITY,
        COLUMN_FEED_DURATION, COLUMN_FEED_CONDITIONS, COLUMN_FEED_KEYS, COLUMN_FEED_FORMAT};
    /**
     * Guards only the creation of sInstance in getInstance; no database call in this class takes
     * it.
     */
    public static final Object LOCK = new Object();
    /**
     * prodId is declared not null, so SQLite refuses an insert whose values omit it, as
     * getContentValue does for an empty product id.
     */
    public static final String CREATE_TABLE_SQL;

    static {
        StringBuilder sql = new StringBuilder("create table IF NOT EXISTS ");
        sql.append(DATABASE_TABLE)
            .append("(")
            .append(COLUMN_ID)
            .append(" integer primary key autoincrement,")

            .append(COLUMN_FEED_PRODUCT_ID)
            .append(" NVARCHAR(256) not null,")
            .append(COLUMN_FEED_SERVICE_TYPE)
            .append(" NVARCHAR(256),")
            .append(COLUMN_FEED_ID)
            .append(" integer,")
            .append(COLUMN_FEED_ICON)
            .append(" NVARCHAR(256),")
            .append(COLUMN_FEED_STATUS)
            .append(" NVARCHAR(256),")
            .append(COLUMN_FEED_LOGIC)
            .append(" NVARCHAR(256),")
            .append(COLUMN_FEED_VERSION)
            .append(" NVARCHAR(256),")
            .append(COLUMN_FEED_START)
            .append(" NVARCHAR(256),")
            .append(COLUMN_FEED_IGNORE)
            .append(" integer,")
            .append(COLUMN_FEED_IGNORE_TIME)
            .append(" NVARCHAR(256),")
            .append(COLUMN_FEED_DISAPPEAR)
            .append(" integer,")
            .append(COLUMN_FEED_PRIORITY)
            .append(" integer,")
            .append(COLUMN_FEED_DURATION)
            .append(" integer,")
            .append(COLUMN_FEED_CONDITIONS)
            .append(" text,")
            .append(COLUMN_FEED_KEYS)
            .append(" text,")
            .append(COLUMN_FEED_FORMAT)
            .append(" text");
        sql.append(")");
        CREATE_TABLE_SQL = sql.toString();
    }

    /**
     * Created lazily by getInstance. It is volatile so that the double-checked read outside LOCK
     * sees a fully constructed object.
     */
    public static volatile FeedRuleTableManager sInstance;

    /**
     * A null query result yields ListUtils.emptyList(). Otherwise each non-null row becomes one
     * FeedRuleTable, in row order.
     */
    private ArrayList<FeedRuleTable> convertToFeedRuleTable(List<Map<String, Object>> queryData) {
        if (queryData == null) {
            return ListUtils.emptyList();
        }
        ArrayList<FeedRuleTable> feedRuleTables = new ArrayList<>(queryData.size());
        for (Map<String, Object> map : queryData) {
            if (map == null) {
                continue;
            }
            feedRuleTables.add(getFeedRuleTable(map));
        }
        return feedRuleTables;
    }

    /**
     * A null rule gives empty values. Empty text fields are left out, so on update those columns
     * keep their stored value. The id and the ignore, disappear, priority and duration fields are
     * always written, so a field still at its default 0 overwrites the stored number.
     */
    private ContentValues getContentValue(FeedRuleTable ruleTable) {
        ContentValues values = new ContentValues();
        if (ruleTable == null) {
            return values;
        }
        if (!TextUtils.isEmpty(ruleTable.getProductId())) {
            values.put(COLUMN_FEED_PRODUCT_ID, ruleTable.getProductId());
        }

        if (!TextUtils.isEmpty(ruleTable.getServiceType())) {
            values.put(COLUMN_FEED_SERVICE_TYPE, ruleTable.getServiceType());
        }

        values.put(COLUMN_FEED_ID, ruleTable.getId());
        if (!TextUtils.isEmpty(ruleTable.getIcon())) {
            values.put(COLUMN_FEED_ICON, ruleTable.getIcon());
        }
        if (!TextUtils.isEmpty(ruleTable.getStatus())) {
            values.put(COLUMN_FEED_STATUS, ruleTable.getStatus());
        }
        if (!TextUtils.isEmpty(ruleTable.getLogic())) {
            values.put(COLUMN_FEED_LOGIC, ruleTable.getLogic());
        }
        if (!TextUtils.isEmpty(ruleTable.getStart())) {
            values.put(COLUMN_FEED_START, ruleTable.getStart());
        }
        if (!TextUtils.isEmpty(ruleTable.getVersion())) {
            values.put(COLUMN_FEED_VERSION, ruleTable.getVersion());
        }
        values.put(COLUMN_FEED_IGNORE, ruleTable.getIgnore());
        if (!TextUtils.isEmpty(ruleTable.getIgnoreTime())) {
            values.put(COLUMN_FEED_IGNORE_TIME, ruleTable.getIgnoreTime());
        }
        values.put(COLUMN_FEED_DISAPPEAR, ruleTable.getDisappear());
        values.put(COLUMN_FEED_PRIORITY, ruleTable.getPriority());
        values.put(COLUMN_FEED_DURATION, ruleTable.getDuration());
        if (!TextUtils.isEmpty(ruleTable.getConditions())) {
            values.put(COLUMN_FEED_CONDITIONS, ruleTable.getConditions());
        }
        if (!TextUtils.isEmpty(ruleTable.getKeys())) {
            values.put(COLUMN_FEED_KEYS, ruleTable.getKeys());
        }
        if (!TextUtils.isEmpty(ruleTable.getFormat())) {
            values.put(COLUMN_FEED_FORMAT, ruleTable.getFormat());
        }
        return values;
    }

    /**
     * Integer columns are read only when the value is a Long and are narrowed with intValue, so a
     * value beyond int range wraps; any other type leaves the field at 0. Text columns go through
     * JsonUtils.asString.
     */
    private FeedRuleTable getFeedRuleTable(Map<String, Object> queryResult) {
        FeedRuleTable feedRuleTable = new FeedRuleTable();
        if (queryResult == null) {
            return feedRuleTable;
        }
        feedRuleTable.setProductId(JsonUtils.asString(queryResult.get(COLUMN_FEED_PRODUCT_ID)));
        Object feedId = queryResult.get(COLUMN_FEED_ID);
        if (feedId instanceof Long) {
            feedRuleTable.setId(((Long) feedId).intValue());
        }
        feedRuleTable.setServiceType(JsonUtils.asString(queryResult.get(COLUMN_FEED_SERVICE_TYPE)));
        feedRuleTable.setIcon(JsonUtils.asString(queryResult.get(COLUMN_FEED_ICON)));
        feedRuleTable.setStatus(JsonUtils.asString(queryResult.get(COLUMN_FEED_STATUS)));
        feedRuleTable.setLogic(JsonUtils.asString(queryResult.get(COLUMN_FEED_LOGIC)));
        feedRuleTable.setVersion(JsonUtils.asString(queryResult.get(COLUMN_FEED_VERSION)));
        feedRuleTable.setStart(JsonUtils.asString(queryResult.get(COLUMN_FEED_START)));
        Object ignore = queryResult.get(COLUMN_FEED_IGNORE);
        if (ignore instanceof Long) {
            feedRuleTable.setIgnore(((Long) ignore).intValue());
        }
        feedRuleTable.setIgnoreTime(JsonUtils.asString(queryResult.get(COLUMN_FEED_IGNORE_TIME)));
        Object disappear = queryResult.get(COLUMN_FEED_DISAPPEAR);
        if (disappear instanceof Long) {
            feedRuleTable.setDisappear(((Long) disappear).intValue());
        }
        Object priority = queryResult.get(COLUMN_FEED_PRIORITY);
        if (priority instanceof Long) {
            feedRuleTable.setPriority(((Long) priority).intValue());
        }
        Object duration = queryResult.get(COLUMN_FEED_DURATION);
        if (duration instanceof Long) {
            feedRuleTable.setDuration(((Long) duration).intValue());
        }
        feedRuleTable.setKeys(JsonUtils.asString(queryResult.get(COLUMN_FEED_KEYS)));
        feedRuleTable.setConditions(JsonUtils.asString(queryResult.get(COLUMN_FEED_CONDITIONS)));
        feedRuleTable.setFormat(JsonUtils.asString(queryResult.get(COLUMN_FEED_FORMAT)));
        return feedRuleTable;
    }

    /**
     * 返回单例
     *
     * @return 对象
     */
    public static FeedRuleTableManager getInstance() {
        // Double-checked creation: the unlocked test skips locking once the instance exists, and
        // the locked test keeps two threads from creating two instances.
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new FeedRuleTableManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 清理表
     */
    public void clear() {
        // Deletes every row of the table in one call; unlike delete, it takes no arguments and
        // returns nothing.
        AppContextHelper.databaseOperator.delete(DATABASE_TABLE, null, null);
    }

    /**
     * 根据设备id和/或feedId删除数据
     *
     * @param prodId 设备id
     * @param feedId id
     * @return 删除行数，参数均为空时返回INVALID_COUNT
     */
    public int delete(String prodId, String feedId) {
        // With both ids empty, no filter is built and INVALID_COUNT comes back without touching
        // the database.
        if (TextUtils.isEmpty(prodId) && TextUtils.isEmpty(feedId)) {
            return INVALID_COUNT;
        }
        DatabaseOperator db = AppContextHelper.databaseOperator;
        StringBuilder whereClause = new StringBuilder(16);
        String[] ids = null;
        // Chooses the filter by which argument is present: only feedId gives "feedId = ?", only
        // prodId gives "prodId = ?", and both give "prodId = ? and feedId = ?". For example,
        // prodId "p1" with an empty feedId deletes every rule of product p1.
        if (TextUtils.isEmpty(prodId)) {
            whereClause.append(COLUMN_FEED_ID).append(" = ?");
            ids = new String[] {feedId};
        } else if (TextUtils.isEmpty(feedId)) {
            whereClause.append(COLUMN_FEED_PRODUCT_ID).append(" = ?");
            ids = new String[] {prodId};
        } else {
            whereClause.append(COLUMN_FEED_PRODUCT_ID).append(" = ? and ").append(COLUMN_FEED_ID).append(" = ?");
            ids = new String[] {prodId, feedId};
        }
        return db.delete(DATABASE_TABLE, whereClause.toString(), ids);
    }

    /**
     * 批量获取FeedRuleTable对象
     *
     * @param ids feedId
     * @return 对象列表
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public List<FeedRuleTable> get(List<Integer> ids) {
        // Runs one getByFeedId query per non-null id and keeps the order of ids. For an id with no
        // row, the list receives whatever ListUtils.getFirst returns for an empty list.
        if (StringUtils2.isEmpty(ids)) {
            return ListUtils.emptyList();
        }
        ArrayList<FeedRuleTable> feedRuleTables = new ArrayList<>(ids.size());
        for (Integer id : ids) {
            if (id == null) {
                continue;
            }
            feedRuleTables.add(getByFeedId(id.toString()));
        }
        return feedRuleTables;
    }

    /**
     * 获取所有规则，按设备id分组
     *
     * @return 返回list<FeedRuleTable>对象map
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public Map<String, List<FeedRuleTable>> getAll() {
        // Groups every rule by product id, and each group keeps query order. For example, rules
        // r1, r2 and r3 with product ids p1, p2 and p1 give p1 mapped to [r1, r3] and p2 mapped to
        // [r2].
        List<FeedRuleTable> tableTables = get();
        if (tableTables == null) {
            return new HashMap<>(16);
        }
        Map<String, List<FeedRuleTable>> feedRuleTables = new HashMap<>(tableTables.size());
        for (FeedRuleTable feedRuleTable : tableTables) {
            if (feedRuleTable == null) {
                continue;
            }
            String key = feedRuleTable.getProductId();
            if (!feedRuleTables.containsKey(key)) {
                feedRuleTables.put(key, new ArrayList<>(16));
            }
            feedRuleTables.get(key).add(feedRuleTable);
        }
        return feedRuleTables;
    }

    /**
     * 根据feedId，返回FeedRuleTable对象
     *
     * @param feedId id
     * @return 对象
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public FeedRuleTable getByFeedId(String feedId) {
        // An empty id returns null without a query. When several rows share the feedId, only the
        // first converted row is returned.
        if (TextUtils.isEmpty(feedId)) {
            return null;
        }
        String[] selectionArgs = new String[] {feedId};
        List<Map<String, Object>> hashMaps = AppContextHelper.databaseOperator
            .query(DATABASE_TABLE, COLUMNS, COLUMN_FEED_ID + " = ? ", selectionArgs);
        return ListUtils.getFirst(convertToFeedRuleTable(hashMaps));
    }

    /**
     * 返回批量FeedRuleTable对象
     *
     * @param prodId 设备id
     * @return 对象
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public List<FeedRuleTable> getByProductId(String prodId) {
        // An empty id returns an empty list without a query. Otherwise the result holds every rule
        // of that product, in query order.
        if (TextUtils.isEmpty(prodId)) {
            return ListUtils.emptyList();
        }
        DatabaseOperator db = AppContextHelper.databaseOperator;
        String[] selectionArgs = new String[] {prodId};
        List<Map<String, Object>> hashMaps = db.query(DATABASE_TABLE, COLUMNS, COLUMN_FEED_PRODUCT_ID + " = ? ",
            selectionArgs);
        return convertToFeedRuleTable(hashMaps);
    }

    /**
     * 批量插入ruletables
     *
     * @param feedRuleTables list<FeedRuleTable>
     * @return 是否插入成功
     */
    public boolean insert(List<FeedRuleTable> feedRuleTables) {
        // Null elements are not skipped here: getContentValue turns each into empty values that
        // still go into the batch. The result is true only when batchInsert returns a positive
        // count.
        if (StringUtils2.isEmpty(feedRuleTables)) {
            return false;
        }
        ArrayList<ContentValues> values = new ArrayList<>(feedRuleTables.size());
        for (FeedRuleTable feedRuleTable : feedRuleTables) {
            values.add(getContentValue(feedRuleTable));
        }
        return AppContextHelper.databaseOperator.batchInsert(DATABASE_TABLE, values) > 0;
    }

    /**
     * 更新ruletables
     *
     * @param feedRuleTables list<FeedRuleTable>
     */
    public void update(List<FeedRuleTable> feedRuleTables) {
        if (StringUtils2.isEmpty(feedRuleTables)) {
            return;
        }
        int listSize = feedRuleTables.size();
        ArrayList<ContentValues> values = new ArrayList<>(listSize);
        ArrayList<String[]> args = new ArrayList<>(listSize);
        // Null rules are skipped in both lists together, so the i-th values and the i-th argument
        // array always describe the same rule. Each update then matches every row with that rule's
        // feedId.
        for (FeedRuleTable feedRuleTable : feedRuleTables) {
            if (feedRuleTable == null) {
                continue;
            }
            values.add(getContentValue(feedRuleTable));
            args.add(new String[] {String.valueOf(feedRuleTable.getId())});
        }
        AppContextHelper.databaseOperator.batchUpdate(DATABASE_TABLE, values, COLUMN_FEED_ID + " = ? ", args);
    }

    /**
     * 获取所有数据库数据
     *
     * @return 数据库列表
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public List<FeedRuleTable> get() {
        DatabaseOperator db = AppContextHelper.databaseOperator;
        // Reads all rows with no filter. convertToFeedRuleTable turns a null result into an empty
        // list, so getAll never receives null from here.
        List<Map<String, Object>> hashMaps = db.query(DATABASE_TABLE, COLUMNS, null, null);
        return convertToFeedRuleTable(hashMaps);
    }

    /**
     * 插入FeedRuleTable对象
     *
     * @param feedRuleTable 对象
     * @return row id
     */
    public long insert(FeedRuleTable feedRuleTable) {
        // A null rule returns -1 without touching the database, the same value SQLite uses for a
        // failed insert.
        if (feedRuleTable == null) {
            return -1;
        }
        DatabaseOperator db = AppContextHelper.databaseOperator;
        return db.insert(DATABASE_TABLE, null, getContentValue(feedRuleTable));
    }

    /**
     * 更新FeedRuleTable对象
     *
     * @param feedRuleTable 对象
     * @return 更新的行数
     */
    public long update(FeedRuleTable feedRuleTable) {
        // A null rule returns 0 rows updated. Otherwise every row whose feedId equals the rule's
        // id receives the rule's values, minus the empty text fields.
        if (feedRuleTable == null) {
            return 0;
        }
        DatabaseOperator db = AppContextHelper.databaseOperator;
        String[] selectionArgs = new String[] {String.valueOf(feedRuleTable.getId())};
        return db.update(DATABASE_TABLE, getContentValue(feedRuleTable), COLUMN_FEED_ID + " = ? ", selectionArgs);
    }
}

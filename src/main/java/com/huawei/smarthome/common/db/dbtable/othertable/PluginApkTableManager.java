/*
 * Stores download records for plugin APKs in one SQLite table, one row per PluginApkTable, and
 * looks rows up by their url column. Writes turn a record into ContentValues through
 * getContentValues and pass them to DatabaseHolder.sDatabaseOperator. Reads get back a list of
 * column-name-to-value maps, which convertToPluginApkTableList turns into records one row at a
 * time through getPluginApkTable. The class keeps no instance state, so every instance from
 * getInstance behaves the same. CREATE_TABLE_SQL defines the table shape these methods read and
 * write.
 */
package com.huawei.smarthome.common.db.dbtable.othertable;

import android.content.ContentValues;
import android.text.TextUtils;

import cafebabe.DatabaseHolder;
import cafebabe.ListUtils;
import cafebabe.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import cafebabe.StringUtils2;

/**
 * Plugin apk table manager
 *
 */
public class PluginApkTableManager {
    /**
     * The constant DATABASE_TABLE
     */
    public static final String DATABASE_TABLE = "PluginApkTable";

    /**
     * COLUMN_ID
     */
    public static final String COLUMN_ID = "_id";

    /**
     * COLUMN_URL
     */
    public static final String COLUMN_URL = "url";

    /**
     * COLUMN_PATH
     */
    public static final String COLUMN_PATH = "path";

    /**
     * COLUMN_NAME
     */
    public static final String COLUMN_NAME = "name";

    /**
     * COLUMN_CHILD_TASK_COUNT
     */
    public static final String COLUMN_CHILD_TASK_COUNT = "childTaskCount";

    /**
     * COLUMN_CURRENT_LENGTH
     */
    public static final String COLUMN_CURRENT_LENGTH = "currentLength";

    /**
     * COLUMN_TOTAL_LENGTH
     */
    public static final String COLUMN_TOTAL_LENGTH = "totalLength";

    /**
     * COLUMN_PERCENT
     */
    public static final String COLUMN_PERCENT = "percent";

    /**
     * COLUMN_STATUS
     */
    public static final String COLUMN_STATUS = "status";

    /**
     * COLUMN_DATE
     */
    public static final String COLUMN_DATE = "date";

    /**
     *  COLUMN_LAST_MODIFY
     */
    public static final String COLUMN_LAST_MODIFY = "lastModify";

    /**
     * Projection passed to both queries; getPluginApkTable reads each row map back by these same
     * constants, so the names here and the keys it looks up must agree.
     */
    public static final String[] COLUMNS = {COLUMN_ID, COLUMN_URL, COLUMN_PATH, COLUMN_NAME, COLUMN_CHILD_TASK_COUNT,
            COLUMN_CURRENT_LENGTH, COLUMN_TOTAL_LENGTH, COLUMN_PERCENT, COLUMN_STATUS, COLUMN_DATE, COLUMN_LAST_MODIFY};

    /**
     * IF NOT EXISTS lets the statement run on every database open without failing once the table
     * exists; _id is the only generated column and every other column starts as null.
     */
    public static final String CREATE_TABLE_SQL = new StringBuilder(10).append("create table IF NOT EXISTS ")
            .append(DATABASE_TABLE).append("(").append(COLUMN_ID).append(" integer primary key autoincrement,")
            .append(COLUMN_URL).append(" text default null,").append(COLUMN_PATH).append(" text default null,")
            .append(COLUMN_NAME).append(" text default null,").append(COLUMN_CHILD_TASK_COUNT)
            .append(" integer default null,").append(COLUMN_CURRENT_LENGTH).append(" integer default null,")
            .append(COLUMN_TOTAL_LENGTH).append(" integer default null,").append(COLUMN_PERCENT)
            .append(" real default null,").append(COLUMN_STATUS).append(" integer default null,").append(COLUMN_DATE)
            .append(" text default null,").append(COLUMN_LAST_MODIFY).append(" text default null)").toString();

    public static final String TAG = PluginApkTableManager.class.getSimpleName();

    /**
     * getInstance of this class
     *
     * @return PluginApkTableManager instance
     */
    public static PluginApkTableManager getInstance() {
        // Returns a fresh object on each call; since the class holds no fields, callers may keep
        // or drop it freely.
        return new PluginApkTableManager();
    }

    /**
     * Builds a record from one row map, copying a value only when it has the expected Java type,
     * so a missing key, a null or a value of another type leaves that property at the record's
     * default. Status and child task count arrive as Long and are narrowed to int, for example 3L
     * becomes 3. A null map yields a default record rather than null, which keeps one entry per
     * row in the caller's list.
     */
    private PluginApkTable getPluginApkTable(Map<String, Object> contentValues) {
        PluginApkTable pluginApkTable = new PluginApkTable();
        if (contentValues == null) {
            return pluginApkTable;
        }
        if (contentValues.get(COLUMN_URL) instanceof String) {
            pluginApkTable.setUrl((String) contentValues.get(COLUMN_URL));
        }
        if (contentValues.get(COLUMN_PATH) instanceof String) {
            pluginApkTable.setPath((String) contentValues.get(COLUMN_PATH));
        }
        if (contentValues.get(COLUMN_NAME) instanceof String) {
            pluginApkTable.setName((String) contentValues.get(COLUMN_NAME));
        }
        if (contentValues.get(COLUMN_CURRENT_LENGTH) instanceof Long) {
            pluginApkTable.setCurrentLength((Long) contentValues.get(COLUMN_CURRENT_LENGTH));
        }
        if (contentValues.get(COLUMN_TOTAL_LENGTH) instanceof Long) {
            pluginApkTable.setTotalLength((Long) contentValues.get(COLUMN_TOTAL_LENGTH));
        }
        if (contentValues.get(COLUMN_PERCENT) instanceof Float) {
            pluginApkTable.setPercent((Float) contentValues.get(COLUMN_PERCENT));
        }
        if (contentValues.get(COLUMN_STATUS) instanceof Long) {
            pluginApkTable.setStatus((int) (long) contentValues.get(COLUMN_STATUS));
        }
        if (contentValues.get(COLUMN_CHILD_TASK_COUNT) instanceof Long) {
            pluginApkTable.setChildTaskCount((int) (long) contentValues.get(COLUMN_CHILD_TASK_COUNT));
        }
        // The date is always set: a text value such as "42" becomes 42, while an absent, non-text
        // or unparsable value such as "abc" leaves 0, with the parse failure logged and swallowed.
        long dateLong = 0;
        try {
            if (contentValues.get(COLUMN_DATE) instanceof String) {
                dateLong = Long.parseLong((String) contentValues.get(COLUMN_DATE));
            }
        } catch (NumberFormatException exception) {
            Logger.error(false, TAG, "NumberFormatException");
        }
        pluginApkTable.setDate(dateLong);
        if (contentValues.get(COLUMN_LAST_MODIFY) instanceof String) {
            pluginApkTable.setLastModify((String) contentValues.get(COLUMN_LAST_MODIFY));
        }
        return pluginApkTable;
    }

    /**
     * Keeps row order and yields one record per map with no filtering; an input the helper reports
     * as empty short-circuits to ListUtils.emptyArrayList() instead of building a list.
     */
    private ArrayList<PluginApkTable> convertToPluginApkTableList(List<Map<String, Object>> allCursor) {
        if (StringUtils2.isListEmpty(allCursor)) {
            return ListUtils.emptyArrayList();
        }
        int size = allCursor.size();
        ArrayList<PluginApkTable> pluginApkTableList = new ArrayList<PluginApkTable>(size);
        Map<String, Object> cursorContentValue = null;
        for (int index = 0; index < size; index++) {
            cursorContentValue = allCursor.get(index);
            pluginApkTableList.add(getPluginApkTable(cursorContentValue));
        }

        return pluginApkTableList;
    }

    /**
     * Text columns are put only when non-empty, while lengths, percent, status, child count and
     * date are always put. On update this means an empty url, path, name or lastModify leaves the
     * stored text unchanged, but the numeric columns are overwritten with whatever the record
     * holds. A null record gives empty values.
     */
    private ContentValues getContentValues(PluginApkTable pluginApkTable) {
        ContentValues contentValues = new ContentValues();
        if (pluginApkTable == null) {
            return contentValues;
        }
        if (!TextUtils.isEmpty(pluginApkTable.getUrl())) {
            contentValues.put(COLUMN_URL, pluginApkTable.getUrl());
        }
        if (!TextUtils.isEmpty(pluginApkTable.getPath())) {
            contentValues.put(COLUMN_PATH, pluginApkTable.getPath());
        }
        if (!TextUtils.isEmpty(pluginApkTable.getName())) {
            contentValues.put(COLUMN_NAME, pluginApkTable.getName());
        }
        contentValues.put(COLUMN_CURRENT_LENGTH, pluginApkTable.getCurrentLength());
        contentValues.put(COLUMN_TOTAL_LENGTH, pluginApkTable.getTotalLength());
        contentValues.put(COLUMN_PERCENT, pluginApkTable.getPercent());
        contentValues.put(COLUMN_STATUS, pluginApkTable.getStatus());
        contentValues.put(COLUMN_CHILD_TASK_COUNT, pluginApkTable.getChildTaskCount());
        contentValues.put(COLUMN_DATE, pluginApkTable.getDate());
        if (!TextUtils.isEmpty(pluginApkTable.getLastModify())) {
            contentValues.put(COLUMN_LAST_MODIFY, pluginApkTable.getLastModify());
        }
        return contentValues;
    }

    /**
     * Insert
     *
     * @param pluginApkTableList pluginApkTableList
     */
    public void insert(List<PluginApkTable> pluginApkTableList) {
        if (pluginApkTableList == null) {
            return;
        }
        // Each element goes through the single-record insert, which skips nulls, so a list with
        // null entries inserts only the others, one call per row.
        for (PluginApkTable pluginApkTable : pluginApkTableList) {
            insert(pluginApkTable);
        }
    }

    /**
     * Insert
     *
     * @param pluginApkTable pluginApkTable
     */
    public void insert(PluginApkTable pluginApkTable) {
        if (pluginApkTable == null) {
            return;
        }
        // Each call adds a row with a fresh _id and does not look for an existing row with the
        // same url; the url-keyed update and delete act on every matching row.
        DatabaseHolder.sDatabaseOperator.insert(DATABASE_TABLE, null, getContentValues(pluginApkTable));
    }

    /**
     * Get
     *
     * @param url url
     * @return PluginApkTable
     */
    public PluginApkTable get(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // The url is bound through a placeholder rather than concatenated, so its characters need
        // no escaping.
        String whereClause = COLUMN_URL + "= ? ";
        String[] whereArgs = new String[]{url};
        List<Map<String, Object>> cursor = DatabaseHolder.sDatabaseOperator.query(DATABASE_TABLE,
                COLUMNS, whereClause, whereArgs);
        ArrayList<PluginApkTable> dataList = convertToPluginApkTableList(cursor);
        // All matching rows are converted, then ListUtils.getFirst picks the single record to
        // return.
        return ListUtils.getFirst(dataList);
    }

    /**
     * Get All
     *
     * @return list
     */
    public List<PluginApkTable> getAll() {
        // No where clause, so every row is read and converted.
        List<Map<String, Object>> cursor = DatabaseHolder.sDatabaseOperator.query(DATABASE_TABLE,
                COLUMNS, null, null);
        return convertToPluginApkTableList(cursor);
    }

    /**
     * Update
     *
     * @param pluginApkTable pluginApkTable
     */
    public void update(PluginApkTable pluginApkTable) {
        if (pluginApkTable == null) {
            return;
        }
        String whereClause = COLUMN_URL + " = ? ";
        // Rows are matched on the record's own url, and the same record supplies the new values,
        // so the empty-text rule in getContentValues decides which text columns change.
        String[] whereArgs = new String[]{pluginApkTable.getUrl()};
        long count = DatabaseHolder.sDatabaseOperator.update(DATABASE_TABLE,
                getContentValues(pluginApkTable), whereClause, whereArgs);
        // The affected-row count is only logged, not returned, so callers cannot tell whether a
        // row matched.
        Logger.info(true, TAG, " update() count = ", count);
    }

    /**
     * Update
     *
     * @param currentLength currentLength
     * @param percent percent
     * @param status status
     * @param url url
     */
    public void update(int currentLength, float percent, int status, String url) {
        // Progress-only update: after the empty-url check it writes just currentLength, percent
        // and status, leaving every other column as stored.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String whereClause = COLUMN_URL + " = ? ";
        String[] whereArgs = new String[]{url};
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_CURRENT_LENGTH, currentLength);
        contentValues.put(COLUMN_PERCENT, percent);
        contentValues.put(COLUMN_STATUS, status);
        long count = DatabaseHolder.sDatabaseOperator.update(DATABASE_TABLE, contentValues, whereClause,
                whereArgs);
        Logger.info(true, TAG, " update() count = ", count);
    }

    /**
     * Delete
     *
     * @param url url
     */
    public void delete(String url) {
        // Returning here means this overload deletes nothing when there is no url to match.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String whereClause = COLUMN_URL + " = ? ";
        String[] whereArgs = new String[]{url};
        int count = DatabaseHolder.sDatabaseOperator.delete(DATABASE_TABLE, whereClause, whereArgs);
        Logger.info(true, TAG, " delete() count = ", count);
    }

    /**
     * Delete
     */
    public void delete() {
        Logger.info(true, TAG, " PluginApkTableManager | clear() enter --------- ");
        // No where clause and no arguments is the form that removes all rows while keeping the
        // table.
        DatabaseHolder.sDatabaseOperator.delete(DATABASE_TABLE, null, null);
    }
}

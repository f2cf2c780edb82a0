/*
 * Stores and reads first-screen advertisement rows (picture URL, link, title, start, end and
 * update times, status) in the FirstScreen table through the shared
 * AppContextHelper.databaseOperator. Callers get the single instance from getInstance(). Writes
 * turn a FirstScreenTable into ContentValues with getContentValues. Reads return rows as maps,
 * which convertToFirstScreenTable and getFirstScreenTable turn back into FirstScreenTable objects.
 * Lookups match rows by picture URL (isPictureExists, update), by primary key (delete) or by a
 * time window (getEnableAll).
 */
package com.huawei.smarthome.common.db.dbtable.devicetable;

import android.content.ContentValues;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import cafebabe.AppContextHelper;
import cafebabe.ListUtils;
import cafebabe.StringUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 第一屏广告信息数据操作对象
 *
 */
public class FirstScreenManager {
    /**
     * Table name shared by CREATE_TABLE_SQL and by every query, insert, update and delete below.
     */
    public static final String DATABASE_TABLE = "FirstScreen";

    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_PIC_URL = "picUrl";
    public static final String COLUMN_PIC_LINK = "picLink";
    public static final String COLUMN_START_DATE = "startDate";
    public static final String COLUMN_TERMINATE_DATE = "terminateDate";
    public static final String COLUMN_UPDATE_DATE = "updateDate";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_STATUS = "status";

    /**
     * 建表语句
     */
    public static final String CREATE_TABLE_SQL = "create table " + " IF NOT EXISTS " + FirstScreenManager.DATABASE_TABLE + "("
            + COLUMN_ID + " integer primary key autoincrement,"
            + COLUMN_PIC_URL + " NVARCHAR(128),"
            + COLUMN_PIC_LINK + " NVARCHAR(128),"
            + COLUMN_START_DATE + " long,"
            + COLUMN_TERMINATE_DATE + " long,"
            + COLUMN_UPDATE_DATE + " long,"
            + COLUMN_TITLE + " NVARCHAR(128),"
            + COLUMN_STATUS + " integer" + ")";
    /**
     * Projection passed to every query. getFirstScreenTable reads values by column name, so the
     * order here does not affect the mapping.
     */
    public static final String[] COLUMNS = new String[]{COLUMN_ID, COLUMN_PIC_URL, COLUMN_PIC_LINK,
        COLUMN_START_DATE, COLUMN_TERMINATE_DATE, COLUMN_UPDATE_DATE, COLUMN_TITLE, COLUMN_STATUS};

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    public static volatile FirstScreenManager sFirstScreenManager = null;
    public static final Object LOCK = new Object();

    /**
     * Returned by insert and update when the argument is null; delete returns the same value as a
     * literal.
     */
    public static final int DEFAULT_FAILED = -1;

    /**
     * 取得数据管理类实例
     *
     * @return 实例
     */
    public static FirstScreenManager getInstance() {
        if (sFirstScreenManager == null) {
            synchronized (LOCK) {
                // Checked again inside the lock because another thread may have created the
                // instance between the first check and acquiring LOCK.
                if (sFirstScreenManager == null) {
                    sFirstScreenManager = new FirstScreenManager();
                }
            }
        }
        return sFirstScreenManager;
    }

    /**
     * Text columns are only put when non-empty, while the three dates and the status are always
     * put. In update, an empty title therefore leaves the stored title alone, but a startDate of 0
     * overwrites the stored one.
     */
    private ContentValues getContentValues(FirstScreenTable firstScreenTable) {
        ContentValues contentValues = new ContentValues();
        if (!TextUtils.isEmpty(firstScreenTable.getPictureUrl())) {
            contentValues.put(COLUMN_PIC_URL, firstScreenTable.getPictureUrl());
        }
        if (!TextUtils.isEmpty(firstScreenTable.getPictureLink())) {
            contentValues.put(COLUMN_PIC_LINK, firstScreenTable.getPictureLink());
        }
        if (!TextUtils.isEmpty(firstScreenTable.getTitle())) {
            contentValues.put(COLUMN_TITLE, firstScreenTable.getTitle());
        }
        contentValues.put(COLUMN_START_DATE, firstScreenTable.getStartDate());
        contentValues.put(COLUMN_TERMINATE_DATE, firstScreenTable.getTerminateDate());
        contentValues.put(COLUMN_UPDATE_DATE, firstScreenTable.getUpdateDate());
        contentValues.put(COLUMN_STATUS, firstScreenTable.getStatus());

        return contentValues;
    }

    /**
     * 根据Map获取广告信息
     *
     * @param item map 信息
     * @return FirstScreenTable
     */
    private FirstScreenTable getFirstScreenTable(Map<String, Object> item) {
        // Each field is set only when the map holds a value of the expected type: String for the
        // text columns, Long for _id, the dates and status. A missing key or another type leaves
        // the field at its default, 0 or null.
        FirstScreenTable firstScreenTable = new FirstScreenTable();
        if (item.get(COLUMN_PIC_URL) instanceof String) {
            firstScreenTable.setPictureUrl((String) item.get(COLUMN_PIC_URL));
        }
        if (item.get(COLUMN_PIC_LINK) instanceof String) {
            firstScreenTable.setPictureLink((String) item.get(COLUMN_PIC_LINK));
        }
        if (item.get(COLUMN_ID) instanceof Long) {
            // The Long key is narrowed to int to fit FirstScreenTable's id field.
            firstScreenTable.setId((int) ((Long) item.get(COLUMN_ID)).longValue());
        }
        if (item.get(COLUMN_START_DATE) instanceof Long) {
            firstScreenTable.setStartDate((Long) item.get(COLUMN_START_DATE));
        }
        if (item.get(COLUMN_TERMINATE_DATE) instanceof Long) {
            firstScreenTable.setTerminateDate((Long) item.get(COLUMN_TERMINATE_DATE));
        }
        if (item.get(COLUMN_STATUS) instanceof Long) {
            firstScreenTable.setStatus((int) ((Long) item.get(COLUMN_STATUS)).longValue());
        }
        if (item.get(COLUMN_UPDATE_DATE) instanceof Long) {
            firstScreenTable.setUpdateDate((Long) item.get(COLUMN_UPDATE_DATE));
        }
        if (item.get(COLUMN_TITLE) instanceof String) {
            firstScreenTable.setTitle((String) item.get(COLUMN_TITLE));
        }
        return firstScreenTable;
    }

    /**
     * 将Map转换为 FirstScreenTable
     *
     * @param maps Map
     * @return List
     */
    private List<FirstScreenTable> convertToFirstScreenTable(List<Map<String, Object>> maps) {
        // A null query result becomes an empty list, so callers can call size() or iterate without
        // a null check.
        if (maps == null) {
            return ListUtils.emptyList();
        }
        List<FirstScreenTable> firstScreenTableList = new ArrayList<>(maps.size());
        for (Map<String, Object> item : maps) {
            // Null rows are skipped, so the returned list can be shorter than the input.
            if (item != null) {
                FirstScreenTable firstScreenTable = getFirstScreenTable(item);
                firstScreenTableList.add(firstScreenTable);
            }
        }
        return firstScreenTableList;
    }

    /**
     * 判断广告图片是否存在
     *
     * @param picUrl 广告图片地址
     * @return 是否存在
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public boolean isPictureExists(String picUrl) {
        // Counts the converted rows whose picUrl equals the argument. Any match at all, even a
        // duplicate URL, gives true.
        String whereClause = COLUMN_PIC_URL + " = ? ";
        String[] whereArgs = new String[]{picUrl};
        List<Map<String, Object>> result = AppContextHelper.databaseOperator
                .query(DATABASE_TABLE, COLUMNS, whereClause, whereArgs);
        List<FirstScreenTable> firstScreenTables = convertToFirstScreenTable(result);
        return firstScreenTables.size() > 0;
    }

    /**
     * 插入第一屏广告
     *
     * @param firstScreenTable 广告实例
     * @return long
     */
    public long insert(FirstScreenTable firstScreenTable) {
        if (firstScreenTable == null) {
            return DEFAULT_FAILED;
        }
        // The null column hack is not needed because getContentValues always supplies at least the
        // dates and status.
        return AppContextHelper.databaseOperator.insert(DATABASE_TABLE, null,
                getContentValues(firstScreenTable));
    }

    /**
     * 更新第一屏广告信息
     *
     * @param firstScreenTable FirstScreenTable
     * @return the number of rows affected
     */
    public long update(FirstScreenTable firstScreenTable) {
        if (firstScreenTable == null) {
            return DEFAULT_FAILED;
        }
        // Matches on picture URL, not on _id, so every row sharing that URL receives the same new
        // values.
        String whereClause = COLUMN_PIC_URL + " = ? ";
        String[] whereArgs = new String[]{firstScreenTable.getPictureUrl()};
        return AppContextHelper.databaseOperator.update(DATABASE_TABLE, getContentValues(firstScreenTable),
                whereClause, whereArgs);
    }

    /**
     * 删除所有的广告
     *
     * @return 删除数目
     */
    public int deleteAll() {
        // A null where clause deletes every row in the table.
        return AppContextHelper.databaseOperator.delete(DATABASE_TABLE, null, null);
    }

    /**
     * 删除一个广告
     *
     * @param table 广告实例
     * @return 删除数目
     */
    public int delete(FirstScreenTable table) {
        if (table == null) {
            return -1;
        }
        String whereClause = COLUMN_ID + " = ? ";
        // The int id is bound as a string argument. An object whose id was never set carries 0 and
        // is matched against _id = 0.
        String[] whereArgs = new String[]{table.getId() + ""};
        return AppContextHelper.databaseOperator.delete(DATABASE_TABLE, whereClause, whereArgs);
    }

    /**
     * 获取当前的广告
     *
     * @return 广告实例
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public FirstScreenTable get() {
        // No selection and no ordering are requested, so the returned row is whichever one the
        // query yields first. An empty table gives null.
        List<Map<String, Object>> result = AppContextHelper.databaseOperator.query(DATABASE_TABLE, COLUMNS, null, null);
        List<FirstScreenTable> firstScreenTables = convertToFirstScreenTable(result);
        if (!StringUtils2.isEmpty(firstScreenTables)) {
            return ListUtils.getFirstElement(firstScreenTables);
        }
        return null;
    }

    /**
     * 获取所有的广告
     *
     * @return 广告实例
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public List<FirstScreenTable> getAll() {
        List<Map<String, Object>> result = AppContextHelper.databaseOperator.query(DATABASE_TABLE, COLUMNS,
                null, null);
        List<FirstScreenTable> firstScreenTables = convertToFirstScreenTable(result);
        return firstScreenTables;
    }

    /**
     * 获取当前有效的广告
     *
     * @param localTime 当前时间
     * @return 广告实例
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public List<FirstScreenTable> getEnableAll(long localTime) {
        // 开始时间早于当前时间，且终止时间迟于当前时间
        String whereClause = COLUMN_START_DATE + " <= ? "
                + "and " + COLUMN_TERMINATE_DATE + " > ?";
        // The same time fills both placeholders, selecting rows with startDate <= localTime <
        // terminateDate. For example, with localTime 1000, a row spanning 1000 to 2000 is
        // returned, while a row ending at 1000 is not.
        String[] whereArgs = new String[]{localTime + "", localTime + ""};
        List<Map<String, Object>> result = AppContextHelper.databaseOperator.query(DATABASE_TABLE, COLUMNS,
                whereClause, whereArgs);
        List<FirstScreenTable> firstScreenTables = convertToFirstScreenTable(result);
        return firstScreenTables;
    }
}

/*
 * Maps daily sign-in records between DailySignInfoTable objects, ContentValues rows and the row
 * maps that the shared database operator returns for DailySignTable. Reads go through
 * getDailySignInfoTables, which queries every column and converts each row map.
 * getDailySignInfoTable fills the first six fields and hands the rest to
 * refreshDailySignInfoTable, so both must check the same column names. Writes go through
 * setDailySignInfoTables, which turns each object into ContentValues and passes all of them to one
 * deleteAndInsert call with no where clause.
 */
package com.huawei.smarthome.common.db.manager;

import android.content.ContentValues;
import android.text.TextUtils;

import cafebabe.AppContextHelper;
import cafebabe.ListUtils;

import com.huawei.smarthome.common.db.table.DailySignInfoTable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 签到信息表管理
 *
 */
public class DailySignInfoManager {
    public static final String TAG = "DailySignInfoManager";
    public static final String DATABASE_TABLE = "DailySignTable";

    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_DAILY_SIGN_ID = "DailySignId";
    public static final String COLUMN_DAY_TIME = "DayTime";
    public static final String COLUMN_LABEL_TYPE = "LabelType";
    public static final String COLUMN_IMAGE_URL = "ImageUrl";
    public static final String COLUMN_IMAGE_URL_EN = "ImageUrlEn";
    public static final String COLUMN_ACTION = "Action";
    public static final String COLUMN_TASK_ID = "TaskId";
    public static final String COLUMN_CREDIT = "Credit";
    public static final String COLUMN_TITLE_CN = "TitleCn";
    public static final String COLUMN_TITLE_EN = "TitleEn";
    public static final String COLUMN_DESCRIPTION_CN = "DescriptionCn";
    public static final String COLUMN_DESCRIPTION_EN = "DescriptionEn";

    /**
     * Projection passed to the query in getDailySignInfoTables; getDailySignInfoTable and
     * refreshDailySignInfoTable look up these same names in each row map.
     */
    public static final String[] COLUMNS = new String[] {
            COLUMN_ID, COLUMN_DAILY_SIGN_ID, COLUMN_DAY_TIME, COLUMN_LABEL_TYPE,
            COLUMN_IMAGE_URL, COLUMN_IMAGE_URL_EN, COLUMN_ACTION, COLUMN_TASK_ID,
            COLUMN_CREDIT, COLUMN_TITLE_CN, COLUMN_TITLE_EN,
            COLUMN_DESCRIPTION_CN, COLUMN_DESCRIPTION_EN
    };

    /**
     * DailySignInfo表的创建语句
     */
    public static final String CREATE_TABLE_SQL =
            "create table if not exists " + DATABASE_TABLE + "(" + COLUMN_ID + " integer primary key autoincrement,"
                    + COLUMN_DAILY_SIGN_ID + " integer," + COLUMN_DAY_TIME + " nvarchar(1024)," + COLUMN_LABEL_TYPE
                    + " nvarchar(128)," + COLUMN_IMAGE_URL + " nvarchar(1024)," + COLUMN_IMAGE_URL_EN + " nvarchar(1024),"
                    + COLUMN_ACTION + " nvarchar(1024)," + COLUMN_TASK_ID + " nvarchar(128)," + COLUMN_CREDIT
                    + " integer," + COLUMN_TITLE_CN + " integer," + COLUMN_TITLE_EN + " nvarchar(128),"
                    + COLUMN_DESCRIPTION_CN + " nvarchar(128)," + COLUMN_DESCRIPTION_EN + " nvarchar(128)"
                    + ")";

    /**
     * Returns a new list even for null input, so callers never get null. Null row maps are
     * skipped, so the result can be shorter than the input: [row, null, row] yields two tables.
     */
    public static ArrayList<DailySignInfoTable> convertToDailySignInfoTable(List<Map<String, Object>> maps) {
        ArrayList<DailySignInfoTable> dailySignInfoTables = ListUtils.newArrayList();
        if (maps == null) {
            return dailySignInfoTables;
        }

        for (Map<String, Object> map : maps) {
            if (map == null) {
                continue;
            }
            dailySignInfoTables.add(getDailySignInfoTable(map));
        }
        return dailySignInfoTables;
    }

    /**
     * 获取签到信息table contentValue
     * @param dailySignInfoTable 表对象
     * @return 签到信息table contentValue
     */
    public static ContentValues getContentValues(DailySignInfoTable dailySignInfoTable) {
        // The caller must pass a non-null object; setDailySignInfoTables filters out nulls before
        // calling here. Null or empty strings are left out of the row rather than stored, while
        // DailySignId and Credit are always put.
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_DAILY_SIGN_ID, dailySignInfoTable.getDailySignId());
        if (!TextUtils.isEmpty(dailySignInfoTable.getDayTime())) {
            contentValues.put(COLUMN_DAY_TIME, dailySignInfoTable.getDayTime());
        }
        if (!TextUtils.isEmpty(dailySignInfoTable.getLabelType())) {
            contentValues.put(COLUMN_LABEL_TYPE, dailySignInfoTable.getLabelType());
        }
        if (!TextUtils.isEmpty(dailySignInfoTable.getImageUrl())) {
            contentValues.put(COLUMN_IMAGE_URL, dailySignInfoTable.getImageUrl());
        }
        if (!TextUtils.isEmpty(dailySignInfoTable.getImageUrlEn())) {
            contentValues.put(COLUMN_IMAGE_URL_EN, dailySignInfoTable.getImageUrlEn());
        }
        if (!TextUtils.isEmpty(dailySignInfoTable.getAction())) {
            contentValues.put(COLUMN_ACTION, dailySignInfoTable.getAction());
        }
        if (!TextUtils.isEmpty(dailySignInfoTable.getTaskId())) {
            contentValues.put(COLUMN_TASK_ID, dailySignInfoTable.getTaskId());
        }
        contentValues.put(COLUMN_CREDIT, dailySignInfoTable.getCredit());
        if (!TextUtils.isEmpty(dailySignInfoTable.getTitleCn())) {
            contentValues.put(COLUMN_TITLE_CN, dailySignInfoTable.getTitleCn());
        }
        if (!TextUtils.isEmpty(dailySignInfoTable.getTitleEn())) {
            contentValues.put(COLUMN_TITLE_EN, dailySignInfoTable.getTitleEn());
        }
        if (!TextUtils.isEmpty(dailySignInfoTable.getDescriptionCn())) {
            contentValues.put(COLUMN_DESCRIPTION_CN, dailySignInfoTable.getDescriptionCn());
        }
        if (!TextUtils.isEmpty(dailySignInfoTable.getDescriptionEn())) {
            contentValues.put(COLUMN_DESCRIPTION_EN, dailySignInfoTable.getDescriptionEn());
        }
        return contentValues;
    }

    /**
     * 基础信息字段转table
     * @param result 基础信息字段
     * @return 获取签到表对象
     */
    public static DailySignInfoTable getDailySignInfoTable(Map<String, Object> result) {
        DailySignInfoTable dailySignInfoTable = new DailySignInfoTable();
        // Each field is copied only when the row value has the expected Java type. instanceof is
        // false for null, so a missing key or a value of another type, such as an Integer id,
        // leaves the field at its default instead of throwing ClassCastException. result itself
        // must not be null.
        if (result.get(COLUMN_DAILY_SIGN_ID) != null && result.get(COLUMN_DAILY_SIGN_ID) instanceof Long) {
            dailySignInfoTable.setDailySignId((Long) result.get(COLUMN_DAILY_SIGN_ID));
        }
        if (result.get(COLUMN_DAY_TIME) != null && result.get(COLUMN_DAY_TIME) instanceof String) {
            dailySignInfoTable.setDayTime((String) result.get(COLUMN_DAY_TIME));
        }
        if (result.get(COLUMN_LABEL_TYPE) != null && result.get(COLUMN_LABEL_TYPE) instanceof String) {
            dailySignInfoTable.setLabelType((String) result.get(COLUMN_LABEL_TYPE));
        }
        if (result.get(COLUMN_IMAGE_URL) != null && result.get(COLUMN_IMAGE_URL) instanceof String) {
            dailySignInfoTable.setImageUrl((String) result.get(COLUMN_IMAGE_URL));
        }
        if (result.get(COLUMN_IMAGE_URL_EN) != null && result.get(COLUMN_IMAGE_URL_EN) instanceof String) {
            dailySignInfoTable.setImageUrlEn((String) result.get(COLUMN_IMAGE_URL_EN));
        }
        if (result.get(COLUMN_ACTION) != null && result.get(COLUMN_ACTION) instanceof String) {
            dailySignInfoTable.setAction((String) result.get(COLUMN_ACTION));
        }
        // The remaining six columns are filled by refreshDailySignInfoTable with the same type
        // checks.
        refreshDailySignInfoTable(dailySignInfoTable, result);
        return dailySignInfoTable;
    }

    /**
     * 获取签到信息数据
     * @return 签到信息数据
     */
    public static ArrayList<DailySignInfoTable> getDailySignInfoTables() {
        // No selection is given, so every stored row is requested; a null result becomes an empty
        // list in convertToDailySignInfoTable.
        List<Map<String, Object>> result = AppContextHelper.databaseOperator.query(DATABASE_TABLE, COLUMNS, null, null);
        return convertToDailySignInfoTable(result);
    }

    /**
     * 用剩余字段刷新对象
     * @param infoTable 待填充的表对象
     * @param result 基础信息字段
     */
    public static void refreshDailySignInfoTable(DailySignInfoTable infoTable, Map<?, ?> result) {
        // Only fields whose value has the expected type are overwritten, so values already set on
        // infoTable stay when a key is absent or has another type. Credit, like the id, is taken
        // only as a Long.
        if (result.get(COLUMN_TASK_ID) != null && result.get(COLUMN_TASK_ID) instanceof String) {
            infoTable.setTaskId((String) result.get(COLUMN_TASK_ID));
        }
        if (result.get(COLUMN_CREDIT) != null && result.get(COLUMN_CREDIT) instanceof Long) {
            infoTable.setCredit((Long) result.get(COLUMN_CREDIT));
        }
        if (result.get(COLUMN_TITLE_CN) != null && result.get(COLUMN_TITLE_CN) instanceof String) {
            infoTable.setTitleCn((String) result.get(COLUMN_TITLE_CN));
        }
        if (result.get(COLUMN_TITLE_EN) != null && result.get(COLUMN_TITLE_EN) instanceof String) {
            infoTable.setTitleEn((String) result.get(COLUMN_TITLE_EN));
        }
        if (result.get(COLUMN_DESCRIPTION_CN) != null && result.get(COLUMN_DESCRIPTION_CN) instanceof String) {
            infoTable.setDescriptionCn((String) result.get(COLUMN_DESCRIPTION_CN));
        }
        if (result.get(COLUMN_DESCRIPTION_EN) != null && result.get(COLUMN_DESCRIPTION_EN) instanceof String) {
            infoTable.setDescriptionEn((String) result.get(COLUMN_DESCRIPTION_EN));
        }
    }

    /**
     * Unlike the rest of this class this is an instance method; the null where clause applies the
     * delete to the whole table, and the operator's count is returned.
     */
    public int delete() {
        return AppContextHelper.databaseOperator.delete(DATABASE_TABLE, null, null);
    }

    /**
     * 添加签到信息数据
     * @param dailySignInfoTables 表对象List
     * @return 是否成功
     */
    public static boolean setDailySignInfoTables(List<DailySignInfoTable> dailySignInfoTables) {
        // A null or empty list returns false without touching the table, so this method cannot be
        // used to clear existing rows.
        if (dailySignInfoTables == null || dailySignInfoTables.isEmpty()) {
            return false;
        }

        // If every element is null, values ends up empty and the deleteAndInsert call still goes
        // ahead.
        ArrayList<ContentValues> values = ListUtils.newArrayList();
        for (DailySignInfoTable dailySignInfoTable : dailySignInfoTables) {
            if (dailySignInfoTable == null) {
                continue;
            }
            values.add(getContentValues(dailySignInfoTable));
        }
        // The delete step gets no where clause, so it is not limited to any subset of rows.
        long point = AppContextHelper.databaseOperator.deleteAndInsert(DATABASE_TABLE, values, null, null);

        // Only -1 from the operator counts as failure; any other value counts as success.
        return point != -1;
    }
}

/*
 * Maps SocialSwitchTable objects to rows of the SocialSwitchTable SQLite table through the shared
 * AppContextHelper.dbOperator, using socialType as the key for update and query. No field is
 * encrypted: getContentValues writes socialType and the switch list as given, and
 * getSocialSwitchTable reads them back unchanged. setTableList replaces the stored rows with a new
 * list in one deleteAndInsert call. delete clears the whole table, and there is no delete by type.
 */
package com.huawei.smarthome.common.db.dbtable.operationtable;

import android.content.ContentValues;
import android.text.TextUtils;

import cafebabe.AppContextHelper;
import cafebabe.ListUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 开关表管理
 *
 */
public class SocialSwitchManager {
    /**
     * TAG:标识
     */
    public static final String TAG = "SocialSwitchManager";

    /**
     * 表名
     */
    public static final String DATABASE_TABLE = "SocialSwitchTable";

    /**
     * 主键字段名称
     */
    public static final String COLUMN_ID = "_id";

    /**
     * 社交平台类型字段名称
     */
    public static final String COLUMN_SOCIAL_TYPE = "socialType";

    /**
     * 关注开关列表字段名称
     */
    public static final String COLUMN_SUBSCRIBE_SWITCH_LIST = "subscribeSwitchList";

    /**
     * 表字段名
     */
    public static final String[] COLUMNS = {COLUMN_ID, COLUMN_SOCIAL_TYPE, COLUMN_SUBSCRIBE_SWITCH_LIST};

    /**
     * 创建表sql语句
     */
    public static final String CREATE_TABLE_SQL = "create table if not exists "
        + DATABASE_TABLE
        + "("
        + COLUMN_ID
        + " integer primary key autoincrement,"
        + COLUMN_SOCIAL_TYPE
        + " NVARCHAR(128) not null,"
        + COLUMN_SUBSCRIBE_SWITCH_LIST
        + " text"
        + ")";

    /**
     * 添加数据
     *
     * @param table 数据
     * @return 添加结果
     */
    public static long insert(SocialSwitchTable table) {
        // A null row returns 0 here, whereas update returns -1 for a null row.
        if (table == null) {
            return 0;
        }

        return AppContextHelper.dbOperator.insert(DATABASE_TABLE, null, getContentValues(table));
    }

    /**
     * 更新数据
     *
     * @param table 数据
     * @return 更新结果
     */
    public static long update(SocialSwitchTable table) {
        if (table == null) {
            return -1;
        }

        // Matches every row with the same socialType. Empty fields of the row are left out of the
        // values map.
        String whereClause = COLUMN_SOCIAL_TYPE + " = ? ";
        String[] whereArgs = new String[] {table.getSocialType()};
        return AppContextHelper.dbOperator.update(DATABASE_TABLE, getContentValues(table), whereClause,
            whereArgs);
    }

    /**
     * 查询数据
     *
     * @param socialType 查询条件
     * @return 数据
     */
    public static SocialSwitchTable getTable(String socialType) {
        String selection = COLUMN_SOCIAL_TYPE + " = ? ";
        String[] selectionArgs = new String[] {socialType};
        List<Map<String, Object>> result =
            AppContextHelper.dbOperator.query(DATABASE_TABLE, COLUMNS, selection, selectionArgs);
        // Index 0 of the converted list is returned, so when rows share a socialType only the
        // first is read.
        ArrayList<SocialSwitchTable> tableList = convertToSocialSwitchTable(result);
        return ListUtils.getItem(tableList, 0);
    }

    /**
     * 删除所有数据
     *
     * @return 删除结果
     */
    public static int delete() {
        // Null where clause and arguments put no condition on the delete.
        return AppContextHelper.dbOperator.delete(DATABASE_TABLE, null, null);
    }

    /**
     * 删除旧数据并添加新数据
     *
     * @param tableList 数据
     * @return 添加结果
     */
    public static boolean setTableList(List<SocialSwitchTable> tableList) {
        if (tableList == null) {
            return false;
        }

        // Null entries are skipped and the rest keep their order. Any deleteAndInsert result
        // except -1 is reported as success.
        ArrayList<ContentValues> addList = new ArrayList<>(10);
        for (SocialSwitchTable table : tableList) {
            if (table == null) {
                continue;
            }

            addList.add(getContentValues(table));
        }

        return AppContextHelper.dbOperator.deleteAndInsert(DATABASE_TABLE, addList, null, null) != -1;
    }

    /**
     * 格式转换
     *
     * @param mapList 查询结果信息
     * @return 结构化信息
     */
    public static ArrayList<SocialSwitchTable> convertToSocialSwitchTable(List<Map<String, Object>> mapList) {
        // Never returns null: a null input gives an empty list, and null maps are dropped.
        ArrayList<SocialSwitchTable> list = new ArrayList<>(10);
        if (mapList == null) {
            return list;
        }

        for (Map<String, Object> map : mapList) {
            if (map == null) {
                continue;
            }

            list.add(getSocialSwitchTable(map));
        }

        return list;
    }

    /**
     * Requires a non-null table. A null or empty switch list is omitted, and an insert needs a
     * non-empty socialType because that column is not null. For example, a row with the type set
     * and an empty list produces a map with one entry.
     */
    public static ContentValues getContentValues(SocialSwitchTable table) {
        ContentValues values = new ContentValues();

        if (!TextUtils.isEmpty(table.getSocialType())) {
            values.put(COLUMN_SOCIAL_TYPE, table.getSocialType());
        }

        if (!TextUtils.isEmpty(table.getSubscribeSwitchList())) {
            values.put(COLUMN_SUBSCRIBE_SWITCH_LIST, table.getSubscribeSwitchList());
        }

        return values;
    }

    /**
     * A non-String value or a missing column leaves the matching field null. The id column is not
     * read.
     */
    public static SocialSwitchTable getSocialSwitchTable(Map<String, Object> map) {
        SocialSwitchTable table = new SocialSwitchTable();
        Object socialType = map.get(COLUMN_SOCIAL_TYPE);
        if (socialType instanceof String) {
            table.setSocialType((String) socialType);
        }

        Object subscribeSwitchList = map.get(COLUMN_SUBSCRIBE_SWITCH_LIST);
        if (subscribeSwitchList instanceof String) {
            table.setSubscribeSwitchList((String) subscribeSwitchList);
        }

        return table;
    }
}

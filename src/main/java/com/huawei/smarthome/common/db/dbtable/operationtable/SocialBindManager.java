/*
 * Maps SocialBindTable objects to and from rows of the SocialBindTable SQLite table through the
 * shared AppContextHelper.dbOperator, using socialType as the key for update, query and delete.
 * Writes go through getContentValues, which encrypts the open id, nickname and head image with
 * AesCryptUtils and keeps socialType and subscribeList as given. Reads go through
 * convertToSocialBindTable and getSocialBindTable, which decrypt the same three fields.
 * setTableList replaces the stored rows with a new list in one deleteAndInsert call. All members
 * are static, and the only state they use is the database reached through dbOperator.
 */
package com.huawei.smarthome.common.db.dbtable.operationtable;

import android.content.ContentValues;
import android.text.TextUtils;

import cafebabe.AppContextHelper;
import cafebabe.ListUtils;

import com.huawei.smarthome.common.db.utils.AesCryptUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 绑定表管理
 *
 */
public class SocialBindManager {
    /**
     * TAG:标识
     */
    public static final String TAG = "SocialBindManager";

    /**
     * 表名
     */
    public static final String DATABASE_TABLE = "SocialBindTable";

    /**
     * 主键字段名称
     */
    public static final String COLUMN_ID = "_id";

    /**
     * 社交平台类型字段名称
     */
    public static final String COLUMN_SOCIAL_TYPE = "socialType";

    /**
     * 用户id字段名称
     */
    public static final String COLUMN_SOCIAL_OPEN_ID = "socialOpenId";

    /**
     * 用户昵称字段名称
     */
    public static final String COLUMN_NICK_NAME = "nickName";

    /**
     * 用户头像地址字段名称
     */
    public static final String COLUMN_HEAD_IMAGE_URL = "headImageUrl";

    /**
     * 关注列表字段名称
     */
    public static final String COLUMN_SUBSCRIBE_LIST = "subscribeList";

    /**
     * 表字段名
     */
    public static final String[] COLUMNS = {
        COLUMN_ID, COLUMN_SOCIAL_TYPE, COLUMN_SOCIAL_OPEN_ID,
        COLUMN_NICK_NAME, COLUMN_HEAD_IMAGE_URL, COLUMN_SUBSCRIBE_LIST
    };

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
        + COLUMN_SOCIAL_OPEN_ID
        + " nvarchar(128),"
        + COLUMN_NICK_NAME
        + " nvarchar(128),"
        + COLUMN_HEAD_IMAGE_URL
        + " NVARCHAR(256),"
        + COLUMN_SUBSCRIBE_LIST
        + " nvarchar(1024)"
        + ")";

    /**
     * 添加数据
     *
     * @param table 数据
     * @return 添加结果
     */
    public static long insert(SocialBindTable table) {
        // A null row returns 0 without touching the database, while update returns -1 for the same
        // case, so callers must check against different values.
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
    public static long update(SocialBindTable table) {
        if (table == null) {
            return -1;
        }

        // Every row whose socialType equals this row's socialType is updated, and the row's own id
        // plays no part in the match. Empty fields are left out of the values map passed to
        // update.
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
    public static SocialBindTable getTable(String socialType) {
        String selection = COLUMN_SOCIAL_TYPE + " = ? ";
        String[] selectionArgs = new String[] {socialType};
        List<Map<String, Object>> result =
            AppContextHelper.dbOperator.query(DATABASE_TABLE, COLUMNS, selection, selectionArgs);
        // Rows come back through the same decrypting conversion. Index 0 of the converted list is
        // returned, so when several rows share a socialType only the first is read.
        ArrayList<SocialBindTable> tableList = convertToSocialBindTable(result);
        return ListUtils.getItem(tableList, 0);
    }

    /**
     * 删除数据
     *
     * @param socialType 查询条件
     * @return 删除结果
     */
    public static int delete(String socialType) {
        // Null and empty types both return -1 before any query, so this overload cannot clear the
        // table. The no-argument delete does that by passing a null where clause.
        if (TextUtils.isEmpty(socialType)) {
            return -1;
        }

        String whereClause = COLUMN_SOCIAL_TYPE + " = ? ";
        String[] whereArgs = new String[] {socialType};
        return AppContextHelper.dbOperator.delete(DATABASE_TABLE, whereClause, whereArgs);
    }

    /**
     * 删除所有数据
     *
     * @return 删除结果
     */
    public static int delete() {
        return AppContextHelper.dbOperator.delete(DATABASE_TABLE, null, null);
    }

    /**
     * 删除旧数据并添加新数据
     *
     * @param tableList 数据
     * @return 添加结果
     */
    public static boolean setTableList(List<SocialBindTable> tableList) {
        if (tableList == null) {
            return false;
        }

        // Null entries are skipped and the rest are converted in order. They are handed to
        // deleteAndInsert with a null where clause, and any result other than -1 counts as
        // success.
        ArrayList<ContentValues> addList = new ArrayList<>(10);
        for (SocialBindTable table : tableList) {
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
    public static ArrayList<SocialBindTable> convertToSocialBindTable(List<Map<String, Object>> mapList) {
        // Always returns a list, which is empty when the input is null. Null maps are dropped, so
        // the result can be shorter than the input.
        ArrayList<SocialBindTable> list = new ArrayList<>(10);
        if (mapList == null) {
            return list;
        }

        for (Map<String, Object> map : mapList) {
            if (map == null) {
                continue;
            }

            list.add(getSocialBindTable(map));
        }

        return list;
    }

    /**
     * Requires a non-null table. Null or empty fields are omitted, so the map holds only columns
     * that have text. socialType is declared not null in CREATE_TABLE_SQL, so a row stored by
     * insert needs a non-empty type. For example, a table with only the type and nickname set
     * yields two entries: socialType unchanged and nickName encrypted.
     */
    public static ContentValues getContentValues(SocialBindTable table) {
        ContentValues values = new ContentValues();

        if (!TextUtils.isEmpty(table.getSocialType())) {
            values.put(COLUMN_SOCIAL_TYPE, table.getSocialType());
        }

        if (!TextUtils.isEmpty(table.getSocialOpenId())) {
            values.put(COLUMN_SOCIAL_OPEN_ID, AesCryptUtils.aesEncrypt(table.getSocialOpenId()));
        }

        if (!TextUtils.isEmpty(table.getNickName())) {
            values.put(COLUMN_NICK_NAME, AesCryptUtils.aesEncrypt(table.getNickName()));
        }

        if (!TextUtils.isEmpty(table.getHeadImageUrl())) {
            values.put(COLUMN_HEAD_IMAGE_URL, AesCryptUtils.aesEncrypt(table.getHeadImageUrl()));
        }

        if (!TextUtils.isEmpty(table.getSubscribeList())) {
            values.put(COLUMN_SUBSCRIBE_LIST, table.getSubscribeList());
        }

        return values;
    }

    /**
     * Only String values are copied, so a missing column or a value of another type leaves that
     * field null. The open id, nickname and head image are decrypted; socialType and subscribeList
     * are copied unchanged.
     */
    public static SocialBindTable getSocialBindTable(Map<String, Object> map) {
        SocialBindTable table = new SocialBindTable();
        Object socialType = map.get(COLUMN_SOCIAL_TYPE);
        if (socialType instanceof String) {
            table.setSocialType((String) socialType);
        }

        Object socialOpenId = map.get(COLUMN_SOCIAL_OPEN_ID);
        if (socialOpenId instanceof String) {
            table.setSocialOpenId(AesCryptUtils.aesDecrypt((String) socialOpenId));
        }

        Object nickName = map.get(COLUMN_NICK_NAME);
        if (nickName instanceof String) {
            table.setNickName(AesCryptUtils.aesDecrypt((String) nickName));
        }

        Object headImageUrl = map.get(COLUMN_HEAD_IMAGE_URL);
        if (headImageUrl instanceof String) {
            table.setHeadImageUrl(AesCryptUtils.aesDecrypt((String) headImageUrl));
        }

        Object subscribeList = map.get(COLUMN_SUBSCRIBE_LIST);
        if (subscribeList instanceof String) {
            table.setSubscribeList((String) subscribeList);
        }

        return table;
    }
}

/*
 * Stores account records keyed by huaweiId in the ThunderAccountList table through
 * AppContextHelper.sDbAppStateCallback. On write, getContentValues passes the access token,
 * refresh token and thunder name through AesCryptUtils.aesEncrypt; on read, getThunderAccountTable
 * passes them through aesDecrypt. huaweiId and thunderUid are stored as given. Because huaweiId is
 * stored unchanged, update and lookup can match rows with a plain equality selection. Only the
 * create statement and delete are static; insert, update and lookup need an instance.
 */
package com.huawei.smarthome.common.db.dbtable.othertable;

import android.content.ContentValues;
import android.text.TextUtils;

import cafebabe.AppContextHelper;
import cafebabe.ListUtils;

import com.huawei.smarthome.common.db.utils.AesCryptUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * thunder Account DBManager
 *
 */
public class ThunderAccountManager {
    /**
     * 日志标签
     */
    public static final String TAG = "ThunderAccountManager";

    public static final String DATABASE_TABLE = "ThunderAccountList";

    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_HUAWEI_ID = "huaweiId";
    public static final String COLUMN_ACCESS_TOKEN = "accessToken";
    public static final String COLUMN_REFRESH_TOKEN = "refreshToken";
    public static final String COLUMN_THUNDER_UID = "thunderUid";
    public static final String COLUMN_THUNDER_NAME = "thunderName";

    /**
     * Initial capacity for the create-statement buffer; a longer statement just grows it.
     */
    public static final int DEFAULT_CREATE_SQL_BUFFER = 300;

    public static final String[] COLUMNS = {
        COLUMN_ID,
        COLUMN_HUAWEI_ID,
        COLUMN_ACCESS_TOKEN,
        COLUMN_REFRESH_TOKEN,
        COLUMN_THUNDER_UID,
        COLUMN_THUNDER_NAME
    };

    /**
     * 创建账号数据表的语句
     */
    public static final String CREATE_TABLE_SQL =
        new StringBuilder(DEFAULT_CREATE_SQL_BUFFER)
            .append("create table")
            .append(" IF NOT EXISTS ")
            .append(DATABASE_TABLE)
            .append("(")
            .append(COLUMN_ID)
            .append(" integer primary key autoincrement,")
            .append(COLUMN_HUAWEI_ID)
            .append(" NVARCHAR(24) not null,")
            .append(COLUMN_ACCESS_TOKEN)
            .append(" NVARCHAR(200) not null,")
            .append(COLUMN_REFRESH_TOKEN)
            .append(" NVARCHAR(200) not null,")
            .append(COLUMN_THUNDER_UID)
            .append(" NVARCHAR(16) not null,")
            .append(COLUMN_THUNDER_NAME)
            .append(" NVARCHAR(70) not null")
            .append(")")
            .toString();

    /**
     * 根据Map转Bean
     *
     * @param mapList 查询结果
     * @return 账号信息列表
     */
    private ArrayList<ThunderAccountTable> convertToThunderAccountTable(List<Map<String, Object>> mapList) {
        // Keeps query order, so the first list element is the first row returned; mapList must not
        // be null.
        int size = mapList.size();
        ArrayList<ThunderAccountTable> thunderAccountTableList = new ArrayList<>(size);
        for (int i = 0; i < size; ++i) {
            thunderAccountTableList.add(getThunderAccountTable(mapList.get(i)));
        }
        return thunderAccountTableList;
    }

    /**
     * 删除
     *
     * @return 删除的行数
     */
    public static int delete() {
        // Passes no selection, so no row filter is applied; returns the callback's count.
        return AppContextHelper.sDbAppStateCallback.delete(DATABASE_TABLE,
            null, null);
    }

    /**
     * get 方法
     *
     * @param thunderAccountTable param
     * @return result
     */
    private ContentValues getContentValues(ThunderAccountTable thunderAccountTable) {
        // Empty strings are left out of the values. Every column is NOT NULL with no default, so
        // an insert needs all five fields non-empty, while an update simply does not write the
        // omitted columns.
        ContentValues contentValues = new ContentValues();
        // A null object yields empty values rather than null.
        if (thunderAccountTable == null) {
            return contentValues;
        }

        if (!TextUtils.isEmpty(thunderAccountTable.getHuaweiId())) {
            contentValues.put(COLUMN_HUAWEI_ID, thunderAccountTable.getHuaweiId());
        }

        if (!TextUtils.isEmpty(thunderAccountTable.getAccessToken())) {
            contentValues.put(COLUMN_ACCESS_TOKEN,
                AesCryptUtils.aesEncrypt(thunderAccountTable.getAccessToken()));
        }

        if (!TextUtils.isEmpty(thunderAccountTable.getRefreshToken())) {
            contentValues.put(COLUMN_REFRESH_TOKEN,
                AesCryptUtils.aesEncrypt(thunderAccountTable.getRefreshToken()));
        }

        if (!TextUtils.isEmpty(thunderAccountTable.getThunderUid())) {
            contentValues.put(COLUMN_THUNDER_UID, thunderAccountTable.getThunderUid());
        }

        if (!TextUtils.isEmpty(thunderAccountTable.getThunderName())) {
            contentValues.put(COLUMN_THUNDER_NAME,
                AesCryptUtils.aesEncrypt(thunderAccountTable.getThunderName()));
        }

        return contentValues;
    }

    /**
     * Reads only the five data columns; _id is never copied, so the returned object keeps id 0. A
     * value of another type is skipped, leaving the object's empty-string default.
     */
    private ThunderAccountTable getThunderAccountTable(Map<String, Object> map) {
        ThunderAccountTable table = new ThunderAccountTable();

        if (map.get(COLUMN_HUAWEI_ID) instanceof String) {
            table.setHuaweiId((String) map.get(COLUMN_HUAWEI_ID));
        }

        if (map.get(COLUMN_ACCESS_TOKEN) instanceof String) {
            table.setAccessToken(AesCryptUtils.aesDecrypt((String) map.get(COLUMN_ACCESS_TOKEN)));
        }

        if (map.get(COLUMN_REFRESH_TOKEN) instanceof String) {
            table.setRefreshToken(AesCryptUtils.aesDecrypt((String) map.get(COLUMN_REFRESH_TOKEN)));
        }

        if (map.get(COLUMN_THUNDER_UID) instanceof String) {
            table.setThunderUid((String) map.get(COLUMN_THUNDER_UID));
        }

        if (map.get(COLUMN_THUNDER_NAME) instanceof String) {
            table.setThunderName(AesCryptUtils.aesDecrypt((String) map.get(COLUMN_THUNDER_NAME)));
        }
        return table;
    }

    /**
     * 插入token信息
     *
     * @param thunderAccountTable 插入的表数据
     */
    public long insertThunderAccountInfo(ThunderAccountTable thunderAccountTable) {
        // A null object returns 0 without writing; otherwise the callback's row id is returned.
        if (thunderAccountTable == null) {
            return 0;
        }

        long rowId = AppContextHelper.sDbAppStateCallback.insert(DATABASE_TABLE, null,
            getContentValues(thunderAccountTable));
        return rowId;
    }

    /**
     * 更新token信息
     */
    public long updateThunderAccountInfo(ThunderAccountTable thunderAccountTable) {
        if (thunderAccountTable == null) {
            return 0;
        }

        // Only rows whose stored huaweiId equals the object's current huaweiId are updated.
        String[] selectionArgs = {thunderAccountTable.getHuaweiId()};

        // The callback's int count is widened to long.
        long rowId = AppContextHelper.sDbAppStateCallback.update(DATABASE_TABLE, getContentValues(thunderAccountTable),
            COLUMN_HUAWEI_ID + " = ?", selectionArgs);
        return rowId;
    }

    /**
     * 获取token信息
     */
    public ThunderAccountTable getThunderAccountInfo(String huaweiId) {
        // A null or empty id returns null before querying.
        if (TextUtils.isEmpty(huaweiId)) {
            return null;
        }
        String[] selectionArgs = {huaweiId};
        List<Map<String, Object>> listData = AppContextHelper.sDbAppStateCallback.query(
            DATABASE_TABLE, COLUMNS,
            COLUMN_HUAWEI_ID + "= ?", selectionArgs);
        ArrayList<ThunderAccountTable> thunderAccountTableList = convertToThunderAccountTable(listData);
        // If several rows match, only the first is returned.
        ThunderAccountTable thunderAccountTable = ListUtils.getFirst(thunderAccountTableList);
        return thunderAccountTable;
    }
}

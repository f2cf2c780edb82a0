/*
 * Maps the ThirdPartyInfo SQLite table to ThirdPartyInfoTable objects and back, and holds the
 * column names, the create statement and the ALTER statements that add later columns. Writes go
 * through getContentValue, which fills the shared fields via refreshContentValue and then the
 * rest. Insert, update or deleteAndInsert then hand those values to
 * AppContextHelper.sDbAppStateCallback. Reads query with the COLUMNS projection and turn each
 * returned row map into an object through convertMapToThirdPartyInfoTable, which splits its work
 * with setThirdPartyInfoOtherValue. Booleans are stored as integer flags, and empty strings are
 * left out of writes.
 */
package com.huawei.smarthome.common.db.dbtable.othertable;

import android.content.ContentValues;
import android.text.TextUtils;

import cafebabe.AppContextHelper;
import cafebabe.ListUtils;

import com.huawei.smarthome.common.db.MineDataBaseApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 第三方信息
 *
 */
public class ThirdPartyInfoTableManager {
    /**
     * Initial capacity of the list built from query rows; it is only a sizing hint, and the list
     * grows past five entries.
     */
    public static final int DEFAULT_THIRD_SIZE = 5;

    /**
     * Integer written to isNew for false; IS_NEW_THIRD_PARTY holds the value for true, and on read
     * only an exact 1 gives true.
     */
    public static final int NOT_NEW_THIRD_PARTY = 0;

    public static final int IS_NEW_THIRD_PARTY = 1;

    public static final int EMPTY_LIST_SIZE = 0;

    /**
     * Returned by delete(String), insert, update and deleteAndInsert when their argument is null
     * or empty, before the database is called, so it differs from 0, which means no row matched.
     */
    public static final int ERROR_OPERATOR_ROW_COUNT = -1;

    public static final int LIST_FIRST_ITEM_INDEX = 0;

    /**
     * Initial capacity for the StringBuilders that assemble SQL; a longer statement such as
     * CREATE_TABLE_SQL just grows the buffer.
     */
    public static final int DEFAULT_STRING_BUILDER_SIZE = 500;

    /**
     * appFlipEnabled flag pair: false is written as -1 rather than 0, and on read only a stored 1
     * counts as enabled, so 0, -1 or any other number gives false.
     */
    public static final int APP_FLIP_DISABLED = -1;

    public static final int APP_FLIP_ENABLED = 1;

    /**
     * Written to eventType by getContentValue whenever the object's event type is null or empty.
     */
    public static final String THIRD_EVENT_TYPE_APP = "app";

    public static final String THIRD_EVENT_TYPE_USER = "user";

    /**
     * THIRD_PARTY_INFO表
     */
    public static final String DATABASE_TABLE = "ThirdPartyInfo";

    /**
     * 第三方表的列
     */
    public static final String COLUMN_ID = "_id";
    /**
     * Each column name serves at once as the SQL identifier, the ContentValues key and the key in
     * the row maps read back from queries, so renaming one affects all three uses.
     */
    public static final String COLUMN_THIRD_PARTY_ID = "thirdPartyId";
    public static final String COLUMN_THIRD_PARTY_STATUS = "thirdPartyStatus";
    public static final String COLUMN_BRAND_NAME = "brandName";
    public static final String COLUMN_BRAND_SUB_TITLE = "brandSubTitle";
    public static final String COLUMN_APP_NAME = "appName";
    public static final String COLUMN_APP_SUB_TITLE = "appSubTitle";
    public static final String COLUMN_LOGO = "logo";
    public static final String COLUMN_APP_LOGO = "appLogo";
    public static final String COLUMN_APP_PACKAGENAME = "packageName";
    public static final String COLUMN_NET_CONFIG_SDK = "netConfigSdk";
    public static final String COLUMN_PLATFORM = "platform";
    public static final String COLUMN_DESCRIPTION = "description";
    public static final String COLUMN_EXT_DATA = "extData";
    public static final String COLUMN_AUTH_COM_TYPE = "authComType";
    public static final String COLUMN_OAUTH_URL = "oauthUrl";
    public static final String COLUMN_CLIENT_ID = "clientId";
    public static final String COLUMN_REDIRECT_URL = "redirectUrl";
    public static final String COLUMN_MODIFY_TIME = "modifyTime";
    public static final String COLUMN_IS_NEW = "isNew";
    public static final String COLUMN_APP_SIGNATURE = "appSignature";
    public static final String COLUMN_APP_FLIP_ENABLED = "appFlipEnabled";
    public static final String COLUMN_THIRD_PHONE_NUMBER = "thirdPhoneNumber";
    public static final String COLUMN_EVENT_TYPE = "eventType";

    /**
     * Projection passed to both query methods; a column missing from this array is absent from the
     * row maps, so its field would never be filled on read. Order does not matter, because rows
     * are read by key.
     */
    public static final String[] COLUMNS = { COLUMN_ID, COLUMN_THIRD_PARTY_ID, COLUMN_THIRD_PARTY_STATUS,
        COLUMN_BRAND_NAME, COLUMN_BRAND_SUB_TITLE, COLUMN_APP_NAME, COLUMN_APP_SUB_TITLE, COLUMN_LOGO,
        COLUMN_NET_CONFIG_SDK, COLUMN_PLATFORM, COLUMN_DESCRIPTION, COLUMN_EXT_DATA, COLUMN_AUTH_COM_TYPE,
        COLUMN_OAUTH_URL, COLUMN_CLIENT_ID, COLUMN_REDIRECT_URL, COLUMN_MODIFY_TIME, COLUMN_IS_NEW, COLUMN_APP_LOGO,
        COLUMN_APP_PACKAGENAME, COLUMN_APP_SIGNATURE, COLUMN_APP_FLIP_ENABLED, COLUMN_THIRD_PHONE_NUMBER,
        COLUMN_EVENT_TYPE
    };

    /**
     * 创建THIRD_PARTY_INFO表
     */
    public static final String CREATE_TABLE_SQL =
        new StringBuilder(DEFAULT_STRING_BUILDER_SIZE).append("create table ").append(" IF NOT EXISTS ")
            .append(DATABASE_TABLE).append("(").append(COLUMN_ID).append(" integer primary key autoincrement,")
            .append(COLUMN_THIRD_PARTY_ID).append(" NVARCHAR(40),").append(COLUMN_THIRD_PARTY_STATUS)
            .append(" integer,").append(COLUMN_BRAND_NAME).append(" NVARCHAR(256),").append(COLUMN_BRAND_SUB_TITLE)
            .append(" NVARCHAR(256),").append(COLUMN_APP_NAME).append(" NVARCHAR(256),").append(COLUMN_APP_SUB_TITLE)
            .append(" NVARCHAR(256),").append(COLUMN_LOGO).append(" NVARCHAR(512),").append(COLUMN_NET_CONFIG_SDK)
            .append(" integer,").append(COLUMN_PLATFORM).append(" NVARCHAR(64),").append(COLUMN_DESCRIPTION)
            .append(" NVARCHAR(512),").append(COLUMN_EXT_DATA).append(" NVARCHAR(2048),").append(COLUMN_AUTH_COM_TYPE)
            .append(" integer,").append(COLUMN_OAUTH_URL).append(" NVARCHAR(256),").append(COLUMN_CLIENT_ID)
            .append(" NVARCHAR(32),").append(COLUMN_REDIRECT_URL).append(" NVARCHAR(32),").append(COLUMN_MODIFY_TIME)
            .append(" Long,").append(COLUMN_IS_NEW).append(" integer,").append(COLUMN_APP_LOGO)
            .append(" NVARCHAR(512),").append(COLUMN_APP_PACKAGENAME).append(" NVARCHAR(64),")
            .append(COLUMN_APP_SIGNATURE).append(" NVARCHAR(128),").append(COLUMN_APP_FLIP_ENABLED)
            .append(" integer,").append(COLUMN_THIRD_PHONE_NUMBER).append(" NVARCHAR(32),")
            .append(COLUMN_EVENT_TYPE).append(" NVARCHAR(32)").append(")").toString();

    /**
     * 获取创建THIRD_PARTY_INFO的语句
     *
     * @return 创建将THIRD_PARTY_INFO的语句
     */
    public static String getCreateSql() {
        // The statement uses IF NOT EXISTS, so running it where the table already exists changes
        // nothing; a table created this way already has every column, so none of the ALTER
        // statements below applies to it.
        return CREATE_TABLE_SQL;
    }

    /**
     * 获取添加列COLUMN_APP_LOGO的SQL语句
     *
     * @return 添加列COLUMN_APP_LOGO的SQL语句
     */
    public static String getAddColumnAppLogoSql() {
        // Each ALTER statement adds one column to an older table that lacks it; SQLite rejects ADD
        // COLUMN for a column that already exists, so each must run only against a table without
        // that column.
        return new StringBuilder(DEFAULT_STRING_BUILDER_SIZE).append("ALTER").append(" TABLE ")
            .append(DATABASE_TABLE).append(" ADD").append(" COLUMN ").append(COLUMN_APP_LOGO)
            .append(" NVARCHAR(512);").toString();
    }

    /**
     * 获取添加列COLUMN_APP_PACKAGENAME的SQL语句
     *
     * @return 添加列COLUMN_APP_PACKAGENAME的SQL语句
     */
    public static String getAddColumnAppPackageNameSql() {
        return new StringBuilder(DEFAULT_STRING_BUILDER_SIZE).append("ALTER").append(" TABLE ")
            .append(DATABASE_TABLE).append(" ADD").append(" COLUMN ").append(COLUMN_APP_PACKAGENAME)
            .append(" NVARCHAR(64);").toString();
    }

    /**
     * 添加列 COLUMN_APP_SIGNATURE 的 SQL 语句
     *
     * @return 添加列 COLUMN_APP_SIGNATURE 的 SQL 语句
     */
    public static String getAddColumnAppSignatureSql() {
        return new StringBuilder(DEFAULT_STRING_BUILDER_SIZE).append("ALTER TABLE ")
            .append(DATABASE_TABLE)
            .append(" ADD COLUMN ")
            .append(COLUMN_APP_SIGNATURE)
            .append(" NVARCHAR(128);")
            .toString();
    }

    /**
     * 添加列 COLUMN_THIRD_PHONE_NUMBER 的 SQL 语句
     *
     * @return 添加列 COLUMN_THIRD_PHONE_NUMBER 的 SQL 语句
     */
    public static String getAddColumnThirdPhoneNumber() {
        return new StringBuilder(DEFAULT_STRING_BUILDER_SIZE).append("ALTER TABLE ")
            .append(DATABASE_TABLE)
            .append(" ADD COLUMN ")
            .append(COLUMN_THIRD_PHONE_NUMBER)
            .append(" NVARCHAR(64);")
            .toString();
    }

    /**
     * 获取添加列COLUMN_APP_FLIP_ENABLED的SQL语句
     *
     * @return 添加列COLUMN_APP_FLIP_ENABLED的SQL语句
     */
    public static String getAddColumnAppFlipEnabledSql() {
        // No default is given, so rows that existed before the column was added hold NULL there;
        // on read that value is not a Long, so setAppFlipEnabled is skipped and the object keeps
        // its own default.
        return new StringBuilder(DEFAULT_STRING_BUILDER_SIZE).append("ALTER").append(" TABLE ")
            .append(DATABASE_TABLE).append(" ADD").append(" COLUMN ").append(COLUMN_APP_FLIP_ENABLED)
            .append(" integer;").toString();
    }

    /**
     * 添加列 COLUMN_EVENT_TYPE 的 SQL 语句
     *
     * @return 添加列 COLUMN_EVENT_TYPE 的 SQL 语句
     */
    public static String getAddColumnEventType() {
        // Older rows also get NULL here and read back with no event type set; only a later write
        // through getContentValue stores app for them.
        return new StringBuilder(DEFAULT_STRING_BUILDER_SIZE).append("ALTER").append(" TABLE ")
            .append(DATABASE_TABLE).append(" ADD").append(" COLUMN ").append(COLUMN_EVENT_TYPE)
            .append(" NVARCHAR(32);").toString();
    }

    /**
     * 获取第三方的详细信息
     *
     * @return 第三方的信息
     */
    public static List<ThirdPartyInfoTable> get() {
        // Queries with no selection, so every row is returned; the converter turns a null result
        // into an empty list, so this method never returns null.
        List<ThirdPartyInfoTable> result = convertMapListToThirdPartyInfoTableList(
            AppContextHelper.sDbAppStateCallback.query(DATABASE_TABLE, COLUMNS, null, null));
        return result;
    }

    /**
     * 根据第三方id获取第三方的详细信息
     *
     * @param thirdId 第三方的id
     * @return 第三方的信息
     */
    public static ThirdPartyInfoTable get(String thirdId) {
        // A null or empty id returns null without querying.
        if (TextUtils.isEmpty(thirdId)) {
            return null;
        }
        // The id is bound as a selection argument rather than concatenated into the SQL.
        List<Map<String, Object>> mapList = AppContextHelper.sDbAppStateCallback.query(DATABASE_TABLE, COLUMNS,
            COLUMN_THIRD_PARTY_ID + "= ?", new String[] {thirdId});
        // A null result and an empty result both map to null, so callers need only one check.
        if (mapList == null || mapList.size() == EMPTY_LIST_SIZE) {
            return null;
        }
        // If several rows share the id, only the first converted row is returned.
        return ListUtils.getFromListOffset(convertMapListToThirdPartyInfoTableList(mapList), LIST_FIRST_ITEM_INDEX);
    }

    /**
     * 根据厂商id删除第三方信息
     *
     * @param thirdId 厂商id
     * @return 删除的行数
     */
    public static int delete(String thirdId) {
        // A null or empty id returns -1 without touching the table.
        if (TextUtils.isEmpty(thirdId)) {
            return ERROR_OPERATOR_ROW_COUNT;
        }
        // Returns the count reported by the callback; 0 means no row had this id.
        int rowCount = AppContextHelper.sDbAppStateCallback.delete(DATABASE_TABLE,
            COLUMN_THIRD_PARTY_ID + "= ?", new String[] {thirdId});
        return rowCount;
    }

    /**
     * 删除所有第三方信息
     *
     * @return 删除的行数
     */
    public static int delete() {
        // Rows are read before the table is cleared because their third-party ids are needed to
        // reset each party's access token and once-click value to an empty string; after the
        // delete those ids could no longer be listed.
        List<ThirdPartyInfoTable> thirdInfo = get();
        if (thirdInfo != null) {
            for (ThirdPartyInfoTable info : thirdInfo) {
                MineDataBaseApi.setThirdAccessToken(info.getThirdPartyId(), "");
                MineDataBaseApi.setThirdOnceClick(info.getThirdPartyId(), "");
            }
        }
        // Language and version are reset once, however many rows existed.
        MineDataBaseApi.setThirdPartyLanguage("");
        MineDataBaseApi.setThirdPartyVersion("");
        // A null selection gives no row filter; the returned count covers every row removed.
        int rowCount = AppContextHelper.sDbAppStateCallback.delete(DATABASE_TABLE, null, null);
        return rowCount;
    }

    /**
     * 根据第三方信息对象生成第三方的数据库对象
     *
     * @param table 对象对象
     * @return 数据库对象
     */
    public static ContentValues getContentValue(ThirdPartyInfoTable table) {
        // Builds the full value set for insert, update and deleteAndInsert. table must not be
        // null; insert and update check this first. Empty strings are left out, while numeric
        // fields and flags are always written.
        ContentValues values = new ContentValues();
        refreshContentValue(values, table);
        if (!TextUtils.isEmpty(table.getLogo())) {
            values.put(COLUMN_LOGO, table.getLogo());
        }
        if (!TextUtils.isEmpty(table.getAppLogo())) {
            values.put(COLUMN_APP_LOGO, table.getAppLogo());
        }
        if (!TextUtils.isEmpty(table.getPackageName())) {
            values.put(COLUMN_APP_PACKAGENAME, table.getPackageName());
        }
        // Numeric fields have no emptiness check, so a 0 held by the object is written as 0.
        values.put(COLUMN_NET_CONFIG_SDK, table.getNetConfigSdk());
        if (!TextUtils.isEmpty(table.getPlatform())) {
            values.put(COLUMN_PLATFORM, table.getPlatform());
        }
        if (!TextUtils.isEmpty(table.getDescription())) {
            values.put(COLUMN_DESCRIPTION, table.getDescription());
        }
        if (!TextUtils.isEmpty(table.getExtData())) {
            values.put(COLUMN_EXT_DATA, table.getExtData());
        }
        values.put(COLUMN_AUTH_COM_TYPE, table.getAuthComType());
        if (!TextUtils.isEmpty(table.getOauthUrl())) {
            values.put(COLUMN_OAUTH_URL, table.getOauthUrl());
        }
        if (!TextUtils.isEmpty(table.getClientId())) {
            values.put(COLUMN_CLIENT_ID, table.getClientId());
        }
        if (!TextUtils.isEmpty(table.getRedirectUrl())) {
            values.put(COLUMN_REDIRECT_URL, table.getRedirectUrl());
        }
        values.put(COLUMN_MODIFY_TIME, table.getModifyTime());
        // Example: getNew() true stores 1, false stores 0.
        values.put(COLUMN_IS_NEW, table.getNew() ? IS_NEW_THIRD_PARTY : NOT_NEW_THIRD_PARTY);
        String appSignature = table.getAppSignature();
        if (!TextUtils.isEmpty(appSignature)) {
            values.put(COLUMN_APP_SIGNATURE, appSignature);
        }
        // Example: isAppFlipEnabled() true stores 1, false stores -1.
        values.put(COLUMN_APP_FLIP_ENABLED, table.isAppFlipEnabled() ? APP_FLIP_ENABLED : APP_FLIP_DISABLED);
        if (!TextUtils.isEmpty(table.getPhoneNumber())) {
            values.put(COLUMN_THIRD_PHONE_NUMBER, table.getPhoneNumber());
        }
        String eventType = table.getEventType();
        // Unlike the other strings, an empty event type is replaced rather than left out, so every
        // written row carries either app or the object's own value.
        if (TextUtils.isEmpty(eventType)) {
            eventType = THIRD_EVENT_TYPE_APP;
        }
        values.put(COLUMN_EVENT_TYPE, eventType);
        return values;
    }

    /**
     * 将第三方信息保存到数据库中
     *
     * @param table 信息对象
     * @return 保存的结果
     */
    public static long insert(ThirdPartyInfoTable table) {
        // A null table returns -1 before any values are built; otherwise the callback's row id is
        // returned.
        if (table == null) {
            return ERROR_OPERATOR_ROW_COUNT;
        }
        long rowId = AppContextHelper.sDbAppStateCallback.insert(DATABASE_TABLE, null,
            getContentValue(table));
        return rowId;
    }

    /**
     * 将第三方信息更新到数据库中
     *
     * @param table 信息对象
     * @return 更新的结果
     */
    public static int update(ThirdPartyInfoTable table) {
        // A null table returns -1; otherwise rows are matched by third-party id and the callback's
        // count of affected rows is returned.
        if (table == null) {
            return ERROR_OPERATOR_ROW_COUNT;
        }
        // String fields left empty on the object are absent from the values, so this update does
        // not write those columns.
        int rowId = AppContextHelper.sDbAppStateCallback.update(DATABASE_TABLE,
            getContentValue(table), COLUMN_THIRD_PARTY_ID + "= ?",
            new String[] {table.getThirdPartyId()});
        return rowId;
    }

    /**
     * 清空表后重新写入第三方信息
     *
     * @param tableList 信息对象
     * @return 写入的结果
     */
    public static long deleteAndInsert(List<ThirdPartyInfoTable> tableList) {
        // Only a null list is refused; an empty list still goes to the callback, with no values to
        // write.
        if (tableList == null) {
            return ERROR_OPERATOR_ROW_COUNT;
        }
        // Sized to the input, since each element yields one value set.
        ArrayList<ContentValues> resList = new ArrayList<>(tableList.size());
        for (ThirdPartyInfoTable thirdTable : tableList) {
            ContentValues thirdAppData = getContentValue(thirdTable);
            if (thirdAppData != null) {
                resList.add(thirdAppData);
            }
        }
        // Hands every value set to the callback in one call with null selection and arguments, and
        // passes its returned number back unchanged.
        long rowId = AppContextHelper.sDbAppStateCallback.deleteAndInsert(DATABASE_TABLE,
            resList, null, null);
        return rowId;
    }

    /**
     * Writes thirdPartyId, status, brand name, brand subtitle, app name and app subtitle into the
     * given values. Strings are skipped when empty, while status is always written. Neither
     * argument may be null.
     */
    public static void refreshContentValue(ContentValues values, ThirdPartyInfoTable table) {
        if (!TextUtils.isEmpty(table.getThirdPartyId())) {
            values.put(COLUMN_THIRD_PARTY_ID, table.getThirdPartyId());
        }
        values.put(COLUMN_THIRD_PARTY_STATUS, table.getThirdPartyStatus());
        if (!TextUtils.isEmpty(table.getBrandName())) {
            values.put(COLUMN_BRAND_NAME, table.getBrandName());
        }
        if (!TextUtils.isEmpty(table.getBrandSubTitle())) {
            values.put(COLUMN_BRAND_SUB_TITLE, table.getBrandSubTitle());
        }
        if (!TextUtils.isEmpty(table.getAppName())) {
            values.put(COLUMN_APP_NAME, table.getAppName());
        }
        if (!TextUtils.isEmpty(table.getAppSubTitle())) {
            values.put(COLUMN_APP_SUB_TITLE, table.getAppSubTitle());
        }
    }

    /**
     * Builds one object per non-null row map, in the order given; a null input gives an empty list
     * rather than null.
     */
    public static List<ThirdPartyInfoTable> convertMapListToThirdPartyInfoTableList(
        List<Map<String, Object>> mapList) {
        List<ThirdPartyInfoTable> infoList = new ArrayList<>(DEFAULT_THIRD_SIZE);
        if (mapList == null) {
            return infoList;
        }

        for (Map<String, Object> map : mapList) {
            if (map == null) {
                continue;
            }

            ThirdPartyInfoTable thirdPartyTable = convertMapToThirdPartyInfoTable(map);
            infoList.add(thirdPartyTable);
        }

        return infoList;
    }

    /**
     * Copies each column whose value has the expected Java type; a missing key, a SQL NULL or
     * another type leaves the object's default. Integer columns are expected as Long and narrowed
     * with intValue, so a value beyond int range would wrap; example: _id 7L sets id 7. A null map
     * returns a blank object.
     */
    public static ThirdPartyInfoTable convertMapToThirdPartyInfoTable(Map<String, Object> map) {
        ThirdPartyInfoTable table = new ThirdPartyInfoTable();
        if (map == null) {
            return table;
        }

        if (map.get(COLUMN_ID) instanceof Long) {
            table.setId(((Long) map.get(COLUMN_ID)).intValue());
        }
        if (map.get(COLUMN_THIRD_PARTY_ID) instanceof String) {
            table.setThirdPartyId((String) map.get(COLUMN_THIRD_PARTY_ID));
        }
        if (map.get(COLUMN_THIRD_PARTY_STATUS) instanceof Long) {
            table.setThirdPartyStatus(((Long) map.get(COLUMN_THIRD_PARTY_STATUS)).intValue());
        }
        if (map.get(COLUMN_BRAND_NAME) instanceof String) {
            table.setBrandName((String) map.get(COLUMN_BRAND_NAME));
        }
        if (map.get(COLUMN_BRAND_SUB_TITLE) instanceof String) {
            table.setBrandSubTitle((String) map.get(COLUMN_BRAND_SUB_TITLE));
        }
        if (map.get(COLUMN_APP_NAME) instanceof String) {
            table.setAppName((String) map.get(COLUMN_APP_NAME));
        }
        if (map.get(COLUMN_APP_SUB_TITLE) instanceof String) {
            table.setAppSubTitle((String) map.get(COLUMN_APP_SUB_TITLE));
        }
        if (map.get(COLUMN_LOGO) instanceof String) {
            table.setLogo((String) map.get(COLUMN_LOGO));
        }
        if (map.get(COLUMN_APP_LOGO) instanceof String) {
            table.setAppLogo((String) map.get(COLUMN_APP_LOGO));
        }
        if (map.get(COLUMN_APP_PACKAGENAME) instanceof String) {
            table.setPackageName((String) map.get(COLUMN_APP_PACKAGENAME));
        }
        if (map.get(COLUMN_NET_CONFIG_SDK) instanceof Long) {
            table.setNetConfigSdk(((Long) map.get(COLUMN_NET_CONFIG_SDK)).intValue());
        }
        // The remaining columns are copied onto the same object by setThirdPartyInfoOtherValue.
        setThirdPartyInfoOtherValue(map, table);
        return table;
    }

    /**
     * Second half of the row-to-object copy, covering platform through eventType; it returns
     * without change if either argument is null.
     */
    public static void setThirdPartyInfoOtherValue(Map<String, Object> map, ThirdPartyInfoTable table) {
        if (map == null || table == null) {
            return;
        }
        if (map.get(COLUMN_PLATFORM) instanceof String) {
            table.setPlatform((String) map.get(COLUMN_PLATFORM));
        }
        if (map.get(COLUMN_DESCRIPTION) instanceof String) {
            table.setDescription((String) map.get(COLUMN_DESCRIPTION));
        }
        if (map.get(COLUMN_EXT_DATA) instanceof String) {
            table.setExtData((String) map.get(COLUMN_EXT_DATA));
        }
        if (map.get(COLUMN_AUTH_COM_TYPE) instanceof Long) {
            table.setAuthComType(((Long) map.get(COLUMN_AUTH_COM_TYPE)).intValue());
        }
        if (map.get(COLUMN_OAUTH_URL) instanceof String) {
            table.setOauthUrl((String) map.get(COLUMN_OAUTH_URL));
        }
        if (map.get(COLUMN_CLIENT_ID) instanceof String) {
            table.setClientId((String) map.get(COLUMN_CLIENT_ID));
        }
        if (map.get(COLUMN_REDIRECT_URL) instanceof String) {
            table.setRedirectUrl((String) map.get(COLUMN_REDIRECT_URL));
        }
        // modifyTime keeps the full long, unlike the other integer columns.
        if (map.get(COLUMN_MODIFY_TIME) instanceof Long) {
            table.setModifyTime((Long) map.get(COLUMN_MODIFY_TIME));
        }
        // Only a stored 1 gives true; 0 or any other number gives false.
        if (map.get(COLUMN_IS_NEW) instanceof Long) {
            table.setNew((((Long) map.get(COLUMN_IS_NEW)).intValue() == IS_NEW_THIRD_PARTY));
        }
        Object appSignatureValue = map.get(COLUMN_APP_SIGNATURE);
        if (appSignatureValue instanceof String) {
            table.setAppSignature((String) appSignatureValue);
        }
        Object appFlipEnabled = map.get(COLUMN_APP_FLIP_ENABLED);
        if (appFlipEnabled instanceof Long) {
            // Same rule as isNew: only 1 means enabled, so the -1 written for disabled reads back
            // as false.
            table.setAppFlipEnabled((((Long) appFlipEnabled).intValue() == APP_FLIP_ENABLED));
        }
        Object phoneNumber = map.get(COLUMN_THIRD_PHONE_NUMBER);
        if (phoneNumber instanceof String) {
            table.setPhoneNumber((String) phoneNumber);
        }

        // No default applies on read: a NULL eventType column leaves the field untouched, unlike
        // the write path, which stores app.
        Object eventType = map.get(COLUMN_EVENT_TYPE);
        if (eventType instanceof String) {
            table.setEventType((String) eventType);
        }
    }
}

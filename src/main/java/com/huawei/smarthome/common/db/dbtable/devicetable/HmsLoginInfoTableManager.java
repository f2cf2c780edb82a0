/*
 * Stores third-party login records in the HmsLoginInfo table and offers static helpers to insert,
 * update, read and delete them, with update, lookup and delete matched on the uid column. Writes
 * go through getContentValue and getContentValueNext, which build ContentValues from a
 * HmsLoginInfoTable and pass the sensitive fields (access token, server auth code, account name,
 * service token, refresh token) through AesCryptUtils.aesEncrypt. Reads go through
 * convertToHmsLoginInfoTable, which rebuilds records from row maps and passes the same fields
 * through aesDecrypt. The per-field setters load a record with get(uid), change one field and hand
 * it to DataBaseApi.setHmsLoginInfo. isRefreshTokenValid compares the stored refresh token time
 * against a 30-day window.
 */
package com.huawei.smarthome.common.db.dbtable.devicetable;

import android.content.ContentValues;
import android.text.TextUtils;

import cafebabe.AppContextHelper;
import cafebabe.CollectionUtils2;
import cafebabe.LogUtil;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.utils.AesCryptUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import cafebabe.ListUtils;

/**
 * 第三方登录信息表管理
 */
public class HmsLoginInfoTableManager {
    /**
     * Column names shared by the table definition, the query projection and the keys of the row
     * maps read back; every name except _id may also be written as a ContentValues key.
     */
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_USER_ID = "uid";
    public static final String COLUMN_OPEN_ID = "openId";
    public static final String COLUMN_DISPLAY_NAME = "displayName";
    public static final String COLUMN_PHOTO_URL = "photoUrl";
    public static final String COLUMN_ACCESS_TOKEN = "accessToken";
    public static final String COLUMN_STATUS = "status";
    public static final String COLUMN_GENDER = "gender";
    public static final String COLUMN_SERVICE_COUNTRY_CODE = "serviceCountryCode";
    public static final String COLUMN_SERVER_AUTH_CODE = "serverAuthCode";
    public static final String COLUMN_UNION_ID = "unionId";
    public static final String COLUMN_ACCOUNT_NAME = "accountName";
    public static final String COLUMN_SERVICE_TOKEN = "serviceToken";
    public static final String COLUMN_SITE_ID = "siteId";
    public static final String COLUMN_DEVICE_ID = "deviceId";
    public static final String COLUMN_DEVICE_TYPE = "deviceType";
    public static final String COLUMN_REFRESH_TOKEN = "refreshToken";
    public static final String COLUMN_REFRESH_TOKEN_TIME = "refreshTokenTime";
    /**
     * Log tag for the warnings written when a user lookup fails or a refresh token is judged
     * invalid.
     */
    public static final String TAG = HmsLoginInfoTableManager.class.getSimpleName();
    /**
     * Refresh token lifetime in milliseconds. 30 * 24 * 3600 = 2,592,000 is computed in int, which
     * fits, and the trailing 1000L widens the product to long: 2,592,000,000 (30 days).
     * Multiplying by an int 1000 instead would overflow int.
     */
    public static final long REFRESH_TOKEN_PERIOD = 30 * 24 * 3600 * 1000L;

    /**
     * Projection for every query; its order matches the columns in CREATE_TABLE_SQL, and each name
     * is also the key looked up in the returned row maps.
     */
    public static final String[] COLUMNS = {COLUMN_ID, COLUMN_USER_ID, COLUMN_OPEN_ID, COLUMN_DISPLAY_NAME,
        COLUMN_PHOTO_URL, COLUMN_ACCESS_TOKEN, COLUMN_STATUS, COLUMN_GENDER, COLUMN_SERVICE_COUNTRY_CODE,
        COLUMN_SERVER_AUTH_CODE, COLUMN_UNION_ID, COLUMN_ACCOUNT_NAME, COLUMN_SERVICE_TOKEN, COLUMN_SITE_ID,
        COLUMN_DEVICE_ID, COLUMN_DEVICE_TYPE, COLUMN_REFRESH_TOKEN, COLUMN_REFRESH_TOKEN_TIME};

    public static final String DATABASE_TABLE = "HmsLoginInfo";

    /**
     * IF NOT EXISTS makes running this statement again a no-op once the table exists. _id is an
     * autoincrement integer key, status, gender and siteId are integer columns, and
     * refreshTokenTime is declared as long.
     */
    public static final String CREATE_TABLE_SQL = "create table IF NOT EXISTS " + DATABASE_TABLE + "(" + COLUMN_ID
        + " integer primary key autoincrement," + COLUMN_USER_ID + " NVARCHAR(256)," + COLUMN_OPEN_ID
        + " NVARCHAR(256)," + COLUMN_DISPLAY_NAME + " NVARCHAR(256)," + COLUMN_PHOTO_URL + " NVARCHAR(256),"
        + COLUMN_ACCESS_TOKEN + " NVARCHAR(256)," + COLUMN_STATUS + " integer," + COLUMN_GENDER + " integer,"
        + COLUMN_SERVICE_COUNTRY_CODE + " NVARCHAR(256)," + COLUMN_SERVER_AUTH_CODE + " NVARCHAR(256),"
        + COLUMN_UNION_ID + " NVARCHAR(256)," + COLUMN_ACCOUNT_NAME + " NVARCHAR(256)," + COLUMN_SERVICE_TOKEN
        + " NVARCHAR(256)," + COLUMN_SITE_ID + " integer," + COLUMN_DEVICE_ID + " NVARCHAR(256),"
        + COLUMN_DEVICE_TYPE + " NVARCHAR(256)," + COLUMN_REFRESH_TOKEN + " NVARCHAR(256),"
        + COLUMN_REFRESH_TOKEN_TIME + " long"
        + ")";

    /**
     * 插入数据
     *
     * @param table 第三方登录信息表
     * @return 插入结果
     */
    public static long insert(HmsLoginInfoTable table) {
        // A null record returns -1 without touching the database.
        if (table == null) {
            return -1L;
        }
        // Returns whatever the database operator's insert returns; text fields that
        // getContentValue leaves out because they are empty are not in the inserted values.
        return AppContextHelper.databaseOperator.insert(DATABASE_TABLE, null, getContentValue(table));
    }

    /**
     * 更新数据
     *
     * @param table 第三方登录信息表
     * @return 更新结果
     */
    public static int update(HmsLoginInfoTable table) {
        // A null record returns -1 without touching the database.
        if (table == null) {
            return -1;
        }
        // Rows are matched by uid, so every row with that uid receives the same values. Text
        // fields that are empty in the record are left out of the values and so are not updated,
        // while status, gender, siteId and refreshTokenTime are always included.
        String whereClause = COLUMN_USER_ID + "= ?";
        String[] whereArgs = new String[] { table.getUid() };
        return AppContextHelper.databaseOperator.update(DATABASE_TABLE, getContentValue(table), whereClause,
            whereArgs);
    }

    /**
     * 获取所有数据
     *
     * @return 第三方登录信息表列表
     */
    public static List<HmsLoginInfoTable> get() {
        // A null selection and null args read all rows; each row map is converted in the order the
        // query returned it.
        List<Map<String, Object>> values = AppContextHelper.databaseOperator.query(DATABASE_TABLE, COLUMNS, null,
            null);
        return convertToHmsLoginInfoTable(values);
    }

    /**
     * 获取指定用户的数据
     *
     * @param uid 用户id
     * @return 第三方登录信息表
     */
    public static HmsLoginInfoTable get(String uid) {
        // Exact match on uid, passed as a bound argument.
        String whereClause = COLUMN_USER_ID + "= ?";
        String[] whereArgs = new String[] { uid };
        List<Map<String, Object>> values = AppContextHelper.databaseOperator.query(DATABASE_TABLE, COLUMNS,
            whereClause, whereArgs);
        // No matching row yields null, and every caller in this class checks for that before using
        // the record.
        if (CollectionUtils2.isEmpty(values)) {
            return null;
        }
        // When several rows share the uid, ListUtils.getFirst picks from the converted list, which
        // keeps query order.
        return ListUtils.getFirst(convertToHmsLoginInfoTable(values));
    }

    /**
     * 删除数据
     *
     * @param uid 用户id
     * @return 删除结果
     */
    public static int delete(String uid) {
        // Deletes every row whose uid equals the argument and returns the operator's delete
        // result.
        String deleteClause = COLUMN_USER_ID + "= ?";
        String[] deleteArgs = new String[] { uid };
        return AppContextHelper.databaseOperator.delete(DATABASE_TABLE, deleteClause, deleteArgs);
    }

    /**
     * 删除数据
     *
     * @return 删除结果
     */
    public static int delete() {
        // A null clause and null args remove all rows in the table.
        return AppContextHelper.databaseOperator.delete(DATABASE_TABLE, null, null);
    }

    /**
     * Builds the values for insert and update. A text field is put only when non-empty, so an
     * empty or null field leaves its column out of the values. The numeric fields status, gender
     * and siteId are always put, so their current values, including 0, are written. The record
     * must not be null; insert and update check that before calling here.
     */
    public static ContentValues getContentValue(HmsLoginInfoTable table) {
        ContentValues values = new ContentValues();
        if (!TextUtils.isEmpty(table.getUid())) {
            values.put(COLUMN_USER_ID, table.getUid());
        }
        if (!TextUtils.isEmpty(table.getOpenId())) {
            values.put(COLUMN_OPEN_ID, table.getOpenId());
        }
        if (!TextUtils.isEmpty(table.getDisplayName())) {
            values.put(COLUMN_DISPLAY_NAME, table.getDisplayName());
        }
        if (!TextUtils.isEmpty(table.getPhotoUrl())) {
            values.put(COLUMN_PHOTO_URL, table.getPhotoUrl());
        }

        // The literal clearAccessTokenFlag is the one way to write an empty string to this column,
        // because an empty token is already skipped by the isEmpty check. setAccessToken
        // substitutes this flag for an empty token. Any other value goes through aesEncrypt.
        if (!TextUtils.isEmpty(table.getAccessToken())) {
            String accessToken = table.getAccessToken();
            if (!TextUtils.equals(accessToken, "clearAccessTokenFlag")) {
                accessToken = AesCryptUtils.aesEncrypt(accessToken);
            } else {
                accessToken = "";
            }
            values.put(COLUMN_ACCESS_TOKEN, accessToken);
        }
        values.put(COLUMN_STATUS, table.getStatus());
        values.put(COLUMN_GENDER, table.getGender());
        if (!TextUtils.isEmpty(table.getServiceCountryCode())) {
            values.put(COLUMN_SERVICE_COUNTRY_CODE, table.getServiceCountryCode());
        }
        if (!TextUtils.isEmpty(table.getServerAuthCode())) {
            // The server auth code, account name and service token below, and the refresh token in
            // getContentValueNext, go through aesEncrypt. getHmsLoginInfoTable passes the same
            // columns through aesDecrypt when reading.
            values.put(COLUMN_SERVER_AUTH_CODE, AesCryptUtils.aesEncrypt(table.getServerAuthCode()));
        }
        if (!TextUtils.isEmpty(table.getUnionId())) {
            values.put(COLUMN_UNION_ID, table.getUnionId());
        }
        if (!TextUtils.isEmpty(table.getAccountName())) {
            values.put(COLUMN_ACCOUNT_NAME, AesCryptUtils.aesEncrypt(table.getAccountName()));
        }
        if (!TextUtils.isEmpty(table.getServiceToken())) {
            values.put(COLUMN_SERVICE_TOKEN, AesCryptUtils.aesEncrypt(table.getServiceToken()));
        }
        // siteId is always written, like status and gender.
        values.put(COLUMN_SITE_ID, table.getSiteId());

        if (!TextUtils.isEmpty(table.getDeviceId())) {
            values.put(COLUMN_DEVICE_ID, table.getDeviceId());
        }

        if (!TextUtils.isEmpty(table.getDeviceType())) {
            values.put(COLUMN_DEVICE_TYPE, table.getDeviceType());
        }

        // The refresh token columns are added to the same values object by getContentValueNext.
        return getContentValueNext(values, table);
    }

    /**
     * Adds the refresh token columns to the given values.
     *
     * @param values values to fill
     * @param table  第三方登录信息表
     * @return the filled values
     */
    public static ContentValues getContentValueNext(ContentValues values, HmsLoginInfoTable table) {
        // The refresh token is put only when non-empty, and it goes through aesEncrypt.
        if (!TextUtils.isEmpty(table.getRefreshToken())) {
            values.put(COLUMN_REFRESH_TOKEN, AesCryptUtils.aesEncrypt(table.getRefreshToken()));
        }

        // The time is always written. This lets setRefreshToken's 0 for an empty token reach the
        // column, which then makes isRefreshTokenValid return false.
        values.put(COLUMN_REFRESH_TOKEN_TIME, table.getRefreshTokenTime());

        return values;
    }

    /**
     * Converts each row map to a record in order, presizing the list to the row count.
     */
    public static List<HmsLoginInfoTable> convertToHmsLoginInfoTable(List<Map<String, Object>> values) {
        int size = values.size();
        List<HmsLoginInfoTable> loginInfos = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            HmsLoginInfoTable hmsLoginInfoTable = getHmsLoginInfoTable(values.get(i));
            loginInfos.add(hmsLoginInfoTable);
        }
        return loginInfos;
    }

    /**
     * Fills _id through the access token in getHmsLoginInfoTablePartOne, then reads the rest here.
     * Each column is read only when its value has the expected type: Long for integer columns,
     * String for text. A missing key, a null or any other type leaves the record's own default.
     * Integer columns are narrowed with intValue, while refreshTokenTime keeps the full long.
     */
    public static HmsLoginInfoTable getHmsLoginInfoTable(Map<String, Object> item) {
        HmsLoginInfoTable hmsLoginInfoTable = getHmsLoginInfoTablePartOne(item);

        if (item.get(COLUMN_STATUS) instanceof Long) {
            hmsLoginInfoTable.setStatus(((Long) item.get(COLUMN_STATUS)).intValue());
        }

        if (item.get(COLUMN_GENDER) instanceof Long) {
            hmsLoginInfoTable.setGender(((Long) item.get(COLUMN_GENDER)).intValue());
        }
        if (item.get(COLUMN_SERVICE_COUNTRY_CODE) instanceof String) {
            hmsLoginInfoTable.setServiceCountryCode((String) item.get(COLUMN_SERVICE_COUNTRY_CODE));
        }

        // Encrypted columns are passed through aesDecrypt before being set: the server auth code
        // here, then the account name, service token and refresh token below.
        if (item.get(COLUMN_SERVER_AUTH_CODE) instanceof String) {
            String authCode = (String) item.get(COLUMN_SERVER_AUTH_CODE);
            hmsLoginInfoTable.setServerAuthCode(AesCryptUtils.aesDecrypt(authCode));
        }

        if (item.get(COLUMN_UNION_ID) instanceof String) {
            hmsLoginInfoTable.setUnionId(((String) item.get(COLUMN_UNION_ID)));
        }

        if (item.get(COLUMN_ACCOUNT_NAME) instanceof String) {
            String accountName = (String) item.get(COLUMN_ACCOUNT_NAME);
            hmsLoginInfoTable.setAccountName(AesCryptUtils.aesDecrypt(accountName));
        }

        if (item.get(COLUMN_SERVICE_TOKEN) instanceof String) {
            String serviceToken = (String) item.get(COLUMN_SERVICE_TOKEN);
            hmsLoginInfoTable.setServiceToken(AesCryptUtils.aesDecrypt(serviceToken));
        }

        if (item.get(COLUMN_SITE_ID) instanceof Long) {
            hmsLoginInfoTable.setSiteId(((Long) item.get(COLUMN_SITE_ID)).intValue());
        }

        if (item.get(COLUMN_DEVICE_ID) instanceof String) {
            hmsLoginInfoTable.setDeviceId(((String) item.get(COLUMN_DEVICE_ID)));
        }

        if (item.get(COLUMN_DEVICE_TYPE) instanceof String) {
            hmsLoginInfoTable.setDeviceType((String) item.get(COLUMN_DEVICE_TYPE));
        }

        if (item.get(COLUMN_REFRESH_TOKEN) instanceof String) {
            hmsLoginInfoTable.setRefreshToken(AesCryptUtils.aesDecrypt((String) item.get(COLUMN_REFRESH_TOKEN)));
        }

        // Read once into a local so the type check and the cast use the same value.
        Object refreshTokenTimeObj = item.get(COLUMN_REFRESH_TOKEN_TIME);
        if (refreshTokenTimeObj instanceof Long) {
            hmsLoginInfoTable.setRefreshTokenTime((Long) refreshTokenTimeObj);
        }

        return hmsLoginInfoTable;
    }

    /**
     * Creates the record and fills _id, uid, openId, displayName, photoUrl and the access token;
     * of these, only the access token is passed through aesDecrypt.
     */
    public static HmsLoginInfoTable getHmsLoginInfoTablePartOne(Map<String, Object> item) {
        HmsLoginInfoTable hmsLoginInfoTable = new HmsLoginInfoTable();
        if (item.get(COLUMN_ID) instanceof Long) {
            hmsLoginInfoTable.setId(((Long) item.get(COLUMN_ID)).intValue());
        }
        if (item.get(COLUMN_USER_ID) instanceof String) {
            hmsLoginInfoTable.setUid((String) item.get(COLUMN_USER_ID));
        }
        if (item.get(COLUMN_OPEN_ID) instanceof String) {
            hmsLoginInfoTable.setOpenId((String) item.get(COLUMN_OPEN_ID));
        }
        if (item.get(COLUMN_DISPLAY_NAME) instanceof String) {
            hmsLoginInfoTable.setDisplayName((String) item.get(COLUMN_DISPLAY_NAME));
        }
        if (item.get(COLUMN_PHOTO_URL) instanceof String) {
            hmsLoginInfoTable.setPhotoUrl((String) item.get(COLUMN_PHOTO_URL));
        }
        if (item.get(COLUMN_ACCESS_TOKEN) instanceof String) {
            // A cleared access token is stored as an empty string, which still passes the
            // instanceof check and is handed to aesDecrypt.
            String accessToken = (String) item.get(COLUMN_ACCESS_TOKEN);
            hmsLoginInfoTable.setAccessToken(AesCryptUtils.aesDecrypt(accessToken));
        }
        return hmsLoginInfoTable;
    }

    /**
     * setAccessToken
     *
     * @param userId      userId
     * @param accessToken token
     */
    public static void setAccessToken(String userId, String accessToken) {
        // Read-modify-write: loads the stored record, changes only the access token and saves it
        // through DataBaseApi.setHmsLoginInfo. If no row exists for the user, nothing is written.
        HmsLoginInfoTable hmsLoginInfoTable = HmsLoginInfoTableManager.get(userId);
        if (hmsLoginInfoTable == null) {
            LogUtil.warn(false, TAG, "No such user");
            return;
        }
        // An empty or null token becomes clearAccessTokenFlag, so that getContentValue writes an
        // empty string rather than skipping the column. For example, passing "" stores "" in
        // accessToken.
        String tempToken =
            TextUtils.isEmpty(accessToken) ? "clearAccessTokenFlag" : accessToken;
        hmsLoginInfoTable.setAccessToken(tempToken);
        DataBaseApi.setHmsLoginInfo(hmsLoginInfoTable);
    }

    /**
     * setServerAuthCode
     *
     * @param userId       userId
     * @param serverAuthCode serverAuthCode
     */
    public static void setServerAuthCode(String userId, String serverAuthCode) {
        // An empty userId returns at once, without a query.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        HmsLoginInfoTable hmsLoginInfoTable = HmsLoginInfoTableManager.get(userId);
        if (hmsLoginInfoTable == null) {
            LogUtil.warn(false, TAG, "info is null");
            return;
        }
        // A null code is normalized to an empty string before it is set on the record.
        String tempValue = TextUtils.isEmpty(serverAuthCode) ? "" : serverAuthCode;
        hmsLoginInfoTable.setServerAuthCode(tempValue);
        DataBaseApi.setHmsLoginInfo(hmsLoginInfoTable);
    }

    /**
     * getAccessToken
     *
     * @param userId userId
     * @return String
     */
    public static String getAccessToken(String userId) {
        // Returns the token as decrypted during the read in get, or null when no row matches.
        HmsLoginInfoTable hmsLoginInfoTable = HmsLoginInfoTableManager.get(userId);
        return hmsLoginInfoTable != null ? hmsLoginInfoTable.getAccessToken() : null;
    }

    /**
     * setRefreshToken
     *
     * @param userId       userId
     * @param refreshToken refreshToken
     */
    public static void setRefreshToken(String userId, String refreshToken) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        HmsLoginInfoTable hmsLoginInfoTable = HmsLoginInfoTableManager.get(userId);
        if (hmsLoginInfoTable == null) {
            LogUtil.warn(false, TAG, "info is null");
            return;
        }
        // The token and its time change together: a non-empty token is stamped with the current
        // time, while an empty or null one sets the time to 0.
        String tempValue = TextUtils.isEmpty(refreshToken) ? "" : refreshToken;
        long refreshTokenTime = 0L;

        if (!TextUtils.isEmpty(refreshToken)) {
            refreshTokenTime = System.currentTimeMillis();
        }
        hmsLoginInfoTable.setRefreshTokenTime(refreshTokenTime);
        hmsLoginInfoTable.setRefreshToken(tempValue);
        DataBaseApi.setHmsLoginInfo(hmsLoginInfoTable);
    }

    /**
     * isRefreshTokenValid
     *
     * @param userId userId
     * @return result
     */
    public static boolean isRefreshTokenValid(String userId) {
        // Returns true only when the user id is non-empty, a row exists, a positive time was
        // stored and no more than REFRESH_TOKEN_PERIOD has passed since then.
        if (TextUtils.isEmpty(userId)) {
            LogUtil.warn(true, TAG, "isRefreshTokenValid userId isEmpty");
            return false;
        }
        HmsLoginInfoTable hmsLoginInfoTable = HmsLoginInfoTableManager.get(userId);
        if (hmsLoginInfoTable == null) {
            LogUtil.warn(true, TAG, "isRefreshTokenValid info is null");
            return false;
        }
        long refreshTokenTime = hmsLoginInfoTable.getRefreshTokenTime();
        // A time of 0 marks a cleared token, as written by setRefreshToken for an empty value.
        if (refreshTokenTime <= 0L) {
            LogUtil.warn(true, TAG, "isRefreshTokenValid refreshTokenTime ",
                refreshTokenTime);
            return false;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // The comparison is strictly greater. If the token was stored at time T, then now = T +
        // 2,592,000,000 gives exactly the period and is still valid, while one millisecond later
        // returns false. A stored time later than now gives a negative difference and counts as
        // valid.
        if (currentTimeMillis - refreshTokenTime > REFRESH_TOKEN_PERIOD) {
            LogUtil.warn(true, TAG, "isRefreshTokenValid refreshTokenTime ",
                refreshTokenTime, " currentTimeMillis = ", currentTimeMillis);
            return false;
        }
        return true;
    }


    /**
     * 获取昵称
     *
     * @param curUserId 当前登录用户
     * @return 返回昵称
     */
    public static String getHwNickName(String curUserId) {
        // Defaults to an empty string, which is returned when curUserId is empty or no row
        // matches; otherwise the result is the display name stored on the record read by get.
        String nickName = "";
        if (!TextUtils.isEmpty(curUserId)) {
            HmsLoginInfoTable hmsLoginInfoTable = HmsLoginInfoTableManager
                .get(curUserId);
            if (hmsLoginInfoTable != null) {
                nickName = hmsLoginInfoTable.getDisplayName();
            }
        }
        return nickName;
    }
}

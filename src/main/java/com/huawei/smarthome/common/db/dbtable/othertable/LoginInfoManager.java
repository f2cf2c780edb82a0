/*
 * Stores login records keyed by hwUserId in the LoginInfo table and reads them back. A write
 * serializes the whole LoginInfoTable to JSON with fastjson and encrypts it with AesCryptUtils
 * into datas. It also encrypts routerMap and wifiMap again into their own columns, and leaves
 * hwUserId in plain text as the lookup key. A read goes through convertToLoginInfoTable and
 * getLoginInfoTable, which decrypt and parse datas and then lay the column values over it. Both
 * delete methods clear the login info held by DataBaseCacheUtil before removing rows; insert and
 * update leave that cache untouched.
 */
package com.huawei.smarthome.common.db.dbtable.othertable;

import android.content.ContentValues;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import cafebabe.AppContextHelper;
import cafebabe.DatabaseOperator;
import cafebabe.JsonUtil;
import cafebabe.ListUtils;
import cafebabe.Logger;

import com.alibaba.fastjson.JSON;
import com.huawei.smarthome.common.db.DataBaseCacheUtil;
import com.huawei.smarthome.common.db.utils.AesCryptUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import cafebabe.StringUtils2;

/**
 * 数据库Table操作类
 */
public class LoginInfoManager {
    public static final String TAG = "LoginInfoManager";

    /**
     * 数据库Table名称
     */
    public static final String DATABASE_TABLE = "LoginInfo";

    /**
     * 数据库列名
     */
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_HW_USER_ID = "hwUserID";
    public static final String COLUMN_DATAS = "datas";
    public static final String COLUMN_ROUTER_MAP = "routerMap";
    public static final String COLUMN_WIFI_MAP = "wifiMap";

    /**
     * 循环起始下标
     */
    public static final int FOR_LOOP_START_INDEX = 0;

    /**
     * 数据库删除失败返回值
     */
    public static final int DELETE_ERROR_RETURN_CODE = -1;

    /**
     * 未插入数据时的返回值
     */
    public static final long INSERT_COUNT_NONE = 0;
    public static final int UPDATE_COUNT_NONE = 0;
    public static final int SIZE_MIN_VALUE = 0;

    /**
     * This is the projection passed to query in get; getLoginInfoTable looks values up by these
     * names, so their spelling must match the map keys the query returns.
     */
    public static final String[] COLUMNS = new String[] {
        COLUMN_ID, COLUMN_HW_USER_ID, COLUMN_DATAS, COLUMN_ROUTER_MAP, COLUMN_WIFI_MAP
    };

    /**
     * 创建DATABASE_TABLE 映射为LoginInfoTable
     */
    public static final String CREATE_TABLE_SQL =
            "create table IF NOT EXISTS " + DATABASE_TABLE + "(" + COLUMN_ID + " integer primary key autoincrement,"
                    + COLUMN_HW_USER_ID + " NVARCHAR(300) not null," + COLUMN_DATAS + " varchar(3000) not null,"
                    + COLUMN_ROUTER_MAP + " varchar(3000)," + COLUMN_WIFI_MAP + " varchar(3000)" + ")";

    /**
     * 插入单条LoginInfoTable信息
     *
     * @param info LoginInfoTable对象
     * @return 返回ID
     */
    public static long insert(LoginInfoTable info) {
        // A null record writes nothing and returns 0 (INSERT_COUNT_NONE).
        if (info == null) {
            return INSERT_COUNT_NONE;
        }

        DatabaseOperator db = AppContextHelper.DATABASE_OPERATOR;
        ContentValues initValues = new ContentValues();
        // hwUserId is written unencrypted because update, delete and get match it with "= ?", so
        // the stored form must equal the plain value they are given.
        initValues.put(COLUMN_HW_USER_ID, info.getHwUserId());
        // datas holds the whole object as JSON, so routerMap and wifiMap end up stored twice:
        // inside this blob and in their own columns below.
        initValues.put(COLUMN_DATAS, AesCryptUtils.aesEncrypt(dataToJson(info)));
        initValues.put(COLUMN_ROUTER_MAP, AesCryptUtils.aesEncrypt(info.getRouterMap()));
        initValues.put(COLUMN_WIFI_MAP, AesCryptUtils.aesEncrypt(info.getWifiMap()));
        // Nothing checks for an existing row with the same hwUserId, and the column is not unique
        // in CREATE_TABLE_SQL, so inserting twice gives two matching rows.
        return db.insert(DATABASE_TABLE, null, initValues);
    }

    /**
     * 以hwUserID为条件更新DATABASE_TABLE信息
     *
     * @param info LoginInfoTable对象
     * @return 影响的行数
     */
    public static int update(LoginInfoTable info) {
        // A null record changes nothing and reports 0 rows.
        if (info == null) {
            return UPDATE_COUNT_NONE;
        }

        DatabaseOperator db = AppContextHelper.DATABASE_OPERATOR;
        ContentValues newValues = new ContentValues();
        // hwUserId is not among the new values, so update can only select rows by it, never change
        // it; every row with that id receives the same encrypted values.
        newValues.put(COLUMN_DATAS, AesCryptUtils.aesEncrypt(dataToJson(info)));
        newValues.put(COLUMN_ROUTER_MAP, AesCryptUtils.aesEncrypt(info.getRouterMap()));
        newValues.put(COLUMN_WIFI_MAP, AesCryptUtils.aesEncrypt(info.getWifiMap()));
        // When no row matches, nothing is inserted and the affected count returned by
        // DatabaseOperator.update is passed through.
        return db.update(DATABASE_TABLE, newValues, COLUMN_HW_USER_ID + "= ?",
                new String[] {info.getHwUserId()});
    }

    /**
     * 以hwUserID为条件删除DATABASE_TABLE信息
     *
     * @param hwUserId 需要删除键值信息
     * @return 影响的行数
     */
    public static int delete(String hwUserId) {
        // A null or empty id returns -1, kept apart from a delete that matched 0 rows, and the
        // cache is left as it was.
        if (TextUtils.isEmpty(hwUserId)) {
            return DELETE_ERROR_RETURN_CODE;
        }
        // The cached login info is cleared whichever user is being deleted, and before the delete
        // runs, so it is gone even if no row matches.
        DataBaseCacheUtil.setLoginInfo(null);
        return AppContextHelper.DATABASE_OPERATOR.delete(DATABASE_TABLE, COLUMN_HW_USER_ID + "= ?",
                new String[] {hwUserId});
    }

    /**
     * 以hwUserID为条件获取DATABASE_TABLE中的第一条数据
     *
     * @param hwUserId 华为用户ID
     * @return LoginInfoTable对象
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public static LoginInfoTable get(String hwUserId) {
        if (TextUtils.isEmpty(hwUserId)) {
            Logger.info(false, TAG, "LoginInfoManager get userID is null");
            return null;
        }
        DatabaseOperator db = AppContextHelper.DATABASE_OPERATOR;
        List<Map<String, Object>> list = db.query(DATABASE_TABLE, COLUMNS, COLUMN_HW_USER_ID + "= ?",
            new String[] {hwUserId});
        // A row whose datas fails to decrypt or parse becomes a null entry here instead of being
        // skipped.
        ArrayList<LoginInfoTable> accountList = convertToLoginInfoTable(list);
        if (StringUtils2.isListEmpty(accountList)) {
            Logger.info(true, TAG, " LoginInfoTable got none return null");
            return null;
        }
        // Several rows can share an hwUserId, and only the element chosen by
        // ListUtils.getFirstElement is returned; because of the null entries above, that element
        // may itself be null.
        return ListUtils.getFirstElement(accountList);
    }

    public static ArrayList<LoginInfoTable> convertToLoginInfoTable(List<Map<String, Object>> infoList) {
        ArrayList<LoginInfoTable> list = ListUtils.newArrayList();
        // Null or empty input gives a new empty list, not null.
        if (StringUtils2.isListEmpty(infoList)) {
            return list;
        }
        int length = infoList.size();
        for (int i = FOR_LOOP_START_INDEX; i < length; i++) {
            Map<String, Object> infoMap = infoList.get(i);
            // Each input map adds exactly one entry, null included, so the output keeps the
            // input's size and order.
            LoginInfoTable info = getLoginInfoTable(infoMap);
            list.add(info);
        }
        return list;
    }

    public static LoginInfoTable getLoginInfoTable(Map<String, Object> infoMap) {
        LoginInfoTable info = new LoginInfoTable();
        if (infoMap == null) {
            Logger.info(true, TAG, " getLoginInfoTable map is null and return null");
            return null;
        }

        String datas = null;
        // When datas is missing, not a String or empty, info stays the blank object built above
        // and only the column values below fill it.
        if (infoMap.get(COLUMN_DATAS) instanceof String) {
            datas = (String) infoMap.get(COLUMN_DATAS);
        }
        if (!TextUtils.isEmpty(datas)) {
            // The blob is decrypted before it is parsed; a null parse result drops the whole row,
            // even if the other columns are readable.
            info = jsonToData(AesCryptUtils.aesDecrypt(datas));
            if (info == null) {
                Logger.info(true, TAG, " LoginInfoManager | get() return null");
                return null;
            }
        }

        // Column values override whatever the JSON held. _id is taken only when it arrives as a
        // Long and is narrowed with intValue; any other type leaves the id from the JSON.
        if (infoMap.get(COLUMN_ID) instanceof Long) {
            info.setId(((Long) infoMap.get(COLUMN_ID)).intValue());
        }
        if (infoMap.get(COLUMN_HW_USER_ID) instanceof String) {
            info.setHwUserId((String) infoMap.get(COLUMN_HW_USER_ID));
        }
        if (infoMap.get(COLUMN_ROUTER_MAP) instanceof String) {
            String routerMap = (String) infoMap.get(COLUMN_ROUTER_MAP);
            // An empty or absent column keeps the JSON value: with routerMap "" in the column and
            // "x" inside datas, the result's routerMap is "x".
            if (!TextUtils.isEmpty(routerMap)) {
                info.setRouterMap(AesCryptUtils.aesDecrypt(routerMap));
            }
        }
        if (infoMap.get(COLUMN_WIFI_MAP) instanceof String) {
            String wifiMap = (String) infoMap.get(COLUMN_WIFI_MAP);
            if (!TextUtils.isEmpty(wifiMap)) {
                info.setWifiMap(AesCryptUtils.aesDecrypt(wifiMap));
            }
        }
        return info;
    }

    /**
     * 取所有信息后，转化成json返回
     *
     * @param info info
     * @return json数据
     */
    public static String dataToJson(LoginInfoTable info) {
        // Every field goes into the JSON, including the token fields and the values that also have
        // their own columns.
        return JSON.toJSONString(info);
    }

    /**
     * 取数据前需要把存储的key，value的json串转换为需要的格式
     *
     * @param jsonStr jsonstr
     */
    public static LoginInfoTable jsonToData(String jsonStr) {
        // getLoginInfoTable treats a null return as an unreadable row.
        return JsonUtil.parseObject(jsonStr, LoginInfoTable.class);
    }

    /**
     * 删除LoginInfo表的所有数据
     *
     * @return 受影响的行数
     */
    public static int delete() {
        // A null where clause removes every row for every user, and the cache is cleared first.
        DataBaseCacheUtil.setLoginInfo(null);
        return AppContextHelper.DATABASE_OPERATOR.delete(DATABASE_TABLE, null, null);
    }
}

/*
 * Keeps router passwords in a local table keyed by a 20-character hash prefix of the device serial
 * number (sn) rather than the sn itself. Writes pass through getContentValues, which hashes the sn
 * and encrypts the password. Reads pass through getDates, which loads and decrypts every row; get,
 * getPassword and isExist then scan that list in memory. The cipher is chosen on each call from
 * CustCommUtil.isCustomized() and whether the "last_id" internal-storage value is empty, so a read
 * must see the same state the write did. Wi-Fi credentials are stored in the password column as
 * WifiInfo JSON.
 */
package com.huawei.smarthome.common.db.dbtable.othertable;

import android.content.ContentValues;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import cafebabe.AppContextHelper;
import cafebabe.CryptoTextUtil;
import cafebabe.DatabaseOperator;
import cafebabe.JsonUtil3;
import cafebabe.SecurityHelper;
import cafebabe.SharedHelpers;
import cafebabe.StringUtils2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.utils.AesCryptUtils;
import com.huawei.smarthome.cust.CustCommUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 路由密码数据处理类
 *
 */
public class RouterPasswordManager
{
    /**
     * 表名
     */
    public static final String DATABASE_TABLE = "RouterPasswordTable";

    /**
     * id
     */
    public static final String COLUMN_ID = "_id";

    /**
     * sn码字段
     */
    public static final String COLUMN_SN = "sn";

    /**
     * 密码字段
     */
    public static final String COLUMN_PASSWORD = "password";

    /**
     * userName字段
     */
    public static final String USER_NAME = "userName";

    /**
     * ssid字段
     */
    public static final String SSID = "ssid";

    /**
     * 创建路由密码表语句
     */
    public static final String CREATE_TABLE_SQL;

    /**
     * 默认columns
     */
    public static final String[] COLUMNS = {COLUMN_ID, COLUMN_SN, COLUMN_PASSWORD};

    /**
     * Sn码开始索引
     */
    public static final int SN_KEY_BEGIN_INDEX = 0;

    /**
     * Sn码长度
     */
    public static final int SN_KEY_LENGTH = 20;

    /**
     * Returned by deleteWithSn when the sn is empty or no database operator exists, so a caller
     * gets the same value as a zero result from the operator.
     */
    public static final int DEFAULT_ERROR = 0;

    /**
     * Returned by both insert overloads, updata and updateSsidPasswordData when their input is
     * rejected before any database call.
     */
    public static final long NONE_VALUE = 0L;

    /**
     * 集合最小值
     *
     */
    public static final int MIN_SIZE = 0;

    /**
     * 操作表查询条件
     *
     */
    public static final String OPERATION_TABLE_QUERY_CRITERIA = "= ?";

    static {
        // Creates three columns: an autoincrement _id, plus sn and password, which are both
        // NVARCHAR(128) and not null. USER_NAME and SSID are not columns here; the ssid is stored
        // inside the password JSON instead.
        StringBuilder builder = SharedHelpers.newBuilder(10, "create table ", " IF NOT EXISTS ", DATABASE_TABLE, "(");
        SharedHelpers.append(builder, COLUMN_ID, " integer primary key autoincrement,", COLUMN_SN,
            " NVARCHAR(128) not null,");
        CREATE_TABLE_SQL = SharedHelpers.appendToString(builder, COLUMN_PASSWORD, " NVARCHAR(128) not null", ")");
    }

    /**
     * Turns one query row into a RouterPasswordTable. The sn is copied as stored, so it holds the
     * hash prefix, not the original serial number. The password is decrypted with the same
     * customized-or-not choice that getContentValues made. A column that is missing or not a
     * String leaves that field null.
     */
    private RouterPasswordTable getRouterPasswordTable(Map<String, Object> map) {
        RouterPasswordTable routerPasswordTable = new RouterPasswordTable();
        Map<String, Object> dataListMap = map;
        if (dataListMap.get(COLUMN_SN) instanceof String) {
            routerPasswordTable.setSn((String) dataListMap.get(COLUMN_SN));
        }
        if (dataListMap.get(COLUMN_PASSWORD) instanceof String) {
            String internalStorage = DataBaseApi.getInternalStorage("last_id");
            if (CustCommUtil.isCustomized() && TextUtils.isEmpty(internalStorage)) {
                routerPasswordTable.setPassword(AesCryptUtils.aesDecryptForSn((String) dataListMap.get(COLUMN_PASSWORD)));
            } else {
                routerPasswordTable.setPassword(CryptoTextUtil.decrypt((String) dataListMap.get(COLUMN_PASSWORD)));
            }
        }
        return routerPasswordTable;
    }

    /**
     * Skips null row maps, so the result can be shorter than the query result.
     */
    private ArrayList<RouterPasswordTable> convertToRouterPasswordTable(List<Map<String, Object>> dataList) {
        int size = dataList.size();
        ArrayList<RouterPasswordTable> tablePasswordList = new ArrayList<>(size);
        for (int index = 0; index < size; ++index) {
            List<Map<String, Object>> dataListMap = dataList;
            if (dataListMap.get(index) != null) {
                tablePasswordList.add(getRouterPasswordTable(dataListMap.get(index)));
            }
        }
        return tablePasswordList;
    }

    private ContentValues getContentValues(RouterPasswordTable routerPasswordTable) {
        ContentValues values = new ContentValues();
        // An empty sn or password is left out of the values rather than stored blank. Because both
        // columns are not null, the table refuses a row built this way.
        if (!TextUtils.isEmpty(routerPasswordTable.getSn())) {
            values.put(COLUMN_SN, getHashString(routerPasswordTable.getSn()));
        }
        if (!TextUtils.isEmpty(routerPasswordTable.getPassword())) {
            String internalStorage = DataBaseApi.getInternalStorage("last_id");
            if (CustCommUtil.isCustomized() && TextUtils.isEmpty(internalStorage)) {
                values.put(COLUMN_PASSWORD, AesCryptUtils.aesEncryptForSn(routerPasswordTable.getPassword()));
            } else {
                values.put(COLUMN_PASSWORD, CryptoTextUtil.encrypt(routerPasswordTable.getPassword()));
            }
        }
        return values;
    }

    /**
     * 将输入字符串，hash，   截取计算结构的0~20位
     *
     * @param input 输入字符
     * @return hash后数据
     */
    private String getHashString(String input) {
        String output = "";
        if (TextUtils.isEmpty(input)) {
            return output;
        }
        String hashString = SecurityHelper.sha256UpperHex(input);
        // Example: a 64-character hex digest is cut to characters 0 through 19. That 20-character
        // key is what every sn lookup, delete and insert in this class compares against. Empty
        // input, or a digest that is null or shorter than 20, yields "".
        int maxLength = SN_KEY_BEGIN_INDEX + SN_KEY_LENGTH;
        if (hashString != null && hashString.length() >= maxLength) {
            output = hashString.substring(SN_KEY_BEGIN_INDEX, maxLength);
        }
        return output;
    }

    /**
     * 添加一条路由的密码信息
     *
     * @param routerPasswordTable 路由密码信息表
     * @return 数据库操作的返回值
     */
    public long insert(RouterPasswordTable routerPasswordTable) {
        if (routerPasswordTable == null) {
            return NONE_VALUE;
        }
        // Requires AppContextHelper.databaseOperator to be initialized before the call.
        return AppContextHelper.databaseOperator.insert(DATABASE_TABLE, null, getContentValues(routerPasswordTable));
    }

    /**
     * 添加多条路由的密码信息
     *
     * @param routerPasswordTables 路由密码信息表
     * @return 数据库操作的返回值
     */
    public long insert(List<RouterPasswordTable> routerPasswordTables) {
        if (StringUtils2.isListEmpty(routerPasswordTables)) {
            return NONE_VALUE;
        }
        List<RouterPasswordTable> routerPasswordTableList = routerPasswordTables;
        ArrayList<ContentValues> contentValues = new ArrayList<>(routerPasswordTableList.size());
        // Null entries are dropped; if every entry is null, an empty list is still passed to
        // batchInsert.
        for (RouterPasswordTable routerPasswordTable : routerPasswordTableList) {
            if (routerPasswordTable != null) {
                contentValues.add(getContentValues(routerPasswordTable));
            }
        }
        return AppContextHelper.databaseOperator.batchInsert(DATABASE_TABLE, contentValues);
    }

    /**
     * 获取路由密码信息表数据,已解密
     *
     * @return 路由密码信息表
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public ArrayList<RouterPasswordTable> getDates() {
        // Reads and decrypts every row, so each lookup below costs a full table scan and one
        // decryption per row.
        return convertToRouterPasswordTable(AppContextHelper.databaseOperator.query(DATABASE_TABLE, COLUMNS, null, null));
    }

    /**
     * 根据sn码获取路由密码信息
     *
     * @param sn Sn码
     * @return 路由密码信息
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public RouterPasswordTable get(String sn) {
        if (TextUtils.isEmpty(sn)) {
            return null;
        }
        List<RouterPasswordTable> tableList = getDates();
        if (!StringUtils2.isListEmpty(tableList)) {
            for (RouterPasswordTable routerPassword : tableList) {
                // The argument is hashed the same way as on insert so it can be compared with the
                // stored prefix; the hash is recomputed for each row. Returns the first match, or
                // null if none matches.
                if (routerPassword != null && TextUtils.equals(routerPassword.getSn(), getHashString(sn))) {
                    return routerPassword;
                }
            }
        }
        return null;
    }

    /**
     * 根据sn码获取密码
     *
     * @param sn Sn码
     * @return 密码
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public String getPassword(String sn) {
        // Runs the same scan as get but returns only the decrypted password. For entries written
        // by updateSsidPasswordData, that password is WifiInfo JSON.
        String password = null;
        if (TextUtils.isEmpty(sn)) {
            return password;
        }
        List<RouterPasswordTable> tableList = getDates();
        if (!StringUtils2.isListEmpty(tableList)) {
            for (RouterPasswordTable routerPassword : tableList) {
                if (routerPassword != null && TextUtils.equals(routerPassword.getSn(), getHashString(sn))) {
                    password = routerPassword.getPassword();
                    break;
                }
            }
        }
        return password;
    }

    /**
     * 根据sn码获取Ssid和password
     *
     * @param sn 设备sn码
     * @return WifiInfo
     */
    public WifiInfo getSsidAndPassword(String sn) {
        String passwordJsonString = getPassword(sn);
        // Expects the stored password to be JSON such as {"ssid":"x","password":"y"}. Returns null
        // when the JSON yields no WifiInfo, an empty ssid or a null password; an empty password
        // string is accepted.
        WifiInfo wifiInfo = JsonUtil3.fromJson(passwordJsonString, WifiInfo.class);
        if (wifiInfo == null) {
            return null;
        }
        String ssid = wifiInfo.getSsid();
        if (TextUtils.isEmpty(ssid)) {
            return null;
        }
        String wifiInfoPassword = wifiInfo.getPassword();
        if (wifiInfoPassword == null) {
            return null;
        }
        return wifiInfo;
    }

    /**
     * 判断数据库中是否存在相同的路由密码信息
     *
     * @param srcRouterPasswordTable 路由密码信息
     * @return 是否存在
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public boolean isExist(RouterPasswordTable srcRouterPasswordTable) {
        if (srcRouterPasswordTable == null) {
            return false;
        }
        boolean isSameRouterPassword = false;
        List<RouterPasswordTable> tableList = getDates();
        if (!StringUtils2.isListEmpty(tableList)) {
            for (RouterPasswordTable routerPasswordTable : tableList) {
                // Compares both fields as given. The stored sn is the hash prefix and the stored
                // password is already decrypted, while the argument's sn is not hashed here. A
                // match therefore needs the caller to pass the sn in its stored form.
                if (routerPasswordTable != null && TextUtils.equals(routerPasswordTable.getPassword(), srcRouterPasswordTable.getPassword())
                        && TextUtils.equals(routerPasswordTable.getSn(), srcRouterPasswordTable.getSn())) {
                    isSameRouterPassword = true;
                    break;
                }
            }
        }
        return isSameRouterPassword;
    }

    /**
     * 删除返回值
     *
     * @return 返回数据库操作值的整数
     */
    public int delete() {
        return AppContextHelper.databaseOperator.delete(DATABASE_TABLE, null, null);
    }

    /**
     * 根据sn码删除数据库中指定数据
     *
     * @param sn 设备sn码
     * @return 数据库操作的返回值
     */
    public int deleteWithSn( String sn) {

        if (TextUtils.isEmpty(sn)) {
            return DEFAULT_ERROR;
        }
        DatabaseOperator databaseOperator = AppContextHelper.databaseOperator;
        if (databaseOperator == null) {
            return DEFAULT_ERROR;
        }
        // The where clause becomes "sn= ?" and binds the hashed sn, so the caller passes the raw
        // serial number.
        return databaseOperator.delete(DATABASE_TABLE, COLUMN_SN + OPERATION_TABLE_QUERY_CRITERIA,
                new String[] {getHashString(sn)});
    }

    /**
     * 更新一条指定数据
     *
     * @param resetRouterPasswordTablees 路由密码信息表
     * @return 数据库操作的返回值
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public long updata(RouterPasswordTable resetRouterPasswordTablees) {
        long updateResultOfInsert = NONE_VALUE;
        // Replaces any entry for this sn by deleting it and then inserting the new one. These are
        // two separate calls, so if the insert fails the old entry is already gone. A non-empty
        // raw sn is required, and both steps hash it.
        if (resetRouterPasswordTablees == null || TextUtils.isEmpty(resetRouterPasswordTablees.getSn())) {
            return updateResultOfInsert;
        }
        deleteWithSn(resetRouterPasswordTablees.getSn());
        updateResultOfInsert = insert(resetRouterPasswordTablees);
        return updateResultOfInsert;
    }

    /**
     * 升级时用旧方式解密密码并重新加密写入
     */
    public void refreshForUpgrade() {
        // Reads the raw rows directly instead of through getDates. The stored passwords are still
        // in the older format and must be decrypted with AesCryptUtils.aesDecrypt before being
        // encrypted again.
        DatabaseOperator databaseOperator = AppContextHelper.databaseOperator;
        if (databaseOperator == null) {
            return;
        }
        List<Map<String, Object>> dataList = databaseOperator.query(DATABASE_TABLE, COLUMNS, null, null);
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        int size = dataList.size();
        ArrayList<RouterPasswordTable> tablePasswordList = new ArrayList<>(size);
        for (int index = 0; index < size; index++) {
            if (dataList.get(index) != null) {
                RouterPasswordTable passwordTable = new RouterPasswordTable();
                Map<String, Object> dataListMap = dataList.get(index);
                // The sn is kept exactly as stored, which is already the hash prefix, so
                // reRefreshData can match and rewrite the same row.
                Object sn = dataListMap.get(COLUMN_SN);
                if (sn instanceof String) {
                    passwordTable.setSn((String) sn);
                }
                Object password = dataListMap.get(COLUMN_PASSWORD);
                if (password instanceof String) {
                    passwordTable.setPassword((String) password);
                }
                tablePasswordList.add(passwordTable);
            }
        }
        for (RouterPasswordTable passwordTable : tablePasswordList) {
            passwordTable.setPassword(AesCryptUtils.aesDecrypt(passwordTable.getPassword()));
        }
        reRefreshData(tablePasswordList);
    }

    /**
     * Rewrites each row by deleting it by its stored sn and queuing new values; one batchInsert at
     * the end adds them all. The sn is put as-is, not through getHashString, because it is already
     * the hash prefix and hashing it again would make later lookups miss. Each source object's sn
     * and password are set to null once its values are built, leaving no plaintext in the list.
     */
    private void reRefreshData( List<RouterPasswordTable> dateRefreshList) {
        ArrayList<ContentValues> contentValues = new ArrayList<>(dateRefreshList.size());
        DatabaseOperator databaseOperator = AppContextHelper.databaseOperator;
        if (databaseOperator == null) {
            return;
        }
        for (RouterPasswordTable updateDataList : dateRefreshList) {
            if (updateDataList == null) {
                continue;
            }
            ContentValues values = new ContentValues();
            if (!TextUtils.isEmpty(updateDataList.getSn())) {
                values.put(COLUMN_SN, updateDataList.getSn());
            }
            if (!TextUtils.isEmpty(updateDataList.getPassword())) {
                String internalStorage = DataBaseApi.getInternalStorage("last_id");
                if (CustCommUtil.isCustomized() && TextUtils.isEmpty(internalStorage)) {
                    values.put(COLUMN_PASSWORD, AesCryptUtils.aesEncryptForSn(updateDataList.getPassword()));
                } else {
                    values.put(COLUMN_PASSWORD, CryptoTextUtil.encrypt(updateDataList.getPassword()));
                }
            }
            databaseOperator.delete(DATABASE_TABLE, COLUMN_SN + OPERATION_TABLE_QUERY_CRITERIA,
                new String[]{updateDataList.getSn()});
            updateDataList.setPassword(null);
            updateDataList.setSn(null);
            contentValues.add(values);
        }
        // If batchInsert fails, the rows deleted in the loop are not restored.
        databaseOperator.batchInsert(DATABASE_TABLE, contentValues);
    }

    private String getSsidJsonString(String ssId, String password) {
        WifiInfo wifiinfo = new WifiInfo();
        wifiinfo.setSsid(ssId);
        wifiinfo.setPassword(password);
        return JSON.toJSONString(wifiinfo);
    }

    /**
     * 根据sn码更新password和ssId
     *
     * @param sn sn码
     * @param ssId ssId
     * @param password 密码
     * @return updateResult
     */
    public long updateSsidPasswordData(String sn, String ssId, String password) {
        // Needs a non-empty sn and ssid. A null password is rejected, but an empty one is stored.
        // The JSON string becomes the password field and is encrypted like any other password, and
        // updata replaces any earlier entry for the same sn.
        long updateResult = NONE_VALUE;
        if (TextUtils.isEmpty(sn)) {
            return updateResult;
        }
        if (TextUtils.isEmpty(ssId)) {
            return updateResult;
        }
        if (password == null) {
            return updateResult;
        }
        RouterPasswordTable passwordTable = new RouterPasswordTable();
        passwordTable.setSn(sn);
        passwordTable.setPassword(getSsidJsonString(ssId, password));
        // Uses a new manager instance; the class holds no instance state, so this behaves the same
        // as calling updata on this.
        updateResult = new RouterPasswordManager().updata(passwordTable);
        return updateResult;
    }

    /**
     * WifiInfo
     *
     */
    public static class WifiInfo {
        /**
         * The field and accessor annotations use the same names, so fastjson reads and writes the
         * keys "ssid" and "password" regardless of the m-prefixed field names.
         */
        @JSONField(name = "ssid")
        public String mSsid;

        @JSONField(name = "password")
        public String mPassword;

        @JSONField(name = "ssid")
        public String getSsid() {
            return mSsid;
        }

        @JSONField(name = "ssid")
        public void setSsid(String ssid) {
            this.mSsid = ssid;
        }

        @JSONField(name = "password")
        public String getPassword() {
            return mPassword;
        }

        @JSONField(name = "password")
        public void setPassword(String password) {
            this.mPassword = password;
        }
    }
}

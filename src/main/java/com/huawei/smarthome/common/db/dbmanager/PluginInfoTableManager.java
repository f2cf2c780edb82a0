/*
 * Manages the plugin information table: it builds the table's create statement, turns
 * PluginInfoTable objects into column maps and back, and runs queries, inserts, updates and
 * deletes through AppContextHelper.databaseOperator. Rows are split by the _idInstalled column.
 * Rows with 1 are treated as installed plugins, and rows with 0 are the not-installed entries that
 * getAllCloudInfo and clearCloudInfo work on. Reads go from a query to convertToTable(List), which
 * calls convertToTable(Map) for each row. Writes go through getContentValues, which leaves out
 * empty strings. The shared-plugin methods copy an installed row to other product ids that use the
 * same plugin name or package name, merging it with each product's not-installed row in
 * addInstallPluginTableWithCloud.
 */
package com.huawei.smarthome.common.db.dbmanager;

import android.content.ContentValues;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import cafebabe.JsonUtils;
import cafebabe.AppLogger;
import cafebabe.ListUtils;
import cafebabe.StringUtils2;
import cafebabe.AppContextHelper;

import com.huawei.smarthome.common.db.dbtable.othertable.PluginInfoTable;
import com.huawei.smarthome.common.db.utils.ProductUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * PluginInfoTable Manager
 *
 */
public class PluginInfoTableManager {
    /**
     * 默认VM位数
     */
    public static final int DEFAULT_VIRTUAL_MACHINE_DIGITS = 32;

    /**
     * 默认值
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * 默认productId的值1
     */
    public static final String DEFAULT_PRODUCT_ID_DB_VALUES_ONE = "1";

    public static final String TAG = PluginInfoTableManager.class.getSimpleName();

    /**
     * Table name used by the create statement and by every query, insert, update and delete below.
     */
    public static final String DATABASE_TABLE = "PluginInfoTable";

    /**
     * 默认productId的值0
     */
    public static final String DEFAULT_PRODUCT_ID_DB_VALUES_ZERO = "0";

    /**
     * Returned by delete and update when their argument is null, and by
     * deleteInstalledInfoIncludeSharedPlugin for an empty product id.
     */
    public static final int DB_OPERATOR_INT_RESULT = -1;

    /**
     * Returned by insert(PluginInfoTable) when it is given null, before any database call.
     */
    public static final long DB_OPERATOR_LONG_RESULT = -1;

    public static final int LIST_INIT_SIZE = 2;

    /**
     * Autoincrement primary key; getContentValues never writes it, so it is left to the database
     * on insert.
     */
    public static final String COLUMN_ID = "_id";

    /**
     * Product ids from callers are mostly passed through ProductUtils.mapProductIdIfNeed before
     * they are matched against or written to this column; getInstalledPluginInfoByProductId binds
     * its argument as given.
     */
    public static final String COLUMN_PRODUCT_ID = "_proId";

    /**
     * Install flag, stored as an integer but bound as the strings "0" or "1" in selections; 1
     * marks the rows read by getAllInstalledInfo and the getInstalled lookups, 0 marks the rows
     * read by get and removed by clearCloudInfo.
     */
    public static final String COLUMN_IS_INSTALLED = "_idInstalled";

    public static final String COLUMN_VERSION = "_version";

    /**
     * Integer version code; it is part of the four-column key that update and delete match on, and
     * getUpdatedTableBySharedPlugin compares it numerically.
     */
    public static final String COLUMN_VERSION_CODE = "_versionCode";

    public static final String COLUMN_FILE_NAME = "_fileName";

    /**
     * Package name; deleteInstalledInfoIncludeSharedPlugin and updateSharedPluginTable(String) use
     * it to find every product that shares one plugin package.
     */
    public static final String COLUMN_PACKAGE_NAME = "_packageName";

    /**
     * Plugin name; it is the last column of the update and delete key, and it is the link
     * updateSharedPluginTable(PluginInfoTable) and getUpdatedTableBySharedPlugin use to find rows
     * of other products for the same plugin.
     */
    public static final String COLUMN_PLUGIN_NAME = "_pluginName";

    /**
     * 插件类名
     */
    public static final String COLUMN_LAUNCHER_CLASS_NAME = "_launcherClassName";

    /**
     * Plugin Status
     */
    public static final String COLUMN_PLUGIN_STATUS = "_pluginState";

    /**
     * 插件签名
     */
    public static final String COLUMN_SIGN_DIGEST = "_signDigest";

    /**
     * APK路径
     */
    public static final String COLUMN_PLUGIN_PATH = "_pluginPath";

    public static final String COLUMN_APP_VERSION_MATCH = "_appVersionMatch";

    /**
     * 插件参数
     */
    public static final String COLUMN_LAUNCHER_PARAMS = "_launcherParams";

    /**
     * Offline Class Name
     */
    public static final String COLUMN_OFFLINE_CLASS_NAME = "_offlineClassName";

    public static final String COLUMN_OFFLINE_PARAMS = "_offlineParams";

    /**
     * Binder Action
     */
    public static final String COLUMN_BINDER_ACTION = "_binderAction";

    /**
     * 私有接口信息
     */
    public static final String COLUMN_ACCESS_METHODS = "_accessMethods";

    public static final String COLUMN_ACCESS_PROPERTIES = "_accessProperties";

    public static final String COLUMN_SECURITY_BINDER_ACTION = "_securityBinderAction";

    public static final String COLUMN_PLUGIN_DATA = "_pluginData";

    /**
     * Grey Rule
     */
    public static final String COLUMN_PLUGIN_GREY_RULE = "_pluginGreyRule";

    /**
     * VM Digits
     */
    public static final String COLUMN_VIRTUAL_MACHINE_DIGITS = "_virtualMachineDigits";

    /**
     * 插件logo
     */
    public static final String COLUMN_PLUGIN_ICON_URL = "_pluginIconUrl";

    /**
     * 插件应用商店名称
     */
    public static final String COLUMN_PLUGIN_APPMARKET_NAME = "_appMarketName";

    /**
     * 插件大小
     */
    public static final String COLUMN_PLUGIN_SIZE = "_pluginSize";

    /**
     * 插件版本名字
     */
    public static final String COLUMN_PLUGIN_VERSION_NAME = "_versionName";

    /**
     * 插件新功能
     */
    public static final String COLUMN_PLUGIN_NEW_FEATURES = "_newFeatures";

    /**
     * Monitor for the double-checked creation in getInstance.
     */
    public static final Object LOCK = new Object();

    /**
     * Projection passed to every query, and convertToTable(Map) reads each result map by these
     * same names. A column is only stored and read back if it appears here, in CREATE_TABLE_SQL,
     * in getContentValues or putContentValues, and in convertToTable.
     */
    public static final String[] COLUMNS = new String[]{
        COLUMN_ID, COLUMN_PRODUCT_ID, COLUMN_IS_INSTALLED, COLUMN_VERSION, COLUMN_VERSION_CODE,
        COLUMN_FILE_NAME, COLUMN_PACKAGE_NAME, COLUMN_PLUGIN_NAME, COLUMN_LAUNCHER_CLASS_NAME,
        COLUMN_PLUGIN_STATUS, COLUMN_SIGN_DIGEST, COLUMN_PLUGIN_PATH, COLUMN_APP_VERSION_MATCH,
        COLUMN_LAUNCHER_PARAMS, COLUMN_OFFLINE_CLASS_NAME, COLUMN_OFFLINE_PARAMS,
        COLUMN_BINDER_ACTION, COLUMN_ACCESS_METHODS, COLUMN_SECURITY_BINDER_ACTION,
        COLUMN_ACCESS_PROPERTIES, COLUMN_PLUGIN_DATA, COLUMN_PLUGIN_GREY_RULE,
        COLUMN_VIRTUAL_MACHINE_DIGITS, COLUMN_PLUGIN_ICON_URL, COLUMN_PLUGIN_APPMARKET_NAME,
        COLUMN_PLUGIN_SIZE, COLUMN_PLUGIN_VERSION_NAME, COLUMN_PLUGIN_NEW_FEATURES
    };

    /**
     * Only the builder's starting capacity; the statement is much longer, and the builder grows as
     * it appends.
     */
    public static final int STRING_BUILDER_INIT_SIZE = 21;

    /**
     * Written once inside the LOCK block; volatile makes the reference and the object it points to
     * visible to threads that read it in the unlocked first check.
     */
    public static volatile PluginInfoTableManager sInstance = null;

    /**
     * Schema statement assembled once in the static block. Its column order differs from COLUMNS,
     * and that has no effect because every query names its columns.
     */
    public static final String CREATE_TABLE_SQL;

    static {
        StringBuilder sb = new StringBuilder(STRING_BUILDER_INIT_SIZE);
        // IF NOT EXISTS lets the statement run on a database that already has the table without
        // error, and it leaves that table's existing columns unchanged.
        sb.append("create table  IF NOT EXISTS ")
            .append(DATABASE_TABLE)
            .append("(")
            .append(COLUMN_ID).append(" integer primary key autoincrement,")
            .append(COLUMN_PRODUCT_ID).append(" NVARCHAR(128),")
            .append(COLUMN_IS_INSTALLED).append(" integer,")
            .append(COLUMN_VERSION).append(" NVARCHAR(128),")
            .append(COLUMN_VERSION_CODE).append(" integer,")
            .append(COLUMN_FILE_NAME).append(" NVARCHAR(128),")
            .append(COLUMN_PACKAGE_NAME).append(" NVARCHAR(128),")
            .append(COLUMN_PLUGIN_NAME).append(" NVARCHAR(128),")
            .append(COLUMN_LAUNCHER_CLASS_NAME).append(" NVARCHAR(128),")
            .append(COLUMN_PLUGIN_STATUS).append(" integer,")
            .append(COLUMN_SIGN_DIGEST).append(" NVARCHAR(128),")
            .append(COLUMN_PLUGIN_PATH).append(" NVARCHAR(128),")
            .append(COLUMN_APP_VERSION_MATCH).append(" NVARCHAR(128),")
            .append(COLUMN_LAUNCHER_PARAMS).append(" NVARCHAR(128),")
            .append(COLUMN_OFFLINE_CLASS_NAME).append(" NVARCHAR(128),")
            .append(COLUMN_OFFLINE_PARAMS).append(" NVARCHAR(128),")
            .append(COLUMN_BINDER_ACTION).append(" NVARCHAR(128),")
            .append(COLUMN_ACCESS_METHODS).append(" VARCHAR(8000),")
            .append(COLUMN_ACCESS_PROPERTIES).append(" VARCHAR(1024),")
            .append(COLUMN_SECURITY_BINDER_ACTION).append(" NVARCHAR(128),")
            .append(COLUMN_PLUGIN_DATA).append(" VARCHAR(8000),")
            .append(COLUMN_PLUGIN_GREY_RULE).append(" NVARCHAR(128),")
            .append(COLUMN_PLUGIN_SIZE).append(" long,")
            .append(COLUMN_PLUGIN_ICON_URL).append(" NVARCHAR(128),")
            .append(COLUMN_PLUGIN_APPMARKET_NAME).append(" NVARCHAR(128),")
            .append(COLUMN_PLUGIN_VERSION_NAME).append(" NVARCHAR(64),")
            .append(COLUMN_PLUGIN_NEW_FEATURES).append(" NVARCHAR(512),")
            .append(COLUMN_VIRTUAL_MACHINE_DIGITS).append(" integer")
            .append(")");
        CREATE_TABLE_SQL = sb.toString();
    }

    /**
     * PluginInfoTableManager类的获取实例函数
     *
     * @return PluginInfoTableManager 类的实例
     */
    public static PluginInfoTableManager getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops a thread that waited on LOCK from building a second instance.
        if (null == sInstance) {
            synchronized (LOCK) {
                if (null == sInstance) {
                    sInstance = new PluginInfoTableManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 获取插件信息对应的克隆数组
     *
     * @return 克隆出来的 key参数
     */
    public static String[] getCloneColumns() {
        // Returns a copy, so a caller that changes entries cannot alter the shared projection used
        // by the queries.
        return COLUMNS.clone();
    }

    /**
     * 获取指定产品未安装的插件信息
     *
     * @param installPlugInID installPlugInID
     * @return List<PluginInfoTable>
     */
    public List<PluginInfoTable> getAllCloudInfo(String installPlugInID) {
        // The product id is mapped first, and get then matches it against the product id column
        // among rows whose install flag is 0.
        return get(ProductUtils.mapProductIdIfNeed(installPlugInID), COLUMN_PRODUCT_ID);
    }

    /**
     * 按指定列查询未安装的插件信息
     *
     * @param installPlugInID installPlugInID
     * @param columnName columnName
     * @return List<PluginInfoTable>
     */
    private List<PluginInfoTable> get(String installPlugInID, String columnName) {
        // An empty key returns an immutable empty list without querying, so callers must not add
        // to the result.
        if (TextUtils.isEmpty(installPlugInID)) {
            AppLogger.info(true, TAG, " get() productId is empty!");
            return Collections.emptyList();
        }
        // Builds "<columnName> = ? and _idInstalled = ? " so one helper serves both the product-id
        // lookup and the sign-digest lookup. Values are bound through selectionArgs, but
        // columnName is concatenated, so it must be one of the column constants.
        StringBuffer selection = new StringBuffer(columnName).append(" = ? and ").append(
            COLUMN_IS_INSTALLED).append(" = ? ");
        // The second value, "0", limits the results to rows whose install flag is 0.
        String[] selectionArgs = new String[]{installPlugInID, DEFAULT_PRODUCT_ID_DB_VALUES_ZERO};
        List<Map<String, Object>> cursor = AppContextHelper.databaseOperator
            .query(DATABASE_TABLE, COLUMNS, selection.toString(), selectionArgs);
        return convertToTable(cursor);
    }

    /**
     * 获取所有插件信息
     *
     * @return List<PluginInfoTable>
     */
    public List<PluginInfoTable> getAll() {
        // A null selection and null args read every row, whether installed or not.
        List<Map<String, Object>> cursor = AppContextHelper.databaseOperator
            .query(DATABASE_TABLE, COLUMNS, null, null);
        return convertToTable(cursor);
    }

    /**
     * 获取指定产品的所有插件信息
     *
     * @param appId appId
     * @return List<PluginInfoTable>
     */
    public List<PluginInfoTable> getAllPluginInfo(String appId) {
        // Checks the raw id before mapping, so an empty input returns an empty list without
        // running a query.
        if (TextUtils.isEmpty(appId)) {
            AppLogger.info(true, TAG, " get() productId is empty!");
            return Collections.emptyList();
        }
        String selection = COLUMN_PRODUCT_ID + " = ?";
        // There is no install-flag filter here, so both installed and not-installed rows of the
        // product are returned.
        String[] selectionArgs = new String[]{ProductUtils.mapProductIdIfNeed(appId)};
        List<Map<String, Object>> cursor = AppContextHelper.databaseOperator
            .query(DATABASE_TABLE, COLUMNS, selection, selectionArgs);
        return convertToTable(cursor);
    }

    /**
     * 获取所有已安装的插件信息
     *
     * @return List<PluginInfoTable>
     */
    public List<PluginInfoTable> getAllInstalledInfo() {
        String selection = COLUMN_IS_INSTALLED + " = ? ";
        // String.valueOf(1) gives "1", the install-flag value for installed rows.
        String[] selectionArgs = new String[]{String.valueOf(1)};
        List<Map<String, Object>> cursor = AppContextHelper.databaseOperator
            .query(DATABASE_TABLE, COLUMNS, selection, selectionArgs);
        return convertToTable(cursor);
    }

    /**
     * installPackageInfo
     *
     * @param installPackageInfo installPackageInfo
     * @return PluginInfoTable
     */
    @Nullable
    public PluginInfoTable getInstalledInfo(String installPackageInfo) {
        // An empty id returns null before mapping or querying.
        if (TextUtils.isEmpty(installPackageInfo)) {
            AppLogger.info(true, TAG, " getInstalledInfo productId is empty!");
            return null;
        }
        String selection = COLUMN_PRODUCT_ID + " = ? and " + COLUMN_IS_INSTALLED + " = ? ";
        String[] selectionArgs = new String[]{ProductUtils.mapProductIdIfNeed(installPackageInfo),
            String.valueOf(1)};
        List<Map<String, Object>> cursor = AppContextHelper.databaseOperator
            .query(DATABASE_TABLE, COLUMNS, selection, selectionArgs);
        // Only the entry chosen by getFirstElement from the converted list is returned, even if
        // several installed rows match; the method is annotated as possibly returning null.
        return ListUtils.getFirstElement(convertToTable(cursor));
    }

    /**
     * 获取已安装的信息来更新
     *
     * @param signDigest 签名
     * @return PluginInfoTable
     */
    public PluginInfoTable getInstalledUpdatedTableInfo(String signDigest) {
        // Reuses get with the sign-digest column, so the match is limited to rows whose install
        // flag is 0, and the digest is passed in without mapping.
        return ListUtils.getFirstElement(get(signDigest, COLUMN_SIGN_DIGEST));
    }

    /**
     * 获取已安装的信息
     *
     * @param packageName 包名
     * @return PluginInfoTable
     */
    public PluginInfoTable getInstalledPluginInfo(String packageName) {
        // An empty package name returns null before querying.
        if (TextUtils.isEmpty(packageName)) {
            AppLogger.info(true, TAG, " getInstalledPluginInfo packageName is empty!");
            return null;
        }
        String selection = COLUMN_PACKAGE_NAME + " = ? and " + COLUMN_IS_INSTALLED + " = ? ";
        String[] selectionArgs = new String[]{packageName, String.valueOf(1)};
        List<Map<String, Object>> cursor = AppContextHelper.databaseOperator
            .query(DATABASE_TABLE, COLUMNS, selection, selectionArgs);
        return ListUtils.getFirstElement(convertToTable(cursor));
    }

    /**
     * 获取已安装的信息
     *
     * @param productId productId
     * @return PluginInfoTable
     */
    public PluginInfoTable getInstalledPluginInfoByProductId(String productId) {
        if (TextUtils.isEmpty(productId)) {
            AppLogger.info(true, TAG, " getInstalledPluginInfo packageName is empty!");
            return null;
        }
        String selection = COLUMN_PRODUCT_ID + " = ? and " + COLUMN_IS_INSTALLED + " = ? ";
        // The product id is bound as given, without mapProductIdIfNeed, so it must already be in
        // stored form; updateSharedPluginTable(String) passes ids it read from rows.
        String[] selectionArgs = new String[]{productId, String.valueOf(1)};
        List<Map<String, Object>> cursor = AppContextHelper.databaseOperator
            .query(DATABASE_TABLE, COLUMNS, selection, selectionArgs);
        return ListUtils.getFirstElement(convertToTable(cursor));
    }

    /**
     * 将查询结果转换为插件信息列表
     *
     * @param list 查询结果
     * @return ArrayList<PluginInfoTable>
     */
    public ArrayList<PluginInfoTable> convertToTable(List<Map<String, Object>> list) {
        // A null query result becomes a new empty list, so callers can iterate without a null
        // check.
        if (list == null) {
            return ListUtils.newArrayList();
        }
        // Sized to the number of rows; entries that convert to null are skipped, so the result can
        // be shorter than the input.
        ArrayList<PluginInfoTable> ret = new ArrayList<>(list.size());
        for (Map<String, Object> cursor : list) {
            PluginInfoTable plugInCursor = convertToTable(cursor);
            if (plugInCursor == null) {
                continue;
            }
            ret.add(plugInCursor);
        }
        return ret;
    }

    /**
     * 清除所有插件信息
     *
     * @return int
     */
    public int clear() {
        int count;
        AppLogger.info(true, TAG, " clear() enter");
        // A null where clause deletes every row, installed or not; the count is whatever the
        // operator's delete returns.
        count = AppContextHelper.databaseOperator.delete(DATABASE_TABLE, null, null);
        AppLogger.info(true, TAG, " clear() count = ", count);
        return count;
    }

    /**
     * 清除插件包云端信息
     *
     * @param installPackageInfo installPackageInfo
     * @return int
     */
    public int clearCloudInfo(String installPackageInfo) {
        int count;
        AppLogger.info(true, TAG, " clearCloudInfo() enter");
        // The argument order follows the where clause below: the install flag "0" first, then the
        // mapped product id.
        String[] selectionArgs = new String[]{DEFAULT_PRODUCT_ID_DB_VALUES_ZERO,
            ProductUtils.mapProductIdIfNeed(installPackageInfo)};
        count = AppContextHelper.databaseOperator.delete(DATABASE_TABLE,
            COLUMN_IS_INSTALLED + " = ? and " + COLUMN_PRODUCT_ID + " = ?", selectionArgs);
        AppLogger.info(true, TAG, " clearCloudInfo() count = ", count);
        return count;
    }

    /**
     * 删除插件包信息
     *
     * @param installPackageInfo installPackageInfo
     * @return int
     */
    public int deleteInstalledInfo(String installPackageInfo) {
        int count;
        AppLogger.info(true, TAG, " deleteInstalledInfo() enter --------- ");
        // Removes only the product's installed rows (flag "1"); its not-installed rows stay, and
        // updateInstalledAllPluginTable relies on that when it re-adds from them.
        String[] selectionArgs = new String[]{
            ProductUtils.mapProductIdIfNeed(installPackageInfo), DEFAULT_PRODUCT_ID_DB_VALUES_ONE};
        count = AppContextHelper.databaseOperator.delete(DATABASE_TABLE,
            COLUMN_PRODUCT_ID + " = ? and " + COLUMN_IS_INSTALLED + " = ? ", selectionArgs);
        AppLogger.info(true, TAG, " deleteInstalledInfo() count = ", count);
        return count;
    }

    /**
     * 删除同包名的已安装插件信息
     * @param productId productId
     * @return 删除的数量
     */
    public int deleteInstalledInfoIncludeSharedPlugin(String productId) {
        AppLogger.warn(true, TAG, new Object[]{"deleteSharedPluginInstalledInfo, productId is ", productId});
        if (TextUtils.isEmpty(productId)) {
            return DB_OPERATOR_INT_RESULT;
        }
        // Looks up the product's installed row only to learn its package name.
        PluginInfoTable pluginInfoTable = getInstalledInfo(ProductUtils.mapProductIdIfNeed(productId));
        if (pluginInfoTable == null || TextUtils.isEmpty(pluginInfoTable.getPackageName())) {
            AppLogger.warn(true, TAG, new Object[]{"invalid info"});
            // Returns -1 when the product has no installed row or that row has no package name.
            return -1;
        }
        // Deletes the installed rows of every product that uses this package name, not only
        // productId's own. For example, if products A and B are both installed with package p, a
        // call for A removes both rows.
        String[] selectionArgs = new String[]{pluginInfoTable.getPackageName(), DEFAULT_PRODUCT_ID_DB_VALUES_ONE};
        int count = AppContextHelper.databaseOperator.delete(DATABASE_TABLE,
            COLUMN_PACKAGE_NAME + " = ? and " + COLUMN_IS_INSTALLED + " = ? ", selectionArgs);
        AppLogger.warn(true, TAG, new Object[]{"deleteSharedPluginInstalledInfo, count = ", count});
        return count;
    }

    /**
     * 删除插件信息
     * @param info info
     * @return int
     */
    public int delete(PluginInfoTable info) {
        AppLogger.info(true, TAG, " delete() enter");
        if (info == null) {
            return DB_OPERATOR_INT_RESULT;
        }
        // Key values come from info as it is now: the mapped product id, install flag, version
        // code and plugin name must all equal the stored row's values, or nothing is deleted.
        // getVersionCode() must be non-null, because toString is called on it.
        String[] selectionArgs = new String[]{ProductUtils.mapProductIdIfNeed(info.getProductId()),
            String.valueOf(info.getInstallStatus()), info.getVersionCode().toString(), info.getPluginName()};
        int count = AppContextHelper.databaseOperator.delete(DATABASE_TABLE,
                COLUMN_PRODUCT_ID + " = ? and " + COLUMN_IS_INSTALLED + " = ? and " + COLUMN_VERSION_CODE + " = "
                        + "? and " + COLUMN_PLUGIN_NAME + " = ? ", selectionArgs);
        AppLogger.info(true, TAG, " delete() count = ", count);
        return count;
    }

    /**
     * 将插件信息转换为数据库写入的值
     *
     * @param pluginInfo pluginInfo
     * @return ContentValues
     */
    public ContentValues getContentValues(PluginInfoTable pluginInfo) {
        // Builds the column map shared by insert and update. pluginInfo must be non-null. Text
        // fields that are null or empty are left out, so an insert leaves those columns NULL and
        // an update keeps what the row already holds. The install flag, version code and plugin
        // status are always put.
        ContentValues contentValues = new ContentValues();
        // The stored product id is the mapped one, the same mapped value that update and delete
        // use in their selections.
        String productId = ProductUtils.mapProductIdIfNeed(pluginInfo.getProductId());
        if (!TextUtils.isEmpty(productId)) {
            contentValues.put(COLUMN_PRODUCT_ID, productId);
        }

        contentValues.put(COLUMN_IS_INSTALLED, pluginInfo.getInstallStatus());
        if (!TextUtils.isEmpty(pluginInfo.getVersion())) {
            contentValues.put(COLUMN_VERSION, pluginInfo.getVersion());
        }

        contentValues.put(COLUMN_VERSION_CODE, pluginInfo.getVersionCode());
        if (!TextUtils.isEmpty(pluginInfo.getFileName())) {
            contentValues.put(COLUMN_FILE_NAME, pluginInfo.getFileName());
        }
        if (!TextUtils.isEmpty(pluginInfo.getPackageName())) {
            contentValues.put(COLUMN_PACKAGE_NAME, pluginInfo.getPackageName());
        }
        if (!TextUtils.isEmpty(pluginInfo.getPluginName())) {
            contentValues.put(COLUMN_PLUGIN_NAME, pluginInfo.getPluginName());
        }
        if (!TextUtils.isEmpty(pluginInfo.getLauncherClassName())) {
            contentValues.put(COLUMN_LAUNCHER_CLASS_NAME, pluginInfo.getLauncherClassName());
        }
        contentValues.put(COLUMN_PLUGIN_STATUS, pluginInfo.getPluginStatus());

        if (!TextUtils.isEmpty(pluginInfo.getSignDigest())) {
            contentValues.put(COLUMN_SIGN_DIGEST, pluginInfo.getSignDigest());
        }

        if (!TextUtils.isEmpty(pluginInfo.getPluginPath())) {
            contentValues.put(COLUMN_PLUGIN_PATH, pluginInfo.getPluginPath());
        }

        if (!TextUtils.isEmpty(pluginInfo.getAppVersionMatch())) {
            contentValues.put(COLUMN_APP_VERSION_MATCH, pluginInfo.getAppVersionMatch());
        }

        // The remaining optional columns are filled by putContentValues before the map is
        // returned.
        putContentValues(pluginInfo, contentValues);
        return contentValues;
    }

    /**
     * Continues getContentValues with the same rule: strings are added only when non-empty, the
     * package size only when non-null, and the virtual machine digits always.
     */
    private void putContentValues(PluginInfoTable pluginInfo, ContentValues contentValues) {
        if (!TextUtils.isEmpty(pluginInfo.getLauncherParams())) {
            contentValues.put(COLUMN_LAUNCHER_PARAMS, pluginInfo.getLauncherParams());
        }

        if (!TextUtils.isEmpty(pluginInfo.getOfflineClassName())) {
            contentValues.put(COLUMN_OFFLINE_CLASS_NAME, pluginInfo.getOfflineClassName());
        }
        if (!TextUtils.isEmpty(pluginInfo.getOfflineParams())) {
            contentValues.put(COLUMN_OFFLINE_PARAMS, pluginInfo.getOfflineParams());
        }
        if (!TextUtils.isEmpty(pluginInfo.getBinderAction())) {
            contentValues.put(COLUMN_BINDER_ACTION, pluginInfo.getBinderAction());
        }
        if (!TextUtils.isEmpty(pluginInfo.getAccessMethods())) {
            contentValues.put(COLUMN_ACCESS_METHODS, pluginInfo.getAccessMethods());
        }
        if (!TextUtils.isEmpty(pluginInfo.getAccessProperties())) {
            contentValues.put(COLUMN_ACCESS_PROPERTIES, pluginInfo.getAccessProperties());
        }
        if (!TextUtils.isEmpty(pluginInfo.getSecurityBinderAction())) {
            contentValues.put(COLUMN_SECURITY_BINDER_ACTION, pluginInfo.getSecurityBinderAction());
        }
        if (!TextUtils.isEmpty(pluginInfo.getPluginData())) {
            contentValues.put(COLUMN_PLUGIN_DATA, pluginInfo.getPluginData());
        }
        if (!TextUtils.isEmpty(pluginInfo.getPluginGreyRule())) {
            contentValues.put(COLUMN_PLUGIN_GREY_RULE, pluginInfo.getPluginGreyRule());
        }
        if (!TextUtils.isEmpty(pluginInfo.getPluginAppMarketName())) {
            contentValues.put(COLUMN_PLUGIN_APPMARKET_NAME, pluginInfo.getPluginAppMarketName());
        }
        if (!TextUtils.isEmpty(pluginInfo.getPluginIconUrl())) {
            contentValues.put(COLUMN_PLUGIN_ICON_URL, pluginInfo.getPluginIconUrl());
        }
        if (pluginInfo.getPackageSize() != null) {
            contentValues.put(COLUMN_PLUGIN_SIZE, pluginInfo.getPackageSize());
        }
        if (!TextUtils.isEmpty(pluginInfo.getVersionName())) {
            contentValues.put(COLUMN_PLUGIN_VERSION_NAME, pluginInfo.getVersionName());
        }
        if (!TextUtils.isEmpty(pluginInfo.getNewFeatures())) {
            contentValues.put(COLUMN_PLUGIN_NEW_FEATURES, pluginInfo.getNewFeatures());
        }
        // convertToTable passes DEFAULT_VIRTUAL_MACHINE_DIGITS (32) as the fallback when it reads
        // this column back.
        contentValues.put(COLUMN_VIRTUAL_MACHINE_DIGITS, pluginInfo.getVirtualMachineDigits());
    }

    /**
     * Builds one PluginInfoTable from a result map keyed by column name. Numeric columns go
     * through ListUtils.parseInt or parseLong with a fallback: 0 for id, install flag, version
     * code and plugin status, Long.MIN_VALUE for size, and 32 for VM digits. Text columns go
     * through JsonUtils.toStringValue.
     */
    private PluginInfoTable convertToTable(Map<String, Object> cursor) {
        // A null row is logged and returns null, and the list overload then skips it.
        if (cursor == null) {
            AppLogger.info(true, TAG, " convertToTable:cursor == null");
            return null;
        }
        PluginInfoTable plugInCursor = new PluginInfoTable();
        plugInCursor.setId(ListUtils.parseInt(cursor.get(COLUMN_ID), 0));
        plugInCursor.setProductId(JsonUtils.toStringValue(cursor.get(COLUMN_PRODUCT_ID)));
        plugInCursor.setInstallStatus(ListUtils.parseInt(cursor.get(COLUMN_IS_INSTALLED), 0));
        plugInCursor.setVersion(JsonUtils.toStringValue(cursor.get(COLUMN_VERSION)));
        plugInCursor.setVersionCode(ListUtils.parseInt(cursor.get(COLUMN_VERSION_CODE), 0));
        plugInCursor.setFileName(JsonUtils.toStringValue(cursor.get(COLUMN_FILE_NAME)));
        plugInCursor.setPackageName(JsonUtils.toStringValue(cursor.get(COLUMN_PACKAGE_NAME)));
        plugInCursor.setPluginName(JsonUtils.toStringValue(cursor.get(COLUMN_PLUGIN_NAME)));
        plugInCursor.setLauncherClassName(
            JsonUtils.toStringValue(cursor.get(COLUMN_LAUNCHER_CLASS_NAME)));
        plugInCursor.setPluginStatus(ListUtils.parseInt(cursor.get(COLUMN_PLUGIN_STATUS), 0));
        plugInCursor.setSignDigest(JsonUtils.toStringValue(cursor.get(COLUMN_SIGN_DIGEST)));
        plugInCursor.setPluginPath(JsonUtils.toStringValue(cursor.get(COLUMN_PLUGIN_PATH)));
        plugInCursor.setAppVersionMatch(
            JsonUtils.toStringValue(cursor.get(COLUMN_APP_VERSION_MATCH)));
        plugInCursor.setLauncherParams(JsonUtils.toStringValue(cursor.get(COLUMN_LAUNCHER_PARAMS)));
        plugInCursor.setOfflineClassName(
            JsonUtils.toStringValue(cursor.get(COLUMN_OFFLINE_CLASS_NAME)));
        plugInCursor.setOfflineParams(
            JsonUtils.toStringValue(cursor.get(COLUMN_OFFLINE_PARAMS)));
        plugInCursor.setBinderAction(
            JsonUtils.toStringValue(cursor.get(COLUMN_BINDER_ACTION)));
        plugInCursor.setAccessMethods(
            JsonUtils.toStringValue(cursor.get(COLUMN_ACCESS_METHODS)));
        plugInCursor.setAccessProperties(
            JsonUtils.toStringValue(cursor.get(COLUMN_ACCESS_PROPERTIES)));
        plugInCursor.setSecurityBinderAction(
            JsonUtils.toStringValue(cursor.get(COLUMN_SECURITY_BINDER_ACTION)));
        plugInCursor.setPluginData(
            JsonUtils.toStringValue(cursor.get(COLUMN_PLUGIN_DATA)));
        plugInCursor.setPluginGreyRule(
            JsonUtils.toStringValue(cursor.get(COLUMN_PLUGIN_GREY_RULE)));
        plugInCursor.setPluginAppMarketName(
            JsonUtils.toStringValue(cursor.get(COLUMN_PLUGIN_APPMARKET_NAME)));
        plugInCursor.setPluginIconUrl(JsonUtils.toStringValue(cursor.get(COLUMN_PLUGIN_ICON_URL)));
        plugInCursor.setVersionName(JsonUtils.toStringValue(cursor.get(COLUMN_PLUGIN_VERSION_NAME)));
        plugInCursor.setNewFeatures(JsonUtils.toStringValue(cursor.get(COLUMN_PLUGIN_NEW_FEATURES)));
        // With Long.MIN_VALUE as the fallback, a missing size does not read back as 0.
        plugInCursor.setPackageSize(
            ListUtils.parseLong(cursor.get(COLUMN_PLUGIN_SIZE), Long.MIN_VALUE));
        plugInCursor.setVirtualMachineDigits(
            ListUtils.parseInt(cursor.get(COLUMN_VIRTUAL_MACHINE_DIGITS), DEFAULT_VIRTUAL_MACHINE_DIGITS));
        return plugInCursor;
    }

    /**
     * insert
     *
     * @param list list
     * @return boolean
     */
    public boolean insert(List<PluginInfoTable> list) {
        // Null or empty input returns false with no database call; otherwise true is returned once
        // batchInsert has been called, whatever the result of the batch.
        if (list == null || list.isEmpty()) {
            return false;
        }
        ArrayList<ContentValues> contentValues = new ArrayList<>(list.size());
        ContentValues cursor;
        for (PluginInfoTable plugInCursor : list) {
            cursor = getContentValues(plugInCursor);
            if (cursor == null) {
                continue;
            }
            contentValues.add(cursor);
        }
        // All rows are handed to batchInsert in one call rather than inserted one at a time.
        AppContextHelper.databaseOperator.batchInsert(DATABASE_TABLE, contentValues);
        return true;
    }

    /**
     * insert
     *
     * @param pluginInfo pluginInfo
     * @return long
     */
    public long insert(PluginInfoTable pluginInfo) {
        // Starts at -1, so a null argument returns it unchanged; otherwise the value returned by
        // databaseOperator.insert is passed through.
        long count = DB_OPERATOR_LONG_RESULT;
        AppLogger.info(true, TAG, " insert() enter");
        if (pluginInfo == null) {
            return count;
        }
        ContentValues contentValues = getContentValues(pluginInfo);
        count = AppContextHelper.databaseOperator.insert(DATABASE_TABLE, null, contentValues);
        AppLogger.info(true, TAG, " insert() count = ", count);
        return count;
    }

    /**
     * update
     *
     * @param pluginInfo pluginInfo
     * @return int
     */
    public int update(PluginInfoTable pluginInfo) {
        int count = DB_OPERATOR_INT_RESULT;
        AppLogger.info(true, TAG, " update() enter");
        if (pluginInfo == null) {
            return count;
        }
        ContentValues contentValues = getContentValues(pluginInfo);

        // Rows are matched by the key values currently in the object, so changing product id,
        // install status, version code or plugin name before calling makes the update miss the old
        // row. Both the selection and the written values use the mapped product id.
        String[] selectionArgs = new String[]{ProductUtils.mapProductIdIfNeed(pluginInfo.getProductId()),
            String.valueOf(pluginInfo.getInstallStatus()), pluginInfo.getVersionCode().toString(),
            pluginInfo.getPluginName()};
        count = AppContextHelper.databaseOperator.update(DATABASE_TABLE, contentValues,
            COLUMN_PRODUCT_ID + " = ? and " + COLUMN_IS_INSTALLED + " = ? and "
                + COLUMN_VERSION_CODE + " = ? and " + COLUMN_PLUGIN_NAME + " = ? ", selectionArgs);
        AppLogger.info(true, TAG, " update() count = ", count);
        return count;
    }

    /**
     * update installedAllPluginsTable
     */
    public void updateInstalledAllPluginTable() {
        List<PluginInfoTable> allInstalledInfoTable = getAllInstalledInfo();
        if (StringUtils2.isListEmpty(allInstalledInfoTable)) {
            AppLogger.warn(true, TAG, new Object[]{"allInstalledInfoTable is empty"});
            return;
        }
        for (PluginInfoTable installInfoTable: allInstalledInfoTable) {
            String productId = installInfoTable.getProductId();
            PluginInfoTable cloudInfoTable =
                    ListUtils.getFirstElement(getAllCloudInfo(productId));
            // A product with no not-installed row is skipped, so its installed row is not deleted.
            if (cloudInfoTable == null) {
                AppLogger.warn(true, TAG, new Object[]{"cloudInfoTable is null"});
                continue;
            }
            // The delete must come before the add: the new row also has install flag 1 for the
            // same product, so deleting afterwards would remove it as well.
            deleteInstalledInfo(productId);
            addInstallPluginTableWithCloud(installInfoTable, productId);
        }
    }

    /**
     * updateSharedPluginTable
     * @param installInfoTable installInfoTable
     * @return int
     */
    public int updateSharedPluginTable(PluginInfoTable installInfoTable) {
        AppLogger.warn(true, TAG, new Object[]{"updateSharedPluginTable"});
        if (installInfoTable == null) {
            return -1;
        }
        // Scans every row, installed or not, for other product ids that carry the same plugin
        // name.
        List<PluginInfoTable> pluginInfoTableList = getAll();
        if (StringUtils2.isListEmpty(pluginInfoTableList)) {
            return -1;
        }
        List<String> diffProductList = ListUtils.newArrayList();
        for (PluginInfoTable pluginInfo : pluginInfoTableList) {
            // Example: installInfoTable has product A and plugin name N; rows (B, N), (B, N), (C,
            // M) and (A, N) give the list [B], with each id kept once.
            if (!StringUtils2.equalsNullSafe(pluginInfo.getProductId(), installInfoTable.getProductId())
                    && StringUtils2.equalsNullSafe(
                    pluginInfo.getPluginName(), installInfoTable.getPluginName())) {
                if (!diffProductList.contains(pluginInfo.getProductId())) {
                    diffProductList.add(pluginInfo.getProductId());
                }
            }
        }
        AppLogger.warn(true, TAG, new Object[]{"product List is ", diffProductList});
        if (StringUtils2.isListEmpty(diffProductList)) {
            return -1;
        }
        // Each collected product's installed rows are replaced by installInfoTable merged into
        // that product's not-installed row, or by a plain copy when there is none. The return
        // value is the number of products updated, or -1 when there are none.
        for (String product : diffProductList) {
            deleteInstalledInfo(product);
            addInstallPluginTableWithCloud(installInfoTable, product);
        }
        return diffProductList.size();
    }

    /**
     * updateSharedPluginTable
     * @param productId productId
     * @return int
     */
    public int updateSharedPluginTable(String productId) {
        AppLogger.warn(true, TAG, new Object[]{"updateSharedPluginTable productId = ", productId});
        if (TextUtils.isEmpty(productId)) {
            return -1;
        }
        // The product's first row, installed or not, supplies the package name to search by.
        PluginInfoTable targetPlugin = ListUtils.getFirstElement(getAllPluginInfo(productId));
        if (targetPlugin == null) {
            AppLogger.info(true, TAG, new Object[]{"targetPlugin is null"});
            return -1;
        }
        // The package must have an installed row, possibly under another product id; that row is
        // the source copied to the other products.
        PluginInfoTable installedPlugin = getInstalledPluginInfo(targetPlugin.getPackageName());
        if (installedPlugin == null) {
            AppLogger.info(true, TAG, new Object[]{"plugin not installed"});
            return -1;
        }
        List<PluginInfoTable> pluginInfoTableList = getAll();
        if (StringUtils2.isListEmpty(pluginInfoTableList)) {
            AppLogger.info(true, TAG, new Object[]{"pluginInfoTables is empty"});
            return -1;
        }
        List<String> diffProductList = ListUtils.newArrayList();
        for (PluginInfoTable pluginInfo : pluginInfoTableList) {
            // Collects products that share the package but have no installed row of their own,
            // checked with the unmapped lookup on ids taken from stored rows.
            if (StringUtils2.equalsNullSafe(targetPlugin.getPackageName(), pluginInfo.getPackageName())
                    && (getInstalledPluginInfoByProductId(pluginInfo.getProductId()) == null)) {
                if (!diffProductList.contains(pluginInfo.getProductId())) {
                    diffProductList.add(pluginInfo.getProductId());
                }
            }
        }
        AppLogger.warn(true, TAG, new Object[]{"product List is ", diffProductList});
        if (StringUtils2.isListEmpty(diffProductList)) {
            AppLogger.info(true, TAG, new Object[]{"productList is empty"});
            return -1;
        }
        // No delete is run first, because every collected product has no installed row; returns
        // the number of products that were given one.
        for (String product : diffProductList) {
            addInstallPluginTableWithCloud(installedPlugin, product);
        }
        return diffProductList.size();
    }

    /**
     * Inserts one row for product. If the product has a not-installed row, a clone of it is
     * overlaid with the installed table's install flag, version code, plugin status, sign digest,
     * version match, size, VM digits and grey rule, so names, paths and params come from the
     * not-installed row. Otherwise the whole installed table is cloned. In both cases the product
     * id is set to product before insert.
     */
    private void addInstallPluginTableWithCloud(PluginInfoTable installPluginTable, String product) {
        PluginInfoTable tempCtable = ListUtils.getFirstElement(getAllCloudInfo(product));
        PluginInfoTable cTable = null;
        if (tempCtable != null) {
            // Only the clone is modified and inserted; the not-installed row object read from the
            // database is left as it was.
            cTable = tempCtable.clone();
            cTable.setProductId(product);
            cTable.setInstallStatus(installPluginTable.getInstallStatus());
            cTable.setVersionCode(installPluginTable.getVersionCode());
            cTable.setPluginStatus(installPluginTable.getPluginStatus());
            cTable.setSignDigest(installPluginTable.getSignDigest());
            cTable.setAppVersionMatch(installPluginTable.getAppVersionMatch());
            cTable.setPackageSize(installPluginTable.getPackageSize());
            cTable.setVirtualMachineDigits(installPluginTable.getVirtualMachineDigits());
            cTable.setPluginGreyRule(installPluginTable.getPluginGreyRule());
            insert(cTable);
        } else {
            cTable = installPluginTable.clone();
            cTable.setProductId(product);
            insert(cTable);
        }
    }

    /**
     * getUpdatedTableBySharedPlugin
     * @param table table
     * @return updatedPluginTable
     */
    @Nullable
    public PluginInfoTable getUpdatedTableBySharedPlugin(PluginInfoTable table) {
        if (table == null) {
            return null;
        }
        // If nothing is installed, the given table is returned unchanged.
        List<PluginInfoTable> allInstalledLists = getAllInstalledInfo();
        if (StringUtils2.isListEmpty(allInstalledLists)) {
            return table;
        }
        for (PluginInfoTable infoTable : allInstalledLists) {
            // Example: table has plugin N, version code 5 and product A; an installed row (B, N,
            // 7) matches, and a clone of it with product A is returned. The first match in list
            // order wins, which is not necessarily the highest version code.
            if (StringUtils2.equalsNullSafe(infoTable.getPluginName(), table.getPluginName())
                    && infoTable.getVersionCode() > table.getVersionCode()) {
                PluginInfoTable updatedTable = infoTable.clone();
                updatedTable.setProductId(table.getProductId());
                AppLogger.warn(true, TAG, new Object[]{"getUpdatedTableBySharedPlugin of product ",
                        infoTable.getProductId(), " , versionCode is ", infoTable.getVersionCode()});
                return updatedTable;
            }
        }
        // No installed row with the same plugin name has a higher version code, so the input
        // object itself is returned.
        return table;
    }
}

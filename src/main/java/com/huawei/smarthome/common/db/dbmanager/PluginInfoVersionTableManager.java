/*
 * Maps rows of the plugin version table (product id, version name, version code) to and from
 * PluginInfoVersionTable objects and runs insert, update, delete and query calls on it through
 * AppContextHelper.baseDatabaseOperator. Rows read from the database arrive as column-name maps
 * and pass through convertToPluginVersionTable and getPluginInfoVersionTable. Writes go the other
 * way through getContentValue. Every method that writes or looks up by product id first passes it
 * through ProductUtils.mapProductIdIfNeed, so stored keys and query keys agree. Failed
 * preconditions return -1 (or null for get) before any database call.
 */
package com.huawei.smarthome.common.db.dbmanager;

import android.content.ContentValues;
import android.text.TextUtils;

import cafebabe.ListUtils;
import cafebabe.AppLogger;
import cafebabe.StringUtils2;
import cafebabe.AppContextHelper;

import com.huawei.smarthome.common.db.dbtable.othertable.PluginInfoVersionTable;
import com.huawei.smarthome.common.db.utils.ProductUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 版本信息数据库管理类
 *
 */
public class PluginInfoVersionTableManager {
    /**
     * 数据操作失败返回值
     */
    public static final int DB_OPERATOR_INT_RESULT = -1;

    /**
     * 数据操作失败返回值
     */
    public static final long DB_OPERATOR_LONG_RESULT = -1;

    /**
     * String builder的初始化大小
     */
    public static final int STRING_BUILDER_INIT_SIZE = 21;
    public static final String TAG = PluginInfoVersionTableManager.class.getSimpleName();
    public static final String DATABASE_TABLE = "PluginInfoVersionTable";

    /**
     * These names appear in CREATE_TABLE_SQL, in COLUMNS and also as literals inside the where
     * strings such as "id = ? and proId = ? ", so renaming a column means editing those strings as
     * well.
     */
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_PRODUCT_ID = "proId";
    public static final String COLUMN_VERSION_NAME = "versionName";
    public static final String COLUMN_VERSION_CODE = "versionCode";

    /**
     * 需要操作的列的集合
     */
    public static final String[] COLUMNS = {COLUMN_ID, COLUMN_PRODUCT_ID, COLUMN_VERSION_NAME, COLUMN_VERSION_CODE};
    /**
     * 列表的初始化大小
     */
    public static final int LIST_INIT_SIZE = 2;
    /**
     * Built once when the class loads and yields "create table  IF NOT EXISTS
     * PluginInfoVersionTable(id integer primary key autoincrement,proId NVARCHAR(128),versionName
     * NVARCHAR(128),versionCode integer)"; IF NOT EXISTS lets it run against an existing table
     * without error.
     */
    public static final String CREATE_TABLE_SQL;

    static {
        // STRING_BUILDER_INIT_SIZE is only the starting capacity; the builder grows past 21
        // characters as needed.
        StringBuilder createBuilder = new StringBuilder(STRING_BUILDER_INIT_SIZE);
        createBuilder.append("create table ").append(" IF NOT EXISTS ").append(DATABASE_TABLE).append("(");
        createBuilder.append(COLUMN_ID);
        createBuilder.append(" integer primary key autoincrement,");
        createBuilder.append(COLUMN_PRODUCT_ID);
        createBuilder.append(" NVARCHAR(128),");
        createBuilder.append(COLUMN_VERSION_NAME);
        createBuilder.append(" NVARCHAR(128),");
        createBuilder.append(COLUMN_VERSION_CODE);
        createBuilder.append(" integer");
        createBuilder.append(")");
        CREATE_TABLE_SQL = createBuilder.toString();
    }

    /**
     * 将数据库操作得到的查询结果转化成表对象的结果集
     *
     * @param list 数据库操作得到的查询结果
     * @return 返回表对象的结果集
     */
    public static ArrayList<PluginInfoVersionTable> convertToPluginVersionTable(
        List<Map<String, Object>> list) {
        // The list parameter must not be null because the loop dereferences it; LIST_INIT_SIZE is
        // just the starting capacity.
        ArrayList<PluginInfoVersionTable> tables = new ArrayList<>(LIST_INIT_SIZE);
        for (Map<String, Object> stringObjectMap : list) {
            // Null rows are skipped, so the result can be shorter than the input list.
            if (stringObjectMap == null) {
                continue;
            }
            tables.add(getPluginInfoVersionTable(stringObjectMap));
        }
        return tables;
    }

    /**
     * 将数据库操作属性转化成表对象的数据
     *
     * @param map 数据库操作属性
     * @return PluginInfoVersionTable
     */
    public static PluginInfoVersionTable getPluginInfoVersionTable(Map<String, Object> map) {
        PluginInfoVersionTable table = new PluginInfoVersionTable();
        // Only Long values are read for id and versionCode and then narrowed with intValue, for
        // example 5L becomes 5; a value of any other type or a missing key leaves that field
        // untouched.
        if (map.get(COLUMN_ID) instanceof Long) {
            table.setId(((Long) map.get(COLUMN_ID)).intValue());
        }
        if (map.get(COLUMN_PRODUCT_ID) instanceof String) {
            table.setProductId((String) map.get(COLUMN_PRODUCT_ID));
        }
        if (map.get(COLUMN_VERSION_NAME) instanceof String) {
            table.setVersionName((String) map.get(COLUMN_VERSION_NAME));
        }
        if (map.get(COLUMN_VERSION_CODE) instanceof Long) {
            table.setVersionCode(((Long) map.get(COLUMN_VERSION_CODE)).intValue());
        }
        return table;
    }

    /**
     * 新增版本信息数表数据
     *
     * @param pluginInfoVersionTable 对象
     * @return 数据库操作结果
     */
    public static long insert(PluginInfoVersionTable pluginInfoVersionTable) {
        // A null table returns -1 without touching the database.
        if (pluginInfoVersionTable == null) {
            AppLogger.warn(true, TAG, new Object[]{" insert param table == null"});
            return DB_OPERATOR_LONG_RESULT;
        }
        // The operator's insert result is logged and returned unchanged.
        long count = AppContextHelper.baseDatabaseOperator.insert(DATABASE_TABLE, null,
            getContentValue(pluginInfoVersionTable));
        AppLogger.info(true, TAG,
            new Object[]{" insert() pluginInfoVersionTable count = ", count});
        return count;
    }

    /**
     * 将版本信息表对象转化为ContentValues
     *
     * @param param 版本信息表对象
     * @return contentValues
     */
    public static ContentValues getContentValue(PluginInfoVersionTable param) {
        ContentValues contentValues = new ContentValues();
        // Mapping here keeps stored product ids in the same form that update, delete and get use
        // in their where arguments.
        String productId = ProductUtils.mapProductIdIfNeed(param.getProductId());
        // Empty product id and version name are left out of the values rather than stored as empty
        // strings, while versionCode is always put, even when it is 0.
        if (!TextUtils.isEmpty(productId)) {
            contentValues.put(COLUMN_PRODUCT_ID, productId);
        }
        if (!TextUtils.isEmpty(param.getVersionName())) {
            contentValues.put(COLUMN_VERSION_NAME, param.getVersionName());
        }
        contentValues.put(COLUMN_VERSION_CODE, param.getVersionCode());
        return contentValues;
    }

    /**
     * 更新版本信息表数据
     *
     * @param param 版本信息表对象
     * @return 数据库操作结果
     */
    public static int update(PluginInfoVersionTable param) {
        AppLogger.info(true, TAG, new Object[]{" update pluginInfoVersionTable"});

        if (param == null) {
            AppLogger.warn(true, TAG, new Object[]{" update param table == null"});
            return DB_OPERATOR_INT_RESULT;
        }
        ContentValues contentValues = getContentValue(param);
        // The id becomes a string by concatenation (7 becomes "7") and the product id is mapped,
        // so a row is changed only when both match; the id itself is not in contentValues and is
        // never rewritten.
        String[] params = {param.getId() + "", ProductUtils.mapProductIdIfNeed(param.getProductId())};
        int count = AppContextHelper.baseDatabaseOperator.update(DATABASE_TABLE, contentValues,
            "id = ? and proId = ? ", params);
        AppLogger.info(true, TAG, new Object[]{" update() count = ", count});
        return count;
    }

    /**
     * 新增版本信息列表数据
     *
     * @param list 版本信息表列表
     * @return 数据库操作结果
     */
    public static long insert(List<PluginInfoVersionTable> list) {
        AppLogger.info(true, TAG, new Object[]{" insert PluginInfoVersionTableList"});

        // An empty list is treated like null and returns -1 without a database call.
        if (list == null || list.isEmpty()) {
            AppLogger.warn(true, TAG, new Object[]{" inserts param tableList == null"});
            return DB_OPERATOR_LONG_RESULT;
        }
        // Each element becomes one ContentValues through getContentValues, and the whole set goes
        // to batchInsert in a single call.
        long count = AppContextHelper.baseDatabaseOperator.batchInsert(DATABASE_TABLE, getContentValues(list));
        AppLogger.info(true, TAG, new Object[]{" insertTableList() count = ", count});
        return count;
    }

    /**
     * 将版本信息表列表转化为ContentValues数据结构列表
     *
     * @param list 版本信息表列表
     * @return contentValues数据结果列表
     */
    private static ArrayList<ContentValues> getContentValues(
        List<PluginInfoVersionTable> list) {
        ArrayList<ContentValues> contentValuesList = new ArrayList<>(LIST_INIT_SIZE);
        // Elements are not null-checked here; each one goes straight to getContentValue.
        for (PluginInfoVersionTable tableElement : list) {
            contentValuesList.add(getContentValue(tableElement));
        }
        return contentValuesList;
    }

    /**
     * 通过产品ID删除数据
     *
     * @param productId 产品ID
     * @return 数据库操作结果
     */
    public static int delete(String productId) {
        AppLogger.info(true, TAG,
            new Object[]{" delete pluginInfoVersionTable productId=", productId});
        // An empty product id is rejected with -1 before mapping, so it can never widen the
        // delete.
        if (StringUtils2.isEmptyString(productId)) {
            AppLogger.warn(true, TAG, new Object[]{" delete param productId is empty"});
            return DB_OPERATOR_INT_RESULT;
        }
        productId = ProductUtils.mapProductIdIfNeed(productId);
        String[] params = {productId};
        int count = AppContextHelper.baseDatabaseOperator.delete(DATABASE_TABLE, "proId = ? ", params);
        AppLogger.info(true, TAG, new Object[]{" delete() count = ", count});
        return count;
    }

    /**
     * 通过新增时返回的id删除数据
     *
     * @param param 版本信息表对象
     * @return 数据库操作结果
     */
    public static int delete(PluginInfoVersionTable param) {
        AppLogger.info(true, TAG, new Object[]{" delete pluginInfoVersionTable"});

        if (param == null) {
            AppLogger.warn(true, TAG, new Object[]{" delete param table == null"});
            return DB_OPERATOR_INT_RESULT;
        }
        // Only the row matching both the stored id and the mapped product id is removed.
        String[] params = {param.getId() + "", ProductUtils.mapProductIdIfNeed(param.getProductId())};
        int count = AppContextHelper.baseDatabaseOperator.delete(DATABASE_TABLE, "id = ? and proId = ? ",
            params);
        AppLogger.info(true, TAG, new Object[]{" delete() count = ", count});
        return count;
    }

    /**
     * 删除所有数据
     *
     * @return 数据库操作结果
     */
    public static int delete() {
        // Null selection and arguments remove every row in the table.
        int count = AppContextHelper.baseDatabaseOperator.delete(DATABASE_TABLE, null, null);
        AppLogger.info(true, TAG, new Object[]{" deleteAll() count = ", count});
        return count;
    }

    /**
     * 通过产品ID获取数据
     *
     * @param productId 产品ID
     * @return 版本信息表对象
     */
    public static PluginInfoVersionTable get(String productId) {
        AppLogger.info(true, TAG, new Object[]{" get pluginInfoVersionTable"});

        // An empty or null product id returns null without querying.
        if (TextUtils.isEmpty(productId)) {
            AppLogger.warn(true, TAG, new Object[]{" get param productId == null"});
            return null;
        }
        productId = ProductUtils.mapProductIdIfNeed(productId);
        String[] params = {productId};
        List<Map<String, Object>> list = AppContextHelper.baseDatabaseOperator.query(
            DATABASE_TABLE, COLUMNS, "proId = ? ", params);
        List<PluginInfoVersionTable> tablesConverted = convertToPluginVersionTable(list);
        // When several rows share the product id, all are converted but only the first is
        // returned.
        return ListUtils.getFirstElement(tablesConverted);
    }

    /**
     * 获取所有数据
     *
     * @return 版本信息表列表
     */
    public static List<PluginInfoVersionTable> getAll() {
        // No selection is given, so every row is read and converted.
        List<Map<String, Object>> list = AppContextHelper.baseDatabaseOperator.query(DATABASE_TABLE, COLUMNS, null,
            null);
        List<PluginInfoVersionTable> tableList = convertToPluginVersionTable(list);
        AppLogger.info(true, TAG, new Object[]{"getAll() "});
        return tableList;
    }
}

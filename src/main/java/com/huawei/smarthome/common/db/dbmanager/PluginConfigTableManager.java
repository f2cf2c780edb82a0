/*
 * Stores plugin configuration text per product id in a SQLite table through
 * AppContextHelper.databaseOperator, behind a lazily created single instance. Query results arrive
 * as lists of column-to-value maps and pass through the two convertToTable overloads into
 * PluginConfigTable beans. Writes build ContentValues through getContentValues. Mutating calls log
 * on entry and log the affected count. Given a null bean, insert, delete and update return -1
 * without touching the database. Lookups by product id return only the first matching row.
 */
package com.huawei.smarthome.common.db.dbmanager;

import android.content.ContentValues;
import android.text.TextUtils;

import cafebabe.AppContextHelper;
import cafebabe.JsonUtils;
import cafebabe.ListUtils;
import cafebabe.AppLogger;

import com.huawei.smarthome.common.db.dbtable.othertable.PluginConfigTable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 插件配置表，用于存储插件配置信息
 *
 */
public class PluginConfigTableManager {
    // 插件配置信息表对应表名
    public static final String DATABASE_TABLE = "PluginConfigTable";

    // id
    public static final String COLUMN_ID = "_id";

    // 插件配置表中的插件对应的productId
    public static final String COLUMN_PRODUCT_ID = "_productId";

    // 插件的基本配置
    public static final String COLUMN_PLUGIN_BASE_CONFIG = "_pluginBaseConfig";

    /**
     * Log tag passed to every AppLogger call in this class.
     */
    public static final String TAG = "PluginConfigTableManager";

    // 默认值
    public static final int DEFAULT_VALUE = 0;

    // 操作数据库失败返回
    public static final int DB_OPERATOR_INT_RESULT = -1;

    // 操作数据库失败返回
    public static final long DB_OPERATOR_LONG_RESULT = -1L;

    public static final int STRING_BUILDER_INIT_SIZE = 5;

    // 创建表的语句
    public static final String CREATE_TABLE_SQL =
        "create table  IF NOT EXISTS " + DATABASE_TABLE + "(" +
        COLUMN_ID + " integer primary key autoincrement," +
        COLUMN_PRODUCT_ID + " NVARCHAR(128)," +
        COLUMN_PLUGIN_BASE_CONFIG + " VARCHAR(8000)" +
        ")";

    // 表中的字段
    public static final String[] COLUMNS = {
        COLUMN_ID, COLUMN_PRODUCT_ID, COLUMN_PLUGIN_BASE_CONFIG
    };

    // 为了保证当前类不被多次实例化
    public static volatile PluginConfigTableManager sInstance = null;

    // 为获取实例时同步
    public static final Object LOCK = new Object();

    /**
     * 获取PluginConfigTableManager实例方法
     *
     * @return PluginConfigTableManager实例
     */
    public static PluginConfigTableManager getInstance() {
        // Double-checked locking. The unlocked check avoids taking LOCK once the instance exists.
        // The second check inside the lock stops two threads that both saw null from creating two
        // instances. volatile on sInstance makes the fully built object visible to other threads.
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new PluginConfigTableManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 根据数据库中取出PluginConfigTable的数据
     *
     * @param cursor cursor
     * @return PluginConfigTable列表，无数据的话，返回空列表
     */
    private ArrayList<PluginConfigTable> convertToTable(List<Map<String, Object>> cursor) {
        // A null result gives an empty list. Rows the single-row overload rejects, which are null
        // maps, are skipped, so the list can be shorter than the query result.
        if (cursor == null) {
            return ListUtils.newEmptyList();
        }
        ArrayList<PluginConfigTable> PluginConfigTables = new ArrayList<>(
            cursor.size());
        for (Map<String, Object> item : cursor) {
            PluginConfigTable table = convertToTable(item);
            if (table == null) {
                continue;
            }
            PluginConfigTables.add(table);
        }
        return PluginConfigTables;
    }

    /**
     * 根据数据库中取出的数据转换成PluginConfigTable对象
     *
     * @param cursor  cursor
     * @return pluginConfigTable数据对象
     */
    private PluginConfigTable convertToTable(Map<String, Object> cursor) {
        if (cursor == null) {
            AppLogger.warn(true, TAG, " convertToTable:cursor == null");
            return null;
        }
        PluginConfigTable pluginConfigTable = new PluginConfigTable();
        // The _id column is read back into the bean, with DEFAULT_VALUE, 0, as the fallback given
        // to ListUtils.parseInt.
        pluginConfigTable.setId(ListUtils.parseInt(cursor.get(COLUMN_ID),
            DEFAULT_VALUE));
        pluginConfigTable.setProductId(JsonUtils.toStringValue(cursor.get(COLUMN_PRODUCT_ID)));
        pluginConfigTable.setPluginBaseConfig(JsonUtils.toStringValue(cursor.get(COLUMN_PLUGIN_BASE_CONFIG)));
        return pluginConfigTable;
    }

    /**
     * 获取PluginConfig的contentValue
     *
     * @param pluginConfigTable 插件配置
     * @return contentValue
     */
    private ContentValues getContentValues(PluginConfigTable pluginConfigTable) {
        // Expects a non-null bean, and every caller checks for null first. An empty product id or
        // config is left out, so that column is not written. _id is never put, leaving it to
        // autoincrement on insert.
        ContentValues values = new ContentValues();
        if (!TextUtils.isEmpty(pluginConfigTable.getProductId())) {
            values.put(COLUMN_PRODUCT_ID, pluginConfigTable.getProductId());
        }
        if (!TextUtils.isEmpty(pluginConfigTable.getPluginBaseConfig())) {
            values.put(COLUMN_PLUGIN_BASE_CONFIG, pluginConfigTable.getPluginBaseConfig());
        }
        return values;
    }

    /**
     * 清除插件配置表所有数据
     *
     * @return 清除数据条数
     */
    public int clear() {
        AppLogger.info(true, TAG, " clear() enter");
        // No where clause, so every row is deleted. The count is whatever databaseOperator.delete
        // returns.
        int count = AppContextHelper.databaseOperator.delete(DATABASE_TABLE, null, null);
        AppLogger.info(true, TAG, " clear() count = ", count);
        return count;
    }

    // 增加、删除、修改操作
    /**
     * 新增一条配置
     *
     * @param pluginConfigTable 插件配置
     * @return 新增条数
     */
    public long insert(PluginConfigTable pluginConfigTable) {
        AppLogger.info(true, TAG, " insert() enter");
        if (pluginConfigTable == null) {
            return DB_OPERATOR_LONG_RESULT;
        }
        ContentValues contentValue = getContentValues(pluginConfigTable);
        // The result comes straight from databaseOperator.insert and is logged before it is
        // returned.
        long count = AppContextHelper.databaseOperator.insert(DATABASE_TABLE, null, contentValue);
        AppLogger.info(true, TAG, " insert() count = ", count);
        return count;
    }

    /**
     * 删除匹配的配置
     *
     * @param pluginConfigTable 插件配置
     * @return 删除条数
     */
    public int delete(PluginConfigTable pluginConfigTable) {
        AppLogger.info(true, TAG, " delete() enter");
        if (pluginConfigTable == null) {
            return DB_OPERATOR_INT_RESULT;
        }
        // Only rows whose product id and full config text both equal the bean's values are
        // removed. A bean with the right id but different config text deletes nothing.
        String selection = COLUMN_PRODUCT_ID + " = ? and "
            + COLUMN_PLUGIN_BASE_CONFIG + " = ?";
        String[] selectionArgs = {
            pluginConfigTable.getProductId(),
            pluginConfigTable.getPluginBaseConfig()
        };
        int count = AppContextHelper.databaseOperator.delete(DATABASE_TABLE, selection, selectionArgs);
        AppLogger.info(true, TAG, " delete() count = ", count);
        return count;
    }

    /**
     * 更新匹配的配置
     *
     * @param pluginConfigTable 插件配置
     * @return 修改条数
     */
    public int update(PluginConfigTable pluginConfigTable) {
        AppLogger.info(true, TAG, " update() enter");
        if (pluginConfigTable == null) {
            return DB_OPERATOR_INT_RESULT;
        }
        // If the bean's config is empty, the values hold only the product id, so matched rows keep
        // their stored config.
        ContentValues contentValue = getContentValues(pluginConfigTable);
        // Rows are found by their product id, so the stored config is replaced by the new one.
        String selection = COLUMN_PRODUCT_ID + " = ? ";
        // Every row with that product id is changed, not only the first.
        String[] selectionArgs = { pluginConfigTable.getProductId()
        };
        int count = AppContextHelper.databaseOperator.update(DATABASE_TABLE, contentValue, selection, selectionArgs);
        AppLogger.info(true, TAG, " update() count = ", count);
        return count;
    }

    /**
     * 查询功能
     * 按照插件productId匹配
     *
     * @param productId 产品ID
     * @return 匹配到的配置
     */
    public PluginConfigTable get(String productId) {
        // Looks up by product id through the column-generic overload.
        return get(productId, COLUMN_PRODUCT_ID);
    }

    /**
     * 根据指定列的值匹配，返回第一条配置
     *
     * @param value  列的值
     * @param column 列名
     * @return 匹配到的配置
     */
    private PluginConfigTable get(String value, String column) {
        // An empty value or column logs a warning and returns null without querying.
        if (TextUtils.isEmpty(value) || TextUtils.isEmpty(column)) {
            AppLogger.warn(true, TAG, " get() productId or column is empty!");
            return null;
        }

        StringBuffer selectionBuffer = new StringBuffer();
        // Builds the selection as the column name followed by a placeholder. The value travels
        // separately as a bound argument.
        selectionBuffer.append(column).append(" = ? ");
        String[] selectionArgArray = {value};

        List<Map<String, Object>> cursor = AppContextHelper.databaseOperator.query(DATABASE_TABLE,
            COLUMNS, selectionBuffer.toString(), selectionArgArray);
        // Only the first converted row is returned, even if several rows share the value.
        return ListUtils.getFirstElement(convertToTable(cursor));
    }

    /**
     * getAll
     *
     * @return 配置列表，无数据的话，返回空列表。
     */
    public List<PluginConfigTable> getAll() {
        // Returns every row, unfiltered. A null query result gives an empty list.
        List<Map<String, Object>> cursor = AppContextHelper.databaseOperator.query(DATABASE_TABLE, COLUMNS,
            null, null);
        return convertToTable(cursor);
    }
}

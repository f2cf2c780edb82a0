/*
 * Stores the whole-house operation-slot configurations in a database table and keeps a static
 * cache of them keyed by banner type. updateBannerConfig replaces the stored set: it deletes every
 * row, clears and refills the cache, then batch-inserts the new list. getBannerConfigByType reads
 * through the cache and falls back to a query, caching the row it finds. delete() removes rows
 * only and leaves the cache as it is. Each method that touches the database checks
 * AppContextHelper.baseDatabaseOperator for null first.
 */
package com.huawei.smarthome.common.db.dbtable.devicetable;

import android.content.ContentValues;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cafebabe.ListUtils;
import cafebabe.AppLogger;
import cafebabe.StringUtils2;
import cafebabe.DatabaseOperator;
import cafebabe.AppContextHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 全屋业务场景运营位配置管理<p>
 *
 */
public class BannnerConfigManager {
    public static final String TAG = BannnerConfigManager.class.getSimpleName();
    public static final String DATABASE_TABLE = "FullHouseConfigTable";

    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_BANNER_TYPE = "bannerType";
    public static final String COLUMN_BANNER_NAME = "bannerName";
    public static final String COLUMN_BANNER_NAME_EN = "bannerNameEn";
    public static final String COLUMN_BANNER_POSITION = "position";
    public static final String COLUMN_BANNER_URI = "uri";
    public static final String COLUMN_BANNER_PRODUCT_SET = "productIds";
    public static final String COLUMN_BANNER_FIRST_SHOW_LIST = "firstShowList";
    public static final String COLUMN_BANNER_DEVICES = "devices";

    public static final String[] COLUMNS = {COLUMN_ID, COLUMN_BANNER_TYPE,
        COLUMN_BANNER_NAME, COLUMN_BANNER_NAME_EN, COLUMN_BANNER_POSITION, COLUMN_BANNER_URI,
        COLUMN_BANNER_PRODUCT_SET, COLUMN_BANNER_FIRST_SHOW_LIST, COLUMN_BANNER_DEVICES};

    public static final String CREATE_TABLE_SQL;

    /**
     * Used only as the starting capacity of the table-creation builder.
     */
    public static final int INITIAL_CAPACITY = 128;

    /**
     * Shared, unsynchronized static state, written by updateBannerConfig and
     * getBannerConfigByType, and keyed by the exact bannerType string.
     */
    public static Map<String, BannerConfigTable> sBannerConfigMap = new HashMap<>();

    static {
        StringBuilder createBuilder = new StringBuilder(INITIAL_CAPACITY);
        createBuilder.append("create table IF NOT EXISTS ").append(DATABASE_TABLE).append("(");
        createBuilder.append(COLUMN_ID).append(" integer primary key autoincrement,");
        // bannerType is declared not null, while getContentValues leaves an empty type out of the
        // values, so such a row carries no value for this column.
        createBuilder.append(COLUMN_BANNER_TYPE).append(" NVARCHAR(128) not null,");
        createBuilder.append(COLUMN_BANNER_NAME).append(" NVARCHAR(128),");
        createBuilder.append(COLUMN_BANNER_NAME_EN).append(" NVARCHAR(128),");
        createBuilder.append(COLUMN_BANNER_POSITION).append(" NVARCHAR(128),");
        createBuilder.append(COLUMN_BANNER_URI).append(" NVARCHAR(128),");
        createBuilder.append(COLUMN_BANNER_PRODUCT_SET).append(" NTEXT,");
        createBuilder.append(COLUMN_BANNER_FIRST_SHOW_LIST).append(" NTEXT,");
        createBuilder.append(COLUMN_BANNER_DEVICES).append(" NTEXT");
        createBuilder.append(")");
        CREATE_TABLE_SQL = createBuilder.toString();
    }

    public static ArrayList<BannerConfigTable> convertToBannerConfigTable(
        @NonNull List<Map<String, Object>> list) {
        // The list must not be null; the capacity equals the input size even though empty rows are
        // skipped.
        ArrayList<BannerConfigTable> tables = new ArrayList<>(list.size());
        for (Map<String, Object> stringObjectMap : list) {
            // Entries that StringUtils2.isEmptyMap reports as empty are skipped, so the result can
            // be shorter than the input.
            if (StringUtils2.isEmptyMap(stringObjectMap)) {
                continue;
            }
            tables.add(getBannnerConfigTable(stringObjectMap));
        }
        return tables;
    }

    /**
     * 删除全屋场景运营位配置
     */
    public static void delete() {
        DatabaseOperator databaseOperator = AppContextHelper.baseDatabaseOperator;
        if (databaseOperator == null) {
            return;
        }
        databaseOperator.delete(DATABASE_TABLE, null, null);
    }

    /**
     * 通过场景类型获取全屋场景运营位配置
     *
     * @param bannerType 场景类型
     * @return BannerConfigTable
     */
    public static BannerConfigTable getBannerConfigByType(String bannerType) {
        // An empty type returns null before the cache or the database is consulted.
        if (TextUtils.isEmpty(bannerType)) {
            return null;
        }
        // A cache hit returns the stored object itself, so changes a caller makes to it show up in
        // later lookups.
        if (sBannerConfigMap.get(bannerType) != null) {
            return sBannerConfigMap.get(bannerType);
        }
        String[] params = {bannerType};
        DatabaseOperator databaseOperator = AppContextHelper.baseDatabaseOperator;
        if (databaseOperator == null) {
            return null;
        }
        List<Map<String, Object>> mapList = databaseOperator.query(DATABASE_TABLE, COLUMNS,
            "bannerType = ? ", params);
        BannerConfigTable currentBannerConfig = null;
        // If several rows share the type, only the first is converted and cached; an empty or null
        // result returns null and caches nothing.
        if (mapList != null && mapList.size() > 0) {
            currentBannerConfig = getBannnerConfigTable(mapList.get(0));
            if (currentBannerConfig != null) {
                sBannerConfigMap.put(bannerType, currentBannerConfig);
            }
        }
        return currentBannerConfig;
    }

    /**
     * 获取所有全屋场景运营位配置数据
     *
     * @return 运营位配置列表
     */
    public static List<BannerConfigTable> getBannerConfigs() {
        DatabaseOperator databaseOperator = AppContextHelper.baseDatabaseOperator;
        if (databaseOperator == null) {
            // A missing operator yields an empty list rather than null.
            return ListUtils.emptyList();
        }
        List<Map<String, Object>> mapList = databaseOperator
            .query(DATABASE_TABLE, COLUMNS, null, null);
        return convertToBannerConfigTable(mapList);
    }

    /**
     * 将数据库操作属性转化成表对象的数据
     *
     * @param parameterMap 数据库操作属性
     * @return bannerConfigTable
     */
    public static BannerConfigTable getBannnerConfigTable(@NonNull Map<String, Object> parameterMap) {
        BannerConfigTable table = new BannerConfigTable();
        // Only String values are copied, so a missing column or a value of another type leaves
        // that property null.
        if (parameterMap.get(COLUMN_BANNER_TYPE) instanceof String) {
            table.setBannerType((String) parameterMap.get(COLUMN_BANNER_TYPE));
        }
        if (parameterMap.get(COLUMN_BANNER_NAME) instanceof String) {
            table.setBannerName((String) parameterMap.get(COLUMN_BANNER_NAME));
        }
        if (parameterMap.get(COLUMN_BANNER_NAME_EN) instanceof String) {
            table.setBannerNameEn((String) parameterMap.get(COLUMN_BANNER_NAME_EN));
        }
        if (parameterMap.get(COLUMN_BANNER_POSITION) instanceof String) {
            table.setPosition((String) parameterMap.get(COLUMN_BANNER_POSITION));
        }
        if (parameterMap.get(COLUMN_BANNER_URI) instanceof String) {
            table.setUri((String) parameterMap.get(COLUMN_BANNER_URI));
        }
        if (parameterMap.get(COLUMN_BANNER_PRODUCT_SET) instanceof String) {
            table.setProductIds((String) parameterMap.get(COLUMN_BANNER_PRODUCT_SET));
        }
        if (parameterMap.get(COLUMN_BANNER_FIRST_SHOW_LIST) instanceof String) {
            table.setFirstShowList((String) parameterMap.get(COLUMN_BANNER_FIRST_SHOW_LIST));
        }
        if (parameterMap.get(COLUMN_BANNER_DEVICES) instanceof String) {
            table.setDevices((String) parameterMap.get(COLUMN_BANNER_DEVICES));
        }
        return table;
    }

    /**
     * 将运营位配置对象转化为ContentValues
     *
     * @param param 运营位配置对象
     * @return contentValues
     */
    public static ContentValues getContentValues(@NonNull BannerConfigTable param) {
        ContentValues contentValues = new ContentValues();
        // Each empty property is left out instead of being stored as an empty string.
        if (!TextUtils.isEmpty(param.getBannerType())) {
            contentValues.put(COLUMN_BANNER_TYPE, param.getBannerType());
        }
        if (!TextUtils.isEmpty(param.getBannerName())) {
            contentValues.put(COLUMN_BANNER_NAME, param.getBannerName());
        }
        if (!TextUtils.isEmpty(param.getBannerNameEn())) {
            contentValues.put(COLUMN_BANNER_NAME_EN, param.getBannerNameEn());
        }
        if (!TextUtils.isEmpty(param.getPosition())) {
            contentValues.put(COLUMN_BANNER_POSITION, param.getPosition());
        }
        if (!TextUtils.isEmpty(param.getUri())) {
            contentValues.put(COLUMN_BANNER_URI, param.getUri());
        }
        if (!TextUtils.isEmpty(param.getProductIds())) {
            contentValues.put(COLUMN_BANNER_PRODUCT_SET, param.getProductIds());
        }
        if (!TextUtils.isEmpty(param.getFirstShowList())) {
            contentValues.put(COLUMN_BANNER_FIRST_SHOW_LIST, param.getFirstShowList());
        }
        if (!TextUtils.isEmpty(param.getDevices())) {
            contentValues.put(COLUMN_BANNER_DEVICES, param.getDevices());
        }
        return contentValues;
    }

    /**
     * 用新的运营位配置列表替换全部已有配置
     *
     * @param tableList 运营位配置列表
     * @return 是否写入成功
     */
    public static boolean updateBannerConfig(List<BannerConfigTable> tableList) {
        // A null or empty list returns false before anything is deleted, so the existing
        // configuration survives.
        if (tableList == null || tableList.isEmpty()) {
            AppLogger.error(true, TAG, new Object[]{"updateBannerConfig, param is null"});
            return false;
        }
        ArrayList<ContentValues> contentValuesList = new ArrayList<>(tableList.size());
        // Rows are deleted and the cache cleared before the new list is processed, so the table
        // and cache never mix old and new entries.
        delete();
        sBannerConfigMap.clear();
        for (BannerConfigTable bannerConfigTable : tableList) {
            // Null entries are skipped. For example, the list [A, null, B] produces two
            // ContentValues.
            if (bannerConfigTable == null) {
                continue;
            }
            // Entries without a type are still inserted but not cached; if two entries share a
            // type, both rows are inserted and the later one wins in the cache.
            if (!TextUtils.isEmpty(bannerConfigTable.getBannerType())) {
                sBannerConfigMap.put(bannerConfigTable.getBannerType(), bannerConfigTable);
            }
            contentValuesList.add(getContentValues(bannerConfigTable));
        }
        DatabaseOperator databaseOperator = AppContextHelper.baseDatabaseOperator;
        // The cache has already been refilled at this point, so it reflects the new list even when
        // this branch returns false.
        if (databaseOperator == null) {
            return false;
        }
        long result = databaseOperator.batchInsert(DATABASE_TABLE, contentValuesList);
        // Success means batchInsert returned a positive value; 0 or -1 gives false.
        return result > 0;
    }
}

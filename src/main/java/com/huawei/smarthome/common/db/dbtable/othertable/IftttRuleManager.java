/*
 * Stores per-product rule UI information in a SQLite table and maps it to and from IftttRuleTable
 * objects through a lazily created singleton. All SQL goes through the shared
 * AppContextHelper.sDatabaseOperator. Reads come back as lists of column-name-to-value maps, which
 * convertToIftttRuleTable and getIftttRuleTable turn into model objects. Writes are built by
 * getContentValue and are matched by product id for delete, lookup and update. No method here is
 * synchronized or opens or closes the database itself.
 */
package com.huawei.smarthome.common.db.dbtable.othertable;

import android.content.ContentValues;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import cafebabe.AppContextHelper;
import cafebabe.ListUtils;
import cafebabe.AppLogger;
import cafebabe.StringUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

/**
 * SQL操作
 */
public class IftttRuleManager {
    public static final String TAG = IftttRuleManager.class.getSimpleName();

    public static final String DATABASE_TABLE = "IftttRuleTable";

    public static final String COLUMN_ID = "_id";

    public static final String COLUMN_VERSION = "version";

    public static final String COLUMN_DEVICE_TYPE = "devtype";

    public static final String COLUMN_DEVICE_NAME = "devname";

    public static final String COLUMN_PRODUCT_ID = "prodid";

    public static final String COLUMN_DEVICE_CATEGORY = "devCategory";

    public static final String COLUMN_CONDITION_UI_INFO = "conditionuiinfo";

    public static final String COLUMN_ACTION_UI_INFO = "actionuiinfo";

    /**
     * Returned only when this class rejects the input; otherwise the operator's own result is
     * passed through unchanged.
     */
    public static final int INVALID_COUNT = -1;

    /**
     * Used only by the double-checked locking in getInstance, together with the volatile
     * sInstance.
     */
    public static final Object LOCK = new Object();

    public static volatile IftttRuleManager sInstance;

    public static final String[] COLUMNS = {
        COLUMN_ID, COLUMN_VERSION, COLUMN_DEVICE_TYPE, COLUMN_DEVICE_NAME, COLUMN_PRODUCT_ID, COLUMN_DEVICE_CATEGORY,
        COLUMN_CONDITION_UI_INFO, COLUMN_ACTION_UI_INFO
    };

    /**
     * Device type, name and product id are NOT NULL, and getContentValue omits them when empty. An
     * insert with product id set but an empty device name therefore breaks the constraint. Product
     * id is not unique, so several rows can share one.
     */
    public static final String CREATE_TABLE_SQL = "create table IF NOT EXISTS " + DATABASE_TABLE + "(" + COLUMN_ID
        + " integer primary key autoincrement," + COLUMN_VERSION + " NVARCHAR(256)," + COLUMN_DEVICE_TYPE
        + " NVARCHAR(256) not null," + COLUMN_DEVICE_NAME + " NVARCHAR(256) not null," + COLUMN_PRODUCT_ID
        + " NVARCHAR(256) not null," + COLUMN_DEVICE_CATEGORY + " NVARCHAR(256)," + COLUMN_CONDITION_UI_INFO
        + " NVARCHAR(4096)," + COLUMN_ACTION_UI_INFO + " NVARCHAR(4096)" + ")";

    /**
     * Null or empty input gives an empty list. Otherwise each map is converted in order, and a
     * null map becomes a blank IftttRuleTable rather than being skipped.
     */
    private ArrayList<IftttRuleTable> convertToIftttRuleTable(List<Map<String, Object>> list) {
        if (StringUtils2.isListEmpty(list)) {
            return ListUtils.emptyList();
        }
        int size = list.size();

        ArrayList<IftttRuleTable> arrayList = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            IftttRuleTable data = getIftttRuleTable(list.get(i));
            arrayList.add(data);
        }
        return arrayList;
    }

    /**
     * Version, category and the two UI info fields are always put, even when null, so an update
     * can overwrite them with NULL. The three required strings are added only when non-empty, so
     * an update keeps their stored values.
     */
    private ContentValues getContentValue(IftttRuleTable data) {
        ContentValues contentValues = new ContentValues();
        if (data == null) {
            return contentValues;
        }

        contentValues.put(COLUMN_VERSION, data.getVersion());
        if (!TextUtils.isEmpty(data.getDeviceType())) {
            contentValues.put(COLUMN_DEVICE_TYPE, data.getDeviceType());
        }

        if (!TextUtils.isEmpty(data.getDeviceName())) {
            contentValues.put(COLUMN_DEVICE_NAME, data.getDeviceName());
        }

        if (!TextUtils.isEmpty(data.getProductId())) {
            contentValues.put(COLUMN_PRODUCT_ID, data.getProductId());
        }

        contentValues.put(COLUMN_DEVICE_CATEGORY, data.getDeviceCategory());
        contentValues.put(COLUMN_CONDITION_UI_INFO, data.getConditionUiInfo());
        contentValues.put(COLUMN_ACTION_UI_INFO, data.getActionUiInfo());
        return contentValues;
    }

    /**
     * The id is set only when the map holds a Long; any other type leaves the object's default id.
     * A Long is narrowed with intValue.
     */
    private IftttRuleTable getIftttRuleTable(Map<String, Object> map) {
        IftttRuleTable iftttRuleTable = new IftttRuleTable();
        if (map == null) {
            return iftttRuleTable;
        }
        if (map.get(COLUMN_ID) instanceof Long) {
            iftttRuleTable.setId(((Long) map.get(COLUMN_ID)).intValue());
        }
        iftttRuleTable.setVersion(ObjectConvertUtil.convertToString(map.get(COLUMN_VERSION)));
        iftttRuleTable.setDeviceType(ObjectConvertUtil.convertToString(map.get(COLUMN_DEVICE_TYPE)));
        iftttRuleTable.setDeviceName(ObjectConvertUtil.convertToString(map.get(COLUMN_DEVICE_NAME)));
        iftttRuleTable.setProductId(ObjectConvertUtil.convertToString(map.get(COLUMN_PRODUCT_ID)));
        iftttRuleTable.setConditionUiInfo(ObjectConvertUtil.convertToString(map.get(COLUMN_CONDITION_UI_INFO)));
        iftttRuleTable.setActionUiInfo(ObjectConvertUtil.convertToString(map.get(COLUMN_ACTION_UI_INFO)));
        iftttRuleTable.setDeviceCategory(ObjectConvertUtil.convertToString(map.get(COLUMN_DEVICE_CATEGORY)));
        return iftttRuleTable;
    }

    /**
     * 单例模式获取
     *
     * @return 对象实例
     */
    public static IftttRuleManager getInstance() {
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new IftttRuleManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 清空表数据
     */
    public void clear() {
        // Deletes every row without any filter; the operator's result is discarded.
        AppContextHelper.sDatabaseOperator.delete(DATABASE_TABLE, null, null);
    }

    /**
     * 根据产品id删除数据
     *
     * @param prodId 产品id
     * @return 删除成功后影响数据的行数
     */
    public int delete(String prodId) {
        // -1 for an empty product id; otherwise it returns the operator's count for all rows with
        // that id.
        if (TextUtils.isEmpty(prodId)) {
            AppLogger.warn(true, TAG, "Product id is required when to delete.");
            return INVALID_COUNT;
        }
        String where = COLUMN_PRODUCT_ID + " = ?";
        String[] params = {prodId};
        return AppContextHelper.sDatabaseOperator.delete(DATABASE_TABLE, where, params);
    }

    /**
     * 查询所有数据
     *
     * @return 查询到的所有数据
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public List<IftttRuleTable> getAll() {
        // No filter, so every row is returned in the order the operator gives.
        List<Map<String, Object>> list =
            AppContextHelper.sDatabaseOperator.query(DATABASE_TABLE, COLUMNS, null, null);
        return convertToIftttRuleTable(list);
    }

    /**
     * 根据产品id查询数据
     *
     * @param prodId 产品id
     * @return 查询到的规则使能对象
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public IftttRuleTable getByProdId(String prodId) {
        if (TextUtils.isEmpty(prodId)) {
            AppLogger.error(false, TAG, true, "Product id is required when to query.");
            return null;
        }
        String where = COLUMN_PRODUCT_ID + " = ?";
        String[] params = {prodId};
        List<Map<String, Object>> list =
            AppContextHelper.sDatabaseOperator.query(DATABASE_TABLE, COLUMNS, where, params);
        // If several rows share the product id, only the first one returned by the query is used;
        // null is returned for an empty id.
        return ListUtils.getFirst(convertToIftttRuleTable(list));
    }

    /**
     * 插入数据
     *
     * @param data 待插入数据
     * @return 插入成功后影响数据的行数
     */
    public long insert(IftttRuleTable data) {
        // -1 for null data or an empty product id; otherwise it returns the operator's insert
        // result as is.
        if (data == null) {
            AppLogger.error(false, TAG, true, "The data to be inserted is null.");
            return INVALID_COUNT;
        }

        if (TextUtils.isEmpty(data.getProductId())) {
            AppLogger.error(false, TAG, true, "Product id is required when to insert.");
            return INVALID_COUNT;
        }
        ContentValues contentValues = getContentValue(data);
        return AppContextHelper.sDatabaseOperator.insert(DATABASE_TABLE, null, contentValues);
    }

    /**
     * 批量插入数据
     *
     * @param dataList 待插入的数据列表
     */
    public void insert(List<IftttRuleTable> dataList) {
        // Validation is all or nothing: one null element or missing product id ends the call
        // before the batch is sent. For example, in [a, null, b] none of the three rows is
        // written.
        if (StringUtils2.isListEmpty(dataList)) {
            AppLogger.warn(true, TAG, "The data to be inserted is null.");
            return;
        }
        ArrayList<ContentValues> list = new ArrayList<>(dataList.size());
        for (IftttRuleTable data : dataList) {
            if (data == null || TextUtils.isEmpty(data.getProductId())) {
                AppLogger.warn(true, TAG, "Product id is required when to insert.");
                return;
            }
            list.add(getContentValue(data));
        }
        AppContextHelper.sDatabaseOperator.batchInsert(DATABASE_TABLE, list);
    }

    /**
     * 更新数据
     *
     * @param data 待更新的数据
     * @return 更新成功后影响数据的行数
     */
    public long update(IftttRuleTable data) {
        // Every row with the same product id receives the same values; -1 for null data or an
        // empty product id.
        if (data == null || TextUtils.isEmpty(data.getProductId())) {
            AppLogger.warn(true, TAG, "Product id is required when to update.");
            return INVALID_COUNT;
        }
        ContentValues contentValues = getContentValue(data);
        String where = COLUMN_PRODUCT_ID + " = ?";
        String[] para = new String[] {data.getProductId()};
        return AppContextHelper.sDatabaseOperator.update(DATABASE_TABLE, contentValues, where, para);
    }
}

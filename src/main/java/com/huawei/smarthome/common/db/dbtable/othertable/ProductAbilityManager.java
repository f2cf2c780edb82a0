/*
 * Stores each product's ability templates in a SQLite table keyed by product id and ability id,
 * through the shared database operator reached via AppContextHelper. Writes go through
 * deleteInsert, which first removes every row of the product and then batch inserts the rows built
 * by getContentValues, so a product's whole set is replaced at once. Reads either rebuild
 * ProductAbilityTable objects from the column maps returned by the query (get) or return only the
 * template contents, sorted by the order column, as one list string (getAbility). A lazily created
 * singleton behind a double-checked lock supplies the shared instance, which keeps no state of its
 * own.
 */
package com.huawei.smarthome.common.db.dbtable.othertable;

import android.content.ContentValues;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cafebabe.Logger;
import cafebabe.AppContextHelper;
import cafebabe.ListUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;
import cafebabe.StringUtils2;

/**
 * database manager
 *
 */
public class ProductAbilityManager {
    public static final String TAG = ProductAbilityManager.class.getSimpleName();

    /**
     * Monitor used only to serialize creation of the singleton.
     */
    public static final Object LOCK = new Object();

    public static final long INSERT_COUNT_NONE = 0;

    /**
     * Serves both as the zero result returned when nothing is inserted and as the size that marks
     * a row as unusable.
     */
    public static final int EMPTY = 0;

    /**
     * Volatile so that the double-checked lock in getInstance never hands out a reference to an
     * instance that is not fully constructed.
     */
    public static volatile ProductAbilityManager sInstance;

    // database table name
    public static final String DATABASE_TABLE = "ProductAbilityTable";

    // product id
    public static final String COLUMN_PRODUCT_ID = "prodId";

    // product ability order
    public static final String COLUMN_ORDER = "abilityOrder";

    // product ability id
    public static final String COLUMN_ABILITY_ID = "abilityId";

    // grant template type
    public static final String COLUMN_TEMPLATE_TYPE = "templateType";

    // grant Template Content
    public static final String COLUMN_TEMPLATE_CONTENT = "templateContent";

    // grant template id
    public static final String COLUMN_TEMPLATE_ID = "templateId";

    // grant template url
    public static final String COLUMN_URL = "url";

    // card template signature
    public static final String COLUMN_TEMPLATE_INTEGRITY_SIGN = "cardTemplateIntegritySign";

    // minimum version supported by the platform
    public static final String COLUMN_MIN_PLATFORM_VER = "minPlatformVersion";

    /**
     * Columns read back by get, in table order; every name here must match a column created by
     * CREATE_TABLE_SQL or the query fails.
     */
    public static final String[] COLUMNS = new String[]
    {
        COLUMN_PRODUCT_ID,
        COLUMN_ORDER,
        COLUMN_ABILITY_ID,
        COLUMN_TEMPLATE_TYPE,
        COLUMN_TEMPLATE_CONTENT,
        COLUMN_TEMPLATE_ID,
            COLUMN_URL, COLUMN_TEMPLATE_INTEGRITY_SIGN,
        COLUMN_MIN_PLATFORM_VER,
    };

    /**
     * The primary key is the pair (prodId, abilityId), so one product may hold many abilities but
     * two rows of one product with the same ability id conflict. SQLite does not enforce the
     * NVARCHAR lengths, and the StringBuilder capacity is only a starting size.
     */
    public static final String CREATE_TABLE_SQL = new StringBuilder(10)
        .append("create table IF NOT EXISTS ")
        .append(DATABASE_TABLE).append("(")
        .append(COLUMN_PRODUCT_ID).append(" NVARCHAR(4) not null,")
        .append(COLUMN_ORDER).append(" integer default 0,")
        .append(COLUMN_ABILITY_ID).append(" NVARCHAR(64) not null,")
        .append(COLUMN_TEMPLATE_TYPE).append(" NVARCHAR(128),")
        .append(COLUMN_TEMPLATE_CONTENT).append(" NVARCHAR(61440) not null,")
        .append(COLUMN_TEMPLATE_ID).append(" NVARCHAR(128),")
        .append(COLUMN_URL).append(" NVARCHAR(512) not null,")
        .append(COLUMN_TEMPLATE_INTEGRITY_SIGN).append(" NVARCHAR(5096),")
        .append(COLUMN_MIN_PLATFORM_VER).append(" integer default 0,")
        .append(" PRIMARY KEY (")
        .append(COLUMN_PRODUCT_ID).append(", ")
        .append(COLUMN_ABILITY_ID).append("))")
        .toString();

    public static ProductAbilityManager getInstance() {
        // The first check skips locking once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each creating one.
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new ProductAbilityManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Deletes the product's ability records and inserts the given ones
     * @param proId product ID
     * @param productAbilityTableList ProductAbilityTableList
     * @return result of the batch insert, 0 if nothing was inserted
     */
    public long deleteInsert(String proId, List<ProductAbilityTable> productAbilityTableList) {
        // An empty product id returns 0 before anything is deleted.
        if (TextUtils.isEmpty(proId)) {
            return EMPTY;
        }

        // The delete runs before the list is checked, so passing a null or empty list clears the
        // product's rows and still returns 0.
        delete(proId);

        if (StringUtils2.isListEmpty(productAbilityTableList)) {
            Logger.warn(true, TAG, "productAbilityTableList is empty");
            return EMPTY;
        }

        ArrayList<ContentValues> productList = new ArrayList<>(productAbilityTableList.size());
        for (ProductAbilityTable table : productAbilityTableList) {
            // Null entries are skipped rather than failing the whole batch.
            if (table == null) {
                continue;
            }
            ContentValues values = getContentValues(table);
            // An empty ContentValues marks a table that lacks a required column. For example,
            // three entries where one is null and one has a null url yield a batch of one row.
            if (values.size() == EMPTY) {
                continue;
            }
            productList.add(values);
        }
        // The result is whatever batchInsert reports for this table; rows already removed by the
        // delete above are not restored if the insert fails.
        return AppContextHelper.databaseOperator.batchInsert(DATABASE_TABLE, productList);
    }

    /**
     * This returns an empty ContentValues when prodId, abilityId or templateContent is empty or url is null;
     * those columns are "not null" in the table, and the caller skips empty results.
     */
    private ContentValues getContentValues(@NonNull ProductAbilityTable table) {
        ContentValues values = new ContentValues();
        if (TextUtils.isEmpty(table.getProdId())
            || TextUtils.isEmpty(table.getAbilityId())
            || TextUtils.isEmpty(table.getTemplateContent())
            || table.getUrl() == null) {
            return values;
        }
        // Optional columns such as templateType, templateId and the signature are put even when
        // null, so they are stored as NULL.
        values.put(COLUMN_PRODUCT_ID, table.getProdId());
        values.put(COLUMN_ORDER, table.getOrder());
        values.put(COLUMN_ABILITY_ID, table.getAbilityId());
        values.put(COLUMN_TEMPLATE_TYPE, table.getTemplateType());
        values.put(COLUMN_TEMPLATE_CONTENT, table.getTemplateContent());
        values.put(COLUMN_TEMPLATE_ID, table.getTemplateId());
        values.put(COLUMN_URL, table.getUrl());
        values.put(COLUMN_TEMPLATE_INTEGRITY_SIGN, table.getTemplateIntegritySign());
        values.put(COLUMN_MIN_PLATFORM_VER, table.getMinPlatformVer());
        return values;
    }

    /**
     * Removes every row whose prodId equals proId and returns the operator's delete result, which
     * deleteInsert ignores.
     */
    private long delete(String proId) {
        String[] selectionValue = new String[]{proId};
        return AppContextHelper.databaseOperator.delete(DATABASE_TABLE,
            COLUMN_PRODUCT_ID + " = ? ", selectionValue);
    }

    /**
     * Same table-wide delete as deleteDb, but without logging and without returning the count.
     */
    public void clear() {
        AppContextHelper.databaseOperator.delete(DATABASE_TABLE, null, null);
    }

    /**
     * delete all rows of the table
     */
    public void deleteDb() {
        Logger.info(true, TAG, "delete all ProductAbilityDB");
        int count = AppContextHelper.databaseOperator.delete(DATABASE_TABLE, null, null);
        Logger.info(true, TAG, "delete() count = ", count);
    }

    /**
     * get product capability
     * @param id product ID
     * @return ProductAbilityTableList
     */
    public ArrayList<ProductAbilityTable> get(String id) {
        if (TextUtils.isEmpty(id)) {
            return ListUtils.emptyArrayList();
        }
        String[] selectionValue = new String[]{id};
        // No sort order is given, so the list order is whatever the database returns.
        List<Map<String, Object>> result =
            AppContextHelper.databaseOperator.query(DATABASE_TABLE, COLUMNS, COLUMN_PRODUCT_ID + " = ?", selectionValue);
        return convertToProductAbilityTable(result);
    }

    /**
     * get product capabilities
     * @param proId product ID
     * @return template contents ordered by ability order, as a list string
     */
    public String getAbility(String proId) {
        // An empty product id and a product with no rows both give an empty string, not "[]".
        if (TextUtils.isEmpty(proId)) {
            return "";
        }
        String[] selectionValue = new String[]{proId};
        // Only the template content column is fetched, ordered by abilityOrder so the list follows
        // each ability's order value.
        List<Map<String, Object>> result =
            AppContextHelper.databaseOperator.query(DATABASE_TABLE, new String[]{COLUMN_TEMPLATE_CONTENT},
                COLUMN_PRODUCT_ID + " = ?",
                selectionValue, COLUMN_ORDER);
        if (result.isEmpty()) {
            return "";
        }
        ArrayList<String> list = new ArrayList<>(result.size());
        for (Map<String, Object> info : result) {
            if (info == null) {
                continue;
            }
            // Empty contents are dropped, so if every row's content is empty the result is "[]"
            // rather than "".
            String type = ObjectConvertUtil.convertToString(info.get(COLUMN_TEMPLATE_CONTENT));
            if (!TextUtils.isEmpty(type)) {
                list.add(type);
            }
        }
        // ArrayList.toString joins the entries with ", " inside brackets without quoting, e.g.
        // contents a and b give "[a, b]"; a content that itself contains ", " cannot be split back
        // reliably.
        return list.toString();
    }

    /**
     * Rebuilds one table from a column map; only order and minPlatformVer need conversion, and
     * each falls back to 0 when it cannot be read.
     */
    private ProductAbilityTable getProductAbilityTable(@NonNull Map<?, ?> result) {
        ProductAbilityTable table = new ProductAbilityTable();
        table.setProdId(ObjectConvertUtil.convertToString(result.get(COLUMN_PRODUCT_ID)));
        try {
            // The order is parsed from its string form; any value Integer.parseInt rejects is
            // logged and replaced by 0.
            table.setOrder(Integer.parseInt(ObjectConvertUtil.convertToString(result.get(COLUMN_ORDER))));
        } catch (NumberFormatException exc) {
            Logger.warn(true, TAG, "getProductAbilityTable : order parse error");
            table.setOrder(0);
        }
        table.setAbilityId(ObjectConvertUtil.convertToString(result.get(COLUMN_ABILITY_ID)));
        table.setTemplateType(ObjectConvertUtil.convertToString(result.get(COLUMN_TEMPLATE_TYPE)));
        table.setTemplateContent(ObjectConvertUtil.convertToString(result.get(COLUMN_TEMPLATE_CONTENT)));
        table.setTemplateId(ObjectConvertUtil.convertToString(result.get(COLUMN_TEMPLATE_ID)));
        table.setUrl(ObjectConvertUtil.convertToString(result.get(COLUMN_URL)));
        table.setTemplateIntegritySign(ObjectConvertUtil.convertToString(result.get(COLUMN_TEMPLATE_INTEGRITY_SIGN)));
        // minPlatformVer is taken only when the map holds a Long; any other type, or a missing
        // value, gives 0, and intValue keeps only the low 32 bits of larger values.
        if (result.get(COLUMN_MIN_PLATFORM_VER) instanceof Long) {
            table.setMinPlatformVer(((Long) result.get(COLUMN_MIN_PLATFORM_VER)).intValue());
        } else {
            table.setMinPlatformVer(0);
        }
        return table;
    }

    private ArrayList<ProductAbilityTable> convertToProductAbilityTable(List<Map<String, Object>> result) {
        // A null or empty query result yields an empty list; null rows inside the result are
        // skipped.
        if (StringUtils2.isListEmpty(result)) {
            return ListUtils.emptyArrayList();
        }
        ArrayList<ProductAbilityTable> deviceList = new ArrayList<>(result.size());
        for (Map<String, Object> info : result) {
            if (info == null) {
                continue;
            }
            deviceList.add(getProductAbilityTable(info));
        }
        return deviceList;
    }
}

/*
 * Keeps each product's version JSON under its own prefixed key, and a JSON array of those product
 * ids under a separate key. put and delete change both together. Every public method is
 * synchronized on the class, so the read, change and write of the id list are not interleaved.
 */
package cafebabe;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.huawei.smarthome.common.db.DataBaseApi;

import java.util.ArrayList;
import java.util.List;

/**
 * The version of the device configuration downloaded for each product (a small JSON such as
 * {"versionCode": "..."}), kept in the app's internal storage with the list of stored products.
 */
public final class DeviceConfigVersionStore {
    private static final String KEY_PREFIX = "device_config_version_";

    private static final String KEY_PRODUCT_IDS = "device_config_version_product_ids";

    private DeviceConfigVersionStore() {
    }

    public static synchronized String get(String productId) {
        if (TextUtils.isEmpty(productId)) {
            return null;
        }
        String value = DataBaseApi.getInternalStorage(KEY_PREFIX + productId);
        // delete and clearAll write an empty string, which reads back here as null.
        return TextUtils.isEmpty(value) ? null : value;
    }

    public static synchronized void put(String productId, String versionJson) {
        if (TextUtils.isEmpty(productId)) {
            return;
        }
        DataBaseApi.setInternalStorage(KEY_PREFIX + productId, versionJson);
        List<String> productIds = getProductIds();
        // Putting a product again only rewrites its version; the id list is saved only when the
        // product is new.
        if (!productIds.contains(productId)) {
            productIds.add(productId);
            saveProductIds(productIds);
        }
    }

    public static synchronized void delete(String productId) {
        if (TextUtils.isEmpty(productId)) {
            return;
        }
        DataBaseApi.setInternalStorage(KEY_PREFIX + productId, "");
        List<String> productIds = getProductIds();
        // The list is rewritten only when the product was in it.
        if (productIds.remove(productId)) {
            saveProductIds(productIds);
        }
    }

    /**
     * The products with a stored version; a new list the caller may change.
     */
    public static synchronized List<String> getProductIds() {
        String value = DataBaseApi.getInternalStorage(KEY_PRODUCT_IDS);
        // An empty or unparsable value yields an empty list rather than null.
        List<String> productIds = TextUtils.isEmpty(value) ? null : JsonUtil3.parseList(value, String.class);
        return productIds == null ? new ArrayList<>() : new ArrayList<>(productIds);
    }

    public static synchronized void clearAll() {
        for (String productId : getProductIds()) {
            DataBaseApi.setInternalStorage(KEY_PREFIX + productId, "");
        }
        saveProductIds(new ArrayList<>());
    }

    /**
     * Not synchronized itself; in the code shown it is called only from the synchronized methods
     * above.
     */
    private static void saveProductIds(List<String> productIds) {
        DataBaseApi.setInternalStorage(KEY_PRODUCT_IDS, JSON.toJSONString(productIds));
    }
}

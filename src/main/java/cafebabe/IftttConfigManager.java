package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceIftttManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceIftttTable;

/**
 * The scene (ifttt) configuration of a product: whether the product has one, and its download
 * into the stored device ifttt table.
 */
public class IftttConfigManager {
    private static final String TAG = "IftttConfigManager";

    private IftttConfigManager() {
    }

    /**
     * Whether the product's configuration lists an ifttt file.
     */
    public static boolean isIftttSupported(String productId) {
        return DeviceConfigManager.isDownloadConfig(productId, "ifttt");
    }

    /**
     * Downloads the product's ifttt file (of the given configuration version; without the version
     * folder when noVersionPath is true) and stores its text for the product.
     */
    public static void loadIfttt(final String productId, String version, boolean noVersionPath) {
        AiLifeDeviceApi.getIftttConfig(productId, version, noVersionPath, (errorCode, message, data) -> {
            if (errorCode != 0 || !(data instanceof String) || TextUtils.isEmpty((String) data)) {
                AppLogger.warn(true, TAG, "load ifttt failed ", Integer.valueOf(errorCode));
                return;
            }
            DeviceIftttTable table = new DeviceIftttTable();
            table.setProductId(productId);
            table.setDeviceIfttt((String) data);
            if (DeviceIftttManager.getDeviceIfttt(productId) == null) {
                DeviceIftttManager.insert(table);
            } else {
                DeviceIftttManager.update(table);
            }
        });
    }
}

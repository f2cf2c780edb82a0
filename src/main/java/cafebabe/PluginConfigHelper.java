/*
 * Answers per-product feature questions from the plugin config stored for each product ID. A
 * lazily created singleton fetches the product's PluginConfigTable from PluginConfigTableManager
 * and reads one key of its base config JSON through JsonUtil3, as a string, a boolean or a typed
 * list. The VoIP-call and press-to-delete checks consult the stored flag first. Only when that
 * flag reads false do they fall back to product lists held by PluginApi. An empty product ID or
 * config name returns null, false, "" or an empty list without querying storage.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.db.dbmanager.PluginConfigTableManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.dbtable.othertable.PluginConfigTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;
import com.huawei.smarthome.common.lib.constants.PluginApi;

import java.util.List;

public class PluginConfigHelper {
    private static final String PLUGIN_CONFIG_IS_PRESS_DELETE = "isSupportPressDelete";
    private static final String PLUGIN_CONFIG_IS_VOIP_CALL = "isSupportVoipCall";
    private static final String PLUGIN_CONFIG_TYPE = "identifyType";
    private static final String TAG = "lk3";
    /**
     * volatile lets the double-checked lock in getInstance publish a fully constructed helper to
     * other threads.
     */
    public static volatile PluginConfigHelper sPluginConfigHelper;
    public static final Object sPluginConfigLock = new Object();

    public static PluginConfigHelper getInstance() {
        // The outer check avoids locking once the helper exists; the inner check stops two racing
        // threads from both constructing one.
        if (sPluginConfigHelper == null) {
            synchronized (sPluginConfigLock) {
                if (sPluginConfigHelper == null) {
                    sPluginConfigHelper = new PluginConfigHelper();
                }
            }
        }
        return sPluginConfigHelper;
    }

    public String getPluginBaseConfigString(String productId, String configName) {
        PluginConfigTable pluginConfigTable = getPluginConfigTable(productId, configName);
        if (pluginConfigTable == null) {
            AppLogger.warn(true, TAG, "getPluginBaseConfigString pluginConfigTable is null");
            return null;
        }
        AppLogger.info(true, TAG, "getPluginBaseConfigString productId = ", productId, " pluginConfigName = ", configName);
        return JsonUtil3.getString(pluginConfigTable.getPluginBaseConfig(), configName);
    }

    public final PluginConfigTable getPluginConfigTable(String productId, String configName) {
        // configName is only checked for emptiness here and plays no part in the lookup; the whole
        // row for the product is fetched, and callers read the key from it.
        if (!TextUtils.isEmpty(productId) && !TextUtils.isEmpty(configName)) {
            return PluginConfigTableManager.getInstance().get(productId);
        }
        AppLogger.warn(true, TAG, "getPluginConfigTable productId or pluginConfigName is empty");
        return null;
    }

    public static String getIdentifyType(String productId) {
        if (TextUtils.isEmpty(productId)) {
            AppLogger.warn(true, TAG, "getIdentifyType productId is empty");
            // An empty product ID yields "", while a product with no identifyType value yields
            // "undefined", so callers can tell the two cases apart.
            return "";
        }
        String pluginBaseConfigString = getInstance().getPluginBaseConfigString(productId, PLUGIN_CONFIG_TYPE);
        if (!TextUtils.isEmpty(pluginBaseConfigString)) {
            AppLogger.info(true, TAG, "get identify type success");
            return pluginBaseConfigString;
        }
        return "undefined";
    }

    public boolean isVoipCallSupported(String productId) {
        if (TextUtils.isEmpty(productId)) {
            return false;
        }
        // The stored flag takes priority. A product whose base config does not mark
        // isSupportVoipCall as true still returns true if PluginApi's similar-device list contains
        // it.
        if (getPluginBaseConfigBoolean(productId, PLUGIN_CONFIG_IS_VOIP_CALL)) {
            AppLogger.info(true, TAG, "isDeviceSupportVoipCall PluginBaseConfig productId = ", productId);
            return true;
        }
        AppLogger.info(true, TAG, "isDeviceSupportVoipCall HaiqueSimilarDevices productId = ", productId);
        return PluginApi.getInstance().getHaiqueSimilarDevices().contains(productId);
    }

    public boolean getPluginBaseConfigBoolean(String productId, String configName) {
        PluginConfigTable pluginConfigTable = getPluginConfigTable(productId, configName);
        if (pluginConfigTable == null) {
            AppLogger.warn(true, TAG, "getPluginBaseConfigBoolean pluginConfigTable is null");
            return false;
        }
        boolean configValue = JsonUtil3.getBoolean(pluginConfigTable.getPluginBaseConfig(), configName);
        AppLogger.info(true, TAG, "getPluginBaseConfigBoolean productId = ", productId, " pluginConfigName = ", configName, "getBooleanValue = ", Boolean.valueOf(configValue));
        return configValue;
    }

    public <T> List<T> getPluginBaseConfigArray(String productId, String configName, Class<T> cls) {
        if (TextUtils.isEmpty(productId) || TextUtils.isEmpty(configName) || cls == null) {
            AppLogger.warn(true, TAG, "getPluginBaseConfigArray productId or pluginConfigName or classTarget is null");
            return ListUtils.emptyList();
        }
        AppLogger.info(true, TAG, "getPluginBaseConfigArray productId = ", productId);
        // The value is read as a raw string and then parsed as a JSON array of cls; a missing
        // value returns an empty list instead of null.
        String pluginBaseConfigString = getInstance().getPluginBaseConfigString(productId, configName);
        if (TextUtils.isEmpty(pluginBaseConfigString)) {
            AppLogger.warn(true, TAG, "getPluginBaseConfigArray authInfo is empty");
            return ListUtils.emptyList();
        }
        return JsonUtil3.parseArray(pluginBaseConfigString, cls);
    }

    public boolean isShareSupported(String productId) {
        if (TextUtils.isEmpty(productId)) {
            return false;
        }
        // Resolves the device type from the product ID and lets DeviceInfoManager decide using
        // both the type and the ID.
        return DeviceInfoManager.isPluginDeviceSupportShare(GetDeviceInfoUtils.getDeviceTypeByProductId(productId), productId);
    }

    public boolean isPressDeleteSupported(AiLifeDeviceEntity aiLifeDeviceEntity) {
        if (aiLifeDeviceEntity == null) {
            AppLogger.warn(true, TAG, "deviceEntity is empty");
            return false;
        }
        // The product ID comes from the entity, so a device without one is never treated as
        // supporting press-to-delete.
        String prodId = aiLifeDeviceEntity.getProdId();
        if (TextUtils.isEmpty(prodId)) {
            AppLogger.warn(true, TAG, "productId is empty");
            return false;
        } else if (getPluginBaseConfigBoolean(prodId, PLUGIN_CONFIG_IS_PRESS_DELETE)) {
            AppLogger.info(true, TAG, "isSupportPressDelete getPluginBaseConfig productId = ", prodId);
            return true;
        } else {
            AppLogger.info(true, TAG, "isSupportPressDelete getSupportPressDelete productId = ", prodId);
            return PluginApi.getInstance().getSupportPressDelete().contains(prodId);
        }
    }

    /**
     * Whether the product is a camera of the plugin's camera list.
     */
    public boolean isCameraDevice(String productId) {
        return DeviceUtils4.isCameraDevice(productId);
    }

    /**
     * Whether the stored plugin base config knows the product.
     */
    public boolean isSupportedProduct(String productId) {
        // Unlike the config readers, this checks only that a table row exists for the product, not
        // that any key inside it is set.
        return !TextUtils.isEmpty(productId) && PluginConfigTableManager.getInstance().get(productId) != null;
    }
}

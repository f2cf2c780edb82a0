package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.db.dbtable.othertable.PluginInfoTable;
import com.huawei.smarthome.common.db.utils.ProductUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registration of the products that reach the car through HiCar's BLE register (ProductUtils'
 * "hiCarBleRegister" devices), and the binding of their plugin to the car device. The car
 * service's register request and the plugin's car message are not in the sources: a register is
 * answered with the failure its callers go on from, and a binding is kept but not sent.
 */
public final class HiCarBleRegister {
    private static final String TAG = "HiCarBleRegister";

    private static final HiCarBleRegister INSTANCE = new HiCarBleRegister();

    /**
     * The device bound to the car, per product id.
     */
    private final Map<String, String> boundDevices = new ConcurrentHashMap<>();

    private HiCarBleRegister() {
    }

    public static HiCarBleRegister getInstance() {
        return INSTANCE;
    }

    /**
     * Registers the product with the car's HiCar service; the callback hears the result.
     */
    public void register(String productId, BaseResultCallback callback) {
        AppLogger.info(true, TAG, "register productId ", productId);
        if (callback == null) {
            return;
        }
        if (TextUtils.isEmpty(productId) || !ProductUtils.isHiCarRegisterDevice(productId)) {
            callback.onResult(-1, "not a hiCar register product", null);
            return;
        }
        // The car service's register request is not in the sources: it is answered as failed.
        callback.onResult(-1, "hiCar register not available", null);
    }

    /**
     * Binds the installed plugin of the product to the car device.
     */
    public void bindPlugin(String deviceId, String productId, PluginInfoTable pluginInfo, boolean isWifiFirst) {
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(productId) || pluginInfo == null) {
            AppLogger.warn(true, TAG, "bindPlugin deviceId, productId or pluginInfo is empty");
            return;
        }
        boundDevices.put(productId, deviceId);
        // The plugin's message for a car device is not in the sources: the binding is only kept.
        AppLogger.info(true, TAG, "bindPlugin productId ", productId, " plugin ", pluginInfo.getPluginName(),
            " isWifiFirst ", isWifiFirst);
    }
}

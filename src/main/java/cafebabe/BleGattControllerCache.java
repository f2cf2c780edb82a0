package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.homebase.ble.base.gatt.BleGattBaseController;
import com.huawei.iotplatform.appcommon.homebase.ble.base.utils.BleHashMap;

/**
 * Looks up GATT controllers by a string key.
 */
public class BleGattControllerCache
{
    public BleHashMap<String, BleGattBaseController> controllers;

    public BleGattControllerCache(int count)
    {
        controllers = new BleHashMap<>(count);
    }

    /**
     * getBleGattController
     *
     * @param request BleConfigRequest
     * @return BleGattBaseController
     */
    public BleGattBaseController getBleGattController(BleConfigRequest request)
    {
        if (request == null)
        {
            Log.warn("dj1", new Object[] {"getBleGattController fail."});
            return null;
        }
        BleGattBaseController bleGattController = null;
        // The key is keyPrefix followed by keySuffix; null parts become the text "null".
        String key = request.keyPrefix + request.keySuffix;
        if (controllers != null && controllers.containsKey(key))
        {
            bleGattController = controllers.get(key);
        }
        return bleGattController;
    }
}

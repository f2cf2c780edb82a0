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
     * getController
     *
     * @param request BleConfigRequest
     * @return BleGattBaseController
     */
    public BleGattBaseController getController(BleConfigRequest request)
    {
        if (request == null)
        {
            Log.warn("dj1", new Object[] {"getBleGattController fail."});
            return null;
        }
        BleGattBaseController bleGattController = null;
        // The key is the mac followed by the deviceId, as the controllers are cached under; null
        // parts become the text "null".
        String key = request.mac + request.deviceId;
        if (controllers != null && controllers.containsKey(key))
        {
            bleGattController = controllers.get(key);
        }
        return bleGattController;
    }

    /**
     * Drops the controller cached for the device (key mac + deviceId); nothing for no device.
     *
     * @param request BleConfigRequest
     */
    public void removeDevice(BleConfigRequest request)
    {
        if (request == null || controllers == null)
        {
            Log.error("dj1", new Object[] {"remove device is null"});
            return;
        }
        controllers.remove(request.mac + request.deviceId);
    }
}

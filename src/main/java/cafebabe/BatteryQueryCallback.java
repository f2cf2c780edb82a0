package cafebabe;

import com.alibaba.fastjson.JSON;
import com.huawei.accessory.lite.protocol.mbb.BatteryPercent;

/**
 * Receives the battery level that an SPP battery query reports: a reading is cached under its key
 * with the time it was read, and the device's card is redrawn.
 */
public class BatteryQueryCallback implements BaseResultCallback<Object> {
    private final String key;

    private final String deviceId;

    public BatteryQueryCallback(String key, String deviceId) {
        this.key = key;
        this.deviceId = deviceId;
    }

    @Override
    public void onResult(int errCode, String msg, Object data) {
        AppLogger.logInfo(true, "sg3", new Object[] { "queryDevicePower result errCode = ", Integer.valueOf(errCode) });
        if (errCode != 0 || !(data instanceof Integer)) {
            return;
        }
        BatteryPercent batteryPercent = new BatteryPercent();
        batteryPercent.setTimestamp(System.currentTimeMillis());
        batteryPercent.setMinBattery((Integer) data);
        PreferenceUtil.putValue(key, JSON.toJSONString(batteryPercent));
        DeviceCache.instance.refreshBluetoothDevice(deviceId);
    }
}

package cafebabe;

import com.alibaba.fastjson.JSON;
import com.huawei.accessory.lite.protocol.mbb.BatteryPercent;

/**
 * Stores a successful battery reading under its cache key, with the time it was read, before
 * passing the result on; failures are passed on as they are.
 */
public class BatteryResultWrapper implements BaseResultCallback {
    private final BaseResultCallback callback;

    private final String key;

    public BatteryResultWrapper(BaseResultCallback callback, String key) {
        this.callback = callback;
        this.key = key;
    }

    @Override
    public void onResult(int errCode, String msg, Object data) {
        if (errCode == 0 && data instanceof Integer) {
            BatteryPercent batteryPercent = new BatteryPercent();
            batteryPercent.setTimestamp(System.currentTimeMillis());
            batteryPercent.setMinBattery((Integer) data);
            PreferenceUtil.putValue(key, JSON.toJSONString(batteryPercent));
        }
        if (callback != null) {
            callback.onResult(errCode, msg, data);
        }
    }
}

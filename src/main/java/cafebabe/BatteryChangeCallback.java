/*
 * Relays each battery value change to the result callback with code 0, the device id and the new
 * value, after logging them with the device id masked.
 */
package cafebabe;

/**
 * 电量数值变化回调
 *
 */
public class BatteryChangeCallback implements BatteryService.BatteryListener {
    public final BaseResultCallback listener;

    /**
     * 电量数值变化回调
     *
     * @param batteryService service
     * @param listener 结果监听
     */
    public BatteryChangeCallback(BatteryService batteryService, BaseResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onValueChange(String deviceId, String value) {
        AppLogger.info(true, "ag3", " battery value change : ", SecurityHelper.maskSensitive(deviceId), value);
        this.listener.onResult(0, deviceId, value);
    }
}

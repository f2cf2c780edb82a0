package cafebabe;

/**
 * Result of a device statistics query made for a device page's JS: the statistics body goes to the
 * page's JS callback; a failure (or an empty body) hands it the error code.
 */
public class StatisticsDataCallback implements BaseResultCallback<Object> {
    public final DeviceWebBridge bridge;

    public final String callback;

    public StatisticsDataCallback(DeviceWebBridge bridge, String callback) {
        this.bridge = bridge;
        this.callback = callback;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        DeviceWebBridge.dispatchDeviceResult(bridge, errorCode, data, callback);
    }
}

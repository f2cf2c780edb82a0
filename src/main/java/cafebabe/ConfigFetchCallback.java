/*
 * Receives the HTTP result of a third-party config request for one device. A failure is only
 * logged, and a usable response is handed to DeviceWebBridge.handleConfigResponse with the stored
 * device id.
 */
package cafebabe;

/**
 * 配置回调执行器
 */
public final class ConfigFetchCallback implements RequestCallback3 {
    public final DeviceWebBridge owner;
    public final String deviceId;

    public ConfigFetchCallback(DeviceWebBridge deviceWebBridge, String deviceId) {
        this.owner = deviceWebBridge;
        this.deviceId = deviceId;
    }

    @Override
    public void onRequestFailure(int statusCode, Object response) {
        Logger2.info(true, "mb0", new Object[]{"requestThirdPartConfig getHttpData onRequestFailure statusCode=", Integer.valueOf(statusCode)});
    }

    @Override
    public void onRequestSuccess(int statusCode, Object response) {
        // Only status 200 with a String body is forwarded; for example, 204 or a non-String body
        // is dropped silently.
        if (statusCode != 200 || !(response instanceof String)) {
            return;
        }
        this.owner.handleConfigResponse(this.deviceId, (String) response);
    }
}

/*
 * Chains an asynchronous step. When the previous call reports error code 0, it runs the handler's
 * execute with the stored product, device and service ids and the caller's callback. Any other
 * code goes straight to that callback with a null result, so the handler step never runs.
 */
package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;

/**
 * 前一步成功后继续执行请求，失败时直接回调结果
 */
public class CallbackForwarder implements BaseCallback {
    public final DeviceUpdateHandler handler;
    public final String productId;
    public final String deviceId;
    public final String serviceId;
    public final BaseCallback callback;

    public CallbackForwarder(BleSessionManager bleSessionManager, DeviceUpdateHandler handler,
        String productId, String deviceId, String serviceId, BaseCallback callback) {
        this.handler = handler;
        this.productId = productId;
        this.deviceId = deviceId;
        this.serviceId = serviceId;
        this.callback = callback;
    }

    @Override
    public void onResult(int errorCode, String errorMessage, Object callbackResult) {
        if (errorCode == 0) {
            handler.execute(productId, deviceId, serviceId, callback);
        } else {
            callback.onResult(errorCode, errorMessage, null);
        }
    }
}

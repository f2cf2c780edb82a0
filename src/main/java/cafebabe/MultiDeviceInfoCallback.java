package cafebabe;

import androidx.annotation.Nullable;

/**
 * Answer of one step of DeviceWebBridge.setMultipleDeviceInfo's sequential control: on success the
 * next service is sent; after the last one, or at the first failure, the control ends, the loading
 * dialog closes and the H5 gets the code.
 */
public class MultiDeviceInfoCallback implements BaseResultCallback {
    private final DeviceWebBridge.DeviceInfoHandler handler;
    private final String callbackId;

    public MultiDeviceInfoCallback(DeviceWebBridge.DeviceInfoHandler handler, String callbackId) {
        this.handler = handler;
        this.callbackId = callbackId;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object obj) {
        AppLogger.info(true, "h80", new Object[]{"setMultipleDeviceInfo onResult errorCode = ", Integer.valueOf(errorCode)});
        if (errorCode == 0 && handler.propertyIndex + 1 < handler.services.size()) {
            handler.propertyIndex++;
            handler.sendEmptyMessage(-1);
            return;
        }
        DeviceWebBridge bridge = handler.bridge();
        bridge.multiControlling = false;
        bridge.pendingServices.clear();
        bridge.pendingProperties.clear();
        bridge.uiHandler.sendEmptyMessage(6);
        bridge.callbackResult(errorCode, callbackId);
    }
}

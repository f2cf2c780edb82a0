package cafebabe;

import androidx.annotation.Nullable;

/**
 * Result of deleting an infrared hub device from a device page: 0 to the page's callback on
 * success, -1 otherwise.
 */
public class DeleteInfraredHubCallback implements BaseResultCallback {
    public final DeviceWebBridge bridge;

    public final String callback;

    public DeleteInfraredHubCallback(DeviceWebBridge bridge, String callback) {
        this.bridge = bridge;
        this.callback = callback;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object data) {
        bridge.callbackResult(errorCode == 0 ? 0 : -1, callback);
    }
}

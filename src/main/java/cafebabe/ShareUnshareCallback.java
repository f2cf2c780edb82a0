/*
 * Handles the result of unsharing a device: it replies through the bridge callback and, on
 * success, drops the device from local records.
 */
package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

public final class ShareUnshareCallback implements BaseResultCallback {
    public final AiLifeDeviceEntity entity;
    public final RemoteCallback callback;

    public ShareUnshareCallback(RemoteCallback callback, AiLifeDeviceEntity entity) {
        this.callback = callback;
        this.entity = entity;
    }

    @Override
    public void onResult(int errorCode, String msg, @Nullable Object extra) {
        // On code 0 the success reply goes first, then the device id is removed from both
        // CloudAccountManager and DeviceCacheApiImpl; any other code replies with error -2004 and
        // removes nothing.
        if (errorCode == 0) {
            AppLogger.info(true, "di5", "showUnShareDevice succeed");
            DeviceJsBridge.replySuccess(extra, this.callback);
            CloudAccountManager.Companion.getInstance().removeDevice(this.entity.getDeviceId());
            DeviceCacheApiImpl.INSTANCE.removeDevice(this.entity.getDeviceId());
            return;
        }
        DeviceJsBridge.replyError(this.callback, -2004, "operation failure");
    }
}

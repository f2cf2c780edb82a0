/*
 * Handles the result of a device modify request made through a DeviceWebBridge. Unless silent, it
 * posts message 6 to the bridge's UI handler. It then passes the error code and device id back to
 * the bridge, raises a "third_auth_expiry" event for three specific codes, and finally reports the
 * outcome through DeviceTimerUtil. The bridge, the silent flag and the device id are fixed at
 * construction and read on each result.
 */
package cafebabe;

import android.os.Handler;

import androidx.annotation.Nullable;

import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;

public final class DeviceModifyCallback implements BaseResultCallback {
    public final DeviceWebBridge reporter;
    public final boolean silent;
    public final String deviceId;

    public DeviceModifyCallback(DeviceWebBridge reporter, boolean silent, String deviceId) {
        this.reporter = reporter;
        this.silent = silent;
        this.deviceId = deviceId;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object result) {
        DeviceWebBridge bridge = reporter;
        boolean isSilent = silent;
        String deviceId = this.deviceId;
        // Silent requests skip the UI message, and a null handler is also tolerated.
        if (!isSilent) {
            Handler uiHandler = bridge.uiHandler;
            if (uiHandler != null) {
                uiHandler.sendEmptyMessage(6);
            }
        }

        AppLogger.info(true, "wb0", "modifyDevice errorCode = ", errorCode);

        if (errorCode == 0) {
            bridge.sendErrorCallback(0, deviceId);
        } else {
            bridge.sendErrorCallback(errorCode, deviceId);
        }

        // The event needs the third-party id of the activity's current device, so it is dispatched
        // only while the activity is alive and holds a device entity; otherwise a warning is
        // logged.
        if (errorCode == 10004 || errorCode == 10007 || errorCode == 10002) {
            if (bridge.isActivityGone()) {
                AppLogger.warn(true, "wb0", "thirdAuthExpiry mActivity is destroy");
            } else {
                HiLinkDeviceEntity deviceEntity = bridge.activity.deviceEntity;
                if (deviceEntity == null) {
                    AppLogger.warn(true, "wb0", "thirdAuthExpiry deviceEntity is null");
                } else {
                    EventBus.EventSubscription event = new EventBus.EventSubscription("third_auth_expiry",
                            deviceEntity.getThirdPartyId());
                    EventBus.dispatch(event);
                }
            }
        }

        // Runs for every error code, success included, after the event step.
        DeviceTimerUtil.reportControlResult(
                errorCode,
                bridge.activity.deviceEntity,
                ModifyDeviceConstants.reportSource,
                ModifyDeviceConstants.reportScene,
                ModifyDeviceConstants.reportAction);
    }
}

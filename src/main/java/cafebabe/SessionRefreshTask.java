/*
 * Asks BleSessionManager to create a BLE device session again, using the stored session's device
 * id, the given session code and the device's role. The callback only logs the result code; the
 * CoapSessionRecord it receives is neither kept nor returned.
 */
package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.device.HiLinkDeviceEntity;

public class SessionRefreshTask implements Runnable {
    public final BleSessionManager manager;

    public final CoapSessionRecord session;

    public final String sessionCode;

    public final HiLinkDeviceEntity device;

    public SessionRefreshTask(BleSessionManager manager, CoapSessionRecord session, String sessionCode,
        HiLinkDeviceEntity device) {
        this.manager = manager;
        this.session = session;
        this.sessionCode = sessionCode;
        this.device = device;
    }

    @Override
    public void run() {
        // session and device are dereferenced only when run executes, so both must be non-null at
        // that time.
        manager.createBleDeviceSession(session.deviceId, sessionCode, device.getRole(),
            new BaseCallback<CoapSessionRecord>() {
                @Override
                public void onResult(int resultCode, String errorCodes, CoapSessionRecord data) {
                    Log.info(true, BleSessionManager.getTag(), "refresh session code:", resultCode);
                }
            });
    }
}

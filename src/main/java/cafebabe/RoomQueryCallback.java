/*
 * Receives the outcome of the room query. On result code 0 it passes the stored home id, request
 * time, zone id, zone name and remote callback unchanged to
 * DeviceJsBridge.ensureRoomThenAddDevice. Any other code reports -2002 with "operation failure" to
 * the same remote callback via HmsAuthHelper.processCallbackError. The message and data arguments
 * are not used.
 */
package cafebabe;

import androidx.annotation.Nullable;

/**
 * 获取所有房间信息的回调
 *
 */
public final class RoomQueryCallback implements BaseResultCallback {
    public final String homeId;
    public final RemoteCallback roomCallback;
    public final String zoneId;
    public final String zoneName;
    public final long requestTime;

    public RoomQueryCallback(String homeId, long requestTime, String zoneId, String zoneName, RemoteCallback roomCallback) {
        this.homeId = homeId;
        this.requestTime = requestTime;
        this.zoneId = zoneId;
        this.zoneName = zoneName;
        this.roomCallback = roomCallback;
    }

    @Override
    public void onResult(int resultCode, String message, @Nullable Object data) {
        AppLogger.warn(true, "di5", new Object[]{"getAllRoom enter --------- errCode = ", Integer.valueOf(resultCode)});
        if (resultCode == 0) {
            DeviceJsBridge.ensureRoomThenAddDevice(this.homeId, this.requestTime, this.zoneId, this.zoneName, this.roomCallback);
        } else {
            AppLogger.warn(true, "di5", new Object[]{"get room fail"});
            HmsAuthHelper.processCallbackError(this.roomCallback, -2002, "operation failure");
        }
    }
}

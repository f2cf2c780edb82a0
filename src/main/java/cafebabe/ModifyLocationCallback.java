package cafebabe;

import java.util.List;

/**
 * Answer of creating a room that was not yet in the cloud: once created, the devices are moved
 * into it; a failure goes straight to the caller's callback.
 */
public class ModifyLocationCallback implements BaseResultCallback {
    public final String homeId;
    public final String location;
    public final List<String> deviceIdList;
    public final BaseResultCallback callback;

    public ModifyLocationCallback(String homeId, String location, List<String> deviceIdList,
            BaseResultCallback callback) {
        this.homeId = homeId;
        this.location = location;
        this.deviceIdList = deviceIdList;
        this.callback = callback;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResult(int errorCode, String msg, Object data) {
        if (errorCode != 0) {
            AppLogger.warn(true, "j24", "create room failed ", errorCode);
            callback.onResult(errorCode, msg, data);
            return;
        }
        DeviceOperations.modifyDeviceLocationIfExistRoom(homeId, location, deviceIdList, callback);
    }
}

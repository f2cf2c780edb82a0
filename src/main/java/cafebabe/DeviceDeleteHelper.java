package cafebabe;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the ids of the devices whose delete is under way (DeleteDeviceCallback takes an id off
 * when its delete ends) and hands each delete's outcome to its result callback.
 */
public class DeviceDeleteHelper {
    public static final String TAG = "DeviceDeleteHelper";

    public final List<String> deletingDeviceIds = new CopyOnWriteArrayList<>();

    public void notifyDeleteDeviceResult(DeleteResultCallback callback, String deviceId, int errorCode,
        String errorMessage, String resultJson) {
        AppLogger.info(true, TAG, "delete device result ", errorCode, " for ", LogMasker.mask(deviceId));
        if (callback != null) {
            callback.onResult(errorCode, errorMessage, resultJson);
        }
    }
}

package cafebabe;

/**
 * Cloud side of deleting a third-party device: first asks the cloud for the partner's id of the
 * device (DeleteThirdDeviceCallback then deletes it at the partner).
 */
public class ThirdDeviceCloudApi {
    private ThirdDeviceCloudApi() {
    }

    public static void deleteDevice(String deviceId, NetworkRequestCallback callback) {
        if (callback == null) {
            return;
        }
        // The cloud path of the third-party device id query is not in the tree.
        AppLogger.warn(true, "pd5", "queryThirdDeviceId: no cloud path");
        callback.onRequestFailure(-1, "");
    }
}

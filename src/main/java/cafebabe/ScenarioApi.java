package cafebabe;

import java.util.List;

/**
 * Reads and writes the scenarios (linkages) an OEM gateway holds (its "sceneManage" service), as
 * OemSubDeviceManager does for its sub devices.
 */
public final class ScenarioApi {
    private static final String TAG = "ScenarioApi";
    private static final int ERROR_UNSUPPORTED = -1;

    private ScenarioApi() {
    }

    public static void getAddedScenarios(String deviceId, String serviceId, BaseResultCallback callback) {
        // The gateway's scenario query (its request and reply format) is not in the tree.
        AppLogger.warn(true, TAG, "scenario query not available for ", serviceId);
        if (callback != null) {
            callback.onResult(ERROR_UNSUPPORTED, "unsupported", null);
        }
    }

    public static void syncScenarios(String deviceId, List<String> scenarioIds, BaseResultCallback<Object> callback) {
        // The gateway's scenario sync (its request format) is not in the tree.
        AppLogger.warn(true, TAG, "scenario sync not available");
        if (callback != null) {
            callback.onResult(ERROR_UNSUPPORTED, "unsupported", null);
        }
    }
}

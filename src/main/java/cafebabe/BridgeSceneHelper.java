package cafebabe;

/**
 * The device page's calls for the scenes kept on a bridge (gateway) device: create, query, update
 * and delete. The exchange with the bridge device for its scenes is not in the sources, so each
 * call answers the page's callback (its last argument) with the failure code -1.
 */
public final class BridgeSceneHelper {
    private static final String TAG = "h80";

    private BridgeSceneHelper() {
    }

    public static void createBridgeScene(DeviceWebBridge bridge, String sceneData, String extraData,
        boolean isStopRecording, String resultCallback) {
        answerUnavailable(bridge, "createBridgeScene", resultCallback);
    }

    public static void queryBridgeScene(DeviceWebBridge bridge, String sceneName, String extraData,
        String resultCallback) {
        answerUnavailable(bridge, "queryBridgeScene", resultCallback);
    }

    public static void updateBridgeScene(DeviceWebBridge bridge, String sceneName, String extraData,
        boolean isStopRecording, String resultCallback) {
        answerUnavailable(bridge, "updateBridgeScene", resultCallback);
    }

    public static void deleteBridgeScene(DeviceWebBridge bridge, String sceneName, int sceneId, boolean status,
        String resultCallback) {
        answerUnavailable(bridge, "deleteBridgeScene", resultCallback);
    }

    private static void answerUnavailable(DeviceWebBridge bridge, String request, String resultCallback) {
        AppLogger.warn(true, TAG, request, ": bridge scene exchange not available");
        if (bridge != null) {
            bridge.callbackResult(-1, resultCallback);
        }
    }
}

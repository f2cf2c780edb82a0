package cafebabe;

/**
 * Cloud requests of the security center's HLC (human-presence) report messages.
 */
public class HlcMessageRequester {
    private static final String TAG = "HlcMessageRequester";

    private HlcMessageRequester() {
    }

    /**
     * The message details of the center device; the page shows its error layout on a failure.
     */
    public static void getMessageDetailInfo(String deviceId, BaseResultCallback callback) {
        // The HLC message detail endpoint is not in the tree.
        AppLogger.warn(true, TAG, "getMessageDetailInfo: endpoint not in the tree");
        if (callback != null) {
            callback.onResult(-1, "Error", null);
        }
    }
}

package cafebabe;

/**
 * The language requests of the Phoenix speaker's settings page, made with the speaker's stored
 * account value and its product id.
 */
public final class DeviceDataRequester {
    private static final String TAG = "DeviceDataRequester";

    private DeviceDataRequester() {
    }

    /**
     * Queries the speaker's supported and current languages.
     */
    public static void queryLanguage(String storageValue, String productId, NetworkRequestCallback callback) {
        answerUnavailable("queryLanguage", callback);
    }

    /**
     * Sets the speaker's language.
     */
    public static void updateLanguage(String storageValue, String productId, String language,
            NetworkRequestCallback callback) {
        answerUnavailable("updateLanguage", callback);
    }

    private static void answerUnavailable(String request, NetworkRequestCallback callback) {
        // The speaker language endpoint is not in the tree.
        AppLogger.warn(true, TAG, request, " endpoint not available");
        if (callback != null) {
            callback.onRequestFailure(-1, request);
        }
    }
}

package cafebabe;

/**
 * Sends a failed social bind list query again, with one retry fewer left.
 */
public final class RequestRetryHelper {
    private static final String TAG = "RequestRetryHelper";

    private RequestRetryHelper() {
    }

    /**
     * Queries the list at the same URL again; the answer goes to a new SocialBindCallback that
     * keeps the request type and the caller's callback.
     */
    public static void retryRequest(String requestUrl, int requestType, BaseResultCallback callback, int retryCount) {
        AppLogger.info(true, TAG, "retry request, left ", retryCount - 1);
        RestfulService.get(requestUrl, new SocialBindCallback(requestUrl, requestType, callback, retryCount - 1));
    }
}

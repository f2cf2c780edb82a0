package cafebabe;

/**
 * Request of the data of the main page's fourth tab when it is selected (outside the global
 * region).
 */
public final class TabDataRequester {
    private TabDataRequester() {
    }

    public static void request(String param, BaseResultCallback callback) {
        // The tab data endpoint is not in the tree: the request fails.
        AppLogger.warn(true, "TabDataRequester", "tab data endpoint not available");
        if (callback != null) {
            callback.onResult(-1, "tab data endpoint not available", null);
        }
    }
}

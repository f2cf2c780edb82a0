package cafebabe;

/**
 * Cloud state of the speaker control authorization (speakers may control the home's devices): its
 * query and its change from the settings page.
 */
public final class SpeakerControlManager {
    private static final String TAG = "SpeakerControlManager";

    private SpeakerControlManager() {
    }

    /**
     * Reads the authorization state; the settings page keeps its stored state on failure.
     */
    public static void queryAuth(RequestCallback3 callback) {
        // The speaker authorization endpoint is not in the tree: the query fails.
        AppLogger.warn(true, TAG, new Object[] {"speaker auth endpoint not available"});
        if (callback != null) {
            callback.onRequestFailure(-1, "");
        }
    }

    /**
     * Changes the authorization state; a failure makes the settings page turn its switch back.
     */
    public static void setSpeakerControl(boolean isEnabled, NetworkRequestCallback callback) {
        // The speaker authorization endpoint is not in the tree: the change fails.
        AppLogger.warn(true, TAG, new Object[] {"speaker auth endpoint not available, enable ", Boolean.valueOf(isEnabled)});
        if (callback != null) {
            callback.onRequestFailure(-1, "");
        }
    }
}

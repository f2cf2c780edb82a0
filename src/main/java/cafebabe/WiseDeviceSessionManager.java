package cafebabe;

/**
 * The process-wide session of the trust-circle device service; the lifecycle service checks that
 * it exists before it fetches or updates devices.
 */
public class WiseDeviceSessionManager {
    private static final WiseDeviceSessionManager INSTANCE = new WiseDeviceSessionManager();

    private WiseDeviceSessionManager() {
    }

    public static WiseDeviceSessionManager getInstance() {
        return INSTANCE;
    }

    /**
     * Result of a trust-circle device sync: the synced data, or an error code.
     */
    public interface SyncListener {
        void onSyncResult(String result);

        void onError(int errorCode);
    }
}

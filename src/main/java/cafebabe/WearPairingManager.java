package cafebabe;

/**
 * Registers the home page with the wear pairing service, so that a watch paired in the health app
 * is offered for adding. The pairing service is a device service that this build does not reach:
 * registering is remembered (done once per process) and logged, and no pairing is ever reported.
 */
public class WearPairingManager {
    private static final String TAG = "WearPairingManager";

    private static final WearPairingManager INSTANCE = new WearPairingManager();

    private boolean registered;

    private WearPairingManager() {
    }

    public static WearPairingManager getInstance() {
        return INSTANCE;
    }

    /**
     * Called by the main page on every start; only the first call registers.
     */
    public synchronized void register() {
        if (registered) {
            return;
        }
        registered = true;
        AppLogger.info(true, TAG, "register: wear pairing service not available");
    }
}

package cafebabe;

/**
 * Cloud side of a start that does not pass through the main page (a desktop shortcut): the
 * cloud event channel is registered so device status and login events reach the app. Done once
 * per process.
 */
public final class CloudDataInitializer {
    private static final String TAG = "CloudDataInitializer";

    private static final CloudDataInitializer INSTANCE = new CloudDataInitializer();

    private volatile boolean initialized;

    private CloudDataInitializer() {
    }

    public static CloudDataInitializer getInstance() {
        return INSTANCE;
    }

    /**
     * Registers the cloud event listener the first time.
     */
    public synchronized void init() {
        if (initialized) {
            return;
        }
        AppLogger.info(true, TAG, "init cloud data");
        MqttEventReceiver.register();
        initialized = true;
    }
}

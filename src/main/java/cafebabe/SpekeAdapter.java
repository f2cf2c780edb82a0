package cafebabe;

/**
 * The SPEKE negotiation that a client of the core service runs with its own device through this
 * service: whether one was started, the device flag the client's messages must carry, the session
 * id of a finished negotiation, and the negotiation itself, whose agreed key encrypts the client's
 * Wi-Fi data.
 */
public final class SpekeAdapter {
    private static final SpekeAdapter INSTANCE = new SpekeAdapter();

    public final ConnectionTask negotiateManager = new ConnectionTask();

    public volatile boolean isStarted;

    public volatile String deviceFlag;

    public volatile String spekeSessionId;

    private SpekeAdapter() {
    }

    public static SpekeAdapter getInstance() {
        return INSTANCE;
    }
}

package cafebabe;

/**
 * Reads the network state again after a network change (the state NetworkUtils2 keeps).
 */
public final class NetworkRefresher {
    private static final NetworkRefresher INSTANCE = new NetworkRefresher();

    private NetworkRefresher() {
    }

    public static NetworkRefresher getInstance() {
        return INSTANCE;
    }

    public void refreshNetworkState() {
        NetworkUtils2.refreshNetwork();
    }
}

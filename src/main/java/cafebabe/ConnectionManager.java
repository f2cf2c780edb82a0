package cafebabe;

/**
 * The device manager's connection to the cloud: the MQTT channel of SecurityMsgDispatcher.
 */
public class ConnectionManager {
    private static final ConnectionManager INSTANCE = new ConnectionManager();

    private ConnectionManager() {
    }

    public static ConnectionManager getInstance() {
        return INSTANCE;
    }

    /**
     * Disconnects the cloud channel; the callbacks waiting on it stay until the channel is closed.
     */
    public void disconnect() {
        SecurityMsgDispatcher.INSTANCE.messageChannel.disconnect();
    }
}

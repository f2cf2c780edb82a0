package cafebabe;

/**
 * Timing of a Bluetooth connection in milliseconds, set by whoever opens the connection.
 */
public class BleTimeoutConfig {
    public long connectTimeout;

    /**
     * The pause before a reconnect or a connect retry.
     */
    public long retryInterval;

    public long closeConnectDelay;
}

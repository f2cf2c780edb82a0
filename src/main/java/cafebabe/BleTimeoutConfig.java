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

    /**
     * How many times a connection that timed out is tried again before it is given up.
     */
    public int maxRetryCount;
}

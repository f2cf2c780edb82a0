package cafebabe;

/**
 * Timing of a Bluetooth connection in milliseconds, set by whoever opens the connection.
 */
public class BleTimeoutConfig {
    public long connectTimeout;

    public long retryInterval;

    public long reconnectDelay;

    public long closeConnectDelay;
}

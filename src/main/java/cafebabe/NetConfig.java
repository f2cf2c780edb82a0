package cafebabe;

/**
 * Connection settings of an overseas BLE device link: how long one connect attempt may take and
 * how many attempts are made.
 */
public class NetConfig {
    /**
     * Time one connect attempt may take, in ms.
     */
    public long connectTimeout = 10000L;

    /**
     * Connect attempts before the link is given up.
     */
    public int maxRetryCount = 3;
}

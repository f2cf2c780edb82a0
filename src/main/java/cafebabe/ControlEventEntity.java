package cafebabe;

/**
 * One device control event for the event log: which device, the result, the timeout kind, the
 * control channel and how long it took (ms).
 */
public class ControlEventEntity {
    public String uuid;
    public String productId;
    public String deviceId;
    public int eventType;
    public int resultType;
    public int timeoutType;
    public int flag;
    public String resultCode;
    public int retry;
    public int extra;
    public int costTime;
    public int channelType;
    public int extra2;
    public int extra3;
}

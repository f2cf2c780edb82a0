package cafebabe;

/**
 * The BLE device a configuration session connects to: its address and identity, how to connect
 * and negotiate the key, and the characteristics to talk over.
 */
public class BleConfigRequest {
    public String mac;

    public String deviceName;

    public String deviceId;

    public String productId;

    public String subProductId;

    public String modelId;

    public String deviceType;

    public String subDeviceType;

    public String sn;

    /**
     * 1 for automatic SPEKE key negotiation; any other value turns it off.
     */
    public int spekeMode;

    public int connectMode;

    public int configType;

    public String pin;

    public String reserved;

    public String writeCharacteristicUuid;

    public String notifyCharacteristicUuid;

    /**
     * Whether the device wants the cloud session in its register data (SpeakerConfigHandler);
     * false until something sets it.
     */
    public boolean sessionRequired;
}

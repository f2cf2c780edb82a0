package cafebabe;

/**
 * What a SPEKE key negotiation with a BLE device starts from: the device's serial number (its MAC
 * for the advanced BLE devices), its PIN and MAC, and the protocol type (0 or 1 by the device's
 * version).
 */
public class SpekeParams {
    public String deviceSn;

    public String devicePin;

    public String macAddress;

    public int spekeType;
}

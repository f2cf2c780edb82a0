package cafebabe;

/**
 * An advertised BLE command: its service header, type, state, one-byte value and payload.
 */
public class BleCommandBase {
    public AdvServiceInfo serviceInfo;
    public int type;
    public int state;
    public byte value;
    public byte[] payload;
}

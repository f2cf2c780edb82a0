package cafebabe;

/**
 * One type-length-value item of a message read from a device.
 */
public class TlvEntry {
    public final int type;

    public final int length;

    public final byte[] value;

    public TlvEntry(int type, int length, byte[] value) {
        this.type = type;
        this.length = length;
        this.value = value;
    }
}

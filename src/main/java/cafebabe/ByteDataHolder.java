package cafebabe;

/**
 * Holds the raw bytes of a device reply, as the readers that extend it decode them.
 */
public class ByteDataHolder {
    public byte[] data;

    public byte[] getData() {
        return data;
    }
}

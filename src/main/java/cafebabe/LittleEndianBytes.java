package cafebabe;

/**
 * Reads and writes unsigned little-endian integers of up to eight bytes.
 */
public final class LittleEndianBytes {
    public static final byte[] EMPTY = new byte[0];

    public static long readLongLE(byte[] bytes, int offset, int length) {
        if (length <= 8) {
            long value = 0;
            for (int i = 0; i < length; i++) {
                // The byte is masked so sign extension stays out of the higher bits. For example
                // {0x34, 0x12} gives 0x1234.
                value |= (((long) bytes[offset + i]) & 255) << (i * 8);
            }
            return value;
        }
        throw new IllegalArgumentException("Can't read more than eight bytes into a long value");
    }

    /**
     * Writes the low length bytes of value. Higher bytes are dropped and the length is not checked against
     * 8.
     */
    public static void writeLongLE(byte[] bytes, long value, int offset, int length) {
        for (int i = 0; i < length; i++) {
            bytes[offset + i] = (byte) ((int) (255 & value));
            value >>= 8;
        }
    }
}

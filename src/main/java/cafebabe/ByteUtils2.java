package cafebabe;

/**
 * Reads the numbers of the earphone protocol frames: values are big-endian (high byte first).
 */
public class ByteUtils2 {
    private static final int BITS_PER_BYTE = 8;

    public static int toInt(byte b1, byte b2, byte b3, byte b4) {
        return ((b1 & 0xFF) << 24) | ((b2 & 0xFF) << 16) | ((b3 & 0xFF) << 8) | (b4 & 0xFF);
    }

    public static int bytesToInt(byte b1, byte b2, byte b3, byte b4) {
        return toInt(b1, b2, b3, b4);
    }

    public static int toUnsignedShort(byte high, byte low) {
        return ((high & 0xFF) << 8) | (low & 0xFF);
    }

    /**
     * The eight bits of a byte, one per element (0 or 1), highest bit first.
     */
    public static byte[] toBytes(byte value) {
        byte[] bits = new byte[BITS_PER_BYTE];
        for (int i = 0; i < BITS_PER_BYTE; i++) {
            bits[i] = (byte) ((value >> (BITS_PER_BYTE - 1 - i)) & 1);
        }
        return bits;
    }

    public static String toHexString(byte[] bytes) {
        return HexUtils.toHexString(bytes);
    }
}

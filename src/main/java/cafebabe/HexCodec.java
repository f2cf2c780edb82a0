package cafebabe;

/**
 * Hex text of bytes and back (lower-case, two digits a byte; see {@link HexUtils}), and the
 * big-endian bytes of a number in a fixed width, as the BLE upgrade frames carry them.
 */
public class HexCodec {
    public static final HexCodec INSTANCE = new HexCodec();

    /**
     * The lowest width bytes of the value, most significant first; e.g. (5, 1) gives {5} and
     * (0x0102, 2) gives {1, 2}.
     */
    public static byte[] toBytes(long value, int width) {
        byte[] bytes = new byte[Math.max(width, 0)];
        for (int i = bytes.length - 1, shift = 0; i >= 0; i--, shift += 8) {
            bytes[i] = (byte) (shift < 64 ? value >> shift : 0);
        }
        return bytes;
    }
}

package cafebabe;

/**
 * 十六进制相关辅助工具
 *
 */
public class ByteHexUtils {
    public static final char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();

    /**
     * 始终返回 false
     *
     * @return false
     */
    public static boolean isDisabled() {
        // Constant false, whatever the state.
        return false;
    }

    /**
     * Converts a byte array to a hexadecimal string.
     *
     * Example: byte[] {(byte) 0x0a, (byte) 0xbb} will return 0ABB.
     *
     * @param bytes byte array to be converted.
     * @param offset start index in the array.
     * @param length number of bytes to convert.
     * @return hexadecimal string.
     */
    public static String toHexString(byte[] bytes, int offset, int length) {
        StringBuilder builder = new StringBuilder(length * 2);
        for (int i = 0; i < length; i++) {
            // Masking with 0xff turns a negative byte such as -1 into 255, so the high nibble
            // index stays in the range 0 to 15.
            int temp = (int) bytes[offset + i] & 0xff;
            builder.append(HEX_CHARS[temp >> 4]);
            builder.append(HEX_CHARS[temp & 0xf]);
        }
        return builder.toString();
    }
}

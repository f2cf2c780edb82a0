package cafebabe;

/**
 * Hex类
 */
public class HexUtil {
    public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    /**
     * 十六进制字符串转换为字节数组
     *
     * @param hex 十六进制字符串
     * @return byte数据
     */
    public static byte[] hexToBytes(String hex) {
        // A null string throws NullPointerException; the result is one byte per two characters.
        char[] chars = hex.toCharArray();
        if ((chars.length & 1) != 0) {
            throw new IllegalArgumentException("Odd number of characters.");
        }
        byte[] bytes = new byte[chars.length >> 1];
        for (int index = 0, pos = 0; index < chars.length; index++) {
            // Convert the first character into a high nibble.
            int high = Character.digit(chars[index], 16);
            if (high == -1) {
                throw new IllegalArgumentException("Illegal hexadecimal character at index " + index);
            }
            // Moves onto the low nibble; the loop's own increment then skips past the pair.
            index++;

            // Convert the second character into a low nibble.
            int low = Character.digit(chars[index], 16);
            if (low == -1) {
                throw new IllegalArgumentException("Illegal hexadecimal character at index " + index);
            }

            // Pack the nibbles together into a single byte.
            bytes[pos++] = (byte) (((high << 4) | low) & 0xFF);
        }

        return bytes;
    }

    /**
     * 字节数组转换为十六进制字符串
     *
     * @param bytes bytes
     * @return str
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder(bytes.length * 2);

        for (byte deviceByte : bytes) {
            // Masking with 0x0F drops sign extension, so byte -91 gives "A5".
            stringBuilder.append(HEX_DIGITS[(deviceByte >> 4) & 0x0F]).append(HEX_DIGITS[deviceByte & 0x0F]);
        }

        return stringBuilder.toString();
    }
}

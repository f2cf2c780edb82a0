package cafebabe;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

/**
 * 字节转换类
 */
public final class HexUtils {
    public static final String TAG = "fi6";

    /**
     * byte字节数组转换为字符串
     *
     * @param bytes byte字节数组
     * @return String
     */
    public static String toHexString(byte[] bytes) {
        // Null or empty input gives "", not null.
        if (bytes == null || bytes.length == 0) {
            return "";
        }
        int index = 0;
        StringBuilder sb = new StringBuilder(8);
        while (index < bytes.length) {
            // Masking with 0xFF makes negative bytes 0 to 255, so each byte gives at most two
            // digits.
            String subStr = Integer.toHexString(bytes[index] & 0xFF);
            // Pads one digit with a leading zero, for example 0x0A gives "0a", so every byte is
            // two characters.
            if (subStr.length() == 1) {
                sb.append("0");
            }
            sb.append(subStr);
            index++;
        }
        return sb.toString();
    }

    /**
     * 将字符串转换为byte字节数组
     *
     * @param hexStr String
     * @return byte字节数组
     */
    public static byte[] hexToBytes(String hexStr) {
        if (TextUtils.isEmpty(hexStr)) {
            return new byte[0];
        }

        hexStr = hexStr.toUpperCase(Locale.ENGLISH);
        // An odd length drops the last character; for example "ABC" gives one byte.
        byte[] result = new byte[hexStr.length() / 2];

        try {
            byte[] temp1 = hexStr.getBytes("UTF-8");
            char ch0 = 0;
            char ch1 = 0;
            for (int index = 0; index < result.length; index++) {
                byte[] byte0 = new byte[1];
                byte0[0] = temp1[index * 2 + 0];
                // Byte.decode throws NumberFormatException for a non-hex character; that is not
                // caught here.
                ch0 = (char) Byte.decode("0x" + new String(byte0, "UTF-8")).byteValue();
                // The high nibble moves up four bits; XOR with the low nibble joins them, as the
                // bits do not overlap.
                ch0 = (char) (ch0 << 4);
                byte[] byte1 = new byte[1];
                byte1[0] = temp1[index * 2 + 1];

                ch1 = (char) Byte.decode("0x" + new String(byte1, "UTF-8")).byteValue();
                result[index] = (byte) (ch0 ^ ch1);
            }
        } catch (UnsupportedEncodingException tr) {
            AppLogger.error(TAG, new Object[] {"hexStr2ByteArray error"});
        }
        return result;
    }

    public static String byteArrayToHex(byte[] bytes) {
        return toHexString(bytes);
    }

    public static byte[] stringToBytes(String hexStr) {
        return hexToBytes(hexStr);
    }

    /**
     * Big-endian bytes of an int, e.g. 0x01020304 gives {1, 2, 3, 4}; the OTA frames put them on
     * the wire from the last byte to the first.
     */
    public static byte[] intToBytes(int value) {
        return new byte[] {(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    /**
     * A 16-bit value sent low byte first, as the OTA frames carry their lengths.
     */
    public static int bytesToInt(byte low, byte high) {
        return ((high & 0xFF) << 8) | (low & 0xFF);
    }
}

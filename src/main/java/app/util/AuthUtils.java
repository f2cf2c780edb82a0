package app.util;

import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Byte and address helpers of the device configuration over BLE and soft AP.
 */
public final class AuthUtils {
    private AuthUtils() {
    }

    /**
     * An IPv4 address held little-endian in an int (as WifiManager's DHCP info gives it) in dotted form.
     */
    public static String intToIp(int address) {
        return String.format(Locale.ROOT, "%d.%d.%d.%d", address & 0xFF, (address >> 8) & 0xFF,
            (address >> 16) & 0xFF, (address >> 24) & 0xFF);
    }

    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte value : bytes) {
            builder.append(String.format(Locale.ROOT, "%02X", value & 0xFF));
        }
        return builder.toString();
    }

    /**
     * The text of hex-encoded UTF-8 bytes, e.g. "4F4B" gives "OK".
     */
    public static String hexToString(String hex) {
        if (hex == null) {
            return "";
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] = (byte) Integer.parseInt(hex.substring(index * 2, index * 2 + 2), 16);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * The unsigned value of up to 4 bytes in the given order.
     */
    public static int bytesToInt(byte[] bytes, ByteOrder order) {
        int value = 0;
        for (int index = 0; index < bytes.length; index++) {
            int position = order == ByteOrder.LITTLE_ENDIAN ? bytes.length - 1 - index : index;
            value = (value << 8) | (bytes[position] & 0xFF);
        }
        return value;
    }

    public static byte[] concat(byte[] first, byte[] second) {
        byte[] head = first == null ? new byte[0] : first;
        byte[] tail = second == null ? new byte[0] : second;
        byte[] result = new byte[head.length + tail.length];
        System.arraycopy(head, 0, result, 0, head.length);
        System.arraycopy(tail, 0, result, head.length, tail.length);
        return result;
    }
}

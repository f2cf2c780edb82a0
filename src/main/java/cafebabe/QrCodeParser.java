package cafebabe;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the custom data a BLE device advertises as type-length-value entries (one type byte, one
 * length byte, the value), e.g. its serial number under type 2, and the device's binding state.
 * Which entry and bits carry the binding state is not in the sources, so no device counts as
 * bound (by the user or by another account). It also hands on the code of a scanned device sync
 * code.
 */
public final class QrCodeParser {
    private QrCodeParser() {
    }

    /**
     * The entries of the data by type; an entry that runs past the end stops the reading, and the
     * entries read before it are kept.
     */
    public static Map<Byte, byte[]> parseTlvData(byte[] data) {
        Map<Byte, byte[]> entries = new HashMap<>();
        if (data == null) {
            return entries;
        }
        int index = 0;
        while (index + 1 < data.length) {
            byte type = data[index];
            int length = data[index + 1] & 0xff;
            int valueStart = index + 2;
            if (valueStart + length > data.length) {
                break;
            }
            byte[] value = new byte[length];
            System.arraycopy(data, valueStart, value, 0, length);
            entries.put(type, value);
            index = valueStart + length;
        }
        return entries;
    }

    /**
     * The code that the account sign-in takes from a scanned device sync code: the scanned text
     * itself, trimmed (its site id and serial number are read from it apart); "" for none.
     */
    public static String parseQrCode(String qrCode) {
        return qrCode == null ? "" : qrCode.trim();
    }

    /**
     * Whether the device says it is bound; never, as that flag's place is not in the sources.
     */
    public static boolean isBound(byte[] data) {
        return false;
    }

    /**
     * Whether the device says another account bound it; never, as that flag's place is not in the
     * sources.
     */
    public static boolean isBoundByOther(byte[] data) {
        return false;
    }
}

/*
 * Builds byte options in the CoAP option layout: a header giving type and length, followed by the
 * data. encodeString and the string and option aliases lead to encodeBytesWithType.
 * encodeShortString and its two aliases write one fixed header type with a UTF-8 string of at most
 * 16 bytes. packFlags and its three header aliases pack version, message type and token length
 * into one byte.
 */
package cafebabe;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class TlvEncoder {

    /**
     * A null or empty string gives the empty result from ListUtil2.getEmptyBytes, with no header.
     * An empty byte array passed to encodeBytesWithType still gets a header.
     */
    public static byte[] encodeString(String str, int type) {
        if (str == null || str.length() == 0) {
            return ListUtil2.getEmptyBytes();
        }
        return encodeBytesWithType(str.getBytes(StandardCharsets.UTF_8), type);
    }

    /**
     * Returns the empty result for null or for more than 16 UTF-8 bytes. An empty string is not
     * rejected and gets the 3-byte header alone.
     */
    public static byte[] encodeShortString(String str) {
        if (str == null) {
            return ListUtil2.getEmptyBytes();
        }
        byte[] bytes = str.getBytes(Charset.forName("UTF-8"));
        int length = bytes.length;
        if (length > 16) {
            return ListUtil2.getEmptyBytes();
        }
        byte[] result;
        byte[] header;
        // Lengths 13 to 16 take a fourth header byte holding length minus 13. Shorter strings keep
        // the length in the low nibble of the first byte. Example: 5 bytes give a first byte of
        // 224 | 5, and 15 bytes give a last header byte of 2.
        if (length >= 13) {
            header = new byte[4];
            result = new byte[length + 4];
            header[0] = -19;
            header[1] = 6;
            header[2] = -25;
            header[3] = (byte) (length - 13);
        } else {
            header = new byte[3];
            result = new byte[length + 3];
            header[0] = (byte) (224 | length);
            header[1] = 6;
            header[2] = -25;
        }
        System.arraycopy(header, 0, result, 0, header.length);
        System.arraycopy(str.getBytes(Charset.forName("UTF-8")), 0, result, header.length, length);
        return result;
    }

    // Type and length fit in a nibble below 13, take one extra byte up to 268 and two extra bytes above.
    public static byte[] encodeBytesWithType(byte[] data, int type) {
        byte[] header;
        if (data == null) {
            return ListUtil2.getEmptyBytes();
        }
        int length = data.length;
        // Type 269 and above take the two-byte form, since type minus 13 would not fit
        // one byte.
        if (type >= 269) {
            // Here the type field always takes two bytes holding type minus 269, which must fit in
            // 16 bits; the length picks the first byte and any extra length bytes. Example: type
            // 300 with length 2 gives 224 | 2, then 0, then 31.
            if (length >= 269) {
                header = new byte[5];
                header[0] = -18;
                int typeOffset = type - 269;
                header[1] = (byte) (typeOffset >> 8);
                header[2] = (byte) (typeOffset & 255);
                int lengthOffset = length - 269;
                header[3] = (byte) (lengthOffset >> 8);
                header[4] = (byte) (lengthOffset & 255);
            } else if (length >= 13) {
                header = new byte[4];
                header[0] = -19;
                int typeOffset = type - 269;
                header[1] = (byte) (typeOffset >> 8);
                header[2] = (byte) (typeOffset & 255);
                header[3] = (byte) ((length - 13) & 255);
            } else {
                header = new byte[3];
                header[0] = (byte) (length | 224);
                int typeOffset = type - 269;
                header[1] = (byte) (typeOffset >> 8);
                header[2] = (byte) (typeOffset & 255);
            }
        } else if (type >= 13) {
            if (length >= 269) {
                header = new byte[4];
                header[0] = -34;
                header[1] = (byte) (type - 13);
                int lengthOffset = length - 269;
                header[2] = (byte) (lengthOffset >> 8);
                header[3] = (byte) (lengthOffset & 255);
            } else if (length >= 13) {
                header = new byte[3];
                header[0] = -35;
                header[1] = (byte) (type - 13);
                header[2] = (byte) (length - 13);
            } else {
                header = new byte[2];
                header[0] = (byte) (length | 208);
                header[1] = (byte) (type - 13);
            }
        } else if (length >= 269) {
            header = new byte[3];
            header[0] = (byte) ((type << 4) | 14);
            int lengthOffset = length - 269;
            header[1] = (byte) (lengthOffset >> 8);
            header[2] = (byte) (lengthOffset & 255);
        } else if (length >= 13) {
            header = new byte[2];
            header[0] = (byte) ((type << 4) | 13);
            header[1] = (byte) (length - 13);
        } else {
            header = new byte[1];
            header[0] = (byte) ((type << 4) | length);
        }
        // Header and data are copied into one new array; the input array is not changed.
        byte[] result = new byte[header.length + length];
        System.arraycopy(header, 0, result, 0, header.length);
        System.arraycopy(data, 0, result, header.length, length);
        return result;
    }

    // Packs two 2-bit values and one 4-bit value into a single byte.
    public static byte packFlags(int high, int middle, int low) {
        // Excess bits are masked off. Example: packFlags(1, 0, 4) gives 0x44, and a high of 5
        // gives the same byte as 1.
        return (byte) ((byte) (((byte) ((high << 6) & 192)) | ((byte) ((middle << 4) & 48))) | ((byte) (low & 15)));
    }

    public static byte[] encodeStringWithType(String str, int type) {
        return encodeString(str, type);
    }

    public static byte[] encodeStringOption(String str, int type) {
        return encodeString(str, type);
    }

    public static byte[] encodeOption(byte[] data, int type) {
        return encodeBytesWithType(data, type);
    }

    public static byte[] encodeByteOption(byte[] data, int type) {
        return encodeBytesWithType(data, type);
    }

    /**
     * The session id option, as encodeShortString writes it.
     */
    public static byte[] encodeSessionId(String sessionId) {
        return encodeShortString(sessionId);
    }

    public static byte[] encodeUtf8Token(String sessionId) {
        return encodeShortString(sessionId);
    }

    /**
     * The first byte of a CoAP message: version, type and token length.
     */
    public static byte encodeHeaderByte(int version, int type, int tokenLength) {
        return packFlags(version, type, tokenLength);
    }

    public static byte buildHeaderByte(int version, int type, int tokenLength) {
        return packFlags(version, type, tokenLength);
    }

    public static byte packHeaderByte(int version, int type, int tokenLength) {
        return packFlags(version, type, tokenLength);
    }
}

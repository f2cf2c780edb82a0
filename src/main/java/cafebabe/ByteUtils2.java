package cafebabe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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

    /**
     * Told the type-length-value items of one received frame (see {@link #dispatchResponse}).
     */
    public interface TlvListener {
        void onResponse(List<TlvEntry> entries);
    }

    /**
     * Splits a frame into its TLV items from offset begin on (type byte, length byte, value) and hands
     * them, in frame order, to the listener. A last item longer than the frame is cut at its end.
     */
    public static void dispatchResponse(int begin, byte[] data, TlvListener listener) {
        List<TlvEntry> entries = new ArrayList<>();
        int index = begin;
        while (data != null && index + 1 < data.length) {
            int type = data[index] & 0xFF;
            int length = data[index + 1] & 0xFF;
            int end = Math.min(index + 2 + length, data.length);
            entries.add(new TlvEntry(type, end - index - 2, Arrays.copyOfRange(data, index + 2, end)));
            index = index + 2 + length;
        }
        if (listener != null) {
            listener.onResponse(entries);
        }
    }
}

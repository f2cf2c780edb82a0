/*
 * Hides up to 64 bytes inside a 1024-byte block of pseudo-random filler, with the length stored in
 * the first byte; null, empty or over-64-byte input gets DefaultBytes.get() instead.
 */
package cafebabe;

/**
 *
 * code shuffle
 *
 */
public class ByteShuffler {
    public static long seed = 1L;

    public static byte[] shuffle(byte[] data) {
        if (data == null || data.length == 0) {
            return DefaultBytes.get();
        }
        if (data.length > 64) {
            return DefaultBytes.get();
        }
        byte[] result = ByteArrayAllocator.allocate(1024);

        // swap mirrored bytes, rotating the bits of each
        for (int i = 0; i < data.length / 2; i++) {
            byte tmp = data[i];
            // Each byte is rotated right by 3 bits (0x01 becomes 0x20) and its mirror left by 3;
            // the caller's array is changed in place, and an odd length leaves the middle byte as
            // is.
            data[i] = (byte) (((data[data.length - 1 - i] & 0xF8) >> 3) | ((data[data.length - 1 - i] & 0x07) << 5));
            data[data.length - 1 - i] = (byte) (((tmp & 0xE0) >> 5) | ((tmp & 0x1F) << 3));
        }

        for (int i = 0; i < 1024; i++) {
            // The static seed persists across calls, so each call produces different filler.
            seed = seed * 1103515245 + 12345;
            result[i] = (byte) ((seed / 514) % 255);
        }

        for (int i = 0; i < data.length; i++) {
            result[IndexCalculator.calculate(data.length, i, 8, -2)] = data[i];
        }

        result[0] = (byte) data.length;

        return result;
    }
}

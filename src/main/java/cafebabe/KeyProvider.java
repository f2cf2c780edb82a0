/*
 * Hides a key of up to 64 bytes inside a 1024-byte buffer and reads one back. packBytes swaps and
 * bit-rotates mirrored byte pairs, fills the buffer with output of a linear congruential
 * generator, scatters the key bytes through IndexMapper.mapIndex and stores the length in byte 0.
 * unpackBytes reads byte 0 as the length, gathers that many bytes through mapIndex and reverses
 * the rotation. The static seed is shared by all calls, so filler bytes differ from one pack to
 * the next, and SecurityHelper.initWhiteBoxKey runs once when the class is first loaded.
 */
package cafebabe;

public class KeyProvider {
    private static final int EXT_LENGTH = 1024;
    private static final int LOW_MASK_VALUE = 7;
    private static final int MULTIPLIER = 1103515245;
    public static long seed = 1;

    static {
        SecurityHelper.initWhiteBoxKey();
    }

    // Layout of a packed buffer: byte 0 holds the key length, key bytes are scattered among filler bytes.
    public static byte[] unpackBytes(byte[] bArr) {
        // A null or empty argument falls back to the buffer from SecurityHelper.loadWhiteBoxKey.
        byte[] loadWhiteBoxKey = (bArr == null || bArr.length == 0) ? SecurityHelper.loadWhiteBoxKey() : bArr;
        // The length is read as a signed byte, so it must be 0 to 127 for the array allocation
        // below.
        byte b = loadWhiteBoxKey[0];
        byte[] bArr2 = new byte[b];
        for (int i2 = 0; i2 < b; i2++) {
            bArr2[i2] = loadWhiteBoxKey[IndexMapper.mapIndex(i2, b, 8, -2)];
        }
        int i3 = b / 2;
        // Swap mirrored bytes and undo the bit rotation applied while packing
        for (int i4 = 0; i4 < i3; i4++) {
            byte b2 = bArr2[i4];
            byte b3 = bArr2[b - 1 - i4];
            bArr2[i4] = (byte) ((b3 & LOW_MASK_VALUE & 255) << 5 | (b3 & 248) >>> 3);
            bArr2[b - 1 - i4] = (byte) ((b2 & 224) >>> 5 | ((b2 & 31) << 3));
        }
        return bArr2;
    }

    public static byte[] packBytes(byte[] bArr) {
        // Null, empty or longer-than-64 input returns ListUtils.defaultByteArray() instead of a
        // packed buffer.
        if (bArr != null && bArr.length != 0) {
            int i = 0;
            if (bArr.length <= 64) {
                byte[] packed = ArrayFactory.newBytes((int) EXT_LENGTH);
                int length = bArr.length / 2;
                // Swap mirrored bytes and rotate their bits
                for (int i2 = 0; i2 < length; i2++) {
                    byte b = bArr[i2];
                    bArr[i2] = (byte) ((bArr[bArr.length - 1 - i2] & LOW_MASK_VALUE) << 5 | ((bArr[bArr.length - 1 - i2] & 248) >> 3));
                    bArr[bArr.length - 1 - i2] = (byte) ((b & 31) << 3 | ((b & 224) >> 5));
                }
                // Fill the buffer with pseudo-random filler bytes
                while (i < EXT_LENGTH) {
                    long j = seed;
                    long j2 = (long) 12345;
                    // Each step sets seed to seed × 1103515245 + 12345 in long arithmetic; (seed /
                    // 514) % 255 can be negative once the long wraps, and the cast to byte keeps
                    // the low 8 bits.
                    seed = (((long) MULTIPLIER) * j) + j2;
                    packed[i] = (byte) ((int) ((seed / 514) % 255));
                    i++;
                }
                for (int i3 = 0; i3 < bArr.length; i3++) {
                    packed[IndexMapper.mapIndex(bArr.length, i3, 8, -2)] = bArr[i3];
                }
                // Written after the filler and key bytes, so byte 0 always ends up as the length
                // even if mapIndex placed a key byte at index 0.
                packed[0] = (byte) bArr.length;
                return packed;
            }
        }
        return ListUtils.defaultByteArray();
    }

    public static byte[] defaultKey() {
        // Reads config entry "TPK" and converts it with ViewHelper.hexToBytes.
        return ViewHelper.hexToBytes(ConfigReader.getValue("TPK"));
    }
}

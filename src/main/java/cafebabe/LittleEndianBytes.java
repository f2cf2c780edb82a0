package cafebabe;

/**
 * Reads and writes unsigned little-endian integers of up to eight bytes.
 */
public final class LittleEndianBytes {
    public static final byte[] EMPTY = new byte[0];

    public static long readLongLE(byte[] bArr, int i, int i2) {
        if (i2 <= 8) {
            long j = 0;
            for (int i3 = 0; i3 < i2; i3++) {
                // The byte is masked so sign extension stays out of the higher bits. For example
                // {0x34, 0x12} gives 0x1234.
                j |= (((long) bArr[i + i3]) & 255) << (i3 * 8);
            }
            return j;
        }
        throw new IllegalArgumentException("Can't read more than eight bytes into a long value");
    }

    /**
     * Writes the low i2 bytes of j. Higher bytes are dropped and the length is not checked against
     * 8.
     */
    public static void writeLongLE(byte[] bArr, long j, int i, int i2) {
        for (int i3 = 0; i3 < i2; i3++) {
            bArr[i + i3] = (byte) ((int) (255 & j));
            j >>= 8;
        }
    }
}

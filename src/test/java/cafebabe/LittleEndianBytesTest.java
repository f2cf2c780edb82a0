/*
 * Checks how LittleEndianBytes writes and reads a long in 1 to 8 bytes at a given offset, least
 * significant byte first.
 */
package cafebabe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class LittleEndianBytesTest {
    @Test
    public void writesAndReadsLowByteFirstWithoutSignExtensionAndRejectsMoreThanEightBytes() {
        byte[] buffer = new byte[10];
        // Offset 1 with length 8 fills buffer[1] through buffer[8] and leaves both ends of the
        // 10-byte buffer unused.
        LittleEndianBytes.writeLongLE(buffer, 0x8102030405060708L, 1, 8);
        assertEquals(0x08, buffer[1]);
        assertEquals((byte) 0x81, buffer[8]);
        assertEquals(0x8102030405060708L, LittleEndianBytes.readLongLE(buffer, 1, 8));

        // Two 0xFF bytes read as 65535, not −1, because the bytes are not sign-extended.
        assertEquals(0xFFFFL, LittleEndianBytes.readLongLE(new byte[] {(byte) 0xFF, (byte) 0xFF}, 0, 2));
        assertEquals(0x1234L, LittleEndianBytes.readLongLE(new byte[] {0x34, 0x12}, 0, 2));

        byte[] two = new byte[2];
        // Only the low two bytes, 0x56 and then 0x34, fit, so 0x12 is dropped.
        LittleEndianBytes.writeLongLE(two, 0x123456L, 0, 2);
        assertEquals(0x3456L, LittleEndianBytes.readLongLE(two, 0, 2));

        // A long holds 8 bytes, so a length of 9 is refused.
        assertThrows(IllegalArgumentException.class, () -> LittleEndianBytes.readLongLE(new byte[9], 0, 9));
    }
}

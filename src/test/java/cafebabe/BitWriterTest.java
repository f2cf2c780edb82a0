package cafebabe;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class BitWriterTest {
    @Test
    public void bitsArePackedHighFirstAndAPartialByteIsPaddedWithZeros() {
        BitWriter writer = new BitWriter();
        writer.writeBits(5, 3);      // 101
        writer.writeBits(0xFF, 2);   // only the low two bits: 11
        writer.writeBits(1, 4);      // 000 fills the byte, the last 1 opens the next
        assertArrayEquals(new byte[]{(byte) 0xB8, (byte) 0x80}, writer.finish());

        // finish empties the writer, and a flush on a byte boundary adds nothing
        writer.flushByte();
        assertArrayEquals(new byte[0], writer.finish());
    }

    @Test
    public void bytesAreCopiedWholeOnABoundaryAndShiftedInMidByte() {
        BitWriter aligned = new BitWriter();
        aligned.writeBits(0xAB, 8);
        aligned.writeBytes(new byte[]{(byte) 0x80, 0x01});
        aligned.writeBytes(null);
        assertArrayEquals(new byte[]{(byte) 0xAB, (byte) 0x80, 0x01}, aligned.finish());

        BitWriter shifted = new BitWriter();
        shifted.writeBits(1, 4);     // 0001
        shifted.writeBytes(new byte[]{(byte) 0xF0, (byte) 0x8F});
        assertArrayEquals(new byte[]{0x1F, 0x08, (byte) 0xF0}, shifted.finish());
    }
}

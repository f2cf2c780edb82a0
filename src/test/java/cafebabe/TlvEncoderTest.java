package cafebabe;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class TlvEncoderTest {
    @Test
    public void optionDeltaOf269TakesTheTwoByteExtension() {
        // CoAP option: delta nibble 14 with delta - 269 = 0 in two bytes, then length 1 and value
        assertArrayEquals(new byte[] {(byte) 0xE1, 0, 0, 7},
            TlvEncoder.encodeBytesWithType(new byte[] {7}, 269));
    }
}

/*
 * Checks that toHexString converts only count bytes from the offset, two upper-case digits per
 * byte, with bytes read as unsigned so 0x80 gives 80, and that a zero count gives an empty string.
 */
package cafebabe;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ByteHexUtilsTest {
    @Test
    public void convertsOnlyTheRequestedRangeWithUpperCaseDigitsAndUnsignedBytes() {
        byte[] bytes = {(byte) 0x0a, (byte) 0xbb, (byte) 0xff, 0x00, (byte) 0x80, 0x7f};
        assertEquals("0ABB", ByteHexUtils.toHexString(bytes, 0, 2));
        assertEquals("FF0080", ByteHexUtils.toHexString(bytes, 2, 3));
        assertEquals("7F", ByteHexUtils.toHexString(bytes, 5, 1));
        assertEquals("", ByteHexUtils.toHexString(bytes, 3, 0));
    }
}

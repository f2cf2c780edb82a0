/*
 * Tests hex conversion both ways. Parsing accepts either letter case at two digits per byte,
 * formatting writes upper case, and empty input gives empty output in each direction.
 */
package cafebabe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class HexUtilTest {
    @Test
    public void hexTextAndBytesConvertBothWaysWithUpperCaseDigits() {
        byte[] bytes = HexUtil.hexToBytes("00a5Ff7E");
        assertArrayEquals(new byte[] {0x00, (byte) 0xA5, (byte) 0xFF, 0x7E}, bytes);
        assertEquals("00A5FF7E", HexUtil.bytesToHex(bytes));
        assertEquals("", HexUtil.bytesToHex(new byte[0]));
        assertEquals(0, HexUtil.hexToBytes("").length);
    }

    @Test
    public void oddLengthAndNonHexCharactersAreRejectedWithTheirPosition() {
        IllegalArgumentException odd =
            assertThrows(IllegalArgumentException.class, () -> HexUtil.hexToBytes("abc"));
        assertEquals("Odd number of characters.", odd.getMessage());
        IllegalArgumentException badLowNibble =
            assertThrows(IllegalArgumentException.class, () -> HexUtil.hexToBytes("0g12"));
        // The index is that of the bad character itself: g is the second character, the low digit
        // of byte 0.
        assertEquals("Illegal hexadecimal character at index 1", badLowNibble.getMessage());
        IllegalArgumentException badHighNibble =
            assertThrows(IllegalArgumentException.class, () -> HexUtil.hexToBytes("12x4"));
        // x at index 2 is the high digit of byte 1, so both digits of a pair are checked.
        assertEquals("Illegal hexadecimal character at index 2", badHighNibble.getMessage());
    }
}

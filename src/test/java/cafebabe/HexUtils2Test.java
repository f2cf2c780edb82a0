package cafebabe;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HexUtils2Test {
    @Test
    public void convertsOnlyTheRequestedRangeWithUpperCaseDigitsAndUnsignedBytes() {
        byte[] bytes = {(byte) 0x0a, (byte) 0xbb, (byte) 0xff, 0x00, (byte) 0x80, 0x7f};
        assertEquals("0ABB", HexUtils2.toHexString(bytes, 0, 2));
        assertEquals("FF0080", HexUtils2.toHexString(bytes, 2, 3));
        assertEquals("7F", HexUtils2.toHexString(bytes, 5, 1));
        assertEquals("", HexUtils2.toHexString(bytes, 3, 0));
    }
}

package com.huawei.iotplatform.security.common.util;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class CommonUtilTest {
    @Test
    public void hexTextRoundTripsPadsOddLengthsAndRefusesOtherCharacters() {
        byte[] bytes = {0x0a, (byte) 0xbc, (byte) 0xff, 0};
        assertEquals("0abcff00", CommonUtil.toHexString(bytes));
        assertArrayEquals(bytes, CommonUtil.toBytesFromHex("0ABCFF00"));
        assertArrayEquals(new byte[] {0x0a, (byte) 0xbc}, CommonUtil.toBytesFromHex("abc"));
        assertEquals(0, CommonUtil.toBytesFromHex("0g").length);
        assertEquals(0, CommonUtil.toBytesFromHex("").length);
        assertArrayEquals(new byte[] {1, 2, 3}, CommonUtil.concatenateAll(new byte[] {1}, new byte[] {2, 3}));
    }

    @Test
    public void integersTravelInBothByteOrdersAndShortInputIsWidened() {
        assertArrayEquals(new byte[] {1, 2, 3, 4}, CommonUtil.intToBytes(0x01020304));
        assertArrayEquals(new byte[] {4, 3, 2, 1}, CommonUtil.intToBytesForLittleEndian(0x01020304));
        assertEquals(-2, CommonUtil.bytesToInt(CommonUtil.intToBytes(-2)));
        assertEquals(-2, CommonUtil.bytesToIntForLittleEndian(CommonUtil.intToBytesForLittleEndian(-2)));
        assertEquals(0x0102, CommonUtil.bytesToInt(new byte[] {1, 2}));
        assertEquals(0x0201, CommonUtil.bytesToIntForLittleEndian(new byte[] {1, 2}));
    }

    @Test
    public void copyingRefusesArraysThatAreTooShortAndConcatenationSkipsNulls() {
        byte[] payload = {1, 2, 3, 4, 5};
        byte[] head = new byte[3];
        assertTrue(CommonUtil.copyByteArray(payload, 2, head, 0, 3));
        assertArrayEquals(new byte[] {3, 4, 5}, head);
        assertFalse(CommonUtil.copyByteArray(payload, 3, head, 0, 3));
        assertFalse(CommonUtil.copyByteArray(payload, 0, head, 1, 3));
        assertFalse(CommonUtil.copyByteArray(null, 0, head, 0, 0));
        assertArrayEquals(new byte[] {3, 4, 5}, head);

        assertArrayEquals(new byte[] {1, 2, 3}, CommonUtil.concatenateAll(new byte[] {1}, null, new byte[] {2, 3}));
        assertEquals(0, CommonUtil.concatenateAll((byte[][]) null).length);
    }

    @Test
    public void latin1KeepsEveryByteOfAnIdWhileUtf8DecodesText() {
        byte[] id = {(byte) 0xff, (byte) 0x80, 0x41};
        assertArrayEquals(id, CommonUtil.stringToBytes8859(CommonUtil.bytesToString8859(id)));
        assertEquals("\u00e9t\u00e9", CommonUtil.bytesToString(CommonUtil.stringToBytes("\u00e9t\u00e9")));
        assertEquals(5, CommonUtil.stringToBytes("\u00e9t\u00e9").length);
        assertEquals("", CommonUtil.bytesToString8859(new byte[0]));
        assertEquals(0, CommonUtil.stringToBytes(null).length);
    }
}

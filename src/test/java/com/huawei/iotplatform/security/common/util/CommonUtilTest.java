package com.huawei.iotplatform.security.common.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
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
}

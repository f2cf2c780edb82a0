/*
 * Checks that toUtf8Bytes encodes with UTF-8 and returns a zero-length array, not null, for both
 * an empty string and null.
 */
package com.huawei.hwidauth.utils;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class ByteUtils2Test {
    @Test
    public void encodesAsUtf8AndGivesEmptyArrayForEmptyOrNull() {
        // "é" (U+00E9) takes two bytes and U+4E2D takes three, so the six-byte result proves a
        // multi-byte UTF-8 encoding rather than a one-byte charset.
        assertArrayEquals(new byte[] {'a', (byte) 0xC3, (byte) 0xA9, (byte) 0xE4, (byte) 0xB8, (byte) 0xAD},
                ByteUtils2.toUtf8Bytes("a\u00e9\u4e2d"));
        assertEquals(0, ByteUtils2.toUtf8Bytes("").length);
        assertEquals(0, ByteUtils2.toUtf8Bytes(null).length);
    }
}

/*
 * Checks how HiAppLog masks exception text: each character at an even index becomes an asterisk
 * and odd ones are kept, and a rebuilt throwable masks every message down its cause chain while
 * keeping class names and stack traces.
 */
package com.huawei.hms.framework.network.upload.internal.utils;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class HiAppLogTest {
    @Test
    public void maskingHidesEveryEvenCharacterAndPassesEmptyMessagesThrough() {
        // abcde has indices 0, 2 and 4 masked, giving *b*d*; a single character becomes *, empty
        // stays empty and null stays null.
        assertEquals("*b*d*", HiAppLog.modifyExceptionMessage(null, "abcde"));
        assertEquals("*", HiAppLog.modifyExceptionMessage(null, "x"));
        assertEquals("", HiAppLog.modifyExceptionMessage(null, ""));
        assertNull(HiAppLog.modifyExceptionMessage(null, null));
    }

    @Test
    public void rebuiltThrowableMasksTheWholeCauseChainAndKeepsStackAndClassNames() {
        IOException root = new IOException("disk", new IllegalArgumentException("ab"));
        IllegalStateException top = new IllegalStateException("host a.b", root);

        Throwable copy = HiAppLog.getNewThrowable(top);

        // In "host a.b" the characters at indices 0, 2, 4 and 6, h, s, space and the dot, become
        // asterisks, leaving *o*t*a*b.
        assertEquals("*o*t*a*b", copy.getMessage());
        assertEquals("java.lang.IllegalStateException: *o*t*a*b", copy.toString());
        assertArrayEquals(top.getStackTrace(), copy.getStackTrace());
        Throwable cause = copy.getCause();
        assertEquals("*i*k", cause.getMessage());
        assertEquals("java.io.IOException: *i*k", cause.toString());
        assertEquals("*b", cause.getCause().getMessage());
        // The rebuilt chain ends where the original does, after the innermost cause.
        assertNull(cause.getCause().getCause());
        assertNull(HiAppLog.getNewThrowable(null));
    }
}

/*
 * Checks MimeType.isTextStream, which decides from a Content-Type value whether a body is read as
 * text. Also checks the string form of the form-encoding constant.
 */
package com.huawei.vmall.network;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class MimeTypeTest {
    @Test
    public void textLikeOrMissingContentTypesAreReadAsTextAndBinaryOnesAreNot() {
        assertTrue(MimeType.isTextStream(MimeType.MIME_TYPE_JSON.toString()));
        // A charset parameter after the semicolon does not stop the match.
        assertTrue(MimeType.isTextStream("text/plain; charset=utf-8"));
        assertTrue(MimeType.isTextStream("application/xml"));
        assertTrue(MimeType.isTextStream("text/html"));
        // A null or an empty content type counts as text.
        assertTrue(MimeType.isTextStream(null));
        assertTrue(MimeType.isTextStream(""));
        assertFalse(MimeType.isTextStream("image/png"));
        assertFalse(MimeType.isTextStream("application/octet-stream"));
        assertEquals("application/x-www-form-urlencoded;charset=UTF-8", MimeType.MIME_TYPE_FORM.toString());
    }
}

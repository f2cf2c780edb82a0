/*
 * Round-trips text through ZipUtil.compress and uncompress. It also pins that blank input, null
 * input and a string that is not a gzip stream all give "" rather than an exception.
 */
package com.huawei.hilink.framework.kit.utils;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class ZipUtilTest {
    @Test
    public void compressedTextLongerThanOneBufferComesBackUnchanged() {
        StringBuilder text = new StringBuilder();
        // Each entry is 3 three-byte UTF-8 characters plus a hyphen, 1 to 3 digits and a
        // semicolon, which is 12 to 14 bytes. 400 entries total 4400 + 1090 = 5490 bytes, so
        // multi-byte text is read across several chunks.
        for (int i = 0; i < 400; i++) {
            text.append("客厅灯-").append(i).append(';');
        }
        String original = text.toString();

        String packed = ZipUtil.compress(original);

        // The packed form must differ from the input, so a pass-through cannot satisfy the round
        // trip.
        assertNotEquals(original, packed);
        assertEquals(original, ZipUtil.uncompress(packed));
    }

    @Test
    public void emptyInputAndDataThatIsNotGzipGiveAnEmptyString() {
        assertEquals("", ZipUtil.compress(""));
        assertEquals("", ZipUtil.compress(null));
        assertEquals("", ZipUtil.uncompress(""));
        // This is valid Base64 of plain bytes, so decoding succeeds and only the gzip step fails.
        String notGzip = Base64.encodeToString("plain text".getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        assertEquals("", ZipUtil.uncompress(notGzip));
    }
}

/*
 * Checks how ResourceHeaderUtil splits a packet into a header and a payload at a slash.
 */
package cafebabe;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class ResourceHeaderUtilTest {
    @Test
    public void aHeaderEndingInASlashKeepsAHashOfThePayload() {
        // ISO-8859-1 maps each character to one byte, so the strings round-trip exactly.
        byte[] packet = "7/1|2/a#b".getBytes(StandardCharsets.ISO_8859_1);

        // The first slash stays inside the header. The cut is at the slash before "a#b", and the
        // '#' passes through unchanged into the payload.
        assertEquals("7/1|2", ResourceHeaderUtil.getHeader(packet));
        assertEquals("a#b", new String(ResourceHeaderUtil.getPayload(packet), StandardCharsets.ISO_8859_1));
    }
}

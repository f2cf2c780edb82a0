/*
 * Checks that XmlUtils.parseResponse skips an XML comment that sits between the declaration and
 * the root element.
 */
package cafebabe;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class XmlUtilsTest {
    @Test
    public void aResponseWithACommentBeforeItsRootIsStillRead() {
        Map<String, Object> result = XmlUtils.parseResponse("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<!-- device information -->\n<response><DeviceName>B311</DeviceName></response>");

        // A successful parse puts errorCode 0 in the map next to the child element's text, keyed
        // by its tag name.
        assertEquals(0, result.get("errorCode"));
        assertEquals("B311", result.get("DeviceName"));
    }
}

/*
 * Checks that when PluginConfigCallback gets a success code whose result is not a valid config,
 * its listener is called once with error code 1006.
 */
package cafebabe;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class PluginConfigCallbackTest {
    @Test
    public void aDownloadedConfigThatDoesNotParseIsReportedAsAFailure() {
        List<Integer> codes = new ArrayList<>();
        PluginConfigCallback configCallback = new PluginConfigCallback(null, "pid1", null,
            (errorCode, errorStr, obj) -> codes.add(errorCode));

        // Code 0 with "OK" marks the fetch itself as successful, so the failure can only come from
        // the content.
        configCallback.onResult(0, "OK", "not a config");

        // Exactly one report, so the failure does not also produce a second callback.
        assertEquals(1, codes.size());
        assertEquals(1006, codes.get(0).intValue());
    }
}

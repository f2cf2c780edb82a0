/*
 * Checks how ResultCallbackFilter rewrites each result before it reaches the wrapped callback. A
 * code of 0 passes through with its value and protocol. Any other code reaches the callback as -1
 * with the protocol blanked. The value is kept only for "terms_service_invalid" arriving with code
 * -1.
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
public class ResultCallbackFilterTest {
    @Test
    public void successPassesThroughAndFailuresBecomeMinusOneKeepingOnlyTheTermsInvalidValue() {
        List<String> results = new ArrayList<>();
        ResultCallbackFilter filter = new ResultCallbackFilter(
                (code, value, protocol) -> results.add(code + "|" + value + "|" + protocol));
        Object protocol = "protocol-v2";
        filter.onResult(0, "sign_version_valid", protocol);
        filter.onResult(0, "signed", protocol);
        filter.onResult(-1, "terms_service_invalid", protocol);
        filter.onResult(-1, "other", protocol);
        // Code 5 is also turned into -1, but the terms value is dropped here, so keeping the value
        // depends on the incoming code being -1 and not only on the value.
        filter.onResult(5, "terms_service_invalid", protocol);
        assertEquals(List.of("0|sign_version_valid|protocol-v2", "0|signed|protocol-v2",
                "-1|terms_service_invalid|", "-1||", "-1||"), results);
    }
}

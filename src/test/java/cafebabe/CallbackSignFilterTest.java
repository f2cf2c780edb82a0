/*
 * Checks how the sign filter rewrites each result before passing it to the wrapped callback. Code
 * 0 keeps only the exact valid message and turns any other message into the invalid one. A -1
 * keeps only the terms-invalid message, and every other failure becomes -1 with an empty message.
 * Each failure here arrives with empty data.
 */
package cafebabe;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class CallbackSignFilterTest {
    @Test
    public void resultsAreMappedToValidInvalidTermsOrPlainFailure() {
        List<List<Object>> seen = new ArrayList<>();
        CallbackSignFilter filter = new CallbackSignFilter((code, msg, data) -> seen.add(Arrays.asList(code, msg, data)));
        Object payload = new Object();

        filter.onResult(0, "sign_version_valid", payload);
        filter.onResult(0, "anything", payload);
        filter.onResult(-1, "terms_service_invalid", payload);
        filter.onResult(-1, "other", payload);
        // Code 5 is nonzero, so the terms message is dropped and the result becomes a plain
        // failure, the same as -1 with an unknown message.
        filter.onResult(5, "terms_service_invalid", payload);

        assertEquals(Arrays.asList(
                Arrays.asList(0, "sign_version_valid", payload),
                Arrays.asList(0, "sign_version_invalid", payload),
                Arrays.asList(-1, "terms_service_invalid", ""),
                Arrays.asList(-1, "", ""),
                Arrays.asList(-1, "", "")), seen);
    }
}

package cafebabe;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

/** Robolectric for the Android log that the business logger writes to. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class Logger2Test {
    @Test
    public void paymentResultIsReadOrAnswersCanceled() {
        String answer = "resultStatus={9000};memo={};result={partner=\"2088\"&trade_token=\"tt-1\"&success=\"true\"}";
        Map<String, String> result = Logger2.parseResult(null, answer);
        assertEquals("9000", result.get("resultStatus"));
        assertEquals("", result.get("memo"));
        assertEquals("partner=\"2088\"&trade_token=\"tt-1\"&success=\"true\"", result.get("result"));
        assertEquals("tt-1", Logger2.extractTradeToken(answer));
        assertEquals("tt-2", Logger2.extractTradeToken("resultStatus={9000};result={trade_token=tt-2}"));
        assertNull(Logger2.extractTradeToken("resultStatus={6001};result={}"));

        // An answer that is no payment result is logged by the business logger and read as
        // canceled by the user, which the pay callers handle.
        Map<String, String> canceled = Logger2.parseResult(null, "network error");
        assertEquals("6001", canceled.get("resultStatus"));
        assertEquals("用户取消", canceled.get("memo"));
        assertEquals("", canceled.get("result"));
    }
}

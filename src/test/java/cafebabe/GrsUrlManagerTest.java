package cafebabe;

import static org.junit.Assert.assertEquals;

import com.huawei.smarthome.SmartHomeApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class GrsUrlManagerTest {
    @Test
    public void hotaLookupWithRetryReportsAFailureThatIsNotRetried() {
        // no route is known, so the lookup fails with a code that is not retried
        List<Integer> codes = new ArrayList<>();
        GrsUrlManager.getHotaUrlFromGrs(1, (code, msg, obj) -> codes.add(code));
        assertEquals(1, codes.size());
        assertEquals(-1, codes.get(0).intValue());
    }
}

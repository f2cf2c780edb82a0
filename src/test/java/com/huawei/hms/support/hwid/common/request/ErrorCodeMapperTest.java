/*
 * Checks that an error code is rewritten only when the bundle's responseCode is 200. In that case
 * 70002059 and 70002060 become 70002001, 70002057 becomes 70002003, and 70002058 passes through
 * unchanged. With responseCode 500 or a null bundle, the code comes back unchanged.
 */
package com.huawei.hms.support.hwid.common.request;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class ErrorCodeMapperTest {
    @Test
    public void accountServerCodesAreMappedOnlyInsideASuccessfulHttpAnswer() {
        Bundle ok = new Bundle();
        ok.putInt("responseCode", 200);
        assertEquals(70002001, ErrorCodeMapper.transformErrorCode(ok, 70002059));
        assertEquals(70002003, ErrorCodeMapper.transformErrorCode(ok, 70002057));
        assertEquals(70002001, ErrorCodeMapper.transformErrorCode(ok, 70002060));
        assertEquals(70002058, ErrorCodeMapper.transformErrorCode(ok, 70002058));

        Bundle failed = new Bundle();
        failed.putInt("responseCode", 500);
        assertEquals(70002059, ErrorCodeMapper.transformErrorCode(failed, 70002059));
        // A null bundle is accepted and gives back the input code rather than throwing.
        assertEquals(70002059, ErrorCodeMapper.transformErrorCode(null, 70002059));
    }
}

/*
 * Checks that IRemoteCallback.onResult reaches the stub both directly and through a Proxy.
 */
package com.huawei.ailife.service.aidl;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class IRemoteCallbackTest {
    @Test
    public void aResultSentThroughTheProxyArrivesWithCodeMessageAndDataInPlace() throws Exception {
        final String[] received = new String[1];
        IRemoteCallback.Stub callback = new IRemoteCallback.Stub() {
            @Override
            public void onResult(int code, String message, String data) {
                received[0] = code + "|" + message + "|" + data;
            }
        };

        // asInterface on the local stub returns the stub itself, so this call is a direct one.
        IRemoteCallback.Stub.asInterface(callback).onResult(1, "local", "x");
        assertEquals("1|local|x", received[0]);

        // The Proxy forces a transaction; a negative code and a JSON payload must come out
        // unchanged.
        new IRemoteCallback.Stub.Proxy(callback).onResult(-7, "failed", "{\"devId\":\"d1\"}");
        assertEquals("-7|failed|{\"devId\":\"d1\"}", received[0]);
    }
}

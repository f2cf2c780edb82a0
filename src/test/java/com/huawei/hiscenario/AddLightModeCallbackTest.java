/*
 * Checks that AddLightModeCallback.onFailure posts message 4998 to the handler it was built with,
 * the same way a refused mode is reported.
 */
package com.huawei.hiscenario;

import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AddLightModeCallbackTest {
    @Test
    public void aModeThatCannotBeSentIsReportedLikeARefusedOne() {
        // A handler on the main looper lets hasMessages see the message queued by the callback.
        Handler handler = new Handler(Looper.getMainLooper());
        new AddLightModeCallback(handler).onFailure(new IOException("no network"));
        assertTrue(handler.hasMessages(4998));
    }
}

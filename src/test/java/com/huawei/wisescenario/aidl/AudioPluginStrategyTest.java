/*
 * Checks that AudioPluginStrategy answers a scenario query whose argument string is a JSON array,
 * not an object. It must call back exactly once, with an intent whose result extra is false.
 */
package com.huawei.wisescenario.aidl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.huawei.hiscenario.core.IHiscenarioServiceCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AudioPluginStrategyTest {
    @Test
    public void aScenarioQueryWhoseArgsAreNotAJsonObjectIsAnsweredWithAnError() {
        List<Intent> replies = new ArrayList<>();
        // The stub stores every intent it receives, so the test can count the replies.
        IHiscenarioServiceCallback callback = new IHiscenarioServiceCallback.Stub() {
            @Override
            public void callback(Intent intent) {
                replies.add(intent);
            }
        };

        new AudioPluginStrategy().doServcie(HiscenarioConstants.ServiceConfig.QUERY_SCENARIO, "[]", callback);
        assertEquals(1, replies.size());
        // The default passed is true, so a missing extra would fail here; only an explicit false
        // passes.
        assertFalse(replies.get(0).getBooleanExtra(HiscenarioConstants.ServiceConfig.CALLBACK_RESULT, true));
    }
}

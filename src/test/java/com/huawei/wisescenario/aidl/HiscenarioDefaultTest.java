/*
 * Checks that a fresh HiscenarioDefault, with no service bound, rejects each command by throwing
 * HiscenarioException with the not-connected message.
 */
package com.huawei.wisescenario.aidl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import org.junit.Test;

public class HiscenarioDefaultTest {
    @Test
    public void unboundStateRefusesEveryCommandAsNotConnected() {
        HiscenarioDefault app = new HiscenarioDefault();
        assertFalse(app.isServiceConnected());
        // Empty JSON objects and null callbacks are enough, because each command is expected to
        // stop on the missing connection with that exact message.
        Runnable[] commands = {
            () -> app.enableTextToSpeech("{}", null),
            () -> app.queryChannelInfo(null),
            () -> app.queryCity("{}", null),
            () -> app.queryScenario("{}", null),
            () -> app.updateScenario("{}", null)
        };
        for (Runnable command : commands) {
            try {
                command.run();
                // Reaching fail means a command returned normally. fail throws AssertionError,
                // which the catch below does not handle, so the test stops there.
                fail("command ran without a bound service");
            } catch (HiscenarioException e) {
                assertEquals(HiscenarioConstants.ServiceConfig.DEFAULT_NOT_CONNECTED, e.getMessage());
            }
        }
    }
}

/*
 * One-method contract for handling a command and its args for a given action, with replies sent
 * through the callback.
 */
package com.huawei.wisescenario.aidl.inf;

import com.huawei.hiscenario.core.IHiscenarioServiceCallback;

public interface CommonStrategy {
    void doServcie(String cmd, String args, IHiscenarioServiceCallback callback);
}

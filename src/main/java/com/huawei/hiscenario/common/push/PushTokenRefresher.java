package com.huawei.hiscenario.common.push;

/**
 * Asks the host for a fresh push token; the host answers through HiScenario.setPushToken.
 */
public interface PushTokenRefresher {
    void refresh();
}

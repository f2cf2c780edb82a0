package com.huawei.hiscenario;

import com.huawei.hiscenario.common.push.PushTokenRefresher;

/**
 * Process-wide holder for the push token, its listeners and the host's refresher.
 */
public final class PushTokenManager extends TokenListenerManager<String> {
    public static final PushTokenManager INSTANCE = new PushTokenManager();

    /**
     * Must be set by the host (HiScenario.setPushTokenRefresher) before a push token is requested.
     */
    public PushTokenRefresher pushRefresher;

    private PushTokenManager() {
    }

    public void storePushToken(String pushToken) {
        mToken = pushToken;
    }
}

/*
 * Asks TokenRefresher for a new access token only while no account is logged in. The callback it
 * passes only logs, so callers get no result, and a logged-in user triggers nothing.
 */
package com.huawei.hiscenario;

import com.huawei.hiscenario.smarthome.IAuthHuaweiId;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DeepLinkTokenRefresher {
    public static final Logger LOG = LoggerFactory.getLogger(DeepLinkTokenRefresher.class);

    public static void refreshAccessToken() {
        if (!HiScenario.INSTANCE.isAccountLoggedIn()) {
            LOG.info("DEEP_LINK Refresh AT");
            TokenRefresher.INSTANCE.refreshToken(DeepLinkTokenRefresher::onAtRefreshSuccess);
        }
    }

    public static void onAtRefreshSuccess(IAuthHuaweiId authHuaweiId) {
        LOG.info("DEEP_LINK Refresh AT OK");
    }
}

/*
 * Process-wide instance that holds refresh listeners through TokenListenerManager and starts a
 * refresh on the AuthRefresher.
 */
package com.huawei.hiscenario;

import com.huawei.hiscenario.common.network.AuthRefresher;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.smarthome.IAuthHuaweiId;

public final class TokenRefresher extends TokenListenerManager<IAuthHuaweiId> {

    public static final TokenRefresher INSTANCE = new TokenRefresher();

    public AuthRefresher authRefresher = FindBugs.nullRef();

    /**
     * refresh token
     *
     * @param listener the listener of the refresh result
     */
    public void refreshToken(DataCallback2<IAuthHuaweiId> listener) {
        // The listener is added before refresh() is called, so even a result delivered quickly
        // reaches it.
        addListener(listener);
        authRefresher.refresh();
    }

}

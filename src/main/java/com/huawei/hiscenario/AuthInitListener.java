package com.huawei.hiscenario;

import com.huawei.hiscenario.smarthome.IAuthHuaweiId;

/**
 * Stays registered for the life of the process: every account the host hands over logs the
 * scene module in.
 */
public final class AuthInitListener implements DataCallback2<IAuthHuaweiId> {
    public final HiScenario hiScenario;

    public AuthInitListener(HiScenario hiScenario) {
        this.hiScenario = hiScenario;
    }

    @Override
    public void onSuccess(IAuthHuaweiId authHuaweiId) {
        hiScenario.onLogin(authHuaweiId);
    }

    @Override
    public void onFailure() {
        HiScenario.LOG.info("auth init: no account");
    }
}

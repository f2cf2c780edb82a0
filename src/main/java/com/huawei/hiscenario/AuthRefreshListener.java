package com.huawei.hiscenario;

import com.huawei.hiscenario.smarthome.IAuthHuaweiId;

/**
 * The one refresh asked for when a deep link opens before the host gave a token; it only logs,
 * the token itself reaches the module through the other listeners. Dropped after its result.
 */
public final class AuthRefreshListener implements DataCallback2<IAuthHuaweiId> {
    public final HiScenario hiScenario;

    public boolean done;

    public AuthRefreshListener(HiScenario hiScenario) {
        this.hiScenario = hiScenario;
    }

    @Override
    public boolean isCanceled() {
        return done;
    }

    @Override
    public void onSuccess(IAuthHuaweiId authHuaweiId) {
        done = true;
        HiScenario.LOG.info("Refresh AT for DeepLink OK");
    }

    @Override
    public void onFailure() {
        done = true;
        HiScenario.LOG.info("Refresh AT for DeepLink NOK");
    }
}

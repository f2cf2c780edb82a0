/*
 * Refreshes authorization by starting a silent sign-in whose callback stores the result on
 * HiScenario.INSTANCE. That callback also logs through LOG.
 */
package com.huawei.hiscenario;

import com.huawei.hiscenario.common.network.AuthRefresher;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HuaweiAuthRefresher implements AuthRefresher {
    public static final Logger LOG = LoggerFactory.getLogger(HuaweiAuthRefresher.class);

    @Override // com.huawei.hiscenario.common.network.AuthRefresher
    public void refresh() {
        SilentSignIn.startSilentSignIn(new SilentSignInCallback(this));
    }
}

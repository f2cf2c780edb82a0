/*
 * Stores the silent sign-in result on HiScenario.INSTANCE: code 0 with the account on success, and
 * -1 with null on failure. The refresher passed to the constructor is not kept.
 */
package com.huawei.hiscenario;

import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;

public class SilentSignInCallback implements SignInCallback {
    public SilentSignInCallback(HuaweiAuthRefresher huaweiAuthRefresher) {
    }

    @Override // com.huawei.hiscenario.SignInCallback
    public void onSignInSuccess(AuthHuaweiId authHuaweiId) {
        HuaweiAuthRefresher.LOG.info("hiscenarioInit refresh at success");
        HiScenario.INSTANCE.setAuthHuaweiId(0, authHuaweiId);
    }

    public void onSignInFailed(HuaweiIdAuthService huaweiIdAuthService, Exception exc) {
        HuaweiAuthRefresher.LOG.info("hiscenarioInit refresh at failed");
        HiScenario.INSTANCE.setAuthHuaweiId(-1, null);
    }
}

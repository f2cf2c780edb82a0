/*
 * Success-only sign-in callback; failures reach SilentSignInCallback through a cast.
 */
package com.huawei.hiscenario;

import com.huawei.hms.support.hwid.result.AuthHuaweiId;

public interface SignInCallback {
    void onSignInSuccess(AuthHuaweiId authHuaweiId);
}

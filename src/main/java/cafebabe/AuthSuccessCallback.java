/*
 * Passes a successful data callback result to the deep-link token refresher; the incoming object
 * is cast to the account-auth type, so any other type fails with ClassCastException.
 */
package cafebabe;

import com.huawei.hiscenario.DataCallback2;
import com.huawei.hiscenario.DeepLinkTokenRefresher;
import com.huawei.hiscenario.smarthome.IAuthHuaweiId;

public final class AuthSuccessCallback implements DataCallback2 {
    public static final AuthSuccessCallback INSTANCE = new AuthSuccessCallback();

    private AuthSuccessCallback() {
    }

    @Override
    public final void onSuccess(Object iAuthHuaweiId) {
        DeepLinkTokenRefresher.onAtRefreshSuccess((IAuthHuaweiId) iAuthHuaweiId);
    }
}

package cafebabe;

import com.huawei.hiscenario.common.network.AuthRefresher;

/**
 * Lets the scene module ask for a fresh account token: the app signs in again with the account on
 * the phone. The new login info reaches the module through the token refresh listener the app
 * points at HiScenario.setLoginInfoEntity.
 */
public class AuthRefresherImpl implements AuthRefresher {
    private static final String TAG = "AuthRefresherImpl";

    @Override
    public void refresh() {
        AppLogger.info(true, TAG, "refresh account token for HiScenario");
        AccountLoginHelper.refreshLogin();
    }
}

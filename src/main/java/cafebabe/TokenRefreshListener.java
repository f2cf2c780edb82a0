package cafebabe;

import com.huawei.hiscenario.smarthome.LoginInfoEntity;

/**
 * Told when the account's sign-in token has been refreshed, with the status of the refresh and
 * the new login info.
 */
public interface TokenRefreshListener {
    void onTokenRefresh(int statusCode, LoginInfoEntity loginInfoEntity);
}

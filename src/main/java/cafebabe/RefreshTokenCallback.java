/*
 * Handles the answer to an access token refresh. The account manager's isRefreshing flag is
 * cleared on every answer. Only a zero error code with a String body goes further. The tokens
 * parsed from that JSON are written to the stored HMS login info, the access token store and
 * E2eSecurity. They are then passed as a LoginInfoEntity to the manager's token listener.
 */
package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.hiscenario.smarthome.LoginInfoEntity;
import com.huawei.iotplatform.security.e2esecurity.openapi.E2eSecurity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.HmsLoginInfoTable;
import com.huawei.smarthome.common.entity.entity.model.cloud.GetTokenResponseEntity;

/**
 * Answer of the web sign-in's token refresh (HomeAppUtils.refreshAccessToken): the refresh is
 * over either way; new tokens are stored (as RefreshTokenResultHandler stores them) and handed to
 * the account manager's token listener.
 */
public class RefreshTokenCallback implements BaseResultCallback {
    private static final String TAG = "RefreshTokenCallback";

    public final LiteAccountManager accountManager;

    public RefreshTokenCallback(LiteAccountManager accountManager) {
        this.accountManager = accountManager;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object data) {
        // This is cleared before any check, so a failed or malformed answer also leaves the
        // manager no longer marked as refreshing.
        accountManager.isRefreshing = false;
        if (errorCode != 0 || !(data instanceof String)) {
            AppLogger.warn(true, TAG, "refresh token failed: ", errorCode);
            return;
        }
        GetTokenResponseEntity response = JsonUtils.parseObject((String) data, GetTokenResponseEntity.class);
        if (response == null) {
            AppLogger.warn(true, TAG, "refresh token answer invalid");
            return;
        }
        // The stored login row is updated only if one exists, but the access token and E2eSecurity
        // below are updated either way.
        HmsLoginInfoTable loginInfo = DataBaseApi.getHmsLoginInfo();
        if (loginInfo != null) {
            loginInfo.setRefreshToken(response.getRefreshToken());
            // The refresh time is the moment this answer is handled, in epoch milliseconds.
            loginInfo.setRefreshTokenTime(System.currentTimeMillis());
            loginInfo.setAccessToken(response.getAccessToken());
            DataBaseApi.setHmsLoginInfo(loginInfo);
        }
        DataBaseApi.setAccessToken(response.getAccessToken());
        E2eSecurity.updateToken(response.getAccessToken());
        TokenRefreshListener listener = accountManager.tokenRefreshListener;
        if (listener != null) {
            LoginInfoEntity info = new LoginInfoEntity();
            info.setAccessToken(response.getAccessToken());
            info.setRefreshToken(response.getRefreshToken());
            info.setTokenType(response.getTokenType());
            // The listener always gets 0 as the code, because only successful answers reach this
            // point.
            listener.onTokenRefresh(0, info);
        }
    }
}

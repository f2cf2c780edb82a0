package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.entity.entity.model.cloud.RefreshTokenEntity;

/**
 * The account server's token refresh of the web sign-in (LiteAccountManager): a refresh token
 * and the app id buy a new access token.
 */
public final class HmsTokenRequest {
    private static final String TAG = "HmsTokenRequest";

    private HmsTokenRequest() {
    }

    /**
     * Asks for a new access token; the callback hears code 0 with the server's answer (a JSON text
     * of GetTokenResponseEntity) or the failure.
     *
     * @param entity the app id and the refresh token
     * @param callback told the result
     * @param retryCount how often a failed request may be sent again
     */
    public static void refreshToken(RefreshTokenEntity entity, BaseResultCallback callback, int retryCount) {
        if (callback == null) {
            return;
        }
        if (entity == null || TextUtils.isEmpty(entity.getRefreshToken())) {
            AppLogger.warn(true, TAG, "refreshToken: no refresh token");
            callback.onResult(-1, "no refresh token", null);
            return;
        }
        // The account server's token refresh path is not in the sources.
        AppLogger.warn(true, TAG, "token refresh not available, retries ", retryCount);
        callback.onResult(-1, "token refresh not available", null);
    }
}

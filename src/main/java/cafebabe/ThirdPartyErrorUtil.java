package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.db.DataBaseApi;

/**
 * Error codes of the third-party (virtual device) requests. RestfulService hands a failure its
 * body's error code, or the HTTP status when the body has none: an authorization failure is the
 * HTTP 401 or the cloud's 920030401 (the unauthorized code whose body RestfulService keeps).
 */
public final class ThirdPartyErrorUtil {
    private static final int HTTP_UNAUTHORIZED = 401;

    private static final int CLOUD_UNAUTHORIZED = 920030401;

    private ThirdPartyErrorUtil() {
    }

    /**
     * Whether the platform refused the account's authorization (the user has to bind again).
     */
    public static boolean isAuthError(int errorCode) {
        return errorCode == HTTP_UNAUTHORIZED || errorCode == CLOUD_UNAUTHORIZED;
    }

    /**
     * Whether a failed unbind has to be forced: the platform no longer accepts the account's
     * authorization, so the normal unbind (which goes through the platform) cannot succeed.
     */
    public static boolean needForceUnbind(int errorCode) {
        return isAuthError(errorCode);
    }

    /**
     * A refresh of the third-party list failed: the recorded show time is dropped, so the next
     * refresh starts over as on the first run (interval reset, full list asked for).
     */
    public static void handleRefreshFailure() {
        DataBaseApi.setInternalStorage("third_party_show_time", "");
    }

    /**
     * A refresh of the third-party list was answered (whether or not the answer held a valid
     * list): the show time recorded when the refresh started stays, so the next refresh keeps its
     * interval; only a failed request resets it (handleRefreshFailure).
     */
    public static void finish() {
        AppLogger.info(true, "de5", "refresh third party info finished, show time kept: ",
            !TextUtils.isEmpty(DataBaseApi.getInternalStorage("third_party_show_time")));
    }
}

package cafebabe;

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
}

package cafebabe;

/**
 * The MBB router's web token, kept from its session token answer (MbbSessionTokenCallback) beside
 * the session id of {@link MbbSessionCache}. "" = none yet.
 */
public final class MbbTokenCache {
    private static volatile String sToken = "";

    private MbbTokenCache() {
    }

    public static String getToken() {
        return sToken;
    }

    public static void setToken(String token) {
        sToken = token == null ? "" : token;
    }
}

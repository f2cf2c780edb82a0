package cafebabe;

/**
 * The MBB router's web session id, kept from its session token answer (MbbSessionTokenCallback)
 * so that a later register check of the same router asks for no new session. "" = none yet.
 */
public final class MbbSessionCache {
    private static volatile String sSessionId = "";

    private MbbSessionCache() {
    }

    public static String getSessionId() {
        return sSessionId;
    }

    public static void setSessionId(String sessionId) {
        sSessionId = sessionId == null ? "" : sessionId;
    }
}

package cafebabe;

/**
 * The account's open id for the app, as the sign-in last reported it; handed to the plugins that
 * need it.
 */
public final class OpenIdConfig {
    public static volatile String openId = "";

    private OpenIdConfig() {
    }

    public static void saveOpenId(String id) {
        openId = id == null ? "" : id;
    }
}

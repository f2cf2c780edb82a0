package cafebabe;

/**
 * The push client's account as the register server hands it out and as ListUtil2 keeps it in the
 * "mipush_account" preferences: the connection's user id (uuid), token and security, the app it
 * belongs to and the server environment it was registered in.
 */
public class PushClientConfig {
    /**
     * "userId@xiaomi.com/resource"; the resource part stays the same on re-registration.
     */
    public final String uuid;

    public final String token;

    public final String security;

    public final String appId;

    public final String appToken;

    public final String packageName;

    /**
     * The {@link EnvConfig#currentEnv} the account was registered in.
     */
    public final int envType;

    public PushClientConfig(String uuid, String token, String security, String appId, String appToken,
                            String packageName, int envType) {
        this.uuid = uuid;
        this.token = token;
        this.security = security;
        this.appId = appId;
        this.appToken = appToken;
        this.packageName = packageName;
        this.envType = envType;
    }
}

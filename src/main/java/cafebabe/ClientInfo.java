package cafebabe;

/**
 * Client details sent in the common cloud request headers.
 */
public class ClientInfo {
    /**
     * The app version name, looked up once by the first request and kept for later ones.
     */
    public static volatile String appVersion;

    private ClientInfo() {
    }
}

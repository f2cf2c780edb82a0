package cafebabe;

/**
 * The two encoded credential strings that the device manager and the device add code hand over at
 * start.
 */
public class AuthConfig {
    public static volatile String encodedId;

    public static volatile String encodedSecret;

    /**
     * Keeps the encoded strings as given.
     */
    public static void setCredentials(String id, String secret) {
        // The key material that would decode them is not in the sources: they are kept encoded.
        encodedId = id;
        encodedSecret = secret;
    }
}

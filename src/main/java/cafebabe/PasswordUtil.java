package cafebabe;

/**
 * Random bytes for the session nonces of the device registration; RandomBytesGenerator makes them.
 */
public final class PasswordUtil {
    private PasswordUtil() {
    }

    public static byte[] generateRandomBytes() {
        return RandomBytesGenerator.generateRandomBytes();
    }
}

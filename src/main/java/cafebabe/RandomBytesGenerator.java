package cafebabe;

/**
 * Random bytes from the secure generator, for salts, session numbers and tokens.
 */
public class RandomBytesGenerator {
    public static final int DEFAULT_LENGTH = 16;

    public static byte[] generateRandomBytes(int length) {
        return SecureRandomUtil2.generateBytes(length);
    }

    public static byte[] generateRandomBytes() {
        return generateRandomBytes(DEFAULT_LENGTH);
    }

    public static byte[] generateBytes() {
        return generateRandomBytes(DEFAULT_LENGTH);
    }

    /**
     * Sixteen random bytes as lower-case hex.
     */
    public static String generateRandom() {
        return HiCarCryptoUtils.bytesToHex(generateRandomBytes());
    }
}

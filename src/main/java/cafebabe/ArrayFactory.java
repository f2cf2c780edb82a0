package cafebabe;

/**
 * Buffers for the key code: zero-filled byte arrays, and the stored fallback key.
 */
public class ArrayFactory {
    public static byte[] newBytes(int length) {
        return new byte[length];
    }

    public static byte[] create(int length) {
        return newBytes(length);
    }

    /**
     * The fallback key text read from the white-box store when none is saved, "" when there is none.
     */
    public static String fetchFallbackKey() {
        // The key material is not in the sources: there is no fallback key.
        return "";
    }
}

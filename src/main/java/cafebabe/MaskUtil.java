package cafebabe;

/**
 * Masks ids and names for the log; SecurityHelper does the masking.
 */
public final class MaskUtil {
    private MaskUtil() {
    }

    public static String mask(String value) {
        return SecurityHelper.mask(value);
    }
}

package cafebabe;

/**
 * The products whose NFC tag leads to the one-step connection page.
 */
public final class NfcProductHelper {
    private NfcProductHelper() {
    }

    /**
     * Whether the product (the first four characters of the tag's device info) is one of them:
     * the list of those products is not in the sources, so no product is.
     */
    public static boolean isOneStepProduct(String productId) {
        return false;
    }
}

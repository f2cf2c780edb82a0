package cafebabe;

/**
 * The stored plugin distribution type and market version code of a product (-1 when nothing is
 * stored); SecureRandomProvider keeps them.
 */
public final class PluginVersionUtil {
    private PluginVersionUtil() {
    }

    public static int getPluginType(String productId) {
        return SecureRandomProvider.getPluginInfoType(productId);
    }

    public static int getMarketVersionCode(String productId) {
        return SecureRandomProvider.getPluginVersionCode(productId);
    }
}

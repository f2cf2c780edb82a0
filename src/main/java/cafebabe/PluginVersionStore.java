package cafebabe;

/**
 * The stored market version code of a product's plugin (-1 when none); SecureRandomProvider keeps
 * it.
 */
public final class PluginVersionStore {
    private PluginVersionStore() {
    }

    public static int getVersionCode(String productId) {
        return SecureRandomProvider.getPluginVersionCode(productId);
    }

    public static void setVersionCode(String productId, int versionCode) {
        SecureRandomProvider.savePluginVersionCode(productId, versionCode);
    }
}

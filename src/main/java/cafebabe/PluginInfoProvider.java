package cafebabe;

/**
 * Answers the installed plugin's details for a product id.
 */
public interface PluginInfoProvider {
    String getPluginName(String productId);

    String getSecurityBinderAction(String productId);
}

package cafebabe;

import com.huawei.smarthome.common.lib.constants.PluginApi;

/**
 * Products whose plugin is told when a shared device is deleted: the Haique-like cameras (the
 * products PluginNotifier2 treats as shared cameras).
 */
public final class ProductIdProcessor {
    private static final ProductIdProcessor INSTANCE = new ProductIdProcessor();

    private ProductIdProcessor() {
    }

    public static ProductIdProcessor getInstance() {
        return INSTANCE;
    }

    public boolean isMatched(String productId) {
        return PluginApi.getInstance().getHaiqueSimilarDevices().contains(productId);
    }
}

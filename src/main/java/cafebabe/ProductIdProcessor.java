package cafebabe;

import com.huawei.smarthome.common.lib.constants.PluginApi;

/**
 * Products whose plugin is told when a shared device is deleted: the cameras that support sharing
 * (PluginApi's shared camera list).
 */
public final class ProductIdProcessor {
    private static final ProductIdProcessor INSTANCE = new ProductIdProcessor();

    private ProductIdProcessor() {
    }

    public static ProductIdProcessor getInstance() {
        return INSTANCE;
    }

    public boolean isMatched(String productId) {
        return PluginApi.getInstance().getSharedCameraProductList().contains(productId);
    }
}

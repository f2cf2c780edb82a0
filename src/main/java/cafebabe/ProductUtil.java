package cafebabe;

import com.huawei.smarthome.common.db.utils.ProductUtils;

/**
 * Product checks of the device control channel choice.
 */
public final class ProductUtil {
    private ProductUtil() {
    }

    /**
     * A product that registers straight to the cloud (net config type "directActivateCloud") is not
     * reached through the home gateway, so it is controlled over the cloud only.
     */
    public static boolean isCloudControlOnly(String productId) {
        return ProductUtils.isDirectActivateCloudDevice(productId);
    }
}

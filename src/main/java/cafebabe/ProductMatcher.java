package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

/**
 * Whether a converted device entity (e.g. an air detector under its base product) is of the given
 * sub product, by the product id of its device info.
 */
public final class ProductMatcher {
    private ProductMatcher() {
    }

    public static boolean isSubProduct(AiLifeDeviceEntity entity, String productId) {
        return entity != null && entity.getDeviceInfo() != null
            && TextUtils.equals(entity.getDeviceInfo().getProductId(), productId);
    }
}

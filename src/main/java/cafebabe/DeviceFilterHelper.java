package cafebabe;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;

/**
 * Whether a catalogue entry is kept off the hand-add list: wearable and virtual products are
 * shielded there as in the device lists (see DeviceFilter).
 */
public final class DeviceFilterHelper {
    private DeviceFilterHelper() {
    }

    /**
     * @param entity a catalogue entry (its device id is the product id)
     * @return true when the product is shielded
     */
    public static boolean isFiltered(MainHelpEntity entity) {
        if (entity == null) {
            return false;
        }
        String productId = entity.getDeviceId();
        return DeviceFilter.isShieldedProduct(productId, "wearable")
            || DeviceFilter.isShieldedProduct(productId, "virtual");
    }
}

package cafebabe;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

/**
 * The profile checks the device jump and dialog code names; DeviceUtils4 holds them.
 */
public final class ProfileChecker {
    private ProfileChecker() {
    }

    public static boolean isServiceSupported(AiLifeDeviceEntity entity) {
        return DeviceUtils4.isServiceSupported(entity);
    }

    public static boolean isSpecialDeviceType(AiLifeDeviceEntity entity) {
        return DeviceUtils4.isSpecialDeviceType(entity);
    }

    public static boolean isSpecialProduct(AiLifeDeviceEntity entity) {
        return DeviceUtils4.isSpecialProduct(entity);
    }

    public static boolean isAllowToDetail(String productId) {
        return DeviceUtils4.isAllowToDetail(productId);
    }

    public static void updateIftttRules(String productId, String deviceId) {
        DeviceUtils4.syncDeviceIftttRules(productId, deviceId);
    }
}

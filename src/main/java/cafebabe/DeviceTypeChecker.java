package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.homeservice.manager.router.HomeMbbDeviceControlManager;

import java.util.List;

/**
 * Device kind checks of the home pages: support list, routers, and the home MBB device.
 */
public class DeviceTypeChecker {
    private static final String TYPE_ROUTER = "061";

    private DeviceTypeChecker() {
    }

    /**
     * The home MBB device currently saved, or null.
     */
    public static AiLifeDeviceEntity getCurrentDevice() {
        return HomeMbbDeviceControlManager.getHomeMbbHiLinkEntityInfo();
    }

    /**
     * Whether the card group shown under this name is the home MBB device.
     */
    public static boolean isMbbGroup(String displayName) {
        AiLifeDeviceEntity mbbDevice = getCurrentDevice();
        return mbbDevice != null && !TextUtils.isEmpty(displayName)
            && TextUtils.equals(displayName, mbbDevice.getDeviceName());
    }

    /**
     * The Bluetooth accessories (headsets, eyewear) that the home common SDK adds and connects
     * (AccessoryAddController); deleting one also ends its pairing.
     */
    public static boolean isHomeCommonSdkDevice(AiLifeDeviceEntity deviceEntity) {
        return deviceEntity != null && DeviceNameHelper.isHandsetOrEyeWear(deviceEntity.getProdId());
    }

    /**
     * Whether the plugins are up to date: no new plugin version is flagged.
     */
    public static boolean isPluginUpdated() {
        return !DeviceInfoUtils.isPluginHasNewVersion();
    }

    /**
     * Whether the devices to share include a router.
     */
    public static boolean isRouterShare(List<AiLifeDeviceEntity> devices) {
        if (devices == null) {
            return false;
        }
        for (AiLifeDeviceEntity device : devices) {
            if (device != null && TextUtils.equals(device.getDeviceType(), TYPE_ROUTER)) {
                return true;
            }
        }
        return false;
    }
}

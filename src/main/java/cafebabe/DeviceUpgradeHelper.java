package cafebabe;

import android.content.Context;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.device.DeviceUpgradeItem;
import com.huawei.smarthome.common.entity.entity.model.home.ProfileAutoUpdateEntityModel;

import java.util.List;

/**
 * The upgrade flags and filters of devices, routers and the app under the names the upgrade
 * pages use; they are those of DeviceInfoUtils.
 */
public class DeviceUpgradeHelper extends DeviceInfoUtils {
    public static void setLocalProfileUpgradeStatus2(ProfileAutoUpdateEntityModel item) {
        setLocalProfileUpgradeStatus(item);
    }

    public static void setDeviceHasNewVersion2(String hasNewVersion) {
        setDeviceHasNewVersion(hasNewVersion);
    }

    public static void setPluginHasNewVersion2(String hasNewVersion) {
        setPluginHasNewVersion(hasNewVersion);
    }

    public static void setHiLinkSvcUpdateFlag(String hasNewVersion) {
        setHiLinkSvcHasNewVersion(hasNewVersion);
    }

    public static boolean isSupportAutoUpgrade(String productId) {
        return isDeviceSupportAutoUpgrade(productId);
    }

    public static AiLifeDeviceEntity getDeviceEntity(String deviceId) {
        return getLocalHiLinkDevice(deviceId);
    }

    public static boolean isLowBattery(AiLifeDeviceEntity deviceEntity) {
        return isBatteryLow(deviceEntity);
    }

    public static List<DeviceUpgradeItem> filterRouters2(List<DeviceUpgradeItem> list, String type) {
        return filterRouters(list, type);
    }

    public static boolean hasNewAppVersion(Context context) {
        return hasAppNewVersion(context);
    }

    public static boolean hasNewVersion(Context context) {
        return hasAppNewVersion(context);
    }

    public static boolean hasAppUpgrade(Context context) {
        return hasAppNewVersion(context);
    }

    /**
     * A cloud device of the home has a new version.
     */
    public static boolean hasCloudDeviceUpgrade() {
        return isDeviceHasNewVersion();
    }

    /**
     * The local HiLink service or a device plugin has a new version.
     */
    public static boolean hasLocalDeviceUpgrade() {
        return isHiLinkSvcHasNewVersion() || isPluginHasNewVersion();
    }

    /**
     * A router upgrade status is stored.
     */
    public static boolean hasRouterUpgrade() {
        return getLocalProfileUpgradeStatus() != null;
    }
}

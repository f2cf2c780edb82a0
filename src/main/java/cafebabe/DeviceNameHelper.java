package cafebabe;

import android.text.TextUtils;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceProfileManager;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;
import com.huawei.smarthome.common.lib.constants.CommonLibConstants;
import com.huawei.smarthome.common.lib.constants.Constants;

/**
 * Names of devices and the product kinds that decide how a device is named, placed and removed:
 * Bluetooth accessories (headsets, eyewear) are bound to the phone, not to a room, and are
 * removed from the local table only.
 */
public class DeviceNameHelper {
    private static final String TAG = "DeviceNameHelper";

    private DeviceNameHelper() {
    }

    public static void updateName(AiLifeDeviceEntity device, String deviceName) {
        if (device != null) {
            device.setDeviceName(deviceName);
        }
    }

    /**
     * The device's own name, or the default name of its product when it has none.
     */
    public static String resolveDeviceName(String productId, String deviceName) {
        if (!TextUtils.isEmpty(deviceName)) {
            return deviceName;
        }
        return GetDeviceInfoUtils.getDefaultDeviceName(productId);
    }

    public static String getRealDeviceName(String productId, String deviceName) {
        return resolveDeviceName(productId, deviceName);
    }

    public static String getDeviceName(String productId, String deviceName) {
        return resolveDeviceName(productId, deviceName);
    }

    public static boolean isHandsetOrEyeWear(String productId) {
        return ProductUtils.isAccessory(productId) || ProductUtils.isEyeWear(productId);
    }

    public static boolean isHeadset(String deviceType) {
        return ProductUtils.isAccessoryDeviceByDeviceType(deviceType);
    }

    /**
     * Products added by a Bluetooth bond (BLE or classic), which stay bonded to the phone.
     */
    public static boolean isBondedBluetoothDevice(String productId) {
        return ProductUtils.isBleBondNetConfigType(productId) || ProductUtils.isBrBondNetConfigType(productId);
    }

    /**
     * Accessories and eyewear follow the phone and are not placed in a room.
     */
    public static boolean isRoomlessDevice(String productId) {
        return isHandsetOrEyeWear(productId);
    }

    public static boolean isNeedSelectRoom(String productId) {
        return !isRoomlessDevice(productId);
    }

    /**
     * Removes a device kept only in the local table (e.g. a Bluetooth accessory named by its MAC).
     */
    public static void removeLocalDevice(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        long count = HomeDataBaseApi.deleteDeviceInfo(DataBaseApiBase.getSingleDevice(deviceId));
        Logger3.info(true, TAG, "removeLocalDevice count = ", count);
    }

    public static void removeDevice(String deviceId) {
        removeLocalDevice(deviceId);
    }

    /**
     * The plugin bridge's delete of a device kept only locally: its local record goes.
     */
    public static void clearDeviceName(String deviceId) {
        removeLocalDevice(deviceId);
    }

    public static void handleDeleteSuccess(AiLifeDeviceEntity device) {
        if (device != null) {
            removeLocalDevice(device.getDeviceId());
        }
    }

    /**
     * The name an accessory is registered under: its product's catalog (spreading) name.
     */
    public static String getRegisterDeviceName(boolean isRegistered, String mac, MainHelpEntity entity) {
        if (entity == null) {
            return "";
        }
        String name = GetDeviceInfoUtils.getDeviceNameSpreading(entity);
        return TextUtils.isEmpty(name) ? entity.getDeviceName() : name;
    }

    /**
     * Products of the health ecosystem platforms (their catalog platform is healthEco or
     * healthCommEco).
     */
    public static boolean isHealthEcoDevice(String productId) {
        MainHelpEntity entity = TextUtils.isEmpty(productId) ? null : DataBaseApi.getSingleDeviceTable(productId);
        if (entity == null) {
            return false;
        }
        return Constants.PLATFORM_HEALTH_ECO.equals(entity.getPlatform())
            || Constants.PLATFORM_HEALTH_COMM_ECO.equals(entity.getPlatform());
    }
    /**
     * Whether the product's page is a template page: its profile's page type is "TEMPLATE" or
     * "TEMPLATE_<name>".
     */
    public static boolean isH5TemplateProduct(String productId) {
        DeviceProfileConfig profile = DeviceProfileManager.getDeviceProfile(productId);
        if (profile == null || profile.getPageType() == null) {
            return false;
        }
        return TextUtils.equals(profile.getPageType().split("_")[0], "TEMPLATE");
    }

    /**
     * Products that belong to the person, not to a room (they follow the phone).
     */
    public static boolean isPersonProductId(String productId) {
        return isRoomlessDevice(productId);
    }

    public static boolean isWearable(String deviceType) {
        return CommonLibConstants.WEAR_DEVICE_TYPE_ID_ONE.equals(deviceType)
            || CommonLibConstants.WEAR_DEVICE_TYPE_ID_TWO.equals(deviceType);
    }

    /**
     * Headsets by device type, or products bonded to the phone over Bluetooth.
     */
    public static boolean isBluetoothDevice(String deviceType, String productId) {
        return isHeadset(deviceType) || isBondedBluetoothDevice(productId);
    }

    public static boolean isHealthDevice(String productId) {
        return DeviceNameHelper.isHealthEcoDevice(productId);
    }
}

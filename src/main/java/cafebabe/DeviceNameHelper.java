package cafebabe;

import android.text.TextUtils;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceProfileManager;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;
import com.huawei.smarthome.common.lib.constants.CommonLibConstants;
import com.huawei.smarthome.common.lib.constants.Constants;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Names of devices and the product kinds that decide how a device is named, placed and removed:
 * Bluetooth accessories (headsets, eyewear) are bound to the phone, not to a room, and are
 * removed from the local table only.
 */
public class DeviceNameHelper {
    private static final String TAG = "DeviceNameHelper";

    private static final Set<String> CAR_DEVICE_TYPES = Collections.emptySet();

    private static final Set<String> PC_DEVICE_TYPES = Collections.emptySet();

    private static final Set<String> CUSTOM_PAGE_PRODUCTS = Collections.emptySet();

    private static final Set<String> CUSTOM_PAGE_EXCLUDED_PRODUCTS = Collections.emptySet();

    private static final Set<String> EXCLUDED_PRODUCTS = Collections.emptySet();

    private static final Set<String> CUST_SUPPORTED_PRODUCTS = Collections.emptySet();

    private static final Set<String> FAMILY_HIDDEN_PRODUCTS = Collections.emptySet();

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
        AppLogger.info(true, TAG, "removeLocalDevice count = ", count);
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

    /**
     * Names the locally kept Bluetooth accessories (headsets, eyewear) that have no name yet with
     * their product's catalog name.
     */
    public static void init() {
        nameUnnamedDevices(DeviceNameHelper::isHandsetOrEyeWear);
    }

    /**
     * Names every device of the local table that has no name yet with its product's default name.
     */
    public static void refresh() {
        nameUnnamedDevices(productId -> true);
    }

    /**
     * As init, for the eyewear only (once the eyewear SDK is up).
     */
    public static void initEyeWear() {
        nameUnnamedDevices(ProductUtils::isEyeWear);
    }

    private static void nameUnnamedDevices(Predicate<String> productFilter) {
        List<DeviceInfoTable> tables = DataBaseApiBase.getDeviceInfo();
        if (tables == null) {
            return;
        }
        int count = 0;
        for (DeviceInfoTable table : tables) {
            if (table == null || !TextUtils.isEmpty(table.getDeviceName())
                || TextUtils.isEmpty(table.getProductId()) || !productFilter.test(table.getProductId())) {
                continue;
            }
            String name = resolveDeviceName(table.getProductId(), table.getDeviceName());
            if (!TextUtils.isEmpty(name)) {
                DeviceInfoManager.modifyLocalDeviceName(name, table.getProductId(), table.getDeviceId());
                count++;
            }
        }
        AppLogger.info(true, TAG, "named devices: ", count);
    }

    /**
     * Car devices (opened and deleted in the car app). The list of car device types is not in the
     * sources: no device type is one.
     */
    public static boolean isCarDevice(String deviceType) {
        return deviceType != null && CAR_DEVICE_TYPES.contains(deviceType);
    }

    /**
     * Computers (opened and deleted in the computer assistant, PcAssistantJumper). The list of
     * computer device types is not in the sources: no device type is one.
     */
    public static boolean isPcDevice(String deviceType) {
        return deviceType != null && PC_DEVICE_TYPES.contains(deviceType);
    }

    /**
     * Products whose device page is their own H5 page (CustomPageJumper). The list of these
     * products is not in the sources: no product is one.
     */
    public static boolean isCustomPageProduct(String productId) {
        return productId != null && CUSTOM_PAGE_PRODUCTS.contains(productId);
    }

    /**
     * Products of the custom page list that still open the common page. The list is not in the
     * sources: no product is excluded.
     */
    public static boolean isCustomPageExcluded(String productId) {
        return productId != null && CUSTOM_PAGE_EXCLUDED_PRODUCTS.contains(productId);
    }

    /**
     * Products left out of sharing and of the content extend info. The list of these products is
     * not in the sources: no product is excluded.
     */
    public static boolean isExcludedProduct(String productId) {
        return productId != null && EXCLUDED_PRODUCTS.contains(productId);
    }

    /**
     * Products that customised (non-standard) builds let the AI/personal features use. The list of
     * these products is not in the sources: no product is on it.
     */
    public static boolean isSupportedProduct(String productId) {
        return productId != null && CUST_SUPPORTED_PRODUCTS.contains(productId);
    }

    /**
     * Products that the home device list leaves out when they are shared to the user by a family
     * group. The list of these products is not in the sources: no product is hidden.
     */
    public static boolean isFamilyHiddenProduct(String productId) {
        return productId != null && FAMILY_HIDDEN_PRODUCTS.contains(productId);
    }
}

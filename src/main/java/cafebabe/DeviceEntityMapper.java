package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.homebase.db.store.MainHelpStore;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.MainHelpEntity;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;
import com.huawei.smarthome.common.lib.base.LanguageUtil;

/**
 * Names and capabilities of a product for the devices found while adding: the product's names
 * (Chinese or English after the app language) and what its product profile says it can do.
 */
public final class DeviceEntityMapper {
    private DeviceEntityMapper() {
    }

    /**
     * The product's name in the app's language, as the scan rows show it.
     */
    public static String getDeviceName(MainHelpEntity entity) {
        return getDeviceNameSpreading(entity);
    }

    public static String getDeviceNameSpreading(MainHelpEntity entity) {
        if (entity == null) {
            return "";
        }
        return isChinese() ? entity.getDeviceNameSpreading() : entity.getDeviceNameSpreadingEn();
    }

    public static String getManufacturerName(MainHelpEntity entity) {
        if (entity == null) {
            return "";
        }
        return isChinese() ? entity.getManufacturerName() : entity.getManufacturerNameEn();
    }

    public static String getFactoryName(MainHelpEntity entity) {
        return getManufacturerName(entity);
    }

    public static String getDeviceTypeName(MainHelpEntity entity) {
        if (entity == null) {
            return "";
        }
        return isChinese() ? entity.getDeviceTypeName() : entity.getDeviceTypeNameEn();
    }

    public static String getDeviceTypeName(String deviceTypeId) {
        return GetDeviceInfoUtils.getDeviceTypeName(deviceTypeId);
    }

    /**
     * The configuration capability of the product ("noRouter", "noWifi"...), empty when unknown.
     */
    public static String getDeviceCapability(String productId) {
        com.huawei.hilink.framework.kit.entity.MainHelpEntity entity = DeviceListManager.getMainHelpEntity(productId);
        return entity == null || entity.getConfigCapability() == null ? "" : entity.getConfigCapability();
    }

    /**
     * A product known as a smart speaker that is set up over Bluetooth (a Huawei or third-party
     * speaker of the product list), as DeviceListManager counts a product without Bluetooth info
     * among the Bluetooth devices.
     */
    public static boolean isKnownDevice(String deviceId) {
        return DeviceListManager.isSmartSpeakerBleDevice(deviceId);
    }

    /**
     * The sub device type of the product table's entry with this device type and manufacturer, ""
     * when no entry has both.
     */
    public static String getSubDeviceType(String deviceTypeId, String factoryId) {
        if (TextUtils.isEmpty(deviceTypeId) || TextUtils.isEmpty(factoryId)) {
            return "";
        }
        for (MainHelpEntity entity : MainHelpStore.getInstance().getAll()) {
            if (entity != null && TextUtils.equals(deviceTypeId, entity.getDeviceTypeId())
                    && TextUtils.equals(factoryId, entity.getManufacturerId())) {
                return entity.getSubDeviceTypeId() == null ? "" : entity.getSubDeviceTypeId();
            }
        }
        return "";
    }

    public static boolean isSpeaker(String productId) {
        return ProductUtils.isSmartSpeaker(productId);
    }

    /**
     * A speaker binds with the account's auth code, so its binding waits for the account token to be refreshed.
     */
    public static boolean isAccountRefresh(String productId) {
        return isSpeaker(productId);
    }

    /**
     * The account's registered devices (the stored device list, as DeviceInfoUtil2 finds a
     * registered device) to the callback with code 0; the BLE scan reads their MACs.
     */
    public static void queryRegisteredDevices(BaseCallback<Object> callback) {
        if (callback != null) {
            callback.onResult(0, "OK", GetDeviceInfoUtils.getAllHilinkDeviceEntity());
        }
    }

    private static boolean isChinese() {
        if (LanguageUtil.isCustomLanguage()) {
            return LanguageUtil.isChineseLanguage();
        }
        return GetDeviceInfoUtils.isChinese();
    }
}

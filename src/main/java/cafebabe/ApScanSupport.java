package cafebabe;

import android.text.TextUtils;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.QuickMenuShowEntity;
import com.huawei.hilink.framework.kit.entity.model.DeviceInfoResponseEntityModel;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.device.DeviceCardItemEntity;
import com.huawei.smarthome.homeservice.manager.router.HomeMbbDeviceControlManager;
import com.huawei.smarthome.hilink.entity.entity.builder.json.device.DeviceInfoBuilder;
import com.huawei.smarthome.homeservice.manager.router.OutdoorCpeControlManager;

import java.util.List;
import java.util.Locale;

/**
 * 本地路由器（家用CPE、户外CPE）卡片相关的判断
 */
public class ApScanSupport {
    /**
     * 家用CPE仅存于内存时使用的设备id
     */
    public static final String LOCAL_ROUTER_ID = "local_router";

    private ApScanSupport() {
    }

    /**
     * 是否为当前连接的户外CPE
     *
     * @param deviceId 设备id
     * @return true为户外CPE
     */
    public static boolean isOutdoorCpeDevice(String deviceId) {
        return OutdoorCpeControlManager.isConnectThisDevice(deviceId);
    }

    /**
     * 是否为当前记录的家用CPE
     *
     * @param deviceId 设备id
     * @return true为家用CPE
     */
    public static boolean isHomeMbbDevice(String deviceId) {
        return HomeMbbDeviceControlManager.isConnectThisDevice(deviceId);
    }

    /**
     * 是否为只存在于本地内存中的家用CPE（无法走云端通道）
     *
     * @param deviceId 设备id
     * @return true为本地家用CPE
     */
    public static boolean isHomeMbbLocal(String deviceId) {
        return TextUtils.equals(deviceId, LOCAL_ROUTER_ID) || isLocalCardDevice(deviceId);
    }

    /**
     * 是否为本地管理的路由器/MBB设备（不能改名、移动或删除）
     *
     * @param deviceEntity 设备
     * @return true为本地MBB设备
     */
    public static boolean isMbbLocalDevice(AiLifeDeviceEntity deviceEntity) {
        if (deviceEntity == null || deviceEntity.getDeviceInfo() == null) {
            return false;
        }
        return HomeMbbDeviceControlManager.isHomeMbbDeviceByType(deviceEntity.getDeviceInfo().getDeviceType())
            && isHomeMbbLocal(deviceEntity.getDeviceId());
    }

    /**
     * 是否为只在本地显示、云端没有记录的卡片设备
     *
     * @param deviceId 设备id
     * @return true为本地卡片设备
     */
    public static boolean isLocalCardDevice(String deviceId) {
        // Local card records are recognised by the id prefix, as in DataBaseApiBase.getHomeMbbLocalDevice.
        return !TextUtils.isEmpty(deviceId) && deviceId.startsWith(DataBaseApiBase.DEVICE_ID_PREFIX);
    }

    /**
     * 是否为只在本地显示、云端没有记录的卡片设备
     *
     * @param deviceEntity 设备
     * @return true为本地卡片设备
     */
    public static boolean isLocalCardDevice(AiLifeDeviceEntity deviceEntity) {
        return deviceEntity != null && isLocalCardDevice(deviceEntity.getDeviceId());
    }

    /**
     * 是否不是本地卡片设备
     *
     * @param deviceId 设备id
     * @return true为非本地卡片设备
     */
    public static boolean isNotLocalCardDevice(String deviceId) {
        return !isLocalCardDevice(deviceId);
    }

    /**
     * 获取数据库中已存在的家用CPE记录
     *
     * @return 已存在的记录，没有时为null
     */
    public static DeviceInfoTable getExistingTable() {
        List<DeviceInfoTable> tables = DataBaseApiBase.getHomeMbbLocalDevice();
        return tables.isEmpty() ? null : tables.get(0);
    }

    /**
     * The record of the local card device (the home CPE kept only locally), null when none.
     */
    public static DeviceInfoTable getLocalCardDeviceInfo() {
        return getExistingTable();
    }

    /**
     * The device info of the HiLink device the phone is connected to ("cur_hilink_info2"), null
     * when none is stored or it does not parse.
     */
    public static DeviceInfoResponseEntityModel getLocalModel() {
        String info = DataBaseApi.getInternalStorage("cur_hilink_info2");
        if (TextUtils.isEmpty(info)) {
            return null;
        }
        Object model = new DeviceInfoBuilder().makeResponseEntity(info);
        return model instanceof DeviceInfoResponseEntityModel ? (DeviceInfoResponseEntityModel) model : null;
    }

    public static DeviceInfoResponseEntityModel getConnectedDeviceInfo() {
        return getLocalModel();
    }

    public static DeviceInfoResponseEntityModel getApDeviceInfo() {
        return getLocalModel();
    }

    /**
     * Whether the device is already bound: it is in the user's device table.
     */
    public static boolean isBound(String deviceId) {
        return DeviceInfoManager.getDevice(deviceId) != null;
    }

    /**
     * The user's record of the smart device the access point reports, null when it has none (or
     * no device is reported).
     */
    public static DeviceInfoTable findApDevice(DeviceInfoResponseEntityModel apInfo) {
        if (apInfo == null || apInfo.getSmartDevInfo() == null) {
            return null;
        }
        return DeviceInfoManager.getDevice(apInfo.getSmartDevInfo().getDevId());
    }

    /**
     * The stored record of the home CPE that the model's router is updated into: the one local
     * card record, null when none is stored.
     */
    public static DeviceInfoTable buildTable(DeviceInfoResponseEntityModel model) {
        return getExistingTable();
    }

    /**
     * The id of a new local card record of the router: the local card prefix, the device type and
     * the serial-number key (see extractSnKey), so that the record is found again once the cloud
     * reports the same router. "" when the model has no serial number.
     */
    public static String buildDeviceId(DeviceInfoResponseEntityModel model, String deviceType) {
        String snKey = model == null ? "" : extractSnKey(model.getSerialNumber());
        if (TextUtils.isEmpty(snKey)) {
            return "";
        }
        return DataBaseApiBase.DEVICE_ID_PREFIX + deviceType + "-" + snKey;
    }

    /**
     * The key of a serial number that a local card id holds (buildDeviceId): the serial number
     * without surrounding blanks, upper-cased; "" for none.
     */
    public static String extractSnKey(String serialNumber) {
        if (TextUtils.isEmpty(serialNumber)) {
            return "";
        }
        return serialNumber.trim().toUpperCase(Locale.ENGLISH);
    }

    /**
     * Gives the entity the id, name and status of its stored record (the record is what the local
     * card shows).
     */
    public static void updateEntityInfo(DeviceInfoTable table, AiLifeDeviceEntity entity) {
        if (table == null || entity == null) {
            return;
        }
        entity.setDeviceId(table.getDeviceId());
        if (!TextUtils.isEmpty(table.getDeviceName())) {
            entity.setDeviceName(table.getDeviceName());
        }
        if (!TextUtils.isEmpty(table.getStatus())) {
            entity.setStatus(table.getStatus());
        }
    }

    public static DeviceInfoResponseEntityModel getRouterInfo() {
        return getLocalModel();
    }

    /**
     * The device type id ("001" router, "061" MBB ...) of the connected HiLink device's product,
     * "" when it is unknown.
     */
    public static String getDeviceTypeId() {
        DeviceInfoResponseEntityModel model = getLocalModel();
        if (model == null || model.getSmartDevInfo() == null) {
            return "";
        }
        MainHelpEntity product = DataBaseApi.getSingleDeviceTable(model.getSmartDevInfo().getProdId());
        return product == null || product.getDeviceTypeId() == null ? "" : product.getDeviceTypeId();
    }

    public static boolean isOutdoorCpe(String deviceId) {
        return isOutdoorCpeDevice(deviceId);
    }

    /**
     * 是否为AP扫描发现、只在本地记录的路由设备
     *
     * @param deviceId 设备id
     * @return true为AP设备
     */
    public static boolean isApDevice(String deviceId) {
        return isLocalCardDevice(deviceId);
    }

    /**
     * 是否为扫描到的本地路由（固定id）
     *
     * @param deviceId 设备id
     * @return true为扫描到的本地路由
     */
    public static boolean isScanDevice(String deviceId) {
        return TextUtils.equals(deviceId, LOCAL_ROUTER_ID);
    }

    public static boolean isLocalDevice(String deviceId) {
        return isApDevice(deviceId) || isScanDevice(deviceId);
    }

    public static boolean isRouterDevice(String deviceId) {
        return isLocalDevice(deviceId);
    }

    public static boolean isLocalDeviceId(String deviceId) {
        return isLocalDevice(deviceId);
    }

    public static boolean isApScanDevice(AiLifeDeviceEntity deviceEntity) {
        return deviceEntity != null && isLocalDevice(deviceEntity.getDeviceId());
    }

    public static boolean isSupported(AiLifeDeviceEntity deviceEntity) {
        return isApScanDevice(deviceEntity);
    }

    /**
     * Whether the HiLink device the phone is connected to is a router or MBB product, so that its
     * access points may be scanned (scan type -2: another HiLink router than the home's).
     */
    public static boolean isSupported() {
        return ProductUtils.isRouterMbbDeviceByType(getDeviceTypeId());
    }

    /**
     * Whether the product is a router or MBB product, whose cards are local router cards.
     */
    public static boolean isSupported(String productId) {
        return ProductUtils.isRouterMbbDevice(productId);
    }

    /**
     * Whether the list holds a router or MBB device (entities or device ids).
     */
    public static boolean hasRouterDevice(List<?> devices) {
        if (devices == null) {
            return false;
        }
        for (Object device : devices) {
            AiLifeDeviceEntity entity = device instanceof String
                ? DeviceGroupChecker.getDeviceEntity((String) device)
                : device instanceof AiLifeDeviceEntity ? (AiLifeDeviceEntity) device : null;
            if (entity != null && ProductUtils.isRouterMbbDeviceByType(entity.getDeviceType())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 路由/MBB类型的云端设备删除时是解绑
     *
     * @param deviceType 设备类型
     * @param deviceId 设备id
     * @return true为需要解绑的路由
     */
    public static boolean isUnbindRouter(String deviceType, String deviceId) {
        return ProductUtils.isRouterMbbDeviceByType(deviceType) && !isLocalDevice(deviceId);
    }

    /**
     * 把设备状态文字写入卡片的快捷菜单信息
     *
     * @param item 卡片
     * @param deviceEntity 设备
     * @param statusText 状态文字
     */
    public static void applyStatusInfo(DeviceCardItemEntity item, AiLifeDeviceEntity deviceEntity, String statusText) {
        if (item == null || deviceEntity == null) {
            return;
        }
        QuickMenuShowEntity menuInfo = item.getQuickMenuInfo();
        if (menuInfo == null) {
            menuInfo = new QuickMenuShowEntity();
            item.setQuickMenuInfo(menuInfo);
        }
        menuInfo.setText(statusText);
    }

    /**
     * 是否为可本地(AP)管理的家用CPE
     *
     * @param deviceId 设备id
     * @return true为家用CPE
     */
    public static boolean isSupportAp(String deviceId) {
        return isHomeMbbDevice(deviceId);
    }

    /**
     * 是否为只能经AP本地管理、云端没有记录的设备
     *
     * @param deviceId 设备id
     * @return true为仅本地的AP设备
     */
    public static boolean isApOnlyDevice(String deviceId) {
        return isApDevice(deviceId);
    }

    /**
     * Whether a router card may be shared: only a router the cloud knows; a local card router
     * (kept on the phone only) has no cloud record to share.
     *
     * @param deviceEntity 设备
     * @return true为可分享的路由器
     */
    public static boolean isRouterShareable(AiLifeDeviceEntity deviceEntity) {
        return deviceEntity != null && !isLocalCardDevice(deviceEntity);
    }

    /**
     * Whether the phone is on the network of a router that another user shared with this one
     * (the user's record of the connected router is a shared device).
     *
     * @return true为共享路由器网络
     */
    public static boolean isShareRouterNet() {
        DeviceInfoTable router = findApDevice(getRouterInfo());
        return router != null && DeviceCapabilityChecker.isSharedDevice(router.getDeviceId());
    }

    public static boolean isMbbDevice(String deviceId) {
        return isHomeMbbDevice(deviceId);
    }

    /**
     * 户外CPE是MBB的另一种形态
     *
     * @param deviceId 设备id
     * @return true为户外CPE
     */
    public static boolean isMbbVariant(String deviceId) {
        return isOutdoorCpeDevice(deviceId);
    }
}

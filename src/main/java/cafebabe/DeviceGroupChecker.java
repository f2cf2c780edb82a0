package cafebabe;

import android.text.TextUtils;
import android.widget.ImageView;

import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds devices of the current home by id and tells device groups (several devices controlled as
 * one, node type "GROUP") from single devices.
 */
public class DeviceGroupChecker {
    private static final String GROUP_NODE_TYPE = "GROUP";

    private static final String DEVICE_ICON_TYPE = "iconB.png";

    /**
     * The device of the current home with this id, or null.
     */
    public static AiLifeDeviceEntity getDeviceEntity(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return null;
        }
        return DeviceInfoUtils.getLocalHiLinkDevice(deviceId);
    }

    public static AiLifeDeviceEntity getEntityById(String deviceId) {
        return getDeviceEntity(deviceId);
    }

    public static AiLifeDeviceEntity getDeviceById(String deviceId) {
        return getDeviceEntity(deviceId);
    }

    public static AiLifeDeviceEntity getDevice(String deviceId) {
        return getDeviceEntity(deviceId);
    }

    public static boolean isDeviceGroup(HiLinkDeviceEntity device) {
        return device != null && TextUtils.equals(GROUP_NODE_TYPE, device.getNodeType());
    }

    /**
     * The device stored in the table row, or null when the row holds none.
     */
    public static AiLifeDeviceEntity getHiLinkDeviceEntity(DeviceInfoTable deviceInfoTable) {
        if (deviceInfoTable == null || TextUtils.isEmpty(deviceInfoTable.getDeviceInfo())) {
            return null;
        }
        return JsonUtil3.parseObject(deviceInfoTable.getDeviceInfo(), AiLifeDeviceEntity.class);
    }

    public static boolean isDeviceGroup(DeviceInfoTable deviceInfoTable) {
        if (deviceInfoTable == null || TextUtils.isEmpty(deviceInfoTable.getDeviceInfo())) {
            return false;
        }
        return isDeviceGroup(JsonUtil3.parseObject(deviceInfoTable.getDeviceInfo(), AiLifeDeviceEntity.class));
    }

    public static boolean isGroupDevice(HiLinkDeviceEntity device) {
        return isDeviceGroup(device);
    }

    /**
     * Whether a device has child devices attached (a hub or gateway).
     */
    public static boolean hasChildDevices(HiLinkDeviceEntity device) {
        return device != null && device.getChildrenDeviceIds() != null && !device.getChildrenDeviceIds().isEmpty();
    }

    /**
     * Whether a device is attached to a gateway other than itself.
     */
    public static boolean isChildDevice(HiLinkDeviceEntity device) {
        return device != null && !TextUtils.isEmpty(device.getGatewayId())
            && !TextUtils.equals(device.getGatewayId(), device.getDeviceId());
    }

    public static boolean isMemberDevice(String deviceId) {
        return isChildDevice(getDeviceEntity(deviceId));
    }
    /**
     * The address of the product icon of the device with this id; the product id is read from
     * the device when none is given.
     */
    public static String getDisplayImageUrl(String deviceId, String productId) {
        String prodId = productId;
        if (TextUtils.isEmpty(prodId)) {
            AiLifeDeviceEntity device = getDeviceEntity(deviceId);
            prodId = device == null ? "" : device.getProdId();
        }
        return DeviceImageLoader.getDeviceIconUrlByRegion(prodId, null, DEVICE_ICON_TYPE);
    }

    public static String getDeviceItemName(String deviceId, String productId) {
        return getDisplayImageUrl(deviceId, productId);
    }

    /**
     * Shows the icon at the address in the view, the default device image until it loads.
     */
    public static void showDeviceImage(ImageView imageView, String deviceId, String imageUrl) {
        if (imageView == null) {
            return;
        }
        DeviceImageLoader.loadImageByUrl(imageView, imageUrl, DeviceImageLoader.defaultIconResId,
            DeviceImageLoader.defaultIconResId);
    }

    public static void loadDeviceIcon(ImageView imageView, String deviceId, String imageUrl) {
        showDeviceImage(imageView, deviceId, imageUrl);
    }
    public static boolean isSupportedGroup(HiLinkDeviceEntity device) {
        return isDeviceGroup(device);
    }

    /**
     * The id of the device group the stored device belongs to, or null.
     */
    public static String getGroupId(String deviceId) {
        DeviceInfoTable table = TextUtils.isEmpty(deviceId) ? null : DataBaseApiBase.getSingleDevice(deviceId);
        return table == null || TextUtils.isEmpty(table.getGroupId()) ? null : table.getGroupId();
    }

    /**
     * The device type of the stored device, or "" when there is none.
     */
    public static String getDeviceType(String deviceId) {
        DeviceInfoTable table = TextUtils.isEmpty(deviceId) ? null : DataBaseApiBase.getSingleDevice(deviceId);
        return table == null || table.getDeviceType() == null ? "" : table.getDeviceType();
    }

    /**
     * How many stored devices the oversea home's device widget page lists.
     */
    public static int getDeviceGroupNumber() {
        return DeviceInfoManager.getAllDeviceInfoTables().size();
    }

    public static String getIconUrl(String deviceId, String productId) {
        return getDisplayImageUrl(deviceId, productId);
    }

    /**
     * Shows the product's picture in the view.
     */
    public static void setDeviceImage(ImageView imageView, String productId) {
        showDeviceImage(imageView, null, getDisplayImageUrl(null, productId));
    }

    public static void setDeviceIcon(ImageView imageView, String productId) {
        setDeviceImage(imageView, productId);
    }

    public static void loadDeviceImage(ImageView imageView, String productId) {
        setDeviceImage(imageView, productId);
    }
    /**
     * Whether the stored device is a member of a device group.
     */
    public static boolean isGroupSubDevice(String deviceId) {
        return getGroupId(deviceId) != null;
    }

    /**
     * The id of the device group the device belongs to, or null when it belongs to none.
     */
    public static String getGroupDevice(String deviceId) {
        return getGroupId(deviceId);
    }

    public static AiLifeDeviceEntity getHiLinkDevice(String deviceId) {
        return getDeviceEntity(deviceId);
    }

    /**
     * The product id of the device with this id in the current home, or null.
     */
    public static String getProdIdByDeviceId(String deviceId) {
        AiLifeDeviceEntity entity = getDeviceEntity(deviceId);
        return entity == null ? null : entity.getProdId();
    }

    /**
     * The devices stored in the table rows; rows without a device are left out.
     */
    public static List<AiLifeDeviceEntity> convertDeviceInfoTables(List<DeviceInfoTable> deviceInfoTables) {
        List<AiLifeDeviceEntity> devices = new ArrayList<>(10);
        if (deviceInfoTables == null) {
            return devices;
        }
        for (DeviceInfoTable table : deviceInfoTables) {
            AiLifeDeviceEntity entity = getHiLinkDeviceEntity(table);
            if (entity != null) {
                devices.add(entity);
            }
        }
        return devices;
    }

    /**
     * Marks the devices that the groups hold (the groups' child devices) with their group's id.
     */
    public static void checkGroups(List<DeviceInfoTable> devices, List<DeviceInfoTable> groups) {
        if (devices == null || groups == null) {
            return;
        }
        for (DeviceInfoTable group : groups) {
            markGroupMembers(devices, getHiLinkDeviceEntity(group));
        }
    }

    /**
     * Marks the stored devices that the home's device groups (among the fetched devices) hold
     * with their group's id, before the rows are saved.
     */
    public static void fillGroupInfo(List<DeviceInfoTable> devices, List<AiLifeDeviceEntity> fetchedDevices) {
        if (devices == null || fetchedDevices == null) {
            return;
        }
        for (AiLifeDeviceEntity entity : fetchedDevices) {
            if (isDeviceGroup(entity)) {
                markGroupMembers(devices, entity);
            }
        }
    }

    private static void markGroupMembers(List<DeviceInfoTable> devices, AiLifeDeviceEntity groupEntity) {
        if (groupEntity == null || groupEntity.getChildrenDeviceIds() == null) {
            return;
        }
        for (HiLinkDeviceEntity.ChildrenDeviceEntity child : groupEntity.getChildrenDeviceIds()) {
            for (DeviceInfoTable device : devices) {
                if (child != null && device != null && TextUtils.equals(child.getDeviceId(), device.getDeviceId())) {
                    device.setGroupId(groupEntity.getDeviceId());
                }
            }
        }
    }

    /**
     * A device that already belongs to a device group is not offered for another group.
     */
    public static boolean isExcludedFromGrouping(DeviceInfoTable deviceInfoTable) {
        return deviceInfoTable != null && !TextUtils.isEmpty(deviceInfoTable.getGroupId());
    }

    /**
     * The network changed: what the app learnt about the router of the previous network is
     * forgotten, so it is checked again (its request type goes back to unknown, 3, and the
     * history router detection runs again).
     */
    public static void reset() {
        HiLinkRequestSender.requestType = 3;
        RouterRegisterDetector.detected = false;
    }

    /**
     * Whether the offline help's update link of a product stays plain text. The sources hold no
     * such product list: no product is special.
     */
    public static boolean isUnclickableProduct(String productId) {
        return false;
    }
}

package cafebabe;

import android.text.TextUtils;
import android.widget.ImageView;

import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

/**
 * Turns the device rows of the local table into device entities and looks devices of the current
 * home up by id.
 */
public final class DeviceConverter {
    private DeviceConverter() {
    }

    /**
     * The device of the current home with this id, or null.
     */
    public static AiLifeDeviceEntity getDeviceEntity(String deviceId) {
        return DeviceGroupChecker.getDeviceEntity(deviceId);
    }

    public static AiLifeDeviceEntity getDevice(String deviceId) {
        return getDeviceEntity(deviceId);
    }

    /**
     * The product id of the device with this id, or "" when the device is unknown.
     */
    public static String getProductId(String deviceId) {
        AiLifeDeviceEntity device = getDeviceEntity(deviceId);
        return device == null ? "" : device.getProdId();
    }

    /**
     * The device stored in the table row, or null when the row holds none.
     */
    public static AiLifeDeviceEntity toDeviceEntity(DeviceInfoTable deviceInfoTable) {
        return DeviceGroupChecker.getHiLinkDeviceEntity(deviceInfoTable);
    }

    public static HiLinkDeviceEntity toHiLinkDeviceEntity(DeviceInfoTable deviceInfoTable) {
        return toDeviceEntity(deviceInfoTable);
    }

    /**
     * Whether the row is a device of the local table.
     */
    public static boolean isDeviceAdded(DeviceInfoTable deviceInfoTable) {
        return deviceInfoTable != null && !TextUtils.isEmpty(deviceInfoTable.getDeviceId());
    }

    /**
     * A row whose stored device can't be read is not shown.
     */
    public static boolean isShielded(DeviceInfoTable deviceInfoTable) {
        return toDeviceEntity(deviceInfoTable) == null;
    }

    /**
     * Loads the icon of the device's product into the view.
     */
    public static void loadDeviceIcon(ImageView imageView, String deviceId, String productId) {
        DeviceIconFactory.setDeviceIcon(imageView, productId, deviceId);
    }
}

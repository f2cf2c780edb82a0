package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.deviceadd.device.AddDeviceInfo;
import com.huawei.smarthome.common.entity.entity.model.device.DeviceUpgradeItem;

import java.util.ArrayList;
import java.util.List;

/**
 * List helpers of the device upgrade page: finding an item by device id and adding ids or items
 * only once.
 */
public final class DeviceListUtil {
    private DeviceListUtil() {
    }

    /**
     * The first item of the list with this device id, or null.
     */
    public static DeviceUpgradeItem findItemById(List<DeviceUpgradeItem> items, String deviceId) {
        if (items == null || TextUtils.isEmpty(deviceId)) {
            return null;
        }
        for (DeviceUpgradeItem item : items) {
            if (isSameDevice(item, deviceId)) {
                return item;
            }
        }
        return null;
    }

    public static DeviceUpgradeItem findItemByDeviceId(List<DeviceUpgradeItem> items, String deviceId) {
        return findItemById(items, deviceId);
    }

    public static DeviceUpgradeItem getItemByDeviceId(List<DeviceUpgradeItem> items, String deviceId) {
        return findItemById(items, deviceId);
    }

    public static boolean isSameDevice(DeviceUpgradeItem item, String deviceId) {
        return item != null && deviceId != null && TextUtils.equals(item.getDeviceId(), deviceId);
    }

    /**
     * Adds the value unless the list already holds it.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void addUnique(List list, Object value) {
        if (list != null && value != null && !list.contains(value)) {
            list.add(value);
        }
    }

    public static <T> void addWithoutDuplicate(List<T> list, T value) {
        addUnique(list, value);
    }

    public static void clearItems(List<?> list) {
        if (list != null) {
            list.clear();
        }
    }

    /**
     * A reported upgrade progress is a percentage; other values (such as -1 for none) are not.
     */
    public static boolean isValidProgress(int progress) {
        return progress >= 0 && progress <= 100;
    }

    /**
     * The scanned devices whose MAC is not among the already reported ones (nulls dropped).
     */
    public static List<AddDeviceInfo> filterUnreported(List<AddDeviceInfo> reported, List<AddDeviceInfo> devices) {
        List<AddDeviceInfo> unreported = new ArrayList<>();
        if (devices == null) {
            return unreported;
        }
        for (AddDeviceInfo device : devices) {
            if (device == null) {
                continue;
            }
            boolean isReported = false;
            for (AddDeviceInfo item : reported) {
                if (item != null && TextUtils.equals(item.getMac(), device.getMac())) {
                    isReported = true;
                    break;
                }
            }
            if (!isReported) {
                unreported.add(device);
            }
        }
        return unreported;
    }

    /**
     * Whether a device's raw version name can be used as a version: it must be set and hold a
     * digit (an empty or placeholder name means the device version is still unknown).
     */
    public static boolean isValidVersion(String rawVersionName) {
        return !TextUtils.isEmpty(rawVersionName) && rawVersionName.matches(".*\\d.*");
    }
}

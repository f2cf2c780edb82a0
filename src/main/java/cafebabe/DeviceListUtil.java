package cafebabe;

import android.app.Activity;
import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.deviceadd.device.AddDeviceInfo;
import com.huawei.smarthome.common.entity.entity.model.device.DeviceUpgradeItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * List helpers of the device upgrade page: finding an item by device id and adding ids or items
 * only once.
 */
public final class DeviceListUtil {
    private static final int UPGRADE_TIMEOUT_MS = 480000;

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

    /**
     * Whether the item is the device with this id (a router item stands for the router's own id).
     */
    public static boolean isRouterContainDevice(DeviceUpgradeItem item, String deviceId) {
        return isSameDevice(item, deviceId);
    }

    /**
     * The list without its items of the given device type, followed by the new items of that type
     * (a router or hub answer carries all its items each time).
     */
    public static List<DeviceUpgradeItem> mergeItems(List<DeviceUpgradeItem> items,
        List<DeviceUpgradeItem> newItems, String deviceType) {
        List<DeviceUpgradeItem> merged = new ArrayList<>(10);
        if (items != null) {
            for (DeviceUpgradeItem item : items) {
                if (item != null && !TextUtils.equals(item.getDeviceType(), deviceType)) {
                    merged.add(item);
                }
            }
        }
        if (newItems != null) {
            for (DeviceUpgradeItem item : newItems) {
                addUnique(merged, item);
            }
        }
        return merged;
    }

    /**
     * Milliseconds since the upgrade's start time (the item's "yyyyMMdd'T'HHmmss'Z'" timestamp
     * from the device's upgrade service); -1 when the item has no readable timestamp.
     */
    public static long getUpgradeTimeInterval(DeviceUpgradeItem item) {
        if (item == null) {
            return -1L;
        }
        Date start = DateTimeUtil.parseGmtDate(item.getTimestamp(), "yyyyMMdd'T'HHmmss'Z'");
        if (start == null) {
            return -1L;
        }
        return System.currentTimeMillis() - start.getTime();
    }

    /**
     * Reports how an upgrade ended ("SUCCESS", "TIMEOUT"), how long it took and the device's serial
     * number, into the upgrade event cache.
     */
    public static void reportUpgradeResult(Activity activity, DeviceUpgradeItem item, String result, long duration,
        String sn) {
        if (item == null) {
            return;
        }
        Map<String, Object> report = new LinkedHashMap<>(8);
        report.put("deviceId", item.getDeviceId());
        report.put("productId", item.getProductId());
        report.put("result", result);
        report.put("duration", duration);
        report.put("sn", sn);
        report.put("fromVersion", item.getRawVersionName());
        report.put("toVersion", item.getVersionName());
        DeviceCacheManager2.reportUpgradeResult(report);
    }

    /**
     * The upgrade page's result for its caller: how many devices of the list still have a new
     * version (0 clears the caller's red dot, more shows it).
     */
    public static int getResultCode(List<DeviceUpgradeItem> items) {
        if (items == null) {
            return 0;
        }
        int count = 0;
        for (DeviceUpgradeItem item : items) {
            if (item != null && item.isHasNewVersion()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Whether a queued item may start its upgrade: it is online and its last result allows the
     * update button (no result yet, -1, or 0), as the upgrade list shows it.
     */
    public static boolean canUpgrade(DeviceUpgradeItem item) {
        return item != null && item.isOnline() && (item.getErrorCode() == -1 || item.getErrorCode() == 0);
    }

    /**
     * The upgrade timeout in milliseconds of a device without its own boot time. The per-type and
     * per-stage table is not in the sources: every device gets the one timeout the sources give
     * for a device's last stage, 480 s.
     */
    public static int getUpgradeTimeout(String deviceType, int progress, String productId) {
        return UPGRADE_TIMEOUT_MS;
    }
}

/*
 * Wraps one or more home device cards as a single card on the page: one device is a plain card,
 * and several form a folder. Most getters read from the first device. getFirstDevice falls back to
 * a fresh placeholder card when the list is empty or its first entry is null, so it never returns
 * null. Renaming writes the name into every device, and the status text counts offline devices for
 * a folder.
 */
package cafebabe;

import android.content.Context;
import android.content.res.Resources;

import com.huawei.smarthome.homeservice.R;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class DeviceGroup {
    /**
     * Orders by ascending order; null entries sort before non-null devices.
     */
    public static Comparator<HomeDeviceCard> ORDER_COMPARATOR = new Comparator() {
        @Override
        public int compare(Object obj, Object obj2) {
            HomeDeviceCard device = (HomeDeviceCard) obj;
            HomeDeviceCard device2 = (HomeDeviceCard) obj2;
            if (device == null || device2 == null) {
                // Two nulls compare equal, and a single null is smaller: compare(null, d) gives -1
                // and compare(d, null) gives 1.
                return device == device2 ? 0 : (device == null ? -1 : 1);
            }
            if (device.order > device2.order) {
                return 1;
            }
            return device.order == device2.order ? 0 : -1;
        }
    };
    /**
     * Orders the devices of a folder by their place on the page (seq).
     */
    public static final Comparator<HomeDeviceCard> DEVICE_COMPARATOR = new Comparator<HomeDeviceCard>() {
        @Override
        public int compare(HomeDeviceCard device, HomeDeviceCard other) {
            // Integer.compare avoids the overflow that subtracting two seq values could cause.
            return Integer.compare(device.seq, other.seq);
        }
    };
    public int index;

    /**
     * The place of the card on the page; DeviceSeqManager sorts the cards by it.
     */
    public int sortIndex;
    /**
     * May hold null entries, because the constructors accept them; the loops below skip nulls.
     */
    public List<HomeDeviceCard> devices = new ArrayList<>();

    public DeviceGroup(HomeDeviceCard device) {
        this.devices.add(device);
    }

    public DeviceGroup(List<HomeDeviceCard> list) {
        this.devices.addAll(list);
    }

    /**
     * True only for two or more devices, so an empty or single-device list is not a folder.
     */
    public boolean hasMultipleDevices() {
        return this.devices.size() > 1;
    }

    /**
     * Whether the card is a folder of several devices rather than a single device.
     */
    public boolean isGroup() {
        return hasMultipleDevices();
    }

    /**
     * The key of the card: the folder's name, or the device id of a single device.
     */
    public String getGroupId() {
        // A folder's name is read from the first device only, so this relies on setGroupName
        // having written the same name into each device.
        return isGroup() ? getName() : getFirstDevice().getDeviceId();
    }

    public String getId() {
        return getGroupId();
    }

    public String getCardId() {
        return getGroupId();
    }

    public String getGroupName() {
        return getName();
    }

    public void setName(String name) {
        setGroupName(name);
    }

    public HomeDeviceCard getDevice() {
        return getFirstDevice();
    }

    public boolean hasNewDevice() {
        for (HomeDeviceCard device : this.devices) {
            if (device != null && device.isNewDevice) {
                return true;
            }
        }
        return false;
    }

    public String getDescription(Context context) {
        return getStatusText(context);
    }

    /**
     * The name is not kept in this object; it is written into each non-null device, and getName
     * reads it back from the first one.
     */
    public void setGroupName(String str) {
        AppLogger.debug(true, "cafebabe.z74", "setGroupName name =", str);
        for (HomeDeviceCard device : this.devices) {
            if (device != null) {
                device.groupName = str;
            }
        }
    }

    public String getName() {
        return getFirstDevice().groupName;
    }

    public String getDisplayName() {
        return getFirstDevice().getDisplayName();
    }

    public HomeDeviceCard getFirstDevice() {
        if (this.devices.size() != 0) {
            HomeDeviceCard device = this.devices.get(0);
            if (device == null) {
                // A new placeholder is built on each call, so any change made to it is lost.
                return new HomeDeviceCard("single card node", 0, false);
            }
            return device;
        }
        return new HomeDeviceCard("single card node", 0, false);
    }

    public String getMainDeviceType() {
        return getFirstDevice().getDeviceType();
    }

    public String getStatusText(Context context) {
        if (context == null) {
            return "";
        }
        int size = this.devices.size();
        // A single device shows its own status. Sizes 0 and 2 or more fall through to the plural
        // strings.
        if (size == 1) {
            return getFirstDevice().getStatusText();
        }
        int i = 0;
        for (HomeDeviceCard device : this.devices) {
            // Counts non-null devices that are offline; null entries are not counted here but
            // still add to size.
            if (!(device == null || device.isOnline())) {
                i++;
            }
        }
        Resources resources = context.getResources();
        if (resources == null) {
            return "";
        }
        // With 3 devices and 1 offline, the offline plural is chosen by quantity 3 and formatted
        // with 3 and 1. With none offline, the normal plural gets just 3.
        if (i == 0) {
            return resources.getQuantityString(R.plurals.smarthome_smarthome_device_groupbean_status_normal, size, new Object[]{Integer.valueOf(size)});
        }
        return resources.getQuantityString(R.plurals.smarthome_smarthome_device_groupbean_status_offline, size, new Object[]{Integer.valueOf(size), Integer.valueOf(i)});
    }

    public boolean isAnyEnabled() {
        for (HomeDeviceCard device : this.devices) {
            if (device != null && device.isEnabled) {
                return true;
            }
        }
        return false;
    }
}

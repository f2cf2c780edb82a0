package cafebabe;

import com.huawei.ailife.service.kit.model.HiLinkDevice;
import com.huawei.smarthome.homeskill.security.activity.SecuritySkillActivity;

import java.util.List;

/**
 * The security devices of the security skill page, once loaded: the page keeps the devices and
 * their cards and asks each card's status; when every status is in, the page builds its video
 * view (its own count of message 1).
 */
public class DeviceListCallback2 {
    private static final String TAG = "DeviceListCallback2";

    private final SecuritySkillActivity activity;

    public DeviceListCallback2(SecuritySkillActivity activity) {
        this.activity = activity;
    }

    public void onDevicesLoaded(List<HiLinkDevice> devices, List<SecurityCameraCard> items) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        Logger2.info(true, TAG, "security devices: ", items.size());
        activity.devices.clear();
        activity.devices.addAll(devices);
        activity.deviceItems.clear();
        activity.deviceItems.addAll(items);
        if (activity.deviceListener != null) {
            activity.deviceListener.itemList = activity.deviceItems;
        }
        activity.deviceCount.set(items.size());
        activity.statusCount.set(0);
        for (SecurityCameraCard item : items) {
            activity.fetchDeviceStatus(item, false);
        }
    }
}

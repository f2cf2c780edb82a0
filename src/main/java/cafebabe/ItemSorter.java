package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Data of the whole-house lights-and-curtains banner ("lightshade"): its banner info and name, and
 * one card per room holding banner devices, in the order the rooms first appear. A card counts the
 * lights that are on and the curtains that are open (-1 when the room has none of that kind) and
 * the offline devices.
 */
public class ItemSorter extends DeviceGroupBase {
    public BannerInfo banner;

    public String name;

    public List<BannerItem> items = new ArrayList<>();

    public ItemSorter(String groupId) {
        super(groupId);
    }

    @Override
    public void refresh() {
        super.refresh();
        banner = BannerUtil.getBannerByType(groupId);
        name = BannerUtil.getLocalizedBannerName(banner);
        Map<String, BannerItem> rooms = new LinkedHashMap<>();
        if (devices != null) {
            for (AiLifeDeviceEntity device : devices) {
                if (device == null) {
                    continue;
                }
                String roomName = device.getRoomName();
                BannerItem item = rooms.get(roomName);
                if (item == null) {
                    item = new BannerItem();
                    item.name = roomName;
                    item.lightCount = -1;
                    item.curtainCount = -1;
                    rooms.put(roomName, item);
                }
                count(item, device);
            }
        }
        items = new ArrayList<>(rooms.values());
    }

    private static void count(BannerItem item, AiLifeDeviceEntity device) {
        if (!GetDeviceInfoUtils.isOnline(device)) {
            item.offlineCount++;
        }
        String serviceType = GetDeviceInfoUtils.convertDevTypeToSt(device.getDeviceType());
        int on = GetDeviceInfoUtils.isSwitchOn(device) ? 1 : 0;
        if (TextUtils.equals(serviceType, GetDeviceInfoUtils.LIGHT)) {
            item.lightCount = Math.max(item.lightCount, 0) + on;
        } else if (TextUtils.equals(serviceType, GetDeviceInfoUtils.MOTORIZATION)) {
            item.curtainCount = Math.max(item.curtainCount, 0) + on;
        } else {
            AppLogger.debug(true, "ItemSorter", "other device type in lightshade banner");
        }
    }
}

package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The whole-house environment banner: one card per room holding banner devices, in the order the
 * rooms first appear, offline when every device of the room is offline.
 */
public class EnvironmentBannerData extends DeviceGroupBase {
    public List<EnvironmentBannerItem> items = new ArrayList<>();

    /**
     * Title of the banner and the page its detail entry opens.
     */
    public String title;

    public String jumpRoute;

    public EnvironmentBannerData(String groupId) {
        super(groupId);
    }

    @Override
    public void refresh() {
        super.refresh();
        // As SafeData: the banner's configured name, and its row's link for the detail entry.
        BannerInfo bannerInfo = BannerUtil.getBannerByType(groupId);
        title = BannerUtil.getLocalizedBannerName(bannerInfo);
        jumpRoute = bannerInfo == null ? null : bannerInfo.actionParam;
        Map<String, EnvironmentBannerItem> rooms = new LinkedHashMap<>();
        if (devices != null) {
            for (AiLifeDeviceEntity device : devices) {
                if (device == null) {
                    continue;
                }
                String roomName = device.getRoomName();
                EnvironmentBannerItem item = rooms.get(roomName);
                if (item == null) {
                    item = new EnvironmentBannerItem();
                    item.groupName = roomName;
                    item.airCondition = "";
                    item.acMode = "";
                    item.freshAir = "";
                    item.sortIndex = rooms.size();
                    item.offline = true;
                    rooms.put(roomName, item);
                }
                if (!TextUtils.equals(device.getStatus(), "offline")) {
                    item.offline = false;
                }
            }
        }
        items = new ArrayList<>(rooms.values());
    }
}

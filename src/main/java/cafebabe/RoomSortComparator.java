package cafebabe;

import com.huawei.smarthome.common.entity.entity.model.room.RoomCloudEntity;
import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceInfoSettingActivity;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders the room picker of the device settings page by the home's saved room order (the
 * categorySort indexes of BannerUtil.getRoomSortMap, a null room id read as "0"); rooms without
 * a saved index go after the others, keeping their order.
 */
public class RoomSortComparator implements Comparator<RoomCloudEntity> {
    public final AddDeviceInfoSettingActivity.SettingHandler handler;

    public final Map<String, Integer> sortMap;

    public RoomSortComparator(AddDeviceInfoSettingActivity.SettingHandler handler) {
        this.handler = handler;
        this.sortMap = BannerUtil.getRoomSortMap();
    }

    @Override
    public int compare(RoomCloudEntity room1, RoomCloudEntity room2) {
        return Integer.compare(indexOf(room1), indexOf(room2));
    }

    private int indexOf(RoomCloudEntity room) {
        if (room == null) {
            return Integer.MAX_VALUE;
        }
        Integer index = sortMap.get(String.valueOf(room.getId() == null ? 0 : room.getId()));
        return index == null ? Integer.MAX_VALUE : index;
    }
}

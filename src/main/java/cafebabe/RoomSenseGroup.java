/*
 * Builds the room sensor cards of a banner group from the group's devices. refresh reads the
 * banner's title and link, then turns each device into a RoomSenseInfo with its room, quality,
 * humidity and a scaled temperature. It then assigns sort orders from the room sort map and keeps
 * one card per room id. isSameGroup treats two groups as equal when their group ids and card lists
 * match.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.hilink.framework.kit.utils.CompatUtils;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * 房间传感信息分组
 */
public class RoomSenseGroup extends DeviceGroupBase {
    public List<RoomSenseInfo> roomCards = new ArrayList<>();

    /**
     * Title of the banner and the page its detail entry opens, as the banner's configuration gives them.
     */
    public String title;

    public String detailLink;

    public RoomSenseGroup(String groupId) {
        super(groupId);
    }

    @Override
    public void refresh() {
        // Runs before this.devices is read below.
        super.refresh();
        BannerInfo bannerInfo = BannerUtil.getBannerByType(groupId);
        title = BannerUtil.getLocalizedBannerName(bannerInfo);
        // detailLink is null when no banner is found for groupId.
        detailLink = bannerInfo == null ? null : bannerInfo.actionParam;
        List<AiLifeDeviceEntity> devices = this.devices;
        // With no devices, the cards become an empty list, while title and link are still
        // refreshed.
        if (devices == null || devices.isEmpty()) {
            this.roomCards = CompatUtils.emptyList();
            return;
        }

        List<RoomSenseInfo> tmpRoomCards = new ArrayList<>();
        for (AiLifeDeviceEntity device : devices) {
            if (device == null) {
                continue;
            }

            RoomSenseInfo roomCardInfo = new RoomSenseInfo();
            roomCardInfo.device = device;
            roomCardInfo.roomId = device.getRoomId();
            roomCardInfo.roomName = device.getRoomName();

            // Quality and humidity are taken from the command lookup results.
            roomCardInfo.quality = BannerUtil.getCommandForDevice("sense", "quality", device);

            roomCardInfo.humidity = BannerUtil.getCommandForDevice("sense", "humidity", device);

            // 原始数据乘以0.1，保留一位小数
            final float scale = 0.1f;

            // An empty temperature skips the parse branch below and temperature keeps its default.
            String temperature = BannerUtil.getCommandForDevice("sense", "temperature", device);
            if (!TextUtils.isEmpty(temperature)) {
                try {
                    // Example: a raw value "235" gives 23.5, formatted as "23.5"; Locale.ENGLISH
                    // keeps the decimal point a dot. A non-integer value such as "23.5" throws, is
                    // logged, and the card is still added.
                    float value = scale * Integer.parseInt(temperature);
                    roomCardInfo.temperature = String.format(Locale.ENGLISH, "%.1f", value);
                } catch (NumberFormatException e) {
                    Logger2.log(true, "cafebabe.rf3", "temperature parse error");
                }
            }

            tmpRoomCards.add(roomCardInfo);
        }

        Map<String, Integer> roomSortMap = BannerUtil.getRoomSortMap();
        for (RoomSenseInfo roomSenseInfo : tmpRoomCards) {
            if (roomSenseInfo == null) {
                continue;
            }

            // A null room id is looked up as "0". Rooms missing from the sort map keep their
            // previous sort order.
            String key = String.valueOf(roomSenseInfo.roomId == null ? 0 : roomSenseInfo.roomId);
            // Only sortOrder is recorded here; this method does not reorder the list.
            Integer sortIndex = roomSortMap.get(key);
            if (sortIndex == null) {
                continue;
            }
            roomSenseInfo.sortOrder = sortIndex;
        }

        // 剔除重复的
        List<RoomSenseInfo> tmp = new ArrayList<>(tmpRoomCards.size());
        List<Long> roomIds = new ArrayList<>(tmpRoomCards.size());
        // The first card for each room id wins, and cards with a null room id are dropped. For
        // example, devices in rooms 5, 5 and 7 give cards for rooms 5 and 7, taken from the first
        // and third devices.
        for (RoomSenseInfo roomSenseInfo : tmpRoomCards) {
            if (roomSenseInfo != null && roomSenseInfo.roomId != null && !roomIds.contains(roomSenseInfo.roomId)) {
                roomIds.add(roomSenseInfo.roomId);
                tmp.add(roomSenseInfo);
            }
        }
        this.roomCards = tmp;
    }

    @Override
    public boolean isSameGroup(DeviceGroupBase groupEntity) {
        if (!(groupEntity instanceof RoomSenseGroup)) {
            return false;
        }

        if (!TextUtils.equals(groupId, groupEntity.groupId)) {
            return false;
        }

        RoomSenseGroup senseGroup = (RoomSenseGroup) groupEntity;
        // Card lists are compared with List.equals, element by element and in order.
        return Objects.equals(senseGroup.roomCards, this.roomCards);
    }
}

package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import java.util.Objects;

/**
 * The sensor card of one room on the whole-house page: the room, the sensor device and its
 * readings, and the room's place in the room order.
 */
public class RoomSenseInfo {
    public AiLifeDeviceEntity device;
    public Long roomId;
    public String roomName;
    public String quality;
    public String humidity;
    public String temperature;
    public String pm25;

    /**
     * The room's index in the home's room order.
     */
    public int sortOrder;

    /**
     * Whether the room's sensor is offline.
     */
    public boolean isOffline() {
        return device != null && TextUtils.equals(device.getStatus(), "offline");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RoomSenseInfo)) {
            return false;
        }
        RoomSenseInfo info = (RoomSenseInfo) other;
        return sortOrder == info.sortOrder && isOffline() == info.isOffline() && Objects.equals(roomId, info.roomId)
            && TextUtils.equals(roomName, info.roomName) && TextUtils.equals(quality, info.quality)
            && TextUtils.equals(humidity, info.humidity) && TextUtils.equals(temperature, info.temperature)
            && TextUtils.equals(pm25, info.pm25);
    }

    @Override
    public int hashCode() {
        return Objects.hash(roomId, roomName, quality, humidity, temperature, pm25, sortOrder, isOffline());
    }
}

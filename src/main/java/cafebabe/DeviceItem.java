/*
 * Describes one device entry with its ids, name, position and timestamp, plus an optional full
 * device entity that supplies the offline status.
 */
package cafebabe;

import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import java.util.Objects;

public class DeviceItem {
    public AiLifeDeviceEntity deviceEntity;
    public String deviceId = "";
    public String deviceName = "";
    public String homeId = "";
    public int position;
    public String roomId = "";
    public Long timestamp = 0L;

    /**
     * False when no entity is attached; otherwise true only for the exact status string "offline".
     */
    public boolean isOffline() {
        HiLinkDeviceEntity hiLinkDeviceEntity = this.deviceEntity;
        if (hiLinkDeviceEntity == null) {
            return false;
        }
        return "offline".equals(hiLinkDeviceEntity.getStatus());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceItem)) {
            return false;
        }
        DeviceItem deviceItem = (DeviceItem) obj;
        // The entity is left out, so two items that agree in the six plain fields are equal even
        // when their entities differ or are missing.
        if (this.position != deviceItem.position || !Objects.equals(this.timestamp, deviceItem.timestamp) || !Objects.equals(this.deviceId, deviceItem.deviceId) || !Objects.equals(this.homeId, deviceItem.homeId) || !Objects.equals(this.deviceName, deviceItem.deviceName) || !Objects.equals(this.roomId, deviceItem.roomId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so the two methods stay in agreement.
        return Objects.hash(Integer.valueOf(this.position), this.timestamp, this.deviceId, this.homeId, this.deviceName, this.roomId);
    }
}

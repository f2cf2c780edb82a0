package cafebabe;

import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import java.util.List;

/**
 * One banner group of the whole-house page ("sense", "lightshade", "centerControl"...): the
 * devices of the current home whose products the banner lists. Subclasses build their cards from
 * the devices in {@link #refresh()}.
 */
public abstract class DeviceGroupBase {
    public final String groupId;

    public List<AiLifeDeviceEntity> devices;

    public DeviceGroupBase(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Reloads the devices of this banner in the current home.
     */
    public void updateDevices() {
        devices = BannerUtil.getDevicesByType(groupId);
    }

    /**
     * Reloads the devices; subclasses then rebuild their cards.
     */
    public void refresh() {
        updateDevices();
    }

    /**
     * Whether the other group shows the same: same type, id and cards.
     */
    public boolean isSameGroup(DeviceGroupBase other) {
        return other != null && other.getClass() == getClass() && groupId.equals(other.groupId);
    }

    /**
     * Whether the other group's pending refresh does the same work as this one's.
     */
    public boolean isSameTask(DeviceGroupBase other) {
        return isSameGroup(other);
    }

    /**
     * Refreshes the group and reports it to the callback.
     */
    public void refreshAiSceneData(BaseCallback<DeviceGroupBase> callback) {
        refresh();
        if (callback != null) {
            callback.onResult(0, "", this);
        }
    }
}

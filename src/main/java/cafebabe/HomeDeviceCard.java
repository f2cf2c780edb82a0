package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.device.DeviceCardItemEntity;
import com.huawei.smarthome.homecommon.R;

/**
 * One device card of the home page: the device it shows and its place on the page (room, order,
 * sequence, whether it is new). A card of a device group (isGroup) carries the group's id.
 */
public class HomeDeviceCard {
    private static final String STATUS_ONLINE = "online";

    private static final String ROLE_OWNER = "owner";

    /**
     * The device id. The pages read it under the names devId and nodeId as well; all three are
     * the same id, which never changes.
     */
    public final String deviceId;

    public final String devId;

    public final String nodeId;

    public AiLifeDeviceEntity deviceInfo;

    public int order;

    public int seq;

    public String roomName = "";

    public String groupName = "";

    public String sn;

    public boolean isGroup;

    public boolean isNewDevice;

    public boolean isEnabled = true;

    public boolean shareEnabled;

    public HomeDeviceCard(String deviceId, int order, boolean isGroup) {
        this.deviceId = deviceId;
        this.devId = deviceId;
        this.nodeId = deviceId;
        this.order = order;
        this.isGroup = isGroup;
    }

    /**
     * A card of the device; its room, share permission and serial come from the device.
     */
    public HomeDeviceCard(AiLifeDeviceEntity device, int order) {
        this(device == null ? null : device.getDeviceId(), order, DeviceGroupChecker.isDeviceGroup(device));
        this.deviceInfo = device;
        if (device != null) {
            this.roomName = device.getRoomName();
            this.shareEnabled = device.getSupportShare();
            this.sn = device.getDeviceInfo() == null ? null : device.getDeviceInfo().getSn();
        }
    }

    public String getDeviceId() {
        return deviceId;
    }

    public AiLifeDeviceEntity getDeviceInfo() {
        return deviceInfo;
    }

    public AiLifeDeviceEntity getDeviceEntity() {
        return deviceInfo;
    }

    public String getDeviceName() {
        return deviceInfo == null ? "" : deviceInfo.getDeviceName();
    }

    public String getName() {
        return getDeviceName();
    }

    /**
     * The name the card shows: the device's name, else the group name.
     */
    public String getDisplayName() {
        String name = getDeviceName();
        return TextUtils.isEmpty(name) ? groupName : name;
    }

    public String getDeviceType() {
        return deviceInfo == null ? "" : deviceInfo.getDeviceType();
    }

    public String getProdId() {
        return deviceInfo == null ? "" : deviceInfo.getProdId();
    }

    public String getProductId() {
        return getProdId();
    }

    public String getRoomName() {
        return roomName;
    }

    public String getStatus() {
        return deviceInfo == null ? "" : deviceInfo.getStatus();
    }

    public String getDeviceState() {
        return getStatus();
    }

    /**
     * Whether the device reports a fault code.
     */
    public boolean isFault() {
        return DeviceHelper.hasFaultCode(deviceInfo);
    }

    public boolean isOnline() {
        return STATUS_ONLINE.equalsIgnoreCase(getStatus());
    }

    public String getStatusText() {
        return AppContextHelper.getString(isOnline() ? R.string.device_online : R.string.device_offline);
    }

    /**
     * Whether the device was shared to the user by its owner.
     */
    public boolean isShared() {
        return deviceInfo != null && !TextUtils.isEmpty(deviceInfo.getRole())
            && !TextUtils.equals(ROLE_OWNER, deviceInfo.getRole());
    }

    public boolean isSharedDevice() {
        return isShared();
    }

    /**
     * The home type of a shared device ("SNSGroup" for a family group).
     */
    public String getShareType() {
        return deviceInfo == null ? "" : deviceInfo.getHomeType();
    }

    public String getGroupType() {
        return getShareType();
    }

    /**
     * The quick menu state of the card (from the device's cached card item); a device without a
     * cached card has no quick menu.
     */
    public DeviceCardItemEntity getQuickMenuConfig() {
        DeviceCardItemEntity cardItem = DeviceCacheApiImpl.INSTANCE.getDeviceCardItem(deviceId);
        return cardItem == null ? new DeviceCardItemEntity() : cardItem;
    }
}

package cafebabe;

import com.huawei.smarthome.common.entity.entity.model.device.ModifyDeviceSettingInfo;

/**
 * The event that a device's settings (name, room...) changed. The listeners read the changed
 * settings as settingInfo, deviceSettingInfo or modifyInfo; all three are the same settings, also
 * the event's data.
 */
public class DeviceChangeEvent extends EventBus.Event2 {
    public final ModifyDeviceSettingInfo settingInfo;

    public final ModifyDeviceSettingInfo deviceSettingInfo;

    public final ModifyDeviceSettingInfo modifyInfo;

    public DeviceChangeEvent(String name, ModifyDeviceSettingInfo settingInfo) {
        super(name, settingInfo);
        this.settingInfo = settingInfo;
        this.deviceSettingInfo = settingInfo;
        this.modifyInfo = settingInfo;
    }
}

package cafebabe;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import java.util.HashMap;
import java.util.TimerTask;

/**
 * Sends the auto-upgrade choice (autoUpdateOn, 1 on, 0 off) of a newly added device to its update
 * service on every timer tick until the device accepts it, then cancels itself.
 */
public class UpgradeSwitchTask extends TimerTask {
    public final int autoUpdateOn;
    public final AiLifeDeviceEntity deviceEntity;
    public volatile boolean isAccepted = false;

    public UpgradeSwitchTask(int autoUpdateOn, AiLifeDeviceEntity deviceEntity) {
        this.autoUpdateOn = autoUpdateOn;
        this.deviceEntity = deviceEntity;
    }

    @Override
    public void run() {
        if (isAccepted) {
            cancel();
            return;
        }
        HashMap<String, Object> properties = new HashMap<>(1);
        properties.put("autoUpdateOn", autoUpdateOn);
        DeviceController.getInstance().modifyDeviceProperty2(deviceEntity, "update", properties, (errorCode, msg, data) -> {
            AppLogger.info(true, "UpgradeSwitchTask", "autoUpdateOn errorCode = ", errorCode);
            if (errorCode == 0) {
                isAccepted = true;
            }
        });
    }
}

package cafebabe;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

/**
 * Loads the stored service states of a device into its control page, off the UI thread, when the
 * page opens, and has the page show them (message 4 of its control handler, as the status callback
 * does).
 */
public class LoadServicesTask implements Runnable {
    public final DeviceStateHelper controlHelper;

    public final AiLifeDeviceEntity deviceEntity;

    public LoadServicesTask(DeviceStateHelper controlHelper, AiLifeDeviceEntity deviceEntity) {
        this.controlHelper = controlHelper;
        this.deviceEntity = deviceEntity;
    }

    @Override
    public void run() {
        DeviceStateHelper.applyDeviceServices(controlHelper, deviceEntity);
        controlHelper.handler.sendEmptyMessage(4);
    }
}

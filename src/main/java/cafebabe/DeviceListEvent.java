package cafebabe;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Announces the devices that a home device list read from the cloud holds, once they are stored:
 * the event "home_device_list_fetched" carries a copy of the list to the app's listeners.
 */
public class DeviceListEvent implements Runnable {
    public static final String EVENT_NAME = "home_device_list_fetched";

    public final List<AiLifeDeviceEntity> devices;

    public DeviceListEvent(List<AiLifeDeviceEntity> devices) {
        this.devices = devices == null ? new ArrayList<>(0) : new ArrayList<>(devices);
    }

    @Override
    public void run() {
        AppLogger.info(true, "DeviceListEvent", "device list fetched, size = ", devices.size());
        EventBus.publish(new EventBus.Event2(EVENT_NAME, devices));
    }
}

package cafebabe;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.entity.servicetype.BatteryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The service states of the sub-devices a bridge's list shows, parsed from each device's services
 * (the list reads the battery); a refreshed device tells the callback, which redraws its row.
 */
public class BridgeSubDeviceStateManager {
    public DeviceDataCallback callback;

    public List<AiLifeDeviceEntity> devices = new ArrayList<>(10);

    private final Map<String, Map<String, BaseServiceTypeEntity>> serviceData = new ConcurrentHashMap<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Told the device id whose service states changed.
     */
    public interface DeviceDataCallback {
        void onDataChanged(String deviceId);
    }

    /**
     * Takes the list's devices (the same list the adapter shows) and parses their states.
     */
    public void setDeviceList(List<AiLifeDeviceEntity> deviceList) {
        devices = deviceList == null ? new ArrayList<>(10) : deviceList;
        for (AiLifeDeviceEntity device : devices) {
            parseServices(device);
        }
    }

    public void updateDevices(List<AiLifeDeviceEntity> deviceList) {
        setDeviceList(deviceList);
    }

    /**
     * Parses the device's states again and tells the callback (on the main thread: it redraws a
     * row; the refresh runs on a pool thread).
     */
    public void refreshDevice(AiLifeDeviceEntity device) {
        if (device == null || TextUtils.isEmpty(device.getDeviceId())) {
            return;
        }
        parseServices(device);
        String deviceId = device.getDeviceId();
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onDataChanged(deviceId);
            }
        });
    }

    /**
     * The parsed state of the device's service (e.g. a BatteryEntity for "battery"), null when
     * there is none.
     */
    public Object getServiceData(String deviceId, String serviceId) {
        Map<String, BaseServiceTypeEntity> states = deviceId == null ? null : serviceData.get(deviceId);
        return states == null || serviceId == null ? null : states.get(serviceId);
    }

    private void parseServices(AiLifeDeviceEntity device) {
        if (device == null || TextUtils.isEmpty(device.getDeviceId()) || device.getServices() == null) {
            return;
        }
        Map<String, BaseServiceTypeEntity> states = new ConcurrentHashMap<>();
        for (ServiceEntity service : device.getServices()) {
            if (service != null && TextUtils.equals(service.getServiceId(), BatteryEntity.TAG_BATTERY)) {
                states.put(BatteryEntity.TAG_BATTERY, new BatteryEntity().parseJsonData(service.getData()));
            }
        }
        serviceData.put(device.getDeviceId(), states);
    }
}

package cafebabe;

import android.text.TextUtils;

import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The service data of the sub-devices a bridge's list shows (device id -> service id -> the
 * service's JSON data); a device whose data changed on a new list is told to the callback. The
 * shared instance also answers the product ids of a home's stored devices (plugin checks) and
 * passes a device's local status on to the device cards.
 */
public class DeviceDataManager {
    private static final DeviceDataManager INSTANCE = new DeviceDataManager();

    public static final DeviceDataManager instance = INSTANCE;

    public DeviceDataCallback callback;

    private final Map<String, Map<String, String>> deviceValues = new ConcurrentHashMap<>();

    public static DeviceDataManager getInstance() {
        return INSTANCE;
    }

    /**
     * Told the id of a device whose service data changed.
     */
    public interface DeviceDataCallback {
        void onDeviceChanged(String deviceId);
    }

    /**
     * Keeps the service data of the listed devices.
     */
    public void setDevices(List<AiLifeDeviceEntity> devices) {
        if (devices == null) {
            return;
        }
        for (AiLifeDeviceEntity device : devices) {
            if (device == null || TextUtils.isEmpty(device.getDeviceId()) || device.getServices() == null) {
                continue;
            }
            Map<String, String> values = new ConcurrentHashMap<>();
            for (ServiceEntity service : device.getServices()) {
                if (service != null && service.getServiceId() != null && service.getData() != null) {
                    values.put(service.getServiceId(), service.getData());
                }
            }
            Map<String, String> old = deviceValues.put(device.getDeviceId(), values);
            if (old != null && !Objects.equals(old, values) && callback != null) {
                callback.onDeviceChanged(device.getDeviceId());
            }
        }
    }

    /**
     * The JSON data of the device's service, null when there is none.
     */
    public String getDeviceValue(String deviceId, String serviceId) {
        Map<String, String> values = deviceId == null ? null : deviceValues.get(deviceId);
        return values == null || serviceId == null ? null : values.get(serviceId);
    }

    /**
     * The product ids of the devices stored for the home (the current home when no id is given);
     * the callback hears 0 with the ids, or -1 when the home holds no device.
     */
    public void getProductIds(String homeId, BaseResultCallback<Set<String>> callback) {
        List<DeviceInfoTable> devices = TextUtils.isEmpty(homeId) ? DataBaseApiBase.getCurrentHomeDeviceInfo()
            : DataBaseApiBase.getDeviceInfo(homeId);
        Set<String> productIds = new HashSet<>(10);
        if (devices != null) {
            for (DeviceInfoTable device : devices) {
                if (device != null && !TextUtils.isEmpty(device.getProductId())) {
                    productIds.add(device.getProductId());
                }
            }
        }
        if (callback != null) {
            callback.onResult(productIds.isEmpty() ? -1 : 0, productIds.isEmpty() ? "no device" : "", productIds);
        }
    }

    /**
     * The device's local status changed (its table row is already written): the cards read it
     * again.
     */
    public void updateLocalStatus(String deviceId, String localStatus) {
        DeviceCacheManager.instance.updateLocalStatus(deviceId, localStatus);
    }
}

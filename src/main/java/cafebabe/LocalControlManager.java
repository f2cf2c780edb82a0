package cafebabe;

import com.huawei.iotplatform.appcommon.homebase.db.store.DeviceLocalControlDbManager;
import com.huawei.iotplatform.appcommon.homebase.db.table.DeviceLocalControlTable;
import com.huawei.iotplatform.appcommon.localcontrol.openapi.listener.LocalDeviceDataReportListener;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Local (LAN) control of devices: their stored local-control records (keys, sessions), the devices
 * last found by a scan in each network environment, the auth code id of each device, the phone's
 * own id, and the listener of data the devices report.
 */
public class LocalControlManager {
    private static final LocalControlManager INSTANCE = new LocalControlManager();

    /**
     * The devices a scan found, by network environment key.
     */
    public final Map<String, Set<String>> currentEnvDevices = new ConcurrentHashMap<>();

    public final Map<String, String> authCodeIds = new ConcurrentHashMap<>();

    public volatile LocalDeviceDataReportListener reportDataListener;

    public static LocalControlManager getInstance() {
        return INSTANCE;
    }

    public DeviceLocalControlTable getLocalControlTable(String deviceId) {
        return DeviceLocalControlDbManager.getDeviceLocalControlTable(deviceId);
    }

    public DeviceLocalControlTable getDeviceInfo(String deviceId) {
        return getLocalControlTable(deviceId);
    }

    public DeviceLocalControlTable getLocalDevice(String deviceId) {
        return getLocalControlTable(deviceId);
    }

    /**
     * Stores the record, adding it when the device has none yet.
     */
    public boolean saveLocalControlTable(DeviceLocalControlTable table) {
        return DeviceLocalControlDbManager.updateLocalControlInfo(table);
    }

    public boolean updateDeviceInfo(DeviceLocalControlTable table) {
        return saveLocalControlTable(table);
    }

    public void recordAuthCodeId(String deviceId, String authCodeId) {
        if (deviceId != null && authCodeId != null) {
            authCodeIds.put(deviceId, authCodeId);
        }
    }
}

package cafebabe;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;

import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Device discovery of the add-device pages: BLE scan results are handled on its own thread
 * (handler), and it remembers the MACs of the BLE devices found so far, so the pages can ask
 * whether a device was seen by the scan or is bonded to the phone.
 */
public class DeviceDiscoveryManager {
    private static final String TAG = "DeviceDiscoveryManager";
    private static volatile DeviceDiscoveryManager sInstance;

    public final Handler handler;
    private final Set<String> scannedMacs = ConcurrentHashMap.newKeySet();

    private DeviceDiscoveryManager() {
        HandlerThread thread = new HandlerThread(TAG);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static DeviceDiscoveryManager getInstance() {
        if (sInstance == null) {
            synchronized (DeviceDiscoveryManager.class) {
                if (sInstance == null) {
                    sInstance = new DeviceDiscoveryManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Records the MACs of BLE devices the scan reported.
     */
    public void onBleDevicesFound(List<AddDeviceInfo> deviceInfos) {
        if (deviceInfos == null) {
            return;
        }
        for (AddDeviceInfo deviceInfo : deviceInfos) {
            if (deviceInfo != null && !TextUtils.isEmpty(deviceInfo.getMac())) {
                scannedMacs.add(deviceInfo.getMac().toUpperCase(Locale.ENGLISH));
            }
        }
    }

    public boolean isBondedDevice(String mac) {
        return !TextUtils.isEmpty(mac) && BluetoothDeviceManager.getInstance().isBound(mac);
    }

    public boolean isBleDeviceExistByScanOrBond(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return false;
        }
        return scannedMacs.contains(mac.toUpperCase(Locale.ENGLISH)) || isBondedDevice(mac);
    }
}

package cafebabe;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.huawei.hilink.framework.kit.callback.deviceadd.DeviceScanCallback;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddBleDeviceInfo;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The phone's Bluetooth side of the accessory devices: the adapter state, the bonded and connected
 * devices, and the watch on Bluetooth state changes ({@link AccessoryBluetoothManager}) while the
 * main page is shown. It also holds the MAC of the accessory being added.
 */
public class BluetoothDeviceManager {
    private static final String TAG = "BluetoothDeviceManager";
    private static volatile BluetoothDeviceManager sInstance;

    /**
     * Whether an accessory add is in progress, and the MAC of that accessory ("" for none).
     */
    public volatile boolean enabled;
    public volatile String plaintextMac = "";

    /**
     * Hears the accessory devices the add pages record here (the shortcut page sets it while it
     * waits for its accessory); null when no one listens.
     */
    public static volatile DeviceScanCallback scanResultCallback;

    /**
     * The accessory devices the add pages found or picked, by MAC.
     */
    private final Map<String, AddDeviceInfo> mSavedDevices = new ConcurrentHashMap<>();

    private boolean mIsWatching;

    private BluetoothDeviceManager() {
    }

    public static BluetoothDeviceManager getInstance() {
        if (sInstance == null) {
            synchronized (BluetoothDeviceManager.class) {
                if (sInstance == null) {
                    sInstance = new BluetoothDeviceManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Starts watching the Bluetooth state and the accessory connections.
     */
    public synchronized void startScan() {
        if (mIsWatching) {
            return;
        }
        mIsWatching = true;
        AccessoryBluetoothManager.registerBluetoothReceiver();
    }

    public synchronized void stopScan() {
        if (!mIsWatching) {
            return;
        }
        mIsWatching = false;
        Context context = AppContextHelper.getAppContext();
        if (context != null) {
            BroadcastUtil.unregisterSystemReceiver(context, AccessoryBluetoothManager.bluetoothStateReceiver);
        }
    }

    public void start() {
        startScan();
    }

    public void stop() {
        stopScan();
    }

    public boolean isBluetoothEnabled() {
        return AccessoryBluetoothManager.isBluetoothEnabled();
    }

    public boolean isEnabled() {
        return isBluetoothEnabled();
    }

    public boolean isReady() {
        return isBluetoothEnabled();
    }

    public boolean isInvalidMac(String mac) {
        return mac == null || !BluetoothAdapter.checkBluetoothAddress(mac);
    }

    /**
     * The device of a MAC, or null without an adapter or for an invalid MAC.
     */
    public BluetoothDevice getBluetoothDevice(String mac) {
        BluetoothAdapter adapter = AppContextHelper.getBluetoothAdapter();
        if (adapter == null || isInvalidMac(mac)) {
            return null;
        }
        return adapter.getRemoteDevice(mac);
    }

    public BluetoothDevice getDevice(String mac) {
        return getBluetoothDevice(mac);
    }

    /**
     * Whether the phone is bonded (paired) with the device of a MAC.
     */
    public boolean isBound(String mac) {
        BluetoothDevice device = getBluetoothDevice(mac);
        try {
            return device != null && device.getBondState() == BluetoothDevice.BOND_BONDED;
        } catch (SecurityException e) {
            AppLogger.warn(true, TAG, "no Bluetooth permission");
            return false;
        }
    }

    /**
     * The devices bonded (paired) with the phone; empty without an adapter or the permission.
     */
    public Set<BluetoothDevice> getPairedDevices() {
        BluetoothAdapter adapter = AppContextHelper.getBluetoothAdapter();
        if (adapter == null) {
            return Collections.emptySet();
        }
        try {
            Set<BluetoothDevice> devices = adapter.getBondedDevices();
            return devices == null ? Collections.<BluetoothDevice>emptySet() : devices;
        } catch (SecurityException e) {
            AppLogger.warn(true, TAG, "no Bluetooth permission");
            return Collections.emptySet();
        }
    }

    /**
     * Gives a local device row the current user and home.
     */
    public void fillDeviceInfoTable(DeviceInfoTable deviceInfoTable) {
        if (deviceInfoTable == null) {
            return;
        }
        deviceInfoTable.setUserId(DataBaseApi.getInternalStorage("last_id"));
        deviceInfoTable.setHomeId(DataBaseApi.getCurrentHomeId());
    }

    /**
     * Stores a local device row and shows its card from the Bluetooth device cache. The profile
     * sync, the only caller, passes false for the last flag, which is not used here.
     */
    public void saveDevice(String productId, DeviceInfoTable deviceInfoTable, AiLifeDeviceEntity deviceEntity,
        boolean isNew) {
        if (deviceInfoTable == null) {
            return;
        }
        AppLogger.info(true, TAG, "saveDevice ", productId);
        DeviceCache.instance.updateBluetoothDevice(deviceEntity);
        DataBaseApi.updateDeviceInfo(deviceInfoTable);
    }

    /**
     * Deletes a local device row and its card.
     */
    public void deleteDevice(DeviceInfoTable deviceInfoTable) {
        if (deviceInfoTable == null) {
            return;
        }
        DeviceInfoManager.delete(deviceInfoTable);
        DeviceCache.instance.deleteBluetoothDevice(deviceInfoTable.getDeviceId());
    }

    public void deleteDevices(List<DeviceInfoTable> deviceInfoTables) {
        if (deviceInfoTables == null) {
            return;
        }
        for (DeviceInfoTable deviceInfoTable : deviceInfoTables) {
            deleteDevice(deviceInfoTable);
        }
    }

    /**
     * Keeps an accessory that was registered over Bluetooth only (no cloud account) as a local
     * device: its row is built as the profile sync builds one, with the MAC as device id (the id
     * form the accessory pages read back), and saved with its card.
     */
    public void syncDeviceInfo(DeviceInfoEntity deviceInfo, boolean isNew) {
        if (deviceInfo == null || isInvalidMac(deviceInfo.getMac())) {
            AppLogger.warn(true, TAG, "syncDeviceInfo invalid device");
            return;
        }
        String productId = deviceInfo.getProductId();
        MainHelpEntity mainHelpEntity = DeviceListManager.getDeviceListTableByDeviceId(productId);
        if (mainHelpEntity == null) {
            AppLogger.warn(true, TAG, "syncDeviceInfo mainHelp is null ", productId);
            return;
        }
        deviceInfo.setDeviceType(mainHelpEntity.getDeviceTypeId());
        AiLifeDeviceEntity deviceEntity = new AiLifeDeviceEntity();
        deviceEntity.setDeviceId(deviceInfo.getMac());
        deviceEntity.setDeviceName(GetDeviceInfoUtils.getDeviceNameSpreading(mainHelpEntity));
        deviceEntity.setDeviceInfo(deviceInfo);
        deviceEntity.setStatus("online");
        DeviceInfoTable deviceInfoTable = new DeviceInfoTable();
        deviceInfoTable.setDeviceInfo(JSON.toJSONString(deviceEntity));
        fillDeviceInfoTable(deviceInfoTable);
        deviceInfoTable.setDeviceId(deviceEntity.getDeviceId());
        deviceInfoTable.setDeviceName(deviceEntity.getDeviceName());
        deviceInfoTable.setProductId(productId);
        deviceInfoTable.setDeviceType(mainHelpEntity.getDeviceTypeId());
        deviceInfoTable.setRole("owner");
        deviceInfoTable.setLocalDeviceType(ProductUtils.getLocalDeviceType(productId));
        deviceInfoTable.setStatus(deviceEntity.getStatus());
        saveDevice(productId, deviceInfoTable, deviceEntity, isNew);
    }

    /**
     * Keeps a found or picked accessory device by its MAC, so that it is known while it is added.
     */
    public void saveDeviceInfo(AddDeviceInfo deviceInfo) {
        if (deviceInfo == null || isInvalidMac(deviceInfo.getMac())) {
            AppLogger.warn(true, TAG, "saveDeviceInfo invalid device");
            return;
        }
        mSavedDevices.put(deviceInfo.getMac(), deviceInfo);
    }

    /**
     * Keeps a bonded accessory the scan page offers and tells the listener, if any, of it.
     */
    public void recordDevice(AddDeviceInfo deviceInfo) {
        if (deviceInfo == null || isInvalidMac(deviceInfo.getMac())) {
            return;
        }
        saveDeviceInfo(deviceInfo);
        DeviceScanCallback callback = scanResultCallback;
        if (callback != null) {
            List<AddDeviceInfo> devices = new ArrayList<>(1);
            devices.add(deviceInfo);
            callback.onDeviceDiscovered(devices);
        }
    }

    /**
     * Whether an interconnect accessory needs no add page: the phone knows it (scanned or bonded),
     * is bonded with it, Bluetooth is on and the accessory is already registered, so it only has
     * to be connected.
     */
    public boolean canConnectDirectly(AddBleDeviceInfo deviceInfo, boolean isExistByScanOrBond) {
        if (deviceInfo == null || !isExistByScanOrBond) {
            return false;
        }
        String mac = deviceInfo.getMac();
        return !isInvalidMac(mac) && isBluetoothEnabled() && isBound(mac)
            && AccessoryBluetoothManager.isBluetoothRegistered(mac);
    }

    /**
     * Connects a registered, bonded accessory: it becomes the accessory in hand, its card is
     * refreshed from the stored row, and the accessory service is bound to read its state.
     */
    public void connectDevice(AddBleDeviceInfo deviceInfo) {
        if (deviceInfo == null || isInvalidMac(deviceInfo.getMac())) {
            AppLogger.warn(true, TAG, "connectDevice invalid device");
            return;
        }
        String mac = deviceInfo.getMac();
        AppLogger.info(true, TAG, "connectDevice ", SecurityHelper.maskSensitive(mac));
        saveDeviceInfo(deviceInfo);
        plaintextMac = mac;
        enabled = true;
        AccessoryBluetoothManager.refreshDeviceState(mac);
        AccessoryBluetoothManager.bindAccessoryService();
    }

    /**
     * Connects an interconnect accessory at once when it can be ({@link #canConnectDirectly});
     * false when it needs the add page.
     */
    public boolean handleInterconnectDevice(AddBleDeviceInfo deviceInfo, boolean isPaired) {
        if (!canConnectDirectly(deviceInfo, isPaired)) {
            return false;
        }
        connectDevice(deviceInfo);
        return true;
    }
}

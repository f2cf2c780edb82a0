package cafebabe;

import android.text.TextUtils;

import com.huawei.app.devicecontrol.devices.airdetector.siemens.data.model.StatDataSet;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.device.DeviceCardItemEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * The device cards of the current home, under the name some pages use; the cards are those
 * DeviceDataManager2 keeps. For the air detector pages it is also the statistics repository
 * (one per screen: setInstance(null) drops it, getInstance builds the next) and their device store.
 */
public final class DeviceCacheManager implements StatDataSetRepository {
    public static final DeviceCacheManager INSTANCE = new DeviceCacheManager();

    public static final DeviceCacheManager instance = INSTANCE;

    private static DeviceCacheManager sStatInstance;

    /**
     * The stored devices, looked up by SN (e.g. the cube a dock holds).
     */
    public final DeviceStore deviceStore = new DeviceStore();

    /**
     * The statistics callback registered with this repository, null when none is.
     */
    public StatCallback listener;

    private final Map<String, StatDataSet> statCache = new HashMap<>(10);

    private final Map<String, String> latestStatKeys = new HashMap<>(10);

    private DeviceCacheManager() {
    }

    public static synchronized DeviceCacheManager getInstance(String deviceId, StatCallback callback) {
        if (sStatInstance == null) {
            sStatInstance = new DeviceCacheManager();
        }
        sStatInstance.registerCallback(callback);
        return sStatInstance;
    }

    public static synchronized void setInstance(DeviceCacheManager manager) {
        sStatInstance = manager;
    }

    public void registerCallback(StatCallback callback) {
        listener = callback;
        CallbackHolder.listener = callback;
    }

    /**
     * Keeps a data set loaded for the device, type and period; it also becomes the device's latest.
     */
    public static void cacheStatDataSet(DeviceCacheManager owner, String deviceId, String statType, int period,
        StatDataSet statDataSet) {
        if (owner == null || statDataSet == null) {
            return;
        }
        String key = deviceId + "_" + statType + "_" + period;
        owner.statCache.put(key, statDataSet);
        owner.latestStatKeys.put(deviceId, statType + "_" + period);
    }

    @Override
    public void requestStat(String deviceId, String statType, int period, StatCallback callback) {
        StatDataSet cached = statCache.get(deviceId + "_" + statType + "_" + period);
        if (cached != null) {
            callback.onDataSetLoaded(deviceId, statType, period, cached);
            return;
        }
        // The air detector statistics endpoint is not in the tree: the load ends as not available.
        new StatDataSetLoadListener(this, callback).onDataSetError(deviceId, statType, period);
    }

    @Override
    public void requestLatestStat(String deviceId, StatCallback callback) {
        String typeAndPeriod = latestStatKeys.get(deviceId);
        if (typeAndPeriod == null) {
            callback.onDataSetError(deviceId, null, 0);
            return;
        }
        int split = typeAndPeriod.lastIndexOf('_');
        callback.onDataSetLoaded(deviceId, typeAndPeriod.substring(0, split),
            Integer.parseInt(typeAndPeriod.substring(split + 1)), statCache.get(deviceId + "_" + typeAndPeriod));
    }

    public DeviceCardItemEntity getDeviceCardItem(String deviceId) {
        return DeviceDataManager2.INSTANCE.getDeviceCardItem(deviceId);
    }

    /**
     * Rebuilds the device's card from the changed device and tells the card views.
     */
    public void updateDevice(AiLifeDeviceEntity deviceEntity) {
        DeviceDataManager2.INSTANCE.updateDeviceCard(deviceEntity);
    }

    /**
     * The device's local status (e.g. an upgrade in progress) is stored in its table row; the card
     * views are told to read it again.
     */
    public void updateLocalStatus(String deviceId, String localStatus) {
        AppLogger.info(true, "DeviceCacheManager", "updateLocalStatus ", localStatus);
        DeviceDataManager2.INSTANCE.notifyDeviceIdChanged(deviceId);
    }

    /**
     * The devices of the local device table, by SN.
     */
    public static final class DeviceStore {
        /**
         * The stored device whose SN this is, or null when none is stored.
         */
        public AiLifeDeviceEntity getDevice(String sn) {
            if (TextUtils.isEmpty(sn)) {
                return null;
            }
            for (AiLifeDeviceEntity device : DeviceEntityConverter.toEntityList(DataBaseApiBase.getDeviceInfo())) {
                DeviceInfoEntity deviceInfo = device.getDeviceInfo();
                if (deviceInfo != null && TextUtils.equals(sn, deviceInfo.getSn())) {
                    return device;
                }
            }
            return null;
        }
    }
}

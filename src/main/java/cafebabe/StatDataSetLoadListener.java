/*
 * Wraps a StatCallback so that a stat data set loaded from the cloud is first cached through
 * DeviceCacheManager.cacheStatDataSet and then passed to the wrapped listener with the same
 * arguments. Errors are logged and forwarded without touching the cache.
 */
package cafebabe;

import com.huawei.app.devicecontrol.devices.airdetector.siemens.data.model.StatDataSet;

public class StatDataSetLoadListener implements StatDataSetRepository.StatCallback {
    public final StatDataSetRepository.StatCallback listener;

    public final DeviceCacheManager statOwner;

    public StatDataSetLoadListener(DeviceCacheManager deviceCacheManager, StatDataSetRepository.StatCallback statCallback) {
        this.statOwner = deviceCacheManager;
        this.listener = statCallback;
    }

    @Override
    public void onDataSetLoaded(String deviceId, String statType, int period, StatDataSet statDataSet) {
        AppLogger.warn(true, "d50", new Object[]{"getStatDataSetFromCloud DataLoaded"});
        // Caching happens before the wrapped listener runs, so the set is already stored when it
        // is called.
        DeviceCacheManager.cacheStatDataSet(this.statOwner, deviceId, statType, period, statDataSet);
        this.listener.onDataSetLoaded(deviceId, statType, period, statDataSet);
    }

    @Override
    public void onDataSetError(String deviceId, String statType, int period) {
        AppLogger.warn(true, "d50", new Object[]{"getStatDataSetFromCloud NotAvailable"});
        this.listener.onDataSetError(deviceId, statType, period);
    }
}

package cafebabe;

import com.huawei.app.devicecontrol.devices.airdetector.siemens.data.model.StatDataSet;

/**
 * Wraps a callback so cloud-loaded stat data is cached in the owner before being passed on.
 */
public class StatDataSetLoadListener implements StatDataSetRepository.StatCallback {
    public final StatDataSetRepository.StatCallback listener;

    public final DeviceCacheManager statOwner;

    public StatDataSetLoadListener(DeviceCacheManager deviceCacheManager, StatDataSetRepository.StatCallback statCallback) {
        this.statOwner = deviceCacheManager;
        this.listener = statCallback;
    }

    @Override
    public void onDataSetLoaded(String str, String str2, int i, StatDataSet statDataSet) {
        Object[] objArr = {"getStatDataSetFromCloud DataLoaded"};
        Logger3.warn(true, "d50", objArr);
        // Caches before forwarding, so the listener can read from the cache straight away.
        DeviceCacheManager.cacheStatDataSet(this.statOwner, str, str2, i, statDataSet);
        this.listener.onDataSetLoaded(str, str2, i, statDataSet);
    }

    @Override
    public void onDataSetError(String str, String str2, int i) {
        Object[] objArr = {"getStatDataSetFromCloud NotAvailable"};
        Logger3.warn(true, "d50", objArr);
        // Nothing is cached when data is unavailable; the arguments pass through unchanged.
        this.listener.onDataSetError(str, str2, i);
    }
}

package cafebabe;

import com.huawei.app.devicecontrol.devices.airdetector.siemens.data.model.StatDataSet;

/**
 * Source of the air detector statistics of a device, by pollutant type and period.
 */
public interface StatDataSetRepository {
    /**
     * Requests the data set of one pollutant type and period (0 hours, 1 seven days, 2 thirty days).
     */
    void requestStat(String deviceId, String statType, int period, StatCallback callback);

    /**
     * Requests the latest data set of the device.
     */
    void requestLatestStat(String deviceId, StatCallback callback);

    /**
     * Result of a statistics request.
     */
    interface StatCallback {
        void onDataSetLoaded(String deviceId, String statType, int period, StatDataSet statDataSet);

        void onDataSetError(String deviceId, String statType, int period);
    }
}

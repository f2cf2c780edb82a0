package cafebabe;

import com.huawei.app.devicecontrol.devices.airdetector.siemens.data.model.StatDataSet;

/**
 * Passes the data set of a period requested by the presenter on to its views. A failed request
 * leaves the chart as it is.
 */
public class StatRequestCallback implements StatDataSetRepository.StatCallback {
    public final StatPresenter owner;

    public StatRequestCallback(StatPresenter statPresenter) {
        this.owner = statPresenter;
    }

    @Override
    public void onDataSetLoaded(String deviceId, String statType, int period, StatDataSet statDataSet) {
        StatPresenter.dispatchStat(this.owner, statType, period, statDataSet);
    }

    @Override
    public void onDataSetError(String deviceId, String statType, int period) {
        AppLogger.warn(true, "StatRequestCallback", "stat data not available, period:", period);
    }
}

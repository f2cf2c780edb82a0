/*
 * Passes statistics loaded by StatDataSetRepository to the owning StatPresenter's static
 * dispatchStat with the stat type, period and data set. The device id is not passed on, and load
 * errors produce no action.
 */
package cafebabe;

import com.huawei.app.devicecontrol.devices.airdetector.siemens.data.model.StatDataSet;

public class DeviceStatCallback implements StatDataSetRepository.StatCallback {
    public final StatPresenter owner;

    public DeviceStatCallback(StatPresenter statPresenter) {
        this.owner = statPresenter;
    }

    @Override
    public final void onDataSetLoaded(String deviceId, String statType, int period, StatDataSet statDataSet) {
        String.valueOf(period);
        StatPresenter.dispatchStat(this.owner, statType, period, statDataSet);
    }

    @Override
    public final void onDataSetError(String deviceId, String statType, int period) {
    }
}

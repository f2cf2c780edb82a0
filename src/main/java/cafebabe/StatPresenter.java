/*
 * Connects the views showing one device's statistics to a stat repository. The constructor gets a
 * DeviceCacheManager and registers a DeviceStatCallback with it. Views attach later through
 * handleRequest, handleNotice and handleResponse, and the mode setters forward only to the views
 * that are attached. putValue resolves the device id and asks for the latest stats, while
 * notifyStatus asks for one period. Both paths deliver results through dispatchStat to the chart
 * listener and the indicators. The field deviceId is set only in putValue, and notifyStatus
 * requests nothing until a data listener is attached.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.app.devicecontrol.devices.airdetector.siemens.data.model.StatDataSet;
import com.huawei.app.devicecontrol.devices.airdetector.siemens.data.model.StatResult;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StatPresenter implements DeviceCommandSink {
    public DataListener dataListener;
    public String deviceId;
    public IndicatorListener indicatorListener;
    public StatDataSetRepository statRepository;
    /**
     * Created in the constructor; the same instance is passed to getInstance and to
     * registerCallback.
     */
    public StatDataSetRepository.StatCallback callback;
    public StatViewHolder statView;

    /**
     * The argument only selects the cache instance; it is not stored in the deviceId field.
     */
    public StatPresenter(String deviceId) {
        DeviceCacheManager repository = DeviceCacheManager.getInstance(deviceId, callback = new DeviceStatCallback(this));
        this.statRepository = repository;
        repository.registerCallback(callback);
    }

    @Override
    public void handleRequest(StatViewHolder statViewHolder) {
        this.statView = statViewHolder;
    }

    @Override
    public void setStatMode(int statMode) {
        IndicatorListener indicatorListener = this.indicatorListener;
        if (indicatorListener != null) {
            indicatorListener.setStatMode(statMode);
        }
    }

    @Override
    public void setViewMode(String viewMode) {
        DataListener dataListener = this.dataListener;
        if (dataListener != null) {
            dataListener.setViewMode(viewMode);
        }
        StatViewHolder statViewHolder = this.statView;
        if (statViewHolder != null) {
            statViewHolder.setViewMode(viewMode);
        }
        IndicatorListener indicatorListener = this.indicatorListener;
        if (indicatorListener != null) {
            indicatorListener.setViewMode(viewMode);
        }
    }

    @Override
    public void handleNotice(IndicatorListener indicatorListener) {
        this.indicatorListener = indicatorListener;
    }

    @Override
    public void handleResponse(DataListener dataListener) {
        this.dataListener = dataListener;
    }

    /**
     * Returns early when no data listener is attached, so neither the chart nor a request happens.
     */
    @Override
    public void notifyStatus(int period, String statType) {
        DataListener dataListener = this.dataListener;
        if (dataListener == null) {
            return;
        }
        dataListener.showStatChart(period);
        if (this.dataListener != null) {
            // The request runs only while a data listener is attached; the chart of the period is
            // shown before the request and is filled when the result arrives.
            this.statRepository.requestStat(this.deviceId, statType, period, new StatRequestCallback(this));
        }
    }

    /**
     * Ignores a null data set. The chart gets data only when the maximum exceeds 0.01, but the
     * indicators are updated either way. For example, a maximum of 0 leaves the chart untouched
     * while the indicators still show 0 for max, min and average.
     */
    public static void dispatchStat(StatPresenter presenter, String statType, int period, StatDataSet statDataSet) {
        if (statDataSet != null) {
            String.valueOf(period);
            if (presenter.dataListener != null && statDataSet.getStatResult().getMax() > 0.01f) {
                statDataSet.toString();
                presenter.dataListener.onStatDataChanged(statType, period, statDataSet);
            }
            if (presenter.indicatorListener != null) {
                StatResult statResult = statDataSet.getStatResult();
                presenter.indicatorListener.setIndicator(statResult.getMax(), statResult.getMin(), statResult.getAvg());
            }
        }
    }

    /**
     * Three cases decide the id. A null serial number uses rawDeviceId directly, and an empty one
     * clears the id so no request is sent. Otherwise the local device table is searched, and the
     * first entity whose serial number matches and whose device id is non-null wins. With no match
     * the id becomes null and nothing is requested.
     */
    @Override
    public void putValue(String rawDeviceId, String serialNumber) {
        if (serialNumber == null) {
            this.deviceId = rawDeviceId;
        } else if (serialNumber.isEmpty()) {
            this.deviceId = null;
        } else {
            String matchedId = null;
            // Placeholder for when the database returns null, so the loop below runs zero times.
            List aiLifeDeviceEntityList = new ArrayList<>(1);
            ArrayList<DeviceInfoTable> deviceInfoTables = DataBaseApiBase.getDeviceInfo();
            if (deviceInfoTables != null) {
                aiLifeDeviceEntityList = DeviceEntityConverter.toEntityList(deviceInfoTables);
                DeviceListUtils.fillDeviceNames("StatPresenter", aiLifeDeviceEntityList);
            }
            if (aiLifeDeviceEntityList != null) {
                Iterator it = aiLifeDeviceEntityList.iterator();
                while (it.hasNext()) {
                    AiLifeDeviceEntity aiLifeDeviceEntity = (AiLifeDeviceEntity) it.next();
                    DeviceInfoEntity deviceInfo = aiLifeDeviceEntity.getDeviceInfo();
                    if (deviceInfo != null && TextUtils.equals(deviceInfo.getSn(), serialNumber) && aiLifeDeviceEntity.getDeviceId() != null) {
                        matchedId = aiLifeDeviceEntity.getDeviceId();
                        SecurityHelper.fuzzyData(matchedId);
                        aiLifeDeviceEntity.getDeviceName();
                        break;
                    }
                }
            }
            this.deviceId = matchedId;
        }
        String targetId = this.deviceId;
        if (targetId != null) {
            // Errors from the latest-stat request are ignored; loaded data sets go through
            // dispatchStat like period results.
            this.statRepository.requestLatestStat(targetId, new StatDataSetRepository.StatCallback() {

                @Override
                public void onDataSetLoaded(String statDeviceId, String statType, int period, StatDataSet statDataSet) {
                    if (statDataSet != null) {
                        StatPresenter.dispatchStat(StatPresenter.this, statType, period, statDataSet);
                    }
                }

                @Override
                public void onDataSetError(String statDeviceId, String statType, int period) {
                }
            });
        }
    }
}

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
    public StatDataSetRepository.StatCallback callback;
    public StatViewHolder statView;

    public StatPresenter(String str) {
        // The same callback object is passed to getInstance and registered again, so the
        // repository holds it through both paths.
        DeviceCacheManager repository = DeviceCacheManager.getInstance(str, callback = new DeviceStatCallback(this));
        this.statRepository = repository;
        repository.registerCallback(callback);
    }

    @Override
    public void handleRequest(StatViewHolder statViewHolder) {
        this.statView = statViewHolder;
    }

    @Override
    public void setStatMode(int i) {
        IndicatorListener indicatorListener = this.indicatorListener;
        if (indicatorListener != null) {
            indicatorListener.setStatMode(i);
        }
    }

    @Override
    public void setViewMode(String str) {
        DataListener dataListener = this.dataListener;
        if (dataListener != null) {
            dataListener.setViewMode(str);
        }
        StatViewHolder statViewHolder = this.statView;
        if (statViewHolder != null) {
            statViewHolder.setViewMode(str);
        }
        IndicatorListener indicatorListener = this.indicatorListener;
        if (indicatorListener != null) {
            indicatorListener.setViewMode(str);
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

    @Override
    public void notifyStatus(int i, String str) {
        DataListener dataListener = this.dataListener;
        if (dataListener == null) {
            return;
        }
        dataListener.showStatChart(i);
        if (this.dataListener != null) {
            // The request runs only while a data listener is attached; the chart of the period is
            // shown before the request and is filled when the result arrives.
            this.statRepository.requestStat(this.deviceId, str, i, new StatRequestCallback(this));
        }
    }

    public static void dispatchStat(StatPresenter presenter, String str, int i, StatDataSet statDataSet) {
        if (statDataSet != null) {
            String.valueOf(i);
            // Data is shown only when the maximum exceeds 0.01, so an all-zero or empty series is
            // never drawn, while the indicator below still receives max, min and average.
            if (presenter.dataListener != null && statDataSet.getStatResult().getMax() > 0.01f) {
                statDataSet.toString();
                presenter.dataListener.onStatDataChanged(str, i, statDataSet);
            }
            if (presenter.indicatorListener != null) {
                StatResult statResult = statDataSet.getStatResult();
                presenter.indicatorListener.setIndicator(statResult.getMax(), statResult.getMin(), statResult.getAvg());
            }
        }
    }

    @Override
    public void putValue(String str, String str2) {
        // A null second value means the first value is taken as the device id directly; an empty
        // one clears the id and skips the fetch below.
        if (str2 == null) {
            this.deviceId = str;
        } else if (str2.isEmpty()) {
            this.deviceId = null;
        } else {
            // Otherwise the id is looked up by serial number, and stays null when no device
            // matches, which also suppresses the fetch.
            String str3 = null;
            List aiLifeDeviceEntityList = new ArrayList<>(1);
            ArrayList<DeviceInfoTable> deviceInfoTables = DataBaseApiBase.getDeviceInfo();
            // When the database returns null the list stays empty, so the loop finds nothing.
            if (deviceInfoTables != null) {
                aiLifeDeviceEntityList = DeviceEntityConverter.toEntityList(deviceInfoTables);
                DeviceListUtils.fillDeviceNames("StatPresenter", aiLifeDeviceEntityList);
            }
            if (aiLifeDeviceEntityList != null) {
                Iterator it = aiLifeDeviceEntityList.iterator();
                while (it.hasNext()) {
                    AiLifeDeviceEntity aiLifeDeviceEntity = (AiLifeDeviceEntity) it.next();
                    DeviceInfoEntity deviceInfo = aiLifeDeviceEntity.getDeviceInfo();
                    // The first entity whose serial matches and whose device id is non-null wins;
                    // later matches are ignored.
                    if (deviceInfo != null && TextUtils.equals(deviceInfo.getSn(), str2) && aiLifeDeviceEntity.getDeviceId() != null) {
                        str3 = aiLifeDeviceEntity.getDeviceId();
                        SecurityHelper.fuzzyData(str3);
                        aiLifeDeviceEntity.getDeviceName();
                        break;
                    }
                }
            }
            this.deviceId = str3;
        }
        String str4 = this.deviceId;
        if (str4 != null) {
            // Only the latest data set is requested here; callbacks with a null data set are
            // dropped.
            this.statRepository.requestLatestStat(str4, new StatDataSetRepository.StatCallback() {

                @Override
                public void onDataSetLoaded(String str, String str2, int i, StatDataSet statDataSet) {
                    if (statDataSet != null) {
                        StatPresenter.dispatchStat(StatPresenter.this, str2, i, statDataSet);
                    }
                }

                @Override
                public void onDataSetError(String str, String str2, int i) {
                }
            });
        }
    }
}

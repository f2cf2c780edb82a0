package cafebabe;

import com.huawei.app.devicecontrol.devices.airdetector.siemens.data.model.StatDataSet;

/**
 * View side of the air detector statistics: the chart mode, the pollutant shown and the data that
 * arrives for it.
 */
public interface DataListener {
    void setPresenter(Object presenter);

    void setStatMode(int mode);

    void showStatChart(int mode);

    void onStatDataChanged(String mode, int type, StatDataSet dataSet);

    void setViewHeight(int height);

    void setViewMode(String mode);
}

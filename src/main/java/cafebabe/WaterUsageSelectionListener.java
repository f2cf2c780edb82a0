package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.water.DeviceWaterUsageStatisticsActivity;
import com.huawei.app.devicecontrol.view.device.WaterChartView;

/**
 * Set on the water usage charts by the statistics page: a chart that changes its selected column
 * updates the page through the activity kept here.
 */
public class WaterUsageSelectionListener implements WaterChartView.OnSelectedDataChangedListener {
    public final DeviceWaterUsageStatisticsActivity activity;

    public WaterUsageSelectionListener(DeviceWaterUsageStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectedDataChanged(WaterChartView chartView, int selectedIndex) {
        if (activity != null) {
            activity.showSelectedDetail(chartView, selectedIndex);
        }
    }
}

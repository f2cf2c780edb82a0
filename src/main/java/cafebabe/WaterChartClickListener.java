package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.water.DeviceWaterUsageStatisticsActivity;
import com.huawei.app.devicecontrol.view.device.WaterChartView;

/**
 * A tap on a column of the 7-day chart selects that day and shows its detail.
 */
public class WaterChartClickListener implements WaterChartView.OnChartClickListener {
    public final DeviceWaterUsageStatisticsActivity activity;

    public WaterChartClickListener(DeviceWaterUsageStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChartClick(int selectedIndex) {
        activity.m7SelectedIndex = selectedIndex;
        activity.showSelectedDetail(activity.m7BarChartView, selectedIndex);
    }
}

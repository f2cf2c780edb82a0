package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.water.DeviceWaterActivity;
import com.huawei.app.devicecontrol.view.device.WaterChartView;

/**
 * 饮水图表点击监听，转发给DeviceWaterActivity
 **/
public class DeviceWaterActivityListener implements WaterChartView.OnChartClickListener {
    public final DeviceWaterActivity activity;

    /**
     * DeviceWaterActivityListener constructor
     *
     * @param activity DeviceWaterActivity
     */
    public DeviceWaterActivityListener(DeviceWaterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChartClick(int chartType) {
        // Forwards the clicked chart type unchanged to the activity given at construction.
        activity.updateTotalWater(chartType);
    }
}

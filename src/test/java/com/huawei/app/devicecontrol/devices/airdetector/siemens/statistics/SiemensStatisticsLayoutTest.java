/*
 * Reaches the air detector statistics page the way a user does. openStatistics opens the control
 * page, clicks the PM2.5 cell, and builds the statistics page from the intent that click started.
 * It then idles the main looper so the page's posted work has run before any view is inspected.
 * One test checks the chart frame and legend text; the other checks that the title view's setting
 * layout is gone.
 */
package com.huawei.app.devicecontrol.devices.airdetector.siemens.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.huawei.app.devicecontrol.devices.airdetector.siemens.devicecontrol.DeviceSiemensAirDetectorControlActivity;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.devicecontrol.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The air detector's PM2.5 cell opens the statistics page, which puts its chart fragment into the
 * chart frame and shows the legend's value ranges; the device title's settings area is hidden
 * there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class SiemensStatisticsLayoutTest {
    @Test
    public void pm25CellOpensTheChart() {
        SiemensAirDetectorStatisticsActivity page = openStatistics();

        ViewGroup chartFrame = page.findViewById(R.id.fragemnt_siemens_air_detector_statistics_chart);
        // The single child is the chart fragment's view, and the container id is then looked up
        // inside that frame.
        assertEquals(1, chartFrame.getChildCount());
        assertTrue(chartFrame.findViewById(R.id.fl_siemens_air_detector_statistics_chart_container) != null);
        TextView moderate = page.findViewById(R.id.tv_siemens_air_detector_statistics_legend_moderate_value_range);
        // Only non-empty legend text is required, so the exact range wording can change without
        // breaking this.
        assertTrue(moderate.getText().length() > 0);
    }

    @Test
    public void statisticsPageHidesTheDeviceTitleSettings() {
        SiemensAirDetectorStatisticsActivity page = openStatistics();

        // The setting layout must be GONE, not just INVISIBLE, so it takes no space in the title.
        assertEquals(View.GONE, page.titleView.mSettingLayout.getVisibility());
    }

    private static SiemensAirDetectorStatisticsActivity openStatistics() {
        // The detector has no services, so the control page opens with no readings, and the PM2.5
        // cell still answers the click.
        AiLifeDeviceEntity detector = new AiLifeDeviceEntity();
        detector.setDeviceId("detector-1");
        detector.setDeviceName("Air detector");
        DeviceInfoEntity info = new DeviceInfoEntity();
        info.setProductId("108M");
        detector.setDeviceInfo(info);
        Intent open = new Intent()
            .setClassName(RuntimeEnvironment.getApplication(), DeviceSiemensAirDetectorControlActivity.class.getName())
            .putExtra("device_id", detector.getDeviceId())
            .putExtra("transfer_device_info_flag", JSON.toJSONString(detector))
            .putExtra("otherDevice", detector);
        DeviceSiemensAirDetectorControlActivity control =
            Robolectric.buildActivity(DeviceSiemensAirDetectorControlActivity.class, open).setup().get();

        // The click starts the statistics page without building it, so the intent is taken from
        // the control page's shadow and built separately.
        control.findViewById(R.id.rl_siemens_air_detector_pm25_view).performClick();
        Intent statistics = shadowOf(control).getNextStartedActivity();
        SiemensAirDetectorStatisticsActivity page =
            Robolectric.buildActivity(SiemensAirDetectorStatisticsActivity.class, statistics).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }
}

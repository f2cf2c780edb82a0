/*
 * Opens the air detector control page on a detector whose airDetector service reports HCHO 85, and
 * checks the text of the cube's HCHO cell. The intent carries the device three ways: its id, its
 * JSON form and the entity itself. A later update carrying -1 goes through the page's presenter
 * and must leave the shown value unchanged.
 */
package com.huawei.app.devicecontrol.devices.airdetector.siemens.devicecontrol;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.servicetype.environment.AirDetectorEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

/**
 * The air detector page shows the cube's HCHO reading (an integer in thousandths) in mg/m3.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class SiemensCubeHchoTest {
    @Test
    public void hchoIsShownInMilligrams() {
        ServiceEntity air = new ServiceEntity();
        air.setServiceId("airDetector");
        // PM25 is also given, so the page has more than one reading to parse, but only HCHO is
        // checked.
        air.setData("{\"HCHO\":85,\"PM25\":20}");
        AiLifeDeviceEntity detector = new AiLifeDeviceEntity();
        detector.setDeviceId("detector-1");
        detector.setDeviceName("Air detector");
        DeviceInfoEntity info = new DeviceInfoEntity();
        info.setProductId("108M");
        detector.setDeviceInfo(info);
        detector.setServices(Collections.singletonList(air));
        Intent open = new Intent()
            .setClassName(RuntimeEnvironment.getApplication(), DeviceSiemensAirDetectorControlActivity.class.getName())
            .putExtra("device_id", detector.getDeviceId())
            .putExtra("transfer_device_info_flag", JSON.toJSONString(detector))
            .putExtra("otherDevice", detector);
        DeviceSiemensAirDetectorControlActivity page =
            Robolectric.buildActivity(DeviceSiemensAirDetectorControlActivity.class, open).setup().get();

        SiemensAirDetectorCubeCellView hcho = page.cubeIndicatorView.hchoCellView;
        // 85 thousandths is 0.085 mg/m3, shown with two decimals as 0.09, so the value is rounded
        // up and not cut to 0.08.
        assertEquals("0.09", hcho.mIndicatorValue.getText().toString());
        // -1 is the "no reading" mark: the cell keeps the last value
        AirDetectorEntity noReading = new AirDetectorEntity();
        // parseJsonData fills the entity from JSON in the form a report takes.
        noReading.parseJsonData("{\"HCHO\":-1}");
        // updateAirDetector is the path a live report takes once the page is up.
        page.airDetectorPresenter.updateAirDetector(noReading);
        assertEquals("0.09", hcho.mIndicatorValue.getText().toString());
    }
}

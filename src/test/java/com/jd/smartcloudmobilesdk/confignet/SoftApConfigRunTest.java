package com.jd.smartcloudmobilesdk.confignet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.huawei.smarthome.SmartHomeApp;
import com.jd.smartcloudmobilesdk.confignet.wifi.WiFiConfigCallback;
import com.jd.smartcloudmobilesdk.init.JDSmartSDK;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The partner SDK's soft-AP configuration: the phone finds the device's hotspot and asks to join
 * it; no device answers here, so after the scan time the run reports that the phone could not join
 * and the user is to join the hotspot by hand.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class SoftApConfigRunTest {
    @Test
    public void aHotspotThatCannotBeJoinedIsReported() throws Exception {
        SmartHomeApp app = (SmartHomeApp) RuntimeEnvironment.getApplication();
        JDSmartSDK.getInstance().init(app);
        // the device's hotspot, named JYAP, eight characters and the Wi-Fi module's uuid
        ScanResult hotspot = new ScanResult();
        hotspot.SSID = "JYAP12345678ABC123";
        shadowOf(app.getSystemService(WifiManager.class)).setScanResults(Collections.singletonList(hotspot));
        List<String> steps = new ArrayList<>();
        ConfigNetManager manager = new ConfigNetManager();
        manager.startSoftApConfig(new WiFiConfigItem("home", "secret12", "ABC123"), new WiFiConfigCallback() {
            @Override
            public void onSuccess(String response) {
                steps.add(response);
            }

            @Override
            public void onFailure(String message) {
                steps.add("failure " + message);
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        manager.stopSoftApConfig();

        assertEquals(1, steps.size());
        JSONObject step = new JSONObject(steps.get(0));
        assertEquals("softap", step.getString("step"));
        assertEquals(false, step.getBoolean("connected"));
        assertEquals("JYAP12345678ABC123", step.getString("ssid"));
    }
}

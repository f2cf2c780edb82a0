package com.huawei.smarthome.deviceadd.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.huawei.smarthome.SmartHomeApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * The add flow around the phone's radios: the network list of a phone that takes 5 GHz lists
 * the networks of both bands, the WLAN check opens the scan page once, and Bluetooth switched on
 * from the setting guide goes on to the BLE add page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class AddDeviceRadiosTest {
    private static ScanResult network(String ssid, int frequency, String capabilities) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = "aa:00:00:00:00:0" + ssid.length();
        result.frequency = frequency;
        result.capabilities = capabilities;
        return result;
    }

    @Test
    public void theNetworkListShowsBothBands() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WifiConnectActivity.class)
            .putExtra("isSupport5G", true);
        WifiConnectActivity page = Robolectric.buildActivity(WifiConnectActivity.class, intent).setup().get();
        // a home network on both bands, and a neighbour's open router named as Huawei routers are
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(WifiManager.class)).setScanResults(
            Arrays.asList(network("Home", 2412, "[WPA2-PSK-CCMP][ESS]"), network("Home-5G", 5180, "[WPA2-PSK-CCMP][ESS]"),
                network("HUAWEI-123456Z8901C", 2437, "[ESS]")));
        page.initData();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, page.recyclerView2Dot4G.getAdapter().getItemCount());
    }

    @Test
    public void theWlanCheckOpensTheScanPageOnce() {
        // WLAN is on
        AddDeviceStatusActivity page = Robolectric.buildActivity(AddDeviceStatusActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the WLAN-on broadcast that comes while the page closes
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
            .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));
        shadowOf(Looper.getMainLooper()).idle();
        int scanPages = 0;
        for (Intent started; (started = shadowOf(page).getNextStartedActivity()) != null; ) {
            if (new ComponentName(page, AddDeviceScanActivity.class).equals(started.getComponent())) {
                scanPages++;
            }
        }
        assertEquals(1, scanPages);
    }

    @Test
    public void bluetoothSwitchedOnFromTheGuideOpensTheBleAddPage() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
            .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceSettingGuideActivity.class)
            .putExtra("proId", "00AB").putExtra("bleScanType", 5);
        DeviceSettingGuideActivity page = Robolectric.buildActivity(DeviceSettingGuideActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(page).clearNextStartedActivities();
        // the system's Bluetooth enable screen (request 1234) answers OK without a data intent
        page.onActivityResult(1234, Activity.RESULT_OK, null);
        assertEquals(new ComponentName(page, HandBleDeviceAddActivity.class),
            shadowOf(page).getNextStartedActivity().getComponent());
    }
}

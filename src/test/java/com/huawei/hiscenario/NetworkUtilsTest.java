/*
 * Checks two NetworkUtils queries against shadowed system services. getUniqueScanResults drops
 * results with an empty SSID and keeps one result per SSID and capabilities pair, in first-seen
 * order. getConnectedType follows the active network's transports and gives -1 when there is no
 * active network info.
 */
package com.huawei.hiscenario;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class NetworkUtilsTest {
    /**
     * The SSID and capabilities of ScanResult are public fields, so a result can be built
     * directly.
     */
    private static ScanResult scan(String ssid, String capabilities) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.capabilities = capabilities;
        return result;
    }

    @Test
    public void scanListKeepsOneEntryPerNamedNetworkAndSecurity() {
        Context context = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // Of these five results, the empty SSID is dropped and the second Home with [WPA2] repeats
        // the first. That leaves Home [WPA2], Home [ESS] and Cafe [ESS], in that order.
        shadowOf(wifi).setScanResults(Arrays.asList(scan("Home", "[WPA2]"), scan("", "[ESS]"),
            scan("Home", "[WPA2]"), scan("Home", "[ESS]"), scan("Cafe", "[ESS]")));

        List<ScanResult> unique = NetworkUtils.getUniqueScanResults(context);

        assertEquals(3, unique.size());
        // Index 1 is Home with [ESS], so the same SSID with different security is kept as a
        // separate entry.
        assertEquals("[ESS]", unique.get(1).capabilities);
        assertEquals("Cafe", unique.get(2).SSID);
    }

    @Test
    public void connectionTypeFollowsTheActiveNetworksTransport() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities cellular = ShadowNetworkCapabilities.newInstance();
        shadowOf(cellular).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), cellular);
        // Cellular alone gives type 1.
        assertEquals(1, NetworkUtils.getConnectedType(context));

        // With both cellular and Wi-Fi on the same network, Wi-Fi takes precedence and the type is
        // 0.
        shadowOf(cellular).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        assertEquals(0, NetworkUtils.getConnectedType(context));

        // With no active network info the result is -1, even though the cellular and Wi-Fi
        // capabilities are still set.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertEquals(-1, NetworkUtils.getConnectedType(context));
    }
}

/*
 * Checks the natural ordering WifiApInfo gives a device's Wi-Fi list: the current connection
 * first, then networks with a default password, then the rest by descending signal level. It runs
 * as plain JUnit, without Robolectric.
 */
package com.huawei.iotplatform.appcommon.deviceadd.device;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class WifiApInfoTest {
    private static WifiApInfo ap(String ssid, boolean defaultPassword, int level, boolean connected) {
        // Security "WPA2" and the last argument 6 are the same for every entry, so they cannot
        // affect the order.
        WifiApInfo info = new WifiApInfo(ssid, defaultPassword, "WPA2", level, 6);
        info.mIsCurrentConnection = connected;
        return info;
    }

    @Test
    public void deviceWifiListPutsTheConnectedOneFirstThenDefaultPasswordsThenStrongerSignals() {
        // The input starts in an order the sort must change; "current" is last and ties "preset"
        // on level 0, so only the connection flag can put it first.
        List<WifiApInfo> list = new ArrayList<>(Arrays.asList(ap("weak", false, 1, false), ap("strong", false, 4, false),
            ap("preset", true, 0, false), ap("current", false, 0, true)));
        Collections.sort(list);
        List<String> order = new ArrayList<>();
        for (WifiApInfo info : list) {
            order.add(info.mSsid);
        }
        assertEquals(Arrays.asList("current", "preset", "strong", "weak"), order);
    }
}

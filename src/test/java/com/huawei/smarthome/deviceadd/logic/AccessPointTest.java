/*
 * Checks how AccessPoint combines an optional saved WifiConfiguration with an optional ScanResult.
 * It covers the name it keeps, the security value and network id it ends up with, whether it
 * counts as saved or usable, and that a Parcel round trip keeps name, id and level. Every scan
 * comes from the scan helper, so only SSID, capabilities and level are ever set on one.
 */
package com.huawei.smarthome.deviceadd.logic;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class AccessPointTest {
    private static ScanResult scan(String ssid, String capabilities, int level) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.capabilities = capabilities;
        result.level = level;
        return result;
    }

    @Test
    public void savedNetworkLosesItsQuotesAndKeepsItsSecurityThroughAParcel() {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"Home\"";
        config.networkId = 7;
        // The saved name is quoted and the scan name is not, so "Home" can only come from the
        // quotes being stripped. With PSK listed before SAE the expected security is 2, while the
        // SAE-only scan in the last test expects 4.
        AccessPoint point = new AccessPoint(config, scan("Home", "[WPA2-PSK-CCMP][RSN-SAE-CCMP]", -40));
        assertEquals("Home", point.ssid);
        assertEquals(2, point.security);
        assertTrue(point.isUsable());

        Parcel parcel = Parcel.obtain();
        point.writeToParcel(parcel, 0);
        // Writing leaves the Parcel position at the end; rewinding to 0 lets CREATOR read the
        // fields back from the start in the order they were written.
        parcel.setDataPosition(0);
        AccessPoint copy = AccessPoint.CREATOR.createFromParcel(parcel);
        assertEquals("Home", copy.ssid);
        assertEquals(7, copy.networkId);
        assertEquals(-40, copy.level);
    }

    @Test
    public void savedNetworkOutOfRangeKeepsItsNameIdAndConfig() {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"Home\"";
        config.networkId = 7;
        // No scan result at all, so the name, the id and the saved state can only come from the
        // config.
        AccessPoint point = new AccessPoint(config, null);
        assertEquals("Home", point.ssid);
        assertEquals(7, point.networkId);
        assertTrue(point.isSaved());
    }

    @Test
    public void scannedSecureNetworkWithoutConfigIsNotUsableButAnOpenOneIs() {
        AccessPoint secure = new AccessPoint(null, scan("Cafe", "[WPA2-EAP-CCMP]", -60));
        assertEquals(3, secure.security);
        // Without a config the network id is expected to be -1; a secured scan alone is not
        // usable, while the open one in the last assertion is.
        assertEquals(-1, secure.networkId);
        assertFalse(secure.isUsable());
        assertTrue(new AccessPoint(null, scan("Open", "[ESS]", -70)).isUsable());
    }

    @Test
    public void securityTypesFollowTheCapabilityOrderAndOddSavedNamesAreKeptOrEmptied() {
        assertEquals(1, AccessPoint.getSecurityType(scan("Old", "[WEP][ESS]", -50)));
        assertEquals(4, AccessPoint.getSecurityType(scan("New", "[RSN-SAE-CCMP][ESS]", -50)));
        assertEquals(0, AccessPoint.getSecurityType(scan("Open", "[ESS]", -50)));

        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"";
        // Each scan here is named "x", so the expected values show that the name comes from the
        // config. A lone quote is kept as it is, an unquoted name stays unchanged, and null gives
        // an empty string.
        assertEquals("\"", new AccessPoint(config, scan("x", "[ESS]", -50)).ssid);
        config.SSID = "Office";
        assertEquals("Office", new AccessPoint(config, scan("x", "[ESS]", -50)).ssid);
        config.SSID = null;
        assertEquals("", new AccessPoint(config, scan("x", "[ESS]", -50)).ssid);
    }
}

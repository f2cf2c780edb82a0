/*
 * Checks WifiSsidEntity's equals and hashCode. Two entries are equal only when both the SSID
 * (case-sensitive, with null kept apart from the text "null") and the password flag match, so a
 * HashSet keeps one entry for each such pair.
 */
package com.huawei.iotplatform.appcommon.deviceadd.api.entity;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class WifiSsidEntityTest {
    private static WifiSsidEntity wifi(String ssid, boolean usePassword) {
        WifiSsidEntity entity = new WifiSsidEntity();
        entity.setSsid(ssid);
        entity.setIsUsePassword(usePassword);
        return entity;
    }

    @Test
    public void savedNetworksAreKeyedBySsidAndPasswordFlag() {
        Set<WifiSsidEntity> saved = new HashSet<>();
        // Of the six adds only the exact repeat is rejected, which gives the five entries counted
        // below.
        assertTrue(saved.add(wifi("home", true)));
        assertFalse(saved.add(wifi("home", true)));
        assertTrue(saved.add(wifi("home", false)));
        assertTrue(saved.add(wifi("Home", true)));
        assertTrue(saved.add(wifi(null, false)));
        assertTrue(saved.add(wifi("null", false)));
        assertEquals(5, saved.size());
        // Comparing with an object of another type must return false rather than throw.
        assertFalse(wifi("home", true).equals("home"));
        assertTrue(wifi("home", true).equals(wifi("home", true)));
        assertFalse(wifi("home", true).equals(wifi("home", false)));
        assertFalse(wifi("home", true).equals(wifi("Home", true)));
        // A null SSID is handled without throwing and stays distinct from the four-letter text
        // "null".
        assertFalse(wifi(null, false).equals(wifi("null", false)));
    }
}

/*
 * Checks VersionInfo's JSON round trip. A value built from a current version, a minimum version
 * and a support list is written with getJsonVersionInfo or getJsonVersionInfoNoSupportList and
 * read back through the JSONObject constructor. Incomplete or malformed input is also covered:
 * absent versions read as null, a support list of the wrong type reads as empty, and a null object
 * gives a null list.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class VersionInfoTest {
    @Test
    public void theVersionsSentToThePeerAreReadBackOnTheOtherSide() {
        VersionInfo sent = new VersionInfo("2.0.0", "1.0.0", Arrays.asList("1.0.0", "2.0.0"));
        VersionInfo received = new VersionInfo(sent.getJsonVersionInfo());
        assertEquals("2.0.0", received.getCurrentVersion());
        assertEquals("1.0.0", received.getSupportMinVersion());
        assertEquals(Arrays.asList("1.0.0", "2.0.0"), received.getSupportVersionList());

        // The brief form drops SUPPORT_VERSION but keeps both versions. Reading it back gives an
        // empty list, not null.
        JSONObject brief = sent.getJsonVersionInfoNoSupportList();
        assertFalse(brief.has(VersionInfo.SUPPORT_VERSION));
        VersionInfo withoutList = new VersionInfo(brief);
        assertEquals("2.0.0", withoutList.getCurrentVersion());
        assertEquals("1.0.0", withoutList.getSupportMinVersion());
        assertTrue(withoutList.getSupportVersionList().isEmpty());

        // A null list given to the constructor is also left out of the full JSON.
        assertFalse(new VersionInfo("1.0.0", "1.0.0", null).getJsonVersionInfo().has(VersionInfo.SUPPORT_VERSION));
    }

    @Test
    public void anIncompleteAnswerLeavesTheMissingVersionsUnsetButKeepsTheList() throws JSONException {
        // Leaving out minVersion gives a null minimum instead of an exception, and the rest of the
        // object is still read.
        VersionInfo noMin = new VersionInfo(new JSONObject(
            "{\"currentVersion\":\"1.0.0\",\"supportVersions\":[\"1.0.0\"]}"));
        assertEquals("1.0.0", noMin.getCurrentVersion());
        assertNull(noMin.getSupportMinVersion());
        assertEquals(Collections.singletonList("1.0.0"), noMin.getSupportVersionList());

        VersionInfo badList = new VersionInfo(new JSONObject(
            "{\"currentVersion\":\"1.0.0\",\"minVersion\":\"1.0.0\",\"supportVersions\":\"1.0.0\"}"));
        // A string in place of the array gives an empty list, while a null JSONObject gives a null
        // list.
        assertTrue(badList.getSupportVersionList().isEmpty());
        assertNull(new VersionInfo((JSONObject) null).getSupportVersionList());
    }
}

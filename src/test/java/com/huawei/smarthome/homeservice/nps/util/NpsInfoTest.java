/*
 * Parses a list of survey entries and checks the values read back from each. A complete entry
 * keeps its device type, privacy flag and interval. An entry with an empty privacy value and an
 * entry with no privacy or interval at all both report "false" for the privacy check and "1" for
 * the interval.
 */
package com.huawei.smarthome.homeservice.nps.util;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;


import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class NpsInfoTest {
    @Test
    public void surveyEntriesWithoutPrivacyOrIntervalAskWithoutPrivacyCheckEveryDay() {
        // The second entry has an empty privacy string and the third has only an id, so the two
        // cases are tested apart.
        List<NpsInfo> surveys = JSON.parseArray("[{\"npsId\":\"n1\",\"deviceType\":\"001\",\"privacy\":\"true\","
            + "\"interval\":\"7\"},{\"npsId\":\"n2\",\"privacy\":\"\"},{\"npsId\":\"n3\"}]", NpsInfo.class);

        assertEquals("001", surveys.get(0).getDeviceType());
        assertEquals("true", surveys.get(0).getCheckPrivacy());
        assertEquals("7", surveys.get(0).getInterval());
        // An empty privacy string gives the same defaults as a missing one: "false" for the check
        // and "1" for the interval.
        assertEquals("false", surveys.get(1).getCheckPrivacy());
        assertEquals("1", surveys.get(1).getInterval());
        assertEquals("n3", surveys.get(2).getNpsId());
        assertEquals("false", surveys.get(2).getCheckPrivacy());
        assertEquals("1", surveys.get(2).getInterval());
    }
}

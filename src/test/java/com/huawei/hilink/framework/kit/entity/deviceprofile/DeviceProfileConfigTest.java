/*
 * Parses device profile JSON with fastjson into DeviceProfileConfig and checks the fields and
 * feature flags read from it. Services, quick-menu switch info, uiType and supportANC are read
 * under their JSON keys. The flag queries are expected to turn on only for exact values, as the
 * three parsed profiles show.
 */
package com.huawei.hilink.framework.kit.entity.deviceprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;

import org.junit.Test;

public class DeviceProfileConfigTest {
    private static DeviceProfileConfig parse(String json) {
        return JSON.parseObject(json, DeviceProfileConfig.class);
    }

    @Test
    public void aProfileIsReadUnderItsJsonKeysAndOnlyTheExactFlagValuesTurnFeaturesOn() {
        DeviceProfileConfig config = parse("{\"services\":[{\"serviceId\":\"switch\",\"serviceType\":\"binarySwitch\"}],"
            + "\"quickmenu\":[{\"switchInfo\":{\"path\":\"switch/on\",\"on\":1,\"off\":0}}],"
            + "\"uiType\":\"H5\",\"voiceControl\":2,\"upgradeDialog\":1,\"supportANC\":1}");

        assertEquals("switch", config.getServices().get(0).getServiceId());
        assertEquals("binarySwitch", config.getServices().get(0).getServiceType());
        SwitchInfo switchInfo = config.getQuickmenu().get(0).getSwitchInfo();
        assertEquals("switch/on", switchInfo.getPath());
        // on is treated as a generic Number here, so it is compared through intValue.
        assertEquals(1, ((Number) switchInfo.getOn()).intValue());
        assertEquals("H5", config.getUiType());
        assertEquals(1, config.getSupportAnc());
        assertTrue(config.isSupportUpgradeDialog());
        // voiceControl 2 is expected to count as both plain and multi voice control, while
        // upgradeDialog 1 enables the dialog.
        assertTrue(config.isSupportVoiceControl());
        assertTrue(config.isSupportMultiVoiceControl());
        // voiceControl 1 enables only plain voice control, and upgradeDialog 2 leaves the dialog
        // off.
        DeviceProfileConfig plain = parse("{\"voiceControl\":1,\"upgradeDialog\":2}");
        assertTrue(plain.isSupportVoiceControl());
        assertFalse(plain.isSupportMultiVoiceControl());
        assertFalse(plain.isSupportUpgradeDialog());
        // A voiceControl value of 3 enables neither kind.
        DeviceProfileConfig other = parse("{\"voiceControl\":3}");
        assertFalse(other.isSupportVoiceControl());
        assertFalse(other.isSupportMultiVoiceControl());
    }
}

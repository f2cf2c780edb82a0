/*
 * Parses a smart-speaker report that holds only btSwitch, with the final flag set. It checks that
 * the map still gains the "0402" entry although the report has no volume field.
 */
package com.huawei.smarthome.content.speaker.mqtt;

import static org.junit.Assert.assertTrue;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

public class SidParserTest {
    @Test
    public void currentSpeakerReportWithoutVolumeKeepsItsOtherFields() throws JSONException {
        Map<String, Object> map = new HashMap<>();
        SidParser.parseSidSmartSpeaker("dev-1", map, new JSONObject("{\"btSwitch\":1}"), true);
        assertTrue(map.containsKey("0402"));
    }
}

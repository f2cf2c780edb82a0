/*
 * Checks how a scenario log bean reads and writes its JSON. Plain text fields come back unchanged,
 * and empty result arrays are not written out. The detail reader stops at the first item that is
 * not an object.
 */
package com.huawei.hiscenario.backend.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScenarioLogBeanTest {
    @Test
    public void theTextKeysRoundTripEmptyArraysAreLeftOutAndBadItemsStopTheDetailList()
        throws Exception {
        // logId, result, scenarioId and both result arrays are covered through ScenarioLogReqTest
        ScenarioLogBean full = new ScenarioLogBean();
        // Each key gets the value "<key>-v", and the key is the assert message, so a mismatch
        // names the field that failed.
        String[] keys = {"ts", "startTs", "actionStatus", "title", "eventType", "eventId", "flowId", "deviceId",
            "startScenFlag"};
        JSONObject read = new JSONObject();
        for (String key : keys) {
            read.put(key, key + "-v");
        }
        assertTrue(full.fromJson(read));
        JSONObject written = full.toJson();
        for (String key : keys) {
            assertEquals(key, key + "-v", written.getString(key));
        }
        ScenarioLogBean bean = new ScenarioLogBean();
        bean.fromJson(new JSONObject("{\"actionResult\":[]}"));
        assertTrue(bean.getActionResult().isEmpty());
        assertTrue(bean.getActionResultList().isEmpty());
        JSONObject out = bean.toJson();
        assertFalse(out.has("actionResult"));
        assertFalse(out.has("actionResultList"));
        // logId was never read, yet it is written as an empty string rather than left out.
        assertEquals("", out.getString("logId"));

        JSONObject mixed = new JSONObject("{\"actionResultList\":[{\"a\":1},\"text\",{\"c\":3}]}");
        // Of the three items only the first object is counted: the string in second place ends the
        // list, so the later object is dropped.
        assertEquals(1, bean.actionDetail(mixed).size());
        // A null object gives an empty list rather than an exception.
        assertTrue(bean.actionDetail(null).isEmpty());
    }
}

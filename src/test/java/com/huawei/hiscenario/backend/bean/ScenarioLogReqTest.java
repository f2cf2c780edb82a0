/*
 * Checks the request that wraps a list of execution logs. Each object in its logs array becomes a
 * log bean and any other entry is skipped. A bean writes its id, result and both action arrays
 * back out, and reading a request without logs leaves its list empty.
 */
package com.huawei.hiscenario.backend.bean;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class ScenarioLogReqTest {
    @Test
    public void executionLogsAreReadFromTheirObjectsAndWrittenBackWithTheirActions() throws Exception {
        ScenarioLogReq request = new ScenarioLogReq();
        // The logs array holds one object and the string "junk"; only the object yields a bean.
        request.fromJson(new JSONObject("{\"logs\":[{\"logId\":\"l1\",\"result\":2,\"scenarioId\":\"s1\","
            + "\"actionResult\":[\"ok\",null],\"actionResultList\":[{\"deviceId\":\"lamp\"}]},\"junk\"]}"));

        assertEquals(1, request.getLogs().size());
        ScenarioLogBean log = request.getLogs().get(0);
        assertEquals("l1", log.getLogId());
        assertEquals(2, log.getResult());
        // The null entry in actionResult is kept, so both entries are counted.
        assertEquals(2, log.getActionResult().size());
        assertEquals("lamp", log.getActionResultList().get(0).getString("deviceId"));

        JSONObject written = log.toJson();
        assertEquals("s1", written.getString("scenarioId"));
        assertEquals("ok", written.getJSONArray("actionResult").getString(0));
        assertEquals("lamp", written.getJSONArray("actionResultList").getJSONObject(0).getString("deviceId"));

        ScenarioLogBean empty = new ScenarioLogBean();
        empty.fromJson(new JSONObject("{}"));
        assertTrue(empty.getActionResult().isEmpty());
        assertFalse(empty.toJson().has("actionResult"));
        // The same request is read again without a logs key, and the earlier log does not survive.
        request.fromJson(new JSONObject("{}"));
        assertTrue(request.getLogs().isEmpty());
    }
}

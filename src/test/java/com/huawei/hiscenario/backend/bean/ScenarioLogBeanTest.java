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
    public void startTitleAndFlowKeysRoundTripEmptyArraysAreLeftOutAndBadItemsStopTheDetailList()
        throws Exception {
        // logId, result, scenarioId and both result arrays are covered through ScenarioLogReqTest
        ScenarioLogBean full = new ScenarioLogBean();
        assertTrue(full.fromJson(new JSONObject("{\"startTs\":\"90\",\"title\":\"Night\",\"flowId\":\"F\"}")));
        JSONObject written = full.toJson();
        assertEquals("90", written.getString("startTs"));
        assertEquals("Night", written.getString("title"));
        assertEquals("F", written.getString("flowId"));
        ScenarioLogBean bean = new ScenarioLogBean();
        bean.fromJson(new JSONObject("{\"actionResult\":[]}"));
        assertTrue(bean.getActionResult().isEmpty());
        assertTrue(bean.getActionResultList().isEmpty());
        JSONObject out = bean.toJson();
        assertFalse(out.has("actionResult"));
        assertFalse(out.has("actionResultList"));
        assertEquals("", out.getString("logId"));

        JSONObject mixed = new JSONObject("{\"actionResultList\":[{\"a\":1},\"text\",{\"c\":3}]}");
        assertEquals(1, bean.actionDetail(mixed).size());
        assertTrue(bean.actionDetail(null).isEmpty());
    }
}

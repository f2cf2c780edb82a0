package com.huawei.hiscenario.backend.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScenarioLogBeanTest {
    @Test
    public void aLogReadFromJsonWritesBackTheSameFields() throws Exception {
        JSONObject json = new JSONObject("{\"logId\":\"L1\",\"ts\":\"100\",\"startTs\":\"90\",\"result\":2,"
            + "\"scenarioId\":\"S9\",\"actionResult\":[\"ok\",\"fail\"],"
            + "\"actionResultList\":[{\"a\":1},{\"b\":2}],\"title\":\"Night\",\"flowId\":\"F\"}");
        ScenarioLogBean bean = new ScenarioLogBean();

        assertTrue(bean.fromJson(json));

        assertEquals("L1", bean.getLogId());
        assertEquals(2, bean.getResult());
        assertEquals(Arrays.asList("ok", "fail"), bean.getActionResult());
        assertEquals(2, bean.getActionResultList().get(1).getInt("b"));
        JSONObject out = bean.toJson();
        assertEquals("S9", out.getString("scenarioId"));
        assertEquals("90", out.getString("startTs"));
        assertEquals(2, out.getInt("result"));
        assertEquals("fail", out.getJSONArray("actionResult").getString(1));
        assertEquals(1, out.getJSONArray("actionResultList").getJSONObject(0).getInt("a"));
        assertEquals("Night", out.getString("title"));
        assertEquals("F", out.getString("flowId"));
    }

    @Test
    public void missingOrEmptyResultArraysAreLeftOutAndBadItemsStopTheDetailList() throws Exception {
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

/*
 * Tests RuleParseUtil turning rule-event pages and rule lists from JSON into typed entities. Each
 * list item is parsed by its type field, unknown types are dropped, empty input gives null or an
 * empty list, and device commands carrying a rebase block are rewritten to the target device. The
 * tests build nested JSON strings by concatenation and walk the parsed tree.
 */
package com.huawei.hilink.framework.kit.utils;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.huawei.hilink.framework.kit.entity.rule.ActionDelayResultEntity;
import com.huawei.hilink.framework.kit.entity.rule.ActionDeviceCmdResultEntity;
import com.huawei.hilink.framework.kit.entity.rule.ActionPushEntity;
import com.huawei.hilink.framework.kit.entity.rule.ActionRuleEntity;
import com.huawei.hilink.framework.kit.entity.rule.BaseActionResultEntity;
import com.huawei.hilink.framework.kit.entity.rule.ConditionDeviceDataEntity;
import com.huawei.hilink.framework.kit.entity.rule.ConditionNoDetectedEntity;
import com.huawei.hilink.framework.kit.entity.rule.ConditionOnceTimerEntity;
import com.huawei.hilink.framework.kit.entity.rule.RuleEventDataEntity;
import com.huawei.hilink.framework.kit.entity.rule.RuleEventsEntity;
import com.huawei.hilink.framework.kit.entity.rule.RuleInfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class RuleParseUtilEventTest {
    @Test
    public void aPageOfRuleEventsCarriesEachRunWithItsReasonsAndRebasedResults() {
        // The rebase block names the target device and carries its command as an escaped JSON
        // string. After parsing, the result takes that device id and the parsed value as its
        // message body, with no service id.
        String bridgeResult = "{\"type\":\"DEVICE_CMD\",\"devId\":\"bridge\",\"devType\":\"06C\",\"cmd\":{\"sid\":\"switch\","
            + "\"messageBody\":{\"rebase\":{\"deviceId\":\"lamp\",\"value\":\"{\\\"on\\\":0}\"}}}}";
        // This rebase has no value, so the result keeps the original device id and service id.
        String noValueResult = "{\"type\":\"DEVICE_CMD\",\"devId\":\"bridge\",\"devType\":\"06C\",\"cmd\":{\"sid\":\"switch\","
            + "\"messageBody\":{\"rebase\":{\"deviceId\":\"lamp\"}}}}";
        // Of four action results, the WEATHER entry is expected to be dropped, leaving the two
        // device commands and the delay.
        String event = "{\"eventId\":\"e1\",\"eventType\":\"RULE_EXEC\",\"homeId\":77,\"startTime\":\"2024\","
            + "\"eventObject\":{\"name\":\"Evening\",\"ruleId\":\"r1\",\"logic\":\"and\",\"reasons\":[\"timer\"],"
            + "\"actionResults\":[" + bridgeResult + "," + noValueResult + ",{\"type\":\"DELAY\",\"time\":\"5\"},"
            + "{\"type\":\"WEATHER\"}]}}";
        // The datas list holds a full event, an empty string and an event with only an id. The
        // empty string is skipped, giving two entries, while totalCount keeps the stated 3.
        String page = "{\"totalCount\":3,\"pageNo\":1,\"pageSize\":20,\"cursor\":\"c2\",\"hasMore\":true,"
            + "\"datas\":[" + event + ",\"\",{\"eventId\":\"e2\"}]}";

        RuleEventsEntity events = RuleParseUtil.parseStringToRuleEvent(page);

        assertEquals(3L, events.getTotalCount());
        assertEquals("c2", events.getCursor());
        assertTrue(events.getHasMore());
        assertEquals(2, events.getDataList().size());
        RuleEventDataEntity run = events.getDataList().get(0);
        assertEquals("e1", run.getEventId());
        assertEquals(77L, run.getHomeId());
        assertEquals("timer", run.getEventObject().getReasons().get(0));
        List<BaseActionResultEntity> results = run.getEventObject().getActionResults();
        assertEquals(3, results.size());
        ActionDeviceCmdResultEntity rebased = (ActionDeviceCmdResultEntity) results.get(0);
        assertEquals("lamp", rebased.getDeviceId());
        assertNull(rebased.getCommand().getServiceId());
        assertEquals(0, rebased.getCommand().getMessageBody().getIntValue("on"));
        ActionDeviceCmdResultEntity kept = (ActionDeviceCmdResultEntity) results.get(1);
        assertEquals("bridge", kept.getDeviceId());
        assertEquals("switch", kept.getCommand().getServiceId());
        assertTrue(results.get(2) instanceof ActionDelayResultEntity);
        assertEquals("e2", events.getDataList().get(1).getEventId());
        // An event without an eventObject still parses, with a null object.
        assertNull(events.getDataList().get(1).getEventObject());
    }

    @Test
    public void anEmptyPageHasNoEventsAndEmptyTextHasNoPage() {
        // Empty text gives null from the page, single-event and event-object parsers.
        assertNull(RuleParseUtil.parseStringToRuleEvent(""));
        assertNull(RuleParseUtil.parseSingEvent(""));
        assertNull(RuleParseUtil.parseEventObject(""));
        // An empty datas array leaves the data list null rather than empty, and a missing hasMore
        // reads as false.
        RuleEventsEntity empty = RuleParseUtil.parseStringToRuleEvent("{\"datas\":[]}");
        assertNull(empty.getDataList());
        assertFalse(empty.getHasMore());
        // An empty action array gives an empty list, not null.
        assertTrue(RuleParseUtil.parseActionEvents("[]").isEmpty());
    }

    @Test
    public void aRuleListKeepsEveryNonEmptyItemAndTransInfoWinsOverTheTopLevelFlag() {
        // The three condition types map to their own subclasses. Of the actions, SPEAK is expected
        // to be dropped, leaving two. transInfo says true while the top-level flag says false.
        String rule = "{\"ruleId\":\"r7\",\"ruleType\":2,\"sceneId\":9,"
            + "\"conditions\":[{\"type\":\"DEVICE_DATA\",\"operator\":\">\"},{\"type\":\"ONCE_TIMER\"},"
            + "{\"type\":\"NO_DETECTED\",\"description\":\"nobody\"}],"
            + "\"actions\":[{\"type\":\"TERMINAL_PUSH\"},{\"type\":\"RULE\",\"ruleId\":\"r8\"},{\"type\":\"SPEAK\"}],"
            + "\"transInfo\":{\"addShortCutToMyhome\":true},\"addShortCutToMyhome\":false}";

        // Three items give two rules. The second parsed rule has no rule id, and malformed list
        // text gives an empty list.
        List<RuleInfoEntity> rules = RuleParseUtil.parseJsonStr2RuleEntity("[" + rule + ",\"\",\"not json\"]");

        assertEquals(2, rules.size());
        RuleInfoEntity info = rules.get(0);
        assertEquals(Integer.valueOf(2), info.getRuleType());
        assertEquals(Long.valueOf(9L), info.getSceneId());
        assertEquals(3, info.getConditions().size());
        assertEquals(">", ((ConditionDeviceDataEntity) info.getConditions().get(0)).getOperator());
        assertTrue(info.getConditions().get(1) instanceof ConditionOnceTimerEntity);
        assertEquals("nobody", ((ConditionNoDetectedEntity) info.getConditions().get(2)).getDescription());
        assertEquals(2, info.getActions().size());
        assertTrue(info.getActions().get(0) instanceof ActionPushEntity);
        assertEquals("r8", ((ActionRuleEntity) info.getActions().get(1)).getRuleId());
        assertNotNull(info.getTransInfo());
        // The transInfo value wins, so the flag reads true despite the top-level false.
        assertEquals(Boolean.TRUE, info.getTransInfo().getAddShortCutToMyHome());
        assertNull(rules.get(1).getRuleId());
        assertTrue(RuleParseUtil.parseJsonStr2RuleEntity("[broken").isEmpty());
    }
}

/*
 * Parses rules in the nested format, where each condition and each action is its own JSON document
 * stored as a string inside the rule. The bridge command is rewritten to the device and service
 * named in its rebase object, and the rebase value string becomes the command's message body. The
 * plug command keeps its own device id; it differs in devId, in devType, and in having no sid
 * under rebase. A WEATHER condition is dropped, and a rule with no ruleType gets
 * DEFAULT_RULE_TYPE.
 */
package com.huawei.hilink.framework.kit.utils;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.huawei.hilink.framework.kit.entity.rule.ActionDelayEntity;
import com.huawei.hilink.framework.kit.entity.rule.ActionDeviceCmdEntity;
import com.huawei.hilink.framework.kit.entity.rule.ConditionDailyTimerEntity;
import com.huawei.hilink.framework.kit.entity.rule.RuleInfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class RuleParseUtilTest {
    /**
     * Turns JSON text into a JSON string literal. Backslashes are escaped before quotes, because
     * the other order would double the backslashes just added for the quotes. For example,
     * {"on":1} becomes "{\"on\":1}".
     */
    private static String quote(String json) {
        return "\"" + json.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    @Test
    public void parsesARuleWithItsConditionsAndActionsAndRebasesBridgeCommands() {
        // The rebase value is already an escaped JSON string, so once quote() wraps this action it
        // is escaped twice inside the rule text.
        String rebased = "{\"type\":\"DEVICE_CMD\",\"devId\":\"bridge\",\"devType\":\"06C\",\"cmd\":{\"sid\":\"switch\","
            + "\"messageBody\":{\"rebase\":{\"deviceId\":\"lamp\",\"sid\":\"light\",\"value\":\"{\\\"on\\\":1}\"}}}}";
        String rule = "{\"ruleId\":\"r1\",\"name\":\"Evening\",\"logic\":\"and\","
            + "\"conditions\":[" + quote("{\"type\":\"DAILY_TIMER\"}") + "," + quote("{\"type\":\"WEATHER\"}") + "],"
            + "\"actions\":[" + quote(rebased) + "," + quote("{\"type\":\"DELAY\"}") + "],"
            + "\"addShortCutToMyhome\":false}";

        RuleInfoEntity info = RuleParseUtil.parseStringToRuleInfo(rule);

        assertEquals("r1", info.getRuleId());
        assertEquals(1, info.getConditions().size());
        assertTrue(info.getConditions().get(0) instanceof ConditionDailyTimerEntity);
        assertEquals(2, info.getActions().size());
        ActionDeviceCmdEntity command = (ActionDeviceCmdEntity) info.getActions().get(0);
        assertEquals("lamp", command.getDeviceId());
        assertEquals("light", command.getCommand().getServiceId());
        // The rebase value {"on":1} is now the message body, so the key on reads as the integer 1.
        assertEquals(1, command.getCommand().getMessageBody().getIntValue("on"));
        assertTrue(info.getActions().get(1) instanceof ActionDelayEntity);
        // The input has no ruleType field, so the default is expected.
        assertEquals(Integer.valueOf(RuleParseUtil.DEFAULT_RULE_TYPE), info.getRuleType());
        // The false from addShortCutToMyhome in the input is carried into the trans info.
        assertFalse(info.getTransInfo().getAddShortCutToMyHome());
    }

    @Test
    public void emptyInputGivesNoRuleAndOtherDevicesKeepTheirCommand() {
        // An empty string gives no rule at all. Compare this with "{}" below, which gives a rule
        // object.
        assertNull(RuleParseUtil.parseStringToRuleInfo(""));
        String plain = "{\"type\":\"DEVICE_CMD\",\"devId\":\"plug\",\"devType\":\"014\",\"cmd\":{\"sid\":\"switch\","
            + "\"messageBody\":{\"rebase\":{\"deviceId\":\"x\",\"value\":\"{}\"}}}}";
        // The plug's rebase object names device x, but the parsed command still targets plug.
        ActionDeviceCmdEntity command = (ActionDeviceCmdEntity) RuleParseUtil.parseActions("[" + quote(plain) + "]").get(0);
        assertEquals("plug", command.getDeviceId());
        // An empty object parses to a rule that has null trans info.
        assertNull(RuleParseUtil.parseStringToRuleInfo("{}").getTransInfo());
    }
}

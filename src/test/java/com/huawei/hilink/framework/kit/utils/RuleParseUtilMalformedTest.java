/*
 * Checks that rule parsing drops bad parts one element at a time instead of failing the whole
 * rule. A conditions field that is not an array becomes an empty list. Inside an actions or
 * action-event array, only object entries with a recognised type survive, in input order. Blank
 * strings, bare strings and empty objects are skipped silently.
 */
package com.huawei.hilink.framework.kit.utils;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.huawei.hilink.framework.kit.entity.rule.ActionDelayEntity;
import com.huawei.hilink.framework.kit.entity.rule.ActionPushResultEntity;
import com.huawei.hilink.framework.kit.entity.rule.ActionRuleResultEntity;
import com.huawei.hilink.framework.kit.entity.rule.BaseActionResultEntity;
import com.huawei.hilink.framework.kit.entity.rule.RuleInfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class RuleParseUtilMalformedTest {
    @Test
    public void aRuleKeepsItsWellFormedPartsWhenOthersAreBrokenOrUntyped() {
        // Here the action entries are JSON values placed straight in the array, not quoted
        // strings. Of the four, only the DELAY object is kept.
        RuleInfoEntity info = RuleParseUtil.parseStringToRuleInfo(
            "{\"ruleId\":\"r1\",\"conditions\":\"oops\",\"actions\":[\"\",{},\"x\",{\"type\":\"DELAY\"}]}");

        assertEquals("r1", info.getRuleId());
        assertTrue(info.getConditions().isEmpty());
        assertEquals(1, info.getActions().size());
        assertTrue(info.getActions().get(0) instanceof ActionDelayEntity);
        // An array holding only a blank string and an empty object gives an empty list, as does an
        // empty array, and neither gives null.
        assertTrue(RuleParseUtil.parseConditions("[\"\",{}]").isEmpty());
        assertTrue(RuleParseUtil.parseActions("[]").isEmpty());
    }

    @Test
    public void pushAndRuleResultsOfARunAreKeptAndUntypedOnesDropped() {
        List<BaseActionResultEntity> results = RuleParseUtil.parseActionEvents(
            "[\"\",{},{\"type\":\"TERMINAL_PUSH\"},{\"type\":\"RULE\",\"ruleId\":\"r8\",\"cmd\":\"enable\"}]");

        // Of the four entries, the blank string and the empty object are dropped. The push result
        // comes before the rule result, as in the input.
        assertEquals(2, results.size());
        assertTrue(results.get(0) instanceof ActionPushResultEntity);
        ActionRuleResultEntity rule = (ActionRuleResultEntity) results.get(1);
        assertEquals("r8", rule.getRuleId());
        assertEquals("enable", rule.getCmd());
    }
}

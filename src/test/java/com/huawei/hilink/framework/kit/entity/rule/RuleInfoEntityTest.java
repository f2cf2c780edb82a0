/*
 * Checks that RuleInfoEntity keeps its add-shortcut flag inside a nested transInfo object, for
 * both a fastjson parse and the setter. The getter reads transInfo ahead of the top-level field.
 */
package com.huawei.hilink.framework.kit.entity.rule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.alibaba.fastjson.JSON;

import org.junit.Test;

public class RuleInfoEntityTest {
    @Test
    public void theShortcutFlagLivesInTransInfoWhichWinsOverTheTopLevelCopy() {
        RuleInfoEntity parsed = JSON.parseObject("{\"ruleId\":\"r1\",\"transInfo\":{\"addShortCutToMyhome\":false}}",
            RuleInfoEntity.class);
        assertEquals("r1", parsed.getRuleId());
        assertEquals(Boolean.FALSE, parsed.getAddShortCutToMyHome());

        // Once transInfo exists, changing the top-level field alone does not change what the
        // getter returns.
        parsed.mIsAddShortCutToMyhome = Boolean.TRUE;
        assertEquals(Boolean.FALSE, parsed.getAddShortCutToMyHome());

        RuleInfoEntity created = new RuleInfoEntity();
        // On an entity with no transInfo, the setter creates one and writes the flag both there
        // and into the top-level field, as the assertions at the end show.
        created.setAddShortCutToMyHome(Boolean.TRUE);
        assertNotNull(created.getTransInfo());
        assertEquals(Boolean.TRUE, created.getTransInfo().getAddShortCutToMyHome());
        created.setAddShortCutToMyHome(Boolean.FALSE);
        assertEquals(Boolean.FALSE, created.getAddShortCutToMyHome());
        assertEquals(Boolean.FALSE, created.mIsAddShortCutToMyhome);
    }
}

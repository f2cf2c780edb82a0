/*
 * Checks parseBackFillPath on titles that use ${...} placeholders. With true it returns the outer
 * placeholder's path, which is the text before the colon. With false it returns the name inside
 * the placeholder nested in the quoted value. It returns null when there is no complete path.
 */
package com.huawei.hiscenario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ScenarioActionBaseTest {
    /**
     * The outer placeholder is inputs.count, and its quoted value holds a nested ${n}.
     */
    private static final String TITLE = "Set ${inputs.count:'Have ${n} oranges'} now";

    @Test
    public void theOuterPlaceholderNamesTheInputAndTheInnerOneTheShownValue() {
        assertEquals("inputs.count", ScenarioActionBase.parseBackFillPath(TITLE, true));
        assertEquals("n", ScenarioActionBase.parseBackFillPath(TITLE, false));
    }

    @Test
    public void titlesWithoutACompletePathGiveNoPath() {
        assertNull(ScenarioActionBase.parseBackFillPath(null, true));
        // A missing dollar sign, a missing closing brace and an empty path before the colon each
        // give null.
        assertNull(ScenarioActionBase.parseBackFillPath("Turn on {light}", true));
        assertNull(ScenarioActionBase.parseBackFillPath("Light ${brightness", false));
        assertNull(ScenarioActionBase.parseBackFillPath("Light ${:'50%'}", true));
    }
}

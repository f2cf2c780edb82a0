/*
 * Checks that ActionMapHandler.initActions replaces its lookup state rather than merging into it.
 * A second call with a page lacking mainPage.idAction leaves neither the sub-action id power nor
 * the capability id c1 resolvable from the first page.
 */
package com.huawei.hiscenario;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ActionMapHandlerTest {
    @Test
    public void aPageWithoutItsIdMapKeepsNoActionsOfTheFormerPage() {
        JsonArray actions = JsonParser.parseString("[{\"capabilityId\":\"c1\"}]").getAsJsonArray();
        ActionMapHandler handler = new ActionMapHandler();
        // mainPage.idAction maps the sub-action power to capability c1, which links it to the one
        // action whose capabilityId is c1.
        handler.initActions("actions[*]",
            JsonParser.parseString("{\"mainPage\":{\"idAction\":{\"power\":\"c1\"}}}").getAsJsonObject(), actions);
        // The lookup returns the same JsonObject instance from the array, not a copy.
        assertSame(actions.get(0), handler.getSubAction("power"));

        handler.initActions("actions[*]", new JsonObject(), new JsonArray());
        assertNull(handler.getSubAction("power"));
        // Both lookup paths are cleared: by sub-action id and by capability id.
        assertNull(handler.getCapabilityAction("c1"));
    }
}

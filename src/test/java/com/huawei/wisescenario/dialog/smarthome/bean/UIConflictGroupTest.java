/*
 * Checks the conflict group parsed from a JSON list. Checking an item unchecks the items it names
 * as conflicts, and saveState followed by loadState brings back the checked set.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Collections;

import org.junit.Test;

public class UIConflictGroupTest {
    /**
     * Wraps the list in an object with id g and parses it with an empty parse context.
     */
    private static UIConflictGroup parse(String list) {
        UIConflictGroup group = new UIConflictGroup(new UIConfigDlg(null));
        group.parseJson(JsonParser.parseString("{\"id\":\"g\",\"list\":" + list + "}").getAsJsonObject(),
            new UIParseCtx(new JsonObject()));
        return group;
    }

    @Test
    public void aSkippedEntryDoesNotShiftTheConflictsOfLaterItems() {
        // The entry with the unknown uiType is skipped, so a and b land at indexes 0 and 1 of
        // mDlgItems.
        UIConflictGroup group = parse("[{\"uiType\":\"unknown\",\"id\":\"x\"},"
            + "{\"uiType\":\"switchButton\",\"id\":\"a\",\"conflictId\":\"a\",\"conflictItems\":[\"b\"]},"
            + "{\"uiType\":\"switchButton\",\"id\":\"b\",\"conflictId\":\"b\",\"conflictItems\":[]}]");
        UIDlgItem a = group.mDlgItems.get(0);
        UIDlgItem b = group.mDlgItems.get(1);
        // Checking b and then a leaves only a, because a lists b among its conflicts. An offset
        // left by the skipped entry would pair the conflicts with the wrong items.
        group.onItemChecked(b);
        group.onItemChecked(a);
        assertEquals(Collections.singleton(a), group.getCheckedItems());
    }

    @Test
    public void savedCheckedItemsAreRestored() {
        UIConflictGroup group = parse("[{\"uiType\":\"switchButton\",\"id\":\"a\",\"conflictId\":\"a\",\"conflictItems\":[]}]");
        UIDlgItem a = group.mDlgItems.get(0);
        group.onItemChecked(a);
        JsonObject state = new JsonObject();
        group.saveState(state);
        // Unchecking after the save means only the saved state can restore the check.
        group.onItemUnchecked(a);
        group.loadState(state);
        assertEquals(Collections.singleton(a), group.getCheckedItems());
    }
}

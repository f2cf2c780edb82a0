/*
 * Drives the door-lock sheet's item click listener with bare views whose ids choose the radio
 * branch or the multiple-choice branch, then reads each item's checked state from the sheet's
 * itemList.
 */
package com.huawei.wisescenario.fragment.create.systemcapability.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;
import com.huawei.wisescenario.fragment.create.systemcapability.adapter.SystemCapabilityAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * Taps on the door-lock sheet's items: a radio leaves only itself checked, checkboxes allow
 * several choices and a second tap unchecks one.
 */
@RunWith(RobolectricTestRunner.class)
public class DoorLockCustomDialogTest {
    @Test
    public void aSecondRadioUnchecksTheFirst() throws Exception {
        DoorLockCustomDialog sheet = sheet("radio");
        tap(sheet, R.id.ll_radio, 0);
        tap(sheet, R.id.ll_radio, 1);
        // After item 1 is tapped, item 0, which was tapped first, is no longer checked.
        assertFalse(sheet.itemList.get(0).isCheck());
        assertTrue(sheet.itemList.get(1).isCheck());
    }

    @Test
    public void checkboxesKeepEachOtherAndUncheckOnASecondTap() throws Exception {
        DoorLockCustomDialog sheet = sheet("checkbox");
        tap(sheet, R.id.ll_multiple_choice, 0);
        tap(sheet, R.id.ll_multiple_choice, 1);
        assertTrue(sheet.itemList.get(0).isCheck());
        // A second tap on item 1 unchecks it, while item 0 stays checked from the earlier tap.
        tap(sheet, R.id.ll_multiple_choice, 1);
        assertFalse(sheet.itemList.get(1).isCheck());
    }

    private static DoorLockCustomDialog sheet(String uiType) throws Exception {
        // A format template for one list item. Every item gets the same uiType, so the whole sheet
        // is either radio or checkbox.
        String item = "{\"id\":\"%s\",\"name\":\"%s\",\"value\":\"%s\",\"uiType\":\"" + uiType + "\"}";
        JsonObject json = GsonUtils.fromJson("{\"dataInfo\":{\"mainPage\":{\"list\":["
            + String.format(item, "a", "A", "a") + "," + String.format(item, "b", "B", "b") + "]}}}",
            JsonObject.class);
        // Only the bubble's params key is set, and no input list is given.
        DialogParams params = GsonUtils.fromJson("{\"bubbleBean\":{\"paramsKey\":\"user\"}}", DialogParams.class);
        DoorLockCustomDialog sheet = new DoorLockCustomDialog(json, params);
        // What onViewCreated sets up before any tap.
        sheet.selectedValues = new ArrayList<>();
        // The adapter is built over the sheet's own itemList.
        sheet.mAdapter = new SystemCapabilityAdapter(RuntimeEnvironment.getApplication(), sheet.itemList);
        return sheet;
    }

    /**
     * Builds a bare view with the given id, since the id decides which kind of tap the listener
     * handles. The last argument passed is -1.
     */
    private static void tap(DoorLockCustomDialog sheet, int viewId, int position) {
        View item = new View(RuntimeEnvironment.getApplication());
        item.setId(viewId);
        sheet.mOnItemClickListener.onChildItemClick(item, position, -1);
    }
}

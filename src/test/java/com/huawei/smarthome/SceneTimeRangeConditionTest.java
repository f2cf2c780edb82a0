/*
 * Two tests take a signed-in user from the main page's scene tab into the create page's
 * add-condition panel and on to the time range page. Each sets a condition there and reads it back
 * as JSON from the first flow trigger's first condition. The first test picks start and end times
 * and a weekly repeat. The second picks all day, then opens the condition's bubble dialog on the
 * create page, switches the repeat to skip holidays and checks the rewritten condition.
 * openTheTimeRangePage sets the page field that handBack and condition read, so it has to run
 * first.
 */
package com.huawei.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.ui.view.BubbleTextView;
import com.huawei.hiscenario.ui.view.timepickerview.TimePickerView;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.common.db.DataBaseHelper;
import com.huawei.wisescenario.dialog.smarthome.ParamDialog;
import com.huawei.wisescenario.fragment.create.SceneCreateActivity;
import com.huawei.wisescenario.fragment.create.devicecapablity.AddTimeGlobalConditionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The time condition of a new scene: the create page's time range page and the condition's bubble
 * dialog, both built from the scene module's UI templates (res/raw/hiscenario_ui_time_range_*).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.PhoneWithAccountApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SceneTimeRangeConditionTest {
    private StartTest.Start start;

    /**
     * Set by openTheTimeRangePage; handBack, condition and the bubble lookup all read it, so it
     * stays null until that helper has run.
     */
    private SceneCreateActivity page;

    @After
    public void closeTheApp() {
        if (start != null) {
            start.close();
        }
        if (DataBaseHelper.sInstance != null) {
            DataBaseHelper.sInstance.close();
            DataBaseHelper.sInstance = null;
        }
    }

    @Test
    public void aTimeRangeRepeatedWeeklyIsAddedToTheSceneBeingBuilt() throws Exception {
        AddTimeGlobalConditionActivity time = openTheTimeRangePage();
        RecyclerView rows = time.findViewById(R.id.flt_create_device_detail_content);
        RecyclerView sheet = time.baseView.findViewById(R.id.recyclerView);
        // rows: all day, part time, start, end, a divider, repeat, count
        pickTime(time, rows.getChildAt(2), sheet, 7, 30);
        pickTime(time, rows.getChildAt(3), sheet, 9, 0);
        tap(rows.getChildAt(5));
        // the repeat page: every day, skip holidays, weekly, ...; the weekly page: Sunday to Saturday
        tap(sheet.getChildAt(2));
        tap(sheet.getChildAt(1));
        tap(sheet.getChildAt(2));
        // Confirm closes the repeat sheet, and next makes the page set its result, which handBack
        // then delivers.
        tap(time.baseView.findViewById(R.id.hiscenario_ib_confirm));
        tap(time.findViewById(R.id.btn_create_device_detail_next));
        handBack(time);

        JsonObject params = condition().getAsJsonObject("params");
        assertEquals("7H30", params.getAsJsonObject("startTime").get("defaultValue").getAsString());
        // 9:00 comes out as "9H0", with no zero padding on the minutes.
        assertEquals("9H0", params.getAsJsonObject("endTime").get("defaultValue").getAsString());
        assertEquals("1,2", params.getAsJsonObject("dayOfWeek").get("defaultValue").getAsString());
        // The count row was never touched, so it keeps "NoLimit"; this key ends in "~", unlike the
        // time and day keys.
        assertEquals("NoLimit", params.getAsJsonObject("maxCount").get("defaultValue~").getAsString());
    }

    @Test
    public void theConditionsBubbleOpensItsDialogAndChangesTheCondition() throws Exception {
        AddTimeGlobalConditionActivity time = openTheTimeRangePage();
        RecyclerView rows = time.findViewById(R.id.flt_create_device_detail_content);
        // all day
        tap(rows.getChildAt(0));
        tap(time.findViewById(R.id.btn_create_device_detail_next));
        handBack(time);
        assertEquals("everyday", condition().getAsJsonObject("params").getAsJsonObject("day")
            .get("defaultValue~").getAsString());

        // find searches the create page's list depth-first and returns the first BubbleTextView in
        // it.
        BubbleTextView bubble = find(page.findViewById(R.id.rcv_create), BubbleTextView.class);
        // Calling the listener directly with bubble 0 and its bean stands in for a tap on that
        // bubble.
        bubble.clickListener.onBubbleClick(bubble.bubbleBeans.get(0), 0);
        shadowOf(Looper.getMainLooper()).idle();
        ParamDialog dialog = null;
        // The dialog is looked for among the child fragments of each of the page's fragments; if
        // there are several, the last ParamDialog found wins.
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                dialog = child instanceof ParamDialog ? (ParamDialog) child : dialog;
            }
        }
        assertNotNull(dialog);
        RecyclerView list = dialog.requireView().findViewById(R.id.recyclerView);
        // the repeat row, then skip holidays on its page, and confirm
        tap(list.getChildAt(5));
        tap(list.getChildAt(1));
        tap(dialog.requireView().findViewById(R.id.hiscenario_ib_confirm));

        JsonObject params = condition().getAsJsonObject("params");
        assertEquals("skipHoliday", params.getAsJsonObject("day").get("defaultValue~").getAsString());
        assertEquals(true, params.getAsJsonObject("skipHoliday").get("defaultValue").getAsBoolean());
        // All day was chosen and no time was picked, so the start keeps "0H00", with two minute
        // digits.
        assertEquals("0H00", params.getAsJsonObject("startTime").get("defaultValue").getAsString());
    }

    /**
     * From the main page's scene tab to the create page's add-condition panel and its time range
     * item, as a signed-in user taps them.
     */
    private AddTimeGlobalConditionActivity openTheTimeRangePage() throws Exception {
        start = StartTest.Start.asNewUser("CN", MainActivity.class);
        start.signIn(new AuthHuaweiId("4130086000123", "Li Lei", null, null, "at-1", "code-1", "CN"));
        MainActivity main = (MainActivity) start.current();
        tap(main.bottomNavigation.getChildAt(3));
        tap(main.pagerAdapter.getFragment(3).requireView().findViewById(R.id.frameLayoutAdd));
        start.open(shadowOf(main).getNextStartedActivity());
        page = (SceneCreateActivity) start.current();
        RecyclerView rows = page.findViewById(R.id.rcv_create);
        tap(rows.getChildAt(1).findViewById(R.id.ll_create_add_trigger_item));
        tap(page.findViewById(R.id.rl_global_time));
        start.open(shadowOf(page).getNextStartedActivity());
        return (AddTimeGlobalConditionActivity) start.current();
    }

    /**
     * Taps the row to open the picker sheet, sets the time on the picker in the sheet's first
     * child, then confirms; the cast needs an AddTimeGlobalConditionActivity.
     */
    private static void pickTime(Activity time, View row, RecyclerView sheet, int hour, int minute) {
        tap(row);
        ((TimePickerView) sheet.getChildAt(0).findViewById(R.id.timePickerView)).updateTime(hour, minute);
        tap(((AddTimeGlobalConditionActivity) time).baseView.findViewById(R.id.hiscenario_ib_confirm));
    }

    /**
     * The time range page's result goes back to the create page that asked for it.
     */
    private void handBack(Activity time) {
        // Robolectric does not carry a result back by itself, so the code and intent that the time
        // page set are handed to the create page under the first entry of start.requests; peek
        // leaves that entry queued.
        shadowOf(page).receiveResult(start.requests.peek(), shadowOf(time).getResultCode(),
            shadowOf(time).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JsonObject condition() {
        // Converting the condition to a Gson tree lets the test read params by key, whatever the
        // bean's field types are.
        return GsonUtils.toJsonTree(SceneCreateActivity.getScenarioDetail(page)
            .getFlow().get(0).getTrigger().getConditions().get(0)).getAsJsonObject();
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Pre-order depth-first search: the view itself first, then each child in turn; returns
        // null when nothing matches or the view is a leaf.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

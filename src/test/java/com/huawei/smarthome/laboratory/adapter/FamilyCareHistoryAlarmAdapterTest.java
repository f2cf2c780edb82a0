/*
 * Checks that the alarm history adapter clears a row's title and description when a recycled row
 * is bound to an alert whose message code it does not map. One view holder is bound first to the
 * doorIn alert and then to the smokeAlarm one, so any text left over from the first bind would
 * show in the second.
 */
package com.huawei.smarthome.laboratory.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.laboratory.entity.HomeAlertHistoryEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class FamilyCareHistoryAlarmAdapterTest {
    /**
     * Builds an alert with the given code and fixed start and alert times, so two alerts differ
     * only in their code.
     */
    private static HomeAlertHistoryEntity alert(String code) {
        HomeAlertHistoryEntity alert = new HomeAlertHistoryEntity();
        alert.setMessageCode(code);
        alert.setStartTime("2024-03-07T21:15:00Z");
        alert.setAlertTime("2024-03-07T21:15:00Z");
        return alert;
    }

    @Test
    public void anAlertOfAnUnmappedCodeGetsAnEmptyTitleInARecycledRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FamilyCareHistoryAlarmAdapter adapter = new FamilyCareHistoryAlarmAdapter(activity,
            Arrays.asList(alert("doorIn"), alert("smokeAlarm")));
        FamilyCareHistoryAlarmAdapter.AlarmViewHolder row =
            (FamilyCareHistoryAlarmAdapter.AlarmViewHolder) adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(row, 0);
        // Binding position 1 into the holder just used for position 0 mimics a recycled row.
        adapter.onBindViewHolder(row, 1);
        assertEquals("", row.titleText.getText().toString());
        assertEquals("", row.descriptionText.getText().toString());
    }
}

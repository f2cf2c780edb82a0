/*
 * Checks two parts of ScenarioDatePickerDialogScenarioDp that run without showing it. Picking a
 * day updates the selected day and the listeners at once, but calls the date callback only after a
 * delay. onSaveInstanceState writes the date, year range and list position, and only whichever of
 * the min and max bounds was set.
 */
package com.huawei.wisescenario.dialog.datepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScenarioDatePickerDialogScenarioDpTest {
    @Test
    public void aPickedDayIsStoredAnnouncedToListenersAndCalledBackAfterTheDelay() {
        ScenarioDatePickerDialogScenarioDp picker = new ScenarioDatePickerDialogScenarioDp();
        // The picker is never shown, so the test supplies the handler that the delayed callback
        // runs on.
        picker.mHandler = new ScenarioDatePickerDialogScenarioDp.DatePickerHandler(picker);
        List<Date> dates = new ArrayList<>();
        picker.mCallback = (dialog, date) -> dates.add(date);
        int[] changes = {0};
        picker.registerOnDateChangedListener(() -> changes[0]++);

        // The listener fires at once, but dates stays empty until the looper has run for 200 ms,
        // so the callback delay is at most that.
        picker.onDateSelected(2023, Calendar.MARCH, 14);

        assertEquals(1, changes[0]);
        assertEquals(2023, picker.getSelectedDay().mYear);
        assertEquals(Calendar.MARCH, picker.getSelectedDay().mMonth);
        assertEquals(14, picker.getSelectedDay().mDay);
        assertTrue(dates.isEmpty());
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(1, dates.size());
        Calendar got = Calendar.getInstance();
        got.setTime(dates.get(0));
        assertEquals(14, got.get(Calendar.DAY_OF_MONTH));
        // The date handed back is the picked day at hour 0.
        assertEquals(0, got.get(Calendar.HOUR_OF_DAY));
    }

    @Test
    public void savedStateKeepsDateRangeAndOnlyTheBoundsThatWereSet() {
        ScenarioDatePickerDialogScenarioDp picker = new ScenarioDatePickerDialogScenarioDp();
        picker.calendar.set(2021, Calendar.JULY, 9);
        picker.setYearRange(2000, 2030);
        // The second call, 2040 to 2040, does not replace the range: the saved values below are
        // still 2000 and 2030.
        picker.setYearRange(2040, 2040);
        Calendar min = Calendar.getInstance();
        min.setTimeInMillis(123456789L);
        picker.setMinDate(min);

        Bundle state = new Bundle();
        picker.onSaveInstanceState(state);

        assertEquals(2021, state.getInt("year"));
        assertEquals(Calendar.JULY, state.getInt("month"));
        assertEquals(9, state.getInt("day"));
        assertEquals(2000, state.getInt("year_start"));
        assertEquals(2030, state.getInt("year_end"));
        // A picker that was never shown saves list_position as -1.
        assertEquals(-1, state.getInt("list_position"));
        assertEquals(123456789L, state.getLong("min_date_millis"));
        // Only the min bound was set, so only min_date_millis is written, and the max key is
        // absent rather than stored with a placeholder.
        assertFalse(state.containsKey("max_date_millis"));
        assertNull(picker.getMaxDate());
        assertNotNull(picker.getMinDate());
    }
}

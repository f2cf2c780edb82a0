/*
 * Checks behaviour of ScenarioDatePickerDialogScenarioDp that needs a shown dialog. Saved state
 * must restore the selected date, year range, date bounds, current view and paged month. Dismissal
 * must be blocked while the day list scrolls. Haptic feedback is limited to one vibration per 125
 * ms and is off while paused or when the system setting is off. Each picker is shown on this
 * test's activity, and the main looper is idled so its views exist before the checks.
 */
package com.huawei.wisescenario.dialog.datepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.widget.AbsListView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScenarioDatePickerDialogScenarioDpShownTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own activity.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    /**
     * Shows a blank picker under the given tag and drains the main looper, so its views exist
     * before the caller uses it.
     */
    private ScenarioDatePickerDialogScenarioDp shown(String tag) {
        ScenarioDatePickerDialogScenarioDp picker = new ScenarioDatePickerDialogScenarioDp();
        picker.show(activity.getSupportFragmentManager(), tag);
        ShadowLooper.idleMainLooper();
        return picker;
    }

    @Test
    public void aRecreatedPickerGetsBackTheDateBoundsAndTheMonthTheUserHadPagedTo() {
        ScenarioDatePickerDialogScenarioDp picker = new ScenarioDatePickerDialogScenarioDp();
        // The date and year range are set before show, so the first layout uses them.
        picker.calendar.set(2021, Calendar.JULY, 9);
        picker.setYearRange(2000, 2030);
        picker.show(activity.getSupportFragmentManager(), "date");
        ShadowLooper.idleMainLooper();
        // The pager has one page per month counted from January of the first year: (2021 − 2000) ×
        // 12 + 6 = 258 for July 2021, with Calendar.JULY being 6.
        int july = (2021 - 2000) * 12 + Calendar.JULY;
        assertEquals(july, picker.dayPickerView.getPagerPosition());
        Calendar max = Calendar.getInstance();
        max.setTimeInMillis(987654321000L);
        // The max date and a move two months on are made while the dialog is open, so the saved
        // state must reflect changes after show.
        picker.setMaxDate(max);
        picker.dayPickerView.setPagerPosition(july + 2, false);
        Bundle state = new Bundle();
        picker.onSaveInstanceState(state);

        // The restored picker is shown blank. onCreate and then onCreateView with the saved bundle
        // replace its defaults, as for a recreated fragment.
        ScenarioDatePickerDialogScenarioDp restored = shown("restored");
        restored.onCreate(state);
        restored.onCreateView(LayoutInflater.from(activity), null, state);

        assertEquals(2021, restored.getSelectedDay().mYear);
        assertEquals(Calendar.JULY, restored.getSelectedDay().mMonth);
        assertEquals(9, restored.getSelectedDay().mDay);
        assertEquals(2000, restored.getYearStart());
        assertEquals(2030, restored.yearEnd);
        // No min date was set, so none comes back.
        assertNull(restored.getMinDate());
        assertEquals(987654321000L, restored.getMaxDate().getTimeInMillis());
        // In the day view, the pager returns to the saved month, 258 + 2 = 260.
        assertEquals(july + 2, restored.dayPickerView.getPagerPosition());

        // in the year view the pager is not moved to the saved month
        state.putInt("current_view", 1);
        // The same bundle is reused with only the view changed. The pager then stays on the
        // selected month, page 258.
        ScenarioDatePickerDialogScenarioDp inYearView = shown("year");
        inYearView.onCreate(state);
        inYearView.onCreateView(LayoutInflater.from(activity), null, state);
        assertEquals(1, inYearView.currentView);
        assertEquals(july, inYearView.dayPickerView.getPagerPosition());
    }

    @Test
    public void theSheetCanBeDismissedOnlyWhileTheListIsIdle() {
        ScenarioDatePickerDialogScenarioDp picker = shown("date");
        assertNotNull(picker.getDialog());
        // A fling makes the dialog not cancelable, and idle makes it cancelable again. The view
        // argument may be null, since only the scroll state is used.
        picker.onScrollStateChanged(null, AbsListView.OnScrollListener.SCROLL_STATE_FLING);
        assertFalse(shadowOf(picker.getDialog()).isCancelable());
        picker.onScrollStateChanged(null, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertTrue(shadowOf(picker.getDialog()).isCancelable());
    }

    @Test
    public void tapsVibrateAtMostEvery125MsAndNotWhilePaused() {
        // Haptic feedback is switched on in system settings before show, so the helper has a
        // vibrator once the picker is running.
        Settings.System.putInt(activity.getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED, 1);
        ScenarioDatePickerDialogScenarioDp picker = shown("date");
        assertNotNull(picker.hapticFeedbackHelper.vibrator);
        // The clock moves on one second first, so the first tap is recorded with a time above
        // zero.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));

        picker.performHapticFeedback();
        long first = picker.hapticFeedbackHelper.lastVibrateTime;
        assertTrue(first > 0);
        // A tap 124 ms after the first is ignored. At exactly 125 ms it vibrates and records first
        // + 125, so the gap limit is inclusive.
        ShadowSystemClock.advanceBy(Duration.ofMillis(124));
        picker.performHapticFeedback();
        assertEquals(first, picker.hapticFeedbackHelper.lastVibrateTime);
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        picker.performHapticFeedback();
        assertEquals(first + 125, picker.hapticFeedbackHelper.lastVibrateTime);

        // onPause drops the vibrator, so a tap one second later records nothing. After onResume
        // the next tap records first + 1125, that is 125 + 1000.
        picker.onPause();
        assertNull(picker.hapticFeedbackHelper.vibrator);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        picker.performHapticFeedback();
        assertEquals(first + 125, picker.hapticFeedbackHelper.lastVibrateTime);
        picker.onResume();
        picker.performHapticFeedback();
        assertEquals(first + 1125, picker.hapticFeedbackHelper.lastVibrateTime);

        // once the system setting is off, taps no longer vibrate
        Settings.System.putInt(activity.getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED, 0);
        // Pausing and resuming makes the helper read the setting again. With it now off, a tap a
        // second later leaves lastVibrateTime at first + 1125.
        picker.onPause();
        picker.onResume();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        picker.performHapticFeedback();
        assertEquals(first + 1125, picker.hapticFeedbackHelper.lastVibrateTime);
    }
}

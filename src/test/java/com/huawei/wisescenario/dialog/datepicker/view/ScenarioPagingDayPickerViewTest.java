/*
 * Checks the paging day grid of the picker. It covers which days between a min and max bound can
 * be tapped, how a tapped day reaches the date callback, how the header arrows page between months
 * and across a year, and where each month's first day falls. Each picker gets a selected day, both
 * bounds and the years 1970 to 2032, and is shown and idled. The helpers then read the view's
 * children directly: child 0 is the header row, and child 1 is the grid of week rows.
 */
package com.huawei.wisescenario.dialog.datepicker.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.huawei.wisescenario.dialog.datepicker.ScenarioDatePickerDialogScenarioDp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScenarioPagingDayPickerViewTest {
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    /**
     * Collects each date the picker's callback delivers; JUnit's new instance per test gives each
     * test an empty list.
     */
    private final List<Date> picked = new ArrayList<>();

    // Set up as the execute-log list does: a day window with a bound at each side, years 1970-2032.
    private ScenarioDatePickerDialogScenarioDp shown(int year, int month, int day, Calendar min, Calendar max) {
        ScenarioDatePickerDialogScenarioDp picker = new ScenarioDatePickerDialogScenarioDp();
        // The callback is set before show, so taps made later reach picked.
        picker.mCallback = (dialog, date) -> picked.add(date);
        picker.calendar.set(year, month, day);
        picker.setMinDate(min);
        picker.setMaxDate(max);
        picker.setYearRange(1970, 2032);
        picker.show(activity.getSupportFragmentManager(), "date");
        ShadowLooper.idleMainLooper();
        assertNotNull(picker.dayPickerView);
        return picker;
    }

    /**
     * clear() zeroes every field first, so only the date and the hour are set; minutes, seconds
     * and milliseconds stay zero.
     */
    private static Calendar at(int year, int month, int day, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, hour, 0);
        return calendar;
    }

    /**
     * The grid is the view's second child, and each of its children is a week row of TextView
     * cells.
     */
    private static ViewGroup grid(ScenarioPagingDayPickerView view) {
        return (ViewGroup) view.getChildAt(1);
    }

    /**
     * Header cells by index: the tests tap 0 to page back a month and 2 to page forward.
     */
    private static TextView header(ScenarioPagingDayPickerView view, int index) {
        return (TextView) ((ViewGroup) view.getChildAt(0)).getChildAt(index);
    }

    // Cells of the shown month in grid order, blanks included.
    private static List<TextView> cells(ScenarioPagingDayPickerView view) {
        List<TextView> cells = new ArrayList<>();
        ViewGroup grid = grid(view);
        for (int week = 0; week < grid.getChildCount(); week++) {
            ViewGroup row = (ViewGroup) grid.getChildAt(week);
            for (int index = 0; index < row.getChildCount(); index++) {
                cells.add((TextView) row.getChildAt(index));
            }
        }
        return cells;
    }

    /**
     * Returns the first cell whose text equals the day number. Blank cells have empty text and
     * never match, and an absent day throws AssertionError.
     */
    private static TextView day(ScenarioPagingDayPickerView view, int day) {
        for (TextView cell : cells(view)) {
            if (String.valueOf(day).contentEquals(cell.getText())) {
                return cell;
            }
        }
        throw new AssertionError("no day " + day);
    }

    @Test
    public void onlyDaysInsideTheBoundsCanBeTappedAndATappedDayIsCalledBackAsThatDate() {
        // The window runs from 20 February 2024 at noon to 15 March 2024 at midnight, with 15
        // March selected.
        ScenarioDatePickerDialogScenarioDp picker = shown(2024, Calendar.MARCH, 15,
            at(2024, Calendar.FEBRUARY, 20, 12), at(2024, Calendar.MARCH, 15, 0));
        ScenarioPagingDayPickerView view = picker.dayPickerView;

        // performClick returns false when the cell has no click listener. Day 16, after the max,
        // is therefore not tappable, while 14 is.
        assertFalse(day(view, 16).performClick());
        assertTrue(day(view, 14).performClick());
        assertEquals(14, picker.getSelectedDay().mDay);
        // The callback is delayed, so the looper runs 200 ms before the check.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(1, picked.size());
        Calendar got = Calendar.getInstance();
        got.setTime(picked.get(0));
        assertEquals(2024, got.get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, got.get(Calendar.MONTH));
        assertEquals(14, got.get(Calendar.DAY_OF_MONTH));

        // the lower bound is a whole day: its day is offered even though its hour is later
        header(view, 0).performClick();
        // After paging back to February, 19 is refused and 20 becomes the selection.
        assertFalse(day(view, 19).performClick());
        assertTrue(day(view, 20).performClick());
        assertEquals(Calendar.FEBRUARY, picker.getSelectedDay().mMonth);
        assertEquals(20, picker.getSelectedDay().mDay);
    }

    @Test
    public void theArrowsPageAcrossTheYearAndEachMonthStartsOnItsWeekday() {
        ScenarioDatePickerDialogScenarioDp picker = shown(2024, Calendar.JANUARY, 10,
            at(2023, Calendar.OCTOBER, 1, 0), at(2024, Calendar.JANUARY, 31, 0));
        ScenarioPagingDayPickerView view = picker.dayPickerView;
        // Pages count months from January 1970, so January 2024 is page (2024 − 1970) × 12 = 648.
        int january = (2024 - 1970) * 12;
        assertEquals(january, view.getPagerPosition());

        header(view, 0).performClick();
        assertEquals(january - 1, view.getPagerPosition());
        List<TextView> cells = cells(view);
        // December 2023 has 31 days and begins on a Friday
        int leading = (Calendar.FRIDAY - picker.getFirstDayOfWeek() + 7) % 7;
        // The grid ends at day 31 with no trailing blanks, so it holds leading + 31 cells.
        assertEquals(leading + 31, cells.size());
        assertEquals("", cells.get(leading - 1).getText().toString());
        assertEquals("1", cells.get(leading).getText().toString());
        // 31 December lies inside the bounds, and tapping it moves the selection into December
        // 2023.
        assertTrue(day(view, 31).performClick());
        assertEquals(2023, picker.getSelectedDay().mYear);
        assertEquals(Calendar.DECEMBER, picker.getSelectedDay().mMonth);

        header(view, 2).performClick();
        header(view, 2).performClick();
        // Two forward taps go from December 2023, page 647, to February 2024, page 649.
        assertEquals(january + 1, view.getPagerPosition());
        // 1 February is past the 31 January max, so it cannot be tapped.
        assertFalse(day(view, 1).performClick());
    }
}

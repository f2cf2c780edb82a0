/*
 * Draws one month of the date picker: a title between two arrows that step the month, and a grid
 * of day cells. The shown month is held only as pagerPosition, counted in months from January of
 * the controller's start year. Every change goes through onChange, which rebuilds the title and
 * the grid from scratch. The selection comes from the controller on onDateChanged or from
 * setSelectedDay. A tap on an in-range day stores the day here, reports it to the controller and
 * redraws.
 */
package com.huawei.wisescenario.dialog.datepicker.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hiscenario.DatePickerController;
import com.huawei.hiscenario.SimpleDay;
import com.huawei.wisescenario.dialog.datepicker.ScenarioDatePickerDialogScenarioDp;

import java.util.Calendar;

/**
 * Month page of the date picker: a title with previous/next month arrows and the day grid (weeks
 * start on the controller's first day of week). Days outside the controller's min/max dates
 * cannot be tapped; a tap on another day selects it through the controller. The pager position
 * is the month shown, counted from January of the controller's first year.
 */
public class ScenarioPagingDayPickerView extends LinearLayout
    implements ScenarioDatePickerDialogScenarioDp.OnDateChangedListener {
    private static final int DAYS_PER_WEEK = 7;

    private static final int MONTHS_PER_YEAR = 12;

    private static final float DISABLED_ALPHA = 0.3f;

    private final DatePickerController controller;

    private final TextView monthTitle;

    private final LinearLayout dayGrid;

    private int accentColor;

    private int pagerPosition;

    private int currentView;

    private SimpleDay selectedDay;

    public ScenarioPagingDayPickerView(Context context, DatePickerController controller, int accentColor) {
        super(context);
        this.controller = controller;
        this.accentColor = accentColor;
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView previous = newCell("<");
        previous.setOnClickListener(view -> setPagerPosition(pagerPosition - 1, true));
        monthTitle = newCell("");
        TextView next = newCell(">");
        next.setOnClickListener(view -> setPagerPosition(pagerPosition + 1, true));
        header.addView(previous);
        // The title takes the width left between the two arrows, by layout weight.
        header.addView(monthTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, DAYS_PER_WEEK - 2));
        header.addView(next);
        addView(header);
        dayGrid = new LinearLayout(context);
        dayGrid.setOrientation(VERTICAL);
        addView(dayGrid);
        // Runs last because onChange writes into monthTitle and dayGrid, which must already exist.
        onDateChanged();
    }

    public void setAccentColor(int accentColor) {
        this.accentColor = accentColor;
        onChange();
    }

    /**
     * Takes the controller's selected day and shows its month.
     */
    @Override
    public void onDateChanged() {
        selectedDay = controller.getSelectedDay();
        showMonthOf(selectedDay);
    }

    public void setSelectedDay(SimpleDay day) {
        selectedDay = day;
        showMonthOf(day);
    }

    public int getPagerPosition() {
        return pagerPosition;
    }

    public void setPagerPosition(int position, boolean animate) {
        // Negative positions are clamped to 0, which is January of the start year.
        pagerPosition = Math.max(0, position);
        onChange();
    }

    /**
     * Index of the page shown inside this view (only the month page, 0, exists).
     */
    public int getCurrentView() {
        return currentView;
    }

    public void setCurrentView(int index, boolean animate) {
        currentView = index;
    }

    /**
     * Redraws the shown month, after the bounds, the colors or the selection changed.
     */
    public void onChange() {
        Calendar month = Calendar.getInstance();
        // Clearing first leaves no time-of-day fields, so the title is formatted from midnight of
        // the 1st.
        month.clear();
        // Maps a position to a month. For example, with start year 2020 and position 26, the year
        // is 2020 + 26 / 12 = 2022 and the month is 26 % 12 = 2, March.
        month.set(controller.getYearStart() + pagerPosition / MONTHS_PER_YEAR, pagerPosition % MONTHS_PER_YEAR, 1);
        monthTitle.setText(DateUtils.formatDateTime(getContext(), month.getTimeInMillis(),
            DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_NO_MONTH_DAY));
        dayGrid.removeAllViews();
        int year = month.get(Calendar.YEAR);
        int monthIndex = month.get(Calendar.MONTH);
        // Counts the empty cells before the 1st. DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7,
        // so a month starting on Wednesday (4) in a Monday-first week (2) gets (4 - 2 + 7) % 7 =
        // 2. Adding 7 keeps the result non-negative.
        int leading = (month.get(Calendar.DAY_OF_WEEK) - controller.getFirstDayOfWeek() + DAYS_PER_WEEK)
            % DAYS_PER_WEEK;
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout week = null;
        for (int cell = 0; cell < leading + days; cell++) {
            // A new row starts every seven cells, and cell 0 always starts one, so week is set
            // before the first addView.
            if (cell % DAYS_PER_WEEK == 0) {
                week = new LinearLayout(getContext());
                dayGrid.addView(week);
            }
            // Leading cells get day <= 0 and stay blank and unbound.
            int day = cell - leading + 1;
            TextView dayView = newCell(day > 0 ? String.valueOf(day) : "");
            week.addView(dayView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            if (day > 0) {
                bindDay(dayView, year, monthIndex, day);
            }
        }
    }

    private void bindDay(TextView dayView, int year, int month, int day) {
        // The selected day is highlighted even when it lies outside the allowed range.
        if (selectedDay != null && selectedDay.mYear == year && selectedDay.mMonth == month
            && selectedDay.mDay == day) {
            dayView.setTextColor(accentColor);
            dayView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        // Out-of-range days are dimmed and get no click listener.
        if (isOutOfRange(year, month, day)) {
            dayView.setAlpha(DISABLED_ALPHA);
            return;
        }
        dayView.setOnClickListener(view -> {
            controller.performHapticFeedback();
            Calendar tapped = Calendar.getInstance();
            tapped.set(year, month, day);
            selectedDay = new SimpleDay(tapped.getTimeInMillis());
            // The local selection is set before the controller is told, and the grid is redrawn so
            // the highlight moves to the tapped day.
            controller.onDateSelected(year, month, day);
            onChange();
        });
    }

    private boolean isOutOfRange(int year, int month, int day) {
        int key = dayKey(year, month, day);
        Calendar min = controller.getMinDate();
        Calendar max = controller.getMaxDate();
        // A null bound leaves that side open, and both bounds are inclusive.
        return (min != null && key < dayKey(min.get(Calendar.YEAR), min.get(Calendar.MONTH),
            min.get(Calendar.DAY_OF_MONTH))) || (max != null && key > dayKey(max.get(Calendar.YEAR),
            max.get(Calendar.MONTH), max.get(Calendar.DAY_OF_MONTH)));
    }

    private static int dayKey(int year, int month, int day) {
        // Packs a date into one sortable int. Days never reach 32, so keys order by year, then
        // month, then day. For example, 2024, month 1, day 29 gives (2024 * 12 + 1) * 32 + 29 =
        // 777277.
        return (year * MONTHS_PER_YEAR + month) * 32 + day;
    }

    private void showMonthOf(SimpleDay day) {
        if (day != null) {
            // Inverse of the mapping in onChange: (year - start year) * 12 + month.
            setPagerPosition((day.mYear - controller.getYearStart()) * MONTHS_PER_YEAR + day.mMonth, false);
        } else {
            // Without a day, the current position is simply redrawn.
            onChange();
        }
    }

    private TextView newCell(String text) {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        // 10 dp of padding, converted to pixels with the screen density.
        int padding = (int) (getResources().getDisplayMetrics().density * 10);
        cell.setPadding(padding, padding, padding, padding);
        cell.setText(text);
        return cell;
    }
}

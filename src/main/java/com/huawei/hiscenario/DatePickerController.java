package com.huawei.hiscenario;

import com.huawei.wisescenario.dialog.datepicker.ScenarioDatePickerDialogScenarioDp;

import java.util.Calendar;

/**
 * What the day picker view asks of its date picker dialog: the selected day, the bounds, and
 * where a tap on a day goes.
 */
public interface DatePickerController {
    SimpleDay getSelectedDay();

    /**
     * @param month 0-11
     */
    void onDateSelected(int year, int month, int day);

    void performHapticFeedback();

    int getYearStart();

    int getFirstDayOfWeek();

    Calendar getMaxDate();

    Calendar getMinDate();

    void registerOnDateChangedListener(ScenarioDatePickerDialogScenarioDp.OnDateChangedListener listener);

    void unregisterOnDateChangedListener(ScenarioDatePickerDialogScenarioDp.OnDateChangedListener listener);
}

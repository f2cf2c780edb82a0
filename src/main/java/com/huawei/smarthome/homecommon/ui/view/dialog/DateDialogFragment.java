/*
 * Shows a dialog with three scroll wheels for picking a year, month and day, where the date it is
 * created with is the latest date offered. fromEntity fills both the initial and the selected
 * fields, and initContentView builds the wheels from them, handing each wheel a select listener
 * that holds this fragment. refreshMonthWheel clamps the selected month to the allowed range and
 * then calls refreshDayWheel, so a year change can cascade down to the day wheel. The OK button
 * reports the selected fields as text and Cancel reports null, both through the same callback.
 */
package com.huawei.smarthome.homecommon.ui.view.dialog;

import android.view.View;

import cafebabe.DaySelectListener;
import cafebabe.NumericWheelAdapter;
import cafebabe.TextResultCallback;
import cafebabe.YearSelectListener;
import cafebabe.MonthSelectListener;

import com.huawei.smarthome.common.entity.entity.model.rule.DateEntity;
import com.huawei.smarthome.common.ui.dialog.BaseDialogFragment;
import com.huawei.smarthome.homecommon.R;
import com.huawei.smarthome.homecommon.ui.view.wheel.PickerScrollView;

import java.util.Locale;

public class DateDialogFragment extends BaseDialogFragment {
    public static final String TAG = DateDialogFragment.class.getSimpleName();

    public PickerScrollView yearWheel;
    public PickerScrollView monthWheel;
    public PickerScrollView dayWheel;
    public NumericWheelAdapter yearAdapter;
    public NumericWheelAdapter monthAdapter;
    public NumericWheelAdapter dayAdapter;

    /**
     * The init fields are the upper bound of what can be picked, while the selected fields track
     * the current wheel choice and are what OK reports.
     */
    public int initYear;
    public int initMonth;
    public int initDay;
    public int selectedYear;
    public int selectedMonth;
    public int selectedDay;

    public TextResultCallback callback;

    @Override
    public View initContentView() {
        View contentView = View.inflate(getActivity(), R.layout.mine_date_dialog_content, null);
        yearWheel = (PickerScrollView) contentView.findViewById(R.id.mine_date_year_wheel);
        monthWheel = (PickerScrollView) contentView.findViewById(R.id.mine_date_month_wheel);
        dayWheel = (PickerScrollView) contentView.findViewById(R.id.mine_date_day_wheel);

        // Months run up to initMonth only while the initial year is selected; the circular-scroll
        // flags below use these limits.
        int maxMonth = selectedYear == initYear ? initMonth : 12;
        int maxDay = getDaysInMonth();

        monthWheel.setCircularScroll(maxMonth >= 5);
        dayWheel.setCircularScroll(maxDay >= 5);
        yearWheel.setCircularScroll(false);
        // Years span 1900 to initYear, so the wheel starts on initYear: for 2024 that is index
        // 2024 - 1900 = 124, the last entry.
        yearAdapter = new NumericWheelAdapter(1900, initYear, "%04d");
        monthAdapter = new NumericWheelAdapter(1, initMonth, "%02d");
        dayAdapter = new NumericWheelAdapter(1, initDay, "%02d");

        yearWheel.setWheelAdapter(yearAdapter);
        monthWheel.setWheelAdapter(monthAdapter);
        dayWheel.setWheelAdapter(dayAdapter);

        yearWheel.setSelected(getIndex(initYear, 1900, initYear));
        monthWheel.setSelected(getIndex(initMonth, 1, initMonth));
        dayWheel.setSelected(getIndex(initDay, 1, initDay));

        yearWheel.setOnSelectListener(new YearSelectListener(this));

        monthWheel.setOnSelectListener(new MonthSelectListener(this));

        dayWheel.setOnSelectListener(new DaySelectListener(this));
        return contentView;
    }

    @Override
    public void initListener() {
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null result tells the callback that the user cancelled rather than picked a
                // date.
                if (callback != null) {
                    callback.onResult(null);
                }
                dismiss();
            }
        });
        okTextView.setVisibility(View.VISIBLE);
        okTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // Locale.ROOT keeps the digits ASCII whatever the device language; year 2024,
                    // month 3, day 5 gives "2024-03-05".
                    callback.onResult(String.format(Locale.ROOT, "%1$4d-%2$02d-%3$02d", selectedYear,
                            selectedMonth,
                            selectedDay));
                }
                dismiss();
            }
        });
    }


    public static DateDialogFragment fromEntity(DateEntity entity) {
        // A null entity yields no dialog, so callers must check the result.
        if (entity == null) {
            return null;
        }
        DateDialogFragment dialog = new DateDialogFragment();
        dialog.initYear = entity.getYear();
        dialog.initMonth = entity.getMonth();
        dialog.initDay = entity.getDay();
        dialog.selectedYear = entity.getYear();
        dialog.selectedMonth = entity.getMonth();
        dialog.selectedDay = entity.getDay();
        return dialog;
    }

    /**
     * Returns the number of days the day wheel may offer for the selected year and month.
     */
    public final int getDaysInMonth() {
        int daysInMonth = 31;
        // In the initial year and month the days stop at initDay, so no date later than the
        // initial one can be chosen.
        if (selectedYear == initYear && initMonth == selectedMonth) {
            daysInMonth = initDay;
        } else {
            switch (selectedMonth) {
                case 2:
                    // Gregorian leap rule: 1900 is divisible by 100 but not by 400, so it gets 28
                    // days, while 2000 gets 29.
                    if (selectedYear % 4 != 0 || (selectedYear % 100 == 0 && selectedYear % 400 != 0)) {
                        daysInMonth = 28;
                    } else {
                        daysInMonth = 29;
                    }
                    break;
                case 4:
                case 6:
                case 9:
                case 11:
                    daysInMonth = 30;
                    break;
                // Months not listed above keep the default of 31 days.
                default:
                    break;
            }
        }
        return daysInMonth;
    }


    public final void refreshDayWheel() {
        int maxDay = getDaysInMonth();
        // Clamps a day that no longer exists, for example day 31 becomes 30 when the month moves
        // to April.
        if (selectedDay > maxDay) {
            selectedDay = maxDay;
        }

        // Fewer than five days only occurs when initDay is small, so the wheel does not wrap; the
        // flags tell it whether it sits at either end. With maxDay 3 and day 3, only the last-day
        // flag is set.
        if (maxDay < 5) {
            if (selectedDay == 1) {
                dayWheel.setIsLastDay(false);
                dayWheel.setIsFirstDay(true);
            } else if (selectedDay == maxDay) {
                dayWheel.setIsLastDay(true);
                dayWheel.setIsFirstDay(false);
            } else {
                dayWheel.setIsLastDay(false);
                dayWheel.setIsFirstDay(false);
            }
        } else {
            dayWheel.setIsLastDay(false);
            dayWheel.setIsFirstDay(false);
        }

        // The adapter's range changes first and is then set on the wheel again before the
        // selection is restored against the new maximum.
        dayAdapter.maxValue = maxDay;
        dayWheel.setCircularScroll(maxDay >= 5);
        dayWheel.setWheelAdapter(dayAdapter);
        dayWheel.setSelected(getIndex(selectedDay, 1, maxDay));
    }

    // The month range is limited to the initial month only in the initial year.
    public static void refreshMonthWheel(DateDialogFragment fragment) {
        int maxMonth;
        if (fragment.selectedYear == fragment.initYear) {
            maxMonth = fragment.initMonth;
        } else {
            maxMonth = 12;
        }
        if (fragment.selectedMonth > maxMonth) {
            fragment.selectedMonth = maxMonth;
        }
        fragment.monthAdapter.maxValue = maxMonth;
        fragment.monthWheel.setCircularScroll(maxMonth >= 5);
        fragment.monthWheel.setWheelAdapter(fragment.monthAdapter);
        fragment.monthWheel.setSelected(fragment.getIndex(fragment.selectedMonth, 1, maxMonth));
        // Runs last because clamping the month can change the number of days.
        fragment.refreshDayWheel();
    }

    public final int getIndex(int value, int min, int max) {
        // Turns a value into a zero-based position clamped to [min, max]: value 15 with range 1 to
        // 12 gives 11, and value 0 gives 0.
        return value < min ? 0 : value > max ? max - min : value - min;
    }

}

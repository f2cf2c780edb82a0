/*
 * Picks a month and a day without a year and returns them as a zero-padded MM-dd string. The
 * constructor inflates the layout, sizes the container, labels the month picker with short month
 * names and calls initSelection with today's date. initSelection sets the ranges and values and
 * then attaches listeners. Those listeners keep selectedMonth and selectedDay in step with the
 * pickers and clamp the day when a shorter month is picked.
 */
package com.huawei.hiscenario.ui.view.datepickerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cafebabe.SharedHelpers;

import com.huawei.hiscenario.StringUtils2;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.RepeatTextFormatter;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.multiscreen.DensityUtils;
import com.huawei.uikit.hwadvancednumberpicker.widget.HwAdvancedNumberPicker;

import java.util.Calendar;

public class YearlyPickerView extends FrameLayout {

    public HwAdvancedNumberPicker monthPicker;
    public HwAdvancedNumberPicker dayPicker;

    /**
     * Days in each month, indexed by month minus one. February has 29 because no year is chosen,
     * which keeps the 29th selectable.
     */
    public int[] daysInMonth = {31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

    /**
     * Short month names; the month picker runs from 1 to 12, so value 1 shows the first name.
     */
    public String[] monthNames;

    public int selectedMonth = 1;
    public int selectedDay = 1;

    public YearlyPickerView(@NonNull Context context) {
        this(context, null, 0, 0);
    }

    public YearlyPickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public YearlyPickerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public YearlyPickerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater.from(context).inflate(R.layout.hiscenario_dialog_general_yearly_picker, this);

        LinearLayout container = findViewById(R.id.container);
        // The container width is the screen width less 48 dp.
        container.getLayoutParams().width = DensityUtils.getActualScreenWidthPixel(context) - ScenarioUtils.dpToPx(48.0F);
        monthPicker = findViewById(R.id.time_picker_month);
        dayPicker = findViewById(R.id.time_picker_day);

        monthNames = RepeatTextFormatter.getInstance().getDateFormatSymbols().getShortMonths();

        monthPicker.setDisplayedValues(monthNames);

        // Initialize date pickers to current date
        Calendar calendar = Calendar.getInstance();
        initSelection(calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }


    /**
     * Bounds the day picker to the new month's length and moves the day down if it no longer fits.
     * For example, going from January 31 to April (value 4) reads daysInMonth[3] = 30, sets the
     * maximum to 30 and moves the day to 30.
     */
    private void onMonthChanged(HwAdvancedNumberPicker picker, int oldValue, int newValue) {
        int maxDays = daysInMonth[newValue - 1];
        dayPicker.setMaxValue(maxDays);
        if (selectedDay > maxDays) {
            dayPicker.setValue(maxDays);
            selectedDay = maxDays;
        }
        dayPicker.invalidate();
        selectedMonth = newValue;
    }

    private void onDayChanged(HwAdvancedNumberPicker picker, int oldValue, int newValue) {
        selectedDay = newValue;
    }

    /**
     * Day rows show the number combined with the hiscenario_day_number string.
     */
    private String formatDayLabel(int value) {
        StringBuilder builder = new StringBuilder().append(value);
        return StringUtils2.appendResString(getContext(), R.string.hiscenario_day_number, builder);
    }

    /**
     * Pads single digits with a leading zero, so month 3, day 7 gives 03-07 and month 11, day 25
     * gives 11-25. This method reads the tracked fields, while getDay and getMonth read the
     * pickers directly.
     */
    public String getActualValue() {
        String monthValue = StringUtils2.appendAndBuild(new StringBuilder(), selectedMonth, "");
        String dayValue = StringUtils2.appendAndBuild(new StringBuilder(), selectedDay, "");
        return SharedHelpers.concat(selectedMonth < 10 ? StringUtils2.concat("0", monthValue) : monthValue,
                "-",
                selectedDay < 10 ? StringUtils2.concat("0", dayValue) : dayValue);
    }

    public int getDay() {
        return dayPicker.getValue();
    }

    public int getMonth() {
        return monthPicker.getValue();
    }

    /**
     * The month must be in 1..12 because it indexes daysInMonth. The selected fields are set first
     * so they match the pickers, and listeners are attached after the values, so on the first call
     * the setValue calls do not reach the handlers.
     */
    public void initSelection(int month, int day) {
        selectedDay = day;
        selectedMonth = month;

        // Configure month picker
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setValue(month);

        // Configure day picker
        dayPicker.setMinValue(1);
        // The day range follows the month; for example, month 2 gives 1..29.
        dayPicker.setMaxValue(daysInMonth[month - 1]);
        dayPicker.setValue(day);
        dayPicker.setFormatter((value) -> formatDayLabel(value));

        dayPicker.setOnValueChangedListener((picker, oldValue, newValue) -> onDayChanged(picker, oldValue, newValue));
        monthPicker.setOnValueChangedListener((picker, oldValue, newValue) -> onMonthChanged(picker, oldValue, newValue));
    }
}

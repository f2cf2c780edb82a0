/*
 * Lets the user pick a duration of 0-23 hours and 0-59 minutes through two pickers whose
 * selections are kept in hour and minute. setTime seeds both, installs formatters that add the
 * unit only to the selected entry, and attaches change listeners. Each change stores the new index
 * and rebuilds that picker's formatter around it. Minutes below 10 get a leading zero; hours do
 * not. Changes are recorded only after setTime has attached the listeners.
 */
package com.huawei.hiscenario.ui.view.timelengthpickerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import cafebabe.SharedHelpers;

import com.huawei.hiscenario.StringUtils2;
import com.huawei.hiscenario.core.R;
import com.huawei.uikit.hwadvancednumberpicker.widget.HwAdvancedNumberPicker;

public class TimeLengthPickerView extends RelativeLayout {
    public HwAdvancedNumberPicker hourPicker;

    public HwAdvancedNumberPicker minutePicker;

    public int hour = 0;

    public int minute = 0;

    public final Context mContext;

    public TimeLengthPickerView(Context context) {
        this(context, null);
    }

    public TimeLengthPickerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeLengthPickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.hiscenario_dialog_general_time_length_picker,
            this);
        hourPicker = findViewById(R.id.time_picker_hour);
        // The ranges are fixed here, and setTime does not check its arguments against them.
        hourPicker.setMaxValue(23);
        hourPicker.setMinValue(0);

        minutePicker = findViewById(R.id.time_picker_minute);
        minutePicker.setMaxValue(59);
        minutePicker.setMinValue(0);

    }

    /**
     * Compares against the hour captured at the last change event. For example, with 2 selected,
     * entry 2 shows the hour unit and entry 3 shows plain 3.
     */
    private String formatHourPicker(int hour, int value) {
        if (value == hour) {
            return StringUtils2.appendResString(mContext, R.string.hiscenario_hour, new StringBuilder().append(value));
        }
        return StringUtils2.concatInt(value, "");
    }

    private String formatMinutePicker(int minute, int value) {
        if (value == minute) {
            return StringUtils2.appendResString(mContext, R.string.hiscenario_minute,
                value < 10 ? new StringBuilder().append("0").append(value)
                    : new StringBuilder().append(value));
        }
        // Unselected minutes are padded as well, so every entry has two digits: 5 shows as 05 and
        // 45 as 45.
        return value < 10 ? SharedHelpers.concatWithInt("0", value) : StringUtils2.concatInt(value, "");
    }

    private void onHourChanged(HwAdvancedNumberPicker picker, int oldVal, int newVal) {
        hour = newVal;
        // newVal is captured for each event, so the new formatter marks the entry just chosen.
        hourPicker.setFormatter(value -> TimeLengthPickerView.this.formatHourPicker(newVal, value));
    }

    private void onMinuteChanged(HwAdvancedNumberPicker picker, int oldVal, int newVal) {
        minute = newVal;
        minutePicker.setFormatter(value -> TimeLengthPickerView.this.formatMinutePicker(newVal, value));
    }

    private String formatHour(int value) {
        // Reads the hour field each time an entry is rendered rather than a captured value. It is
        // replaced by formatHourPicker after the first change.
        if (value == hour) {
            return StringUtils2.appendResString(mContext, R.string.hiscenario_hour, new StringBuilder().append(value));
        }
        return StringUtils2.concatInt(value, "");
    }

    private String formatMinute(int value) {
        // Uses the same padding as formatMinutePicker but compares against the minute field. For
        // example, minute 7 renders as 07 followed by the minute string.
        if (minute == value) {
            return StringUtils2.appendResString(mContext, R.string.hiscenario_minute,
                value < 10 ? new StringBuilder().append("0").append(value)
                    : new StringBuilder().append(value));
        }
        return value < 10 ? SharedHelpers.concatWithInt("0", value) : StringUtils2.concatInt(value, "");
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    /**
     * 设置时间
     *
     * @param hour   时
     * @param minute 分
     */
    public void setTime(int hour, int minute) {
        // Each picker is updated only when it and the context exist; hour goes into the field
        // before the picker is positioned.
        if (hourPicker != null && mContext != null) {
            this.hour = hour;
            hourPicker.setValue(hour);
            hourPicker.setFormatter(value -> TimeLengthPickerView.this.formatHour(value));
            hourPicker.setOnValueChangedListener(
                (picker, oldVal, newVal) -> TimeLengthPickerView.this.onHourChanged(picker, oldVal, newVal));
        }
        if (minutePicker != null && mContext != null) {
            // The picker and the field both get the raw minute. For example, 30
            // puts the picker on index 30 and the field on 30. Any later change event writes the
            // picker index into the field.
            minutePicker.setValue(minute);
            this.minute = minute;
            minutePicker.setFormatter(value -> TimeLengthPickerView.this.formatMinute(value));
            minutePicker.setOnValueChangedListener(
                (picker, oldVal, newVal) -> TimeLengthPickerView.this.onMinuteChanged(picker, oldVal, newVal));
        }
    }
}

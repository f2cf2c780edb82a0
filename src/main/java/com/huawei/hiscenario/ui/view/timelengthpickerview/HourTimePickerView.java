/*
 * Offers a single picker for a whole number of hours from 1 to 24, stored in hour. setMetrics
 * seeds the value and attaches the formatter and change listener. Every entry is labelled with its
 * number and the hour resource string, not only the selected one. Changes are recorded only after
 * setMetrics has attached the listener, and getValue returns the same number followed by the hour
 * string.
 */
package com.huawei.hiscenario.ui.view.timelengthpickerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.huawei.hiscenario.StringUtils2;
import com.huawei.hiscenario.core.R;
import com.huawei.uikit.hwadvancednumberpicker.widget.HwAdvancedNumberPicker;

public class HourTimePickerView extends RelativeLayout {
    /**
     * These bounds are read only in the constructor.
     */
    public int maxHour = 24;

    public int minHour = 1;

    public HwAdvancedNumberPicker arrayPicker;

    public Context mContext;

    public int hour = 1;

    public HourTimePickerView(Context context) {
        this(context, null);
    }

    public HourTimePickerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HourTimePickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.hiscenario_dialog_general_array_picker, this);
        arrayPicker = findViewById(R.id.time_picker_array);
        arrayPicker.setMaxValue(maxHour);
        arrayPicker.setMinValue(minHour);
    }

    private void onHourChanged(HwAdvancedNumberPicker picker, int oldVal, int newVal) {
        hour = newVal;
        // Reinstalls a formatter equivalent to the one set in setMetrics, so every entry keeps its
        // unit whatever is selected.
        arrayPicker.setFormatter(value -> HourTimePickerView.this.formatHourLabel(value));
    }

    private String formatHour(int value) {
        // For example, 3 becomes 3 followed by the hour string, with no space between them.
        return StringUtils2.appendResString(mContext, R.string.hiscenario_hour, new StringBuilder().append(value));
    }

    private String formatHourLabel(int value) {
        return StringUtils2.appendResString(mContext, R.string.hiscenario_hour, new StringBuilder().append(value));
    }

    /**
     * 获得当前选则的时间（单位：小时）
     *
     * @return {@link int}
     */
    public int getActualHour() {
        // Returns the last value from setMetrics or from a change event, or 1 before either has
        // happened.
        return hour;
    }

    /**
     * 获得当前选则的时间
     *
     * @return {@link String}
     */
    public String getValue() {
        StringBuffer time = new StringBuffer();
        time.append(hour).append(mContext.getString(R.string.hiscenario_hour));
        return time.toString();
    }

    /**
     * 设置时间
     *
     * @param hour 时
     */
    public void setMetrics(int hour) {
        // Skipped entirely when the picker or the context is missing, which leaves hour unchanged.
        if (arrayPicker != null && mContext != null) {
            this.hour = hour;
            arrayPicker.setValue(hour);
            arrayPicker.setFormatter(value -> HourTimePickerView.this.formatHour(value));
            arrayPicker.setOnValueChangedListener(
                (picker, oldVal, newVal) -> HourTimePickerView.this.onHourChanged(picker, oldVal, newVal));
        }
    }
}

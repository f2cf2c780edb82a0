/*
 * Shows one picker for a count of 1-60 seconds, held in second. setMetrics stores and selects the
 * value, installs a formatter that appends the seconds unit only to the selected entry, and
 * attaches a change listener. That listener records each new value and rebuilds the formatter
 * around it. getMinute returns that seconds count.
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

public class TimeSecondPickerView extends RelativeLayout {
    public HwAdvancedNumberPicker numberPicker;

    /**
     * Stays at 10 until setMetrics or a change event replaces it.
     */
    public int second = 10;

    public final Context mContext;

    public TimeSecondPickerView(Context context) {
        this(context, null);
    }

    public TimeSecondPickerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeSecondPickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.hiscenario_dialog_second_number_picker, this);
        numberPicker = findViewById(R.id.number_picker);
        numberPicker.setMinValue(1);
        numberPicker.setMaxValue(60);
    }

    private String formatSecond(int second, int value) {
        // For example, with 10 selected, 10 shows the number followed by the seconds string and 11
        // shows plain 11. No space is added between number and unit.
        return value == second ? StringUtils2.appendResString(mContext, R.string.hiscenario_sec, new StringBuilder().append(value))
            : StringUtils2.concatInt(value, "");
    }

    private String formatSecondLabel(int second, int value) {
        return value == second ? StringUtils2.appendResString(mContext, R.string.hiscenario_sec, new StringBuilder().append(value))
            : StringUtils2.concatInt(value, "");
    }

    private void onSecondChanged(HwAdvancedNumberPicker picker, int oldVal, int newVal) {
        second = newVal;
        // Rebuilds the formatter around the new selection so the unit label follows it.
        numberPicker.setFormatter(value -> TimeSecondPickerView.this.formatSecondLabel(newVal, value));
    }

    public int getMinute() {
        return second;
    }

    /**
     * 设置时间
     *
     * @param secondValue 秒数
     */
    public void setMetrics(int secondValue) {
        // The argument is stored as given, without checking it against the 1-60 range.
        second = secondValue;
        numberPicker.setValue(secondValue);
        numberPicker.setFormatter(value -> TimeSecondPickerView.this.formatSecond(secondValue, value));
        numberPicker.setOnValueChangedListener(
            (picker, oldVal, newVal) -> TimeSecondPickerView.this.onSecondChanged(picker, oldVal, newVal));
        numberPicker.setValue(secondValue);
    }
}

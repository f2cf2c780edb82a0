/*
 * Presents two pickers for a delay of 0-59 minutes and 0-59 seconds, whose selections are kept in
 * minute and second. setTime seeds both values, installs formatters that append the unit only to
 * the entry matching the selection, and attaches change listeners. Each change stores the new
 * value and rebuilds that picker's formatter around it, so the unit label follows the selection.
 * User changes are recorded only after setTime has attached the listeners. getValue joins the two
 * numbers with the minute and second resource strings.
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

public class DelayLengthPickerView extends RelativeLayout {
    /**
     * These default bounds are read only in the constructor, so changing them later does not
     * reconfigure the pickers.
     */
    public int maxMinute = 59;

    public int minMinute = 0;

    public int maxSecond = 59;

    public int minSecond = 0;

    public HwAdvancedNumberPicker minutePicker;

    public HwAdvancedNumberPicker secondPicker;

    public int minute = 0;

    public int second = 0;

    public Context mContext;

    public DelayLengthPickerView(Context context) {
        this(context, null);
    }

    public DelayLengthPickerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DelayLengthPickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.hiscenario_dialog_general_time_length_picker,
            this);
        // The minute picker is bound to the time_picker_hour view and the second picker to
        // time_picker_minute in the shared layout.
        minutePicker = findViewById(R.id.time_picker_hour);
        minutePicker.setMaxValue(maxMinute);
        minutePicker.setMinValue(minMinute);

        secondPicker = findViewById(R.id.time_picker_minute);
        secondPicker.setMaxValue(maxSecond);
        secondPicker.setMinValue(minSecond);

    }

    private String formatMinute(int minute, int value) {
        // Only the entry equal to the selected minute gets the unit. For example, with 5 selected,
        // 5 shows as 5, a space and the short minute string, while 4 and 6 show bare digits.
        if (value == minute) {
            return StringUtils2.appendResString(mContext, R.string.hiscenario_minute_short, new StringBuilder().append(value).append(" "));
        }
        return StringUtils2.concatInt(value, "");
    }

    /**
     * Produces the same text as formatMinute; it is installed from the change listener rather than
     * from setTime.
     */
    private String formatMinuteLabel(int minute, int value) {
        if (value == minute) {
            return StringUtils2.appendResString(mContext, R.string.hiscenario_minute_short, new StringBuilder().append(value).append(" "));
        }
        return StringUtils2.concatInt(value, "");
    }

    private String formatSecond(int second, int value) {
        // Same rule as the minute formatter, using the seconds resource string.
        if (value == second) {
            return StringUtils2.appendResString(mContext, R.string.hiscenario_sec, new StringBuilder().append(value).append(" "));
        }
        return StringUtils2.concatInt(value, "");
    }

    private String formatSecondLabel(int second, int value) {
        if (value == second) {
            return StringUtils2.appendResString(mContext, R.string.hiscenario_sec, new StringBuilder().append(value).append(" "));
        }
        return StringUtils2.concatInt(value, "");
    }

    private void onMinuteChanged(HwAdvancedNumberPicker picker, int oldVal, int newVal) {
        minute = newVal;
        // The formatter is replaced on every change, capturing newVal, so the unit label moves to
        // the minute just chosen.
        minutePicker.setFormatter(value -> DelayLengthPickerView.this.formatMinuteLabel(newVal, value));
    }

    private void onSecondChanged(HwAdvancedNumberPicker picker, int oldVal, int newVal) {
        second = newVal;
        secondPicker.setFormatter(value -> DelayLengthPickerView.this.formatSecondLabel(newVal, value));
    }

    public int getMinute() {
        return minute;
    }

    public int getSec() {
        return second;
    }

    public String getValue() {
        StringBuffer time = new StringBuffer();
        // Produces, for example, 3 followed by the minute string, then 20 followed by the second
        // string, with no padding and no other separators.
        time.append(minute).append(mContext.getString(R.string.hiscenario_minute)).append(second).append(
            mContext.getString(R.string.hiscenario_sec));
        return time.toString();
    }

    /**
     * 设置时间
     *
     * @param minute 分钟
     * @param second 秒数
     */
    public void setTime(int minute, int second) {
        // Each picker is updated only when it and the context are present; the field and the
        // picker are set together so they start in step.
        if (minutePicker != null && mContext != null) {
            this.minute = minute;
            minutePicker.setValue(minute);
            // The formatter captures the argument, not the field, so it marks the initial
            // selection until the first change event replaces it.
            minutePicker.setFormatter(value -> DelayLengthPickerView.this.formatMinute(minute, value));
            minutePicker.setOnValueChangedListener(
                (picker, oldVal, newVal) -> DelayLengthPickerView.this.onMinuteChanged(picker, oldVal, newVal));
        }
        if (secondPicker != null && mContext != null) {
            this.second = second;
            secondPicker.setValue(second);
            secondPicker.setFormatter(value -> DelayLengthPickerView.this.formatSecond(second, value));
            secondPicker.setOnValueChangedListener(
                (picker, oldVal, newVal) -> DelayLengthPickerView.this.onSecondChanged(picker, oldVal, newVal));
        }
    }

    /**
     * Hides the minute picker and narrows seconds to 1-10. The minute field keeps its value and
     * still feeds getValue and getMinute, and the second field is not adjusted here.
     */
    public void setSecondsOnly() {
        minutePicker.setVisibility(GONE);
        secondPicker.setMaxValue(10);
        secondPicker.setMinValue(1);
    }
}

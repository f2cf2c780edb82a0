/*
 * Wraps a number picker for an integer temperature range. The picker always runs from 0 to max -
 * min, and every index is offset by min: when labelled (index + min plus the Celsius resource
 * string) and when a selection is stored into value. setValue maps the other way, from a
 * temperature to an index. setRange must run before setValue, because until then minValue and
 * maxValue are both 0 and setValue ignores every value except 0.
 */
package com.huawei.hiscenario.ui.view.temperaturepickerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.huawei.hiscenario.StringUtils2;
import com.huawei.hiscenario.core.R;
import com.huawei.uikit.hwadvancednumberpicker.widget.HwAdvancedNumberPicker;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TemperaturePickerView extends RelativeLayout {
    public static final Logger LOG = LoggerFactory.getLogger(TemperaturePickerView.class);

    public HwAdvancedNumberPicker numberPicker;

    /**
     * Holds the selected temperature in real units, not the picker index.
     */
    public int value;

    public int maxValue;

    public int minValue;

    public Context context;

    public TemperaturePickerView(Context context) {
        this(context, null);
    }

    public TemperaturePickerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TemperaturePickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public TemperaturePickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater.from(context).inflate(R.layout.hiscenario_dialog_general_temperature_picker,
            this);
        numberPicker = findViewById(R.id.number_picker);
        this.context = context;
    }

    private String formatTemperature(int min, int value) {
        // Shifts the picker index back by min before adding the unit. For example, min 16 and
        // index 5 shows 21 followed by the Celsius string.
        return StringUtils2.appendResString(context, R.string.hiscenario_celsius, new StringBuilder().append(value + min));
    }

    private void onPickerValueChanged(int min, HwAdvancedNumberPicker picker, int oldVal, int newVal) {
        // Change events carry picker indexes, and adding min turns them back into temperatures.
        // For example, index 10 with min 16 stores 26.
        value = newVal + min;
    }

    /**
     * 获得当前温度值
     *
     * @return {@link int}
     */
    public int getValue() {
        return value;
    }

    /**
     * 设置数值范围
     *
     * @param min 最小值
     * @param max 最大值
     */
    public void setRange(final int min, final int max) {
        // An empty or inverted range leaves the previous bounds, formatter and listener in place.
        if (min >= max) {
            return;
        }
        // The bounds are stored before setValue is called below, because setValue checks against
        // them.
        minValue = min;
        maxValue = max;
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(max - min);
        // A value already inside the range is pushed to the picker again here, so the picker index
        // follows the new offset.
        if (value < min) {
            // Out-of-range values are clamped to the nearer bound. For example, value 0 with range
            // 16..30 becomes 16, which is picker index 0.
            this.value = min;
            setValue(min);
        } else if (value > max) {
            this.value = max;
            setValue(max);
        } else {
            setValue(value);
            LOG.warn("cannot setMetrics");
        }
        // The formatter and listener capture min from this call, so a later setRange replaces both
        // with the new offset.
        numberPicker.setFormatter(curTemperature -> TemperaturePickerView.this.formatTemperature(min, curTemperature));
        numberPicker.setOnValueChangedListener(
            (picker, oldValue, newValue) -> TemperaturePickerView.this.onPickerValueChanged(min, picker, oldValue, newValue));
    }

    public void setValue(int value) {
        // Values outside the stored bounds are dropped silently, leaving value and the picker
        // unchanged.
        if (value < minValue || value > maxValue) {
            return;
        }
        this.value = value;
        // Converts a temperature to a picker index. For example, 21 with minValue 16 selects index
        // 5.
        numberPicker.setValue(value - minValue);
    }
}

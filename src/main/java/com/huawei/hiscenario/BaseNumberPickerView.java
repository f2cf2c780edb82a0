package com.huawei.hiscenario;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.huawei.uikit.hwadvancednumberpicker.widget.HwAdvancedNumberPicker;

/**
 * One number picker over min, min + step, ... up to max, each shown with a unit after it
 * (for example "7" and a day unit). selectedValue follows the picker.
 */
public abstract class BaseNumberPickerView extends FrameLayout {
    public final HwAdvancedNumberPicker picker;

    public int selectedValue;

    public int minValue;

    public int step = 1;

    public BaseNumberPickerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        picker = new HwAdvancedNumberPicker(context);
        addView(picker, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Fills the picker and selects value; a value off the range or the steps selects the nearest
     * step within the range.
     */
    public void initPicker(int min, int max, int step, String unit, int value) {
        this.minValue = min;
        this.step = step;
        int count = (max - min) / step + 1;
        String[] labels = new String[count];
        for (int i = 0; i < count; i++) {
            labels[i] = (min + i * step) + unit;
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(count - 1);
        picker.setDisplayedValues(labels);
        int index = Math.max(0, Math.min(count - 1, Math.round((value - min) / (float) step)));
        picker.setValue(index);
        selectedValue = min + index * step;
        picker.setOnValueChangedListener((numberPicker, oldIndex, newIndex) -> selectedValue = minValue + newIndex * this.step);
    }
}

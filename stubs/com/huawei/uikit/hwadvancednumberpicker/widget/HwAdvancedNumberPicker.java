// Stand-in for the uikit HwAdvancedNumberPicker (not served as a jar): only what this app calls.
package com.huawei.uikit.hwadvancednumberpicker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.NumberPicker;

import java.util.Locale;

/**
 * A wheel picker of whole numbers on the platform NumberPicker, with a unit text after each value.
 */
public class HwAdvancedNumberPicker extends NumberPicker {
    public static final Formatter TWO_DIGIT_FORMATTER = value -> String.format(Locale.ROOT, "%02d", value);

    private static final String TAG = "HwAdvancedNumberPicker";

    private NumberPicker.Formatter mFormatter;

    private String mStringUnit = "";

    private OnValueChangeListener mValueChangeListener;

    private Drawable mSelectionDivider;

    private boolean mIsClicked;

    public HwAdvancedNumberPicker(Context context) {
        super(context);
    }

    public HwAdvancedNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwAdvancedNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Formats a value of the picker for display.
     */
    public interface Formatter extends NumberPicker.Formatter {
    }

    /**
     * Told when the value of the picker changes.
     */
    public interface OnValueChangeListener extends NumberPicker.OnValueChangeListener {
        void onValueChange(HwAdvancedNumberPicker picker, int oldVal, int newVal);

        @Override
        default void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            onValueChange((HwAdvancedNumberPicker) picker, oldVal, newVal);
        }
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        mValueChangeListener = listener;
        super.setOnValueChangedListener(listener);
    }

    @Override
    public void setFormatter(NumberPicker.Formatter formatter) {
        mFormatter = formatter;
        super.setFormatter(value -> (mFormatter == null ? String.valueOf(value) : mFormatter.format(value))
                + mStringUnit);
    }

    /**
     * Sets the unit text shown after every value.
     */
    public void setStringUnit(String unit) {
        mStringUnit = unit == null ? "" : unit;
        setFormatter(mFormatter);
    }

    public void setSelectionDivider(Drawable divider) {
        mSelectionDivider = divider;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mSelectionDivider == null) {
            return;
        }
        // the dividers frame the middle of three rows
        int rowHeight = getHeight() / 3;
        int dividerHeight = Math.max(1, mSelectionDivider.getIntrinsicHeight());
        mSelectionDivider.setBounds(0, rowHeight, getWidth(), rowHeight + dividerHeight);
        mSelectionDivider.draw(canvas);
        mSelectionDivider.setBounds(0, 2 * rowHeight - dividerHeight, getWidth(), 2 * rowHeight);
        mSelectionDivider.draw(canvas);
    }

    public void stepUp() {
        changeValueBy(1);
    }

    public void stepDown() {
        changeValueBy(-1);
    }

    private void changeValueBy(int step) {
        int oldValue = getValue();
        int newValue = oldValue + step;
        if (newValue > getMaxValue()) {
            newValue = getWrapSelectorWheel() ? getMinValue() : getMaxValue();
        } else if (newValue < getMinValue()) {
            newValue = getWrapSelectorWheel() ? getMaxValue() : getMinValue();
        }
        setValue(newValue);
        if (newValue != oldValue && mValueChangeListener != null) {
            mValueChangeListener.onValueChange(this, oldValue, newValue);
        }
    }

    static boolean getClickState(HwAdvancedNumberPicker picker) {
        return picker.mIsClicked;
    }

    static void applyClickState(HwAdvancedNumberPicker picker, boolean isClicked) {
        picker.mIsClicked = isClicked;
    }

    static void reportInvalidClick() {
        Log.w(TAG, "click ignored: picker disabled or unknown view");
    }
}

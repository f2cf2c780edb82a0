// Stand-in for the uikit HwTimePicker (not served as a jar): only what this app calls.
package com.huawei.uikit.hwtimepicker.widget;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.huawei.uikit.hwadvancednumberpicker.widget.HwAdvancedNumberPicker;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Picks a time of day with wheels for the hour, the minute and, on a 12-hour clock, AM/PM.
 */
public class HwTimePicker extends LinearLayout {
    private static final int FIVE_MINUTES = 5;

    protected final boolean mIs24HoursSystem;

    protected final HwAdvancedNumberPicker mHourSpinner;

    protected final HwAdvancedNumberPicker mMinuteSpinner;

    protected final HwAdvancedNumberPicker mAmPmSpinner;

    private final GregorianCalendar mTime = new GregorianCalendar();

    private boolean mIsMinuteIntervalFiveMinute;

    private OnTimeChangedListener mOnTimeChangedListener;

    public HwTimePicker(Context context) {
        this(context, null);
    }

    public HwTimePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HwTimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        mIs24HoursSystem = DateFormat.is24HourFormat(context);
        mHourSpinner = new HwAdvancedNumberPicker(context);
        mMinuteSpinner = new HwAdvancedNumberPicker(context);
        mAmPmSpinner = new HwAdvancedNumberPicker(context);
        mHourSpinner.setMinValue(mIs24HoursSystem ? 0 : 1);
        mHourSpinner.setMaxValue(mIs24HoursSystem ? 23 : 12);
        mMinuteSpinner.setFormatter(HwAdvancedNumberPicker.TWO_DIGIT_FORMATTER);
        mAmPmSpinner.setMinValue(0);
        mAmPmSpinner.setMaxValue(1);
        mAmPmSpinner.setDisplayedValues(new DateFormatSymbols().getAmPmStrings());
        addView(mHourSpinner, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(mMinuteSpinner, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        if (!mIs24HoursSystem) {
            addView(mAmPmSpinner, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        HwAdvancedNumberPicker.OnValueChangeListener listener = (picker, oldVal, newVal) -> onSpinnerChanged();
        mHourSpinner.setOnValueChangedListener(listener);
        mMinuteSpinner.setOnValueChangedListener(listener);
        mAmPmSpinner.setOnValueChangedListener(listener);
        setIsMinuteIntervalFiveMinute(false);
        showTime();
    }

    /**
     * Told the new time after a wheel moved; isAM holds the AM/PM text shown.
     */
    public interface OnTimeChangedListener {
        void onTimeChanged(HwTimePicker view, GregorianCalendar time, String isAM);
    }

    public void setOnTimeChangedListener(OnTimeChangedListener listener) {
        mOnTimeChangedListener = listener;
    }

    /**
     * Lets the minute wheel move in steps of five minutes, or of one.
     */
    public void setIsMinuteIntervalFiveMinute(boolean isFiveMinute) {
        mIsMinuteIntervalFiveMinute = isFiveMinute;
        int step = isFiveMinute ? FIVE_MINUTES : 1;
        String[] values = new String[60 / step];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.format(java.util.Locale.getDefault(), "%02d", i * step);
        }
        mMinuteSpinner.setDisplayedValues(null);
        mMinuteSpinner.setMinValue(0);
        mMinuteSpinner.setMaxValue(values.length - 1);
        mMinuteSpinner.setDisplayedValues(values);
        showTime();
    }

    public void updateDate(int year, int month, int dayOfMonth, int hour, int minute) {
        mTime.set(year, month, dayOfMonth, hour, minute, 0);
        showTime();
    }

    public int getHour() {
        return mTime.get(Calendar.HOUR_OF_DAY);
    }

    public int getMinute() {
        return mTime.get(Calendar.MINUTE);
    }

    private int minuteStep() {
        return mIsMinuteIntervalFiveMinute ? FIVE_MINUTES : 1;
    }

    private void showTime() {
        int hour = mTime.get(Calendar.HOUR_OF_DAY);
        if (mIs24HoursSystem) {
            mHourSpinner.setValue(hour);
        } else {
            mHourSpinner.setValue(hour % 12 == 0 ? 12 : hour % 12);
            mAmPmSpinner.setValue(hour < 12 ? 0 : 1);
        }
        mMinuteSpinner.setValue(mTime.get(Calendar.MINUTE) / minuteStep());
    }

    private void onSpinnerChanged() {
        int hour = mHourSpinner.getValue();
        if (!mIs24HoursSystem) {
            hour = hour % 12 + (mAmPmSpinner.getValue() == 1 ? 12 : 0);
        }
        mTime.set(Calendar.HOUR_OF_DAY, hour);
        mTime.set(Calendar.MINUTE, mMinuteSpinner.getValue() * minuteStep());
        if (mOnTimeChangedListener != null) {
            String[] amPm = mAmPmSpinner.getDisplayedValues();
            mOnTimeChangedListener.onTimeChanged(this, mTime, amPm[mAmPmSpinner.getValue()]);
        }
    }
}

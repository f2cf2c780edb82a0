// Stand-in for the uikit HwDatePicker (not served as a jar): only what this app calls.
package com.huawei.uikit.hwdatepicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.huawei.uikit.hwadvancednumberpicker.widget.HwAdvancedNumberPicker;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Picks a date with wheels for the year, the month and the day.
 */
public class HwDatePicker extends LinearLayout {
    private static final int MIN_YEAR = 1900;

    private static final int MAX_YEAR = 2100;

    private static final int YEARS_AROUND = 10;

    private final HwAdvancedNumberPicker mYearSpinner;

    private final HwAdvancedNumberPicker mMonthSpinner;

    private final HwAdvancedNumberPicker mDaySpinner;

    private final String[] mShortMonths = new DateFormatSymbols().getShortMonths().clone();

    private final String[] mShortMonthDays = new String[31];

    private final GregorianCalendar mDate = new GregorianCalendar();

    private boolean mIsSupportLunarSwitch = true;

    private boolean mIsShowAllYears;

    private OnDateChangedListener mOnDateChangedListener;

    public HwDatePicker(Context context) {
        this(context, null);
    }

    public HwDatePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HwDatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < mShortMonthDays.length; i++) {
            mShortMonthDays[i] = String.valueOf(i + 1);
        }
        mYearSpinner = new HwAdvancedNumberPicker(context);
        mMonthSpinner = new HwAdvancedNumberPicker(context);
        mDaySpinner = new HwAdvancedNumberPicker(context);
        for (HwAdvancedNumberPicker spinner : new HwAdvancedNumberPicker[] {mYearSpinner, mMonthSpinner, mDaySpinner}) {
            addView(spinner, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            spinner.setOnValueChangedListener((picker, oldVal, newVal) -> onSpinnerChanged());
        }
        showDate();
    }

    /**
     * Told the new date after a wheel moved; month counts from 0.
     */
    public interface OnDateChangedListener {
        void onDateChanged(HwDatePicker view, int year, int monthOfYear, int dayOfMonth, GregorianCalendar date);
    }

    public void init(int year, int monthOfYear, int dayOfMonth, OnDateChangedListener listener) {
        mDate.set(year, monthOfYear, 1);
        mDate.set(Calendar.DAY_OF_MONTH, Math.min(dayOfMonth, mDate.getActualMaximum(Calendar.DAY_OF_MONTH)));
        mOnDateChangedListener = listener;
        showDate();
    }

    /**
     * The month names the month wheel shows; a subclass may change them in place.
     */
    protected String[] getShortMonths() {
        return mShortMonths;
    }

    /**
     * The day texts the day wheel shows; a subclass may change them in place.
     */
    protected String[] getShortMonthDays() {
        return mShortMonthDays;
    }

    /**
     * The flag is stored but nothing in this stub reads it, so no lunar calendar switch is ever
     * offered, unlike the uikit picker, where this setting controls whether one is shown.
     */
    public void setmIsSupportLunarSwitch(boolean isSupportLunarSwitch) {
        mIsSupportLunarSwitch = isSupportLunarSwitch;
    }

    /**
     * Shows every year from 1900 to 2100 rather than ten years either side of the date.
     */
    public void setIsShowAllYears(boolean isShowAllYears) {
        mIsShowAllYears = isShowAllYears;
        showDate();
    }

    public int getYear() {
        return mDate.get(Calendar.YEAR);
    }

    public int getMonth() {
        return mDate.get(Calendar.MONTH);
    }

    public int getDayOfMonth() {
        return mDate.get(Calendar.DAY_OF_MONTH);
    }

    private void showDate() {
        int year = getYear();
        mYearSpinner.setMinValue(mIsShowAllYears ? MIN_YEAR : year - YEARS_AROUND);
        mYearSpinner.setMaxValue(mIsShowAllYears ? MAX_YEAR : year + YEARS_AROUND);
        mYearSpinner.setValue(year);
        mMonthSpinner.setDisplayedValues(null);
        mMonthSpinner.setMinValue(0);
        mMonthSpinner.setMaxValue(11);
        mMonthSpinner.setDisplayedValues(java.util.Arrays.copyOf(mShortMonths, 12));
        mMonthSpinner.setValue(getMonth());
        int days = mDate.getActualMaximum(Calendar.DAY_OF_MONTH);
        mDaySpinner.setDisplayedValues(null);
        mDaySpinner.setMinValue(1);
        mDaySpinner.setMaxValue(days);
        mDaySpinner.setDisplayedValues(java.util.Arrays.copyOf(mShortMonthDays, days));
        mDaySpinner.setValue(getDayOfMonth());
    }

    private void onSpinnerChanged() {
        mDate.set(mYearSpinner.getValue(), mMonthSpinner.getValue(), 1);
        mDate.set(Calendar.DAY_OF_MONTH, Math.min(mDaySpinner.getValue(), mDate.getActualMaximum(Calendar.DAY_OF_MONTH)));
        showDate();
        if (mOnDateChangedListener != null) {
            mOnDateChangedListener.onDateChanged(this, getYear(), getMonth(), getDayOfMonth(), mDate);
        }
    }
}

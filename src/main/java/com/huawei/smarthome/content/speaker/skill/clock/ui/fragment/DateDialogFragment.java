/*
 * Implements a year/month/day picker built from three wheels inside the base dialog. newInstance
 * seeds the starting date, initContentView builds the wheels, and each wheel's change listener
 * writes its value into mSelectYear, mSelectMonth or mSelectDay. Year and month changes recompute
 * the month length and re-clamp the day wheel, so the day wheel never offers a day past the
 * month's end. OK reports the selected triple to the registered listener and closes the dialog,
 * while cancel closes it without reporting anything.
 */
package com.huawei.smarthome.content.speaker.skill.clock.ui.fragment;

import android.view.View;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.utils.timer.PlayNumericWheelAdapter;
import com.huawei.smarthome.content.speaker.utils.timer.PlayVerticalWheelView;

import java.util.Calendar;

/**
 * 日期选择器，年份从1900到现在时间的100年后，
 * 月份从1到12 天数根据选择的年份月份计算
 *
 */
public class DateDialogFragment extends BaseDialogFragment {
    /**
     * getIndex returns this position when a value falls below the wheel's range.
     */
    public static final int DEFAULT_VALUE = 0;

    public static final int NORMAL_TEXT_SIZE = 15;

    public static final int SELECT_TEXT_SIZE = 18;

    public static final int MIN_YEAR = 1900;

    public static final int MAX_MONTH = 12;

    public static final String FORMAT_NUM_YEAR = "%04d";

    public static final String FORMAT_NUM_MONTH_DAY = "%02d";

    public static final int MIN_MONTH_DAY = 1;

    public static final int MOUTH_FEBRUARY = 2;

    public static final int MOUTH_APRIL = 4;

    public static final int MOUTH_JUNE = 6;

    public static final int MOUTH_SEPTEMBER = 9;

    public static final int MOUTH_NOVEMBER = 11;

    public static final int MOUTH_DAYS_THIRTY = 30;

    public static final int MOUTH_DAYS_THIRTY_ONE = 31;

    public static final int MOUTH_NORMAL_FEBRUARY_DAYS = 28;

    public static final int MOUTH_LEAP_YEAR_FEBRUARY_DAYS = 29;

    public static final int MAX_YEAR_FROM_NOW = 100;

    public static final int LEAP_YEAR_RULE_FOUR_YEARS = 4;

    public static final int LEAP_YEAR_RULE_HUNDRED_YEARS = 100;

    public static final int LEAP_YEAR_RULE_FOUR_HUNDRED_YEARS = 400;

    /**
     * The three mSelect fields hold the values reported on OK and are kept current by the wheel
     * listeners.
     */
    public int mSelectYear;

    public int mSelectMonth;

    public int mSelectDay;

    /**
     * The three mCurrent fields hold the starting date and stay 0 when none was given. They
     * position the wheels and set the top of the year range.
     */
    public int mCurrentYear;

    public int mCurrentMonth;

    public int mCurrentDay;

    public PlayNumericWheelAdapter mYearAdapter;

    public PlayNumericWheelAdapter mMonthAdapter;

    public PlayNumericWheelAdapter mDayAdapter;

    public OnDateChangedListener mListener;

    /**
     * Only a full set of positive values is taken; otherwise all fields stay 0 here and the wheels
     * open at their first entries, which become the selection. Month and day are 1-based.
     */
    public static DateDialogFragment newInstance(int year, int month, int day) {
        DateDialogFragment fragment = new DateDialogFragment();
        if (year > 0 && month > 0 && day > 0) {
            fragment.mCurrentYear = year;
            fragment.mCurrentMonth = month;
            fragment.mCurrentDay = day;
            fragment.mSelectYear = year;
            fragment.mSelectMonth = month;
            fragment.mSelectDay = day;
        }

        return fragment;
    }

    /**
     * The year wheel is not circular and runs from 1900 to the given year (or the current year
     * when none is given) plus 100, e.g. 2024
     * gives 1900..2124. The day adapter starts at 1..mCurrentDay and is resized at once by
     * updateDayRange.
     */
    private void initWheel(PlayVerticalWheelView yearWheel,
                           PlayVerticalWheelView monthWheel,
                           PlayVerticalWheelView dayWheel) {
        yearWheel.setCircularScroll(false);
        monthWheel.setCircularScroll(true);
        dayWheel.setCircularScroll(true);
        int maxYear = (mCurrentYear > 0 ? mCurrentYear : Calendar.getInstance().get(Calendar.YEAR))
                + MAX_YEAR_FROM_NOW;
        // This keeps the selection equal to the first entry of each wheel, 1900-01-01, which the
        // getIndex calls below land on when the mCurrent fields are 0.
        if (mSelectYear <= 0) {
            mSelectYear = MIN_YEAR;
            mSelectMonth = MIN_MONTH_DAY;
            mSelectDay = MIN_MONTH_DAY;
        }

        mYearAdapter =
                new PlayNumericWheelAdapter(MIN_YEAR, maxYear,
                        FORMAT_NUM_YEAR);
        mMonthAdapter = new PlayNumericWheelAdapter(MIN_MONTH_DAY, MAX_MONTH,
                FORMAT_NUM_MONTH_DAY);
        mDayAdapter = new PlayNumericWheelAdapter(MIN_MONTH_DAY, mCurrentDay,
                FORMAT_NUM_MONTH_DAY);
        yearWheel.setWheelAdapter(mYearAdapter);
        monthWheel.setWheelAdapter(mMonthAdapter);
        dayWheel.setWheelAdapter(mDayAdapter);

        yearWheel.setNormalItemsTextSize(NORMAL_TEXT_SIZE);
        yearWheel.setSelectedItemTextSize(SELECT_TEXT_SIZE);
        monthWheel.setNormalItemsTextSize(NORMAL_TEXT_SIZE);
        monthWheel.setSelectedItemTextSize(SELECT_TEXT_SIZE);
        dayWheel.setNormalItemsTextSize(NORMAL_TEXT_SIZE);
        dayWheel.setSelectedItemTextSize(SELECT_TEXT_SIZE);

        // Each wheel is positioned by the value's offset from the range start. For example, 2024
        // in 1900..2124 is index 124.
        yearWheel.setCurrentItem(
                getIndex(mCurrentYear, MIN_YEAR, maxYear));
        monthWheel.setCurrentItem(getIndex(mCurrentMonth, MIN_MONTH_DAY, MAX_MONTH));
        // The day is first placed against 1..mCurrentDay. updateDayRange then re-places it using
        // mSelectDay and the real length of the month.
        dayWheel.setCurrentItem(getIndex(mCurrentDay, MIN_MONTH_DAY, mCurrentDay));
        updateDayRange(dayWheel);

        // Year changes must re-run updateDayRange because February's length depends on the year,
        // and month changes must re-run it for the 30/31-day split.
        yearWheel.setVerticalWheelChangedListeners((wheel, previous, current) -> {
            mSelectYear = mYearAdapter.getItemValue(current);
            updateDayRange(dayWheel);
        });
        monthWheel.setVerticalWheelChangedListeners((wheel, previous, current) -> {
            mSelectMonth = mMonthAdapter.getItemValue(current);
            updateDayRange(dayWheel);
        });
        // The day wheel only records its value, since no other wheel depends on it.
        dayWheel.setVerticalWheelChangedListeners(
                (wheel, previous, current) -> mSelectDay =
                        mDayAdapter.getItemValue(current));
    }

    /**
     * Gregorian rule: divisible by 4 but not by 100, or divisible by 400. 2000 gives 29, 1900
     * gives 28.
     */
    private void updateDayRange(PlayVerticalWheelView dayWheel) {
        // Example: month 4 gives 30, month 2 in 2023 gives 28, and months such as 1 or 12 fall to
        // the default of 31.
        int endDay;
        switch (mSelectMonth) {
            case MOUTH_JUNE:
            case MOUTH_SEPTEMBER:
            case MOUTH_APRIL:
            case MOUTH_NOVEMBER:
                endDay = MOUTH_DAYS_THIRTY;
                break;
            case MOUTH_FEBRUARY:
                if ((mSelectYear % LEAP_YEAR_RULE_FOUR_YEARS == 0
                        && mSelectYear % LEAP_YEAR_RULE_HUNDRED_YEARS != 0)
                        || mSelectYear % LEAP_YEAR_RULE_FOUR_HUNDRED_YEARS == 0) {
                    endDay = MOUTH_LEAP_YEAR_FEBRUARY_DAYS;
                    break;
                } else {
                    endDay = MOUTH_NORMAL_FEBRUARY_DAYS;
                    break;
                }
            default:
                endDay = MOUTH_DAYS_THIRTY_ONE;
                break;
        }

        // The adapter range is resized before the wheel is re-positioned. For example, a selected
        // day of 31 after switching to April gives getIndex(31, 1, 30) = 29, so the wheel shows
        // 30.
        mDayAdapter.setMaximumValue(endDay);
        dayWheel.setCurrentItem(getIndex(mSelectDay, MIN_MONTH_DAY, endDay));
        // The wheel is redrawn so it picks up the new item count.
        dayWheel.updateWheelView();
    }

    @Override
    public View initContentView() {
        // mContext is already set, because onCreateView assigns it before calling this method.
        View contentView = View.inflate(mContext, R.layout.skill_date_dialog_content, null);
        PlayVerticalWheelView yearWheel = contentView.findViewById(R.id.mine_date_year_wheel);
        PlayVerticalWheelView monthWheel = contentView.findViewById(R.id.mine_date_month_wheel);
        PlayVerticalWheelView dayWheel = contentView.findViewById(R.id.mine_date_day_wheel);
        initWheel(yearWheel, monthWheel, dayWheel);
        return contentView;
    }

    @Override
    public void initListener() {
        // Cancel closes the dialog without notifying the listener.
        mCancelButton.setOnClickListener(view -> dismiss());
        mOkButton.setVisibility(View.VISIBLE);
        // The listener is optional; OK closes the dialog even when no listener is set.
        mOkButton.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onDateChanged(mSelectYear, mSelectMonth, mSelectDay);
            }
            dismiss();
        });
    }

    /**
     * Replaces any earlier listener and must be set before OK is pressed to receive the date.
     */
    public void setOnDateChangedListener(OnDateChangedListener listener) {
        mListener = listener;
    }

    /**
     * Maps a value to its zero-based position in start..end, clamping out-of-range values.
     * Anything below start gives 0 and anything above end gives the last index. For example,
     * getIndex(35, 1, 31) = 30 and getIndex(0, 1900, 2124) = 0.
     */
    private int getIndex(int selectValue, int start, int end) {
        if (selectValue < start) {
            selectValue = DEFAULT_VALUE;
        } else if (selectValue > end) {
            return end - start;
        } else {
            return selectValue - start;
        }

        return selectValue;
    }

    /**
     * Receives year, month and day with month and day 1-based, matching the wheel values.
     */
    public interface OnDateChangedListener {
        void onDateChanged(int year, int month, int day);
    }
}

/*
 * Builds the body of a dialog with an hour wheel and a minute wheel and reports a time as a
 * zero-padded "HH:mm" string through resultListener. initContentView bounds each wheel from 0 up
 * to 23 and 59, or up to startHour and startMinute when isRangeLimited is set, and preselects
 * startHour and startMinute. The cancel view reports the start fields and the ok view reports the
 * end fields, and each then dismisses. updateMinuteRange is static and takes the fragment; it
 * re-bounds the minute wheel from the hour fields and reselects endMinute inside the new bound.
 */
package com.huawei.smarthome.homecommon.ui.view.dialog;

import android.view.View;

import cafebabe.HourSelectListener;
import cafebabe.MinuteSelectListener;
import cafebabe.NumericWheelAdapter;
import cafebabe.TextResultCallback;

import com.huawei.smarthome.common.ui.dialog.BaseDialogFragment;
import com.huawei.smarthome.homecommon.R;
import com.huawei.smarthome.homecommon.ui.view.wheel.PickerScrollView;

import java.util.Locale;

/**
 * 时分类型弹窗
 *
 */
public class TimeHourMinDialogFragment extends BaseDialogFragment
{
    public static final String TAG = TimeHourMinDialogFragment.class.getSimpleName();

    public PickerScrollView hourWheel;

    public PickerScrollView minuteWheel;

    /**
     * This is -1 until set. initContentView reads this pair for the preselection and, when
     * isRangeLimited is set, as the wheel maxima, so assign them before the content view is built.
     */
    public int startHour = -1;

    public int startMinute = -1;

    /**
     * The ok view reports this, and updateMinuteRange compares it with startHour. It is -1 until
     * set.
     */
    public int endHour = -1;

    // 结束分钟
    public int endMinute = -1;

    public NumericWheelAdapter hourAdapter;

    /**
     * updateMinuteRange rewrites its maxValue and then attaches it to minuteWheel again.
     */
    public NumericWheelAdapter minuteAdapter;

    public TextResultCallback resultListener;

    public boolean isRangeLimited;

    @Override
    public View initContentView()
    {
        View contentView = View.inflate(getActivity(), R.layout.fragment_hour_minute_dialog_content, null);
        hourWheel = (PickerScrollView) contentView.findViewById(R.id.device_hour_min_dialog_hour_wheel);
        minuteWheel = (PickerScrollView) contentView.findViewById(R.id.device_hour_min_dialog_minute_wheel);
        // With isRangeLimited set and startHour 8, the hour wheel offers 0 to 8.
        int hourLimited = this.isRangeLimited ? startHour : 23;
        hourAdapter = new NumericWheelAdapter(0, hourLimited);
        hourWheel.setWheelAdapter(hourAdapter);
        hourWheel.setScaleUnit(getActivity().getString(R.string.device_control_hour));
        hourWheel.setSelected(startHour);
        hourWheel.setDividerVisible(false);
        hourWheel.setOnSelectListener(new HourSelectListener(this));
        int minuteLimited = this.isRangeLimited ? startMinute : 59;
        minuteAdapter = new NumericWheelAdapter(0, minuteLimited);
        minuteWheel.setWheelAdapter(minuteAdapter);
        minuteWheel.setScaleUnit(getActivity().getString(R.string.device_control_minute));
        minuteWheel.setSelected(startMinute);
        minuteWheel.setDividerVisible(false);
        minuteWheel.setOnSelectListener(new MinuteSelectListener(this));
        return contentView;
    }

    @Override
    public void initListener()
    {
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (resultListener != null) {
                    // Locale.ENGLISH keeps the digits ASCII, so hour 7 and minute 5 give "07:05".
                    resultListener.onResult(String.format(Locale.ENGLISH, "%1$02d:%2$02d", startHour, startMinute));
                }
                dismiss();
            }
        });
        okTextView.setVisibility(View.VISIBLE);
        okTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (resultListener != null) {
                    resultListener.onResult(String.format(Locale.ENGLISH, "%1$02d:%2$02d", endHour, endMinute));
                }
                dismiss();
            }
        });
    }

    public static void updateMinuteRange(TimeHourMinDialogFragment dialogObject)
    {
        int minuteRangeEnd;
        int hourRangeEnd;

        // 设置循环滚动
        int selectHour = dialogObject.endHour < dialogObject.startHour ? 59 : dialogObject.startMinute;
        // Circular scrolling is off only when the minute wheel's upper bound (59, or startMinute
        // when endHour is not below startHour) is below 5.
        dialogObject.minuteWheel.setCircularScroll(selectHour >= 5);
        // Example with startHour 10 and startMinute 30: endHour 9 opens minutes 0 to 59. endHour
        // 12 caps them at 30 and lowers an endMinute of 45 to 30.
        if (dialogObject.endHour < dialogObject.startHour) {
            hourRangeEnd = 59;
            dialogObject.minuteAdapter.maxValue = hourRangeEnd;
        } else {
            hourRangeEnd = dialogObject.startMinute;
            dialogObject.minuteAdapter.maxValue = hourRangeEnd;
            dialogObject.endMinute = Math.min(dialogObject.endMinute, dialogObject.startMinute);
        }

        // Setting the adapter again makes the wheel pick up the new maxValue.
        dialogObject.minuteWheel.setWheelAdapter(dialogObject.minuteAdapter);
        minuteRangeEnd = 0;
        // An unset endMinute of -1 selects 0. Otherwise the selection is endMinute, capped at the
        // bound.
        if (dialogObject.endMinute >= 0) {
            minuteRangeEnd += dialogObject.endMinute > hourRangeEnd ? hourRangeEnd : dialogObject.endMinute;
        }

        dialogObject.minuteWheel.setSelected(minuteRangeEnd);
    }
}

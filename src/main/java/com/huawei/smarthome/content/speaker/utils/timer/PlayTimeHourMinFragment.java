/*
 * Shows two circular number wheels, hours 0–23 and minutes 0–59, each shown as two digits.
 * newInstance seeds the starting time, and onCreateView inflates the layout and wires the wheels
 * through initWheel. Each scroll stores the new value in mTimeHour or mTimeMinute and passes both
 * current values to the listener set by setOnTimeChangedListener. Both the wheel setup and the
 * callbacks use the fields that newInstance sets.
 */
package com.huawei.smarthome.content.speaker.utils.timer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.huawei.smarthome.content.speaker.R;

/**
 * 播放相关，滑块UI布局fragment
 *
 */
public class PlayTimeHourMinFragment extends Fragment {
    /**
     * DEFAULT_TIME
     */
    public static final int DEFAULT_TIME = -1;

    /**
     * TIME_MIN
     */
    public static final int TIME_MIN = 0;

    /**
     * TIME_MAX_HOUR
     */
    public static final int TIME_MAX_HOUR = 23;

    /**
     * TIME_MAX_MINUTE
     */
    public static final int TIME_MAX_MINUTE = 59;

    /**
     * TEXT_SIZE_NORMAL
     */
    public static final int TEXT_SIZE_NORMAL = 15;
    /**
     * TEXT_SIZE_SELECTED
     */
    public static final int TEXT_SIZE_SELECTED = 18;
    /**
     * 数据格式化
     */
    public static final String FORMAT_NUMBER_TIME = "%02d";

    /**
     * 时间改变监听器
     */
    public OnTimeChangedListener mListener;

    /**
     * 开始界面小时数
     */
    public int mOldTimeHour = DEFAULT_TIME;

    /**
     * 开始界面分钟数
     */
    public int mOldTimeMinute = DEFAULT_TIME;

    /**
     * 全局变量, 更新值的使用
     */
    public int mTimeHour = DEFAULT_TIME;
    public int mTimeMinute = DEFAULT_TIME;

    /**
     * 时间改变监听器接口
     */
    public interface OnTimeChangedListener {
        /**
         * 值改变回调
         *
         * @param view   WheelView 触发这个事件
         * @param hour   当前小时
         * @param minute 当前分钟
         */
        void onTimeChanged(View view, int hour, int minute);
    }

    /**
     * Each adapter starts at 0 and steps by 1, so a wheel index equals the time value it shows:
     * index 7 is hour 7 and is shown as "07".
     */
    private void initWheel(PlayVerticalWheelView hourView, PlayVerticalWheelView minuteView) {
        hourView.setCircularScroll(true);
        minuteView.setCircularScroll(true);
        PlayNumericWheelAdapter wheelHour = new PlayNumericWheelAdapter(TIME_MIN, TIME_MAX_HOUR, FORMAT_NUMBER_TIME);
        PlayNumericWheelAdapter wheelMinute =
                new PlayNumericWheelAdapter(TIME_MIN, TIME_MAX_MINUTE, FORMAT_NUMBER_TIME);

        hourView.setWheelAdapter(wheelHour);
        minuteView.setWheelAdapter(wheelMinute);
        hourView.setNormalItemsTextSize(TEXT_SIZE_NORMAL);
        hourView.setSelectedItemTextSize(TEXT_SIZE_SELECTED);
        minuteView.setNormalItemsTextSize(TEXT_SIZE_NORMAL);
        minuteView.setSelectedItemTextSize(TEXT_SIZE_SELECTED);
        // Because index equals value, the starting hour and minute can be passed straight in as
        // item indexes.
        hourView.setCurrentItem(mOldTimeHour);
        minuteView.setCurrentItem(mOldTimeMinute);
        // 滑轮监听器
        PlayOnVerticalWheelChangedListener hourListener = (wheel, oldValue, newValue) -> {
            // The listener gets a wheel index, which is turned back into a value; an index outside
            // 0..23 gives Integer.MIN_VALUE.
            mTimeHour = wheelHour.getItemValue(newValue);
            if (mListener != null) {
                // Both values are sent on every change, and the wheel that did not move sends its
                // last stored value.
                mListener.onTimeChanged(wheel, mTimeHour, mTimeMinute);
            }
        };

        PlayOnVerticalWheelChangedListener minuteListener = (wheel, oldValue, newValue) -> {
            mTimeMinute = wheelMinute.getItemValue(newValue);
            if (mListener != null) {
                mListener.onTimeChanged(wheel, mTimeHour, mTimeMinute);
            }
        };

        // The wheels report only after this point, so setting the starting items above does not
        // fire these listeners.
        hourView.setVerticalWheelChangedListeners(hourListener);
        minuteView.setVerticalWheelChangedListeners(minuteListener);
    }

    /**
     * 取开始前的默认数据
     *
     * @param hour   小时
     * @param minute 分钟
     * @return 更新后的实例
     */
    public static PlayTimeHourMinFragment newInstance(int hour, int minute) {
        // The current fields start equal to the starting ones, so if only the minute wheel moves,
        // the callback still carries the starting hour and not -1.
        PlayTimeHourMinFragment timeHourMinFragment = new PlayTimeHourMinFragment();
        timeHourMinFragment.mOldTimeHour = hour;
        timeHourMinFragment.mTimeHour = hour;
        timeHourMinFragment.mOldTimeMinute = minute;
        timeHourMinFragment.mTimeMinute = minute;
        return timeHourMinFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no inflater there is no view to build, and the fragment shows nothing.
        if (inflater == null) {
            return null;
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.speaker_device_hour_min_time_dialog_content, container, false);
        PlayVerticalWheelView hourView = view.findViewById(R.id.speaker_device_hour_min_dialog_hour_wheel);
        PlayVerticalWheelView minuteView = view.findViewById(R.id.speaker_device_hour_min_dialog_minute_wheel);
        initWheel(hourView, minuteView);
        return view;
    }

    /**
     * 设置WheelView值改动监听器
     *
     * @param listener WheelView值改动
     */
    public void setOnTimeChangedListener(OnTimeChangedListener listener) {
        mListener = listener;
    }
}

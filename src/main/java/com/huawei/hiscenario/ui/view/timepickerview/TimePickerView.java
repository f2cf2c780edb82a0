/*
 * Layout wrapper that inflates a MyTimePicker, turns off its five-minute step and reports each
 * time change to one optional TimeChangeListener as an hour-minute string. Each constructor
 * inflates the layout into this view before calling initView, because initView looks the picker up
 * among the inflated children. updateTime, getHour and getMinute all forward to that same picker.
 */
package com.huawei.hiscenario.ui.view.timepickerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.huawei.hiscenario.core.R;
import com.huawei.uikit.hwtimepicker.widget.HwTimePicker;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Time Picker.
 *
 */
public class TimePickerView extends RelativeLayout {
    /**
     * Set only by initView. The layout must contain a MyTimePicker with id hw_time_picker;
     * otherwise the lookup yields null, or the assignment throws ClassCastException.
     */
    public MyTimePicker timePicker;

    /**
     * Null until setTimeChangeListener is called; time changes made while it is null are dropped.
     */
    public TimeChangeListener timeChangeListener;

    public TimePickerView(Context context) {
        this(context, null);
    }

    public TimePickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        LayoutInflater.from(context).inflate(R.layout.hiscenario_dialog_general_time_picker, this);
        initView();
    }

    public TimePickerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater.from(context).inflate(R.layout.hiscenario_dialog_general_time_picker, this);
        initView();
    }

    public final void initView() {
        timePicker = findViewById(R.id.hw_time_picker);
        // Every minute value can be picked, not only multiples of five.
        timePicker.setIsMinuteIntervalFiveMinute(false);
        // The override in MyTimePicker wraps this callback, so the AM/PM labels are restored
        // before dispatchTimeChanged runs.
        timePicker.setOnTimeChangedListener(this::dispatchTimeChanged);
    }

    private void dispatchTimeChanged(HwTimePicker view, GregorianCalendar calendar, String isAM) {
        if (timeChangeListener != null) {
            // Hour and minute are joined as plain ints without padding: hour 9 and minute 5 give
            // "9H5", and hour 14 and minute 30 give "14H30".
            timeChangeListener.onTimeSelected(view.getHour() + "H"
                + view.getMinute());
        }
    }

    /**
     * Sets the picker to the given time on today's date.
     *
     * @param hour The hour
     * @param minute The minute
     */
    public void updateTime(int hour, int minute) {
        // Year, month and day come from the current date in the default time zone, so the picker's
        // date part is always today.
        Calendar calendar = Calendar.getInstance();
        timePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH), hour, minute);
    }

    /**
     * Set Time Change Listener.
     *
     * @param timeChangeListener Time Change Listener
     */
    public void setTimeChangeListener(TimeChangeListener timeChangeListener) {
        this.timeChangeListener = timeChangeListener;
    }

    public int getHour() {
        return timePicker.getHour();
    }

    public int getMinute() {
        return timePicker.getMinute();
    }

    /**
     * Time Change Listener.
     *
     */
    public interface TimeChangeListener {
        /**
         * Notify to Time Change.
         *
         * @param hourMin selected hour minute
         */
        void onTimeSelected(String hourMin);
    }
}

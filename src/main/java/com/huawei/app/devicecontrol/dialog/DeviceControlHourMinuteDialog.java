/*
 * Shows an hour wheel (0 to 23) and a minute wheel (0 to 59) inside the base control dialog, and
 * reports the chosen time through a button callback. createContentView builds both wheels and
 * gives each a change listener that holds this dialog. It also wires the base dialog's cancel and
 * OK buttons to onClick. setScaleUnits, updateHourRange, updateMinuteRange, setTime and dismiss
 * all use the wheels and adapters that createContentView assigns, so they must run after it. On
 * OK, onClick hands the values held in selectedHour and selectedMinute to the ButtonClickListener.
 */
package com.huawei.app.devicecontrol.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import cafebabe.DialogHourWheelListener;
import cafebabe.DialogMinuteWheelListener;
import cafebabe.NumericWheelAdapter;

import com.huawei.smarthome.devicecontrolh5.R;
import com.huawei.smarthome.homecommon.ui.view.wheel.VerticalWheelView;

/**
 * 控制页面的小时和分钟的dialog
 *
 */
public class DeviceControlHourMinuteDialog extends BaseDeviceControlDialog implements View.OnClickListener {

    /**
     * TAG
     */
    public static final String TAG = DeviceControlHourMinuteDialog.class.getSimpleName();

    /**
     * 小时滚动栏
     */
    public VerticalWheelView hourWheel;

    /**
     * 分钟滚动栏
     */
    public VerticalWheelView minuteWheel;

    /**
     * 小时的适配
     */
    public NumericWheelAdapter hourAdapter;

    /**
     * 分钟的适配
     */
    public NumericWheelAdapter minuteAdapter;

    /**
     * 选中的时间的小时
     */
    public int selectedHour;

    /**
     * 选中的时间的分钟
     */
    public int selectedMinute;
    /**
     * Receives both button clicks; while it is null, onClick ignores both buttons.
     */
    public ButtonClickListener listener;

    /**
     * 滚轮滚动的监听类
     *
     */
    public interface TimeWheelScrollListener {
    }

    public TimeWheelScrollListener minuteScrollListener;

    /**
     * 外层传入的时间变化的回调
     *
     */
    public interface TimeChangeListener {
        /**
         * 外层关注的时间变化的监听
         *
         * @param hour   选中的小时
         * @param minute 选中的分钟
         */
        void onTimeChanged(int hour, int minute);
    }

    public TimeChangeListener hourChangeListener;

    /**
     * 构造函数
     *
     * @param context context
     */
    public DeviceControlHourMinuteDialog(Context context) {
        super(context);
    }

    @Override
    public View createContentView(Context context) {
        View content = View.inflate(context, R.layout.device_hour_min_time_dialog_content_1, null);
        hourWheel = content.findViewById(R.id.device_hour_min_dialog_hour_wheel);
        minuteWheel = content.findViewById(R.id.device_hour_min_dialog_minute_wheel);
        hourWheel.setCircularScroll(true);
        minuteWheel.setCircularScroll(true);
        // These default ranges cover a full day; updateHourRange and updateMinuteRange later
        // replace these adapters with new ones.
        hourAdapter = new NumericWheelAdapter(0, 23);
        hourWheel.setWheelAdapter(hourAdapter);
        minuteAdapter = new NumericWheelAdapter(0, 59);
        minuteWheel.setWheelAdapter(minuteAdapter);
        hourWheel.setScaleUnit(context.getString(R.string.hour));
        minuteWheel.setScaleUnit(context.getString(R.string.minute));
        hourWheel.setNormalItemsTextSize(15);
        hourWheel.setSelectedItemTextSize(20);
        hourWheel.setAdditionalItemHeight(22);
        minuteWheel.setNormalItemsTextSize(15);
        minuteWheel.setSelectedItemTextSize(20);
        minuteWheel.setAdditionalItemHeight(22);

        // 添加小时分钟改变的监听
        hourWheel.setVerticalWheelChangedListeners(new DialogHourWheelListener(this));
        minuteWheel.setVerticalWheelChangedListeners(new DialogMinuteWheelListener(this));

        // 设置默认按钮的监听
        this.cancelButton.setOnClickListener(this);
        this.okButton.setOnClickListener(this);
        return content;
    }

    /**
     * 设置滚动条的单位
     *
     * @param hourUnit   小时的单位
     * @param minuteUnit 分钟的单位
     */
    public void setScaleUnits(String hourUnit, String minuteUnit) {
        hourWheel.setScaleUnit(hourUnit);
        minuteWheel.setScaleUnit(minuteUnit);
    }

    /**
     * 更新小时的范围
     *
     * @param min 小时的最小值
     * @param max 小时的最大值
     */
    public void updateHourRange(int min, int max) {
        // The new adapter replaces the old one, so later setTime calls look hours up in this
        // range; selectedHour is left as it was.
        hourAdapter = new NumericWheelAdapter(min, max);
        // A span of 1 or 2 turns wrapping off: min 8 and max 10 give a span of 2, so scrolling is
        // not circular, while max 11 gives 3 and it is circular again. min equal to max, or max
        // below min, also stays circular.
        if (max > min && max - min < 3) {
            hourWheel.setCircularScroll(false);
        } else {
            hourWheel.setCircularScroll(true);
        }
        hourWheel.setWheelAdapter(hourAdapter);
    }

    /**
     * 设置分钟的范围
     *
     * @param min 分钟的最小值
     * @param max 分钟的最大值
     */
    public void updateMinuteRange(int min, int max) {
        minuteAdapter = new NumericWheelAdapter(min, max);
        // Same rule as the hour wheel: a span of 1 or 2 minutes, such as 0 to 2, turns circular
        // scrolling off.
        if (max > min && max - min < 3) {
            minuteWheel.setCircularScroll(false);
        } else {
            minuteWheel.setCircularScroll(true);
        }
        minuteWheel.setWheelAdapter(minuteAdapter);
    }

    /**
     * 设置时间 前提是有设置的范围就在范围内，没有设置范围就在默认的范围内。
     *
     * @param hour   选中的小时
     * @param minute 选中的分钟
     */
    public void setTime(int hour, int minute) {
        // Both values are stored before the range check, so the OK button reports them even when
        // the wheel does not move. With hours limited to 8 to 10, setTime(12, 30) leaves the hour
        // wheel where it was, but selectedHour becomes 12.
        selectedHour = hour;
        selectedMinute = minute;
        // A negative index is skipped, leaving that wheel where it was.
        int hourIndex = hourAdapter.indexOf(selectedHour);
        if (hourIndex >= 0) {
            hourWheel.setCurrScrollItem(hourIndex);
        }
        int minuteIndex = minuteAdapter.indexOf(selectedMinute);
        if (minuteIndex >= 0) {
            minuteWheel.setCurrScrollItem(minuteIndex);
        }
    }

    @Override
    public void onClick(View v) {
        // Cancel uses the one-argument callback and returns, so it never also reaches the OK
        // branch.
        if (v == cancelButton && listener != null) {
            listener.onButtonClick(cancelButton);
            return;
        }
        if (v == okButton && listener != null) {
            // OK reports whatever selectedHour and selectedMinute hold at the moment of the click.
            listener.onButtonClick(okButton, selectedHour, selectedMinute);
        }
    }

    /**
     * 点击按钮监听
     *
     */
    public interface ButtonClickListener {
        /**
         * 按钮点击监听，仅适用于取消按钮时使用
         *
         * @param button 取消按钮
         */
        void onButtonClick(Button button);

        /**
         * 确定按钮点击的监听
         *
         * @param button 确定按钮
         * @param hour   选中的小时
         * @param minute 选中的分钟
         */
        void onButtonClick(Button button, int hour, int minute);
    }

    @Override
    public void dismiss() {
        // The base dismiss runs first; ending the wheels' scrolling afterwards needs the wheels
        // that createContentView assigned.
        super.dismiss();
        hourWheel.notifyScrollFinished();
        minuteWheel.notifyScrollFinished();
    }
}

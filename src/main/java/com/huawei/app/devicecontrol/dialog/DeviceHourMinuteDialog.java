/*
 * Lets the user pick an hour and a minute on two wheel views, with the content made by a nested
 * Builder that extends the base device dialog builder. The Builder inflates the wheels and gives
 * them full-day ranges and shared styling. It hands each wheel's change listener the builder and
 * the opposite wheel. buildDialog returns the dialog from the base build, setTime moves both
 * wheels, and releaseWheels ends their scrolling. applyLayoutMode places the window either
 * centered at a fixed width or along the bottom at full width.
 */
package com.huawei.app.devicecontrol.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cafebabe.DeviceLayoutUtils;
import cafebabe.HourWheelChangedListener;
import cafebabe.MinuteWheelChangedListener;
import cafebabe.NumericWheelAdapter;

import com.huawei.app.devicecontrol.view.device.BaseDeviceDialog;
import com.huawei.smarthome.devicecontrolh5.R;
import com.huawei.smarthome.homecommon.ui.view.wheel.VerticalWheelView;

/**
 * 选择时分的DIALOG
 *
 */
public class DeviceHourMinuteDialog extends BaseDeviceDialog {
    public DeviceHourMinuteDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * With isFold true, the window is centered and 448 dp wide, converted to pixels for the
     * current context; otherwise it sits at the bottom across the full width.
     */
    public void applyLayoutMode(boolean isFold) {
        Window window = getWindow();
        // getWindow can return null, and the layout is then left untouched.
        if (window == null) {
            return;
        }
        if (isFold) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams attr = window.getAttributes();
            if (attr != null) {
                attr.width = DeviceLayoutUtils.dpToPxWithContext(getContext(), 448);
                window.setAttributes(attr);
            }
        } else {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams attr = window.getAttributes();
            if (attr != null) {
                attr.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(attr);
            }
        }
    }

    /**
     * Reports a start and an end time, each as an hour and a minute.
     */
    public interface TimeSelectListener {
        /**
         * 选择完时间返回选择的时间
         *
         * @param startHour   选中的开始的小时
         * @param startMinute 选中的开始时间的分钟
         * @param endHour     选中的结束时间的小时
         * @param endMinute   选中的结束时间的分钟
         */
        void onTimeSelected(int startHour, int startMinute, int endHour, int endMinute);
    }

    /**
     * dialog的builder
     *
     */
    public static class Builder extends BaseDeviceDialog.Builder {
        public Context context;

        /**
         * Held on the builder, which is the object each wheel change listener is given.
         */
        public DeviceHourMinuteDialog.TimeSelectListener timeSelectListener;

        public VerticalWheelView hourWheel;

        public VerticalWheelView minuteWheel;

        /**
         * Created in createContentView; setTime reads both adapters without a null check, so it
         * must run after that method.
         */
        public NumericWheelAdapter hourAdapter;

        public NumericWheelAdapter minuteAdapter;

        public Builder(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public View createContentView() {
            @SuppressLint("InflateParams") View content = View
                    .inflate(context, R.layout.device_hour_min_time_dialog_content_1, null);
            hourWheel = content.findViewById(R.id.device_hour_min_dialog_hour_wheel);
            minuteWheel = content.findViewById(R.id.device_hour_min_dialog_minute_wheel);
            hourWheel.setCircularScroll(true);
            minuteWheel.setCircularScroll(true);
            hourAdapter = new NumericWheelAdapter(0, 23);
            hourWheel.setWheelAdapter(hourAdapter);
            minuteAdapter = new NumericWheelAdapter(0, 59);
            minuteWheel.setWheelAdapter(minuteAdapter);
            hourWheel.setScaleUnit(context.getString(R.string.device_control_hour));
            minuteWheel.setScaleUnit(context.getString(R.string.device_control_minute));
            hourWheel.setNormalItemsTextSize(15);
            hourWheel.setSelectedItemTextSize(20);
            hourWheel.setAdditionalItemHeight(22);
            minuteWheel.setNormalItemsTextSize(15);
            minuteWheel.setSelectedItemTextSize(20);
            minuteWheel.setAdditionalItemHeight(22);
            // Unselected items on both wheels share one colour from resources.
            int wheelUnSelectColor =
                    ContextCompat.getColor(context, R.color.timer_picker_secend);
            hourWheel.setNormalItemsPaintColor(wheelUnSelectColor);
            minuteWheel.setNormalItemsPaintColor(wheelUnSelectColor);

            // 添加小时分钟改变的监听
            hourWheel.setVerticalWheelChangedListeners(new HourWheelChangedListener(this, minuteWheel));
            minuteWheel.setVerticalWheelChangedListeners(new MinuteWheelChangedListener(this, hourWheel));
            return content;
        }

        @Override
        public BaseDeviceDialog createDialog() {
            // Uses the same style as the fallback in buildDialog.
            return new DeviceHourMinuteDialog(context, R.style.Custom_Dialog_Style);
        }

        public DeviceHourMinuteDialog buildDialog() {
            // If the base build yields another kind of dialog, a new DeviceHourMinuteDialog is
            // returned instead; that one is created directly and does not pass through
            // super.build().
            BaseDeviceDialog dialog = super.build();
            if (dialog instanceof DeviceHourMinuteDialog) {
                return (DeviceHourMinuteDialog) dialog;
            }
            return new DeviceHourMinuteDialog(context, R.style.Custom_Dialog_Style);
        }

        /**
         * The null checks let this run even if createContentView never did.
         */
        public void releaseWheels() {
            if (hourWheel != null) {
                hourWheel.notifyScrollFinished();
            }
            if (minuteWheel != null) {
                minuteWheel.notifyScrollFinished();
            }
        }

        public void setTime(int hour, int minute) {
            // The indexes are looked up before the wheel null checks, and each goes to
            // setCurrentItem as indexOf returned it.
            int hourIndex = hourAdapter.indexOf(hour);
            int minuteIndex = minuteAdapter.indexOf(minute);
            if (hourWheel != null) {
                hourWheel.setCurrentItem(hourIndex, false);
            }
            if (minuteWheel != null) {
                minuteWheel.setCurrentItem(minuteIndex, false);
            }
        }
    }
}

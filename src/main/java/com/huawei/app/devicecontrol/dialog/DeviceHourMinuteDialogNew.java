/*
 * Lets the user pick one hour and minute pair on two HwAdvancedNumberPicker widgets, built through
 * a nested Builder on top of the base device dialog builder. createContentView sets the pickers to
 * 0 to 23 and 0 to 59 with two-digit labels, unit suffixes and a divider drawable. It gives each
 * picker's value listener the builder and the other picker. applyLayout picks the window placement
 * from fold, expanded-screen and tablet state, and buildDialog returns the dialog from the base
 * build.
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
import cafebabe.MinutePickerValueListener;
import cafebabe.PickerValueListener;
import cafebabe.StatusBarHelper;

import com.huawei.app.devicecontrol.view.device.BaseDeviceDialog;
import com.huawei.smarthome.devicecontrolh5.R;
import com.huawei.uikit.phone.hwadvancednumberpicker.widget.HwAdvancedNumberPicker;

/**
 * 选择时分的DIALOG
 */
public class DeviceHourMinuteDialogNew extends BaseDeviceDialog {
    public DeviceHourMinuteDialogNew(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Gravity is set to center first, so the tablet branch, which returns early, leaves the window
     * centered unless the helper changes it.
     */
    public void applyLayout(boolean isFold, boolean isScreenExpand) {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attr = window.getAttributes();
        if (isFold || isScreenExpand) {
            if (attr != null) {
                int widthUnit = DeviceLayoutUtils.computeColumnWidth(getContext(), isFold ? 12 : 24, 12, 8);
                // The width comes from a column width: for a column width of 50, the window is 50
                // * 4 + 36 = 236 dp, converted to pixels.
                attr.width = DeviceLayoutUtils.dpToPxWithContext(getContext(), widthUnit * 4 + 36);
                window.setAttributes(attr);
            }
        } else {
            // Tablets hand window sizing to StatusBarHelper and skip the bottom, full-width layout
            // used on phones.
            if (DeviceLayoutUtils.isPadDevice()) {
                new StatusBarHelper().adjustDialogWindow(getContext(), this);
                return;
            }
            window.setGravity(Gravity.BOTTOM);
            if (attr != null) {
                attr.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(attr);
            }
        }
    }

    /**
     * Reports one chosen hour and minute.
     */
    public interface TimeValueListener {
        /**
         * 选择完时间返回选择的时间
         *
         * @param minHour 选中的开始的小时
         * @param minute  选中的开始时间的分钟
         */
        void onValueSelected(int minHour, int minute);
    }

    /**
     * dialog的builder
     */
    public static class Builder extends BaseDeviceDialog.Builder {
        public Context context;

        /**
         * Held on the builder, which is the object each picker's value listener is given.
         */
        public DeviceHourMinuteDialogNew.TimeValueListener timeValueListener;

        public HwAdvancedNumberPicker hourPicker;

        public HwAdvancedNumberPicker minutePicker;

        public Builder(Context context) {
            super(context);
            this.context = context;
        }

        /**
         * 设置Dialog的title
         *
         * @param titleId 标题id
         * @return 返回自定义的Builder
         */
        public Builder setTitle(int titleId) {
            // Reads the context from the base builder rather than this builder's context field.
            this.title = super.context.getString(titleId);
            return this;
        }

        @Override
        public View createContentView() {
            @SuppressLint("InflateParams") View content = View
                    .inflate(context, R.layout.device_hour_min_time_dialog_content_new, null);
            hourPicker = content.findViewById(R.id.device_hour_min_dialog_hour_wheel);
            minutePicker = content.findViewById(R.id.device_hour_min_dialog_minute_wheel);
            hourPicker.setMaxValue(23);
            hourPicker.setMinValue(0);
            minutePicker.setMaxValue(59);
            minutePicker.setMinValue(0);
            // The leading space keeps the unit text apart from the number.
            hourPicker.setStringUnit(" " + context.getString(R.string.device_control_hour));
            minutePicker.setStringUnit(" " + context.getString(R.string.device_control_minute));
            // The two-digit formatter shows single-digit values with a leading zero, for example 5
            // as 05.
            hourPicker.setFormatter(
                    com.huawei.uikit.hwadvancednumberpicker.widget.HwAdvancedNumberPicker.TWO_DIGIT_FORMATTER);
            minutePicker.setFormatter(
                    com.huawei.uikit.hwadvancednumberpicker.widget.HwAdvancedNumberPicker.TWO_DIGIT_FORMATTER);
            hourPicker.setSelectionDivider(ContextCompat.getDrawable(context, R.drawable.time_wheel_divider));
            minutePicker.setSelectionDivider(ContextCompat.getDrawable(context, R.drawable.time_wheel_divider));
            // 添加小时分钟改变的监听
            hourPicker.setOnValueChangedListener(new PickerValueListener(this, minutePicker));
            minutePicker.setOnValueChangedListener(new MinutePickerValueListener(this, hourPicker));
            return content;
        }

        @Override
        public BaseDeviceDialog createDialog() {
            // Uses the same style as the fallback in buildDialog.
            return new DeviceHourMinuteDialogNew(context, R.style.Timer_Dialog_Style);
        }

        public DeviceHourMinuteDialogNew buildDialog() {
            // If the base build yields another kind of dialog, a new DeviceHourMinuteDialogNew is
            // returned instead; it is created directly, outside super.build().
            BaseDeviceDialog dialog = super.build();
            if (dialog instanceof DeviceHourMinuteDialogNew) {
                return (DeviceHourMinuteDialogNew) dialog;
            }
            return new DeviceHourMinuteDialogNew(context, R.style.Timer_Dialog_Style);
        }
    }
}

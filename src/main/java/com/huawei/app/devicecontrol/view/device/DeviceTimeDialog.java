/*
 * Builds a dialog with one cyclic wheel whose text labels come from a list of items. The builder
 * inflates a layout whose root must be the wheel, fills it with each item's String.valueOf form,
 * and adds a TimeWheelSelectListener built around the builder to the wheel's changing listeners.
 */
package com.huawei.app.devicecontrol.view.device;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import cafebabe.OnWheelChangedListener;
import cafebabe.StringWheelData;
import cafebabe.TimeWheelSelectListener;

import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homecommon.ui.view.wheel.WheelView;

import java.util.List;

public class DeviceTimeDialog extends BaseDeviceDialog {
    /**
     * DeviceTimeDialog
     *
     * @param context context
     * @param style   style
     */
    public DeviceTimeDialog(@NonNull Context context, int style) {
        super(context, style);
    }

    /**
     * Receives the position chosen on the wheel.
     */
    public interface OnTimeSelectListener {
        void onTimeSelect(int index);
    }

    public static class Builder<T> extends BaseDeviceDialog.Builder {
        public List<T> items;

        public WheelView wheel;
        public OnTimeSelectListener listener5;
        public Context context7;

        public Builder(Context context) {
            super(context);
            this.context7 = context;
        }

        @Override
        public BaseDeviceDialog createDialog() {
            return new DeviceTimeDialog(context7, R.style.Custom_Dialog_Style);
        }

        @Override
        public View createContentView() {
            View view = View.inflate(context7, R.layout.device_single_time_dialog_content, null);
            // If the inflated root is not a WheelView, the field keeps its earlier value. When
            // that is null, null is returned and no wheel is set up.
            if (view instanceof WheelView) {
                wheel = (WheelView) view;
            }
            if (wheel == null) {
                return wheel;
            }
            wheel.setCyclic(true);
            // Null items give a wheel with no labels.
            String[] labels = new String[items != null ? items.size() : 0];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = String.valueOf(items.get(i));
            }
            wheel.setAdapter(new StringWheelData(labels));
            wheel.setItemTextSize(15);
            wheel.setValueTextSize(18);
            TimeWheelSelectListener selectListener = new TimeWheelSelectListener(this);
            // The selection listener is added only when the wheel already has a listener list.
            // Otherwise the wheel is shown with no selection listener.
            List<OnWheelChangedListener> listeners = wheel.changingListeners;
            if (listeners != null) {
                listeners.add(selectListener);
            }
            return wheel;
        }

        /**
         * Returns the dialog from build when it has this type. Otherwise it returns a new dialog
         * made here that did not pass through build.
         */
        public DeviceTimeDialog build3() {
            BaseDeviceDialog dialog = super.build();
            if (dialog instanceof DeviceTimeDialog) {
                return (DeviceTimeDialog) dialog;
            }
            return new DeviceTimeDialog(context7, R.style.Custom_Dialog_Style);
        }
    }
}

/*
 * Builds a dialog with one circular vertical wheel that shows the items as text with an optional
 * unit. The builder inflates a layout whose root must be the wheel and gives it a label adapter.
 * It also sets item sizes converted from dp to pixels and a VerticalWheelSelectListener that
 * receives both the builder and the adapter, then scrolls to selectedIndex.
 */
package com.huawei.app.devicecontrol.view.device;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import cafebabe.DeviceLayoutUtils;
import cafebabe.StringWheelData;
import cafebabe.VerticalWheelSelectListener;

import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homecommon.ui.view.wheel.VerticalWheelView;

import java.util.List;

public class DeviceVerticalWheelDialog extends BaseDeviceDialog {
    public static final String TAG66 = DeviceVerticalWheelDialog.class.getSimpleName();

    /**
     * DeviceVerticalWheelDialog
     *
     * @param context context
     * @param style   style
     */
    public DeviceVerticalWheelDialog(@NonNull Context context, int style) {
        super(context, style);
    }

    public interface OnValueSelectListener {
        /**
         * 选中的回调
         *
         * @param selectedIndex 選中的index
         */
        void onValueSelected(int selectedIndex);
    }

    public static class Builder<T> extends BaseDeviceDialog.Builder {
        public OnValueSelectListener listener6;

        public Context context8;
        public List<T> items;
        /**
         * A position, not a value: it goes straight to setCurrScrollItem.
         */
        public int selectedIndex;
        public String unit;

        /**
         * 构造函数
         *
         * @param context context
         */
        public Builder(Context context) {
            super(context);
            this.context8 = context;
        }

        @Override
        public BaseDeviceDialog createDialog() {
            return new DeviceVerticalWheelDialog(context8, R.style.Custom_Dialog_Style);
        }

        @Override
        public View createContentView() {
            View view = View.inflate(context8, R.layout.device_wheel_dialog_content, null);
            VerticalWheelView wheelView = null;
            if (view instanceof VerticalWheelView) {
                wheelView = (VerticalWheelView) view;
            }
            if (wheelView == null) {
                // If the inflated root is not a VerticalWheelView, null is returned and nothing is
                // configured.
                return wheelView;
            }
            // 设置允许循环滚动
            wheelView.setCircularScroll(true);
            // Null items give a wheel with no labels.
            String[] labels = new String[items != null ? items.size() : 0];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = String.valueOf(items.get(i));
            }
            StringWheelData adapter = new StringWheelData(labels);
            wheelView.setWheelAdapter(adapter);
            // The unit is passed as set, including null when it was never set.
            wheelView.setScaleUnit(unit);
            // Unlike the raw numbers used by the steamer dialog, these sizes are converted from dp
            // to pixels first.
            wheelView.setNormalItemsTextSize(DeviceLayoutUtils.dpToPxWithContext(context8, 15));
            wheelView.setSelectedItemTextSize(DeviceLayoutUtils.dpToPxWithContext(context8, 20));
            wheelView.setAdditionalItemHeight(DeviceLayoutUtils.dpToPxWithContext(context8, 22));
            wheelView.setVerticalWheelChangedListeners(new VerticalWheelSelectListener(this, adapter));
            wheelView.setCurrScrollItem(selectedIndex);
            return wheelView;
        }

        /**
         * Returns the dialog from build when it has this type. Otherwise it returns a new dialog
         * made here that did not pass through build.
         */
        public DeviceVerticalWheelDialog build4() {
            BaseDeviceDialog dialog = super.build();
            if (dialog instanceof DeviceVerticalWheelDialog) {
                return (DeviceVerticalWheelDialog) dialog;
            }
            return new DeviceVerticalWheelDialog(context8, R.style.Custom_Dialog_Style);
        }
    }

}

/*
 * Shows a dialog anchored to the bottom of the screen with up to two vertical wheels for picking
 * values. The builder turns each list into string labels, hides a wheel whose list is null or
 * empty, and preselects the entry whose text matches a given number. A change listener on each
 * wheel records the new position in selected1 or selected2, chosen by the wheel's view id, and
 * getSelected returns both.
 */
package com.huawei.app.devicecontrol.view.device;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import cafebabe.OnWheelChangedListener;
import cafebabe.StringWheelData;

import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homecommon.ui.view.wheel.VerticalWheelView;

import java.util.List;

public class DeviceSteamerDialog extends BaseDeviceDialog {
    /**
     * DeviceSteamerDialog
     *
     * @param context context
     * @param style   style
     */
    public DeviceSteamerDialog(@NonNull Context context, int style) {
        super(context, style);
    }

    public static class Builder<T> extends BaseDeviceDialog.Builder {
        public Context context5;
        public VerticalWheelView wheel1;
        public VerticalWheelView wheel2;
        public List<T> values;
        public List<T> secondValues;
        public String unit;
        public String secondUnit; // 单位
        /**
         * Compared against item text rather than used as a position. With options 30, 40 and 50
         * and a value of 40 here, the first wheel starts at position 1.
         */
        public int selectedIndex1;
        public int selectedIndex2;
        /**
         * Latest position of the first wheel. It stays 0 until a change is reported.
         */
        public int selected1;
        public int selected2;

        public Builder(Context context) {
            super(context);
            context5 = context;
        }

        /**
         * A null list keeps any earlier options, while the unit and the selection are replaced on
         * every call.
         */
        public Builder<T> setOptions(List<T> options, String showUnit, int select) {
            if (options != null) {
                values = options;
            }
            unit = showUnit;
            selectedIndex1 = select;
            return this;
        }

        @Override
        public View createContentView() {
            View contentView =
                    View.inflate(context5, R.layout.device_steamer_dialog_content, null);
            wheel1 = contentView.findViewById(R.id.wheelview1);
            wheel2 = contentView.findViewById(R.id.wheelview2);
            setupWheel(wheel1, values, unit, selectedIndex1);
            setupWheel(wheel2, secondValues, secondUnit, selectedIndex2);
            return contentView;
        }

        @Override
        public BaseDeviceDialog createDialog() {
            return new DeviceSteamerDialog(context5, R.style.Custom_Dialog_Style);
        }

        /**
         * selected1 and selected2 follow the wheels; selectItem's setCurrScrollItem reports a
         * preselected position other than 0 through the change listener.
         */
        public int[] getSelected() {
            return new int[]{selected1, selected2};
        }

        /**
         * Returns the dialog from build when it has this type. Otherwise it returns a new dialog
         * made here, without this builder's content view.
         */
        public DeviceSteamerDialog build2() {
            BaseDeviceDialog dialog = super.build();
            if (dialog instanceof DeviceSteamerDialog) {
                return (DeviceSteamerDialog) dialog;
            }
            return new DeviceSteamerDialog(context5, R.style.Custom_Dialog_Style);
        }

        @Override
        public void bindDialog(BaseDeviceDialog dialog, View contentView) {
            // Without both a dialog and content, nothing is attached.
            if (dialog == null || contentView == null) {
                return;
            }
            WindowManager.LayoutParams layoutParams =
                    new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.addContentView(contentView, layoutParams);
            dialog.setContentView(contentView);
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            if (window == null) {
                return;
            }
            // The dialog sits at the bottom of the screen and spans its full width.
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            if (lp != null) {
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);
            }
        }

        public final void setupWheel(VerticalWheelView wheel, List<T> data, String unit, int selectedItem) {
            // An empty wheel is hidden rather than shown blank, and it gets no listener or
            // selection.
            if (data == null || data.isEmpty()) {
                wheel.setVisibility(View.GONE);
                return;
            }
            wheel.setVisibility(View.VISIBLE);
            wheel.setCircularScroll(true); // 设置允许循环滚动
            // A null or empty unit becomes an empty string before it reaches the wheel.
            unit = TextUtils.isEmpty(unit) ? "" : unit;
            String[] labels = new String[data.size()];
            for (int i = 0; i < data.size(); i++) {
                labels[i] = String.valueOf(data.get(i));
            }
            wheel.setScaleUnit(unit);
            // Text sizes and extra item height are passed as plain numbers, with no dp conversion.
            wheel.setNormalItemsTextSize(15);
            wheel.setSelectedItemTextSize(20);
            wheel.setAdditionalItemHeight(22f);
            wheel.setWheelAdapter(new StringWheelData(labels));
            wheel.setVerticalWheelChangedListeners(new OnWheelChangedListener() {
                @Override
                public void onWheelChanged(VerticalWheelView verticalWheelView, int oldVal, int newVal) {
                    if (verticalWheelView == null) {
                        return;
                    }
                    // Any wheel other than wheelview1 writes selected2.
                    if (verticalWheelView.getId() == R.id.wheelview1) {
                        selected1 = newVal;
                    } else {
                        selected2 = newVal;
                    }
                }
            });
            selectItem(wheel, data, selectedItem);
        }

        /**
         * Matches by text, so 40 finds the item "40" and integer values work directly. When
         * nothing matches, or several items match, the wheel goes to the first match or to
         * position 0.
         */
        public void selectItem(VerticalWheelView wheel, List<T> items, int selected) {
            if (wheel == null || items == null || items.isEmpty()) {
                return;
            }
            int selectedIndex = 0;
            for (int i = 0; i < items.size(); i++) {
                if (TextUtils.equals(String.valueOf(items.get(i)), String.valueOf(selected))) {
                    selectedIndex = i;
                    break;
                }
            }
            wheel.setCurrScrollItem(selectedIndex);
        }
    }
}

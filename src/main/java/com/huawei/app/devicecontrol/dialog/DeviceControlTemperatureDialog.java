/*
 * Shows one temperature wheel from 40 to 250 inside the base control dialog for an oven screen,
 * and applies the chosen value back to that screen. createContentView only inflates the layout and
 * finds the wheel; the constructor then sets the adapter, unit, sizes, change listener and button
 * wiring. On OK, onClick reaches the oven activity through the listener and dismisses its
 * temperature dialog. It then updates the control picked by the activity's pendingDialogType and,
 * unless userExperienceFlag is set, sends a control command. setTemperature changes
 * selectedTemperature only for values the wheel can show.
 */
package com.huawei.app.devicecontrol.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cafebabe.AppLogger;
import cafebabe.NumericWheelAdapter;
import cafebabe.TemperatureWheelListener;

import com.huawei.app.devicecontrol.activity.devices.DeviceOvenActivity;
import com.huawei.app.devicecontrol.view.dynamicview.BaseControlButton;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homecommon.ui.view.wheel.VerticalWheelView;

import java.util.HashMap;
import java.util.Map;

/**
 * 烤箱的上下火温度的Dialog
 *
 */
public class DeviceControlTemperatureDialog extends BaseDeviceControlDialog implements View.OnClickListener {

    /**
     * TAG
     */
    public static final String TAG = DeviceControlTemperatureDialog.class.getSimpleName();

    /**
     * 温度的滚轮
     */
    public VerticalWheelView wheelView;

    /**
     * wheel的适配器
     */
    public NumericWheelAdapter temperatureAdapter;

    /**
     * 选中的温度
     */
    public int selectedTemperature;

    /**
     * 按钮的回调接口
     *
     */
    public interface TemperatureSelectListener {
    }

    /**
     * onClick casts this to DeviceOvenActivity.TemperatureDialogListener, so any other
     * implementation fails there; while it is null, neither button does anything.
     */
    public TemperatureSelectListener listener;

    /**
     * 构造函数
     *
     * @param context context
     */
    public DeviceControlTemperatureDialog(Context context) {
        super(context);

        // wheelView must already be assigned here, and only createContentView assigns it, so it
        // must have run during super(context); otherwise the next line throws.
        temperatureAdapter = new NumericWheelAdapter(40, 250);
        wheelView.setWheelAdapter(temperatureAdapter);
        wheelView.setScaleUnit(context.getString(R.string.bath_heater_temperature_unit));
        wheelView.setNormalItemsTextSize(15);
        wheelView.setSelectedItemTextSize(20);
        wheelView.setAdditionalItemHeight(22);

        // 添加温度改变的监听
        wheelView.setVerticalWheelChangedListeners(new TemperatureWheelListener(this));

        // 设置默认按钮的监听
        this.cancelButton.setOnClickListener(this);
        this.okButton.setOnClickListener(this);
    }

    @Override
    public View createContentView(Context context) {
        View content = LayoutInflater.from(context).inflate(R.layout.layout_single_wheelview, null);
        wheelView = content.findViewById(R.id.layout_wheel_view_single);
        return content;
    }

    @Override
    public void onClick(View v) {
        // Cancel dismisses the activity's temperatureDialog rather than calling dismiss on this
        // object, then returns so the OK branch is skipped.
        if (v == cancelButton && listener != null) {
            ((DeviceOvenActivity.TemperatureDialogListener) listener)
                    .activity.temperatureDialog.dismiss();
            return;
        }
        if (v == okButton && listener != null) {
            // The value is copied before any dismissal, and that one copy feeds both the on-screen
            // update and the command.
            int temperature = selectedTemperature;
            DeviceOvenActivity.TemperatureDialogListener temperatureDialogListener =
                    (DeviceOvenActivity.TemperatureDialogListener) listener;
            BaseDeviceControlDialog dialog = temperatureDialogListener.activity.temperatureDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            // The activity's pendingDialogType picks the control: 1 is the up temperature button, 2 the down
            // one, 3 the single temperature. Any other value is only logged.
            int oldFlag = temperatureDialogListener.activity.pendingDialogType;
            if (oldFlag ==1 ){
                BaseControlButton upButton = temperatureDialogListener.activity.upTemperatureButton;
                // A missing button is skipped, but the command below is still sent.
                if (upButton != null) {
                    upButton.updateValue(temperature);
                }
            } else if (oldFlag == 2) {
                BaseControlButton downButton = temperatureDialogListener.activity.downTemperatureButton;
                if (downButton != null) {
                    downButton.updateValue(temperature);
                }
            } else if (oldFlag == 3) {
                temperatureDialogListener.activity.setTemperatureText(temperature);
            } else {
                int activityflag = temperatureDialogListener.activity.pendingDialogType;
                AppLogger.printLog(false, DeviceOvenActivity.TAG, "mFlag = ", activityflag);
            }
            // When userExperienceFlag is true, the screen is updated but no command is sent.
            if (!temperatureDialogListener.activity.userExperienceFlag) {
                Map<String, Object> dataMap = new HashMap<>(1);
                // The value is sent in tenths, so 180 on the wheel becomes 1800.
                dataMap.put("targetTemperature", temperature * 10);
                // pendingDialogType is read again with the same mapping as above, so the command
                // matches the control just updated; any other value sends nothing and only logs.
                int flag = temperatureDialogListener.activity.pendingDialogType;
                if (flag == 1) {
                    temperatureDialogListener.activity
                            .sendControlCommand("upTemperature", dataMap);
                } else if (flag == 2) {
                    temperatureDialogListener.activity
                            .sendControlCommand("downTemperature", dataMap);
                } else if (flag == 3) {
                    temperatureDialogListener.activity
                            .sendControlCommand("temperature", dataMap);
                } else {
                    AppLogger.printLog(false, DeviceOvenActivity.TAG, "initTemperatureDialog other");
                }
            }
        }
    }

    /**
     * 设置温度
     *
     * @param temperature 选中的温度
     */
    public void setTemperature(int temperature) {
        // Values outside the range change nothing: with the 40 to 250 adapter, setTemperature(30)
        // leaves both the wheel and selectedTemperature as they were.
        int index = temperatureAdapter.indexOf(temperature);
        if (index >= 0) {
            this.selectedTemperature = temperature;
            wheelView.setCurrScrollItem(index);
        }
    }
}

/*
 * Gear picker dialog built on BaseDeviceControlDialog. createContentView supplies a single wheel
 * listing gears 1 to 6, and both base buttons route to onClick. Cancel closes the dialog through
 * the host reached via the listener; OK closes it, shows selectedGear on the host and may send a
 * gear command.
 */
package com.huawei.app.devicecontrol.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cafebabe.GearSelectListener;
import cafebabe.NumericWheelAdapter;
import cafebabe.WheelChangedListener;

import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homecommon.ui.view.wheel.VerticalWheelView;

import java.util.HashMap;

/**
 * 档位选择对话框(与layout_single_wheelview.xml一同使用)
 *
 */
public class DeviceControlGearDialog extends BaseDeviceControlDialog implements View.OnClickListener {
    /**
     * TAG,用于打印日志
     */
    public static final String TAG = DeviceControlGearDialog.class.getSimpleName();

    /**
     * WheelAdapter
     */
    public NumericWheelAdapter wheelAdapter;

    /**
     * VerticalWheelView
     */
    public VerticalWheelView wheelView;

    /**
     * GearChangedListener
     */
    public GearChangedListener gearListener;

    /**
     * selectedGear
     */
    public int selectedGear;

    /**
     * 构造函数
     *
     * @param context app context
     */
    public DeviceControlGearDialog(Context context) {
        super(context);
        wheelAdapter = new NumericWheelAdapter(1, 6);
        // wheelView is already set here, because the base constructor called createContentView
        // during super() and the field has no initializer to reset it.
        wheelView.setWheelAdapter(wheelAdapter);
        wheelView.setScaleUnit(context.getString(R.string.oven_gear_unit));
        wheelView.setNormalItemsTextSize(15);
        wheelView.setSelectedItemTextSize(20);
        wheelView.setAdditionalItemHeight(22f);
        wheelView.setVerticalWheelChangedListeners(new WheelChangedListener(this));
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    @Override
    public View createContentView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_single_wheelview, null);
        wheelView = contentView.findViewById(R.id.layout_wheel_view_single);
        return contentView;
    }

    @Override
    public void onClick(View v) {
        // Both branches need gearListener, and it must be a GearSelectListener because it is cast
        // to reach the host. With no listener, clicks do nothing and the dialog stays open.
        if (v == cancelButton && gearListener != null) {
            ((GearSelectListener) gearListener).host.gearDialog.dismiss();
            return;
        }
        if (v == okButton && gearListener != null) {
            int selected = selectedGear;
            GearSelectListener selectListener = (GearSelectListener) gearListener;
            selectListener.host.gearDialog.dismiss();
            selectListener.host.setGearText(selected);
            // The gear is always shown locally. The "gear" command with powerGear is sent only
            // outside the user-experience mode.
            if (!selectListener.host.userExperienceFlag) {
                HashMap<String, Object> params = new HashMap<>(1);
                // For example, gear 3 sends the command "gear" with powerGear set to 3.
                params.put("powerGear", selected);
                selectListener.host.sendControlCommand("gear", params);
            }
        }
    }

    /**
     * 档位选择监听
     */
    public interface GearChangedListener {
    }
}

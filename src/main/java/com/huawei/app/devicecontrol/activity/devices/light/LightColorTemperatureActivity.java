/*
 * Shows a bottom-anchored panel for setting a light's color temperature in kelvin and sends each
 * chosen value to the device. The slider view reports committed values, which are sent, and
 * displayed values, which update the kelvin label and the five preset buttons. Each preset button
 * sets the slider to its value from TEMPERATURE_PRESETS, highlights itself and sends that value.
 * Every send disables the preset buttons and shows loadDialog until onControlFinished or
 * refreshServiceView restores them, and refreshes also move the slider to the device's reported
 * temperature.
 */
package com.huawei.app.devicecontrol.activity.devices.light;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cafebabe.DeviceTimerUtil;
import cafebabe.Logger;
import cafebabe.StringUtil;
import cafebabe.AppContextHelper;

import com.huawei.app.devicecontrol.activity.devices.BaseDeviceActivity;
import com.huawei.app.devicecontrol.view.color.ColorTemperatureViewPlus;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.CharacteristicsEntity;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.ui.view.LoadDialog;
import com.huawei.smarthome.devicecontrol.R;

import java.util.HashMap;

public class LightColorTemperatureActivity extends BaseDeviceActivity implements View.OnClickListener{
    public static final String TAG = LightColorTemperatureActivity.class.getSimpleName();

    /**
     * Kelvin values for saveButton1 to saveButton5 in that order; each lies inside the highlight
     * range updateSaveIcons uses for the same button, e.g. 3700 for button 3 in 3500 to 3999.
     */
    public static final int[] TEMPERATURE_PRESETS = new int[] {2700, 5500, 3700, 4800, 4300};

    public ImageView exitButton;

    public ColorTemperatureViewPlus colorTemperatureView;

    public TextView temperatureText;

    public ImageView saveButton1;
    public ImageView saveButton2;
    public ImageView saveButton3;
    public ImageView saveButton4;
    public ImageView saveButton5;

    public LoadDialog loadDialog;

    /**
     * Panel container; its no-op listener in init keeps taps inside the panel from reaching
     * dismissArea.
     */
    public View dialogTimeLayout;

    public View dismissArea;

    @Override
    public View createContentView() {
        return LayoutInflater.from(AppContextHelper.getAppContext())
                .inflate(R.layout.layout_light_temperature, null);
    }

    @Override
    public BaseServiceTypeEntity createServiceEntity(@NonNull String serviceType) {
        // A CharacteristicsEntity is created only for the service id DeviceTimerUtil gives for
        // "current"; other types get null.
        String colorServiceId = DeviceTimerUtil.getServiceId(deviceEntity, "current");
        if (TextUtils.equals(colorServiceId, serviceType)) {
            return new CharacteristicsEntity();
        }
        return null;
    }

    @Override
    public boolean isUiPlusStyle() {
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.open_exit, R.anim.bottom_out_anim);
    }

    public final void setButtonsEnabled(boolean enable) {
        saveButton1.setEnabled(enable);
        saveButton2.setEnabled(enable);
        saveButton3.setEnabled(enable);
        saveButton4.setEnabled(enable);
        saveButton5.setEnabled(enable);
    }

    @Override
    public void init() {
        // Receives a committed value, which is sent to the device as a command.
        colorTemperatureView.setOnTemperatureChangedListener(new ColorTemperatureViewPlus.OnTemperatureChangedListener() {
            @Override
            public void onTemperatureChanged(int colorTemperature) {
                sendTemperature(colorTemperature);
            }
        });

        // color temperature show
        colorTemperatureView.setTemperatureShowListener(new ColorTemperatureViewPlus.TemperatureShowListener() {
            @Override
            public void onTemperatureShow(int temperature) {
                // Only updates the label, e.g. "4300K", and the highlighted preset; nothing is
                // sent from here.
                temperatureText.setText(StringUtil.concat(new Object[] { String.valueOf(temperature), "K" }));
                updateSaveIcons(temperature);
            }
        });

        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        dismissArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Makes the panel clickable so taps inside it do not close the activity through
        // dismissArea.
        dialogTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void initView() {
        titleView.setVisibility(View.GONE);
        // The root view is the outside-tap area that closes the activity.
        dismissArea = rootView;
        dialogTimeLayout = findViewById(R.id.ll_colortemp_dialog_time);
        exitButton = findViewById(R.id.colortemp_exit);
        colorTemperatureView = findViewById(R.id.colortemp_plus);
        temperatureText = findViewById(R.id.colortemp_tempshow);

        saveButton1 = findViewById(R.id.colortemp_save_1);
        saveButton1.setOnClickListener(this);
        saveButton2 = findViewById(R.id.colortemp_save_2);
        saveButton2.setOnClickListener(this);
        saveButton3 = findViewById(R.id.colortemp_save_3);
        saveButton3.setOnClickListener(this);
        saveButton4 = findViewById(R.id.colortemp_save_4);
        saveButton4.setOnClickListener(this);
        saveButton5 = findViewById(R.id.colortemp_save_5);
        saveButton5.setOnClickListener(this);
    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void onClick(View v) {
        if (v == saveButton1) {
            onPresetSelected(0);
        } else if (v == saveButton2) {
            onPresetSelected(1);
        } else if (v == saveButton3) {
            onPresetSelected(2);
        } else if (v == saveButton4) {
            onPresetSelected(3);
        } else if (v == saveButton5) {
            onPresetSelected(4);
        } else {
            // Any other view routed here is only logged.
            Logger.log(true, TAG, "Invalid click");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.bottom_in_anim, R.anim.close_exit);
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        if (window != null) {
            // Full-width panel at the bottom of the screen over a 20% dim, with a transparent
            // decor background.
            window.setGravity(Gravity.BOTTOM);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.2F);
            WindowManager.LayoutParams windowManager = window.getAttributes();
            windowManager.width = WindowManager.LayoutParams.MATCH_PARENT;
            windowManager.alpha = 0.9999F;
            window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        }

        loadDialog = new LoadDialog(this);
        loadDialog.setMessage(R.string.IDS_device_control_device_is_controling_1);
    }

    @Override
    public void onControlFinished() {
        setButtonsEnabled(true);
        loadDialog.dismiss();
    }

    /**
     * Ignores indexes outside the preset table. Moves the slider, refreshes the icons directly
     * with the preset value and then sends it, so the highlight does not wait for the device.
     */
    public final void onPresetSelected(int index) {
        if (index < 0 || index >= TEMPERATURE_PRESETS.length) {
            return;
        }
        colorTemperatureView.setTemperature(TEMPERATURE_PRESETS[index]);
        updateSaveIcons(TEMPERATURE_PRESETS[index]);
        sendTemperature(TEMPERATURE_PRESETS[index]);
    }

    public final void sendTemperature(int temperature) {
        // Buttons are disabled and the dialog shown before the command goes out; onControlFinished
        // or refreshServiceView undoes both.
        setButtonsEnabled(false);
        loadDialog.show();
        HashMap<String, Object> updateParam = new HashMap<>(2);
        updateParam.put("on", 1);
        // "on" is 1, so a temperature change also turns the light on.
        updateParam.put("colorTemperature", temperature);
        sendSwitchCommand(updateParam);
    }

    /**
     * Each button is highlighted over its own range: 1 for 2700 to 3499, 3 for 3500 to 3999, 5 for
     * 4000 to 4499, 4 for 4500 to 4999 and 2 for 5000 to 5500. The ranges do not overlap, so at
     * most one button is highlighted. Values below 2700 or above 5500 highlight none, and 4300,
     * for example, highlights only button 5.
     */
    public final void updateSaveIcons(int temperature) {
        if (temperature >= 2700 && temperature < 3500) {
            saveButton1.setImageResource(R.drawable.ic_sunlight_01_s);
        } else {
            saveButton1.setImageResource(R.drawable.ic_sunlight_01);
        }
        if (temperature >= 5000 && temperature <= 5500) {
            saveButton2.setImageResource(R.drawable.ic_sunlight_02_s);
        } else {
            saveButton2.setImageResource(R.drawable.ic_sunlight_02);
        }
        if (temperature >= 3500 && temperature < 4000) {
            saveButton3.setImageResource(R.drawable.ic_sunlight_03_s);
        } else {
            saveButton3.setImageResource(R.drawable.ic_sunlight_03);
        }
        if (temperature >= 4500 && temperature < 5000) {
            saveButton4.setImageResource(R.drawable.ic_sunlight_04_s);
        } else {
            saveButton4.setImageResource(R.drawable.ic_sunlight_04);
        }
        if (temperature >= 4000 && temperature < 4500) {
            saveButton5.setImageResource(R.drawable.ic_sunlight_05_s);
        } else {
            saveButton5.setImageResource(R.drawable.ic_sunlight_05);
        }
    }

    public static void launch(Context context, final AiLifeDeviceEntity controlItem) {
        if (context == null || controlItem == null) {
            return;
        }

        Intent intent = new Intent();
        ComponentName componentName = new ComponentName(context.getPackageName(), LightColorTemperatureActivity.class.getName());
        intent.setComponent(componentName);
        // Passes the device id and, when one is stored, the device info record found with the
        // "last_id" storage value.
        intent.putExtra("device_id", controlItem.getDeviceId());
        DeviceInfoTable deviceInfoTable = DataBaseApi.getDeviceInfo(
                DataBaseApi.getInternalStorage("last_id"), null, controlItem.getDeviceId());
        if (deviceInfoTable != null) {
            String deviceInfo = deviceInfoTable.getDeviceInfo();
            intent.putExtra("transfer_device_info_flag", deviceInfo);
        }
        context.startActivity(intent);
    }

    @Override
    public void refreshServiceView(String serviceType, BaseServiceTypeEntity entity) {
        boolean isColor = TextUtils.equals(serviceType, "light")
                || TextUtils.equals(serviceType, DeviceTimerUtil.getServiceId(deviceEntity, "current"));
        if (isColor && entity instanceof CharacteristicsEntity) {
            CharacteristicsEntity characteristics = (CharacteristicsEntity) entity;
            int temperature = characteristics.getColorTemperature();
            // A reported -1 puts the slider at 6500 K; the icons still get -1, which lies outside
            // every range, so no preset is highlighted.
            if (characteristics.getColorTemperature() == -1) {
                colorTemperatureView.setTemperature(6500);
            } else {
                colorTemperatureView.setTemperature(characteristics.getColorTemperature());
            }
            updateSaveIcons(characteristics.getColorTemperature());
        }

        // A refresh while the dialog is showing ends the pending command and re-enables the
        // buttons.
        if (loadDialog.isShowing()) {
            setButtonsEnabled(true);
            loadDialog.dismiss();
        }
    }
}

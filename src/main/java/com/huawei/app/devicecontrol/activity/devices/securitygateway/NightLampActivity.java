/*
 * Shows a single switch for the current device's light "inductionEnable" property and writes each
 * toggle back to the device. onCreate turns the switch on only when the stored value is the
 * Integer 1. A tap flips isOn and the image at once, shows the loading dialog and sends 1 or 0.
 * The result callback posts 999 on success or 888 on failure to LampStateHandler, which hides the
 * dialog and, only for 888, flips the switch back.
 */
package com.huawei.app.devicecontrol.activity.devices.securitygateway;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cafebabe.DeviceControlUtils;
import cafebabe.DeviceController;
import cafebabe.WeakHandler;

import com.huawei.smarthome.common.ui.view.LoadDialog;
import com.huawei.smarthome.devicecontrol.R;

import java.util.HashMap;
import cafebabe.BaseResultCallback;

/**
 * 小夜灯页面
 */
public class NightLampActivity extends BiBaseActivity implements View.OnClickListener {
    public static final String TAG = NightLampActivity.class.getSimpleName();
    public TextView titleText;
    public ImageView backButton, rightButton;
    public ImageView switchImage;
    public LoadDialog loadDialog;
    public LampStateHandler handler;
    /**
     * Mirrors the switch image; turnOn and turnOff are the only writers, so the two always change
     * together.
     */
    public boolean isOn;
    /**
     * Set only in onCreate from the stored value and not updated by later toggles.
     */
    public int lampState;

    public final void sendInductionEnable(int inductionState) {
        // The map holds a single entry, so its capacity is 1.
        HashMap<String, Object> map = new HashMap<>(1);
        map.put("inductionEnable", inductionState);
        DeviceController.getInstance().setDeviceProperty(DeviceControlUtils.getCurrentDeviceId(), "light", map,
            new BaseResultCallback() {
                @Override
                public void onResult(final int resultCode, final String message, @Nullable final Object object) {
                    // Views are not touched here; the outcome is posted to the handler as 999 or
                    // 888.
                    if (resultCode == 0) {
                        handler.sendEmptyMessage(999);
                    } else {
                        handler.sendEmptyMessage(888);
                    }
                }
            });
    }

    public final void turnOff() {
        isOn = false;
        switchImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_public_switch_off));
    }

    public final void turnOn() {
        isOn = true;
        switchImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_public_switch_on));
    }

    @Override
    public void setTranslucentWindows() {
        DeviceControlUtils.setStatusBarColor(this, Color.argb(243, 242, 242, 242), true);
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }

        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.iv_switch) {
            // The switch flips before the request is sent, and the handler undoes the flip if the
            // request fails.
            if (isOn) {
                turnOff();
                showOrHideLoadingDialog(loadDialog, true);
                sendInductionEnable(0);
            } else {
                turnOn();
                showOrHideLoadingDialog(loadDialog, true);
                sendInductionEnable(1);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_night_lamp);
        loadDialog = new LoadDialog(this);
        loadDialog.setMessage(R.string.hw_common_device_modify_location_modifing);
        titleText = findViewById(R.id.title);
        titleText.setText(R.string.night_lamp);
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(this);
        rightButton = findViewById(R.id.right);
        rightButton.setVisibility(View.GONE);
        switchImage = findViewById(R.id.iv_switch);
        switchImage.setOnClickListener(this);

        handler = new LampStateHandler(this);
        // A missing or non-Integer value leaves inductionEnable at 0, so the switch starts off.
        Object object = DeviceControlUtils.getServiceValue("light", "inductionEnable");
        int inductionEnable = 0;
        if (object instanceof Integer) {
            inductionEnable = (int) object;
        }
        lampState = inductionEnable;
        if (lampState == 1) {
            turnOn();
        } else {
            turnOff();
        }
    }

    public static class LampStateHandler extends WeakHandler {
        public LampStateHandler(NightLampActivity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Object object, Message message) {
            NightLampActivity activity = (NightLampActivity) object;
            // A null activity means the page has gone, and the message is dropped.
            if (activity == null || message == null) {
                return;
            }
            // The dialog is hidden for both results, and only 888 reverses the switch.
            showOrHideLoadingDialog(activity.loadDialog, false);
            // 设置失败时恢复开关状态
            if (message.what != 888) {
                return;
            }
            if (activity.isOn) {
                activity.turnOff();
            } else {
                activity.turnOn();
            }
        }
    }
}

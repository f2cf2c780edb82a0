/*
 * Drives the detail screen for a light with a power switch, a brightness slider and a delay
 * countdown. refreshServiceView turns reports from the "switch" and "brightness" services into
 * view state and records isOn and isClose, which the power button and the countdown wording read
 * later. A power tap only sends a command with the opposite of isOn; onClick itself changes
 * nothing on screen. updateDelayCountDown and showDetectionTextById show or clear the timer row
 * and narrow or widen the device name to match.
 */
package com.huawei.app.devicecontrol.activity.devices.light;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;

import cafebabe.BrightnessSeekBarListener;
import cafebabe.DeviceLayoutUtils;
import cafebabe.DeviceTimerUtil;
import cafebabe.ScreenUtils;
import cafebabe.StringJoinUtil;

import com.huawei.app.devicecontrol.activity.devices.BaseDeviceActivity;
import com.huawei.app.devicecontrol.view.NewCustomTitle;
import com.huawei.smarthome.common.entity.entity.model.device.ModifyDeviceSettingInfo;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.entity.servicetype.SenledBrightnessEntity;
import com.huawei.smarthome.common.entity.servicetype.SenledSwitchEntity;
import com.huawei.smarthome.common.entity.servicetype.energy.DelayEntity;
import com.huawei.smarthome.devicecontrol.R;

import java.util.HashMap;
import java.util.Locale;

public class DeviceSenledLightActivity extends BaseDeviceActivity implements View.OnClickListener {
    public static final String TAG = DeviceSenledLightActivity.class.getSimpleName();

    public ImageView powerButton;

    public ImageView statusImage;

    public TextView statusText;

    public TextView describeText;

    public TextView brightnessText;

    public TextView brightnessValueText;

    public AppCompatSeekBar brightnessSeekBar;

    public TextView timingText;

    public TextView timerTitle;

    public ImageView timingImage;

    public RelativeLayout statueColumn;

    public TextView timeText;

    public TextView timeStatusText;

    /**
     * Holds the last switch state from refreshServiceView; onClick sends on = 0 when it is true
     * and on = 1 otherwise. It starts false, so a tap before any report sends on = 1.
     */
    public boolean isOn = false;

    /**
     * Inflated once and shared by createContentView and initView, whichever runs first.
     */
    public View rootView;

    @Override
    public View createContentView() {
        if (rootView == null) {
            rootView = LayoutInflater.from(this).inflate(R.layout.activity_device_senled_light, null);
        }
        return rootView;
    }

    @Override
    public void refreshServiceView(String serviceId, BaseServiceTypeEntity data) {
        // Null data or an empty id is ignored. Other ids, or entities of another class, also fall
        // through without effect.
        if (data == null || TextUtils.isEmpty(serviceId)) {
            return;
        }
        if ("switch".equals(serviceId) && data instanceof SenledSwitchEntity) {
            SenledSwitchEntity senledSwitchEntity = (SenledSwitchEntity) data;
            int onState = senledSwitchEntity.getOn();
            // Only "on" == 1 counts as on; any other value shows the off state. isClose is set
            // true while on, which updateDelayCountDown uses to choose the delay-off wording.
            if (onState == 1) {
                isOn = true;
                statusText.setText(getString(R.string.senled_opend));
                brightnessSeekBar.setEnabled(true);
                statueColumn.setBackground(ContextCompat.getDrawable(this, R.drawable.senled_on_bg));
                brightnessText.setTextColor(ContextCompat.getColor(this, R.color.shiningmoon_blue));
                brightnessValueText.setTextColor(ContextCompat.getColor(this, R.color.shiningmoon_blue));
                statusImage.setImageResource(R.drawable.senled_on);
                isClose = true;
            } else {
                isOn = false;
                statusText.setText(getString(R.string.senled_closed));
                // The slider is disabled while the light is off, so brightness cannot be dragged.
                brightnessSeekBar.setEnabled(false);
                statueColumn.setBackgroundColor(ContextCompat.getColor(this, R.color.shiningmoon_status_close));
                brightnessText.setTextColor(ContextCompat.getColor(this, R.color.black));
                brightnessValueText.setTextColor(ContextCompat.getColor(this, R.color.black));
                statusImage.setImageResource(R.drawable.senled_off);
                isClose = false;
            }
        } else if ("brightness".equals(serviceId) && data instanceof SenledBrightnessEntity) {
            SenledBrightnessEntity senledBrightnessEntity = (SenledBrightnessEntity) data;
            int brightness = senledBrightnessEntity.getBrightness();
            // The label is built from the value and "%". The slider progress is set to the same
            // raw value, with no range check here.
            String brightnessStr = StringJoinUtil.join(new Object[]{brightness, "%"});
            brightnessValueText.setText(brightnessStr);
            brightnessSeekBar.setProgress(brightness);
        }
    }

    @Override
    public BaseServiceTypeEntity createServiceEntity(@NonNull String serviceId) {
        // Switch and brightness use fixed ids; only the delay id is resolved per device through
        // DeviceTimerUtil. Empty or unknown ids yield null.
        if (TextUtils.isEmpty(serviceId)) {
            return null;
        }
        if ("switch".equals(serviceId)) {
            return new SenledSwitchEntity();
        } else if ("brightness".equals(serviceId)) {
            return new SenledBrightnessEntity();
        } else if (TextUtils.equals(DeviceTimerUtil.getServiceId(deviceEntity, "delay"),
                serviceId)) {
            return new DelayEntity();
        }
        return null;
    }

    public final void setDescribeFullWidth(boolean isFullWidth) {
        // Full width when no countdown is shown. While the countdown shows, the width is 100 dp
        // converted to pixels for this screen.
        ViewGroup.LayoutParams mDescribeText = describeText.getLayoutParams();
        if (isFullWidth) {
            mDescribeText.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            mDescribeText.width = DeviceLayoutUtils.dipToPx(this, 100.0f);
        }
        describeText.setLayoutParams(mDescribeText);
    }

    @Override
    public void init() {
        titleView.setStyle(2);
        titleView.setTitleVisibility(3);

        // The device name replaces the description only when it is non-empty; otherwise the
        // layout's own text stays.
        if (deviceEntity != null) {
            String deviceName = deviceEntity.getDeviceName();
            if (!TextUtils.isEmpty(deviceName)) {
                describeText.setText(deviceName);
            }
        }
    }

    @Override
    public NewCustomTitle initTitleView() {
        NewCustomTitle.Builder builder = new NewCustomTitle.Builder(this);
        builder.style = NewCustomTitle.Style.STATUS;
        return builder.build();
    }

    @Override
    public void initView() {
        if (rootView == null) {
            rootView = LayoutInflater.from(this).inflate(R.layout.activity_device_senled_light, null);
        }
        powerButton = rootView.findViewById(R.id.shiningmoon_powerButton);
        statusText = rootView.findViewById(R.id.device_status);
        describeText = rootView.findViewById(R.id.device_describe);
        brightnessText = rootView.findViewById(R.id.shiningmoon_brightness_text);
        brightnessValueText = rootView.findViewById(R.id.shining_brightness);
        brightnessSeekBar = rootView.findViewById(R.id.brightness_seekbar);
        timingText = rootView.findViewById(R.id.timing);
        timerTitle = rootView.findViewById(R.id.timer_title);
        timingImage = rootView.findViewById(R.id.timing_image);
        statueColumn = rootView.findViewById(R.id.statue_column);
        timeText = rootView.findViewById(R.id.shining_time);
        timeStatusText = rootView.findViewById(R.id.shiningmoon_time_status);

        statusImage = rootView.findViewById(R.id.light_statue_image);
        // Sizes the status image as a square as wide as the screen.
        ViewGroup.LayoutParams mStatusImage = statusImage.getLayoutParams();
        mStatusImage.width = ScreenUtils.getScreenWidth();
        mStatusImage.height = ScreenUtils.getScreenWidth();
        statusImage.setLayoutParams(mStatusImage);

        powerButton.setOnClickListener(this);
        timingImage.setOnClickListener(this);
        brightnessSeekBar.setOnSeekBarChangeListener(new BrightnessSeekBarListener(this));
    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void onPageDestroy() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first for every result. Only result code 20 with a ModifyDeviceSettingInfo
        // extra updates the name shown, and an empty name is ignored.
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (resultCode == 20) {
            Parcelable parcelableExtra = data.getParcelableExtra("key_modify_device_setting_info");
            if (parcelableExtra != null) {
                if (parcelableExtra instanceof ModifyDeviceSettingInfo) {
                    String name = ((ModifyDeviceSettingInfo) parcelableExtra).getDeviceName();
                    if (!TextUtils.isEmpty(name)) {
                        describeText.setText(name);
                    }
                }
            }
        }
    }

    @Override
    public boolean isCompactMode() {
        return true;
    }

    @Override
    public boolean isUiPlusStyle() {
        return true;
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        // Both branches target the "switch" service. The value sent depends on isOn, not on how
        // the button looks.
        if (view.getId() == R.id.shiningmoon_powerButton) {
            if (isOn) {
                HashMap<String, Object> controlCommandValueMap = new HashMap<>(1);
                controlCommandValueMap.put("on", 0);
                sendControlCommand("switch", controlCommandValueMap);
            } else {
                HashMap<String, Object> controlCommandValueMap = new HashMap<>(1);
                controlCommandValueMap.put("on", 1);
                sendControlCommand("switch", controlCommandValueMap);
            }
        } else if (view.getId() == R.id.timing_image) {
            openDelayDialog();
        }
    }

    @Override
    public void showDetectionTextById(int showIndex) {
        // Hides and blanks the three countdown texts, restores the plain timer title and the off
        // icon, and widens the description. showIndex is not read.
        timeText.setVisibility(View.GONE);
        timeStatusText.setVisibility(View.GONE);
        timingText.setVisibility(View.GONE);
        timerTitle.setText(getString(R.string.senled_timer));
        timeStatusText.setText("");
        timeText.setText("");
        timingText.setText("");
        timingImage.setImageResource(R.drawable.ic_public_cutdown_off);
        timerTitle.setTextColor(ContextCompat.getColor(this, R.color.black));
        setDescribeFullWidth(true);
    }

    @Override
    public void updateDelayCountDown(long hours, long minutes, long seconds) {
        timeText.setVisibility(View.VISIBLE);
        timeStatusText.setVisibility(View.VISIBLE);
        timingText.setVisibility(View.VISIBLE);

        // Each part is zero-padded to two digits in English digits, so 1 h 5 min 9 s becomes
        // 01:05:09. A value of 100 or more keeps all its digits.
        String mHour = String.format(Locale.ENGLISH, "%02d", hours);
        String mMinute = String.format(Locale.ENGLISH, "%02d", minutes);
        String mSecond = String.format(Locale.ENGLISH, "%02d", seconds);
        String timerStrValue = StringJoinUtil.join(
                new Object[]{mHour, ":", mMinute, ":", mSecond});
        timingText.setText(timerStrValue);
        timeText.setText(timerStrValue);
        timingImage.setImageResource(R.drawable.ic_public_cutdown_on);
        timerTitle.setTextColor(ContextCompat.getColor(this, R.color.shiningmoon_blue));

        // The title and the status line always get the same wording.
        if (isClose == true) {
            timerTitle.setText(getString(R.string.senled_delay_off));
            timeStatusText.setText(getString(R.string.senled_delay_off));
        } else {
            timerTitle.setText(getString(R.string.senled_delay_on));
            timeStatusText.setText(getString(R.string.senled_delay_on));
        }

        // Narrows the description to 100 dp while the countdown is visible; showDetectionTextById
        // widens it again.
        setDescribeFullWidth(false);
    }
}

/*
 * Drives a dimmable light from a panel with a brightness dial and control buttons. initView
 * inflates the layout and hooks the dial so each selected brightness becomes a "brightness"
 * command. It builds buttons from the profile for product "103Z", or from a locally built profile
 * when none is found, and only type-1 buttons are shown. Device reports arrive through
 * refreshServiceView, which updates the switch button and dial, while button changes go through
 * onValueChange, which updates the screen at once and sends the command. applyPowerState switches
 * the panel between its on and off look.
 */
package com.huawei.app.devicecontrol.activity.devices;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cafebabe.AppContextHelper;
import cafebabe.ControlButtonFactory;
import cafebabe.SharedHelpers;

import com.huawei.app.devicecontrol.view.custom.BrightnessRegulatorView;
import com.huawei.app.devicecontrol.view.custom.CustomViewGroup;
import com.huawei.app.devicecontrol.view.dynamicview.BaseControlButton;
import com.huawei.hilink.framework.kit.entity.deviceprofile.CharacteristicInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.hilink.framework.kit.entity.deviceprofile.ServiceInfo;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.entity.servicetype.BrightnessEntity;
import com.huawei.smarthome.common.entity.servicetype.energy.BinarySwitchEntity;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homeservice.manager.device.DeviceProfileManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 调光面板页面样式
 *
 */
public class DeviceDimmingPanelActivity extends BaseDeviceActivity
        implements BaseControlButton.ButtonClickCallback {
    public static final String TAG = DeviceDimmingPanelActivity.class.getSimpleName();

    /**
     * The root view, inflated lazily by createContentView or initView, whichever runs first; the
     * other reuses the same instance.
     */
    public View dimmingView;

    public RelativeLayout backgroundLayout;

    public TextView modeText;

    public BrightnessRegulatorView brightnessRegulator;

    /**
     * The type-1 button found in controlButtons; it stays null until initView finds one, so
     * refreshServiceView checks it before use.
     */
    public BaseControlButton switchButton;

    public CustomViewGroup buttonContainer;

    /**
     * The profile that controlButtons are built from.
     */
    public DeviceProfileConfig profileConfig;

    public List<BaseControlButton> controlButtons;

    @Override
    public View createContentView() {
        if (dimmingView == null) {
            // Inflated from the application context with a null parent, so the layout root's own
            // layout attributes are not turned into layout params here.
            dimmingView = LayoutInflater.from(AppContextHelper.getAppContext()).
                    inflate(com.huawei.smarthome.devicecontrol.R.layout.activity_device_dimming_panel, null);
        }
        return dimmingView;
    }

    @Override
    public void onDeviceRefresh() {
        /* 刷新时无需处理 */
    }

    @Override
    public void refreshServiceView(String serviceId, BaseServiceTypeEntity entity) {
        // Reports with no service id or no entity are dropped; ids other than "switch" and
        // "brightness" fall through both branches and change nothing.
        if (TextUtils.isEmpty(serviceId) || entity == null) {
            return;
        }
        if (TextUtils.equals("switch", serviceId)) {
            if (entity instanceof BinarySwitchEntity) {
                BinarySwitchEntity binarySwitchEntity = (BinarySwitchEntity) entity;
                if (switchButton != null) {
                    switchButton.updateValue(binarySwitchEntity.getPowerSwitchOnState());
                }
                // Only a state of 1 counts as on; 0 or any other value selects the off look.
                boolean isSwitchOn = binarySwitchEntity.getPowerSwitchOnState() == 1;
                applyPowerState(isSwitchOn);
            }
        } else if (TextUtils.equals("brightness", serviceId)) {
            if (entity instanceof BrightnessEntity) {
                BrightnessEntity brightnessEntity = (BrightnessEntity) entity;
                int brightness = brightnessEntity.getBrightness();
                // The dial range is 0 to 255, so a reported 300 is shown as 255 and -5 as 0.
                if (brightness < 0) {
                    brightness = 0;
                } else if (brightness > 255) {
                    brightness = 255;
                }
                brightnessRegulator.setProgress(brightness);
            }
        }
    }

    @Override
    public BaseServiceTypeEntity createServiceEntity(@NonNull String serviceId) {
        BaseServiceTypeEntity entity = null;
        if (TextUtils.equals(serviceId, "switch")) {
            entity = new BinarySwitchEntity();
        } else if (TextUtils.equals(serviceId, "brightness")) {
            entity = new BrightnessEntity();
        }
        return entity;
    }

    public final void applyPowerState(boolean isPowerOn) {
        // The requested state is stored as given in the inherited isClose field.
        isClose = isPowerOn;
        // On: title, status bar and background turn blue_link and the dial and mode text show.
        // Off: both are hidden, the background uses the bg_guanji drawable, and title and status
        // bar turn light gray.
        if (isPowerOn) {
            setTitleBackgroundColor(ContextCompat.getColor(this,
                    com.huawei.smarthome.devicecontrol.R.color.blue_link));
            setWindowStatusBarColor(ContextCompat.getColor(this,
                    com.huawei.smarthome.devicecontrol.R.color.blue_link));
            backgroundLayout.setBackgroundColor(ContextCompat.getColor(this,
                    com.huawei.smarthome.devicecontrol.R.color.blue_link));
            brightnessRegulator.setVisibility(View.VISIBLE);
            modeText.setVisibility(View.VISIBLE);
        } else {
            brightnessRegulator.setVisibility(View.GONE);
            modeText.setVisibility(View.GONE);
            backgroundLayout.setBackground(ContextCompat.getDrawable(this,
                    com.huawei.smarthome.devicecontrol.R.drawable.bg_guanji));
            setTitleBackgroundColor(ContextCompat.getColor(this,
                    com.huawei.smarthome.devicecontrol.R.color.color_light_gray));
            setWindowStatusBarColor(ContextCompat.getColor(this,
                    com.huawei.smarthome.devicecontrol.R.color.color_light_gray));
        }
    }

    @Override
    public void init() {
    }

    @Override
    public void initView() {
        titleView.setStyle(2);
        if (dimmingView == null) {
            dimmingView = LayoutInflater.from(AppContextHelper.getAppContext())
                    .inflate(R.layout.activity_device_dimming_panel, null);
        }
        brightnessRegulator = dimmingView.findViewById(R.id.new_light_brightnessregulator);
        // Each brightness the user selects is sent at once as a one-entry map keyed by
        // BrightnessEntity.BRIGHTNESS under the "brightness" service.
        brightnessRegulator.setOnBrightnessSelectedListener(brightness -> {
            Map<String, Object> control = new HashMap<>(1);
            control.put(BrightnessEntity.BRIGHTNESS, brightness);
            sendControlCommand("brightness", control);
        });
        brightnessRegulator.setPaintAlpha(12);
        modeText = dimmingView.findViewById(R.id.new_light_mode);
        backgroundLayout = dimmingView.findViewById(R.id.new_light_bg);

        buttonContainer = dimmingView.findViewById(R.id.hw_other_device_custom_view_group);
        // 设置列数
        buttonContainer.setColumn(4);
        // 是否需要绘制边界线
        buttonContainer.setBoundaryLineVisible(false);
        buttonContainer.setAlignLeft(false);

        // The profile lookup uses this fixed product id, not an id read from the controlled
        // device.
        String productId = "103Z";
        profileConfig = DeviceProfileManager.getDeviceProfileConfig(productId);
        // When no profile is registered, a local one is assembled through SharedHelpers from the
        // names "switch", "on" and "brightness". The service returned by buildServiceInfo gets a
        // "brightness" characteristic and is appended to the service list before lightConfig
        // becomes the profile.
        if (profileConfig == null) {
            DeviceProfileConfig lightConfig = new DeviceProfileConfig();
            List<ServiceInfo> serviceInfoList = SharedHelpers.newServiceList(1, lightConfig);
            ServiceInfo serviceInfo = SharedHelpers.newServiceInfo("switch");
            List<CharacteristicInfo> characteristicInfoList = SharedHelpers.newCharacteristicList(1, serviceInfo);
            serviceInfo = SharedHelpers.buildServiceInfo("on", characteristicInfoList,
                    serviceInfoList, serviceInfo, "brightness");
            characteristicInfoList = SharedHelpers.newCharacteristicList(1, serviceInfo);
            CharacteristicInfo characteristicInfo = new CharacteristicInfo();
            characteristicInfo.setCharacteristicName("brightness");
            characteristicInfoList.add(characteristicInfo);
            serviceInfoList.add(serviceInfo);
            profileConfig = lightConfig;
        }
        modeText.setText(com.huawei.smarthome.devicecontrol.R.string.brightness_control);
        ControlButtonFactory factory = new ControlButtonFactory();
        controlButtons = factory.createButtons(this, profileConfig);
        if (controlButtons != null) {
            // Every button receives this activity as its callback, but only type-1 buttons are
            // added to the container; if several have type 1, all are shown and the last becomes
            // switchButton.
            for (BaseControlButton button : controlButtons) {
                if (button.getType() == 1) {
                    switchButton = button;
                    buttonContainer.addView(switchButton);
                }
                button.setButtonClickCallback(this);
            }
        }
        // The initial title and status bar color, replaced by applyPowerState once a switch state
        // is reported or changed.
        setTitleBackgroundColor(ContextCompat.getColor(this,
                com.huawei.smarthome.devicecontrol.R.color.keyword_summary_ai_control_instructions));
        setWindowStatusBarColor(ContextCompat.getColor(this,
                com.huawei.smarthome.devicecontrol.R.color.keyword_summary_ai_control_instructions));
    }

    @Override
    public void onClick(BaseControlButton button) {
        /* 不响应短按事件 */
    }

    @Override
    public void onValueChange(BaseControlButton button, String serviceId, String key, Object value) {
        // A switch change updates the look before the command is sent, so value 0 hides the dial
        // at once; a non-Integer value skips the update but is still sent.
        if (TextUtils.equals("switch", serviceId)) {
            if (value instanceof Integer) {
                int powerSwitch = (int) value;
                applyPowerState(powerSwitch == 1);
            }
        }
        // Every change, from any service, is forwarded as a single-entry map; a change of key K to
        // 1 under "switch" sends only K→1 for that service.
        Map<String, Object> control = new HashMap<>(1);
        control.put(key, value);
        sendControlCommand(serviceId,control);
    }

    @Override
    public void releaseResources() {
        /* 暂不释放 */
    }
}

/*
 * Shows and controls a smart socket. It builds control buttons from the device profile, or from a
 * built-in profile when none is found, sends switch and other commands, and redraws the on/off
 * look, the indicator point and the title from device reports. User taps arrive through
 * SwitchClickListener and onValueChange, and device reports arrive through refreshServiceView and
 * handleSwitchInfo. Both paths set isClose first and then reuse showPowerOnState or
 * showPowerOffState and scheduleDelayTimer. Energy readings come back through
 * QueryConsumptionCallback, which hands them to the UI thread via ConsumptionUpdater. A single
 * DelayCountDownTimer, tracked by delayType, shows the time left on a delayed switch in detection
 * text slot 11 and clears it when it ends.
 */
package com.huawei.app.devicecontrol.activity.devices.socket;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cafebabe.ActivityCallbackBase;
import cafebabe.AppContext2;
import cafebabe.ButtonFactory;
import cafebabe.DeviceStateHelper;
import cafebabe.JsonUtils;
import cafebabe.Logger2;
import cafebabe.BaseResultCallback;
import cafebabe.StringUtils2;

import com.huawei.app.devicecontrol.activity.devices.BaseDeviceActivity;
import com.huawei.app.devicecontrol.activity.devices.DeviceSettingActivity;
import com.huawei.app.devicecontrol.activity.devices.SocketSettingActivity;
import com.huawei.app.devicecontrol.view.NewCustomTitle;
import com.huawei.app.devicecontrol.view.custom.CustomViewGroup;
import com.huawei.app.devicecontrol.view.dynamicview.BaseControlButton;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.smarthome.common.entity.entity.model.device.DeviceTimeDelayValueEntity;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.entity.servicetype.EnergyConsumptionEntity;
import com.huawei.smarthome.common.entity.servicetype.MemoryFunctionEntity;
import com.huawei.smarthome.common.entity.servicetype.PowerSupplyEntity;
import com.huawei.smarthome.common.entity.servicetype.TimerEntity;
import com.huawei.smarthome.common.entity.servicetype.energy.BinarySwitchEntity;
import com.huawei.smarthome.common.entity.servicetype.energy.DelayEntity;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homeservice.manager.device.DeviceProfileManager;

import java.lang.ref.SoftReference;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * In this class the inherited isClose is true while the socket is shown as on: every place that
 * calls showPowerOnState sets it to true first, and isPowerOn returns it unchanged.
 */
public class DeviceSocketNewActivity extends BaseDeviceActivity implements BaseControlButton.ButtonClickCallback {
    public static final String TAG = DeviceSocketNewActivity.class.getSimpleName();

    /**
     * Tapping this image toggles power through SwitchClickListener.
     */
    public ImageView openStateImage;

    public CustomViewGroup topContainer;

    public CustomViewGroup bottomContainer;

    public View stateBackground;

    public TextView stateText;

    /**
     * Stays hidden unless addButtons finds a button of type 244. Its drawable encodes both the
     * power state and whether lightButton is selected.
     */
    public View indicatorPoint;

    /**
     * Drives ButtonFactory in init and is forwarded to the settings screen by
     * prepareSettingIntent.
     */
    public DeviceProfileConfig profileConfig;

    public BaseControlButton powerConsumptionButton;

    public BaseControlButton consumptionButton;

    public BaseControlButton savedConsumptionButton;

    public PowerSupplyEntity powerSupplyEntity;

    public BaseControlButton lightButton;

    public MemoryFunctionEntity memoryEntity;

    public BaseControlButton powerButton;

    public BaseControlButton timerButton;

    public BaseControlButton delayButton;

    /**
     * Built once in init by ButtonFactory. addButtons copies some of them into the typed fields
     * above by their getType value.
     */
    public List<BaseControlButton> buttons;

    public View rootView;

    /**
     * Set by addButtons when any button of type 245, 246 or 247 exists. Energy queries are sent on
     * power-on only while this is true.
     */
    public boolean hasEnergyService = false;

    /**
     * Created in init and cleared in releaseResources. init is the only place that sets it again.
     */
    public BaseResultCallback consumptionCallback;

    /**
     * At most one countdown is kept: scheduleDelayTimer cancels the old timer before it replaces
     * it. onDestroy cancels it too.
     */
    public DelayCountDownTimer delayTimer;

    /**
     * 0: no delay running, 1: delayed power-on counting down, 2: delayed power-off counting down
     */
    public int delayType;

    @Override
    public View createContentView() {
        // The view is inflated only once and cached. initView reads its children from rootView, so
        // this must run first.
        if (rootView == null) {
            rootView = LayoutInflater.from(AppContext2.getAppContext())
                .inflate(R.layout.activity_electrical_socket_layout, null);
        }
        return rootView;
    }

    @Override
    public void releaseResources() {
        // Only the callback reference is dropped here. The delay timer and pending messages are
        // handled in onDestroy.
        consumptionCallback = null;
    }

    @Override
    public BaseServiceTypeEntity createServiceEntity(@NonNull String serviceId) {
        // Despite @NonNull, an empty id is answered with null, the same result as an id that no
        // branch below recognises.
        if (TextUtils.isEmpty(serviceId)) {
            Logger2.logInfo(true,
                TAG, new Object[] {"createEntity serviceId is null"});
            return null;
        }
        if (TextUtils.equals("energyConsumption", serviceId)) {
            return new EnergyConsumptionEntity();
        }
        // Both "indicator" and "switch" fall through to the shared BinarySwitchEntity at the end.
        if (!TextUtils.equals("indicator", serviceId) && !TextUtils.equals("switch", serviceId)) {
            if (TextUtils.equals("timer", serviceId)) {
                return new TimerEntity();
            }
            if (TextUtils.equals("delay", serviceId)) {
                return new DelayEntity();
            }
            if (TextUtils.equals("powerSupply", serviceId)) {
                return new PowerSupplyEntity();
            }
            Logger2.logInfo(true,
                TAG, new Object[] {"createEntity other"});
            return null;
        }
        return new BinarySwitchEntity();
    }

    @Override
    public void onValueChange(BaseControlButton baseControlButton, String serviceId, String action, Object value) {
        // A value that is not an Integer, or an empty id or action, is dropped with no UI change
        // and no command.
        if (TextUtils.isEmpty(serviceId) || TextUtils.isEmpty(action) || !(value instanceof Integer)) {
            return;
        }
        Integer newValue = (Integer) value;
        if (TextUtils.equals("switch", serviceId)) {
            if (newValue.intValue() == 1) {
                // isClose must be set before showPowerOnState and scheduleDelayTimer. The title
                // text reads it, and the delay code uses it to choose between the start and end
                // times.
                isClose = true;
                showPowerOnState();
                if (!userExperienceFlag) {
                    if (hasEnergyService) {
                        // The cast assumes deviceController is a DeviceStateHelper whenever energy
                        // buttons were added. Any other controller type would throw here.
                        DeviceStateHelper helper = (DeviceStateHelper) deviceController;
                        // Lifts the stop flag so the energy query is posted again after the
                        // socket is switched on.
                        helper.isStopped = false;
                        helper.sendServiceQuery(consumptionCallback, 0, "energyConsumption");
                    }
                    // Switching on ends a running delayed power-on, so the countdown type is reset
                    // and its text removed. Otherwise the stored delay is checked again for a
                    // delayed power-off.
                    if (delayType == 1) {
                        delayType = 0;
                        removeDetectionText(11);
                    } else {
                        scheduleDelayTimer();
                    }
                }
            } else if (newValue.intValue() == 0) {
                isClose = false;
                showPowerOffState();
                if (!userExperienceFlag) {
                    // Pending messages are cancelled only on the power-off path. The power-on path
                    // posts an energy query instead.
                    cancelPendingMessages();
                    // Mirrors the power-on case: a running delayed power-off (type 2) is ended by
                    // switching off by hand.
                    if (delayType == 2) {
                        delayType = 0;
                        removeDetectionText(11);
                    } else {
                        scheduleDelayTimer();
                    }
                }
            } else {
                // A switch value other than 0 or 1 changes no UI, but the command below is still
                // sent.
                Logger2.logInfo(true, 
                    TAG, new Object[] {"value = ", newValue
                });
            }
        }
        // Every accepted change, not only the switch, is sent as a single action-to-value pair.
        // With userExperienceFlag set, only the UI above changes and nothing reaches the device.
        if (!userExperienceFlag) {
            Map<String, Object> requestData = new HashMap<>(10);
            requestData.put(action, newValue);
            sendControlCommand(serviceId, requestData);
        }
    }

    @Override
    public void refreshServiceView(String serviceId, BaseServiceTypeEntity itemEntity) {
        Logger2.logInfo(true, 
            TAG, new Object[] {"Refresh socket data, serviceId = ", serviceId});
        if (TextUtils.isEmpty(serviceId)) {
            return;
        }
        // Each branch needs both the service id and the matching entity type. A mismatch falls to
        // the log-only branch.
        if (TextUtils.equals("switch", serviceId)
            && itemEntity instanceof BinarySwitchEntity) {
            handleSwitchInfo(itemEntity);
        } else if (TextUtils.equals("indicator", serviceId)
            && itemEntity instanceof BinarySwitchEntity) {
            BinarySwitchEntity indicatorEntity = (BinarySwitchEntity) itemEntity;
            // The indicator, powerSupply and memorySwitch services all feed refreshLightIndicator,
            // each from a different field: the switch state, the power light and the status.
            refreshLightIndicator(Integer.valueOf(indicatorEntity.getPowerSwitchOnState()));
        } else if (TextUtils.equals("energyConsumption", serviceId)
            && itemEntity instanceof EnergyConsumptionEntity) {
            EnergyConsumptionEntity consumptionEntity = (EnergyConsumptionEntity) itemEntity;
            Integer power = consumptionEntity.getPower();
            // Each reading is applied only when present, so a partial report leaves the other
            // energy buttons at their last values.
            if (power != null && powerConsumptionButton != null) {
                powerConsumptionButton.updateValue(power);
            }
            Integer consumption = consumptionEntity.getConsumption();
            if (consumption != null && consumptionButton != null) {
                consumptionButton.updateValue(consumption);
            }
            Integer savedConsumption = Integer.valueOf(consumptionEntity.getSavedConsumption());
            if (savedConsumption != null && savedConsumptionButton != null) {
                savedConsumptionButton.updateValue(savedConsumption);
            }
        } else if (TextUtils.equals("powerSupply", serviceId)
            && itemEntity instanceof PowerSupplyEntity) {
            // Kept so that prepareSettingIntent can pass the latest power supply state to the
            // settings screen.
            powerSupplyEntity = (PowerSupplyEntity) itemEntity;
            refreshLightIndicator(Integer.valueOf(powerSupplyEntity.getPowerLight()));
        } else if (TextUtils.equals("memorySwitch", serviceId)
            && itemEntity instanceof MemoryFunctionEntity) {
            // Kept for prepareSettingIntent in the same way as powerSupplyEntity.
            memoryEntity = (MemoryFunctionEntity) itemEntity;
            refreshLightIndicator(Integer.valueOf(memoryEntity.getStatus()));
        } else {
            Logger2.logInfo(true, 
                TAG, new Object[] {"refreshDeviceProperty other"});
        }
    }

    @Override
    public void init() {
        if (null != deviceEntity) {
            profileConfig = DeviceProfileManager.getDeviceProfileConfig(deviceEntity);
            if (profileConfig == null) {
                // Fallback profile used when DeviceProfileManager has none. It declares the
                // switch, energyConsumption, timer, delay and update services, so the factory can
                // still build buttons.
                profileConfig = JsonUtils.parseJson("{\"services\":[{\"characteristics\":[{\"characteristicName\":\"on\",\"characteristicType\":\"bool\",\"method\":\"RW\"},{\"characteristicName\":\"name\",\"characteristicType\":\"string\",\"maxLength\":64,\"method\":\"RW\"}],\"serviceId\":\"switch\",\"serviceType\":\"binarySwitch\"},{\"characteristics\":[{\"Step\":1,\"characteristicName\":\"power\",\"characteristicType\":\"int\",\"method\":\"R\",\"unit\":\"0.01W(1mw)\"},{\"characteristicName\":\"voltage\",\"characteristicType\":\"int\",\"max\":160000,\"method\":\"R\",\"min\":0,\"unit\":\"0.1V\"},{\"characteristicName\":\"current\",\"characteristicType\":\"int\",\"max\":2500,\"method\":\"R\",\"min\":0,\"unit\":\"0.1mA\"},{\"characteristicName\":\"consumption\",\"characteristicType\":\"int\",\"method\":\"R\",\"unit\":\"0.01kwH\"},{\"characteristicName\":\"savedConsumption\",\"characteristicType\":\"int\",\"method\":\"R\",\"unit\":\"0.01kwH\"}],\"serviceId\":\"energyConsumption\",\"serviceType\":\"energyConsumption\"},{\"characteristics\":[{\"characteristicName\":\"num\",\"characteristicType\":\"int\",\"max\":8,\"method\":\"R\",\"min\":1},{\"characteristicName\":\"action\",\"characteristicType\":\"int\",\"method\":\"W\"},{\"characteristicName\":\"sid\",\"characteristicType\":\"string\",\"maxLength\":256,\"method\":\"RW\"},{\"characteristicName\":\"timer\",\"characteristicType\":\"object\",\"method\":\"RW\",\"properties\":[{\"characteristicName\":\"id\",\"characteristicType\":\"int\",\"method\":\"RW\"},{\"characteristicName\":\"enable\",\"characteristicType\":\"bool\",\"method\":\"RW\"},{\"characteristicName\":\"week\",\"characteristicType\":\"int\",\"max\":127,\"method\":\"RW\",\"min\":0},{\"characteristicName\":\"start\",\"characteristicType\":\"string\",\"maxLength\":8,\"method\":\"RW\"},{\"characteristicName\":\"end\",\"characteristicType\":\"string\",\"maxLength\":8,\"method\":\"RW\"}]}],\"serviceId\":\"timer\",\"serviceType\":\"timer\"},{\"characteristics\":[{\"characteristicName\":\"num\",\"characteristicType\":\"int\",\"max\":8,\"method\":\"R\",\"min\":1},{\"characteristicName\":\"action\",\"characteristicType\":\"int\",\"method\":\"W\"},{\"characteristicName\":\"sid\",\"characteristicType\":\"string\",\"maxLength\":256,\"method\":\"RW\"},{\"characteristicName\":\"delay\",\"characteristicType\":\"object\",\"method\":\"RW\",\"properties\":[{\"characteristicName\":\"id\",\"characteristicType\":\"int\",\"method\":\"RW\"},{\"characteristicName\":\"start\",\"characteristicType\":\"string\",\"maxLength\":17,\"method\":\"RW\"},{\"characteristicName\":\"end\",\"characteristicType\":\"string\",\"maxLength\":17,\"method\":\"RW\"}]}],\"serviceId\":\"delay\",\"serviceType\":\"delay\"},{\"characteristics\":[{\"characteristicName\":\"action\",\"characteristicType\":\"int\",\"max\":1,\"method\":\"W\",\"min\":0},{\"characteristicName\":\"version\",\"characteristicType\":\"string\",\"maxLength\":64,\"method\":\"R\"},{\"characteristicName\":\"introduction\",\"characteristicType\":\"string\",\"maxLength\":1024,\"method\":\"R\"},{\"characteristicName\":\"progress\",\"characteristicType\":\"int\",\"method\":\"R\"},{\"characteristicName\":\"bootTime\",\"characteristicType\":\"int\",\"method\":\"R\",\"unit\":\"\u79d2\"}],\"serviceId\":\"update\",\"serviceType\":\"devOta\"}]}",
                    DeviceProfileConfig.class);
            }
            ButtonFactory buttonFactory = new ButtonFactory();
            buttons = buttonFactory.createButtons(this, profileConfig);
            // addButtons adds views to topContainer and bottomContainer and shows indicatorPoint,
            // so initView must already have assigned them.
            addButtons();
            consumptionCallback = new QueryConsumptionCallback(this);
        }
        // Without a device entity no buttons exist, yet the screen still starts in the on look.
        // The first switch report corrects it through handleSwitchInfo.
        isClose = true;
        showPowerOnState();
    }

    private void addButtons() {
        // With no buttons, the typed button fields stay null. Every later use checks them for
        // null.
        if (buttons == null || buttons.isEmpty()) {
            return;
        }
        for (BaseControlButton baseControlButton : buttons) {
            // Registering this activity routes delay and timer taps to onClick and value changes
            // to onValueChange.
            baseControlButton.setButtonClickCallback(this);
            int type = baseControlButton.getType();
            // The type picks both the field that keeps the button and its container: types 241 to
            // 244 go to the bottom, and 245 to 247 go to the top energy row. A repeated type
            // overwrites the field, but both views are added.
            switch (type) {
                case 241:
                    powerButton = baseControlButton;
                    bottomContainer.addView(baseControlButton);
                    break;
                case 242:
                    timerButton = baseControlButton;
                    bottomContainer.addView(baseControlButton);
                    break;
                case 243:
                    delayButton = baseControlButton;
                    bottomContainer.addView(baseControlButton);
                    break;
                case 244:
                    lightButton = baseControlButton;
                    bottomContainer.addView(baseControlButton);
                    // The indicator point becomes visible only once a light button exists, because
                    // the drawables chosen later depend on lightButton.
                    indicatorPoint.setVisibility(View.VISIBLE);
                    break;
                case 245:
                    hasEnergyService = true;
                    consumptionButton = baseControlButton;
                    topContainer.addView(baseControlButton);
                    break;
                case 246:
                    hasEnergyService = true;
                    savedConsumptionButton = baseControlButton;
                    topContainer.addView(baseControlButton);
                    break;
                case 247:
                    hasEnergyService = true;
                    powerConsumptionButton = baseControlButton;
                    topContainer.addView(baseControlButton);
                    break;
                // Buttons of an unknown type get the click callback but are not added to any
                // container, so they never appear.
                default:
                    Logger2.logInfo(true, 
                        TAG, new Object[] {"baseControlButton =  ", type});
                    break;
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
        openStateImage = (ImageView) rootView.findViewById(R.id.hw_otherdevice_socket_open_state);
        topContainer = (CustomViewGroup) rootView.findViewById(R.id.device_control_new_socket_top_container);
        // Only the top energy row draws boundary lines between its buttons.
        topContainer.setBoundaryLineVisible(true);
        topContainer.setBoundaryLineColor(ContextCompat.getColor(this, R.color.white_20alpha));
        bottomContainer = (CustomViewGroup) rootView.findViewById(R.id.device_control_new_socket_bottom_container);
        stateBackground = rootView.findViewById(R.id.device_control_socket_new_bg);
        stateText = (TextView) rootView.findViewById(R.id.device_control_socket_new_state);
        indicatorPoint = rootView.findViewById(R.id.device_control_socket_indicator_point);
        openStateImage.setOnClickListener(new SwitchClickListener());
        // The title style and the online colour are set here, and showPowerOnState or
        // showPowerOffState then repaints the colour for each state.
        titleView.setStyle(2);
        setTitleBackgroundColor(ContextCompat.getColor(this, R.color.title_bg_color_online));
        setStatusBarStyle(ContextCompat.getColor(this, R.color.title_bg_color_online), false, false);
    }

    public void onBindFinished() {
    }

    @Override
    public void onDestroy() {
        // Pending messages and the countdown are stopped before super.onDestroy, so no tick calls
        // showDetectionText on a destroyed activity.
        cancelPendingMessages();
        if (delayTimer != null) {
            delayTimer.cancel();
        }
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public Class<? extends DeviceSettingActivity> getSettingActivityClass() {
        return SocketSettingActivity.class;
    }

    @Override
    public Map<String, BaseServiceTypeEntity> getOverridePropertyMap() {
        // LinkedHashMap keeps switch ahead of energyConsumption in iteration order. A capacity of
        // 10 leaves room beyond the two entries.
        Map<String, BaseServiceTypeEntity> propertyMap = new LinkedHashMap<>(10);
        propertyMap.put("switch", new BinarySwitchEntity());
        EnergyConsumptionEntity entity = new EnergyConsumptionEntity();
        // Consumption and power start at 0 rather than unset. Saved consumption is left at the
        // entity's default.
        entity.setConsumption(0);
        entity.setPower(0);
        propertyMap.put("energyConsumption", entity);
        return propertyMap;
    }

    @Override
    public void prepareSettingIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        intent.putExtra("device_control_profile_config", profileConfig);
        // These two extras are null until refreshServiceView has received the powerSupply or
        // memorySwitch service.
        intent.putExtra("device_socket_power_supply", powerSupplyEntity);
        intent.putExtra("device_socket_memory_switch", memoryEntity);
    }

    /**
     * The unchecked cast relies on refreshServiceView having tested that itemEntity is a
     * BinarySwitchEntity.
     */
    protected void handleSwitchInfo(BaseServiceTypeEntity itemEntity) {
        BinarySwitchEntity switchEntity = (BinarySwitchEntity) itemEntity;
        Integer switchStatus = switchEntity.getPowerSwitchOnState();
        // A missing switch state leaves the screen and the delay countdown unchanged.
        if (switchStatus != null) {
            if (switchStatus.intValue() == 1) {
                isClose = true;
                showPowerOnState();
                // A reported power-on asks for fresh device status with the consumption callback.
                // Unlike the tap paths, hasEnergyService is not checked here.
                refreshDeviceStatus(consumptionCallback);
                if (delayType == 1) {
                    removeDetectionText(11);
                    delayType = 0;
                } else {
                    scheduleDelayTimer();
                }
            } else if (switchStatus.intValue() == 0) {
                isClose = false;
                // Pending messages are cancelled before the off look is drawn. Like the on branch,
                // this path reacts only to reports and sends no command.
                cancelPendingMessages();
                showPowerOffState();
                if (delayType == 2) {
                    removeDetectionText(11);
                    delayType = 0;
                } else {
                    scheduleDelayTimer();
                }
            } else {
                Logger2.logInfo(true, 
                    TAG, new Object[] {"other switchStatus = ", switchStatus});
            }
        }
    }

    public final void refreshSmallTitle() {
        // The title is the power word, plus "/" and the light word when a light button exists. For
        // example, on with the light selected gives the on string, "/", and then the light-open
        // string.
        StringBuilder title = new StringBuilder(32);
        if (isClose) {
            title.append(getResources().getString(R.string.device_power_state_on));
        } else {
            title.append(getResources().getString(R.string.device_power_state_off));
        }
        // Without a light button the title holds only the power state.
        if (lightButton != null) {
            title.append("/");
            if (lightButton.isSelected()) {
                title.append(getResources().getString(R.string.socket_switch_light_open));
            } else {
                title.append(getResources().getString(R.string.socket_switch_light_close));
            }
        }
        if (title.length() > 0) {
            setTitleStatus(title.toString());
        }
        Logger2.logInfo(true, 
            TAG, new Object[] {"refreshSmallTitle title = ", title.toString()});
    }

    public final void showPowerOffState() {
        // A selected state background stands for off, and showPowerOnState clears the selection.
        stateBackground.setSelected(true);
        setTitleBackgroundColor(ContextCompat.getColor(this, R.color.close_socket_bg));
        setWindowStatusBarColor(ContextCompat.getColor(this, R.color.close_socket_bg));
        stateText.setText(R.string.device_power_state_off);
        if (powerButton != null) {
            powerButton.updateValue(Integer.valueOf(0));
        }
        if (lightButton != null) {
            // While off, a selected light shows the red point and an unselected one shows
            // empty_point2. refreshLightIndicator repeats this mapping, so both must change
            // together.
            if (lightButton.isSelected()) {
                indicatorPoint.setBackgroundResource(R.drawable.socket_indicator_red_point);
            } else {
                indicatorPoint.setBackgroundResource(R.drawable.socket_indicator_empty_point2);
            }
        }
        refreshSmallTitle();
    }

    public final void showPowerOnState() {
        stateBackground.setSelected(false);
        setTitleBackgroundColor(ContextCompat.getColor(this, R.color.title_bg_color_online));
        setWindowStatusBarColor(ContextCompat.getColor(this, R.color.title_bg_color_online));
        stateText.setText(R.string.device_power_state_on);
        if (powerButton != null) {
            powerButton.updateValue(Integer.valueOf(1));
        }
        if (lightButton != null) {
            // While on, a selected light shows the gray point and an unselected one shows
            // empty_point, the same pairing used in refreshLightIndicator.
            if (lightButton.isSelected()) {
                indicatorPoint.setBackgroundResource(R.drawable.socket_indicator_gray_point);
            } else {
                indicatorPoint.setBackgroundResource(R.drawable.socket_indicator_empty_point);
            }
        }
        refreshSmallTitle();
    }

    public class SwitchClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // opt stays 0 on the power-off path and becomes 1 only when switching on. It is the
            // value sent under "on".
            int opt = 0;
            // isPowerOn returns isClose, so a socket currently shown as off is switched on.
            if (!isPowerOn(DeviceSocketNewActivity.this)) {
                isClose = true;
                showPowerOnState();
                if (!userExperienceFlag) {
                    // Same sequence as the switch branch of onValueChange: set isClose, repaint,
                    // query energy, then settle the delay countdown.
                    if (hasEnergyService) {
                        DeviceStateHelper helper = (DeviceStateHelper) deviceController;
                        helper.isStopped = false;
                        helper.sendServiceQuery(consumptionCallback, 0, "energyConsumption");
                    }
                    if (delayType == 1) {
                        delayType = 0;
                        removeDetectionText(11);
                    } else {
                        scheduleDelayTimer();
                    }
                }
                opt = 1;
            } else {
                isClose = false;
                showPowerOffState();
                if (!userExperienceFlag) {
                    cancelPendingMessages();
                    if (delayType == 2) {
                        delayType = 0;
                        removeDetectionText(11);
                    } else {
                        scheduleDelayTimer();
                    }
                }
            }
            // The command is sent after the UI has already changed, so the screen shows the new
            // state before any device reply.
            if (!userExperienceFlag) {
                Map<String, Object> requestData = new HashMap<>(10);
                // "on" is the characteristic name of the switch service in the profile, and it
                // carries 1 for on or 0 for off.
                requestData.put("on", Integer.valueOf(opt));
                sendControlCommand("switch", requestData);
            }
        }
    }

    /**
     * Declared static, so it holds no implicit reference to the activity. The activity is passed
     * to the base class and comes back as the first argument of handleResult.
     */
    public static class QueryConsumptionCallback extends ActivityCallbackBase {
        public QueryConsumptionCallback(DeviceSocketNewActivity deviceSocketNewActivity) {
            super(deviceSocketNewActivity);
        }

        @Override
        public void handleResult(Object deviceSocketNewActivity, final int errorCode, String errorResult, Object response) {
            DeviceSocketNewActivity activity = (DeviceSocketNewActivity) deviceSocketNewActivity;
            if (activity == null) {
                Logger2.logInfo(true, 
                    TAG, new Object[] {"QueryConsumptionDataCallback,deviceSocketNewActivity = null"});
                return;
            }
            // A non-zero error code is dropped without logging and leaves the energy buttons
            // unchanged.
            if (errorCode != 0) {
                return;
            }
            if (response == null) {
                Logger2.logInfo(true, 
                    TAG, new Object[] {"QueryConsumptionDataCallback,response = null"});
                return;
            }
            // The response is parsed into the entity already held in currentPropertyMap, updating
            // it in place. Nothing happens if that entry is missing or of another type.
            BaseServiceTypeEntity itemEntity = activity.currentPropertyMap.get("energyConsumption");
            if (itemEntity instanceof EnergyConsumptionEntity) {
                itemEntity.parseJsonData(response.toString());
                EnergyConsumptionEntity energyConsumptionEntity = (EnergyConsumptionEntity) itemEntity;
                Integer consumption = energyConsumptionEntity.getConsumption();
                Integer power = energyConsumptionEntity.getPower();
                // The button updates are posted with runOnUiThread, so they run on the main thread
                // whatever thread delivered the result.
                activity.runOnUiThread(new ConsumptionUpdater(activity, consumption, power));
            }
        }
    }

    /**
     * Carries one energy reading to the UI thread. Only consumption and power are passed; saved
     * consumption is not.
     */
    public static class ConsumptionUpdater implements Runnable {
        public SoftReference<DeviceSocketNewActivity> activityRef;
        public Integer consumption;
        public Integer power;

        public ConsumptionUpdater(DeviceSocketNewActivity deviceSocketNewActivity, Integer consumption, Integer power) {
            // A SoftReference lets the posted runnable avoid keeping the activity strongly
            // reachable. run returns early if the reference has been cleared.
            this.activityRef = new SoftReference<DeviceSocketNewActivity>(deviceSocketNewActivity);
            this.consumption = consumption;
            this.power = power;
        }

        @Override
        public void run() {
            DeviceSocketNewActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Null readings and missing buttons are skipped one by one, so either value can update
            // alone.
            if (consumption != null && activity.consumptionButton != null) {
                activity.consumptionButton.updateValue(consumption);
            }
            if (power != null && activity.powerConsumptionButton != null) {
                activity.powerConsumptionButton.updateValue(power);
            }
        }
    }

    public static boolean isPowerOn(DeviceSocketNewActivity deviceSocketNewActivity) {
        return deviceSocketNewActivity.isClose;
    }

    public final void refreshLightIndicator(Integer powerLight) {
        // The value and the drawable change only when both a light button and a value exist. The
        // title below is refreshed in every case.
        if (lightButton != null && powerLight != null) {
            // The drawable is chosen from lightButton.isSelected(), read after this update.
            lightButton.updateValue(powerLight);
            if (isClose) {
                if (lightButton.isSelected()) {
                    indicatorPoint.setBackgroundResource(R.drawable.socket_indicator_gray_point);
                } else {
                    indicatorPoint.setBackgroundResource(R.drawable.socket_indicator_empty_point);
                }
            } else {
                if (lightButton.isSelected()) {
                    indicatorPoint.setBackgroundResource(R.drawable.socket_indicator_red_point);
                } else {
                    indicatorPoint.setBackgroundResource(R.drawable.socket_indicator_empty_point2);
                }
            }
        }
        refreshSmallTitle();
    }

    /**
     * Starts or clears the countdown for the delay entry taken from the characteristics backup.
     * The start time is used only while the socket is off, and the end time only while it is on.
     * At most one timer runs, and each new one cancels the last.
     */
    public void scheduleDelayTimer() {
        // With no backup, nothing changes, not even the countdown text.
        if (deviceCharacteristicsBackup == null) {
            return;
        }
        List<DeviceTimeDelayValueEntity> delayList = deviceCharacteristicsBackup.getDelay();
        // size() - 1 < 0 holds only for an empty list. With no delay entries the countdown text is
        // removed.
        if (delayList == null || delayList.size() - 1 < 0) {
            removeDetectionText(11);
            return;
        }
        // The delay entry is picked with StringUtils2.getFromListReverse at index 1. A null result
        // clears the text the same way as an empty list.
        DeviceTimeDelayValueEntity entity = StringUtils2.getFromListReverse(delayList, 1);
        if (entity == null) {
            removeDetectionText(11);
            return;
        }
        String start = entity.getStart();
        if (!TextUtils.isEmpty(start)) {
            Logger2.logInfo(true, 
                TAG, new Object[] {"Delayed on = ", start});
            Calendar calendar = parseCalendar(start);
            // A delayed power-on matters only while the socket is off. When it is on, this block
            // does nothing and the end time below decides.
            if (calendar != null && !isClose) {
                long mills = StringUtils2.millisUntilNow(calendar.getTimeInMillis());
                Logger2.logInfo(true, 
                    TAG, new Object[] {"Set the delay to turn on the display ", mills});
                // A positive remaining time replaces any running timer with a type 1 countdown.
                // Zero or less means the time has passed, so the text is removed and any timer is
                // stopped.
                if (mills > 0) {
                    if (delayTimer != null) {
                        delayTimer.cancel();
                    }
                    delayType = 1;
                    delayTimer = new DelayCountDownTimer(mills);
                    delayTimer.isCloseDelay = false;
                    delayTimer.start();
                } else {
                    removeDetectionText(11);
                    if (delayTimer != null) {
                        delayTimer.cancel();
                    }
                }
            }
        }
        // The variable start is reused here to hold the end time, which is the delayed power-off.
        start = entity.getEnd();
        if (TextUtils.isEmpty(start)) {
            Logger2.logInfo(true, 
                TAG, new Object[] {"end is empty"});
        } else {
            Calendar calendar = parseCalendar(start);
            // Only an on socket can count down to power-off. A positive remaining time sets
            // delayType to 2.
            if (calendar != null && isClose) {
                long mills = StringUtils2.millisUntilNow(calendar.getTimeInMillis());
                Logger2.logInfo(true, 
                    TAG, new Object[] {"Set the delay to close the display ", mills});
                if (mills > 0) {
                    if (delayTimer != null) {
                        delayTimer.cancel();
                    }
                    delayType = 2;
                    delayTimer = new DelayCountDownTimer(mills);
                    delayTimer.isCloseDelay = true;
                    delayTimer.start();
                } else {
                    removeDetectionText(11);
                    if (delayTimer != null) {
                        delayTimer.cancel();
                    }
                }
            }
        }
    }

    /**
     * An inner class, so that ticks and the finish can reach delayType and the activity's
     * detection text. isCloseDelay must be set before start because onTick reads it.
     */
    public class DelayCountDownTimer extends CountDownTimer {
        public boolean isCloseDelay;

        public DelayCountDownTimer(long millisUntilFinished) {
            // Ticks every 1000 ms until the given delay runs out.
            super(millisUntilFinished, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Splits the time left into fields. For example, 3,725,000 ms gives second 3725,
            // minute 62 and hour 1, and the modulo steps make that minute 2 and second 5.
            long second = millisUntilFinished / 1000;
            long minute = second / 60;
            long hour = minute / 60;
            second %= 60;
            minute %= 60;
            // The flag is inverted: a delayed power-on (isCloseDelay false) arrives as isClose
            // true and selects the delay-open text.
            updateDelayCountdown(DeviceSocketNewActivity.this, !isCloseDelay, hour, minute, second);
        }

        @Override
        public void onFinish() {
            // Only the type and the text are reset here. The finished timer object stays in
            // delayTimer until it is replaced.
            delayType = 0;
            removeDetectionText(11);
        }
    }

    public static void updateDelayCountdown(DeviceSocketNewActivity deviceSocketNewActivity, boolean isClose,
        long hour, long minute, long second) {
        StringBuilder delayBuilder = new StringBuilder(16);
        // Each field is padded to two digits by "%02d", so 1, 2 and 5 become 01, 02 and 05. The
        // first two calls pass ":" as the separator.
        StringUtils2.appendFormatted(Locale.ROOT, "%02d", new Object[] {Long.valueOf(hour)}, delayBuilder, ":");
        StringUtils2.appendFormatted(Locale.ROOT, "%02d", new Object[] {Long.valueOf(minute)}, delayBuilder, ":");
        String delayTime = StringUtils2.appendFormatted(Locale.ROOT, "%02d", new Object[] {Long.valueOf(second)}, delayBuilder);
        // Both branches write to detection slot 11, the slot that removeDetectionText(11) clears
        // elsewhere. They differ only in the format string that gets the time text.
        if (isClose) {
            deviceSocketNewActivity.showDetectionText(11, 1,
                R.drawable.icon_device_offline,
                String.format(Locale.ROOT, deviceSocketNewActivity.getString(R.string.hw_otherdevices_socket_delay_open), delayTime));

        } else {
            deviceSocketNewActivity.showDetectionText(11, 1,
                R.drawable.icon_device_offline,
                String.format(Locale.ROOT, deviceSocketNewActivity.getString(R.string.hw_otherdevices_socket_delay_close), delayTime));

        }
    }

    @Override
    public void onClick(BaseControlButton baseControlButton) {
        if (baseControlButton == null) {
            return;
        }
        // Buttons are matched by reference against the fields that addButtons filled. Only the
        // delay and timer buttons open a screen here; any other button is just logged.
        if (baseControlButton == delayButton) {
            openDelayDialog();
        } else if (baseControlButton == timerButton) {
            openTimerList();
        } else {
            Logger2.logInfo(true, 
                TAG, new Object[] {"other baseControlButton"});
        }
    }
}

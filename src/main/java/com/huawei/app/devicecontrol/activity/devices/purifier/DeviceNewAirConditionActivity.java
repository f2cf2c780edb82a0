/*
 * Drives an air-conditioner control screen. It loads a device profile for the product, or builds a
 * fixed five-mode fallback, and turns it into power, mode, wind-direction and wind-speed buttons.
 * It keeps the temperature panel, colours and title status in step with reported service values.
 * Device reports arrive per service id through refreshServiceView; user actions arrive through
 * onValueChange for the bottom buttons and onTouch for the plus and minus buttons, and both may
 * send commands with sendControlCommand. A mode change, reported or chosen, calls setWindValues,
 * which resets the wind button items and the temperature limits, step and enabled flag that
 * onTouch checks. currentMode, windSpeed, windDirection and powerOnState are shared between these
 * paths and feed the title text.
 */
package com.huawei.app.devicecontrol.activity.devices.purifier;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import cafebabe.DeviceControlButtonFactory;
import cafebabe.SharedHelpers;
import cafebabe.ImageViewUtils;
import cafebabe.DeviceProfileHelper;

import com.alibaba.fastjson.JSON;
import com.huawei.app.devicecontrol.activity.devices.BaseDeviceActivity;
import com.huawei.app.devicecontrol.view.NewCustomTitle;
import com.huawei.app.devicecontrol.view.custom.CustomViewGroup;
import com.huawei.app.devicecontrol.view.custom.SquareImageView;
import com.huawei.app.devicecontrol.view.device.DeviceBottomControlButton;
import com.huawei.app.devicecontrol.view.dynamicview.BaseControlButton;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.deviceprofile.Attribute;
import com.huawei.hilink.framework.kit.entity.deviceprofile.CharacteristicInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.hilink.framework.kit.entity.deviceprofile.EnumInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.RelatedField;
import com.huawei.hilink.framework.kit.entity.deviceprofile.ServiceInfo;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.entity.servicetype.FaultDetectionEntity;
import com.huawei.smarthome.common.entity.servicetype.TemperatureEntity;
import com.huawei.smarthome.common.entity.servicetype.WindEntity;
import com.huawei.smarthome.common.entity.servicetype.energy.BinarySwitchEntity;
import com.huawei.smarthome.common.entity.servicetype.environment.AirConditionerEntity;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.entity.DeviceDetectionTextSwitcherEntity;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homeservice.manager.device.DeviceProfileManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 空调设备控制界面
 */
public class DeviceNewAirConditionActivity extends BaseDeviceActivity implements BaseControlButton.ButtonClickCallback,
        View.OnTouchListener {
    public static final String CLASS_TAG = DeviceNewAirConditionActivity.class.getSimpleName();

    public View rootView;
    public TextView targetTempView;
    public TextView innerTempView;
    public ImageView addButton;
    public ImageView decreaseButton;
    public TextView closeView;
    /**
     * 本地上报挡位，服务值
     */
    public int windDirection;
    /**
     * Last reported wind speed, 1-based: refreshServiceView indexes speedNames with windSpeed - 1,
     * and only values from 1 to speedNames.length produce a title status.
     */
    public int windSpeed;

    public LinearLayout airBgLayout;
    public TextView targetTempTitle;
    public View temperatureLayout;
    public TextView airStatusView;
    public ImageView addBgView;
    public ImageView decreaseBgView;
    public String productId;

    /**
     * minTemperature, maxTemperature and tempStep stay 0 until setWindValues reads a
     * targetTemperature attribute. With all three at 0, a press on a target of 240 leaves it at
     * 240 (240 - 0), which fails the 0..0 range check, so nothing is sent.
     */
    public int minTemperature = 0;
    public int maxTemperature = 0;
    /**
     * Values use the device scale, ten times the number shown: the fallback range of 160 to 320
     * with step 10 appears as 16 to 32, moving by one per press.
     */
    public int tempStep = 0;
    /**
     * Taken from the targetTemperature attribute's enable flag. When false, onTouch still changes
     * the entity's target but neither stores, redraws nor sends it, unless userExperienceFlag is
     * set.
     */
    public boolean tempEnabled = false;

    // 当前模式
    public int currentMode = 0;
    public TextView levelUnitView;

    /**
     * Filled by DeviceControlButtonFactory in initView. getType values 1 to 4 pick the power,
     * mode, wind-direction and wind-speed buttons. Other types are neither kept nor added to the
     * grid, though they still get this activity as click callback.
     */
    public List<BaseControlButton> buttons;

    /**
     * Any of these four stays null when the factory yields no button of that type, which is why
     * every use checks for null first.
     */
    public BaseControlButton powerButton;
    public BaseControlButton modeButton;
    public BaseControlButton windSpeedButton;
    public BaseControlButton windDirectionButton;

    public SquareImageView modelBgView;

    /**
     * Label arrays indexed by value - 1 for mode, wind speed and wind direction, loaded in
     * initView from string-array resources.
     */
    public String[] modeNames;
    public String[] speedNames;
    public String[] directionNames;
    public CustomViewGroup customViewGroup;

    /**
     * Last power state from a switch report. As an int field it starts at 0, so the title shows
     * the have_close text until a report with a non-zero state arrives.
     */
    public int powerOnState;

    /**
     * Builds new objects on each call: speed 1 to 5 and direction 1 to 4, both enabled with step 1
     * and default 1. Each mode in the fallback profile therefore gets its own wind field rather
     * than a shared one.
     */
    public final RelatedField buildWindRelatedField() {
        Attribute windSpeedAttr = new Attribute();
        windSpeedAttr.setName("windSpeed");
        windSpeedAttr.setEnable(1);
        windSpeedAttr.setMin(1);
        windSpeedAttr.setMax(5);
        windSpeedAttr.setStep(1);
        windSpeedAttr.setDefaultValue(1);

        Attribute directionAttr = new Attribute();
        directionAttr.setName("windDirection");
        directionAttr.setEnable(1);
        directionAttr.setMin(1);
        directionAttr.setMax(4);
        directionAttr.setStep(1);
        directionAttr.setDefaultValue(1);

        List<Attribute> attributes = new ArrayList<>(10);
        attributes.add(windSpeedAttr);
        attributes.add(directionAttr);

        RelatedField relatedField = new RelatedField();
        relatedField.setServiceId("wind");
        relatedField.setAttributes(attributes);

        return relatedField;
    }

    /**
     * Builds the profile used when none is found for the product. It has a switch service with
     * characteristic on, an airConditioner mode characteristic with enum values 1 to 5, and a wind
     * service with speeds 1 to 5 and directions 1 to 4. Each mode enum carries a wind related
     * field and a temperature related field, which setWindValues later reads.
     */
    public final DeviceProfileConfig buildDefaultProfileConfig() {
        DeviceProfileConfig config = new DeviceProfileConfig();

        ServiceInfo switchService = new ServiceInfo();
        switchService.setServiceId("switch");
        List<CharacteristicInfo> switchChars = new ArrayList<>(10);
        switchService.setCharacteristics(switchChars);
        CharacteristicInfo onChar = new CharacteristicInfo();
        onChar.setCharacteristicName("on");
        switchChars.add(onChar);

        ServiceInfo airService = new ServiceInfo();
        airService.setServiceId("airConditioner");
        List<CharacteristicInfo> airChars = new ArrayList<>(10);
        airService.setCharacteristics(airChars);
        CharacteristicInfo modeChar = new CharacteristicInfo();
        airChars.add(modeChar);
        modeChar.setCharacteristicName("mode");
        List<EnumInfo> modeEnums = new ArrayList<>(10);
        modeChar.setEnumList(modeEnums);
        Attribute attrCold = new Attribute();
        attrCold.setName("targetTemperature");
        // Mode 1 pins the target at 240: min, max and default are all 240, which shows as 24. Its
        // enable flag of 0 turns the plus and minus buttons off through tempEnabled.
        attrCold.setEnable(0); // 温度控制置灰
        attrCold.setMin(240);
        attrCold.setMax(240);
        attrCold.setDefaultValue(240);
        RelatedField relatedTempField = new RelatedField();
        List<Attribute> tempAttrs = new ArrayList<>(10);
        tempAttrs.add(attrCold);
        relatedTempField.setServiceId("temperature");
        relatedTempField.setAttributes(tempAttrs);
        List<RelatedField> relatedFields = new ArrayList<>(10);
        relatedFields.add(buildWindRelatedField());
        relatedFields.add(relatedTempField);

        EnumInfo coldInfo = new EnumInfo();
        coldInfo.setEnumValue(1);
        coldInfo.setRelatedFields(relatedFields);
        modeEnums.add(coldInfo);

        // Modes 2, 3 and 5 share one enabled range: 160 to 320 in steps of 10, default 160.
        Attribute attrHot = new Attribute();
        attrHot.setName("targetTemperature");
        attrHot.setEnable(1);
        attrHot.setMin(160);
        attrHot.setMax(320);
        attrHot.setStep(10);
        attrHot.setDefaultValue(160);
        List<Attribute> tempHotAttrs = new ArrayList<>(10);
        tempHotAttrs.add(attrHot);
        RelatedField relatedHotTempField = new RelatedField();
        relatedHotTempField.setServiceId("temperature");
        relatedHotTempField.setAttributes(tempHotAttrs);
        List<RelatedField> hotFields = new ArrayList<>(10);
        hotFields.add(buildWindRelatedField());
        hotFields.add(relatedHotTempField);
        EnumInfo hotInfo = new EnumInfo();
        hotInfo.setEnumValue(2);
        hotInfo.setRelatedFields(hotFields);
        modeEnums.add(hotInfo);

        Attribute attrAuto = new Attribute();
        attrAuto.setName("targetTemperature");
        attrAuto.setEnable(1);
        attrAuto.setMin(160);
        attrAuto.setMax(320);
        attrAuto.setStep(10);
        attrAuto.setDefaultValue(160);
        List<Attribute> tempAutoAttrs = new ArrayList<>(10);
        tempAutoAttrs.add(attrAuto);
        RelatedField relatedAutoTempField = new RelatedField();
        relatedAutoTempField.setServiceId("temperature");
        relatedAutoTempField.setAttributes(tempAutoAttrs);
        List<RelatedField> autoFields = new ArrayList<>(10);
        autoFields.add(buildWindRelatedField());
        autoFields.add(relatedAutoTempField);
        EnumInfo autoInfo = new EnumInfo();
        autoInfo.setEnumValue(3);
        autoInfo.setRelatedFields(autoFields);
        modeEnums.add(autoInfo);

        List<Attribute> tempWindAttrs = new ArrayList<>(10);
        // Mode 4 gives only a disabled targetTemperature with no min, max, step or default.
        // setWindValues then keeps the limits of the previous mode and only turns the buttons off.
        Attribute attrWind = new Attribute();
        attrWind.setName("targetTemperature");
        attrWind.setEnable(0); // 温度控制置灰
        tempWindAttrs.add(attrWind);
        RelatedField relatedWindField = new RelatedField();
        relatedWindField.setServiceId("temperature");
        relatedWindField.setAttributes(tempWindAttrs);
        List<RelatedField> windFields = new ArrayList<>(10);
        windFields.add(buildWindRelatedField());
        windFields.add(relatedWindField);
        EnumInfo windInfo = new EnumInfo();
        windInfo.setEnumValue(4);
        windInfo.setRelatedFields(windFields);
        modeEnums.add(windInfo);

        Attribute attrDry = new Attribute();
        attrDry.setName("targetTemperature");
        attrDry.setEnable(1);
        attrDry.setMin(160);
        attrDry.setMax(320);
        attrDry.setStep(10);
        attrDry.setDefaultValue(160);
        List<Attribute> tempDryAttrs = new ArrayList<>(10);
        tempDryAttrs.add(attrDry);
        RelatedField relatedDryTempField = new RelatedField();
        relatedDryTempField.setServiceId("temperature");
        relatedDryTempField.setAttributes(tempDryAttrs);
        List<RelatedField> dryFields = new ArrayList<>(10);
        dryFields.add(buildWindRelatedField());
        dryFields.add(relatedDryTempField);
        EnumInfo dryInfo = new EnumInfo();
        dryInfo.setEnumValue(5);
        dryInfo.setRelatedFields(dryFields);
        modeEnums.add(dryInfo);

        ServiceInfo windService = new ServiceInfo();
        windService.setServiceId("wind");
        List<CharacteristicInfo> windChars = new ArrayList<>(10);
        windService.setCharacteristics(windChars);
        CharacteristicInfo windSpeedChar = new CharacteristicInfo();
        CharacteristicInfo windDirChar = new CharacteristicInfo();
        windChars.add(windSpeedChar);
        windChars.add(windDirChar);
        windSpeedChar.setCharacteristicName("windSpeed");
        List<EnumInfo> windSpeedEnums = new ArrayList<>(10);
        windSpeedChar.setEnumList(windSpeedEnums);
        // Enum values 1 to 5 match the windSpeed attribute range, and 1 to 4 below match
        // windDirection.
        for (int i = 1; i <= 5; i++) {
            EnumInfo enumInfo = new EnumInfo();
            enumInfo.setEnumValue(i);
            windSpeedEnums.add(enumInfo);
        }

        windDirChar.setCharacteristicName("windDirection");
        List<EnumInfo> windDirEnums = new ArrayList<>(10);
        windDirChar.setEnumList(windDirEnums);
        for (int i = 1; i <= 4; i++) {
            EnumInfo enumInfo = new EnumInfo();
            enumInfo.setEnumValue(i);
            windDirEnums.add(enumInfo);
        }

        List<ServiceInfo> services = new ArrayList<>(10);
        config.setServices(services);
        services.add(switchService);
        services.add(airService);
        services.add(windService);

        JSON.toJSONString(config);
        return config;
    }

    @Override
    public View createContentView() {
        // Inflating only while rootView is null makes repeated calls return the same tree, so the
        // views found in initView stay the ones on screen.
        if (rootView == null) {
            LayoutInflater layoutInflater = getLayoutInflater();
            rootView = layoutInflater.inflate(R.layout.activity_air_condition, null);
        }
        return rootView;
    }

    @Override
    public void init() {
    }

    /**
     * Looks up every view from rootView, so createContentView must have run first. It then
     * resolves profileConfig, builds the control buttons from it and wires the touch and click
     * callbacks.
     */
    @Override
    public void initView() {
        targetTempView = rootView.findViewById(R.id.device_control_airconditioner_target_temprature);
        innerTempView = rootView.findViewById(R.id.device_control_airconditioner_inner_temprature);
        levelUnitView = rootView.findViewById(R.id.tv_air_condition_level_unit);
        targetTempTitle = rootView.findViewById(R.id.target_tem_title);
        decreaseButton = rootView.findViewById(R.id.air_decrease);
        addButton = rootView.findViewById(R.id.air_add);
        temperatureLayout = rootView.findViewById(R.id.temperature_lay);
        airBgLayout = rootView.findViewById(R.id.air_bg);
        modelBgView = rootView.findViewById(R.id.model_bg);
        ImageViewUtils.loadToView(modelBgView, R.drawable.image_device_bg, 16);
        airStatusView = rootView.findViewById(R.id.air_status);
        addBgView = rootView.findViewById(R.id.air_add_bg);
        decreaseBgView = rootView.findViewById(R.id.air_decrease_bg);
        closeView = rootView.findViewById(R.id.close_View);
        modeNames = getResources().getStringArray(R.array.air_conditioner_mode);
        speedNames = getResources().getStringArray(R.array.air_conditioner_speed);
        directionNames = getResources().getStringArray(R.array.air_conditioner_direction);

        // Plus and minus react only through onTouch, which returns true for every event, so these
        // views work through the touch path rather than click listeners.
        addButton.setOnTouchListener(this);
        decreaseButton.setOnTouchListener(this);

        customViewGroup = rootView.findViewById(R.id.hw_other_device_custom_view_group);
        customViewGroup.setColumn(4);
        customViewGroup.setBoundaryLineVisible(false);
        customViewGroup.setAlignLeft(false);
        // A found profile is passed to DeviceProfileHelper under the real product id, and
        // setWindValues later looks up related fields by the same productId field.
        if (deviceEntity != null) {
            DeviceInfoEntity deviceInfo = deviceEntity.getDeviceInfo();
            if (deviceInfo != null) {
                productId = deviceInfo.getProductId();
                if (productId != null) {
                    profileConfig = DeviceProfileManager.getDeviceProfileConfig(productId);
                    if (profileConfig != null) {
                        DeviceProfileHelper.saveProfileConfig(productId, profileConfig);
                    }
                }
            }
        }
        // Covers a missing device entity, missing device info, a missing product id or a product
        // id with no profile. The fallback is cached too, under a key of its own without an id.
        if (profileConfig == null) {
            // setWindValues reads related fields with the productId field, so the replacement key
            // is stored in the field, not in a local.
            if (TextUtils.isEmpty(productId)) {
                productId = "defaultAirConditioner";
            }
            profileConfig = buildDefaultProfileConfig();
            DeviceProfileHelper.saveProfileConfig(productId, profileConfig);
        }

        DeviceControlButtonFactory mDeviceControlButtonFactory = new DeviceControlButtonFactory();
        // createButtons may return null or contain null entries; both are skipped.
        buttons = mDeviceControlButtonFactory.createButtons(this, profileConfig);
        if (buttons != null && !buttons.isEmpty()) {
            for (BaseControlButton button : buttons) {
                if (button == null) {
                    continue;
                }
                switch (button.getType()) {
                    case 1:
                        powerButton = button;
                        customViewGroup.addView(button);
                        break;
                    case 2:
                        modeButton = button;
                        customViewGroup.addView(button);
                        break;
                    case 3:
                        windDirectionButton = button;
                        customViewGroup.addView(button);
                        break;
                    case 4:
                        windSpeedButton = button;
                        customViewGroup.addView(button);
                        break;
                    default:
                        break;
                }
                button.setButtonClickCallback(this);
            }
        }
        titleView.setStyle(2);
    }

    /**
     * Maps a service id to a new empty entity of the matching type. Empty ids and any id other
     * than switch, airConditioner, wind, temperature and faultDetection give null.
     */
    @Override
    public BaseServiceTypeEntity createServiceEntity(@NonNull String serviceId) {
        if (TextUtils.isEmpty(serviceId)) {
            return null;
        }
        if (TextUtils.equals(serviceId, "switch")) {
            return new BinarySwitchEntity();
        } else if (TextUtils.equals(serviceId, "airConditioner")) {
            return new AirConditionerEntity();
        } else if (TextUtils.equals(serviceId, "wind")) {
            return new WindEntity();
        } else if (TextUtils.equals(serviceId, "temperature")) {
            return new TemperatureEntity();
        } else if (TextUtils.equals(serviceId, "faultDetection")) {
            return new FaultDetectionEntity();
        } else {
            return null;
        }
    }
    @Override
    public void refreshView() {
    }

    @Override
    public void releaseResources() {
    }

    /**
     * On ACTION_UP the temperature entity's target moves by tempStep within minTemperature and
     * maxTemperature. Always returns true, so the view consumes the whole gesture, and null
     * arguments are consumed without effect.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (view == null || motionEvent == null) {
            return true;
        }
        switch (motionEvent.getAction()) {
            // ACTION_DOWN only shows the pressed background. The target changes on ACTION_UP, so
            // one press moves it by exactly one step.
            case MotionEvent.ACTION_DOWN:
                if (view.getId() == R.id.air_add) {
                    addBgView.setVisibility(View.VISIBLE);
                } else if (view.getId() == R.id.air_decrease) {
                    decreaseBgView.setVisibility(View.VISIBLE);
                }
                break;
            case MotionEvent.ACTION_UP:
                Map<String, Object> attributeMap = new HashMap<>(10);
                cacheDeviceEntities("temperature");
                BaseServiceTypeEntity serviceEntity = currentPropertyMap.get("temperature");
                if (serviceEntity instanceof TemperatureEntity) {
                    TemperatureEntity tempEntity = (TemperatureEntity) serviceEntity;

                    if (view.getId() == R.id.air_decrease) {
                        decreaseBgView.setVisibility(View.GONE);
                        // Example with min 160, max 320 and step 10: a target of 170 drops to 160,
                        // and a further press at 160 only shows the low_temprature toast.
                        if (tempEntity.getTargetTemperature() <= minTemperature) {
                            ToastUtil.showToast(this, R.string.low_temprature);
                        } else {
                            tempEntity.setTargetTemperature(tempEntity.getTargetTemperature() - tempStep);
                        }
                    } else if (view.getId() == R.id.air_add) {
                        addBgView.setVisibility(View.GONE);
                        if (tempEntity.getTargetTemperature() >= maxTemperature) {
                            ToastUtil.showToast(this, R.string.max_temprature);
                        } else {
                            tempEntity.setTargetTemperature(tempEntity.getTargetTemperature() + tempStep);
                        }
                    }

                    // The range check stops a step that jumps past a limit. With max 320 and a
                    // target of 315, plus gives 325, which is outside the range, so it is neither
                    // stored nor sent.
                    if (tempEntity.getTargetTemperature() >= minTemperature
                            && tempEntity.getTargetTemperature() <= maxTemperature) {
                        tempEntity.getTargetTemperature();
                        attributeMap.put("targetTemperature", tempEntity.getTargetTemperature());
                        // In user-experience mode the new target is stored and drawn locally. The
                        // break then skips both the tempEnabled check and sendControlCommand.
                        if (userExperienceFlag) {
                            currentPropertyMap.put("temperature", serviceEntity);
                            refreshServiceView("temperature", serviceEntity);
                            break;
                        }
                        if (tempEnabled) {
                            currentPropertyMap.put("temperature", serviceEntity);
                            refreshServiceView("temperature", serviceEntity);
                            sendControlCommand("temperature", attributeMap);
                        }
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Builds one detection entry whose map holds fault strings keyed 1 to 43. Each string is
     * resolved by name at run time from the device_control_aicondition_fault prefix and i, joined
     * by SharedHelpers.concat.
     */
    @Override
    public List<DeviceDetectionTextSwitcherEntity> getDetectionTextEntities() {
        ArrayMap<Integer, String> stringArrayMap = new ArrayMap<>(10);
        for (int i = 1; i < 44; i++) {
            // getIdentifier returns 0 for a name with no string resource, and getString(0) throws
            // Resources.NotFoundException, so every name from 1 to 43 must exist.
            stringArrayMap.put(i,
                getResources().getString(getResources().getIdentifier(SharedHelpers.concat("device_control_aicondition_fault", i), "string",
                    getPackageName())));
        }
        DeviceDetectionTextSwitcherEntity airconditionEntity
            = new DeviceDetectionTextSwitcherEntity(2, R.drawable.device_offline_img, stringArrayMap);

        List<DeviceDetectionTextSwitcherEntity> entities = new ArrayList<>(10);
        entities.add(airconditionEntity);
        return entities;
    }

    /**
     * Handles a value chosen on a bottom button. Values that are not Integer are ignored
     * completely. Mode and switch changes first update the screen, and then only the changed
     * characteristic is sent to lastServiceId unless userExperienceFlag is set.
     */
    @Override
    public void onValueChange(BaseControlButton sender, String lastServiceId, String characteristicName,
            Object fieldValue) {
        if (!(fieldValue instanceof Integer)) {
            return;
        }
        Integer newValue = (Integer) fieldValue;

        // currentMode is overwritten only by mode changes.
        if (TextUtils.equals(lastServiceId, "airConditioner")) {
            // setWindValues refreshes the wind items, limits and tempEnabled for the new mode,
            // then applyModeColors repaints. Choosing 3, for example, switches to the warm
            // resource set.
            currentMode = newValue;
            setWindValues("airConditioner", newValue);
            applyModeColors(newValue);
        }

        if (TextUtils.equals("switch", lastServiceId)) {
            // Switch value 1 opens the panel and 0 closes it; other integers change nothing here
            // but are still sent. setOpenState receives the switch value, not currentMode, as its
            // modeValue.
            if (newValue == 1) {
                isClose = true;
                setOpenState(newValue);
                if (powerButton != null) {
                    powerButton.updateValue(1);
                }
            } else if (newValue == 0) {
                isClose = false;
                setCloseState();
                if (powerButton != null) {
                    powerButton.updateValue(0);
                }
            }
        }
        if (userExperienceFlag) {
            return;
        }
        // The command carries only the changed characteristic, for example windSpeed mapped to 3
        // for service wind.
        Map<String, Object> attrMap = new HashMap<>(10);
        attrMap.put(characteristicName, fieldValue);
        sendControlCommand(lastServiceId, attrMap);
    }

    /**
     * 设置打开时状态
     *
     * @param modeValue 当前模式
     */
    public final void setOpenState(int modeValue) {
        // Restores full opacity except for the target title (0.3) and the inner temperature (0.4).
        // The enabled state of plus and minus is left to setWindValues through tempEnabled, so
        // after setCloseState they stay off until a mode's temperature field enables them.
        temperatureLayout.setVisibility(View.VISIBLE);
        closeView.setVisibility(View.GONE);
        targetTempTitle.setAlpha(0.3f);
        targetTempView.setAlpha(1.0f);
        levelUnitView.setAlpha(1.0f);
        innerTempView.setAlpha(0.4f);
        addButton.setAlpha(1.0f);
        decreaseButton.setAlpha(1.0f);
        airStatusView.setVisibility(View.GONE);

        applyModeColors(modeValue);

        // airBgLayout is unselected while open and selected while closed, and its background is
        // reset by applyModeColors.
        airBgLayout.setSelected(false);
        // 控制模式
        if (profileConfig != null) {
            if (modeButton != null) {
                modeButton.setEnabled(true);
            }
            if (windSpeedButton != null) {
                windSpeedButton.setEnabled(true);
            }
            if (windDirectionButton != null) {
                windDirectionButton.setEnabled(true);
            }
        }
    }

    /**
     * Mode value 3 selects the warm resource set: hot background selector, _h icons, image_heating
     * and yellow press backgrounds. Every other value, including 0 and the switch value passed by
     * setOpenState, uses the default set with image_refrigeration and blue press backgrounds.
     */
    public final void applyModeColors(int modeValue) {
        if (modeValue == 3) {
            // 刷新皮肤
            setTitleBackgroundColor(ContextCompat.getColor(this, R.color.air_condition_bg_color));
            setWindowStatusBarColor(ContextCompat.getColor(this, R.color.air_condition_bg_color));
            targetTempView.setTextColor(ContextCompat.getColor(this, R.color.air_condition_text_color));
            levelUnitView.setTextColor(ContextCompat.getColor(this, R.color.air_condition_text_color));
            ImageViewUtils.loadToImageView(addButton, R.drawable.icon_turnup_h, 16);
            ImageViewUtils.loadToImageView(decreaseButton, R.drawable.icon_turndown_h, 16);
            ImageViewUtils.loadToView(modelBgView, R.drawable.image_heating, 16);
            airBgLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.selector_device_control_hot_bg));
            addBgView.setBackground(ContextCompat.getDrawable(this, R.drawable.image_button_yellow_up));
            decreaseBgView.setBackground(ContextCompat.getDrawable(this, R.drawable.image_button_yellow_down));
        } else {
            // 刷新皮肤
            setTitleBackgroundColor(ContextCompat.getColor(this, R.color.air_condition_default_bg_color));
            setWindowStatusBarColor(ContextCompat.getColor(this, R.color.air_condition_default_bg_color));
            targetTempView.setTextColor(ContextCompat.getColor(this, R.color.air_condition_default_text_color));
            levelUnitView.setTextColor(ContextCompat.getColor(this, R.color.air_condition_default_text_color));
            ImageViewUtils.loadToImageView(addButton, R.drawable.icon_turnup, 16);
            ImageViewUtils.loadToImageView(decreaseButton, R.drawable.icon_turndown, 16);
            ImageViewUtils.loadToView(modelBgView, R.drawable.image_refrigeration, 16);
            airBgLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.selector_device_control_bg));
            addBgView.setBackground(ContextCompat.getDrawable(this, R.drawable.image_button_blue_up));
            decreaseBgView.setBackground(ContextCompat.getDrawable(this, R.drawable.image_button_blue_down));
        }
    }

    /**
     * 设置系统关闭的状态
     */
    public final void setCloseState() {
        // Hides the temperature panel, shows closeView, dims the panel views to 0.2 and disables
        // plus and minus. refreshServiceView and onValueChange call it for a switch value of 0.
        temperatureLayout.setVisibility(View.GONE);
        closeView.setVisibility(View.VISIBLE);
        targetTempTitle.setAlpha(0.2f);
        targetTempView.setAlpha(0.2f);
        levelUnitView.setAlpha(0.2f);
        innerTempView.setAlpha(0.2f);
        addButton.setAlpha(0.2f);
        decreaseButton.setAlpha(0.2f);

        airBgLayout.setSelected(true);
        decreaseButton.setEnabled(false);
        addButton.setEnabled(false);
        //适配皮肤
        targetTempView.setTextColor(ContextCompat.getColor(this, R.color.air_condition_close_bg_color));
        levelUnitView.setTextColor(ContextCompat.getColor(this, R.color.air_condition_close_bg_color));

        ImageViewUtils.loadToView(modelBgView, R.drawable.image_off, 16);
        setTitleBackgroundColor(ContextCompat.getColor(this, R.color.socket_title_background));
        setWindowStatusBarColor(ContextCompat.getColor(this, R.color.socket_title_background));
        if (profileConfig != null) {
            if (modeButton != null) {
                modeButton.setEnabled(false);
            }
            if (windSpeedButton != null) {
                windSpeedButton.setEnabled(false);
            }
            if (windDirectionButton != null) {
                windDirectionButton.setEnabled(false);
            }
        }
    }

    @Override
    public void onClick(BaseControlButton sender) {
    }

    /**
     * Applies one reported entity by service id, then rebuilds the title status from powerOnState,
     * currentMode, windSpeed and windDirection. An entity whose class does not match its id is
     * ignored, but the title step still runs.
     */
    @Override
    public void refreshServiceView(String serviceId, BaseServiceTypeEntity entity) {
        if (TextUtils.isEmpty(serviceId) || entity == null) {
            return;
        }
        if (TextUtils.equals(serviceId, "switch")) {
            if (entity instanceof BinarySwitchEntity) {
                BinarySwitchEntity switchEntity = (BinarySwitchEntity) entity;
                switchEntity.getPowerSwitchOnState();
                powerOnState = switchEntity.getPowerSwitchOnState();
                // isClose is false when the power state is 0 and true otherwise, the same pairing
                // onValueChange uses.
                if (switchEntity.getPowerSwitchOnState() == 0) {
                    setCloseState();
                    isClose = false;
                    if (powerButton != null) {
                        powerButton.updateValue(0);
                    }
                } else {
                    // Reopening uses currentMode, so the colours match the last reported or chosen
                    // mode.
                    setOpenState(currentMode);
                    isClose = true;
                    if (powerButton != null) {
                        powerButton.updateValue(1);
                    }
                }
            }
        } else if (TextUtils.equals(serviceId, "airConditioner")) {
            if (entity instanceof AirConditionerEntity) {
                AirConditionerEntity conditionerEntity = (AirConditionerEntity) entity;
                currentMode = conditionerEntity.getMode();
                // A reported mode of 0 is still stored in currentMode but triggers no wind, button
                // or colour update.
                if (currentMode != 0) {
                    setWindValues("airConditioner", currentMode);
                    if (modeButton != null) {
                        modeButton.updateValue(currentMode);
                    }
                    applyModeColors(currentMode);
                }
            }
        } else if (TextUtils.equals(serviceId, "wind")) {
            if (entity instanceof WindEntity) {
                WindEntity windEntity = (WindEntity) entity;
                // In mode 1 the speed button is not updated from reports, while windSpeed is
                // stored in every mode.
                if (currentMode != 1) {
                    if (windSpeedButton != null) {
                        windSpeedButton.updateValue(windEntity.getWindSpeed());
                    }
                }
                windSpeed = windEntity.getWindSpeed();
                if (windDirectionButton != null) {
                    windDirectionButton.updateValue(windEntity.getWindDirection());
                }
                windDirection = windEntity.getWindDirection();
                windEntity.getWindSpeed();
            }
        } else if (TextUtils.equals(serviceId, "temperature")) {
            if (entity instanceof TemperatureEntity) {
                TemperatureEntity temperatureEntity = (TemperatureEntity) entity;
                // Both readings are divided by 10 with integer division: a current temperature of
                // 255 shows as 25, and a target of 240 as 24.
                int temperature = temperatureEntity.getCurrentTemperature() / 10;
                innerTempView.setText(getString(R.string.home_temperature, String.valueOf(temperature)));
                targetTempView.setText(temperatureEntity.getTargetTemperature() / 10 + "");
            }
        }
        // The status needs all three indices within 1..length. For example, mode 2, speed 3 and
        // direction 1 give modeNames[1]/speedNames[2]/directionNames[0]. With power on and any
        // index out of range, the title is left as it was.
        if (powerOnState == 0) {
            setTitleStatus(getString(R.string.have_close));
        } else if (currentMode <= modeNames.length && currentMode > 0
            && windSpeed <= speedNames.length && windSpeed > 0
            && windDirection <= directionNames.length && windDirection > 0) {
            String modeName = modeNames[currentMode - 1];
            String windSpeedName = speedNames[windSpeed - 1];
            String windDirectionName = directionNames[windDirection - 1];
            String statusStr = new StringBuilder(modeName).append("/").append(windSpeedName).append("/").append(windDirectionName).toString();
            if (titleView != null) {
                titleView.setTitleStatusValue(statusStr);
            }
        }
    }

    /**
     * Narrows a label table and its enum table to the values the profile allows and hands them to
     * the button. For each value v, names[v-1] is added when in range, v itself is always added,
     * and enumValues[v-1] is stored at position i for the first five positions only. Example:
     * values [1, 3, 5] with five names give labels [names[0], names[2], names[4]], enum values
     * [E[0], E[2], E[4]] and values [1, 3, 5].
     */
    public final void applyItems(List<Integer> values, DeviceBottomControlButton controlButton,
        String[] names, int[] enumValues) {
        if (controlButton == null) {
            return;
        }

        // This local list shadows the modeNames field and holds the labels for whichever button is
        // passed in.
        List<String> modeNames = new ArrayList<>(10);
        List<Integer> modeEnums = new ArrayList<>(10);
        int[] modeEnumValues = new int[5];

        if (values != null && !values.isEmpty()) {
            for (int i = 0; i < values.size(); ++i) {
                int value = values.get(i);
                int index = value - 1;
                if (index < names.length && index >= 0) {
                    modeNames.add(names[index]);
                }
                modeEnums.add(value);
                if (index < enumValues.length && index >= 0 && i < modeEnumValues.length) {
                    modeEnumValues[i] = enumValues[index];
                }
            }
        }

        // The enum array is cut to the label count; Arrays.copyOfRange pads with zeros if that
        // count is above five.
        controlButton.setItems(modeNames, Arrays.copyOfRange(modeEnumValues, 0, modeNames.size()), modeEnums);
    }

    /**
     * Asks DeviceProfileHelper, keyed by productId, for the related fields of the given service's
     * mode at the given value, and applies them. Wind fields reset the speed and direction items,
     * default and enabled state. Temperature fields set the limits, step, shown default and
     * tempEnabled. With no related fields it returns at once and leaves everything as it was.
     */
    public final void setWindValues(String attrName, final int value) {
        List<RelatedField> fieldList = DeviceProfileHelper.getRelatedFields(productId, attrName, "mode", value);
        if (fieldList == null || fieldList.isEmpty()) {
            return;
        }

        for (RelatedField relatedField : fieldList) {
            String serviceId = relatedField.getServiceId();
            if (TextUtils.equals(serviceId, "wind")) {
                List<Attribute> attributes = relatedField.getAttributes();
                if (attributes == null || attributes.isEmpty()) {
                    continue;
                }
                for (Attribute attribute : attributes) {
                    if (TextUtils.equals(attribute.getName(), "windSpeed")) {
                        // A speed button that is not a DeviceBottomControlButton is skipped
                        // entirely for this attribute.
                        if (windSpeedButton == null || !(windSpeedButton instanceof DeviceBottomControlButton)) {
                            continue;
                        }
                        // Unlike direction below, an empty speed range still lets the default
                        // value and enabled flag be applied.
                        List<Integer> rangeList = DeviceProfileHelper.getAttributeValues(attribute);
                        if (rangeList != null && !rangeList.isEmpty()) {
                            applyItems(rangeList, (DeviceBottomControlButton) windSpeedButton,
                                getResources().getStringArray(R.array.air_conditioner_speed),
                                DeviceControlButtonFactory.WIND_SPEED_VALUES.clone());
                        }
                        // With the fallback profile, choosing any mode resets speed and direction
                        // to their default of 1.
                        if (attribute.getDefaultValue() != null) {
                            windSpeedButton.updateValue(attribute.getDefaultValue());
                        }
                        windSpeedButton.setEnabled(attribute.getEnable() != 0);
                    } else if (TextUtils.equals(attribute.getName(), "windDirection")) {
                        if (windDirectionButton == null || !(windDirectionButton instanceof DeviceBottomControlButton)) {
                            continue;
                        }
                        List<Integer> rangeList = DeviceProfileHelper.getAttributeValues(attribute);
                        if (rangeList == null || rangeList.isEmpty()) {
                            continue;
                        }
                        applyItems(rangeList, (DeviceBottomControlButton) windDirectionButton,
                            getResources().getStringArray(R.array.air_conditioner_direction),
                            DeviceControlButtonFactory.WIND_DIRECTION_VALUES.clone());
                        if (attribute.getDefaultValue() != null) {
                            windDirectionButton.updateValue(attribute.getDefaultValue());
                        }
                        windDirectionButton.setEnabled(attribute.getEnable() != 0);
                    }
                }
            } else if (TextUtils.equals(serviceId, "temperature")) {
                List<Attribute> attributes = relatedField.getAttributes();
                if (attributes == null || attributes.isEmpty()) {
                    // Only this field is skipped; related fields listed after it are still
                    // processed.
                    continue;
                }

                for (Attribute attribute : attributes) {
                    if (!TextUtils.equals(attribute.getName(), "targetTemperature")) {
                        continue;
                    }
                    if (attribute.getMin() != null) {
                        minTemperature = attribute.getMin();
                    }
                    if (attribute.getMax() != null) {
                        maxTemperature = attribute.getMax();
                    }
                    if (attribute.getStep() != null) {
                        tempStep = attribute.getStep();
                    }
                    // The shown target becomes default / 10, so 160 shows as 16. Only the text
                    // changes; the temperature entity's target does not.
                    if (attribute.getDefaultValue() != null) {
                        targetTempView.setText("" + attribute.getDefaultValue() / 10);
                    }
                    attribute.getEnable();
                    attribute.getEnable();
                    // Plus and minus both follow this flag, so a mode with enable 0 locks the
                    // target even when its bounds remain from an earlier mode.
                    tempEnabled = attribute.getEnable() != 0;
                    decreaseButton.setEnabled(tempEnabled);
                    addButton.setEnabled(tempEnabled);
                }
            }
        }
    }

    /**
     * Builds the title in STATUS style. refreshServiceView later writes the mode/speed/direction
     * text into it with setTitleStatusValue.
     */
    @Override
    public NewCustomTitle initTitleView() {
        NewCustomTitle.Builder builder = new NewCustomTitle.Builder(this);
        builder.style = NewCustomTitle.Style.STATUS;
        return builder.build();
    }
}

/*
 * Runs the control screen for a kitchen ventilator. It inflates one layout, builds the tool
 * buttons from the product's device profile, and keeps every widget in step with per-service
 * entities cached in currentPropertyMap. Device state arrives through refreshServiceView, keyed by
 * service id. User actions (the gear arrows, the static toggle helpers and the close-stove dialog)
 * follow one order: change the cached entity, store it back in the map, redraw through
 * refreshServiceView, then send a command unless userExperienceFlag is set. createContentView must
 * run before initView, and initView before init or any refresh, because those methods read
 * rootView, the views and the button fields without null checks.
 */
package com.huawei.app.devicecontrol.activity.devices;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cafebabe.SharedHelpers;
import cafebabe.ControlButtonFactory;
import cafebabe.AppLogger;
import cafebabe.ImageViewUtils;
import cafebabe.VentilatorClickListener;
import cafebabe.VentilatorButtonListener;
import cafebabe.PreferenceUtil;
import cafebabe.LightClickListener;
import cafebabe.StoveSwitchClickListener;
import cafebabe.CloseStoveConfirmListener;
import cafebabe.DeviceLayoutUtils;
import cafebabe.CloseStoveCancelListener;
import cafebabe.DeviceProfileHelper;
import cafebabe.AppContextHelper;

import com.huawei.app.devicecontrol.dialog.DeviceBottomCheckDialog;
import com.huawei.app.devicecontrol.view.NewCustomTitle;
import com.huawei.app.devicecontrol.view.custom.CustomViewGroup;
import com.huawei.app.devicecontrol.view.dynamicview.BaseControlButton;
import com.huawei.hilink.framework.kit.entity.deviceprofile.Attribute;
import com.huawei.hilink.framework.kit.entity.deviceprofile.CharacteristicInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.RelatedField;
import com.huawei.hilink.framework.kit.entity.deviceprofile.ServiceInfo;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.entity.servicetype.FaultDetectionEntity;
import com.huawei.smarthome.common.entity.servicetype.GearEntity;
import com.huawei.smarthome.common.entity.servicetype.energy.BinarySwitchEntity;
import com.huawei.smarthome.common.entity.servicetype.kitchen.ConnectStatusEntity;
import com.huawei.smarthome.common.entity.servicetype.kitchen.KitchenVentilatorEntity;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homeservice.manager.device.DeviceProfileManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DevicekitchenVentilatorActivity extends BaseDeviceActivity implements View.OnClickListener {
    public static final String TAG = DevicekitchenVentilatorActivity.class.getSimpleName();
    /**
     * Only the first and last entries are read: onClick uses them as the lower and upper bounds, 0
     * and 2, when it steps the gear.
     */
    public static final int[] GEAR_VALUES = {0, 1, 2};
    /**
     * Inflated once by createContentView and returned again on later calls; initView finds every
     * child view through it, so it must be set first.
     */
    public View rootView;
    /**
     * 开启状态布局
     */
    public ViewGroup onLayout;
    /**
     * 风扇故障显示布局
     */
    public ViewGroup statusLayout;

    /**
     * 开启状态档位Icon
     */
    public ImageView turnUpGearIcon;
    /**
     * 开启状态档位显示
     */
    public TextView gearText;
    /**
     * 空气质量显示
     */
    public TextView airQualityText;
    /**
     * 开启状态档位Icon
     */
    public ImageView turnDownGearIcon;
    /**
     * 按键布局
     */
    public CustomViewGroup buttonGroup;
    /**
     * 开启状态布局
     */
    public ViewGroup openLayout;
    /**
     * 关闭状态提示
     */
    public TextView closeText;

    /**
     * Labels indexed by the device's airQuality value. They are loaded in initView and read in
     * refreshServiceView, which falls back to index 0 for values past the end.
     */
    public String[] airQualityNames;
    /**
     * The four button fields are assigned in initView only if the profile yields a button of the
     * matching type (1 switch, 2 mode, 3 light, 4 stove switch). Any of them may stay null, and
     * each use checks for that.
     */
    public BaseControlButton switchButton;

    public BaseControlButton modeButton;
    public BaseControlButton lightButton;
    public BaseControlButton stoveSwitchButton;
    /**
     * Buttons currently shown in buttonGroup, in profile order. updateStoveButton adds or removes
     * the stove switch and calls refreshToolButtons after each change so the grid follows the
     * list.
     */
    public List<BaseControlButton> toolButtons;
    /**
     * Read from the device info in initView; stays null when the device entity or its info is
     * missing.
     */
    public String productId;

    /**
     * Mirrors the checkbox of the close-stove dialog. It is reset to false each time the dialog is
     * built and set by NoMoreShowCheckListener.
     */
    public boolean noMoreShowChecked = false;
    /**
     * The close-stove dialog shown most recently; replaced each time noMoreShowDialog builds a new
     * one.
     */
    public DeviceBottomCheckDialog checkDialog;

    @Override
    public void init() {
        turnUpGearIcon.setOnClickListener(this);
        turnDownGearIcon.setOnClickListener(this);
        if (switchButton != null) {
            switchButton.setOnClickListener(new VentilatorClickListener(this));
        }
        if (modeButton != null) {
            modeButton.setButtonClickCallback(new VentilatorButtonListener(this));
        }
        if (lightButton != null) {
            lightButton.setOnClickListener(new LightClickListener(this));
        }
        if (stoveSwitchButton != null) {
            stoveSwitchButton.setOnClickListener(new StoveSwitchClickListener(this));
        }
    }

    @Override
    public View createContentView() {
        if (rootView == null) {
            rootView = LayoutInflater.from(this).inflate(R.layout.activity_device_kitchen_ventilator, null);
        }
        return rootView;
    }

    @Override
    public BaseServiceTypeEntity createServiceEntity(@NonNull String serviceId) {
        BaseServiceTypeEntity baseServiceTypeEntity = null;
        if (TextUtils.equals(serviceId, "switch")) {
            baseServiceTypeEntity = new BinarySwitchEntity();
        } else if (TextUtils.equals(serviceId, "kitchenVentilator")) {
            baseServiceTypeEntity = new KitchenVentilatorEntity();
        } else if (TextUtils.equals(serviceId, "gear")) {
            baseServiceTypeEntity = new GearEntity();
        } else if (TextUtils.equals(serviceId, "connectStatus")) {
            baseServiceTypeEntity = new ConnectStatusEntity();
        } else if (TextUtils.equals(serviceId, "stoveSwitch")) {
            baseServiceTypeEntity = new BinarySwitchEntity();
        } else if (TextUtils.equals(serviceId, "faultDetection")) {
            baseServiceTypeEntity = new FaultDetectionEntity();
        } else {
            AppLogger.warn(true, TAG, new Object[]{"createEntity other"});
        }
        return baseServiceTypeEntity;
    }

    @Override
    public void onDeviceRefresh() {
    }

    @Override
    public void refreshServiceView(String serviceId, BaseServiceTypeEntity baseServiceTypeEntity) {
        if (TextUtils.equals(serviceId, "switch")) {
            // Power on shows the current mode in the title, so this branch also reads the
            // kitchenVentilator entity from the cache, or a blank one if none has arrived yet.
            BaseServiceTypeEntity typeEntity = getOrCreateEntity("kitchenVentilator");
            if (baseServiceTypeEntity instanceof BinarySwitchEntity
                && typeEntity instanceof KitchenVentilatorEntity) {
                BinarySwitchEntity switchEntity = (BinarySwitchEntity) baseServiceTypeEntity;
                KitchenVentilatorEntity kitchenVentilatorEntity = (KitchenVentilatorEntity) typeEntity;
                int openState = switchEntity.getPowerSwitchOnState();
                // Only state 1 counts as on; any other value takes the closed branch.
                if (openState == 1) {
                    String[] modeNames = getResources().getStringArray(R.array.device_kitchenventilator_mode);
                    int mode = kitchenVentilatorEntity.getMode();
                    // The range check skips the title for a mode with no label instead of indexing
                    // out of bounds. For example, if the array held three names, mode 3 would
                    // leave the title unchanged.
                    if (mode >= 0 && mode < modeNames.length) {
                        setTitleStatus(modeNames[mode]);
                    }
                    updatePowerState(true);
                } else {
                    setTitleStatus(getResources().getString(R.string.already_closed));
                    updatePowerState(false);
                }
            }
        } else if (TextUtils.equals(serviceId, "kitchenVentilator")) {
            if (baseServiceTypeEntity instanceof KitchenVentilatorEntity) {
                KitchenVentilatorEntity kitchenVentilatorEntity = (KitchenVentilatorEntity) baseServiceTypeEntity;
                int mode = kitchenVentilatorEntity.getMode();
                String[] modeNames = getResources().getStringArray(R.array.device_kitchenventilator_mode);
                if (mode >= 0 && mode < modeNames.length) {
                    setTitleStatus(modeNames[mode]);
                }
                if (modeButton != null) {
                    modeButton.updateValue(mode);
                }

                int light = kitchenVentilatorEntity.getLight();
                if (lightButton != null) {
                    lightButton.updateValue(light);
                }

                // Joins the sensor label and the description and colours only the description: the
                // themed colour for airQuality 0 or 1, red otherwise. The colour test uses the raw
                // value, so airQuality 5 with four names shows names[0] in red.
                int airQuality = kitchenVentilatorEntity.getAirQuality();
                String airQualitySensor = getString(R.string.ventilator_sensor_quality);
                String airQualityDesc = airQualityNames[0];
                if (airQuality < airQualityNames.length) {
                    airQualityDesc = airQualityNames[airQuality];
                }
                String quality = SharedHelpers.concatPair(airQualitySensor, airQualityDesc);
                SpannableString spannableString = new SpannableString(quality);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
                if (airQuality < 2) {
                    colorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.scene_temp_color));
                }
                // The span covers the last airQualityDesc.length() characters of the joined text,
                // so it lines up with the description as long as concatPair puts the description
                // at the end.
                spannableString.setSpan(colorSpan, quality.length() - airQualityDesc.length(), quality.length(), 33);
                airQualityText.setText(spannableString);

                int block = kitchenVentilatorEntity.getBlock();
                // block 1 shows the fan fault layout; any other value hides it.
                if (block == 1) {
                    statusLayout.setVisibility(View.VISIBLE);
                } else {
                    statusLayout.setVisibility(View.GONE);
                }

                if (baseServiceTypeEntity instanceof KitchenVentilatorEntity) {
                    // Asks the profile helper which fields the current mode links to. If the gear
                    // service's powerGear field has enable 0 for this mode, both arrows are
                    // disabled and dimmed to 0.3; any other enable value restores them. If no
                    // powerGear entry matches, the arrows keep their current state.
                    List<RelatedField> relatedFields = DeviceProfileHelper.getRelatedFields(productId, "kitchenVentilator", "mode", ((KitchenVentilatorEntity) baseServiceTypeEntity).getMode());
                    if (relatedFields != null && !relatedFields.isEmpty()) {
                        for (RelatedField relatedField : relatedFields) {
                            if (relatedField != null && TextUtils.equals(relatedField.getServiceId(), "gear")) {
                                List<Attribute> attributes = relatedField.getAttributes();
                                if (attributes != null && !attributes.isEmpty()) {
                                    for (Attribute attribute : attributes) {
                                        if (attribute != null && TextUtils.equals(attribute.getName(), "powerGear")) {
                                            if (attribute.getEnable() == 0) {
                                                turnUpGearIcon.setEnabled(false);
                                                turnDownGearIcon.setEnabled(false);
                                                turnUpGearIcon.setAlpha(0.3f);
                                                turnDownGearIcon.setAlpha(0.3f);
                                            } else {
                                                turnUpGearIcon.setEnabled(true);
                                                turnDownGearIcon.setEnabled(true);
                                                turnUpGearIcon.setAlpha(1.0f);
                                                turnDownGearIcon.setAlpha(1.0f);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (TextUtils.equals(serviceId, "gear")) {
            if (baseServiceTypeEntity instanceof GearEntity) {
                GearEntity entity = (GearEntity) baseServiceTypeEntity;
                // powerGear 2 is shown as "2" followed by the unit string. The size span starts
                // right after the digits, so only the unit is drawn at 16sp.
                String gearStrValue = String.valueOf(entity.getPowerGear()) + getString(R.string.ventilator_gear_unit);
                SpannableString spannableGearStr = new SpannableString(gearStrValue);
                spannableGearStr.setSpan(new AbsoluteSizeSpan(DeviceLayoutUtils.spToPx(this, 16f)),
                    String.valueOf(entity.getPowerGear()).length(), gearStrValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                gearText.setText(spannableGearStr);

                int gearValue = entity.getPowerGear();
                // At gear 2 only the up arrow is disabled and dimmed. Below 2 it is re-enabled
                // here, even if the mode branch had disabled it; the down arrow is never changed
                // here, so onClick alone keeps the gear from going below 0.
                if (gearValue == 2) {
                    turnUpGearIcon.setEnabled(false);
                    turnUpGearIcon.setAlpha(0.2f);
                } else {
                    turnUpGearIcon.setEnabled(true);
                    turnUpGearIcon.setAlpha(1.0f);
                }
            }
        } else if (TextUtils.equals(serviceId, "connectStatus")) {
            if (baseServiceTypeEntity instanceof ConnectStatusEntity) {
                // The stove button depends on both connection status and stove power. Each of
                // these two branches pairs its fresh value with the cached value of the other
                // service, falling back to a blank entity when none is cached, and then calls
                // updateStoveButton.
                ConnectStatusEntity connectStatusEntity = (ConnectStatusEntity) baseServiceTypeEntity;
                BaseServiceTypeEntity baseServiceEntity = getOrCreateEntity("stoveSwitch");
                BinarySwitchEntity entity = new BinarySwitchEntity();
                if (baseServiceEntity instanceof BinarySwitchEntity) {
                    entity = (BinarySwitchEntity) baseServiceEntity;
                }
                updateStoveButton(connectStatusEntity.getStatus(), entity.getPowerSwitchOnState());
            }
        } else if (TextUtils.equals(serviceId, "stoveSwitch")) {
            if (baseServiceTypeEntity instanceof BinarySwitchEntity) {
                BinarySwitchEntity binarySwitchEntity = (BinarySwitchEntity) baseServiceTypeEntity;
                BaseServiceTypeEntity baseServiceEntity1 = getOrCreateEntity("connectStatus");
                ConnectStatusEntity entity1 = new ConnectStatusEntity();
                if (baseServiceEntity1 instanceof ConnectStatusEntity) {
                    entity1 = (ConnectStatusEntity) baseServiceEntity1;
                }
                updateStoveButton(entity1.getStatus(), binarySwitchEntity.getPowerSwitchOnState());
            }
        } else {
            AppLogger.warn(true, TAG, new Object[]{"refreshDeviceProperty other"});
        }
    }

    /**
     * Turns connection status and stove power into the stove button's value and decides whether
     * the button is shown. Status 0 removes it; status 2 shows it with value 1; status 1 shows it
     * with value 2 when the stove power is 0 and 3 otherwise. Any other status keeps the list as
     * is and sets value 0. For example, status 1 with power 1 gives value 3. The contains checks
     * stop the button being added twice and skip rebuilding the grid when nothing changed.
     */
    public final void updateStoveButton(int connectStatus, int powerSwitchOnState) {
        if (stoveSwitchButton == null) {
            return;
        }
        int value = 0;
        if (connectStatus == 0) {
            if (toolButtons.contains(stoveSwitchButton)) {
                toolButtons.remove(stoveSwitchButton);
                refreshToolButtons();
            }
        } else if (connectStatus == 2) {
            if (!toolButtons.contains(stoveSwitchButton)) {
                toolButtons.add(stoveSwitchButton);
                refreshToolButtons();
            }
            value = 1;
        } else if (connectStatus == 1) {
            if (!toolButtons.contains(stoveSwitchButton)) {
                toolButtons.add(stoveSwitchButton);
                refreshToolButtons();
            }
            if (powerSwitchOnState == 0) {
                //连接关
                value = 2;
            } else {
                //连接开
                value = 3;
            }
        } else {
            AppLogger.warn(true, TAG, new Object[]{"enter unknown status."});
        }

        // Applied on every call, whether or not the list changed, so the button always shows the
        // latest pair.
        stoveSwitchButton.updateValue(value);
    }

    @Override
    public void releaseResources() {
    }

    @Override
    public void initView() {
        titleView.setStyle(2);
        onLayout = rootView.findViewById(R.id.kitchenVentilator_on_layout);
        statusLayout = rootView.findViewById(R.id.status_layout);
        turnUpGearIcon = rootView.findViewById(R.id.turn_up_gear_iv);
        gearText = rootView.findViewById(R.id.kitchenVentilator_gear_tv);
        airQualityText = rootView.findViewById(R.id.kitchenVentilator_airQuality_tv);
        // Hidden by default; the profile scan below is the only place that shows it.
        airQualityText.setVisibility(View.GONE);
        turnDownGearIcon = rootView.findViewById(R.id.turn_down_gear_iv);
        buttonGroup = rootView.findViewById(R.id.kitchenVentilator_button_group);
        // Created here, before any button is added; updateStoveButton and refreshToolButtons rely
        // on it existing afterwards.
        toolButtons = new ArrayList<>(4);
        airQualityNames = getResources().getStringArray(R.array.device_kitchenventilator_airquality);
        openLayout = rootView.findViewById(R.id.kitchenVentilator_open_layout);
        closeText = rootView.findViewById(R.id.kitchenVentilator_close_tv);
        ViewGroup mContainer = rootView.findViewById(R.id.kitchenVentilator_container);
        ImageViewUtils.setBackgroundImage(mContainer, R.drawable.image_device_bg, 16);
        if (deviceEntity != null && deviceEntity.getDeviceInfo() != null) {
            productId = deviceEntity.getDeviceInfo().getProductId();
        }
        // The profile is looked up only when productId is known; otherwise profileConfig keeps its
        // earlier value, and that value is still saved under productId.
        if (!TextUtils.isEmpty(productId)) {
            profileConfig = DeviceProfileManager.getDeviceProfileConfig(productId);
        }
        DeviceProfileHelper.saveProfileConfig(productId, profileConfig);
        ControlButtonFactory mBaseDynamicView = new ControlButtonFactory();
        List<BaseControlButton> baseControlButtons = mBaseDynamicView.createButtons(this, profileConfig);
        if (baseControlButtons != null && !baseControlButtons.isEmpty()) {
            // Each button is placed by type and given a fixed view id. An unknown type is only
            // logged and never shown. If the profile yields two buttons of one type, the field
            // keeps the later one while both stay in toolButtons.
            for (BaseControlButton button : baseControlButtons) {
                int buttonType = button.getType();
                if (buttonType == 1) {
                    switchButton = button;
                    switchButton.setId(R.id.id_tool_bar_switch);
                    toolButtons.add(switchButton);
                } else if (buttonType == 2) {
                    modeButton = button;
                    modeButton.setId(R.id.id_tool_bar_ventilatoremode);
                    toolButtons.add(modeButton);
                } else if (buttonType == 3) {
                    lightButton = button;
                    lightButton.setId(R.id.id_tool_bar_light);
                    toolButtons.add(lightButton);
                } else if (buttonType == 4) {
                    stoveSwitchButton = button;
                    stoveSwitchButton.setId(R.id.id_tool_bar_stoveswitch);
                    toolButtons.add(stoveSwitchButton);
                } else {
                    AppLogger.warn(true, "unknown button.", new Object[0]);
                }
            }
            // Called once after all buttons are collected rather than once per button.
            refreshToolButtons();
        }
        // Uses only the first non-null kitchenVentilator service; the loop breaks after it,
        // whether or not it had characteristics.
        if (profileConfig != null && profileConfig.getServices() != null && !profileConfig.getServices().isEmpty()) {
            for (ServiceInfo serviceInfo : profileConfig.getServices()) {
                if (serviceInfo == null) {
                    AppLogger.warn(true, TAG, new Object[]{"initConfig service is null."});
                    continue;
                }
                String serviceId = serviceInfo.getServiceId();
                if (!TextUtils.equals(serviceId, "kitchenVentilator")) {
                    continue;
                }
                List<CharacteristicInfo> characteristicInfos = serviceInfo.getCharacteristics();
                if (characteristicInfos == null || characteristicInfos.isEmpty()) {
                    // A kitchenVentilator service with no characteristics ends the scan, and the
                    // air quality line stays hidden.
                    break;
                }
                for (CharacteristicInfo info : characteristicInfos) {
                    if (info == null) {
                        continue;
                    } else {
                        String name = info.getCharacteristicName();
                        if (TextUtils.equals(name, "airSensor")) {
                            airQualityText.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            }
        } else {
            AppLogger.warn(true, TAG, new Object[]{"initConfig deviceProfileConfig is null or services is null or empty."});
        }
    }

    /**
     * Rebuilds the grid with one column per button; for example, three buttons give three columns.
     * All views are removed before being added again, so no button is attached twice. A null or
     * empty list leaves the grid untouched.
     */
    public final void refreshToolButtons() {
        if (toolButtons == null || toolButtons.isEmpty()) {
            return;
        }
        buttonGroup.setColumn(toolButtons.size());
        buttonGroup.removeAllViews();
        for (BaseControlButton button : toolButtons) {
            buttonGroup.addView(button);
        }
    }

    /**
     * Returns the cached entity for a service, or a new blank one that is not stored in the map;
     * callers that change it put it back themselves. Returns null for ids that createServiceEntity
     * does not know.
     */
    public final BaseServiceTypeEntity getOrCreateEntity(@NonNull String entityKey) {
        BaseServiceTypeEntity baseServicesEntity = currentPropertyMap.get(entityKey);
        if (baseServicesEntity == null) {
            return createServiceEntity(entityKey);
        }
        return baseServicesEntity;
    }

    /**
     * Applies power on or off to the whole screen. The switch gets value 1 or 0, the other buttons
     * are enabled only while power is on, and the light is deselected when off. The background,
     * the open and closed views, and the title and status bar colours switch together.
     */
    public final void updatePowerState(boolean isPowerOn) {
        if (switchButton != null) {
            switchButton.updateValue(isPowerOn ? 1 : 0);
        }

        if (modeButton != null) {
            modeButton.setEnabled(isPowerOn);
        }

        if (lightButton != null) {
            lightButton.setEnabled(isPowerOn);
        }

        if (stoveSwitchButton != null) {
            stoveSwitchButton.setEnabled(isPowerOn);
        }

        if (!isPowerOn) {
            if (lightButton != null) {
                lightButton.setSelected(false);
            }
            onLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_device_close_bg));
            openLayout.setVisibility(View.GONE);
            closeText.setVisibility(View.VISIBLE);
            closeText.setText(getString(R.string.already_closed));
            setTitleBackgroundColor(0xFF8B9696);
            setWindowStatusBarColor(0xFF8B9696);
        } else {
            onLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_device_open_bg));
            openLayout.setVisibility(View.VISIBLE);
            closeText.setVisibility(View.GONE);
            setWindowStatusBarColor(0xFFE3773A);
            setTitleBackgroundColor(0xFFE3773A);
        }
    }

    @Override
    public NewCustomTitle initTitleView() {
        NewCustomTitle.Builder builder = new NewCustomTitle.Builder(this);
        builder.style = NewCustomTitle.Style.STATUS;
        NewCustomTitle titleView = builder.build();
        titleView.setStyle(2);
        return titleView;
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }

        boolean enableUp = turnUpGearIcon.isEnabled();
        if (enableUp && v.getId() == R.id.turn_up_gear_iv) {
            BaseServiceTypeEntity baseServiceTypeEntity = getOrCreateEntity("gear");

            if (baseServiceTypeEntity instanceof GearEntity) {
                GearEntity gearEntity = (GearEntity) baseServiceTypeEntity;
                int gearValue = gearEntity.getPowerGear() + 1;
                if (gearValue > GEAR_VALUES[GEAR_VALUES.length - 1]) {
                    gearValue--;
                }
                // gear + 1
                gearEntity.setPowerGear(gearValue);

                HashMap<String, Object> setValue = new HashMap<>(1);
                setValue.put("powerGear", gearValue);
                // Storing the entity matters when getOrCreateEntity returned a new blank one;
                // without this, each later click would start again from a fresh entity.
                currentPropertyMap.put("gear", baseServiceTypeEntity);
                refreshServiceView("gear", baseServiceTypeEntity);
                if (!userExperienceFlag) {
                    sendControlCommand("gear", setValue);
                }
            }
        }
        if (turnDownGearIcon.isEnabled() && v.getId() == R.id.turn_down_gear_iv) {
            BaseServiceTypeEntity baseServiceTypeEntity = getOrCreateEntity("gear");

            if (baseServiceTypeEntity instanceof GearEntity) {
                GearEntity gearEntity = (GearEntity) baseServiceTypeEntity;
                int gearValue = gearEntity.getPowerGear() - 1;
                if (gearValue < GEAR_VALUES[0]) {
                    gearValue++;
                }
                // gear - 1
                gearEntity.setPowerGear(gearValue);

                HashMap<String, Object> setValue = new HashMap<>(1);
                setValue.put("powerGear", gearValue);
                currentPropertyMap.put("gear", baseServiceTypeEntity);
                refreshServiceView("gear", baseServiceTypeEntity);
                if (!userExperienceFlag) {
                    sendControlCommand("gear", setValue);
                }
            }
        }
    }

    public static void toggleSwitch(DevicekitchenVentilatorActivity activity) {
        // Flips the cached power state: 1 becomes 0, and 0 or any other value becomes 1. It then
        // follows the same store, redraw and send order as onClick, sending the new state under
        // the key on.
        BaseServiceTypeEntity baseServiceTypeEntity = activity.getOrCreateEntity("switch");

        if (baseServiceTypeEntity instanceof BinarySwitchEntity) {
            BinarySwitchEntity switchEntity = (BinarySwitchEntity) baseServiceTypeEntity;
            int openState = switchEntity.getPowerSwitchOnState();
            if (openState == 1) {
                switchEntity.setPowerSwitchOnState(0);
            } else {
                switchEntity.setPowerSwitchOnState(1);
            }

            HashMap<String, Object> setValue = new HashMap<>(1);
            setValue.put("on", switchEntity.getPowerSwitchOnState());
            activity.currentPropertyMap.put("switch", baseServiceTypeEntity);
            activity.refreshServiceView("switch", baseServiceTypeEntity);
            if (!activity.userExperienceFlag) {
                activity.sendControlCommand("switch", setValue);
            }
        }
    }

    /**
     * Flips the light between 1 and 0, treating any value other than 1 as off. Only the light is
     * sent, but the redraw also repaints mode, air quality and fault views from the same entity.
     */
    public static void toggleLight(DevicekitchenVentilatorActivity activity) {
        BaseServiceTypeEntity baseServiceTypeEntity = activity.getOrCreateEntity("kitchenVentilator");

        if (baseServiceTypeEntity instanceof KitchenVentilatorEntity) {
            KitchenVentilatorEntity entity = (KitchenVentilatorEntity) baseServiceTypeEntity;
            int light = entity.getLight();
            if (light == 1) {
                entity.setLight(0);
            } else {
                entity.setLight(1);
            }

            HashMap<String, Object> setValue = new HashMap<>(1);
            setValue.put("light", entity.getLight());
            activity.currentPropertyMap.put("kitchenVentilator", baseServiceTypeEntity);
            activity.refreshServiceView("kitchenVentilator", baseServiceTypeEntity);
            if (!activity.userExperienceFlag) {
                activity.sendControlCommand("kitchenVentilator", setValue);
            }
        }
    }

    /**
     * Sets the mode without a range check. The redraw skips the title for a mode with no label but
     * still passes the raw value to the mode button and to the related-field lookup.
     */
    public static void setMode(DevicekitchenVentilatorActivity activity, int mode) {
        BaseServiceTypeEntity baseServiceTypeEntity = activity.getOrCreateEntity("kitchenVentilator");

        if (baseServiceTypeEntity instanceof KitchenVentilatorEntity) {
            KitchenVentilatorEntity entity = (KitchenVentilatorEntity) baseServiceTypeEntity;
            entity.setMode(mode);

            HashMap<String, Object> setValue = new HashMap<>(1);
            setValue.put("mode", entity.getMode());
            activity.currentPropertyMap.put("kitchenVentilator", baseServiceTypeEntity);
            activity.refreshServiceView("kitchenVentilator", baseServiceTypeEntity);
            if (!activity.userExperienceFlag) {
                activity.sendControlCommand("kitchenVentilator", setValue);
            }
        }
    }

    /**
     * Guards the close-stove flow. Status 2 shows a toast and returns, status 0 returns silently,
     * and a stove whose power is not 1 is left alone. Only another status with stove power 1
     * reaches noMoreShowDialog.
     */
    public static void showCloseKitchenDialog(DevicekitchenVentilatorActivity activity) {
        BaseServiceTypeEntity baseServiceTypeEntity = activity.getOrCreateEntity("connectStatus");

        ConnectStatusEntity entity = new ConnectStatusEntity();
        if (baseServiceTypeEntity instanceof ConnectStatusEntity) {
            entity = (ConnectStatusEntity) baseServiceTypeEntity;
        }
        if (entity.getStatus() == 2) {
            ToastUtil.show(AppContextHelper.getAppContext(), R.string.ventilator_is_not_link_kitchen);
            return;
        } else if (entity.getStatus() == 0) {
            return;
        }

        BaseServiceTypeEntity baseServiceEntity = activity.getOrCreateEntity("stoveSwitch");
        BinarySwitchEntity binarySwitchEntity = new BinarySwitchEntity();
        if (baseServiceEntity instanceof BinarySwitchEntity) {
            binarySwitchEntity = (BinarySwitchEntity) baseServiceEntity;
        }
        if (binarySwitchEntity.getPowerSwitchOnState() != 1) {
            return;
        }
        noMoreShowDialog(activity);
    }

    private static void noMoreShowDialog(DevicekitchenVentilatorActivity activity) {
        // When the nomoreshowdialog preference is true, the stove is turned off at once. The
        // default is false when the key is absent, so in that case the dialog is built and shown.
        if (PreferenceUtil.getBoolean(activity, "nomoreshowdialog", false)) {
            activity.turnOffStove();
        } else {
            // Reset so a tick from an earlier dialog does not carry over into this one.
            activity.noMoreShowChecked = false;
            DeviceBottomCheckDialog.Builder builder = new DeviceBottomCheckDialog.Builder(activity);
            builder.checkedChangeListener = activity.new NoMoreShowCheckListener();
            int feedbackCancel = R.string.feedback_cancel;
            CloseStoveCancelListener cancelListener = new CloseStoveCancelListener(activity);
            builder.negativeText = builder.context.getResources().getString(feedbackCancel);
            builder.negativeListener = cancelListener;
            int hwOk = R.string.hw_common_ui_custom_dialog_btn_ok;
            CloseStoveConfirmListener confirmListener = new CloseStoveConfirmListener(activity);
            builder.positiveText = builder.context.getResources().getString(hwOk);
            builder.positiveListener = confirmListener;
            int ventilatorCloseKitchen = R.string.ventilator_close_kitchen_title;
            builder.message = builder.context.getResources().getString(ventilatorCloseKitchen);

            // Texts and listeners are copied from the builder onto the inflated layout by hand, so
            // the builder only serves as a holder for them.
            View layout = LayoutInflater.from(builder.context).inflate(R.layout.common_dialog_buttom_check_layout, null);
            // set the message
            TextView message = (TextView) layout.findViewById(R.id.dialog_comment);
            message.setVisibility(View.VISIBLE);
            message.setText(builder.message);
            // set the cancel button
            Button cancelButton = (Button) layout.findViewById(R.id.dialog_btn_cancle);
            cancelButton.setText(builder.negativeText);
            if (builder.negativeListener != null) {
                cancelButton.setOnClickListener(builder.negativeListener);
            }
            // set the confirm button
            Button confirmButton = (Button) layout.findViewById(R.id.dialog_btn_comfirm);
            confirmButton.setText(builder.positiveText);
            if (builder.positiveListener != null) {
                confirmButton.setOnClickListener(builder.positiveListener);
            }
            CheckBox checkBox = (CheckBox) layout.findViewById(R.id.dialog_checkbox);
            checkBox.setOnCheckedChangeListener(builder.checkedChangeListener);

            // create the DeviceBottomCheckDialog
            DeviceBottomCheckDialog dialog = new DeviceBottomCheckDialog(builder.context, R.style.Custom_Dialog_Style);
            dialog.addContentView(layout, new WindowManager.LayoutParams(-1, -2));
            dialog.setContentView(layout);
            // 设置点击空白处不取消。
            dialog.setCanceledOnTouchOutside(false);
            // The window's gravity and width are set through its attributes; each step is skipped
            // if the window or its attributes are null.
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(80);
                WindowManager.LayoutParams attributeParams = window.getAttributes();
                if (attributeParams != null) {
                    attributeParams.width = -1;
                    window.setAttributes(attributeParams);
                }
            }
            // Stored before show, so the activity keeps a handle on the open dialog.
            activity.checkDialog = dialog;
            activity.checkDialog.show();
        }
    }

    /**
     * Forces the stove switch to 0 rather than toggling it, so repeated calls send the same off
     * command. refreshServiceView then works out the stove button again from the cached connection
     * status; for example, status 1 gives value 2.
     */
    public final void turnOffStove() {
        BaseServiceTypeEntity baseServiceTypeEntity = getOrCreateEntity("stoveSwitch");
        if (baseServiceTypeEntity instanceof BinarySwitchEntity) {
            BinarySwitchEntity entity = (BinarySwitchEntity) baseServiceTypeEntity;
            entity.setPowerSwitchOnState(0);

            HashMap<String, Object> setValue = new HashMap<>(1);
            setValue.put("on", entity.getPowerSwitchOnState());
            currentPropertyMap.put("stoveSwitch", baseServiceTypeEntity);
            refreshServiceView("stoveSwitch", baseServiceTypeEntity);
            if (!userExperienceFlag) {
                sendControlCommand("stoveSwitch", setValue);
            }
        }
    }

    /**
     * A non-static inner class, so it can write the enclosing activity's noMoreShowChecked. It
     * only records the box state and does not touch the preference.
     */
    public class NoMoreShowCheckListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            noMoreShowChecked = isChecked;
        }
    }
}

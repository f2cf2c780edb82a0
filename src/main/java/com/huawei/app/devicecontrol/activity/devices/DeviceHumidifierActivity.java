/*
 * Drives the control screen for a humidifier: it inflates one layout, builds control buttons from
 * the device profile (or from a fallback profile assembled locally) and places them in a top row
 * (humidity, temperature) or a bottom row (power, gear, extra mode). Device state arrives through
 * refreshServiceView, which hands each service entity to a refresher that updates text and button
 * values. applyPowerState recolours the screen and enables or disables controls for on and off.
 * User input comes back through onValueChange, which turns button values into control commands,
 * and through onClick, which opens a wheel dialog for humidity or temperature. initView must run
 * before any refresh, because the refreshers write to views it looks up without null checks.
 */
package com.huawei.app.devicecontrol.activity.devices;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import cafebabe.StringWheelData;
import cafebabe.SharedHelpers;
import cafebabe.DeviceButtonFactory;
import cafebabe.NumericWheelAdapter;
import cafebabe.Logger;
import cafebabe.ImageViewUtils;
import cafebabe.TemperatureCancelClickListener;
import cafebabe.TemperatureDialogClickListener;
import cafebabe.HumidityCancelClickListener;
import cafebabe.HumidityDialogClickListener;
import cafebabe.HumidityWheelChangedListener;
import cafebabe.TemperatureWheelChangedListener;
import cafebabe.AppContextHelper;

import com.huawei.app.devicecontrol.dialog.DevicePromptGeneralDialog;
import com.huawei.app.devicecontrol.view.NewCustomTitle;
import com.huawei.app.devicecontrol.view.custom.CustomViewGroup;
import com.huawei.app.devicecontrol.view.device.DeviceBottomControlButton;
import com.huawei.app.devicecontrol.view.dynamicview.BaseControlButton;
import com.huawei.hilink.framework.kit.entity.deviceprofile.CharacteristicInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.hilink.framework.kit.entity.deviceprofile.ServiceInfo;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.entity.servicetype.FaultDetectionEntity;
import com.huawei.smarthome.common.entity.servicetype.GearEntity;
import com.huawei.smarthome.common.entity.servicetype.HumidityEntity;
import com.huawei.smarthome.common.entity.servicetype.TemperatureEntity;
import com.huawei.smarthome.common.entity.servicetype.energy.BinarySwitchEntity;
import com.huawei.smarthome.common.ui.entity.DeviceDetectionTextSwitcherEntity;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homecommon.ui.view.wheel.VerticalWheelView;
import com.huawei.smarthome.homeservice.manager.device.DeviceProfileManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设备控制--加湿器
 */
public class DeviceHumidifierActivity extends BaseDeviceActivity implements BaseControlButton.ButtonClickCallback {
    public static final String TAG = DeviceHumidifierActivity.class.getSimpleName();

    /**
     * Target humidity percentages that onValueChange can send. mSelectedHumidity indexes this
     * array, and 100 is sent instead when the button value is 1.
     */
    public static final Integer[] HUMIDITY_LEVELS = {40, 50, 60};

    /**
     * Root layout, inflated once and then reused by both createContentView and initView.
     */
    public View mRootView;

    /**
     * Dialog body, inflated again each time a humidity or temperature dialog opens;
     * mVerticalWheelView is the wheel inside the current body.
     */
    public View mContentView;
    public VerticalWheelView mVerticalWheelView;
    /**
     * Last dialog built by onClick; whether it is showing decides whether onClick may build
     * another.
     */
    public DevicePromptGeneralDialog mDialog;
    public ImageView mBgIv;
    public LinearLayout mPurifierBg;
    public TextView mCurrentHumidityTv;
    public TextView mCurrentHumidifyNum;
    public TextView mPercentage;
    public TextView mCurrentTemperatureTv;

    /**
     * Top row holds the humidity and temperature buttons; the bottom row holds the power, gear and
     * extra-mode buttons.
     */
    public CustomViewGroup mTopContainer;
    public CustomViewGroup mBottomContainer;

    /**
     * Profile from DeviceProfileManager, or the fallback built in initView when the manager
     * returns none.
     */
    public DeviceProfileConfig deviceProfileConfig;
    public List<BaseControlButton> controlButtons;

    /**
     * Buttons picked out of controlButtons by type in initView. Each stays null when the factory
     * returns no button of that type, which is why every use checks for null.
     */
    public BaseControlButton mPowerSwitch;
    public BaseControlButton mGear;
    public BaseControlButton mExtraMode;
    public BaseControlButton mTemperature;
    public BaseControlButton mHumidity;

    /**
     * Bottom-row buttons in the order the factory returned them. applyPowerState leaves index 0
     * alone and reads the title of index 1.
     */
    public List<View> mBottomButtonList = new ArrayList<>(2);

    /**
     * Power state last reported by the device or last requested through the power button.
     */
    public boolean mIsPowerOn;
    /**
     * Index into HUMIDITY_LEVELS, starting at 0 (40%). refreshHumidity changes it only when the
     * reported target matches a level, and onClick uses it as the wheel's starting position.
     */
    public int mSelectedHumidity = 0; // 滚轮选中湿度
    /**
     * Wheel positions picked in the open humidity / temperature dialog, taken over only on OK.
     */
    public int lastHumidityIndex;
    public int lastGearIndex;
    public int mPowerGear = 0;
    public int mTargetHumidity = 0;
    public String[] mHumidityArray = null;
    /**
     * True when the last target humidity was 100, whether the device reported it or a button value
     * of 1 requested it.
     */
    public boolean mIs100;

    /**
     * Only logs; nothing is released here.
     */
    @Override
    public void releaseResources() {
        Logger.info(true, TAG, new Object[]{"release()"});
    }

    /**
     * Inflates the layout with the application context on the first call and returns the same view
     * afterwards. initView has the same guard, so whichever runs first creates the view.
     */
    @Override
    public View createContentView() {
        if (mRootView == null) {
            mRootView = LayoutInflater.from(AppContextHelper.getAppContext())
                    .inflate(R.layout.activity_device_humidifier, null);
        }
        return mRootView;
    }

    /**
     * Inflates a fresh dialog body with the activity context on every call, so adapter, unit and
     * listener settings from an earlier dialog are not carried over.
     */
    public final void initHumidityDialogView() {
        mContentView = LayoutInflater.from(this)
                .inflate(R.layout.bodyweight_user_single_value_dialog_content, null);
        mVerticalWheelView = (VerticalWheelView) mContentView.findViewById(R.id.user_sigle_value_wheel);
    }

    /**
     * Dispatches a device report by service id, and only when the entity has the matching type; a
     * mismatched pair is ignored without logging. faultDetection and unknown ids do nothing here.
     * applyPowerState calls back into this method to replay cached state.
     */
    @Override
    public void refreshServiceView(String serviceId, BaseServiceTypeEntity serviceTypeEntity) {
        if (TextUtils.isEmpty(serviceId) || serviceTypeEntity == null) {
            Logger.info(true, TAG, new Object[]{"refreshDeviceProperty() serviceId or serviceTypeEntity == null"});
            return;
        }

        switch (serviceId) {
            case "switch":
                if (serviceTypeEntity instanceof BinarySwitchEntity) {
                    refreshBinarySwitch((BinarySwitchEntity) serviceTypeEntity);
                }
                break;
            case "humidity":
                if (serviceTypeEntity instanceof HumidityEntity) {
                    refreshHumidity((HumidityEntity)serviceTypeEntity);
                }
                break;
            case "temperature":
                if (serviceTypeEntity instanceof TemperatureEntity) {
                    refreshTemperature((TemperatureEntity)serviceTypeEntity);
                }
                break;
            case "gear":
                if (serviceTypeEntity instanceof GearEntity) {
                    refreshGear((GearEntity)serviceTypeEntity);
                }
                break;
            case "faultDetection":
                break;
            default:
                break;
        }
    }

    /**
     * Creates an empty entity for each of the five service ids this screen handles; an empty or
     * unknown id gives null.
     */
    @Override
    public BaseServiceTypeEntity createServiceEntity(@NonNull String serviceId) {
        if (TextUtils.isEmpty(serviceId)) {
            return null;
        }
        BaseServiceTypeEntity serviceTypeEntity;
        switch (serviceId) {
            case "switch":
                serviceTypeEntity = new BinarySwitchEntity();
                break;
            case "humidity":
                serviceTypeEntity = new HumidityEntity();
                break;
            case "temperature":
                serviceTypeEntity = new TemperatureEntity();
                break;
            case "gear":
                serviceTypeEntity = new GearEntity();
                break;
            case "faultDetection":
                serviceTypeEntity = new FaultDetectionEntity();
                break;
            default:
                serviceTypeEntity = null;
                break;
        }
        return serviceTypeEntity;
    }

    /**
     * Stores the power state (1 means on) and recolours the screen. When the power button is
     * missing, mIsPowerOn keeps its previous value, but applyPowerState still runs with that
     * value.
     */
    private void refreshBinarySwitch(BinarySwitchEntity binarySwitchEntity) {
        Logger.info(true, TAG, new Object[]{"refreshBinarySwitch state = ", binarySwitchEntity.getPowerSwitchOnState()});
        if (mPowerSwitch != null) {
            mPowerSwitch.updateValue(binarySwitchEntity.getPowerSwitchOnState());
            mIsPowerOn = binarySwitchEntity.getPowerSwitchOnState() == 1;
        }
        applyPowerState(mIsPowerOn);
    }

    /**
     * Runs only when the gear button is a DeviceBottomControlButton. After the button takes the
     * new gear value, its resulting title becomes the title status.
     */
    private void refreshGear(GearEntity gearEntity) {
        Logger.info(true, TAG, new Object[]{"refreshGear() powerGear = ", gearEntity.getPowerGear()});
        if (mGear instanceof DeviceBottomControlButton) {
            mGear.updateValue(gearEntity.getPowerGear());
            setTitleStatus(((DeviceBottomControlButton) mGear).getTitle());
        }
    }

    /**
     * Clamps the reported current humidity to 0–100 on the entity itself, so the entity is changed
     * in place; for example, 120 becomes 100 and -5 becomes 0.
     */
    private void refreshHumidity(HumidityEntity humidityEntity) {
        Logger.info(true, TAG, new Object[]{"refresh currentHumidity = ", humidityEntity.getCurrentHumidity()});
        // 当前湿度0-100%
        if (humidityEntity.getCurrentHumidity() < 0) {
            humidityEntity.setCurrentHumidity(0);
        } else if (humidityEntity.getCurrentHumidity() > 100) {
            humidityEntity.setCurrentHumidity(100);
        } else {
            Logger.info(true, TAG, new Object[]{"other current humidity"});
        }
        mCurrentHumidifyNum.setText(String.valueOf(humidityEntity.getCurrentHumidity()));

        // Maps the target to a level index: a target of 50 gives mSelectedHumidity 1. A target
        // that is not 40, 50 or 60 (for example 100 or 45) keeps the previous index.
        if (mHumidity != null) {
            mHumidity.updateValue(humidityEntity.getTargetHumidity());
            for (int i = 0; i < HUMIDITY_LEVELS.length; ++i) {
                if (humidityEntity.getTargetHumidity() == HUMIDITY_LEVELS[i]) {
                    mSelectedHumidity = i;
                    break;
                }
            }
            // A target of 100 sets mIs100 and selects the extra-mode button. Any other target
            // clears mIs100 but leaves that button's selection as it was.
            mIs100 = (humidityEntity.getTargetHumidity() == 100);
            if (mIs100 && mExtraMode != null) {
                mExtraMode.setSelected(true);
            }
        }
    }

    /**
     * Writes the current temperature into a formatted string and gives the target temperature to
     * the temperature button when one exists.
     */
    private void refreshTemperature(TemperatureEntity temperatureEntity) {
        Logger.info(true, TAG, new Object[]{"refresh currentTemperature = ", temperatureEntity.getCurrentTemperature()});
        mCurrentTemperatureTv.setText(getString(R.string.humidifier_current_temperature,
            String.valueOf(temperatureEntity.getCurrentTemperature())));

        if (mTemperature != null) {
            mTemperature.updateValue(temperatureEntity.getTargetTemperature());
        }
    }

    /**
     * Switches the whole screen between its on and off look, and also the enabled state of every
     * control except the first bottom button. Both refreshBinarySwitch and the power path of
     * onValueChange end here.
     */
    public final void applyPowerState(boolean powerOn) {
        // Starts at index 1, so the first bottom button keeps its state and stays enabled. With
        // power off, the others are deselected and disabled; with power on, they are enabled again
        // but not reselected.
        for (int i = 1; i < mBottomButtonList.size(); i++) {
            if (mBottomButtonList.get(i) instanceof DeviceBottomControlButton) {
                DeviceBottomControlButton item = (DeviceBottomControlButton)mBottomButtonList.get(i);
                if (!powerOn) {
                    item.setSelected(false);
                }
                item.setEnabled(powerOn);
            }
        }
        if (powerOn) {
            // On look: device background image, the excellent-state background and title colour,
            // and the same colour for the title view and the window status bar.
            ImageViewUtils.setImage((View) mBgIv, R.drawable.image_device_bg, 16);
            int resId = R.drawable.shape_air_cleaner_excellent_bg;
            int colorId = R.color.air_cleaner_title_excellent;
            int color = ContextCompat.getColor(this, colorId);
            mPurifierBg.setBackground(ContextCompat.getDrawable(this, resId));
            if (titleView != null) {
                titleView.setBackgroundColor(color);
            }
            setWindowStatusBarColor(color);

            // The labels are dimmed more than the number: 0.25 and 0.35 for the labels against 1.0
            // for the value when on, and 0.1 against 0.4 when off.
            mCurrentHumidityTv.setAlpha(0.25f);
            mCurrentHumidifyNum.setAlpha(1.0f);
            mPercentage.setAlpha(1.0f);
            mCurrentTemperatureTv.setAlpha(0.35f);
            if (mHumidity != null) {
                mHumidity.setEnabled(true);
            }
            if (mTemperature != null) {
                mTemperature.setEnabled(true);
            }
            if (mExtraMode != null) {
                mExtraMode.setEnabled(true);
            }
            // The title status first comes from the second bottom button; the gear replay below
            // can then overwrite it with the gear button's own title.
            if (mBottomButtonList.size() > 1) {
                View child = mBottomButtonList.get(1);
                if (child instanceof DeviceBottomControlButton) {
                    DeviceBottomControlButton item = (DeviceBottomControlButton)child;
                    setTitleStatus(item.getTitle());
                }
            }
            // Replays cached service state so the re-enabled controls show the latest values. The
            // switch service is not replayed, because that would reach refreshBinarySwitch, which
            // calls this method again with the same state.
            if (currentPropertyMap.containsKey("humidity")) {
                refreshServiceView("humidity", currentPropertyMap.get("humidity"));
            }
            if (currentPropertyMap.containsKey("temperature")) {
                refreshServiceView("temperature", currentPropertyMap.get("temperature"));
            }
            if (currentPropertyMap.containsKey("gear")) {
                refreshServiceView("gear", currentPropertyMap.get("gear"));
            }
            if (currentPropertyMap.containsKey("faultDetection")) {
                refreshServiceView("faultDetection", currentPropertyMap.get("faultDetection"));
            }
        } else {
            // Off look: off image and the close background and colour, applied to the same views
            // as in the on branch.
            ImageViewUtils.setImage((View) mBgIv, R.drawable.image_off, 16);
            int resId = R.drawable.shape_device_control_bg_off;
            int colorId = R.color.air_cleaner_title_close;
            int color = ContextCompat.getColor(this, colorId);
            mPurifierBg.setBackground(ContextCompat.getDrawable(this, resId));
            if (titleView != null) {
                titleView.setBackgroundColor(color);
            }
            setWindowStatusBarColor(color);
            // While power is off, a fixed close string replaces whatever title the gear button
            // set.
            setTitleStatus(getResources().getString(R.string.air_cleaner_close));

            mCurrentHumidityTv.setAlpha(0.1f);
            mCurrentHumidifyNum.setAlpha(0.4f);
            mPercentage.setAlpha(0.4f);
            mCurrentTemperatureTv.setAlpha(0.1f);
            if (mHumidity != null) {
                mHumidity.setEnabled(false);
            }
            if (mTemperature != null) {
                mTemperature.setEnabled(false);
            }
            if (mExtraMode != null) {
                mExtraMode.setEnabled(false);
            }
        }
    }

    /**
     * Only logs; view setup happens in initView.
     */
    @Override
    public void init() {
        Logger.info(true, TAG, new Object[]{"init()"});
    }

    /**
     * Builds the title bar in STATUS style; initView later changes its style to 2.
     */
    @Override
    public NewCustomTitle initTitleView() {
        NewCustomTitle.Builder builder = new NewCustomTitle.Builder(this);
        builder.style = NewCustomTitle.Style.STATUS;
        return builder.build();
    }

    /**
     * Looks up all views, resolves a device profile, creates the control buttons and sorts them
     * into the two rows. It must complete before any refresh or dialog, since those methods use
     * the fields set here.
     */
    @Override
    public void initView() {
        if (mRootView == null) {
            mRootView = LayoutInflater.from(AppContextHelper.getAppContext())
                    .inflate(R.layout.activity_device_humidifier, null);
        }
        // String entries shown by the humidity dialog's wheel.
        mHumidityArray = getResources().getStringArray(R.array.humitifier_num);
        mPurifierBg = (LinearLayout)mRootView.findViewById(R.id.purifier_bg);
        mBgIv = (ImageView)mRootView.findViewById(R.id.bg_iv);
        ImageViewUtils.setImage(mBgIv, R.drawable.image_device_bg);
        mCurrentHumidityTv = (TextView)mRootView.findViewById(R.id.tv_current_humidity);
        mCurrentHumidifyNum = (TextView)mRootView.findViewById(R.id.humidify_num);
        mPercentage = (TextView)mRootView.findViewById(R.id.tv_percentage);
        mCurrentTemperatureTv = (TextView)mRootView.findViewById(R.id.tv_current_temperature);
        // The top row draws a white dividing line at 25% opacity between its buttons.
        mTopContainer = mRootView.findViewById(R.id.device_control_aircleaner_top_container);
        mTopContainer.setBoundaryLineVisible(true);
        mTopContainer.setBoundaryLineColor(ContextCompat.getColor(this, R.color.white));
        mTopContainer.setBoundaryLineAlpha(0.25f);
        mBottomContainer = mRootView.findViewById(R.id.device_bottom_container);
        // DeviceProfileManager may return no profile for this device. In that case a profile is
        // assembled locally, so that the button factory still gets switch, humidity, temperature,
        // gear and status entries to work from.
        deviceProfileConfig = DeviceProfileManager.getDeviceProfileConfig(deviceEntity);
        if (deviceProfileConfig == null) {
            deviceProfileConfig = new DeviceProfileConfig();
            ArrayList<ServiceInfo> serviceList = SharedHelpers.newServiceList(5, deviceProfileConfig);
            
            ServiceInfo switchInfo = SharedHelpers.newServiceInfo("switch");
            ServiceInfo switchInfo12 = SharedHelpers.buildServiceInfo("on", SharedHelpers.newCharacteristicList(1, switchInfo), serviceList, switchInfo, "humidifier");
            
            // Humidity characteristics currentHumidity and targetHumidity are added to the list
            // created for switchInfo12.
            CharacteristicInfo characteristicInfo = new CharacteristicInfo();
            characteristicInfo.setCharacteristicName("currentHumidity");
            List<CharacteristicInfo> characteristicList = SharedHelpers.newCharacteristicList(2, switchInfo12);
            characteristicList.add(characteristicInfo);
            
            CharacteristicInfo characteristicInfo2 = new CharacteristicInfo();
            characteristicInfo2.setCharacteristicName("targetHumidity");
            characteristicList.add(characteristicInfo2);
            
            serviceList.add(switchInfo12);
            // Temperature service with currentTemperature and targetTemperature characteristics.
            ServiceInfo serviceInfo = new ServiceInfo();
            serviceInfo.setServiceId("temperature");
            
            ArrayList<CharacteristicInfo> characteristicInfos = new ArrayList<>(2);
            serviceInfo.setCharacteristics(characteristicInfos);
            
            CharacteristicInfo characteristicInfo33 = new CharacteristicInfo();
            characteristicInfo33.setCharacteristicName("currentTemperature");
            characteristicInfos.add(characteristicInfo33);
            
            CharacteristicInfo characteristicInfo44 = new CharacteristicInfo();
            characteristicInfo44.setCharacteristicName("targetTemperature");
            characteristicInfos.add(characteristicInfo44);
            
            serviceList.add(serviceInfo);
            // Gear service set up with powerGear, then a further entry that is given status and
            // code characteristics.
            ServiceInfo serviceInfo2 = new ServiceInfo();
            serviceInfo2.setServiceId("gear");
            
            ArrayList<CharacteristicInfo> characteristicInfos2 = new ArrayList<>(1);
            serviceInfo2.setCharacteristics(characteristicInfos2);
            
            ServiceInfo switchInfo21 = SharedHelpers.buildServiceInfo("powerGear", characteristicInfos2, serviceList, serviceInfo2, "temperature");
            
            CharacteristicInfo characteristicInfo1 = new CharacteristicInfo();
            characteristicInfo1.setCharacteristicName("status");
            List<CharacteristicInfo> characteristicList1 = SharedHelpers.newCharacteristicList(2, switchInfo21);
            characteristicList1.add(characteristicInfo1);
            
            CharacteristicInfo characteristicInfo22 = new CharacteristicInfo();
            characteristicInfo22.setCharacteristicName("code");
            characteristicList1.add(characteristicInfo22);
            serviceList.add(switchInfo21);
        }
        // Sorts buttons by type: 1 (power), 2 (gear) and 5 (extra mode) go to the bottom row in
        // factory order, and 3 (humidity) and 4 (temperature) go to the top row. Any other type
        // reaches continue, so it is neither shown nor given the click callback.
        controlButtons = new DeviceButtonFactory().createButtons(this, deviceProfileConfig);
        if (controlButtons != null && !controlButtons.isEmpty()) {
            for (BaseControlButton baseControlButton : controlButtons) {
                if (baseControlButton.getType() == 1) {
                    mPowerSwitch = baseControlButton;
                    mBottomButtonList.add(baseControlButton);
                    mBottomContainer.addView(mPowerSwitch);
                } else if (baseControlButton.getType() == 2) {
                    mGear = baseControlButton;
                    mBottomButtonList.add(baseControlButton);
                    mBottomContainer.addView(mGear);
                } else if (baseControlButton.getType() == 5) {
                    mExtraMode = baseControlButton;
                    mBottomButtonList.add(baseControlButton);
                    mBottomContainer.addView(mExtraMode);
                } else if (baseControlButton.getType() == 3) {
                    mHumidity = baseControlButton;
                    mTopContainer.addView(mHumidity);
                } else if (baseControlButton.getType() != 4) {
                    continue;
                } else {
                    mTemperature = baseControlButton;
                    mTopContainer.addView(mTemperature);
                }
                baseControlButton.setButtonClickCallback(this);
            }
        }
        // titleView comes from the base class and must already exist when this line runs.
        titleView.setStyle(2);
    }

    /**
     * Only logs that a control action finished.
     */
    @Override
    public void onControlFinished() {
        Logger.info(true, TAG, new Object[]{"modifyFinish()"});
    }

    /**
     * Maps device fault codes to their messages. The codes are not contiguous (1, 2, 4, 5, 10, 14,
     * 18, 34, 36, 37), and the capacity of 10 equals the number of entries. All the entries go
     * into one detection entity.
     */
    @Override
    public List<DeviceDetectionTextSwitcherEntity> getDetectionTextEntities() {
        ArrayMap<Integer, String> errorArrayMap = new ArrayMap<>(10);
        errorArrayMap.put(1, getString(R.string.humidifier_faultDetection_code_1));
        errorArrayMap.put(2, getString(R.string.humidifier_faultDetection_code_2));
        errorArrayMap.put(4, getString(R.string.humidifier_faultDetection_code_4));
        errorArrayMap.put(5, getString(R.string.humidifier_faultDetection_code_5));
        errorArrayMap.put(10, getString(R.string.humidifier_faultDetection_code_10));
        errorArrayMap.put(14, getString(R.string.humidifier_faultDetection_code_14));
        errorArrayMap.put(18, getString(R.string.humidifier_faultDetection_code_18));
        errorArrayMap.put(34, getString(R.string.humidifier_faultDetection_code_34));
        errorArrayMap.put(36, getString(R.string.humidifier_faultDetection_code_36));
        errorArrayMap.put(37, getString(R.string.humidifier_faultDetection_code_37));

        DeviceDetectionTextSwitcherEntity detectionEntity = new DeviceDetectionTextSwitcherEntity(2,
                R.drawable.device_offline_img, errorArrayMap);
        ArrayList<DeviceDetectionTextSwitcherEntity> detectionEntities = new ArrayList<>(1);
        detectionEntities.add(detectionEntity);
        return detectionEntities;
    }

    /**
     * Turns a button's new value into a control command. Calls are ignored when the button,
     * service id or param is missing, or when the value is not an Integer.
     */
    @Override
    public void onValueChange(BaseControlButton controlButton, String serviceId, String param, Object value) {
        if (controlButton == null || TextUtils.isEmpty(serviceId) || TextUtils.isEmpty(param)) {
            return;
        }
        Logger.info(true, TAG, new Object[]{"onClickResult()"});
        if (!(value instanceof Integer)) {
            return;
        }

        // Power: sends the value under the on key and applies the new state locally at once,
        // without waiting for the device to report it back.
        if (TextUtils.equals(serviceId, "switch")) {
            Map<String, Object> map = new HashMap<>(1);
            map.put("on", value);
            sendControlCommand("switch", map);
            mIsPowerOn = ((Integer)value).intValue() == 1;
            applyPowerState(mIsPowerOn);
        } else if (TextUtils.equals(serviceId, "gear")) {
            Map<String, Object> map = new HashMap<>(1);
            map.put(param, value);
            sendControlCommand("gear", map);
        } else if (TextUtils.equals(serviceId, "humidity")) {
            Logger.info(true, TAG, new Object[]{"humidity"});
            // Humidity: a value of 1 asks for 100%; any other value sends the level at
            // mSelectedHumidity. For example, value 0 with mSelectedHumidity 2 sends
            // targetHumidity 60. mIs100 is updated before the range check, so it changes even when
            // nothing is sent.
            mIs100 = ((Integer)value).intValue() == 1;
            if (mSelectedHumidity >= HUMIDITY_LEVELS.length) {
                return;
            }
            int targetHumidity = (((Integer)value).intValue() == 1) ? 100 : HUMIDITY_LEVELS[mSelectedHumidity];
            Map<String, Object> map = new HashMap<>(1);
            map.put("targetHumidity", targetHumidity);
            sendControlCommand("humidity", map);
        } else {
            Logger.info(true, TAG, new Object[]{"other serviceId"});
        }
    }

    /**
     * Opens a wheel dialog for the humidity (type 3) or temperature (type 4) button; other button
     * types are only logged.
     */
    @Override
    public void onClick(BaseControlButton baseControlButton) {
        if (baseControlButton == null) {
            return;
        }
        if (baseControlButton.getType() == 3) {
            // Operator precedence makes this null OR (not finishing AND not showing). The first
            // dialog is always built, and later ones only when the activity is not finishing and
            // the previous dialog is closed, so this method never opens a second dialog over a
            // showing one.
            if (mDialog == null || !isFinishing() && !mDialog.isShowing()) {
                initHumidityDialogView();
                // Non-circular wheel over mHumidityArray that starts at mSelectedHumidity.
                // onValueChange reads HUMIDITY_LEVELS with the same index, so the string array and
                // HUMIDITY_LEVELS must list the levels in the same order.
                mVerticalWheelView.setCircularScroll(false);
                mVerticalWheelView.setWheelAdapter(new StringWheelData(mHumidityArray));
                mVerticalWheelView.setNormalItemsTextSize(15);
                mVerticalWheelView.setSelectedItemTextSize(18);
                mVerticalWheelView.setVerticalWheelChangedListeners(new HumidityWheelChangedListener(this));
                View contentView = mContentView;
                String title = getResources().getString(R.string.humidifier_set_humidity);
                DevicePromptGeneralDialog.Builder builder = new DevicePromptGeneralDialog.Builder(this);
                builder.title = title;
                builder.customView = contentView;
                // With cancelable off, the dialog is left through its OK or cancel button
                // listeners, each of which is given this activity.
                builder.cancelable = false;
                builder.setPositiveButton(getString(R.string.IDS_common_ok), new HumidityDialogClickListener(this));
                builder.setNegativeButton(getString(R.string.bodyweight_dialog_cancel), new HumidityCancelClickListener(this));
                mDialog = builder.create();
                Logger.info(true, TAG, new Object[]{"showHumidityDialog mSelectedHumidity ", mSelectedHumidity});
                mVerticalWheelView.setCurrentItem(mSelectedHumidity, false);
                mDialog.show();
            }
        } else if (baseControlButton.getType() == 4) {
            if (mDialog == null || !isFinishing() && !mDialog.isShowing()) {
                initHumidityDialogView();
                // Circular wheel over 20 to 40 ℃, so item i stands for 20 + i.
                mVerticalWheelView.setCircularScroll(true);
                mVerticalWheelView.setWheelAdapter(new NumericWheelAdapter(20, 40));
                mVerticalWheelView.setNormalItemsTextSize(15);
                mVerticalWheelView.setSelectedItemTextSize(18);
                mVerticalWheelView.setScaleUnit("℃");
                mVerticalWheelView.setVerticalWheelChangedListeners(new TemperatureWheelChangedListener(this));
                View contentView = mContentView;
                String title = getResources().getString(R.string.humidifier_set_humidity);
                DevicePromptGeneralDialog.Builder builder = new DevicePromptGeneralDialog.Builder(this);
                builder.title = title;
                builder.customView = contentView;
                builder.cancelable = false;
                builder.setPositiveButton(getString(R.string.IDS_common_ok), new TemperatureDialogClickListener(this));
                builder.setNegativeButton(getString(R.string.bodyweight_dialog_cancel), new TemperatureCancelClickListener(this));
                mDialog = builder.create();
                // The starting position comes from the cached temperature entity, with 20 as the
                // default; for example, a target of 26 selects item 6. Targets outside 20–40 leave
                // the wheel at its initial position.
                Object temperatureEntity = currentPropertyMap.get("temperature");
                int targetTemperature = temperatureEntity instanceof TemperatureEntity
                        ? ((TemperatureEntity) temperatureEntity).getTargetTemperature() : 20;
                Logger.info(true, TAG, new Object[]{"showTemperatureDialog targetTemperature ", targetTemperature});
                if (targetTemperature >= 20 && targetTemperature <= 40) {
                    mVerticalWheelView.setCurrentItem(targetTemperature - 20, false);
                }
                mDialog.show();
            }
        } else {
            Logger.info(true, TAG, new Object[]{"onClick() other button type"});
        }
    }
}

/*
 * Control screen for a TV-style device, driven by a device profile looked up by product ID.
 * initView reads every view from mView, so createContentView must have inflated it first. initView
 * chooses the profile, builds buttons from it, shows only the type-1 buttons and makes this
 * activity the callback of every button. Device reports come in through refreshServiceView: for
 * the "switch" service it stores the power state, swaps the TV image and the title and status bar
 * colours, and sets isClose and the power button's value. User changes come back through
 * onValueChange, which sends them as control commands unless userExperienceFlag is set.
 */
package com.huawei.app.devicecontrol.activity.devices;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import cafebabe.ControlButtonFactory;
import cafebabe.DeviceProfileHelper;
import cafebabe.Logger2;
import cafebabe.StringUtils2;

import com.huawei.app.devicecontrol.view.NewCustomTitle;
import com.huawei.app.devicecontrol.view.custom.CustomViewGroup;
import com.huawei.app.devicecontrol.view.dynamicview.BaseControlButton;
import com.huawei.hilink.framework.kit.entity.deviceprofile.CharacteristicInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.hilink.framework.kit.entity.deviceprofile.ServiceInfo;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.entity.servicetype.energy.BinarySwitchEntity;
import com.huawei.smarthome.common.ui.entity.DeviceDetectionTextSwitcherEntity;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homeservice.manager.device.DeviceProfileManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * ott设备控制页面
 *
 */
public class DeviceOttActivity extends BaseDeviceActivity implements BaseControlButton.ButtonClickCallback {
    public static final String TAG = DeviceOttActivity.class.getSimpleName();
    /**
     * Product ID taken from deviceEntity's device info. It stays null if either is missing, and
     * initView then uses the locally built switch-only profile.
     */
    public String mProductId;
    /**
     * One-column group with no boundary line. Only the type-1 buttons found in initView are added
     * to it.
     */
    public CustomViewGroup mOtherDeviceCustomViewGroup;

    /**
     * 设备Profile解析后的config
     */
    public DeviceProfileConfig mDeviceProfileConfig;
    /**
     * Every button created from the profile. Each one gets this activity as its callback, but only
     * type-1 buttons are added to the view group.
     */
    public List<BaseControlButton> mButton;
    /**
     * Background layout that is selected while the device reports state 0, and unselected after
     * openView.
     */
    public LinearLayout mAirBgLayout;

    /**
     * TV on Background
     */
    public RelativeLayout mModelBgLayout;
    /**
     * The last type-1 button found in initView. It stays null if the profile yields none, so
     * refreshServiceView checks it before calling updateValue.
     */
    public BaseControlButton mPowerBtn;
    /**
     * Inflated once with no parent and returned again on later createContentView calls. initView
     * looks up all of its views in it.
     */
    public View mView;
    /**
     * Last power state reported for the "switch" service, starting at 0. A value of 0 shows the
     * sleeped title, 1 shows the waked title, and any other value leaves the title text unchanged.
     */
    public int mPowerSwitchOnState;

    /**
     * Inflates the layout only on the first call, so every later call returns the same view
     * instance.
     */
    @Override
    public View createContentView() {
        if (mView == null) {
            mView = getLayoutInflater().inflate(R.layout.activity_ott, null);
        }
        return mView;
    }

    @Override
    public void releaseResources() {
        Logger2.info(true, TAG, "release()");
    }

    /**
     * Builds the fallback profile: one service named "switch" with one characteristic named "on".
     * The entries reach config only through the lists returned by createAttachedList, and they are
     * added after those lists are created. As a result, initProfileConfig never returns null.
     */
    private DeviceProfileConfig initProfileConfig() {
        Logger2.info(false, TAG, "initProfileConfig()");
        DeviceProfileConfig config = new DeviceProfileConfig();
        List<ServiceInfo> serviceInfos = StringUtils2.createAttachedList(1, config);
        // 开启按钮
        ServiceInfo onBtn = StringUtils2.createServiceInfo("switch");
        List<CharacteristicInfo> powerSwitch = StringUtils2.createAttachedList(1, onBtn);
        CharacteristicInfo characteristicInfo = new CharacteristicInfo();
        characteristicInfo.setCharacteristicName("on");
        powerSwitch.add(characteristicInfo);
        serviceInfos.add(onBtn);
        return config;
    }

    /**
     * 页面打开
     */
    private void openView() {
        Logger2.info(true, TAG, "openView()");
        setTitleBackgroundColor(ContextCompat.getColor(this, R.color.curtain_push_title_background));
        setWindowStatusBarColor(ContextCompat.getColor(this, R.color.curtain_push_title_background));
        mModelBgLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.image_tv_on));
        mAirBgLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.selector_device_control_tv_bg));
        mAirBgLayout.setSelected(false);
    }

    /**
     * Handles a "switch" report carried by a BinarySwitchEntity. State 0 selects the off look,
     * sets isClose false and sets the power button to 0. Any other state calls openView, sets
     * isClose true and sets the button to 1. The title status is then picked from
     * mPowerSwitchOnState. For example, a report of state 2 opens the view but leaves the title
     * text as it was.
     */
    @Override
    public void refreshServiceView(String service, BaseServiceTypeEntity serviceEntity) {
        // An empty service ID or a null entity returns early, before the title status is touched.
        if (TextUtils.isEmpty(service) || serviceEntity == null) {
            Logger2.info(true, TAG, "refreshDeviceProperty() serviceId or entity == null");
            return;
        }
        if (TextUtils.equals(service, "switch") && serviceEntity instanceof BinarySwitchEntity) {
            BinarySwitchEntity binarySwitchEntity = (BinarySwitchEntity) serviceEntity;
            // Stored before branching so that the title step below reads the new value.
            mPowerSwitchOnState = binarySwitchEntity.getPowerSwitchOnState();
            if (binarySwitchEntity.getPowerSwitchOnState() == 0) {
                mAirBgLayout.setSelected(true);
                mModelBgLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.image_tv_off));
                setTitleBackgroundColor(ContextCompat.getColor(this, R.color.socket_title_background));
                setWindowStatusBarColor(ContextCompat.getColor(this, R.color.socket_title_background));
                isClose = false;
                if (mPowerBtn != null) {
                    mPowerBtn.updateValue(0);
                }
            } else {
                openView();
                isClose = true;
                if (mPowerBtn != null) {
                    mPowerBtn.updateValue(1);
                }
            }
        }
        // This step also runs for non-switch services, using the last stored switch state rather
        // than anything in the current report.
        if (mPowerSwitchOnState == 0) {
            setTitleStatus(getResources().getString(R.string.device_ott_sleeped));
        } else if (mPowerSwitchOnState == 1) {
            setTitleStatus(getResources().getString(R.string.device_ott_waked));
        } else {
            Logger2.info(true, TAG, "refresh other TitleStatus");
        }
    }

    /**
     * Only "switch" maps to an entity, a new BinarySwitchEntity. Every other service ID yields
     * null.
     */
    @Override
    public BaseServiceTypeEntity createServiceEntity(@NonNull String serviceId) {
        if (TextUtils.equals(serviceId, "switch")) {
            return new BinarySwitchEntity();
        }
        return null;
    }

    @Override
    public void init() {
        Logger2.info(true, TAG, "init()");
    }

    /**
     * Builds the title in the STATUS style. initView later also calls setStyle(2) on titleView.
     */
    @Override
    public NewCustomTitle initTitleView() {
        NewCustomTitle.Builder builder = new NewCustomTitle.Builder(this);
        builder.style = NewCustomTitle.Style.STATUS;
        return builder.build();
    }

    @Override
    public void initView() {
        mAirBgLayout = mView.findViewById(R.id.air_bg);
        mModelBgLayout = mView.findViewById(R.id.model_bg);
        mOtherDeviceCustomViewGroup = mView.findViewById(R.id.hw_other_device_custom_view_group);
        // One column with no boundary lines and no left alignment, so the power button sits alone
        // in the group.
        mOtherDeviceCustomViewGroup.setColumn(1);
        mOtherDeviceCustomViewGroup.setBoundaryLineVisible(false);
        mOtherDeviceCustomViewGroup.setAlignLeft(false);

        // The product ID is read only when both the device entity and its device info exist.
        if (deviceEntity != null && deviceEntity.getDeviceInfo() != null) {
            mProductId = deviceEntity.getDeviceInfo().getProductId();
        }
        Logger2.info(true, TAG, "mProductId = ", mProductId);
        // With a product ID, the profile comes from DeviceProfileManager and is saved through
        // DeviceProfileHelper only when it is non-null. Without a product ID, the local
        // switch-only profile is used.
        if (mProductId != null) {
            mDeviceProfileConfig = DeviceProfileManager.getDeviceProfileConfig(mProductId);
            if (mDeviceProfileConfig != null) {
                DeviceProfileHelper.saveProfileConfig(mProductId, mDeviceProfileConfig);
            }
        } else {
            mDeviceProfileConfig = initProfileConfig();
        }

        // A product with no registered profile also falls back to the local profile, so
        // mDeviceProfileConfig is non-null from here on.
        if (mDeviceProfileConfig == null) {
            Logger2.info(true, TAG, "mDeviceProfileConfig = null");
            mDeviceProfileConfig = initProfileConfig();
        }

        ControlButtonFactory profileViewDecorator;
        profileViewDecorator = new ControlButtonFactory();
        // If createButtons returns null or an empty list, nothing is added to the group, mPowerBtn
        // stays null and no callbacks are set.
        mButton = profileViewDecorator.createButtons(getApplicationContext(), mDeviceProfileConfig);
        if (mButton != null && !mButton.isEmpty()) {
            for (BaseControlButton baseControlButton : mButton) {
                // 1: 开关控制
                if ((baseControlButton.getType() == 1)) {
                    // When several buttons have type 1, all of them are shown but mPowerBtn ends
                    // up as the last one in the list.
                    mPowerBtn = baseControlButton;
                    mOtherDeviceCustomViewGroup.addView(baseControlButton);
                }
                // Set for every button, shown or not, so any of them can reach onValueChange.
                baseControlButton.setButtonClickCallback(this);
            }
        }

        titleView.setStyle(2);
    }

    @Override
    public void onControlFinished() {
        Logger2.info(true, TAG, "modifyFinish()");
    }

    /**
     * Fills abnormalTextMap with the 44 aicondition fault strings. Each putStringAndGetNext call
     * takes the key returned by the previous call plus the next number in sequence: 1 with 2, then
     * fault2Key with 3, and so on up to fault43Key with 44. Because each call depends on the one
     * before, their order cannot change. The fault44 string is put directly under the key the last
     * call returns. The map goes into one entity with type 2 and the offline image, returned in a
     * one-element list.
     */
    @Override
    public List<DeviceDetectionTextSwitcherEntity> getDetectionTextEntities() {
        // The initial capacity of 44 matches the number of fault strings added below.
        ArrayMap<Integer, String> abnormalTextMap = new ArrayMap<>(44);
        int fault1Key = 1;
        int fault2Key = StringUtils2.putStringAndGetNext(
                this, R.string.device_control_aicondition_fault1, abnormalTextMap, fault1Key, 2);
        int fault3Key = StringUtils2.putStringAndGetNext(
                this, R.string.device_control_aicondition_fault2, abnormalTextMap, fault2Key, 3);
        int fault4Key = StringUtils2.putStringAndGetNext(
                this, R.string.device_control_aicondition_fault3, abnormalTextMap, fault3Key, 4);
        int fault5Key = StringUtils2.putStringAndGetNext(
                this, R.string.device_control_aicondition_fault4, abnormalTextMap, fault4Key, 5);
        int fault6Key = StringUtils2.putStringAndGetNext(
                this, R.string.device_control_aicondition_fault5, abnormalTextMap, fault5Key, 6);
        int fault7Key = StringUtils2.putStringAndGetNext(
                this, R.string.device_control_aicondition_fault6, abnormalTextMap, fault6Key, 7);
        int fault8Key = StringUtils2.putStringAndGetNext(
                this, R.string.device_control_aicondition_fault7, abnormalTextMap, fault7Key, 8);
        int fault9Key = StringUtils2.putStringAndGetNext(
                this, R.string.device_control_aicondition_fault8, abnormalTextMap, fault8Key, 9);
        int fault10Key = StringUtils2.putStringAndGetNext(
                this, R.string.device_control_aicondition_fault9, abnormalTextMap, fault9Key, 10);
        int fault11Key = StringUtils2.putStringAndGetNext(
                this, R.string.device_control_aicondition_fault10, abnormalTextMap, fault10Key, 11);
        int fault12Key = StringUtils2.putStringAndGetNext(
                this, R.string.device_control_aicondition_fault11, abnormalTextMap, fault11Key, 12);
        int fault13Key = StringUtils2.putStringAndGetNext(
                this, R.string.device_control_aicondition_fault12, abnormalTextMap, fault12Key, 13);
        int fault14Key = StringUtils2.putStringAndGetNext(
                this, R.string.device_control_aicondition_fault13, abnormalTextMap, fault13Key, 14);
        int fault15Key = StringUtils2.putStringAndGetNext(
                this, R.string.device_control_aicondition_fault14, abnormalTextMap, fault14Key, 15);
        int fault16Key = StringUtils2.putStringAndGetNext(
                this, R.string.device_control_aicondition_fault15, abnormalTextMap, fault15Key, 16);
        int fault17Key = StringUtils2.putStringAndGetNext(
                this, R.string.device_control_aicondition_fault16, abnormalTextMap, fault16Key, 17);
        int fault18Key = StringUtils2.putStringAndGetNext(
                this, R.string.device_control_aicondition_fault17, abnormalTextMap, fault17Key, 18);
        int fault19Key = StringUtils2.putStringAndGetNext(
                this, R.string.device_control_aicondition_fault18, abnormalTextMap, fault18Key, 19);
        int fault20Key = StringUtils2.putStringAndGetNext(
                this, R.string.device_control_aicondition_fault19, abnormalTextMap, fault19Key, 20);
        int fault21Key = StringUtils2.putStringAndGetNext(
                this, R.string.device_control_aicondition_fault20, abnormalTextMap, fault20Key, 21);
        int fault22Key = StringUtils2.putStringAndGetNext(
                this, R.string.device_control_aicondition_fault21, abnormalTextMap, fault21Key, 22);
        int fault23Key = StringUtils2.putStringAndGetNext(
                this, R.string.device_control_aicondition_fault22, abnormalTextMap, fault22Key, 23);
        int fault24Key = StringUtils2.putStringAndGetNext(
                this, R.string.device_control_aicondition_fault23, abnormalTextMap, fault23Key, 24);
        int fault25Key = StringUtils2.putStringAndGetNext(
                this, R.string.device_control_aicondition_fault24, abnormalTextMap, fault24Key, 25);
        int fault26Key = StringUtils2.putStringAndGetNext(
                this, R.string.device_control_aicondition_fault25, abnormalTextMap, fault25Key, 26);
        int fault27Key = StringUtils2.putStringAndGetNext(
                this, R.string.device_control_aicondition_fault26, abnormalTextMap, fault26Key, 27);
        int fault28Key = StringUtils2.putStringAndGetNext(
                this, R.string.device_control_aicondition_fault27, abnormalTextMap, fault27Key, 28);
        int fault29Key = StringUtils2.putStringAndGetNext(
                this, R.string.device_control_aicondition_fault28, abnormalTextMap, fault28Key, 29);
        int fault30Key = StringUtils2.putStringAndGetNext(
                this, R.string.device_control_aicondition_fault29, abnormalTextMap, fault29Key, 30);
        int fault31Key = StringUtils2.putStringAndGetNext(
                this, R.string.device_control_aicondition_fault30, abnormalTextMap, fault30Key, 31);
        int fault32Key = StringUtils2.putStringAndGetNext(
                this, R.string.device_control_aicondition_fault31, abnormalTextMap, fault31Key, 32);
        int fault33Key = StringUtils2.putStringAndGetNext(
                this, R.string.device_control_aicondition_fault32, abnormalTextMap, fault32Key, 33);
        int fault34Key = StringUtils2.putStringAndGetNext(
                this, R.string.device_control_aicondition_fault33, abnormalTextMap, fault33Key, 34);
        int fault35Key = StringUtils2.putStringAndGetNext(
                this, R.string.device_control_aicondition_fault34, abnormalTextMap, fault34Key, 35);
        int fault36Key = StringUtils2.putStringAndGetNext(
                this, R.string.device_control_aicondition_fault35, abnormalTextMap, fault35Key, 36);
        int fault37Key = StringUtils2.putStringAndGetNext(
                this, R.string.device_control_aicondition_fault36, abnormalTextMap, fault36Key, 37);
        int fault38Key = StringUtils2.putStringAndGetNext(
                this, R.string.device_control_aicondition_fault37, abnormalTextMap, fault37Key, 38);
        int fault39Key = StringUtils2.putStringAndGetNext(
                this, R.string.device_control_aicondition_fault38, abnormalTextMap, fault38Key, 39);
        int fault40Key = StringUtils2.putStringAndGetNext(
                this, R.string.device_control_aicondition_fault39, abnormalTextMap, fault39Key, 40);
        int fault41Key = StringUtils2.putStringAndGetNext(
                this, R.string.device_control_aicondition_fault40, abnormalTextMap, fault40Key, 41);
        int fault42Key = StringUtils2.putStringAndGetNext(
                this, R.string.device_control_aicondition_fault41, abnormalTextMap, fault41Key, 42);
        int fault43Key = StringUtils2.putStringAndGetNext(
                this, R.string.device_control_aicondition_fault42, abnormalTextMap, fault42Key, 43);
        abnormalTextMap.put(StringUtils2.putStringAndGetNext(
            this, R.string.device_control_aicondition_fault43, abnormalTextMap, fault43Key, 44),
            getString(R.string.device_control_aicondition_fault44));
        DeviceDetectionTextSwitcherEntity entity = new DeviceDetectionTextSwitcherEntity(
            2, R.drawable.device_offline_img, abnormalTextMap);
        List<DeviceDetectionTextSwitcherEntity> list = new ArrayList<>(1);
        list.add(entity);
        return list;
    }

    /**
     * Ignores a change when the service ID or characteristic is empty or the value is null.
     */
    @Override
    public void onValueChange(BaseControlButton button, String serviceId, String characteristic, Object value) {
        Logger2.info(true, TAG, "onClickResult()");
        if (TextUtils.isEmpty(serviceId) || TextUtils.isEmpty(characteristic) || value == null) {
            return;
        }
        // Only an Integer 1 on "switch" updates the screen here, showing the on look and setting
        // the power button to 1 before any device report arrives. A 0 changes nothing locally, so
        // the off look waits for refreshServiceView.
        if (TextUtils.equals(serviceId, "switch") && value instanceof Integer && (Integer) value == 1) {
            isClose = true;
            openView();
            mPowerBtn.updateValue(1);
        }
        // When userExperienceFlag is not set, the single characteristic/value pair is sent as a
        // control command for the service.
        if (!userExperienceFlag) {
            HashMap<String, Object> mParam = new HashMap<>(1);
            mParam.put(characteristic, value);
            sendControlCommand(serviceId, mParam);
        }
    }

    @Override
    public void onClick(BaseControlButton button) {
        Logger2.info(true, TAG, "onClick");
    }
}

/*
 * Runs the control screen for an air purifier. initView reads views from the layout that
 * createContentView inflates, so createContentView must run first. initView takes the stored
 * device profile, or builds a default one in memory, and passes it to ControlButtonFactory. It
 * sorts the buttons the factory returns by type: mode buttons go along the bottom, either directly
 * or paged with dot indicators, and status tiles go in a top-right group. Device reports come in
 * through refreshServiceView, which updates buttons, the air-quality banner and the header colors
 * for each service id. The "switch" report sets mIsOpen, and most other updates do nothing while
 * it is false. User changes come back through onValueChange, which sends control commands; a
 * wind-speed change may first switch the mode to hand mode and send the speed a second later.
 */
package com.huawei.app.devicecontrol.activity.devices.purifier;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import cafebabe.LiveActivityStack;
import cafebabe.AirCleanerWindTask;
import cafebabe.AppContextHelper;
import cafebabe.ControlButtonFactory;
import cafebabe.DeviceLayoutUtils;
import cafebabe.DeviceProfileHelper;
import cafebabe.ImageViewUtils;
import cafebabe.AppLogger;
import cafebabe.SecurityHelper;
import cafebabe.SharedHelpers;

import com.huawei.app.devicecontrol.activity.devices.BaseDeviceActivity;
import com.huawei.app.devicecontrol.adapter.CustomViewPager;
import com.huawei.app.devicecontrol.view.NewCustomTitle;
import com.huawei.app.devicecontrol.view.custom.CustomViewGroup;
import com.huawei.app.devicecontrol.view.device.DeviceBottomControlButton;
import com.huawei.app.devicecontrol.view.dynamicview.BaseControlButton;
import com.huawei.hilink.framework.kit.entity.deviceprofile.Attribute;
import com.huawei.hilink.framework.kit.entity.deviceprofile.CharacteristicInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.hilink.framework.kit.entity.deviceprofile.EnumInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.RelatedField;
import com.huawei.hilink.framework.kit.entity.deviceprofile.ServiceInfo;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.entity.servicetype.FilterElementEntity;
import com.huawei.smarthome.common.entity.servicetype.HumidityEntity;
import com.huawei.smarthome.common.entity.servicetype.TemperatureEntity;
import com.huawei.smarthome.common.entity.servicetype.WindEntity;
import com.huawei.smarthome.common.entity.servicetype.energy.BinarySwitchEntity;
import com.huawei.smarthome.common.entity.servicetype.environment.AirPurifyingNewEntity;
import com.huawei.smarthome.common.entity.servicetype.environment.Pm25Entity;
import com.huawei.smarthome.common.ui.entity.DeviceDetectionTextSwitcherEntity;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homeservice.manager.device.DeviceProfileManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import com.huawei.smarthome.common.lib.base.LanguageUtil;

/**
 * 空气净化器控制页
 */
public class DeviceAirCleanerActivity extends BaseDeviceActivity implements View.OnClickListener, BaseControlButton.ButtonClickCallback {
    /**
     * Log tag for the warning written by refreshServiceView.
     */
    public static final String TAG = DeviceAirCleanerActivity.class.getSimpleName();

    /**
     * Inflated once and then cached by createContentView. initView finds most child views through
     * it, so it must be set before initView runs.
     */
    public View mRootView;

    //标题栏底色
    public LinearLayout mHeader;

    //产品图片
    public ImageView mIcon;

    //pm2.5 quality
    public TextView mQuality;

    //空气质量等级
    public TextView mAirQuality;

    //未优影响
    public TextView mEffects;

    //PM2.5 值
    public TextView mPM25;

    //等级模块
    public RelativeLayout mLevel;

    /**
     * Holds the bottom buttons as pages when there are four or more of them; hidden otherwise.
     */
    public CustomViewPager mCustomViewPager;

    /**
     * Holds the bottom buttons directly when there are fewer than four; hidden otherwise.
     */
    public CustomViewGroup mBottomContainer;

    // 虚拟界面容器
    public ViewGroup mNavigationContainerLayout;
    // 设备配置
    public DeviceProfileConfig profileConfig6;

    // 导航点
    public ImageView[] mPoints;
    //电源按钮
    public DeviceBottomControlButton mPowerButton;
    //自动模式
    public DeviceBottomControlButton mAutoButton;
    //睡眠模式
    public DeviceBottomControlButton mSleepButton;
    //手动模式
    public DeviceBottomControlButton mHandButton;
    //紫外线
    public DeviceBottomControlButton mUltravioletButton;
    //负离子
    public DeviceBottomControlButton mAnionButton;
    //儿童锁
    public DeviceBottomControlButton mLockButton;

    /**
     * Status tiles placed in mRightCustomViewGroup by factory type: 8 filter, 9 warn, 10 weight,
     * 11 speed, 12 temperature, 13 humidity. Each one stays null when the factory returns no
     * button of that type, so every use checks for null first.
     */
    public BaseControlButton mWarnButton;
    public BaseControlButton mTemperatureButton;
    public BaseControlButton mHumidityButton;
    public BaseControlButton mFilterButton;
    public BaseControlButton mAirWeightButton;
    public BaseControlButton mAirSpeedButton;

    /**
     * Top-right tile group. It is VISIBLE while on and INVISIBLE while off, which keeps its space
     * in the layout.
     */
    public CustomViewGroup mRightCustomViewGroup;
    /**
     * Power state, set from the last switch report or user toggle. While it is false,
     * setAirQualityLevel returns early and the wind and airPurifying reports skip their button
     * updates.
     */
    public boolean mIsOpen;
    /**
     * Shown in place of the quality views while the purifier is off.
     */
    public TextView mUnopened;

    /**
     * onValueChange sets this when the profile has a mode enum matching hand mode, and clears it
     * again right away. It decides whether a wind change must switch the mode first.
     */
    public boolean mSpeedHand = false;
    /**
     * Enum value of the hand mode found in the profile. It is sent as "mode" before the delayed
     * wind command.
     */
    public int mSpeed = 0;

    /**
     * Kept as a field because refreshServiceView reads its modeMap to turn a reported mode number
     * into a mode title.
     */
    public ControlButtonFactory mControlButtonFactory;
    public List<BaseControlButton> mBaseControlButtons;

    /**
     * Bottom buttons in the order the factory returned them, power button included. Its size
     * decides between direct layout and paging, and how many dots are shown.
     */
    public List<DeviceBottomControlButton> mBottomControlButtons = new ArrayList<>(7);

    /**
     * Tip area, hidden whenever page dots are shown.
     */
    public FrameLayout mTipLayout;
    /**
     * Created in initView with no explicit looper, so it posts to the looper of the thread running
     * initView. It delays the wind command after a mode switch.
     */
    public Handler mainHandler;

    @Override
    public View createContentView() {
        // Inflates with a null parent only on the first call; later calls return the same view
        // tree.
        if (mRootView == null) {
            mRootView = LayoutInflater.from(AppContextHelper.getAppContext()).inflate(R.layout.activity_device_air_cleaner, null);
        }
        return mRootView;
    }

    @NonNull
    public final ArrayList<DeviceDetectionTextSwitcherEntity> emptyDetectionEntities() {
        // Returns a new zero-capacity list on each call, so callers never share one instance.
        return new ArrayList<>(0);
    }

    /**
     * 按选中的按钮拼接标题状态
     */
    public final void changeTitleSubIcon() {
        // Joins the titles of selected non-power buttons into the title status. Each part is
        // written with a leading "/" and the first character is removed afterwards. For example,
        // auto and anion selected builds "/<auto mode>/<anion>", which becomes "<auto
        // mode>/<anion>".
        StringBuilder strBuilder = new StringBuilder(10);
        // With more than two bottom buttons, every selected one is listed. With two or fewer, only
        // the hand button's title is shown, and only while on.
        if (mBottomControlButtons.size() > 2) {
            for (DeviceBottomControlButton item : mBottomControlButtons) {
                if (item != mPowerButton && item.isSelected()) {
                    strBuilder.append("/");

                    // Auto and sleep buttons are found by comparing the button title with the
                    // resource text; they show their longer "mode" strings instead of the plain
                    // title.
                    if (TextUtils.equals(item.getTitle(), getResources().getString(R.string.air_cleaner_auto))) {
                        strBuilder.append(getResources().getString(R.string.air_cleaner_auto_mode));
                    } else if (TextUtils.equals(item.getTitle(), getResources().getString(R.string.air_cleaner_sleep))) {
                        strBuilder.append(getResources().getString(R.string.air_cleaner_sleep_mode));
                    } else {
                        strBuilder.append(item.getTitle());
                    }
                }
            }
        } else {
            if (mHandButton != null && mIsOpen) {
                strBuilder.append("/");
                strBuilder.append(mHandButton.getTitle());
            }
        }

        // When nothing was appended, the title status keeps its previous text rather than being
        // cleared.
        if (strBuilder.length() > 0) {
            strBuilder.deleteCharAt(0);
            setTitleStatus(strBuilder.toString());
        }
        strBuilder.toString();
    }

    /**
     * Paints the header drawable and gives the title bar and status bar the same color, so all
     * three change together. The title bar is skipped while titleView is null.
     */
    public final void setBackgroundColor(int drawRes, int color) {
        mHeader.setBackground(ContextCompat.getDrawable(this, drawRes));
        if (titleView != null) {
            titleView.setBackgroundColor(color);
        }
        setWindowStatusBarColor(color);
    }

    @Override
    public BaseServiceTypeEntity createServiceEntity(@NonNull String serviceId) {
        // Maps a service id to a new, empty entity of the matching type. Any id not listed,
        // including "faultDetection", returns null.
        if (TextUtils.isEmpty(serviceId)) {
            return null;
        }
        switch (serviceId) {
            case "switch":
                return new BinarySwitchEntity();
            case "airPurifying":
                return new AirPurifyingNewEntity();
            case "pm2p5":
                return new Pm25Entity();
            case "wind":
                return new WindEntity();
            case "temperature":
                return new TemperatureEntity();
            case "filterElement":
                return new FilterElementEntity();
            case "humidity":
                return new HumidityEntity();
            default:
                return null;
        }
    }

    public final void setAirCleanerState(boolean isOpen) {
        // Enables or disables every bottom button except power, so the device can still be
        // switched on from the off state.
        for (DeviceBottomControlButton button : mBottomControlButtons) {
            if (button != mPowerButton) {
                button.setEnabled(isOpen);
            }
        }

        // When on, the latest stored value of each service is replayed through refreshServiceView
        // so the views catch up after being hidden. Services with no entry in currentPropertyMap
        // arrive as null and are dropped by refreshServiceView's null check.
        if (isOpen) {
            ImageViewUtils.loadDrawable(mIcon, R.drawable.image_device_bg, 16);
            mQuality.setVisibility(View.VISIBLE);
            mLevel.setVisibility(View.VISIBLE);
            mAirQuality.setVisibility(View.VISIBLE);
            mUnopened.setVisibility(View.GONE);
            mRightCustomViewGroup.setVisibility(View.VISIBLE);
            refreshServiceView("wind", currentPropertyMap.get("wind"));
            refreshServiceView("pm2p5", currentPropertyMap.get("pm2p5"));
            refreshServiceView("humidity", currentPropertyMap.get("humidity"));
            refreshServiceView("airPurifying", currentPropertyMap.get("airPurifying"));
            refreshServiceView("temperature", currentPropertyMap.get("temperature"));
            refreshServiceView("filterElement", currentPropertyMap.get("filterElement"));
        } else {
            // Off state: off image, gray header, a closed status text, the unopened label shown
            // and the quality views hidden.
            ImageViewUtils.loadDrawable(mIcon, R.drawable.image_off, 16);
            setBackgroundColor(R.drawable.shape_device_control_bg_off, ContextCompat.getColor(this, R.color.air_cleaner_title_close));
            mQuality.setVisibility(View.GONE);
            mLevel.setVisibility(View.GONE);
            mAirQuality.setVisibility(View.GONE);
            mUnopened.setVisibility(View.VISIBLE);
            mRightCustomViewGroup.setVisibility(View.INVISIBLE);
            setTitleStatus(getResources().getString(R.string.air_cleaner_close));
        }
    }

    @Override
    public NewCustomTitle initTitleView() {
        // Builds the title bar in STATUS style; initView later sets its style and color.
        NewCustomTitle.Builder titleBuilder = new NewCustomTitle.Builder(this);
        titleBuilder.style = NewCustomTitle.Style.STATUS;
        return titleBuilder.build();
    }

    @Override
    public void initView() {
        // The tip layout is looked up on the activity; the other views come from mRootView.
        mTipLayout = findViewById(R.id.fl_device_tip);
        mHeader = mRootView.findViewById(R.id.purifier_bg);
        mIcon = mRootView.findViewById(R.id.model_iv);
        ImageViewUtils.loadImage(mIcon, R.drawable.image_device_bg);
        mQuality = mRootView.findViewById(R.id.tv_pm_quality_tip);
        mAirQuality = mRootView.findViewById(R.id.air_level);
        mEffects = mRootView.findViewById(R.id.contaminated_tv);
        mPM25 = mRootView.findViewById(R.id.tv_pm_var);
        mUnopened = mRootView.findViewById(R.id.device_off);
        mLevel = mRootView.findViewById(R.id.model_level_rl);
        mRightCustomViewGroup = mRootView.findViewById(R.id.device_control_aircleaner_top_container);
        mRightCustomViewGroup.setBoundaryLineVisible(true);
        mRightCustomViewGroup.setBoundaryLineColor(ContextCompat.getColor(this, R.color.white));
        mRightCustomViewGroup.setBoundaryLineAlpha(0.25f);
        mCustomViewPager = mRootView.findViewById(R.id.CustomViewPager);
        mBottomContainer = mRootView.findViewById(R.id.device_bottom_container);
        mNavigationContainerLayout = mRootView.findViewById(R.id.NavigationViewGroup);
        // 读取设备配置，没有时构造默认配置
        profileConfig6 = DeviceProfileManager.getDeviceProfileConfig(deviceEntity);
        // With no stored profile, a default profile is built in memory service by service. The
        // capacity passed to each SharedHelpers list matches what is added afterwards: for
        // example, seven characteristics go into the airPurifying list (mode, filterReplaceAlarm,
        // childLock, UV, anion, CAV, CMW).
        if (profileConfig6 == null) {
            profileConfig6 = new DeviceProfileConfig();
            ArrayList<ServiceInfo> services = SharedHelpers.createServiceList(6, profileConfig6);
            ServiceInfo switchServiceInfo = SharedHelpers.createServiceInfo("switch");
            // powerOnServiceInfo is the service that receives the seven characteristics below; it
            // is then added to services.
            ServiceInfo powerOnServiceInfo = SharedHelpers.addCharacteristicAndNextService("on", SharedHelpers.createCharacteristicList(7, switchServiceInfo), services, switchServiceInfo, "airPurifying");
            ArrayList<CharacteristicInfo> airPurifyingCharacteristics = SharedHelpers.createCharacteristicList(7, powerOnServiceInfo);
            CharacteristicInfo modeCharInfo = new CharacteristicInfo();
            modeCharInfo.setCharacteristicName("mode");
            ArrayList<EnumInfo> modeEnums = SharedHelpers.createEnumList(2, modeCharInfo);
            // 辅助方法添加枚举值并返回下一个序号
            for (int i = 0; i <= 2; i = SharedHelpers.addEnumValue(i, modeEnums, i, 1)) {
            }
            airPurifyingCharacteristics.add(modeCharInfo);
            CharacteristicInfo filterOverTimeCharInfo = new CharacteristicInfo();
            filterOverTimeCharInfo.setCharacteristicName("filterReplaceAlarm");
            ArrayList<EnumInfo> filterAlarmEnums = SharedHelpers.createEnumList(1, filterOverTimeCharInfo);
            for (int i = 0; i <= 1; i = SharedHelpers.addEnumValue(i, filterAlarmEnums, i, 1)) {
            }
            airPurifyingCharacteristics.add(filterOverTimeCharInfo);
            CharacteristicInfo childLockCharInfo = new CharacteristicInfo();
            childLockCharInfo.setCharacteristicName("childLock");
            ArrayList<EnumInfo> childLockEnums = SharedHelpers.createEnumList(1, childLockCharInfo);
            for (int i = 0; i <= 1; i = SharedHelpers.addEnumValue(i, childLockEnums, i, 1)) {
            }
            airPurifyingCharacteristics.add(childLockCharInfo);
            CharacteristicInfo uvStatusCharInfo = new CharacteristicInfo();
            uvStatusCharInfo.setCharacteristicName("UV");
            ArrayList<EnumInfo> uvEnums = SharedHelpers.createEnumList(1, uvStatusCharInfo);
            for (int i = 0; i <= 1; i = SharedHelpers.addEnumValue(i, uvEnums, i, 1)) {
            }
            airPurifyingCharacteristics.add(uvStatusCharInfo);
            CharacteristicInfo negativeIonCharInfo = new CharacteristicInfo();
            negativeIonCharInfo.setCharacteristicName("anion");
            ArrayList<EnumInfo> anionEnums = SharedHelpers.createEnumList(1, negativeIonCharInfo);
            for (int i = 0; i <= 1; i = SharedHelpers.addEnumValue(i, anionEnums, i, 1)) {
            }
            airPurifyingCharacteristics.add(negativeIonCharInfo);
            CharacteristicInfo airVolumeCharInfo = new CharacteristicInfo();
            // CAV and CMW get no enum list, unlike the flag characteristics above.
            airVolumeCharInfo.setCharacteristicName("CAV");
            airPurifyingCharacteristics.add(airVolumeCharInfo);
            CharacteristicInfo pmMassWeightCharInfo = new CharacteristicInfo();
            pmMassWeightCharInfo.setCharacteristicName("CMW");
            airPurifyingCharacteristics.add(pmMassWeightCharInfo);
            services.add(powerOnServiceInfo);
            ServiceInfo pmServiceInfo = new ServiceInfo();
            pmServiceInfo.setServiceId("pm2p5");
            // pm2p5 service: a plain value plus a level enum from 1 to 4. refreshServiceView still
            // clamps reported levels to the range 1 to 6.
            ArrayList<CharacteristicInfo> pmCharacteristics = SharedHelpers.createCharacteristicList(2, pmServiceInfo);
            CharacteristicInfo pm25CharInfo = new CharacteristicInfo();
            pm25CharInfo.setCharacteristicName("pm2p5Value");
            pmCharacteristics.add(pm25CharInfo);
            CharacteristicInfo levelPm25CharInfo = new CharacteristicInfo();
            levelPm25CharInfo.setCharacteristicName("pm2p5Level");
            ArrayList<EnumInfo> pmLevelEnums = SharedHelpers.createEnumList(4, levelPm25CharInfo);
            for (int i = 1; i <= 4; i = SharedHelpers.addEnumValue(i, pmLevelEnums, i, 1)) {
            }
            pmCharacteristics.add(levelPm25CharInfo);
            services.add(pmServiceInfo);
            ServiceInfo windServiceInfo = new ServiceInfo();
            windServiceInfo.setServiceId("wind");
            ArrayList<CharacteristicInfo> windCharacteristics = SharedHelpers.createCharacteristicList(2, windServiceInfo);
            CharacteristicInfo wdCharInfo = new CharacteristicInfo();
            wdCharInfo.setCharacteristicName("windDirection");
            ArrayList<EnumInfo> windDirectionEnumList = SharedHelpers.createEnumList(4, wdCharInfo);
            for (int i = 1; i <= 4; i = SharedHelpers.addEnumValue(i, windDirectionEnumList, i, 1)) {
            }
            windCharacteristics.add(wdCharInfo);
            CharacteristicInfo wsCharInfo = new CharacteristicInfo();
            wsCharInfo.setCharacteristicName("windSpeed");
            ArrayList<EnumInfo> windSpeedEnums = SharedHelpers.createEnumList(3, wsCharInfo);
            for (int i = 1; i <= 3; i = SharedHelpers.addEnumValue(i, windSpeedEnums, i, 1)) {
            }
            windCharacteristics.add(wsCharInfo);
            services.add(windServiceInfo);
            // faultDetection gets status and code with no enum lists. For this default profile,
            // getDetectionTextEntities therefore hits the null enum list on "code" and returns an
            // empty list.
            ServiceInfo faultDetectionServiceInfo = new ServiceInfo();
            faultDetectionServiceInfo.setServiceId("faultDetection");
            ArrayList<CharacteristicInfo> faultCharacteristics = SharedHelpers.createCharacteristicList(2, faultDetectionServiceInfo);
            CharacteristicInfo statusCharInfo = new CharacteristicInfo();
            statusCharInfo.setCharacteristicName("status");
            faultCharacteristics.add(statusCharInfo);
            CharacteristicInfo faultCodeCharInfo = new CharacteristicInfo();
            faultCodeCharInfo.setCharacteristicName("code");
            faultCharacteristics.add(faultCodeCharInfo);
            services.add(faultDetectionServiceInfo);
            ServiceInfo filterElementServiceInfo = new ServiceInfo();
            filterElementServiceInfo.setServiceId("filterElement");
            // This list is created and attached with setCharacteristics directly, rather than
            // through a SharedHelpers call.
            ArrayList<CharacteristicInfo> filterCharacteristics = new ArrayList<>(3);
            filterElementServiceInfo.setCharacteristics(filterCharacteristics);
            CharacteristicInfo filterRemainTimeCharInfo = new CharacteristicInfo();
            filterRemainTimeCharInfo.setCharacteristicName("leftTime");
            filterCharacteristics.add(filterRemainTimeCharInfo);
            CharacteristicInfo filterRemainPercentCharInfo = new CharacteristicInfo();
            filterRemainPercentCharInfo.setCharacteristicName("leftPer");
            filterCharacteristics.add(filterRemainPercentCharInfo);
            CharacteristicInfo resetCharInfo = new CharacteristicInfo();
            resetCharInfo.setCharacteristicName("reset");
            filterCharacteristics.add(resetCharInfo);
            services.add(filterElementServiceInfo);
        } else {
            // A stored profile is saved again under the product id. This is skipped when the
            // device entity or its info is missing.
            if (deviceEntity != null && deviceEntity.getDeviceInfo() != null) {
                DeviceProfileHelper.saveProfileConfig(deviceEntity.getDeviceInfo().getProductId(), profileConfig6);
            }
        }
        mainHandler = new Handler();
        mControlButtonFactory = new ControlButtonFactory();
        // The factory builds buttons from the profile. A null or empty result places no buttons,
        // and mBottomControlButtons stays empty.
        mBaseControlButtons = mControlButtonFactory.createButtons(this, profileConfig6);
        if (mBaseControlButtons != null && !mBaseControlButtons.isEmpty()) {
            for (BaseControlButton baseControlButton : mBaseControlButtons) {
                if (baseControlButton == null) {
                    continue;
                }
                // Types 1 to 7 become bottom buttons only when they are DeviceBottomControlButton
                // instances. A type in that range with another class falls into the switch below,
                // which has no case for it, so it is not placed. Two buttons of one type both join
                // the list, but the field keeps only the last one.
                if (baseControlButton.getType() == 1 && baseControlButton instanceof DeviceBottomControlButton) {
                    mPowerButton = (DeviceBottomControlButton) baseControlButton;
                    mBottomControlButtons.add(mPowerButton);
                } else if (baseControlButton.getType() == 2 && baseControlButton instanceof DeviceBottomControlButton) {
                    mAutoButton = (DeviceBottomControlButton) baseControlButton;
                    mBottomControlButtons.add(mAutoButton);
                } else if (baseControlButton.getType() == 3 && baseControlButton instanceof DeviceBottomControlButton) {
                    mSleepButton = (DeviceBottomControlButton) baseControlButton;
                    mBottomControlButtons.add(mSleepButton);
                } else if (baseControlButton.getType() == 4 && baseControlButton instanceof DeviceBottomControlButton) {
                    mHandButton = (DeviceBottomControlButton) baseControlButton;
                    mBottomControlButtons.add(mHandButton);
                } else if (baseControlButton.getType() == 5 && baseControlButton instanceof DeviceBottomControlButton) {
                    mUltravioletButton = (DeviceBottomControlButton) baseControlButton;
                    mBottomControlButtons.add(mUltravioletButton);
                } else if (baseControlButton.getType() == 6 && baseControlButton instanceof DeviceBottomControlButton) {
                    mAnionButton = (DeviceBottomControlButton) baseControlButton;
                    mBottomControlButtons.add(mAnionButton);
                } else if (baseControlButton.getType() == 7 && baseControlButton instanceof DeviceBottomControlButton) {
                    mLockButton = (DeviceBottomControlButton) baseControlButton;
                    mBottomControlButtons.add(mLockButton);
                } else {
                    // Types 8 to 13 are added to the top-right group in factory order. Only the
                    // filter tile gets a click listener, which opens the filter-element page
                    // through onClick(View).
                    switch (baseControlButton.getType()) {
                        case 11:
                            mAirSpeedButton = baseControlButton;
                            mRightCustomViewGroup.addView(mAirSpeedButton);
                            break;
                        case 10:
                            mAirWeightButton = baseControlButton;
                            mRightCustomViewGroup.addView(mAirWeightButton);
                            break;
                        case 9:
                            mWarnButton = baseControlButton;
                            mRightCustomViewGroup.addView(mWarnButton);
                            break;
                        case 8:
                            mFilterButton = baseControlButton;
                            mFilterButton.setOnClickListener(this);
                            mRightCustomViewGroup.addView(mFilterButton);
                            break;
                        case 12:
                            mTemperatureButton = baseControlButton;
                            mRightCustomViewGroup.addView(mTemperatureButton);
                            break;
                        case 13:
                            mHumidityButton = baseControlButton;
                            mRightCustomViewGroup.addView(mHumidityButton);
                            break;
                        default:
                            break;
                    }
                }
                // Every non-null button, placed or not, reports value changes back to this
                // activity through onValueChange.
                baseControlButton.setButtonClickCallback(this);
            }
        }
        mBottomControlButtons.size();
        // Fewer than four buttons go straight into the bottom container and the pager is hidden.
        // Four or more become pager views and the container is hidden.
        if (mBottomControlButtons.size() < 4) {
            mCustomViewPager.setVisibility(View.GONE);
            for (DeviceBottomControlButton button : mBottomControlButtons) {
                mBottomContainer.addView(button);
            }
        } else {
            ArrayList<View> views = new ArrayList<>(mBottomControlButtons.size());
            mBottomContainer.setVisibility(View.GONE);
            views.addAll(mBottomControlButtons);
            mCustomViewPager.setViews(views);
            mCustomViewPager.pagerAdapter.notifyDataSetChanged();
            // The pager keeps two pages on each side of the current one alive.
            mCustomViewPager.setOffscreenPageLimit(2);
        }

        // 根据虚拟button个数加载原点
        int pointCount;
        // Dot count is one per four buttons, rounded up: 7 buttons gives 7 / 4 = 1 with remainder
        // 3, so 2 dots; 4 buttons gives 1 dot; 0 buttons gives 0 dots.
        int buttonCount = mBottomControlButtons.size();
        if (buttonCount % 4 == 0) {
            pointCount = buttonCount / 4;
        } else {
            pointCount = buttonCount / 4 + 1;
        }

        // With at most one page, the dot row is hidden and mPoints stays null. Otherwise the tip
        // layout is hidden and the dots are created.
        if (pointCount <= 1) {
            mNavigationContainerLayout.setVisibility(View.GONE);
        } else {
            mTipLayout.setVisibility(View.GONE);
            mPoints = new ImageView[pointCount];
            // All dots share one params object: 6dp square with a 4dp left margin.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                DeviceLayoutUtils.dpToPxWithContext(this, 6.0f), DeviceLayoutUtils.dpToPxWithContext(this, 6.0f));
            params.setMargins(DeviceLayoutUtils.dpToPxWithContext(this, 4.0f), 0, 0, 0);
            // 初始化导航点
            for (int i = 0; i < pointCount; i++) {
                // 创建导航图片
                ImageView imageView = new ImageView(this);
                imageView.setLayoutParams(params);
                mPoints[i] = imageView;
                // The first dot starts highlighted, matching the pager's starting page.
                if (i == 0) {
                    ImageViewUtils.loadDrawable(mPoints[i], R.drawable.icon_home_paging_fo_new, 16);
                } else {
                    ImageViewUtils.loadDrawable(mPoints[i], R.drawable.icon_home_paging_new, 16);
                }
                mNavigationContainerLayout.addView(mPoints[i]);
            }
            // The listener is added only here, after mPoints exists, because onPageSelected
            // indexes mPoints.
            mCustomViewPager.addOnPageChangeListener(new PageChangeListener());
        }

        // The header starts in the "good" color; setAirQualityLevel and setAirCleanerState recolor
        // it as reports arrive.
        titleView.setStyle(2);
        setTitleBackgroundColor(ContextCompat.getColor(this, R.color.air_cleaner_title_good));
        setWindowStatusBarColor(ContextCompat.getColor(this, R.color.air_cleaner_title_good));
    }


    @Override
    public void init() {
    }

    @Override
    public void onServiceUpdated() {
    }

    @Override
    public void onClick(View view) {
        // Only the filter tile registers this listener, so a click always opens the filter-element
        // page. The device entity is passed under "air_cleaner_device".
        Bundle bundle = new Bundle();
        bundle.putSerializable("air_cleaner_device", deviceEntity);
        LiveActivityStack.getInstance().jumpActivity(this, DeviceFilterElementActivity.class.getName(), bundle);
    }

    @Override
    public List<DeviceDetectionTextSwitcherEntity> getDetectionTextEntities() {
        // 查找服务
        // 故障检测
        if (profileConfig6 == null) {
            return emptyDetectionEntities();
        }

        // Uses the first faultDetection service and its first "code" characteristic to build one
        // switcher entity from a map of enum value to Chinese description. Each missing piece
        // along the way returns an empty list instead.
        List<ServiceInfo> serviceInfos = profileConfig6.getServices();
        if (serviceInfos == null || serviceInfos.isEmpty()) {
            return emptyDetectionEntities();
        }


        for (ServiceInfo serviceInfo : serviceInfos) {
            if (TextUtils.equals(serviceInfo.getServiceId(), "faultDetection")) {
                List<CharacteristicInfo> characteristicInfoList = serviceInfo.getCharacteristics();
                // An empty faultDetection service ends the search; later services with the same id
                // are not checked.
                if (characteristicInfoList == null || characteristicInfoList.isEmpty()) {
                    return emptyDetectionEntities();
                }

                ArrayList<DeviceDetectionTextSwitcherEntity> detectionTextSwitcherEntities = null;
                for (CharacteristicInfo characteristicInfo : characteristicInfoList) {
                    if (characteristicInfo == null) {
                        continue;
                    }
                    if (TextUtils.equals(characteristicInfo.getCharacteristicName(), "code")) {
                        List<EnumInfo> enums = characteristicInfo.getEnumList();
                        if (enums == null || enums.isEmpty()) {
                            return emptyDetectionEntities();
                        }
                        detectionTextSwitcherEntities = new ArrayList<>(1);
                        // The map is keyed by enum value. If two enums share a value, the later
                        // description overwrites the earlier one, so enums 1, 2, 1 give a
                        // two-entry map.
                        ArrayMap<Integer, String> arrayMap = new ArrayMap<>(enums.size());
                        for (EnumInfo fe : enums) {
                            arrayMap.put(fe.getEnumValue(), fe.getChineseDesc());
                        }
                        DeviceDetectionTextSwitcherEntity switcherEntity = new DeviceDetectionTextSwitcherEntity(2, R.drawable.device_offline_img, arrayMap);
                        detectionTextSwitcherEntities.add(switcherEntity);
                        break;
                    }
                }
                // A found "code" characteristic always adds an entry, so this only applies when no
                // characteristic named "code" was found.
                if (detectionTextSwitcherEntities == null || detectionTextSwitcherEntities.isEmpty()) {
                    detectionTextSwitcherEntities = emptyDetectionEntities();
                }

                return detectionTextSwitcherEntities;
            }
        }
        return emptyDetectionEntities();
    }

    /**
     * 页面切换监听器
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Highlights the dot at the selected page and resets all others. A position at or
            // beyond mPoints.length leaves every dot unhighlighted.
            for (int i = 0; i < mPoints.length; i++) {
                if (position == i) {
                    ImageViewUtils.loadDrawable(mPoints[i], R.drawable.icon_home_paging_fo_new, 16);
                } else {
                    ImageViewUtils.loadDrawable(mPoints[i], R.drawable.icon_home_paging_new, 16);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    public final void setAirQualityLevel(int airQualityLevel) {
        // Ignored while off, so the banner keeps its last values until the first level update
        // after power-on.
        if (!mIsOpen) {
            return;
        }
        // Levels 1 and 2 hide the effects text and levels 3 to 6 show it. Any other level shows an
        // empty status with the off colors.
        switch (airQualityLevel) {
            case 1:
                mEffects.setVisibility(View.GONE);
                showLevelStatus(R.drawable.shape_air_cleaner_excellent_bg, getResources().getString(R.string.air_cleaner_excellent),
                    ContextCompat.getColor(this, R.color.air_cleaner_excellent), ContextCompat.getColor(this, R.color.air_cleaner_title_excellent));
                break;
            case 2:
                mEffects.setVisibility(View.GONE);
                showLevelStatus(R.drawable.shape_air_cleaner_good_bg, getResources().getString(R.string.air_cleaner_good),
                    ContextCompat.getColor(this, R.color.air_cleaner_good), ContextCompat.getColor(this, R.color.air_cleaner_title_good));
                break;
            case 3:
                mEffects.setVisibility(View.VISIBLE);
                showLevelStatus(R.drawable.shape_air_cleaner_light_bg, getResources().getString(R.string.air_cleaner_light),
                    ContextCompat.getColor(this, R.color.air_cleaner_light), ContextCompat.getColor(this, R.color.air_cleaner_title_light));
                break;
            case 4:
                mEffects.setVisibility(View.VISIBLE);
                showLevelStatus(R.drawable.shape_air_cleaner_moderate_bg, getResources().getString(R.string.air_cleaner_moderate),
                    ContextCompat.getColor(this, R.color.air_cleaner_moderate), ContextCompat.getColor(this, R.color.air_cleaner_title_moderate));
                break;
            case 5:
                mEffects.setVisibility(View.VISIBLE);
                showLevelStatus(R.drawable.shape_air_cleaner_severe_bg, getResources().getString(R.string.air_cleaner_severe),
                    ContextCompat.getColor(this, R.color.air_cleaner_severe), ContextCompat.getColor(this, R.color.air_cleaner_title_severe));
                break;
            case 6:
                mEffects.setVisibility(View.VISIBLE);
                showLevelStatus(R.drawable.shape_air_cleaner_serious_bg, getResources().getString(R.string.air_cleaner_serious),
                    ContextCompat.getColor(this, R.color.air_cleaner_serious), ContextCompat.getColor(this, R.color.air_cleaner_title_serious));
                break;
            default:
                mEffects.setVisibility(View.GONE);
                showLevelStatus(R.drawable.shape_device_close_bg, "",
                    ContextCompat.getColor(this, R.color.air_cleaner_close), ContextCompat.getColor(this, R.color.air_cleaner_title_close));
                break;
        }

        // Outside Chinese locales, a status text larger than 36sp is set to 36sp and the effects
        // text to 18sp. For example, 48px at scaledDensity 2 is 24sp and is left unchanged.
        if (!TextUtils.equals(LanguageUtil.getLocale().getLanguage(), "zh")) {
            if (mAirQuality.getTextSize() / getResources().getDisplayMetrics().scaledDensity > 36) {
                mAirQuality.setTextSize(36);
                mEffects.setTextSize(18);
            }
        }
    }

    @Override
    public void refreshServiceView(String serviceId, BaseServiceTypeEntity entity) {
        int airSpeedParam = 0;
        int pm25;
        // An empty id or null entity is logged and ignored; this also covers services missing from
        // currentPropertyMap during replays.
        if (TextUtils.isEmpty(serviceId) || entity == null) {
            AppLogger.warn(true, TAG, new Object[]{"refreshDeviceProperty() serviceId isEmpty! or entity == null! return!"});
            return;
        }
        switch (serviceId) {
            case "pm2p5":
                if (entity instanceof Pm25Entity) {
                    Pm25Entity pm25Entity = (Pm25Entity) entity;
                    // A negative PM2.5 value is set to 0 on the passed entity itself before it is
                    // displayed.
                    if (pm25Entity.getPm25Value() < 0) {
                        pm25Entity.setPm25Value(0);
                    }
                    mPM25.setText(getString(R.string.IDS_devicecontrol_pm, String.valueOf(pm25Entity.getPm25Value())));
                    String productId = "";
                    if (deviceEntity != null && deviceEntity.getDeviceInfo() != null) {
                        productId = deviceEntity.getDeviceInfo().getProductId();
                    }
                    // For products 101O and 101P, the level is derived from the value. For
                    // example, 80 is not below 75 but is below 115, giving level 3; 250 or more
                    // gives level 6. Other products use the reported level clamped to 1 to 6, so 0
                    // becomes 1 and 9 becomes 6.
                    if (TextUtils.equals(productId, "101O") || TextUtils.equals(productId, "101P")) {
                        pm25 = pm25Entity.getPm25Value();
                        if (pm25 < 35) {
                            airSpeedParam = 1;
                        } else if (pm25 < 75) {
                            airSpeedParam = 2;
                        } else if (pm25 < 115) {
                            airSpeedParam = 3;
                        } else if (pm25 < 150) {
                            airSpeedParam = 4;
                        } else if (pm25 < 250) {
                            airSpeedParam = 5;
                        } else {
                            airSpeedParam = 6;
                        }
                        setAirQualityLevel(airSpeedParam);
                    } else {
                        airSpeedParam = pm25Entity.getPm25Level();
                        if (airSpeedParam > 6) {
                            airSpeedParam = 6;
                        } else if (airSpeedParam < 1) {
                            airSpeedParam = 1;
                        }
                        setAirQualityLevel(airSpeedParam);
                    }
                }
                break;
            case "wind":
                if (entity instanceof WindEntity) {
                    WindEntity windEntity = (WindEntity) entity;
                    // The speed is shown only while on and when a hand button exists; the title
                    // status is rebuilt in either case.
                    if (mIsOpen && mHandButton != null) {
                        mHandButton.updateValue(windEntity.getWindSpeed());
                    }
                    changeTitleSubIcon();
                }
                break;
            case "airPurifying":
                if (entity instanceof AirPurifyingNewEntity) {
                    AirPurifyingNewEntity airEntity = (AirPurifyingNewEntity) entity;
                    if (mIsOpen) {
                        if (mAnionButton != null) {
                            mAnionButton.setSelected(airEntity.getAnion() == 1);
                        }

                        if (mUltravioletButton != null) {
                            mUltravioletButton.setSelected(airEntity.getUltravioletRays() == 1);
                        }

                        if (mAirSpeedButton != null) {
                            mAirSpeedButton.updateValue(airEntity.getAirVolume());
                        }

                        if (mAirWeightButton != null) {
                            mAirWeightButton.updateValue(airEntity.getParticulateMatterWeight());
                        }

                        // Alarm 0 removes detection text 1 and alarm 1 shows the filter warning;
                        // any other value leaves the current text unchanged.
                        if (airEntity.getFilterReplaceAlarm() == 0) {
                            removeDetectionText(1);
                        } else if (airEntity.getFilterReplaceAlarm() == 1) {
                            showDetectionText(1,
                                1,
                                R.drawable.icon_worning, getString(R.string.msg_filter_replace_alarm));
                        }

                        // Child lock 1 disables every bottom button, power included, and dims the
                        // icons of selected ones to alpha 0.2. Lock 0 re-enables all of them at
                        // full alpha. Any other value, such as 2, leaves the lock button
                        // unselected but still disables the buttons.
                        if (mLockButton != null) {
                            mLockButton.setSelected(airEntity.getChildLock() == 1);
                            boolean myEnable = airEntity.getChildLock() == 0;
                            for (DeviceBottomControlButton button : mBottomControlButtons) {
                                if (button != mWarnButton && button.getIcon() != null) {
                                    if (button.isSelected() && !myEnable) {
                                        button.getIcon().setAlpha(0.2f);
                                    } else {
                                        button.getIcon().setAlpha(1.0f);
                                    }
                                    button.setEnabled(myEnable);
                                }
                            }
                        }

                        // All three mode buttons are cleared first, so at most one ends up
                        // selected. A mode missing from modeMap, or matching no title, leaves all
                        // three cleared.
                        int airPurifyMode = airEntity.getMode();
                        if (mAutoButton != null) {
                            mAutoButton.setSelected(false);
                        }
                        if (mSleepButton != null) {
                            mSleepButton.setSelected(false);
                        }
                        if (mHandButton != null) {
                            mHandButton.setSelected(false);
                        }

                        if (null != mControlButtonFactory.modeMap) {
                            String mode = mControlButtonFactory.modeMap.get(airPurifyMode);
                            // Hand mode replays wind so the speed is shown, then replays pm2p5.
                            // Auto replays pm2p5, which repaints the header from the quality level
                            // now that sleep is cleared. Sleep paints the sleep header.
                            if (TextUtils.equals(mode, getString(R.string.mode_hand))) {
                                if (mHandButton != null) {
                                    mHandButton.setSelected(true);
                                    refreshServiceView("wind", currentPropertyMap.get("wind"));
                                }
                                refreshServiceView("pm2p5", currentPropertyMap.get("pm2p5"));
                            } else if (TextUtils.equals(mode, getString(R.string.air_cleaner_auto))) {
                                if (mAutoButton != null) {
                                    mAutoButton.setSelected(true);
                                }
                                refreshServiceView("pm2p5", currentPropertyMap.get("pm2p5"));
                            } else if (TextUtils.equals(mode, getString(R.string.air_cleaner_sleep))) {
                                if (mSleepButton != null) {
                                    mSleepButton.setSelected(true);
                                    setBackgroundColor(R.drawable.shape_air_cleaner_sleep_bg, ContextCompat.getColor(this, R.color.air_cleaner_title_sleep));
                                }
                            }
                        }

                        // The title status is rebuilt after the selections above have changed.
                        changeTitleSubIcon();
                    }
                }
                break;
            case "switch":
                if (entity instanceof BinarySwitchEntity) {
                    BinarySwitchEntity switchEntity = (BinarySwitchEntity) entity;
                    switchEntity.getPowerSwitchOnState();
                    // mIsOpen changes only when a power button exists. Without one,
                    // setAirCleanerState reapplies the previous state.
                    if (mPowerButton != null) {
                        mPowerButton.updateValue(switchEntity.getPowerSwitchOnState());
                        mIsOpen = switchEntity.getPowerSwitchOnState() == 1;
                    }
                    setAirCleanerState(mIsOpen);
                }
                break;
            case "temperature":
                if (entity instanceof TemperatureEntity) {
                    TemperatureEntity temperatureEntity = (TemperatureEntity) entity;
                    if (mTemperatureButton != null) {
                        // The temperature is divided with integer division: 235 shows 23 and -5
                        // shows 0.
                        mTemperatureButton.updateValue(temperatureEntity.getCurrentTemperature() / 10);
                    }
                }
                break;
            case "humidity":
                if (entity instanceof HumidityEntity) {
                    HumidityEntity humidityEntity = (HumidityEntity) entity;
                    if (mHumidityButton == null) {
                        return;
                    }
                    // Humidity is clamped to 0 to 100, so 120 shows 100. Without a humidity tile,
                    // the method returns before reaching this point.
                    if (humidityEntity.getCurrentHumidity() < 0) {
                        airSpeedParam = 0;
                    } else if (humidityEntity.getCurrentHumidity() > 100) {
                        airSpeedParam = 100;
                    } else {
                        airSpeedParam = humidityEntity.getCurrentHumidity();
                    }
                    mHumidityButton.updateValue(airSpeedParam);
                }
                break;
            case "filterElement":
                if (entity instanceof FilterElementEntity) {
                    FilterElementEntity filterElementEntity = (FilterElementEntity) entity;
                    if (mFilterButton != null) {
                        // leftTime is divided by 8 with integer division, so 100 shows 12.
                        mFilterButton.updateValue(filterElementEntity.getLeftTime() / 8);
                    }
                }
                break;
            default:
                break;
        }
    }

    public final void showLevelStatus(int headerBg, String statusText, int textColor, int titleColor) {
        // A selected sleep button overrides the level's header colors, while the status text and
        // text colors still follow the level.
        if (mSleepButton != null && mSleepButton.isSelected()) {
            setBackgroundColor(R.drawable.shape_air_cleaner_sleep_bg, ContextCompat.getColor(this, R.color.air_cleaner_title_sleep));
        } else {
            setBackgroundColor(headerBg, titleColor);
        }
        mAirQuality.setText(statusText);
        mAirQuality.setTextColor(textColor);
        mEffects.setTextColor(textColor);
    }

    @Override
    public void onValueChange(BaseControlButton button, String serviceId, String handTitle, Object value) {
        // Only Integer values are handled; anything else is ignored with no command sent.
        if (!(value instanceof Integer)) {
            return;
        }
        Integer newValue = (Integer) value;
        // A power change sends {"on": value} and updates the page at once, without waiting for the
        // device's report.
        if (TextUtils.equals(serviceId, "switch")) {
            HashMap<String, Object> paramMap = new HashMap<>(1);
            paramMap.put("on", newValue);
            sendControlCommand("switch", paramMap);
            mIsOpen = newValue == 1;
            setAirCleanerState(mIsOpen);
        } else if (TextUtils.equals(serviceId, "airPurifying") && handTitle != null) {
            HashMap<String, Object> paramMap = new HashMap<>(1);
            paramMap.put(handTitle, newValue);
            sendControlCommand("airPurifying", paramMap);
        } else if (TextUtils.equals(serviceId, "wind") && handTitle != null) {
            HashMap<String, Object> paramMap = new HashMap<>(1);
            paramMap.put(handTitle, newValue);
            List<ServiceInfo> serviceInfoList = null;
            if (null != profileConfig6) {
                serviceInfoList = profileConfig6.getServices();
            }
            if (serviceInfoList != null && !serviceInfoList.isEmpty()) {
                for (ServiceInfo aServiceInfoList : serviceInfoList) {
                    List<CharacteristicInfo> characteristicInfoList = aServiceInfoList.getCharacteristics();
                    if (characteristicInfoList != null && !characteristicInfoList.isEmpty()) {
                        for (CharacteristicInfo aCharacteristicInfoList : characteristicInfoList) {
                            if (!TextUtils.equals("mode", aCharacteristicInfoList.getCharacteristicName())) {
                                continue;
                            }
                            List<EnumInfo> enumInfoList = aCharacteristicInfoList.getEnumList();
                            if (enumInfoList != null && !enumInfoList.isEmpty()) {
                                String wind = LanguageUtil.getLocaleContext(this, Locale.SIMPLIFIED_CHINESE).getString(R.string.mode_hand);
                                for (EnumInfo e : enumInfoList) {
                                    if (TextUtils.equals(e.getChineseDesc(), wind)) {
                                        mSpeedHand = true;
                                        mSpeed = e.getEnumValue();
                                        // This break only leaves the enum loop, so a later "mode"
                                        // characteristic with a matching enum overwrites mSpeed.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // When the profile has a hand mode, "mode" is set to it first and the wind command
            // follows 1000 ms later through AirCleanerWindTask, using the same map and speed. This
            // happens on every wind change, even when the mode is already hand. Without a hand
            // mode, wind is sent at once and related fields are refreshed.
            if (mSpeedHand) {
                // 翻转
                mSpeedHand = false;
                // 记录风量
                int tagSpeed = newValue;
                int tagSpeedHand = mSpeed;
                HashMap<String, Object> map = new HashMap<>(1);
                map.put("mode", tagSpeedHand);
                sendControlCommand("airPurifying", map);
                mainHandler.postDelayed(new AirCleanerWindTask(this, paramMap, tagSpeed), 1000);
            } else {
                sendControlCommand("wind", paramMap);
                refreshRelatedFields("wind", newValue);
            }
        }
    }

    /**
     * 更新相关属性
     *
     * @param serviceId 服务id
     * @param value     属性值
     */
    public final void refreshRelatedFields(String serviceId, int value) {
        // Asks DeviceProfileHelper for fields related to windSpeed = value on this service, using
        // the product id. Without device info the list stays null and nothing changes.
        List<RelatedField> relatedFields = null;
        if (deviceEntity != null && deviceEntity.getDeviceInfo() != null) {
            relatedFields = DeviceProfileHelper.getRelatedFields(deviceEntity.getDeviceInfo().getProductId(), serviceId, "windSpeed", value);
        }
        if (relatedFields != null && !relatedFields.isEmpty()) {
            for (RelatedField aRelatedFields : relatedFields) {
                // Only airPurifying related fields are used. Any such field with a "mode"
                // attribute clears the auto and sleep buttons; the hand button is not touched
                // here.
                if (!TextUtils.equals(aRelatedFields.getServiceId(), "airPurifying")) {
                    continue;
                }
                List<Attribute> characteristics = aRelatedFields.getAttributes();
                if (characteristics == null || characteristics.isEmpty()) {
                    continue;
                }
                for (Attribute attribute : characteristics) {
                    if (attribute == null) {
                        continue;
                    }
                    if (TextUtils.equals(attribute.getName(), "mode")) {
                        if (mAutoButton != null) {
                            mAutoButton.setSelected(false);
                        }
                        if (mSleepButton != null) {
                            mSleepButton.setSelected(false);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void releaseResources() {
    }

    @Override
    public void onClick(BaseControlButton baseControlButton) {
    }

}

/*
 * Drives a fan control screen: it inflates the layout, reads the product's device profile to learn
 * the speed range and which controls exist, then builds a speed wheel, a paged row of bottom
 * buttons and a spinning fan image. Device state arrives through refreshServiceView, which
 * switches between showOnState and showOffState and pushes mode, speed, angle and beep state into
 * the views. User input comes back through the wheel listener and the ButtonClickCallback methods,
 * which update the same views and send commands unless userExperienceFlag is set. The isClose
 * flag, currentSpeed and animationPending are shared by these paths, so the rotation restarts only
 * when needed. Mode changes pull related-field rules that can narrow the speed range or the angle
 * choices.
 */
package com.huawei.app.devicecontrol.activity.devices;

import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.viewpager.widget.ViewPager;

import cafebabe.DeviceControlButtonFactory;
import cafebabe.DeviceLayoutUtils;
import cafebabe.DeviceProfileHelper;
import cafebabe.FanPowerClickListener;
import cafebabe.ImageViewUtils;
import cafebabe.JsonUtils;
import cafebabe.LogUtil;
import cafebabe.NumericWheelAdapter;
import cafebabe.SharedHelpers;

import com.huawei.app.devicecontrol.adapter.CustomViewPager;
import com.huawei.app.devicecontrol.view.NewCustomTitle;
import com.huawei.app.devicecontrol.view.custom.HorizontalWheelView;
import com.huawei.app.devicecontrol.view.custom.SquareImageView;
import com.huawei.app.devicecontrol.view.device.DeviceBottomControlButton;
import com.huawei.app.devicecontrol.view.dynamicview.BaseControlButton;
import com.huawei.hilink.framework.kit.entity.deviceprofile.Attribute;
import com.huawei.hilink.framework.kit.entity.deviceprofile.CharacteristicInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.hilink.framework.kit.entity.deviceprofile.EnumInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.RelatedField;
import com.huawei.hilink.framework.kit.entity.deviceprofile.ServiceInfo;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.entity.servicetype.energy.BinarySwitchEntity;
import com.huawei.smarthome.common.entity.servicetype.environment.FanEntity;
import com.huawei.smarthome.common.entity.utils.GetServiceTypeEntityUtils;
import com.huawei.smarthome.common.ui.entity.DeviceDetectionTextSwitcherEntity;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homeservice.manager.device.DeviceProfileManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the button callback so each created bottom button reports clicks and value changes to
 * this activity; initView registers it on every button.
 */
public class DeviceFanActivity extends BaseDeviceActivity implements BaseControlButton.ButtonClickCallback {
    public static final String TAG = DeviceFanActivity.class.getSimpleName();

    /**
     * ANGLE_VALUES, ANGLE_INDEXES and ANGLE_LABELS are parallel arrays: position i holds the
     * degree value, its index and its label. applyRelatedFields uses the same positions to pick
     * icons, so all three must keep the same order and the same length of seven.
     */
    public static final Integer[] ANGLE_VALUES = {0, 30, 60, 90, 120, 180, 360};

    public static final Integer[] ANGLE_INDEXES = {0, 1, 2, 3, 4, 5, 6};

    public static final String[] ANGLE_LABELS = {"0°", "30°", "60°", "90°", "120°", "180°", "360°"};

    public View rootView;

    public HorizontalWheelView wheelView;

    public ImageView voiceView;

    public BaseControlButton timerButton;

    public BaseControlButton oscillateButton;

    public View backgroundView;

    public TextView voiceText;

    public TextView stateText;

    public SquareImageView fanImage;

    public CustomViewPager buttonPager;

    public BaseControlButton modeButton;

    public DeviceBottomControlButton angleButton;

    public BaseControlButton switchButton;

    public String productId;

    /**
     * Holds one dot per pager page and is only built when there are more than four buttons.
     * Otherwise it stays null, which PageChangeListener checks.
     */
    public ImageView[] pageIndicators;

    public ViewGroup navigationGroup;

    /**
     * Built in initView. setFanSpeed later changes its duration, and showOffState changes its
     * interpolator and repeat count.
     */
    public RotateAnimation rotateAnimation;

    /**
     * minSpeed and maxSpeed are the wheel's current range, and applyRelatedFields can narrow them.
     * defaultMaxSpeed keeps the profile maximum and only scales the spin duration in setFanSpeed.
     */
    public int minSpeed;

    public int maxSpeed;

    public int defaultMaxSpeed;

    /**
     * Holds the last speed applied to the animation. setFanSpeed compares against it to skip
     * restarts when the speed has not changed.
     */
    public int currentSpeed = 0;

    /**
     * Starts true and is set again by showOffState. This makes the first speed after start, or
     * after turning back on, restart the spin even if the value is unchanged.
     */
    public boolean animationPending = true;

    /**
     * Holds the profile in use, either from DeviceProfileManager for the product or the hard-coded
     * default. getDefaultProfileConfig returns it.
     */
    public DeviceProfileConfig deviceProfileConfig;

    /**
     * Holds the buttons from DeviceControlButtonFactory and stays null until initView reaches the
     * button step.
     */
    public List<BaseControlButton> buttons;

    /**
     * Holds the views shown in the button pager, four per page. Its size decides whether page dots
     * are drawn.
     */
    public List<View> allButtonViews = new ArrayList<>(2);

    // 分页监听器
    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
            LogUtil.info(true, TAG, "onPageScrollStateChanged");
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            LogUtil.info(true, TAG, "onPageScrolled");
        }

        @Override
        public void onPageSelected(int position) {
            // The listener is only added after pageIndicators is filled. This guard keeps a stray
            // position from indexing past the array.
            if (pageIndicators == null) {
                return;
            }
            if (position < 0 || position >= pageIndicators.length) {
                return;
            }
            // Gives the selected dot the focused drawable and every other dot the plain one. For
            // example, position 1 of three pages leaves dots 0 and 2 plain.
            for (int j = 0; j < pageIndicators.length; j++) {
                ImageViewUtils.loadDrawable(pageIndicators[position], R.drawable.icon_home_paging_fo_new, 16);
                if (position != j) {
                    ImageViewUtils.loadDrawable(pageIndicators[j], R.drawable.icon_home_paging_new, 16);
                }
            }
        }
    }

    @Override
    public View createContentView() {
        // Inflated lazily here and in initView, whichever runs first, so both reuse one root view.
        if (rootView == null) {
            rootView = getLayoutInflater().inflate(R.layout.activity_fan, null);
        }
        return rootView;
    }

    @Override
    public NewCustomTitle initTitleView() {
        NewCustomTitle.Builder builder = new NewCustomTitle.Builder(this);
        builder.style = NewCustomTitle.Style.STATUS;
        return builder.build();
    }

    @Override
    public void init() {
        LogUtil.info(true, TAG, "init()");
    }

    @Override
    public void initView() {

        // Uses the same lazy inflation as createContentView, so the lookups below work whatever
        // the call order.
        if (rootView == null) {
            rootView = getLayoutInflater().inflate(R.layout.activity_fan, null);
        }

        buttonPager = rootView.findViewById(R.id.device_control_fan_button_container);
        // Shows four buttons per page, and the page-dot logic further down assumes the same count.
        buttonPager.setViewCountOnEachPage(4);
        navigationGroup = rootView.findViewById(R.id.NavigationView_fan_Group);

        stateText = rootView.findViewById(R.id.device_control_fan_state);

        backgroundView = rootView.findViewById(R.id.device_control_fan_bg);

        // Looked up on the activity rather than on rootView, so the root must already be the
        // content view at this point.
        fanImage = findViewById(R.id.device_control_fan_img);
        ImageViewUtils.loadImage(fanImage, R.drawable.image_fan);

        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        ViewGroup.LayoutParams params = fanImage.getLayoutParams();
        // Sets the image width to three quarters of the screen width; for example, 1080 px gives
        // 810.
        float ratio = 0.75f;
        params.width = (int) (metric.widthPixels * ratio);
        fanImage.requestLayout();

        // Spins one full turn around the image centre per second by default, repeating without
        // end.
        rotateAnimation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(1000);

        voiceView = rootView.findViewById(R.id.device_control_fan_voice);
        voiceText = rootView.findViewById(R.id.device_control_fan_voice_tv);
        ImageViewUtils.loadDrawable(voiceView, R.drawable.selector_device_control_fan_voice, 16);

        wheelView = findViewById(R.id.device_control_wheel_view);

        stateText.setText(getString(R.string.device_control_fan_windspeed_tip));

        // productId stays null when the device entity or its info is missing, and that selects the
        // default profile below.
        if (deviceEntity != null && deviceEntity.getDeviceInfo() != null) {
            productId = deviceEntity.getDeviceInfo().getProductId();
        }
        // 设备无下发 productId 时，使用默认值
        if (TextUtils.isEmpty(productId)) {
            // The default profile has no fan speed characteristic, so the range 1 to 26 is set by
            // hand here.
            deviceProfileConfig = createDefaultProfileConfig();
            minSpeed = 1;
            maxSpeed = 26;
            defaultMaxSpeed = 26;
        } else {
            deviceProfileConfig = DeviceProfileManager.getDeviceProfileConfig(productId);
            // An unknown product also falls back to the default profile and this fixed range.
            if (deviceProfileConfig == null) {
                deviceProfileConfig = createDefaultProfileConfig();
                minSpeed = 1;
                maxSpeed = 26;
                defaultMaxSpeed = 26;
            } else {
                // Searches for the first fan service that has a speed characteristic. The labelled
                // break leaves both loops on the first match.
                boolean isGotRange = false;
                List<ServiceInfo> services = deviceProfileConfig.getServices();
                if (services != null && !services.isEmpty()) {
                    OUT_EST:
                    for (ServiceInfo serviceInfo : services) {
                        if (serviceInfo == null) {
                            continue;
                        }
                        List<CharacteristicInfo> characteristicInfos = serviceInfo.getCharacteristics();
                        if (characteristicInfos == null || characteristicInfos.isEmpty()) {
                            continue;
                        }
                        for (CharacteristicInfo characteristicInfo : characteristicInfos) {
                            if (characteristicInfo == null) {
                                continue;
                            }
                            String chaName = characteristicInfo.getCharacteristicName();
                            if (TextUtils.equals(serviceInfo.getServiceId(), "fan") && TextUtils.equals(chaName, "speed")) {
                                minSpeed = characteristicInfo.getMin();
                                maxSpeed = characteristicInfo.getMax();
                                defaultMaxSpeed = maxSpeed;
                                isGotRange = true;
                                break OUT_EST;
                            }
                        }
                    }
                }
                // A real profile without a fan speed range stops setup here. In that case no wheel
                // adapter, buttons, page dots, title colours or voice listener are set.
                if (!isGotRange) {
                    return;
                }
            }
        }

        List<ServiceInfo> serviceList = deviceProfileConfig.getServices();
        if (serviceList != null && !serviceList.isEmpty()) {
            for (ServiceInfo serviceInfo : serviceList) {
                if (serviceInfo == null) {
                    continue;
                }
                // Only the first fan service is checked. The voice toggle is shown when that
                // service lists onOffBeep; otherwise it keeps its layout visibility.
                if (TextUtils.equals(serviceInfo.getServiceId(), "fan")) {
                    List<CharacteristicInfo> characteristicBeans = serviceInfo.getCharacteristics();
                    if (characteristicBeans == null || characteristicBeans.isEmpty()) {
                        continue;
                    }
                    for (CharacteristicInfo info : characteristicBeans) {
                        if (info == null) {
                            continue;
                        }
                        String charName = info.getCharacteristicName();
                        if (TextUtils.equals(charName, "onOffBeep")) {
                            voiceView.setVisibility(View.VISIBLE);
                            voiceText.setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                    break;
                }
            }


            // Built only after minSpeed and maxSpeed are known from one of the branches above.
            setupWheelAdapter();



            // 创建底部按钮区域
            buttons = new DeviceControlButtonFactory().createButtons(this, deviceProfileConfig);
            if (buttons != null) {
                for (BaseControlButton button : buttons) {
                    // Type codes map to fields: 1 is switch, 2 mode, 3 angle (only if it is a
                    // DeviceBottomControlButton), 5 oscillate and 4 timer. A repeated type
                    // overwrites the earlier field, but every button still goes into the pager.
                    int type = button.getType();
                    allButtonViews.add(button);
                    if (type == 1) {
                        switchButton = button;
                    } else if (type == 2) {
                        modeButton = button;
                    } else if (type == 3 && button instanceof DeviceBottomControlButton) {
                        angleButton = (DeviceBottomControlButton) button;
                    } else if (type == 5) {
                        oscillateButton = button;
                    } else if (type == 4) {
                        timerButton = button;
                    } else {
                        LogUtil.info(true, TAG, "other fan type");
                    }
                    button.setButtonClickCallback(this);
                }
                // The adapter is told about the new views, and two offscreen pages are kept alive.
                buttonPager.setViews(allButtonViews);
                buttonPager.pagerAdapter.notifyDataSetChanged();
                buttonPager.setOffscreenPageLimit(2);
            }
            // Stored under productId, which is null or empty when the default profile is in use.
            DeviceProfileHelper.saveProfileConfig(productId, deviceProfileConfig);

            // 设置分页
            int pagerCount = SharedHelpers.sizeDivOffset(allButtonViews, 4, 1);

            if (allButtonViews.size() > 4) {// 每页固定四个
                pageIndicators = new ImageView[pagerCount];// 存放导航小圆点的ImageView数组
                // Each dot is 6 dp square with a 4 dp gap on the left. Only the first dot starts
                // focused, to match page 0.
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(DeviceLayoutUtils.dpToPx(6.0f),
                        DeviceLayoutUtils.dpToPx(6.0f));
                params1.setMargins(DeviceLayoutUtils.dpToPx(4.0f), 0, 0, 0);

                for (int k = 0; k < pagerCount; k++) {
                    ImageView mImageView = new ImageView(this);
                    mImageView.setLayoutParams(params1);
                    pageIndicators[k] = mImageView;
                    if (k == 0) {// 默认选中第一页
                        ImageViewUtils.loadDrawable(pageIndicators[k], R.drawable.icon_home_paging_fo_new, 16);
                    } else {
                        ImageViewUtils.loadDrawable(pageIndicators[k], R.drawable.icon_home_paging_new, 16);
                    }
                    navigationGroup.addView(pageIndicators[k]);// 添加到布局里面显示
                }
                buttonPager.addOnPageChangeListener(new PageChangeListener());// 设置viewPager的滑动监听
                // deviceTipFrame is hidden only when paging is shown.
                deviceTipFrame.setVisibility(View.GONE);
            } else {
                navigationGroup.setVisibility(View.GONE);
            }

            // Uses the same title colour as showOnState, so the screen starts with the on look.
            titleView.setStyle(2);
            setTitleBackgroundColor(-12029749);
            setWindowStatusBarColor(-12029749);

            // The voice button listener is only attached on this full setup path.
            voiceView.setOnClickListener(new FanPowerClickListener(this));
        }
    }

    /**
     * Builds a profile with three services: switch with on, fan with mode (enum values 1 to 5) and
     * angle (enum values 1 and 4), and delay with delay. The fan service has no speed or onOffBeep
     * characteristic, so initView sets the speed range itself and the voice toggle is not made
     * visible. defaultListSize is only an initial capacity; the mode list grows past it to five
     * entries.
     */
    public final DeviceProfileConfig createDefaultProfileConfig() {
        DeviceProfileConfig profileConfig = new DeviceProfileConfig();
        final int defaultListSize = 2;
        // Services are added to the list returned by SharedHelpers.newServiceList, which receives
        // the config. The switch service comes from SharedHelpers.newServiceInfo, while the others
        // are built directly.
        List<ServiceInfo> profileServerList = SharedHelpers.newServiceList(defaultListSize, profileConfig);
        ServiceInfo serverListPower = SharedHelpers.newServiceInfo("switch");
        List<CharacteristicInfo> characterList = new ArrayList<>(defaultListSize);
        serverListPower.setCharacteristics(characterList);
        profileServerList.add(serverListPower);
        CharacteristicInfo onOfCharacteristic = new CharacteristicInfo();
        onOfCharacteristic.setCharacteristicName("on");
        characterList.add(onOfCharacteristic);

        ServiceInfo serviceListFan = new ServiceInfo();
        serviceListFan.setServiceId("fan");
        List<CharacteristicInfo> fanCharacterList = new ArrayList<>(defaultListSize);
        serviceListFan.setCharacteristics(fanCharacterList);
        profileServerList.add(serviceListFan);

        CharacteristicInfo modeInfo = new CharacteristicInfo();
        modeInfo.setCharacteristicName("mode");
        fanCharacterList.add(modeInfo);
        // Mode enums go into the list returned by SharedHelpers.newEnumList, which receives
        // modeInfo. The angle list below is attached directly with setEnumList.
        List<EnumInfo> modeEnumList = SharedHelpers.newEnumList(defaultListSize, modeInfo);
        EnumInfo modeEnum1 = new EnumInfo();
        modeEnum1.setEnumValue(1);
        modeEnumList.add(modeEnum1);
        EnumInfo modeEnum2 = new EnumInfo();
        modeEnum2.setEnumValue(2);
        modeEnumList.add(modeEnum2);
        EnumInfo modeEnum3 = new EnumInfo();
        modeEnum3.setEnumValue(3);
        modeEnumList.add(modeEnum3);
        EnumInfo modeEnum4 = new EnumInfo();
        modeEnum4.setEnumValue(4);
        modeEnumList.add(modeEnum4);
        EnumInfo modeEnum5 = new EnumInfo();
        modeEnum5.setEnumValue(5);
        modeEnumList.add(modeEnum5);

        CharacteristicInfo angleInfo = new CharacteristicInfo();
        angleInfo.setCharacteristicName("angle");
        fanCharacterList.add(angleInfo);
        List<EnumInfo> enumInfoList = new ArrayList<>(defaultListSize);
        angleInfo.setEnumList(enumInfoList);
        EnumInfo angleEnum0 = new EnumInfo();
        angleEnum0.setEnumValue(1);
        enumInfoList.add(angleEnum0);
        EnumInfo angleEnum1 = new EnumInfo();
        angleEnum1.setEnumValue(4);
        enumInfoList.add(angleEnum1);


        ServiceInfo serviceListDelay = new ServiceInfo();
        serviceListDelay.setServiceId("delay");
        List<CharacteristicInfo> characterListDelay = new ArrayList<>(defaultListSize);
        serviceListDelay.setCharacteristics(characterListDelay);
        profileServerList.add(serviceListDelay);
        CharacteristicInfo delayCharacteristic = new CharacteristicInfo();
        delayCharacteristic.setCharacteristicName("delay");
        characterListDelay.add(delayCharacteristic);
        return profileConfig;
    }

    /**
     * Applies a speed to the spin and the wheel. When isClose is true (the on state), the
     * animation is reconfigured only if the speed changed or animationPending is set. When isClose
     * is false, the spin is set to decelerate and repeat once. The wheel value is set in every
     * case except the early return when defaultMaxSpeed is not positive.
     */
    public final void setFanSpeed(int newSpeed) {
        if (isClose) {
            if (newSpeed != currentSpeed || animationPending) {
                currentSpeed = newSpeed;
                animationPending = false;
                rotateAnimation.setInterpolator(new LinearInterpolator());
                if (defaultMaxSpeed <= 0) {
                    return;
                }

                // The subtracted term is speed / max * 500, so with max 26 and speed 26 it is
                // 500. The duration shortens from near 1000 ms toward 500 ms as the speed rises.
                int oneArcTime = (int) (1000.0f - JsonUtils.toFloat(newSpeed) / defaultMaxSpeed * 500);
                // For example, speed 13 of 26 gives 1000 - 250 = 750 ms per turn.
                rotateAnimation.setDuration(oneArcTime);
                rotateAnimation.setRepeatCount(Animation.INFINITE);
                // Starts the animation only if none is attached; if one is already attached, only
                // its settings change here.
                if (fanImage.getAnimation() == null) {
                    fanImage.startAnimation(rotateAnimation);
                }
            }
        } else {
            rotateAnimation.setInterpolator(new DecelerateInterpolator());// 设置插值器
            rotateAnimation.setRepeatCount(1); // 重复一次停止为止
        }
        wheelView.setValue(String.valueOf(newSpeed));
    }

    /**
     * Makes two adapters with the same range: one goes to the wheel, and the other is kept to map
     * a selected index back to a speed. applyRelatedFields calls this again whenever the range
     * changes.
     */
    public final void setupWheelAdapter() {
        final NumericWheelAdapter adapter = new NumericWheelAdapter(minSpeed, maxSpeed);
        wheelView.setAdapter(new NumericWheelAdapter(minSpeed, maxSpeed));
        // A selection the user makes updates the spin at once (the wheel reports it once the touch
        // settles, not for every scroll frame or a value set from the device). A command is only
        // sent to the device outside user-experience (demo) mode.
        wheelView.setOnWheelItemSelectedListener(new HorizontalWheelView.OnWheelItemSelectedListener() {
            @Override
            public void onWheelItemChanged(HorizontalWheelView view, int selectedIndex) {
                setFanSpeed(adapter.getItemByPosition(selectedIndex));
                if (!userExperienceFlag) {
                    Map<String, Object> values = new HashMap<>(16);
                    values.put("speed", adapter.getItemByPosition(selectedIndex));
                    sendControlCommand("fan", values);
                }
            }

            @Override
            public void onWheelItemSelected(HorizontalWheelView view, int position) {
            }
        });
    }

    /**
     * Switches to the on look: sets isClose and enables the mode, angle, oscillate and timer
     * buttons and the wheel. It then repaints the fan state from currentPropertyMap, or from a
     * fresh entity from createServiceEntity when none is stored. That repaint runs setFanSpeed and
     * can start the spin.
     */
    public final void showOnState() {
        isClose = true;
        if (switchButton != null) {
            switchButton.updateValue(1);
        }
        backgroundView.setSelected(false);
        if (voiceView != null) {
            voiceView.setSelected(voiceView.isSelected());
        }
        setTitleBackgroundColor(-12029749);
        setWindowStatusBarColor(-12029749);

        if (modeButton != null) {
            modeButton.setEnabled(true);
        }
        if (angleButton != null) {
            angleButton.setEnabled(true);
        }
        if (oscillateButton != null) {
            oscillateButton.setEnabled(true);
        }
        if (timerButton != null) {
            timerButton.setEnabled(true);
        }
        wheelView.setEnabled(true);
        wheelView.setAlpha(1.0f);

        BaseServiceTypeEntity baseEntity = currentPropertyMap.get("fan");
        if (baseEntity == null) {
            baseEntity = createServiceEntity("fan");
        }

        if (baseEntity instanceof FanEntity) {
            refreshServiceView("fan", (FanEntity) baseEntity);
        }
    }

    /**
     * Switches to the off look: the mode and angle buttons and the wheel are disabled and dimmed,
     * while the oscillate and timer buttons stay enabled. The spin is not cancelled. It is
     * switched to a decelerating single repeat, and animationPending makes the next on-state speed
     * restart it.
     */
    public final void showOffState() {
        isClose = false;
        if (switchButton != null) {
            switchButton.updateValue(0);
        }
        backgroundView.setSelected(true);
        if (voiceView != null) {
            voiceView.setSelected(voiceView.isSelected());
        }
        setTitleBackgroundColor(-7629129);
        setWindowStatusBarColor(-7629129);

        setTitleStatus(getString(R.string.control_off));

        if (modeButton != null) {
            modeButton.setEnabled(false);
        }
        if (angleButton != null) {
            angleButton.setEnabled(false);
        }
        if (oscillateButton != null) {
            oscillateButton.setEnabled(true);
        }
        if (timerButton != null) {
            timerButton.setEnabled(true);
        }
        wheelView.setEnabled(false);
        wheelView.setAlpha(0.5f);

        rotateAnimation.setInterpolator(new DecelerateInterpolator());// 设置插值器
        rotateAnimation.setRepeatCount(1); // 重复一次停止为止
        animationPending = true;
    }

    /**
     * Only types 5 and 4 react to clicks, opening the timer list or the delay dialog respectively.
     */
    @Override
    public void onClick(BaseControlButton button) {
        if (button == null) {
            return;
        }
        int type = button.getType();
        if (type == 5) {
            openTimerList();
        } else if (type == 4) {
            openDelayDialog();
        } else {
            LogUtil.info(true, TAG, "fan button other type");
        }
    }

    /**
     * Drops non-integer values first, so they neither update the view nor send a command. A switch
     * value of 0 or 1 flips the on/off look. A fan mode value sets the wheel mode, dims the wheel
     * strongly for mode 6 and applies the product's related-field rules for that mode. Every
     * accepted value is then sent as a single attribute-to-value map under its serviceId, unless
     * in user-experience mode.
     */
    @Override
    public void onValueChange(BaseControlButton button, String serviceId, String attribute, Object newValue) {
        if (!(newValue instanceof Integer)) {
            return;
        }
        if (TextUtils.equals(serviceId, "switch")) {
            int value = (int) newValue;
            if (value == 0) {
                showOffState();
            } else if (value == 1) {
                showOnState();
            } else {
                LogUtil.info(true, TAG, " refresh other State");
            }
        }
        if (TextUtils.equals(serviceId, "fan") && TextUtils.equals(attribute, "mode")) {
            int modeValue = (int) newValue;
            wheelView.setMode(modeValue);
            if (modeValue == 6) {
                wheelView.setAlpha(0.15f);
            } else {
                wheelView.setAlpha(0.7f);
            }

            applyRelatedFields("fan", "mode", modeValue);
        }

        if (!userExperienceFlag) {
            Map<String, Object> propertyMap = new HashMap<>(16);
            propertyMap.put(attribute, newValue);
            sendControlCommand(serviceId, propertyMap);
        }

    }

    /**
     * Looks up the rules tied to one enum value of a characteristic for the current product and
     * applies those for the fan service. A speed rule enables or disables and dims the wheel and
     * replaces the speed range, rebuilding the adapter. An angle rule limits the angle button to
     * the listed degrees. Without a product id nothing happens, so the default profile never
     * triggers rules.
     */
    public final void applyRelatedFields(String serviceId, String characteristicName, int enumValue) {
        if (deviceEntity == null || deviceEntity.getDeviceInfo() == null
                || TextUtils.isEmpty(deviceEntity.getDeviceInfo().getProductId())) {
            return;
        }

        List<RelatedField> relatedFields = DeviceProfileHelper.getRelatedFields(deviceEntity.getDeviceInfo().getProductId(), serviceId, characteristicName, enumValue);
        if (relatedFields == null || relatedFields.isEmpty()) {
            return;
        }
        for (RelatedField relatedField : relatedFields) {
            List<Attribute> attributes = relatedField.getAttributes();
            if (attributes == null || attributes.isEmpty()) {
                continue;
            }
            if (TextUtils.equals(relatedField.getServiceId(), "fan")) {
                for (Attribute field : attributes) {
                    if (TextUtils.equals(field.getName(), "speed")) {
                        wheelView.setEnabled(field.getEnable() != 0);
                        if (field.getEnable() == 0) {
                            wheelView.setAlpha(0.5f);
                        } else {
                            wheelView.setAlpha(1f);
                        }
                        // Only maxSpeed changes here; defaultMaxSpeed keeps the profile maximum,
                        // so the scale of the spin speed is unaffected.
                        maxSpeed = field.getMax();
                        minSpeed = field.getMin();
                        setupWheelAdapter();
                    } else if (TextUtils.equals(field.getName(), "angle")) {
                        List<EnumInfo> enumList = field.getEnumList();
                        if (enumList == null || enumList.isEmpty()) {
                            continue;
                        }
                        List<Integer> arrayIndexList = new ArrayList<>(Arrays.asList(ANGLE_INDEXES));
                        List<String> dataList = new ArrayList<>(2);
                        List<Object> valueList = new ArrayList<>(2);
                        List<Integer> iconList = new ArrayList<>(2);
                        List<Integer> angleList = new ArrayList<>(Arrays.asList(ANGLE_VALUES));
                        Integer[] angleIconArray = {R.drawable.icon_0angle_selector, R.drawable.icon_30angle_selector,
                            R.drawable.icon_60angle_selector, R.drawable.icon_90angle_selector,
                            R.drawable.icon_120angle_selector, R.drawable.icon_180angle_selector,
                            R.drawable.icon_360angle_selector};
                        // Looks up each enum value in ANGLE_VALUES, and its position selects the
                        // label, value and icon. Values not in the table are skipped. For example,
                        // enum values 30 and 360 map to positions 1 and 6, giving the labels 30°
                        // and 360°.
                        for (EnumInfo info : enumList) {
                            if (info == null) {
                                continue;
                            }
                            int enumIndex = angleList.indexOf(info.getEnumValue());
                            if (enumIndex == -1 || !arrayIndexList.contains(enumIndex)) {
                                continue;
                            }
                            dataList.add(ANGLE_LABELS[enumIndex]);
                            valueList.add(angleList.get(enumIndex));
                            iconList.add(angleIconArray[enumIndex]);
                        }
                        // The angle button keeps its previous items when no listed value matched.
                        if (!dataList.isEmpty()) {
                            angleButton.setItemsWithIcons(dataList, iconList, valueList);
                        }
                    } else {
                        LogUtil.info(true, TAG, "other fan mode");
                    }
                }
            }
        }
    }

    /**
     * Pushes reported device state into the views. A switch entity calls showOnState or
     * showOffState, and showOnState in turn re-enters this method for the fan service.
     */
    @Override
    public void refreshServiceView(String serviceId, BaseServiceTypeEntity baseServiceTypeEntity) {
        if (TextUtils.isEmpty(serviceId) || baseServiceTypeEntity == null) {
            LogUtil.info(true, TAG, "refreshDeviceProperty() serviceId or baseServiceTypeEntity == null");
            return;
        }
        if (TextUtils.equals(serviceId, "switch") && baseServiceTypeEntity instanceof BinarySwitchEntity) {
            int onState = ((BinarySwitchEntity) baseServiceTypeEntity).getPowerSwitchOnState();
            if (onState == 1) {
                isClose = true;
                showOnState();
            } else {
                isClose = false;
                showOffState();
            }
        } else if (TextUtils.equals(serviceId, "fan") && baseServiceTypeEntity instanceof FanEntity) {
            FanEntity entity = (FanEntity) baseServiceTypeEntity;
            int mode = entity.getMode();
            LogUtil.info(true, TAG, "setFanMode mode = ", mode);
            // Mode handling only runs when a mode button exists. Related fields are applied before
            // the button and wheel update, and the title then shows the mode name.
            if (modeButton != null) {
                applyRelatedFields("fan", "mode", mode);
                modeButton.updateValue(mode);
                String[] modeDataArr = getResources().getStringArray(R.array.fan_mode_card_1);
                // Modes are 1-based into the fan_mode_card_1 array: mode 3 reads index 2, while
                // mode 0 or a mode past the array leaves the name null.
                int index = mode - 1;
                String modeName = null;
                if (index < modeDataArr.length && index >= 0) {
                    modeName = modeDataArr[index];
                }
                wheelView.setMode(mode);
                if (mode == 6) {
                    wheelView.setAlpha(0.2f);
                } else {
                    wheelView.setAlpha(0.7f);
                }
                setTitleStatus(modeName);
            }
            // The speed is applied even without a mode button.
            setFanSpeed(entity.getSpeed());

            int angle = entity.getAngle();
            if (angleButton != null) {
                angleButton.updateValue(angle);
            }

            int voiceMode = entity.getOnOffBeep();
            // Beep state is only shown while the toggle is visible; the toggle is selected when
            // onOffBeep is 0.
            if (voiceView.getVisibility() == View.VISIBLE) {
                voiceView.setSelected((voiceMode == 0));
            }
        } else {
            LogUtil.info(true, TAG, "refresh fan other property");
        }

    }

    @Override
    public void onControlFinished() {
        LogUtil.info(true, TAG, "modifyFinish()");
    }

    @Override
    public void releaseResources() {
        // noop
    }

    /**
     * Delegates to GetServiceTypeEntityUtils for the fan entity type for this id. showOnState uses
     * it when no fan state has been received.
     */
    @Override
    public BaseServiceTypeEntity createServiceEntity(@NonNull String serviceId) {
        LogUtil.info(true, TAG, " createEntity()");
        return GetServiceTypeEntityUtils.getFanServiceTypeEntity(serviceId);
    }

    /**
     * Builds a fixed set of states: switch on, fan mode 1, speed 1 and angle 90. The LinkedHashMap
     * keeps switch before fan in iteration order.
     */
    @Override
    public Map<String, BaseServiceTypeEntity> getOverridePropertyMap() {
        Map<String, BaseServiceTypeEntity> serviceTypeEntityMap = new LinkedHashMap<>(16);
        BinarySwitchEntity switchEntity = new BinarySwitchEntity();
        switchEntity.setPowerSwitchOnState(1);
        serviceTypeEntityMap.put("switch", switchEntity);

        FanEntity fanEntity = new FanEntity();
        fanEntity.setMode(1);
        fanEntity.setSpeed(1);
        fanEntity.setAngle(90);
        serviceTypeEntityMap.put("fan", fanEntity);
        return serviceTypeEntityMap;
    }

    /**
     * Maps fault codes 1, 2, 3, 4 and 8 to their messages in one detection entity with the offline
     * image. Codes not in the map have no message here.
     */
    @Override
    public List<DeviceDetectionTextSwitcherEntity> getDetectionTextEntities() {
        ArrayMap<Integer, String> map1 = new ArrayMap<>(16);
        map1.put(1, getString(R.string.device_control_fan_fault1));
        map1.put(2, getString(R.string.device_control_fan_fault2));
        map1.put(3, getString(R.string.device_control_fan_fault3));
        map1.put(4, getString(R.string.device_control_fan_fault4));
        map1.put(8, getString(R.string.device_control_fan_fault8));
        DeviceDetectionTextSwitcherEntity deviceDetectionTextSwitcherEntity = new DeviceDetectionTextSwitcherEntity(
                2, R.drawable.device_offline_img, map1);
        List<DeviceDetectionTextSwitcherEntity> deviceDetectionTextSwitcherEntityList = new ArrayList<>(2);
        deviceDetectionTextSwitcherEntityList.add(deviceDetectionTextSwitcherEntity);
        return deviceDetectionTextSwitcherEntityList;
    }

    /**
     * Returns the profile chosen in initView, so it is null before initView has run.
     */
    @Override
    public DeviceProfileConfig getDefaultProfileConfig() {
        return deviceProfileConfig;
    }

}

/*
 * Runs the control screen for a bath heater. initView inflates the layout and loads the device
 * profile, building a default one when none is found. A button factory turns the profile into
 * buttons, which initView splits by type between a paged ViewPager strip and a top button group.
 * User actions come back through onClick, which opens the work-time and temperature wheels, and
 * onValueChange, which writes the value into the cached BathHeaterEntity and passes it to
 * saveEntity. refreshServiceView maps an entity back onto buttons and text, and three state
 * methods switch between the power-on, standby and off looks. When userExperienceFlag is set, no
 * commands are sent and a local HeaterCountDownTimer counts the remaining minutes.
 */
package com.huawei.app.devicecontrol.activity.devices;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import cafebabe.BathHeaterButtonFactory;
import cafebabe.BathHeaterWheelListener;
import cafebabe.DeviceLayoutUtils;
import cafebabe.DeviceProfileHelper;
import cafebabe.ImageViewUtils;
import cafebabe.SharedHelpers;
import cafebabe.TempWheelConfirmListener;
import cafebabe.TimeWheelChangeListener;

import com.huawei.app.devicecontrol.adapter.CustomViewPager;
import com.huawei.app.devicecontrol.view.custom.CustomViewGroup;
import com.huawei.app.devicecontrol.view.device.BaseDeviceDialog;
import com.huawei.app.devicecontrol.view.device.DeviceVerticalWheelDialog;
import com.huawei.app.devicecontrol.view.dynamicview.BaseControlButton;
import com.huawei.app.devicecontrol.view.dynamicview.DeviceTopControlButton;
import com.huawei.hilink.framework.kit.entity.deviceprofile.Attribute;
import com.huawei.hilink.framework.kit.entity.deviceprofile.CharacteristicInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.hilink.framework.kit.entity.deviceprofile.EnumInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.RelatedField;
import com.huawei.hilink.framework.kit.entity.deviceprofile.ServiceInfo;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.entity.servicetype.BathHeaterEntity;
import com.huawei.smarthome.common.entity.servicetype.FaultDetectionEntity;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homeservice.manager.device.DeviceProfileManager;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 取暖器控制页
 *
 */
public class DeviceBathHeaterActivity extends BaseDeviceActivity implements
    BaseControlButton.ButtonClickCallback {
    public static final String TAG5 = DeviceBathHeaterActivity.class.getSimpleName();

    /**
     * Views for the swipeable strip. The standby button comes first when it exists, then every
     * factory button whose type is below 6. initView hands the list to viewPager and uses it to
     * decide whether page dots are needed.
     */
    public List<View> pagerViews = new ArrayList<>(10);
    public CustomViewPager viewPager;
    /**
     * One dot per ViewPager page. It stays null when no dots are built, and PageChangeListener
     * checks for that before touching it.
     */
    public ImageView[] pageIndicators;
    public ViewGroup navigationViewGroup;
    public View standbyView;

    /**
     * These references are filled from each factory button's type in initView. Any of them stays
     * null when the profile yields no button of that type, and refreshServiceView and the state
     * methods check each one before use.
     */
    public BaseControlButton powerButton;
    public BaseControlButton modeButton;
    public BaseControlButton standbyButton;
    public BaseControlButton lightButton;
    public BaseControlButton gearButton;
    public BaseControlButton swingButton;
    public BaseControlButton strongButton;
    public BaseControlButton workTimeButton;
    public BaseControlButton tempTargetButton;
    public List<BaseControlButton> controlButtons;

    public RelativeLayout backgroundLayout;
    public CustomViewGroup topButtonGroup;
    public TextView currentTempText;
    public TextView tempUnitText;
    public TextView timeText;
    public TextView currentTempValueText;
    public View rootView3;

    /**
     * Read from the device entity in initView. It keys the profile lookup, the profile cache and
     * the related-field lookup in refreshServiceView. It stays null when the entity or its info is
     * missing.
     */
    public String productId;
    public DeviceProfileConfig deviceProfileConfig = null;

    /**
     * 当前设定的目标温度
     */
    public int selectedTemp = 30;

    /**
     * The temperature wheel's choice, which its confirm makes the selected temperature
     */
    public int pendingTemp = 30;

    /**
     * Work time held while the time wheel is open. onCancel resets it to workTime, and onConfirm
     * commits it only when useFixedWorkTime is set.
     */
    public int pendingWorkTime = 90;
    /**
     * Picks the source onConfirm reads: pendingWorkTime when true, the wheel's selected row when
     * false. onClick sets it to false each time it opens the time wheel.
     */
    public boolean useFixedWorkTime;
    /**
     * Last committed work time in minutes, which is the unit HeaterCountDownTimer takes. onClick
     * binary-searches for it to preselect the wheel row, and refreshServiceView overwrites it with
     * the device's value.
     */
    public int workTime = 90;
    public int defaultWorkTime = 30;
    /**
     * Countdown used only in experience mode. initView creates it, onConfirm replaces it, and
     * releaseResources cancels it and sets it to null.
     */
    public HeaterCountDownTimer countDownTimer2;
    /**
     * Must stay in ascending order because onClick finds the current value with
     * Arrays.binarySearch. refreshServiceView may replace it with the range the profile gives for
     * the current mode.
     */
    public Integer[] workTimeOptions = new Integer[]{60, 75, 90, 105, 120};

    /**
     * Also searched with Arrays.binarySearch, so it must stay in ascending order.
     * refreshServiceView may replace it from the profile's tempTarget attribute.
     */
    public Integer[] tempOptions = new Integer[]{30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40};

    // 定时时长轮盘
    public DeviceVerticalWheelDialog timeWheelDialog;
    /**
     * Temperature wheel built by onClick for type 7 buttons. Its confirm and change handling are
     * passed this activity.
     */
    public DeviceVerticalWheelDialog tempWheelDialog;

    /**
     * WheelDialog取消、确定按钮点击事件监听（需要传入Builder对象方便数据回传）
     */
    public class TimeWheelDialogListener
        implements BaseDeviceDialog.ButtonClickListener {
        /**
         * Kept so that onConfirm can read the row index the builder holds at confirm time.
         */
        public DeviceVerticalWheelDialog.Builder<Integer> wheelBuilder;

        public TimeWheelDialogListener(
            DeviceVerticalWheelDialog.Builder<Integer> builder) {
            wheelBuilder = builder;
        }

        @Override
        public void onCancel(Dialog dialog, View view) {
            // Closes the wheel and restores pendingWorkTime to the committed workTime, so an
            // abandoned choice is not committed by a later fixed-mode confirm.
            timeWheelDialog.dismiss();
            pendingWorkTime = workTime;
        }

        /**
         * AlertDialog_确定按钮点击逻辑
         */
        @Override
        public void onConfirm(Dialog dialog, View view) {
            timeWheelDialog.dismiss();
            // workTime is committed in each branch. It is also the value onClick2 looks up the
            // next time it opens the wheel.
            // The two branches take the time from different sources. When useFixedWorkTime is
            // true, the value is pendingWorkTime. Otherwise it is the wheel's selected index into
            // workTimeOptions. onClick2 always clears the flag before it opens the wheel.
            if (useFixedWorkTime) {
                // Example: pendingWorkTime 75 sets workTime to 75, shows 75 on the button and,
                // outside experience mode, sends {workTime: 75}.
                workTime = pendingWorkTime;
                workTimeButton.updateValue(pendingWorkTime);
                if (!userExperienceFlag) {
                    sendWorkTime(DeviceBathHeaterActivity.this, pendingWorkTime);
                } else {
                    // Experience mode sends nothing. The label shows the full new time, and a
                    // fresh timer for that many minutes replaces the running one. The timer is
                    // replaced only while one exists, and initView creates one in experience mode.
                    timeText.setText(getString(R.string.bath_heater_remaining_time, String.valueOf(pendingWorkTime)));
                    if (countDownTimer2 != null) {
                        countDownTimer2.cancel();
                        countDownTimer2 = new HeaterCountDownTimer(pendingWorkTime, DeviceBathHeaterActivity.this);
                        countDownTimer2.start();
                    }
                }
            } else {
                // Stops when the selected row lies beyond workTimeOptions, which
                // refreshServiceView can replace after the wheel was built. workTime and the
                // button then keep their old values.
                if (workTimeOptions.length <= wheelBuilder.selectedIndex) {
                    return;
                }
                // Example: with options {60, 75, 90, 105, 120} and row 2 selected, workTime
                // becomes 90 and 90 is sent or used to restart the timer.
                workTime = workTimeOptions[wheelBuilder.selectedIndex];
                workTimeButton.updateValue(workTimeOptions[wheelBuilder.selectedIndex]);
                if (!userExperienceFlag) {
                    sendWorkTime(DeviceBathHeaterActivity.this, workTimeOptions[wheelBuilder.selectedIndex]);
                } else {
                    timeText.setText(getString(R.string.bath_heater_remaining_time, String.valueOf(workTimeOptions[wheelBuilder.selectedIndex])));
                    if (countDownTimer2 != null) {
                        countDownTimer2.cancel();
                        countDownTimer2 = new HeaterCountDownTimer(workTimeOptions[wheelBuilder.selectedIndex], DeviceBathHeaterActivity.this);
                        countDownTimer2.start();
                    }
                }
            }
        }
    }

    /**
     * 实时更新PageIndicator的选中状态
     *
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * Marks the dot at index as focused and resets every other dot. An index outside the array
         * marks no dot and resets them all.
         */
        @Override
        public void onPageSelected(int index) {
            if (pageIndicators == null) {
                return;
            }
            if (index >= 0 && index < pageIndicators.length) {
                ImageViewUtils.setBackground(
                    pageIndicators[index], R.drawable.icon_home_paging_fo_new, 16);
            }
            for (int i = 0; i < pageIndicators.length; i++) {
                if (index != i) {
                    ImageViewUtils.setBackground(
                        pageIndicators[i], R.drawable.icon_home_paging_new, 16);
                }
            }
        }
    }

    /**
     * Returns a new entity for the two service types this screen handles and null for any other
     * type.
     */
    @Override
    public BaseServiceTypeEntity createServiceEntity(@NonNull String serviceType) {
        if (TextUtils.equals(serviceType, "bathHeater")) {
            return new BathHeaterEntity();
        } else if (TextUtils.equals(serviceType, "faultDetection")) {
            return new FaultDetectionEntity();
        } else {
            return null;
        }
    }

    /**
     * Inflates the layout once and reuses it. initView does the same lazy inflate, so either call
     * order ends with one shared root view.
     */
    @Override
    public View createContentView() {
        if (rootView3 == null) {
            rootView3 = LayoutInflater.from(this).inflate(R.layout.activity_device_bath_heater, null);
        }
        return rootView3;
    }

    @Override
    public void initView() {
        if (rootView3 == null) {
            rootView3 = LayoutInflater.from(this).inflate(R.layout.activity_device_bath_heater, null);
        }
        // The title bar and the status bar are given the same colour value.
        setTitleBackgroundColor(-1935301);
        setWindowStatusBarColor(-1935301);
        titleView.setStyle(2);
        deviceTipFrame.setVisibility(View.GONE);
        currentTempText = findViewById(R.id.current_temp);
        timeText = findViewById(R.id.time);
        currentTempValueText = findViewById(R.id.current_temp_tv);
        tempUnitText = findViewById(R.id.tv_temp_unit);
        viewPager = findViewById(R.id.custom_view_pager);
        backgroundLayout = findViewById(R.id.devide_bg);
        ImageViewUtils.setBackground(backgroundLayout, R.drawable.image_device_bg, 16);
        // 设置pagerView子菜单的显示首选列数
        viewPager.setViewCountOnEachPage(4);
        standbyView = findViewById(R.id.bath_heater_standby);

        // 首页的顶部按钮
        topButtonGroup = rootView3.findViewById(R.id.bath_heater_custom_view_group_top);
        // The top group lays its buttons out in three columns with boundary lines shown, left
        // alignment turned off, and child margins of 20, 0 and 0 dp.
        topButtonGroup.setColumn(3);
        topButtonGroup.setBoundaryLineVisible(true);
        topButtonGroup.setAlignLeft(false);
        topButtonGroup.setChildViewMarginValues(DeviceLayoutUtils.dpToPx(20), DeviceLayoutUtils.dpToPx(0), DeviceLayoutUtils.dpToPx(0));
        topButtonGroup.setBoundaryLineColor(16777215);

        // 初始化产品模型配置
        if (deviceEntity != null && deviceEntity.getDeviceInfo() != null) {
            productId = deviceEntity.getDeviceInfo().getProductId();
        }
        if (productId != null) {
            deviceProfileConfig = DeviceProfileManager.getDeviceProfileConfig(productId);
        }
        // Default profile: a bathHeater service whose characteristics are on, gear, light, mode,
        // tempTarget, timer and strong.
        if (deviceProfileConfig == null) {
            // 创建默认配置
            deviceProfileConfig = new DeviceProfileConfig();
            List<ServiceInfo> services = SharedHelpers.createServiceList(
                10, deviceProfileConfig);

            ServiceInfo serviceInfo = SharedHelpers.createServiceInfo("bathHeater");
            ArrayList<CharacteristicInfo> characteristics = new ArrayList<>(10);
            serviceInfo.setCharacteristics(characteristics);
            services.add(serviceInfo);
            CharacteristicInfo onInfo = new CharacteristicInfo();
            onInfo.setCharacteristicName("on");
            characteristics.add(onInfo);
            CharacteristicInfo gearInfo = new CharacteristicInfo();
            gearInfo.setCharacteristicName("gear");
            characteristics.add(gearInfo);
            CharacteristicInfo lightInfo = new CharacteristicInfo();
            lightInfo.setCharacteristicName("light");
            characteristics.add(lightInfo);
            CharacteristicInfo modeInfo = new CharacteristicInfo();
            modeInfo.setCharacteristicName("mode");
            characteristics.add(modeInfo);
            ArrayList<EnumInfo> enumList = new ArrayList<>(10);
            // Gives the default mode characteristic the values 1 through 10 (i + 1 for i = 0 to
            // 9), so it has no value 0.
            for (int i = 0; i < 10; i++) {
                EnumInfo oneEnum = new EnumInfo();
                oneEnum.setEnumValue(i + 1);
                enumList.add(oneEnum);
            }
            modeInfo.setEnumList(enumList);
            CharacteristicInfo tempTarget = new CharacteristicInfo();
            tempTarget.setCharacteristicName("tempTarget");
            characteristics.add(tempTarget);
            // This local shadows the workTime field inside the block. The characteristic it names
            // is called timer.
            CharacteristicInfo workTime = new CharacteristicInfo();
            workTime.setCharacteristicName("timer");
            characteristics.add(workTime);
            CharacteristicInfo strong = new CharacteristicInfo();
            strong.setCharacteristicName("strong");
            characteristics.add(strong);
            // Resets the option arrays to their built-in ranges: temperatures 30 to 40, and work
            // times 60 to 120 in steps of 15.
            tempOptions = new Integer[]{30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40};
            workTimeOptions = new Integer[]{60, 75, 90, 105, 120};
        }
        // 缓存产品模型配置
        DeviceProfileHelper.saveProfileConfig(productId, deviceProfileConfig);

        // The search stops at the first characteristic named mode in any service, and sets the
        // flag only if that characteristic's enum list contains the value 0. A null or empty list,
        // or a list without 0, ends the search with false. Example: mode values {0, 1, 2} set it
        // to true, and a Standby switch button is created.
        boolean existHalfHeatMode = false;
        List<ServiceInfo> services = deviceProfileConfig.getServices();
        if (services != null && !services.isEmpty()) {
            serviceLoop:
            for (ServiceInfo service : services) {
                List<CharacteristicInfo> characteristics = service.getCharacteristics();
                if (characteristics == null) {
                    continue;
                }
                for (CharacteristicInfo characteristic : characteristics) {
                    if (TextUtils.equals("mode", characteristic.getCharacteristicName())) {
                        List<EnumInfo> enumList = characteristic.getEnumList();
                        if (enumList == null || enumList.isEmpty()) {
                            break serviceLoop;
                        }
                        for (EnumInfo enumInfo : enumList) {
                            if (enumInfo != null && enumInfo.getEnumValue() == 0) {
                                existHalfHeatMode = true;
                                break serviceLoop;
                            }
                        }
                        break serviceLoop;
                    }
                }
            }
        }
        if (existHalfHeatMode) {
            CharacteristicInfo characteristicInfo = new CharacteristicInfo();
            characteristicInfo.setCharacteristicName("Standby");
            standbyButton = new BathHeaterButtonFactory()
                .createSwitchButton(this, "bathHeater", characteristicInfo);
        }
        // Factory buttons get the application context, while the standby switch above is built
        // with the activity.
        controlButtons = new BathHeaterButtonFactory().createButtons(getApplicationContext(), deviceProfileConfig);
        // The standby button is added before the factory buttons, so it sits at the front of the
        // strip.
        if (standbyButton != null) {
            pagerViews.add(standbyButton);
            standbyButton.setButtonClickCallback(this);
        }
        if (controlButtons != null) {
            for (BaseControlButton button : controlButtons) {
                // Types below 6 go to the pager strip; this covers power, mode, light, gear and
                // swing, plus any lower unlisted type such as 0. Types 6 and above go to the top
                // group. Example: a type 7 button lands in the top group and becomes
                // tempTargetButton.
                if (button.getType() < 6) {
                    pagerViews.add(button);
                } else {
                    topButtonGroup.addView(button);
                }
                switch (button.getType()) {
                    case 1:
                        powerButton = button;
                        break;
                    case 2:
                        modeButton = button;
                        break;
                    case 3:
                        lightButton = button;
                        break;
                    case 4:
                        gearButton = button;
                        break;
                    case 5:
                        swingButton = button;
                        break;
                    case 6:
                        workTimeButton = button;
                        break;
                    case 7:
                        tempTargetButton = button;
                        break;
                    case 8:
                        strongButton = button;
                        break;
                    default:
                        break;
                }
                // Every factory button reports its clicks and value changes back to this activity.
                button.setButtonClickCallback(this);
            }

            // 设置ViewPager的子菜单View列表
            viewPager.setViews(pagerViews);
            // The adapter is told to rebuild after the new view list is set.
            viewPager.pagerAdapter.notifyDataSetChanged();
            // 设置缓存页面的个数
            viewPager.setOffscreenPageLimit(2);
        }
        navigationViewGroup = findViewById(R.id.NavigationViewGroup);
        int viewPagerTotalNumber =
            SharedHelpers.getPageCount(pagerViews, 4, 1);
        // 展示的个数大于1才走这个逻辑
        if (viewPagerTotalNumber > 1 && pagerViews.size() > 4) {
            pageIndicators = new ImageView[viewPagerTotalNumber];
            LinearLayout.LayoutParams imageparams =
                new LinearLayout.LayoutParams(
                    DeviceLayoutUtils.dpToPx(6), DeviceLayoutUtils.dpToPx(6));
            imageparams.setMargins(DeviceLayoutUtils.dpToPx(4), 0, 0, 0);
            // All dots share one 6 by 6 dp LayoutParams with a 4 dp left margin. Only the first
            // dot starts with the focused drawable.
            for (int i = 0; i < viewPagerTotalNumber; i++) {
                ImageView image = new ImageView(this);
                image.setLayoutParams(imageparams);
                pageIndicators[i] = image;
                if (i == 0) {
                    ImageViewUtils.setBackground(
                        image, R.drawable.icon_home_paging_fo_new, 16);
                } else {
                    ImageViewUtils.setBackground(image, R.drawable.icon_home_paging_new, 16);
                }
                navigationViewGroup.addView(image);
            }
            viewPager.addOnPageChangeListener(new PageChangeListener());
        } else {
            navigationViewGroup.setVisibility(View.INVISIBLE);
        }
        // In experience mode the label starts at 90 minutes, a 90-minute countdown begins and the
        // mode button shows 1, all without contacting the device.
        if (userExperienceFlag) {
            // 体验模式默认值
            timeText.setText(getApplicationContext().getString(R.string.bath_heater_remaining_time, String.valueOf(90)));
            countDownTimer2 = new HeaterCountDownTimer(90L, this);
            countDownTimer2.start();
            // 设置一个默认档位
            modeButton.updateValue(1);
        }
    }

    /**
     * Counts down a number of minutes, given in the constructor and converted at 60000 ms each,
     * and ticks every second. It holds the activity only through a SoftReference, so both
     * callbacks do nothing once that reference has been cleared.
     */
    public static class HeaterCountDownTimer extends CountDownTimer {
        public SoftReference<DeviceBathHeaterActivity> activityRef;

        public HeaterCountDownTimer(long minutes, DeviceBathHeaterActivity deviceBathHeaterActivity) {
            super(minutes * 60000L, 1000L);
            activityRef = new SoftReference<>(deviceBathHeaterActivity);
        }

        @Override
        public void onFinish() {
            // At the end the label shows 0, the screen switches to the standby look and the power
            // button shows 0. No command is sent from here.
            DeviceBathHeaterActivity activity = activityRef.get();
            if (activity != null) {
                setRemainingTime(activity, 0);
                activity.setStandbyState();
                activity.powerButton.updateValue(0);
            }

        }

        @Override
        public void onTick(long millisUntilFinished) {
            DeviceBathHeaterActivity activity = activityRef.get();
            if (activity != null) {
                // Rounds the remaining time up to whole minutes. Example: 5,399,990 ms is 5399 s,
                // which is 89 minutes plus 1, so the label shows 90. With 30,000 ms left it shows
                // 1, and only onFinish shows 0.
                int remainingMinutes = ((int) (millisUntilFinished / 1000L / 60L) + 1);
                setRemainingTime(activity, remainingMinutes);
            }
        }
    }

    public static void setRemainingTime(DeviceBathHeaterActivity activity, Integer remainingMinutes) {
        activity.timeText.setText(activity.getString(R.string.bath_heater_remaining_time, String.valueOf(remainingMinutes)));
    }

    @Override
    public void init() {

    }

    @Override
    public void releaseResources() {
        // Cancelling and clearing the timer stops further ticks. It also means onConfirm no longer
        // restarts a timer, because it sees null.
        if (countDownTimer2 != null) {
            countDownTimer2.cancel();
            countDownTimer2 = null;
        }
    }

    @Override
    public void refreshServiceView(String serviceId, BaseServiceTypeEntity baseServiceTypeEntity) {
        if (TextUtils.isEmpty(serviceId) || baseServiceTypeEntity == null) {
            return;
        }
        if (TextUtils.equals(serviceId, "bathHeater") && baseServiceTypeEntity instanceof BathHeaterEntity) {
            BathHeaterEntity bathHeaterEntity = (BathHeaterEntity) baseServiceTypeEntity;
            if (powerButton != null) {
                // Only 0 and 1 are applied. Any other on value leaves the power button and the
                // screen look unchanged.
                if (bathHeaterEntity.getOn() == 1) {
                    powerButton.updateValue(1);
                    setPowerOnState();
                } else if (bathHeaterEntity.getOn() == 0) {
                    powerButton.updateValue(0);
                    setStandbyState();
                }
            }

            if (modeButton != null) {
                // 刷新档位
                if (bathHeaterEntity.getMode() == 0) {
                    setPowerOffState();
                } else if (powerButton == null || bathHeaterEntity.getOn() != 0) {
                    setPowerOnState();
                }
                modeButton.updateValue(bathHeaterEntity.getMode());
            }
            // 上报对象，根据不同档位来里面内部字段和模型内容
            if (bathHeaterEntity.getOn() == 1 && !userExperienceFlag) {
                List<RelatedField> relatedFields = DeviceProfileHelper.getRelatedFields(productId, serviceId, "mode", bathHeaterEntity.getMode());
                if (relatedFields != null && !relatedFields.isEmpty()) {
                    for (RelatedField relatedField : relatedFields) {
                        List<Attribute> attributes = relatedField.getAttributes();
                        if (attributes == null || attributes.isEmpty()) {
                            continue;
                        }
                        for (Attribute attribute : attributes) {
                            if (TextUtils.equals(attribute.getName(), "workTime")) {
                                if (workTimeButton != null) {
                                    if (attribute.getDefaultValue() != null) {
                                        workTimeButton.updateValue(attribute.getDefaultValue());
                                    }
                                    // The new range is used the next time the work-time wheel
                                    // opens.
                                    workTimeOptions = DeviceProfileHelper.getValueRange(attribute);
                                    workTimeButton.setEnabled(attribute.getEnable() != 0);
                                }
                            } else if (TextUtils.equals(attribute.getName(), "swing")) {
                                if (swingButton != null) {
                                    swingButton.setEnabled(attribute.getEnable() != 0);
                                }
                            } else if (TextUtils.equals(attribute.getName(), "timeLeft")) {
                                if (timeText != null) {
                                    if (attribute.getEnable() == 1) {
                                        timeText.setVisibility(View.VISIBLE);
                                    } else {
                                        timeText.setVisibility(View.INVISIBLE);
                                    }
                                }
                            } else if (TextUtils.equals(attribute.getName(), "strong")) {
                                if (strongButton == null) {
                                    continue;
                                }
                                // 保存全部的强风状态
                                ArrayList<Integer> strongValues = DeviceProfileHelper.getEnumValues(attribute);
                                if (strongValues != null && !strongValues.isEmpty()) {
                                    ArrayList<String> nameValues = new ArrayList<>(10);
                                    ArrayList<String> allNameValues = new ArrayList<>(Arrays.asList(getApplicationContext()
                                        .getResources().getStringArray(R.array.bath_heater_strong)));
                                    for (Integer integer : strongValues) {
                                        if (integer == null || integer >= allNameValues.size()) {
                                            continue;
                                        }
                                        nameValues.add(allNameValues.get(integer));
                                    }
                                    if (strongButton instanceof DeviceTopControlButton) {
                                        ((DeviceTopControlButton) strongButton).setMultiParam(nameValues, strongValues);
                                    }
                                }
                                if (attribute.getDefaultValue() != null) {
                                    strongButton.updateValue(attribute.getDefaultValue());
                                }
                                strongButton.setEnabled(attribute.getEnable() != 0);
                            } else if (TextUtils.equals(attribute.getName(), "tempTarget")) {
                                if (tempTargetButton != null) {
                                    if (attribute.getDefaultValue() != null) {
                                        tempTargetButton.updateValue(attribute.getDefaultValue());
                                        // The entity's tempTarget is applied further down under
                                        // the same null check and replaces this value before the
                                        // method returns.
                                        selectedTemp = attribute.getDefaultValue();
                                    }
                                    tempOptions = DeviceProfileHelper.getValueRange(attribute);
                                    tempTargetButton.setEnabled(attribute.getEnable() != 0);
                                }
                            } else if (TextUtils.equals(attribute.getName(), "gear")) {
                                if (gearButton != null) {
                                    gearButton.setEnabled(attribute.getEnable() != 0);
                                }
                            } else if (TextUtils.equals(attribute.getName(), "light")) {
                                if (lightButton != null) {
                                    lightButton.setEnabled(attribute.getEnable() != 0);
                                }
                            }
                        }
                    }
                }
            }
            // Gear, light and swing accept only 0 or 1. Other values leave the button as it was.
            if (gearButton != null) {
                if (bathHeaterEntity.getGear() == 1) {
                    gearButton.updateValue(1);
                } else if (bathHeaterEntity.getGear() == 0) {
                    gearButton.updateValue(0);
                }
            }
            if (lightButton != null) {
                if (bathHeaterEntity.getLight() == 1) {
                    lightButton.updateValue(1);
                } else if (bathHeaterEntity.getLight() == 0) {
                    lightButton.updateValue(0);
                }
            }
            if (swingButton != null) {
                if (bathHeaterEntity.getSwing() == 1) {
                    swingButton.updateValue(1);
                } else if (bathHeaterEntity.getSwing() == 0) {
                    swingButton.updateValue(0);
                }
            }
            // 剩余时长
            timeText.setText(getApplicationContext().getString(R.string.bath_heater_remaining_time, String.valueOf(bathHeaterEntity.getTimeLeft())));
            // The device's work time becomes the committed value. If it is not among
            // workTimeOptions, the next wheel opens at row 0.
            workTime = bathHeaterEntity.getWorkTime();
            if (workTimeButton != null) {
                workTimeButton.updateValue(workTime);
            }
            if (tempTargetButton != null) {
                tempTargetButton.updateValue(bathHeaterEntity.getTempTarget());
                selectedTemp = bathHeaterEntity.getTempTarget();
            }
            // Strong accepts the values 0, 1 and 2. Any other value leaves the button unchanged.
            if (strongButton != null) {
                if (bathHeaterEntity.getStrong() == 0) {
                    strongButton.updateValue(0);
                } else if (bathHeaterEntity.getStrong() == 1) {
                    strongButton.updateValue(1);
                } else if (bathHeaterEntity.getStrong() == 2) {
                    strongButton.updateValue(2);
                }
            }
            // 当前温度
            if (bathHeaterEntity.getOn() == 1) {
                currentTempText.setText(String.valueOf(bathHeaterEntity.getTemperature()));
            }
        }
    }

    /**
     * Sends a single-key map {workTime: time} to the service that the work-time button belongs to.
     */
    public static void sendWorkTime(DeviceBathHeaterActivity activity, int time) {
        Map<String, Object> parameters = new HashMap<>(10);
        parameters.put("workTime", time);
        activity.sendControlCommand(activity.workTimeButton.getServiceId(), parameters);
    }

    @Override
    public void onClick(BaseControlButton button) {
        if (button == null) {
            return;
        }
        if (button.getType() == 6) {
            if (workTimeOptions == null) {
                return;
            }
            useFixedWorkTime = false;
            DeviceVerticalWheelDialog.Builder<Integer> builder =
                new DeviceVerticalWheelDialog.Builder<>(this);
            builder.items = Arrays.asList(workTimeOptions);
            int selectedIndex = Arrays.binarySearch(workTimeOptions,
                workTime);
            builder.selectedIndex = selectedIndex >= 0 ? selectedIndex : 0;
            builder.title = builder.context.getString(R.string.device_control_time_setting);
            builder.listener = new TimeWheelDialogListener(builder);
            builder.unit = getString(R.string.bath_heater_time_unit);
            builder.listener6 = new TimeWheelChangeListener(this);
            timeWheelDialog = builder.build4();
            // Both wheels are anchored to the bottom of the window.
            timeWheelDialog.getWindow().setGravity(Gravity.BOTTOM);
            timeWheelDialog.show();
        } else if (button.getType() == 7) {
            if (tempOptions == null) {
                return;
            }
            DeviceVerticalWheelDialog.Builder<Integer> builder =
                new DeviceVerticalWheelDialog.Builder<>(this);
            builder.title = builder.context.getString(R.string.bath_heater_setting_temp);
            builder.listener = new TempWheelConfirmListener(this);
            builder.listener6 = new BathHeaterWheelListener(this);
            builder.unit = getString(R.string.bath_heater_temperature_unit);
            builder.items = Arrays.asList(tempOptions);
            int selectedIndex = Arrays.binarySearch(tempOptions,
                selectedTemp);
            builder.selectedIndex = selectedIndex >= 0 ? selectedIndex : 0;
            // pendingTemp is reset to the current target each time the temperature wheel opens.
            pendingTemp = selectedTemp;
            tempWheelDialog = builder.build4();
            tempWheelDialog.getWindow().setGravity(Gravity.BOTTOM);
            tempWheelDialog.show();
        }
    }

    @Override
    public void onValueChange(BaseControlButton button, String serviceId, String key, Object value) {
        if (!(value instanceof Integer)) {
            return;
        }
        if (button == null) {
            return;
        }
        final int finalValue = (int) value;
        if (button.getType() == 1) {
            cacheDeviceEntities("bathHeater");
            BaseServiceTypeEntity baseServiceTypeEntity = currentPropertyMap.get("bathHeater");
            if (baseServiceTypeEntity instanceof BathHeaterEntity) {
                BathHeaterEntity bathHeaterEntity = (BathHeaterEntity) baseServiceTypeEntity;
                bathHeaterEntity.setOn(finalValue);
                Map<String, Object> parameters = new HashMap<>(10);
                parameters.put("on", bathHeaterEntity.getOn());
                saveEntity(parameters, baseServiceTypeEntity);
            }
            // Power 1 gives the on look. Any other power value gives the standby look.
            if (finalValue == 1) {
                setPowerOnState();
            } else {
                setStandbyState();
            }
        } else if (button.getType() == 4) {
            cacheDeviceEntities("bathHeater");
            BaseServiceTypeEntity baseServiceTypeEntity = currentPropertyMap.get("bathHeater");
            if (baseServiceTypeEntity instanceof BathHeaterEntity) {
                BathHeaterEntity bathHeaterEntity = (BathHeaterEntity) baseServiceTypeEntity;
                bathHeaterEntity.setGear(finalValue);
                Map<String, Object> parameters = new HashMap<>(10);
                parameters.put("gear", bathHeaterEntity.getGear());
                saveEntity(parameters, baseServiceTypeEntity);
            }
        } else if (button.getType() == 3) {
            cacheDeviceEntities("bathHeater");
            BaseServiceTypeEntity baseServiceTypeEntity = currentPropertyMap.get("bathHeater");
            if (baseServiceTypeEntity instanceof BathHeaterEntity) {
                BathHeaterEntity bathHeaterEntity = (BathHeaterEntity) baseServiceTypeEntity;
                bathHeaterEntity.setLight(finalValue);
                Map<String, Object> parameters = new HashMap<>(10);
                parameters.put("light", bathHeaterEntity.getLight());
                saveEntity(parameters, baseServiceTypeEntity);
            }
        } else if (button.getType() == 5) {
            cacheDeviceEntities("bathHeater");
            BaseServiceTypeEntity baseServiceTypeEntity = currentPropertyMap.get("bathHeater");
            if (baseServiceTypeEntity instanceof BathHeaterEntity) {
                BathHeaterEntity bathHeaterEntity = (BathHeaterEntity) baseServiceTypeEntity;
                bathHeaterEntity.setSwing(finalValue);
                Map<String, Object> parameters = new HashMap<>(10);
                parameters.put("swing", bathHeaterEntity.getSwing());
                saveEntity(parameters, baseServiceTypeEntity);
            }
        } else if (button.getType() == 2) {
            // The look is set before saveMode runs. saveMode then calls refreshServiceView, which
            // applies the mode-based look again.
            if (finalValue == 0) {
                setPowerOffState();
            } else {
                setPowerOnState();
            }
            saveMode(finalValue);
        } else if (button.getType() == 8) {
            cacheDeviceEntities("bathHeater");
            BaseServiceTypeEntity baseServiceTypeEntity = currentPropertyMap.get("bathHeater");
            if (baseServiceTypeEntity instanceof BathHeaterEntity) {
                BathHeaterEntity bathHeaterEntity = (BathHeaterEntity) baseServiceTypeEntity;
                bathHeaterEntity.setStrong(finalValue);
                Map<String, Object> parameters = new HashMap<>(10);
                parameters.put("strong", bathHeaterEntity.getStrong());
                saveEntity(parameters, baseServiceTypeEntity);
            }
        } else if (button.getType() == 0) {
            // A type 0 button forces mode 0 and the off look.
            saveMode(0);
            setPowerOffState();
        }
    }

    public final void saveMode(int finalValue) {
        // Follows the same cache, set and save sequence as the other settings, for the mode field
        // only.
        cacheDeviceEntities("bathHeater");
        BaseServiceTypeEntity baseServiceTypeEntity = currentPropertyMap.get("bathHeater");
        if (baseServiceTypeEntity instanceof BathHeaterEntity) {
            BathHeaterEntity bathHeaterEntity =
                (BathHeaterEntity) baseServiceTypeEntity;
            bathHeaterEntity.setMode(finalValue);
            Map<String, Object> maps = new HashMap<>(
                10);
            maps.put("mode", bathHeaterEntity.getMode());
            saveEntity(maps, baseServiceTypeEntity);
        }
    }

    public final void saveEntity(Map<String, Object> parameter, BaseServiceTypeEntity saveEntity) {
        // Stores the entity and re-runs refreshServiceView, so the screen reflects the change at
        // once, before any command goes out. In experience mode the method stops after the
        // refresh, so the device never receives the change.
        currentPropertyMap.put("bathHeater", saveEntity);
        // 更新缓存Map，更新界面
        refreshServiceView("bathHeater", saveEntity);
        if (userExperienceFlag) {
            return;
        }
        sendControlCommand("bathHeater", parameter);
    }

    public final void setPowerOnState() {
        // Temperature text and unit return to full opacity, while the time text and value text
        // show at half. The standby overlay is hidden. Every control button that exists is enabled
        // except power and light, which this method leaves alone.
        currentTempText.setAlpha(1.0F);
        tempUnitText.setAlpha(1.0F);
        timeText.setAlpha(0.5F);
        currentTempValueText.setAlpha(0.5F);
        currentTempText.setEnabled(true);
        standbyView.setVisibility(View.GONE);
        if (modeButton != null) {
            modeButton.setEnabled(true);
        }
        if (gearButton != null) {
            gearButton.setEnabled(true);
        }
        if (swingButton != null) {
            swingButton.setEnabled(true);
        }
        if (strongButton != null) {
            strongButton.setEnabled(true);
        }
        if (tempTargetButton != null) {
            tempTargetButton.setEnabled(true);
        }
        if (workTimeButton != null) {
            workTimeButton.setEnabled(true);
        }
        if (standbyButton != null) {
            standbyButton.setEnabled(true);
        }
    }

    public final void setStandbyState() {
        // Dims all four texts to 0.2, disables and deselects gear and swing, and disables mode,
        // strong, work time and target temperature. The standby overlay, power, light and the
        // standby button are left untouched.
        currentTempText.setAlpha(0.2F);
        tempUnitText.setAlpha(0.2F);
        timeText.setAlpha(0.2F);
        currentTempValueText.setAlpha(0.2F);
        currentTempText.setEnabled(false);
        if (modeButton != null) {
            modeButton.setEnabled(false);
        }
        if (gearButton != null) {
            gearButton.setEnabled(false);
            gearButton.setSelected(false);
        }
        if (swingButton != null) {
            swingButton.setEnabled(false);
            swingButton.setSelected(false);
        }
        if (strongButton != null) {
            strongButton.setEnabled(false);
        }
        if (workTimeButton != null) {
            workTimeButton.setEnabled(false);
        }
        if (tempTargetButton != null) {
            tempTargetButton.setEnabled(false);
        }
    }

    public final void setPowerOffState() {
        // Dims all four texts to 0.2 and shows the standby overlay. It disables the standby
        // button, swing (also deselected), strong, work time and target temperature. The mode
        // button is reset to 0 but stays enabled, and gear and light are left as they are.
        currentTempText.setAlpha(0.2F);
        tempUnitText.setAlpha(0.2F);
        timeText.setAlpha(0.2F);
        currentTempValueText.setAlpha(0.2F);
        currentTempText.setEnabled(false);
        standbyView.setVisibility(View.VISIBLE);
        if (standbyButton != null) {
            standbyButton.setEnabled(false);
        }
        if (swingButton != null) {
            swingButton.setEnabled(false);
            swingButton.setSelected(false);
        }
        if (strongButton != null) {
            strongButton.setEnabled(false);
        }
        if (workTimeButton != null) {
            workTimeButton.setEnabled(false);
        }
        if (tempTargetButton != null) {
            tempTargetButton.setEnabled(false);
        }
        if (modeButton != null) {
            modeButton.updateValue(0);
        }
    }
}

/*
 * Runs an oven control screen: it builds control buttons from the device profile, or from a small
 * built-in profile when none is found, and places them in a top grid and a bottom row. Device
 * reports arrive through refreshServiceView, which stores preset, work, remaining, temperature and
 * gear values and calls updateStatus to swap the bottom buttons, titles and the blinking clock
 * divider for each status code. User actions arrive through onClick, onValueChange and the dialog
 * listeners, which send single-key command maps through sendControlCommand unless
 * userExperienceFlag is set. When the mode changes, applyRelatedFields reshapes dialog ranges and
 * enable states from the saved profile. initView reads contentView, which createContentView
 * inflates, and init uses startSuspendButton, which initView assigns, so that call order is
 * required.
 */
package com.huawei.app.devicecontrol.activity.devices;

import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import cafebabe.OvenButtonFactory;
import cafebabe.DeviceProfileHelper;
import cafebabe.DeviceUtils4;
import cafebabe.GearSelectListener;
import cafebabe.HomeAppUtils;
import cafebabe.HourChangeListener;
import cafebabe.HourMinuteCancelListener;
import cafebabe.AppLogger;
import cafebabe.MinuteChangeListener;
import cafebabe.NumericWheelAdapter;
import cafebabe.OvenTimeDialogListener;
import cafebabe.SharedHelpers;

import com.alibaba.fastjson.JSON;
import com.huawei.app.devicecontrol.dialog.DeviceBottomDialog;
import com.huawei.app.devicecontrol.dialog.DeviceControlGearDialog;
import com.huawei.app.devicecontrol.dialog.DeviceControlHourMinuteDialog;
import com.huawei.app.devicecontrol.dialog.DeviceControlTemperatureDialog;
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
import com.huawei.smarthome.common.entity.servicetype.FaultDetectionEntity;
import com.huawei.smarthome.common.entity.servicetype.GearEntity;
import com.huawei.smarthome.common.entity.servicetype.TemperatureEntity;
import com.huawei.smarthome.common.entity.servicetype.energy.BinarySwitchEntity;
import com.huawei.smarthome.common.entity.servicetype.kitchen.OvenEntity;
import com.huawei.smarthome.common.ui.entity.DeviceDetectionTextSwitcherEntity;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homeservice.manager.device.DeviceProfileManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Implements the button callback, so every profile button and the cancel-reservation button route
 * their clicks to onClick and their value changes to onValueChange here.
 */
public class DeviceOvenActivity extends BaseDeviceActivity implements BaseControlButton.ButtonClickCallback {
    public static final String TAG = DeviceOvenActivity.class.getSimpleName();

    // 动态界面状态栏
    public TextView hourText;

    public TextView minuteText;

    /**
     * Colon between hour and minute digits; it blinks while status is 1 or 3 and is reset to alpha
     * 1 when the blink is cancelled.
     */
    public TextView dividerText;

    /**
     * Fades from 0 to 1 over 500 ms, reversing forever; updateStatus starts it on dividerText for
     * statuses 1 and 3 and cancels it for every other status.
     */
    public AlphaAnimation blinkAnimation;

    /**
     * Inflated once by createContentView and reused; initView looks up every child view from it
     * except bgLayout.
     */
    public View contentView;

    // 工作模式
    public BaseControlButton modeButton;

    // 上温度
    public BaseControlButton upTemperatureButton;

    // 下温度
    public BaseControlButton downTemperatureButton;

    // 目标温度
    public BaseControlButton temperatureButton;

    // 档位
    public BaseControlButton gearButton;

    // 工作时长
    public BaseControlButton timeButton;

    // 定时
    public BaseControlButton orderButton;

    // 灯光
    public BaseControlButton lightButton;

    // 电源
    public BaseControlButton powerButton;

    // 开始/暂停
    public ImageView startSuspendButton;

    /**
     * Its selected state marks power-off: applyPowerOffStyle sets it true and applyPowerOnStyle
     * sets it false.
     */
    public LinearLayout bgLayout;

    /**
     * Four-column grid that receives the gear, upper, lower and target temperature, and work-time
     * buttons; unlike the bottom row it is filled once in initView and never rebuilt.
     */
    public CustomViewGroup topContainer;

    /**
     * Emptied and refilled from buttonList by refreshBottomButtons, so its contents always mirror
     * buttonList in order.
     */
    public CustomViewGroup bottomContainer;

    public TextView ovenTitleText;

    public TextView statusText;

    /**
     * Type 6 button from the factory; initView adds it to neither container, so it appears only
     * when setReservedButtons puts it in the bottom row.
     */
    public BaseControlButton cancelWorkButton;

    /**
     * Mode labels indexed by the device mode value; updateStatus and setModeText skip the label
     * when the mode is -1 or not below this array's length.
     */
    public String[] modeNames;

    /**
     * Forwards a plain view click on the cancel-reservation button to that button's callback.
     * initView sets the callback to this activity, so the click ends in
     * onClick(BaseControlButton), which shows cancelReservationDialog; with no callback set, the
     * click does nothing.
     */
    public static class CancelReservationClickListener implements View.OnClickListener {
        public DeviceBottomControlButton button;

        public CancelReservationClickListener(DeviceBottomControlButton deviceBottomControlButton) {
            this.button = deviceBottomControlButton;
        }

        @Override
        public void onClick(View view) {
            DeviceBottomControlButton deviceBottomControlButton = this.button;
            // 获得回调函数
            BaseControlButton.ButtonClickCallback buttonClickCallback = deviceBottomControlButton.getCallback();
            if (buttonClickCallback != null) {
                buttonClickCallback.onClick(this.button);
            }
        }
    }

    /**
     * Its confirm action sends command 2 to the oven service and resets the screen to status 0 at
     * once; its cancel action only dismisses it.
     */
    public DeviceBottomDialog cancelReservationDialog;

    /**
     * Work-duration picker. Its hour range comes from the profile in applyRelatedFields, and its
     * minute range follows the selected hour through HourMinuteChangeListener and
     * OrderTimeHandlerCallback.
     */
    public DeviceControlHourMinuteDialog timeSettingDialog;

    /**
     * Reservation time picker: hours 0 to 23 and minutes 0 to 50 in steps of 10.
     * refreshServiceView moves it to the preset time the device reports.
     */
    public DeviceControlHourMinuteDialog orderTimeDialog;

    public DeviceControlTemperatureDialog temperatureDialog;

    public DeviceControlGearDialog gearDialog;

    public DeviceBottomDialog cancelWorkDialog;

    /**
     * Default work hour and minute taken from the oven timeHour and timeMin related fields; both
     * start at 0 until applyRelatedFields sets them.
     */
    public int timerHour;

    public int timerMinute;

    /**
     * Built only in initView, and only when the factory yields an order button (type 2). The
     * bottom row holds it only while status is 7.
     */
    public DeviceBottomControlButton cancelReservationButton;

    /**
     * Last status passed to updateStatus; refreshServiceView reads it after updateStatus to decide
     * whether the big clock shows the remaining time.
     */
    public int currentStatus;

    /**
     * Written by setTimeText from the work duration, not from the remaining-time getters;
     * updateStatus shows these values for statuses 1, 3 and 7.
     */
    public int remainHour;

    public int remainMinute;

    /**
     * Wall-clock hour and minute, refreshed as a side effect of updateStatus in status 7 and of
     * updateOrderTimeText.
     */
    public int currentHour;

    public int currentMinute;

    /**
     * Reservation start time from the last oven report; updateStatus needs it for the today or
     * tomorrow reminder.
     */
    public int presetHour;

    public int presetMinute;

    /**
     * Target temperature in whole degrees: the device value divided by 10, so a reported 1800 is
     * stored as 180.
     */
    public int targetTemperature;

    /**
     * Upper bound of the work-hour wheel, 1 until an oven timeHour related field supplies a
     * maximum; the minute-range rules compare the selected hour with it.
     */
    public int maxHour = 1;

    /**
     * Lower bound of the work-hour wheel; it is passed to updateHourRange together with maxHour.
     */
    public int minHour = 0;

    /**
     * Highest minute allowed when the selected hour equals maxHour; it starts at 0, so in init an
     * hour of 1 allows only minute 0.
     */
    public int maxMinute;

    /**
     * Raw oven status from the last report; in applyRelatedFields a status of 1 makes an enabled
     * gear button non-clickable.
     */
    public int entityStatus;

    /**
     * Views for the bottom row, in display order. initView fills it in factory order with the
     * power, mode, light and order buttons; later setModeButtons, setReservedButtons and the
     * status 7 branch clear and refill it.
     */
    public List<View> buttonList = new ArrayList<>(10);

    /**
     * Power gear from the last gear report; onClick uses it to preselect the gear wheel.
     */
    public int gearValue;

    /**
     * Upper target temperature in degrees, the reported value divided by 10; it preloads the
     * temperature dialog when the upper button is clicked.
     */
    public int upTemperatureValue;

    /**
     * True when a "command" characteristic in the profile lists enum value 0. It keeps the
     * start/suspend button clickable while cooking and switches the temperature wheel to 10-degree
     * steps.
     */
    public boolean hasZeroCommand;

    /**
     * Lower target temperature in degrees, the reported value divided by 10; used like
     * upTemperatureValue for the lower button.
     */
    public int downTemperatureValue;

    /**
     * Built in init around OrderTimeHandlerCallback; it carries work-time minute-range changes
     * queued by HourMinuteChangeListener.
     */
    public Handler messageHandler;

    /**
     * 弹窗类型
     * 1 表示上输温度
     * 2 表示下输温度
     * 3 表示设定温度
     * 4 表示时间设置
     * 5 表示预约时间设置
     * 6 表示档位
     */
    public int pendingDialogType = 0;

    /**
     * Creates every dialog and listener once. It must run after initView because it attaches the
     * start/suspend listener to startSuspendButton.
     */
    @Override
    public void init() {
        temperatureDialog = new DeviceControlTemperatureDialog(this);
        temperatureDialog.titleView.setText(R.string.device_control_temprature_setting);
        temperatureDialog.listener = new DeviceOvenActivity.TemperatureDialogListener();

        gearDialog = new DeviceControlGearDialog(this);
        gearDialog.titleView.setText(R.string.device_control_gear_setting);
        // Default gear wheel of 1 to 6; applyRelatedFields replaces it when the profile gives
        // powerGear bounds.
        gearDialog.wheelAdapter = new NumericWheelAdapter(1, 6);
        gearDialog.wheelView.setWheelAdapter(gearDialog.wheelAdapter);
        gearDialog.gearListener = new GearSelectListener(this);

        orderTimeDialog = new DeviceControlHourMinuteDialog(this);
        orderTimeDialog.titleView.setText(R.string.device_control_order_run_time_title);
        orderTimeDialog.setScaleUnits(SharedHelpers.newBuilderFrom(" ").append(getString(R.string.device_hour)).toString(),
            SharedHelpers.newBuilderFrom(" ").append(getString(R.string.device_minite)).toString());
        orderTimeDialog.updateHourRange(0, 23);
        // 预约分钟以 10 分钟为步长循环滚动
        orderTimeDialog.minuteAdapter = new NumericWheelAdapter(0, 50, 10);
        orderTimeDialog.minuteWheel.setCircularScroll(true);
        orderTimeDialog.minuteWheel.setWheelAdapter(orderTimeDialog.minuteAdapter);
        // Fills the subtitle from the dialog's initial selection so it already states whether that
        // time falls today or tomorrow.
        updateOrderTimeText(orderTimeDialog.selectedHour,
            orderTimeDialog.selectedMinute);
        orderTimeDialog.hourChangeListener = new HourChangeListener(this);
        orderTimeDialog.minuteScrollListener = new MinuteChangeListener(this);
        orderTimeDialog.listener = new HourMinuteCancelListener(this);

        timeSettingDialog = new DeviceControlHourMinuteDialog(this);
        timeSettingDialog.titleView.setText(R.string.device_control_time_setting);
        // Hours 0 to 5 at first; applyRelatedFields later replaces this with minHour to maxHour
        // from the profile.
        timeSettingDialog.updateHourRange(0, 5);
        // Hour 0 is checked first and allows minutes 1 to 59, so a duration can never be 0:00. An
        // hour equal to maxHour is capped at maxMinute, which is still 0 here, and any other hour
        // gets 0 to 59.
        if (timeSettingDialog.selectedHour == 0) {
            timeSettingDialog.updateMinuteRange(1, 59);
        } else if (timeSettingDialog.selectedHour == maxHour) {
            timeSettingDialog.updateMinuteRange(0, maxMinute);
        } else {
            timeSettingDialog.updateMinuteRange(0, 59);
        }
        timeSettingDialog.listener = new OvenTimeDialogListener(this);
        // The Handler is built without a Looper argument, so its messages are handled on the
        // looper of the thread that runs init.
        messageHandler = new Handler(new OrderTimeHandlerCallback());
        blinkAnimation = new AlphaAnimation(0.0f, 1.0f);
        blinkAnimation.setDuration(500);
        blinkAnimation.setRepeatCount(Animation.INFINITE);
        blinkAnimation.setRepeatMode(AlphaAnimation.REVERSE);

        // Attached here rather than in initView, so start/suspend clicks do nothing until init has
        // run.
        startSuspendButton.setOnClickListener(new StartSuspendClickListener());

        // Cancel-reservation confirmation: the negative button only dismisses, while the positive
        // button sends command 2 and resets to status 0.
        DeviceBottomDialog.Builder cancelReservationBuilder = new DeviceBottomDialog.Builder(this);
        cancelReservationBuilder.setMessage(getString(R.string.device_cancle_message));
        cancelReservationBuilder.cancelText = getString(R.string.steamer_reservationcancel_negative);
        cancelReservationBuilder.cancelListener = new CancelOrderDismissListener();
        cancelReservationBuilder.confirmText = getString(R.string.steamer_reservationcancel_positive);
        cancelReservationBuilder.confirmListener = new CancelOrderConfirmListener();
        cancelReservationDialog = cancelReservationBuilder.create();

        // Cancel-work confirmation: the positive button sends command 2 but leaves the screen
        // unchanged until the next device report.
        DeviceBottomDialog.Builder cancelWorkBuilder = new DeviceBottomDialog.Builder(this);
        cancelWorkBuilder.setMessage(getString(R.string.device_control_oven_workcancel_message));
        cancelWorkBuilder.cancelText = getString(R.string.steamer_reservationcancel_negative);
        cancelWorkBuilder.cancelListener = new CancelWorkDismissListener();
        cancelWorkBuilder.confirmText = getString(R.string.device_steamer_cancel_working);
        cancelWorkBuilder.confirmListener = new CancelWorkConfirmListener();
        cancelWorkDialog = cancelWorkBuilder.create();

        // Assigned last and distinct from the order dialog's listeners; it queues a message so
        // OrderTimeHandlerCallback recomputes the minute range.
        timeSettingDialog.hourChangeListener = new HourMinuteChangeListener();
    }

    @Override
    public void releaseResources() {
    }

    @Override
    public void onDeviceRefresh() {
    }

    @Override
    public NewCustomTitle initTitleView() {
        // STATUS style lets updateStatus show "mode/status" in the title through
        // setTitleStatusValue.
        NewCustomTitle.Builder builder = new NewCustomTitle.Builder(this);
        builder.style = NewCustomTitle.Style.STATUS;
        return builder.build();
    }

    @Override
    public void initView() {
        // Looked up on the activity, not on contentView like the other views.
        bgLayout = findViewById(R.id.device_oven_bg);
        hourText = contentView.findViewById(R.id.time_hour);
        minuteText = contentView.findViewById(R.id.time_min);
        dividerText = contentView.findViewById(R.id.time_divider);
        ovenTitleText = contentView.findViewById(R.id.device_control_oven_title);

        topContainer = contentView.findViewById(R.id.device_control_oven_top_container);
        // The white boundary lines start at 0.3 alpha; applyPowerOnStyle restores 0.3 and
        // applyPowerOffStyle drops them to 0.2.
        topContainer.setColumn(4);
        topContainer.setAlignLeft(false);
        topContainer.setBoundaryLineVisible(true);
        int color = ContextCompat.getColor(this, R.color.CS_white);
        topContainer.setBoundaryLineColor(color);

        topContainer.setBoundaryLineAlpha(0.3f);

        bottomContainer = contentView.findViewById(R.id.device_control_oven_bottom_container);
        bottomContainer.setAlignLeft(false);

        startSuspendButton = contentView.findViewById(R.id.device_control_electric_oven_start_suspend);
        statusText = contentView.findViewById(R.id.device_control_oven_status);

        modeNames = getResources().getStringArray(R.array.device_control_oven_mode);
        // When no profile is registered for the device, a built-in one is assembled: a switch
        // service, an oven service (mode, preheat, time, light, preset time and command
        // characteristics) and a temperature service (current and target temperature).
        profileConfig = DeviceProfileManager.getDeviceProfileConfig(deviceEntity);
        if (profileConfig == null) {
            // This local hides the inherited profileConfig field until the assignment at the end
            // of the block publishes it.
            DeviceProfileConfig profileConfig = new DeviceProfileConfig();
            ArrayList<ServiceInfo> services = SharedHelpers.newServiceList(10, profileConfig);

            ServiceInfo serviceInfo = SharedHelpers.newServiceInfo("switch");
            ServiceInfo ovenService = SharedHelpers.addServiceAndCreate("on",
                SharedHelpers.newCharacteristicList(10, serviceInfo), services, serviceInfo, "oven");
            List<CharacteristicInfo> ovenCharacteristics = SharedHelpers.newCharacteristicList(10, ovenService);
            CharacteristicInfo modeInfo = new CharacteristicInfo();
            CharacteristicInfo preheatInfo = new CharacteristicInfo();
            CharacteristicInfo timeHourInfo = new CharacteristicInfo();
            CharacteristicInfo timeMinInfo = new CharacteristicInfo();
            CharacteristicInfo lightInfo = new CharacteristicInfo();
            CharacteristicInfo preTimeHourInfo = new CharacteristicInfo();
            CharacteristicInfo preTimeMinInfo = new CharacteristicInfo();
            CharacteristicInfo commandInfo = new CharacteristicInfo();
            ovenCharacteristics.add(modeInfo);
            ovenCharacteristics.add(preheatInfo);
            ovenCharacteristics.add(timeHourInfo);
            ovenCharacteristics.add(timeMinInfo);
            ovenCharacteristics.add(lightInfo);
            ovenCharacteristics.add(preTimeHourInfo);
            ovenCharacteristics.add(preTimeMinInfo);
            ovenCharacteristics.add(commandInfo);
            
            modeInfo.setCharacteristicName("mode");
            ArrayList<EnumInfo> modeEnums = new ArrayList<>(10);
            // The empty-bodied loop depends on addEnumValue returning the next counter value, and
            // it stops once that value passes 19.
            for (int i = 1; i <= 19; i = SharedHelpers.addEnumValue(i, modeEnums, i, 1)) {
            }
            modeInfo.setEnumList(modeEnums);
          
            preheatInfo.setCharacteristicName("preheat");
            ArrayList<EnumInfo> preheatEnums = new ArrayList<>(10);
            // The list is attached before it is filled, so the two entries, 1 and 2, added below
            // land in the profile.
            preheatInfo.setEnumList(preheatEnums);
            EnumInfo enumInfoPreheat1 = new EnumInfo();
            enumInfoPreheat1.setEnumValue(1);
            preheatEnums.add(enumInfoPreheat1);
            EnumInfo enumInfoPreheat2 = new EnumInfo();
            enumInfoPreheat2.setEnumValue(2);
            preheatEnums.add(enumInfoPreheat2);
            
            timeHourInfo.setCharacteristicName("timeHour");
            timeMinInfo.setCharacteristicName("timeMin");
            lightInfo.setCharacteristicName("light");
        
            ArrayList<EnumInfo> lightEnums = new ArrayList<>(10);
            lightInfo.setEnumList(lightEnums);
            EnumInfo enumInfoLight0 = new EnumInfo();
            enumInfoLight0.setEnumValue(1);
            lightEnums.add(enumInfoLight0);
            EnumInfo enumInfoLight1 = new EnumInfo();
            enumInfoLight1.setEnumValue(2);
            lightEnums.add(enumInfoLight1);
            
            preTimeHourInfo.setCharacteristicName("preTimeHour");
            preTimeMinInfo.setCharacteristicName("preTimeMin");
            // The command characteristic gets no enum list here.
            commandInfo.setCharacteristicName("command");
            services.add(ovenService);
            ServiceInfo temperatureService = new ServiceInfo();
            temperatureService.setServiceId("temperature");
            services.add(temperatureService);
            List<CharacteristicInfo> temperatureCharacteristics = SharedHelpers.newCharacteristicList(10, temperatureService);
            CharacteristicInfo currentTemperatureInfo = new CharacteristicInfo();
            CharacteristicInfo targetTemperatureInfo = new CharacteristicInfo();
            temperatureCharacteristics.add(currentTemperatureInfo);
            temperatureCharacteristics.add(targetTemperatureInfo);
            currentTemperatureInfo.setCharacteristicName("currentTemperature");
            targetTemperatureInfo.setCharacteristicName("targetTemperature");
            JSON.toJSONString(profileConfig);
            // From here on profileConfig is non-null, whichever way it was obtained, so the
            // factory and the command scan below can use it.
            this.profileConfig = profileConfig;
        }

        // Each button's type code decides where it goes: power (1), order (2), mode (4) and light
        // (5) go to the bottom list; gear (11), upper (7), lower (8) and target (9) temperature
        // and time (10) go to the top grid; cancel work (6) is only kept.
        List<BaseControlButton> controlButtons =
            new OvenButtonFactory().createButtons(this, profileConfig);

        // A null or empty result leaves all button fields null, and the null checks in the later
        // methods then skip those buttons.
        if (controlButtons != null && !controlButtons.isEmpty()) {
            for (BaseControlButton button : controlButtons) {
                int type = button.getType();
                if (type == 1) {
                    powerButton = button;
                    buttonList.add(button);
                } else if (type == 4) {
                    modeButton = button;
                    buttonList.add(button);
                } else if (type == 11) {
                    gearButton = button;
                    topContainer.addView(button);
                } else if (type == 7) {
                    upTemperatureButton = button;
                    topContainer.addView(button);
                } else if (type == 8) {
                    downTemperatureButton = button;
                    topContainer.addView(button);
                } else if (type == 9) {
                    temperatureButton = button;
                    topContainer.addView(button);
                } else if (type == 10) {
                    timeButton = button;
                    topContainer.addView(button);
                } else if (type == 5) {
                    lightButton = button;
                    buttonList.add(button);
                } else if (type == 2) {
                    orderButton = button;
                    buttonList.add(button);
                    // Built only alongside an order button and never passed through this type
                    // dispatch; onClick finds it by reference, so its type value plays no part in
                    // routing.
                    cancelReservationButton = new DeviceBottomControlButton(this, "oven", null);
                    cancelReservationButton.setStyle(1);
                    cancelReservationButton.setTitle(R.string.device_steamer_cancel_reservation);
                    cancelReservationButton.setIcon(R.drawable.selector_emui_cancel);
                    cancelReservationButton.setOnClickListener(new CancelReservationClickListener(cancelReservationButton));
                    cancelReservationButton.setType(11);
                    cancelReservationButton.setButtonClickCallback(this);
                } else if (type == 6) {
                    cancelWorkButton = button;
                } else {
                    AppLogger.warn(true, TAG, new Object[]{"unknow type"});
                }
                // Every button, including unknown types, reports back to this activity.
                button.setButtonClickCallback(this);
            }
        }

        // First bottom row in factory order; the first status report replaces it through
        // setModeButtons or setReservedButtons.
        refreshBottomButtons();

        // Saved under the product id, the same key applyRelatedFields passes to
        // DeviceProfileHelper.getRelatedFields.
        if (deviceEntity != null && deviceEntity.getDeviceInfo() != null
            && !TextUtils.isEmpty(deviceEntity.getDeviceInfo().getProductId())) {
            DeviceProfileHelper.saveProfileConfig(deviceEntity.getDeviceInfo().getProductId(), profileConfig);
        }
        // 是否有服务的 command 特征支持枚举值 0
        hasZeroCommand = false;
        // Scans every service for a "command" characteristic listing value 0. The inner and outer
        // breaks stop at the first match, and services without characteristics are skipped.
        List<ServiceInfo> configServices = profileConfig.getServices();
        if (configServices != null && !configServices.isEmpty()) {
            for (ServiceInfo service : configServices) {
                List<CharacteristicInfo> characteristicInfoList = service.getCharacteristics();
                if (characteristicInfoList == null || characteristicInfoList.isEmpty()) {
                    continue;
                }
                boolean contains = false;
                Iterator<CharacteristicInfo> characteristicIterator = characteristicInfoList.iterator();
                while (characteristicIterator.hasNext()) {
                    CharacteristicInfo characteristic = characteristicIterator.next();
                    if (TextUtils.equals(characteristic.getCharacteristicName(), "command")
                            && characteristic.getEnumList() != null
                            && !characteristic.getEnumList().isEmpty()) {
                        Iterator<EnumInfo> enumIterator = characteristic.getEnumList().iterator();
                        while (enumIterator.hasNext()) {
                            EnumInfo enumEntry = enumIterator.next();
                            if (enumEntry != null && enumEntry.getEnumValue() == 0) {
                                contains = true;
                                break;
                            }
                        }
                        if (contains) {
                            hasZeroCommand = contains;
                            break;
                        }
                    }
                }
                if (contains) {
                    break;
                }
            }
        }
      
        // Same title and status bar colour value as applyPowerOnStyle, so the screen opens in the
        // powered-on look.
        titleView.setStyle(2);
        setTitleBackgroundColor(-1935301);
        setStatusBarStyle(-1935301, false, false);
    }

    /**
     * Applies a status code to the screen. -1 clears the status texts. A valid mode shows the
     * status text and the title "mode/status", while mode -1 (used by local callers) leaves both
     * untouched. Status 7 adds the reservation reminder. Then 0 (and any unlisted code) shows the
     * idle layout, 1 or 3 the cooking layout, 7 the reservation layout, and 2 the layout after a
     * start/suspend stop.
     */
    public final void updateStatus(int status, int mode) {
        currentStatus = status;
        // Computed before the -1 check, so it is looked up even for codes that clear the texts.
        int statusString = DeviceUtils4.getOvenStatusStringId(status);

        if (status == -1) {
            statusText.setText("");
            NewCustomTitle newCustomTitle = titleView;
            if (newCustomTitle != null) {
                newCustomTitle.setTitleStatusValue("");
            }
        } else if (mode != -1 && mode < modeNames.length) {
            // For example, with modeNames[2] = "Bake" and a status string "Working", statusText
            // shows "Working" and the title shows "Bake/Working"; setModeText may later overwrite
            // statusText as "Bake Working".
            statusText.setText(statusString);
            String statusName = String.valueOf(new StringBuilder(modeNames[mode]).append("/").append(getString(statusString)));
            NewCustomTitle newCustomTitle = titleView;
            if (newCustomTitle != null) {
                newCustomTitle.setTitleStatusValue(statusName);
            }
        }

        // 7 表示预约状态
        if (status == 7) {
            // A preset earlier than now means tomorrow: preset 07:30 at 08:00 picks the tomorrow
            // text, while preset 08:00 at 08:00 is not earlier and picks today. Detection text id
            // 20 is removed for every other status.
            final Calendar calendar = Calendar.getInstance();
            currentHour = calendar.get(Calendar.HOUR_OF_DAY);
            currentMinute = calendar.get(Calendar.MINUTE);
            String text = null;
            if (presetHour < currentHour
                    || (presetHour == currentHour && presetMinute < currentMinute)) {
                text = getOrderTimeText(R.string.smarthome_device_order_time_tomorrow_show);
            } else {
                text = getOrderTimeText(R.string.smarthome_device_order_time_today_show);
            }
            final String strText = text;
            showDetectionTextWithColor(20, 1, R.drawable.icon_remind, -216793, strText);
        } else {
            removeDetectionText(20);
        }

        if (status == 0) {
            ovenTitleText.setText(R.string.device_control_make_time_add_unit);
            startSuspendButton.setSelected(false);
            startSuspendButton.setClickable(true);
            setButtonsClickable(true);
            setModeButtons();
            blinkAnimation.cancel();
            dividerText.setAlpha(1f);
        } else if (status == 1 || status == 3) {
            // Shows the big clock with remainHour and remainMinute as they were before this
            // report's setTimeText call; refreshServiceView then overwrites the clock with the
            // real remaining time.
            setModeText(statusString, mode);
            ovenTitleText.setText(R.string.device_control_leave_time_add_unit);
            setRemainTimeText(remainHour, remainMinute);
            // With a zero command the user can stop cooking from the start/suspend button, so only
            // the temperature and time buttons lock and open dialogs close. Without one, the
            // start/suspend button locks and the other buttons keep their earlier clickability.
            if (hasZeroCommand) {
                startSuspendButton.setClickable(true);
                setButtonsClickable(false);
            } else {
                startSuspendButton.setClickable(false);
            }
            startSuspendButton.setSelected(true);
            dividerText.startAnimation(blinkAnimation);
            setReservedButtons();
        } else if (status == 7) {
            // The bottom row is rebuilt directly to light plus cancel reservation, skipping either
            // one if it was not created.
            setModeText(statusString, mode);
            ovenTitleText.setText(R.string.device_control_make_time_add_unit);
            startSuspendButton.setClickable(true);
            setButtonsClickable(true);
            setRemainTimeText(remainHour, remainMinute);

            buttonList.clear();
            if (lightButton != null) {
                buttonList.add(lightButton);
            }
            if (cancelReservationButton != null) {
                buttonList.add(cancelReservationButton);
            }
            refreshBottomButtons();
            blinkAnimation.cancel();
            dividerText.setAlpha(1f);
        } else if (status == 2) {
            // The title uses the remaining-time text without the unit suffix, and the bottom row
            // stays light plus cancel work, as while cooking, but the divider stops blinking.
            ovenTitleText.setText(R.string.device_control_leave_time);
            startSuspendButton.setSelected(false);
            startSuspendButton.setClickable(true);
            setButtonsClickable(true);
            setReservedButtons();
            blinkAnimation.cancel();
            dividerText.setAlpha(1f);
        } else {
            // Every code not handled above, including -1, gets the same idle layout as status 0.
            ovenTitleText.setText(R.string.device_control_make_time_add_unit);
            startSuspendButton.setSelected(false);
            startSuspendButton.setClickable(true);
            setButtonsClickable(true);
            setModeButtons();
            blinkAnimation.cancel();
            dividerText.setAlpha(1f);
        }
    }

    /**
     * Fills the given format resource with the preset time padded to two digits in English digits,
     * so 7:05 becomes "07" and "05".
     */
    @NonNull
    public final String getOrderTimeText(int orderTimeTextId) {
        String hour = String.format(Locale.ENGLISH, "%02d", presetHour);
        String minute = String.format(Locale.ENGLISH, "%02d", presetMinute);
        String text = getString(orderTimeTextId, hour, minute);
        return text;
    }

    /**
     * Uses the same earlier-than-now test as updateStatus: a selection before the current clock
     * time picks device_pretime_show_4, anything else picks device_pretime_show_3. It also
     * refreshes currentHour and currentMinute.
     */
    public final void updateOrderTimeText(int hour, int minute) {
        final Calendar calendar = Calendar.getInstance();
        currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        currentMinute = calendar.get(Calendar.MINUTE);
        if (hour < currentHour || (hour == currentHour && minute < currentMinute)) {
            String message = getString(R.string.device_pretime_show_4,
                    String.format(Locale.ENGLISH, "%02d", hour),
                    String.format(Locale.ENGLISH, "%02d", minute));
            orderTimeDialog.subtitleView.setVisibility(View.VISIBLE);
            orderTimeDialog.subtitleView.setText(message);
        } else {
            String message = getString(R.string.device_pretime_show_3,
                    String.format(Locale.ENGLISH, "%02d", hour),
                    String.format(Locale.ENGLISH, "%02d", minute));
            orderTimeDialog.subtitleView.setVisibility(View.VISIBLE);
            orderTimeDialog.subtitleView.setText(message);
        }
    }

    /**
     * Pads each part to two digits, so 5 and 7 show as "05" and "07"; values of 100 or more print
     * at full width.
     */
    public final void setRemainTimeText(int remainHour, int remainMinute) {
        hourText.setText(String.format(Locale.ENGLISH, "%02d", remainHour));
        minuteText.setText(String.format(Locale.ENGLISH, "%02d", remainMinute));
    }

    /**
     * Sets the time button label and records the same values as remainHour and remainMinute. Hour
     * 0 gives "45" plus the minute unit; otherwise, for 1:30, the text is "1", the hour unit, "30"
     * and the minute unit, with both unit spans drawn at 13sp. The big clock is updated even when
     * timeButton is null.
     */
    public final void setTimeText(int hour, int minute) {
        remainHour = hour;
        remainMinute = minute;
        if (timeButton != null) {
            String text = "";
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(HomeAppUtils.spToPx(this, 13));
            SpannableString ss = null;
            if (hour == 0) {
                text = String.valueOf(new StringBuilder(String.valueOf(minute)).append(getString(R.string.device_control_minute)));
                ss = new SpannableString(text);
            } else {
                text = String.valueOf(new StringBuilder(String.valueOf(hour)).append(getString(R.string.IDS_time_zone_dst_offset_hours)).append(String.valueOf(minute)).append(getString(R.string.device_control_minute)));
                ss = new SpannableString(text);
                // The hour-unit span starts right after the hour digits: for hour 12 it covers
                // index 2 up to 2 plus the unit length.
                ss.setSpan(new AbsoluteSizeSpan(HomeAppUtils.spToPx(this, 13)), String.valueOf(hour).length(),
                        String.valueOf(hour).length() + getString(R.string.IDS_time_zone_dst_offset_hours).length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
            // The minute unit is always the tail of the text, so its span runs from the text
            // length minus the unit length to the end.
            ss.setSpan(sizeSpan, text.length() - getString(R.string.device_control_minute).length(),
                    text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            timeButton.updateValue(ss);

        }

        setRemainTimeText(remainHour, remainMinute);
    }

    /**
     * Appends the gear unit to the number and shrinks only the unit to 13sp, for example gear 3
     * followed by the unit text.
     */
    public final void setGearText(int gear) {
        if (gearButton != null) {
            String text = String.valueOf(gear) + getString(R.string.oven_gear_unit);
            SpannableString ss = new SpannableString(text);

            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(HomeAppUtils.spToPx(this, 13));
            ss.setSpan(sizeSpan, text.length() - getString(R.string.oven_gear_unit).length(),
                    text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            gearButton.updateValue(ss);
        }
    }

    /**
     * Only the last character, the degree sign, is shrunk to 13sp; for 180 the span covers index 3
     * to 4.
     */
    public final void setTemperatureText(int temperature) {
        if (temperatureButton != null) {
            String text = SharedHelpers.concatIntString(temperature, "℃");
            SpannableString ss = new SpannableString(text);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(HomeAppUtils.spToPx(this, 13));
            ss.setSpan(sizeSpan, text.length() - 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            temperatureButton.updateValue(ss);
        }
    }

    /**
     * Writes "mode status" with a space; a mode of -1 or beyond the label array leaves statusText
     * as updateStatus set it.
     */
    public final void setModeText(int statusString, int mode) {
        if (mode == -1 || mode >= modeNames.length) {
            return;
        }
        StringBuilder text = new StringBuilder(10);
        text.append(modeNames[mode]).append(" ").append(getString(statusString));
        statusText.setText(text.toString());
    }

    /**
     * Removing every child first matters, because a view that already has a parent cannot be added
     * to the container again.
     */
    public final void refreshBottomButtons() {
        bottomContainer.removeAllViews();
        for (View button : buttonList) {
            bottomContainer.addView(button);
        }
    }

    /**
     * Idle bottom row in a fixed order (power, order, mode, light), regardless of the factory
     * order; missing buttons are skipped.
     */
    public final void setModeButtons() {
        buttonList.clear();

        if (powerButton != null) {
            buttonList.add(powerButton);
        }
        if (orderButton != null) {
            buttonList.add(orderButton);
        }
        if (modeButton != null) {
            buttonList.add(modeButton);
        }
        if (lightButton != null) {
            buttonList.add(lightButton);
        }

        refreshBottomButtons();
    }

    /**
     * Bottom row while cooking or stopped: light and cancel work only.
     */
    public final void setReservedButtons() {
        buttonList.clear();
        if (lightButton != null) {
            buttonList.add(lightButton);
        }
        if (cancelWorkButton != null) {
            buttonList.add(cancelWorkButton);
        }
        refreshBottomButtons();
    }

    /**
     * Undoes applyPowerOffStyle: title colour, background selection, control enable state and the
     * alpha of each text, line and start button.
     */
    public final void applyPowerOnStyle() {
        setTitleBackgroundColor(-1935301);
        setStatusBarStyle(-1935301, false, false);
        bgLayout.setSelected(false);
        setControlsEnabled(true);
        statusText.setAlpha(0.7f);
        // 按键下面的横线
        topContainer.setBoundaryLineAlpha(0.3f);
        hourText.setAlpha(0.8f);
        minuteText.setAlpha(0.8f);
        dividerText.setAlpha(0.8f);
        ovenTitleText.setAlpha(1);
        startSuspendButton.setImageAlpha(0xff);
    }

    public final void applyPowerOffStyle() {
        // Resets to idle first, which restores the mode button row and stops the blink, before
        // everything is dimmed.
        updateStatus(0, -1);
        setTitleBackgroundColor(-7629129);
        setStatusBarStyle(-7629129, false, false);
        bgLayout.setSelected(true);
        // Disables every profile control except the power button, so the device can still be
        // switched back on.
        setControlsEnabled(false);
        hourText.setAlpha(0.2f);
        minuteText.setAlpha(0.2f);
        dividerText.setAlpha(0.2f);
        topContainer.setBoundaryLineAlpha(0.2f);
        ovenTitleText.setAlpha(0.2f);
        statusText.setAlpha(0.2f);
        startSuspendButton.setImageAlpha(50);
        // Only the temperature dialog is closed here; the other dialogs may stay open while the
        // controls are disabled.
        if (temperatureDialog.isShowing()) {
            temperatureDialog.dismiss();
        }
        setModeButtons();
    }

    /**
     * Changes clickability of only the temperature and time buttons. Whatever the flag, it closes
     * any open temperature, gear, time or cancel-work dialog; the order and cancel-reservation
     * dialogs are not closed.
     */
    public final void setButtonsClickable(boolean flag) {
        if (temperatureButton != null) {
            temperatureButton.setClickable(flag);
        }
        if (timeButton != null) {
            timeButton.setClickable(flag);
        }
        if (temperatureDialog != null && temperatureDialog.isShowing()) {
            temperatureDialog.dismiss();
        }
        if (gearDialog != null && gearDialog.isShowing()) {
            gearDialog.dismiss();
        }
        if (timeSettingDialog != null && timeSettingDialog.isShowing()) {
            timeSettingDialog.dismiss();
        }
        if (cancelWorkDialog != null && cancelWorkDialog.isShowing()) {
            cancelWorkDialog.dismiss();
        }
    }

    /**
     * Enabled state differs from setButtonsClickable's clickability: this covers every profile
     * control but power, plus the start/suspend image, and is used for power-on and power-off.
     */
    public final void setControlsEnabled(boolean flag) {
        if (modeButton != null) {
            modeButton.setEnabled(flag);
        }
        if (upTemperatureButton != null) {
            upTemperatureButton.setEnabled(flag);
        }
        if (downTemperatureButton != null) {
            downTemperatureButton.setEnabled(flag);
        }
        if (temperatureButton != null) {
            temperatureButton.setEnabled(flag);
        }
        if (gearButton != null) {
            gearButton.setEnabled(flag);
        }
        if (timeButton != null) {
            timeButton.setEnabled(flag);
        }
        if (lightButton != null) {
            lightButton.setEnabled(flag);
        }
        if (orderButton != null) {
            orderButton.setEnabled(flag);
        }
        if (cancelWorkButton != null) {
            cancelWorkButton.setEnabled(flag);
        }
        if (upTemperatureButton != null) {
            upTemperatureButton.setEnabled(flag);
        }
        startSuspendButton.setEnabled(flag);
    }

    /**
     * Inflates the layout only on the first call and returns the same view afterwards, which
     * initView relies on.
     */
    @Override
    public View createContentView() {
        if (contentView == null) {
            contentView = View.inflate(this, R.layout.activity_electric_oven, null);
        }
        return contentView;
    }

    /**
     * Fixed sample state in insertion order: switch on, oven idle in mode 0 with 0:10 work and
     * remaining time, target 1800 and current 300 (180 and 30 degrees after refreshServiceView
     * divides by 10), gear 1.
     */
    @Override
    public Map<String, BaseServiceTypeEntity> getOverridePropertyMap() {
        Map<String, BaseServiceTypeEntity> map = new LinkedHashMap<>(10);
        BinarySwitchEntity binarySwitchEntity = new BinarySwitchEntity();
        binarySwitchEntity.setPowerSwitchOnState(1);
        map.put("switch", binarySwitchEntity);

        OvenEntity ovenEntity = new OvenEntity();
        ovenEntity.setStatus(0);
        ovenEntity.setMode(0);
        ovenEntity.setTimeHour(0);
        ovenEntity.setTimeMinute(10);
        ovenEntity.setRemainTimeHour(0);
        ovenEntity.setRemainTimeMinute(10);
        map.put("oven", ovenEntity);

        TemperatureEntity temperatureEntity = new TemperatureEntity();
        temperatureEntity.setTargetTemperature(1800);
        temperatureEntity.setCurrentTemperature(300);
        map.put("temperature", temperatureEntity);

        GearEntity gearEntity = new GearEntity();
        gearEntity.setPowerGear(1);

        map.put("gear", gearEntity);

        return map;
    }

    /**
     * Maps fault codes 1 to 9 to their messages under detection type 2 with the warning icon; the
     * resource names do not follow the code order, so the map is the only link between them.
     */
    @Override
    public List<DeviceDetectionTextSwitcherEntity> getDetectionTextEntities() {
        ArrayMap<Integer, String> strMap =
                new ArrayMap<>(10);
        strMap.put(1, getString(R.string.device_control_oven_fault4));
        strMap.put(2, getString(R.string.device_control_oven_fault5));
        strMap.put(3, getString(R.string.device_control_oven_fault3));
        strMap.put(4, getString(R.string.device_control_oven_fault1));
        strMap.put(5, getString(R.string.device_control_oven_fault2));
        strMap.put(6, getString(R.string.device_control_oven_fault6));
        strMap.put(7, getString(R.string.device_control_oven_fault7));
        strMap.put(8, getString(R.string.device_control_oven_fault8));
        strMap.put(9, getString(R.string.device_control_oven_fault9));
        DeviceDetectionTextSwitcherEntity entity =
            new DeviceDetectionTextSwitcherEntity(2, R.drawable.icon_worning, strMap);
        ArrayList<DeviceDetectionTextSwitcherEntity> entities = new ArrayList<>(10);
        entities.add(entity);
        return entities;
    }

    /**
     * The upper, lower and main temperature services all parse into TemperatureEntity;
     * refreshServiceView tells them apart by service id. Unknown ids log a warning and return
     * null.
     */
    @Override
    public BaseServiceTypeEntity createServiceEntity(@NonNull String serviceId) {
        BaseServiceTypeEntity serviceTypeEntity = null;
        if (TextUtils.equals(serviceId, "switch")) {
            serviceTypeEntity = new BinarySwitchEntity();
        } else if (TextUtils.equals(serviceId, "oven")) {
            serviceTypeEntity = new OvenEntity();
        } else if (TextUtils.equals(serviceId, "temperature")
                || TextUtils.equals(serviceId, "upTemperature")
                || TextUtils.equals(serviceId, "downTemperature")) {
            serviceTypeEntity = new TemperatureEntity();
        } else if (TextUtils.equals(serviceId, "faultDetection")) {
            serviceTypeEntity = new FaultDetectionEntity();
        } else if (TextUtils.equals(serviceId, "gear")) {
            serviceTypeEntity = new GearEntity();
        } else {
            AppLogger.warn(false, TAG, new Object[]{"createEntity other"});
        }
        return serviceTypeEntity;
    }

    /**
     * Dispatches by service id and entity type: a matching id with the wrong entity class falls
     * through to the warning.
     */
    @Override
    public void refreshServiceView(String serviceId, BaseServiceTypeEntity baseServiceTypeEntity) {
        if (TextUtils.equals(serviceId, "switch") && baseServiceTypeEntity instanceof BinarySwitchEntity) {
            BinarySwitchEntity binarySwitchEntity = (BinarySwitchEntity) baseServiceTypeEntity;
            if (powerButton != null) {
                // Defaults to 0 (off) when there is no entity; isClose is set true for power on
                // and false for off.
                int powerState = 0;
                if (binarySwitchEntity != null) {
                    powerState = binarySwitchEntity.getPowerSwitchOnState();
                }
                powerButton.updateValue(powerState);
                if (powerState == 0) {
                    isClose = false;
                    // Clears the current-temperature text (id 10) and ids 11 and 12 before dimming
                    // the screen.
                    removeDetectionText(10);
                    removeDetectionText(11);
                    removeDetectionText(12);
                    applyPowerOffStyle();
                } else {
                    isClose = true;
                    applyPowerOnStyle();
                }
            }
        } else if (TextUtils.equals(serviceId, "oven") && baseServiceTypeEntity instanceof OvenEntity) {
            OvenEntity ovenEntity = (OvenEntity) baseServiceTypeEntity;

            // Stored before any other field, because applyRelatedFields reads it to decide gear
            // clickability.
            entityStatus = ovenEntity.getStatus();

            // The preset time must be stored before updateStatus runs, since its status 7 branch
            // compares presetHour and presetMinute with the clock.
            int presetHour = ovenEntity.getPresetTimeHour();
            int presetMinute = ovenEntity.getPresetTimeMinute();
            this.presetHour = presetHour;
            this.presetMinute = presetMinute;
            updateStatus(ovenEntity.getStatus(), ovenEntity.getMode());

            int workMode = ovenEntity.getMode();
            if (modeButton != null) {
                modeButton.updateValue(workMode);
                // Related-field rules are applied for the mode the device reports, not only for
                // modes chosen on this screen.
                applyRelatedFields(serviceId, "mode", workMode);
            }

            int timeHour = ovenEntity.getTimeHour();
            int workTime = ovenEntity.getTimeMinute();
            // This also copies the work duration into the remain fields and onto the big clock,
            // which is what statuses 0 and 7 keep showing.
            setTimeText(timeHour, workTime);

            int remainTimeHour = ovenEntity.getRemainTimeHour();
            // The remaining minutes are read from the remaining minute getter.
            int remainTimeMinute = ovenEntity.getRemainTimeMinute();
            // For every other status the real remaining time replaces the work duration just
            // shown, for example work 1:30 with 0:45 remaining shows 00:45.
            if (currentStatus != 0
                    && currentStatus != 7) {
                ovenTitleText.setText(R.string.device_control_leave_time_add_unit);
                setRemainTimeText(remainTimeHour, remainTimeMinute);
            }

            // Any nonzero light value marks the light button selected.
            int lightValue = ovenEntity.getLight();
            if (lightButton != null) {
                if (lightValue == 0) {
                    lightButton.setSelected(false);
                } else {
                    lightButton.setSelected(true);
                }
            }
            // Keeps the reservation and work-time pickers on the device's current values so they
            // open at those values.
            int presetTimeHour = ovenEntity.getPresetTimeHour();
            int presetTimeMinute = ovenEntity.getPresetTimeMinute();
            // 设置预约时间
            if (orderTimeDialog != null) {
                orderTimeDialog.setTime(presetTimeHour, presetTimeMinute);
            }

            int timerHour = ovenEntity.getTimeHour();
            int timerMinute = ovenEntity.getTimeMinute();
            if (timeSettingDialog != null) {
                timeSettingDialog.setTime(timerHour, timerMinute);
            }

        } else if (TextUtils.equals(serviceId, "upTemperature")
                && baseServiceTypeEntity instanceof TemperatureEntity) {
            TemperatureEntity temperatureEntity = (TemperatureEntity) baseServiceTypeEntity;
            if (temperatureEntity != null) {
                // Reported in tenths: 2000 becomes 200 degrees.
                upTemperatureValue = temperatureEntity.getTargetTemperature() / 10;
                if (upTemperatureButton != null) {
                    upTemperatureButton.updateValue(upTemperatureValue);
                }
            }
        } else if (TextUtils.equals(serviceId, "downTemperature")
                && baseServiceTypeEntity instanceof TemperatureEntity) {
            TemperatureEntity downTemperatureEntity = (TemperatureEntity) baseServiceTypeEntity;
            if (downTemperatureEntity != null) {
                downTemperatureValue = downTemperatureEntity.getTargetTemperature() / 10;
                if (downTemperatureButton != null) {
                    downTemperatureButton.updateValue(downTemperatureValue);
                }
            }
        } else if (TextUtils.equals(serviceId, "temperature")
                && baseServiceTypeEntity instanceof TemperatureEntity) {
            TemperatureEntity targetTemperatureEntity = (TemperatureEntity) baseServiceTypeEntity;
            if (targetTemperatureEntity != null) {
                // Converted to whole degrees for the button label and the dialog preset, for
                // example 1800 becomes 180.
                targetTemperature = targetTemperatureEntity.getTargetTemperature() / 10;
                setTemperatureText(targetTemperature);

                if (temperatureDialog != null) {
                    temperatureDialog.setTemperature(targetTemperature);
                }
                // The current-temperature text (id 10) appears only while powered on; for 300 it
                // formats 30 into the resource string.
                if (!isClose) {
                    removeDetectionText(10);
                } else {
                    int currentTemp = targetTemperatureEntity.getCurrentTemperature();

                    String strOvenCurrentTemprature = getString(R.string.device_control_oven_current_temprature);
                    String strShow = String.format(Locale.ENGLISH, strOvenCurrentTemprature, currentTemp / 10);
                    showDetectionText(10, 1, -1, strShow);
                }
            }
        } else if (TextUtils.equals(serviceId, "gear")
                && baseServiceTypeEntity instanceof GearEntity) {
            GearEntity gearEntity = (GearEntity) baseServiceTypeEntity;
            if (gearEntity != null) {
                gearValue = gearEntity.getPowerGear();
                setGearText(gearValue);
            }
        } else {
            AppLogger.warn(false, TAG, new Object[]{"refreshDeviceProperty other"});
        }
    }

    /**
     * Sends the single changed characteristic unless userExperienceFlag is set; the local
     * follow-up below runs in both cases.
     */
    @Override
    public void onValueChange(
            BaseControlButton baseControlButton, String serviceId,
            String characteristicName, Object value) {

        if (!userExperienceFlag) {
            HashMap<String, Object> map = new HashMap<>(1);
            map.put(characteristicName, value);
            sendControlCommand(serviceId, map);
        }

        // Only mode changes from the mode button trigger related-field rules.
        if (TextUtils.equals(serviceId, "oven") && baseControlButton == modeButton
            && value instanceof Integer) {
            applyRelatedFields(serviceId, characteristicName, (int) value);
        }

        // Power 1 and 0 switch the screen style at once without waiting for a report; other values
        // only log.
        if (TextUtils.equals(serviceId, "switch") && value instanceof Integer) {
            int powerValue = (int) value;
            if (powerValue == 1) {
                isClose = true;
                applyPowerOnStyle();
            } else if (powerValue == 0) {
                isClose = false;
                applyPowerOffStyle();
            } else {
                AppLogger.info(true, TAG, new Object[]{"click button"});
            }
        }
    }

    /**
     * Fetches the profile's related-field rules for this characteristic and value, keyed by the
     * device's product id, and applies each rule to the service it names. A missing device,
     * product id or rule list returns without changes.
     */
    public final void applyRelatedFields(String serviceId, String characteristicName, int value) {
        if (deviceEntity == null || deviceEntity.getDeviceInfo() == null) {
            return;
        }

        String productId = deviceEntity.getDeviceInfo().getProductId();

        if (TextUtils.isEmpty(productId)) {
            return;
        }
        List<RelatedField> relatedFieldList = DeviceProfileHelper.getRelatedFields(productId,
            serviceId, characteristicName, value);
        if (relatedFieldList == null || relatedFieldList.isEmpty()) {
            return;
        }
        for (RelatedField relatedField : relatedFieldList) {
            if (relatedField == null) {
                continue;
            }

            String ovenServiceId = relatedField.getServiceId();
            List<Attribute> attributeList = relatedField.getAttributes();
            if (attributeList == null || attributeList.isEmpty()
                    || TextUtils.isEmpty(ovenServiceId)) {
                continue;
            }

            // Only temperature, gear and oven targets are handled; other service ids are ignored.
            switch (ovenServiceId) {
                case "temperature":
                    if (attributeList.isEmpty()) {
                        break;
                    }

                    for (Attribute attr: attributeList) {
                        if (attr == null) {
                            continue;
                        }
                        String name = attr.getName();
                        if (TextUtils.equals(name, "targetTemperature")) {
                            // A nonzero enable flag enables the target temperature button.
                            temperatureButton.setEnabled(attr.getEnable() != 0);

                            // Profile values are in tenths and are used only when present and
                            // positive: max 2300 gives 230. Otherwise the range stays 40 to 250
                            // with default 40.
                            int min = 40;
                            int max = 250;
                            int defaultValue = 40;
                            if ((attr.getMax() != null) && (attr.getMax() > 0)) {
                                max = attr.getMax() / 10;
                            }

                            if ((attr.getMin() != null) && (attr.getMin() > 0)) {
                                min = attr.getMin() / 10;
                            }

                            if ((attr.getDefaultValue() != null) && (attr.getDefaultValue() > 0)) {
                                defaultValue = attr.getDefaultValue() / 10;
                            }
                            // With a zero command the wheel uses the three-argument adapter with
                            // 10, the same form as the 10-minute reservation wheel; otherwise the
                            // two-argument form.
                            if (hasZeroCommand) {
                                temperatureDialog.temperatureAdapter = new NumericWheelAdapter(min, max, 10);
                                temperatureDialog.wheelView.setWheelAdapter(temperatureDialog.temperatureAdapter);
                            } else {
                                temperatureDialog.temperatureAdapter = new NumericWheelAdapter(min, max);
                                temperatureDialog.wheelView.setWheelAdapter(temperatureDialog.temperatureAdapter);
                            }

                            // Preselects the profile default, not the device's current target
                            // temperature.
                            temperatureDialog.setTemperature(defaultValue);
                        } else {
                            continue;
                        }
                    }
                    break;

                case "gear":
                    if (attributeList.isEmpty()) {
                        break;
                    }

                    for (Attribute attr: attributeList) {
                        if (attr == null) {
                            continue;
                        }
                        String name = attr.getName();
                        if (TextUtils.equals(name, "powerGear")) {
                            // Enable follows the flag, and clickability changes only when the flag
                            // is exactly 1: a gear is then not clickable while entityStatus is 1.
                            gearButton.setEnabled(attr.getEnable() != 0);
                            if (attr.getEnable() == 1) {
                                gearButton.setClickable(entityStatus != 1);
                            }
                            // Defaults are 1 to 6 with default 1, each replaced only by a present
                            // positive profile value.
                            int max = 6;
                            int min = 1;
                            int defaultValue = 1;
                            if ((attr.getMax() != null) && (attr.getMax() > 0)) {
                                max = attr.getMax();
                            }

                            if ((attr.getMin() != null) && (attr.getMin() > 0)) {
                                min = attr.getMin();
                            }

                            if ((attr.getDefaultValue() != null) && (attr.getDefaultValue() > 0)) {
                                defaultValue = attr.getDefaultValue();
                            }

                            gearDialog.wheelAdapter = new NumericWheelAdapter(min, max);
                            gearDialog.wheelView.setWheelAdapter(gearDialog.wheelAdapter);
                            // The default is selected only if the new adapter contains it;
                            // otherwise the wheel keeps its position.
                            int gearIndex = gearDialog.wheelAdapter.indexOf(defaultValue);
                            if (gearIndex >= 0) {
                                gearDialog.selectedGear = defaultValue;
                                gearDialog.wheelView.setCurrScrollItem(gearIndex);
                            }
                        } else {
                            continue;
                        }
                    }
                    break;
                
                case "oven":
                    if (attributeList.isEmpty()) {
                        break;
                    }
                    for (Attribute attribute : attributeList) {
                        if (attribute == null) {
                            continue;
                        }
                        String name = attribute.getName();
                        // Unlike the other targets, null is the only test here, so a profile
                        // minimum or maximum of 0 is applied.
                        if (TextUtils.equals(name, "timeHour")) {
                            timeButton.setEnabled(attribute.getEnable() != 0);
                            if (attribute.getMax() != null) {
                                maxHour = attribute.getMax();
                            }
                            if (attribute.getMin() != null) {
                                minHour = attribute.getMin();
                            }
                            if (attribute.getDefaultValue() != null) {
                                timerHour = attribute.getDefaultValue();
                            }
                            // Uses whatever timerMinute is stored at this point, which a later
                            // timeMin attribute in the same list then replaces.
                            timeSettingDialog.updateHourRange(minHour, maxHour);
                            timeSettingDialog.setTime(timerHour, timerMinute);
                            setTimeText(timerHour, timerMinute);
                        } else if (TextUtils.equals(name, "timeMin")) {
                            // Null is the only test here too, so a profile maxMinute of 0 is
                            // applied.
                            timeButton.setEnabled(attribute.getEnable() != 0);
                            if (attribute.getDefaultValue() != null) {
                                timerMinute = attribute.getDefaultValue();
                            }
                            if (attribute.getMax() != null) {
                                maxMinute = attribute.getMax();
                            }
                            // With maxHour 5: hour 5 allows 0 to maxMinute, hour 0 allows 1 to 59
                            // and hours 1 to 4 allow 0 to 59. With maxHour 0 and hour 0 it allows
                            // 1 to maxMinute, and any other combination gets 0 to 59.
                            if (timerHour == maxHour && timerHour > 0) {
                                timeSettingDialog.updateMinuteRange(0, maxMinute);
                            } else if (timerHour == 0 && timerHour < maxHour) {
                                timeSettingDialog.updateMinuteRange(1, 59);
                            } else if (timerHour < maxHour && timerHour > 0) {
                                timeSettingDialog.updateMinuteRange(0, 59);
                            } else if (timerHour == maxHour && timerHour == 0) {
                                timeSettingDialog.updateMinuteRange(1, maxMinute);
                            } else {
                                timeSettingDialog.updateMinuteRange(0, 59);
                            }
                            timeSettingDialog.setTime(timerHour, timerMinute);
                            setTimeText(timerHour, timerMinute);
                        } else {
                            AppLogger.info(false, TAG, new Object[]{"name = ", name});
                        }
                    }
                    break;
                default:
            }
        }
    }

    /**
     * Opens the dialog for the clicked button, preloading the current value where there is one;
     * the two temperature buttons share one temperature dialog.
     */
    @Override
    public void onClick(BaseControlButton baseControlButton) {
        if (baseControlButton == upTemperatureButton) {
            pendingDialogType = 1;
            temperatureDialog.setTemperature(upTemperatureValue);
            temperatureDialog.show();
        } else if (baseControlButton == downTemperatureButton) {
            pendingDialogType = 2;
            temperatureDialog.setTemperature(downTemperatureValue);
            temperatureDialog.show();
        } else if (baseControlButton == gearButton) {
            // pendingDialogType records which control opened the dialog; the cancel dialogs leave
            // it unchanged.
            pendingDialogType = 6;
            // The gear is preselected only when the current wheel contains it; otherwise the wheel
            // keeps its last position.
            int gearIndex = gearDialog.wheelAdapter.indexOf(gearValue);
            if (gearIndex >= 0) {
                gearDialog.selectedGear = gearValue;
                gearDialog.wheelView.setCurrScrollItem(gearIndex);
            }
            gearDialog.show();
        } else if (baseControlButton == temperatureButton) {
            pendingDialogType = 3;
            temperatureDialog.setTemperature(targetTemperature);
            temperatureDialog.show();
        } else if (baseControlButton == timeButton) {
            pendingDialogType = 4;
            timeSettingDialog.show();
        } else if (baseControlButton == orderButton) {
            pendingDialogType = 5;
            orderTimeDialog.show();
        } else if (baseControlButton == cancelWorkButton) {
            cancelWorkDialog.show();
        } else if (baseControlButton == cancelReservationButton) {
            cancelReservationDialog.show();
        } else {
            AppLogger.warn(false, TAG, new Object[]{"unknow button"});
        }
    }

    /**
     * Listener given to the temperature dialog in init; it holds a reference back to this
     * activity.
     */
    public class TemperatureDialogListener implements DeviceControlTemperatureDialog.TemperatureSelectListener {
        public final DeviceOvenActivity activity = DeviceOvenActivity.this;
    }

    /**
     * Toggles the start/suspend image and updates the screen before any reply arrives: an
     * unselected button moves to status 1 and sends command 1, a selected one moves to status 2
     * and sends command 0.
     */
    public class StartSuspendClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (view == null) {
                return;
            }
            int viewId = view.getId();
            if (viewId == R.id.device_control_electric_oven_start_suspend) {
                // 按钮当前选中状态，点击后取反
                boolean startState = startSuspendButton.isSelected();
                int commandType = startState ? 0 : 1;
                startSuspendButton.setSelected(!startState);
                // Mode -1 keeps the status texts and title unchanged while the layout switches.
                if (!startState) {
                    updateStatus(1, -1);
                } else {
                    updateStatus(2, -1);
                }
                if (!userExperienceFlag) {
                    HashMap<String, Object> map = new HashMap<>(1);
                    map.put("command", commandType);
                    sendControlCommand("oven", map);
                }
            }
        }
    }

    /**
     * Only dismisses the reservation dialog; no command is sent and the status stays as it was.
     */
    public class CancelOrderDismissListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (cancelReservationDialog != null) {
                cancelReservationDialog.dismiss();
            }
        }
    }

    /**
     * Dismisses the dialog, sends command 2 unless userExperienceFlag is set, then shows the idle
     * layout at once.
     */
    public class CancelOrderConfirmListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (cancelReservationDialog != null) {
                cancelReservationDialog.dismiss();
            }
            if (!userExperienceFlag) {
                final HashMap<String, Object> map = new HashMap<>(1);
                map.put("command", 2);
                sendControlCommand("oven", map);
            }
            // The local reset to idle happens even when no command was sent.
            updateStatus(0, -1);

        }
    }

    /**
     * Only dismisses the cancel-work dialog; cooking continues.
     */
    public class CancelWorkDismissListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (cancelWorkDialog != null) {
                cancelWorkDialog.dismiss();
            }
        }
    }

    /**
     * Unlike the reservation confirm, the screen is not reset here; it changes when the next oven
     * report arrives.
     */
    public class CancelWorkConfirmListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (cancelWorkDialog != null) {
                cancelWorkDialog.dismiss();
            }
            if (!userExperienceFlag) {
                final HashMap<String, Object> map = new HashMap<>(1);
                map.put("command", 2);
                sendControlCommand("oven", map);
            }
        }
    }

    /**
     * Reads the dialog's selected hour instead of the callback arguments and posts a code: 0 for
     * hour 0 below maxHour, 1 for hour equal to a positive maxHour, 2 when both are 0, and 16
     * otherwise. sendMessage queues it, so the range update runs after this callback returns.
     */
    public class HourMinuteChangeListener implements DeviceControlHourMinuteDialog.TimeChangeListener {
        @Override
        public void onTimeChanged(int hour, int minute) {
            Message tempMessage = Message.obtain();
            if (timeSettingDialog.selectedHour < maxHour && timeSettingDialog.selectedHour == 0) {
                tempMessage.what = 0;
                messageHandler.sendMessage(tempMessage);
            } else if (timeSettingDialog.selectedHour == maxHour && timeSettingDialog.selectedHour > 0) {
                tempMessage.what = 1;
                messageHandler.sendMessage(tempMessage);
            } else if (timeSettingDialog.selectedHour == maxHour && timeSettingDialog.selectedHour == 0) {
                tempMessage.what = 2;
                messageHandler.sendMessage(tempMessage);
            } else {
                tempMessage.what = 16;
                messageHandler.sendMessage(tempMessage);
            }
        }
    }

    public class OrderTimeHandlerCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message message) {
            // Ignores messages until the time dialog exists; returning false also lets the
            // Handler's own handleMessage run.
            if (message == null || timeSettingDialog == null) {
                return false;
            }
            int what = message.what;
            if (what == 0) {
                timeSettingDialog.updateMinuteRange(1, 59);
                // A 0:00 selection is moved to 0:01, so the duration stays at least one minute.
                if (timeSettingDialog.selectedHour == 0 && timeSettingDialog.selectedMinute == 0) {
                    timeSettingDialog.setTime(timeSettingDialog.selectedHour, 1);
                } else {
                    timeSettingDialog.setTime(timeSettingDialog.selectedHour, timeSettingDialog.selectedMinute);
                }
            } else if (what == 1) {
                timeSettingDialog.updateMinuteRange(0, maxMinute);
                // When maxMinute is 0 the time snaps to maxHour:00. A minute above the cap resets
                // to 0, so with a 5:30 limit a selected 5:45 becomes 5:00.
                if (maxMinute == 0) {
                    timeSettingDialog.setTime(maxHour, maxMinute);
                } else if (maxMinute < timeSettingDialog.selectedMinute) {
                    timeSettingDialog.setTime(timeSettingDialog.selectedHour, 0);
                } else {
                    timeSettingDialog.setTime(timeSettingDialog.selectedHour, timeSettingDialog.selectedMinute);
                }
            } else if (what == 2) {
                // Both the hour and its maximum are 0, so minutes run from 1 to maxMinute and 0:00
                // stays excluded.
                timeSettingDialog.updateMinuteRange(1, maxMinute);
                timeSettingDialog.setTime(timeSettingDialog.selectedHour, timeSettingDialog.selectedMinute);
            } else if (what == 16) {
                // Hours between the bounds get the full 0 to 59 minute range.
                timeSettingDialog.updateMinuteRange(0, 59);
                timeSettingDialog.setTime(timeSettingDialog.selectedHour, timeSettingDialog.selectedMinute);
            } else {
                AppLogger.warn(true, TAG, new Object[]{"unknow what"});
            }
            return false;
        }
    }
}

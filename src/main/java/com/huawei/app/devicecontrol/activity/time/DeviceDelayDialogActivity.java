/*
 * Shows a dialog-styled screen where the user picks hours and minutes for a device delay, then
 * creates, changes or deletes that delay and returns the updated delay info to the caller.
 * onCreate reads the delay, device, switch-parameter and profile extras, builds a switch-choice
 * view and a wheel view, and lets initData and showContentState decide which one is attached; when
 * no delay came in, it fetches one first. Each button sets pendingAction and sends a request whose
 * callback posts its outcome to DelayMessageHandler. After a successful create or modify, the
 * handler refetches the delay list, and DelayResultCallback polls until the list holds the
 * expected time before finishing with the result. Wheel ranges come from the profile's delay
 * service, and onValueChange maps wheel positions back to real hours and minutes.
 */
package com.huawei.app.devicecontrol.activity.time;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cafebabe.DateParser;
import cafebabe.DelayDialogItemListener;
import cafebabe.DelayDialogResultHandler;
import cafebabe.DelaySwitchAdapter;
import cafebabe.DeviceLayoutUtils;
import cafebabe.DeviceTimerUtil;
import cafebabe.AppContextHelper;
import cafebabe.ActivityCallbackBase;
import cafebabe.BiReporter;
import cafebabe.DarkModeUtils2;
import cafebabe.EventBus;
import cafebabe.Logger;
import cafebabe.ListUtils;
import cafebabe.BaseResultCallback;
import cafebabe.ScreenUtils;
import cafebabe.SharedHelpers;
import cafebabe.StatusBarHelper;
import cafebabe.SystemPropertyUtils;
import cafebabe.WeakHandler;

import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.deviceprofile.CharacteristicInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.hilink.framework.kit.entity.deviceprofile.ServiceInfo;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.device.DeviceTimeDelayValueEntity;
import com.huawei.smarthome.common.entity.entity.model.device.TimeTaskParamInfo;
import com.huawei.smarthome.common.entity.entity.model.device.TimeTaskSwitchParam;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.entity.servicetype.energy.DelayEntity;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.LoadDialog;
import com.huawei.smarthome.devicecontrolh5.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homeservice.entity.TimeDelayParamEntity;
import com.huawei.uikit.hwadvancednumberpicker.widget.HwAdvancedNumberPicker;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

/**
 * 设备延时弹窗
 */
public class DeviceDelayDialogActivity extends BaseActivity implements View.OnClickListener,
        HwAdvancedNumberPicker.OnValueChangeListener {
    /**
     * Log tag shared by the activity, its nested callbacks and its handler, which all log under
     * this one name.
     */
    public static final String TAG = DeviceDelayDialogActivity.class.getSimpleName();

    /**
     * Delay list from the caller's extra or from a later fetch. It stays null until one arrives
     * and is set back to null after a successful delete, so the returned result then carries no
     * delay.
     */
    public DelayEntity delayEntity;
    /**
     * Last entry of delayEntity's list, set by showContentState. Its id is the target of modify
     * and delete requests. Whether it is null decides if the horizontal OK button modifies an
     * existing delay or creates a new one.
     */
    public DeviceTimeDelayValueEntity currentDelayValue;
    public TextView timeTextView;
    public boolean isOld; // true:老延时，false:新延时
    public AiLifeDeviceEntity deviceEntity;
    public DeviceProfileConfig deviceProfileConfig;
    public boolean isDeviceOn; // true:打开，false:关闭
    public boolean isUserExperience; // true:体验，false:实装
    /**
     * When null, new-style requests fall back to service id "switch" and parameter "on".
     */
    public TimeTaskSwitchParam switchParam;
    /**
     * Switch parameters from the caller. A non-empty list makes initData show the switch-choice
     * view first for a new-style device that has no delay yet.
     */
    public TimeTaskParamInfo timeParamInfo;
    /**
     * Real hour and minute values, not wheel indexes, filled by onValueChange or from the
     * remaining delay time. When both are zero the OK buttons are disabled and create or modify
     * stops with a toast.
     */
    public int selectedHour = 0;
    public int selectedMinute = 0;
    /**
     * Offset and step that map a wheel index back to a value. The defaults 0 and 1 make index and
     * value the same; initConfigView changes them only when the profile gives a step above 1.
     */
    private int hourWheelMin = 0;
    private int hourWheelStep = 1;
    private int minuteWheelMin = 0;
    private int minuteWheelStep = 1;
    public FrameLayout contentLayout;
    public TextView titleView;
    public LinearLayout timeLayout;
    public TextView delayTitleView;
    public View switchView;
    public View configView;
    public com.huawei.uikit.phone.hwadvancednumberpicker.widget.HwAdvancedNumberPicker hourWheelView;
    public com.huawei.uikit.phone.hwadvancednumberpicker.widget.HwAdvancedNumberPicker minuteWheelView;
    public View timeValueView;
    public Button verticalOkButton;
    public Button horizontalOkButton;
    public View emptyHintView;
    /**
     * Read by the handler and both callbacks to pick the follow-up and the failure toast, and by
     * showLoadingDialog to pick its message. It is reset to 0 once the outcome of a request has
     * been handled.
     */
    public int pendingAction = 0; // 1：新增；2：修改；3：删除延时;4:获取延时
    public Handler handler;
    public BaseResultCallback delayCallback;
    /**
     * Formatted target time of the last create or modify. DelayResultCallback compares it with
     * each fetched entry's start and end to confirm that the change arrived.
     */
    public String expectTime;
    /**
     * Number of fetches already spent waiting for expectTime to show up in the list. It is capped
     * at 3 and reset only when a result is delivered to the handler.
     */
    public int retryCount;
    public LoadDialog loadDialog;
    public EventBus.EventListener2 statusListener;
    /**
     * Moment the last create, modify or delete request was sent; SetDelayCallback subtracts it
     * from the current time to report elapsed seconds.
     */
    public long lastRequestTime;

    /**
     * The handler and both callbacks are built here, so they already exist when onCreate issues
     * its first request and when initData registers the status listener.
     */
    public DeviceDelayDialogActivity() {
        retryCount = 0;
        handler = new DelayMessageHandler(this);
        delayCallback = new SetDelayCallback(this);
        statusListener = new DeviceStatusListener();
    }

    /**
     * Static bridge so code outside this class can rerun initData on a given activity, for example
     * after the delay list changes.
     */
    public static void runInitData(DeviceDelayDialogActivity activity) {
        activity.initData();
    }

    @Override
    public boolean isDefaultFontSize() {
        return true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reruns the window setup so gravity, width and dim match the new configuration, such as
        // after a fold or rotation.
        updateWindowLayout();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_delay_layout);
        // Without an intent there are no extras to read, so the screen closes at once.
        if (getIntent() == null) {
            finish();
            return;
        }
        SafeIntent safeIntent = new SafeIntent(getIntent());
        // Each extra is kept only if it has the expected type, so a missing or wrong extra leaves
        // its field null instead of throwing a cast error.
        Serializable delay = safeIntent.getSerializableExtra("transfer_device_delay_info");
        if (delay instanceof DelayEntity) {
            delayEntity = (DelayEntity) delay;
        }
        Serializable serEntity = safeIntent.getSerializableExtra("transfer_device_info_flag");
        if (serEntity instanceof AiLifeDeviceEntity) {
            deviceEntity = (AiLifeDeviceEntity) serEntity;
        }
        Serializable serTimeParamInfo = safeIntent.getSerializableExtra("transfer_device_time_params_info");
        if (serTimeParamInfo instanceof TimeTaskParamInfo) {
            timeParamInfo = (TimeTaskParamInfo) serTimeParamInfo;
        }
        Serializable serProductProfileConfig = safeIntent.getSerializableExtra("transfer_device_profile_config");
        if (serProductProfileConfig instanceof DeviceProfileConfig) {
            deviceProfileConfig = (DeviceProfileConfig) serProductProfileConfig;
        }
        // Only the device entity is required here; the other extras may stay null and are checked
        // where they are used.
        if (deviceEntity == null) {
            Logger.warn(true, TAG, "device info is NULL");
            finish();
            return;
        }
        // A missing flag counts as experience mode, in which create, modify and delete format the
        // time but send no request.
        isUserExperience = safeIntent.getBooleanExtra("user_experience_flag", true);
        // The device state decides which field of a delay is read: end when the device is on,
        // start when it is off.
        isDeviceOn = safeIntent.getBooleanExtra("transfer_device_current_state", false);
        isOld = GetDeviceInfoUtils.isOldDevice(deviceEntity);
        titleView = (TextView) findViewById(R.id.device_control_delay_dialog_title);
        timeLayout = findViewById(R.id.ll_show_time);
        delayTitleView = findViewById(R.id.tv_delay_title);
        timeTextView = findViewById(R.id.tv_time);
        contentLayout = (FrameLayout) findViewById(R.id.device_control_delay_dialog_content);
        RelativeLayout timeView = findViewById(R.id.rl_delay_dialog_time);
        LinearLayout timeLay = findViewById(R.id.ll_delay_dialog_time);
        timeView.setOnClickListener(this);
        // Empty listener makes this panel consume its own taps; only taps on rl_delay_dialog_time
        // reach onClick and close the screen.
        timeLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Created before updateWindowLayout because the folded-screen branch applies its
        // status-bar setup to this dialog.
        loadDialog = new LoadDialog(this);
        // 根据不同平台设置窗口属性
        updateWindowLayout();
        // The switch-choice view is built now but only attached when showContentState(1) runs; its
        // adapter lists the switches in timeParamInfo, which may be null.
        switchView = LayoutInflater.from(this).inflate(R.layout.layout_delay_dialog_content_switch, null);
        ListView switchListView = switchView.findViewById(R.id.device_control_delay_dialog_switch_list);
        switchView.findViewById(R.id.device_control_delay_dialog_switch_cancle).setOnClickListener(this);
        DelaySwitchAdapter adapter = new DelaySwitchAdapter(timeParamInfo);
        switchListView.setAdapter(adapter);
        switchListView.setOnItemClickListener(new DelayDialogItemListener(this, adapter));
        // 初始化设置项界面
        initConfigView(deviceProfileConfig);
        // initData attaches configView and sets wheel values, so initConfigView must have run
        // before this call.
        initData();
        setFinishOnTouchOutside(true);
        Logger.info(true, TAG, "delayEntity ==", (delayEntity == null ? "null" : delayEntity));
        // No delay came with the intent: fetch it with pendingAction 4 so the loading dialog shows
        // the fetching message; DelayDialogResultHandler receives the result.
        if (delayEntity == null) {
            pendingAction = 4;
            showLoadingDialog();
            DeviceTimerUtil.getDeviceDelayInfo(deviceEntity, false, new DelayDialogResultHandler(this));
        }
        // Sets the OK buttons' enabled state for the starting values; with no remaining delay both
        // values are 0 and the buttons start disabled.
        updateConfirmButtons();
    }

    @Override
    public void onDestroy() {
        // Removes the listener that initData registered, so status events stop reaching a
        // destroyed screen.
        EventBus.unregister(statusListener);
        super.onDestroy();
    }

    // 针对productId为127W的设备定制按钮和单位
    private void initOthersView() {
        // Product "127W" gets its own stop-button text, color and hour unit, all other products
        // the generic ones. Without device info neither branch runs, and the layout's defaults
        // stay.
        Button clearDelayButton = configView.findViewById(R.id.device_control_delay_dialog_btn_vertical_stop);
        if (deviceEntity == null || deviceEntity.getDeviceInfo() == null) {
            return;
        }
        if ("127W".equals(deviceEntity.getDeviceInfo().getProductId())) {
            clearDelayButton.setText(getString(R.string.senled_clear_delay));
            clearDelayButton.setTextColor(ContextCompat.getColor(this, R.color.shiningmoon_clear_delay_red));
            clearDelayButton.setAllCaps(false);
            hourWheelView.setStringUnit(SharedHelpers.newBuilderFrom(" ")
                    .append(getString(R.string.senled_set_delay_hour)).toString());
        } else {
            clearDelayButton.setText(getString(R.string.device_control_delay_dialog_button_delete));
            clearDelayButton.setTextColor(ContextCompat.getColor(this, R.color.smarthome_emui_functional_red));
            hourWheelView.setStringUnit(SharedHelpers.newBuilderFrom(" ")
                    .append(getString(R.string.hour)).toString());
        }
    }

    /**
     * Inflates the wheel view, wires its buttons, and sets the hour and minute wheel ranges from
     * the start and end characteristics of the profile's delay service.
     */
    private void initConfigView(DeviceProfileConfig deviceProfileConfig) {
        // 加载设置延时的View
        configView = LayoutInflater.from(this).inflate(R.layout.layout_delay_dialog_content_config_new, null);
        hourWheelView = (com.huawei.uikit.phone.hwadvancednumberpicker.widget.HwAdvancedNumberPicker) configView.findViewById(R.id.device_control_delay_dialog_hour);
        minuteWheelView = (com.huawei.uikit.phone.hwadvancednumberpicker.widget.HwAdvancedNumberPicker) configView.findViewById(R.id.device_control_delay_dialog_min);
        emptyHintView = configView.findViewById(R.id.device_control_delay_dialog_btn_horizontal);
        timeValueView = configView.findViewById(R.id.device_control_delay_dialog_btn_vertical);
        configView.findViewById(R.id.device_control_delay_dialog_btn_horizontal_cancle).setOnClickListener(this);
        configView.findViewById(R.id.device_control_delay_dialog_btn_horizontal_ok).setOnClickListener(this);
        configView.findViewById(R.id.device_control_delay_dialog_btn_vertical_stop).setOnClickListener(this);
        // 针对不同设备进行定制化显示
        initOthersView();
        configView.findViewById(R.id.device_control_delay_dialog_btn_vertical_ok).setOnClickListener(this);
        horizontalOkButton = configView.findViewById(R.id.device_control_delay_dialog_btn_horizontal_ok);
        verticalOkButton = configView.findViewById(R.id.device_control_delay_dialog_btn_vertical_ok);
        // Two-digit formatting shows single digits with a leading zero, such as 05 for five.
        hourWheelView.setFormatter(HwAdvancedNumberPicker.TWO_DIGIT_FORMATTER);
        minuteWheelView.setFormatter(HwAdvancedNumberPicker.TWO_DIGIT_FORMATTER);
        hourWheelView.setSelectionDivider(ContextCompat.getDrawable(this, R.drawable.time_wheel_divider));
        minuteWheelView.setSelectionDivider(ContextCompat.getDrawable(this, R.drawable.time_wheel_divider));
        minuteWheelView.setStringUnit(SharedHelpers.newBuilderFrom(" ")
                .append(getString(R.string.minute)).toString());
        // 根据设备配置中delay服务的属性设置滚轮范围
        int startMax = -1;
        // -1 marks a bound the profile did not give; such bounds fall back to 0..23 for hours and
        // 0..59 for minutes.
        int startMin = -1;
        int startStep = 1;
        int endMax = -1;
        int endMin = -1;
        int endStep = 1;
        CharacteristicInfo startCharacteristicInfo = null;
        CharacteristicInfo endCharacteristicInfo = null;
        // Characteristics of the delay service keyed by name; when two share a name, the later one
        // overwrites the earlier.
        Map<String, CharacteristicInfo> characteristicMap = new HashMap<>(10);
        if (deviceProfileConfig != null && deviceProfileConfig.getServices() != null
                && !deviceProfileConfig.getServices().isEmpty()) {
            // Only the first service whose id is "delay" is read; the break ends the loop even
            // when that service has no characteristics.
            for (ServiceInfo serviceInfo : deviceProfileConfig.getServices()) {
                if (!TextUtils.equals(serviceInfo.getServiceId(), "delay")) {
                    continue;
                }
                List<CharacteristicInfo> characteristicInfos = serviceInfo.getCharacteristics();
                if (characteristicInfos != null && !characteristicInfos.isEmpty()) {
                    for (CharacteristicInfo characteristicInfo : characteristicInfos) {
                        if (characteristicInfo != null
                                && !TextUtils.isEmpty(characteristicInfo.getCharacteristicName())) {
                            characteristicMap.put(characteristicInfo.getCharacteristicName(), characteristicInfo);
                        }
                    }
                }
                break;
            }
        }
        // The start characteristic sets the hour wheel and the end characteristic sets the minute
        // wheel.
        startCharacteristicInfo = characteristicMap.get("start");
        if (startCharacteristicInfo != null) {
            startMax = startCharacteristicInfo.getMax();
            startMin = startCharacteristicInfo.getMin();
            startStep = startCharacteristicInfo.getStep();
        }
        // A step of zero or less is forced to 1, which prevents division by zero in the index
        // count and in buildDisplayedValues.
        startStep = startStep <= 0 ? 1 : startStep;
        startMin = startMin != -1 ? startMin : 0;
        startMax = startMax != -1 ? startMax : 23;
        // An empty or reversed range, such as min 5 and max 5, resets the hour wheel to the full
        // 0..23.
        if (startMin >= startMax) {
            startMin = 0;
            startMax = 23;
        }
        // With step 1 the wheel value is the hour itself. With a larger step the wheel holds an
        // index, and the displayed strings supply the real value. For example, min 0, max 12 and
        // step 6 give max index 2, with labels "0","6","12".
        if (startStep == 1) {
            hourWheelView.setMinValue(startMin);
            hourWheelView.setMaxValue(startMax);
        } else {
            hourWheelView.setMinValue(0);
            // Integer division drops a partial last step: min 0, max 10 and step 4 give max index
            // 2 and labels 0, 4 and 8.
            hourWheelView.setMaxValue((startMax - startMin) / startStep);
            hourWheelView.setDisplayedValues(buildDisplayedValues(startMin, startMax, startStep));
            // Saved so onValueChange can turn the chosen index back into hours.
            hourWheelMin = startMin;
            hourWheelStep = startStep;
        }
        endCharacteristicInfo = characteristicMap.get("end");
        if (endCharacteristicInfo != null) {
            endMax = endCharacteristicInfo.getMax();
            endMin = endCharacteristicInfo.getMin();
            endStep = endCharacteristicInfo.getStep();
        }
        // Same step guard as for hours, keeping the minute division and label count valid.
        endStep = endStep <= 0 ? 1 : endStep;
        endMin = endMin != -1 ? endMin : 0;
        endMax = endMax != -1 ? endMax : 59;
        // Same fallback as for hours: min 30 and max 10 reset the minute wheel to 0..59.
        if (endMin >= endMax) {
            endMin = 0;
            endMax = 59;
        }
        // With a step, the minute wheel uses indexes from 0, while its labels start
        // at endMin. For example, min 0, max 30 and step 10 give labels "0","10","20","30".
        if (endStep == 1) {
            minuteWheelView.setMinValue(endMin);
            minuteWheelView.setMaxValue(endMax);
        } else {
            minuteWheelView.setMinValue(0);
            minuteWheelView.setMaxValue((endMax - endMin) / endStep);
            minuteWheelView.setDisplayedValues(buildDisplayedValues(endMin, endMax, endStep));
            // Saved so onValueChange can turn the chosen index back into minutes.
            minuteWheelMin = endMin;
            minuteWheelStep = endStep;
        }
        // Both wheels report to onValueChange, which keeps selectedHour, selectedMinute and the OK
        // buttons in step with the wheels.
        hourWheelView.setOnValueChangedListener(this);
        minuteWheelView.setOnValueChangedListener(this);
    }

    /**
     * Picks the content: old-style devices and any device that already has a delay get the wheel
     * view and its title hint, while a new-style device without a delay gets the switch list when
     * switch parameters exist and the wheel view otherwise. It then registers the status listener
     * for device status and deletion events.
     */
    public final void initData() {
        if (isOld) {
            showContentState(2);
            // 设置提示文本
            updateDelayHint();
        } else {
            if ((delayEntity == null) || (delayEntity.getDelay() == null) || delayEntity.getDelay().isEmpty()) {
                if ((timeParamInfo != null && timeParamInfo.getParamList() != null
                        && !timeParamInfo.getParamList().isEmpty())) {
                    showContentState(1);
                } else {
                    showContentState(2);
                    updateDelayHint();
                }
            } else {
                showContentState(2);
                updateDelayHint();
            }
        }
        EventBus.register(statusListener, 1, "device_Status", "device_Deleted");
    }

    /**
     * Flag 1 attaches the switch list and flag 2 the wheel view; any other value only logs. Each
     * branch removes the current child first, so exactly one view is shown.
     */
    public final void showContentState(int flag) {
        if (flag == 1) {
            // 显示多开关选择界面
            contentLayout.removeAllViews();
            contentLayout.addView(switchView);
            titleView.setText(R.string.device_time_list_switch_select_title);
        } else if (flag == 2) {
            // 加载设置延时的View,并设置结束延时Button的显示
            contentLayout.removeAllViews();
            contentLayout.addView(configView);
            if ((delayEntity == null) || (delayEntity.getDelay() == null) || delayEntity.getDelay().isEmpty()) {
                // 无延时
                emptyHintView.setVisibility(View.VISIBLE);
                timeValueView.setVisibility(View.GONE);
            } else {
                // 有延时,重新初始化一下滚轮控件
                currentDelayValue = null;
                // The last list entry is taken as the current delay.
                if ((delayEntity != null) && (delayEntity.getDelay() != null)
                        && ((delayEntity.getDelay().size() - 1) >= 0)) {
                    currentDelayValue = delayEntity.getDelay().get(delayEntity.getDelay().size() - 1);
                }
                String hhmm = null;
                if (currentDelayValue != null) {
                    if (isDeviceOn) {
                        hhmm = currentDelayValue.getEnd();
                    } else {
                        hhmm = currentDelayValue.getStart();
                    }
                    // The hint view shows by default and is swapped for the time view only when
                    // the delay time is still ahead.
                    emptyHintView.setVisibility(View.VISIBLE);
                    timeValueView.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(hhmm)) {
                        Calendar calendar = parseToCalendar(hhmm);
                        if (calendar != null) {
                            // A positive value means the delay time is still to come; zero or less
                            // keeps the hint shown and leaves the wheels and selected values
                            // unchanged.
                            long costTime = SharedHelpers.millisUntilNow(calendar.getTimeInMillis());
                            if (costTime > 0) {
                                // 延时未到期，展示剩余时间
                                emptyHintView.setVisibility(View.GONE);
                                timeValueView.setVisibility(View.VISIBLE);

                                // Milliseconds become whole minutes, rounded down: 5,430,000 ms is
                                // 90 minutes, so hour 1 and minute 30.
                                long minutes = costTime / 1000L / 60L;
                                selectedHour = (int) (minutes / 60L);
                                selectedMinute = (int) (minutes % 60L);
                                Logger.info(true, TAG, "parse time, hour = ",
                                        selectedHour, ", minute = ", selectedMinute);

                                // An hour of 24 or more leaves the hour wheel unchanged, though
                                // selectedHour still keeps the computed value.
                                if (selectedHour >= 0 && selectedHour < 24) {
                                    hourWheelView.setValue(selectedHour);
                                }
                                if ((selectedMinute >= 0) && (selectedMinute < 60)) {
                                    minuteWheelView.setValue(selectedMinute);
                                }
                            }
                        }
                    }
                } else {
                    // 无延时,滚轮展示0:0
                    emptyHintView.setVisibility(View.VISIBLE);
                    timeValueView.setVisibility(View.GONE);
                    hourWheelView.setValue(0);
                    minuteWheelView.setValue(0);
                }
            }
        } else {
            Logger.warn(true, TAG, "unexpected flag");
        }
    }

    /**
     * Returns null when the parser yields no date, so every caller checks before reading fields
     * from the calendar.
     */
    public final Calendar parseToCalendar(String hhmm) {
        Date date = DateParser.parse(hhmm);
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return calendar;
        }
        return null;
    }

    /**
     * Sets result code 4 with the current delayEntity, which is null after a delete. It only sets
     * the result; callers finish the screen afterwards.
     */
    public final void returnDelayResult() {
        Intent intent = new Intent();
        intent.putExtra("transfer_device_delay_info", delayEntity);
        setResult(4, intent);
    }

    /**
     * Modify path: sends the chosen duration as both start and end together with the current
     * delay's id, so currentDelayValue must be set before calling. In experience mode it stops
     * after formatting expectTime.
     */
    public final void submitDelay() {
        if (selectedHour == 0 && selectedMinute == 0) {
            ToastUtil.showToast(this, getString(R.string.homecommon_sdk_hw_common_device_delay_zero_error_tip));
            return;
        }
        expectTime = DateParser.formatDelayTime(selectedHour * 60 + selectedMinute);
        if (!isUserExperience) {
            pendingAction = 2;
            TimeDelayParamEntity paramEntity = new TimeDelayParamEntity();
            paramEntity.setIsNew(!isOld);
            // Old-style devices send no service id; new-style ones send the switch parameter's id,
            // or "switch" when none is set.
            String serviceId = isOld ? null : (switchParam == null ? "switch" : switchParam.getServiceId());
            paramEntity.setServiceId(serviceId);
            paramEntity.setStart(expectTime);
            paramEntity.setEnd(expectTime);
            String param = isOld ? "on" : (switchParam == null ? "on" : switchParam.getParam());
            paramEntity.setPara(param);
            // The outcome goes to delayCallback, which posts it to the handler as message 10101.
            DeviceTimerUtil.updateDeviceDelay(deviceEntity, paramEntity, currentDelayValue.getId(), !isDeviceOn,
                    delayCallback);
            lastRequestTime = System.currentTimeMillis();
            showLoadingDialog();
        }
    }

    /**
     * Sets the open or close title from the device state. Product "127W" instead hides that title
     * and shows its own heading, plus the clock time of the latest delay when that time is still
     * ahead.
     */
    public final void updateDelayHint() {
        titleView.setText(isDeviceOn ? R.string.device_control_delay_dialog_close_title_new
                : R.string.device_control_delay_dialog_open_title_new);
        if (deviceEntity == null || deviceEntity.getDeviceInfo() == null) {
            return;
        }
        if ("127W".equals(deviceEntity.getDeviceInfo().getProductId())) {
            titleView.setVisibility(View.GONE);
            timeLayout.setVisibility(View.VISIBLE);
            delayTitleView.setText(isDeviceOn ? getString(R.string.senled_set_delay_off)
                    : getString(R.string.senled_set_delay_on));
            // 使用最近一次的延时
            if ((delayEntity == null) || (delayEntity.getDelay() == null) || delayEntity.getDelay().isEmpty()) {
                timeTextView.setVisibility(View.GONE);
                timeTextView.setText("");
            } else {
                String hint = "";
                List<DeviceTimeDelayValueEntity> delay = delayEntity.getDelay();
                // The size check ensures at least one entry before the reverse lookup, and the
                // null check guards the two later reads of the same entry.
                if (((delay.size() - 1) >= 0)
                        && (SharedHelpers.getFromListReverse(delay, 1) != null)) {
                    // 最近一次延时
                    String nearLastEndTime = SharedHelpers.getFromListReverse(
                            delay, 1).getEnd();
                    String nearLastStartTime = SharedHelpers.getFromListReverse(
                            delay, 1).getStart();
                    Calendar nearLastTime = null;
                    Calendar now = Calendar.getInstance();
                    // The end time wins when present, and the start time is tried only when end is
                    // empty. A hint template is chosen only when the device state matches that
                    // field, so an on device with only a start time gets no template.
                    if (!TextUtils.isEmpty(nearLastEndTime)) {
                        nearLastTime = parseToCalendar(nearLastEndTime);
                        if (isDeviceOn && nearLastTime != null) {
                            // Compares only the day-of-month number to choose between the today
                            // and the tomorrow wording.
                            hint = now.get(Calendar.DAY_OF_MONTH) == nearLastTime.get(Calendar.DAY_OF_MONTH)
                                    ? getString(R.string.senled_set_delay_off_hint_today)
                                    : getString(R.string.senled_set_delay_off_hint_tomorrow);
                        }
                    } else if (!TextUtils.isEmpty(nearLastStartTime)) {
                        nearLastTime = parseToCalendar(nearLastStartTime);
                        if (!isDeviceOn && nearLastTime != null) {
                            hint = now.get(Calendar.DAY_OF_MONTH) == nearLastTime.get(Calendar.DAY_OF_MONTH)
                                    ? getString(R.string.senled_set_delay_on_hint_today)
                                    : getString(R.string.senled_set_delay_on_hint_tomorrow);
                        }
                    }
                    // Only a future time fills the template with HH:mm, for example 21:05. A past
                    // time clears the hint, and an empty template stays empty after formatting.
                    if (nearLastTime != null && (nearLastTime.getTimeInMillis() - now.getTimeInMillis() > 0)) {
                        // Capacity 5 fits the HH:mm text exactly.
                        StringBuilder builder = new StringBuilder(5);
                        SharedHelpers.appendFormat(Locale.ENGLISH, "%02d",
                                new Object[]{nearLastTime.get(Calendar.HOUR_OF_DAY)}, builder, ":");
                        String hour = builder.append(String.format(Locale.ENGLISH,
                                "%02d", nearLastTime.get(Calendar.MINUTE))).toString();
                        // The template takes the HH:mm text as its single argument.
                        hint = String.format(Locale.ENGLISH, hint, hour);
                    } else {
                        hint = "";
                    }
                }
                if (!TextUtils.isEmpty(hint)) {
                    timeTextView.setVisibility(View.VISIBLE);
                    timeTextView.setText(hint);
                } else {
                    timeTextView.setVisibility(View.GONE);
                    timeTextView.setText("");
                }
            }
        } else {
            titleView.setVisibility(View.VISIBLE);
            timeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the screen, so the caller still
        // gets the delay info on back.
        returnDelayResult();
        super.onBackPressed();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void finish() {
        super.finish();
        // The fade applies to every finish path, including closing when the device goes offline or
        // is deleted.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        if (view.getId() == R.id.device_control_delay_dialog_switch_cancle) {
            finish();
        } else if (view.getId() == R.id.device_control_delay_dialog_btn_horizontal_cancle) {
            finish();
        } else if (view.getId() == R.id.device_control_delay_dialog_btn_horizontal_ok) {
            // Having a current delay means the button modifies it; otherwise it creates one.
            if (currentDelayValue != null) {
                // 已有延时，修改延时
                submitDelay();
            } else {
                // 执行创建延时，滚轮值为0:0时提示用户，数据不合理
                if (selectedHour == 0 && selectedMinute == 0) {
                    ToastUtil.showToast(this,
                            getString(R.string.homecommon_sdk_hw_common_device_delay_zero_error_tip));
                    return;
                }
                // Formatted the same way as in submitDelay, so DelayResultCallback can look for
                // this exact value in the refetched list.
                expectTime = DateParser.formatDelayTime(selectedHour * 60 + selectedMinute);
                Logger.info(true, TAG, "createDelay time = ", expectTime);
                if (!isUserExperience) {
                    pendingAction = 1;
                    Logger.info(true, TAG, "create delay, hour = ", selectedHour, " --minute = ",
                            selectedMinute, "---deviceState = ", isDeviceOn,
                            "---old = ", isOld, "---switchParam = ", switchParam);
                    TimeDelayParamEntity paramEntity = new TimeDelayParamEntity();
                    paramEntity.setIsNew(!isOld);
                    String serviceId = isOld ? null : (switchParam == null ? "switch" : switchParam.getServiceId());
                    paramEntity.setServiceId(serviceId);
                    paramEntity.setStart(expectTime);
                    paramEntity.setEnd(expectTime);
                    String param = isOld ? "on" : (switchParam == null ? "on" : switchParam.getParam());
                    paramEntity.setPara(param);
                    // Unlike modify, create passes no delay id; the result again goes to
                    // delayCallback.
                    DeviceTimerUtil.createDeviceDelay(deviceEntity, paramEntity, !isDeviceOn, delayCallback);
                    lastRequestTime = System.currentTimeMillis();
                    showLoadingDialog();
                }
            }
        } else if (view.getId() == R.id.device_control_delay_dialog_btn_vertical_stop) {
            if (!isUserExperience) {
                pendingAction = 3;
                // Delete targets only the current delay's id. Old-style devices delete without a
                // service id; new-style ones use the switch parameter's id or "switch".
                int[] delayIds = new int[] {currentDelayValue.getId()};
                if (isOld) {
                    DeviceTimerUtil.deleteDeviceDelay(deviceEntity, false, null, delayIds, delayCallback);
                } else {
                    if (switchParam == null) {
                        DeviceTimerUtil.deleteDeviceDelay(deviceEntity, true, "switch", delayIds,
                                delayCallback);
                    } else {
                        DeviceTimerUtil.deleteDeviceDelay(deviceEntity, true, switchParam.getServiceId(), delayIds,
                                delayCallback);
                    }
                }
                lastRequestTime = System.currentTimeMillis();
                showLoadingDialog();
            }
        } else if (view.getId() == R.id.device_control_delay_dialog_btn_vertical_ok) {
            submitDelay();
        } else if (view.getId() == R.id.rl_delay_dialog_time) {
            finish();
        } else {
            Logger.warn(true, TAG, "unexpected id or do nothing");
        }
    }

    /**
     * Forwards each create, modify or delete outcome to the handler as message 10101, then reports
     * the outcome with its elapsed seconds.
     */
    public static class SetDelayCallback extends ActivityCallbackBase {
        /**
         * Whole seconds since lastRequestTime, rounded down.
         */
        public int elapsedSeconds;
        public String resultStatus; // SUCCESS & OTHTER & TIMEOUT

        public SetDelayCallback(DeviceDelayDialogActivity activity) {
            super(activity);
        }

        @Override
        public void handleResult(Object instance, int resultCode, String message, Object object) {
            // When instance is null, no message is posted and no report is sent; only resultStatus
            // is updated.
            DeviceDelayDialogActivity activity = (DeviceDelayDialogActivity) instance;
            if (activity != null) {
                Message msgTemp = activity.handler.obtainMessage(10101);
                msgTemp.arg1 = resultCode;
                msgTemp.sendToTarget();
            }
            // 延时打点
            if (resultCode == 0) {
                resultStatus = "SUCCESS";
            } else if (resultCode == -2) {
                resultStatus = "TIMEOUT";
            } else {
                resultStatus = "OTHTER";
            }
            if (activity != null && activity.deviceEntity != null) {
                // Elapsed milliseconds divided by 1000 and narrowed to int: a request sent 2.7
                // seconds earlier reports 2.
                elapsedSeconds = ObjectConvertUtil.longToInt((System.currentTimeMillis()
                        - activity.lastRequestTime) / 1000L);
                BiReporter.report(BiReporter.buildEvent("set_countdown",
                        resultStatus, null, null,
                        elapsedSeconds), activity.deviceEntity);
            }
        }
    }

    /**
     * Runs the follow-up for each outcome: message 10101 handles a request result, 10102 delivers
     * a confirmed delay list, and 10103 retries the fetch.
     */
    public static class DelayMessageHandler extends WeakHandler {
        public DelayMessageHandler(DeviceDelayDialogActivity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Object instance, Message msg) {
            DeviceDelayDialogActivity activity = (DeviceDelayDialogActivity) instance;
            if (activity == null) {
                return;
            }
            if (msg == null) {
                return;
            }
            int action = msg.what;
            if (action == 10101) {
                int result = msg.arg1;
                // Loading is dismissed for every result code before branching.
                runDismissLoading(activity);
                // Each of these error codes shows its own toast and ends the pending action.
                if (result == -41) {
                    activity.pendingAction = 0;
                    ToastUtil.showToast(activity, R.string.device_is_controling);
                } else if (result == -42) {
                    activity.pendingAction = 0;
                    ToastUtil.showToast(activity, R.string.device_is_upgrading);
                } else if (result == -3) {
                    activity.pendingAction = 0;
                    ToastUtil.showToast(activity, R.string.msg_cloud_login_fail);
                } else if (result == -2) {
                    activity.pendingAction = 0;
                    ToastUtil.showToast(activity, R.string.hw_common_device_modify_location_time_out_tip);
                } else if (result == 0) {
                    // Create or modify succeeded: the list is refetched to confirm it.
                    // pendingAction stays set so a failed fetch can still name the action in its
                    // toast.
                    if (activity.pendingAction == 1 || activity.pendingAction == 2) {
                        DeviceTimerUtil.getDeviceDelayInfo(activity.deviceEntity, false,
                                activity.new DelayResultCallback());
                    } else if (activity.pendingAction == 3) {
                        // Delete succeeded: the result is returned with no delay and the screen
                        // closes.
                        activity.pendingAction = 0;
                        activity.delayEntity = null;
                        activity.returnDelayResult();
                        activity.finish();
                    } else {
                        activity.pendingAction = 0;
                    }
                } else {
                    // Any other code names the failed action in a toast and then clears it.
                    if (activity.pendingAction == 1) {
                        ToastUtil.showToast(activity, R.string.create_fail);
                    } else if (activity.pendingAction == 2) {
                        ToastUtil.showToast(activity, R.string.hw_otherdevices_setting_modify_name_fail);
                    } else if (activity.pendingAction == 3) {
                        ToastUtil.showToast(activity, R.string.hw_otherdevices_setting_delete_device_fail);
                    } else {
                        activity.dismissLoadingDialog();
                    }
                    activity.pendingAction = 0;
                }
            } else if (action == 10102) {
                // Ends the action; the screen finishes only when the message holds a DelayEntity.
                runDismissLoading(activity);
                activity.pendingAction = 0;
                if (msg.obj instanceof DelayEntity) {
                    activity.delayEntity = (DelayEntity) msg.obj;
                    activity.returnDelayResult();
                    activity.finish();
                }
            } else if (action == 10103) {
                // 重试
                DeviceTimerUtil.getDeviceDelayInfo(activity.deviceEntity, false, activity.new DelayResultCallback());
            } else {
                // Unknown message codes are only logged.
                Logger.warn(true, TAG, "unexpected msg.what");
            }
        }
    }

    /**
     * Checks each fetched delay list for expectTime and refetches up to three times, 300 ms apart,
     * before handing the list to the handler anyway. A failed fetch shows a toast on the UI
     * thread.
     */
    public class DelayResultCallback implements BaseResultCallback {
        @Override
        public void onResult(int code, String desc, @Nullable Object obj) {
            // Only a string result with code 0 is parsed; anything else follows the failure path
            // below.
            if (code == 0 && (obj instanceof String)) {
                // 请求成功
                String json = (String) obj;
                BaseServiceTypeEntity data = new DelayEntity().parseJsonData(json);
                // A string that does not parse into a DelayEntity ends the callback here.
                if (!(data instanceof DelayEntity)) {
                    Logger.warn(true, TAG, "Json can not convert to DelayEntity: ", obj);
                    return;
                }
                DelayEntity delayInfo = (DelayEntity) data;
                boolean isExpected = false;
                // The first three calls check the list and may retry; the fourth call skips the
                // check and delivers whatever came back.
                if (retryCount < 3) {
                    retryCount++; // 重试
                    List<DeviceTimeDelayValueEntity> delayList = delayInfo.getDelay();
                    if (delayList != null && !delayList.isEmpty()) {
                        for (DeviceTimeDelayValueEntity delayValueEntity : delayList) {
                            Logger.info(true, TAG, "check delay result，expectTime = ", expectTime, ", delayValueEntity = ", delayValueEntity);
                            String start = delayValueEntity.getStart();
                            String end = delayValueEntity.getEnd();
                            // Matches either field, since the same expectTime was sent as both
                            // start and end.
                            if (TextUtils.equals(expectTime, start) || TextUtils.equals(expectTime, end)) {
                                isExpected = true;
                                Logger.info(true, TAG, "check delay result ok");
                                break;
                            }
                        }
                        if (!isExpected) {
                            Logger.info(true, TAG, "check delay result different");
                        }
                    } else {
                        Logger.warn(true, TAG, "get delay list null");
                    }
                    if (!isExpected) {
                        // The retry goes through message 10103 after 300 ms, with the loading
                        // dialog still showing.
                        handler.sendEmptyMessageDelayed(10103, 300L);
                        return;
                    }
                }
                // Reset so a later request starts with a fresh set of retries.
                retryCount = 0;
                Message msg = handler.obtainMessage(10102);
                msg.obj = delayInfo;
                msg.sendToTarget();
                return;
            }
            // Toasts and the dialog are touched only through runOnUiThread here.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    runDismissLoading(DeviceDelayDialogActivity.this);
                    if (pendingAction == 1) {
                        ToastUtil.showToast(DeviceDelayDialogActivity.this, R.string.create_fail);
                    } else if (pendingAction == 2) {
                        ToastUtil.showToast(DeviceDelayDialogActivity.this,
                                R.string.hw_otherdevices_setting_modify_name_fail);
                    } else {
                        Logger.warn(true, TAG, "unexpected action");
                    }
                    pendingAction = 0;
                }
            });
        }
    }

    /**
     * Dismisses only a dialog that is showing; an IllegalArgumentException from dismiss is logged
     * and swallowed.
     */
    public final void dismissLoadingDialog() {
        if (loadDialog != null && loadDialog.isShowing()) {
            try {
                loadDialog.dismiss();
            } catch (IllegalArgumentException e) {
                Logger.error(true, TAG, "dismissLoadingDialog IllegalArgumentException");
            }
        }
    }

    /**
     * Static bridge used by the nested handler and the callbacks to close the loading dialog.
     */
    public static void runDismissLoading(DeviceDelayDialogActivity activity) {
        activity.dismissLoadingDialog();
    }

    /**
     * Closes the screen when this device goes offline or is deleted. Events without a name, intent
     * or device entity, and events for other devices, are ignored.
     */
    public class DeviceStatusListener implements EventBus.EventListener2 {
        @Override
        public void onEvent(EventBus.Event2 event) {
            if (event == null) {
                return;
            }
            String name = event.name;
            if (TextUtils.isEmpty(name)) {
                return;
            }
            Intent eventData = event.intent;
            if (eventData == null) {
                return;
            }
            Serializable serEntity = SharedHelpers.getSafeSerializableExtra(eventData, "entity_key");
            HiLinkDeviceEntity entity = serEntity instanceof AiLifeDeviceEntity ? (AiLifeDeviceEntity) serEntity
                    : null;
            if (entity == null || deviceEntity == null) {
                Logger.error(false, TAG, "entity or deviceInfo is NULL");
                return;
            }
            // Events are matched to this screen by device id.
            if (!TextUtils.equals(entity.getDeviceId(), deviceEntity.getDeviceId())) {
                return;
            }
            switch (name) {
                // A status event closes the screen only when the status is exactly "offline".
                case "device_Status": // 设备离线，退出当前界面
                    if (TextUtils.equals(entity.getStatus(), "offline")) {
                        finish();
                    }
                    break;
                case "device_Deleted": // 设备被删除，退出当前界面
                    finish();
                    break;
            }
        }
    }

    /**
     * The message is chosen from pendingAction, so set pendingAction before calling. A dialog
     * already showing is left as it is and keeps its old message.
     */
    public final void showLoadingDialog() {
        if (loadDialog != null && !loadDialog.isShowing()) {
            try {
                if (pendingAction == 1) {
                    loadDialog.setMessage(R.string.hw_common_device_control_time_create);
                } else if (pendingAction == 2) {
                    loadDialog.setMessage(R.string.hw_common_device_modify_location_modifing);
                } else if (pendingAction == 3) {
                    loadDialog.setMessage(R.string.IDS_plugin_settings_profile_deleting);
                } else if (pendingAction == 4) {
                    loadDialog.setMessage(R.string.devicescontrol_sdk_hw_common_device_control_time_getting);
                } else {
                    Logger.warn(true, TAG, "unexpected action");
                }
                loadDialog.show();
            } catch (IllegalArgumentException e) {
                Logger.error(true, TAG, "showLoadingDialog IllegalArgumentException");
            }
        }
    }

    @Override
    public void onValueChange(HwAdvancedNumberPicker hwAdvancedNumberPicker, int oldVal, int newVal) {
        if (hwAdvancedNumberPicker == hourWheelView) {
            // With a step the wheel value is an index: hour min 0, step 6 and index 2 give 12
            // hours; with step 1 the value passes through unchanged.
            selectedHour = hourWheelMin + newVal * hourWheelStep;
        } else if (hwAdvancedNumberPicker == minuteWheelView) {
            selectedMinute = minuteWheelMin + newVal * minuteWheelStep;
        } else {
            Logger.warn(true, TAG, "invalid wheel parameter");
        }
        updateConfirmButtons();
    }

    /**
     * Both OK buttons follow the same rule: disabled only when hour and minute are both zero.
     */
    public final void updateConfirmButtons() {
        if (selectedHour == 0 && selectedMinute == 0) {
            horizontalOkButton.setEnabled(false);
            verticalOkButton.setEnabled(false);
        } else {
            horizontalOkButton.setEnabled(true);
            verticalOkButton.setEnabled(true);
        }
    }

    /**
     * Large-screen pads and unfolded foldables get a centered window whose width is four times the
     * getColumnsWidth value plus 36, converted from dip to pixels. Folded foldables get the
     * status-bar setup, and all other devices a full-width window at the bottom. Every branch then
     * adds the dim behind.
     */
    public final void updateWindowLayout() {
        // 根据不用的平台设置window属性
        Window window = getWindow();
        if (window == null || window.getAttributes() == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        if (DeviceLayoutUtils.isPad() && DeviceLayoutUtils.isLargeScreen(this)) {
            window.setGravity(Gravity.CENTER);
            int headWidth = DeviceLayoutUtils.getColumnsWidth(this, 12, 12, 8);
            // For example, a column value of 100 gives 436 dip before conversion.
            lp.width = DeviceLayoutUtils.dipToPx(this, (float) (headWidth * 4 + 36));
        } else if (DeviceLayoutUtils.isFoldScreenDevice()) {
            // Folded screens keep the current gravity and width; only the status-bar setup is
            // applied, to the screen and to loadDialog.
            if (DeviceLayoutUtils.isScreenFolded(this)) {
                StatusBarHelper statusBarHelper = new StatusBarHelper();
                statusBarHelper.setImmersive(this, false, false, true);
                statusBarHelper.applyToDialog(this, loadDialog);
            } else {
                window.setGravity(Gravity.CENTER);
                int headWidth = DeviceLayoutUtils.getColumnsWidth(this, 24, 12, 8);
                lp.width = DeviceLayoutUtils.dipToPx(this, (float) (headWidth * 4 + 36));
            }
        } else {
            window.setGravity(Gravity.BOTTOM);
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            if (AppContextHelper.isEmuiSystem()) {
                // On version 10.0.0 or later the window is raised by the navigation bar height.
                boolean isEmui10 = compareEmuiVersion("10.0.0") >= 0;
                Logger.info(false, TAG, new Object[]{"isEmui10 =", String.valueOf(isEmui10)});
                if (isEmui10) {
                    lp.y = ScreenUtils.getNavigationBarHeight();
                    window.setAttributes(lp);
                }
            } else {
                Logger.info(false, TAG, new Object[]{"isEmui10 =", String.valueOf(false)});
            }
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The dim is stronger in dark mode, 0.4 instead of 0.2.
        window.setDimAmount(DarkModeUtils2.isDarkMode2() ? 0.4F : 0.2F);
    }

    // 比较本机EMUI版本与指定版本：本机更高返回正数，相同返回0，更低或无法获取返回负数
    private int compareEmuiVersion(String baseVersion) {
        if (TextUtils.isEmpty(baseVersion)) {
            return -1;
        }
        // The local version is the text after the first underscore of this property: "X_10.1.0"
        // gives "10.1.0". An empty property or one without an underscore gives -1.
        String buildVersion = SystemPropertyUtils.get("ro.build.version.emui", "");
        Logger.info(false, TAG, new Object[]{"buildVersion =", buildVersion});
        String localVersion = null;
        if (!TextUtils.isEmpty(buildVersion)) {
            String[] versionParts = buildVersion.split("_");
            if (versionParts.length > 1) {
                localVersion = versionParts[1];
            }
        }
        if (TextUtils.isEmpty(localVersion)) {
            return -1;
        }
        if (baseVersion.equals(localVersion)) {
            return 0;
        }
        // Dot-separated parts are compared as numbers from the left: local 10.1.0 against base
        // 10.0.0 gives 1 at the second part, and local 9.1 gives -1 at the first.
        String[] baseParts = baseVersion.split("\\.");
        String[] localParts = localVersion.split("\\.");
        int minLength = Math.min(baseParts.length, localParts.length);
        int baseValue = 0;
        int localValue = 0;
        for (int index = 0; index < minLength; index++) {
            try {
                // A part that is not a number counts as 0.
                baseValue = ListUtils.parseIntOrDefault(baseParts[index], 0);
                localValue = ListUtils.parseIntOrDefault(localParts[index], 0);
            } catch (NumberFormatException e) {
                Logger.error(true, TAG, "emuiCompareWithLocal parseInt error.");
            }
            if (baseValue > localValue) {
                return -1;
            }
            if (baseValue < localValue) {
                return 1;
            }
        }
        return Integer.compare(localParts.length, baseParts.length);
    }

    /**
     * Builds labels min, min+step, and so on. The count is (max - min)/step + 1. For example,
     * min 5, max 20 and step 5 give "5","10","15","20".
     */
    public final String[] buildDisplayedValues(int min, int max, int step) {
        // Needs a positive step and max not below min; initConfigView ensures both before calling.
        String[] displayValues = new String[((max - min) / step + 1)];
        for (int index = 0; index < displayValues.length; index++) {
            // Label at index i is min plus i times step, written as a plain decimal number without
            // padding.
            displayValues[index] = SharedHelpers.newBuilderFrom("").append(index * step + min).toString();
        }
        return displayValues;
    }
}

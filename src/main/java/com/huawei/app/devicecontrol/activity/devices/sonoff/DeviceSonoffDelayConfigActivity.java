/*
 * Shows a dialog-style screen, anchored to the bottom of the window, for choosing an
 * hours-and-minutes delay for one switch of the passed device, and for creating, changing or
 * clearing that delay. onCreate reads the device, switch id and on/off state from the intent and
 * fills the two wheels with ranges from the device profile's "delay" service. initData then shows
 * any existing delay for the switch and registers a listener that closes the screen when the
 * device goes offline or is deleted. Requests go through DeviceTimerUtil, and operationType
 * records which request is pending. Each result comes back through ControlResultCallback as
 * message 10101 to DelayMessageHandler, which reports errors or returns the updated DelayEntity to
 * the caller with result code 4.
 */
package com.huawei.app.devicecontrol.activity.devices.sonoff;

import android.content.Intent;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cafebabe.AppContextHelper;
import cafebabe.ActivityCallbackBase;
import cafebabe.DateParser;
import cafebabe.DelayInfoCallback;
import cafebabe.DelayRefreshCallback;
import cafebabe.DeviceTimerUtil;
import cafebabe.DeviceUtils4;
import cafebabe.EventBus;
import cafebabe.LinearTimeClickListener;
import cafebabe.Logger2;
import cafebabe.AppLogger;
import cafebabe.RefreshRunnable;
import cafebabe.BaseResultCallback;
import cafebabe.SharedHelpers;
import cafebabe.StatusBarHelper;
import cafebabe.TimeClickListener;
import cafebabe.WeakHandler;
import cafebabe.NumericWheelAdapter;
import cafebabe.OnWheelChangedListener;

import com.huawei.hilink.framework.kit.entity.deviceprofile.CharacteristicInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.hilink.framework.kit.entity.deviceprofile.ServiceInfo;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.device.DeviceTimeDelayValueEntity;
import com.huawei.smarthome.common.entity.servicetype.energy.DelayEntity;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.LoadDialog;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homecommon.ui.view.wheel.VerticalWheelView;
import com.huawei.smarthome.homeservice.entity.TimeDelayParamEntity;
import com.huawei.smarthome.homeservice.manager.device.DeviceProfileManager;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DeviceSonoffDelayConfigActivity extends BaseActivity implements View.OnClickListener, OnWheelChangedListener {
    public static final String TAG = DeviceSonoffDelayConfigActivity.class.getSimpleName();

    public LinearLayout delayLayout;
    public TextView delayTitleView;
    public TextView timeTextView;

    public TextView titleView;

    public View horizontalButtonLayout;

    public VerticalWheelView hourWheel;

    public VerticalWheelView minuteWheel;

    public View verticalButtonLayout;

    public Button okHorizontalButton;

    public Button okVerticalButton;

    /**
     * Created in onCreate when it is still null, and dismissed in onDestroy and whenever a request
     * result has been handled.
     */
    public LoadDialog loadDialog;

    /**
     * 0代表无操作
     * 1创建
     * 2修改
     * 3删除
     * 4获取
     */
    public int operationType = 0;

    /**
     * Holds the selected hour value, not the wheel position: onWheelChanged maps positions through
     * hourAdapter. A value of 0 together with minute 0 disables both confirm buttons and blocks
     * create and modify.
     */
    public int hour;

    public int minute;

    /**
     * Holds every delay entry of the device as received from the intent or a later fetch. It is
     * the payload sent back to the caller under "transfer_device_delay_info", and it is set to
     * null after a successful delete.
     */
    public DelayEntity delayEntity;

    public AiLifeDeviceEntity deviceEntity;

    /**
     * Set from DeviceUtils4.isServiceSupported in onCreate. It chooses between the two request
     * shapes: when true, requests are not marked new and carry no switch id; when false, they are
     * marked new and carry switchSid.
     */
    public boolean isDelayConfigured;

    public FrameLayout contentContainer;

    public View contentView;

    /**
     * Defaults to true when the intent lacks the extra. While it is true, create, modify and
     * delete only update local state and never send a request or show the loading dialog.
     */
    public boolean isUserExperience;

    public boolean isDeviceOn;

    public String switchSid;

    /**
     * The entry of delayEntity whose sid equals switchSid, found in initData. Its id identifies
     * the delay to update or delete.
     */
    public DeviceTimeDelayValueEntity currentDelayValue;

    public BaseResultCallback controlCallback;

    public DeviceSonoffDelayConfigActivity.DeviceStatusListener statusListener;

    /**
     * Target time text produced by DateParser for "now plus hour*60+minute minutes";
     * parseToCalendar later reads it back to build the preview hint.
     */
    public String formattedTime;

    /**
     * Receives messages 10101 (request result, code in arg1), 10102 (fetched DelayEntity in obj)
     * and 10103 (refetch request).
     */
    public Handler handler =
            new DeviceSonoffDelayConfigActivity.DelayMessageHandler(this);

    public StatusBarHelper experienceHelper;

    public RelativeLayout timeClickLayout;

    public LinearLayout timeClickLinearLayout;

    public DeviceProfileConfig deviceProfileConfig;

    /**
     * Built from the profile's "start" characteristic range; it maps wheel positions to hour
     * values.
     */
    public NumericWheelAdapter hourAdapter;

    public NumericWheelAdapter minuteAdapter;
    /**
     * Returns result code 4 with the current delayEntity before closing, so the caller receives
     * the latest delay list even when the user just backs out.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("transfer_device_delay_info", delayEntity);
        setResult(4, intent);
        super.onBackPressed();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Routes the four dialog buttons. Cancel closes the screen. Either confirm button modifies
     * when an entry for this switch already exists and creates a new one otherwise. Stop deletes
     * the current entry by its id.
     */
    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }

        if (view.getId() == R.id.device_control_delay_dialog_btn_horizontal_cancle) {
            finish();
        } else if (view.getId() == R.id.device_control_delay_dialog_btn_horizontal_ok) {
            if (currentDelayValue != null) {
                if (TextUtils.equals(currentDelayValue.getSid(), switchSid)) {
                    modifyDelay();
                } else {
                    createDelay();
                }
            } else {
                createDelay();
            }
        } else if (view.getId() == R.id.device_control_delay_dialog_btn_vertical_stop) {
            // Deletion is skipped in experience mode; operationType 3 is set before the request so
            // the handler knows a success means the delay is gone.
            if (!isUserExperience) {
                operationType = 3;
                int[] id = {currentDelayValue.getId()};
                // The two delete paths mirror the create and modify request shapes: without a
                // switch id when the delay service is supported, and with switchSid otherwise.
                if (isDelayConfigured) {
                    DeviceTimerUtil.deleteDeviceDelay(deviceEntity, false, null, id, controlCallback);
                } else {
                    DeviceTimerUtil.deleteDeviceDelay(deviceEntity, true, switchSid, id, controlCallback);
                }
                showLoadingDialog();
            }
        } else if (view.getId() == R.id.device_control_delay_dialog_btn_vertical_ok) {
            if (TextUtils.equals(currentDelayValue.getSid(), switchSid)) {
                modifyDelay();
            } else {
                createDelay();
            }
        }
    }

    /**
     * Builds the screen in a fixed order: window style, intent data, wheels from the profile, the
     * loading dialog, then initData. Only when no DelayEntity was passed does it start a fetch.
     * Each early return leaves the layout shown but with no device data.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The status bar helper is applied before super.onCreate, so its settings are in place
        // before the base activity sets up the window.
        experienceHelper = new StatusBarHelper();
        experienceHelper.apply(this, false);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_device_delay_layout);

        Intent srcIntent = getIntent();
        if (srcIntent == null) {
            return;
        }
        SafeIntent safeIntent = new SafeIntent(srcIntent);
        Serializable entity = safeIntent.getSerializableExtra("transfer_device_info_flag");
        if (entity == null) {
            return;
        }
        // Only an AiLifeDeviceEntity is accepted; the profile config, and with it the whole wheel
        // content, exists only when the device info has a non-empty product id.
        if (entity instanceof AiLifeDeviceEntity) {
            deviceEntity = (AiLifeDeviceEntity) entity;
            if (deviceEntity.getDeviceInfo() != null
                    && !TextUtils.isEmpty(deviceEntity.getDeviceInfo().getProductId())) {
                deviceProfileConfig = DeviceProfileManager.getDeviceProfileConfig(deviceEntity.getDeviceInfo().getProductId());
            }
        } else {
            return;
        }

        isUserExperience = safeIntent.getBooleanExtra("user_experience_flag", true);

        isDeviceOn = safeIntent.getBooleanExtra("transfer_device_current_state", false);

        switchSid = safeIntent.getStringExtra("switchSid");

        isDelayConfigured = DeviceUtils4.isServiceSupported(deviceEntity);

        titleView = findViewById(R.id.device_control_delay_dialog_title);
        delayLayout = findViewById(R.id.ll_show_time);
        delayTitleView = findViewById(R.id.tv_delay_title);
        timeTextView = findViewById(R.id.tv_time);
        timeTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
        contentContainer = findViewById(R.id.device_control_delay_dialog_content);
        timeClickLayout = findViewById(R.id.rl_delay_dialog_time);
        timeClickLinearLayout = findViewById(R.id.ll_delay_dialog_time);
        timeClickLayout.setOnClickListener(new TimeClickListener(this));
        timeClickLinearLayout.setOnClickListener(new LinearTimeClickListener(this));

        // Turns the window into a full-width bottom sheet with a light dim of 0.2 behind it;
        // touching outside the window closes the screen.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.2f);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams != null) {
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            }
        }
        setFinishOnTouchOutside(true);

        // Without a profile config, contentView, the wheels and the buttons stay null; initData
        // and updateConfirmButtons check for this and skip their view work.
        if (deviceProfileConfig != null) {
            contentView = LayoutInflater.from(this).inflate(R.layout.layout_delay_dialog_content_config, null);

            hourWheel = contentView.findViewById(R.id.device_control_delay_dialog_hour);
            minuteWheel = contentView.findViewById(R.id.device_control_delay_dialog_min);

            horizontalButtonLayout = contentView.findViewById(R.id.device_control_delay_dialog_btn_horizontal);
            verticalButtonLayout = contentView.findViewById(R.id.device_control_delay_dialog_btn_vertical);

            Button stopButton = contentView.findViewById(R.id.device_control_delay_dialog_btn_vertical_stop);
            // A device with device info gets the "clear delay" text in red on the stop button and
            // an hour unit label on the hour wheel.
            if (deviceEntity != null && deviceEntity.getDeviceInfo() != null) {
                stopButton.setText(getString(R.string.senled_clear_delay));
                stopButton.setTextColor(ContextCompat.getColor(this, R.color.shiningmoon_clear_delay_red));
                stopButton.setAllCaps(false);

                hourWheel.setScaleUnit(getString(R.string.senled_set_delay_hour));
            }
            okHorizontalButton = contentView.findViewById(R.id.device_control_delay_dialog_btn_horizontal_ok);
            okVerticalButton = contentView.findViewById(R.id.device_control_delay_dialog_btn_vertical_ok);

            contentView.findViewById(R.id.device_control_delay_dialog_btn_horizontal_cancle).setOnClickListener(this);
            stopButton.setOnClickListener(this);
            okHorizontalButton.setOnClickListener(this);
            okVerticalButton.setOnClickListener(this);

            hourWheel.setCircularScroll(true);
            hourWheel.setSelectedItemTextSize(20);
            hourWheel.setAdditionalItemHeight(22F);
            hourWheel.setNormalItemsTextSize(15);
            minuteWheel.setCircularScroll(true);
            minuteWheel.setSelectedItemTextSize(20);
            minuteWheel.setAdditionalItemHeight(22F);
            minuteWheel.setNormalItemsTextSize(15);
            minuteWheel.setScaleUnit(getString(R.string.minute));

            // Each bound starts at -1, meaning "not found in the profile". The search stops at the
            // first "delay" service that has a characteristics list. "start" gives the hour range
            // and "end" gives the minute range.
            if (deviceProfileConfig.getServices() != null) {
                int hourMax = -1;
                int hourMin = -1;
                int hourStep = -1;
                int minuteMax = -1;
                int minuteMin = -1;
                int minuteStep = -1;
                for (ServiceInfo serviceInfo : deviceProfileConfig.getServices()) {
                    if (serviceInfo != null) {
                        if (TextUtils.equals(serviceInfo.getServiceId(), "delay")) {
                            if (serviceInfo.getCharacteristics() != null) {
                                for (CharacteristicInfo characteristicInfo : serviceInfo.getCharacteristics()) {
                                    if (TextUtils.equals(characteristicInfo.getCharacteristicName(), "start")) {
                                        hourMax = characteristicInfo.getMax();
                                        hourMin = characteristicInfo.getMin();
                                        hourStep = characteristicInfo.getStep();
                                    } else if (TextUtils.equals(characteristicInfo.getCharacteristicName(), "end")) {
                                        minuteMax = characteristicInfo.getMax();
                                        minuteMin = characteristicInfo.getMin();
                                        minuteStep = characteristicInfo.getStep();
                                    }
                                }
                                // This break leaves the services loop, so a later "delay" service
                                // is never read.
                                break;
                            }
                        }
                    }
                }
                // Missing or invalid values fall back to defaults: step 1, hours 0..23. An empty
                // range also resets to 0..23; for example, min 5 and max 5 from the profile
                // becomes 0..23. A profile value that is actually -1 is treated as missing.
                if (hourStep <= 0) {
                    hourStep = 1;
                }
                if (hourMin == -1) {
                    hourMin = 0;
                }
                if (hourMax == -1) {
                    hourMax = 23;
                }
                if (hourMin >= hourMax) {
                    hourMin = 0;
                    hourMax = 23;
                }
                hourAdapter = new NumericWheelAdapter(hourMin, hourMax, hourStep);
                hourWheel.setWheelAdapter(hourAdapter);

                // The same defaults apply to minutes, with 0..59 as the fallback range.
                if (minuteStep <= 0) {
                    minuteStep = 1;
                }
                if (minuteMin == -1) {
                    minuteMin = 0;
                }
                if (minuteMax == -1) {
                    minuteMax = 59;
                }
                if (minuteMin >= minuteMax) {
                    minuteMin = 0;
                    minuteMax = 59;
                }
                minuteAdapter = new NumericWheelAdapter(minuteMin, minuteMax, minuteStep);
                minuteWheel.setWheelAdapter(minuteAdapter);
                // A 0..30 range with step 30 leaves only the values 0 and 30, so circular
                // scrolling is turned off for that two-item wheel.
                if (minuteMax == 30 && minuteStep == 30 && minuteMin == 0) {
                    minuteWheel.setCircularScroll(false);
                }
            }

            hourWheel.setVerticalWheelChangedListeners(this);
            minuteWheel.setVerticalWheelChangedListeners(this);
        }
        if (loadDialog == null) {
            loadDialog = new LoadDialog(this);
        }
        // delayEntity is read from the intent before initData, so an existing delay is shown.
        // When none is passed, it is fetched afterwards and handled through the handler.
        Serializable delay = safeIntent.getSerializableExtra("transfer_device_delay_info");
        if (delay instanceof DelayEntity) {
            delayEntity = (DelayEntity) delay;
        }
        initData();

        if (!(delay instanceof DelayEntity)) {
            // get
            operationType = 4;

            // operationType 4 selects the "getting" message in the loading dialog; the fetched
            // result goes to DelayInfoCallback.
            showLoadingDialog();
            DeviceTimerUtil.getDeviceDelayInfo(deviceEntity, false, new DelayInfoCallback(this));
        }
        // While hour and minute are both 0, both confirm buttons start disabled until a wheel
        // moves.
        updateConfirmButtons();
    }

    /**
     * Unregisters the status listener so the event bus no longer calls into this screen, and
     * dismisses any showing loading dialog.
     */
    @Override
    public void onDestroy() {
        if (statusListener != null) {
            EventBus.unregister(statusListener);
        }
        if (loadDialog != null) {
            loadDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Places the wheel content, chooses between the horizontal (create) and vertical (modify or
     * clear) button rows, and presets the wheels to the remaining delay time. It then sets the
     * titles and the "delay ends at" hint, and creates the result callback and status listener
     * that every request relies on.
     */
    public final void initData() {
        if (contentView != null) {
            contentContainer.removeAllViews();
            contentContainer.addView(contentView);
            // Without a delay list, or with an empty one, only the create/cancel row is shown.
            if (delayEntity == null) {
                // 无延迟任务时显示水平按钮，隐藏竖直按钮
                showHorizontalButtons();
            } else {
                if (delayEntity.getDelay() == null || delayEntity.getDelay().isEmpty()) {
                    showHorizontalButtons();
                } else {
                    if (delayEntity != null && delayEntity.getDelay() != null && !delayEntity.getDelay().isEmpty()) {
                        for (DeviceTimeDelayValueEntity value : delayEntity.getDelay()) {
                            if (value != null) {
                                if (TextUtils.equals(switchSid, value.getSid())) {
                                    currentDelayValue = value;
                                    break;
                                }
                            }
                        }
                    }
                    // No entry matches this switch, so the wheels are reset to position 0 and only
                    // the create row is shown.
                    if (currentDelayValue == null) {
                        horizontalButtonLayout.setVisibility(View.VISIBLE);
                        verticalButtonLayout.setVisibility(View.GONE);
                        hourWheel.setCurrScrollItem(0);
                        minuteWheel.setCurrScrollItem(0);
                    } else {
                        // When the device is on, the pending delay is read from the entry's end
                        // time; when it is off, from its start time.
                        String timeStr = "";
                        if (isDeviceOn) {
                            timeStr = currentDelayValue.getEnd();
                        } else {
                            timeStr = currentDelayValue.getStart();
                        }
                        if (!TextUtils.isEmpty(timeStr)) {
                            Calendar calendar = parseToCalendar(timeStr);
                            if (calendar == null) {
                                showHorizontalButtons();
                            } else {
                                // The remaining milliseconds are split into hours and minutes. For
                                // example, 5,400,000 ms gives 90 minutes, so hour 1 and minute 30.
                                // These values are passed as wheel positions.
                                long leftTimes = SharedHelpers.millisUntilNow(calendar.getTimeInMillis());
                                if (leftTimes > 0L) {
                                    horizontalButtonLayout.setVisibility(View.GONE);
                                    verticalButtonLayout.setVisibility(View.VISIBLE);

                                    long totalMinutes = leftTimes / 1000L / 60L;
                                    hour = (int) (totalMinutes / 60L);
                                    minute = (int) (totalMinutes % 60L);
                                    // When 24 hours or more remain, the hour wheel keeps its
                                    // position while the hour field still holds the full count.
                                    if (hour >= 0 && hour < 24) {
                                        hourWheel.setCurrScrollItem(hour);
                                    }
                                    if (minute >= 0 && minute < 60) {
                                        minuteWheel.setCurrScrollItem(minute);
                                    }
                                } else {
                                    // 时间到
                                    showHorizontalButtons();
                                }
                            }
                        } else {
                            showHorizontalButtons();
                        }
                    }
                }
            }
        }
        // The plain title is set first but is hidden right below whenever device info is present;
        // in that case the delay layout carries the title instead.
        if (isDeviceOn) {
            titleView.setText(R.string.device_control_delay_dialog_close_title);
        } else {
            titleView.setText(R.string.device_control_delay_dialog_open_title);
        }
        if (deviceEntity != null && deviceEntity.getDeviceInfo() != null) {
            titleView.setVisibility(View.GONE);
            delayLayout.setVisibility(View.VISIBLE);
            if (isDeviceOn) {
                delayTitleView.setText(getString(R.string.senled_set_delay_off));
            } else {
                delayTitleView.setText(getString(R.string.senled_set_delay_on));
            }
            String startTimeStr = "";
            String endTimeStr = "";
            // For the first entry of this switch, a non-empty end time is preferred over the start
            // time. The loop stops at that entry even when both are empty.
            if (delayEntity != null && delayEntity.getDelay() != null && !delayEntity.getDelay().isEmpty()) {
                for (DeviceTimeDelayValueEntity value : delayEntity.getDelay()) {
                    if (value != null && TextUtils.equals(value.getSid(), switchSid)) {
                        if (!TextUtils.isEmpty(value.getEnd())) {
                            endTimeStr = value.getEnd();
                            break;
                        }
                        if (!TextUtils.isEmpty(value.getStart())) {
                            startTimeStr = value.getStart();
                            break;
                        }
                        break;
                    }
                }
            }
            Calendar todayCalendar = Calendar.getInstance();
            Calendar cl;
            String timeInfo = "";
            // An end time is only shown while the device is on, and a start time only while it is
            // off. The day hint is a format pattern that receives the HH:mm text. A target not in
            // the future produces an empty hint, which hides the time view.
            if (!TextUtils.isEmpty(endTimeStr)) {
                cl = parseToCalendar(endTimeStr);
                if (isDeviceOn && cl != null) {
                    timeInfo = getDayHint(cl, todayCalendar, isDeviceOn);

                    // The builder receives the zero-padded hour through the helper, then the
                    // zero-padded minute.
                    StringBuilder builder = new StringBuilder(5);
                    SharedHelpers.appendFormattedSuffix(Locale.ENGLISH, "%02d", new Object[]{cl.get(Calendar.HOUR_OF_DAY)}, builder, ":");
                    builder.append(String.format(Locale.ENGLISH, "%02d", cl.get(Calendar.MINUTE)));

                    if ((cl.getTimeInMillis() - todayCalendar.getTimeInMillis()) > 0) {
                        timeInfo = String.format(Locale.ENGLISH, timeInfo, builder.toString());
                    } else {
                        timeInfo = "";
                    }
                }
            } else if (!TextUtils.isEmpty(startTimeStr)) {
                cl = parseToCalendar(startTimeStr);
                if (!isDeviceOn && cl != null) {
                    timeInfo = getDayHint(cl, todayCalendar, isDeviceOn);

                    StringBuilder builder = new StringBuilder(5);
                    SharedHelpers.appendFormattedSuffix(Locale.ENGLISH, "%02d", new Object[]{cl.get(Calendar.HOUR_OF_DAY)}, builder, ":");
                    builder.append(String.format(Locale.ENGLISH, "%02d", cl.get(Calendar.MINUTE)));

                    if ((cl.getTimeInMillis() - todayCalendar.getTimeInMillis()) > 0) {
                        timeInfo = String.format(Locale.ENGLISH, timeInfo, builder.toString());
                    } else {
                        timeInfo = "";
                    }
                }
            }

            if (!TextUtils.isEmpty(timeInfo)) {
                timeTextView.setVisibility(View.VISIBLE);
                timeTextView.setText(timeInfo);
            } else {
                timeTextView.setVisibility(View.GONE);
                timeTextView.setText("");
            }
        }
        // Both objects are created here on each initData call; the listener reacts only to
        // "device_Status" and "device_Deleted" events.
        controlCallback = new ControlResultCallback(this);
        statusListener = new DeviceSonoffDelayConfigActivity.DeviceStatusListener(this);
        EventBus.register(statusListener, 1, "device_Status", "device_Deleted");
    }

    /**
     * Picks the "today" or "tomorrow" hint by comparing only the day-of-month fields of the two
     * calendars, and the on or off wording from isDeviceOn. The returned text is used by callers
     * as a format pattern for the HH:mm text.
     */
    public final String getDayHint(Calendar cl, Calendar todayCalendar, boolean isDeviceOn) {
        String timeInfo;
        int today = todayCalendar.get(Calendar.DAY_OF_MONTH);
        int day = cl.get(Calendar.DAY_OF_MONTH);
        if (day != today) {
            if (isDeviceOn) {
                timeInfo = getString(R.string.senled_set_delay_off_hint_tomorrow);
            } else {
                timeInfo = getString(R.string.senled_set_delay_on_hint_tomorrow);
            }
        } else {
            if (isDeviceOn) {
                timeInfo = getString(R.string.senled_set_delay_off_hint_today);
            } else {
                timeInfo = getString(R.string.senled_set_delay_on_hint_today);
            }
        }
        return timeInfo;
    }

    /**
     * Requests a new delay ending hour*60+minute minutes from now; for example, 1 hour 30 gives 90
     * minutes. A zero delay shows a toast and sends nothing. The start and end times are the same
     * target time, and the last flag passed is the inverse of the current device state.
     */
    public final void createDelay() {
        if (hour == 0 && minute == 0) {
            ToastUtil.showToast(this, getString(R.string.homecommon_sdk_hw_common_device_delay_zero_error_tip));
            return;
        }
        formattedTime = DateParser.getTimeAfterMinutes(hour * 60 + minute);
        if (!isUserExperience) {
            operationType = 1;
            TimeDelayParamEntity timeDelayParamEntity = new TimeDelayParamEntity();
            timeDelayParamEntity.setIsNew(!isDelayConfigured);
            timeDelayParamEntity.setServiceId(isDelayConfigured ? null : switchSid);
            timeDelayParamEntity.setStart(formattedTime);
            timeDelayParamEntity.setEnd(formattedTime);
            timeDelayParamEntity.setPara("on");
            DeviceTimerUtil.createDeviceDelay(deviceEntity, timeDelayParamEntity, !isDeviceOn, controlCallback);
            showLoadingDialog();
        }
    }

    /**
     * Same request as createDelay but sent as an update of currentDelayValue's id, so it requires
     * an existing entry for this switch; operationType 2 makes the handler refetch after success.
     */
    public final void modifyDelay() {
        if (hour == 0 && minute == 0) {
            ToastUtil.showToast(this, getString(R.string.homecommon_sdk_hw_common_device_delay_zero_error_tip));
            return;
        }
        formattedTime = DateParser.getTimeAfterMinutes(hour * 60 + minute);
        if (!isUserExperience) {
            operationType = 2;
            TimeDelayParamEntity timeDelayParamEntity = new TimeDelayParamEntity();
            timeDelayParamEntity.setIsNew(!isDelayConfigured);
            timeDelayParamEntity.setServiceId(isDelayConfigured ? null : switchSid);
            timeDelayParamEntity.setStart(formattedTime);
            timeDelayParamEntity.setEnd(formattedTime);
            timeDelayParamEntity.setPara("on");
            DeviceTimerUtil.updateDeviceDelay(deviceEntity, timeDelayParamEntity, currentDelayValue.getId(),
                    !isDeviceOn, controlCallback);
            showLoadingDialog();
        }
    }

    public final void showHorizontalButtons() {
        horizontalButtonLayout.setVisibility(View.VISIBLE);
        verticalButtonLayout.setVisibility(View.GONE);
    }

    /**
     * Returns early while the buttons do not exist, which happens when no profile config was
     * found.
     */
    public final void updateConfirmButtons() {
        if (okHorizontalButton == null || okVerticalButton == null) {
            return;
        }
        if (hour == 0 && minute == 0) {
            okHorizontalButton.setEnabled(false);
            okVerticalButton.setEnabled(false);
        } else {
            okHorizontalButton.setEnabled(true);
            okVerticalButton.setEnabled(true);
        }
    }
    /**
     * Only one loading dialog is shown at a time. The message follows operationType 1 to 4; with
     * 0, the dialog keeps whatever message it last had.
     */
    public final void showLoadingDialog() {
        if (loadDialog != null && !loadDialog.isShowing()) {
            if (operationType == 1) {
                loadDialog.setMessage(R.string.hw_common_device_control_time_create);
            } else if (operationType == 2) {
                loadDialog.setMessage(R.string.hw_common_device_modify_location_modifing);
            } else if (operationType == 3) {
                loadDialog.setMessage(R.string.IDS_plugin_settings_profile_deleting);
            } else if (operationType == 4) {
                loadDialog.setMessage(R.string.devicescontrol_sdk_hw_common_device_control_time_getting);
            }
            loadDialog.show();
        }
    }

    /**
     * Posts a RefreshRunnable for this activity onto the UI thread, for callers running on other
     * threads.
     */
    public static void refreshOnUiThread(DeviceSonoffDelayConfigActivity activity) {
        activity.runOnUiThread(new RefreshRunnable(activity));
    }

    /**
     * Run after every handled result. It lets both wheels finish their scroll state and then hides
     * the loading dialog if it is showing.
     */
    public static void resetAndDismissDialog(DeviceSonoffDelayConfigActivity activity) {

        activity.hourWheel.notifyScrollFinished();
        activity.minuteWheel.notifyScrollFinished();

        if (activity.loadDialog != null && activity.loadDialog.isShowing()) {
            activity.loadDialog.dismiss();
        }
    }

    /**
     * Only sets the result (code 4 with delayEntity); each caller finishes the activity itself
     * afterwards.
     */
    public static void finishWithResult(DeviceSonoffDelayConfigActivity activity) {

        Intent intent = new Intent();
        intent.putExtra("transfer_device_delay_info", activity.delayEntity);
        activity.setResult(4, intent);
    }

    /**
     * Converts the new wheel position to a value through the matching adapter, updates the confirm
     * buttons, and previews when the delay would end. The preview is hidden when both values are 0
     * or when the computed time is not after now, and it is left unchanged when the time text
     * cannot be parsed.
     */
    @Override
    public void onWheelChanged(VerticalWheelView wheelView, int oldValue, int newValue) {
        if (wheelView == hourWheel) {
            hour = hourAdapter.getItemByPosition(newValue);
        } else if (wheelView == minuteWheel) {
            minute = minuteAdapter.getItemByPosition(newValue);
        }
        updateConfirmButtons();
        if (hour == 0 && minute == 0) {
            timeTextView.setVisibility(View.GONE);
        } else {
            String timeInfo = "";
            formattedTime = DateParser.getTimeAfterMinutes(hour * 60 + minute);
            Calendar cl = Calendar.getInstance();
            Calendar scl = parseToCalendar(formattedTime);
            if (scl == null) {
                return;
            }
            timeInfo = getDayHint(scl, cl, isDeviceOn);

            String hourStr = String.format(Locale.ENGLISH, "%02d", scl.get(Calendar.HOUR_OF_DAY));
            String minuteStr = String.format(Locale.ENGLISH, "%02d", scl.get(Calendar.MINUTE));
            String timeStr = Logger2.concat(new Object[]{hourStr, ":", minuteStr});
            if ((scl.getTimeInMillis() - cl.getTimeInMillis()) > 0) {
                timeInfo = String.format(Locale.ENGLISH, timeInfo, timeStr);
            } else {
                timeInfo = "";
            }
            if (!TextUtils.isEmpty(timeInfo)) {
                timeTextView.setVisibility(View.VISIBLE);
                timeTextView.setText(timeInfo);
            } else {
                timeTextView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Bridges request results to the UI thread by posting message 10101 with the result code in
     * arg1.
     */
    public static class ControlResultCallback extends ActivityCallbackBase {
        public ControlResultCallback(DeviceSonoffDelayConfigActivity activity) {
            super(activity);
        }

        @Override
        public void handleResult(Object hiLinkCommonResult, int resultCode, String extra, Object o) {
            // The first argument is cast to the activity; when it is null, no message is posted.
            DeviceSonoffDelayConfigActivity activity = (DeviceSonoffDelayConfigActivity) hiLinkCommonResult;
            if (activity == null) {
                return;
            }
            Message msg = activity.handler.obtainMessage(10101);
            msg.arg1 = resultCode;
            msg.sendToTarget();
        }
    }

    /**
     * Returns null when DateParser cannot read the text; otherwise returns a calendar in the
     * default time zone set to that instant.
     */
    public final Calendar parseToCalendar(String timeStr) {
        Date date = DateParser.parseDate(timeStr);
        if (date == null) {
            return null;
        } else {
            Calendar ci = Calendar.getInstance();
            ci.setTime(date);
            return ci;
        }
    }

    /**
     * Runs result handling on the handler's thread and resets operationType once a request has
     * finished. The cast in handleMessage shows that the activity is the object delivered to it.
     */
    public static class DelayMessageHandler extends WeakHandler {
        public DelayMessageHandler(DeviceSonoffDelayConfigActivity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Object object, Message message) {
            DeviceSonoffDelayConfigActivity activity = (DeviceSonoffDelayConfigActivity) object;
            if (activity == null || message == null) {
                return;
            }
            if (message.what == 10101) {
                // Codes -41, -42, -3 and -2 each end the request with their own toast. The first
                // three use the application context and -2 uses the activity.
                if (message.arg1 == -41) {
                    activity.operationType = 0;
                    resetAndDismissDialog(activity);
                    ToastUtil.showToast(AppContextHelper.getAppContext(), R.string.device_is_controling);
                } else if (message.arg1 == -42) {
                    activity.operationType = 0;
                    resetAndDismissDialog(activity);
                    ToastUtil.showToast(AppContextHelper.getAppContext(), R.string.device_is_upgrading);
                } else if (message.arg1 == -3) {
                    activity.operationType = 0;
                    resetAndDismissDialog(activity);
                    ToastUtil.showToast(AppContextHelper.getAppContext(), R.string.msg_cloud_login_fail);
                } else if (message.arg1 == -2) {
                    activity.operationType = 0;
                    resetAndDismissDialog(activity);
                    ToastUtil.showToast(activity, R.string.hw_common_device_modify_location_time_out_tip);
                } else if (message.arg1 == 0) {
                    if (activity.operationType == 1 || activity.operationType == 2) {
                        DeviceTimerUtil.getDeviceDelayInfo(activity.deviceEntity, false, new DelayRefreshCallback(activity));
                    } else if (activity.operationType == 3) {
                        activity.operationType = 0;
                        resetAndDismissDialog(activity);
                        activity.delayEntity = null;
                        finishWithResult(activity);
                        activity.finish();

                    } else {
                        resetAndDismissDialog(activity);
                        activity.operationType = 0;
                    }
                } else {
                    // Any other nonzero code shows a failure toast that matches the pending
                    // operation and then resets operationType.
                    if (activity.operationType == 1) {
                        resetAndDismissDialog(activity);
                        ToastUtil.showToast(activity, R.string.create_fail);
                    } else if (activity.operationType == 2) {
                        resetAndDismissDialog(activity);
                        ToastUtil.showToast(activity, R.string.hw_otherdevices_setting_modify_name_fail);
                    } else if (activity.operationType == 3) {
                        resetAndDismissDialog(activity);
                        ToastUtil.showToast(activity, R.string.hw_otherdevices_setting_delete_device_fail);
                    } else {
                        resetAndDismissDialog(activity);
                    }
                    activity.operationType = 0;
                }
            } else if (message.what == 10102) {
                Object entityObj = message.obj;
                resetAndDismissDialog(activity);
                activity.operationType = 0;
                if (entityObj instanceof DelayEntity) {
                    activity.delayEntity = (DelayEntity) entityObj;
                    finishWithResult(activity);
                    activity.finish();
                }
            } else if (message.what == 10103) {
                DeviceTimerUtil.getDeviceDelayInfo(activity.deviceEntity, false, new DelayRefreshCallback(activity));
            }
        }

    }

    /**
     * Holds the activity through a weak reference, so registering this listener on the event bus
     * does not keep a closed activity in memory.
     */
    public static class DeviceStatusListener implements EventBus.EventListener2 {
        public WeakReference<DeviceSonoffDelayConfigActivity> activityRef;

        public DeviceStatusListener(DeviceSonoffDelayConfigActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onEvent(EventBus.Event2 event) {
            if (event == null) {
                return;
            }
            String eventType = event.name;
            if (TextUtils.isEmpty(eventType)) {
                return;
            }
            Intent intent = event.intent;
            if (intent == null) {
                return;
            }
            Serializable entity = intent.getSerializableExtra(
                    "entity_key");
            // Only events carrying an AiLifeDeviceEntity with the same device id as this screen's
            // device are acted on.
            if (entity instanceof AiLifeDeviceEntity && activityRef != null) {
                DeviceSonoffDelayConfigActivity activity = activityRef.get();
                AiLifeDeviceEntity updateEntity = (AiLifeDeviceEntity) entity;
                if (activity == null || activity.deviceEntity == null) {
                    AppLogger.log(false, TAG, new Object[]{"mDeviceEntity is null"});
                } else {
                    if (updateEntity == null) {
                        AppLogger.log(false, TAG, new Object[]{"HiLinkDeviceEntity is null"});
                    } else {
                        if (TextUtils.equals(updateEntity.getDeviceId(), activity.deviceEntity.getDeviceId())) {
                            switch (eventType) {
                                case "device_Status":
                                    // An "offline" status or a deletion of this device closes the
                                    // screen, since no delay request can be sent to it anymore.
                                    if ("offline".equals(updateEntity.getStatus())) {
                                        activity.finish();
                                    }
                                    break;
                                case "device_Deleted":
                                    activity.finish();
                                    break;
                                default:
                                    // 不关心的场景
                                    break;
                            }
                        }
                    }
                }
            }
        }
    }
}

/*
 * Runs a smart-socket control screen that shows on/off state, power and consumption readings, and
 * timer and delay countdowns, and sends on/off commands. Data reaches it from three places: device
 * reports through refreshServiceView, a query whose QueryConsumptionDataCallback posts an
 * UpdateSocketRunnable to the UI thread, and results from the timer and delay screens in
 * onActivityResult. mHasIconShowing holds the shown on/off state and is set alongside each
 * showUiOn/showUiOff call before handleDelayInfo runs, because handleDelayInfo reads it to choose
 * a delay-open or a delay-close countdown. mCurrentDelayedStatus and mDelayTimer track the single
 * running countdown shown in detection-text slot 11, while timer info uses slot 10. With
 * userExperienceFlag set, taps change only the UI, with placeholder values, and no command is
 * sent.
 */
package com.huawei.app.devicecontrol.activity.devices.socket;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cafebabe.ActivityCallbackBase;
import cafebabe.AppContext2;
import cafebabe.DateParser;
import cafebabe.DeviceTimerUtil;
import cafebabe.Logger2;
import cafebabe.BaseResultCallback;
import cafebabe.StringUtils2;
import cafebabe.WindowUtils;

import com.huawei.app.devicecontrol.activity.devices.BaseDeviceActivity;
import com.huawei.app.devicecontrol.view.NewCustomTitle;
import com.huawei.app.devicecontrol.view.custom.CustomViewGroup;
import com.huawei.app.devicecontrol.view.device.DeviceControlButton;
import com.huawei.app.devicecontrol.view.device.DeviceControlButtonNew;
import com.huawei.smarthome.common.entity.entity.model.cloud.CharacteristicsEntity;
import com.huawei.smarthome.common.entity.entity.model.device.DeviceTimeDelayValueEntity;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.entity.servicetype.TimerEntity;
import com.huawei.smarthome.common.entity.servicetype.energy.DelayEntity;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.devicecontrol.R;

import java.io.Serializable;
import java.lang.ref.SoftReference;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * One onClick handles the switch button, the state icon, the timer button and the delay button.
 * initView builds the views, and the root view is shared with createContentView.
 */
public class DeviceSocketActivity extends BaseDeviceActivity implements View.OnClickListener {
    public static final String TAG = DeviceSocketActivity.class.getSimpleName();
    /**
     * True while the screen shows the socket as on. It is updated next to every showUiOn/showUiOff
     * call, and handleDelayInfo uses it to decide whether the delay start or end time applies.
     */
    public boolean mHasIconShowing;
    /**
     * 开关
     */
    public ImageView mStateIcon;
    public DeviceControlButton mTimerButton;
    public DeviceControlButton mDelayButton;
    public View mRootView;
    public CustomViewGroup mBottomContainer;
    public CustomViewGroup mTopContainer;
    public TextView mStateText;
    public View mStateBackground;
    /**
     * 用电量
     */
    public DeviceControlButtonNew<CharSequence> mConsumptionButton;
    /**
     * 功率
     */
    public DeviceControlButtonNew<CharSequence> mPowerButton;
    /**
     * 开关按钮
     */
    public DeviceControlButton mSwitchButton;
    /**
     * Passed to every refreshDeviceStatus call. It stays null when init runs without a device
     * entity and is cleared in releaseResources, so refreshes after that receive null.
     */
    public BaseResultCallback mResultCallback;
    /**
     * 消息上报的设备属性实体
     */
    public CharacteristicsEntity mCharacteristicsEntity;

    /**
     * Holds at most one countdown, because every path in handleDelayInfo that starts a new timer
     * cancels the previous one first. onDestroy also cancels it so no tick reaches a torn-down
     * screen.
     */
    public DelayCountDownTimer mDelayTimer;

    /**
     * <br>
     * 0: 初始化状态
     * <br>
     * 1: 延时开
     * <br>
     * 2: 延时关
     */
    public int mCurrentDelayedStatus;

    /**
     * 0请求开,1请求关
     */
    public int mKitIsOnSetting;

    /**
     * 延时关/开定时器
     */
    public class DelayCountDownTimer extends CountDownTimer {
        /**
         * Set by handleDelayInfo after construction but before start, so the first tick already
         * reads the right direction. True means the countdown ends with the socket switching off.
         */
        public boolean isDelayClose;

        /**
         * 构造函数
         *
         * @param millisInFuture    总时长
         */
        public DelayCountDownTimer(long millisInFuture) {
            // Ticks once per second so the HH:mm:ss text changes every second.
            super(millisInFuture, 1000L);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Splits the remaining time into hours, minutes and seconds. For 3,725,000 ms: secTime
            // 3725, minTime 62, second 5, hour 1, min 2, shown as 01:02:05. Hours are not wrapped
            // at 24.
            long secTime = millisUntilFinished / 1000;
            long minTime = secTime / 60;
            long second = secTime % 60;
            long hour = minTime / 60;
            long min = minTime % 60;
            // The flag is inverted because showDelayCountdown takes whether the countdown is a
            // delay-open one.
            showDelayCountdown(!isDelayClose, hour, min, second);
        }

        @Override
        public void onFinish() {
            // When the countdown runs out, the delay state returns to none and the slot-11 text is
            // removed. The on/off display itself is not changed here.
            mCurrentDelayedStatus = 0;
            removeDetectionText(11);
        }
    }

    /**
     * 显示延时开关倒计时
     *
     * @param isCountdownOpen 当前是否是延时开状态
     * @param hour            小时
     * @param min             分钟
     * @param second          秒
     */
    private void showDelayCountdown(boolean isCountdownOpen, long hour, long min, long second) {
        // Builds HH:mm:ss with two-digit fields. Seconds need no trailing separator, so they are
        // formatted directly rather than through appendFormatted.
        StringBuilder builder = new StringBuilder(10);
        StringUtils2.appendFormatted(Locale.ENGLISH, "%02d", new Object[]{hour}, builder, ":");
        StringUtils2.appendFormatted(Locale.ENGLISH, "%02d", new Object[]{min}, builder, ":");
        builder.append(String.format(Locale.ENGLISH, "%02d", second));
        // Both branches write slot 11, the same slot that onFinish and the other delay paths
        // remove. The countdown text is inserted into the localized delay-open or delay-close
        // pattern.
        if (isCountdownOpen) {
            showDetectionText(11, 1,
                R.drawable.icon_device_offline, String.format(Locale.ENGLISH,
                    getString(R.string.hw_otherdevices_socket_delay_open), builder.toString()));
        } else {
            showDetectionText(11, 1,
                R.drawable.icon_device_offline, String.format(Locale.ENGLISH,
                    getString(R.string.hw_otherdevices_socket_delay_close), builder.toString()));
        }
    }

    /**
     * 在主线程刷新用电量和功率的runnable
     */
    public static class UpdateSocketRunnable implements Runnable {
        /**
         * A soft reference lets the activity be collected while this task waits in the UI queue.
         * If it is gone, run does nothing.
         */
        public SoftReference<DeviceSocketActivity> mActivitySoftReference;

        public int mConsumption;

        public int mPower;

        public UpdateSocketRunnable(DeviceSocketActivity activity, int consumption, int power) {
            mActivitySoftReference = new SoftReference<>(activity);
            mConsumption = consumption;
            mPower = power;
        }

        @Override
        public void run() {
            // Updates each reading on screen and its mirrored value in mCharacteristicsEntity.
            // That field must be non-null here, which QueryConsumptionDataCallback ensures before
            // posting.
            DeviceSocketActivity activity = mActivitySoftReference.get();
            if (activity != null) {
                activity.updateConsumptionShow(mConsumption);
                activity.mCharacteristicsEntity.setConsumption(mConsumption);
                activity.updatePowerShow(mPower);
                activity.mCharacteristicsEntity.setPower(mPower);
            }
        }
    }

    @Override
    public void init() {
        // The query callback is only created when a device entity exists; otherwise
        // refreshDeviceStatus receives a null callback.
        if (deviceEntity != null) {
            mResultCallback = new QueryConsumptionDataCallback(this);
        }
        // With userExperienceFlag set, no device is involved and a simulated entity that is on,
        // with zero power and consumption, drives the display. Otherwise the on state is shown
        // only for an "online" status; any other status leaves the views as inflated.
        if (userExperienceFlag) {
            CharacteristicsEntity characteristicsEntity = new CharacteristicsEntity();
            characteristicsEntity.setOn(1);
            characteristicsEntity.setPower(0);
            characteristicsEntity.setConsumption(0);
            updateDeviceCharacteristicEntityForSocket(characteristicsEntity);
        } else if (TextUtils.equals(deviceStatus, "online")) {
            mHasIconShowing = true;
            showUiOn();
        }
    }

    @Override
    public View createContentView() {
        // Inflated lazily and kept, so createContentView and initView use the same root whichever
        // runs first.
        if (mRootView == null) {
            mRootView = LayoutInflater.from(AppContext2.getAppContext()).inflate(
                R.layout.activity_hw_other_devices_electrical_socket, null);
        }
        return mRootView;
    }

    @Override
    public void releaseResources() {
        // Later refreshDeviceStatus calls, from clicks or device reports, then receive a null
        // callback.
        mResultCallback = null;
    }

    @Override
    public NewCustomTitle initTitleView() {
        NewCustomTitle.Builder builder = new NewCustomTitle.Builder(this);
        builder.style = NewCustomTitle.Style.STATUS;
        return builder.build();
    }

    @Override
    public void initView() {
        // Same lazy inflation as createContentView, so the lookups below work even if this method
        // runs first.
        if (mRootView == null) {
            mRootView = LayoutInflater.from(AppContext2.getAppContext()).inflate(
                R.layout.activity_hw_other_devices_electrical_socket, null);
        }

        mStateIcon =  mRootView.findViewById(R.id.hw_otherdevice_socket_open_state);
        mBottomContainer = mRootView.findViewById(R.id.device_control_old_socket_bottom_container);
        mTopContainer = mRootView.findViewById(R.id.device_control_old_socket_top_container);
        mTopContainer.setBoundaryLineVisible(true);
        mTopContainer.setBoundaryLineColor(Color.WHITE);
        mTopContainer.setBoundaryLineAlpha(0.2f);
        mStateText =  mRootView.findViewById(R.id.device_control_socket_old_state);
        mStateBackground =  mRootView.findViewById(R.id.device_control_socket_old_bg);

        mConsumptionButton = new DeviceControlButtonNew<>(this);
        mPowerButton = new DeviceControlButtonNew<>(this);
        mConsumptionButton.setTitleColor(Color.WHITE);
        mConsumptionButton.setTitleAlpha(0.5f);
        mConsumptionButton.setValueColor(Color.WHITE);
        mPowerButton.setTitleColor(Color.WHITE);
        mPowerButton.setTitleAlpha(0.5f);
        mPowerButton.setValueColor(Color.WHITE);
        mConsumptionButton.setArrowVisible(false);
        mPowerButton.setArrowVisible(false);
        mConsumptionButton.setTitle(R.string.hw_other_devices_pinboard_consumption);
        mPowerButton.setTitle(R.string.hw_other_devices_pinboard_power);
        mTopContainer.addView(mConsumptionButton);
        mTopContainer.addView(mPowerButton);

        // The switch starts titled with the close action, matching the on state that showUiOn
        // sets. showUiOff changes it to the open action.
        mSwitchButton = new DeviceControlButton(this);
        mSwitchButton.setType(DeviceControlButton.Type.NORMAL);
        mSwitchButton.setTitle(R.string.device_control_close);
        mSwitchButton.setIcon(R.drawable.on_off_selecter);
        mSwitchButton.setOnClickListener(this);
        mTimerButton = new DeviceControlButton(this);
        mTimerButton.setType(DeviceControlButton.Type.NORMAL);
        mTimerButton.setTitle(R.string.device_control_timer);
        mTimerButton.setIcon(R.drawable.icon_timing);
        mTimerButton.setOnClickListener(this);
        mDelayButton = new DeviceControlButton(this);
        mDelayButton.setType(DeviceControlButton.Type.NORMAL);
        mDelayButton.setTitle(R.string.device_delay_time);
        mDelayButton.setIcon(R.drawable.selector_timer_light);
        mDelayButton.setOnClickListener(this);
        // The state icon shares onClick with the switch button, so tapping either one toggles the
        // socket.
        mStateIcon.setOnClickListener(this);
        mBottomContainer.addView(mSwitchButton);
        mBottomContainer.addView(mTimerButton);
        mBottomContainer.addView(mDelayButton);
        titleView.setStyle(2);
        setTitleBackgroundColor(ContextCompat.getColor(this, R.color.curtain_push_title_background));
        setStatusBarStyle(ContextCompat.getColor(this, R.color.curtain_push_title_background), false, false);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super still runs first. With no data there are no extras to read, so neither the timer
        // nor the delay display changes.
        if (data == null) {
            return;
        }
        SafeIntent intent = new SafeIntent(data);
        // Result code 3 carries timer extras and updates slot 10, result code 10 carries delay
        // extras and updates slot 11, and any other code is only logged.
        if (resultCode == 3) {
            // A missing flag defaults to true, so a result without it is treated as a change.
            if (intent.getBooleanExtra("device_modify_timer_flag", true)) {
                // -1 means no hour was returned, and slot 10 is then cleared.
                int openTimerHour = intent.getIntExtra("result_socket_timing_open_hour", -1);
                Serializable sersocketTiming = intent.getSerializableExtra("transfer_device_timer_info");
                // The returned entity replaces deviceCharacteristics only when it has the right
                // type; otherwise the previous value is used below.
                if (sersocketTiming instanceof CharacteristicsEntity) {
                    deviceCharacteristics = (CharacteristicsEntity) sersocketTiming;
                }
                if (openTimerHour == -1) {
                    removeDetectionText(10);
                } else if (deviceCharacteristics != null) {
                    List<DeviceTimeDelayValueEntity> deviceTimers = deviceCharacteristics.getTimer();
                    if (deviceTimers == null || deviceTimers.size() - 1 < 0) {
                        removeDetectionText(10);
                    } else {
                        DeviceTimeDelayValueEntity timerEntity = StringUtils2.getFromListReverse(deviceTimers, 1);
                        if (timerEntity == null) {
                            removeDetectionText(10);
                        } else if (timerEntity.getWeek() != null && timerEntity.getWeek() != 0) {
                            int[] startTime = DateParser.parseHourMinute(timerEntity.getStart());
                            int[] endTime = DateParser.parseHourMinute(timerEntity.getEnd());
                            if (timerEntity.getEnable() != null && timerEntity.getEnable() == 1) {
                                // Both times must parse to an hour and a minute. For start {8, 30}
                                // and end {22, 5}, the text becomes 08:30~22:05.
                                if (startTime.length == 2 && endTime.length == 2) {
                                    // 格式为 HH:mm~HH:mm
                                    StringBuilder builder = new StringBuilder(10);
                                    StringUtils2.appendFormatted(Locale.ENGLISH, "%02d",
                                            new Object[]{startTime[0]}, builder, ":");
                                    StringUtils2.appendFormatted(Locale.ENGLISH, "%02d",
                                            new Object[]{startTime[1]}, builder, "~");
                                    StringUtils2.appendFormatted(Locale.ENGLISH, "%02d",
                                            new Object[]{endTime[0]}, builder, ":");
                                    builder.append(String.format(Locale.ENGLISH, "%02d", endTime[1]));
                                    showDetectionText(10, 1, R.drawable.icon_device_offline, builder.toString());
                                } else {
                                    removeDetectionText(10);
                                }
                            }
                        }
                    }
                }
            }
        } else if (resultCode == 10) {
            if (intent.getBooleanExtra("device_modify_delay_flag", true)) {
                Serializable sercharacteristicsdelay = intent.getSerializableExtra(
                        "transfer_device_delay_info");
                if (sercharacteristicsdelay instanceof CharacteristicsEntity) {
                    // Stored for handleDelayInfo, which reads its delay list; later on/off changes
                    // reuse the same stored value.
                    deviceCharacteristicsBackup = (CharacteristicsEntity) sercharacteristicsdelay;
                }
                if (intent.getBooleanExtra("transfer_delay_state_result_flag", false)) {
                    //result==true,set delay on socket
                    boolean isDeviceOn = intent.getBooleanExtra("transfer_device_state_when_setting",
                            false);
                    // 如果当前的开关状态和设置延时时状态相同
                    if (isDeviceOn == mHasIconShowing) {
                        if (mDelayTimer != null) {
                            mDelayTimer.cancel();
                        }
                        handleDelayInfo();
                    }
                } else {
                    // A false result clears the delay state, its slot-11 text and any running
                    // countdown.
                    mCurrentDelayedStatus = 0;
                    removeDetectionText(11);
                    if (mDelayTimer != null) {
                        mDelayTimer.cancel();
                    }
                }
            }
        } else {
            Logger2.info(true, TAG, new Object[]{"onActivityResult requestCode = ", requestCode});
        }
    }

    @Override
    public void onClick(View view) {
        if (view == mSwitchButton || view == mStateIcon) {
            // Toggle: the UI is switched at once before the device confirms; the switch stays
            // disabled until onControlFinished re-enables it.
            if (mHasIconShowing) {
                showUiOff();
                mHasIconShowing = false;
                // With userExperienceFlag set, only the UI changes; nothing is sent and the switch
                // stays enabled.
                if (userExperienceFlag) {
                    return;
                }
                mKitIsOnSetting = 1;
                // 避免重复点击
                mSwitchButton.setEnabled(false);
                // Pending messages are cancelled on every off path (here, in refreshServiceView
                // and in updateDeviceCharacteristicEntityForSocket), while the on paths call
                // refreshDeviceStatus.
                cancelPendingMessages();
                // A pending delay-close is overtaken by this manual off, so it is cleared.
                // Otherwise handleDelayInfo recomputes with mHasIconShowing now false, which can
                // start a delay-open countdown.
                if (mCurrentDelayedStatus == 2) {
                    mCurrentDelayedStatus = 0;
                    removeDetectionText(11);
                } else {
                    handleDelayInfo();
                }
                HashMap<String, Object> paraMap = new HashMap<>(1);
                paraMap.put("on", 0);
                sendSwitchCommand(paraMap);
            } else {
                showUiOn();
                mHasIconShowing = true;
                if (userExperienceFlag) {
                    CharacteristicsEntity characteristicsEntity = new CharacteristicsEntity();
                    characteristicsEntity.setOn(1);
                    characteristicsEntity.setPower(0);
                    characteristicsEntity.setConsumption(0);
                    updateDeviceCharacteristicEntityForSocket(characteristicsEntity);
                    return;
                }
                mKitIsOnSetting = 0;
                mSwitchButton.setEnabled(false);

                // mCharacteristicsEntity stays null until a report or a query result arrives. When
                // present, it is marked on before it drives the display refresh below.
                if (mCharacteristicsEntity != null) {
                    mCharacteristicsEntity.setOn(1);
                }

                refreshDeviceStatus(mResultCallback);
                // This can pass null, which updateDeviceCharacteristicEntityForSocket shows as on
                // with placeholder readings.
                updateDeviceCharacteristicEntityForSocket(mCharacteristicsEntity);

                // Mirror of the off branch: a pending delay-open is overtaken by this manual on,
                // otherwise handleDelayInfo may start a delay-close countdown.
                if (mCurrentDelayedStatus == 1) {
                    mCurrentDelayedStatus = 0;
                    removeDetectionText(11);
                } else {
                    handleDelayInfo();
                }

                HashMap<String, Object> paraMap = new HashMap<>(1);
                paraMap.put("on", 1);
                sendSwitchCommand(paraMap);
            }
        } else if (view == mTimerButton) {
            openTimerList();
        } else if (view == mDelayButton) {
            openDelayDialog();
        } else {
            Logger2.info(true, TAG, new Object[]{"onClick other view"});
        }
    }

    @Override
    public void onDestroy() {
        // Pending messages and the countdown are stopped before super.onDestroy so nothing posts
        // to the screen afterwards. The loading dialog is dismissed after it.
        cancelPendingMessages();
        if (mDelayTimer != null) {
            mDelayTimer.cancel();
        }
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onControlFinished() {
        // Re-enables the switch that onClick disabled, ending the guard against repeated taps.
        mSwitchButton.setEnabled(true);
    }

    @Override
    public void refreshServiceView(String serviceId, BaseServiceTypeEntity entity) {
        // Only reports from the service whose id maps to "current" for this device are handled.
        // Timer and delay entities come from createServiceEntity but are not handled here.
        if (TextUtils.equals(serviceId, DeviceTimerUtil.getServiceId(deviceEntity, "current"))) {
            if (entity instanceof CharacteristicsEntity) {
                CharacteristicsEntity characteristicsEntity = (CharacteristicsEntity) entity;
                // Each non-null field in the report updates both the screen and the mirrored
                // entity, and null fields keep their previous values.
                if (mCharacteristicsEntity == null) {
                    mCharacteristicsEntity = new CharacteristicsEntity();
                }
                Integer power = characteristicsEntity.getPower();
                if (power != null) {
                    updatePowerShow(power);
                    mCharacteristicsEntity.setPower(power);
                }
                Integer consumption = characteristicsEntity.getConsumption();
                if (consumption != null) {
                    updateConsumptionShow(consumption);
                    mCharacteristicsEntity.setConsumption(consumption);
                }
                Integer on = characteristicsEntity.getOn();
                // On values 1 and 0 follow onClick's branches, including clearing a same-direction
                // delay that the report shows has already happened. Any other value is only
                // logged.
                if (on != null) {
                    mCharacteristicsEntity.setOn(on);
                    if (on == 1) {
                        mHasIconShowing = true;
                        refreshDeviceStatus(mResultCallback);
                        showUiOn();
                        if (mCurrentDelayedStatus == 1) {
                            removeDetectionText(11);
                            mCurrentDelayedStatus = 0;
                        } else {
                            handleDelayInfo();
                        }
                    } else if (on == 0) {
                        mHasIconShowing = false;
                        cancelPendingMessages();
                        showUiOff();
                        if (mCurrentDelayedStatus == 2) {
                            removeDetectionText(11);
                            mCurrentDelayedStatus = 0;
                        } else {
                            handleDelayInfo();
                        }
                    } else {
                        Logger2.info(true, TAG, new Object[]{"other device status"});
                    }
                }
            }
        }
    }

    public final void updateDeviceCharacteristicEntityForSocket(CharacteristicsEntity entity) {
        // Null is shown as on, with the defaultvalue string in place of both readings.
        if (entity == null) {
            Logger2.info(true, TAG, new Object[]{"socket properties, entity = NULL"});
            showUiOn();
            mHasIconShowing = true;
            mHasIconShowing = true;
            updatePowerShow(null);
            updateConsumptionShow(null);
            if (!userExperienceFlag) {
                refreshDeviceStatus(mResultCallback);
            }
            return;
        }
        // For off, only the on/off display changes; the power and consumption texts keep their
        // last values.
        if (entity.getOn() == 0) {
            mHasIconShowing = false;
            showUiOff();
            if (!userExperienceFlag) {
                cancelPendingMessages();
            }
        } else {
            mHasIconShowing = true;
            showUiOn();
            updatePowerShow(entity.getPower());
            updateConsumptionShow(entity.getConsumption());
            if (!userExperienceFlag) {
                refreshDeviceStatus(mResultCallback);
            }
        }
    }

    /**
     * Static, so it holds no implicit reference to the activity. The activity comes in as
     * handleResult's first argument and is cast back.
     */
    public static class QueryConsumptionDataCallback extends ActivityCallbackBase {
        public QueryConsumptionDataCallback(DeviceSocketActivity deviceSocketActivity) {
            super(deviceSocketActivity);
        }

        @Override
        public void handleResult(Object object, int resultCode, String msg, Object obj) {
            DeviceSocketActivity deviceSocketActivity = (DeviceSocketActivity) object;
            if (deviceSocketActivity == null) {
                Logger2.info(true, TAG, new Object[]{"QueryConsumptionDataCallback, deviceSocketActivity = null"});
                return;
            }
            // Only result code 0 with a non-null payload is used; other codes are dropped without
            // logging.
            if (resultCode == 0) {
                if (obj == null) {
                    Logger2.info(true, TAG, new Object[]{"obj == null"});
                } else {
                    CharacteristicsEntity characteristicsEntity = new CharacteristicsEntity();
                    // The payload's string form is parsed as JSON into a fresh entity.
                    characteristicsEntity.parseJsonData(obj.toString());
                    int consumption = characteristicsEntity.getConsumption();
                    int power = characteristicsEntity.getPower();
                    Logger2.info(true, TAG, new Object[]{"query for socket special property, power ",
                            characteristicsEntity.getPower(), " consumption ", characteristicsEntity.getConsumption()});
                    // Created here so UpdateSocketRunnable can write into it on the UI thread.
                    if (deviceSocketActivity.mCharacteristicsEntity == null) {
                        deviceSocketActivity.mCharacteristicsEntity = new CharacteristicsEntity();
                    }
                    // runOnUiThread runs the update on the main thread, at once if the call is
                    // already on it, since the views may only be touched there.
                    deviceSocketActivity.runOnUiThread(new UpdateSocketRunnable(deviceSocketActivity, consumption,
                        power));
                }
            }
        }
    }

    public final void updatePowerShow(Integer socketPower) {
        String socketPowerUnit = getString(R.string.hw_other_devices_pinboard_power_unit);
        String powerState;
        // Null shows the defaultvalue string in front of the unit.
        if (socketPower == null) {
            powerState = getString(R.string.defaultvalue);
        } else {
            int power = socketPower;
            // The raw value is clamped to 0..65535 and divided by 100 to give two decimals. For
            // example, 1234 shows 12.34, -5 shows 0.00, and 70000 shows 655.35.
            if (power < 0) {
                power = 0;
            } else if (power > 65535) {
                power = 65535;
            } else {
                Logger2.info(true, TAG, new Object[]{"setPowerShow"});
            }
            float showpower = power / 100f;
            powerState = String.format(Locale.ENGLISH, "%.2f", showpower);
        }

        StringBuilder socketStringBulider = StringUtils2.newSizedBuilderPair(
            10, powerState, socketPowerUnit);
        SpannableString socketSpanString = new SpannableString(socketStringBulider);
        // The span covers the last characters of the text, as many as the unit has, and sets them
        // to 13sp converted to pixels. It therefore sizes the unit only when the built text ends
        // with it.
        socketSpanString.setSpan(new AbsoluteSizeSpan(
            WindowUtils.spToPx(AppContext2.getAppContext(), 13)),
            socketStringBulider.length() - socketPowerUnit.length(),
            socketStringBulider.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mPowerButton.setValue(socketSpanString);
    }

    public final void updateConsumptionShow(Integer socketConsumption) {
        String socketConsumptionUnit = getString(R.string.hw_other_devices_pinboard_consumption_unit);
        String consumptionState;
        if (socketConsumption == null) {
            consumptionState = getString(R.string.defaultvalue);
        } else {
            int consumestring = socketConsumption;
            // Unlike power, there is no clamping here: 250 shows 2.50, and a negative value keeps
            // its minus sign.
            float showConsumption = consumestring / 100f;
            consumptionState = String.format(Locale.ENGLISH, "%.2f", showConsumption);
        }

        StringBuilder socketStringBulider = StringUtils2.newSizedBuilderPair(
            10, consumptionState, socketConsumptionUnit);
        SpannableString socketSpanString = new SpannableString(socketStringBulider);
        socketSpanString.setSpan(new AbsoluteSizeSpan(
            WindowUtils.spToPx(AppContext2.getAppContext(), 13)),
            socketStringBulider.length() - socketConsumptionUnit.length(),
            socketStringBulider.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mConsumptionButton.setValue(socketSpanString);
    }

    /**
     * 显示开
     */
    public final void showUiOn() {
        mSwitchButton.setTitle(R.string.device_control_close);
        // showUiOn clears mStateIcon's selected state, which showUiOff sets to true.
        mSwitchButton.setSelected(false);
        mStateIcon.setSelected(false);
        // Full opacity for the readings; showUiOff dims them to 0.4.
        mTopContainer.setAlpha(1f);
        mStateBackground.setSelected(false);
        setTitleBackgroundColor(ContextCompat.getColor(this, R.color.curtain_push_title_background));
        setWindowStatusBarColor(ContextCompat.getColor(this, R.color.curtain_push_title_background));
        mStateText.setText(R.string.device_power_state_on);
        updatePowerStatus(true);
    }

    /**
     * 根据延时信息显示延时开/关倒计时
     */
    public void handleDelayInfo() {
        // Only deviceCharacteristicsBackup is read. Until a delay result has been stored by
        // onActivityResult, nothing changes, not even slot 11.
        if (deviceCharacteristicsBackup != null) {
            List<DeviceTimeDelayValueEntity> deviceDelays = deviceCharacteristicsBackup.getDelay();
            // An empty or missing delay list clears slot 11.
            if (deviceDelays == null || deviceDelays.size() - 1 < 0) {
                removeDetectionText(11);
                return;
            }
            DeviceTimeDelayValueEntity entity =
                    StringUtils2.getFromListReverse(deviceDelays, 1);
            if (entity == null) {
                removeDetectionText(11);
                return;
            }

            String onTime = entity.getStart();
            // The start time applies only while the socket is shown off, and the end time only
            // while it is shown on. So for a given mHasIconShowing, at most one of the two blocks
            // below starts a countdown.
            if (!TextUtils.isEmpty(onTime)) {
                Logger2.info(true, TAG, new Object[]{"delay to open = ", onTime});
                Calendar delayOpenCal = parseCalendar(onTime);
                if (delayOpenCal != null && !mHasIconShowing) {
                    long millisUntilFinished = StringUtils2.millisUntilNow(delayOpenCal.getTimeInMillis());
                    Logger2.info(true, TAG, new Object[]{"set delay to open display = ", millisUntilFinished});
                    // A time still in the future replaces any running countdown and sets status 1.
                    // A time that is not in the future clears slot 11 and cancels the timer.
                    if (millisUntilFinished > 0) {
                        if (mDelayTimer != null) {
                            mDelayTimer.cancel();
                        }
                        mCurrentDelayedStatus = 1;
                        mDelayTimer = new DelayCountDownTimer(millisUntilFinished);
                        mDelayTimer.isDelayClose = false;
                        mDelayTimer.start();
                    } else {
                        removeDetectionText(11);
                        if (mDelayTimer != null) {
                            mDelayTimer.cancel();
                        }
                    }
                }
            }
            //设置延时关
            String offTime = entity.getEnd();
            if (!TextUtils.isEmpty(offTime)) {
                Calendar delayCloseCal = parseCalendar(offTime);
                if (delayCloseCal != null && mHasIconShowing) {
                    long millisUntilFinished = StringUtils2.millisUntilNow(delayCloseCal.getTimeInMillis());
                    Logger2.info(true, TAG, new Object[]{"set delay to close the display = ", millisUntilFinished});
                    // Same as the open case, but with status 2 and isDelayClose set to true.
                    if (millisUntilFinished > 0) {
                        if (mDelayTimer != null) {
                            mDelayTimer.cancel();
                        }
                        mCurrentDelayedStatus = 2;
                        mDelayTimer = new DelayCountDownTimer(millisUntilFinished);
                        mDelayTimer.isDelayClose = true;
                        mDelayTimer.start();
                    } else {
                        removeDetectionText(11);
                        if (mDelayTimer != null) {
                            mDelayTimer.cancel();
                        }
                    }
                }
            }
        }
    }

    /**
     * 显示关
     */
    public final void showUiOff() {
        mSwitchButton.setTitle(R.string.device_control_open);
        mStateIcon.setSelected(true);
        mTopContainer.setAlpha(0.4f);
        mStateBackground.setSelected(true);
        setTitleBackgroundColor(ContextCompat.getColor(this, R.color.socket_title_background));
        setWindowStatusBarColor(ContextCompat.getColor(this, R.color.socket_title_background));
        mStateText.setText(R.string.device_power_state_off);
        updatePowerStatus(false);
    }

    /**
     * 更新标题栏中的开关状态文字
     */
    public final void updatePowerStatus(boolean isOn) {
        // Picks the on or off string and passes it to setTitleStatus when it is non-empty; an
        // empty resource string leaves the title status untouched.
        StringBuilder stateBuilder = new StringBuilder(10);
        if (isOn) {
            stateBuilder.append(getResources().getString(R.string.device_power_state_on));
        } else {
            stateBuilder.append(getResources().getString(R.string.device_power_state_off));
        }
        if (stateBuilder.length() > 0) {
            setTitleStatus(stateBuilder.toString());
        }
        stateBuilder.toString();
    }

    @Override
    public BaseServiceTypeEntity createServiceEntity(@NonNull String serviceId) {
        // Maps this device's "current", "timer" and "delay" service ids to fresh entities of the
        // matching type; any other id gets null.
        if (TextUtils.equals(DeviceTimerUtil.getServiceId(deviceEntity, "current"), serviceId)) {
            return new CharacteristicsEntity();
        } else if (TextUtils.equals(DeviceTimerUtil.getServiceId(deviceEntity, "timer"), serviceId)) {
            return new TimerEntity();
        } else if (TextUtils.equals(DeviceTimerUtil.getServiceId(deviceEntity, "delay"), serviceId)) {
            return new DelayEntity();
        }
        return null;
    }

}

/*
 * Drives a curtain control screen in one of two modes, chosen by userExperienceFlag. With the flag
 * off, toolbar clicks and seek bar releases become switch commands carrying an operationMode and a
 * targetPercent. In that mode, refreshServiceView turns reports for the device's "current" service
 * into a background image index and seek bar progress. With the flag on, nothing is sent: a
 * CurtainHandler created in init animates the image one step per second. The activity and handler
 * share position and isActionPending, which start, gate and end that animation chain.
 */
package com.huawei.app.devicecontrol.activity.devices.curtain;

import android.content.res.TypedArray;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cafebabe.AppContext2;
import cafebabe.DeviceTimerUtil;
import cafebabe.ImageViewUtils;
import cafebabe.Logger2;
import cafebabe.ObjectHandler;

import com.huawei.app.devicecontrol.activity.devices.BaseDeviceActivity;
import com.huawei.app.devicecontrol.view.device.DeviceControlButton;
import com.huawei.app.devicecontrol.view.device.DeviceControlToolBar;
import com.huawei.smarthome.common.entity.entity.model.cloud.CharacteristicsEntity;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.devicecontrol.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 窗帘控制页面
 */
public class DeviceCurtainActivity extends BaseDeviceActivity implements DeviceControlToolBar.OnItemClickListener2,
        SeekBar.OnSeekBarChangeListener {
    public static final String TAG22 = DeviceCurtainActivity.class.getSimpleName();

    private static final int START_POSITION_ZERO = 0;

    /**
     * Highest image position. As an argument to modifyCurtainParams it becomes a targetPercent of
     * 100.
     */
    private static final int END_POSITION_TEN = 10;

    private static final int VALUE_TEN = 10;

    /**
     * Delay in milliseconds between animation steps, so the image moves one position per second.
     */
    private static final int DELAY_TIME = 1000;

    /**
     * Handler message codes for the experience-mode animation. STOP_MOVE's value 3 is also sent as
     * the operationMode of a real stop command in modifyCurtainParams.
     */
    private static final int LEFT_MOVE = 1;

    private static final int RIGHT_MOVE = 2;

    private static final int STOP_MOVE = 3;

    private static final int TWICE_SIZE = 2;

    public View rootView12;

    public ImageView backgroundImage;

    public SeekBar progressBar;

    public DeviceControlToolBar controlToolBar;

    /**
     * Index into the curtain background image array. setCurtainShow stores any value, so in
     * experience mode it can reach -1 or 11, one past either end, which the handler uses to decide
     * the animation is over.
     */
    public int position = 0;

    /**
     * Created only by init in experience mode. sendCurtainMessage uses it without a null check, so
     * that method must only run with userExperienceFlag set.
     */
    public CurtainHandler handler;

    /**
     * Created lazily by refreshServiceView to hold the last reported current and target percent.
     */
    public CharacteristicsEntity characteristics;

    /**
     * Gate for the animation chain: left and right clicks set it, and a STOP_MOVE message or a
     * seek bar touch clears it. A queued move step that finds it false does nothing, which ends
     * the chain.
     */
    public boolean isActionPending = false;

    @Override
    public View createContentView() {
        // This method and initView both inflate only when rootView12 is null, so whichever runs
        // first creates the tree and the other reuses it.
        if (rootView12 == null) {
            rootView12 = LayoutInflater.from(AppContext2.getAppContext()).inflate(
                    R.layout.activity_hw_other_devices_curtain_emui, null);
        }
        return rootView12;
    }

    @Override
    public void releaseResources() {
        Logger2.info(true, TAG22, new Object[]{"release()"});
        if (handler != null) {
            // Drops every queued animation step so no delayed message reaches the activity after
            // release.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onItemClick(DeviceControlButton controlButton, int index, Object data) {
        if (controlButton == null) {
            return;
        }
        // Open targets position 10 (targetPercent 100), close targets 0, and pause passes -1,
        // which modifyCurtainParams turns into a bare stop mode. In experience mode each button
        // only starts or stops the local animation.
        if (controlButton.getUserId() == R.id.curtainl) {
            if (userExperienceFlag) {
                isActionPending = true;
                sendCurtainMessage(LEFT_MOVE);
                Logger2.info(true, TAG22, new Object[]{"action open"});
            } else {
                modifyCurtainParams(END_POSITION_TEN);
                Logger2.info(true, TAG22, new Object[]{"modify action open"});
            }
        } else if (controlButton.getUserId() == R.id.curtainp) {
            if (userExperienceFlag) {
                // Pause does not touch isActionPending itself. The STOP_MOVE it posts clears the
                // flag, so the next queued move step does nothing.
                sendCurtainMessage(STOP_MOVE);
                Logger2.info(true, TAG22, new Object[]{"action pause"});
            } else {
                modifyCurtainParams(-1);
                Logger2.info(true, TAG22, new Object[]{"modify action pause"});
            }
        } else if (controlButton.getUserId() == R.id.curtainr) {
            if (userExperienceFlag) {
                isActionPending = true;
                sendCurtainMessage(RIGHT_MOVE);
                Logger2.info(true, TAG22, new Object[]{"action close"});
            } else {
                modifyCurtainParams(START_POSITION_ZERO);
                Logger2.info(true, TAG22, new Object[]{"modify action close"});
            }
        } else {
            Logger2.info(true, TAG22, new Object[]{"other view id"});
        }
    }

    @Override
    public BaseServiceTypeEntity createServiceEntity(@NonNull String service) {
        // Only the service whose id equals the device's "current" service gets an entity; every
        // other service yields null.
        if (TextUtils.equals(DeviceTimerUtil.getServiceId(deviceEntity, "current"), service)) {
            return new CharacteristicsEntity();
        }
        return null;
    }

    @Override
    public void init() {
        if (!userExperienceFlag) {
            if ("online".equalsIgnoreCase(deviceStatus)) {
                rootView.setBackgroundColor(ContextCompat.getColor(DeviceCurtainActivity.this,
                        R.color.curtain_title_background));
                disableRefresh();
                enableRefresh();
            }
        } else {
            // The handler exists only in experience mode; the command paths never post to it.
            handler = new CurtainHandler(this);
        }
    }

    @Override
    public void initView() {
        if (rootView12 == null) {
            rootView12 = LayoutInflater.from(AppContext2.getAppContext())
                    .inflate(R.layout.activity_hw_other_devices_curtain_emui, null, false);
        }
        backgroundImage = rootView12.findViewById(R.id.hw_otherdevice_curtain_bg);
        progressBar = rootView12.findViewById(R.id.hw_olddevice_curtain_progressbar);
        controlToolBar = rootView12.findViewById(R.id.hw_device_curtain_control_tb);
        progressBar.setOnSeekBarChangeListener(this);
        DeviceControlToolBar.ButtonConfig left = new DeviceControlToolBar.ButtonConfig();
        left.userId = R.id.curtainl;
        left.iconRes = R.drawable.device_curtain_to_left;
        left.title = getString(R.string.device_curtain_open_emui);
        DeviceControlToolBar.ButtonConfig pause = new DeviceControlToolBar.ButtonConfig();
        pause.userId = R.id.curtainp;
        pause.iconRes = R.drawable.device_curtain_to_pause;
        pause.title = getString(R.string.device_curtain_pause_emui);
        DeviceControlToolBar.ButtonConfig right = new DeviceControlToolBar.ButtonConfig();
        right.userId = R.id.curtainr;
        right.iconRes = R.drawable.device_curtain_to_right;
        right.title = getString(R.string.device_curtain_close_emui);
        // Buttons are added in the order close, pause, open. Clicks are told apart by userId, not
        // by this order.
        List<DeviceControlToolBar.ButtonFactory> buttonFactories = new ArrayList<>(3);
        buttonFactories.add(right);
        buttonFactories.add(pause);
        buttonFactories.add(left);
        controlToolBar.addItems(buttonFactories);
        controlToolBar.setOnItemClickListener(this);
        // Shows image 0, the position a close command targets, before any device report arrives.
        setCurtainShow(0);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int value, boolean isForUser) {
        Logger2.info(true, TAG22, new Object[]{"onProgressChanged"});
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Clearing the flag stops a running open or close animation at its next step, so the
        // handler does not override the drag.
        isActionPending = false;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar == null) {
            return;
        }
        int position;

        // 将进度换算为窗帘位置
        if (seekBar.getProgress() > 5) {
            // Maps progress to a position in steps of ten: 5 or less gives 0, 6 to 15 gives 1, 16
            // to 25 gives 2. For example, 47 gives (47 - 6) / 10 + 1 = 5.
            position = (seekBar.getProgress() - 5 - 1) / VALUE_TEN + 1;
        } else {
            position = START_POSITION_ZERO;
        }
        Logger2.info(true, TAG22, new Object[]{"seekBar getProgress = ", seekBar.getProgress()});
        if (userExperienceFlag) {
            // In experience mode only the image moves; no command is sent.
            progressBar.setProgress(seekBar.getProgress());
            setCurtainShow(position);
            this.position = position;
        } else {
            // The command carries the rounded position, so progress 47 is sent as targetPercent
            // 50.
            modifyCurtainParams(position);
        }
    }

    @Override
    public void onControlFinished() {
        Logger2.info(true, TAG22, new Object[]{"modifyFinish()"});
    }

    /**
     * A position of -1 means stop and sends only operationMode 3. Any other value is sent as
     * targetPercent position * 10 with operationMode 9, so 10 becomes 100. The value is not range
     * checked.
     */
    public final void modifyCurtainParams(int position) {
        Logger2.info(true, TAG22, new Object[]{" modify curtain params position = ", position});
        Map<String, Object> params = new HashMap<>(TWICE_SIZE);
        if (position == -1) {
            params.put("operationMode", STOP_MOVE);
        } else {
            params.put("targetPercent", position * 10);
            params.put("operationMode", 9);
        }
        sendSwitchCommand(params);
    }

    public final void sendCurtainMessage(int level) {
        // A stop is posted at once without clearing the queue. It runs before the next move step,
        // which is still a second away, and clears isActionPending so that step does nothing.
        if (level == STOP_MOVE) {
            Message stopMessage = handler.obtainMessage();
            stopMessage.what = level;
            handler.sendMessage(stopMessage);
        } else {
            // Removing all queued messages first keeps only one move chain alive. The next step is
            // then scheduled one second later.
            handler.removeCallbacksAndMessages(null);
            Message message = handler.obtainMessage();
            message.what = level;
            handler.sendMessageDelayed(message, DELAY_TIME);
        }
    }

    public final void setCurtainShow(int position) {
        this.position = position;
        Logger2.info(true, TAG22, new Object[]{"setCurtainShow position = ", position});
        // The image array is read on every call. Position is stored even when it falls outside the
        // array, in which case the image is left unchanged.
        TypedArray ta = getResources().obtainTypedArray(R.array.curtain_show_background_image_array);
        int count = ta.length();
        if (count < 0) {
            ta.recycle();
            return;
        }
        int[] imageResource = new int[count];
        for (int i = 0; i < count; i++) {
            imageResource[i] = ta.getResourceId(i, 0);
        }
        ta.recycle();
        if (position >= 0 && position < count) {
            ImageViewUtils.loadBackground(backgroundImage, imageResource[position], 16);
        }
    }

    @Override
    public void refreshServiceView(String serviceId, BaseServiceTypeEntity entity) {
        // Only reports for the device's "current" service are shown; an empty id or any other
        // service is logged and ignored.
        if (TextUtils.isEmpty(serviceId)
                || !TextUtils.equals(serviceId, DeviceTimerUtil.getServiceId(this.deviceEntity, "current"))) {
            Logger2.info(true, TAG22, new Object[]{"serviceId = null or serviceId != current"});
            return;
        }
        if (entity instanceof CharacteristicsEntity) {
            CharacteristicsEntity characteristicsEntity = (CharacteristicsEntity) entity;
            int currentPercent = characteristicsEntity.getCurrentPercent();
            if (this.characteristics == null) {
                this.characteristics = new CharacteristicsEntity();
            }
            int position;
            // Applies the same mapping as onStopTrackingTouch to the reported current percent. For
            // example, 100 gives (100 - 6) / 10 + 1 = 10.
            if (currentPercent > 5) {
                position = (currentPercent - 5 - 1) / VALUE_TEN + 1;
            } else {
                position = START_POSITION_ZERO;
            }
            setCurtainShow(position);
            this.characteristics.setCurrentPercent(currentPercent);
            int targetPercent = characteristicsEntity.getTargetPercent();
            this.characteristics.setTargetPercent(targetPercent);
            // The seek bar shows the target percent while the image follows the current percent,
            // so the two can differ while the curtain moves.
            progressBar.setProgress(targetPercent);
        }
    }

    /**
     * 体验模式下逐步移动窗帘显示的 Handler
     */
    public static class CurtainHandler extends ObjectHandler {
        public CurtainHandler(DeviceCurtainActivity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Object obj, Message msg) {
            DeviceCurtainActivity activity = (DeviceCurtainActivity) obj;
            if (activity == null || msg == null) {
                return;
            }
            switch (msg.what) {
                // Each open step adds one position, capped at 11, and the step that reaches 11
                // posts STOP_MOVE instead of another step. From 0 this takes eleven one-second
                // steps.
                case LEFT_MOVE:
                    if (activity.isActionPending) {
                        activity.setCurtainShow(Math.min(activity.position + 1, END_POSITION_TEN + 1));
                        if (activity.position > END_POSITION_TEN) {
                            activity.sendCurtainMessage(STOP_MOVE);
                        } else {
                            activity.sendCurtainMessage(LEFT_MOVE);
                        }
                    }
                    break;
                case RIGHT_MOVE:
                    // Each close step subtracts one position, down to -1, and reaching -1 posts
                    // STOP_MOVE. setCurtainShow draws nothing for -1, so the image loaded for
                    // position 0 stays.
                    if (activity.isActionPending) {
                        activity.setCurtainShow(Math.max(activity.position - 1, START_POSITION_ZERO - 1));
                        if (activity.position < START_POSITION_ZERO) {
                            activity.sendCurtainMessage(STOP_MOVE);
                        } else {
                            activity.sendCurtainMessage(RIGHT_MOVE);
                        }
                    }
                    break;
                case STOP_MOVE:
                    // Clearing the flag is all a stop does: a move step still queued then finds it
                    // false and ends the chain.
                    activity.isActionPending = false;
                    break;
                default:
                    break;
            }
        }
    }
}

/*
 * Drives a washing-machine control screen: it builds control buttons from the product's device
 * profile, or from a default profile when none is found, and redraws the screen from service
 * entities passed to refreshServiceView. The int fields (powerOnState, workStatus, programMode,
 * temperature, remaining time, childLockState) are shared state that setPowerState,
 * updateStatusView, updateModeText, applyProgram and updateStartButton read and rewrite, so the
 * order of those calls decides what is shown. User actions from control buttons and from the start
 * and background images go out through sendControlCommand, and most of those sends are skipped
 * while userExperienceFlag is set. With that flag set, pressing start posts message 0 to
 * WasherHandler, which 2000 ms later forces the standby status and shows the finish dialog.
 */
package com.huawei.app.devicecontrol.activity.devices;

import android.app.Dialog;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import cafebabe.AppContextHelper;
import cafebabe.ControlButtonParser;
import cafebabe.ImageViewUtils;
import cafebabe.AppLogger;
import cafebabe.SharedHelpers;
import cafebabe.ViewHelper;
import cafebabe.WeakHandler;

import com.huawei.app.devicecontrol.view.NewCustomTitle;
import com.huawei.app.devicecontrol.view.custom.CustomViewGroup;
import com.huawei.app.devicecontrol.view.custom.MakeFinishDialog;
import com.huawei.app.devicecontrol.view.custom.SquareImageView;
import com.huawei.app.devicecontrol.view.device.DeviceBottomControlButton;
import com.huawei.app.devicecontrol.view.dynamicview.BaseControlButton;
import com.huawei.app.devicecontrol.view.dynamicview.DeviceTopControlButton;
import com.huawei.hilink.framework.kit.entity.deviceprofile.CharacteristicInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.hilink.framework.kit.entity.deviceprofile.EnumInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.ServiceInfo;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.entity.servicetype.FaultDetectionEntity;
import com.huawei.smarthome.common.entity.servicetype.TimerEntity;
import com.huawei.smarthome.common.entity.servicetype.WasherEntity;
import com.huawei.smarthome.common.entity.servicetype.energy.BinarySwitchEntity;
import com.huawei.smarthome.common.ui.entity.DeviceDetectionTextSwitcherEntity;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homeservice.manager.device.DeviceProfileManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import com.huawei.smarthome.common.lib.base.LanguageUtil;

/**
 * 洗衣机model
 *
 */
public class DeviceWasherActivity extends BaseDeviceActivity implements BaseControlButton.ButtonClickCallback, View.OnClickListener {
    /**
     * Log tag passed to every AppLogger.warn call in this class.
     */
    public static final String TAG17 = DeviceWasherActivity.class.getSimpleName();
    /**
     * Created once in init; message 0 is the only message it handles, posted from onClick while
     * userExperienceFlag is set and removed on release, on a zero switch value and on stop.
     */
    public WasherHandler timerHandler;
    /**
     * Last reported switch state; while it is 0, refreshServiceView ignores washer reports
     * entirely, including those the start button feeds back locally.
     */
    public int powerOnState = 0;
    /**
     * Program number 1..5 as mapped by applyProgram; 0 means nothing known yet, which power-on
     * turns into 2 and a washer report turns into 1.
     */
    public int programMode = 0;
    /**
     * Status code used as a 1-based index into STATUS_TEXT_IDS (1 standby, 2 complete, 3 pause, 4
     * fault, 5..9 running phases); 0 means nothing reported yet.
     */
    public int workStatus = 0;
    /**
     * Last temperature pushed to temperatureButton; updateTemperature compares against it to skip
     * unchanged values.
     */
    public int temperature = 0;
    /**
     * Remaining time shown by showTime; reports only overwrite it while the status is neither 1
     * nor 2.
     */
    public int remainMinute = 0;
    public int remainHour = 0;
    /**
     * Last lock value accepted by updateStartButton, replayed by setPowerState when the device
     * powers on.
     */
    public int childLockState = 0;

    /**
     * 运行状态
     */
    public static final int[] STATUS_TEXT_IDS = {
        R.string.washer_status_standby, R.string.washer_status_complete, R.string.washer_status_pause,
        R.string.washer_status_fault, R.string.washer_status_weighing, R.string.washer_status_prewash,
        R.string.washer_status_washing, R.string.washer_status_rinsing, R.string.washer_status_spinning
    };
    /**
     * Inflated lazily by createContentView or initView, whichever runs first; both check for null
     * so the layout is inflated only once.
     */
    public View rootView10;
    // 中圆图片
    public SquareImageView bgImageView;
    // 进度文字
    public TextView progressTextView;
    // 剩余时间
    public TextView timerTextView;
    /**
     * Shows the status line; its text is usually replaced at the end of updateStatusView with the
     * entry from STATUS_TEXT_IDS.
     */
    public TextView statusTextView;
    // 启停按钮
    public ImageView startImageView;
    // 主要功能部分leirong
    public CustomViewGroup mainControlGroup;
    /**
     * Two-column group holding the type 5 and type 6 buttons from initView.
     */
    public CustomViewGroup topControlGroup;
    /**
     * Replaced by every showFinishDialog call; updateStatusView calls isShowing on it without a
     * null check, so initView must build it before any status 2 arrives.
     */
    public MakeFinishDialog finishDialog;
    /**
     * Background switches between the washer "on" shape and the generic "off" shape.
     */
    public LinearLayout modeContainer;
    /**
     * 普通功能按钮集合
     */
    public List<BaseControlButton> controlButtons;
    /**
     * 开机
     */
    public BaseControlButton powerButton;
    /**
     * 模式
     */
    public BaseControlButton modeButton;
    /**
     * Type 4 button; it is only placed in the main group and gets the click callback.
     */
    public BaseControlButton extraButton;
    /**
     * 温度控制按钮
     */
    public DeviceTopControlButton temperatureButton;
    /**
     * Type 6 button; only placed in the top group.
     */
    public BaseControlButton extraTopButton;
    /**
     * 儿童锁
     */
    public DeviceBottomControlButton childLockButton;
    /**
     * Key for the DeviceProfileManager lookup in initView; when null, no lookup is done and
     * profileConfig stays as it was, falling back to the default profile if that is null.
     */
    public String productId;

    /**
     * Returns the same inflated view on every call, so initView and this method share one view
     * tree.
     */
    @Override
    public View createContentView() {
        if (rootView10 == null) {
            rootView10 = LayoutInflater.from(AppContextHelper.getAppContext()).inflate(
                    R.layout.activity_hw_other_devices_washer, null);
        }
        return rootView10;
    }

    /**
     * Only the pending finish message needs clearing, since message 0 is the only one
     * WasherHandler acts on.
     */
    @Override
    public void releaseResources() {
        if (timerHandler != null) {
            timerHandler.removeMessages(0);
        }
    }

    /**
     * Each change is sent as a one-entry map {characteristic: value} unless userExperienceFlag is
     * set, then mirrored locally. Example: switch value 1 with programMode 0 sets programMode to 2
     * and redraws via setPowerState(1).
     */
    @Override
    public void onValueChange(BaseControlButton button, String serviceId, String characteristic, Object value) {
        if (serviceId == null || characteristic == null || value == null) {
            return;
        }
        if (!userExperienceFlag) {
            Map<String, Object> sendMessage = new HashMap<>(1);
            sendMessage.put(characteristic, value);
            sendControlCommand(serviceId, sendMessage);
        }
        // 统一处理开关状态
        if (TextUtils.equals(serviceId, "switch")) {
            // Any value other than Integer 0 counts as "on". A zero only cancels the pending
            // finish message in flag mode; the off layout comes from setPowerState(0) when a
            // switch report reaches refreshServiceView.
            if (value instanceof Integer && (Integer) value == 0) {
                if (userExperienceFlag) {
                    timerHandler.removeMessages(0);
                }
            } else {
                // Gives updateModeText and applyProgram a program to show on first power-on.
                if (programMode == 0) {
                    programMode = 2;
                }
                setPowerState(1);
            }
        }
        // 模式
        if (TextUtils.equals(serviceId, "washer") && TextUtils.equals(characteristic, "program")
                && value instanceof Integer) {
            // The chosen program is written into the cached WasherEntity so the start button later
            // sends it, then applyProgram shows that program's preset time and temperature.
            int program = (int) value;
            programMode = program;
            BaseServiceTypeEntity cachedWasher = currentPropertyMap.get("washer");
            if (cachedWasher instanceof WasherEntity) {
                ((WasherEntity) cachedWasher).setProgram(program);
            }
            applyProgram(program);
        }
    }

    @Override
    public void onServiceUpdated() {
    }

    @Override
    public void onClick(BaseControlButton controlButton) {
        if (controlButton == childLockButton) {
            // The sent value is the opposite of the current selection, read before the toggle:
            // unselected sends 1 and becomes selected. While locked, the start image drops to 0.2
            // alpha and stops taking clicks.
            Map<String, Object> kv = new HashMap<>(1);
            // 反向赋值
            kv.put("childLock", !childLockButton.isSelected() ? 1 : 0);
            childLockButton.setSelected(!childLockButton.isSelected());
            sendControlCommand("washer", kv);
            startImageView.setAlpha(childLockButton.isSelected() ? 0.2f : 1.0f);
            startImageView.setClickable(!childLockButton.isSelected());
            // 模式不同状态设置不同点击事件
            if (workStatus == 1 && modeButton != null) {
                // Only in standby does the lock also toggle the mode button; in other statuses its
                // enabled state stays as updateStatusView set it.
                modeButton.setEnabled(!childLockButton.isSelected());
            }
        }
    }

    @Override
    public void refreshServiceView(String serviceKey, BaseServiceTypeEntity baseServiceTypeEntity) {
        if (TextUtils.isEmpty(serviceKey) || baseServiceTypeEntity == null) {
            AppLogger.warn(true, TAG17, "serviceId isEmpty! or baseServiceTypeEntity == null! return!");
            return;
        }
        // Dispatches on the service key; "timer" entities can be created by createServiceEntity
        // but fall into the default branch here and are only logged.
        switch (serviceKey) {
            // 开关
            case "switch":
            {
                if (baseServiceTypeEntity instanceof BinarySwitchEntity) {
                    BinarySwitchEntity binarySwitchEntity = (BinarySwitchEntity) baseServiceTypeEntity;
                    binarySwitchEntity.getPowerSwitchOnState();
                    // Stored before redrawing so later washer reports pass the powerOnState check.
                    powerOnState = binarySwitchEntity.getPowerSwitchOnState();
                    setPowerState(powerOnState);
                }
                break;
            }
            // 洗衣机
            case "washer":
            {
                // Reports arriving while off are dropped without touching the cache, so the screen
                // shows the last cached values when the device powers on again.
                if (powerOnState == 0) {
                    break;
                }
                WasherEntity washerEntity;
                if (baseServiceTypeEntity instanceof WasherEntity) {
                    washerEntity = (WasherEntity) baseServiceTypeEntity;
                } else {
                    break;
                }
                // Set when the report was normalised or the status changed; only then is the
                // entity cached and the status view redrawn. Repeated reports with an unchanged
                // status refresh just the mode text, time, temperature and lock.
                int isNeedToCached = 0;
                washerEntity.getCommand();
                washerEntity.getProgram();
                washerEntity.getStatus();
                washerEntity.getChildLock();
                // Example: a report with status 0 and program 0 becomes status 1 and program 1 and
                // is cached, even if workStatus was already 1.
                if (washerEntity.getStatus() == 0) {
                    isNeedToCached = 1;
                    // 上报此状态时，认为其为待机
                    washerEntity.setStatus(1);
                }
                // 更新当前运行状态
                if (workStatus != washerEntity.getStatus()) {
                    isNeedToCached = 1;
                    workStatus = washerEntity.getStatus();
                }
                if (washerEntity.getProgram() == 0) {
                    isNeedToCached = 1;
                    // 上报0时，按模式1处理
                    washerEntity.setProgram(1);
                }
                // 更新模式
                programMode = washerEntity.getProgram();
                if (isNeedToCached == 1) {
                    currentPropertyMap.put("washer", washerEntity);
                }
                // Always true here because 0 returned earlier, but a switch value other than 0 or
                // 1 would skip the whole redraw.
                if (powerOnState == 1) {
                    if (isNeedToCached == 1) {
                        updateStatusView(washerEntity.getStatus());
                    }
                    updateModeText(programMode);
                    // 时间显示
                    int nextHour = washerEntity.getRemainTimeHour();
                    int nextMinute = washerEntity.getRemainTimeMinute();
                    // In standby or complete the reported time is ignored. updateModeText has just
                    // called applyProgram, so the program's preset duration stays on screen.
                    // Example: status 1 with program 2 shows 00:38.
                    if (workStatus != 2 && workStatus != 1) {
                        remainHour = nextHour;
                        remainMinute = nextMinute;
                        showTime(remainHour, remainMinute);
                    }
                    // 更新温度
                    updateTemperature(washerEntity.getTemperature());
                    // 更新启动按钮状态
                    updateStartButton(washerEntity.getChildLock());
                }
                break;
            }
            // 故障检测
            case "faultDetection":
                // The fault entity is cached first so updateStatusView's fault lookup sees it. A
                // non-zero code redraws with the current workStatus, which turns status 1 or 3
                // into 4. Code 0 is cached without a redraw.
                if (baseServiceTypeEntity instanceof FaultDetectionEntity) {
                    FaultDetectionEntity faultDetectionEntity = (FaultDetectionEntity) baseServiceTypeEntity;
                    currentPropertyMap.put("faultDetection", faultDetectionEntity);
                    if (faultDetectionEntity.getCode() != 0) {
                        updateStatusView(workStatus);
                    }
                }
                break;
            default:
                AppLogger.warn(true, TAG17, "refreshDeviceProperty other");
                break;
        }
    }

    /**
     * Handles only message 0: it forces the cached washer status to 1, draws standby and shows a
     * freshly built finish dialog.
     */
    public static class WasherHandler extends WeakHandler {
        public WasherHandler(DeviceWasherActivity reference) {
            super(reference);
        }

        @Override
        public void handleMessage(Object activity, Message msg) {
            // The cast runs before any check; a null reference only skips the work at the
            // currentPropertyMap check below.
            DeviceWasherActivity mainActivity = (DeviceWasherActivity) activity;
            if (msg == null) {
                return;
            }
            // Nothing happens when no washer entity is cached, so the finish dialog appears only
            // after a washer entity has been stored.
            if (msg.what == 0) {
                if (mainActivity != null && mainActivity.currentPropertyMap != null) {
                    WasherEntity washerEntity = null;
                    BaseServiceTypeEntity serviceTypeEntity = mainActivity.currentPropertyMap.get("washer");
                    if (serviceTypeEntity instanceof WasherEntity) {
                        washerEntity = (WasherEntity) serviceTypeEntity;
                        washerEntity.setStatus(1);
                        mainActivity.workStatus = washerEntity.getStatus();
                        mainActivity.currentPropertyMap.put("washer", washerEntity);
                        mainActivity.showStandbyState();
                        // showFinishDialog replaces finishDialog with a new instance, so the
                        // isShowing check below applies to that new dialog.
                        mainActivity.showFinishDialog(mainActivity.getResources().getString(R.string.washer_finish_tip));
                        // 展示运行结果
                        if (mainActivity.finishDialog != null && !mainActivity.finishDialog.isShowing()) {
                            mainActivity.finishDialog.show();
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws the powered-on idle layout used for statuses 1, 2 and 3 and by WasherHandler. The
     * timer shows "--:--", the start image is enabled, and the background image becomes clickable,
     * which is what lets onClick handle it. The child lock is disabled and cleared, and the mode
     * button is enabled.
     */
    public final void showStandbyState() {
        // The field, not a parameter, picks the image: pause (3) keeps the closed image, any other
        // status uses the empty one.
        if (workStatus == 3) {
            ImageViewUtils.setImage(bgImageView, R.drawable.image_washer_close);
        } else {
            ImageViewUtils.setImage(bgImageView, R.drawable.image_washer_close_empty);
        }
        modeContainer.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_washer_bg_on));
        setTitleBackgroundColor(ContextCompat.getColor(this, R.color.washer_on_title_bg_color));
        this.setStatusBarStyle(ContextCompat.getColor(this, R.color.washer_on_title_bg_color), false, false);
        bgImageView.setClickable(true);
        progressTextView.setEnabled(true);
        progressTextView.setVisibility(View.VISIBLE);
        timerTextView.setVisibility(View.VISIBLE);
        timerTextView.setTextSize(50.0f);
        timerTextView.setText("--:--");
        timerTextView.setAlpha(1.0f);
        statusTextView.setAlpha(0.7f);
        bgImageView.setAlpha(1.0f);
        progressTextView.setAlpha(0.5f);
        startImageView.setVisibility(View.VISIBLE);
        startImageView.setEnabled(true);
        startImageView.setClickable(true);
        startImageView.setAlpha(1.0f);
        startImageView.setSelected(false);
        statusTextView.setText(R.string.washer_status_standby);
        statusTextView.setVisibility(View.VISIBLE);
        statusTextView.setAlpha(0.7f);
        if (powerButton != null) {
            powerButton.updateValue(1);
        }
        if (modeButton != null) {
            modeButton.setEnabled(true);
        }
        // childLockButton and temperatureButton are dereferenced directly; initView creates
        // fallbacks so they are never null afterwards.
        childLockButton.setEnabled(false);
        childLockButton.setSelected(false);
        temperatureButton.setTitleAlpha(0.7f);
        temperatureButton.setValueTextAlpha(1.0f);
        temperatureButton.setUnitTextAlpha(1.0f);
    }

    /**
     * State 1 redraws from the cached fields. Status goes first because a fault code can change
     * workStatus to 4, which then drives the title in updateModeText and the early return in
     * updateStartButton. Any other value draws the off layout.
     */
    public final void setPowerState(int state) {
        // Example: first power-on with nothing reported changes workStatus from 0 to 1, so standby
        // is shown.
        if (state == 1) {
            if (workStatus == 0) {
                workStatus = 1;
            }
            updateStatusView(workStatus);
            updateModeText(programMode);
            updateTemperature(temperature);
            // The copies hold the same values that are written back, so the cached time is shown
            // as is whenever the status is not 1 or 2.
            int temproaryHour = remainHour;
            int temproaryMinute = remainMinute;
            //当为完成或待机时，不覆盖真实值
            if (workStatus != 2 && workStatus != 1) {
                remainHour = temproaryHour;
                remainMinute = temproaryMinute;
                this.showTime(remainHour, remainMinute);
            }

            updateStartButton(childLockState);
        } else {
            ImageViewUtils.setImage(bgImageView, R.drawable.image_washer_close_empty);
            setTitleBackgroundColor(ContextCompat.getColor(this, R.color.washer_off_title_bg_color));
            this.setStatusBarStyle(ContextCompat.getColor(this, R.color.washer_off_title_bg_color), false, false);
            modeContainer.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_device_control_bg_off));
            bgImageView.setAlpha(0.4f);
            bgImageView.setClickable(false);
            // 进度隐藏
            progressTextView.setEnabled(false);
            progressTextView.setVisibility(View.GONE);
            timerTextView.setVisibility(View.VISIBLE);
            timerTextView.setTextSize(42.0f);
            timerTextView.setText(R.string.washer_status_closed);
            timerTextView.setAlpha(0.7f);
            startImageView.setVisibility(View.GONE);
            startImageView.setEnabled(false);
            startImageView.setAlpha(0.3f);
            startImageView.setClickable(false);
            statusTextView.setAlpha(0.7f);
            progressTextView.setAlpha(0.3f);
            statusTextView.setText(R.string.washer_status_closed);
            statusTextView.setVisibility(View.INVISIBLE);
            setTitleStatus(getString(R.string.washer_status_closed));
            if (powerButton != null) {
                powerButton.updateValue(0);
                powerButton.setEnabled(true);
            }
            if (modeButton != null) {
                modeButton.setEnabled(false);
            }
            childLockButton.setEnabled(false);
            childLockButton.setSelected(false);
            temperatureButton.setTitleAlpha(0.3f);
            temperatureButton.setValueTextAlpha(0.3f);
            temperatureButton.setUnitTextAlpha(0.3f);
        }
    }

    /**
     * 更新启动按钮的状态
     *
     * @param status 童锁状态
     */
    public final void updateStartButton(int status) {
        //待机、暂停或故障时不处理
        if (workStatus == 1 || workStatus == 3 || workStatus == 4) {
            // Returning before the assignment keeps childLockState at its previous value, which is
            // what setPowerState replays.
            return;
        }
        // The lock is applied both to the lock button's selection and background and to the start
        // image, which dims to 0.2 and stops taking clicks when locked.
        childLockState = status;
        boolean isChildLock = status == 1;
        childLockButton.setSelected(isChildLock);
        startImageView.setAlpha(childLockButton.isSelected() ? 0.2f : 1.0f);
        startImageView.setClickable(!childLockButton.isSelected());
        int childBackground = isChildLock ? R.drawable.button_bg_light_with_select : R.drawable.button_bg_light_with_unselect;
        childLockButton.setBackground(childBackground);
    }

    /**
     * 更新温度
     *
     * @param currentTemperature 温度
     */
    public final void updateTemperature(int currentTemperature) {
        // Standby and complete keep whatever applyProgram last showed, and unchanged values are
        // skipped. Because applyProgram already stores its preset in temperature, a matching
        // report causes no second update.
        if (workStatus != 2 && workStatus != 1) {
            if (temperature != currentTemperature) {
                temperature = currentTemperature;
                temperatureButton.updateValue(currentTemperature);
            }
        }
    }

    /**
     * 更新模式的显示文字
     *
     * @param mode mode
     */
    public final void updateModeText(int mode) {
        // Every call also runs applyProgram, which resets the shown time and temperature to the
        // program preset. Callers that show reported values must do so afterwards, as
        // refreshServiceView does.
        if (modeButton != null) {
            modeButton.updateValue(mode);
        }
        applyProgram(mode);
        // Status 3 (pause) falls to the next branch and gets a "mode/status" title like the
        // running statuses.
        if (workStatus == 1 || workStatus == 2 || workStatus == 4) {
            // 待机、完成、故障时只显示状态文字
            setTitleStatus(getString(STATUS_TEXT_IDS[workStatus - 1]));
        } else if (workStatus > 0 && workStatus <= STATUS_TEXT_IDS.length) {
            // Example: workStatus 7 and mode 2 give the second washer_wash_mode entry, then "/",
            // then the washing status text. A mode outside 1..array length falls back to the
            // status text alone.
            String[] text = getResources().getStringArray(R.array.washer_wash_mode);
            if (mode <= 0 || mode > text.length) {
                setTitleStatus(getString(STATUS_TEXT_IDS[workStatus - 1]));
            } else {
                String statusModel = getString(STATUS_TEXT_IDS[workStatus - 1]);
                StringBuilder result = new StringBuilder(text[mode - 1]).append("/").append(statusModel);
                setTitleStatus(result.toString());
            }
        } else { // 待机文字与状态图标对应
            setTitleStatus(getString(STATUS_TEXT_IDS[0]));
        }
    }

    /**
     * Locale.ENGLISH keeps ASCII digits, and %02d pads to two digits: (0, 6) gives "00:06". Values
     * above 99 print all their digits.
     */
    public final void showTime(int hour, int minute) {
        String text = String.format(Locale.ENGLISH, "%02d:%02d", hour, minute);
        timerTextView.setText(text);
    }

    /**
     * 更新运行状态的显示
     *
     * @param status status
     */
    public final void updateStatusView(int status) {
        // Statuses 1..3 use the idle layout, 4 only records the fault without changing the layout,
        // and every other code (0 and 5 and up) draws the running layout.
        switch (status) {
            case 1:
            case 3:
                showStandbyState();
                if (status == 3) {
                    if (modeButton != null) {
                        modeButton.setEnabled(false);
                    }
                }
                // With a non-zero fault code cached, both the local status and workStatus become
                // 4, so the text update below shows the fault entry instead of standby or pause.
                if (currentPropertyMap.get("faultDetection") instanceof  FaultDetectionEntity) {
                    FaultDetectionEntity result = (FaultDetectionEntity) currentPropertyMap.get("faultDetection");
                    if (result != null && result.getCode() != 0) {
                        // 有故障码时按故障状态显示
                        status = 4;
                        workStatus = 4;
                    }
                }
                break;
            case 2:
                showStandbyState();
                // Complete also shows the finish dialog; the isShowing check keeps repeated status
                // 2 reports from reopening it.
                if (!finishDialog.isShowing()) {
                    finishDialog.show();
                }
                break;
            case 4:
                workStatus = 4;
                break;
            default:
                // Tests the field, not the argument, so the image follows workStatus when the two
                // differ.
                if (workStatus == 3) {
                    ImageViewUtils.setImage(bgImageView, R.drawable.image_washer_close);
                } else {
                    ImageViewUtils.setImage(bgImageView, R.drawable.image_washer);
                }
                modeContainer.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_washer_bg_on));
                setTitleBackgroundColor(ContextCompat.getColor(this, R.color.washer_on_title_bg_color));
                this.setStatusBarStyle(ContextCompat.getColor(this, R.color.washer_on_title_bg_color), false, false);
                bgImageView.setClickable(false);
                progressTextView.setEnabled(true);
                timerTextView.setVisibility(View.VISIBLE);
                timerTextView.setAlpha(1.0f);
                statusTextView.setAlpha(0.7f);
                bgImageView.setAlpha(1.0f);
                progressTextView.setAlpha(0.5f);
                startImageView.setVisibility(View.VISIBLE);
                startImageView.setEnabled(true);
                startImageView.setSelected(true);
                startImageView.setClickable(true);
                startImageView.setAlpha(1.0f);
                statusTextView.setAlpha(0.7f);
                statusTextView.setText(R.string.washer_washing);
                if (powerButton != null) {
                    powerButton.updateValue(1);
                }
                if (modeButton != null) {
                    modeButton.setEnabled(false);
                }
                childLockButton.setEnabled(true);
                temperatureButton.setTitleAlpha(0.7f);
                temperatureButton.setValueTextAlpha(1.0f);
                temperatureButton.setUnitTextAlpha(1.0f);
                break;
        }
        // 更新状态文字
        if (status > 0 && status <= STATUS_TEXT_IDS.length) {
            // Status 0 and codes above 9 have no entry and leave the text written by the branch
            // above.
            statusTextView.setText(STATUS_TEXT_IDS[status - 1]);
            setTitleStatus(getString(STATUS_TEXT_IDS[status - 1]));
        }
    }

    /**
     * 按程序设置显示时间与温度
     *
     * @param program program
     */
    public final void applyProgram(int program) {
        // Programs 1..5 each have a fixed preset: 1 shows 00:18 at 20, 2 shows 00:38 at 40, 3
        // shows 00:06 with the default value text and no unit, 4 shows 00:40 at 90, 5 shows 00:58
        // at 60. Any other program leaves the display alone and uses temperature 0.
        int programTemperature = 0;
        switch (program) {
            case 1:
                showTime(0, 18);
                programTemperature = 20;
                break;
            case 2:
                showTime(0,38);
                programTemperature = 40;
                break;
            case 3:
                showTime(0, 6);
                temperatureButton.setValue(getString(R.string.defaultvalue));
                temperatureButton.setUnit("");
                programTemperature = 0;
                break;
            case 4:
                showTime(0, 40);
                programTemperature = 90;
                break;
            case 5:
                showTime(0, 58);
                programTemperature = 60;
                break;
            default:
                break;
        }
        // The preset temperature is written into the cached entity only when a WasherEntity is
        // cached. Without one, neither the temperature field nor the button changes.
        BaseServiceTypeEntity washServerEntity = currentPropertyMap.get("washer");
        if (washServerEntity instanceof WasherEntity) {
            WasherEntity washerEntity = (WasherEntity) washServerEntity;
            washerEntity.setTemperature(programTemperature);
            currentPropertyMap.put("washer", washerEntity);
            // A preset of 0 (program 3 or an unknown program) clears the field without touching
            // the button, so program 3 keeps the default value text set above.
            if (programTemperature != 0) {
                temperature = programTemperature;
                temperatureButton.updateValue(programTemperature);
            } else {
                temperature = 0;
            }
        }
    }

    @Override
    public BaseServiceTypeEntity createServiceEntity(@NonNull String serviceId) {
        // Returns a new empty entity for the four known service ids and null for any other id.
        if (TextUtils.isEmpty(serviceId)) {
            return null;
        }
        BaseServiceTypeEntity serviceTypeEntity;
        switch (serviceId) {
            case "switch":
                serviceTypeEntity = new BinarySwitchEntity();
                break;
            case "washer":
                serviceTypeEntity = new WasherEntity();
                break;
            case "timer":
                serviceTypeEntity = new TimerEntity();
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
     * Needs initView to have assigned startImageView and bgImageView, since both get this activity
     * as their listener. Refresh is restarted only when the flag is clear and the device is not
     * offline.
     */
    @Override
    public void init() {
        if (timerHandler == null) {
            timerHandler = new WasherHandler(this);
        }
        if (userExperienceFlag == false &&
                !TextUtils.equals(deviceStatus, "offline")) {
            this.disableRefresh();
            this.enableRefresh();
        }
        startImageView.setOnClickListener(this);
        bgImageView.setOnClickListener(this);
    }

    @Override
    public NewCustomTitle initTitleView() {
        NewCustomTitle.Builder builder = new NewCustomTitle.Builder(this);
        builder.style = NewCustomTitle.Style.STATUS;
        return builder.build();
    }

    /**
     * Finds the views, sizes the background image, resolves the device profile, builds and places
     * the control buttons and builds the first finish dialog.
     */
    @Override
    public void initView() {
        if (rootView10 == null) {
            rootView10 = LayoutInflater.from(AppContextHelper.getAppContext()).inflate(
                    R.layout.activity_hw_other_devices_washer, null);
        }
        bgImageView = rootView10.findViewById(R.id.hw_other_devices_washer_bg_iv);
        ImageViewUtils.setImage(bgImageView, R.drawable.image_washer_close_empty);
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        // The background image is made 75% of the screen width, e.g. 1080 px gives 810 px.
        int width = (int) (metric.widthPixels * 0.75f);
        bgImageView.getLayoutParams().width = width;
        bgImageView.requestLayout();
        progressTextView = rootView10.findViewById(R.id.hw_other_devices_washer_progress_tv);
        timerTextView = rootView10.findViewById(R.id.hw_other_devices_washer_timer_tv);
        startImageView = rootView10.findViewById(R.id.hw_other_devices_washer_start_iv);
        statusTextView = rootView10.findViewById(R.id.washer_status);
        mainControlGroup = rootView10.findViewById(R.id.hw_other_devices_washer_dctb);
        mainControlGroup.setColumn(3);
        mainControlGroup.setBoundaryLineVisible(false);
        mainControlGroup.setAlignLeft(false);
        topControlGroup = rootView10.findViewById(R.id.device_control_washer_top_container);
        topControlGroup.setColumn(2);
        topControlGroup.setBoundaryLineVisible(true);
        topControlGroup.setAlignLeft(false);
        modeContainer = rootView10.findViewById(R.id.device_washer_view);
        if (deviceEntity != null && deviceEntity.getDeviceInfo() != null) {
            productId = deviceEntity.getDeviceInfo().getProductId();
        }
        if (productId != null) {
            profileConfig = DeviceProfileManager.getDeviceProfileConfig(productId);
        }
        // Default profile: a switch service with "on", and a washer service with program (enums
        // 1..5), childLock, one characteristic that carries no name, and temperature with method
        // "R".
        if (profileConfig == null) {
            // 默认的服务结构
            profileConfig = new DeviceProfileConfig();
            List<ServiceInfo> serviceInfos = SharedHelpers.newServiceList(2, profileConfig);
            // 开关
            ServiceInfo switchServiceInfo = SharedHelpers.newServiceInfo("switch");
            List<CharacteristicInfo> switchCharacteristicList = SharedHelpers.newCharacteristicList(1, switchServiceInfo);
            CharacteristicInfo switchCharacteristicInfo = new CharacteristicInfo();
            switchCharacteristicInfo.setCharacteristicName("on");
            switchCharacteristicList.add(switchCharacteristicInfo);
            serviceInfos.add(switchServiceInfo);
            // 洗衣机
            ServiceInfo washerServiceInfo = new ServiceInfo();
            washerServiceInfo.setServiceId("washer");
            serviceInfos.add(washerServiceInfo);
            List<CharacteristicInfo> washerCharacteristicList = SharedHelpers.newCharacteristicList(4, washerServiceInfo);
            CharacteristicInfo washerProgramInfo = new CharacteristicInfo();
            washerCharacteristicList.add(washerProgramInfo);
            CharacteristicInfo washerChildLockInfo = new CharacteristicInfo();
            washerCharacteristicList.add(washerChildLockInfo);
            washerCharacteristicList.add(new CharacteristicInfo());
            CharacteristicInfo washerTemperatureInfo = new CharacteristicInfo();
            washerCharacteristicList.add(washerTemperatureInfo);
            // 洁净模式
            washerProgramInfo.setCharacteristicName("program");
            List<EnumInfo> enumInfoList = SharedHelpers.newEnumList(5, washerProgramInfo);
            EnumInfo enumInfo = new EnumInfo();
            enumInfo.setEnumValue(1);
            enumInfoList.add(enumInfo);
            enumInfo = new EnumInfo();
            enumInfo.setEnumValue(2);
            enumInfoList.add(enumInfo);
            enumInfo = new EnumInfo();
            enumInfo.setEnumValue(3);
            enumInfoList.add(enumInfo);
            enumInfo = new EnumInfo();
            enumInfo.setEnumValue(4);
            enumInfoList.add(enumInfo);
            enumInfo = new EnumInfo();
            enumInfo.setEnumValue(5);
            enumInfoList.add(enumInfo);
            // 儿童锁
            washerChildLockInfo.setCharacteristicName("childLock");
            // 温度
            washerTemperatureInfo.setCharacteristicName("temperature");
            washerTemperatureInfo.setMethod("R");
        }
        ControlButtonParser parser = new ControlButtonParser();
        // Buttons come from whichever profile was resolved above, so the types found below depend
        // on that profile.
        controlButtons = parser.createControlButtons(this, profileConfig);
        if (controlButtons != null && !controlButtons.isEmpty()) {
            for (BaseControlButton controlButton : controlButtons) {
                if (controlButton != null) {
                    // Type codes pick the slot: 1 power, 2 mode, 3 child lock, 4 extra, 5
                    // temperature, 6 extra top. Types 3 and 5 are kept only if the class matches,
                    // and a later button of the same type replaces the earlier field value.
                    switch (controlButton.getType()) {
                        case 1:
                            powerButton = controlButton;
                            mainControlGroup.addView(controlButton);
                            break;
                        case 2:
                            modeButton = controlButton;
                            mainControlGroup.addView(controlButton);
                            break;
                        case 3:
                            if (controlButton instanceof DeviceBottomControlButton) {
                                childLockButton = (DeviceBottomControlButton) controlButton;
                                mainControlGroup.addView(childLockButton);
                            }
                            break;
                        case 4:
                            extraButton = controlButton;
                            mainControlGroup.addView(controlButton);
                            break;
                        case 5:
                            if (controlButton instanceof DeviceTopControlButton) {
                                temperatureButton = (DeviceTopControlButton) controlButton;
                                topControlGroup.addView(temperatureButton);
                            }
                            break;
                        case 6:
                            extraTopButton = controlButton;
                            topControlGroup.addView(controlButton);
                            break;
                        default: break;
                    }
                    // Every non-null button gets the callback, including types that were not
                    // placed in any group.
                    controlButton.setButtonClickCallback(this);
                }
            }
        }
        // The fallbacks are never added to a group; they exist so the rest of the class can call
        // them without null checks.
        if (childLockButton == null) {
            childLockButton = new DeviceBottomControlButton(this, "washer", new CharacteristicInfo());
        }
        if (temperatureButton == null) {
            temperatureButton = new DeviceTopControlButton(this, "washer", new CharacteristicInfo());
        }
        // Builds the first dialog here so updateStatusView can show it on status 2.
        showFinishDialog(getResources().getString(R.string.washer_finish_tip));
        titleView.setStyle(2);
        setTitleBackgroundColor(ContextCompat.getColor(this, R.color.washer_title_bg_default_color));
        this.setStatusBarStyle(ContextCompat.getColor(this, R.color.washer_title_bg_default_color), false, false);
    }

    /**
     * Builds a new dialog on every call and overwrites the field; the previous instance is not
     * dismissed here. The dialog sits at the bottom of the window.
     */
    public final void showFinishDialog(String message) {
        MakeFinishDialog.Builder builder = new MakeFinishDialog.Builder(this);
        builder.message = message;
        builder.iconResId = R.drawable.icon_finsh1;
        builder.showIcon = true;
        builder.listener = new FinishDialogListener();
        finishDialog = builder.build();
        finishDialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Maps each fault "code" enum value to its Chinese or English description, chosen by
     * LanguageUtil.isChinese, and wraps the map in one entity.
     */
    @Override
    public List<DeviceDetectionTextSwitcherEntity> getDetectionTextEntities() {
        List<DeviceDetectionTextSwitcherEntity> entities = new ArrayList<>(1);
        ArrayMap<Integer, String> arrayMap = new ArrayMap<>();
        if (profileConfig != null && profileConfig.getServices() != null && !profileConfig.getServices().isEmpty()) {
            for (ServiceInfo serviceInfo : profileConfig.getServices()) {
                if (serviceInfo != null && TextUtils.equals(serviceInfo.getServiceId(), "faultDetection")) {
                    List<CharacteristicInfo> characteristicInfoList = serviceInfo.getCharacteristics();
                    if (characteristicInfoList != null && !characteristicInfoList.isEmpty()) {
                        for (CharacteristicInfo characteristicInfo : characteristicInfoList) {
                            if (characteristicInfo != null && TextUtils.equals(
                                    characteristicInfo.getCharacteristicName(), "code")) {
                                List<EnumInfo> enumList = characteristicInfo.getEnumList();
                                if (enumList != null && !enumList.isEmpty()) {
                                    for (EnumInfo enumInfo : enumList) {
                                        if (enumInfo != null) {
                                            // A repeated enum value overwrites the earlier
                                            // description.
                                            arrayMap.put(
                                                    enumInfo.getEnumValue(),
                                                    LanguageUtil.isChinese()
                                                            ? enumInfo.getChineseDesc()
                                                            : enumInfo.getEnglishDesc());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // One entity is returned even when no fault codes were found, with an empty map.
        entities.add(new DeviceDetectionTextSwitcherEntity(2, R.drawable.icon_worning, arrayMap));
        return entities;
    }

    /**
     * Handles the start image and the background image. Repeated clicks are dropped, and a
     * presenter status of -1 blocks clicks only when userExperienceFlag is clear.
     */
    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        if (ViewHelper.isRepeatedClick()) {
            return;
        }
        if (!userExperienceFlag && getPresenterStatus() == -1) {
            return;
        }
        if (v.getId() == R.id.hw_other_devices_washer_start_iv) {
            Map<String, Object> sendMap = new HashMap<>(2);
            WasherEntity washerEntity;
            BaseServiceTypeEntity serviceTypeEntity = currentPropertyMap.get("washer");
            if (serviceTypeEntity instanceof WasherEntity) {
                washerEntity = (WasherEntity) serviceTypeEntity;
                // Acts on the cached entity's status; nothing happens if no WasherEntity is cached
                // yet.
                switch (washerEntity.getStatus()) {
                    //待机或者暂停切换成运行
                    case 1:
                    case 3:
                        // Standby or pause start the machine: command 1 with status 7. In flag
                        // mode the status is 5 instead, and standby plus the finish dialog follow
                        // 2000 ms later through WasherHandler.
                        washerEntity.setCommand(1);
                        washerEntity.setStatus(7);
                        if (userExperienceFlag) {
                            washerEntity.setStatus(5);
                            timerHandler.removeMessages(0);
                            timerHandler.sendEmptyMessageDelayed(0, 2000);
                        }
                        sendMap.put("command", washerEntity.getCommand());
                        // The program comes from the cached entity, which onValueChange updates
                        // when the mode button changes.
                        sendMap.put("program", washerEntity.getProgram());
                        // The screen is redrawn locally before the command goes out, but
                        // refreshServiceView ignores it while powerOnState is 0.
                        refreshServiceView("washer", washerEntity);
                        if (!userExperienceFlag) {
                            sendControlCommand("washer", sendMap);
                        }
                        break;
                        //完成或者故障则不处理
                    case 2:
                        break;
                    case 4:
                        AppLogger.warn(true, TAG17, "WASH_PROGRESS_STATUS_FAULT");
                        break;
                        //其余状态全部切为待机
                    default:
                        // Any running status (0 or 5 and up) stops with command 0. Only flag mode
                        // sets standby locally; otherwise the status stays until the device
                        // reports a new one.
                        washerEntity.setCommand(0);
                        if (userExperienceFlag) {
                            washerEntity.setStatus(1);
                            if (timerHandler != null) {
                                timerHandler.removeMessages(0);
                            }
                        }
                        sendMap.put("command", washerEntity.getCommand());
                        refreshServiceView("washer", washerEntity);
                        if (!userExperienceFlag) {
                            sendControlCommand("washer", sendMap);
                        }
                        break;
                }
            }
        } else if (v.getId() == R.id.hw_other_devices_washer_bg_iv) {
            // The background image is clickable only in the idle layout, and only in flag mode
            // does a click here force standby.
            if (userExperienceFlag) {
                BaseServiceTypeEntity serviceTypeEntity = currentPropertyMap.get("washer");
                if (serviceTypeEntity instanceof WasherEntity) {
                    WasherEntity washerEntity = (WasherEntity) serviceTypeEntity;
                    washerEntity.setStatus(1);
                    workStatus = 1;
                    currentPropertyMap.put("washer", washerEntity);
                    showStandbyState();
                }
            }
        } else {
            AppLogger.warn(true, TAG17, "onClick() other view");
        }
    }

    /**
     * 完成弹窗按钮监听
     */
    public static class FinishDialogListener implements MakeFinishDialog.ButtonClickListener {
        /**
         * Dismisses the finish dialog when its button is pressed; a null dialog is ignored.
         */
        @Override
        public void onClick3(Dialog dialog, View customView) {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}

/*
 * Screen for creating or editing one device timer. It reads the device, an optional existing timer
 * and an optional switch parameter from the launching intent, fills in the start time, end time,
 * repeat and sunrise/sunset state, and passes saving and deleting to a DeviceDialogController it
 * creates as presenter. The activity also implements TimerDeviceView, so the presenter calls back
 * into it to read the shown values and to show loading dialogs and toasts. State is split between
 * the two: the activity holds the displayed strings and their initial copies, and the presenter
 * holds the hours, minutes, pending values and repeat mask that onCreate seeds. For products
 * "113G", "123R" and "123S" a bottom dialog picks which switch the timer targets, back press
 * simply finishes, and confirmConfig goes through the change comparison in saveTimerIfChanged. A
 * global "device_Deleted" event closes the screen when it names the device being shown.
 */
package com.huawei.app.devicecontrol.activity.time;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cafebabe.DateParser;
import cafebabe.DeviceConverter;
import cafebabe.DeviceDialogController;
import cafebabe.DeviceTimerUtil;
import cafebabe.EventBus;
import cafebabe.StringUtils2;
import cafebabe.LogUtil;
import cafebabe.StatusBarHelper;
import cafebabe.SwitchDialogKeyListener;
import cafebabe.TimerAppBarListener;
import cafebabe.TimerDataManager;
import cafebabe.TimerDeviceView;
import cafebabe.WindowUtils;

import com.huawei.app.devicecontrol.dialog.DeviceHourMinuteDialogNew;
import com.huawei.app.devicecontrol.view.SettingItemView;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.device.DeviceTimeDelayValueEntity;
import com.huawei.smarthome.common.entity.entity.model.device.TimeTaskSwitchParam;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.common.ui.view.LoadDialog;
import com.huawei.smarthome.devicecontrolh5.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import com.huawei.uikit.phone.hwswitch.widget.HwSwitch;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Locale;
import cafebabe.AppContextHelper;

/**
 * MVP的view层，负责处理用户请求，调用presenter方法
 *
 */
public class TimeConfigActivity extends BaseActivity
    implements TimerDeviceView, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public static final String TAG = TimeConfigActivity.class.getSimpleName();

    /**
     * 编辑模式，控制 confirmDialog 上点击事件的逻辑
     */
    public boolean mIsEditMode;

    public SettingItemView repeatItem;

    public SettingItemView startTimeItem;

    public SettingItemView endTimeItem;

    public RelativeLayout startLayout;

    public RelativeLayout scheduleTurnOffLayout;

    public HwSwitch openSwitch;

    public HwSwitch closeSwitch;

    /**
     * Displayed start-time string captured at the end of onCreate. saveTimerIfChanged compares it
     * with the current value to decide whether anything needs saving; the same holds for the
     * end-time and repeat snapshots below.
     */
    public String initialStartTime;

    public String initialEndTime;

    public String initialRepeat;

    /**
     * True only when an existing timer was passed in with getEnable() == 1. A new timer leaves it
     * false, so saveTimerIfChanged never treats a new timer as unchanged.
     */
    public boolean initialEnable;

    public HwButton sureButton;

    /**
     * Created in onCreate before updateLayoutWidth runs, because updateLayoutWidth calls
     * presenter.updateDialogLayout and would fail on a null presenter.
     */
    public DeviceDialogController presenter;

    public LoadDialog loadDialog;

    public HwAppBar mHwAppBar;

    /**
     * Built lazily by showConfirmDialog and reused afterwards. Its text changes with mIsEditMode:
     * a save prompt when it is true, a delete prompt when it is false.
     */
    public Dialog confirmDialog;

    public View confirmDialogView;

    public TextView titleView;

    public TextView cancelView;

    public TextView sureView;

    public AiLifeDeviceEntity deviceEntity;

    /**
     * Read from the "user_experience_flag" extra, defaulting to true. While it is true, the delete
     * branch of handleDialogClick sends no delete request.
     */
    public boolean userExperienceEnabled;

    // 日出日落相关
    public RelativeLayout sunriseLayout;

    public RelativeLayout sunsetLayout;

    public HwSwitch sunriseSwitch;

    public HwSwitch sunsetSwitch;

    /**
     * Sun state string in the range "0"–"3", as produced by computeSunState. It is refreshed right
     * before each presenter.saveTimer call and exposed through getSunStateValue.
     */
    public String sunStateValue;

    public StatusBarHelper statusBarHelper;

    public SettingItemView switchChoiceItem;

    public View switchDivideLine;

    /**
     * Product id from the device info. It is null or empty when the device or its info is missing,
     * and isSwitchDevice then returns false.
     */
    public String productId;

    public Dialog switchDialog;

    public View switchDialogView;

    public CheckBox switchOneBox;

    public CheckBox switchTwoBox;

    public CheckBox switchThreeBox;

    public TextView switchCancelView;

    /**
     * One of "switch1", "switch2", "switch3", or "" after resetSwitchSelection. It is null until
     * onCreate sets it for a switch device.
     */
    public String selectedSwitchId;

    public TextView switchOneName;

    public TextView switchTwoName;

    public TextView switchThreeName;

    /**
     * Whether the user has chosen a target switch. saveTimerIfChanged refuses to save a switch
     * device while it is false and shows a "choose switch" toast instead.
     */
    public boolean switchSelected;

    /**
     * Text of switchChoiceItem captured once in onCreate for products other than "113G". It is
     * compared in saveTimerIfChanged to detect a changed switch choice.
     */
    public String initialSwitchValue;

    /**
     * Display name for the first switch, taken from the device service "switch1" and its "name"
     * data. It falls back to a string resource when empty; the other two labels work the same way.
     */
    public String switchOneLabel;

    public String switchTwoLabel;

    public String switchThreeLabel;

    public RelativeLayout switchThreeItem;

    public RelativeLayout switchTwoItem;

    public RelativeLayout switchOneItem;

    /**
     * 删除设备的广播监听
     */
    public EventBus.EventListener deviceDeletedListener = new EventBus.EventListener() {
        @Override
        public void onEvent(EventBus.Event event) {
            // Ignores events with another name, events without an intent, and any event arriving
            // before a device is known.
            if (event == null || !TextUtils.equals(event.name, "device_Deleted")
                    || event.intent == null || deviceEntity == null) {
                return;
            }
            LogUtil.info(true, TAG, new Object[] {"action = ", event.name});
            // The deleted device travels as a serializable extra under "entity_key". Only a
            // matching device id closes this screen, so deleting other devices has no effect here.
            Serializable object = StringUtils2.getSerializableExtra(event.intent, "entity_key");
            if (object != null && object instanceof AiLifeDeviceEntity) {
                AiLifeDeviceEntity deletedDeviceEntity = (AiLifeDeviceEntity) object;
                if (TextUtils.equals(deviceEntity.getDeviceId(), deletedDeviceEntity.getDeviceId())) {
                    TimeConfigActivity.this.finish();
                }
            }
        }
    };

    /**
     * 确认当前配置：开关设备走保存前的比较逻辑，其余设备直接保存
     *
     * @param activity 当前页面
     */
    public static void confirmConfig(TimeConfigActivity activity) {
        // Switch devices clear edit mode and then run the change comparison. With mIsEditMode
        // false, the switch-device part of that comparison fails, so the save path is taken rather
        // than finish.
        if (activity.isSwitchDevice()) {
            activity.mIsEditMode = false;
            activity.saveTimerIfChanged();
        } else {
            // getSunStateValue returns this field, so it is recomputed from the sunrise and sunset
            // switches just before saveTimer runs.
            activity.sunStateValue = activity.computeSunState();
            activity.presenter.saveTimer();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window and status bar are configured before super.onCreate and before the content
        // view is set, with a separate adaptation for landscape and for portrait.
        statusBarHelper = new StatusBarHelper();
        statusBarHelper.setupWindow(this, true, true, false);
        if (WindowUtils.isLandscape(this)) {
            statusBarHelper.adaptLandscape(this);
        } else {
            statusBarHelper.adaptPortrait(this, true);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timer_config);
        // Without an intent or a device extra the screen cannot work, so it closes at once. The
        // listeners and the event registration further down are then skipped.
        if (getIntent() == null) {
            finish();
            return;
        }
        SafeIntent intent = new SafeIntent(getIntent());
        if (intent.getSerializableExtra("transfer_device_info_flag") == null) {
            finish();
            return;
        }
        Serializable aiDevice = intent.getSerializableExtra("transfer_device_info_flag");
        // If the extra is not an AiLifeDeviceEntity, deviceEntity stays null. The presenter is
        // still created with it, and the switch-device setup below is skipped.
        if (aiDevice instanceof AiLifeDeviceEntity) {
            deviceEntity = (AiLifeDeviceEntity) aiDevice;
        }

        Serializable param = intent.getSerializableExtra("transfer_device_signle_time_info");
        DeviceTimeDelayValueEntity timerValue;
        // A missing or wrong-typed timer extra gives null, which selects the create path in the
        // rest of onCreate.
        if (param instanceof DeviceTimeDelayValueEntity) {
            timerValue = (DeviceTimeDelayValueEntity) param;
        } else {
            timerValue = null;
        }

        Serializable paramValue = intent.getSerializableExtra("transfer_device_signle_time_param_info");
        TimeTaskSwitchParam switchStatusList = paramValue instanceof TimeTaskSwitchParam
            ? (TimeTaskSwitchParam) paramValue : null;
        userExperienceEnabled = intent.getBooleanExtra("user_experience_flag", true);

        mHwAppBar = findViewById(R.id.device_timer_config_title);
        repeatItem = findViewById(R.id.device_time_config_repeat);
        startLayout = findViewById(R.id.device_time_config_start_layout);
        scheduleTurnOffLayout = findViewById(R.id.schedule_turn_off_layout);
        startTimeItem = findViewById(R.id.device_time_config_start_time);
        endTimeItem = findViewById(R.id.device_time_config_end_time);
        sureButton = findViewById(R.id.device_time_config_sure_btn);
        // The save button gets half the screen width; for example, 1080 px gives 540 px. On a pad
        // in landscape the window width is used instead. updateLayoutWidth later recomputes this
        // width.
        if (sureButton.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) sureButton.getLayoutParams();
            int deviceOrientationScreenWidth = getResources().getDisplayMetrics().widthPixels;
            if (WindowUtils.isPad() && WindowUtils.isLandscape(this)) {
                deviceOrientationScreenWidth = getWindow().getAttributes().width;
            }
            lp.width = deviceOrientationScreenWidth / 2;
        }
        openSwitch = findViewById(R.id.device_control_time_config_open_switch);
        closeSwitch = findViewById(R.id.device_control_time_config_close_switch);

        sunriseLayout = findViewById(R.id.device_control_time_sunrise_layout);
        sunsetLayout = findViewById(R.id.device_control_time_sunset_layout);
        sunriseSwitch = findViewById(R.id.device_control_sunrise_switch);
        sunsetSwitch = findViewById(R.id.device_control_sunset_switch);

        repeatItem.setSettingItemLineVisible(View.GONE);
        startTimeItem.setSettingItemLineVisible(View.GONE);
        endTimeItem.setSettingItemLineVisible(View.GONE);
        WindowUtils.updateHorizontalMargin(startLayout, 0);
        WindowUtils.updateHorizontalMargin(scheduleTurnOffLayout, 0);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // The confirm dialog view is inflated once here; showConfirmDialog only swaps its texts
        // and colours on each show.
        confirmDialogView = layoutInflater.inflate(R.layout.new_custom_dialog_layout, null);
        titleView = confirmDialogView.findViewById(R.id.title_view);
        cancelView = confirmDialogView.findViewById(R.id.cancel_view);
        sureView = confirmDialogView.findViewById(R.id.sure_view);

        // Every switch and item routes its events to this activity's onClick and onCheckedChanged,
        // which dispatch on the view id or on which switch fired.
        mHwAppBar.setAppBarListener(new TimerAppBarListener(this));
        openSwitch.setOnCheckedChangeListener(this);
        closeSwitch.setOnCheckedChangeListener(this);
        repeatItem.setOnClickListener(this);
        startTimeItem.setOnClickListener(this);
        endTimeItem.setOnClickListener(this);
        sureButton.setOnClickListener(this);
        sunriseSwitch.setOnCheckedChangeListener(this);
        sunsetSwitch.setOnCheckedChangeListener(this);
        cancelView.setOnClickListener(this);
        sureView.setOnClickListener(this);

        // timerValue 为空表示新建;否则表示编辑
        if (timerValue != null) {
            sureButton.setVisibility(View.VISIBLE);
            mHwAppBar.setTitle(R.string.IDS_edit_timer);
        } else {
            sureButton.setVisibility(View.GONE);
            mHwAppBar.setTitle(R.string.new_timer);
        }

        presenter = new DeviceDialogController(this, deviceEntity);
        DeviceDialogController dialogController = presenter;
        // The presenter reads these fields when saving. A null timerValue means a new timer is
        // being created.
        dialogController.timerValue = timerValue;
        dialogController.switchParam = switchStatusList;

        if (timerValue != null) {
            String openTime = timerValue.getStart();
            // 重复
            Integer repeatValue = dialogController.timerValue.getWeek();
            // The index is looked up before the null check. When it equals 4, the resulting
            // repeatValue is also copied into customRepeatMask and the custom repeat items are
            // checked.
            int repeatIndex = dialogController.indexOfRepeatValue(repeatValue);
            if (repeatValue != null) {
                dialogController.showRepeatSelection(repeatValue);
                dialogController.repeatValue = repeatValue;
            } else {
                dialogController.showRepeatSelection(0);
                if (dialogController.isNewProtocol) {
                    dialogController.repeatValue = 0x7f;
                } else {
                    dialogController.repeatValue = 0;
                }
            }
            if (repeatIndex == 4) {
                dialogController.customRepeatMask = dialogController.repeatValue;
                dialogController.checkCustomRepeatItems(repeatValue);
            }

            // A timer with no start time shows the start row disabled, and setStartTimeEnabled
            // also unchecks openSwitch. The same applies to a missing end time below.
            if (openTime == null) {
                dialogController.controller.setStartTimeEnabled(false);
            }
            if (dialogController.timerValue != null) {
                if (dialogController.timerValue.getEnd() == null) {
                    dialogController.controller.setEndTimeEnabled(false);
                }
                // Anything other than exactly two parsed numbers falls back to 00:00. For example,
                // "07:30" gives an open time of 7:30.
                int[] time = DateParser.parseHourMinute(openTime);
                if (time.length == 2) {
                    dialogController.openHour = time[0];
                    dialogController.openMinute = time[1];
                } else {
                    dialogController.openHour = 0;
                    dialogController.openMinute = 0;
                }
                // The pending values start equal to the committed ones, so the time pickers open
                // on the stored time.
                dialogController.pendingOpenHour = dialogController.openHour;
                dialogController.pendingOpenMinute = dialogController.openMinute;

                int[] closeTime = DateParser.parseHourMinute(dialogController.timerValue.getEnd());
                if (closeTime.length == 2) {
                    dialogController.closeHour = closeTime[0];
                    dialogController.closeMinute = closeTime[1];
                } else {
                    dialogController.closeHour = 0;
                    dialogController.closeMinute = 0;
                }
                dialogController.pendingCloseHour = dialogController.closeHour;
                dialogController.pendingCloseMinute = dialogController.closeMinute;
                String sunState = dialogController.timerValue.getPara();
                dialogController.controller.setStartTimeValue(dialogController.openHour, dialogController.openMinute);
                dialogController.controller.setEndTimeValue(dialogController.closeHour, dialogController.closeMinute);
                // The timer's para value drives the sunrise and sunset switches through
                // setSunStateChecked.
                dialogController.controller.setSunStateChecked(sunState);
            }
        } else {
            // 新建定时器，设默认值
            dialogController.showRepeatSelection(0);
            if (dialogController.isNewProtocol) {
                dialogController.repeatValue = 0x7f;
            } else {
                dialogController.repeatValue = 0;
            }
            dialogController.openHour = 0;
            dialogController.openMinute = 0;
            dialogController.closeHour = 0;
            dialogController.closeMinute = 0;

            // For products the presenter marks as special, the start defaults to the current time
            // and the end to one hour later, wrapping at midnight. For example, 23:15 gives an end
            // of 00:15.
            if (dialogController.isSpecialProduct()) {
                Calendar calendar = Calendar.getInstance();
                dialogController.openHour = calendar.get(Calendar.HOUR_OF_DAY);
                dialogController.openMinute = calendar.get(Calendar.MINUTE);
                dialogController.closeHour = (dialogController.openHour + 1) % 24;
                dialogController.closeMinute = dialogController.openMinute;
            }

            // Both the committed and the pending times are pushed to the rows through the view
            // callbacks, which format them as two-digit "HH:mm".
            dialogController.pendingOpenHour = dialogController.openHour;
            dialogController.pendingOpenMinute = dialogController.openMinute;
            dialogController.pendingCloseHour = dialogController.closeHour;
            dialogController.pendingCloseMinute = dialogController.closeMinute;
            dialogController.controller.setStartTimeValue(dialogController.openHour, dialogController.openMinute);
            dialogController.controller.setEndTimeValue(dialogController.closeHour, dialogController.closeMinute);
        }

        // 初始化原始数据
        initialStartTime = startTimeItem.getItemValue();
        // These snapshots are taken only after the rows have been filled, so they hold the
        // formatted strings that saveTimerIfChanged compares against later.
        initialEndTime = endTimeItem.getItemValue();
        initialRepeat = repeatItem.getItemValue();
        initialEnable = timerValue != null && timerValue.getEnable() == 1;

        loadDialog = new LoadDialog(this);
        loadDialog.setLoadingText(R.string.hw_common_device_modify_location_modifing);

        // 打开已有定时器时，在缓存的timerID数据中给它打上newTag
        if (timerValue != null && timerValue.getId() != null) {
            // For an existing timer with an id, the cached timer entry for this device is tagged
            // through TimerDataManager under the "timerID" key.
            if (deviceEntity != null && deviceEntity.getDeviceId() != null) {
                TimerDataManager.setTimerNewTag(this, deviceEntity.getDeviceId(), "timerID", timerValue.getId());
            }
        }
        // At this point loadDialog exists and confirmDialog is still null, so only the loading
        // dialog and the page widths are adjusted.
        updateLayoutWidth();
        // Registered only after the early-return checks have passed; onDestroy unregisters it.
        EventBus.register(deviceDeletedListener, 0, "device_Deleted");
        if (deviceEntity != null && deviceEntity.getDeviceInfo() != null) {
            productId = deviceEntity.getDeviceInfo().getProductId();
            if (isSwitchDevice()) {
                switchChoiceItem = findViewById(R.id.device_chose_switch_item);
                switchDivideLine = findViewById(R.id.switch_divide_line);
                switchDialogView = LayoutInflater.from(this).inflate(R.layout.layout_device_switch_chose, null);
                switchOneBox = switchDialogView.findViewById(R.id.switch_one_check_box);
                switchTwoBox = switchDialogView.findViewById(R.id.switch_two_check_box);
                switchThreeBox = switchDialogView.findViewById(R.id.switch_three_check_box);
                switchCancelView = switchDialogView.findViewById(R.id.switch_select_cancel);
                switchOneName = switchDialogView.findViewById(R.id.switch_one_name);
                switchTwoName = switchDialogView.findViewById(R.id.switch_two_name);
                switchThreeName = switchDialogView.findViewById(R.id.switch_three_name);
                switchThreeItem = switchDialogView.findViewById(R.id.switch_three_item);
                switchTwoItem = switchDialogView.findViewById(R.id.switch_two_item);
                switchOneItem = switchDialogView.findViewById(R.id.switch_one_item);
                // "113G" preselects "switch1" and leaves the choice row at its layout default.
                // "123R" shows the row but hides the third option. "123S" shows the row with all
                // three options.
                if ("113G".equals(productId)) {
                    selectedSwitchId = "switch1";
                    switchSelected = true;
                } else if ("123R".equals(productId)) {
                    switchChoiceItem.setVisibility(View.VISIBLE);
                    switchDivideLine.setVisibility(View.VISIBLE);
                    switchThreeItem.setVisibility(View.GONE);
                } else if ("123S".equals(productId)) {
                    switchChoiceItem.setVisibility(View.VISIBLE);
                    switchDivideLine.setVisibility(View.VISIBLE);
                }
                switchChoiceItem.setOnClickListener(this);
                switchOneBox.setOnClickListener(this);
                switchTwoBox.setOnClickListener(this);
                switchThreeBox.setOnClickListener(this);
                switchCancelView.setOnClickListener(this);
                switchThreeItem.setOnClickListener(this);
                switchTwoItem.setOnClickListener(this);
                switchOneItem.setOnClickListener(this);

                // A fresher entity from DeviceConverter replaces the one from the intent when one
                // exists for this id. Service names are read from the entity chosen here.
                if (!TextUtils.isEmpty(deviceEntity.getDeviceId())
                        && DeviceConverter.getDevice(deviceEntity.getDeviceId()) != null) {
                    deviceEntity = DeviceConverter.getDevice(deviceEntity.getDeviceId());
                }
                if (deviceEntity != null && deviceEntity.getServices() != null && !deviceEntity.getServices().isEmpty()) {
                    for (ServiceEntity serviceEntity : deviceEntity.getServices()) {
                        // Services without an id, without a data map, or without a "name" entry
                        // are skipped, and ids other than the three switches are only logged.
                        if (serviceEntity == null || serviceEntity.getServiceId() == null || serviceEntity.getDataMap() == null) {
                            continue;
                        }
                        Object name = serviceEntity.getDataMap().get("name");
                        if (name == null) {
                            continue;
                        }
                        String finalName = String.valueOf(name);
                        if (TextUtils.equals(serviceEntity.getServiceId(), "switch1")) {
                            switchOneLabel = finalName;
                        } else if (TextUtils.equals(serviceEntity.getServiceId(), "switch2")) {
                            switchTwoLabel = finalName;
                        } else if (TextUtils.equals(serviceEntity.getServiceId(), "switch3")) {
                            switchThreeLabel = finalName;
                        } else {
                            LogUtil.warn(true, TAG, new Object[] {"invalid switch name"});
                        }
                    }
                    // Each missing name falls back to a string resource, so all three rows always
                    // show some label once the service list is non-empty.
                    if (TextUtils.isEmpty(switchOneLabel)) {
                        switchOneLabel = getString(R.string.switch_one);
                    }
                    if (TextUtils.isEmpty(switchTwoLabel)) {
                        switchTwoLabel = getString(R.string.switch_two);
                    }
                    if (TextUtils.isEmpty(switchThreeLabel)) {
                        switchThreeLabel = getString(R.string.switch_three);
                    }
                    switchOneName.setText(switchOneLabel);
                    switchTwoName.setText(switchTwoLabel);
                    switchThreeName.setText(switchThreeLabel);
                }
                // For the other switch products, the selection comes from the timer's sid. A new
                // timer, or an unknown sid, resets the selection to the "unselected" text with
                // switchSelected false.
                if (!"113G".equals(productId)) {
                    if (timerValue != null) {
                        if (TextUtils.equals(timerValue.getSid(), "switch1")) {
                            switchSelected = true;
                            selectedSwitchId = "switch1";
                            switchChoiceItem.setItemValue(switchOneLabel);
                        } else if (TextUtils.equals(timerValue.getSid(), "switch2")) {
                            switchSelected = true;
                            selectedSwitchId = "switch2";
                            switchChoiceItem.setItemValue(switchTwoLabel);
                        } else if (TextUtils.equals(timerValue.getSid(), "switch3")) {
                            switchSelected = true;
                            selectedSwitchId = "switch3";
                            switchChoiceItem.setItemValue(switchThreeLabel);
                        } else {
                            resetSwitchSelection();
                        }
                    } else {
                        resetSwitchSelection();
                    }
                    initialSwitchValue = switchChoiceItem.getItemValue();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the listener cannot keep finishing this
        // activity after it has been destroyed.
        EventBus.unregister(deviceDeletedListener);
        if (statusBarHelper != null) {
            statusBarHelper.release();
        }
    }

    @Override
    public boolean isDefaultFontSize() {
        return true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Column count and widths depend on fold and orientation state, so they are recomputed
        // after each configuration change.
        updateLayoutWidth();
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        // The save button is shown only when editing, and it opens the delete prompt: mIsEditMode
        // false selects the delete texts.
        if (view.getId() == R.id.device_time_config_sure_btn) {
            mIsEditMode = false;
            showConfirmDialog();
        } else if (view.getId() == R.id.device_time_config_repeat) {
            DeviceDialogController controller = presenter;
            // The repeat container is cleared before the root view is added back, so repeated
            // clicks never add the same view twice. The current index is checked before the dialog
            // is shown.
            controller.repeatContainer.removeAllViews();
            controller.repeatContainer.addView(controller.repeatRootView);
            controller.repeatTitle.setText(R.string.hw_common_device_timing_timing_repeat_text);
            controller.defaultRepeatList.setItemChecked(controller.selectedRepeatIndex, true);
            // If the window is no longer usable, a failing show is logged rather than crashing the
            // screen.
            try {
                controller.repeatDialog.show();
            } catch (IllegalArgumentException e) {
                LogUtil.error(true, "ea0", new Object[] {"mRepeatDialog show IllegalArgumentException"});
            } catch (WindowManager.BadTokenException e) {
                LogUtil.error(true, "ea0", new Object[] {"WindowManager is BadTokenException"});
            }
        } else if (view.getId() == R.id.device_time_config_start_time) {
            DeviceDialogController controller = presenter;
            TimerDeviceView timerView = controller.controller;
            if (timerView != null) {
                // The picker opens on the time currently displayed. An unparsable value opens it
                // on 00:00. The end-time branch below works the same way.
                int[] time = timerView.getStartTimeArray();
                int hour = 0;
                int minute;
                if (time != null && time.length >= 2) {
                    hour = time[0];
                    minute = time[1];
                } else {
                    minute = 0;
                }
                DeviceHourMinuteDialogNew.Builder builder = controller.openTimeBuilder;
                builder.hourPicker.setValue(hour);
                builder.minutePicker.setValue(minute);
                controller.openTimeDialog.show();
            }
        } else if (view.getId() == R.id.device_time_config_end_time) {
            DeviceDialogController controller = presenter;
            TimerDeviceView timerView = controller.controller;
            if (timerView != null) {
                int[] time = timerView.getEndTimeArray();
                int hour = 0;
                int minute;
                if (time != null && time.length >= 2) {
                    hour = time[0];
                    minute = time[1];
                } else {
                    minute = 0;
                }
                DeviceHourMinuteDialogNew.Builder builder = controller.closeTimeBuilder;
                builder.hourPicker.setValue(hour);
                builder.minutePicker.setValue(minute);
                controller.closeTimeDialog.show();
            }
        } else if (view.getId() == R.id.device_chose_switch_item) {
            // The switch dialog is created on first use: bottom-aligned, full width, and it cannot
            // be dismissed by touching outside or pressing back, since its key handling goes to
            // SwitchDialogKeyListener.
            if (switchDialog == null) {
                switchDialog = new Dialog(this, R.style.Custom_Dialog_Style);
                switchDialog.setContentView(switchDialogView);
                switchDialog.setCanceledOnTouchOutside(false);
                switchDialog.setCancelable(false);
                Window window = switchDialog.getWindow();
                if (window != null) {
                    window.setGravity(Gravity.BOTTOM | Gravity.CENTER);
                    WindowManager.LayoutParams lp = window.getAttributes();
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    window.setAttributes(lp);
                }
                switchDialog.setOnKeyListener(new SwitchDialogKeyListener(this));
            }
            // The checkboxes are resynced from selectedSwitchId on every open, so exactly one is
            // checked, or none when nothing is selected.
            if ("switch1".equals(selectedSwitchId)) {
                switchOneBox.setChecked(true);
                switchTwoBox.setChecked(false);
                switchThreeBox.setChecked(false);
            } else if ("switch2".equals(selectedSwitchId)) {
                switchTwoBox.setChecked(true);
                switchOneBox.setChecked(false);
                switchThreeBox.setChecked(false);
            } else if ("switch3".equals(selectedSwitchId)) {
                switchThreeBox.setChecked(true);
                switchOneBox.setChecked(false);
                switchTwoBox.setChecked(false);
            } else {
                switchThreeBox.setChecked(false);
                switchOneBox.setChecked(false);
                switchTwoBox.setChecked(false);
            }
            if (!isFinishing()) {
                switchDialog.show();
            }
        } else if (view.getId() == R.id.switch_select_cancel) {
            // Cancelling keeps any earlier choice. switchSelected is true only if an id is already
            // stored.
            if (TextUtils.isEmpty(selectedSwitchId)) {
                switchSelected = false;
            } else {
                switchSelected = true;
            }
            dismissSwitchDialog();
        } else if (view.getId() == R.id.switch_one_check_box || view.getId() == R.id.switch_one_item) {
            selectSwitchItem(view);
        } else if (view.getId() == R.id.switch_two_check_box || view.getId() == R.id.switch_two_item) {
            selectSwitchItem(view);
        } else if (view.getId() == R.id.switch_three_check_box || view.getId() == R.id.switch_three_item) {
            selectSwitchItem(view);
        } else if (view.getId() == R.id.cancel_view) {
            handleDialogClick(view.getId());
        } else if (view.getId() == R.id.sure_view) {
            handleDialogClick(view.getId());
        } else {
            LogUtil.warn(true, TAG, new Object[] {"onClick error"});
        }
    }

    /**
     * Closes the dialog, marks a switch as chosen, and copies the matching label into the choice
     * row. An unexpected view is only logged, but switchSelected has already been set to true by
     * then.
     */
    public final void selectSwitchItem(View view) {
        dismissSwitchDialog();
        switchSelected = true;
        if (view.getId() == R.id.switch_one_check_box || view.getId() == R.id.switch_one_item) {
            switchChoiceItem.setItemValue(switchOneLabel);
            selectedSwitchId = "switch1";
        } else if (view.getId() == R.id.switch_two_check_box || view.getId() == R.id.switch_two_item) {
            switchChoiceItem.setItemValue(switchTwoLabel);
            selectedSwitchId = "switch2";
        } else if (view.getId() == R.id.switch_three_check_box || view.getId() == R.id.switch_three_item) {
            switchChoiceItem.setItemValue(switchThreeLabel);
            selectedSwitchId = "switch3";
        } else {
            LogUtil.warn(true, TAG, new Object[] {"on error switch clicked"});
        }
    }

    public final void dismissSwitchDialog() {
        if (switchDialog != null && switchDialog.isShowing()) {
            switchDialog.dismiss();
        }
    }

    /**
     * 处理弹框点击事件
     *
     * @param viewId 控件id
     */
    public final void handleDialogClick(int viewId) {
        // The confirm dialog is closed first, whichever button was pressed.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }

        // In the save prompt, cancel discards the edits and leaves the screen. In the delete
        // prompt, cancel only closes the dialog.
        if (viewId == R.id.cancel_view) {
            if (mIsEditMode) {
                finish();
            }
        } else {
            if (mIsEditMode) {
                saveTimerIfChanged();
            } else {
                DeviceDialogController controller = presenter;
                TimerDeviceView timerView = controller.controller;
                // Deletion runs only when user experience is off and an existing timer id is
                // known. It shows the "deleting" loading text (action 3), records the action on
                // the presenter, and passes a different boolean to deleteTimers depending on
                // isNewProtocol.
                if (timerView != null && !timerView.isUserExperienceEnabled()) {
                    DeviceTimeDelayValueEntity timer = controller.timerValue;
                    if (timer != null && timer.getId() != null) {
                        controller.controller.showLoadingDialog(3);
                        controller.action = 3;
                        int[] timerIds = {controller.timerValue.getId()};
                        if (controller.isNewProtocol) {
                            DeviceTimerUtil.deleteTimers(controller.deviceEntity, false, timerIds, controller.timerResultCallback);
                        } else {
                            DeviceTimerUtil.deleteTimers(controller.deviceEntity, true, timerIds, controller.timerResultCallback);
                        }
                        // The time of the request is stored on the presenter as lastSaveTime.
                        controller.lastSaveTime = System.currentTimeMillis();
                    }
                }
            }
        }
    }

    /**
     * Does nothing while a load is already showing, so overlapping requests never stack dialogs.
     * Action 1 shows the "creating" text, 3 the "deleting" text, and 2 or any other value the
     * "modifying" text.
     */
    @Override
    public void showLoadingDialog(int action) {
        if (loadDialog == null || loadDialog.isShowing()) {
            return;
        }
        if (action == 1) {
            loadDialog.setLoadingText(R.string.hw_common_device_control_time_create);
        } else if (action == 2) {
            loadDialog.setLoadingText(R.string.hw_common_device_modify_location_modifing);
        } else if (action == 3) {
            loadDialog.setLoadingText(R.string.IDS_plugin_settings_profile_deleting);
        } else {
            loadDialog.setLoadingText(R.string.hw_common_device_modify_location_modifing);
        }
        loadDialog.show();
    }

    @Override
    public void dismissLoadingDialog() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    @Override
    public void showTimeoutTip() {
        ToastUtil.showToast(this, R.string.hw_common_device_modify_location_time_out_tip);
    }

    @Override
    public void showDeviceControlling() {
        ToastUtil.showToast(AppContextHelper.getAppContext(), R.string.device_is_controling);
    }

    @Override
    public void showDeleteDeviceFail() {
        ToastUtil.showToast(this, R.string.hw_otherdevices_setting_delete_device_fail);
    }

    @Override
    public void showCloudLoginFailed() {
        ToastUtil.showToast(AppContextHelper.getAppContext(), R.string.msg_cloud_login_fail);
    }

    @Override
    public void showDeviceUpgrading() {
        ToastUtil.showToast(AppContextHelper.getAppContext(), R.string.device_is_upgrading);
    }

    @Override
    public void showNoWeekTip() {
        ToastUtil.showToast(this, R.string.device_time_config_no_week_msg);
    }

    @Override
    public void showNoStartEndTip() {
        ToastUtil.showToast(this, R.string.device_time_config_no_start_end_msg);
    }

    @Override
    public void showCreateFail() {
        ToastUtil.showToast(this, R.string.create_fail);
    }

    @Override
    public void showModifyNameFail() {
        ToastUtil.showToast(this, R.string.hw_otherdevices_setting_modify_name_fail);
    }

    /**
     * Reflects the enabled state that setStartTimeEnabled and onCheckedChanged keep in step with
     * openSwitch.
     */
    @Override
    public boolean isStartTimeEnabled() {
        return startTimeItem.isEnabled();
    }

    @Override
    public boolean isEndTimeEnabled() {
        return endTimeItem.isEnabled();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public String getSunStateValue() {
        return sunStateValue;
    }

    /**
     * Negative values are ignored, leaving the old text in place. For example, 7 and 5 become
     * "07:05", the form parseTimeValue expects.
     */
    @Override
    public void setStartTimeValue(int hour, int minute) {
        if (hour < 0 || minute < 0) {
            return;
        }
        // hour:02d,minute:02d
        startTimeItem.setItemValue(
            new StringBuilder(String.format(Locale.ENGLISH, "%02d", hour)).append(":")
                .append(String.format(Locale.ENGLISH, "%02d", minute)).toString());
    }

    @Override
    public void setEndTimeValue(int hour, int minute) {
        if (hour < 0 || minute < 0) {
            return;
        }
        // hour:02d,minute:02d
        endTimeItem.setItemValue(
            new StringBuilder(String.format(Locale.ENGLISH, "%02d", hour)).append(":")
                .append(String.format(Locale.ENGLISH, "%02d", minute)).toString());
    }

    @Override
    public void setRepeatValue(String text) {
        repeatItem.setItemValue(text);
    }

    /**
     * Checking or unchecking openSwitch here also goes through onCheckedChanged when the state
     * actually changes, which additionally greys out or restores the sunrise row.
     */
    @Override
    public void setStartTimeEnabled(boolean enabled) {
        if (enabled) {
            startTimeItem.setAlpha(1f);
            startTimeItem.setEnabled(true);
        } else {
            startTimeItem.setAlpha(0.2f);
            startTimeItem.setEnabled(false);
        }
        openSwitch.setChecked(enabled);
    }

    @Override
    public void setEndTimeEnabled(boolean enabled) {
        if (enabled) {
            endTimeItem.setAlpha(1f);
            endTimeItem.setEnabled(true);
        } else {
            endTimeItem.setAlpha(0.2f);
            endTimeItem.setEnabled(false);
        }
        closeSwitch.setChecked(enabled);
    }

    /**
     * Each on/off switch controls whether its time row and its sun row can be used. Turning one
     * off also unchecks the linked sun switch, so computeSunState cannot report sunrise or sunset
     * for a disabled side.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == openSwitch) {
            // 设置灰度~~
            if (isChecked) {
                startTimeItem.setAlpha(1f);
                startTimeItem.setEnabled(true);
                sunriseLayout.setAlpha(1f);
                sunriseSwitch.setEnabled(true);
            } else {
                startTimeItem.setAlpha(0.2f);
                startTimeItem.setEnabled(false);
                sunriseLayout.setAlpha(0.2f);
                sunriseSwitch.setEnabled(false);
                sunriseSwitch.setChecked(false);
            }
        } else if (buttonView == closeSwitch) {
            // 设置灰度~~
            if (isChecked) {
                endTimeItem.setAlpha(1f);
                endTimeItem.setEnabled(true);
                sunsetLayout.setAlpha(1f);
                sunsetSwitch.setEnabled(true);
            } else {
                endTimeItem.setAlpha(0.2f);
                endTimeItem.setEnabled(false);
                sunsetLayout.setAlpha(0.2f);
                sunsetSwitch.setEnabled(false);
                sunsetSwitch.setChecked(false);
            }
        } else {
            LogUtil.warn(true, TAG, new Object[] {"unexpected buttonView"});
        }
    }

    /**
     * Maps "1" to sunrise only, "2" to sunset only, "3" to both, and "0" or any other value to
     * neither, the reverse of computeSunState. A null value leaves both switches unchanged.
     */
    @Override
    public void setSunStateChecked(String sunState) {
        if (sunState == null) {
            return;
        }
        switch (sunState) {
            case "0":
                sunriseSwitch.setChecked(false);
                sunsetSwitch.setChecked(false);
                break;
            case "1":
                sunriseSwitch.setChecked(true);
                sunsetSwitch.setChecked(false);
                break;
            case "2":
                sunriseSwitch.setChecked(false);
                sunsetSwitch.setChecked(true);
                break;
            case "3":
                sunriseSwitch.setChecked(true);
                sunsetSwitch.setChecked(true);
                break;
            default:
                sunriseSwitch.setChecked(false);
                sunsetSwitch.setChecked(false);
                break;
        }
    }

    @Override
    public String getSelectedSwitchId() {
        return selectedSwitchId;
    }

    @Override
    public boolean isUserExperienceEnabled() {
        return userExperienceEnabled;
    }

    @Override
    public int[] getStartTimeArray() {
        return parseTimeValue(startTimeItem);
    }

    @Override
    public int[] getEndTimeArray() {
        return parseTimeValue(endTimeItem);
    }

    /**
     * 将 "时:分" 格式的显示值解析为数组
     *
     * @param view HUI 组件
     * @return int[]
     */
    public final int[] parseTimeValue(SettingItemView view) {
        String time = view.getItemValue();
        if (time == null || TextUtils.isEmpty(time)) {
            return null;
        }
        String replace = ":";
        if (time.replace(replace, "").length() == 4) {
            try {
                int hourTime = Integer.parseInt(time.replace(replace, "").substring(0, 2));
                int minuteTime = Integer.parseInt(time.replace(replace, "").substring(2, 4));
                int[] returnTime = new int[2];
                returnTime[0] = hourTime;
                returnTime[1] = minuteTime;
                return returnTime;
            } catch (NumberFormatException e) {
                LogUtil.error(true, TAG, new Object[] {"getEndTime NumberFormatException"});
                return null;
            }
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        if (isSwitchDevice()) {
            finish();
        } else {
            mIsEditMode = true;
            showConfirmDialog();
        }
    }

    /**
     * 设置 dialog 宽度和位置
     *
     * @param dialog     Dialog
     * @param widthScale 是否两侧留出边距
     */
    public final void adjustDialogWindow(Dialog dialog, boolean widthScale) {
        // A null dialog is ignored, which is why updateLayoutWidth can pass confirmDialog before
        // it exists. A pad in landscape is handled entirely by StatusBarHelper.
        if (dialog == null) {
            return;
        }
        if (WindowUtils.isPad() && WindowUtils.isLandscape(this)) {
            StatusBarHelper statusBarHelper = new StatusBarHelper();
            statusBarHelper.adaptDialog(this, dialog);
            return;
        }

        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (layoutParams == null) {
            return;
        }
        // An expanded fold screen, or a pad in portrait, gets a centred dialog that is four
        // columns plus 24 dp wide.
        if ((WindowUtils.isFoldScreen() && WindowUtils.isFoldExpanded(this))
                || (WindowUtils.isPad() && !WindowUtils.isLandscape(this))) {
            int padding = WindowUtils.computeColumnWidth(this, 12, 12, 8);
            window.setGravity(Gravity.CENTER);
            layoutParams.width = WindowUtils.dipToPx(this, (float) (padding * 4 + 24));
            window.setAttributes(layoutParams);
        } else {
            // 底部
            window.setGravity(Gravity.BOTTOM);
            // Otherwise the dialog sits at the bottom. widthScale leaves 12 dp on each side; for
            // example, 1080 px at density 3 gives 1080 − 72 = 1008 px. Without widthScale the
            // dialog is full width.
            layoutParams.width = widthScale
                ? getResources().getDisplayMetrics().widthPixels - WindowUtils.dipToPx(this, 12f) * 2
                : WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
        }
    }

    /**
     * 适配列数、宽度
     */
    public final void updateLayoutWidth() {
        // Relies on presenter, sureButton and the content layout already existing, so it can only
        // run once onCreate has set them up.
        presenter.updateDialogLayout(WindowUtils.isFoldScreen() && WindowUtils.isFoldExpanded(this),
                WindowUtils.isPad() && !WindowUtils.isLandscape(this));
        adjustDialogWindow(loadDialog, true);
        adjustDialogWindow(confirmDialog, false);

        ViewGroup.LayoutParams sureBtnLayoutParams = sureButton.getLayoutParams();
        View contentView = findViewById(R.id.device_timer_config_layout);
        ViewGroup.LayoutParams contentViewLayoutParams = contentView.getLayoutParams();
        // On wide layouts the button spans three columns plus 24 dp and the content six columns
        // plus 60 dp. For example, a column width of 40 gives 144 dp and 300 dp.
        if ((WindowUtils.isFoldScreen() && WindowUtils.isFoldExpanded(this))
                || (WindowUtils.isPad() && !WindowUtils.isLandscape(this))) {
            int padding = WindowUtils.computeColumnWidth(this, 12, 12, 8);
            sureBtnLayoutParams.width = WindowUtils.dipToPx(this, (float) (padding * 3 + 24));
            contentViewLayoutParams.width = WindowUtils.dipToPx(this, (float) (padding * 6 + 60));
        } else {
            // Other layouts use half the screen width for the button, or half the window width on
            // a pad in landscape, with full-width content.
            int deviceWidth = WindowUtils.isPad() && WindowUtils.isLandscape(this)
                ? getWindow().getAttributes().width
                : getResources().getDisplayMetrics().widthPixels;
            sureBtnLayoutParams.width = deviceWidth / 2;
            contentViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }

    /**
     * Creates the dialog once and then sets its texts for the current mode on every call. The save
     * prompt uses a blue confirm button, the delete prompt a red one.
     */
    public final void showConfirmDialog() {
        // 删除/编辑定时器提示
        if (confirmDialog == null) {
            confirmDialog = new Dialog(this, R.style.Timer_Dialog_Style);
            confirmDialog.setContentView(confirmDialogView);
            confirmDialog.setCanceledOnTouchOutside(false);
            confirmDialog.setCancelable(false);
            adjustDialogWindow(confirmDialog, false);
        }
        if (mIsEditMode) {
            titleView.setText(R.string.save_modify);
            cancelView.setText(R.string.cancel_view);
            sureView.setText(R.string.bodyweight_dialog_ok);
            sureView.setTextColor(ContextCompat.getColor(this, R.color.smarthome_functional_blue));
        } else {
            titleView.setText(R.string.delete_device_timer);
            cancelView.setText(R.string.bodyweight_dialog_cancel);
            sureView.setText(R.string.tv_delete);
            sureView.setTextColor(ContextCompat.getColor(this, R.color.smarthome_emui_functional_red));
        }
        // The dialog is not shown while the activity is finishing.
        if (!isFinishing()) {
            confirmDialog.show();
        }
    }

    /**
     * Only these three product ids count as switch devices. The answer changes only when productId
     * is set in onCreate.
     */
    public final boolean isSwitchDevice() {
        if (TextUtils.isEmpty(productId)) {
            return false;
        }
        return "113G".equals(productId) || "123R".equals(productId) || "123S".equals(productId);
    }

    public final void saveTimerIfChanged() {
        // && binds tighter than || here, so the tail reads !isSwitchDevice() || (mIsEditMode &&
        // same switch label). The screen closes without saving only if all three strings match
        // their snapshots, the timer was initially enabled, and, for a switch device, edit mode is
        // on and the switch choice is unchanged.
        if (TextUtils.equals(startTimeItem.getItemValue(), initialStartTime)
                && TextUtils.equals(endTimeItem.getItemValue(), initialEndTime)
                && TextUtils.equals(repeatItem.getItemValue(), initialRepeat)
                && initialEnable && (!isSwitchDevice()
                || mIsEditMode && TextUtils.equals(switchChoiceItem.getItemValue(), initialSwitchValue))) {
            finish();
        } else {
            // A switch device with no chosen switch only gets a toast. Anything else recomputes
            // the sun state and asks the presenter to save.
            if (!switchSelected && isSwitchDevice()) {
                ToastUtil.showToast(AppContextHelper.getAppContext(), R.string.please_chose_switch);
            } else {
                sunStateValue = computeSunState();
                presenter.saveTimer();
            }
        }
    }

    /**
     * Hidden sun rows always give "0". Otherwise sunrise adds 1 and sunset adds 2: both checked
     * gives "3", sunrise only "1", sunset only "2".
     */
    public final String computeSunState() {
        String sunStateValue;
        if (sunriseLayout.getVisibility() == View.GONE || sunsetLayout.getVisibility() == View.GONE) {
            sunStateValue = "0";
        } else {
            if (sunriseSwitch.isChecked()) {
                if (sunsetSwitch.isChecked()) {
                    sunStateValue = "3";
                } else {
                    sunStateValue = "1";
                }
            } else {
                if (sunsetSwitch.isChecked()) {
                    sunStateValue = "2";
                } else {
                    sunStateValue = "0";
                }
            }
        }
        return sunStateValue;
    }

    /**
     * An empty id together with switchSelected false makes saveTimerIfChanged block saving until a
     * switch is picked, and the row shows the "unselected" text.
     */
    public final void resetSwitchSelection() {
        selectedSwitchId = "";
        switchSelected = false;
        switchChoiceItem.setItemValue(getResources().getString(R.string.switch_unselected));
    }
}

/*
 * Builds a per-channel settings screen for a device with up to three switch channels. Each channel
 * has a power-on state, a pulse switch and a pulse duration, and the screen also has a hide-all
 * switch; the product id decides which rows are visible. onCreate inflates the rows into the
 * inherited container and seeds them from the inherited propertyMap and the device's services. It
 * also routes every row to this activity's click and checked-change handlers. Each edit shows a
 * loading dialog, sends one property map through DeviceController.modifyDeviceProperty2, and a
 * callback then dismisses the dialog and keeps or rolls back the change. The shared field
 * currentKey names the channel that the power-on selector, the duration dialog and their results
 * apply to, and pulse duration results travel through DelayResultCallback, a MSG_PARAM_SETTING
 * message on handler5 and refreshDelayTimeUi.
 */
package com.huawei.app.devicecontrol.activity.devices.sonoff;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cafebabe.WeakHandler;
import cafebabe.StringUtil;
import cafebabe.BaseResultCallback;
import cafebabe.SharedHelpers;
import cafebabe.DeviceController;
import cafebabe.Logger2;
import cafebabe.DeviceGroupChecker;
import cafebabe.RenameTextWatcher;
import cafebabe.ActivityCallbackBase;

import com.huawei.app.devicecontrol.activity.devices.DeviceSettingActivity;
import com.huawei.app.devicecontrol.activity.devices.settings.InputMethodResultReceiver;
import com.huawei.app.devicecontrol.view.SettingItemView;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.entity.servicetype.energy.DeviceSonoffPulseLengthEntity;
import com.huawei.smarthome.common.entity.servicetype.energy.DeviceSonoffPulseSwitchEntity;
import com.huawei.smarthome.common.entity.servicetype.energy.DeviceSonoffStartupEntity;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.NewSwitchButton;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homecommon.ui.view.CustomNewDialog;
import com.huawei.smarthome.homeservice.manager.device.DeviceManager;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 开关能量插座扩展功能设置页面
 *
 */
public class DeviceSonoffExpandSettingActivity extends DeviceSettingActivity
    implements CompoundButton.OnCheckedChangeListener {
    /**
     * Log tag used by every Logger2 call in this class, including the ones inside the static
     * nested callback and helper methods.
     */
    public static final String TAG = DeviceSonoffExpandSettingActivity.class.getSimpleName();

    /**
     * 顶部分隔线
     */
    public View switchLineTop;

    /**
     * 隐藏全部布局
     */
    public RelativeLayout hideAllLayout;

    /**
     * 隐藏全部按钮开关
     */
    public NewSwitchButton hideAllSwitch;

    /**
     * 开关1分隔线
     */
    public View switchLineOne;

    /**
     * 开关1开机状态
     */
    public SettingItemView startup1Item;

    /**
     * 开关1脉冲开关名称
     */
    public TextView switch1SetUpText;

    /**
     * 开关1脉冲开关
     */
    public NewSwitchButton pulseSwitch1;

    /**
     * 开关1脉冲持续时间
     */
    public SettingItemView pulseLength1Item;

    /**
     * 开关2分隔线
     */
    public View switchLineTwo;

    /**
     * 开关2布局
     */
    public LinearLayout switch2Layout;

    /**
     * 开关2开机状态
     */
    public SettingItemView startup2Item;

    /**
     * 开关2脉冲开关名称
     */
    public TextView switch2SetUpText;

    /**
     * 开关2脉冲开关
     */
    public NewSwitchButton pulseSwitch2;

    /**
     * 开关2脉冲持续时间
     */
    public SettingItemView pulseLength2Item;

    /**
     * 开关3分隔线
     */
    public View switchLineThree;

    /**
     * 开关3布局
     */
    public LinearLayout switch3Layout;

    /**
     * 开关3开机状态
     */
    public SettingItemView startup3Item;

    /**
     * 开关3脉冲开关名称
     */
    public TextView switch3SetUpText;

    /**
     * 开关3脉冲开关
     */
    public NewSwitchButton pulseSwitch3;

    /**
     * 开关3脉冲持续时间
     */
    public SettingItemView pulseLength3Item;

    /**
     * 开关1名称
     */
    public String switch1Name;

    /**
     * 开关2名称
     */
    public String switch2Name;

    /**
     * 开关3名称
     */
    public String switch3Name;

    /**
     * 产品productId
     */
    public String productId;

    /**
     * Message code that makes MessageHandler ask for the soft keyboard again for the pulse
     * duration input; the dialog's onShow listener posts it with a 200 ms delay.
     */
    private static final int MSG_RENAME_INTERVAL = 0x05;

    /**
     * Message code that carries a pulse duration write result, in arg1, from DelayResultCallback
     * to refreshDelayTimeUi on handler5's thread.
     */
    private static final int MSG_PARAM_SETTING = 16;

    /**
     * 消息处理
     */
    public MessageHandler handler5;

    /**
     * Bottom-anchored, full-width dialog that hosts statusDialogView for choosing a channel's
     * power-on state. It is created at the end of onCreate only when statusDialogView was
     * inflated, so every use checks it for null.
     */
    public Dialog startupDialog;

    /**
     * 脉冲持续时间设置弹窗
     */
    public CustomNewDialog delayTimeDialog;

    /**
     * 脉冲持续时间设置弹窗构造器
     */
    public CustomNewDialog.Builder delayDialogBuilder;

    /**
     * 脉冲持续时间修改回调
     */
    public BaseResultCallback delayCallback;

    /**
     * 开关状态设置弹窗布局
     */
    public View statusDialogView;

    /**
     * Power-on choice 0 in the status dialog. checkStatusOption keeps exactly one of the three
     * boxes checked, and after a tap the checked box decides which value is recorded.
     */
    public CheckBox closeCheckBox;

    /**
     * Power-on choice 1 in the status dialog, checked by checkStatusOption only for the value 1.
     */
    public CheckBox openCheckBox;

    /**
     * Power-on choice 2 in the status dialog; checkStatusOption also checks it for any value other
     * than 0 or 1.
     */
    public CheckBox keepLastCheckBox;

    /**
     * 取消按钮
     */
    public TextView statusCancelText;

    /**
     * 标题
     */
    public TextView statusTitleText;
    /**
     * 开关1开机状态常量
     */
    private static final String STARTUP_1 = "startup1";
    /**
     * 开关2开机状态常量
     */
    private static final String STARTUP_2 = "startup2";
    /**
     * 开关3开机状态常量
     */
    private static final String STARTUP_3 = "startup3";
    /**
     * 开关1当前开机状态
     */
    public int startup1Value;
    /**
     * 开关2当前开机状态
     */
    public int startup2Value;
    /**
     * 开关3当前开机状态
     */
    public int startup3Value;
    /**
     * 延时设置常量
     */
    private static final String PULSE_LENGTH_1 = "pulseLength1";
    /**
     * Property key and currentKey value for channel 2's pulse duration; the confirm button also
     * sends it as the property name of the write request.
     */
    private static final String PULSE_LENGTH_2 = "pulseLength2";
    /**
     * Property key and currentKey value for channel 3's pulse duration, used the same way as the
     * channel 2 key.
     */
    private static final String PULSE_LENGTH_3 = "pulseLength3";
    /**
     * 当前设置项键值
     */
    public String currentKey;

    /**
     * Receives delayed keyboard retries and duration results for the activity. handleMessage gets
     * the activity object as its first argument and drops any message when that object or the
     * message is null.
     */
    public static class MessageHandler extends WeakHandler {
        public MessageHandler(DeviceSonoffExpandSettingActivity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Object weakReference, Message message) {
            DeviceSonoffExpandSettingActivity activity =
                (DeviceSonoffExpandSettingActivity) weakReference;
            if (activity == null || message == null) {
                return;
            }

            int type = message.what;
            switch (type) {
                case MSG_RENAME_INTERVAL:
                    // renameState is set to -1 just before this message is posted in the dialog's
                    // onShow listener. The keyboard is requested again only if renameState is
                    // still negative 200 ms later, the builder has an input and the duration
                    // dialog is still on screen.
                    if (activity.renameState < 0) {
                        EditText editText = activity.delayDialogBuilder.editText;
                        if (editText == null) {
                            return;
                        }
                        if (activity.delayTimeDialog != null
                            && activity.delayTimeDialog.isShowing()) {
                            // getSystemService returns a plain Object here, so the instanceof
                            // check guards the cast before showSoftInput is called.
                            Object object
                                = activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (object instanceof InputMethodManager) {
                                InputMethodManager systemService = (InputMethodManager) object;
                                systemService.showSoftInput(editText, 0);
                            }
                        }
                    }
                    break;
                // arg1 holds the device's result code, where 0 means success, as copied in by
                // DelayResultCallback.
                case MSG_PARAM_SETTING:
                    refreshDelayTimeUi(activity, message.arg1);
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Closes the page through finish when the device entity, its info or its product id is
     * missing. Otherwise it swaps in the entity that DeviceGroupChecker holds for the same id, if
     * there is one, builds and wires the rows, seeds them from propertyMap and creates the
     * power-on dialog.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish does not stop onCreate from running, so the return after it keeps the rest of the
        // method from using a null entity.
        if (deviceEntity == null || deviceEntity.getDeviceInfo() == null) {
            finish();
            Logger2.warn(true, TAG, "onCreate : parameter null "
                + "page closes during abnormal attack");
            return;
        }
        productId = deviceEntity.getDeviceInfo().getProductId();
        if (TextUtils.isEmpty(productId)) {
            Logger2.warn(true, TAG, "onCreate : parameter empty "
                + "page closes during abnormal attack");
            finish();
            return;
        }
        // When DeviceGroupChecker has an entity for this id, that instance serves every later
        // request and services read instead of the one the activity started with.
        if (!TextUtils.isEmpty(deviceEntity.getDeviceId())
            && DeviceGroupChecker.getDeviceEntity(deviceEntity.getDeviceId()) != null) {
            deviceEntity = DeviceGroupChecker.getDeviceEntity(deviceEntity.getDeviceId());
        }
        // 获取布局文件
        View view = LayoutInflater.from(this).inflate(
                R.layout.activity_device_sonoff_expand_setting, null);
        // If the container or the inflated layout is missing, no row field, listener, handler5 or
        // delayCallback is set here, and startupDialog is never created further down.
        if (expandAddYourContainer != null && view != null) {
            // 添加设置页布局
            expandAddYourContainer.addView(view);
            // The activity-level findViewById can find these rows only because the inflated layout
            // was added to the container on the line before.
            switchLineTop = findViewById(R.id.switch_item_line_top);
            hideAllLayout = findViewById(R.id.hide_all_on_off_layout);
            hideAllSwitch = findViewById(R.id.hide_all_on_off_switch);
            switchLineOne = findViewById(R.id.switch_item_line_one);
            startup1Item = findViewById(R.id.start_up_one_status_item);
            switch1SetUpText = findViewById(R.id.switch_one_set_up);
            pulseSwitch1 = findViewById(R.id.start_up_one_set_switch);
            pulseLength1Item = findViewById(R.id.start_up_one_time_set_item);
            switchLineTwo = findViewById(R.id.switch_item_line_two);
            switch2Layout = findViewById(R.id.switch_two_layout);
            startup2Item = findViewById(R.id.start_up_two_status_item);
            switch2SetUpText = findViewById(R.id.switch_two_set_up);
            pulseSwitch2 = findViewById(R.id.start_up_two_set_switch);
            pulseLength2Item = findViewById(R.id.start_up_two_time_set_item);
            switchLineThree = findViewById(R.id.switch_item_line_three);
            switch3Layout = findViewById(R.id.switch_three_layout);
            startup3Item = findViewById(R.id.start_up_three_status_item);
            switch3SetUpText = findViewById(R.id.switch_three_set_up);
            pulseSwitch3 = findViewById(R.id.start_up_three_set_switch);
            pulseLength3Item = findViewById(R.id.start_up_three_time_set_item);

            // The status dialog's content is inflated on its own and later handed to
            // startupDialog; its three check boxes and its cancel text report to this activity's
            // onClick.
            statusDialogView = LayoutInflater.from(this).inflate(
                R.layout.layout_switch_status_chose, null);
            closeCheckBox = statusDialogView.findViewById(R.id.switch_status_close_check_box);
            openCheckBox = statusDialogView.findViewById(R.id.switch_status_open_check_box);
            keepLastCheckBox = statusDialogView.findViewById(R.id.switch_status_keep_last_check_box);
            statusCancelText = statusDialogView.findViewById(R.id.status_select_cancel);
            statusTitleText = statusDialogView.findViewById(R.id.switch_status_dialog_title);
            // 设置开关状态监听
            hideAllSwitch.setCheckedChangeListener(this);
            // The pulse switches and the hide-all switch report to onCheckedChanged, while the
            // rows and the dialog controls report to onClick.
            pulseSwitch1.setCheckedChangeListener(this);
            pulseSwitch2.setCheckedChangeListener(this);
            pulseSwitch3.setCheckedChangeListener(this);
            startup1Item.setOnClickListener(this);
            startup2Item.setOnClickListener(this);
            startup3Item.setOnClickListener(this);
            pulseLength1Item.setOnClickListener(this);
            pulseLength2Item.setOnClickListener(this);
            pulseLength3Item.setOnClickListener(this);
            closeCheckBox.setOnClickListener(this);
            openCheckBox.setOnClickListener(this);
            keepLastCheckBox.setOnClickListener(this);
            statusCancelText.setOnClickListener(this);
            // Created here so that the duration dialog's onShow listener, which checks handler5
            // for null, can post its keyboard retry and pass the handler to the input method
            // receiver.
            handler5 = new MessageHandler(this);
            // 不允许点击空白处取消
            delayTimeDialog.setCanceledOnTouchOutside(false);
            // 初始化回调结果
            delayCallback = new DelayResultCallback(this);
            // 不同产品的设置项不同，设置View是否显示
            if ("113G".equals(productId)) {

                // 113G 显示顶部分隔线，隐藏“隐藏全部”布局
                switchLineTop.setVisibility(View.VISIBLE);
                // Product 113G keeps the channel 1 rows and hides the hide-all row. switch2Layout
                // and switch3Layout keep the visibility the layout file gives them, as do all rows
                // for product ids not matched here.
                hideAllLayout.setVisibility(View.GONE);
            } else if ("123R".equals(productId)) {

                // 123R 显示开关1和开关2的设置项
                switchLineTop.setVisibility(View.VISIBLE);
                // Product 123R shows channels 1 and 2 and the hide-all row; the channel 3 views
                // are left as inflated.
                switchLineOne.setVisibility(View.VISIBLE);
                switchLineTwo.setVisibility(View.VISIBLE);
                hideAllLayout.setVisibility(View.VISIBLE);
                switch2Layout.setVisibility(View.VISIBLE);
            } else if ("123S".equals(productId)) {

                // 123S全都显示
                switchLineTop.setVisibility(View.VISIBLE);
                // Product 123S shows all three channels, their separators and the hide-all row.
                switchLineOne.setVisibility(View.VISIBLE);
                switchLineTwo.setVisibility(View.VISIBLE);
                switchLineThree.setVisibility(View.VISIBLE);
                hideAllLayout.setVisibility(View.VISIBLE);
                switch2Layout.setVisibility(View.VISIBLE);
                switch3Layout.setVisibility(View.VISIBLE);
            }
            // 不显示脉冲持续时间ItemValue上面的分隔符
            pulseLength1Item.setSettingItemLineVisible(View.GONE);
            // Applied to every product, whether or not that channel's layout is visible.
            pulseLength2Item.setSettingItemLineVisible(View.GONE);
            pulseLength3Item.setSettingItemLineVisible(View.GONE);
        }

        // 改变控件状态
        if (propertyMap != null) {
            // 全部隐藏开关
            if (propertyMap.containsKey("hideSwitch")) {
                BaseServiceTypeEntity baseServiceTypeEntity = propertyMap
                    .get("hideSwitch");
                if (baseServiceTypeEntity instanceof DeviceSonoffPulseSwitchEntity) {
                    DeviceSonoffPulseSwitchEntity entity =
                        (DeviceSonoffPulseSwitchEntity) baseServiceTypeEntity;
                    // Only a switch state of 1 checks hide-all and any other state unchecks it; a
                    // missing key or another entity type leaves the switch as inflated.
                    if (entity.getSwitchState() == 1) {
                        hideAllSwitch.setChecked(true);
                    } else {
                        hideAllSwitch.setChecked(false);
                    }
                }
            }

            // 获取开关名称
            if (deviceEntity != null && deviceEntity.getServices() != null) {
                List<ServiceEntity> entities = deviceEntity.getServices();
                // With an empty services list, every row label stays as inflated, because all the
                // naming code below runs inside this check.
                if (!entities.isEmpty()) {
                    for (ServiceEntity entity : entities) {
                        if (entity == null || entity.getServiceId() == null
                            || entity.getDataMap() == null) {
                            continue;
                        }
                        // Channel names come from services whose id is switch1, switch2 or switch3
                        // and whose data map has a name entry. A later service with the same id
                        // overwrites the name taken from an earlier one.
                        Object nameValue = entity.getDataMap().get("name");
                        if (nameValue == null) {
                            continue;
                        }
                        // String.valueOf turns any stored object into text, so a name value that
                        // is not a string still becomes a label.
                        String name = String.valueOf(nameValue);
                        if (TextUtils.equals(entity.getServiceId(), "switch1")) {
                            switch1Name = name;
                        } else if (TextUtils.equals(entity.getServiceId(), "switch2")) {
                            switch2Name = name;
                        } else if (TextUtils.equals(entity.getServiceId(), "switch3")) {
                            switch3Name = name;
                        }
                    }
                    // 根据名称设置
                    // 113G
                    if ("113G".equals(productId)) {
                        // For 113G the channel 1 labels always use a fixed string resource and
                        // ignore any service name. Each label is built with StringUtil.concat from
                        // the channel name and a suffix string.
                        Object[] item = {getString(R.string.sonoff_switch),
                            getString(R.string.switch_status_hint)};
                        startup1Item.setItemName(StringUtil.concat(item));

                        Object[] pulseSwitchItem = {getString(R.string.sonoff_switch),
                            getString(R.string.pulse_switch_item_set)};
                        switch1SetUpText.setText(StringUtil.concat(pulseSwitchItem));
                    } else {
                        // Other products fall back to a numbered default name when a channel has
                        // no service name. For example, an empty switch2Name gives the switch_two
                        // string joined with the status hint on startup2Item.
                        if (TextUtils.isEmpty(switch1Name)) {
                            Object[] item = {getString(R.string.switch_one),
                                getString(R.string.switch_status_hint)};
                            startup1Item.setItemName(StringUtil.concat(item));

                            Object[] pulseSwitchItem = {getString(R.string.switch_one),
                                getString(R.string.pulse_switch_item_set)};
                            switch1SetUpText.setText(StringUtil.concat(pulseSwitchItem));
                        } else {
                            Object[] item = {switch1Name,
                                getString(R.string.switch_status_hint)};
                            startup1Item.setItemName(StringUtil.concat(item));

                            Object[] pulseSwitchItem = {switch1Name,
                                getString(R.string.pulse_switch_item_set)};
                            switch1SetUpText.setText(StringUtil.concat(pulseSwitchItem));
                        }
                        // 开关2，名称
                        if (TextUtils.isEmpty(switch2Name)) {
                            Object[] item = {getString(R.string.switch_two),
                                getString(R.string.switch_status_hint)};
                            startup2Item.setItemName(StringUtil.concat(item));

                            Object[] pulseSwitchItem = {getString(R.string.switch_two),
                                getString(R.string.pulse_switch_item_set)};
                            switch2SetUpText.setText(StringUtil.concat(pulseSwitchItem));
                        } else {
                            Object[] item = {switch2Name,
                                getString(R.string.switch_status_hint)};
                            startup2Item.setItemName(StringUtil.concat(item));

                            Object[] pulseSwitchItem = {switch2Name,
                                getString(R.string.pulse_switch_item_set)};
                            switch2SetUpText.setText(StringUtil.concat(pulseSwitchItem));
                        }
                        // 开关3，名称
                        if (TextUtils.isEmpty(switch3Name)) {
                            Object[] item = {getString(R.string.switch_three),
                                getString(R.string.switch_status_hint)};
                            startup3Item.setItemName(StringUtil.concat(item));

                            Object[] pulseSwitchItem = {getString(R.string.switch_three),
                                getString(R.string.pulse_switch_item_set)};
                            switch3SetUpText.setText(StringUtil.concat(pulseSwitchItem));
                        } else {
                            Object[] item = {switch3Name,
                                getString(R.string.switch_status_hint)};
                            startup3Item.setItemName(StringUtil.concat(item));

                            Object[] pulseSwitchItem = {switch3Name,
                                getString(R.string.pulse_switch_item_set)};
                            switch3SetUpText.setText(StringUtil.concat(pulseSwitchItem));
                        }
                    }
                }
            }

            // 开关一开机状态
            if (propertyMap.containsKey(STARTUP_1)) {
                BaseServiceTypeEntity baseServiceTypeEntity = propertyMap
                    .get(STARTUP_1);
                if (baseServiceTypeEntity instanceof DeviceSonoffStartupEntity) {
                    DeviceSonoffStartupEntity entity =
                        (DeviceSonoffStartupEntity) baseServiceTypeEntity;
                    // Holds the device's power-on code for channel 1: 0 close, 1 open, anything
                    // else keep-last, as decoded by showStartupValue.
                    startup1Value = entity.getStartup();
                }
                // If the key is present but holds another entity type, startup1Value keeps its
                // current value, which is 0 on first creation, and the row shows the close label.
                showStartupValue(startup1Value, startup1Item);
            }
            // 开关二开机状态
            if (propertyMap.containsKey(STARTUP_2)) {
                BaseServiceTypeEntity baseServiceTypeEntity = propertyMap
                    .get(STARTUP_2);
                if (baseServiceTypeEntity instanceof DeviceSonoffStartupEntity) {
                    DeviceSonoffStartupEntity entity =
                        (DeviceSonoffStartupEntity) baseServiceTypeEntity;
                    startup2Value = entity.getStartup();
                }
                showStartupValue(startup2Value, startup2Item);
            }
            // 开关三开机状态
            if (propertyMap.containsKey(STARTUP_3)) {
                BaseServiceTypeEntity baseServiceTypeEntity = propertyMap
                    .get(STARTUP_3);
                if (baseServiceTypeEntity instanceof DeviceSonoffStartupEntity) {
                    DeviceSonoffStartupEntity entity =
                        (DeviceSonoffStartupEntity) baseServiceTypeEntity;
                    startup3Value = entity.getStartup();
                }
                showStartupValue(startup3Value, startup3Item);
            }
            // 开关1脉冲启动
            if (propertyMap.containsKey("pulseSwitch1")) {
                BaseServiceTypeEntity baseServiceTypeEntity = propertyMap
                    .get("pulseSwitch1");
                if (baseServiceTypeEntity instanceof DeviceSonoffPulseSwitchEntity) {
                    DeviceSonoffPulseSwitchEntity entity =
                        (DeviceSonoffPulseSwitchEntity) baseServiceTypeEntity;
                    // setSwitchState also enables or greys out the matching duration row, so a
                    // pulse switch stored as 0 leaves its duration row unclickable from the start.
                    setSwitchState(entity.getSwitchState(), pulseSwitch1, pulseLength1Item);
                }
            }
            // 开关2脉冲启动
            if (propertyMap.containsKey("pulseSwitch2")) {
                BaseServiceTypeEntity baseServiceTypeEntity = propertyMap
                    .get("pulseSwitch2");
                if (baseServiceTypeEntity instanceof DeviceSonoffPulseSwitchEntity) {
                    DeviceSonoffPulseSwitchEntity entity =
                        (DeviceSonoffPulseSwitchEntity) baseServiceTypeEntity;
                    setSwitchState(entity.getSwitchState(), pulseSwitch2, pulseLength2Item);
                }
            }
            // 开关3脉冲启动
            if (propertyMap.containsKey("pulseSwitch3")) {
                BaseServiceTypeEntity baseServiceTypeEntity = propertyMap
                    .get("pulseSwitch3");
                if (baseServiceTypeEntity instanceof DeviceSonoffPulseSwitchEntity) {
                    DeviceSonoffPulseSwitchEntity entity =
                        (DeviceSonoffPulseSwitchEntity) baseServiceTypeEntity;
                    setSwitchState(entity.getSwitchState(), pulseSwitch3, pulseLength3Item);
                }
            }

            // 开关1脉冲持续时间
            if (propertyMap.containsKey(PULSE_LENGTH_1)) {
                BaseServiceTypeEntity entity = propertyMap.get(PULSE_LENGTH_1);
                if (entity instanceof DeviceSonoffPulseLengthEntity) {
                    DeviceSonoffPulseLengthEntity baseServiceTypeEntity =
                        (DeviceSonoffPulseLengthEntity) entity;
                    // getTime is in milliseconds, the same unit the duration dialog writes
                    // (seconds × 1000); showDelaySeconds turns it into whole seconds for the
                    // label.
                    int pulseLength1Time = baseServiceTypeEntity.getTime();
                    showDelaySeconds(pulseLength1Time, pulseLength1Item);
                }
            }
            // 开关2脉冲持续时间
            if (propertyMap.containsKey(PULSE_LENGTH_2)) {
                BaseServiceTypeEntity entity = propertyMap.get(PULSE_LENGTH_2);
                if (entity instanceof DeviceSonoffPulseLengthEntity) {
                    DeviceSonoffPulseLengthEntity baseServiceTypeEntity =
                        (DeviceSonoffPulseLengthEntity) entity;
                    int pulseLength2Time = baseServiceTypeEntity.getTime();
                    showDelaySeconds(pulseLength2Time, pulseLength2Item);
                }
            }
            // 开关3脉冲持续时间
            if (propertyMap.containsKey(PULSE_LENGTH_3)) {
                BaseServiceTypeEntity entity = propertyMap.get(PULSE_LENGTH_3);
                if (entity instanceof DeviceSonoffPulseLengthEntity) {
                    DeviceSonoffPulseLengthEntity baseServiceTypeEntity =
                        (DeviceSonoffPulseLengthEntity) entity;
                    int pulseLength3Time = baseServiceTypeEntity.getTime();
                    showDelaySeconds(pulseLength3Time, pulseLength3Item);
                }
            }
        }
        // Built only when the status view was inflated above; showStatusSelector and
        // dismissStatusDialog both check startupDialog for null.
        if (statusDialogView != null) {
            startupDialog = new Dialog(this, R.style.Custom_Dialog_Style);
            startupDialog.setContentView(statusDialogView);
            // Outside touches and the default back handling are both turned off, so the dialog
            // closes only through the key listener below, the cancel text or a power-on selection.
            startupDialog.setCanceledOnTouchOutside(false);
            startupDialog.setCancelable(false);
            Window window = startupDialog.getWindow();
            if (window != null) {
                // Anchored to the bottom and stretched to the full width so that it appears as a
                // bottom sheet.
                window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                if (layoutParams != null) {
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    window.setAttributes(layoutParams);
                }
            }

            // Since setCancelable(false) blocks the default back behaviour, this listener
            // dismisses the dialog on back key down and consumes that event. The matching key up
            // and every other key are returned as unhandled.
            startupDialog.setOnKeyListener((dialog, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    dismissStatusDialog();
                    return true;
                }
                return false;
            });
        }
    }

    /**
     * 设置开关状态
     *
     * @param state state
     * @param pulseSwitch pulseSwitch
     * @param itemView itemView
     */
    public final void setSwitchState(int state, NewSwitchButton pulseSwitch, SettingItemView itemView) {
        // Only state 1 counts as on; 0, 2 or any other value turns the switch off, and the
        // duration row then follows the switch's resulting checked state.
        if (state == 1) {
            pulseSwitch.setChecked(true);
        } else {
            pulseSwitch.setChecked(false);
        }
        // 设置脉冲持续时间是否可用
        setItemEnabled(itemView, pulseSwitch.isChecked());
    }

    /**
     * 寸动开关设置是否可以点击和可用
     *
     * @param itemView    view
     * @param isCanEnable isCanEnable
     */
    public final void setItemEnabled(SettingItemView itemView, boolean isCanEnable) {
        // Enabled rows use the normal name colour and accept clicks. Disabled rows take the
        // item-value colour and ignore clicks, which keeps a duration row locked while its pulse
        // switch is off.
        if (isCanEnable) {
            itemView.setItemNameColor(ContextCompat.getColor(this, R.color.black_scene));
            itemView.setClickable(true);
            itemView.setEnabled(true);
        } else {
            itemView.setItemNameColor(ContextCompat.getColor(this,
                R.color.common_ui_item_value_color));
            itemView.setClickable(false);
            itemView.setEnabled(false);
        }
    }

    /**
     * Sends the new state of whichever known switch changed, as {"on": 1 or 0} under that switch's
     * property key, and lets SwitchModifyCallback keep or revert the toggle when the device
     * answers. Nothing is sent, and no loading dialog is shown, when there is no device entity or
     * its id is empty.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (deviceEntity == null) {
            return;
        }
        if (TextUtils.isEmpty(deviceEntity.getDeviceId())) {
            return;
        }

        // Capacity 1 because each request carries exactly one entry.
        Map<String, Object> valueMap = new HashMap<>(1);
        // 设置加载窗口等待时长和文字
        if (loadDialog != null && !loadDialog.isShowing()) {
            // The loading dialog goes up before the request is sent and is taken down by
            // SwitchModifyCallback on the UI thread.
            loadDialog.setMessage(R.string.hw_otherdevices_setting_modify_name_wait_tip);
            loadDialog.show();
        }
        if (buttonView == null) {
            return;
        }
        // 隐藏全部开关
        BaseResultCallback onOffCallback =
            new SwitchModifyCallback(this, buttonView, isChecked);
        // Switches are matched by view id, so each of the four needs a distinct id in the layout.
        int switchHideId = hideAllSwitch.getId();
        int pulseSwitch1Id = pulseSwitch1.getId();
        int pulseSwitch2Id = pulseSwitch2.getId();
        int pulseSwitch3Id = pulseSwitch3.getId();
        int buttonId = buttonView.getId();
        // Example: unchecking pulseSwitch2 skips this branch and the next, then sends property
        // pulseSwitch2 with {"on": 0}.
        if (buttonId == switchHideId) {
            // 将状态值进行拼装
            valueMap.put("on", isChecked ? 1 : 0);
            DeviceController.getInstance().modifyDeviceProperty2(deviceEntity,
                "hideSwitch", valueMap, onOffCallback);
            // 开关1
        } else if (buttonId == pulseSwitch1Id) {

            // 将状态值进行拼装
            valueMap.put("on", isChecked ? 1 : 0);
            DeviceController.getInstance().modifyDeviceProperty2(deviceEntity,
                "pulseSwitch1", valueMap, onOffCallback);
            // 开关2
        } else if (buttonId == pulseSwitch2Id) {

            // 将状态值进行拼装
            valueMap.put("on", isChecked ? 1 : 0);
            DeviceController.getInstance().modifyDeviceProperty2(deviceEntity,
                "pulseSwitch2", valueMap, onOffCallback);
            // 开关3
        } else if (buttonId == pulseSwitch3Id) {

            // 将状态值进行拼装
            valueMap.put("on", isChecked ? 1 : 0);
            DeviceController.getInstance().modifyDeviceProperty2(deviceEntity,
                "pulseSwitch3", valueMap, onOffCallback);
        }

    }

    /**
     * 修改开关回调
     */
    public static class SwitchModifyCallback implements BaseResultCallback {
        /**
         * Weak so that a pending device reply does not keep a closed activity reachable; onResult
         * does nothing once the reference is cleared.
         */
        public WeakReference<DeviceSonoffExpandSettingActivity> activityRef;

        /**
         * The state the user chose. On success the switch is set to it again, and on failure to
         * its opposite.
         */
        public boolean checked;

        /**
         * Null when the changed view was not a NewSwitchButton; in that case onResult changes
         * neither a switch nor a row.
         */
        public NewSwitchButton switchButton;

        /**
         * 构造函数
         *
         * @param activity      activity
         * @param buttonView    buttonView button CompoundButton
         * @param ischecked     ischecked
         */
        public SwitchModifyCallback(DeviceSonoffExpandSettingActivity activity, CompoundButton buttonView,
            boolean ischecked) {
            activityRef = new WeakReference<>(activity);
            this.checked = ischecked;
            if (buttonView instanceof NewSwitchButton) {
                switchButton = (NewSwitchButton) buttonView;
            }

        }

        /**
         * Called with the device result, possibly off the UI thread, so all view work is posted
         * through runOnUiThread. A null resultDesc or a collected activity ends the call before
         * any UI change, including dismissal of the loading dialog.
         */
        @Override
        public void onResult(int resultCode, String resultDesc, Object object) {
            // 查看当前页面是否存在
            DeviceSonoffExpandSettingActivity activity = activityRef.get();
            if (activity == null || resultDesc == null) {
                return;
            }
            // 子线程变更UI
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (activity.loadDialog != null && activity.loadDialog.isShowing()) {
                        activity.loadDialog.dismiss();
                    }
                    // 成功时保持设置状态，失败时恢复原状态
                    if (switchButton != null) {
                        // Result code 0 means success. For example, if turning pulseSwitch1 on
                        // returns a nonzero code, the switch is set back to off.
                        if (resultCode == 0) {
                            switchButton.setChecked(checked);
                        } else {
                            switchButton.setChecked(!checked);
                        }
                    }
                    // 脉冲开关变化时，同步设置对应持续时间设置项的可用性
                    CompoundButton buttonView = switchButton;
                    if (buttonView != null) {
                        int buttonViewId = buttonView.getId();
                        // Only the pulse switches have a duration row; for the hide-all switch
                        // none of these branches match and only the toggle itself is restored or
                        // kept.
                        if (buttonViewId == activity.pulseSwitch1.getId()) {
                            // 开关控件
                            activity.setItemEnabled(activity.pulseLength1Item,
                                switchButton.isChecked());
                        } else if (buttonViewId == activity.pulseSwitch2.getId()) {
                            // 开关控件
                            activity.setItemEnabled(activity.pulseLength2Item,
                                switchButton.isChecked());
                        } else if (buttonViewId == activity.pulseSwitch3.getId()) {
                            // 开关控件
                            activity.setItemEnabled(activity.pulseLength3Item,
                                switchButton.isChecked());
                        }
                    }
                }
            });
        }
    }

    /**
     * Dispatches clicks after the inherited handler has run. Startup rows open the status
     * selector, check boxes pick a power-on value for currentKey, and duration rows set currentKey
     * and open the duration dialog. Any other clicked view resets currentKey to an empty string,
     * so later startup and duration updates match no channel until a row sets it again.
     */
    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        super.onClick(view);
        if (view.getId() == R.id.start_up_one_status_item) {
            // Passing the stored value makes the dialog open with that channel's current choice
            // already checked.
            showStatusSelector(STARTUP_1, startup1Value);
        } else if (view.getId() == R.id.start_up_two_status_item) {
            showStatusSelector(STARTUP_2, startup2Value);
        } else if (view.getId() == R.id.start_up_three_status_item) {
            showStatusSelector(STARTUP_3, startup3Value);
        } else if (view.getId() == R.id.switch_status_close_check_box) {
            // checkStatusOption runs first because onStatusSelected reads the check boxes to
            // decide which value to store.
            checkStatusOption(0);
            onStatusSelected(currentKey, 0);
        } else if (view.getId() == R.id.switch_status_open_check_box) {
            checkStatusOption(1);
            onStatusSelected(currentKey, 1);
        } else if (view.getId() == R.id.switch_status_keep_last_check_box) {
            checkStatusOption(2);
            onStatusSelected(currentKey, 2);
        } else if (view.getId() == R.id.status_select_cancel) {
            dismissStatusDialog();
        } else if (view.getId() == R.id.start_up_one_time_set_item) {
            // currentKey must be set before showDelayTimeDialog, which reads it to prefill the
            // input; the confirm button later sends it as the property key.
            currentKey = PULSE_LENGTH_1;
            showDelayTimeDialog();
        } else if (view.getId() == R.id.start_up_two_time_set_item) {
            currentKey = PULSE_LENGTH_2;
            showDelayTimeDialog();
        } else if (view.getId() == R.id.start_up_three_time_set_item) {
            currentKey = PULSE_LENGTH_3;
            showDelayTimeDialog();
        } else {
            currentKey = "";
        }
    }

    /**
     * Takes a duration in milliseconds, raises anything below 1000 to 1000 and divides by 1000
     * with integer truncation. For example, 2500 shows as 2 and 300 shows as 1, joined with the
     * seconds string as the row value.
     */
    public final void showDelaySeconds(int delaySeconds, SettingItemView settingItemView) {
        delaySeconds = (delaySeconds < 1000) ? 1000 : delaySeconds;
        int pulseLengthTime = delaySeconds / 1000;
        String timeStr = String.valueOf(pulseLengthTime);
        Object[] item = {timeStr, getString(R.string.seconds)};
        settingItemView.setItemValue(StringUtil.concat(item));
    }

    /**
     * Sets currentKey, uses the row's current name as the dialog title and checks the box for
     * startupValue. An unknown key leaves currentKey and the title from the previous use. The
     * dialog is shown only if it exists, is hidden and the activity is not finishing.
     */
    public final void showStatusSelector(String key, int startupValue) {
        if (TextUtils.equals(key, STARTUP_1)) {
            currentKey = STARTUP_1;
            statusTitleText.setText(startup1Item.getItemName());

        } else if (TextUtils.equals(key, STARTUP_2)) {
            currentKey = STARTUP_2;
            statusTitleText.setText(startup2Item.getItemName());

        } else if (TextUtils.equals(key, STARTUP_3)) {
            currentKey = STARTUP_3;
            statusTitleText.setText(startup3Item.getItemName());
        }
        checkStatusOption(startupValue);
        if (startupDialog != null && !startupDialog.isShowing()
            && !isFinishing()) {
            startupDialog.show();
        }
    }

    /**
     * Leaves exactly one box checked: 0 picks close, 1 picks open, and every other value, such as
     * 2 or -1, picks keep-last.
     */
    public final void checkStatusOption(int startupValue) {
        // 关
        if (startupValue == 0) {
            closeCheckBox.setChecked(true);
            openCheckBox.setChecked(false);
            keepLastCheckBox.setChecked(false);
            // 开
        } else if (startupValue == 1) {
            openCheckBox.setChecked(true);
            closeCheckBox.setChecked(false);
            keepLastCheckBox.setChecked(false);
            // 保持上次状态
        } else {
            keepLastCheckBox.setChecked(true);
            openCheckBox.setChecked(false);
            closeCheckBox.setChecked(false);
        }
    }

    /**
     * Maps 0 to close, 1 to open and any other value to keep-last, the same split as
     * checkStatusOption, so the row and the dialog agree.
     */
    public final void showStartupValue(int startupValue, SettingItemView settingItem) {
        if (startupValue == 0) {
            // 关
            settingItem.setItemValue(R.string.switch_status_close);
        } else if (startupValue == 1) {
            // 开
            settingItem.setItemValue(R.string.switch_status_open);
        } else {
            // 保持上次状态
            settingItem.setItemValue(R.string.switch_status_keep_last);
        }
    }

    /**
     * Updates the row label at once, sends the request with the channel's previous value for
     * rollback, then stores the newly checked value through setStartupValue. Example: channel 2 is
     * at 0 and the user taps open. The row shows open, {"startup": 1} is sent with last value 0,
     * and startup2Value becomes 1; a failure reply restores 0.
     */
    public final void onStatusSelected(String key, int startupValue) {
        if (STARTUP_1.equals(key)) {
            showStartupValue(startupValue, startup1Item);
            // startup1Value is read here, before setStartupValue changes it, which is what gives
            // the callback the old value to restore.
            sendStartupRequest(key, startup1Value, startupValue);
        } else if (STARTUP_2.equals(key)) {
            showStartupValue(startupValue, startup2Item);
            sendStartupRequest(key, startup2Value, startupValue);
        } else if (STARTUP_3.equals(key)) {
            showStartupValue(startupValue, startup3Item);
            sendStartupRequest(key, startup3Value, startupValue);
        }
        // The stored value is taken from the check boxes, not from the startupValue argument;
        // onClick checks the matching box first, so the two agree.
        if (closeCheckBox.isChecked()) {
            setStartupValue(0);
        } else if (openCheckBox.isChecked()) {
            setStartupValue(1);
        } else {
            setStartupValue(2);
        }
    }

    /**
     * Writes to the channel named by the currentKey field, not by an argument; any key other than
     * the three startup keys stores nothing.
     */
    public final void setStartupValue(int startup) {
        if (STARTUP_1.equals(currentKey)) {
            startup1Value = startup;
        } else if (STARTUP_2.equals(currentKey)) {
            startup2Value = startup;
        } else if (STARTUP_3.equals(currentKey)) {
            startup3Value = startup;
        }
    }

    /**
     * Closes the selector, shows the loading dialog and sends {"startup": newValue} under the
     * given key. The StartupModifyCallback remembers lastValue for rollback, and only the three
     * startup keys produce a request.
     */
    public final void sendStartupRequest(String currentKey, int lastValue, int newValue) {
        dismissStatusDialog();
        StartupModifyCallback startupModifyCallBack = new StartupModifyCallback(this, currentKey,
            lastValue);
        // 设置加载窗口等待时长和文字
        if (loadDialog != null && !loadDialog.isShowing()) {
            loadDialog.setMessage(R.string.hw_otherdevices_setting_modify_name_wait_tip);
            loadDialog.show();
        }

        Map<String, Object> valueMap = new HashMap<>(1);
        boolean isParamValid = STARTUP_1.equals(currentKey) || STARTUP_2.equals(currentKey);
        boolean isStartReq = isParamValid || STARTUP_3.equals(currentKey);
        if (isStartReq) {
            // 将状态值进行拼装
            valueMap.put("startup", newValue);
            DeviceController.getInstance().modifyDeviceProperty2(deviceEntity, currentKey, valueMap,
                startupModifyCallBack);
        }
    }

    /**
     * Dismisses only when the dialog exists and is showing, so the back key, cancel and selection
     * paths can all call it without checks of their own.
     */
    public final void dismissStatusDialog() {
        if (startupDialog != null && startupDialog.isShowing()) {
            startupDialog.dismiss();
        }
    }

    /**
     * Prepares and shows the pulse duration dialog for the channel in currentKey. It sets the
     * title and hint, prefills the row's current value and records the open time in the inherited
     * nameModifyStartTime. If currentKey is not one of the duration keys, nothing is prefilled.
     */
    public final void showDelayTimeDialog() {
        if (delayTimeDialog == null) {
            return;
        }
        Window window = delayTimeDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        }
        // Replaces the title that initDialog set, every time the dialog opens.
        delayDialogBuilder.setTitle(R.string.start_up_one_custom_time_set);
        EditText editText = delayDialogBuilder.editText;
        // 设置文字
        editText.setHint(R.string.dialog_pulse_length_tip_info);
        String pulseLengthTime = "";
        if (currentKey.equals(PULSE_LENGTH_1)) {
            pulseLengthTime = pulseLength1Item.getItemValue();
        } else if (currentKey.equals(PULSE_LENGTH_2)) {
            pulseLengthTime = pulseLength2Item.getItemValue();
        } else if (currentKey.equals(PULSE_LENGTH_3)) {
            pulseLengthTime = pulseLength3Item.getItemValue();
        }

        // A value longer than one character goes through SharedHelpers.substringTrimEnd with
        // arguments 1 and 0 before it is prefilled; a one-character value is used as is.
        if (pulseLengthTime.length() > 1) {
            pulseLengthTime = SharedHelpers.substringTrimEnd(pulseLengthTime, 1, 0);
        }

        // An empty value leaves whatever text the input already holds from an earlier opening.
        if (!TextUtils.isEmpty(pulseLengthTime)) {
            editText.setText(pulseLengthTime);
            editText.setSelection(pulseLengthTime.length());
        }
        if (!delayTimeDialog.isShowing()) {
            delayTimeDialog.show();
        }

        nameModifyStartTime = System.currentTimeMillis();
    }

    /**
     * Extends the inherited dialog setup with the pulse duration dialog. The builder's cancel and
     * OK listeners are DelayDialogClickListener instances with types 0 and 1, and the created
     * dialog gets an onShow listener. The builder is kept in delayDialogBuilder because later code
     * reads its editText and calls its warning methods.
     */
    @Override
    public void initDialog() {
        super.initDialog();

        delayDialogBuilder = new CustomNewDialog.Builder(this);
        delayDialogBuilder.setTitle(R.string.hw_otherdevices_setting_item_device_name);
        // 设置点击监听：0 为取消，1 为确定
        delayDialogBuilder.cancelListener = new DelayDialogClickListener(0, this);
        delayDialogBuilder.okListener = new DelayDialogClickListener(1, this);
        // 设置创建
        delayTimeDialog = delayDialogBuilder.create();
        // Runs on every show. It resets the warning text and colour, asks for the soft keyboard,
        // schedules the keyboard retry on handler5 and adds a RenameTextWatcher to the input.
        delayTimeDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // 设置提示内容
                CustomNewDialog.Builder builder = delayDialogBuilder;
                builder.showWarningRes(R.string.pulse_length_hint);
                // 设置提示内容文本颜色
                int textColorRes = R.color.black;
                builder.showWarningColor(ContextCompat.getColor(
                    DeviceSonoffExpandSettingActivity.this, textColorRes));
                // This assigns the builder's input to the activity's inherited editText field, so
                // from this point that field refers to the duration dialog's input.
                editText = builder.editText;
                // 弹出键盘
                Object object = getSystemService(Context.INPUT_METHOD_SERVICE);
                if (object instanceof InputMethodManager) {
                    InputMethodManager imm = (InputMethodManager) object;
                    imm.showSoftInput(editText, 0,
                        new InputMethodResultReceiver(DeviceSonoffExpandSettingActivity.this,
                            handler5));
                }
                // renameState is set to -1 before posting, so the MSG_RENAME_INTERVAL retry 200 ms
                // later acts only if nothing has changed renameState in the meantime.
                if (handler5 != null) {
                    renameState = -1;
                    handler5.sendEmptyMessageDelayed(MSG_RENAME_INTERVAL, 200L);
                }
                editText.addTextChangedListener(
                    new RenameTextWatcher(DeviceSonoffExpandSettingActivity.this));
            }
        });
    }

    /**
     * Returns the row text for the duration key in currentKey, or an empty string for any other
     * key; the confirm button compares it with the entry to detect an unchanged value.
     */
    private String getPulseLengthItemValue() {
        if (PULSE_LENGTH_1.equals(currentKey)) {
            return pulseLength1Item.getItemValue();
        } else if (PULSE_LENGTH_2.equals(currentKey)) {
            return pulseLength2Item.getItemValue();
        } else if (PULSE_LENGTH_3.equals(currentKey)) {
            return pulseLength3Item.getItemValue();
        }
        return "";
    }

    /**
     * Runs on handler5's thread when a duration write returns and always dismisses the loading
     * dialog. On result 0 it writes the entered seconds from newDeviceName to the row named by
     * currentKey at that moment; for example, entering 30 and getting success shows 30 joined with
     * the seconds string. A nonzero result leaves the old label.
     */
    public static void refreshDelayTimeUi(
        DeviceSonoffExpandSettingActivity activity, int resultCode) {
        if (activity.loadDialog != null && activity.loadDialog.isShowing()) {
            activity.loadDialog.dismiss();
        }
        if (resultCode == 0) {
            try {
                if (PULSE_LENGTH_1.equals(activity.currentKey)) {
                    Object[] item = {Integer.parseInt(activity.newDeviceName),
                        activity.getString(R.string.seconds)};
                    activity.pulseLength1Item.setItemValue(StringUtil.concat(item));
                } else if (PULSE_LENGTH_2.equals(activity.currentKey)) {
                    Object[] item = {Integer.parseInt(activity.newDeviceName),
                        activity.getString(R.string.seconds)};
                    activity.pulseLength2Item.setItemValue(StringUtil.concat(item));
                } else if (PULSE_LENGTH_3.equals(activity.currentKey)) {
                    Object[] item = {Integer.parseInt(activity.newDeviceName),
                        activity.getString(R.string.seconds)};
                    activity.pulseLength3Item.setItemValue(StringUtil.concat(item));
                }
            } catch (NumberFormatException exception) {
                // A non-numeric newDeviceName is only logged, and the row keeps its previous
                // value.
                Logger2.error(true, TAG, "refreshDelayTimeUi NumberFormatException");
            }
        }
    }

    /**
     * 延时设置弹窗按钮监听
     */
    public class DelayDialogClickListener implements DialogInterface.OnClickListener {
        /**
         * button点击类型，0 为取消，1 为确定
         */
        public int buttonType;

        /**
         * SoftReference activityRef
         */
        public SoftReference<DeviceSonoffExpandSettingActivity> activityRef;

        /**
         * Type 0 is cancel and 1 is confirm, as assigned in initDialog. The activity is held
         * through a SoftReference, and onClick does nothing once that reference is cleared.
         */
        public DelayDialogClickListener(int type, DeviceSonoffExpandSettingActivity activity) {
            this.buttonType = type;
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            DeviceSonoffExpandSettingActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            // 设置提示内容
            CustomNewDialog.Builder builder = activity.delayDialogBuilder;
            // The warning text and colour are reset on every button press, before the branch for
            // that button runs.
            builder.showWarningRes(R.string.pulse_length_hint);
            // 设置提示内容文本颜色
            int textColorRes = R.color.black;
            builder.showWarningColor(ContextCompat.getColor(
                DeviceSonoffExpandSettingActivity.this, textColorRes));
            // 分别设置对不同点击按钮的不同响应
            if (buttonType == 0) {
                // Cancel only closes the dialog; currentKey and the row stay unchanged.
                if (dialog != null) {
                    dialog.dismiss();
                }
            } else if (buttonType == 1) {
                // When the network state is -10, the dialog closes and a no-network toast appears
                // without any request being sent.
                if (DeviceManager.checkNetworkState() == -10) {
                    activity.delayTimeDialog.dismiss();
                    ToastUtil.showToast(R.string.feedback_no_network_connection_prompt);
                    return;
                }
                try {
                    // 获取输入的延时时长
                    EditText editText = activity.delayDialogBuilder.editText;
                    if (editText != null) {
                        activity.newDeviceName = editText.getText().toString();
                        // 判断输入延时时长是否在1-3600秒之间
                        Pattern pattern = Pattern.compile("^([1-9]\\d{0,3}|3600)$");
                        // The raw input is checked before trimming. The pattern accepts 1 to 9999
                        // without leading zeros, and the extra check rejects values over 3600. So
                        // 45 and 3600 pass, while 0, 045, a leading space or 5000 return early
                        // with the dialog left open.
                        if (TextUtils.isEmpty(activity.newDeviceName)
                            || !pattern.matcher(activity.newDeviceName).matches()
                            || Integer.parseInt(activity.newDeviceName) > 3600) {
                            return;
                        }
                        activity.newDeviceName = editText.getText().toString().trim();
                    }
                    // 判断是输入值和已有值是否相同
                    boolean isUnModify = TextUtils.isEmpty(activity.newDeviceName) || TextUtils.equals(
                        StringUtil.concat(new Object[] {activity.newDeviceName,
                            activity.getString(R.string.seconds)}),
                        activity.getPulseLengthItemValue());
                    // An entry equal to the row's current text, for example 5 when the row already
                    // shows 5 seconds, just closes the dialog without a request.
                    if (isUnModify) {
                        if (activity.delayTimeDialog != null && activity.delayTimeDialog.isShowing()) {
                            activity.delayTimeDialog.dismiss();
                        }
                        return;
                    }

                    // The dialog closes before the loading dialog appears, so only the loading
                    // dialog stays on screen while the request runs.
                    activity.operationType = 2;
                    if (activity.delayTimeDialog != null && activity.delayTimeDialog.isShowing()) {
                        activity.delayTimeDialog.dismiss();
                    }

                    // 显示加载圈，设置加载窗口等待时长和文字
                    if (activity.loadDialog != null && !activity.loadDialog.isShowing()) {
                        activity.loadDialog.setMessage(R.string.hw_otherdevices_setting_modify_name_wait_tip);
                        activity.loadDialog.show();
                    }

                    // operationType stays at 4 for this request; DelayResultCallback ignores any
                    // reply that arrives after the value has changed from 4.
                    activity.operationType = 4;
                    // 填充修改参数，单位为毫秒
                    Map<String, Object> map = new HashMap<>(1);
                    // The device takes milliseconds, so 45 seconds is sent as {"time": 45000}
                    // under currentKey; showDelaySeconds reverses the conversion when reading. The
                    // largest accepted entry, 3600, gives 3600000, which fits in an int.
                    map.put("time",
                        Integer.parseInt(activity.newDeviceName) * 1000);
                    // 开始更新
                    DeviceController.getInstance().modifyDeviceProperty2(activity.deviceEntity,
                        activity.currentKey, map, activity.delayCallback);
                } catch (NumberFormatException exception) {
                    // A failed parse happens before modifyDeviceProperty2 is called, so in that
                    // case only this log entry is written and no request is sent.
                    Logger2.error(true, TAG, "startModifyDelayTime NumberFormatException");
                }
            }
        }
    }

    /**
     * Passes the duration write result back through handler5 instead of touching views directly.
     * ActivityCallbackBase supplies the activity as the first argument of handleResult.
     */
    public static class DelayResultCallback extends ActivityCallbackBase {
        public DelayResultCallback(DeviceSonoffExpandSettingActivity activity) {
            super(activity);
        }

        @Override
        public void handleResult(Object weakReferenceAct, int resultCode, String resultMsg,
            Object original) {
            DeviceSonoffExpandSettingActivity activity =
                (DeviceSonoffExpandSettingActivity) weakReferenceAct;
            // Replies are dropped when the activity is gone, the message is null or operationType
            // is no longer 4, the value set just before the duration request.
            if (activity == null || resultMsg == null
                || activity.operationType != 4) {
                return;
            }
            if (activity.handler5 != null) {
                Message message = activity.handler5.obtainMessage(MSG_PARAM_SETTING);
                message.arg1 = resultCode;
                // Any earlier MSG_PARAM_SETTING still in the queue is removed, so only this latest
                // result refreshes the row.
                activity.handler5.removeMessages(MSG_PARAM_SETTING);
                message.sendToTarget();
            }
        }
    }

    /**
     * 修改开机状态回调
     */
    public static class StartupModifyCallback implements BaseResultCallback {
        /**
         * Weak so that a late reply does not hold a closed activity; onResult does nothing once
         * the reference is cleared.
         */
        public WeakReference<DeviceSonoffExpandSettingActivity> activityRef;

        /**
         * The startup key the request was sent for; it is used only on failure, to pick the row
         * and field to restore.
         */
        public String settingKey;

        /**
         * The power-on value from before the change, restored to both the row label and the
         * channel's field on failure.
         */
        public int value;

        /**
         * 构造函数
         *
         * @param activity activity
         * @param currentKey 开机状态设置项键值
         * @param lastValue 修改前的开机状态
         */
        public StartupModifyCallback(DeviceSonoffExpandSettingActivity activity, String currentKey,
            int lastValue) {
            activityRef = new WeakReference<>(activity);
            this.settingKey = currentKey;
            this.value = lastValue;
        }

        @Override
        public void onResult(int resultCode, String resultDesc, Object object) {
            // 查看当前页面是否存在
            DeviceSonoffExpandSettingActivity activity = activityRef.get();
            // A collected activity or a null resultDesc skips all UI work, including dismissal of
            // the loading dialog.
            if (activity == null || resultDesc == null) {
                return;
            }
            // 子线程变更UI
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (activity.loadDialog != null && activity.loadDialog.isShowing()) {
                        activity.loadDialog.dismiss();
                    }
                    // On failure, a toast appears and the channel named by settingKey gets its
                    // previous value back in both label and field.
                    if (resultCode != 0) {
                        ToastUtil.showToast(R.string.modify_failed);
                        // 修改失败恢复显示上次状态
                        if (STARTUP_1.equals(settingKey)) {
                            showStartupStatus(activity.startup1Item, value);
                            activity.startup1Value = value;
                        } else if (STARTUP_2.equals(settingKey)) {
                            showStartupStatus(activity.startup2Item, value);
                            activity.startup2Value = value;
                        } else if (STARTUP_3.equals(settingKey)) {
                            showStartupStatus(activity.startup3Item, value);
                            activity.startup3Value = value;
                        }
                    } else {
                        ToastUtil.showToast(R.string.modify_success);
                        // 修改成功，按选中项记录开机状态
                        if (activity.closeCheckBox.isChecked()) {
                            // On success, the value comes from the box checked at callback time
                            // and goes to the channel named by activity.currentKey at that moment,
                            // not by settingKey. So the record depends on currentKey still naming
                            // the same channel when the reply arrives.
                            if (STARTUP_1.equals(activity.currentKey)) {
                                activity.startup1Value = 0;
                            } else if (STARTUP_2.equals(activity.currentKey)) {
                                activity.startup2Value = 0;
                            } else if (STARTUP_3.equals(activity.currentKey)) {
                                activity.startup3Value = 0;
                            }
                        } else if (activity.openCheckBox.isChecked()) {
                            if (STARTUP_1.equals(activity.currentKey)) {
                                activity.startup1Value = 1;
                            } else if (STARTUP_2.equals(activity.currentKey)) {
                                activity.startup2Value = 1;
                            } else if (STARTUP_3.equals(activity.currentKey)) {
                                activity.startup3Value = 1;
                            }
                        } else {
                            if (STARTUP_1.equals(activity.currentKey)) {
                                activity.startup1Value = 2;
                            } else if (STARTUP_2.equals(activity.currentKey)) {
                                activity.startup2Value = 2;
                            } else if (STARTUP_3.equals(activity.currentKey)) {
                                activity.startup3Value = 2;
                            }
                        }
                    }
                }
            });
        }

        /**
         * Unlike showStartupValue, this leaves the row label unchanged for any value other than 0,
         * 1 or 2.
         */
        public final void showStartupStatus(SettingItemView item, int startup) {
            if (startup == 0) {
                item.setItemValue(R.string.switch_status_close);
            } else if (startup == 1) {
                item.setItemValue(R.string.switch_status_open);
            } else if (startup == 2) {
                item.setItemValue(R.string.switch_status_keep_last);
            }
        }
    }
}

/*
 * Drives an air conditioner control screen: it builds the power, mode, wind-speed and
 * wind-direction buttons plus the +/- temperature controls, shows device state, and sends each
 * change as a key-value map through sendSwitchCommand. Device reports arrive in
 * refreshServiceView, are copied into the shared characteristics entity and replayed through
 * applyEntity, which sets switchStatus and then direction, mode and speed in that order.
 * Temperatures are kept in tenths of a degree and clamped to 170..300. While userExperienceFlag is
 * set, no command is sent and local defaults are shown. Temperature taps are debounced through
 * TemperatureHandler, so only the last tap within 500 ms is sent.
 */
package com.huawei.app.devicecontrol.activity.devices;

import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cafebabe.DeviceTimerUtil;
import cafebabe.ImageViewUtils;
import cafebabe.AppLogger;
import cafebabe.SharedHelpers;
import cafebabe.WindowUtils;

import com.huawei.app.devicecontrol.view.custom.CustomViewGroup;
import com.huawei.app.devicecontrol.view.custom.SquareImageView;
import com.huawei.app.devicecontrol.view.device.DeviceControlButton;
import com.huawei.smarthome.common.entity.entity.model.cloud.CharacteristicsEntity;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.devicecontrol.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 空调控制页面
 */
public class DeviceAirConditionActivity extends BaseDeviceActivity
    implements View.OnTouchListener, View.OnClickListener, DeviceControlButton.MultiClickListener {
    /**
     * Passed to setVisibility to hide the +/- press backgrounds; 8 is the value of View.GONE.
     */
    private static final int ADD_HIDE = 8;

    /**
     * Value 1 has several roles here: mode 1, the on switch state and on command value, the
     * pending power-on action, and the lower clamp for wind speed and direction.
     */
    private static final int MODE_INFO_COOLING = 1;

    /**
     * Value 3 is the mode that gets the heating palette, the default wind direction, and the
     * pending action for mode, speed and direction changes.
     */
    private static final int MODE_INFO_HOTING = 3;

    /**
     * Value 5 is the highest mode kept as is and the upper clamp for wind speed; like mode 1, it
     * pins wind speed at 4.
     */
    private static final int MODE_INFO_DESICATION = 5;

    /**
     * 定义的目标最低温度
     */
    private static final int MIN_TEM = 170;

    /**
     * 定义的目标最高温度
     */
    private static final int MAX_TEM = 300;

    /**
     * 温度变化10倍
     */
    private static final int CHANGE_TEMPERATUR = 10;

    /**
     * 240 tenths, shown as 24, used as both target and room temperature in applyDefaultParams.
     */
    private static final int DEFAULT_MODE_TEMPRATURE = 240;

    /**
     * Value 0 is the off switch state and off command value, and also list index 0 when filtering
     * wind directions.
     */
    private static final int ADD_DECREASE_BACKGROUND_OPACITY = 0;

    private static final int ADD_DECREASE_OPACITY = 16;

    /**
     * 发送给驱动的消息间隔
     */
    private static final int MESSAGE_DELAY_TIME_TEMPERATURE = 500;

    /**
     * 发送目标温度的消息类型
     */
    private static final int MSG_SEND_TEMPERATURE = 2;

    /**
     * 空调模式
     */
    public static final Integer[] MODE_VALUES = {1, 2, 3, 4, 5};

    /**
     * 运行的风速
     */
    public static final Integer[] WIND_SPEED_VALUES = {1, 2, 3, 4, 5};

    /**
     * 风向
     */
    public static final Integer[] WIND_DIRECTION_VALUES = {1, 2, 3, 4};

    /**
     * 风向子集
     */
    public static final Integer[] WIND_DIRECTION_SUBSET_VALUES = {1, 3};

    /**
     * Log tag passed to AppLogger.warn.
     */
    public static final String TAG4 = DeviceAirConditionActivity.class.getSimpleName();

    /**
     * 当前的状态显示
     */
    public TextView statusView;

    /**
     * 当前的模式图片
     */
    public SquareImageView modelBgView;

    /**
     * 空调定时器的发送deadline时间，当定时器到达时比较当前的deadline，需要晚于发送deadline，否则不发送
     */
    public long sendDeadline;

    /**
     * 定时器处理handler
     */
    public TemperatureHandler handler;

    /**
     * 目标温度
     */
    public TextView targetTempView;

    /**
     * 室内温度
     */
    public TextView innerTempView;

    /**
     * 空调运行时的目标温度
     */
    public Integer targetTemperature;

    /**
     * 电源控制按钮
     */
    public DeviceControlButton powerButton;

    /**
     * 模式按钮
     */
    public DeviceControlButton modeButton;

    /**
     * 风速按钮
     */
    public DeviceControlButton windSpeedButton;

    /**
     * 风向按钮
     */
    public DeviceControlButton windDirectionButton;

    /**
     * 减号
     */
    public ImageView decreaseButton;

    /**
     * 加号
     */
    public ImageView addButton;

    /**
     * 自定义view
     */
    public CustomViewGroup buttonGroup;

    /**
     * 加的背景图
     */
    public ImageView addBgView;

    /**
     * 减的背景图
     */
    public ImageView decreaseBgView;

    /**
     * 大背景
     */
    public LinearLayout backgroundLayout;

    /**
     * 目标温度标题
     */
    public TextView titleView2;

    /**
     * 摄氏度
     */
    public TextView levelUnitView;

    /**
     * 安卓中的根view
     */
    public View rootView2;

    /**
     * 传来的实体json属性
     */
    public CharacteristicsEntity characteristics = new CharacteristicsEntity();

    /**
     * 当前的模式
     */
    public Integer currentMode = 0;

    /**
     * 等待设备同步的操作
     */
    public int pendingAction = 0;

    /**
     * 当前的室内温度
     */
    public Integer currentTemperature;

    /**
     * 通用的运行模式
     */
    public int operationMode;

    /**
     * 风向
     */
    public Integer windDirection;

    /**
     * 运行时的风速
     */
    public Integer windSpeed;

    /**
     * 开关状态
     */
    public int switchStatus;

    /**
     * 返回空调的视图
     *
     * @return 空调的view
     */
    @Override
    public View createContentView() {
        // Inflated once and cached, so createContentView and initView share the same view tree
        // whichever runs first.
        if (rootView2 == null) {
            rootView2 = LayoutInflater.from(this).inflate(R.layout.activity_air_condition, null);
        }
        return rootView2;
    }

    /**
     * Gives the screen its powered-off look; showPoweredOffState handles the texts, state and
     * control enabling, and the off paths call both.
     */
    public final void applyClosedStyle() {
        // 设置背景为关机状态
        backgroundLayout.setSelected(true);
        // 设置标题的背景颜色
        setTitleBackgroundColor(ContextCompat.getColor(this, R.color.socket_title_background));
        // The status bar gets the same color as the title bar so the two match.
        setWindowStatusBarColor(ContextCompat.getColor(this, R.color.socket_title_background));
        // 加减按钮变暗
        addButton.setAlpha(0.2F);
        decreaseButton.setAlpha(0.2F);
        // 目标温度的颜色
        targetTempView.setTextColor(ContextCompat.getColor(this, R.color.air_condition_close_bg_color));
        levelUnitView.setTextColor(ContextCompat.getColor(this, R.color.air_condition_close_bg_color));
        // 设置空调关
        statusView.setText(R.string.air_cleaner_close);
        // The status text is dimmed here; onPowerOn hides it again with GONE.
        statusView.setAlpha(0.2F);
        statusView.setVisibility(View.VISIBLE);
        // 设置当前的图片
        ImageViewUtils.loadRoundedImageForView(modelBgView, R.drawable.image_off, ADD_DECREASE_OPACITY);
    }

    /**
     * 将所有的状态恢复到最初始的状态
     */
    public final void resetState() {
        // With no stored entity, the fields are reset directly: on, mode 1, speed 4, direction 3,
        // and target 170 (shown as 17).
        if (characteristics == null) {
            switchStatus = MODE_INFO_COOLING;
            currentTemperature = null;
            // 初始化当前的模式
            currentMode = 0;
            windSpeed = null;
            windDirection = null;
            // 设置初始的
            targetTempView.setText(R.string.defaultvalue);
            targetTempView.setVisibility(View.VISIBLE);
            innerTempView.setVisibility(View.VISIBLE);
            setTargetTemperature((Integer) null);
            // 设置空调和控制
            powerButton.setSelected(false);
            powerButton.setTitle(R.string.device_control_close);
            // At this point currentMode was just reset to 0, so wind speed is enabled here and
            // then locked again by setOperationMode(1) below.
            setControlsEnabled(true);
            // 设置模式
            setOperationMode(MODE_INFO_COOLING);
            // 设置风速
            setWindSpeed(4);
            // 设置风向
            setWindDirection(MODE_INFO_HOTING);
        } else {
            // Otherwise the stored entity is forced on and replayed through applyEntity, restoring
            // the last known settings.
            characteristics.setOn(MODE_INFO_COOLING);
            applyEntity(characteristics);
        }
    }

    /**
     * 当前如果设备处于未运行的状态
     */
    public final void showPoweredOffState() {
        // 设置为关的状态
        switchStatus = ADD_DECREASE_BACKGROUND_OPACITY;
        // 设置电源开关的文字
        powerButton.setTitle(R.string.device_control_open);
        // 设置电源按钮处于按下的状态
        powerButton.setSelected(true);
        // 标签逐渐消失
        titleView2.setAlpha(0.2F);
        targetTempView.setAlpha(0.2F);
        levelUnitView.setAlpha(0.2F);
        // 室内的温度
        innerTempView.setAlpha(0.2F);
        // While off, the room temperature shows the placeholder text; currentTemperature itself is
        // kept.
        innerTempView.setText(this.getString(R.string.home_temperature, this.getString(R.string.defaultvalue)));
        // Disables every control except power, which stays usable so the device can be turned back
        // on.
        setControlsEnabled(false);
    }

    /**
     * Builds a fresh entity (on, 24, mode 1, speed 4, direction 3), stores it as characteristics
     * so resetState can replay it, and shows it; used in user-experience mode instead of a device
     * report.
     */
    public final void applyDefaultParams() {
        CharacteristicsEntity defaultEntity = new CharacteristicsEntity();
        defaultEntity.setOn(MODE_INFO_COOLING);
        // 目标温度和室内温度默认都是24度
        defaultEntity.setTargetTemperature(DEFAULT_MODE_TEMPRATURE);
        defaultEntity.setCurrentTemperature(DEFAULT_MODE_TEMPRATURE);
        defaultEntity.setOperationMode(MODE_INFO_COOLING);
        defaultEntity.setWindSpeed(4);
        defaultEntity.setWindDirection(MODE_INFO_HOTING);
        characteristics = defaultEntity;
        applyEntity(defaultEntity);
    }

    /**
     * Shows a room temperature reported in tenths using integer division, so 235 shows as 23; null
     * shows the placeholder and leaves currentTemperature unchanged. Returns early if called
     * before initView found the view.
     */
    public final void displayInnerTemperature(Integer temp) {
        if (innerTempView == null) {
            return;
        }
        if (temp == null) {
            innerTempView.setText(this.getString(R.string.home_temperature, this.getString(R.string.defaultvalue)));
        } else {
            currentTemperature = temp;
            // thing上报的是当前数据的室内的温度，这个是十倍，所以需要除以10
            innerTempView.setText(this.getString(R.string.home_temperature, String.valueOf(temp / CHANGE_TEMPERATUR)));
        }
    }

    /**
     * Normalizes a mode, then applies its style and control rules. Null or below 1 becomes 1; 6
     * becomes 5; 7 becomes 4 only on a device matching "100g"; any other value, including 7
     * elsewhere or 8 and up, is kept as is.
     */
    public final void setOperationMode(Integer mode) {
        if (mode == null || mode < MODE_INFO_COOLING) {
            currentMode = MODE_INFO_COOLING;
        } else if (mode > MODE_INFO_DESICATION && mode < 7) {
            currentMode = MODE_INFO_DESICATION;
        } else if (deviceEntity != null && deviceEntity.getDeviceInfo() != null
            && (SharedHelpers.isDeviceTypeMatched(deviceEntity, "100g") && mode == 7)) {
            // 如果是100G的设备模式设置4
            currentMode = 4;
        } else {
            currentMode = mode;
        }
        // The button shows the normalized mode; applyModeStyle then picks the heating palette only
        // for 3.
        modeButton.setValue(currentMode);
        applyModeStyle(currentMode);
        // 自动和除湿模式风速不可调
        if (currentMode == MODE_INFO_COOLING || currentMode == MODE_INFO_DESICATION) {
            // Modes 1 and 5 force speed 4 and lock the speed button; mode 4 locks only the +/-
            // buttons; every other mode unlocks both.
            setWindSpeed(4);
            windSpeedButton.setEnabled(false);
            // 温度可调
            setTemperatureButtonsEnabled(true);
        } else if (currentMode == 4) {
            // 送风模式温度不可调
            setTemperatureButtonsEnabled(false);
            windSpeedButton.setEnabled(true);
        } else {
            windSpeedButton.setEnabled(true);
            setTemperatureButtonsEnabled(true);
        }
    }

    /**
     * Stores the target in tenths, clamped to 170..300 with null treated as 170, and shows it
     * divided by 10. For example, 315 becomes 300 and shows 30, and 245 shows 24. The view check
     * lets this run before initView.
     */
    public final void setTargetTemperature(Integer temp) {
        if (temp == null) {
            targetTemperature = MIN_TEM;
        } else if (temp > MAX_TEM) {
            targetTemperature = MAX_TEM;
        } else if (temp < MIN_TEM) {
            targetTemperature = MIN_TEM;
        } else {
            targetTemperature = temp;
        }
        if (targetTempView != null) {
            targetTempView.setText(String.valueOf(targetTemperature / CHANGE_TEMPERATUR));
        }
    }

    /**
     * Clamps the direction to 1..4, with null meaning 3, and shows it on the direction button; on
     * a 100g device that button lists only 1 and 3.
     */
    public final void setWindDirection(Integer direction) {
        if (direction == null) {
            windDirection = MODE_INFO_HOTING;
        } else if (direction > 4) {
            windDirection = 4;
        } else if (direction < MODE_INFO_COOLING) {
            windDirection = MODE_INFO_COOLING;
        } else {
            windDirection = direction;
        }
        windDirectionButton.setValue(windDirection);
    }

    /**
     * While currentMode is 1 or 5, the argument is ignored: speed is pinned to 4 and the button
     * locked. Otherwise the button is unlocked and the speed clamped to 1..5, with null meaning 4,
     * so 0 becomes 1 and 7 becomes 5.
     */
    public final void setWindSpeed(Integer speed) {
        // 自动和除湿模式风速不可调
        if (currentMode != null &&
            (currentMode == MODE_INFO_COOLING || currentMode == MODE_INFO_DESICATION)) {
            windSpeed = 4;
            windSpeedButton.setValue(windSpeed);
            windSpeedButton.setEnabled(false);
            return;
        }
        windSpeedButton.setEnabled(true);
        if (speed == null) {
            windSpeed = 4;
        } else if (speed < 1) {
            windSpeed = MODE_INFO_COOLING;
        } else if (speed > 5) {
            windSpeed = MODE_INFO_DESICATION;
        } else {
            windSpeed = speed;
        }
        windSpeedButton.setValue(windSpeed);
    }

    /**
     * 获取服务实体的类型
     *
     * @param serviceId 服务id
     * @return 服务实体
     */
    @Override
    public BaseServiceTypeEntity createServiceEntity(@NonNull String serviceId) {
        // Only the service whose id matches the device's "current" service gets a
        // CharacteristicsEntity to parse into; every other id returns null. refreshServiceView
        // filters on the same match.
        if (TextUtils.equals(serviceId, DeviceTimerUtil.getServiceId(deviceEntity, "current"))) {
            return new CharacteristicsEntity();
        }
        return null;
    }

    /**
     * Toggles only the +/- buttons; mode 4 uses this to block target changes.
     */
    public final void setTemperatureButtonsEnabled(boolean enable) {
        addButton.setEnabled(enable);
        decreaseButton.setEnabled(enable);
    }

    /**
     * 设置初始状态
     */
    @Override
    public void init() {
        // In user-experience mode the screen starts from local defaults instead of waiting for a
        // device report.
        if (userExperienceFlag) {
            applyDefaultParams();
        }
    }

    /**
     * 初始化组件
     */
    @Override
    public void initView() {
        // Same cached inflation as createContentView.
        if (rootView2 == null) {
            rootView2 = LayoutInflater.from(this).inflate(R.layout.activity_air_condition, null);
        }
        decreaseButton = (ImageView) rootView2.findViewById(R.id.air_decrease);
        addButton = (ImageView) rootView2.findViewById(R.id.air_add);
        backgroundLayout = (LinearLayout) rootView2.findViewById(R.id.air_bg);
        modelBgView = (SquareImageView) rootView2.findViewById(R.id.model_bg);
        // 显示当前的模式背景
        ImageViewUtils.loadRoundedImageForView(modelBgView, R.drawable.image_device_bg, ADD_DECREASE_OPACITY);
        statusView = (TextView) rootView2.findViewById(R.id.air_status);
        addBgView = (ImageView) rootView2.findViewById(R.id.air_add_bg);
        decreaseBgView = (ImageView) rootView2.findViewById(R.id.air_decrease_bg);
        targetTempView = (TextView) rootView2.findViewById(R.id.device_control_airconditioner_target_temprature);
        levelUnitView = (TextView) rootView2.findViewById(R.id.tv_air_condition_level_unit);
        innerTempView = (TextView) rootView2.findViewById(R.id.device_control_airconditioner_inner_temprature);
        // 设置房间内温度默认值
        innerTempView.setText(this.getString(R.string.home_temperature, this.getString(R.string.defaultvalue)));
        // 控制按钮的容器
        buttonGroup = (CustomViewGroup) rootView2.findViewById(R.id.hw_other_device_custom_view_group);
        // Full-window tablet layouts use six button columns; onConfigurationChanged later switches
        // between six and four.
        if (WindowUtils.isPadFullWindow(this)) {
            buttonGroup.setColumn(6);
        }
        titleView2 = (TextView) rootView2.findViewById(R.id.target_tem_title);
        // The +/- buttons react through onTouch, which shows a press background on down and
        // changes the target on up.
        decreaseButton.setOnTouchListener(this);
        addButton.setOnTouchListener(this);
        // Power uses a plain click listener (onClick), while mode, speed and direction are
        // multi-choice buttons that report through onValueSelected.
        powerButton = new DeviceControlButton(this);
        powerButton.setType(DeviceControlButton.Type.NORMAL);
        powerButton.setIcon(R.drawable.selector_emui_switch);
        powerButton.setTitle(R.string.device_light_switch_off);
        powerButton.setOnClickListener(this);
        modeButton = new DeviceControlButton(this);
        modeButton.setType(DeviceControlButton.Type.MULTI);
        List<String> modeTitles = Arrays.asList(getResources().getStringArray(R.array.air_mode_temp));
        // Titles, values and icons are parallel lists, so the string array and the icon order must
        // match values 1 to 5.
        List<Integer> modeValues = Arrays.asList(MODE_VALUES);
        // 设备模式对应的图标，1自动，2制冷，3制热，4送风，5除湿
        Integer[] modeIcons = {R.drawable.emui_icon_auto_mode_selector, R.drawable.emui_icon_cold_mode_selector, R.drawable.emui_icon_hot_mode_selector,
            R.drawable.emui_icon_air_selector, R.drawable.emui_icon_desiccant_mode_selector};
        List<Integer> modeIcs = Arrays.asList(modeIcons);
        modeButton.setItems(modeTitles, modeValues, modeIcs);
        modeButton.setOnMultiClickListener(this);
        windSpeedButton = new DeviceControlButton(this);
        windSpeedButton.setType(DeviceControlButton.Type.MULTI);
        List<String> windTitles = Arrays.asList(getResources().getStringArray(R.array.air_mode_wind));
        List<Integer> windSpeedValues = Arrays.asList(WIND_SPEED_VALUES);
        Integer[] windIcons = {R.drawable.emui_icon_breeze_selector, R.drawable.emui_icon_apoplexy_selector, R.drawable.emui_icon_noble_character_selector,
            R.drawable.emui_icon_auto_mode_selector, R.drawable.emui_icon_mute_mode_selector};
        List<Integer> windIcs = Arrays.asList(windIcons);
        windSpeedButton.setItems(windTitles, windSpeedValues, windIcs);
        windSpeedButton.setOnMultiClickListener(this);
        windDirectionButton = new DeviceControlButton(this);
        windDirectionButton.setType(DeviceControlButton.Type.MULTI);
        List<String> windDirs = Arrays.asList(getResources().getStringArray(R.array.air_mode_wind_dir));
        List<Integer> windDirValues = Arrays.asList(WIND_DIRECTION_VALUES);
        Integer[] windDirIcons = {R.drawable.emui_icon_fixed_mode_selector, R.drawable.emui_icon_lr_wind_mode_selector,
            R.drawable.emui_icon_ud_wind_mode_selector, R.drawable.emui_icon_udlr_wind_mode_selector};
        List<Integer> windDirIcs = Arrays.asList(windDirIcons);
        // On a 100g device, only the titles at indexes 0 and 2 are kept, paired with values 1 and
        // 3 and their two icons, so the title array must follow the value order.
        if (deviceEntity != null && deviceEntity.getDeviceInfo() != null
            && SharedHelpers.isDeviceType(deviceEntity, "100g")) {
            // 该设备只支持固定和上下风向
            List<String> list = new ArrayList<>(10);
            for (int i = 0; i < windDirs.size(); i++) {
                if (i == ADD_DECREASE_BACKGROUND_OPACITY || i == 2) {
                    list.add(windDirs.get(i));
                }
            }
            List<Integer> windDirValuesTemp = Arrays.asList(WIND_DIRECTION_SUBSET_VALUES);
            Integer[] windDirIconsTemp = {R.drawable.emui_icon_fixed_mode_selector, R.drawable.emui_icon_ud_wind_mode_selector};
            List<Integer> windDirIcsTemp = Arrays.asList(windDirIconsTemp);
            windDirectionButton.setItems(list, windDirValuesTemp, windDirIcsTemp);
        } else {
            // 其他的产品型号
            windDirectionButton.setItems(windDirs, windDirValues, windDirIcs);
        }
        windDirectionButton.setOnMultiClickListener(this);
        buttonGroup.addView(powerButton);
        buttonGroup.addView(modeButton);
        buttonGroup.addView(windSpeedButton);
        buttonGroup.addView(windDirectionButton);
        // The handler must exist before any +/- tap, because sendTargetTemperature posts to it.
        handler = new TemperatureHandler(this);
        // Outside user-experience mode, controls stay disabled until a device report turns them on
        // through applyEntity.
        if (!userExperienceFlag) {
            // 禁止页面的点击
            setControlsEnabled(false);
        }
        titleView.setStyle(2);
        // 设置标题的背景颜色
        setTitleBackgroundColor(ContextCompat.getColor(this, R.color.title_bg_color_online));
        // 设置状态栏背景颜色
        setWindowStatusBarColor(ContextCompat.getColor(this, R.color.title_bg_color_online));
    }

    /**
     * 设置其余控件的只读权限
     *
     * @param enable 是否可以点击
     */
    public final void setControlsEnabled(boolean enable) {
        // Wind speed stays locked in modes 1 and 5 even when enabling; because this reads
        // currentMode, set the mode before calling it.
        modeButton.setEnabled(enable);
        // 自动和除湿模式风速不可调，判定为不可点击
        if (currentMode == MODE_INFO_COOLING || currentMode == MODE_INFO_DESICATION) {
            windSpeedButton.setEnabled(false);
        } else {
            windSpeedButton.setEnabled(enable);
        }
        windDirectionButton.setEnabled(enable);
        addButton.setEnabled(enable);
        decreaseButton.setEnabled(enable);
    }

    /**
     * 系统方法的重载
     *
     * @param view 当前的view
     */
    @Override
    public void onClick(View view) {
        // Only the power button is handled here; the other buttons report through onValueSelected.
        if (view != powerButton) {
            return;
        }
        Map<String, Object> map = new HashMap<>(10);
        // switchStatus 0 means off and 1 means on; any other value is only logged.
        if (switchStatus == ADD_DECREASE_BACKGROUND_OPACITY) {
            // 当前是关机的状态，需要开机
            switchStatus = MODE_INFO_COOLING;
            // Styling uses operationMode, the last mode selected or reported.
            onPowerOn(operationMode);
            // In user-experience mode the defaults are shown and no command is sent.
            if (userExperienceFlag) {
                applyDefaultParams();
                return;
            }
            // resetState replays the stored settings before the controls are re-enabled and the on
            // command is sent.
            resetState();
            // 设置按钮可点击
            setControlsEnabled(true);
            map.put("on", MODE_INFO_COOLING);
            sendSwitchCommand(map);
        } else if (switchStatus == MODE_INFO_COOLING) {
            // 当前是开机状态，需要关机并设置多个组件的属性
            switchStatus = ADD_DECREASE_BACKGROUND_OPACITY;
            // 显示关机的状态写入的内容
            showPoweredOffState();
            // 这里需要将标题栏，背景色支持修改
            applyClosedStyle();
            if (userExperienceFlag) {
                return;
            }
            // Sends on = 0; the controls stay disabled from showPoweredOffState.
            map.put("on", ADD_DECREASE_BACKGROUND_OPACITY);
            sendSwitchCommand(map);
        } else {
            AppLogger.warn(true, TAG4, "mSwitchStatus:", switchStatus);
        }
    }

    /**
     * 屏幕配置变化时调整按钮列数
     *
     * @param newConfig 新的配置信息
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Full-window tablet layouts get six columns; anything else gets four.
        if (WindowUtils.isPadFullWindow(this)) {
            buttonGroup.setColumn(6);
        } else {
            buttonGroup.setColumn(4);
        }
    }

    /**
     * 按下 + - 的触发
     *
     * @param v     当前的view
     * @param event 当前的event
     * @return true的返回值
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every event, including null ones, is consumed by returning true.
        if (v == null || event == null) {
            return true;
        }
        int action = event.getAction();
        // Down shows the pressed background; up hides it and applies one step.
        if (action == MotionEvent.ACTION_DOWN) {
            if (v.getId() == R.id.air_add) {
                addBgView.setVisibility(View.VISIBLE);
            } else if (v.getId() == R.id.air_decrease) {
                decreaseBgView.setVisibility(View.VISIBLE);
            }
        } else if (action == MotionEvent.ACTION_UP) {
            if (v.getId() == R.id.air_add) {
                addBgView.setVisibility(ADD_HIDE);
                // A missing target starts from 170, so the first + gives 180.
                if (targetTemperature == null) {
                    targetTemperature = MIN_TEM;
                }
                // 每次增或者减1摄氏度
                targetTemperature = targetTemperature + CHANGE_TEMPERATUR;
                // Steps are 10 tenths, one degree. From 290, + gives 300, which is sent. From 300
                // it reaches 310, is clamped back to 300 and only a toast is shown, with nothing
                // sent.
                if (targetTemperature > MAX_TEM) {
                    targetTemperature = MAX_TEM;
                    ToastUtil.showToast(this, R.string.max_temprature);
                } else {
                    sendTargetTemperature(targetTemperature);
                }
            } else if (v.getId() == R.id.air_decrease) {
                decreaseBgView.setVisibility(ADD_HIDE);
                if (targetTemperature == null) {
                    targetTemperature = MIN_TEM;
                }
                // Mirrors +. From 180, - gives 170, which is sent. From 170 it gives 160, is
                // clamped to 170 and shows a toast, with nothing sent.
                targetTemperature = targetTemperature - CHANGE_TEMPERATUR;
                if (targetTemperature < MIN_TEM) {
                    targetTemperature = MIN_TEM;
                    ToastUtil.showToast(this, R.string.low_temprature);
                } else {
                    sendTargetTemperature(targetTemperature);
                }
            }
        }
        return true;
    }

    /**
     * 设备同步的触发动作
     */
    @Override
    public void onControlFinished() {
        // Controls are re-enabled only after a power-on (1) or a setting change (3); after a
        // power-off (2) they stay disabled.
        if (pendingAction == MODE_INFO_HOTING || pendingAction == MODE_INFO_COOLING) {
            setControlsEnabled(true);
        }
    }

    /**
     * Restores the powered-on look for the given mode: mode palette, status text hidden,
     * full-opacity +/- buttons, and an unselected background.
     */
    public final void onPowerOn(int currentMode0) {
        applyModeStyle(currentMode0);
        statusView.setVisibility(View.GONE);
        addButton.setAlpha(1F);
        decreaseButton.setAlpha(1F);
        backgroundLayout.setSelected(false);
    }

    /**
     * Debounces target changes. Each call pushes sendDeadline to now + 500 ms, posts a delayed
     * message carrying the value, and updates the view at once; TemperatureHandler drops a message
     * if a later call moved the deadline. For example, taps at t=0 and t=300 set deadlines 500
     * then 800. The first message fires at about 500, fails 500 > 780 and is dropped; the second
     * fires at about 800 and sends its value.
     */
    public final void sendTargetTemperature(int targetTemperature0) {
        sendDeadline = System.currentTimeMillis() + MESSAGE_DELAY_TIME_TEMPERATURE;
        Message message = handler.obtainMessage(MSG_SEND_TEMPERATURE);
        message.obj = targetTemperature0;
        handler.sendMessageDelayed(message, MESSAGE_DELAY_TIME_TEMPERATURE);
        setTargetTemperature(targetTemperature0);
    }

    /**
     * Mode 3 gets the heating palette for the title, status bar, text, +/- icons, images and
     * backgrounds; every other mode gets the default palette.
     */
    public final void applyModeStyle(int currentMode0) {
        if (currentMode0 == MODE_INFO_HOTING) {
            // 状态栏颜色处理
            setTitleBackgroundColor(ContextCompat.getColor(this, R.color.air_condition_bg_color));
            setWindowStatusBarColor(ContextCompat.getColor(this, R.color.air_condition_bg_color));
            // 目标温度的颜色
            targetTempView.setTextColor(ContextCompat.getColor(this, R.color.air_condition_text_color));
            levelUnitView.setTextColor(ContextCompat.getColor(this, R.color.air_condition_text_color));
            ImageViewUtils.loadRoundedImage(addButton, R.drawable.icon_turnup_h, ADD_DECREASE_OPACITY);
            ImageViewUtils.loadRoundedImage(decreaseButton, R.drawable.icon_turndown_h, ADD_DECREASE_OPACITY);
            ImageViewUtils.loadRoundedImageForView(modelBgView, R.drawable.image_heating, ADD_DECREASE_OPACITY);
            backgroundLayout.setBackground(ContextCompat.getDrawable(this,
                R.drawable.selector_device_control_hot_bg));
            addBgView.setBackground(ContextCompat.getDrawable(this, R.drawable.image_button_yellow_up));
            decreaseBgView.setBackground(ContextCompat.getDrawable(this, R.drawable.image_button_yellow_down));
        } else {
            // 状态栏颜色处理
            setTitleBackgroundColor(ContextCompat.getColor(this, R.color.title_bg_color_online));
            setWindowStatusBarColor(ContextCompat.getColor(this, R.color.title_bg_color_online));
            targetTempView.setTextColor(ContextCompat.getColor(this, R.color.air_condition_default_text_color));
            levelUnitView.setTextColor(ContextCompat.getColor(this, R.color.air_condition_default_text_color));
            ImageViewUtils.loadRoundedImage(addButton, R.drawable.icon_turnup, ADD_DECREASE_OPACITY);
            ImageViewUtils.loadRoundedImage(decreaseButton, R.drawable.icon_turndown, ADD_DECREASE_OPACITY);
            ImageViewUtils.loadRoundedImageForView(modelBgView, R.drawable.image_refrigeration, ADD_DECREASE_OPACITY);
            backgroundLayout.setBackground(ContextCompat.getDrawable(this,
                R.drawable.selector_device_control_bg));
            addBgView.setBackground(ContextCompat.getDrawable(this, R.drawable.image_button_blue_up));
            decreaseBgView.setBackground(ContextCompat.getDrawable(this, R.drawable.image_button_blue_down));
        }
    }

    /**
     * 点击的切换
     *
     * @param control 被点击的控件
     * @param value   修改之后的值
     */
    @Override
    public void onValueSelected(DeviceControlButton control, Object value) {
        // Power toggles here follow onClick but also set pendingAction, 1 for on and 2 for off,
        // which onControlFinished checks.
        if (control == powerButton) {
            Map<String, Object> map = new HashMap<>(10);
            if (switchStatus == ADD_DECREASE_BACKGROUND_OPACITY) {
                // 当前是关机状态,开机
                switchStatus = MODE_INFO_COOLING;
                onPowerOn(operationMode);
                if (userExperienceFlag) {
                    applyDefaultParams();
                } else {
                    pendingAction = MODE_INFO_COOLING;
                    resetState();
                    // After power-on, controls stay disabled until the device confirms and
                    // onControlFinished re-enables them.
                    setControlsEnabled(false);
                    map.put("on", MODE_INFO_COOLING);
                    sendSwitchCommand(map);
                }
            } else {
                // 当前是开机状态，需要关机
                pendingAction = 2;
                switchStatus = ADD_DECREASE_BACKGROUND_OPACITY;
                showPoweredOffState();
                // 这里需要将标题栏，背景色支持修改
                applyClosedStyle();
                if (!userExperienceFlag) {
                    map.put("on", ADD_DECREASE_BACKGROUND_OPACITY);
                    sendSwitchCommand(map);
                }
            }
        } else if (control == modeButton) {
            // The mode is applied locally with the same lock rules as setOperationMode, but
            // without its normalization or restyling. It is then sent with pendingAction 3, and
            // controls stay disabled until confirmation.
            if (value instanceof Integer) {
                currentMode = (Integer) value;
                operationMode = currentMode;
                // 送风模式温度不可调
                if (currentMode == 4) {
                    setTemperatureButtonsEnabled(false);
                    windSpeedButton.setEnabled(true);
                } else if (currentMode == MODE_INFO_COOLING
                    || currentMode == MODE_INFO_DESICATION) {
                    setWindSpeed(4);
                    windSpeedButton.setEnabled(false);
                    setTemperatureButtonsEnabled(true);
                } else {
                    setTemperatureButtonsEnabled(true);
                    windSpeedButton.setEnabled(true);
                }
                if (!userExperienceFlag) {
                    pendingAction = MODE_INFO_HOTING;
                    setControlsEnabled(false);
                    Map<String, Object> map = new HashMap<>(10);
                    map.put("operationMode", currentMode);
                    sendSwitchCommand(map);
                }
            }
        } else if (control == windSpeedButton) {
            // The speed field is updated even in user-experience mode; only the command is skipped
            // there.
            if (value instanceof Integer) {
                windSpeed = (Integer) value;
                if (!userExperienceFlag) {
                    pendingAction = MODE_INFO_HOTING;
                    setControlsEnabled(false);
                    Map<String, Object> map = new HashMap<>(10);
                    map.put("windSpeed", windSpeed);
                    sendSwitchCommand(map);
                }
            }
        } else if (control == windDirectionButton) {
            // Direction changes are ignored entirely, field included, in user-experience mode or
            // when getPresenterStatus() returns -1.
            if (value instanceof Integer && !userExperienceFlag && getPresenterStatus() != -1) {
                pendingAction = MODE_INFO_HOTING;
                setControlsEnabled(false);
                windDirection = (Integer) value;
                Map<String, Object> map = new HashMap<>(10);
                map.put("windDirection", windDirection);
                sendSwitchCommand(map);
            }
        }
    }

    /**
     * 这个是空调设备传递的数据数据
     *
     * @param entity json属性
     */
    public final void applyEntity(CharacteristicsEntity entity) {
        // 是获取当前的设备开关状态
        switchStatus = entity.getOn();
        // 设置当前的温度值
        displayInnerTemperature(entity.getCurrentTemperature());
        // 设置当前的目标温度
        setTargetTemperature(entity.getTargetTemperature());
        // 开机状态
        if (switchStatus == MODE_INFO_COOLING) {
            // When on, direction, mode and speed are applied in that order so setWindSpeed sees
            // the new mode and keeps the 1/5 lock. setControlsEnabled runs before the mode change
            // and so reads the previous mode; setOperationMode corrects the speed button
            // afterwards.
            setControlsEnabled(true);
            // 设置电源开关的文字
            powerButton.setTitle(R.string.device_control_close);
            // 设置电源按钮处于未按下的状态
            powerButton.setSelected(false);
            // 标签恢复显示
            titleView2.setAlpha(1F);
            targetTempView.setAlpha(1F);
            levelUnitView.setAlpha(1F);
            // 室内的温度
            innerTempView.setAlpha(1F);
            setWindDirection(entity.getWindDirection());
            setOperationMode(entity.getOperationMode());
            setWindSpeed(entity.getWindSpeed());
        } else {
            // 否则就是关机了
            showPoweredOffState();
        }
    }

    /**
     * 接收设备上报的状态数据。
     *
     * @param serviceId     服务的id
     * @param serviceEntity 服务实体，是属性的父类
     */
    @Override
    public void refreshServiceView(String serviceId, BaseServiceTypeEntity serviceEntity) {
        // Only reports for the device's "current" service that parse to a CharacteristicsEntity
        // are handled.
        boolean baseServiceTypeEntityCondition = TextUtils.equals(serviceId,
            DeviceTimerUtil.getServiceId(deviceEntity, "current"));
        if (!baseServiceTypeEntityCondition) {
            return;
        }
        if (!(serviceEntity instanceof CharacteristicsEntity)) {
            return;
        }
        CharacteristicsEntity entity = (CharacteristicsEntity) serviceEntity;
        // 获取目标设置的温度详细
        int targetTem = entity.getTargetTemperature();
        setTargetTemperature(targetTem);
        // Each reported value is also copied into characteristics, so applyEntity and resetState
        // can replay the full state later.
        characteristics.setTargetTemperature(targetTem);
        // 获取模式的详细
        operationMode = entity.getOperationMode();
        // 设置当前的温度详细
        int currentTem = entity.getCurrentTemperature();
        displayInnerTemperature(currentTem);
        characteristics.setCurrentTemperature(currentTem);
        // 设置操作模式
        int operationModeTemp = entity.getOperationMode();
        // Mode, speed and direction are shown right away only if the screen already holds the on
        // state; if this report turns the device on, applyEntity below shows them anyway.
        if (switchStatus == MODE_INFO_COOLING) {
            setOperationMode(operationModeTemp);
        }
        characteristics.setOperationMode(operationModeTemp);
        // 风速的设置详细
        int windSpeedTemp = entity.getWindSpeed();
        if (switchStatus == MODE_INFO_COOLING) {
            setWindSpeed(windSpeedTemp);
        }
        characteristics.setWindSpeed(windSpeedTemp);
        // 具体风向的设定
        Integer windDirectionTemp = entity.getWindDirection();
        // A missing direction keeps the previously stored value.
        if (windDirectionTemp != null) {
            if (switchStatus == MODE_INFO_COOLING) {
                setWindDirection(windDirectionTemp);
            }
            characteristics.setWindDirection(windDirectionTemp);
        }
        int switchCloseStatus = entity.getOn();
        characteristics.setOn(switchCloseStatus);
        // If on, the merged state is replayed and the screen restyled for the reported mode; if
        // off, it is dimmed and restyled; any other on value is only logged.
        if (switchCloseStatus == MODE_INFO_COOLING) {
            applyEntity(characteristics);
            // 带有颜色的显示
            onPowerOn(operationModeTemp);
        } else if (switchCloseStatus == ADD_DECREASE_BACKGROUND_OPACITY) {
            showPoweredOffState();
            applyClosedStyle();
        } else {
            AppLogger.warn(true, TAG4, "switchStatus data is something wrong");
        }
    }

    /**
     * 暂无
     */
    @Override
    public void releaseResources() {
    }

    /**
     * 延迟发送目标温度给设备，连续点击时只发送最后一次。
     */
    public static class TemperatureHandler extends Handler {
        /**
         * Holds the activity weakly so a pending delayed message does not keep it reachable;
         * messages arriving after it is gone are dropped.
         */
        public final WeakReference<DeviceAirConditionActivity> activityRef;

        public TemperatureHandler(DeviceAirConditionActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg == null) {
                return;
            }
            DeviceAirConditionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            if (msg.what == MSG_SEND_TEMPERATURE) {
                // A message passes only if its deadline is still the latest, with 20 ms of slack
                // between delayed delivery and the clock reading; older messages fail because
                // later taps pushed sendDeadline further out.
                long currentTime = System.currentTimeMillis();
                // 当前的时间只要大于点击加减号的时间就发送出去
                if (currentTime > activity.sendDeadline - 20) {
                    // 默认使用最低温度
                    int value = MIN_TEM;
                    // A non-Integer payload falls back to 170.
                    if (msg.obj instanceof Integer) {
                        value = (int) msg.obj;
                    }
                    // In user-experience mode the command is never sent.
                    if (!activity.userExperienceFlag) {
                        Map<String, Object> map = new HashMap<>(10);
                        map.put("targetTemperature", value);
                        activity.sendSwitchCommand(map);
                    }
                }
            }
        }
    }
}

/*
 * Drives a native control screen for a reading lamp: it lays out a power switch, a four-mode grid,
 * a brightness bar, a back-light switch, a colour-temperature row and timer and delay indicators.
 * Device state arrives as service id and JSON pairs, which applyServiceData parses into typed
 * entities and refreshServiceView stores in currentPropertyMap before redrawing the matching
 * widgets. User actions go out as device commands; when the lamp is off, sendCommand first
 * switches it on and then resends. Command failures come back through ControlResultHandler, which
 * redraws the stored state and shows a toast. createContentView must run before initView, and init
 * must run before any command result is posted.
 */
package com.huawei.app.devicecontrol.activity.devices.light;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.AppContext2;
import cafebabe.BackLightSwitchClickListener;
import cafebabe.DateParser;
import cafebabe.DelayTimerClickListener;
import cafebabe.DeviceActivityClickListener;
import cafebabe.FoldClickListener;
import cafebabe.LogMasker;
import cafebabe.ModeItem;
import cafebabe.ObjectHandler;
import cafebabe.ReadingLampClickListener;
import cafebabe.BaseResultCallback;
import cafebabe.SunshineClickListener;
import cafebabe.TimerClickListener;

import com.huawei.app.devicecontrol.activity.devices.BaseDeviceActivity;
import com.huawei.app.devicecontrol.adapter.ReadingLampModeAdapter;
import com.huawei.app.devicecontrol.view.NewCustomTitle;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.hilink.framework.kit.entity.deviceprofile.CharacteristicInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.hilink.framework.kit.entity.deviceprofile.ServiceInfo;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceDataManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceDataTable;
import com.huawei.smarthome.common.entity.entity.model.device.DeviceTimeDelayValueEntity;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.entity.servicetype.BrightnessEntity;
import com.huawei.smarthome.common.entity.servicetype.ColorTemperatureEntity;
import com.huawei.smarthome.common.entity.servicetype.LightModeEntity;
import com.huawei.smarthome.common.entity.servicetype.TimerEntity;
import com.huawei.smarthome.common.entity.servicetype.energy.BinarySwitchEntity;
import com.huawei.smarthome.common.entity.servicetype.energy.DelayEntity;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.AnimationImageView;
import com.huawei.smarthome.common.ui.view.SmartSizeTextView;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homecommon.ui.view.VoiceProgress;
import com.huawei.smarthome.homecommon.ui.view.recyclerview.DividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import cafebabe.ScreenUtils;

/**
 * Acts as the adapter's mode-click target and the brightness bar's drag target. Every device
 * report is cached in currentPropertyMap so that a change on one service can re-render others from
 * the last known values.
 */
public class DeviceReadingLampNativeActivity extends BaseDeviceActivity implements ReadingLampModeAdapter.ModeClickListener,
    VoiceProgress.ProgressCommand {
    public static final String TAG = DeviceReadingLampNativeActivity.class.getSimpleName();

    public ImageView backgroundImage;
    public ImageView logoImage;
    public RelativeLayout switchParentView;
    public TextView statusText;
    public TextView nameText;
    public SmartSizeTextView switchDelayTimerText;
    public TextView delayText;
    public ImageView switchImage;
    public RecyclerView modeRecyclerView;
    public LinearLayout foldLayout;
    public TextView brightnessText;
    public TextView brightnessValueText;
    public VoiceProgress brightnessProgress;
    public TextView backLightText;
    public ImageView backLightDescriptionImage;
    public TextView backLightStatusText;
    public ImageView backLightSwitchImage;
    public View hideBackLightView;
    public LinearLayout sunshineLayout;
    public TextView sunshineText;
    public TextView sunshineValueText;
    public ImageView sunshineSwitchImage;
    public View sunshineLineView;
    public ImageView foldImage;
    public LinearLayout lightTimerLayout;
    public TextView timerText;
    public ImageView lightTimerImage;
    public TextView lightTimerText;
    public LinearLayout delayTimerLayout;
    public TextView delayTimerTitleText;
    public TextView delayTimerValueText;
    public AnimationImageView delayTimerGif;

    /**
     * Static icon for the delay row, shown only while no delay is active; showDelayTimerOn swaps
     * it for delayTimerGif.
     */
    public ImageView delayTimerImage;

    /**
     * Transparent full-screen dialog created lazily by showLoadingDialog and reused for every
     * later command.
     */
    public Dialog loadingDialog;
    /**
     * Built once on first use by showBackLightDialog and kept for later calls.
     */
    public Dialog backLightDialog;

    /**
     * Inflated once by createContentView; initView looks up every widget in it, so it must exist
     * before initView runs.
     */
    public View rootView;
    /**
     * Created at the end of init; null until then.
     */
    public ControlResultHandler handler;

    // 灯光模式数据
    public ArrayList<ModeItem> modeList;

    // 状态数据
    public int currentMode;
    /**
     * Raw device brightness in the profile's units, not a percentage; onProgressChanged writes it
     * and the brightness report overwrites it.
     */
    public int brightness;

    // 颜色温度
    public int colorTemperature;

    /**
     * Holds modeList, so state changes made on the list items become visible only after
     * notifyDataSetChanged.
     */
    public ReadingLampModeAdapter modeAdapter;

    // 设备能力范围
    public int minBrightness = 26;
    /**
     * The defaults hold until init finds a "brightness" service in the profile, which then
     * replaces both values with its first characteristic's min and max.
     */
    public int maxBrightness = 255;
    /**
     * Colour-temperature bounds in kelvin; the first characteristic of a "cct" service replaces
     * them in init.
     */
    public int minColorTemperature = 2000;
    public int maxColorTemperature = 6500;

    /**
     * No code here reads or assigns it.
     */
    public Dialog infoDialog;

    // 台灯开关的点击处理：按当前状态取反下发
    public static void onSwitchClick(DeviceReadingLampNativeActivity activity) {
        // Sends the opposite of what the switch icon shows: a selected, or on, icon sends on=0 and
        // an unselected icon sends on=1.
        HashMap<String, Object> map = new HashMap<>(1);
        map.put("on", activity.switchImage.isSelected() ? 0 : 1);
        activity.sendControlCommand("switch", map);
    }

    /**
     * Hands off to openTimerList, which is declared outside this class.
     */
    public static void onTimerClick(DeviceReadingLampNativeActivity activity) {
        activity.openTimerList();
    }

    public static void onBackLightDescriptionClick(DeviceReadingLampNativeActivity activity) {
        activity.showBackLightDialog();
    }

    /**
     * Opens the delay dialog through openDelayDialog, which is declared outside this class.
     */
    public static void onDelayTimerClick(DeviceReadingLampNativeActivity activity) {
        activity.openDelayDialog();
    }

    @Override
    public View createContentView() {
        // Inflates against the application context with no parent and caches the result, so
        // repeated calls return the same view tree.
        if (rootView == null) {
            rootView = LayoutInflater.from(AppContext2.getAppContext()).inflate(
                R.layout.activity_device_reading_lamp_native, null);
        }
        return rootView;
    }

    /**
     * Restores the idle look of both delay indicators: the title text goes black with its static
     * icon, and the countdown text, animation and the left-hand delay label are hidden.
     * showDelayTimerOn undoes exactly these changes.
     */
    public final void showDelayTimerOff() {

        // 右边【定时器】
        delayTimerTitleText.setText(R.string.reading_lamp_dalay_timer);
        delayTimerImage.setVisibility(View.VISIBLE);
        delayTimerTitleText.setTextColor(Color.BLACK);
        // 并且隐藏剩余时间
        delayTimerValueText.setVisibility(View.GONE);

        // 右边[定时器图标]
        delayTimerGif.setVisibility(View.GONE);

        // 左边【延时定时器】
        delayText.setVisibility(View.GONE);
        switchDelayTimerText.setVisibility(View.GONE);
    }

    /**
     * Returns the timer row to its unselected, black "timer" label with no time text;
     * updateTimerView calls it when no enabled timer exists.
     */
    public final void resetTimerView() {
        // 右边【定时器】
        lightTimerImage.setSelected(false);
        timerText.setText(R.string.reading_lamp_timer);
        timerText.setTextColor(Color.BLACK);

        lightTimerText.setVisibility(View.GONE);
    }

    /**
     * Shows both countdown texts and the animation in place of the static icon, and colours the
     * title with the lamp's open colour. It leaves the label text alone, so callers set the on or
     * off wording first.
     */
    public final void showDelayTimerOn() {
        // 右边【定时器】显示剩余时间
        delayTimerValueText.setVisibility(View.VISIBLE);
        // 左边【延时定时器】
        delayText.setVisibility(View.VISIBLE);
        switchDelayTimerText.setVisibility(View.VISIBLE);

        // 右边[定时器图标]
        delayTimerImage.setVisibility(View.GONE);
        delayTimerTitleText.setTextColor(ContextCompat.getColor(this, R.color.device_control_lamp_text_open_color));
        delayTimerGif.setVisibility(View.VISIBLE);

    }

    /**
     * Builds the dialog only on the first call; later calls just show the cached instance. The
     * strings are formatted with the arguments 1 and 2, and only the OK button closes it, because
     * touches outside are ignored.
     */
    public final void showBackLightDialog() {
        if (backLightDialog == null) {
            backLightDialog = new Dialog(DeviceReadingLampNativeActivity.this);

            LayoutInflater inflater = LayoutInflater.from(DeviceReadingLampNativeActivity.this);
            View view = inflater.inflate(R.layout.device_back_light_info_layout, null);

            TextView description1Text = view.findViewById(R.id.tv_back_light_description);
            TextView description2Text = view.findViewById(R.id.tv_back_light_switch);

            String description1 = getString(R.string.reading_lamp_back_light_description1, 1);
            String description2 = getString(R.string.reading_lamp_back_light_description2, 2);
            description1Text.setText(description1);
            description2Text.setText(description2);

            view.findViewById(R.id.tv_dialog_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    backLightDialog.dismiss();
                }
            });

            // Must run before setContentView, since window features cannot be requested once
            // content is set.
            backLightDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            backLightDialog.setContentView(view);
            backLightDialog.setCanceledOnTouchOutside(false);

            Window window = backLightDialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams attr = window.getAttributes();
                if (attr != null) {
                    attr.width = WindowManager.LayoutParams.MATCH_PARENT;
                    window.setAttributes(attr);
                }
            }
        }

        // Skips showing while the activity is finishing, because showing a dialog on a finishing
        // activity can fail on Android.
        if (!backLightDialog.isShowing() && !isFinishing()) {
            backLightDialog.show();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        // Closes the base class's loading UI and then this class's own transparent dialog, because
        // showLoadingDialog opens both.
        super.dismissLoadingDialog();
        boolean isShow = loadingDialog != null && loadingDialog.isShowing();
        if (!isFinishing() && isShow) {
            loadingDialog.dismiss();
        }
    }

    /**
     * An open back light selects the switch, colours its label and shows its status text; a closed
     * one clears the switch and hides the text. The switch handler calls this with false whenever
     * the lamp goes off.
     */
    public final void setBackLightState(boolean isOpen) {
        // 底灯
        backLightSwitchImage.setSelected(isOpen);
        backLightText.setTextColor(isOpen ? ContextCompat.getColor(this, R.color.device_control_lamp_text_open_color)
            : Color.BLACK);
        backLightStatusText.setVisibility(isOpen ? View.VISIBLE : View.GONE);
    }

    @Override
    public void init() {
        // Without a device entity, only the result handler is created.
        if (deviceEntity != null) {
            String deviceId = LogMasker.maskSensitive(deviceEntity.getDeviceId());
            DeviceDataManager deviceDataManager = new DeviceDataManager();
            // Looks up a per-device "isBackLightShowed" record keyed by the masked device id. The
            // dialog appears when the record is absent or not "true", and the flag is written
            // straight away, so it appears once per key.
            DeviceDataTable deviceDataTable = deviceDataManager.get(deviceId, "isBackLightShowed");
            if (deviceDataTable == null || !TextUtils.equals(deviceDataTable.getValue(), "true")) {
                showBackLightDialog();
                deviceDataManager.insert(new DeviceDataTable(deviceId, "isBackLightShowed", "true"));
            }

            nameText.setText(deviceEntity.getDeviceName());

            // 获取设备最大最小值
            if (profileConfig != null) {
                List<ServiceInfo> services      = profileConfig.getServices();
                if (services != null) {
                    for (ServiceInfo service : services) {
                        if (service == null) {
                            continue;
                        }
                        List<CharacteristicInfo> characteristics = service.getCharacteristics();
                        // Only the first characteristic of each service is read; services with no
                        // characteristics keep the defaults.
                        if (characteristics != null && characteristics.size() > 0) {
                            if ("brightness".equals(service.getServiceId())) {
                                minBrightness = characteristics.get(0).getMin();
                                maxBrightness = characteristics.get(0).getMax();
                            } else if ("cct".equals(service.getServiceId())) {
                                minColorTemperature = characteristics.get(0).getMin();
                                maxColorTemperature = characteristics.get(0).getMax();
                            }
                        }
                    }
                }
            }

            // 初始化设备状态数据
            List<ServiceEntity> serviceEntities = deviceEntity.getServices();
            // Replays every reported service through the normal update path, so the first screen
            // matches the device; this relies on initView having bound the widgets already.
            if (serviceEntities != null) {
                for (ServiceEntity serviceEntity : serviceEntities) {
                    if (serviceEntity != null) {
                        applyServiceData(serviceEntity.getServiceId(), serviceEntity.getData());
                    }
                }
            }
        }

        // The handler is created only after the initial state has been applied. postResultCode and
        // updateDelayCountDown dereference it without a null check.
        handler = new ControlResultHandler(this);
    }

    @Override
    public NewCustomTitle initTitleView() {
        // Uses the STATUS title style; initView later sets style 2 and a transparent background on
        // the title.
        NewCustomTitle.Builder builder = new NewCustomTitle.Builder(this);
        builder.style = NewCustomTitle.Style.STATUS;
        return builder.build();
    }

    @Override
    public void initView() {

        // Every lookup reads rootView, which createContentView must have inflated first.
        backgroundImage = rootView.findViewById(R.id.iv_reading_lamp_bg);
        logoImage = rootView.findViewById(R.id.iv_reading_lamp_logo);
        switchParentView = rootView.findViewById(R.id.rl_switch_parent_view);
        statusText = rootView.findViewById(R.id.tv_light_status);
        nameText = rootView.findViewById(R.id.tv_light_name);
        switchDelayTimerText = rootView.findViewById(R.id.tv_switch_delay_timer);
        delayText = rootView.findViewById(R.id.tv_switch_delay_text);

        switchImage = rootView.findViewById(R.id.iv_light_switch);
        modeRecyclerView = rootView.findViewById(R.id.rv_light_mode);
        foldLayout = rootView.findViewById(R.id.ll_fold);
        brightnessText = rootView.findViewById(R.id.tv_brightness_text);
        brightnessValueText = rootView.findViewById(R.id.tv_light_brightness);
        brightnessProgress = rootView.findViewById(R.id.cp_brightness_progress);
        backLightText = rootView.findViewById(R.id.tv_back_light_text);
        backLightDescriptionImage = rootView.findViewById(R.id.iv_back_light_description);
        backLightStatusText = rootView.findViewById(R.id.tv_back_light_status);
        backLightSwitchImage = rootView.findViewById(R.id.iv_back_light_switch);
        hideBackLightView = rootView.findViewById(R.id.view_hide_back_light);
        sunshineLayout = rootView.findViewById(R.id.ll_sunshine_view);
        sunshineText = rootView.findViewById(R.id.tv_sunshine_text);
        sunshineValueText = rootView.findViewById(R.id.tv_sunshine_value);
        sunshineSwitchImage = rootView.findViewById(R.id.iv_sunshine_switch);
        foldImage = rootView.findViewById(R.id.iv_fold);
        lightTimerLayout = rootView.findViewById(R.id.ll_light_timer);
        timerText = rootView.findViewById(R.id.tv_timer_text);
        sunshineLineView = rootView.findViewById(R.id.view_sunshine_line);
        lightTimerText = rootView.findViewById(R.id.tv_light_timer);
        lightTimerImage = rootView.findViewById(R.id.iv_light_timer);
        delayTimerLayout = rootView.findViewById(R.id.ll_light_delay_timer);
        delayTimerTitleText = rootView.findViewById(R.id.tv_light_delay_text);
        delayTimerValueText = rootView.findViewById(R.id.tv_light_delay_timer);
        delayTimerGif = rootView.findViewById(R.id.gif_light_delay_timer);
        delayTimerImage = rootView.findViewById(R.id.iv_light_delay_timer);
        // 灯名单行显示，超长省略
        nameText.setSingleLine(true);
        nameText.setMaxLines(1);
        nameText.setMaxEms(8);
        // TruncateAt.valueOf("END") resolves to TruncateAt.END; together with one line and at most
        // 8 ems, long device names end in an ellipsis.
        nameText.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        // 列表
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        modeRecyclerView.setLayoutManager(gridLayoutManager);
        modeRecyclerView.addItemDecoration(new DividerItemDecoration(this, 0));
        // 添加适配显示
        if (modeList == null) {
            // Built only when absent, so a second initView call keeps the existing items and their
            // states. Each item carries the mode number that device reports and onModeSelected
            // use: 2 reading, 3 writing, 4 computer, 6 favorite.
            modeList = new ArrayList<>(4);

            modeList.add(new ModeItem(R.drawable.reading_lamp_mode_read, getString(R.string.reading_lamp_mode_reading),
                2));
            modeList.add(new ModeItem(R.drawable.reading_lamp_mode_write, getString(R.string.reading_lamp_mode_writing),
                3));
            modeList.add(new ModeItem(R.drawable.reading_lamp_mode_computer,
                getString(R.string.reading_lamp_mode_computer), 4));
            modeList.add(new ModeItem(R.drawable.reading_lamp_mode_favorite,
                getString(R.string.reading_lamp_mode_favorite), 6));
        }
        // 创建适配器并绑定数据
        modeAdapter = new ReadingLampModeAdapter(this, modeList);
        modeRecyclerView.setAdapter(modeAdapter);

        // Sets style 2 on the title and hides the base screen's name and tip areas, because this
        // layout shows the name in nameText.
        titleView.setStyle(2);
        setTitleBackgroundColor(Color.TRANSPARENT);
        setDeviceNameVisibility(View.GONE);
        deviceTipFrame.setVisibility(View.GONE);

        // 色温项的点击事件
        sunshineLayout.setOnClickListener(new SunshineClickListener(this));
        // 延时定时器的点击事件
        delayTimerLayout.setOnClickListener(new DelayTimerClickListener(this));
        // 控制台灯开关的点击事件
        switchImage.setOnClickListener(new DeviceActivityClickListener(this));
        // 底灯开关的点击事件
        backLightSwitchImage.setOnClickListener(new BackLightSwitchClickListener(this));
        // 底灯说明的点击事件
        backLightDescriptionImage.setOnClickListener(new ReadingLampClickListener(this));
        // 亮度进度条拖动事件
        brightnessProgress.setProgressCommand(this);
        // 灯光模式点击位置事件
        modeAdapter.listener = this;

        foldImage.setOnClickListener(new FoldClickListener(this));
        // 定时器的点击事件
        lightTimerLayout.setOnClickListener(new TimerClickListener(this));

        // 沉浸式状态栏
        int statusBarHeight = ScreenUtils.getStatusBarHeight();
        if (statusBarHeight >= 0) {
            int statusBarSize = LogMasker.dpToPx(this, statusBarHeight);
            if (statusBarSize > 20) {
                setContentTopMargin(statusBarHeight);
            }
        }
    }

    @Override
    public boolean isH5Style() {
        return true;
    }

    @Override
    public boolean isCompactMode() {
        return true;
    }

    @Override
    public void onDeviceNameChanged(String newName) {
        // Guards against a rename arriving before initView has bound nameText.
        if (nameText != null) {
            nameText.setText(newName);
        }
    }

    /**
     * Formats the first two integers from DateParser.parseTime as zero-padded "HH:mm"; for example
     * [7, 5] gives "07:05". An empty input, or a parse result with fewer than two values, gives an
     * empty string rather than null.
     */
    public final String formatTime(String time) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(time)) {
            int[] timeArr = DateParser.parseTime(time);

            if (timeArr != null && timeArr.length >= 2) {
                sb.append(String.format(Locale.ENGLISH, "%02d", timeArr[0])).append(":");
                sb.append(String.format(Locale.ENGLISH, "%02d", timeArr[1]));
            }
        }

        return sb.toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Entry point that forwards to dismissLoadingDialog, closing both the base and local loading
     * UIs.
     */
    public void onDismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoadingDialog() {
        // The base indicator is requested even when finishing; only the local dialog is skipped
        // then.
        super.showLoadingDialog();
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            // The dialog's content is an empty, transparent, full-size layout in
            // hide_dialog_style, so it covers the screen while a command is pending without
            // drawing anything visible.
            loadingDialog = new Dialog(this, R.style.hide_dialog_style);
            LinearLayout layout = new LinearLayout(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
            layout.setLayoutParams(params);
            layout.setBackgroundColor(Color.TRANSPARENT);
            loadingDialog.setContentView(layout);
        }
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    /**
     * Appends "K" to the plain integer; for example 4000 becomes "4000K".
     */
    public final String formatColorTemperature(int temperature) {
        return String.valueOf(temperature) + "K";
    }

    /**
     * The text percentage comes from the stored raw brightness over maxBrightness only, while
     * value is the bar progress the caller worked out from the min-to-max span. For example,
     * brightness 140 with max 255 gives 140*100/255 = 54.9, plus 0.5, truncated to 55%.
     */
    public final void updateBrightnessView(int value) {
        int brightnessValue = (int) (brightness * 100.0f / maxBrightness + 0.5f);
        brightnessValueText.setText(String.valueOf(brightnessValue) + "%");

        // The bar receives the value before clamping; only the current and target fields below are
        // clamped.
        brightnessProgress.updateProgress(value);

        // 将进度限制在进度条范围内
        int limit = brightnessProgress.minProgress;
        // Clamps value into the bar's [minProgress, maxProgress]; for example, with a 0..100 bar,
        // 120 is stored as 100 and -3 as 0.
        if (value >= limit) {
            limit = brightnessProgress.maxProgress;
            if (value > limit) {
                value = limit;
            }
        } else {
            value = limit;
        }
        brightnessProgress.currentProgress = value;
        brightnessProgress.targetProgress = value;
    }

    /**
     * Remembers the mode even when it matches no item, so a later switch report can redraw with
     * it.
     */
    public final void updateModeSelection(int mode) {

        if (modeList == null) {
            return;
        }

        currentMode = mode;

        for (ModeItem item : modeList) {
            if (item == null) {
                continue;
            }
            // An item is highlighted only when its mode matches and the lamp is on, so switching
            // off clears every highlight even though currentMode is kept.
            if (item.mode == mode && switchImage.isSelected()) {
                item.state = 1;
            } else {
                item.state = 0;
            }
        }

        if (modeAdapter != null) {
            modeAdapter.notifyDataSetChanged();
        }

        // 模式 6 显示色温设置项
        if (mode == 6) {
            sunshineLayout.setVisibility(View.VISIBLE);
            sunshineLineView.setVisibility(View.VISIBLE);
        } else {
            sunshineLayout.setVisibility(View.GONE);
            sunshineLineView.setVisibility(View.GONE);
        }

        // 电脑模式遮挡底灯设置项
        if (mode == 4) {
            hideBackLightView.setVisibility(View.VISIBLE);
        } else {
            hideBackLightView.setVisibility(View.GONE);
        }
        // A lamp that is off always gets the grey header. A lamp that is on gets a per-mode
        // gradient for modes 2 and 3, and a shared gradient for any other mode, including unknown
        // values.
        if (!switchImage.isSelected()) {
            switchParentView.setBackgroundResource(R.drawable.shape_reading_lamp_gray);
        } else {
            switch (mode) {
                case 2:
                    switchParentView.setBackgroundResource(R.drawable.shape_reading_lamp_gradient_read);
                    break;
                case 3:
                    switchParentView.setBackgroundResource(R.drawable.shape_reading_lamp_gradient_write);
                    break;
                default:
                    switchParentView.setBackgroundResource(R.drawable.shape_reading_lamp_gradient_other);
                    break;
            }

        }
    }

    /**
     * Stores the temperature and restyles the row from the lamp switch, not from the mode: the
     * open colour and a selected switch when the lamp is on, black and unselected when off. The
     * switch handler calls it with the stored value just to restyle.
     */
    public final void updateColorTemperature(int temperature) {
        colorTemperature = temperature;
        sunshineText.setTextColor(switchImage.isSelected() ? ContextCompat.getColor(this,
            R.color.device_control_lamp_text_open_color) : Color.BLACK);
        sunshineValueText.setTextColor(switchImage.isSelected() ? ContextCompat.getColor(this,
            R.color.device_control_lamp_text_open_color) : Color.BLACK);

        sunshineSwitchImage.setSelected(switchImage.isSelected());
        sunshineValueText.setText(formatColorTemperature(colorTemperature));
    }

    public void applyServiceData(String serviceId, String data) {
        // Empty ids or payloads are dropped before parsing, so they never reach
        // currentPropertyMap.
        if (TextUtils.isEmpty(serviceId) || TextUtils.isEmpty(data)) {
            // 如果参数异常则返回
            return;
        }

        // 创建解析实例
        BaseServiceTypeEntity serviceTypeEntity = createServiceEntity(serviceId);

        // 解析数据
        if (serviceTypeEntity != null) {
            refreshServiceView(serviceId, serviceTypeEntity.parseJsonData(data));
        }
    }

    @Override
    public void releaseResources() {
    }

    @Override
    public BaseServiceTypeEntity createServiceEntity(@NonNull String serviceId) {
        if (TextUtils.isEmpty(serviceId)) {
            return null;
        }

        // "switch" and "backlight" both parse into BinarySwitchEntity, so refreshServiceView must
        // tell them apart by service id, not by entity type.
        if ("switch".equals(serviceId)) {
            return new BinarySwitchEntity();
        } else if ("lightMode".equals(serviceId)) {
            return new LightModeEntity();
        } else if ("brightness".equals(serviceId)) {
            return new BrightnessEntity();
        } else if ("backlight".equals(serviceId)) {
            return new BinarySwitchEntity();
        } else if ("cct".equals(serviceId)) {
            return new ColorTemperatureEntity();
        } else if ("timer".equals(serviceId)) {
            return new TimerEntity();
        } else if ("delay".equals(serviceId)) {
            return new DelayEntity();
        }

        // 对灯光无效的服务直接跳过
        return null;
    }

    @Override
    public void refreshServiceView(String serviceId, BaseServiceTypeEntity entity) {
        // 参数异常直接返回
        if (TextUtils.isEmpty(serviceId) || entity == null) {
            return;
        }

        // 保存设备状态 属性 值
        currentPropertyMap.put(serviceId, entity);

        if ("switch".equals(serviceId)) {
            if (entity instanceof BinarySwitchEntity) {
                boolean isOpen = ((BinarySwitchEntity) entity).getPowerSwitchOnState() == 1;

                // isClose is set to true when the lamp is on; updateDelayView reads it to choose
                // between the delayed-off and delayed-on display.
                isClose = isOpen;

                // 更新响应控件
                backgroundImage.setSelected(isOpen);
                logoImage.setSelected(isOpen);
                switchImage.setSelected(isOpen);

                statusText.setTextColor(isOpen ? Color.BLACK : Color.WHITE);
                nameText.setTextColor(isOpen ? Color.BLACK : Color.WHITE);

                statusText.setText(getString(isOpen ? R.string.reading_lamp_status_on : R.string.reading_lamp_status_off));

                // Turning on restores the back-light display from its cached report, while turning
                // off forces it off without changing the cache, so the real state comes back on
                // the next power-on.
                if (isOpen) {
                    updateBackLightView(currentPropertyMap.get("backlight"));
                    brightnessValueText.setVisibility(View.VISIBLE);
                    brightnessProgress.setColorProgress(ContextCompat.getColor(this, R.color.device_control_lamp_text_open_color));
                    brightnessText.setTextColor(ContextCompat.getColor(this, R.color.device_control_lamp_text_open_color));
                } else {
                    brightnessValueText.setVisibility(View.GONE);
                    brightnessText.setTextColor(Color.BLACK);
                    brightnessProgress.setColorProgress(Color.GRAY);
                    setBackLightState(isOpen);
                }

                // Redraws mode, timer, delay and colour temperature from stored values, because
                // each of them looks different depending on whether the lamp is on.
                updateModeSelection(currentMode);
                updateTimerView(currentPropertyMap.get("timer"));
                updateDelayView(currentPropertyMap.get("delay"));
                updateColorTemperature(colorTemperature);
            }
        } else if ("lightMode".equals(serviceId)) {
            if (entity instanceof LightModeEntity) {
                updateModeSelection(((LightModeEntity) entity).getMode());
            }
        } else if ("brightness".equals(serviceId)) {
            if (entity instanceof BrightnessEntity) {
                brightness = ((BrightnessEntity) entity).getBrightness();
                // Maps the raw value onto a 0..100 bar over the profile span, rounded half up; for
                // example 140 with min 26 and max 255 gives 114*100/229 = 49.8, which becomes 50.
                int progress = brightness - minBrightness;
                // 换算为百分比进度，四舍五入
                progress = (int) (100.0f * progress / (maxBrightness - minBrightness) + 0.5f);

                updateBrightnessView(progress);
            }
        } else if ("backlight".equals(serviceId)) {
            updateBackLightView(entity);
        } else if ("cct".equals(serviceId)) {
            if (entity instanceof ColorTemperatureEntity) {
                updateColorTemperature(((ColorTemperatureEntity) entity).getColorTemperature());
            }
        } else if ("timer".equals(serviceId)) {
            updateTimerView(entity);
        } else if ("delay".equals(serviceId)) {
            updateDelayView(entity);
        }
    }

    @Override
    public void onProgressChanged(int progress) {
        // The inverse of the brightness report mapping: progress 50 with min 26 and max 255 gives
        // 0.5*229 = 114.5, plus 0.5, truncated to 115, so the brightness sent is 141.
        int percentage = (int) ((progress / 100.0f) * (maxBrightness - minBrightness) + 0.5f);

        // 以最低亮度为基础亮度，计算每次拖动产生的亮度值
        brightness = minBrightness + percentage;

        // Redraws at once from the drag, before the device confirms; a failed command later
        // restores the cached report through ControlResultHandler.
        updateBrightnessView(progress);

        // 命令通道
        HashMap<String, Object> commands = new HashMap<>(1);
        commands.put("brightness", brightness);

        // 发送命令
        sendCommand("brightness", commands);

    }

    public final void updateDelayView(BaseServiceTypeEntity entity) {
        // Any other entity type, including null, leaves the delay views as they are.
        if (entity instanceof DelayEntity) {
            DelayEntity sundayData = (DelayEntity) entity;

            // Only the first delay entry counts. A null first entry changes nothing, while an
            // empty or missing list resets the display to idle.
            if (sundayData.getDelay() != null && sundayData.getDelay().size() > 0) {
                DeviceTimeDelayValueEntity delayBean = sundayData.getDelay().get(0);
                if (delayBean != null) {
                    // 只会存在定时关或者定时开，但是因为有隐含条件，因此兼容处理
                    if (isClose && !TextUtils.isEmpty(delayBean.getEnd())) {
                        // 定时关

                        // 左 边延时定时器
                        // 右边【定时器】
                        delayTimerTitleText.setText(R.string.reading_lamp_dalay_timer_off);
                        delayText.setText(R.string.reading_lamp_dalay_timer_off);
                        // 左
                        delayText.setTextColor(Color.BLACK);
                        switchDelayTimerText.setTextColor(Color.BLACK);

                        // 控制器显示
                        showDelayTimerOn();
                    } else if (!isClose && !TextUtils.isEmpty(delayBean.getStart())) {
                        // 定时开

                        // 左 边延时定时器
                        // 右边【定时器】
                        delayTimerTitleText.setText(R.string.reading_lamp_dalay_timer_on);
                        delayText.setText(R.string.reading_lamp_dalay_timer_on);
                        // 左
                        delayText.setTextColor(Color.WHITE);
                        switchDelayTimerText.setTextColor(Color.WHITE);

                        showDelayTimerOn();
                    } else {
                        // 定时器显示
                        showDelayTimerOff();
                    }
                }
            } else {
                showDelayTimerOff();
            }
        }
    }

    /**
     * Non-switch entities, including the null from an empty cache, are ignored, so the back-light
     * display keeps its last state.
     */
    public final void updateBackLightView(BaseServiceTypeEntity entity) {
        if (entity instanceof BinarySwitchEntity) {
            boolean open = ((BinarySwitchEntity) entity).getPowerSwitchOnState() == 1;
            setBackLightState(open);
        }
    }

    public final void updateTimerView(BaseServiceTypeEntity entity) {
        if (entity instanceof TimerEntity) {
            TimerEntity timerData = (TimerEntity) entity;

            // An empty or missing timer list resets the row; otherwise the first entry whose
            // enable equals 1 is used, and all others are ignored.
            if (timerData.getTimer() != null && timerData.getTimer().size() > 0) {
                // 取第一个 enable 为 1 的定时器
                DeviceTimeDelayValueEntity valueEntity = null;
                List<DeviceTimeDelayValueEntity> timerBeans = timerData.getTimer();
                if (timerBeans != null) {
                    for (DeviceTimeDelayValueEntity bean : timerBeans) {
                        if (bean.getEnable() != null && bean.getEnable() == 1) {
                            valueEntity = bean;
                            break;
                        }
                    }
                }

                if (valueEntity != null && valueEntity.getEnable() == 1) {
                    // 有定时任务
                    lightTimerImage.setSelected(true);
                    lightTimerText.setVisibility(View.VISIBLE);
                    String text = "";

                    // With both times the row reads as a timed-on range, for example
                    // "07:00-22:30"; with only a start it shows that start; otherwise it shows the
                    // off label with the end time, which may format to an empty string.
                    if (!TextUtils.isEmpty(valueEntity.getStart()) && !TextUtils.isEmpty(valueEntity.getEnd())) {
                        timerText.setText(R.string.reading_lamp_timer_on);
                        text = formatTime(valueEntity.getStart()) + "-" + formatTime(valueEntity.getEnd());
                    } else if (!TextUtils.isEmpty(valueEntity.getStart())) {
                        timerText.setText(R.string.reading_lamp_timer_on);
                        text = formatTime(valueEntity.getStart());
                    } else {
                        timerText.setText(R.string.reading_lamp_timer_off);
                        text = formatTime(valueEntity.getEnd());
                    }

                    lightTimerText.setText(text);
                    timerText.setTextColor(ContextCompat.getColor(this, R.color.device_control_lamp_text_open_color));
                } else {
                    resetTimerView();
                }
            } else {
                resetTimerView();
            }
        }
    }

    @Override
    public void onModeSelected(int mode) {
        // 命令通道
        HashMap<String, Object> commands = new HashMap<>(1);
        // Sent through sendControlCommand rather than sendCommand, so this path never switches the
        // lamp on first.
        commands.put("mode", mode);
        sendControlCommand("lightMode", commands);

    }

    /**
     * Requires the lamp to be on before any other service can be set. When the switch icon is
     * selected, the command goes out directly; otherwise it sends switch on=1 and, after a
     * success, calls itself again with the same arguments, taking the first branch once
     * switchImage is selected.
     */
    public final void sendCommand(String serviceId, Map<String, Object> data) {
        // null check
        if (serviceId == null || data == null) {
            return;
        }

        // 命令通道
        HashMap<String, Object> commands = new HashMap<>(1);
        // Used only in the lamp-off branch as the power-on payload.
        commands.put("on", 1);

        if (switchImage.isSelected()) {
            // Calls super on purpose to skip this class's override, and shows the loading dialog
            // on its own right after.
            super.sendDeviceCommand(serviceId, data, new BaseResultCallback() {
                @Override
                public void onResult(final int errorCode, final String errorMessage, @Nullable final Object result) {
                    // On success only the loading UI closes; the new state is expected to arrive
                    // as a device report. Failures go through the handler so that the redraw and
                    // toast run on the handler's looper.
                    if (errorCode != 0) {
                        postResultCode(serviceId, errorCode);
                    } else {
                        dismissLoadingDialog();
                    }
                }
            });
            showLoadingDialog();
        } else {
            // 台灯关闭时先开灯，成功后再重新下发命令
            super.sendDeviceCommand("switch", commands, new BaseResultCallback() {
                @Override
                public void onResult(final int errorCode, final String errorMessage, @Nullable final Object result) {
                    if (errorCode == 0) {
                        // Re-enters sendCommand rather than the device call directly, so the
                        // on-state check runs again with the same service and data.
                        sendCommand(serviceId, data);
                    } else {
                        postResultCode(serviceId, errorCode);
                    }
                }
            });
            showLoadingDialog();
        }

    }

    @Override
    public void updateDelayCountDown(long hour, long minute, long second) {
        // Formats the remaining time as zero-padded "HH:mm:ss" into both the right-hand and header
        // countdowns; for example 1, 2, 3 gives "01:02:03".
        if (delayTimerValueText != null && switchDelayTimerText != null) {
            StringBuilder builder = new StringBuilder();
            builder.append(String.format(Locale.ENGLISH, "%02d", hour)).append(":");
            builder.append(String.format(Locale.ENGLISH, "%02d", minute)).append(":");
            builder.append(String.format(Locale.ENGLISH, "%02d", second));
            String timeRemaining = builder.toString();
            delayTimerValueText.setText(timeRemaining);
            switchDelayTimerText.setText(timeRemaining);

            // At one second left, schedules a cleanup one second later that drops the cached delay
            // and restores the idle display; this depends on the caller reporting that exact tick.
            if (hour == 0 && minute == 0 && second == 1) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 清除持久存储位
                        currentPropertyMap.remove("delay");
                        // 定时器显示
                        showDelayTimerOff();
                    }
                }, 1000);
            }
        }
    }

    @Override
    public void sendDeviceCommand(String serviceId, Map<String, ? extends Object> data,
            BaseResultCallback resultCallback) {
        // Every base-path command started through this override also shows the loading dialog.
        super.sendDeviceCommand(serviceId, data, resultCallback);

        showLoadingDialog();
    }

    // 通过 handler 回到主线程刷新界面并提示结果
    public void postResultCode(String serviceId, int resultCode) {
        // Code -100 tags a command result, and the service id travels in obj so that the handler
        // can redraw that service from the cache.
        Message message = Message.obtain();
        message.what = -100;
        message.arg1 = resultCode;
        message.obj = serviceId;
        handler.sendMessage(message);
    }

    /**
     * Turns posted command results into a redraw of the affected service, closes the loading UI
     * and shows an error toast.
     */
    public static class ControlResultHandler extends ObjectHandler {

        public ControlResultHandler(Activity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Object owner, Message msg) {
            Activity activity = (Activity) owner;
            // Ignores owners of any other type and null messages.
            if (!(activity instanceof DeviceReadingLampNativeActivity) || msg == null) {
                return;
            }

            DeviceReadingLampNativeActivity readingLampActivity = (DeviceReadingLampNativeActivity) activity;

            if (msg.what == -100 && msg.obj instanceof String) {
                String key = (String) msg.obj;
                // 更新设备属性到界面
                if (readingLampActivity.currentPropertyMap != null) {
                    readingLampActivity.refreshServiceView(key, readingLampActivity.currentPropertyMap.get(key));
                }
                // 关闭等待型ui
                readingLampActivity.dismissLoadingDialog();

                // 错误码提示
                int resultCode = msg.arg1;
                // Code 0 ends silently. -2 shows the control-failure toast, and -3 shows a network
                // message that depends on DataBaseApi's network init state. -41 shows the
                // device-busy toast, and any other code falls back to a generic failure string.
                if (resultCode == 0) {
                    return;
                } else if (resultCode == -2) {
                    ToastUtil.showToast(AppContext2.getAppContext(),
                        R.string.device_control_fail);
                } else if (resultCode == -3) {
                    if (!DataBaseApi.getNetworkInitState()) {
                        // 未连接互联网
                        ToastUtil.showToast(AppContext2.getAppContext(),
                            R.string.device_control_initial_network);
                    } else {
                        ToastUtil.showToast(AppContext2.getAppContext(), R.string.msg_cloud_login_fail);
                    }
                } else if (resultCode == -41) {
                    ToastUtil.showToast(AppContext2.getAppContext(),
                        R.string.device_is_controling);
                } else {
                    ToastUtil.showToast(AppContext2.getAppContext(),
                        R.string.hw_otherdevices_setting_modify_name_fail);
                }
            }
        }
    }

}

/*
 * Drives a desk lamp's control screen. The base activity supplies device data through
 * createServiceEntity and refreshServiceView, which update the power, brightness, color
 * temperature, light mode, timer, delay and tomato-clock views. Clicks go back out through onClick
 * as one-entry parameter maps passed to sendControlCommand. Two pieces of state link the handlers:
 * the last switch report decides whether a light mode may be drawn and which delay wording is
 * used, and the last light-mode report is redrawn when the lamp turns on. initView binds every
 * view and then starts queryUsageData, which asks the cloud for the switch scalar data, retries
 * once after two seconds on error -1, and shows the title-bar data icon once the device has been
 * registered for at least seven days.
 */
package com.huawei.app.devicecontrol.activity.devices.light;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import cafebabe.AppContextHelper;
import cafebabe.BackClickListener;
import cafebabe.AiLifeDeviceApi;
import cafebabe.BrightnessProgressCommand;
import cafebabe.CloudConfigManager;
import cafebabe.DeviceLayoutUtils;
import cafebabe.InitRunnable;
import cafebabe.LampDialogDismissListener;
import cafebabe.AppLogger;
import cafebabe.NavigationHelper;
import cafebabe.NumberUtils;
import cafebabe.BaseResultCallback;
import cafebabe.ScrollChangeListener;
import cafebabe.SecurityHelper;
import cafebabe.StringUtils2;
import cafebabe.SunlightProgressCommand;
import cafebabe.TomatoClockCallback;
import cafebabe.WeakHandler;

import com.huawei.app.devicecontrol.activity.devices.BaseDeviceActivity;
import com.huawei.app.devicecontrol.dialog.TomatoClockDialog;
import com.huawei.app.devicecontrol.entity.ScalarDataEntity;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceDataManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceDataTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.entity.entity.model.cloud.GetDeviceScalarDataEntity;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.entity.servicetype.BrightnessEntity;
import com.huawei.smarthome.common.entity.servicetype.ColorTemperatureEntity;
import com.huawei.smarthome.common.entity.servicetype.LightModeEntity;
import com.huawei.smarthome.common.entity.servicetype.TimerEntity;
import com.huawei.smarthome.common.entity.servicetype.TomatoClockEntity;
import com.huawei.smarthome.common.entity.servicetype.energy.BinarySwitchEntity;
import com.huawei.smarthome.common.entity.servicetype.energy.DelayEntity;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homecommon.ui.view.VoiceProgress;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 台灯设备控制界面
 */
public class NimovaLampActivity extends BaseDeviceActivity implements View.OnClickListener
{
    public static final String TAG = NimovaLampActivity.class.getSimpleName();

    /**
     * Inflated once by createContentView; initView looks up every child through it, so
     * createContentView must run before initView.
     */
    public View rootView;

    /**
     * Taken from the title bar in initView and hidden there; only the queryUsageData callback
     * makes it visible, with the lamp_data drawable, once the running-day count reaches 7.
     */
    public ImageView otherTitleView;

    /**
     * 该灯的状态开关
     */
    public TextView switchText;

    public ImageView deviceImage;

    public TextView switchStatusText;

    /**
     * 设备名称显示
     */
    public TextView deviceNameText;

    public View switchStatusBackground;

    /**
     * Together with screenReadingText, nightLightText and mostLoveText, its selected state mirrors
     * light modes 2, 3, 4 and 1; onClick sends those same numbers, so the two mappings must stay
     * in step.
     */
    public TextView readAndWriteText;

    public TextView screenReadingText;

    public TextView nightLightText;

    public TextView mostLoveText;

    public TextView brightnessValueText;

    public VoiceProgress brightnessProgress;

    public TextView sunlightValueText;

    public VoiceProgress sunlightProgress;

    public LinearLayout brightnessLayout;

    public LinearLayout sunlightLayout;

    public RelativeLayout timerLayout;

    public RelativeLayout delayLayout;

    public TextView timerNameText;

    public TextView timerValueText;

    public TextView delayValueText;

    /**
     * dailyMakeupText, dinnerMakeupText and softLightSelfieText stand for modes 6, 7 and 5;
     * besides being selected, their label switches from lamp_enable to lamp_enabled while their
     * mode is active, and resetModeSelection switches it back.
     */
    public TextView dailyMakeupText;

    public TextView dinnerMakeupText;

    public TextView softLightSelfieText;

    /**
     * topDelayValueText and topDelayNameText are visible only while a delay countdown is nonzero;
     * showDetectionTextById with 4081 and a zero countdown both hide them again.
     */
    public TextView topDelayValueText;

    public TextView topDelayNameText;

    public View switchStatusBackgroundLayout;

    public View lineTwoView;

    public int grayColor;

    public ViewGroup rootViewGroup;

    public int brightnessPanelState;

    public int sunlightPanelState;

    /**
     * Created at most once, the first time a tomato-clock report arrives for a device whose guide
     * flag is not yet stored; the LampDialogDismissListener on its button and onDestroy are the
     * paths that close it.
     */
    public Dialog guideDialog;

    /**
     * Stays null unless the first usage query fails with -1; onDestroy removes its pending message
     * 1 so that no retry runs after the screen is gone.
     */
    public RefreshHandler refreshHandler;

    /**
     * Counts queryUsageData calls; the callback retries only while it is at most 1, so the cloud
     * is asked at most twice per screen instance.
     */
    public int requestCount;

    /**
     * Last parsed usage result from queryUsageData; it is replaced on each successful reply and
     * left as is on failure.
     */
    public ScalarDataEntity scalarDataEntity;

    public LinearLayout pageLayout;

    /**
     * Posts the delayed retry of the usage query; handleMessage ignores the message code and
     * simply re-runs queryUsageData on the referenced activity.
     */
    public static class RefreshHandler extends WeakHandler
    {
        public RefreshHandler(Activity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Object reference, Message message) {
            // The reference handed in by WeakHandler is cast back; the instanceof check also
            // rejects null, so a missing activity means the retry is dropped.
            Activity activity = (Activity) reference;
            if (activity instanceof NimovaLampActivity) {
                ((NimovaLampActivity) activity).queryUsageData();
            }
        }
    }

    /**
     * Builds a request for service "switch", character "on" and sends it with the device id;
     * without a device entity nothing is sent and the count is not raised.
     */
    public final void queryUsageData() {
        if (deviceEntity != null) {
            GetDeviceScalarDataEntity getDeviceScalarDataEntity = new GetDeviceScalarDataEntity();
            getDeviceScalarDataEntity.setServiceId("switch");
            getDeviceScalarDataEntity.setCharacter("on");
            // Raised before the asynchronous call, so the callback sees this attempt already
            // counted: the first call leaves 1 and allows a retry on error -1, and the retried
            // call leaves 2 and does not.
            requestCount++;
            AiLifeDeviceApi.getDeviceScalarData(deviceEntity.getDeviceId(), getDeviceScalarDataEntity, new BaseResultCallback()
            {
                @Override
                public void onResult(int errorCode, String msg, @Nullable Object obj) {
                    // Only error -1 triggers the two-second retry; any other nonzero code, or code
                    // 0 with a null payload, ends the query with the title icon unchanged.
                    if (errorCode == -1 && requestCount <= 1) {
                        refreshHandler = new RefreshHandler(NimovaLampActivity.this);
                        refreshHandler.sendEmptyMessageDelayed(1, 2000);
                        return;
                    }
                    if (errorCode == 0 && obj != null) {
                        // The payload is parsed from its toString form; a null parse result
                        // returns early and keeps the icon in its previous state.
                        scalarDataEntity = CloudConfigManager.INSTANCE.fromJson(obj.toString(), ScalarDataEntity.class);
                        if (scalarDataEntity == null) {
                            return;
                        }
                        String regTime = scalarDataEntity.getRegTime();
                        int runningDays = getTotalDate(regTime);
                        // Seven or more counted days shows the icon. Because getTotalDate counts
                        // both the registration day and today, a device registered six calendar
                        // days ago already reaches 7.
                        boolean isLongTimeRunning = runningDays < 7 ? false : true;
                        if (isLongTimeRunning) {
                            otherTitleView.setVisibility(View.VISIBLE);
                            otherTitleView.setBackground(ContextCompat.getDrawable(NimovaLampActivity.this, R.drawable.lamp_data));
                        } else {
                            otherTitleView.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }

    // 计算从注册时间到今天的天数
    private int getTotalDate(String regTime) {
        // regTime is parsed as a float count of epoch milliseconds; a null or non-numeric value is
        // logged and yields 0, which keeps the icon hidden.
        float regTimeValue;
        try {
            regTimeValue = Float.parseFloat(regTime);
        } catch (NumberFormatException | NullPointerException e) {
            AppLogger.info(true, TAG, new Object[]{"getTotalDate NumberFormatException"});
            return 0;
        }
        Calendar regCalendar = Calendar.getInstance();
        regCalendar.setTimeInMillis(NumberUtils.floatToLong(regTimeValue));
        Calendar nowCalendar = Calendar.getInstance();
        long regMillis = regCalendar.getTime().getTime();
        // Whole 24-hour periods since registration. Example: registered on the 10th at 12:00 and
        // now is the 20th at 13:00, so days is 10.
        int days = (int) ((nowCalendar.getTime().getTime() - regMillis) / 86400000L);
        // The clock is stepped back days + 1 dates and only the day-of-month is compared with the
        // registration date. In the example above this lands on the 9th, which does not match the
        // 10th, so the result is 11 (the 10th to the 20th inclusive). Registered on the 9th at
        // 02:00 with now the 20th at 01:00 also gives days 10, but stepping back lands on the 9th,
        // which matches, so the result is 12.
        nowCalendar.add(Calendar.DATE, -days);
        nowCalendar.add(Calendar.DATE, -1);
        if (regCalendar.get(Calendar.DATE) == nowCalendar.get(Calendar.DATE)) {
            days++;
        }
        return days + 1;
    }

    @Override
    public void init() {
    }

    /**
     * Returns the same inflated view on every call, so repeated calls never reinflate the layout
     * or lose the references bound in initView.
     */
    @Override
    public View createContentView() {
        if (rootView == null) {
            rootView = LayoutInflater.from(this).inflate(R.layout.activity_nimova_lamp, null);
        }
        return rootView;
    }

    @Override
    public void initView() {
        // The title bar is styled for a transparent, black-icon header over the lamp picture, and
        // its own device-name line and tip frame are hidden because deviceNameText shows the name
        // inside the page instead.
        titleView.setStyle(2);
        setTitleBackgroundColor(Color.TRANSPARENT);
        setDeviceNameVisibility(View.GONE);
        deviceTipFrame.setVisibility(View.GONE);
        otherTitleView = titleView.getOtherTitleView();
        otherTitleView.setVisibility(View.GONE);
        titleView.setBackAndSettingIconBlack();

        // 获取总布局父容器
        switchStatusBackground = rootView.findViewById(R.id.lamp_swtich_status_background_rl);
        deviceImage = (ImageView) rootView.findViewById(R.id.nimova_lamp_device_picture);
        switchStatusText = (TextView) rootView.findViewById(R.id.lamp_switch_status);
        deviceNameText = (TextView) rootView.findViewById(R.id.lamp_device_name);
        switchText = (TextView) rootView.findViewById(R.id.lamp_swtich_tv);
        readAndWriteText = (TextView) rootView.findViewById(R.id.lamp_read_and_write_tv);
        screenReadingText = (TextView) rootView.findViewById(R.id.lamp_screen_reading_tv);
        nightLightText = (TextView) rootView.findViewById(R.id.lamp_night_light_tv);
        mostLoveText = (TextView) rootView.findViewById(R.id.lamp_most_love_tv);
        brightnessValueText = (TextView) rootView.findViewById(R.id.lamp_brightness_value_tv);
        brightnessProgress = (VoiceProgress) rootView.findViewById(R.id.lamp_brightness_progress);
        brightnessLayout = (LinearLayout) rootView.findViewById(R.id.lamp_brightness_ll);
        sunlightValueText = (TextView) rootView.findViewById(R.id.lamp_sunlight_value_tv);
        sunlightProgress = (VoiceProgress) rootView.findViewById(R.id.lamp_sunlight_progress);
        sunlightLayout = (LinearLayout) rootView.findViewById(R.id.lamp_sunlight_ll);
        timerLayout = (RelativeLayout) rootView.findViewById(R.id.lamp_timer_rl);
        delayLayout = (RelativeLayout) rootView.findViewById(R.id.lamp_delay_rl);
        dailyMakeupText = (TextView) rootView.findViewById(R.id.nimova_lamp_daily_makeup_switch);
        dinnerMakeupText = rootView.findViewById(R.id.nimova_lamp_dinner_makeup_switch);
        softLightSelfieText = rootView.findViewById(R.id.nimova_lamp_soft_light_selfie_switch);
        lineTwoView = rootView.findViewById(R.id.lamp_line_two);
        timerNameText = rootView.findViewById(R.id.lamp_timerName_tv);
        timerValueText = rootView.findViewById(R.id.lamp_timerValue_tv);
        delayValueText = rootView.findViewById(R.id.lamp_delayValue_tv);
        topDelayValueText = rootView.findViewById(R.id.lamp_top_delayValue_tv);
        topDelayNameText = rootView.findViewById(R.id.lamp_top_delayName_tv);
        pageLayout = rootView.findViewById(R.id.lamp_page_ll);

        View skyView = getWindow().getDecorView();
        rootViewGroup = skyView instanceof ViewGroup ? (ViewGroup) skyView : null;
        grayColor = ContextCompat.getColor(this, R.color.air_cleaner_gray);
        // 初始化监听事件
        switchText.setOnClickListener(this);
        readAndWriteText.setOnClickListener(this);
        screenReadingText.setOnClickListener(this);
        nightLightText.setOnClickListener(this);
        mostLoveText.setOnClickListener(this);
        timerLayout.setOnClickListener(this);
        delayLayout.setOnClickListener(this);
        dailyMakeupText.setOnClickListener(this);
        dinnerMakeupText.setOnClickListener(this);
        softLightSelfieText.setOnClickListener(this);
        otherTitleView.setOnClickListener(new BackClickListener(this));

        // The tomato-clock views and scroll view are looked up before the click and scroll
        // listeners below are attached to them.
        tomatoClockStatusIcon = rootView.findViewById(R.id.lamp_tomatoClock_status_iv);
        tomatoClockDescriptionText = rootView.findViewById(R.id.lamp_tomatoClock_description_tv);
        tomatoClockLayout = rootView.findViewById(R.id.lamp_tomatoClock_rl);
        tomatoClockMoreIcon = rootView.findViewById(R.id.lamp_tomatoClock_more_iv);
        scrollView = rootView.findViewById(R.id.lamp_scroll_view);

        // A minimum of 1 keeps the brightness slider from reaching zero; the color-temperature
        // slider keeps its default minimum, which refreshServiceView reads when clamping.
        brightnessProgress.setMinProgress(1);
        brightnessProgress.setProgressCommand(new BrightnessProgressCommand(this));
        sunlightProgress.setProgressCommand(new SunlightProgressCommand(this));

        tomatoClockMoreIcon.setOnClickListener(this);
        tomatoClockStatusIcon.setOnClickListener(this);
        scrollView.setOnScrollChangeListener(new ScrollChangeListener(this));

        // A nonzero bar height alone is not enough; the padding is added only when the display's
        // real height and usable height differ.
        int bottomHeight = NavigationHelper.getNavigationBarHeight(this);
        if (bottomHeight != 0) {
            // 屏幕真实高度与可用高度不同时说明导航栏正在显示
            boolean isNavigationBarShown = false;
            Object systemService = getSystemService("window");
            if (systemService instanceof WindowManager) {
                Display defaultDisplay = ((WindowManager) systemService).getDefaultDisplay();
                Point size = new Point();
                Point realSize = new Point();
                defaultDisplay.getSize(size);
                defaultDisplay.getRealSize(realSize);
                isNavigationBarShown = realSize.y != size.y;
            }
            if (isNavigationBarShown) {
                // Bottom padding equal to the bar height keeps the last rows of the page above the
                // navigation bar; the other three paddings keep their layout values.
                pageLayout.setPadding(pageLayout.getPaddingLeft(), pageLayout.getPaddingTop(), pageLayout.getPaddingRight(),
                    bottomHeight);
            }
        }

        // Must come after otherTitleView is assigned above, because the query callback shows or
        // hides that view.
        queryUsageData();

        // The name comes from the device entity; if that is empty, a device-list record looked up
        // by the product id supplies it. A missing record or an empty result clears the text and
        // logs a warning, and the labeled break skips the rest of the block.
        HiLinkDeviceEntity deviceDetailEntity = deviceEntity;
        showDeviceName:
        if (deviceDetailEntity != null) {
            String resultString;
            if (TextUtils.isEmpty(deviceDetailEntity.getDeviceName())) {
                MainHelpEntity deviceListTable = DeviceListManager.getDeviceListTableByDeviceId(deviceEntity.getProdId());
                if (deviceListTable == null) {
                    deviceNameText.setText("");
                    AppLogger.warn(true, TAG, new Object[]{"deviceListTable is null"});
                    break showDeviceName;
                } else {
                    resultString = GetDeviceInfoUtils.getDeviceNameSpreading(deviceListTable);
                }
            } else {
                resultString = deviceEntity.getDeviceName();
            }
            if (TextUtils.isEmpty(resultString)) {
                AppLogger.warn(true, TAG, new Object[]{"deviceName is null"});
                deviceNameText.setText("");
            } else {
                deviceNameText.setText(resultString);
            }
        }
        // Posting to the decor view makes InitRunnable run on the main thread after the current
        // layout pass is queued, not inside initView itself.
        getWindow().getDecorView().post(new InitRunnable(this));
    }

    /**
     * Called by the base class when the device is renamed; it overwrites whatever name initView
     * resolved.
     */
    @Override
    public void onDeviceNameChanged(String name) {
        deviceNameText.setText(name);
    }

    @Override
    public void refreshView() {
    }

    @Override
    public void releaseResources() {
    }

    /**
     * Last switch report; applyLightMode reads it to refuse drawing a mode while the lamp is known
     * to be off.
     */
    public BinarySwitchEntity binarySwitchEntity;

    /**
     * Last light-mode report, kept so the switch-on branch can redraw the mode after
     * resetModeSelection cleared it in the off branch.
     */
    public LightModeEntity lightModeEntity;

    /**
     * Wording for the top delay row, chosen from isClose each time updateDelayCountDown runs with
     * a nonzero time.
     */
    public String delayStatusText;

    public TomatoClockEntity tomatoClockEntity;

    /**
     * Copied from each tomato-clock report; it seeds the settings dialog's count and is raised to
     * at least 1 before a start or stop command is sent.
     */
    public int tomatoClockNumber;

    public TomatoClockDialog tomatoClockDialog;

    public ImageView tomatoClockStatusIcon;

    public RelativeLayout tomatoClockLayout;

    public TextView tomatoClockDescriptionText;

    public ImageView tomatoClockMoreIcon;    // 番茄钟更多设置

    public NestedScrollView scrollView;  // 滑动布局的容器

    /**
     * Gives the base class an entity instance for each service type this screen handles; an empty
     * or unknown type returns null. The keys match those in refreshServiceView.
     */
    @Override
    public BaseServiceTypeEntity createServiceEntity(@NonNull String serviceType) {
        if (TextUtils.isEmpty(serviceType)) {
            return null;
        }
        switch (serviceType) {
            case "switch":
                return new BinarySwitchEntity();
            case "brightness":
                return new BrightnessEntity();
            case "lightMode":
                return new LightModeEntity();
            case "cct":
                return new ColorTemperatureEntity();
            case "timer":
                return new TimerEntity();
            case "delay":
                return new DelayEntity();
            case "tomatoClk":
                return new TomatoClockEntity();
            default:
                return null;
        }
    }

    @Override
    public boolean isCompactMode() {
        return true;
    }

    /**
     * Ignores null entities, empty ids and calls that arrive after the activity is destroyed, so
     * late device reports never touch released views. Each case also checks the entity's class
     * before casting.
     */
    @Override
    public void refreshServiceView(String serviceId, BaseServiceTypeEntity entity) {
        if (entity == null || TextUtils.isEmpty(serviceId) || isDestroyed()) {
            return;
        }
        switch (serviceId) {
            case "switch":
                if (entity instanceof BinarySwitchEntity) {
                    binarySwitchEntity = (BinarySwitchEntity) entity;
                    // Power state 1 counts as on; any other value takes the off branch. isClose is
                    // set true when on, and updateDelayCountDown reads it to choose turning-off text
                    // for a running delay.
                    if (binarySwitchEntity.getPowerSwitchOnState() == 1) {
                        isClose = true;
                        if (lightModeEntity != null) {
                            applyLightMode(lightModeEntity);
                        }
                        switchStatusText.setText(getString(R.string.lamp_on));
                        switchText.setSelected(true);
                        deviceImage.setSelected(true);
                        switchStatusBackground.setSelected(true);
                        sunlightLayout.setSelected(true);
                        brightnessLayout.setSelected(true);
                        brightnessProgress.setSelected(true);
                        sunlightProgress.setSelected(true);
                        tomatoClockLayout.setAlpha(1.0f);
                        tomatoClockStatusIcon.setEnabled(true);
                        tomatoClockMoreIcon.setEnabled(true);
                    } else {
                        isClose = false;
                        resetModeSelection();
                        switchStatusText.setText(getString(R.string.lamp_off));
                        switchText.setSelected(false);
                        deviceImage.setSelected(false);
                        switchStatusBackground.setSelected(false);
                        sunlightLayout.setSelected(false);
                        brightnessLayout.setSelected(false);
                        brightnessProgress.setSelected(false);
                        sunlightProgress.setSelected(false);
                        tomatoClockLayout.setAlpha(0.5f);
                        tomatoClockStatusIcon.setEnabled(false);
                        tomatoClockMoreIcon.setEnabled(false);
                    }
                }
                break;
            case "brightness":
                if (entity instanceof BrightnessEntity) {
                    BrightnessEntity brightnessEntity = (BrightnessEntity) entity;
                    // The device reports brightness on 0 to 255 and the slider shows percent.
                    // Example: 128 gives 128 × 100 / 255 = 50.2, which rounds to 50; 255 gives
                    // 100; 1 gives 0.39, which rounds to 0.
                    int brightness = Math.round((float) brightnessEntity.getBrightness() * 100 / 255);
                    brightnessProgress.updateProgress(brightness);
                    // A capacity of 5 fits the longest text, "100%".
                    StringBuilder builder = new StringBuilder(5);
                    builder.append(brightness);
                    builder.append('%');
                    brightnessValueText.setText(builder.toString());
                }
                break;
            case "lightMode":
                if (entity instanceof LightModeEntity) {
                    lightModeEntity = (LightModeEntity) entity;
                    applyLightMode(lightModeEntity);
                }
                break;
            case "cct":
                if (entity instanceof ColorTemperatureEntity) {
                    ColorTemperatureEntity colorTemperatureEntity = (ColorTemperatureEntity) entity;
                    // Maps 2800 to 5000 Kelvin onto 0 to 100 with integer division. Example: 3900
                    // gives 1100 × 100 / 2200 = 50, while 2700 gives −4 and is clamped by the
                    // check below.
                    int sunlightValue = (colorTemperatureEntity.getColorTemperature() - 2800) * 100 / 2200;
                    // 限制在进度条的最小值与最大值之间
                    if (sunlightValue < sunlightProgress.minProgress) {
                        sunlightValue = sunlightProgress.minProgress;
                    } else if (sunlightValue > sunlightProgress.maxProgress) {
                        sunlightValue = sunlightProgress.maxProgress;
                    }
                    // The slider fields are assigned directly here, whereas brightness goes
                    // through updateProgress; the label shows the raw Kelvin value, for example
                    // "3900k", not the percentage.
                    sunlightProgress.currentProgress = sunlightValue;
                    sunlightProgress.progress = sunlightValue;
                    StringBuilder builder = new StringBuilder(5);
                    builder.append(colorTemperatureEntity.getColorTemperature());
                    builder.append('k');
                    sunlightValueText.setText(builder);
                }
                break;
            case "timer":
                if (entity instanceof TimerEntity) {
                    refreshDeviceTimerInfo((TimerEntity) entity);
                }
                break;
            case "delay":
                if (entity instanceof DelayEntity) {
                    refreshDeviceDelayInfo((DelayEntity) entity);
                }
                break;
            case "tomatoClk":
                if (entity instanceof TomatoClockEntity) {
                    // The first-use guide is tied to the device: a record keyed by
                    // SecurityHelper.maskSensitive of the device id with the name
                    // isNimovaLampAlreadyInKey. Once its value is "true" the guide is skipped. A
                    // missing device id only logs a warning and goes on to draw the tomato clock.
                    if (deviceEntity != null && deviceEntity.getDeviceId() != null) {
                        String deviceUniqueId = SecurityHelper.maskSensitive(deviceEntity.getDeviceId());
                        DeviceDataManager manager = new DeviceDataManager();
                        DeviceDataTable dataTable = manager.get(deviceUniqueId, "isNimovaLampAlreadyInKey");
                        if (dataTable == null || !TextUtils.equals(dataTable.getValue(), "true")) {
                            if (guideDialog == null) {
                                guideDialog = new Dialog(this);
                                guideDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                View bottomSheetDialogView = View.inflate(this, R.layout.layout_first_guide_for_tomato, null);
                                TextView knownTextView = bottomSheetDialogView.findViewById(
                                    R.id.tomato_dialog_i_known_tv);
                                knownTextView.setTextColor(AppContextHelper.getColorById(R.color.emui_functional_blue));
                                knownTextView.setOnClickListener(new LampDialogDismissListener(this));
                                guideDialog.setContentView(bottomSheetDialogView);
                                // 处理底部滑出弹框的样式
                                WindowManager.LayoutParams layoutParams = guideDialog.getWindow().getAttributes();
                                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                layoutParams.gravity = Gravity.BOTTOM;
                                layoutParams.windowAnimations = R.style.DialogBottomAnim;
                                layoutParams.horizontalMargin = DeviceLayoutUtils.dpToPxWithContext(this, 4.0f);
                                guideDialog.getWindow().setAttributes(layoutParams);
                                guideDialog.setCanceledOnTouchOutside(false);
                                // The guide is not shown while the activity is finishing, but the
                                // flag below is still written, so a guide skipped that way is not
                                // offered again.
                                if (!isFinishing()) {
                                    guideDialog.show();
                                }
                            }
                            // Written on every pass where the flag was not yet "true", even when
                            // guideDialog already existed and no new dialog was built.
                            manager.insert(
                                new DeviceDataTable(deviceUniqueId, "isNimovaLampAlreadyInKey", "true"));
                        }
                    } else {
                        AppLogger.warn(true, TAG, new Object[]{"mDeviceInfo is something wrong"});
                    }

                    // The tomato-clock row is made visible on the first report and redrawn from
                    // this entity on every report.
                    tomatoClockEntity = (TomatoClockEntity) entity;
                    tomatoClockLayout.setVisibility(View.VISIBLE);
                    tomatoClockNumber = tomatoClockEntity.getNumber();
                    // enable 1 means running and shows the stop icon, with status 0 as working and
                    // 1 as resting. Any other status is logged and the description keeps its
                    // previous text. Anything other than enable 1 shows the start icon and the
                    // idle description.
                    if (tomatoClockEntity.getEnable() == 1) {
                        tomatoClockStatusIcon.setImageDrawable(
                            ContextCompat.getDrawable(this, R.drawable.lamp_stop_tomato_clock));
                        tomatoClockLayout.setSelected(true);
                        if (tomatoClockEntity.getStatus() == 0) {
                            tomatoClockDescriptionText.setText(getString(R.string.lamp_tomato_clock_working));
                        } else if (tomatoClockEntity.getStatus() == 1) {
                            tomatoClockDescriptionText.setText(getString(R.string.lamp_tomato_clock_resting));
                        } else {
                            AppLogger.warn(true, TAG, new Object[]{
                                "TomatoClockEntity Status:", tomatoClockEntity.getStatus()});
                        }
                    } else {
                        tomatoClockStatusIcon.setImageDrawable(
                            ContextCompat.getDrawable(this, R.drawable.lamp_start_tomato_clock));
                        tomatoClockLayout.setSelected(false);
                        tomatoClockDescriptionText.setText(getString(R.string.lamp_tomato_clock_description));
                    }
                }
                break;
            default:
        }
    }

    /**
     * Resets one row to its idle look: 4080 clears the timer row, and 4081 clears the delay rows
     * exactly as a zero countdown in updateDelayCountDown does. Other values are only logged.
     */
    @Override
    public void showDetectionTextById(int typeIndex) {
        if (typeIndex == 4080) {
            timerNameText.setText(getString(R.string.shining_moon_timer));
            timerValueText.setVisibility(View.GONE);
            timerLayout.setSelected(false);
        } else if (typeIndex == 4081) {
            delayValueText.setVisibility(View.GONE);
            delayLayout.setSelected(false);
            topDelayValueText.setVisibility(View.GONE);
            topDelayNameText.setVisibility(View.GONE);
            deviceNameText.setMaxEms(9);
        } else {
            AppLogger.info(true, TAG, new Object[]{"type is wrong:", typeIndex});
        }
    }

    /**
     * Each range is expected as {hour, minute}; an array of any other length counts as absent.
     * With both present the text joins the open time and its label, a dash, and the close time and
     * its label. With only one present it is just that time, and isTimerCloseOnly records whether
     * it was the close time. If neither has length 2, timerTimeRange keeps its previous value.
     */
    @Override
    public void showTimerRange(int[] openTimeRange, int[] closeTimeRange) {
        if (isDestroyed() || openTimeRange == null || closeTimeRange == null) {
            return;
        }
        // 开始时间和结束时间组成定时的时间区间，从小时到分钟
        if (openTimeRange.length == 2 && closeTimeRange.length == 2) {
            isTimerCloseOnly = false;
            StringBuilder stringBuilder = new StringBuilder(15);
            StringUtils2.appendFormatted(Locale.ENGLISH, "%02d", new Object[]{openTimeRange[0]},
                stringBuilder, ":");
            // Minutes are zero-padded with the ENGLISH locale, so 5 becomes "05" whatever the
            // device language.
            stringBuilder.append(String.format(Locale.ENGLISH, "%02d", openTimeRange[1]));
            stringBuilder.append(getString(R.string.device_curtain_state_100));
            stringBuilder.append("-");
            StringUtils2.appendFormatted(Locale.ENGLISH, "%02d", new Object[]{closeTimeRange[0]},
                stringBuilder, ":");
            stringBuilder.append(String.format(Locale.ENGLISH, "%02d", closeTimeRange[1]));
            stringBuilder.append(getString(R.string.device_curtain_state_close));
            timerTimeRange = stringBuilder.toString();
        } else if (openTimeRange.length == 2) {
            isTimerCloseOnly = false;
            StringBuilder stringBuilder = new StringBuilder(15);
            StringUtils2.appendFormatted(Locale.ENGLISH, "%02d", new Object[]{openTimeRange[0]},
                stringBuilder, ":");
            timerTimeRange = StringUtils2.appendFormattedAndGet(Locale.ENGLISH, "%02d", new Object[]{openTimeRange[1]},
                stringBuilder);
        } else if (closeTimeRange.length == 2) {
            isTimerCloseOnly = true;
            StringBuilder stringBuilder = new StringBuilder(15);
            StringUtils2.appendFormatted(Locale.ENGLISH, "%02d", new Object[]{closeTimeRange[0]},
                stringBuilder, ":");
            timerTimeRange = StringUtils2.appendFormattedAndGet(Locale.ENGLISH, "%02d", new Object[]{closeTimeRange[1]},
                stringBuilder);
        }
        // timerEnable comes from the base class; null is treated the same as disabled.
        boolean isTimerEnable = timerEnable != null && timerEnable == 1;
        // An empty range or a disabled timer falls back to the plain timer label with no value.
        // Otherwise the label says open or close timer according to isTimerCloseOnly, and the row
        // is selected.
        if (TextUtils.isEmpty(timerTimeRange) || !Boolean.valueOf(isTimerEnable)) {
            timerNameText.setText(getString(R.string.shining_moon_timer));
            timerValueText.setVisibility(View.GONE);
            timerLayout.setSelected(false);
        } else {
            timerValueText.setVisibility(View.VISIBLE);
            if (isTimerCloseOnly) {
                timerNameText.setText(getString(R.string.shining_moon_timer_close));
            } else {
                timerNameText.setText(getString(R.string.shining_moon_timer_open));
            }
            timerValueText.setText(timerTimeRange);
            timerLayout.setSelected(true);
        }
    }

    /**
     * The base class reports the remaining delay; all three parts being zero means no delay is
     * running and the rows are hidden.
     */
    @Override
    public void updateDelayCountDown(long hour, long minute, long second) {
        if (hour == 0 && minute == 0 && second == 0) {
            delayValueText.setVisibility(View.GONE);
            delayLayout.setSelected(false);
            topDelayValueText.setVisibility(View.GONE);
            topDelayNameText.setVisibility(View.GONE);
            deviceNameText.setMaxEms(9);
        } else {
            // isClose was set by the last switch report: a lamp that is on shows turning-off
            // wording, and a lamp that is off shows turning-on wording. Example: 1 h 5 min 30 s
            // while on shows "01:05:30" in the top row with lamp_delay_turning_off.
            String delayLampText = formatTime(hour, minute, second);
            if (isClose) {
                delayStatusText = getString(R.string.lamp_delay_turning_off);
                delayValueText.setText(getString(R.string.lamp_off_afte, delayLampText));
            } else {
                delayStatusText = getString(R.string.lamp_delay_turning_on);
                delayValueText.setText(getString(R.string.lamp_on_afte, delayLampText));
            }
            delayValueText.setVisibility(View.VISIBLE);
            delayLayout.setSelected(true);
            topDelayValueText.setVisibility(View.VISIBLE);
            topDelayNameText.setVisibility(View.VISIBLE);
            // The device name is limited to 7 ems while the top delay texts share its space, and
            // goes back to 9 ems when they are hidden.
            deviceNameText.setMaxEms(7);
            topDelayValueText.setText(delayLampText);
            topDelayNameText.setText(delayStatusText);
        }
    }

    /**
     * Clears every mode button and restores the "enable" wording on the three makeup and selfie
     * buttons; it runs before each mode is applied, so at most one mode ends up selected, and also
     * when the lamp turns off.
     */
    public final void resetModeSelection() {
        softLightSelfieText.setText(getString(R.string.lamp_enable));
        dinnerMakeupText.setText(getString(R.string.lamp_enable));
        dailyMakeupText.setText(getString(R.string.lamp_enable));
        softLightSelfieText.setSelected(false);
        dinnerMakeupText.setSelected(false);
        dailyMakeupText.setSelected(false);
        mostLoveText.setSelected(false);
        readAndWriteText.setSelected(false);
        screenReadingText.setSelected(false);
        nightLightText.setSelected(false);
    }

    /**
     * Only mode 1 shows the brightness and color-temperature controls and their divider; every
     * other known mode calls this to hide them.
     */
    public final void hideModePanels() {
        brightnessLayout.setVisibility(View.GONE);
        sunlightLayout.setVisibility(View.GONE);
        lineTwoView.setVisibility(View.GONE);
        brightnessProgress.setVisibility(View.GONE);
        sunlightProgress.setVisibility(View.GONE);
    }

    /**
     * Skipped only when the switch was reported as exactly 0; before any switch report arrives,
     * the mode is still drawn. A mode outside 1 to 7 leaves every button cleared and the panels as
     * they were.
     */
    public final void applyLightMode(LightModeEntity entity) {
        if (binarySwitchEntity != null && binarySwitchEntity.getPowerSwitchOnState() == 0) {
            return;
        }
        resetModeSelection();
        int mode = entity.getMode();
        switch (mode) {
            case 1:
                mostLoveText.setSelected(true);
                brightnessLayout.setVisibility(View.VISIBLE);
                sunlightLayout.setVisibility(View.VISIBLE);
                lineTwoView.setVisibility(View.VISIBLE);
                brightnessProgress.setVisibility(View.VISIBLE);
                sunlightProgress.setVisibility(View.VISIBLE);
                break;
            case 2:
                readAndWriteText.setSelected(true);
                hideModePanels();
                break;
            case 3:
                screenReadingText.setSelected(true);
                hideModePanels();
                break;
            case 4:
                nightLightText.setSelected(true);
                hideModePanels();
                break;
            case 5:
                softLightSelfieText.setSelected(true);
                softLightSelfieText.setText(getString(R.string.lamp_enabled));
                hideModePanels();
                break;
            case 6:
                dailyMakeupText.setSelected(true);
                dailyMakeupText.setText(getString(R.string.lamp_enabled));
                hideModePanels();
                break;
            case 7:
                dinnerMakeupText.setSelected(true);
                dinnerMakeupText.setText(getString(R.string.lamp_enabled));
                hideModePanels();
                break;
            default:
        }
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        // Each branch puts one entry, so a capacity of 1 is enough; timer, delay and dialog clicks
        // leave it unused.
        Map<String, Object> params = new HashMap<>(1);
        int id = view.getId();
        if (switchText.getId() == id) {
            // The switch button's selected state follows the last power report, so tapping while
            // it shows on sends 0 and tapping while it shows off sends 1.
            params.put("on", (switchText.isSelected()) ? 0 : 1);
            sendControlCommand("switch", params);
        } else if (readAndWriteText.getId() == id) {
            params.put("mode", 2);
            sendControlCommand("lightMode", params);
        } else if (screenReadingText.getId() == id) {
            params.put("mode", 3);
            sendControlCommand("lightMode", params);
        } else if (nightLightText.getId() == id) {
            params.put("mode", 4);
            sendControlCommand("lightMode", params);
        } else if (mostLoveText.getId() == id) {
            params.put("mode", 1);
            sendControlCommand("lightMode", params);
        } else if (timerLayout.getId() == id) {
            openTimerList();
        } else if (delayLayout.getId() == id) {
            openDelayDialog();
        } else if (dailyMakeupText.getId() == id) {// 日常美妆模式
            params.put("mode", 6);
            sendControlCommand("lightMode", params);
        } else if (dinnerMakeupText.getId() == id) {// 晚宴美妆模式
            params.put("mode", 7);
            sendControlCommand("lightMode", params);
        } else if (softLightSelfieText.getId() == id) {// 柔光自拍模式
            params.put("mode", 5);
            sendControlCommand("lightMode", params);
        } else if (tomatoClockMoreIcon.getId() == id) {
            // A new dialog is built only when none exists or the old one holds no dialog, so
            // repeated taps do not stack copies; it opens with the last reported clock count.
            if (tomatoClockDialog == null || tomatoClockDialog.getDialog() == null) {
                tomatoClockDialog = new TomatoClockDialog();
                tomatoClockDialog.textColor = AppContextHelper.getColorById(R.color.emui_functional_blue);
                tomatoClockDialog.titleText = getString(R.string.lamp_tomato_clock);
                tomatoClockDialog.currentCount = tomatoClockNumber;
                tomatoClockDialog.callback = new TomatoClockCallback(this);
                tomatoClockDialog.show(getSupportFragmentManager(), "TomatoClockDialog");
            }
        } else if (tomatoClockStatusIcon.getId() == id) {    // 点击状态icon
            // Has no effect until a tomato-clock report has arrived. It flips enable from the last
            // report and never sends a count below 1; for example, a reported number of 0 is sent
            // as num 1.
            if (tomatoClockEntity != null) {
                params.put("enable", (tomatoClockEntity.getEnable() == 1) ? 0 : 1);
                if (tomatoClockNumber < 1) {
                    tomatoClockNumber = 1;
                }
                params.put("num", tomatoClockNumber);
                sendControlCommand("tomatoClk", params);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing message 1 cancels a pending usage retry that would otherwise call back into
        // this destroyed activity two seconds later.
        if (refreshHandler != null) {
            refreshHandler.removeMessages(1);
        }
        if (guideDialog != null) {
            guideDialog.dismiss();
        }
        if (tomatoClockDialog != null) {
            tomatoClockDialog.dismiss();
        }
    }

    /**
     * Pads to two digits for the countdown text: 7 becomes "07", 0 becomes "00", and 12 or more is
     * returned unchanged, so 125 stays "125".
     */
    @NonNull
    public final String padTwoDigits(long value) {
        if (value < 10) {
            if (value == 0) {
                return "00";
            }
            StringBuilder builder = new StringBuilder(2);
            builder.append('0');
            builder.append(value);
            return builder.toString();
        }
        return String.valueOf(value);
    }

    /**
     * Joins the three padded parts with colons; for example 1, 5, 30 gives "01:05:30", which fits
     * the initial capacity of 8.
     */
    public final String formatTime(long hour, long minute, long second) {
        StringBuilder timeValueBuilder = new StringBuilder(8);
        timeValueBuilder.append(padTwoDigits(hour));
        timeValueBuilder.append(":");
        timeValueBuilder.append(padTwoDigits(minute));
        timeValueBuilder.append(":");
        timeValueBuilder.append(padTwoDigits(second));
        return timeValueBuilder.toString();
    }

    /**
     * 是否高度定制的风格
     *
     * @return true:高定风格
     */
    @Override
    public boolean isH5Style() {
        return true;
    }
}

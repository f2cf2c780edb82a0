/*
 * Drives an air purifier control page. Device service reports arrive through refreshServiceView,
 * which stores the airPurifying, filterElement, faultDetection, switch, wind, stbyMonitor, pm2p5
 * and timer entities and redraws the matching cards, function items and warning bar. Power, anion,
 * UV, wind speed and key tone are mirrored in modeState, from which resolveModeIndex picks which
 * of the four scene cards is marked. Tapping a scene runs sendModeCommand: it picks one of four
 * JSON command tables by power and key-tone state, flattens the chosen batch into
 * pendingServiceNames and pendingServiceParams, and hands both lists to a ModeCommandHandler that
 * issues the property changes through BackgroundWorker. A door fault blocks scene commands and
 * makes the warning bar blink through a ResetWarnTimer, while first-run guide popups depend on the
 * firmware version and on per-device flags in RuleStatusStore.
 */
package com.huawei.app.devicecontrol.activity.devices.purifier;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cafebabe.ActivityCallbackManager;
import cafebabe.ActivityRegistry;
import cafebabe.AirCleanerTaskCallback;
import cafebabe.AnimationListener;
import cafebabe.BackgroundWorker;
import cafebabe.CavClickListener;
import cafebabe.ClearMoldyClickListener;
import cafebabe.CmwClickListener;
import cafebabe.DarkModeUtil;
import cafebabe.DeviceStatistic;
import cafebabe.ExpandClickListener;
import cafebabe.FormaldehydeClickListener;
import cafebabe.JsonUtils;
import cafebabe.LogMasker;
import cafebabe.LogUtil;
import cafebabe.ObjectHandler;
import cafebabe.ReportManager;
import cafebabe.RuleStatusStore;
import cafebabe.ScavengingClickListener;
import cafebabe.SmokeDustClickListener;
import cafebabe.SnEncoder;
import cafebabe.SpecialOfferAirCleanerClickListener;
import cafebabe.SpecialOfferClickListener;
import cafebabe.SpecialOfferRunnable;
import cafebabe.SwitchClickListener;
import cafebabe.ThreadUtil;
import cafebabe.WindowUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.huawei.app.devicecontrol.activity.devices.BaseDeviceActivity;
import com.huawei.app.devicecontrol.view.AutoLayout;
import com.huawei.app.devicecontrol.view.custom.FunctionItem;
import com.huawei.app.devicecontrol.view.custom.PullScrollView;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.entity.servicetype.FaultDetectionEntity;
import com.huawei.smarthome.common.entity.servicetype.FilterElementEntity;
import com.huawei.smarthome.common.entity.servicetype.HumidityEntity;
import com.huawei.smarthome.common.entity.servicetype.StandbyMonitorEntity;
import com.huawei.smarthome.common.entity.servicetype.TemperatureEntity;
import com.huawei.smarthome.common.entity.servicetype.TimerEntity;
import com.huawei.smarthome.common.entity.servicetype.WindEntity;
import com.huawei.smarthome.common.entity.servicetype.energy.BinarySwitchEntity;
import com.huawei.smarthome.common.entity.servicetype.environment.AirPurifyingNewEntity;
import com.huawei.smarthome.common.entity.servicetype.environment.Pm25Entity;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * @Description: 空气净化器主页
 */
public class SpecialOfferAirCleanerActivity extends BaseDeviceActivity {
    /**
     * 筛选百分比
     */
    private static final int FILTER_PERCENTAGE = 8;

    /**
     * 自动关闭时间的最大值
     */
    private static final int SMART_SWITCH_OFF_MAX_VALUE = 65;

    /**
     * 自动打开时间的最大值
     */
    private static final int SMART_SWITCH_ON_MAX_VALUE = 115;

    /**
     * 打开
     */
    private static final int SWITCH_ON = 1;

    /**
     * Icon shown for each entry of functionItems while it is off. Entries are matched by position
     * to the list order built in initView (auto, sleep, wind, timer, sterilization, anion, screen,
     * key tone, child lock, smart switch). Reordering either the list or this array pairs items
     * with the wrong icon.
     */
    public static final int[] ModeOffIcons = {
        R.drawable.aircleaner_ic_auto_off,
        R.drawable.aircleaner_ic_sleep_off,
        R.drawable.aircleaner_ic_wind_quiet_off,
        R.drawable.aircleaner_ic_timing_off,
        R.drawable.aircleaner_ic_killbacteria_off,
        R.drawable.aircleaner_ic_anion_off,
        R.drawable.aircleaner_ic_extinguishing_screen_off,
        R.drawable.aircleaner_ic_volume_off,
        R.drawable.aircleaner_ic_childlock_off,
        R.drawable.aircleaner_ic_smart_switch_off};

    /**
     * Selected-state drawable for each item, in the same index order as ModeOffIcons and
     * ModeNames. All three arrays must be at least as long as functionItems, because initView
     * indexes them with the list position.
     */
    public static final int[] ModeAnimations = {
        R.drawable.aircleaner_auto_animation,
        R.drawable.aircleaner_sleep_animation,
        R.drawable.aircleaner_wind_quiet_animation,
        R.drawable.aircleaner_timing_animation,
        R.drawable.aircleaner_killbacteria_animation,
        R.drawable.aircleaner_anion_animation,
        R.drawable.aircleaner_extinguishing_animation,
        R.drawable.aircleaner_volume_animation,
        R.drawable.aircleaner_childlock_animation,
        R.drawable.aircleaner_smart_switch_animation};

    /**
     * Name resource for each item, in the same order. initView applies the name and both icons
     * only when the resolved string is not empty.
     */
    public static final int[] ModeNames = {
        R.string.aircleaner_auto,
        R.string.aircleaner_sleep,
        R.string.mode_hand,
        R.string.aircleaner_timer,
        R.string.aircleaner_killbacteria,
        R.string.aircleaner_anion,
        R.string.aircleaner_xtinguishing_screen,
        R.string.aircleaner_volume,
        R.string.aircleaner_childlock,
        R.string.smart_switch_machine};

    /**
     * Command batch for scene index 0 to 3, used by sendModeCommand when power is on and the key
     * tone is on. Each batch turns the key tone off, sets anion and UV, sets the wind speed, then
     * turns the key tone back on. The anion/UV/windSpeed values of entry i are exactly the ones
     * resolveModeIndex maps back to i. For example, entry 3 sends UV 1 and windSpeed 3, which
     * resolves to 3.
     */
    public static final String[] onCommandsAirOnWindOn = {
        "[" + "{\"airPurifying\":{\"keytoneSwitch\":0}}" + "," + "{\"airPurifying\":{\"anion\":1,\"UV\":0}}"
            + "," + "{\"wind\":{\"windSpeed\":4}}" + "," + "{\"airPurifying\":{\"keytoneSwitch\":1}}" + "]",
        "[" + "{\"airPurifying\":{\"keytoneSwitch\":0}}" + "," + "{\"airPurifying\":{\"anion\":1,\"UV\":0}}"
            + "," + "{\"wind\":{\"windSpeed\":2}}" + "," + "{\"airPurifying\":{\"keytoneSwitch\":1}}" + "]",
        "[" + "{\"airPurifying\":{\"keytoneSwitch\":0}}" + "," + "{\"airPurifying\":{\"anion\":1,\"UV\":1}}"
            + "," + "{\"wind\":{\"windSpeed\":4}}" + "," + "{\"airPurifying\":{\"keytoneSwitch\":1}}" + "]",
        "[" + "{\"airPurifying\":{\"keytoneSwitch\":0}}" + "," + "{\"airPurifying\":{\"anion\":1,\"UV\":1}}"
            + "," + "{\"wind\":{\"windSpeed\":3}}" + "," + "{\"airPurifying\":{\"keytoneSwitch\":1}}" + "]"};

    /**
     * Used when power is on and the key tone is off. It holds only the anion/UV step and the wind
     * step, with no key-tone toggling, and uses the same index-to-state mapping as the table
     * above.
     */
    public static final String[] onCommandsAirOnWindOff = {
        "[{\"airPurifying\":{\"anion\":1,\"UV\":0}},{\"wind\":{\"windSpeed\":4}}]",
        "[{\"airPurifying\":{\"anion\":1,\"UV\":0}},{\"wind\":{\"windSpeed\":2}}]",
        "[{\"airPurifying\":{\"anion\":1,\"UV\":1}},{\"wind\":{\"windSpeed\":4}}]",
        "[{\"airPurifying\":{\"anion\":1,\"UV\":1}},{\"wind\":{\"windSpeed\":3}}]"};

    /**
     * Chosen when modeState.powerState is not on and the key tone is on. The key tone goes off,
     * the switch is set on=1, then anion/UV and wind speed follow, and the key tone comes back on.
     * The power-on step comes before the scene settings within the batch.
     */
    public static final String[] switchOffCommands = {
        "[" + "{\"airPurifying\":{\"keytoneSwitch\":0}}" + "," + "{\"switch\":{\"on\":1}}" + ","
            + "{\"airPurifying\":{\"anion\":1,\"UV\":0}}" + "," + "{\"wind\":{\"windSpeed\":4}}" + ","
            + "{\"airPurifying\":{\"keytoneSwitch\":1}}" + "]",
        "[" + "{\"airPurifying\":{\"keytoneSwitch\":0}}" + "," + "{\"switch\":{\"on\":1}}" + ","
            + "{\"airPurifying\":{\"anion\":1,\"UV\":0}}" + "," + "{\"wind\":{\"windSpeed\":2}}" + ","
            + "{\"airPurifying\":{\"keytoneSwitch\":1}}" + "]",
        "[" + "{\"airPurifying\":{\"keytoneSwitch\":0}}" + "," + "{\"switch\":{\"on\":1}}" + ","
            + "{\"airPurifying\":{\"anion\":1,\"UV\":1}}" + "," + "{\"wind\":{\"windSpeed\":4}}" + ","
            + "{\"airPurifying\":{\"keytoneSwitch\":1}}" + "]",
        "[" + "{\"airPurifying\":{\"keytoneSwitch\":0}}" + "," + "{\"switch\":{\"on\":1}}" + ","
            + "{\"airPurifying\":{\"anion\":1,\"UV\":1}}" + "," + "{\"wind\":{\"windSpeed\":3}}" + ","
            + "{\"airPurifying\":{\"keytoneSwitch\":1}}" + "]"};

    /**
     * Chosen when power is not on and the key tone is off. Each batch is the switch on=1 step,
     * followed by anion/UV and wind speed for the scene at that index.
     */
    public static final String[] switchOnCommands = {
        "[" + "{\"switch\":{\"on\":1}}" + "," + "{\"airPurifying\":{\"anion\":1,\"UV\":0}}" + ","
            + "{\"wind\":{\"windSpeed\":4}}" + "]",
        "[" + "{\"switch\":{\"on\":1}}" + "," + "{\"airPurifying\":{\"anion\":1,\"UV\":0}}" + ","
            + "{\"wind\":{\"windSpeed\":2}}" + "]",
        "[" + "{\"switch\":{\"on\":1}}" + "," + "{\"airPurifying\":{\"anion\":1,\"UV\":1}}" + ","
            + "{\"wind\":{\"windSpeed\":4}}" + "]",
        "[" + "{\"switch\":{\"on\":1}}" + "," + "{\"airPurifying\":{\"anion\":1,\"UV\":1}}" + ","
            + "{\"wind\":{\"windSpeed\":3}}" + "]"};

    /**
     * Ids that isModeItemId treats as mode items. When power goes off, only the items with these
     * ids are disabled and reset. The timer, key tone, child lock, screen and smart switch items
     * are left as they were.
     */
    public static final int[] ModeViewIds = {R.id.auto_mode_functionitem, R.id.sleep_mode_functionitem, R.id.wind_mode_fuctioniem,
        R.id.anion_mode_fuctioniem, R.id.sterilization_mode_fuctionitem};

    public static final String LOG_TAG = SpecialOfferAirCleanerActivity.class.getSimpleName();

    /**
     * Total run of the warning blink timer in milliseconds. Together with the 500 ms
     * GUIDE_INTERVAL it gives several ticks, and each tick flips the warning bar between its two
     * colour sets.
     */
    private static final long GUIDE_DURATION = 2100L;

    private static final long GUIDE_INTERVAL = 500L;

    /**
     * The activity itself, kept as a Context for inflating the content view and for toasts.
     */
    public Context activityContext = this;

    /**
     * Set in init from the device info and sent to DeviceStatistic and to the filter and history
     * pages. It stays null when no device info was available.
     */
    public String productId;

    /**
     * The SnEncoder-encoded form of the device serial, not the raw value. It is set in init and
     * passed along with productId.
     */
    public String serialNumber;

    public HwAppBar appBar;

    /**
     * Inflated on the first createContentView call and returned unchanged on later calls.
     */
    public View mainContentView;

    public LinearLayout filterLayout;

    public LinearLayout cmwLayout;

    public LinearLayout cavLayout;

    public LinearLayout smokeDustLayout;

    public LinearLayout scavengingLayout;

    public LinearLayout formaldehydeLayout;

    public LinearLayout clearMoldyLayout;

    public LinearLayout pm25Layout;

    public LinearLayout warnLayout;

    public LinearLayout expandLayout;

    public PullScrollView scrollView;

    public ImageButton switchButton;

    public FunctionItem autoModeItem;

    public FunctionItem sleepModeItem;

    public FunctionItem windModeItem;

    public FunctionItem anionModeItem;

    public FunctionItem sterilizationModeItem;

    public FunctionItem extinguishingItem;

    public FunctionItem keytoneItem;

    public FunctionItem timerItem;

    public FunctionItem smartSwitchItem;

    public FunctionItem childLockItem;

    public TextView cavText;

    public TextView cmwText;

    public TextView pm25LevelText;

    public TextView pm25ValueText;

    public TextView filterLeftPerText;

    public TextView switchStatusText;

    public TextView smokeDustSelected;

    public TextView scavengingSelected;

    public TextView formaldehydeSelected;

    public TextView clearMoldySelected;

    public TextView loadingText;

    public TextView warnText;

    public TextView tipText;

    public ImageView deviceImage;

    public ImageView arrowImage;

    public ImageView warnImage;

    public ImageView logoImage;

    public ImageView tipImage;

    public AutoLayout gamePlayAutoLayout;

    public AutoLayout mainAutoLayout;

    /**
     * Non-null while a blink is running. startWarnTimer checks it so only one timer runs at a
     * time, ResetWarnTimer.onFinish sets it back to null, and onDestroy cancels it.
     */
    public CountDownTimer warnTimer;

    /**
     * Latest airPurifying entity from refreshServiceView. It is read by updateFilterWarning and
     * openHistory, both of which do nothing with it while it is null.
     */
    public AirPurifyingNewEntity airPurifyingEntity;

    /**
     * Latest filterElement entity. It is needed for the filter alarm text and for openFilterInfo,
     * which does nothing until one has arrived.
     */
    public FilterElementEntity filterElementEntity;

    /**
     * Latest faultDetection entity. A code of 1 switches the warning bar to the door message and
     * blocks scene commands.
     */
    public FaultDetectionEntity faultDetectionEntity;

    /**
     * Items in the fixed order used by the ModeOffIcons, ModeAnimations and ModeNames arrays. The
     * switch handling enables, disables and resets them as a group.
     */
    public List<FunctionItem> functionItems;

    /**
     * Service names queued by parseJsonArray. Entry i pairs with entry i of pendingServiceParams,
     * and ModeCommandHandler reads both lists with the same index.
     */
    public List<String> pendingServiceNames = new ArrayList<>(10);

    /**
     * Property maps queued by parseJsonArray, parallel to pendingServiceNames. The handler holds
     * this same list object, not a copy.
     */
    public List<Map<String, Object>> pendingServiceParams = new ArrayList<>(10);

    /**
     * False while the fault code is 1. sendModeCommand then starts the blink timer instead of
     * sending anything.
     */
    public boolean filterOk = true;

    // 是否正在等待绘制完成
    public boolean firstLayoutPending = true;

    public PopupWindow popupWindow;

    /**
     * Guide popup anchored to the app bar. It is dismissed by dismissGuidePopups when still
     * showing.
     */
    public PopupWindow aiGuidePopup;

    /**
     * Set when the AI guide was shown through the non-standby path. showGuide then skips building
     * it a second time in the standby path.
     */
    public boolean aiGuideShown = false;

    /**
     * Guide popup anchored to the smart switch item, created only in the standby guide path.
     */
    public PopupWindow smartSwitchGuidePopup;

    /**
     * Set once the firmware number reaches 111. After that, showExpandedArea also reveals the
     * smart switch item.
     */
    public boolean hasNewFunctionGuide;

    /**
     * Cleared in onResume before the superclass runs.
     */
    public boolean isPaused;

    /**
     * Auto-on time from stbyMonitor, kept only when it is in 0..115 and replaced by 0 otherwise.
     */
    public int autoOnTime;

    /**
     * Auto-off time from stbyMonitor, kept only when it is in 0..65 and replaced by 0 otherwise.
     */
    public int autoOffTime;

    /**
     * Power state the UI was last drawn for. It starts at -1, so the first switch report always
     * differs and always draws either the on or the off look. It is compared with > 0 for PM2.5
     * visibility.
     */
    public int powerState = -1;

    /**
     * Raw enable value from stbyMonitor. Any positive value keeps the PM2.5 card visible and
     * updated while the device is off.
     */
    public int standbyEnable;

    /**
     * Mirror of the device settings that decide the scene. Its powerState is set on every switch
     * report, while the outer powerState field changes only when the UI is redrawn.
     */
    public SpecialOfferAirCleanerActivity.ModeState modeState = new SpecialOfferAirCleanerActivity.ModeState();

    /**
     * Set by sendModeCommand before a batch is built. While it is true, highlightMode leaves the
     * scene marks exactly as they are.
     */
    public boolean commandPending;

    /**
     * Created anew for each scene command. onDestroy removes its queued messages so none are
     * delivered after the page is gone.
     */
    public SpecialOfferAirCleanerActivity.ModeCommandHandler workHandler;

    /**
     * Last PM2.5 reading. It is kept across switch reports, so a redraw without a new reading
     * reuses it.
     */
    public int pm25Value;

    /**
     * Level 1, 2 or 3 from the thresholds 35 and 75 in updatePm25, or 0 before any reading. The
     * power-on branch of the switch case picks the device image from it.
     */
    public int pm25Level;

    /**
     * 警告框闪烁定时器
     */
    public abstract class WarnBlinkTimer extends CountDownTimer {
        /**
         * Decides which colour set the next tick applies. It starts true, so the first tick paints
         * the red background with white text.
         */
        public boolean blinkState = true;

        /**
         * The class is an inner class and needs an enclosing activity instance, which is why
         * ResetWarnTimer calls activity.super(...).
         */
        public WarnBlinkTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Each tick paints one of two looks and then flips blinkState, so consecutive ticks
         * alternate between red-on-white and white-on-red.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            if (blinkState) {
                warnLayout.setBackgroundColor(ContextCompat.getColor(SpecialOfferAirCleanerActivity.this, R.color.warn_layout_background_red_color));
                warnText.setTextColor(Color.WHITE);
                warnImage.setBackgroundResource(R.drawable.monitortime_whith);
            } else {
                warnLayout.setBackgroundColor(ContextCompat.getColor(SpecialOfferAirCleanerActivity.this, R.color.warn_layout_background_white_color));
                warnText.setTextColor(ContextCompat.getColor(SpecialOfferAirCleanerActivity.this, R.color.warn_tip_text_red_color));
                warnImage.setBackgroundResource(R.drawable.monitortime_red);
            }
            blinkState = !blinkState;
        }
    }

    /**
     * 设置界面警告框更新
     */
    public final void updateFilterWarning() {
        // A door fault (code 1) takes priority over the filter alarm. The bar shows the door text,
        // hides the arrow and is not clickable, and filterOk becomes false.
        if (faultDetectionEntity != null && faultDetectionEntity.getCode() == 1) {
            warnLayout.setVisibility(View.VISIBLE);
            arrowImage.setVisibility(View.GONE);
            warnText.setText(getString(R.string.aircleaner_the_warehouse_door_is_not_closed));
            warnLayout.setEnabled(false);
            filterOk = false;
        } else {
            // Without a door fault, the bar is hidden first and shown again only when a filter
            // replace alarm is reported, so a cleared alarm also hides it.
            filterOk = true;
            if (warnLayout.getVisibility() == View.VISIBLE) {
                warnLayout.setVisibility(View.GONE);
            }
            // The filter alarm needs both entities, because its text mixes the air volume with the
            // filter's left time.
            if (airPurifyingEntity != null && filterElementEntity != null) {
                if (airPurifyingEntity.getFilterReplaceAlarm() == 1) {
                    warnLayout.setVisibility(View.VISIBLE);
                    arrowImage.setVisibility(View.VISIBLE);
                    // The plural form is chosen by airVolume, and the arguments are airVolume and
                    // leftTime / 8 using integer division. For example, a leftTime of 100 gives
                    // 12.
                    warnText.setText(getResources().getQuantityString(R.plurals.IDS_Airpurifier_Insufficient_filter, airPurifyingEntity.getAirVolume(), airPurifyingEntity.getAirVolume(),
                        filterElementEntity.getLeftTime() / FILTER_PERCENTAGE));
                    warnLayout.setEnabled(true);
                    // The click handler is installed only in the filter-alarm branch. The door
                    // branch disables the bar instead.
                    warnLayout.setOnClickListener(new SpecialOfferClickListener(SpecialOfferAirCleanerActivity.this));
                }
            }
        }
    }

    /**
     * 开启闪烁的警告定时器
     */
    public final void startWarnTimer() {
        // Returns early so repeated blocked taps during a blink do not stack or restart timers.
        if (warnTimer != null) {
            return;
        }
        warnTimer = new ResetWarnTimer(this, GUIDE_DURATION, GUIDE_INTERVAL);
        warnTimer.start();
    }

    /**
     * 显示隐藏pm25
     */
    public final void updatePm25Visibility() {
        // The card shows while the device is on or standby monitoring is enabled. For example,
        // powerState 0 with standbyEnable 3 stays visible, while the initial -1 and 0 hide it.
        if (powerState > 0 || standbyEnable > 0) {
            pm25Layout.setVisibility(View.VISIBLE);
        } else {
            pm25Layout.setVisibility(View.GONE);
        }
    }

    @Override
    public View createContentView() {
        // Inflated without a parent, only once, so repeated calls return the same view tree.
        if (mainContentView == null) {
            mainContentView = LayoutInflater.from(activityContext).inflate(R.layout.activity_air_cleaner, null);
        }
        return mainContentView;
    }

    @Override
    public void init() {
        // Both values are filled only when device info is present. Otherwise they stay null and
        // are sent as null to statistics and to the detail pages.
        if (deviceEntity != null && deviceEntity.getDeviceInfo() != null) {
            serialNumber = SnEncoder.encode(deviceEntity.getDeviceInfo().getSn());
            productId = deviceEntity.getDeviceInfo().getProductId();
        }
    }

    @Override
    public void setLoadingVisible(boolean flag) {
        if (flag) {
            loadingText.setVisibility(View.VISIBLE);
        } else {
            loadingText.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the views, attaches click listeners, sets up the title bar, and then builds
     * functionItems in the order the icon, animation and name arrays expect.
     */
    @SuppressWarnings("checkstyle:MethodLength")
    @Override
    public void initView() {
        // Registers this activity with the callback manager before any views are touched.
        ActivityCallbackManager.getInstance().register(this, true);
        setDetectionVisibility(View.GONE);
        setTitleVisibility(View.GONE);
        deviceTipFrame.setVisibility(View.GONE);
        scrollView = findViewById(R.id.scrollview);
        switchButton = findViewById(R.id.switch_ibtn);
        extinguishingItem = findViewById(R.id.extinguishing_screen_fuctionitem);
        keytoneItem = findViewById(R.id.keytone_fuctionitem);
        childLockItem = findViewById(R.id.children_lock_mode_functionitem);
        smartSwitchItem = findViewById(R.id.smart_switch_fuctionitem);
        autoModeItem = findViewById(R.id.auto_mode_functionitem);
        sleepModeItem = findViewById(R.id.sleep_mode_functionitem);
        windModeItem = findViewById(R.id.wind_mode_fuctioniem);
        anionModeItem = findViewById(R.id.anion_mode_fuctioniem);
        sterilizationModeItem = findViewById(R.id.sterilization_mode_fuctionitem);
        timerItem = findViewById(R.id.timer_functionitem);
        cavText = findViewById(R.id.cav_tv);
        cmwText = findViewById(R.id.cmw_tv);
        pm25LevelText = findViewById(R.id.pm2p5Level_tv);
        pm25ValueText = findViewById(R.id.pm2p5Value_tv);
        filterLeftPerText = findViewById(R.id.filterElement_leftPer_tv);
        switchStatusText = findViewById(R.id.switch_status_tv);
        filterLayout = findViewById(R.id.filter_element_ll);
        cmwLayout = findViewById(R.id.cmw_ll);
        cavLayout = findViewById(R.id.cav_ll);
        deviceImage = findViewById(R.id.deviec_iv);
        // Dims the device picture in dark mode and restores full opacity otherwise.
        if (DarkModeUtil.isDarkMode()) {
            deviceImage.setAlpha(0.7f);
        } else {
            deviceImage.setAlpha(1.0f);
        }
        smokeDustLayout = findViewById(R.id.removal_of_smoke_and_dust_ll);
        scavengingLayout = findViewById(R.id.scavenging_fumes_ll);
        formaldehydeLayout = findViewById(R.id.strong_formaldehyde_removal_ll);
        clearMoldyLayout = findViewById(R.id.clear_moldy_ll);
        warnLayout = findViewById(R.id.warn_ll);
        warnImage = findViewById(R.id.warn_iv);
        warnText = findViewById(R.id.warn_tv);
        clearMoldySelected = findViewById(R.id.clear_moldy_selected_iv);
        formaldehydeSelected = findViewById(R.id.strong_formaldehyde_removal_selected_iv);
        scavengingSelected = findViewById(R.id.scavenging_fumes_selected_iv);
        smokeDustSelected = findViewById(R.id.removal_of_smoke_and_dust_selected_iv);
        pm25Layout = findViewById(R.id.pm2p5_ll);
        loadingText = findViewById(R.id.loading_tv);
        arrowImage = findViewById(R.id.arrow_iv);
        logoImage = findViewById(R.id.logo_iv);
        tipText = findViewById(R.id.tip_tv);
        tipImage = findViewById(R.id.tip_iv);
        expandLayout = findViewById(R.id.down_ll);
        mainAutoLayout = findViewById(R.id.airclearner_auto_Layout);
        mainAutoLayout.setLastChildStretched(true);
        gamePlayAutoLayout = findViewById(R.id.air_cleaner_auto_layout_game_play);
        // Wide screens get three columns in both grids. onConfigurationChanged later switches
        // between three and two as the width changes.
        if (WindowUtils.isWideScreen(this)) {
            mainAutoLayout.setCount(3);
            gamePlayAutoLayout.setCount(3);
        }
        ImageView clearMoldyIv;
        ImageView scavengingFumesIv;
        ImageView strongFormaldehydeRemovalIv;
        ImageView smokeDustIv;
        clearMoldyIv = findViewById(R.id.clear_moldy_selected_image);
        strongFormaldehydeRemovalIv = findViewById(R.id.strong_formaldehyde_removal_selected_image);
        scavengingFumesIv = findViewById(R.id.scavenging_fumes_selected_image);
        smokeDustIv = findViewById(R.id.removal_of_smoke_and_dust_selected_image);
        // The four scene-card images get the same dark-mode dimming as the device picture,
        // slightly lighter at 0.8.
        if (DarkModeUtil.isDarkMode()) {
            clearMoldyIv.setAlpha(0.8f);
            strongFormaldehydeRemovalIv.setAlpha(0.8f);
            scavengingFumesIv.setAlpha(0.8f);
            smokeDustIv.setAlpha(0.8f);
        } else {
            clearMoldyIv.setAlpha(1f);
            strongFormaldehydeRemovalIv.setAlpha(1f);
            scavengingFumesIv.setAlpha(1f);
            smokeDustIv.setAlpha(1f);
        }
        filterLayout.setOnClickListener(new SpecialOfferAirCleanerClickListener(this));
        cmwLayout.setOnClickListener(new CmwClickListener(this));
        cavLayout.setOnClickListener(new CavClickListener(this));
        smokeDustLayout.setOnClickListener(new SmokeDustClickListener(this));
        scavengingLayout.setOnClickListener(new ScavengingClickListener(this));
        formaldehydeLayout.setOnClickListener(new FormaldehydeClickListener(this));
        clearMoldyLayout.setOnClickListener(new ClearMoldyClickListener(this));
        switchButton.setOnClickListener(new SwitchClickListener(this));
        initTitleBar();
        autoModeItem.locked = true;
        sleepModeItem.locked = true;
        windModeItem.setType(3);
        // The add order below is the contract with ModeOffIcons, ModeAnimations and ModeNames.
        // Index 3 is timerItem and pairs with the timer name, icon and animation.
        functionItems = new ArrayList<>(ModeNames.length);
        functionItems.add(autoModeItem);
        functionItems.add(sleepModeItem);
        functionItems.add(windModeItem);
        functionItems.add(timerItem);
        functionItems.add(sterilizationModeItem);
        functionItems.add(anionModeItem);
        functionItems.add(extinguishingItem);
        functionItems.add(keytoneItem);
        functionItems.add(childLockItem);
        functionItems.add(smartSwitchItem);
        int modeCount = functionItems.size();
        // Walks the list and the three arrays with one index. The listener is attached even when a
        // name resolves to empty and the icons are skipped.
        for (int it = 0; it < modeCount; it++) {
            FunctionItem item = functionItems.get(it);
            String name = getString(ModeNames[it]);
            int animId = ModeAnimations[it];
            int iconId = ModeOffIcons[it];
            if (!TextUtils.isEmpty(name)) {
                item.nameView.setText(name);
                item.selectedIconResId = animId;
                item.unselectedIconResId = iconId;
                item.setStatus(0);
            }
            item.setOnStatusListener(new FunctionItemListener());
        }
        expandLayout.setOnClickListener(new ExpandClickListener(SpecialOfferAirCleanerActivity.this));
        setStatusBarStyle(ContextCompat.getColor(this, R.color.aircleaner_mainpage_background_color), true, false);
        // After the entry animation ends, the status bar and the window background are made
        // transparent.
        if (mAnimationHelper != null) {
            mAnimationHelper.mOnEndAction = new AnimationListener() {
                @Override
                public void onAnimationEnd() {
                    applyStatusBarColor(SpecialOfferAirCleanerActivity.this, ContextCompat.getColor(SpecialOfferAirCleanerActivity.this, R.color.transparent), true);
                    if (getWindow() != null && getWindow().getDecorView() != null) {
                        getWindow().getDecorView().setBackgroundColor(ContextCompat.getColor(SpecialOfferAirCleanerActivity.this, R.color.transparent));
                    }
                }
            };
        }
        ViewTreeObserver cavTextObserver = cavLayout.getViewTreeObserver();
        cavTextObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The text width is the card width minus 16 dp and 20 dp of fixed space; it runs
                // on every layout pass, so the limit follows size changes (set only on a change, as
                // setMaxWidth asks for another pass).
                int textViewWidth = (cavLayout.getWidth()) - WindowUtils.dpToPxWithContext(SpecialOfferAirCleanerActivity.this, 16F) - WindowUtils.dpToPxWithContext(
                    SpecialOfferAirCleanerActivity.this, 20F);
                if (cavText.getMaxWidth() != textViewWidth) {
                    cavText.setMaxWidth(textViewWidth);
                    cmwText.setMaxWidth(textViewWidth);
                }
            }
        });
    }

    /**
     * 初始化标题
     */
    public final void initTitleBar() {
        // Also called from onActivityResult, so a device renamed on another page shows its new
        // name on return.
        appBar = findViewById(R.id.air_cleaner_title);
        int titleSize = 24;
        appBar.setTitleSize(titleSize);
        Typeface standardFont = Typeface.create(getString(R.string.emui_text_font_family_medium), Typeface.NORMAL);
        appBar.setTitleTypeface(standardFont);
        appBar.setTitleColor(ContextCompat.getColor(this, R.color.aircleaner_text_color));
        appBar.setRightIconImage(R.drawable.common_appbar_more);
        appBar.setLeftIconImage(R.drawable.aircleaner_ic_back);
        // The left icon closes the page, and the right icon goes through openMoreMenu.
        appBar.setAppBarListener(new HwAppBar.AppBarListener() {
            @Override
            public void onCancelClick() {
                finish();
            }

            @Override
            public void onOkClick() {
                openMoreMenu(SpecialOfferAirCleanerActivity.this);
            }
        });
        // Without a device entity, the generic purifier title is used. Otherwise the order is
        // device name, then type name from the device type, then the generic title.
        if (deviceEntity == null) {
            appBar.setTitle(R.string.aircleaner);
            return;
        }
        String deviceName = deviceEntity.getDeviceName();
        if (!TextUtils.isEmpty(deviceName)) {
            appBar.setTitle(deviceName);
        } else {
            DeviceInfoEntity deviceInfo = deviceEntity.getDeviceInfo();
            if (deviceInfo != null && !TextUtils.isEmpty(deviceInfo.getDeviceType())) {
                String deviceType = deviceInfo.getDeviceType();
                appBar.setTitle(GetDeviceInfoUtils.getDeviceTypeName(deviceType));
            } else {
                appBar.setTitle(R.string.aircleaner);
            }
        }
    }

    @Override
    public void setContentTopMargin(int marginTop) {
        // Without a root view or app bar there is nothing to shift.
        if (rootView == null || appBar == null) {
            return;
        }
        // Instead of fitting system windows, the app bar is pushed down by marginTop. This happens
        // only when its params are LinearLayout params, and the other three margins are kept.
        rootView.setFitsSystemWindows(false);
        ViewGroup.LayoutParams widgetLineParams = appBar.getLayoutParams();
        int leftMargin;
        int topMargin;
        int rightMargin;
        int bottomMargin;
        if (!(widgetLineParams instanceof LinearLayout.LayoutParams)) {
            return;
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) widgetLineParams;
        leftMargin = layoutParams.leftMargin;
        topMargin = marginTop;
        rightMargin = layoutParams.rightMargin;
        bottomMargin = layoutParams.bottomMargin;
        layoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
        appBar.setLayoutParams(layoutParams);
    }

    /**
     * Device-side values that decide the active scene. It is filled field by field in
     * refreshServiceView.
     */
    public static class ModeState {
        public int powerState;

        public int anionState;

        public int windSpeed;

        public int uvState;

        public int keyToneState;

        @SuppressWarnings("checkstyle:NestedIfDepth")
        public static int resolveModeIndex(SpecialOfferAirCleanerActivity.ModeState state) {
            int result = -1;
            if (state.powerState == SWITCH_ON && state.anionState == 1) {
                if (state.uvState == 0) {
                    if (state.windSpeed == 4) {
                        result = 0;
                    } else if (state.windSpeed == 2) {
                        result = 1;
                    }
                } else if (state.uvState == 1) {
                    if (state.windSpeed == 4) {
                        result = 2;
                    } else if (state.windSpeed == 3) {
                        result = 3;
                    }
                }
            }
            return result;
        }
    }

    /**
     * Holds one command batch as parallel name and parameter lists plus a read position. A message
     * with what == 2 sends the pair at the current index through modifyDeviceProperty2, and the
     * callback receives this handler.
     */
    public static class ModeCommandHandler extends ObjectHandler {
        public int index = 0;

        public List<String> services;

        public List<Map<String, Object>> params;

        public int mode;

        public SpecialOfferAirCleanerActivity activity;

        public ModeCommandHandler(SpecialOfferAirCleanerActivity aircleaner, List<String> servicesList, List<Map<String, Object>> paramsList, int modeIndex) {
            // ObjectHandler gets the activity, and handleMessage receives it back as ref and casts
            // it.
            super(aircleaner);
            services = servicesList;
            params = paramsList;
            mode = modeIndex;
            this.activity = aircleaner;
        }

        @Override
        public void handleMessage(Object ref, Message message) {
            SpecialOfferAirCleanerActivity aircleaner = (SpecialOfferAirCleanerActivity) ref;
            if (aircleaner != null && message != null) {
                switch (message.what) {
                    case 2:
                        // Both lists are bounds-checked, so an index past either list sends
                        // nothing and the message is dropped.
                        if (index < params.size() && index < services.size()) {
                            String service = services.get(index);
                            Map<String, Object> param = params.get(index);
                            // The device entity comes from the activity field given to the
                            // constructor, not from the ref argument.
                            BackgroundWorker.getInstance().modifyDeviceProperty2(getDeviceEntity(activity), service, param, new AirCleanerTaskCallback(this));
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 设置当前模式选中的icon
     */
    public final void refreshModeSelection() {
        int modeIndex = SpecialOfferAirCleanerActivity.ModeState.resolveModeIndex(modeState);
        highlightMode(modeIndex);
    }

    /**
     * 隐藏两个popup
     */
    /**
     * Ends the page's own guide: any guide popup still showing is closed.
     */
    public final void finishGuide() {
        dismissGuidePopups();
    }

    /**
     * Only popups that are still showing are dismissed. Dismissing one fires its
     * OnDismissListener, which writes the guide-seen flag.
     */
    public final void dismissGuidePopups() {
        if (aiGuidePopup != null && aiGuidePopup.isShowing()) {
            aiGuidePopup.dismiss();
        }
        if (smartSwitchGuidePopup != null && smartSwitchGuidePopup.isShowing()) {
            smartSwitchGuidePopup.dismiss();
        }
    }

    /**
     * 高亮对应的模式
     *
     * @param modeIndex 模式选择
     */
    public final void highlightMode(int modeIndex) {
        // While a command is pending the method returns before touching anything. Otherwise all
        // four marks are hidden, and one is shown only when the power button is selected.
        if (commandPending) {
            return;
        }
        clearMoldySelected.setVisibility(View.GONE);
        formaldehydeSelected.setVisibility(View.GONE);
        scavengingSelected.setVisibility(View.GONE);
        smokeDustSelected.setVisibility(View.GONE);
        if (!switchButton.isSelected()) {
            return;
        }
        // Index 0 marks smoke and dust, 1 fumes, 2 formaldehyde, and 3 mould. Index -1 or any
        // other value leaves all four hidden.
        switch (modeIndex) {
            case 0:
                smokeDustSelected.setVisibility(View.VISIBLE);
                break;
            case 1:
                scavengingSelected.setVisibility(View.VISIBLE);
                break;
            case 2:
                formaldehydeSelected.setVisibility(View.VISIBLE);
                break;
            case 3:
                clearMoldySelected.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Tears down in this order: stops the blink timer, finishes an open smart switch page, and
        // empties both ActivityRegistry maps completely, not just this page's entry.
        super.onDestroy();
        if (warnTimer != null) {
            warnTimer.cancel();
            warnTimer = null;
        }
        BaseActivity baseActivity = ActivityRegistry.getInstance().getActivity(AirCleanerSmartSwitchActivity.class.getName());
        if (baseActivity instanceof AirCleanerSmartSwitchActivity) {
            ((AirCleanerSmartSwitchActivity) baseActivity).finishWithCleanup();
        }
        String className = SpecialOfferAirCleanerActivity.class.getName();
        ActivityRegistry.activityMap.remove(className);
        ActivityRegistry.activityMap.clear();
        ActivityRegistry.activityCache.clear();
        // Closing the guides here also runs their dismiss listeners, so leaving the page marks a
        // guide as seen.
        dismissGuidePopups();
        // Drops queued handler messages so no property change is sent after destruction.
        if (workHandler != null) {
            workHandler.removeCallbacksAndMessages(null);
        }
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        isPaused = false;
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Tags the statistics with this device and the main page. The data is reported in onStop.
        DeviceStatistic.setDeviceInfo(serialNumber, productId);
        DeviceStatistic.statisticMap.put("page", "mainpage");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Sends the collected statistics each time the page leaves the foreground.
        ReportManager.getInstance(this).report("key_device_statistic", 0, DeviceStatistic.getStatisticData());
    }

    @Override
    public void releaseResources() {
    }

    @Override
    public void onControlResultCode(int resultCode) {
        // On success (0), the last command's service is redrawn from the cached property map.
        // Codes -2 and 10 show the timeout toast, and any other code shows the generic failure
        // toast.
        switch (resultCode) {
            case 0:
                String lastCommand = this.lastCommand;
                refreshServiceView(lastCommand, currentPropertyMap.get(lastCommand));
                break;
            case -2:
            case 10:
                ToastUtil.showToast(activityContext, getString(R.string.aircleaner_control_timeout));
                break;
            default:
                ToastUtil.showToast(activityContext, getString(R.string.aircleaner_control_fail));
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration conf) {
        super.onConfigurationChanged(conf);
        // Re-evaluates the column count on every configuration change, then closes the guides,
        // which also records them as seen.
        if (WindowUtils.isWideScreen(this)) {
            mainAutoLayout.setCount(3);
            gamePlayAutoLayout.setCount(3);
        } else {
            mainAutoLayout.setCount(2);
            gamePlayAutoLayout.setCount(2);
        }
        dismissGuidePopups();
    }

    @Override
    public boolean onNewFunctionGuide() {
        // Without device info there is no firmware or device id, so no guide is shown and false is
        // returned.
        if (deviceEntity == null || deviceEntity.getDeviceInfo() == null) {
            LogUtil.warn(true, LOG_TAG, "mDeviceInfo or mDeviceInfo.getDeviceInfo() is null, onNewFunctionGuide return false.");
            return false;
        }
        String firmwareVersion = deviceEntity.getDeviceInfo().getFirmwareVersion();
        int versionNum = 0;
        if (!TextUtils.isEmpty(firmwareVersion)) {
            // Drops the first character and all dots before parsing. For example, "V1.1.1" becomes
            // "111", which meets the threshold below. An empty or unparsable version counts as 0.
            String firmwareNum = firmwareVersion.substring(1, firmwareVersion.length()).replace(".", "");
            try {
                versionNum = Integer.parseInt(firmwareNum);
            } catch (NumberFormatException e) {
                LogUtil.error(true, LOG_TAG, "getFirmwareVersion NumberFormatException");
                versionNum = 0;
            }
        }
        // The stored flag defaults to true, meaning the standby guide was never dismissed for this
        // device.
        boolean isFirstGuide = RuleStatusStore.getBoolean(getApplicationContext(), buildDeviceKey("is_first_standby_guide", deviceEntity.getDeviceId()), true);
        // At 111 or above, the smart switch guide applies. It returns true when the guide was
        // already seen. Otherwise it expands the function area, scrolls to the guide offset, and
        // shows the popups after layout.
        if (versionNum >= 111) {
            hasNewFunctionGuide = true;
            if (!isFirstGuide) {
                return true;
            }
            showExpandedArea();
            int scrollHeight = (int) getResources().getDimension(R.dimen.scroll_default_air_cleaner_guide);
            scrollView.setScrollY(scrollHeight);
            // The listener stays registered, but firstLayoutPending lets only the first layout
            // pass show the guide. This waits until the item has a size and position to anchor to.
            smartSwitchItem.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (!firstLayoutPending) {
                        return;
                    }
                    firstLayoutPending = false;
                    showGuide(true);
                }
            });
        } else {
            // Below 111, only the AI guide applies. It returns true once seen, and otherwise shows
            // it and falls through to return false.
            boolean isFirstGuideAi = RuleStatusStore.getBoolean(getApplicationContext(), buildDeviceKey("is_first_ai_guide", deviceEntity.getDeviceId()), true);
            if (!isFirstGuideAi) {
                LogUtil.info(true, BaseDeviceActivity.TAG, "finishGuide");
                finishGuide();
                return true;
            }
            showGuide(false);
        }
        return false;
    }

    public final void showExpandedArea() {
        // Reveals the hidden items and swaps the expand listener for a collapse one. The collapse
        // listener re-installs ExpandClickListener, so the bar toggles between the two states.
        mainAutoLayout.setVisibility(View.VISIBLE);
        extinguishingItem.setVisibility(View.VISIBLE);
        keytoneItem.setVisibility(View.VISIBLE);
        childLockItem.setVisibility(View.VISIBLE);
        // The smart switch item is revealed only for firmware with the new function guide, but
        // collapsing always hides it.
        if (hasNewFunctionGuide) {
            smartSwitchItem.setVisibility(View.VISIBLE);
        }
        tipText.setText(getString(R.string.IDS_Airpurifier_clicking_up));
        tipImage.setImageResource(R.drawable.aircleaner_arrow_up);
        expandLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainAutoLayout.setVisibility(View.GONE);
                extinguishingItem.setVisibility(View.GONE);
                keytoneItem.setVisibility(View.GONE);
                childLockItem.setVisibility(View.GONE);
                smartSwitchItem.setVisibility(View.GONE);
                tipText.setText(getString(R.string.IDS_Airpurifier_expand_more));
                tipImage.setImageResource(R.drawable.aircleaner_arrow_down);
                expandLayout.setOnClickListener(new ExpandClickListener(SpecialOfferAirCleanerActivity.this));
            }
        });
    }

    public final void showGuide(boolean isFirstGuideSa) {
        // The standby path also shows the app-bar AI popup unless it was already shown in this
        // activity, and then adds the smart switch popup. Both are created with isStandbyGuide
        // true.
        if (isFirstGuideSa) {
            if (!aiGuideShown) {
                aiGuidePopup = showGuidePopup(isFirstGuideSa, LayoutInflater.from(this).inflate(R.layout.layout_aircleaner_ai_guide, null), appBar);
            }
            smartSwitchGuidePopup = showGuidePopup(isFirstGuideSa, LayoutInflater.from(this).inflate(R.layout.layout_aircleaner_smart_switch_guide, null), smartSwitchItem);
        } else {
            // Marks the AI guide as shown so a later standby-path call does not build a second
            // copy.
            aiGuideShown = true;
            aiGuidePopup = showGuidePopup(isFirstGuideSa, LayoutInflater.from(this).inflate(R.layout.layout_aircleaner_ai_guide, null), appBar);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Rebuilds the title after any returning page, picking up name changes.
        super.onActivityResult(requestCode, resultCode, data);
        initTitleBar();
    }

    @Override
    public void refreshServiceView(String serviceId, BaseServiceTypeEntity serviceTypeEntity) {
        // Empty ids, null entities and a destroyed activity are ignored, so late reports after
        // teardown touch no views.
        if (TextUtils.isEmpty(serviceId)) {
            return;
        }
        if (serviceTypeEntity == null) {
            return;
        }
        if (isDestroyed()) {
            return;
        }
        switch (serviceId) {
            case "airPurifying":
                if (serviceTypeEntity instanceof AirPurifyingNewEntity) {
                    airPurifyingEntity = (AirPurifyingNewEntity) serviceTypeEntity;
                    // Air volume and particulate weight are shrunk from 24 to at least 10 to fit
                    // the card width that the layout listener set.
                    String cav = String.valueOf(airPurifyingEntity.getAirVolume());
                    setAutoShrinkText(cavText, 24, 10, cav);
                    String cmw = String.valueOf(airPurifyingEntity.getParticulateMatterWeight());
                    setAutoShrinkText(cmwText, 24, 10, cmw);
                    updateFilterWarning();
                    if (airPurifyingEntity.getScreenSwitch() == 1) {
                        extinguishingItem.setStatus(1);
                    } else {
                        extinguishingItem.setStatus(0);
                    }
                    // The key tone is stored in modeState because sendModeCommand chooses its
                    // command table by it.
                    modeState.keyToneState = airPurifyingEntity.getKeyToneSwitch();
                    keytoneItem.setStatus(airPurifyingEntity.getKeyToneSwitch());
                    if (airPurifyingEntity.getChildLock() == 1) {
                        childLockItem.setStatus(1);
                    } else {
                        childLockItem.setStatus(0);
                    }
                    // Screen, key tone and child lock are applied in every power state. Mode, UV
                    // and anion are applied only while modeState.powerState is 1, so while off
                    // those items keep their off state.
                    if (modeState.powerState != 1) {
                        break;
                    }
                    // Mode 1 selects auto, mode 2 selects sleep, and any other value selects wind.
                    // The screen item's enable status changes with the mode.
                    if (airPurifyingEntity.getMode() == 1) {
                        autoModeItem.setStatus(1);
                        sleepModeItem.setStatus(0);
                        windModeItem.setStatus(0);
                        extinguishingItem.setStatus(-2);
                    } else if (airPurifyingEntity.getMode() == 2) {
                        autoModeItem.setStatus(0);
                        sleepModeItem.setStatus(1);
                        windModeItem.setStatus(0);
                        extinguishingItem.setStatus(-1);
                    } else {
                        autoModeItem.setStatus(0);
                        sleepModeItem.setStatus(0);
                        windModeItem.setStatus(1);
                        extinguishingItem.setStatus(-2);
                    }
                    if (airPurifyingEntity.getUltravioletRays() == 1) {
                        sterilizationModeItem.setStatus(1);
                    } else {
                        sterilizationModeItem.setStatus(0);
                    }
                    modeState.uvState = airPurifyingEntity.getUltravioletRays();
                    // The scene mark is refreshed after UV and again after anion, so it reflects
                    // both once this case ends.
                    refreshModeSelection();
                    if (airPurifyingEntity.getAnion() == 1) {
                        anionModeItem.setStatus(1);
                    } else {
                        anionModeItem.setStatus(0);
                    }
                    modeState.anionState = airPurifyingEntity.getAnion();
                    refreshModeSelection();
                }
                break;
            case "faultDetection":
                if (serviceTypeEntity instanceof FaultDetectionEntity) {
                    faultDetectionEntity = (FaultDetectionEntity) serviceTypeEntity;
                    updateFilterWarning();
                }
                break;
            case "filterElement":
                if (serviceTypeEntity instanceof FilterElementEntity) {
                    filterElementEntity = (FilterElementEntity) serviceTypeEntity;
                    String leftPercentage = String.valueOf(filterElementEntity.getLeftPercentage());
                    filterLeftPerText.setText(leftPercentage);
                }
                break;
            case "stbyMonitor":
                if (!(serviceTypeEntity instanceof StandbyMonitorEntity)) {
                    break;
                }

                StandbyMonitorEntity standbyMonitorEntity = (StandbyMonitorEntity) serviceTypeEntity;
                standbyEnable = standbyMonitorEntity.getEnable();
                // Looks at the low three bits of the enable value. Status is 1 only when they form
                // an odd number above 1, that is 3, 5 or 7. For example, 0x0D gives 5 and so 1,
                // while 6 or 1 give 0.
                int smartSwitchStatus = (standbyEnable & 0x07) > 1 && ((standbyEnable & 0x07) % 2 == 1) ? 1 : 0;
                smartSwitchItem.setStatus(smartSwitchStatus);

                updatePm25Visibility();
                int onTime = standbyMonitorEntity.geAutoOn();
                int offTime = standbyMonitorEntity.getAutoOff();
                // Out-of-range times are stored as 0: auto-on allows 0..115 and auto-off allows
                // 0..65.
                autoOnTime = onTime >= 0 && onTime <= SMART_SWITCH_ON_MAX_VALUE ? onTime : 0;
                autoOffTime = offTime >= 0 && offTime <= SMART_SWITCH_OFF_MAX_VALUE ? offTime : 0;

                String smartSwitchName = getString(R.string.smart_switch_machine);
                String smartSwitchStatusStr = "";
                // With both times above 0, a combined label is shown. With only one above 0, the
                // name changes to auto-on or auto-off and only that time is shown. When status is
                // 0, or both are 0, the default name and an empty status string are used.
                if (smartSwitchStatus == 1) {
                    if (onTime > 0 && offTime > 0) {
                        smartSwitchStatusStr = String.format(Locale.ROOT, getString(R.string.all_on_symbol_device_smart_switch), onTime, offTime);
                    } else if (onTime > 0) {
                        smartSwitchName = getString(R.string.aircleaner_smart_on);
                        smartSwitchStatusStr = String.format(Locale.ROOT, getString(R.string.auto_on_on_symbol_device_smart_switch), onTime);
                    } else if (offTime > 0) {
                        smartSwitchName = getString(R.string.aircleaner_smart_off);
                        smartSwitchStatusStr = String.format(Locale.ROOT, getString(R.string.auto_off_on_symbol_device_smart_switch), offTime);
                    }
                }
                smartSwitchItem.setName(smartSwitchName);
                smartSwitchItem.setCustomStatusDisplay(smartSwitchStatusStr);

                // Forwards the new standby entity to an open smart switch page so that page stays
                // in step.
                BaseActivity baseActivity = ActivityRegistry.getInstance().getActivity(AirCleanerSmartSwitchActivity.class.getName());
                if (baseActivity instanceof AirCleanerSmartSwitchActivity) {
                    ((AirCleanerSmartSwitchActivity) baseActivity).bindStandbyEntity(standbyMonitorEntity);
                }
                break;
            case "pm2p5":
                updatePm25(serviceTypeEntity);
                break;
            case "switch":
                if (serviceTypeEntity instanceof BinarySwitchEntity) {
                    BinarySwitchEntity binarySwitchEntity = (BinarySwitchEntity) serviceTypeEntity;
                    // modeState.powerState is updated on every report, before the redraw check, so
                    // the scene mark follows each switch report.
                    modeState.powerState = binarySwitchEntity.getPowerSwitchOnState();
                    refreshModeSelection();
                    binarySwitchEntity.getPowerSwitchOnState();
                    switchButton.setSelected(binarySwitchEntity.getPowerSwitchOnState() == 1);
                    int state = binarySwitchEntity.getPowerSwitchOnState();
                    // The on or off look is redrawn only when the state differs from the one last
                    // drawn. Because powerState starts at -1, the first report always redraws.
                    if (powerState != state) {
                        if (state == 1) {
                            logoImage.setImageResource(R.drawable.aircleaner_logo);
                            switchStatusText.setText(getString(R.string.aircleaner_turned_on));
                            switchButton.setImageResource(R.drawable.aircleaner_power_on);
                            // The picture follows pm25Level: 2 is good and 3 is bad. Level 1, and
                            // 0 before any reading, show the excellent picture.
                            if (pm25Level == 2) {
                                deviceImage.setBackgroundResource(R.drawable.aircleaner_good);
                            } else if (pm25Level == 3) {
                                deviceImage.setBackgroundResource(R.drawable.aircleaner_bad);
                            } else {
                                deviceImage.setBackgroundResource(R.drawable.aircleaner_excellent);
                            }
                            // All items are enabled again. Every other cached service is then
                            // re-rendered, so settings gated on power (mode, UV, anion, wind) are
                            // applied. The switch service is skipped so this method does not
                            // re-enter this case.
                            for (FunctionItem item : functionItems) {
                                item.setStatus(-2);
                                item.setEnabled(true);
                            }
                            for (String serviceName : currentPropertyMap.keySet()) {
                                if (!TextUtils.equals(serviceName, "switch")) {
                                    refreshServiceView(serviceName, currentPropertyMap.get(serviceName));
                                }
                            }
                        } else {
                            logoImage.setImageResource(R.drawable.aircleaner_logo);
                            switchStatusText.setText(getString(R.string.aircleaner_closed));
                            switchButton.setImageResource(R.drawable.aircleaner_power_off);
                            deviceImage.setBackgroundResource(R.drawable.aircleaner_offline);
                            // Only items whose id is in ModeViewIds are disabled and reset to
                            // status 0.
                            for (FunctionItem item : functionItems) {
                                if (isModeItemId(item.getId())) {
                                    item.setStatus(-1);
                                    item.setEnabled(false);
                                    item.setStatus(0);
                                }
                            }
                            if (extinguishingItem.getEnableStatus() == -1) {
                                extinguishingItem.setStatus(-2);
                            }
                        }
                        // The new state is stored only after the redraw, then PM2.5 visibility is
                        // rechecked against it.
                        powerState = state;
                        updatePm25Visibility();
                    }
                    // With power off, the wind item's value is reset to 0 on every report, not
                    // only on a change.
                    if (binarySwitchEntity.getPowerSwitchOnState() == 0) {
                        windModeItem.setValueForWindMode(0);
                    }
                }
                // A switch entity is not a Pm25Entity, so the stored reading is kept. Only the
                // colours and picture are redrawn for the new power state.
                updatePm25(serviceTypeEntity);
                break;
            case "wind":
                // Wind reports are applied only while modeState.powerState is 1. The power-on
                // redraw replays the cached wind entity.
                if (modeState.powerState == 1 && serviceTypeEntity instanceof WindEntity) {
                    WindEntity wind = (WindEntity) serviceTypeEntity;
                    wind.getWindSpeed();
                    windModeItem.setValueForWindMode(wind.getWindSpeed());
                    modeState.windSpeed = wind.getWindSpeed();
                    refreshModeSelection();
                }
                break;
            case "timer":
                if (serviceTypeEntity instanceof TimerEntity) {
                    refreshDeviceTimerInfo((TimerEntity) serviceTypeEntity);
                }
                break;
            default:
                break;
        }
    }

    public final boolean isModeItemId(int id) {
        // Linear scan over the five mode ids.
        for (int mid : ModeViewIds) {
            if (mid == id) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void refreshDeviceTimerInfo(TimerEntity entity) {
        // Reads timerTimeRange, timerEnable and isTimerCloseOnly after the superclass has
        // processed the entity.
        super.refreshDeviceTimerInfo(entity);
        if (isDestroyed()) {
            return;
        }
        // The timer shows as active only with a non-empty range and an enable value of exactly 1.
        // A null enable counts as inactive.
        if (!TextUtils.isEmpty(timerTimeRange) && timerEnable != null && timerEnable == 1) {
            timerItem.setStatus(1);
            timerItem.setValueForTimer(timerTimeRange);
            if (isTimerCloseOnly) {
                timerItem.setName(getString(R.string.aircleaner_timed_off));
            } else {
                timerItem.setName(getString(R.string.aircleaner_timed_on));
            }
        } else {
            timerItem.setStatus(0);
            timerItem.setName(getString(R.string.aircleaner_timer));
        }
    }

    @Override
    public BaseServiceTypeEntity createServiceEntity(@NonNull String serviceName) {
        // Unknown names return null. Humidity and temperature get entities here, but
        // refreshServiceView has no case for them, so their reports draw nothing.
        if (TextUtils.isEmpty(serviceName)) {
            return null;
        }
        BaseServiceTypeEntity serviceTypeEntity = null;
        switch (serviceName) {
            case "faultDetection":
                serviceTypeEntity = new FaultDetectionEntity();
                break;
            case "switch":
                serviceTypeEntity = new BinarySwitchEntity();
                break;
            case "pm2p5":
                serviceTypeEntity = new Pm25Entity();
                break;
            case "humidity":
                serviceTypeEntity = new HumidityEntity();
                break;
            case "wind":
                serviceTypeEntity = new WindEntity();
                break;
            case "temperature":
                serviceTypeEntity = new TemperatureEntity();
                break;
            case "filterElement":
                serviceTypeEntity = new FilterElementEntity();
                break;
            case "airPurifying":
                serviceTypeEntity = new AirPurifyingNewEntity();
                break;
            case "timer":
                serviceTypeEntity = new TimerEntity();
                break;
            case "stbyMonitor":
                serviceTypeEntity = new StandbyMonitorEntity();
                break;
            default:
                break;
        }
        return serviceTypeEntity;
    }

    /**
     * 模式点击事件
     *
     * @param activity 页面
     * @param mode 模式
     */
    public static void sendModeCommand(SpecialOfferAirCleanerActivity activity, int mode) {
        // A door fault blocks every scene command and blinks the warning bar instead.
        if (!activity.filterOk) {
            activity.startWarnTimer();
            return;
        }
        int oldModeIndex = SpecialOfferAirCleanerActivity.ModeState.resolveModeIndex(activity.modeState);
        // Tapping the scene that is already active sends nothing.
        if (mode == oldModeIndex) {
            return;
        }
        // Set before the batch is built, so highlightMode stops changing the marks while the
        // command is in progress.
        activity.commandPending = true;
        String[] serviceCommands;
        // Power on selects one of the two on tables, and any other state selects one of the two
        // power-up tables. Within each pair, the key tone decides whether it is turned off and
        // back on around the batch.
        if (activity.modeState.powerState == SWITCH_ON) {
            if (activity.modeState.keyToneState == SWITCH_ON) {
                serviceCommands = onCommandsAirOnWindOn;
            } else {
                serviceCommands = onCommandsAirOnWindOff;
            }
        } else {
            if (activity.modeState.keyToneState == SWITCH_ON) {
                serviceCommands = switchOffCommands;
            } else {
                serviceCommands = switchOnCommands;
            }
        }
        // mode must be 0 to 3, which are the indexes of every command table.
        String command = serviceCommands[mode];
        JSONArray jsonArray = JsonUtils.parseArray(command);
        activity.parseJsonArray(jsonArray);

        // When nothing was queued, no handler is created and no loading dialog is shown.
        if (activity.pendingServiceParams == null || activity.pendingServiceParams.isEmpty()) {
            return;
        }
        // The handler gets the activity's own pending lists. The what == 2 message makes it send
        // the pair at its start index, and the loading dialog is shown after the message is
        // queued.
        activity.workHandler = new ModeCommandHandler(activity, activity.pendingServiceNames, activity.pendingServiceParams, mode);
        Message msg = activity.workHandler.obtainMessage();
        msg.what = 2;
        activity.workHandler.sendMessage(msg);
        activity.showLoadingDialog();
    }

    /**
     * 解析模式命令并加入待发送列表
     *
     * @param jsonArray 模式jsonArray型命令
     */
    private void parseJsonArray(JSONArray jsonArray) {
        // Each array entry is an object whose first non-empty key is the service name and whose
        // value object becomes the parameter map. For example, {"wind":{"windSpeed":4}} queues
        // "wind" with {windSpeed=4}.
        if (jsonArray == null || jsonArray.isEmpty()) {
            LogUtil.warn(true, LOG_TAG, "parseJsonArray() body is not json");
            return;
        }
        // Non-object entries, entries without a usable key and keys whose value is not an object
        // are skipped. The others are appended to the existing pending lists.
        for (Object jsonItem : jsonArray) {
            if (!(jsonItem instanceof JSONObject)) {
                continue;
            }
            JSONObject jsonObject = (JSONObject) jsonItem;
            String serviceName = "";
            Iterator<String> keys = jsonObject.keySet().iterator();
            while (keys.hasNext()) {
                String key = keys.next();
                if (!TextUtils.isEmpty(key)) {
                    serviceName = key;
                    break;
                }
            }
            if (TextUtils.isEmpty(serviceName)) {
                LogUtil.warn(true, LOG_TAG, "parseJsonArray() jsonArray cannot get jsonObject");
                continue;
            }
            JSONObject jsonObj = jsonObject.getJSONObject(serviceName);
            if (jsonObj == null) {
                continue;
            }
            Set<Map.Entry<String, Object>> entrySet = jsonObj.entrySet();
            Map<String, Object> param = new HashMap<>(entrySet.size());
            for (Map.Entry<String, Object> entry : entrySet) {
                param.put(entry.getKey(), entry.getValue());
            }
            pendingServiceNames.add(serviceName);
            pendingServiceParams.add(param);
        }
    }

    @Override
    public void onServiceUpdated() {
    }

    /**
     * 更新pm2.5数据设置界面
     *
     * @param serviceTypeEntity pm2.5
     */
    public final void updatePm25(BaseServiceTypeEntity serviceTypeEntity) {
        // Runs only while the device is on or standby monitoring is enabled. A new reading is
        // taken only from a Pm25Entity, and any other entity reuses the last value.
        if (powerState > 0 || standbyEnable > 0) {
            if (serviceTypeEntity instanceof Pm25Entity) {
                Pm25Entity pm25Entity = (Pm25Entity) serviceTypeEntity;
                pm25Value = pm25Entity.getPm25Value();
            }
            String pm25LevelString;
            // At most 35 is excellent (level 1), at most 75 is good (level 2), and anything above
            // is bad (level 3). For example, 50 gives good with the good colour on both texts.
            if (pm25Value <= 35) {
                pm25LevelString = getString(R.string.aircleaner_excellent);
                deviceImage.setBackgroundResource(R.drawable.aircleaner_excellent);
                pm25Level = 1;
                pm25LevelText.setTextColor(ContextCompat.getColor(SpecialOfferAirCleanerActivity.this, R.color.aircleaner_pm25_level_excellent_color));
                pm25ValueText.setTextColor(ContextCompat.getColor(SpecialOfferAirCleanerActivity.this, R.color.aircleaner_pm25_level_excellent_color));
            } else if (pm25Value <= 75) {
                pm25LevelString = getString(R.string.aircleaner_good);
                deviceImage.setBackgroundResource(R.drawable.aircleaner_good);
                pm25Level = 2;
                pm25LevelText.setTextColor(ContextCompat.getColor(SpecialOfferAirCleanerActivity.this, R.color.aircleaner_pm25_level_good_color));
                pm25ValueText.setTextColor(ContextCompat.getColor(SpecialOfferAirCleanerActivity.this, R.color.aircleaner_pm25_level_good_color));
            } else {
                pm25LevelString = getString(R.string.aircleaner_bad);
                deviceImage.setBackgroundResource(R.drawable.aircleaner_bad);
                pm25Level = 3;
                pm25LevelText.setTextColor(ContextCompat.getColor(SpecialOfferAirCleanerActivity.this, R.color.aircleaner_pm25_level_bad_color));
                pm25ValueText.setTextColor(ContextCompat.getColor(SpecialOfferAirCleanerActivity.this, R.color.aircleaner_pm25_level_bad_color));
            }
            pm25LevelText.setText(pm25LevelString);
            pm25ValueText.setText("PM2.5: " + pm25Value);
            // In standby while off, the value and level text stay, but the picture becomes the
            // offline one and the texts use the neutral colour.
            if (powerState <= 0) {
                deviceImage.setBackgroundResource(R.drawable.aircleaner_offline);
                pm25LevelText.setTextColor(ContextCompat.getColor(SpecialOfferAirCleanerActivity.this, R.color.aircleaner_text_color));
                pm25ValueText.setTextColor(ContextCompat.getColor(SpecialOfferAirCleanerActivity.this, R.color.aircleaner_text_color));
            }
        }
    }

    /**
     * 获取设置key
     *
     * @param type     设置内容
     * @param deviceId 设备id
     * @return 设置key
     */
    public final String buildDeviceKey(String type, String deviceId) {
        // Key format is type, underscore, masked device id. The reads in onNewFunctionGuide and
        // the writes in showGuidePopup use the same type strings, so they hit the same entry.
        return type + "_" + LogMasker.maskSensitive(deviceId);
    }

    /**
     * 打开筛芯信息
     */
    public static void openFilterInfo(SpecialOfferAirCleanerActivity activity) {
        // Does nothing until a filterElement report has arrived. It passes the left percentage and
        // time, the device entity, the encoded serial and the product id.
        if (activity.filterElementEntity != null) {
            Intent intent = new Intent(activity, FilterElementInfoActivity.class);
            intent.putExtra("leftPer", activity.filterElementEntity.getLeftPercentage());
            intent.putExtra("leftTime", activity.filterElementEntity.getLeftTime());
            intent.putExtra("deviceInfo", activity.deviceEntity);
            intent.putExtra("airCleaner_sn", activity.serialNumber);
            intent.putExtra("air_cleaner_product_id", activity.productId);
            activity.startActivity(intent);
        }
    }

    /**
     * 打开历史记录信息
     */
    public static void openHistory(SpecialOfferAirCleanerActivity activity, boolean scrollToEndBA) {
        // Does nothing until an airPurifying report has arrived. scrollToEndBA is passed through
        // as the scrollToEnd extra.
        if (activity.airPurifyingEntity != null) {
            Intent intent = new Intent(activity, HistoryDataActivity.class);
            intent.putExtra("deviceId", activity.getCurrentDeviceId());
            intent.putExtra("CAV", activity.airPurifyingEntity.getAirVolume());
            intent.putExtra("CMW", activity.airPurifyingEntity.getParticulateMatterWeight());
            intent.putExtra("scrollToEnd", scrollToEndBA);
            intent.putExtra("airCleaner_sn", activity.serialNumber);
            intent.putExtra("air_cleaner_product_id", activity.productId);
            activity.startActivity(intent);
        }
    }

    /**
     * 弹出提示
     */
    public static void showToast(SpecialOfferAirCleanerActivity activity, String message) {
        ToastUtil.toast(message);
    }

    /**
     * 在主线程弹出提示
     */
    public static void showToastOnMain(SpecialOfferAirCleanerActivity activity, String message) {
        // Compares the current thread with the main looper's thread. Off the main thread, the
        // toast is posted as a SpecialOfferRunnable.
        if (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
            ToastUtil.toast(message);
        } else {
            ThreadUtil.runOnMainThread(new SpecialOfferRunnable(activity, message));
        }
    }

    public static void hideGuidePopups(SpecialOfferAirCleanerActivity activity) {
        activity.dismissGuidePopups();
    }

    public static AiLifeDeviceEntity getDeviceEntity(SpecialOfferAirCleanerActivity activity) {
        return activity.deviceEntity;
    }

    public static void expandFunctionArea(SpecialOfferAirCleanerActivity activity) {
        activity.showExpandedArea();
    }

    public static void openMoreMenu(SpecialOfferAirCleanerActivity activity) {
        // The "more" icon of the app bar leads to the device's settings.
        activity.openDeviceSetting();
    }

    /**
     * 下发单个属性
     */
    public static void sendSingleValue(SpecialOfferAirCleanerActivity activity, String key, int value, String serviceId) {
        // Wraps a single key and int value into a one-entry map and sends it as a control command
        // for serviceId.
        Map<String, Object> params = new HashMap<>(1);
        params.put(key, value);
        activity.sendControlCommand(serviceId, params);
    }

    public static void applyStatusBarColor(SpecialOfferAirCleanerActivity activity, int color, boolean isDarkText) {
        activity.setStatusBarStyle(color, isDarkText, false);
    }

    /**
     * 计算引导弹框的显示位置
     */
    public final int[] calculatePopupPosition(View anchorView, View popupView, boolean isPreferAbove) {
        // Returns screen x and y for the popup. The popup is measured unconstrained and placed
        // above the anchor when preferred and there is room. Otherwise it goes above when there is
        // no room below, or 8 dp below the anchor's bottom edge. With both sides short it still
        // goes above. For example, an anchor top of 300 and popup height of 200 give y = 300 - 200
        // plus a zero-dp margin.
        int[] position = new int[2];
        int[] anchorLocation = new int[2];
        anchorView.getLocationOnScreen(anchorLocation);
        int anchorHeight = anchorView.getHeight();
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        popupView.measure(0, 0);
        int popupHeight = popupView.getMeasuredHeight();
        boolean isBottomSpaceLacking = screenHeight - anchorLocation[1] - anchorHeight < popupHeight;
        boolean isTopSpaceLacking = anchorLocation[1] <= WindowUtils.dpToPxWithContext(this, 0.0F) + popupHeight;
        if (isPreferAbove && !isTopSpaceLacking) {
            position[0] = anchorLocation[0];
            position[1] = anchorLocation[1] - popupHeight - WindowUtils.dpToPxWithContext(this, 0.0F);
        } else if (isBottomSpaceLacking) {
            position[0] = anchorLocation[0];
            position[1] = anchorLocation[1] - popupHeight - WindowUtils.dpToPxWithContext(this, 0.0F);
        } else {
            position[0] = anchorLocation[0];
            int anchorBottom = anchorLocation[1] + anchorHeight;
            position[1] = WindowUtils.dpToPxWithContext(this, 8.0F) + anchorBottom;
        }
        return position;
    }

    /**
     * 显示引导弹框，关闭后记录引导已展示
     */
    public final PopupWindow showGuidePopup(final boolean isStandbyGuide, View contentView, View anchorView) {
        // The popup is as wide as the anchor, focusable, closes on outside touch, and is drawn 16
        // dp higher than the computed y. If either view is null, an empty PopupWindow that was
        // never shown is returned.
        if (contentView != null && anchorView != null) {
            int[] position = calculatePopupPosition(anchorView, contentView, true);
            final PopupWindow popup = new PopupWindow(contentView, anchorView.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popup.setOutsideTouchable(true);
            popup.setBackgroundDrawable(getDrawable(R.drawable.aircleaner_popup_window_background));
            int positionX = position[0];
            int positionY = position[1];
            popup.showAtLocation(contentView, Gravity.TOP | Gravity.START, positionX, WindowUtils.dpToPxWithContext(this, -16.0F) + positionY);
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    popup.dismiss();
                    // Dismissing one guide closes the other as well, so both guides end together.
                    hideGuidePopups(SpecialOfferAirCleanerActivity.this);
                    if (deviceEntity == null) {
                        return;
                    }
                    // The flag written depends on the isStandbyGuide given at creation. In the
                    // standby path, both popups carry true and only the standby flag is written.
                    if (isStandbyGuide) {
                        RuleStatusStore.putBoolean(getApplicationContext(), buildDeviceKey("is_first_standby_guide", deviceEntity.getDeviceId()), false);
                    } else {
                        RuleStatusStore.putBoolean(getApplicationContext(), buildDeviceKey("is_first_ai_guide", deviceEntity.getDeviceId()), false);
                    }
                    LogUtil.info(true, BaseDeviceActivity.TAG, "finishGuide");
                    finishGuide();
                }
            });
            return popup;
        }
        return new PopupWindow();
    }

    /**
     * 文字超出最大宽度时逐步缩小字号
     */
    public final void setAutoShrinkText(TextView textView, int maxTextSize, int minTextSize, String text) {
        // Shrinks the text size 1 sp at a time while the measured text is wider than the view's
        // max width. It stops at minTextSize, so from 24 to 10 there are at most 14 steps.
        if (textView == null) {
            return;
        }
        float textSize = maxTextSize;
        while (textSize > minTextSize && textView.getPaint().measureText(text) > textView.getMaxWidth()) {
            textSize -= 1.0F;
            textView.setTextSize(textSize);
        }
        textView.setText(text);
    }

    /**
     * Attached to every function item in initView and holds the enclosing activity.
     */
    public class FunctionItemListener implements FunctionItem.OnStatusListener {
        public final SpecialOfferAirCleanerActivity activity = SpecialOfferAirCleanerActivity.this;
    }

}

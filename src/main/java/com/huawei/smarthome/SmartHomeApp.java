/*
 * Tracks whether the app is in the foreground or the background from activity lifecycle events,
 * and starts the app's initialization when the process is created. The lifecycle callbacks feed
 * onAppForeground and onAppBackground, which count started activities in appCount and act only
 * when that count moves to or from zero. Delayed work goes through MainHandler messages: a
 * background upload, the foreground reconnect, and a check that the activity stack is empty. A
 * 60-second exact alarm is set on going to the background and cancelled on return.
 * onConfigurationChanged compares the new configuration with the last* fields and may finish every
 * activity and end the process.
 */
package com.huawei.smarthome;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.os.ConfigurationCompat;

import cafebabe.BatteryService;
import cafebabe.AppStateUtils;
import cafebabe.ProcessKiller;
import cafebabe.LogoutTask;
import cafebabe.SubThreadInitTask;
import cafebabe.LiveActivityStack;
import cafebabe.EventBus;
import cafebabe.ConnectionRunnable;
import cafebabe.AccountChecker;
import cafebabe.PluginInitTask;
import cafebabe.FeatureToggleManager;
import cafebabe.SecurityGuardUtils;
import cafebabe.DeviceReporter;
import cafebabe.ThreadHelper;
import cafebabe.GrsDomainManager;
import cafebabe.SharedHelpers;
import cafebabe.LogUploadManager;
import cafebabe.NetworkStatusManager;
import cafebabe.BackgroundTaskExecutor;
import cafebabe.DeviceCacheManager2;
import cafebabe.AccountLoginHelper;
import cafebabe.AppLogger;
import cafebabe.BlurOutlineHelper;
import cafebabe.DebugHelper;
import com.huawei.smarthome.common.db.DataBaseHelper;
import cafebabe.BroadcastSender;
import cafebabe.ConfigReader;
import cafebabe.CoreConfig;
import cafebabe.SecurityHelper;
import cafebabe.PluginServiceBinder;
import cafebabe.FaDeepLinkCache;
import cafebabe.AppPermissionManager;
import cafebabe.MqttEventReceiver;
import cafebabe.NetworkUtils;
import cafebabe.DeviceInitTask;
import cafebabe.AccessoryBluetoothManager;
import cafebabe.ConfigInitTask;
import cafebabe.AppContextHelper;
import cafebabe.PluginDelegateInitTask;
import cafebabe.AppFileUtils;
import cafebabe.LauncherPresenterBinder;
import cafebabe.BackgroundResumeManager;
import cafebabe.ContextInitTask;
import cafebabe.OtherInitTask;
import cafebabe.ProcessInitTask;
import cafebabe.GlobalCallbackHolder;
import cafebabe.HilinkLoginManager2;
import cafebabe.PushManager;
import cafebabe.ExitInitTask;
import cafebabe.HiScenarioInitializer;
import cafebabe.CipherUtils;
import cafebabe.AppLocale;

import com.huawei.app.devicecontrol.activity.devices.DeviceH5SingleInstanceActivity;
import com.huawei.hilink.framework.kit.AiLifeProxy;
import com.huawei.hiscenario.HiScenario;
import com.huawei.iotplatform.security.whitebox.openapi.WhiteBox;
import com.huawei.smarthome.about.AgreementActivity;
import com.huawei.smarthome.about.InformationActivity;
import com.huawei.smarthome.about.PermissionNoticeActivity;
import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.ble.manager.BleBluetoothManager;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseCacheUtil;
import com.huawei.smarthome.common.db.SmartHomeDatabase;
import com.huawei.smarthome.common.db.dbmanager.DeviceVersionInfoDataTableManager;
import com.huawei.smarthome.common.entity.constants.RootKeyConstants;
import com.huawei.smarthome.common.entity.entity.model.FaDeepLinkEntity;
import com.huawei.smarthome.common.entity.utils.DeviceTypeUtils;
import com.huawei.smarthome.common.lib.base.App;
import com.huawei.smarthome.common.lib.executor.Priority;
import com.huawei.smarthome.content.speaker.AarApp;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.login.LauncherActivity;
import com.huawei.smarthome.login.ui.PermissionActivity;
import com.huawei.smarthome.mine.CountrySelectActivity;
import com.huawei.smarthome.mine.UserExpPlanActivity;

import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import cafebabe.NetworkUtils2;

/**
 * SmartHome App
 */
public class SmartHomeApp extends App {
    /**
     * Public and static, so the static MainHandler and loginMqttAndWebSocket log under the same
     * tag as the instance methods.
     */
    public static final String TAG = SmartHomeApp.class.getSimpleName();

    /**
     * MainHandler.what codes; handleMessage switches on them, so each value must stay distinct
     * from the others.
     */
    private static final int MSG_UPLOAD_ON_BACKGROUND = 3;
    private static final int MSG_ACTIVITY_STACK_EMPTY = 4;
    private static final int MSG_KILL_PROCESS = 51;
    private static final int MSG_KILL_PROCESS_WITH_CHECK = 52;
    private static final int MSG_BACKGROUND_CHANGE = 100;
    private static final int MSG_FORCE_DISCONNECT = 101;
    /**
     * Delay before acting on an empty stack; handleMessage checks isActivityStackEmpty again, so
     * an activity created within these 100 ms cancels the BLE disconnect.
     */
    private static final long MSG_ACTIVITY_STACK_EMPTY_DELAY = 100L;
    /**
     * Used only when pendingDelayedRestart is set, to post the foreground reconnect 1 second late
     * instead of at once.
     */
    private static final long BACKGROUND_CHECK_DELAY = 1000L;
    /**
     * The upload runs 5 seconds after the last activity stops, and it is removed if any activity
     * starts again before then.
     */
    private static final long BACKGROUND_FLUSHING_TIME_DELAY = 5000L;
    /**
     * Seconds added to the current time in setAlarmTimer; with 60 the alarm fires at now plus
     * 60000 ms.
     */
    private static final int ALARM_TIME = 60;
    /**
     * setAlarmTimer and cancelAlarmTimer build the same Intent from this action and the package,
     * with request code 0 and the same flag, so the PendingIntent matches and cancel removes the
     * alarm that was set.
     */
    private static final String ALARM_ACTION = "com.huawei.smarthome.action_alarm";

    /**
     * 主Handler
     */
    public MainHandler handler = new MainHandler(this);
    /**
     * 闹钟Intent 取消标记
     */
    public boolean alarmCancelled = false;
    /**
     * 后台运行计数
     */
    public int backgroundCounter = 0;
    /**
     * 上次记录的UI模式（深色模式）
     */
    public int lastUiMode = -1;
    /**
     * 已启动的activity数目
     */
    public int appCount = 0;
    /**
     * Holds the last configuration token containing "hwt"; it starts as null, and TextUtils.equals
     * with null is false, so the first such token always counts as a change.
     */
    public String lastHwTheme;
    /**
     * Starts empty, while extractSuimToken always returns a string beginning with "suim", so the
     * first onConfigurationChanged with initEnabled set counts as a settings change.
     */
    public String lastConfig = "";
    /**
     * Read in onConfigurationChanged but not assigned there; while it is null, equals returns
     * false and every call takes the locale-change branch.
     */
    public Locale lastLocale;
    /**
     * Starts at 0 and is compared with the new fontScale using a tolerance of 1e-6.
     */
    public float lastFontScale;
    public long lastTimestamp = 0;
    /**
     * When MainActivity last left with a crash log pending
     */
    public long lastExitTime = 0;
    /**
     * Application-wide lifecycle hooks. Start and stop calls are counted in appCount to tell
     * foreground from background, and create and destroy calls keep LiveActivityStack in step.
     */
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks = new ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            // Flags are updated before the push, so the activity enters LiveActivityStack even
            // when onActivityCreatedState has just finished it.
            onActivityCreatedState(activity);
            LiveActivityStack.getInstance().pushActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Each start adds one to appCount, and each stop in onActivityStopped takes one away,
            // so the count reaches zero only when no activity is started.
            onAppForeground(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Cleared here and set in onActivityPaused, so the shared flag is true only between a
            // pause and the next resume.
            AppContextHelper.getInstance().activityPaused = false;
            // Runs on every resume of an activity that is not exempt; the region code "ZH" selects
            // the zh arrays, otherwise the global ones, and group A is requested before group B.
            if (isNotExemptActivity(activity)) {
                String[] groupAPermission = "ZH".equals(CustCommUtil.getRegionCode())
                        ? AppPermissionManager.zhPermissionsA : AppPermissionManager.globalPermissionsA;
                String[] groupBPermission = "ZH".equals(CustCommUtil.getRegionCode())
                        ? AppPermissionManager.zhPermissionsB : AppPermissionManager.globalPermissionsB;
                AppPermissionManager.getInstance().requestPermissions(activity, groupAPermission);
                AppPermissionManager.getInstance().requestPermissions(activity, groupBPermission);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            AppContextHelper.getInstance().activityPaused = true;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            onAppBackground();
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // State flags are cleared before the removal, and the stack is checked only after it,
            // so the last activity's destruction is seen as an empty stack.
            onActivityDestroyedState(activity);
            LiveActivityStack.getInstance().removeActivity(activity);
            if (LiveActivityStack.getInstance().isActivityStackEmpty() && handler != null) {
                // Removing any pending message first means a burst of destructions leaves one
                // message, timed from the last destruction.
                handler.removeMessages(MSG_ACTIVITY_STACK_EMPTY);
                handler.sendEmptyMessageDelayed(MSG_ACTIVITY_STACK_EMPTY, MSG_ACTIVITY_STACK_EMPTY_DELAY);
            }
        }
    };

    /**
     * Turns the Configuration into text, splits it on spaces and returns the first token that
     * starts with "suim", such as "suimA"; if no token matches, the bare string "suim" is
     * returned, so the result is never empty.
     */
    public final String extractSuimToken(Configuration newConfig) {
        String newSuim = "suim";
        StringBuilder newConfigStr = new StringBuilder();
        newConfigStr.append(newConfig);
        String[] newConfigArr = newConfigStr.toString().split(" ");
        for (String configStr : newConfigArr) {
            if (configStr.startsWith(newSuim)) {
                newSuim = configStr;
                break;
            }
        }
        return newSuim;
    }

    /**
     * Every activity creation clears the logged-out flag, and an activity that CustCommUtil
     * rejects is finished and the process is ended. The first MainActivity created resets the
     * page, switching, background and network flags; mainActivityStarted keeps a second
     * MainActivity from resetting them again. MainActivity is matched by component class name and
     * LoginActivity by runtime class name.
     */
    private void onActivityCreatedState(Activity activity) {
        AppContextHelper.getInstance().setLoggedOut(false);
        if (activity != null) {
            if (CustCommUtil.shouldFinishActivity(activity)) {
                activity.finish();
                ProcessKiller.killProcess(false, false);
            }
            if (!AppContextHelper.getInstance().mainActivityStarted
                    && "com.huawei.smarthome.activity.MainActivity".equals(activity.getComponentName().getClassName())) {
                AppContextHelper.getInstance().mainActivityStarted = true;
                AppContextHelper.getInstance().mainPageLoaded = false;
                AppContextHelper.getInstance().mainSwitching = false;
                AppContextHelper.getInstance().setBackground(false);
                AppContextHelper.getInstance().networkChanged = false;
            }
            if (!AppContextHelper.getInstance().loginActivityShown
                    && "com.huawei.smarthome.login.LoginActivity".equals(activity.getClass().getName())) {
                AppContextHelper.getInstance().loginActivityShown = true;
            }
        }
    }

    /**
     * Mirrors onActivityCreatedState when MainActivity or LoginActivity is destroyed. After a
     * double-click exit, appCount is also forced to 0, so the next start runs the full foreground
     * branch of onAppForeground.
     */
    private void onActivityDestroyedState(Activity activity) {
        if (AppContextHelper.getInstance().mainActivityStarted
                && "com.huawei.smarthome.activity.MainActivity".equals(activity.getComponentName().getClassName())) {
            AppContextHelper.getInstance().mainActivityStarted = false;
            if (AppContextHelper.getInstance().exitOnDoubleClick) {
                appCount = 0;
                AppContextHelper.getInstance().mainPageLoaded = false;
                AppContextHelper.getInstance().mainSwitching = false;
                AppContextHelper.getInstance().setBackground(false);
                AppContextHelper.getInstance().networkChanged = false;
            }
        }
        if (AppContextHelper.getInstance().loginActivityShown
                && "com.huawei.smarthome.login.LoginActivity".equals(activity.getClass().getName())) {
            AppContextHelper.getInstance().loginActivityShown = false;
        }
    }

    /**
     * The alarm and any pending forced disconnect are dropped on every start. The rest runs only
     * on the move from zero to one started activity. For example, two activities starting in turn
     * see appCount 0 and then 1, so only the first posts MSG_BACKGROUND_CHANGE. appCount is always
     * incremented at the end.
     */
    public void onAppForeground(Activity activity) {
        cancelAlarmTimer();
        if (handler != null && handler.hasMessages(MSG_FORCE_DISCONNECT)) {
            handler.removeMessages(MSG_FORCE_DISCONNECT);
        }
        if (appCount == 0) {
            if (!CustCommUtil.isCustomBuild()) {
                // Custom builds skip the shared background-change notice, both here and in
                // onAppBackground.
                AppContextHelper.getInstance().onBackgroundChanged(false);
            }
            if (AppContextHelper.getInstance().mainActivityStarted) {
                AppContextHelper.getInstance().setBackground(false);
                // The restart flag is used once: it is cleared and the reconnect is posted with a
                // 1000 ms delay; otherwise the reconnect is posted at once.
                if (AppContextHelper.getInstance().pendingDelayedRestart) {
                    AppContextHelper.getInstance().pendingDelayedRestart = false;
                    if (handler != null) {
                        handler.sendEmptyMessageDelayed(MSG_BACKGROUND_CHANGE, BACKGROUND_CHECK_DELAY);
                    }
                } else {
                    if (handler != null) {
                        handler.sendEmptyMessage(MSG_BACKGROUND_CHANGE);
                    }
                }
                // Coming back within the 5-second window cancels the upload queued by
                // onAppBackground.
                if (handler != null && handler.hasMessages(MSG_UPLOAD_ON_BACKGROUND)) {
                    handler.removeMessages(MSG_UPLOAD_ON_BACKGROUND);
                }
                // Only when MainActivity itself starts: activities above it are finished if
                // processSingleInstance reports the single-instance device page, and the current
                // fragment index is reported.
                if (activity != null && "com.huawei.smarthome.activity.MainActivity"
                        .equals(activity.getComponentName().getClassName())) {
                    if (LiveActivityStack.getInstance().processSingleInstance(DeviceH5SingleInstanceActivity.class)) {
                        LiveActivityStack.getInstance().finishActivitiesAbove(MainActivity.class.getName());
                    }
                    DeviceReporter.reportFragmentSwitch(DeviceReporter.currentFragmentIndex);
                }
            }
        }
        appCount += 1;
        AppLogger.logDebug(true, TAG, new Object[]{"onActivityStartedMethod appCount ", appCount});
    }

    /**
     * Forces the state back to the foreground when the app wrongly believes it is in the
     * background, by running the foreground work as if the activity had just started.
     */
    public void recoverAppState(Activity activity) {
        // Zeroing the count makes onAppForeground take its zero branch, so appCount ends at 1
        // whatever it was before.
        appCount = 0;
        onAppForeground(activity);
    }

    /**
     * Activity停止时更新计数，全部停止后进入后台处理
     */
    public void onAppBackground() {
        // The database cache is synced on every stop, before the count is checked.
        DataBaseCacheUtil.syncNow();
        appCount -= 1;
        // Clamped so that extra stops, such as those after onActivityDestroyedState has set
        // appCount to 0, cannot push it below zero.
        if (appCount < 0) {
            appCount = 0;
        }
        AppLogger.logDebug(true, TAG, new Object[]{"onActivityStoppedMethod appCount ", appCount});
        // Only the last stop goes on; for example, counts of 2 then 1 return early, and the stop
        // that reaches 0 continues.
        if (appCount != 0) {
            return;
        }
        if (!CustCommUtil.isCustomBuild()) {
            AppContextHelper.getInstance().onBackgroundChanged(true);
        }
        // Background work needs MainActivity to have been created; without it only the count and
        // the background notice change.
        if (AppContextHelper.getInstance().mainActivityStarted && handler != null) {
            AppContextHelper.getInstance().setBackground(true);
            DeviceReporter.reportFragmentExit(DeviceReporter.currentFragmentIndex);
            // Any earlier upload is dropped and logs and device cache are flushed before a new
            // upload is queued 5 seconds ahead.
            if (handler.hasMessages(MSG_UPLOAD_ON_BACKGROUND)) {
                handler.removeMessages(MSG_UPLOAD_ON_BACKGROUND);
            }
            AppLogger.flush();
            DeviceCacheManager2.flushCache();
            AppLogger.flush();
            handler.sendEmptyMessageDelayed(MSG_UPLOAD_ON_BACKGROUND, BACKGROUND_FLUSHING_TIME_DELAY);
            // A reconnect still pending from a brief foreground visit is removed so that it does
            // not run after the app has gone to the background.
            if (handler.hasMessages(MSG_BACKGROUND_CHANGE)) {
                handler.removeMessages(MSG_BACKGROUND_CHANGE);
            }
            // loginMqttAndWebSocket subtracts this time to log how long the app stayed in the
            // background.
            AppContextHelper.getInstance().startTime = System.currentTimeMillis();
            // A double-click exit logs out of the long connections at once; a normal move to the
            // background starts the 60-second alarm instead.
            if (AppContextHelper.getInstance().exitOnDoubleClick) {
                AppLogger.logDebug(true, TAG, new Object[]{"Application double click to exit ..."});
                logoutMqttAndWebSocket();
            } else {
                AppLogger.logDebug(true, TAG, new Object[]{"Application cut to the background ..."});
                // For MBB devices, AppStateUtils must also report the app as not in the foreground
                // before the alarm is set and the background event is sent.
                if (DeviceTypeUtils.isMbbDevice()) {
                    // MBB 设备仅在应用确实不在前台时处理
                    if (!AppStateUtils.isAppInForeground(this)) {
                        backgroundCounter = 0;
                        setAlarmTimer();
                        EventBus.dispatch(new EventBus.Event("appstate_on_background"));
                    }
                } else {
                    backgroundCounter = 0;
                    setAlarmTimer();
                    EventBus.dispatch(new EventBus.Event("appstate_on_background"));
                }
            }
        }
    }

    /**
     * 设置闹钟
     */
    public void setAlarmTimer() {
        // The flag is set false here and true in cancelAlarmTimer, so it shows which of the two
        // ran last. The time is computed as the current time plus ALARM_TIME seconds; for example,
        // T becomes T plus 60000 ms. RTC_WAKEUP fires at that wall-clock time even if the device
        // is asleep.
        alarmCancelled = false;
        AppLogger.logDebug(true, TAG, new Object[]{"setAlarmTimer"});
        // 创建Intent对象
        Intent intent = new Intent();
        intent.setPackage(AppContextHelper.getAppContext().getPackageName());
        intent.setAction(ALARM_ACTION);
        // Request code 0 and FLAG_IMMUTABLE must stay equal to those in cancelAlarmTimer, or the
        // cancel will not match this alarm.
        PendingIntent sender = PendingIntent.getBroadcast(SmartHomeApp.this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        AppLogger.logInfo(true, TAG, new Object[]{"timer =  ", System.currentTimeMillis()});
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.add(Calendar.SECOND, ALARM_TIME);
        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        AppLogger.logInfo(true, TAG, new Object[]{"timer delay =  ", calendar.getTimeInMillis()});
        // 60秒后通过PendingIntent 发送广播
        am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The parent class and AarApp see the new configuration before the comparisons below; only
        // the first locale in the list is used.
        super.onConfigurationChanged(newConfig);
        Locale newLocale = ConfigurationCompat.getLocales(newConfig).get(0);
        AarApp.onConfigurationChanged(newConfig);

        AppLogger.logDebug(true, TAG, new Object[] {" onConfigurationChanged newLocale"});
        // A new locale empties the stored feed and whitelist version strings and clears the device
        // version table, so no versions kept from the old locale remain. AppLocale takes the
        // locale's language and country, except that language "ug" always gets country "CN"; for
        // example, a "ug" locale with no country gives "ug" and "CN".
        if (!newLocale.equals(lastLocale)) {
            DataBaseApi.setInternalStorage("feed_info_version_code", "");
            DeviceVersionInfoDataTableManager dataManager = new DeviceVersionInfoDataTableManager();
            dataManager.clear();
            DataBaseApi.setInternalStorage("white_list_version", "");
            if ("ug".equals(newLocale.getLanguage())) {
                AppLocale.language = "ug";
                AppLocale.country = "CN";
            } else {
                AppLocale.language = newLocale.getLanguage();
                AppLocale.country = newLocale.getCountry();
            }
        }
        int newUiMode = newConfig.uiMode;
        // Unlike the locale, the UI mode is stored right away, so the blur flags are reset and
        // darkModeChanged is set once per change.
        if (newUiMode != lastUiMode) {
            // 深色模式变化时，重置相关标识
            BlurOutlineHelper.blurChecked = false;
            BlurOutlineHelper.blurSupported = false;
            lastUiMode = newUiMode;
            // 深色模式发生变化重置标识
            AccountChecker.darkModeChanged = true;
            AppLogger.logInfo(true, TAG, new Object[]{" newDarkMode is ", newUiMode});
        }
        // Computed outside the initEnabled check because lastConfig is updated at the end in both
        // cases.
        String newSuim = extractSuimToken(newConfig);

        if (AppContextHelper.initEnabled) {
            Locale configLocale = ConfigurationCompat.getLocales(newConfig).get(0);
            // Font scale is compared with a tolerance, so float noise smaller than 1e-6 does not
            // count as a change.
            boolean isSettingConfigChanged = Math.abs(newConfig.fontScale - lastFontScale) > 1e-6
                    || !configLocale.equals(lastLocale);
            boolean isHwThemeChange;
            StringBuilder newConfigStr = new StringBuilder();
            newConfigStr.append(newConfig);
            String[] newConfigArr = newConfigStr.toString().split(" ");
            String compareFilter1 = "hwt";
            String info = "isHwThemeChange(),oldHwt = ";
            isHwThemeChange = false;
            // Stops at the first "hwt" token that differs from lastHwTheme and saves it at once; a
            // token equal to the saved one is passed over and later tokens are still checked.
            for (String configStr : newConfigArr) {
                if (configStr.contains(compareFilter1) && !TextUtils.equals(configStr, lastHwTheme)) {
                    AppLogger.logDebug(true, TAG, new Object[] {info, lastHwTheme,
                            ", newHwt = ", configStr});
                    lastHwTheme = configStr;
                    isHwThemeChange = true;
                    break;
                }
            }
            // A theme token change, a change in the "suim" token, a font scale change or a locale
            // change each mark the settings as changed.
            isSettingConfigChanged =
                    (isHwThemeChange || !newSuim.equals(lastConfig)) || isSettingConfigChanged;
            // 系统设置相关的修改
            if (isSettingConfigChanged) {
                AppLogger.logDebug(true, TAG, new Object[] {" isSettingConfigChanged true"});
                // LauncherActivity is started from the current activity only when the process is
                // not in the background; CLEAR_TOP with SINGLE_TOP reuses an existing instance
                // instead of stacking a new one.
                Activity activity = LiveActivityStack.getInstance().getCurrentActivity();
                if (activity != null && !AppContextHelper.isProcessInBackground(getApplicationContext(), getPackageName())) {
                    Intent intent = new Intent(activity, LauncherActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    activity.startActivity(intent);
                }
                // 逐个结束任务栈中的Activity
                LiveActivityStack stackManager = LiveActivityStack.getInstance();
                // Finishes the top activity again and again; the loop ends when the stack is empty
                // or getCurrentActivity returns null.
                if (LiveActivityStack.activityStack != null) {
                    while (!LiveActivityStack.activityStack.empty()) {
                        Activity topActivity = stackManager.getCurrentActivity();
                        if (topActivity == null) {
                            break;
                        }
                        stackManager.finishActivity(topActivity);
                    }
                }
                // Once the activities are finished, the process is ended.
                ProcessKiller.killProcess(false, false);
            }
        }
        // 处理结束,记录下最后一次处理的配置文件信息
        lastConfig = newSuim;
    }

    @Override
    public void onCreate() {
        // Callbacks are registered right after super.onCreate, so activities created later are
        // counted in appCount and pushed onto LiveActivityStack.
        super.onCreate();
        registerActivityLifecycleCallbacks(lifecycleCallbacks);
        if (AppContextHelper.initEnabled) {
            AppLogger.logDebug(TAG, new Object[]{ "App start the start"});
        }
        // 调试包初始化调试工具
        if (NetworkUtils2.isDebugMode(AppContextHelper.getAppContext())) {
            // Debug tools need both a debug build and initEnabled.
            if (AppContextHelper.initEnabled) {
                DebugHelper.initDebugTools(this);
            }
        }

        // With no application context, the main-thread setup is skipped and only a log line is
        // written.
        if (AppContextHelper.getAppContext() == null) {
            AppLogger.logDebug(true, "ps5", new Object[] {"init context is null"});
        } else {
            // 若此处增加初始化工作需注意，调整到耗时相对短的初始化工作
            AppLogger.logInfo(true, "ps5", new Object[] {" init app start"});
            // The database object and helper are set up before CustCommUtil and the later tasks
            // that read from DataBaseApi.
            AppContextHelper.databaseOperator = new SmartHomeDatabase();
            DataBaseHelper.getInstance(AppContextHelper.getAppContext());
            CustCommUtil.initCustComm(AppContextHelper.getAppContext());
            AppLogger.logInfo(true, "ps5", new Object[] {" init app initWhiteBox"});
            // A missing native library raises UnsatisfiedLinkError; it is caught and logged so
            // that startup continues.
            try {
                WhiteBox.init();
            } catch (UnsatisfiedLinkError e) {
                AppLogger.logError(true, "ps5", new Object[] {"WhiteBox.init UnsatisfiedLinkError"});
            }
            // Custom builds skip reading the root key configuration.
            if (!CustCommUtil.isCustomBuild()) {
                AppLogger.logInfo(true, "ps5", new Object[] {" initReadFileFromAsset start"});
                // 读取四级根密钥相关信息
                ConfigReader.readConfig(RootKeyConstants.getFourthRootKey(), RootKeyConstants.getFourthNewRootKey());
                AppLogger.logInfo(true, "ps5", new Object[] {" initReadFileFromAsset end"});
            }

            if (AppContextHelper.initEnabled) {
                // Token refreshes, push tokens and user-data deletion are forwarded to HiScenario
                // through method references set on shared static holders.
                AccountLoginHelper.setTokenRefreshListener(HiScenario.INSTANCE::setLoginInfoEntity);
                PushManager.pushCallback = HiScenario.INSTANCE::setPushToken;
                CoreConfig.getInstance().deleteUserDataListener = HiScenario.INSTANCE::onDeleteUserData;
            }
            AarApp.initInMainThread(AppContextHelper.getAppContext());
            AppLogger.logInfo(true, "ps5", new Object[] {" init app end"});
        }

        // The second phase reads the context again and runs nothing if it is null; the
        // region-dependent work is held back until a region code exists.
        HiScenarioInitializer initializer = HiScenarioInitializer.INSTANCE;
        Context context = AppContextHelper.getAppContext();
        if (context == null) {
            AppLogger.logDebug(true, "ys5", new Object[] {"init context is null"});
        } else {
            AppLogger.logInfo(true, "ys5", new Object[] {" init sub thread app start"});
            if (AppContextHelper.initEnabled) {
                // The device task is queued at HIGH priority, and the storage key is reset to
                // "true" on each process start with initEnabled set.
                BackgroundTaskExecutor.execute(new DeviceInitTask(initializer), Priority.HIGH);
                DataBaseApi.setInternalStorage("is_first_in_after_kill_app", "true");
                ThreadHelper.getInstance().executeInBackground(new PluginInitTask(initializer));
                ThreadHelper.getInstance().executeInBackground(new ConnectionRunnable(initializer));
                GrsDomainManager.init();
                ThreadHelper.getInstance().executeInBackground(new SubThreadInitTask(initializer));
                ThreadHelper.getInstance().executeInBackground(new ContextInitTask(initializer, context));
            }
            // ProcessInitTask is queued only in a process whose name contains the given suffix.
            if (!TextUtils.isEmpty(AppContextHelper.processName)
                    && AppContextHelper.processName.contains("com.huawei.smarthome:p")) {
                ThreadHelper.getInstance().executeInBackground(new ProcessInitTask(initializer));
            }
            // File utilities are set up on this thread before ConfigInitTask and
            // PluginDelegateInitTask are queued.
            AppFileUtils.init(context);
            BackgroundTaskExecutor.execute(new ConfigInitTask(initializer), Priority.HIGH);
            BackgroundTaskExecutor.execute(new PluginDelegateInitTask(initializer, context));
            if (CustCommUtil.isCustomBuild()) {
                ThreadHelper.getInstance().executeInBackground(new LogoutTask(initializer));
            }
            initializer.initCommonTasks();
            // The exit task is placed in the global holder after initCommonTasks has been called.
            GlobalCallbackHolder.Holder.INSTANCE.callback = new ExitInitTask(initializer);
            // 区域码未确定时，等待启动页回调后再初始化
            if (!TextUtils.isEmpty(CustCommUtil.getRegionCode())) {
                // With a region code the dependent tasks run now; otherwise LauncherActivity holds
                // a binder that runs them when its callback fires.
                initializer.initRegionDependentTasks();
            } else {
                LauncherActivity.mCloudCallback = new LauncherPresenterBinder(initializer);
            }
        }
        AppLogger.logInfo(true, TAG, new Object[]{"initOtherSubThreadData start "});
        // 执行间隔很短的子线程初始化任务
        // 若此处增加初始化工作需注意，调整到耗时相对短的初始化工作
        if (AppContextHelper.initEnabled) {
            // OtherInitTask is given the application itself, not the context.
            ThreadHelper.getInstance().executeInBackground(new OtherInitTask(this));
        }
        AppLogger.logInfo(true, TAG, new Object[]{"App onCreate end"});
    }

    /**
     * Exempt screens are matched with instanceof, so subclasses of the seven listed activities are
     * exempt as well.
     */
    protected boolean isNotExemptActivity(Activity activity) {
        return !(activity instanceof LauncherActivity)
                && !(activity instanceof AgreementActivity)
                && !(activity instanceof PermissionActivity)
                && !(activity instanceof InformationActivity)
                && !(activity instanceof UserExpPlanActivity)
                && !(activity instanceof PermissionNoticeActivity)
                && !(activity instanceof CountrySelectActivity);
    }

    /**
     * A static nested class, so it holds an explicit app reference. The no-argument Handler
     * constructor binds to the Looper of the thread that builds the application object, so
     * messages run on that thread.
     */
    public static class MainHandler extends Handler {
        public SmartHomeApp app;

        public MainHandler(SmartHomeApp app) {
            this.app = app;
        }

        @Override
        public void handleMessage(Message msg) {
            // A null app or message is ignored, so later cases can use app without checks.
            if (app == null || msg == null) {
                return;
            }
            switch (msg.what) {
                case MSG_UPLOAD_ON_BACKGROUND:
                    AppLogger.logDebug(true, TAG, new Object[]{"upload on background"});
                    FeatureToggleManager.getInstance();
                    // The upload check runs only outside the global region.
                    if (!CustCommUtil.isGlobalRegion()) {
                        LogUploadManager.getInstance().checkAndUpload();
                    }
                    break;
                case MSG_FORCE_DISCONNECT:
                    AppLogger.logInfo(true, TAG, new Object[]{"Application is backGround for more than 1min"});
                    // The forced disconnect happens only while AppContextHelper reports the app as
                    // not in the foreground.
                    if (!AppContextHelper.isAppForeground) {
                        // The alarm is cancelled before logging out, so it cannot fire again after
                        // the disconnect.
                        app.cancelAlarmTimer();
                        app.logoutMqttAndWebSocket();
                    }
                    break;
                // The two kill messages differ only in the first argument to killProcess; both
                // clear the cipher keys afterwards.
                case MSG_KILL_PROCESS:
                    AppLogger.logDebug(true, TAG, new Object[]{"kill progress"});
                    ProcessKiller.killProcess(false, false);
                    CipherUtils.clearKeys();
                    break;
                case MSG_KILL_PROCESS_WITH_CHECK:
                    AppLogger.logInfo(true, TAG, new Object[]{"kill progress with check"});
                    ProcessKiller.killProcess(true, false);
                    CipherUtils.clearKeys();
                    break;
                case MSG_BACKGROUND_CHANGE:
                    // The network-change flag is cleared before the broadcast, so one change sends
                    // one broadcast.
                    if (AppContextHelper.getInstance().networkChanged) {
                        AppContextHelper.getInstance().networkChanged = false;
                        Intent intent = new Intent("com.huawei.smarthome.ACTION_BACKGROUND_NETWORK_CHANGE");
                        BroadcastSender.sendBroadcast(AppContextHelper.getAppContext(), intent);
                    }
                    // A pending foreground login is cleared before the call, so it runs once.
                    if (AccountLoginHelper.foregroundLoginPending) {
                        AppLogger.logInfo(true, TAG, new Object[]{"account foreground login"});
                        AccountLoginHelper.foregroundLoginPending = false;
                        AccountLoginHelper.foregroundLogin(null, false);
                    }
                    loginMqttAndWebSocket(app);
                    SecurityGuardUtils.openSecurityGuard();
                    break;
                case MSG_ACTIVITY_STACK_EMPTY:
                    AppLogger.logInfo(true, TAG, new Object[]{"MSG_ACTIVITY_STACK_EMPTY"});
                    // The stack is checked again because an activity may have been created during
                    // the 100 ms delay.
                    if (LiveActivityStack.getInstance().isActivityStackEmpty()) {
                        app.disconnectKeepAliveBle();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The accessory service is bound and the status is set to 3 on every call. When the network is
     * up, an empty access token posts the sign-in event and returns, so the HiLink relogin below
     * is skipped. Otherwise it either resumes through BackgroundResumeManager or posts the same
     * event. Offline calls go straight to the relogin check.
     */
    private static void loginMqttAndWebSocket(SmartHomeApp app) {
        boolean isNetworkConnected = NetworkUtils.isNetworkConnected(AppContextHelper.getAppContext());
        AppLogger.logInfo(true, TAG, new Object[]{" loginMqttAndWebSocket() enter —————— Application cut to the front，", "Login mqtt and websocket, isNetworkConnected = ", isNetworkConnected});
        AccessoryBluetoothManager.bindAccessoryService();
        NetworkStatusManager.getInstance().setStatus(3);
        if (isNetworkConnected) {
            if (TextUtils.isEmpty(DataBaseApi.getAccessToken())) {
                SharedHelpers.postNewEvent("hms_get_sign_in_result");
                return;
            }
            if (AccountChecker.isBackgroundResumeNeeded()) {
                // The duration is only logged; for example, a startTime 90000 ms ago logs 90000.
                long duration = System.currentTimeMillis() - AppContextHelper.getInstance().startTime;
                AppLogger.logInfo(true, TAG, new Object[]{"backgroud duration", duration});
                BackgroundResumeManager.getInstance().resume();
            } else {
                SharedHelpers.postNewEvent("hms_get_sign_in_result");
            }
        }
        // Relogs in if either the HiLink or the websocket login state is false.
        if (!DataBaseApi.getHilinkLoginState() || !DataBaseApi.getWebsocketLoginState()) {
            AppLogger.logDebug(true, TAG, new Object[]{" relogin hilink ——"});
            // getInstance is called before the static loginService field is used;
            // logoutMqttAndWebSocket does the same.
            HilinkLoginManager2.getInstance(null);
            HilinkLoginManager2.loginService.relogin();
        }
    }

    /**
     * 任务栈清空后，断开未设置保活的BLE连接
     */
    public final void disconnectKeepAliveBle() {
        // Goes through every cached deep-link entry. Null entries, entries with isBleKeepConnect
        // equal to "1", and entries with an empty MAC are skipped. For example, an entry with "0"
        // and a MAC is unsubscribed from BLE events and then disconnected. The MAC is masked
        // before logging, and a null proxy only logs for that entry.
        HashMap<String, FaDeepLinkEntity> entries = FaDeepLinkCache.deepLinkMap;
        if (entries == null) {
            return;
        }
        Collection<FaDeepLinkEntity> deepLinkEntities = entries.values();
        if (deepLinkEntities.isEmpty()) {
            return;
        }
        deepLinkEntities.size();
        for (FaDeepLinkEntity entity : deepLinkEntities) {
            if (entity == null) {
                continue;
            }
            String isKeepAlive = entity.getIsBleKeepConnect();
            String btMac = entity.getBleMac();
            AppLogger.logInfo(true, TAG, new Object[]{"bleMac = ", SecurityHelper.maskSensitive(btMac), " isBleKeepConnect = ", isKeepAlive});
            if (TextUtils.equals(isKeepAlive, "1") || TextUtils.isEmpty(btMac)) {
                continue;
            }
            AiLifeProxy aiLifeProxy = AppContextHelper.aiLifeProxy;
            if (aiLifeProxy != null) {
                aiLifeProxy.unSubscribeBleEvent(BleBluetoothManager.class.getSimpleName(), btMac);
                aiLifeProxy.disconnectBle("HilinkSvcBleConnect", btMac);
            } else {
                AppLogger.logDebug(true, TAG, new Object[]{"aiLifeProxy == null!"});
            }
        }
    }

    /**
     * Logs out of HiLink only when the stored state says it is logged in. The MQTT receiver is
     * then unregistered, and the battery service callback is cleared before its service connection
     * is unbound.
     */
    public void logoutMqttAndWebSocket() {
        AppLogger.logDebug(true, TAG, new Object[]{" DFX logoutMqttAndWebSocket() enter —————— Application", " cut to the background for 1 minute, disconnect the long connection！"});
        if (DataBaseApi.getHilinkLoginState()) {
            AppLogger.logDebug(true, TAG, new Object[]{" logout hilink ——"});
            HilinkLoginManager2.getInstance(null);
            HilinkLoginManager2.loginService.logout();
        }

        MqttEventReceiver.unregister();

        BatteryService batteryService = BatteryService.INSTANCE;
        AppLogger.logInfo(true, "ag3", new Object[]{"close"});
        batteryService.callback = null;
        PluginServiceBinder.unbindService(AppContextHelper.getAppContext(), batteryService.serviceConnection);
    }

    public void cancelAlarmTimer() {
        // Called from onAppForeground and from the forced-disconnect message; it marks the alarm
        // as cancelled before cancelling it.
        alarmCancelled = true;
        AppLogger.logDebug(true, TAG, new Object[]{"cancelAlarmTier"});
        // 获取Intent
        Intent intent = new Intent();
        intent.setPackage(AppContextHelper.getAppContext().getPackageName());
        intent.setAction(ALARM_ACTION);
        // Built exactly like the PendingIntent in setAlarmTimer, so the system treats them as
        // equal and the cancel applies to the alarm that was set.
        PendingIntent sender = PendingIntent.getBroadcast(SmartHomeApp.this, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        // 通过AlarmManager来取消任务
        if (getSystemService(ALARM_SERVICE) instanceof AlarmManager) {
            AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
            am.cancel(sender);
        }
    }
}

/*
 * Shows and clears one status notification per scenario card for this Android service, and
 * promotes the service to the foreground when it is started. Remote callers reach it through the
 * nested binder, which checks a certificate and routes state, cloud-state and locale intents;
 * state intents go to a Strategy picked from the host package, while cloud messages are parsed
 * from JSON here and mapped to start, success, cancel, partial-success or fail. Each card id gets
 * a RemoteViews and a notification id, kept in two maps until the card is cleared, which every
 * finish update schedules five seconds later. The shared builder is rebuilt for the channel
 * matching the scenario type, so the methods that touch it or the maps are synchronized on the
 * service.
 */
package com.huawei.wisescenario.aidl;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.huawei.hiscenario.FGCUtils;
import com.huawei.hiscenario.AppUtils;
import com.huawei.hiscenario.HostAliveFragment;
import com.huawei.hiscenario.backend.util.log.SmartHomeLogger;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.SecurityUtils;
import com.huawei.hiscenario.core.IHiscenarioService;
import com.huawei.hiscenario.core.IHiscenarioServiceCallback;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.log.Logger;
import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.wisescenario.aidl.strategy.SmartHomeStrategy;
import com.huawei.wisescenario.aidl.strategy.Strategy;
import com.huawei.wisescenario.aidl.strategy.VassistantStrategy;
import com.huawei.wisescenario.aidl.util.AIDLCertificate;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OnGoingNotifyService extends Service {
    public static final String AUTO_SCENARIO_SERVICE_GROUP_ID = "auto_scenario_service_group_id";

    public static final String AUTO_SCENARIO_SERVICE_ID = "auto_scenario_service_id";

    /**
     * Scene codes arrive as strings in cloud JSON and are mapped by getScenarioType(String) onto
     * the integer VALUE_REASON_* codes: "3" to 2 (auto), "1" to 0 (manual), "5" to 1 (voice), "6"
     * to 3 (NFC).
     */
    public static final String AUTO_SCENE = "3";

    /**
     * Foreground notification id used by onStartCommand; it lies outside the 100 to 299 range that
     * getNotifyId hands out, so it never shares an id with a card notification.
     */
    public static final int COMMON_NOTIFICATION_ID = 500;

    /**
     * Size of the rotating notification id pool: getNotifyId yields count % 200 + 100, so ids run
     * from 100 to 299 and repeat after 200 new cards.
     */
    public static final int COUNT_SCOPE = 200;

    public static final int EXECUTE_RET_CANCEL = -5;

    public static final int EXECUTE_RET_COMMON_ERROR = -1;

    public static final int EXECUTE_RET_DEPLOYING = -2;

    public static final int EXECUTE_RET_EXECUTING = -3;

    public static final int EXECUTE_RET_NOT_DEPLOY = -6;

    public static final int EXECUTE_RET_NOT_INIT = -4;

    public static final int EXECUTE_RET_NOT_MATCH = -7;

    public static final int EXECUTE_RET_PARTIAL_SUCCESS = -11;

    /**
     * Result codes read from the executeResult extra in onStateNotifyImpl; 0 is success, and any
     * code without its own case there, such as -2 or -4, is shown as a failure.
     */
    public static final int EXECUTE_RET_SUCCESS = 0;

    /**
     * Used both as the Message.what that the handler reacts to and as the executeResult code
     * meaning a run has started.
     */
    public static final int EXECUTE_STATE_START = 1;

    public static final String FGC_ACTION_LOCALE_CHANGE = "com.huawei.fgc.action.locale_changed";

    public static final String FGC_PARAM_COUNTRY = "com.huawei.fgc.param.country";

    public static final String FGC_PARAM_LANGUAGE = "com.huawei.fgc.param.language";

    public static final String FGC_PARAM_MESSAGE = "com.huawei.fgc.param.message";

    public static final String KEY_ACTION_STATE = "com.huawei.fgc.action.execute_state";

    public static final String KEY_ACTION_STATE_CLOUD = "com.huawei.fgc.action.cloud_state";

    public static final String KEY_AUTO_EVENT = "autoEvent";

    public static final String KEY_EVENT_EXTENSION = "event.extension";

    public static final String KEY_EXECUTE_LOCAL = "executeLocal";

    public static final String KEY_EXECUTE_RET = "executeResult";

    public static final String KEY_REASON = "reason";

    public static final String KEY_SCENARIO_ID = "scenarioCardId";

    public static final String KEY_SCENARIO_NAME = "scenarioCardName";

    public static final String MANUAL_SCENARIO_SERVICE_GROUP_ID = "manual_scenario_service_group_id";

    public static final String MANUAL_SCENARIO_SERVICE_ID = "manual_scenario_service_id";

    public static final String MANUAL_SCENE = "1";

    public static final String NFC_SCENARIO_SERVICE_GROUP_ID = "nfc_scenario_service_group_id";

    public static final String NFC_SCENARIO_SERVICE_ID = "nfc_scenario_service_id";

    public static final String NFC_SCENE = "6";

    /**
     * Both network codes (-201 and -200) lead to the same no-network notification through
     * onNoNetwork.
     */
    public static final int NO_AVAILABLE_NETWORK = -201;

    public static final int NO_NETWORK_FOR_SLEEP_CONTROL = -200;

    /**
     * Scenario type codes that pick the notification channel: 0 and 1 share the low-importance
     * manual channel, 2 uses the auto channel and 3 the high-importance NFC channel.
     */
    public static final int VALUE_REASON_AUTO = 2;

    public static final int VALUE_REASON_MANUAL = 0;

    public static final int VALUE_REASON_NFC = 3;

    public static final int VALUE_REASON_VOICE = 1;

    public static final String VOICE_SCENE = "5";

    /**
     * Shared by all card updates and replaced by each setBuilderAndChannelByType call, so a build
     * must follow its own setup without another update in between; the synchronized callers ensure
     * that.
     */
    public NotificationCompat.Builder builder;

    /**
     * Set only by onLocaleReceive and read through getLocale; it stays null until a locale
     * broadcast arrives.
     */
    public Locale mLocale;

    /**
     * Created once in onCreate and handed out by onBind to every client that passes the
     * certificate check.
     */
    public OnGoingNotifyBinder mOnGoingNotifyBinder;

    /**
     * One RemoteViews per card id, created on first use and reused so a finish update edits the
     * same layout the start update filled; entries go away in clearNotification or onDestroy.
     */
    public Map<String, RemoteViews> mScenarioIdAndRemoteViews = new HashMap<>();

    /**
     * Card id to notification id; an entry keeps a card on the same id across start and finish,
     * and its removal in clearNotification tells which notification to cancel.
     */
    public Map<String, Integer> mScenarioIdAndNotifyId = new HashMap<>();

    public NotificationManager notificationManager;

    /**
     * Starts as the voice-assistant strategy so it is never null, even before onCreate or when
     * initStrategy finds no matching package.
     */
    public Strategy strategy = new VassistantStrategy(this);

    /**
     * Handler whose start messages carry a SafeIntent in msg.obj; it also runs the delayed clears
     * posted by delayedClearMessage, and onCreate/onDestroy switch its host-alive flag on and off.
     */
    public HostAliveFragment handler = new HostAliveFragment() {
        @Override
        public void handleMessageSafely(@NonNull Message msg) {
            // Any other message code is dropped here.
            if (msg.what == EXECUTE_STATE_START) {
                SafeIntent intent = FindBugs.cast(msg.obj);
                OnGoingNotifyService.this.onStateNotifyImpl(intent);
            }
        }
    };

    /**
     * Running counter for new notification ids; only getNotifyId changes it, under the service
     * lock.
     */
    public int count = 0;

    /**
     * Dispatches one intent received through the binder by its action: execute-state intents go to
     * the strategy, cloud-state intents to the JSON parser below, and locale intents update
     * mLocale; other actions are only logged.
     */
    private void handleFgcNotifyMsg(SafeIntent safeIntent) {
        final String action = safeIntent.getAction();
        if (KEY_ACTION_STATE.equals(action)) {
            strategy.onStateNotify(safeIntent);
        } else if (KEY_ACTION_STATE_CLOUD.equals(action)) {
            onStateCloudNotify(safeIntent);
        } else if (FGC_ACTION_LOCALE_CHANGE.equals(action)) {
            onLocaleReceive(safeIntent);
        } else {
            Logger.getInstance().warn("Hiscenario_Backend", "not support action");
        }
    }

    /**
     * 系统首次创建服务时调用该方法
     */
    @Override
    public void onCreate() {
        // Strategy comes first because getResources, and so every getString call below, reads its
        // locale; initNotificationChannelGroup must run before any notify call because it assigns
        // notificationManager.
        super.onCreate();
        initStrategy();
        initLogger();
        initNotificationChannelGroup();
        mOnGoingNotifyBinder = new OnGoingNotifyBinder();
        Logger.getInstance().info("Hiscenario_Backend", "OnGoingNotifyService onCreate()");
        this.handler.setHostAlive(true);
    }

    /**
     * finishState becomes the body text and finishReason the title; callers pass the status string
     * first and the card name second, so for onStateSuccess("Lights", "7", 0) the title reads the
     * card name "Lights" and the body the success text.
     */
    public synchronized void onExecuteFinish(String finishState, String finishReason, String cardId,
                                int cardType) {
        // Builder and channel follow the card type; an unknown type keeps whichever builder was
        // set before.
        setBuilderAndChannelByType(cardType);
        RemoteViews contentViews = getRemoteViews(cardId);
        setRemoteViewsTitleAndLogo(contentViews);

        contentViews.setTextViewText(R.id.content_title, finishReason);
        contentViews.setTextViewText(R.id.content_text, finishState);
        // The stop icon from onStateStart is hidden, because a finished run has nothing to stop.
        contentViews.setViewVisibility(R.id.large_icon, View.INVISIBLE);

        this.builder.setCustomContentView(contentViews);

        notificationManager.notify(getNotifyId(cardId), builder.build());
        // Every finish result disappears after five seconds, when the delayed clear drops the
        // card's maps entries and cancels its id.
        delayedClearMessage(cardId, 5000L);
    }

    /**
     * Shows the running state: the card name as title, the "executing" text, a visible stop icon,
     * and a tap action from the strategy that asks to stop this card.
     */
    public synchronized void onStateStart(String cardName, String cardId, int cardType) {
        setBuilderAndChannelByType(cardType);
        RemoteViews contentViews = getRemoteViews(cardId);
        setRemoteViewsTitleAndLogo(contentViews);

        contentViews.setImageViewResource(R.id.large_icon, R.drawable.hiscenario_ic_stop);
        contentViews.setViewVisibility(R.id.large_icon, View.VISIBLE);
        contentViews.setTextViewText(R.id.content_title, cardName);
        contentViews.setTextViewText(R.id.content_text, getString(R.string.hiscenario_execute_ing));

        PendingIntent stopPendingIntent = strategy.stopPendingIntent(this, cardId, cardType);
        this.builder.setCustomContentView(contentViews).setContentIntent(stopPendingIntent);
        notificationManager.notify(getNotifyId(cardId), builder.build());
        // Clearing the running notification later is left to the strategy rather than using the
        // fixed five-second delay of finish updates.
        strategy.delayedClearNotification(cardId);
    }

    private void clearNotificationDelayed(String cardId) {
        clearNotification(cardId);
    }

    /**
     * Result notifications can be swiped away, show no timestamp and close when tapped.
     */
    private void buildNotificationCompat() {
        setNotificationIconAndTitle();
        this.builder.setOngoing(false).setShowWhen(false).setAutoCancel(true);
    }

    /**
     * Removes both entries for the card so a later update starts with a fresh layout and a new id;
     * if the card has no id (already cleared or never shown) nothing is cancelled.
     */
    private synchronized void clearNotification(String cardId) {
        mScenarioIdAndRemoteViews.remove(cardId);
        Integer remove = mScenarioIdAndNotifyId.remove(cardId);
        if (remove == null) {
            return;
        }
        notificationManager.cancel(remove);
    }

    /**
     * Every status other than begin, success, cancel and partialSuccess, including the "fail" that
     * onStateCloudNotify substitutes for a missing one, ends in the fail notification.
     */
    private void cloudStateNotify(String scenarioId, String status, String scenarioName,
                                  String scenarioType) {
        int reason = getScenarioType(scenarioType);
        switch (status) {
            case "begin":
                onStateStart(scenarioName, scenarioId, reason);
                Logger.getInstance().info("Hiscenario_Backend", "onCloudStateStart executed, scenarioId={}",
                        SecurityUtils.fuzzyData(scenarioId));
                break;
            case "success":
                onStateSuccess(scenarioName, scenarioId, reason);
                Logger.getInstance().info("Hiscenario_Backend", "onCloudStateSuccess executed, scenarioId={}",
                        SecurityUtils.fuzzyData(scenarioId));
                break;
            case "cancel":
                onStateCancel(scenarioName, scenarioId, reason);
                Logger.getInstance().info("Hiscenario_Backend", "onCloudStateCancel executed, scenarioId={}",
                        SecurityUtils.fuzzyData(scenarioId));
                break;
            case "partialSuccess":
                onStatePartialSuccess(scenarioName, scenarioId, reason);
                Logger.getInstance().info("Hiscenario_Backend", "onCloudStatePartialSuccess executed, scenarioId={}",
                        SecurityUtils.fuzzyData(scenarioId));
                break;
            default:
                onStateFail(scenarioName, scenarioId, reason);
                Logger.getInstance().info("Hiscenario_Backend", "onCloudStateFail executed, scenarioId={}",
                        SecurityUtils.fuzzyData(scenarioId));
                break;
        }
    }

    /**
     * Channels have lights and vibration off and show in full on the lock screen; their importance
     * is fixed when the channel is first created.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createNotificationChannel(String id, String groupId, String name,
                                           int importance) {
        NotificationChannel channel = new NotificationChannel(id, name, importance);
        channel.setGroup(groupId);
        channel.enableLights(false);
        channel.enableVibration(false);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        notificationManager.createNotificationChannel(channel);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createNotificationGroup(String notificationGroup, String notificationGroupName) {
        NotificationChannelGroup group =
                new NotificationChannelGroup(notificationGroup, notificationGroupName);
        notificationManager.createNotificationChannelGroup(group);
    }

    /**
     * Lazily creates the card's layout from the common notification layout and caches it, so
     * repeated calls for one card return the same object.
     */
    private RemoteViews getRemoteViews(String cardId) {
        RemoteViews remoteViews = mScenarioIdAndRemoteViews.get(cardId);
        if (remoteViews == null) {
            remoteViews =
                    new RemoteViews(getPackageName(), R.layout.hiscenario_notification_layout);
            mScenarioIdAndRemoteViews.put(cardId, remoteViews);
        }
        return remoteViews;
    }

    /**
     * An explicit reason extra wins; without it, the boolean autoEvent extra chooses auto (2) over
     * manual (0), so an intent with neither is treated as manual.
     */
    private int getScenarioType(SafeIntent safeIntent) {
        if (safeIntent.hasExtra(KEY_REASON)) {
            return safeIntent.getIntExtra(KEY_REASON, VALUE_REASON_MANUAL);
        } else {
            return safeIntent.getBooleanExtra(KEY_AUTO_EVENT, false) ? VALUE_REASON_AUTO :
                    VALUE_REASON_MANUAL;
        }
    }

    /**
     * An unknown or empty type, such as the "" left when the JSON has no scenarioType, falls back
     * to manual.
     */
    private int getScenarioType(String type) {
        int scenarioType;
        switch (type) {
            case AUTO_SCENE:
                scenarioType = VALUE_REASON_AUTO;
                break;
            case MANUAL_SCENE:
                scenarioType = VALUE_REASON_MANUAL;
                break;
            case VOICE_SCENE:
                scenarioType = VALUE_REASON_VOICE;
                break;
            case NFC_SCENE:
                scenarioType = VALUE_REASON_NFC;
                break;
            default:
                scenarioType = VALUE_REASON_MANUAL;
                break;
        }
        return scenarioType;
    }

    private void initLogger() {
        SmartHomeLogger.INSTANCE.init();
    }

    /**
     * Three groups and three channels are registered only on Android O and later; manual and voice
     * scenarios share the manual channel, and the NFC channel alone has high importance.
     */
    private void initNotificationChannelGroup() {
        Object systemService = getSystemService(Context.NOTIFICATION_SERVICE);
        if (systemService instanceof NotificationManager) {
            notificationManager = (NotificationManager) systemService;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationGroup(AUTO_SCENARIO_SERVICE_GROUP_ID,
                    getString(R.string.hiscenario_auto_scenario_service_group));
            createNotificationGroup(MANUAL_SCENARIO_SERVICE_GROUP_ID,
                    getString(R.string.hiscenario_manual_scenario_service_group));
            createNotificationGroup(NFC_SCENARIO_SERVICE_GROUP_ID,
                    getString(R.string.hiscenario_nfc_scenario_service_group));
            createNotificationChannel(AUTO_SCENARIO_SERVICE_ID, AUTO_SCENARIO_SERVICE_GROUP_ID,
                    getString(R.string.hiscenario_auto_scenario_service), NotificationManager.IMPORTANCE_LOW);
            createNotificationChannel(MANUAL_SCENARIO_SERVICE_ID, MANUAL_SCENARIO_SERVICE_GROUP_ID,
                    getString(R.string.hiscenario_manual_scenario_service), NotificationManager.IMPORTANCE_LOW);
            createNotificationChannel(NFC_SCENARIO_SERVICE_ID, NFC_SCENARIO_SERVICE_GROUP_ID,
                    getString(R.string.hiscenario_nfc_scenario_service),
                    NotificationManager.IMPORTANCE_HIGH);
        }
    }

    /**
     * Picks the strategy from the package this service runs in; an unlisted package only logs an
     * error and keeps the voice-assistant strategy set at the field.
     */
    private void initStrategy() {
        switch (getPackageName()) {
            case "com.huawei.vassistant":
            case "com.huawei.hilink.framework":
            case "com.huawei.fastapp":
                strategy = new VassistantStrategy(this);
                break;
            case "com.huawei.hiscenario":
            case "com.huawei.smarthome":
                strategy = new SmartHomeStrategy(this);
                break;
            default:
                Logger.getInstance().error("Hiscenario_Backend", "not match any strategy");
        }
    }

    private void onStateNotify(SafeIntent safeIntent) {
        strategy.onStateNotify(safeIntent);
    }

    private void sendNotification(String cardId) {
        notificationManager.notify(getNotifyId(cardId), builder.build());
    }

    /**
     * NFC builds get high priority and all others low, which matters on versions before O where
     * channels do not exist; on O and later the builder is also bound to the matching channel id.
     */
    private void setBuilderAndChannelByType(int type) {
        if (type == VALUE_REASON_MANUAL || type == VALUE_REASON_VOICE) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                this.builder = new NotificationCompat.Builder(this);
            } else {
                this.builder = new NotificationCompat.Builder(this, MANUAL_SCENARIO_SERVICE_ID);
                this.builder.setChannelId(MANUAL_SCENARIO_SERVICE_ID);
            }
            buildNotificationCompat();
            this.builder.setPriority(NotificationCompat.PRIORITY_LOW);
        } else if (type == VALUE_REASON_AUTO) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                this.builder = new NotificationCompat.Builder(this);
            } else {
                this.builder = new NotificationCompat.Builder(this, AUTO_SCENARIO_SERVICE_ID);
                this.builder.setChannelId(AUTO_SCENARIO_SERVICE_ID);
            }
            buildNotificationCompat();
            this.builder.setPriority(NotificationCompat.PRIORITY_LOW);
        } else if (type == VALUE_REASON_NFC) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                this.builder = new NotificationCompat.Builder(this, NFC_SCENARIO_SERVICE_ID);
                this.builder.setChannelId(NFC_SCENARIO_SERVICE_ID);
            } else {
                this.builder = new NotificationCompat.Builder(this);
            }
            buildNotificationCompat();
            this.builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        } else {
            // Unknown type: the builder is left unchanged.
            FindBugs.nop();
        }
    }

    private void setNotificationIconAndTitle() {
        // The same brand check in AppUtils picks the small icon here and the app name and logo in
        // setRemoteViewsTitleAndLogo, so both stay consistent.
        boolean judgeDeviceBrand = AppUtils.isHuaweiDevice();
        this.builder.setSmallIcon(judgeDeviceBrand ? R.drawable.hiscenario_app_logo :
                R.drawable.hiscenario_ic_create_add_trigger_voice_control);
    }

    private void setRemoteViewsTitleAndLogo(RemoteViews contentViews) {
        boolean judgeDeviceBrand = AppUtils.isHuaweiDevice();
        if (judgeDeviceBrand) {
            contentViews.setTextViewText(R.id.ongoing_app_name,
                    getString(R.string.hiscenario_smarthome_app_name));
            contentViews.setImageViewResource(R.id.small_icon, R.drawable.hiscenario_app_logo);
        } else {
            contentViews.setTextViewText(R.id.ongoing_app_name,
                    getString(R.string.hiscenario_smart_assistant));
            contentViews.setImageViewResource(R.id.small_icon,
                    R.drawable.hiscenario_ic_create_add_trigger_voice_control);
        }
    }

    /**
     * Posted on the shared handler, so the clear runs on that handler's thread and goes through
     * the synchronized clearNotification.
     */
    public void delayedClearMessage(String cardId, long delayMillis) {
        this.handler.postDelayed(() -> clearNotificationDelayed(cardId), delayMillis);
    }

    public Handler getHandler() {
        return this.handler;
    }

    public Locale getLocale() {
        return mLocale;
    }

    /**
     * A known card keeps its id; a new one takes the next pooled id, e.g. with count at 3 it gets
     * 3 % 200 + 100 = 103 and count becomes 4. The 201st new card wraps back to 100.
     */
    public synchronized int getNotifyId(String cardId) {
        Integer notifyId = mScenarioIdAndNotifyId.get(cardId);
        int currNotifyId = notifyId == null ? count++ % COUNT_SCOPE + 100 : notifyId;
        mScenarioIdAndNotifyId.put(cardId, currNotifyId);
        return currNotifyId;
    }

    /**
     * Every resource lookup, including each getString for notification text, is switched to the
     * strategy's locale when it supplies one; otherwise the system configuration is left as it is.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Locale locale = strategy.getLocale();
        if (locale != null) {
            Configuration config = resources.getConfiguration();
            config.setLocale(locale);
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * Names this class, so stopIntent targets this same service and its stop request arrives
     * through onStartCommand.
     */
    public String getStopServiceClass() {
        return "com.huawei.wisescenario.aidl.OnGoingNotifyService";
    }

    /**
     * Reacts only to the stop action built by stopIntent, and needs a non-empty scenario id; the
     * stop call runs on the AsyncTask pool so the command callback returns without waiting on it.
     */
    public void handleFgcStopAction(SafeIntent safeIntent) {
        final String action = safeIntent.getStringExtra("com.huawei.hiscenario.action");
        if ("com.huawei.fgc.function.stopExecuting".equals(action)) {
            final String scenarioId = safeIntent.getStringExtra("com.huawei.fgc.param.scenarioId");
            if (!TextUtils.isEmpty(scenarioId)) {
                AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> FGCUtils.INSTANCE.stopExecuting(scenarioId));
            }
        }
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        Logger.getInstance().info("Hiscenario_Backend", "new OnGoingBinder by onBind");
        // Uncertified callers get FindBugs.nullRef() instead of the binder.
        if (AIDLCertificate.certificate(this)) {
            return mOnGoingNotifyBinder;
        } else {
            Logger.getInstance().error("Hiscenario_Backend", "certificate failed, unable to bindService");
            return FindBugs.nullRef();
        }
    }

    @Override
    public synchronized void onDestroy() {
        mScenarioIdAndNotifyId.clear();
        mScenarioIdAndRemoteViews.clear();
        notificationManager.cancelAll();
        this.handler.setHostAlive(false);
        super.onDestroy();
    }

    public void onLocaleReceive(SafeIntent safeIntent) {
        String language = safeIntent.getStringExtra(FGC_PARAM_LANGUAGE);
        String country = safeIntent.getStringExtra(FGC_PARAM_COUNTRY);
        Logger.getInstance().info("Hiscenario_Backend", "locale receive from broadcast.");
        // Both language and country must be non-empty; otherwise the device default locale is
        // stored.
        if (TextUtils.isEmpty(language) || TextUtils.isEmpty(country)) {
            Logger.getInstance().error("Hiscenario_Backend", "illegal param");
            mLocale = Locale.getDefault();
        } else {
            Logger.getInstance().info("Hiscenario_Backend", "new locale#");
            mLocale = new Locale(language, country);
        }
    }

    /**
     * Shares the finish path, so the no-network text shows as body with the scenario name as title
     * and clears after five seconds.
     */
    public void onNoNetwork(String scenarioName, String cardId, int reason) {
        onExecuteFinish(getString(R.string.hiscenario_backend_no_network), scenarioName, cardId,
                reason);
    }

    @Override
    public synchronized int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            SafeIntent safeIntent = new SafeIntent(intent);
            int cardType = intent.getIntExtra("com.huawei.hiscenario.cardType", 2);
            handleFgcStopAction(safeIntent);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                setBuilderAndChannelByType(cardType);
                startForeground(COMMON_NOTIFICATION_ID, builder.build());
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public void onStateCancel(String cardName, String cardId, int reason) {
        onExecuteFinish(getString(R.string.hiscenario_execute_canceled), cardName, cardId, reason);
    }

    /**
     * Expects a JSON message shaped like
     * {"params":{"scenarioCardId":...,"status":...,"scenarioName":...,"scenarioType":...}}; a
     * missing message, params or card id aborts without a notification.
     */
    public void onStateCloudNotify(SafeIntent safeIntent) {
        String message = safeIntent.getStringExtra(FGC_PARAM_MESSAGE);
        if (TextUtils.isEmpty(message)) {
            Logger.getInstance().error("Hiscenario_Backend", "illegal message");
            return;
        }
        JSONObject pushJSON;
        try {
            pushJSON = new JSONObject(message);
        } catch (JSONException e) {
            Logger.getInstance().error("Hiscenario_Backend", "pushJSON.init");
            return;
        }

        JSONObject paramsJSON;
        try {
            paramsJSON = pushJSON.getJSONObject("params");
        } catch (JSONException e) {
            Logger.getInstance().error("Hiscenario_Backend", "paramsJSON.init");
            return;
        }

        String scenarioId;
        try {
            scenarioId = paramsJSON.getString(KEY_SCENARIO_ID);
        } catch (JSONException e) {
            Logger.getInstance().error("Hiscenario_Backend", "paramsJSON.scenarioCardId");
            return;
        }
        if (TextUtils.isEmpty(scenarioId)) {
            Logger.getInstance().error("Hiscenario_Backend", "illegal scenarioCardId");
            return;
        }
        // A missing or empty status becomes "fail", which still shows a failure notification for
        // the card.
        String status;
        try {
            status = paramsJSON.getString("status");
            if (TextUtils.isEmpty(status)) {
                status = "fail";
            }
        } catch (JSONException e) {
            Logger.getInstance().error("Hiscenario_Backend", "paramsJSON.status");
            status = "fail";
        }

        // Name and type are optional: an absent name gives an empty title, an absent type the
        // manual channel.
        String scenarioName;
        try {
            scenarioName = paramsJSON.getString("scenarioName");
        } catch (JSONException e) {
            Logger.getInstance().error("Hiscenario_Backend", "paramsJSON.scenarioName");
            scenarioName = "";
        }
        String scenarioType;
        try {
            scenarioType = paramsJSON.getString("scenarioType");
        } catch (JSONException e) {
            Logger.getInstance().error("Hiscenario_Backend", "paramsJSON.scenarioType");
            scenarioType = "";
        }
        cloudStateNotify(scenarioId, status, scenarioName, scenarioType);
    }

    public void onStateFail(String cardName, String cardId, int reason) {
        onExecuteFinish(getString(R.string.hiscenario_execute_fail), cardName, cardId, reason);
    }

    /**
     * A missing executeResult extra reads as -1 and falls to the fail case; a condition mismatch
     * (-7) is only logged and shows nothing.
     */
    public void onStateNotifyImpl(SafeIntent safeIntent) {
        String scenarioName = safeIntent.getStringExtra(KEY_SCENARIO_NAME);
        String scenarioId = safeIntent.getStringExtra(KEY_SCENARIO_ID);
        int recNum = safeIntent.getIntExtra(KEY_EXECUTE_RET, EXECUTE_RET_COMMON_ERROR);
        int reason = getScenarioType(safeIntent);
        boolean executeLocal = safeIntent.getBooleanExtra(KEY_EXECUTE_LOCAL, false);
        switch (recNum) {
            case EXECUTE_RET_SUCCESS:
                onStateSuccess(scenarioName, scenarioId, reason);
                Logger.getInstance().info("Hiscenario_Backend", "onStateSuccess executed, scenarioId={}",
                        SecurityUtils.fuzzyData(scenarioId));
                break;
            case EXECUTE_STATE_START:
                if (executeLocal) {
                    Logger.getInstance().info("Hiscenario_Backend", "onStateStart executed, scenarioId={}",
                            SecurityUtils.fuzzyData(scenarioId));
                } else {
                    Logger.getInstance().info("Hiscenario_Backend", "onCloudStateStart executed, scenarioId={}",
                            SecurityUtils.fuzzyData(scenarioId));
                }
                onStateStart(scenarioName, scenarioId, reason);
                break;
            case EXECUTE_RET_CANCEL:
                onStateCancel(scenarioName, scenarioId, reason);
                Logger.getInstance().info("Hiscenario_Backend", "onStateCancel executed, scenarioId={}",
                        SecurityUtils.fuzzyData(scenarioId));
                break;
            case EXECUTE_RET_NOT_MATCH:
                Logger.getInstance().error("Hiscenario_Backend", "condition not match,fail to execute, " +
                        "scenarioId={}", SecurityUtils.fuzzyData(scenarioId));
                break;
            case NO_NETWORK_FOR_SLEEP_CONTROL:
                onNoNetwork(scenarioName, scenarioId, reason);
                Logger.getInstance().info("Hiscenario_Backend", "onNoNetwork for sleep control executed," +
                        " scenarioId={}", SecurityUtils.fuzzyData(scenarioId));
                break;
            case EXECUTE_RET_PARTIAL_SUCCESS:
                onStatePartialSuccess(scenarioName, scenarioId, reason);
                Logger.getInstance().info("Hiscenario_Backend", "onStatePartialSuccess executed, " +
                        "scenarioId={}", SecurityUtils.fuzzyData(scenarioId));
                break;
            case NO_AVAILABLE_NETWORK:
                onNoNetwork(scenarioName, scenarioId, reason);
                Logger.getInstance().info("Hiscenario_Backend", "onNoNetwork for no available network " +
                        "executed, scenarioId={}", SecurityUtils.fuzzyData(scenarioId));
                break;
            default:
                onStateFail(scenarioName, scenarioId, reason);
                Logger.getInstance().error("Hiscenario_Backend", "onStateFail executed, scenarioId={}",
                        SecurityUtils.fuzzyData(scenarioId));
                break;
        }
    }

    public void onStatePartialSuccess(String scenarioName, String cardId, int reason) {
        onExecuteFinish(getString(R.string.hiscenario_scene_execute_partially_successful),
                scenarioName, cardId, reason);
    }

    public void onStateSuccess(String cardName, String cardId, int reason) {
        onExecuteFinish(getString(R.string.hiscenario_execute_scenario_success), cardName, cardId,
                reason);
    }

    /**
     * Builds the request that handleFgcStopAction recognizes: the same action, scenario id and
     * card type keys, addressed to this service in this package.
     */
    public Intent stopIntent(String scenarioId, int cardType) {
        Intent intent = new Intent();
        intent.putExtra("com.huawei.hiscenario.cardType", cardType);
        intent.putExtra("com.huawei.fgc.param.scenarioId", scenarioId);
        intent.putExtra("com.huawei.hiscenario.action", "com.huawei.fgc.function.stopExecuting");
        String stopServiceClass = getStopServiceClass();
        intent.setClassName(getPackageName(), stopServiceClass);
        return intent;
    }

    /**
     * Entry point for bound clients; every call repeats the certificate check before acting.
     */
    public class OnGoingNotifyBinder extends IHiscenarioService.Stub {
        private static final String ACTION_STATE_NOTIFY = "onStateNotifyDataReceive";

        private static final String COMMAND = "command";

        private static final String RESULT = "result";

        /**
         * 处理远程端发来的服务命令
         * IHiscenarioServiceCallback callback：远程端回调时的方法
         * command：远程端传递过来的服务命令
         */
        @Override
        public Intent handleEvent(Intent intent, IHiscenarioServiceCallback callback) {
            // An uncertified caller, a null intent or a missing command returns null and never calls
            // the callback.
            if (!AIDLCertificate.certificate(OnGoingNotifyService.this) || intent == null) {
                return FindBugs.nullRef();
            }
            // The command name is read from the raw intent before it is wrapped in a SafeIntent
            // for dispatch.
            String action = intent.getStringExtra(COMMAND);
            if (action == null) {
                Logger.getInstance().info("Hiscenario_Backend", "handleEvent fail,wrong command");
                return FindBugs.nullRef();
            }
            Intent result = new Intent();
            switch (action) {
                case ACTION_STATE_NOTIFY:
                    try {
                        SafeIntent safeIntent = new SafeIntent(intent);
                        // Runs the dispatch on the calling binder thread; the notification methods
                        // it reaches are synchronized against the handler thread and
                        // onStartCommand.
                        handleFgcNotifyMsg(safeIntent);
                        //返回结果
                        result.putExtra(RESULT, true);
                        if (callback != null) {
                            // The result extra reaches the client only through this callback; the
                            // method itself returns an empty Intent for every accepted command,
                            // known or not.
                            callback.callback(result);
                        }
                        Logger.getInstance().info("Hiscenario_Backend", "onGoing callback success");
                    } catch (RemoteException e) {
                        Logger.getInstance().error("Hiscenario_Backend", "onGoing callback failed");
                    }
                    break;
                default:
                    Logger.getInstance().error("Hiscenario_Backend", "onGoing unknown command");
                    break;
            }
            return new Intent();
        }
    }
}

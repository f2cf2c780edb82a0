/*
 * Central singleton through which a host app configures and drives the scenario SDK. Host setters
 * store adapters, URLs, tokens and callbacks. initInSubThread and initInMainThread then bring up
 * logging, the network manager and a LoginHandler on a dedicated HandlerThread. Values that arrive
 * before that handler exists (auth info, push token, FGC connection, init end, server URLs) are
 * parked in DeferredNotifier instances under mInitLock and replayed once the handler is published.
 * The LoginHandler chains access-token and push-token fetches into a cloud login, using sequence
 * counters and delayed timeout messages to retry and to ignore stale replies. Query, jump and
 * deep-link methods forward requests to network services, JumpRouter and FGCUtils, and report
 * through callbacks and mSharedData.
 */
package com.huawei.hiscenario;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cafebabe.Api23Impl;
import cafebabe.Api24Impl;
import cafebabe.Api26Impl;
import cafebabe.Api28Impl;
import cafebabe.ActivityProtector;
import cafebabe.AuthInfoConverter;
import cafebabe.CrashMonitor;
import cafebabe.HiddenApiBypass;
import cafebabe.NetworkServiceProvider;
import cafebabe.NoOpDeepLinkAction;
import cafebabe.SafeLog;
import cafebabe.SharedHelpers;
import cafebabe.TokenCipher;
import cafebabe.UncaughtHandler;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.android.LogcatAppender;
import ch.qos.logback.classic.encoder.PatternLayoutEncoder;
import ch.qos.logback.classic.filter.ThresholdFilter;
import ch.qos.logback.core.rolling.RollingFileAppender;
import ch.qos.logback.core.rolling.SizeAndTimeBasedRollingPolicy;
import ch.qos.logback.core.util.FileSize;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.bean.scene.InquiryReq;
import com.huawei.hiscenario.bean.scene.InquirySlot;
import com.huawei.hiscenario.bean.scene.ScenarioBrief;
import com.huawei.hiscenario.bean.scene.ScenarioDetail;
import com.huawei.hiscenario.bean.scene.SceneCard;
import com.huawei.hiscenario.callbacks.EnableScenarioCallback;
import com.huawei.hiscenario.callbacks.QueryAutoScenarioStatusResult;
import com.huawei.hiscenario.callbacks.QueryScenarioCountWithDeviceIdResult;
import com.huawei.hiscenario.callbacks.QueryScenarioListWithDeviceIdResult;
import com.huawei.hiscenario.code.HiScenarioCode;
import com.huawei.hiscenario.common.network.AuthRefresher;
import com.huawei.hiscenario.common.network.NetworkManager;
import com.huawei.hiscenario.common.push.PushTokenRefresher;
import com.huawei.hiscenario.common.storage.PLSharedPreferences;
import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.common.util.DataStore;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.common.util.SecurityUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.deeplink.DeepLinkActivity;
import com.huawei.hiscenario.fgc.ExecType;
import com.huawei.hiscenario.message.dto.HiLinkDeviceInfo;
import com.huawei.hiscenario.message.dto.JumperInfo;
import com.huawei.hiscenario.message.dto.LogFilteringInfo;
import com.huawei.hiscenario.message.dto.ScenarioShortInfo;
import com.huawei.hiscenario.network.bean.AppDeviceInfo;
import com.huawei.hiscenario.network.bean.login.AbilitySetInfo;
import com.huawei.hiscenario.network.bean.login.ECAItem;
import com.huawei.hiscenario.network.bean.login.LoginReq;
import com.huawei.hiscenario.network.bean.logout.LogoutReq;
import com.huawei.hiscenario.smarthome.ContextHelper;
import com.huawei.hiscenario.smarthome.IAuthHuaweiId;
import com.huawei.hiscenario.smarthome.JumpToSmartHome;
import com.huawei.hiscenario.smarthome.LoginInfoEntity;
import com.huawei.hiscenario.ui.activity.SceneRecommendationActivity;
import com.huawei.hiscenario.ui.fragment.discovery.DiscoveryFragment;
import com.huawei.hiscenario.ui.fragment.discovery.DiscoveryMainActivity;
import com.huawei.hiscenario.ui.fragment.mine.HiscenarioMainActivity;
import com.huawei.hiscenario.ui.fragment.mine.MineFragment;
import com.huawei.hiscenario.ui.fragment.mine.VassistantHelper;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.secure.android.common.intent.SafeBroadcastReceiver;
import com.huawei.wisescenario.fragment.create.SceneCreateActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class HiScenario {
    /**
     * Preferences file shared by saveUrls and loadUrlsFromCache. The URL_* constants below serve
     * both as keys in the map passed to setServer and as keys in this file.
     */
    public static final String SP_NAME_HI_SCENARIO_URLS = "hi-scenario-urls-sp";

    public static final String URL_BI = "URL_BI";

    public static final String URL_FGC = "URL_FGC";

    public static final String URL_SCENE = "URL_SCENE";

    /**
     * The only region isSupportedRegion accepts. The comparison is case-sensitive, so "zh" or a
     * null region is not supported.
     */
    public static final String ZH_COUNTRY_CODE = "ZH";

    /**
     * Eager singleton. The static LoginHandler and the static executeScenario reach SDK state
     * through this instance rather than through an enclosing object.
     */
    public static final HiScenario INSTANCE = new HiScenario();

    public static final String TAG = HiScenario.class.getSimpleName();

    public static final Logger LOG = LoggerFactory.getLogger(HiScenario.class);

    /**
     * Registered on the Application in initInSubThread.
     */
    public final ActivityStackLimiter mActivityLifeCycleCallbacks = new ActivityStackLimiter();

    public AppAdapter mAppAdapter;

    public Application mApplication;

    /**
     * Also copied into the static DeviceIds.phoneId by setPhoneId.
     */
    public String mPhoneId;

    /**
     * Account state published to the host. onLogin fills keys such as AccessToken, UID and
     * AccountLogged, onLogout removes them, and onDeleteUserData sets reject_service.
     * ConcurrentHashMap rejects null values, which is why safePutSharedData skips them.
     */
    public final Map<String, String> mSharedData = new ConcurrentHashMap<>();

    /**
     * Guards the handoff of mLoginHandler and every DeferredNotifier pendingValue. It also
     * serialises the URL and network-manager setup in setServer, loadUrlsFromCache and
     * initNetworkManager.
     */
    public final Object mInitLock = new Object();
    /**
     * Created in initInMainThread. runOnUiThread throws a NullPointerException if it is called
     * before that.
     */
    public Handler mUIHandler;
    public ScenarioInfoNotify mScenarioInfoNotify;
    public ScenarioChangeListener mScenarioChangeListener;

    /**
     * Written only by LoginHandler.onLoginCloudOk in this class, and only ever to true. It gates
     * startSceneCreateActivity and checkIsNetWorkReady.
     */
    public boolean mCloudLoggedIn;
    /**
     * Set by onLogin and cleared by onLogout, which uses it to return early when already logged
     * out. isAccountLoggedIn reads mSharedData instead of this flag.
     */
    public boolean mAccountLoggedIn;
    /**
     * UID of the last login. onLogin compares against it to choose between a plain UI refresh and
     * a new token-and-login cycle. onLogout clears it.
     */
    public String mLastUID;
    /**
     * Thread whose Looper runs LoginHandler. All replayed deferred work and every login step
     * execute on it.
     */
    public HandlerThread mInitThread;
    /**
     * Null until initInSubThread publishes it under mInitLock. DeferredNotifier uses this null
     * check to decide whether to park a value or run it at once.
     */
    public LoginHandler mLoginHandler;
    public SafeBroadcastReceiver mLogoutReceiver;
    public TaskNotify mTaskNotify;
    public QueryDevice mQueryDevice;
    public Locale mLocale = Locale.getDefault();
    /**
     * Called in registration order by notifyAllCardStatusListener. The list accepts duplicates, so
     * a listener registered twice is called twice, and remove takes out only one occurrence.
     */
    public final List<SwitchCallback> mCardStatusChangeListeners = new ArrayList<>();
    /**
     * Runs the enableScenario work so callers return at once. Its LinkedBlockingQueue holds at
     * most 10 waiting tasks.
     */
    public final ExecutorService mExecutorService =  new NamedThreadPoolExecutor(10, 10, 0L,
            TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(10),
            ScenarioUtils.createThreadFactory("switch-thread"));
    /**
     * Single worker, so the scene JSON lookups started by modifySceneWithDeviceInfo run one at a
     * time, off the caller's thread.
     */
    public final ExecutorService mQueryScenarioDetailExecutor =
            ScenarioUtils.newSingleThreadExecutor("get_scene_json");
    public String mRegion;
    public ContextHelper mContextHelper;
    /**
     * URL the network manager was last initialised with. initNetworkManager compares it with
     * AppUtils.sceneCloudUrl, so the manager is re-initialised only when that URL changes.
     */
    public String mNetworkMgrInitUrl;
    /**
     * One deferred channel per early host call. Each remembers only the latest value dispatched
     * before the login handler exists.
     */
    public final DeferredNotifier<Runnable> mNotifyAuthListeners;
    public final DeferredNotifier<Runnable> mNotifyPushTokenListeners;
    public final DeferredNotifier<Boolean> mInitEnd;
    public final DeferredNotifier<Boolean> mFgcConnected;
    public final DeferredNotifier<Runnable> mSaveUrls;
    /**
     * Set by setServer so that loadUrlsFromCache never overwrites host-provided URLs with cached
     * ones.
     */
    public boolean mSetServer;
    public JumpToSmartHome mJumpToSmartHome;
    public ScenarioNumberChangeListener mScenarioNumberChangeListener;

    /**
     * Wires each DeferredNotifier to the method that replays it. Auth, push-token and URL work is
     * posted to the init thread; the FGC and init-end replays send LoginHandler messages.
     * DefaultConfig marks that no adapter has been chosen yet, which initAppAdapter checks.
     */
    public HiScenario() {
        mNotifyAuthListeners = new DeferredNotifier<>("NotifyAuthListeners", this::runNotifyAuth);
        mNotifyPushTokenListeners = new DeferredNotifier<>("NotifyPushTokenListeners",
                this::runNotifyPushToken);
        mInitEnd = new DeferredNotifier<>("InitEnd", this::onInitEndRetry);
        mFgcConnected = new DeferredNotifier<>("SetFgcConnected", this::onFgcConnectedRetry);
        mSaveUrls = new DeferredNotifier<>("SaveUrls", this::runSaveUrls);
        mAppAdapter = new DefaultConfig(); // Default AppAdapter.
    }

    /**
     * Holds a value until the login handler exists, then hands it to the callback.
     */
    public class DeferredNotifier<T> {
        public String mName;

        public ValueConsumer<T> callback;

        /**
         * Latest value dispatched before the handler existed. A second early dispatch overwrites
         * the first, so each notifier replays at most one value.
         */
        public T pendingValue;

        public DeferredNotifier(String name, ValueConsumer<T> callback) {
            mName = name;
            this.callback = callback;
        }

        /**
         * Double-checked. The unlocked test is the fast path once init is done, and the test under
         * mInitLock closes the gap with initInSubThread, which publishes the handler under the
         * same lock before calling flush. A value is therefore either parked and later flushed, or
         * run here; it is never silently dropped.
         */
        public void dispatch(T value) {
            if (mLoginHandler == null) {
                synchronized (mInitLock) {
                    if (mLoginHandler == null) { // Still null, let it wait for now.
                        pendingValue = value;
                        return;
                    }
                    // The handler appeared between the two checks. Any older parked value is
                    // discarded and only this newer one runs, even if flush has not run yet.
                    pendingValue = null;
                }
            }
            LOG.info("tryDo {}", mName);
            // Runs on the caller's thread. The callbacks wired in the constructor either post to
            // the init thread or send LoginHandler messages, so the real work still happens on the
            // init thread.
            callback.accept(value);
        }

        /**
         * Takes and clears the parked value under the lock, then runs the callback outside it, so
         * a callback never holds mInitLock. A null slot means nothing was parked; a dispatched
         * null would therefore never be replayed.
         */
        public void flush() {
            T value;
            synchronized (mInitLock) {
                value = pendingValue;
                pendingValue = null;
            }
            if (value != null) {
                LOG.info("redo {}", mName);
                callback.accept(value);
            }
        }
    }

    private void runNotifyAuth(Runnable r) {
        runOnInitThread(r);
    }

    private void runNotifyPushToken(Runnable r) {
        runOnInitThread(r);
    }

    private void runSaveUrls(Runnable r) {
        runOnInitThread(r);
    }

    /**
     * Precondition: initInSubThread has published mLoginHandler. Before that this throws a
     * NullPointerException, which is why early host calls go through DeferredNotifier instead.
     */
    public void runOnInitThread(Runnable r) {
        mLoginHandler.post(r);
    }

    public void runOnUiThread(Runnable r) {
        mUIHandler.post(r);
    }

    /**
     * Method-name table used by invoke. Each entry takes the request object and a Callback and
     * returns a result. A name not listed here makes invoke return null.
     */
    public static final Map<String, TwoArgFunction<Object, Callback, Object>> INVOCATION = new HashMap<>();

    static {
        INVOCATION.put("recommendScene", SceneRecommendationActivity::startFromSmartHome);
        INVOCATION.put("hiscenarioEntry", HiscenarioMainActivity::startFromParams);
        INVOCATION.put("discoveryEntry", DiscoveryMainActivity::launchFromBridge);
        INVOCATION.put("openCustomCreateScene", SceneCreateActivity::openCreatePage);
        INVOCATION.put("executeScenario", HiScenario::executeScenario);
        INVOCATION.put("openScenario", DeepLinkActivity::openScenario);
        INVOCATION.put("queryRecommendCards", VassistantHelper::queryRecommendCards);
    }

    /**
     * subAction values handled in place by DoraDeepLinkHandler.DUMMY. Any other subAction is
     * routed to startDeepLinkActivity by onDoraDeepLink.
     */
    public static final Map<String, DoraDeepLinkHandler> ON_DORA_DEEP_LINK = new HashMap<>();
    static {
        ON_DORA_DEEP_LINK.put("sceneRecommendAddBatch", DoraDeepLinkHandler.DUMMY);
        ON_DORA_DEEP_LINK.put("sceneRecommendAddOne", DoraDeepLinkHandler.DUMMY);
        ON_DORA_DEEP_LINK.put("sceneRecommendFindMore", DoraDeepLinkHandler.DUMMY);
    }

    /**
     * Writes x-app-version into the shared request header map, so every later request carries it,
     * and hands the same value to FGCUtils.
     */
    public HiScenario setAppVersion(String appVersion) {
        LOG.info("setAppVersion()");
        RequestHeaders.INSTANCE.headers.put("x-app-version", appVersion);
        FGCUtils.INSTANCE.setAppVersion(appVersion);
        return this;
    }

    public HiScenario setAppAdapter(AppAdapter appAdapter) {
        mAppAdapter = appAdapter;
        return this;
    }

    /**
     * Runs from setApplication. A host that called setAppAdapter first keeps its adapter;
     * otherwise the adapter is chosen from the package name. Any other package throws
     * IllegalStateException, so other hosts must call setAppAdapter before setApplication.
     */
    private void initAppAdapter(Application application) {
        if (!(mAppAdapter instanceof DefaultConfig)) {
            return; // Externally specified.
        }
        String packageName = application.getPackageName();
        if ("com.huawei.smarthome".equals(packageName)) {
            mAppAdapter = new SmartHomeConfig();
        } else if ("com.huawei.vassistant".equals(packageName)) {
            mAppAdapter = new VAssistantConfig();
        } else {
            throw new IllegalStateException("AppAdapter not specified");
        }
    }

    public HiScenario setPhoneId(String phoneId) {
        LOG.info("setPhoneId()");
        mPhoneId = phoneId;
        DeviceIds.phoneId = phoneId;
        return this;
    }

    public HiScenario setAuthRefresher(AuthRefresher authRefresher) {
        LOG.info("setAuthRefresher()");
        TokenRefresher.INSTANCE.authRefresher = authRefresher;
        return this;
    }

    /**
     * Parked until the login handler exists. onFgcConnectedRetry then schedules a cloud login,
     * needed because loginCloud returns early while the FGC service is not connected.
     */
    public void setFgcConnected() {
        LOG.info("setFgcConnected()");
        mFgcConnected.dispatch(true);
    }

    public void setAuthHuaweiId(int statusCode, AuthHuaweiId authHuaweiId) {
        LOG.info("setAuthHuaweiId(AuthHuaweiId)");
        setAuthHuaweiId(statusCode, AuthInfoConverter.fromAuthHuaweiId(authHuaweiId));
    }

    /**
     * The check and the token store run on the init thread. On success the entry is saved in
     * TokenRefresher.mToken, which requestAccessToken and loginCloud test, and listeners get
     * onSuccess. On failure listeners get onFailure and mToken keeps its previous value.
     */
    private void setAuthHuaweiId(int statusCode, IAuthHuaweiId authInfoEntry) {
        mNotifyAuthListeners.dispatch(() -> {
            if (checkAuthHuaweiId(statusCode, authInfoEntry)) {
                TokenListenerManager tokenRefresher = TokenRefresher.INSTANCE;
                tokenRefresher.mToken = authInfoEntry;
                tokenRefresher.notifyListeners(
                        (ValueConsumer<DataCallback2>) listener -> listener.onSuccess(authInfoEntry));
            } else {
                TokenRefresher.INSTANCE.notifyListeners(listener -> listener.onFailure());
            }
        });
    }

    public void setLoginInfoEntity(int statusCode, LoginInfoEntity loginInfoEntity) {
        LOG.info("setAuthHuaweiId(LoginInfoEntity)");
        setAuthHuaweiId(statusCode, AuthInfoConverter.fromLoginInfoEntity(loginInfoEntity));
    }

    /**
     * Replays any auth info the host passed before init.
     */
    private void onSetAuthHuaweiId() {
        LOG.info("onSetAuthHuaweiId()");
        mNotifyAuthListeners.flush();
        // flush only posts the parked runnable to the init thread. This test may therefore run
        // before that runnable stores the token, and can start a refresh even then.
        if (TokenRefresher.INSTANCE.mToken == null) {
            LOG.info("Refresh AT for DeepLink");
            TokenRefresher tokenRefresher = TokenRefresher.INSTANCE;
            // The listener receives the outcome of the refresh started on the next line; it is
            // added before the refresh starts so an early reply is not missed.
            tokenRefresher.addListener(new AuthRefreshListener(this));
            tokenRefresher.authRefresher.refresh();
        }
    }

    public HiScenario setPushTokenRefresher(PushTokenRefresher pushRefresher) {
        LOG.info("setPushTokenRefresher()");
        PushTokenManager.INSTANCE.pushRefresher = pushRefresher;
        return this;
    }

    /**
     * A nonzero status or an empty token sends onFailure to listeners. A good token is stored
     * first, so encryptPushToken can find it, and listeners then get onSuccess. Both branches run
     * on the init thread once the handler exists.
     */
    public void setPushToken(int statusCode, String pushToken) {
        LOG.info("setPushToken()");

        mNotifyPushTokenListeners.dispatch(() -> {
            if (statusCode != 0 || TextUtils.isEmpty(pushToken)) {
                LOG.error("setPushToken(statusCode={}, pushToken={}) NOK", statusCode,
                        FindBugs.nullOrEmpty(pushToken));
                PushTokenManager.INSTANCE.notifyListeners(listener -> listener.onFailure());
            } else {
                LOG.info("setPushToken() OK");
                PushTokenManager.INSTANCE.storePushToken(pushToken);
                PushTokenManager.INSTANCE.notifyListeners(listener -> listener.onSuccess(pushToken));
            }
        });
    }

    /**
     * Runs on the init thread through mSaveUrls. Every entry of the host map is written, including
     * keys other than the URL_* constants; entries are added or replaced, never removed.
     */
    private void saveUrls(Map<String, String> urls) {
        PLSharedPreferences sp = new PLSharedPreferences(mApplication, SP_NAME_HI_SCENARIO_URLS);
        for (Map.Entry<String, String> entry : urls.entrySet()) {
            sp.putString(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Routes host push payloads by marker text. The device-modify marker refreshes the device
     * list, and the general marker goes to PushDispatcher. Returns false when neither marker
     * appears, leaving the message to the host.
     */
    public boolean notifyPushListeners(String pushToken) {
        if (pushToken.contains("-#HISCENARIO-DEVICEMODIFY#-")) {
            ScenarioHelper.refreshDeviceList();
            return true;
        } else if (pushToken.contains("-#HISCENARIO#-")) {
            PushDispatcher.Holder.INSTANCE.notifyPushListeners(pushToken);
            return true;
        }
        return false;
    }

    /**
     * Applies URLs immediately under mInitLock and sets mSetServer so cached URLs are no longer
     * loaded; persisting them waits for the login handler. A URL equal to the one in use skips
     * re-initialisation. A missing or empty key leaves the current value alone.
     */
    public HiScenario setServer(Map<String, String> urls) {
        LOG.info("setServer()");
        synchronized (mInitLock) {
            mSetServer = true;
            String sceneUrl = urls.get(URL_SCENE);
            if (!TextUtils.isEmpty(sceneUrl)) {
                if (Objects.equals(sceneUrl, AppUtils.sceneCloudUrl)) { // Already loaded from cache.
                    LOG.info("URL_SCENE already loaded from cache");
                } else {
                    AppUtils.sceneCloudUrl = sceneUrl;
                    FGCUtils.INSTANCE.setSceneCloudUrl(sceneUrl);
                    // Reached only when the URL differs from AppUtils.sceneCloudUrl.
                    // initNetworkManager checks again against mNetworkMgrInitUrl before rebuilding
                    // anything.
                    initNetworkManager(); // Use URL_SCENE from host app (if specified).
                }
            }
            String bi = urls.get(URL_BI);
            if (!TextUtils.isEmpty(bi)) {
                if (Objects.equals(bi, HiAnalyticsReporter.getInstance().collectUrl)) { // Already loaded from cache.
                    LOG.info("URL_BI already loaded from cache");
                } else {
                    HiAnalyticsReporter.getInstance().collectUrl = bi; // Use URL_BI from host app (if specified).
                    HiAnalyticsReporter.getInstance().initAnalytics(mApplication);
                }
            }
        }
        mSaveUrls.dispatch(() -> saveUrls(urls));
        return this;
    }

    /**
     * Called from initInSubThread before the login handler exists. mSetServer is tested once
     * without the lock and again under mInitLock, because setServer can run at the same time on
     * another thread.
     */
    private void loadUrlsFromCache() {
        if (mSetServer) {
            LOG.info("Already set urls");
            return;
        }
        PLSharedPreferences sp = new PLSharedPreferences(mApplication, SP_NAME_HI_SCENARIO_URLS);
        synchronized (mInitLock) {
            if (mSetServer) {
                LOG.info("Already set urls");
                return;
            }
            {
                String sceneUrl = sp.getString(URL_SCENE);
                // With no cached URL_SCENE, the method falls back to the cloudUrl entry of
                // SilentSignIn.initConfig, loading that config first if it is not yet loaded.
                if (TextUtils.isEmpty(sceneUrl)) {
                    LOG.info("No URL_SCENE cache");
                    if (SilentSignIn.initConfig == null && !SilentSignIn.loadInitConfig()) {
                        sceneUrl = null;
                    } else {
                        sceneUrl = SilentSignIn.initConfig.get("cloudUrl").getAsString();
                    }
                }
                if (TextUtils.isEmpty(sceneUrl)) {
                    // No scene URL from either source. Returning here also skips the cached URL_BI
                    // below, so analytics stays uninitialised on this path.
                    return;
                }
                LOG.info("Use URL_SCENE in cache");
                AppUtils.sceneCloudUrl = sceneUrl;
                FGCUtils.INSTANCE.setSceneCloudUrl(sceneUrl);
                initNetworkManager(); // Use URL_SCENE from cache or init config.
            }
            String bi = sp.getString(URL_BI);
            if (!TextUtils.isEmpty(bi)) {
                LOG.info("Use URL_BI in cache");
                HiAnalyticsReporter.getInstance().collectUrl = bi; // Use URL_BI from cache (if present).
                HiAnalyticsReporter.getInstance().initAnalytics(mApplication);
            }
        }
    }

    public void usePhoneIdForOldHiLink(String hiLinkVersion) {
        // Intentionally empty.
    }

    /**
     * Valid only when statusCode is 0, the entry is non-null, and both uid and access token are
     * non-empty. For example, status 0 with an empty access token returns false and logs which
     * field was missing.
     */
    public static boolean checkAuthHuaweiId(int statusCode, IAuthHuaweiId authInfoEntry) {
        if (statusCode != 0) {
            LOG.error("setAuthHuaweiId() NOK, statusCode={}", statusCode);
            return false;
        }
        if (authInfoEntry == null) {
            LOG.error("setAuthHuaweiId() NOK, authId=null");
            return false;
        }
        String uid = authInfoEntry.getUid();
        String at = authInfoEntry.getAccessToken();
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(at)) {
            LOG.error("setAuthHuaweiId() NOK, uid={}, accessToken={}", FindBugs.nullOrEmpty(uid),
                    FindBugs.nullOrEmpty(at));
            return false;
        }
        LOG.info("setAuthHuaweiId() OK");
        return true;
    }

    public HiScenario setTaskNotify(TaskNotify taskNotify) {
        LOG.info("setTaskNotify()");
        mTaskNotify = taskNotify;
        return this;
    }

    public HiScenario setQueryDevice(QueryDevice queryDevice) {
        LOG.info("setQueryDevice()");
        mQueryDevice = queryDevice;
        return this;
    }

    /**
     * Also forwarded to FGCUtils so both sides use the same locale.
     */
    public HiScenario setLocale(Locale locale) {
        mLocale = locale;
        FGCUtils.INSTANCE.setLocale(locale);
        return this;
    }

    private void onFgcConnected() {
        LOG.info("onFgcConnected()");
        mFgcConnected.flush();
    }

    /**
     * The Boolean is ignored; the replay only triggers scheduleLogin.
     */
    private void onFgcConnectedRetry(Boolean connected) {
        mLoginHandler.scheduleLogin();
    }

    /**
     * initAppAdapter runs first, so if it throws, mApplication and AppContext stay unset.
     */
    public HiScenario setApplication(Application application) {
        initAppAdapter(application);
        mApplication = application;
        AppContext.setContext(mApplication);
        return this;
    }

    /**
     * Order matters. Logging comes first, URLs are loaded from cache before the handler exists,
     * and the handler is published under mInitLock so concurrent DeferredNotifier.dispatch calls
     * see it. Every parked value is flushed only after that. Replayed work that uses runOnUiThread
     * also needs initInMainThread to have created mUIHandler.
     */
    public void initInSubThread() {
        LOG.info("initInSubThread()");
        // initLog reads the log level and storage path from mAppAdapter, so setApplication or
        // setAppAdapter must have run already.
        initLog();
        mApplication.registerActivityLifecycleCallbacks(mActivityLifeCycleCallbacks);
        registerLogoutReceiver();
        NetworkListenerManager.INSTANCE.init(mApplication);
        SceneWindowStyleUtils.getInstance();
        // Added before onSetAuthHuaweiId below can start a token refresh.
        TokenRefresher.INSTANCE.addListener(new AuthInitListener(this));

        loadUrlsFromCache(); // Use URLs in cache (if present).
        mInitThread = new HandlerThread("InitThread");
        mInitThread.start();
        LoginHandler loginHandler = new LoginHandler(mInitThread.getLooper());
        // Publishing under mInitLock pairs with the locked re-check in DeferredNotifier.dispatch,
        // so no early value slips between the check and the flush.
        synchronized (mInitLock) {
            mLoginHandler = loginHandler;
        }

        // Replays run in a fixed order: auth, push token, FGC connected, init end, URLs.
        onSetAuthHuaweiId();
        onSetPushToken();
        onFgcConnected();
        onInitEnd();
        onSaveUrls();
        PreloadServiceManager.instance.bindPreloadService(mApplication);
        LOG.info("initInSubThread() OK");
    }

    /**
     * Runs the adapter hooks in doCompensate, registers the FGC push listener, then creates
     * mUIHandler on the main Looper; runOnUiThread depends on this last step.
     */
    public void initInMainThread() {
        LOG.info("initInMainThread()");
        doCompensate();
        FGCUtils.INSTANCE.registerPushListener();
        mUIHandler = new Handler(Looper.getMainLooper());
        LOG.info("initInMainThread() OK");
    }

    /**
     * Parked until the login handler exists. onInitEndRetry then schedules push-token and
     * access-token fetches, each of which ends in scheduleLogin.
     */
    public void initEnd() {
        LOG.info("initEnd()");
        mInitEnd.dispatch(true);
    }

    private void onInitEnd() {
        LOG.info("onInitEnd()");
        mInitEnd.flush();
    }

    /**
     * The Boolean is ignored; both fetches are queued as messages on the init thread.
     */
    private void onInitEndRetry(Boolean init) {
        mLoginHandler.schedulePushToken();
        mLoginHandler.scheduleAccessToken();
    }

    public static class CrashHandler extends CrashMonitor {
        @Override
        public void onUncaughtExceptionHappened(Thread thread, Throwable throwable) {
            String exception = "unknown";

            LOG.error("HiScenario crash, thread={}, exception={}", thread, exception);
        }

        @Override
        public void onBandageExceptionHappened(Throwable throwable) {
            String exception = "unknown";

            LOG.error("HiScenario crash, thread=main, exception={}", exception);
        }
    }

    /**
     * Installs at most once per process, guarded by ActivityProtector.installed. That flag is set
     * before install, so a failing install is not retried. The protector implementation is chosen
     * by SDK level: 28 and above, 26–27, 24–25, or 23 and below. Failures in unlock or install are
     * logged, not thrown, and the default uncaught handler is replaced either way.
     */
    public void initActivityProtect() {
        CrashHandler callback = new CrashHandler();

        if (!ActivityProtector.installed) {
            try {
                HiddenApiBypass.unlock();
            } catch (Throwable ex) {
                SafeLog.logError("ActivityProtect", "un reflect error :" + ex.getMessage(), ex);
            }
            ActivityProtector.installed = true;
            ActivityProtector.callback = callback;

            if (Build.VERSION.SDK_INT >= 28) {
                ActivityProtector.protectorImpl = new Api28Impl();
            } else if (Build.VERSION.SDK_INT >= 26) {
                ActivityProtector.protectorImpl = new Api26Impl();
            } else if (Build.VERSION.SDK_INT == 25 || Build.VERSION.SDK_INT == 24) {
                ActivityProtector.protectorImpl = new Api24Impl();
            } else if (Build.VERSION.SDK_INT <= 23) {
                ActivityProtector.protectorImpl = new Api23Impl();
            }

            try {
                ActivityProtector.install();
            } catch (Throwable t) {
                SafeLog.logError("ActivityProtect",
                        "initActivityProtect: " + t.getMessage(), t);
            }
            Thread.setDefaultUncaughtExceptionHandler(new UncaughtHandler());
        }
    }

    private void safePutSharedData(String key, String value) {
        if (value == null) {
            // ConcurrentHashMap does not accept null values.
            LOG.error("Value of {} is null", key);
            return;
        }
        mSharedData.put(key, value);
    }

    /**
     * Needs an entry whose uid is non-null, or requireNonNull throws after the shared data is
     * written. A repeat login for the same UID only refreshes the UI. A new UID, when the REST
     * client exists, restarts the token fetches that end in a cloud login. Discovery and Mine
     * fragments are refreshed on the UI thread in both cases.
     */
    final void onLogin(IAuthHuaweiId authInfoEntry) {
        LOG.info("onLogin()");
        mAccountLoggedIn = true;
        safePutSharedData("AccessToken", authInfoEntry.getAccessToken());
        safePutSharedData("CountryCode", authInfoEntry.getServiceCountryCode());
        safePutSharedData("UID", authInfoEntry.getUid());
        safePutSharedData("AvatarPath", authInfoEntry.getAvatarUri());
        safePutSharedData("UserName", authInfoEntry.getNickName());
        RequestHeaders.INSTANCE.addAuthHeaders(authInfoEntry);
        // Written directly because these values are constant. reject_service is reset so the
        // queries that check isServiceRejected work again after onDeleteUserData.
        mSharedData.put("AccountLogged", "true");
        mSharedData.put("reject_service", "false");
        String uid = Objects.requireNonNull(authInfoEntry.getUid());
        if (uid.equals(mLastUID)) {
            runOnUiThread(() -> ScenarioFragment.onLoginHuaWeiAccount());
        } else {
            mLastUID = uid;
            // With no REST client yet, the token and login cycle is not scheduled from here.
            if (isNetworkInit()) {
                mLoginHandler.scheduleAccessToken();
                mLoginHandler.schedulePushToken();
            }
        }
        runOnUiThread(() -> {
            DiscoveryFragment.refreshInstance();
            MineFragment.refreshInstance();
        });
    }

    /**
     * Returns early via mAccountLoggedIn when already logged out. It clears mLastUID so the next
     * login counts as a new UID and restarts the token cycle. The logout request is sent only when
     * the REST client exists; shared data is cleared regardless.
     */
    final void onLogout() {
        LOG.info("onLogout()");
        if (!mAccountLoggedIn) {
            LOG.info("onLogout(), already logout");
            return;
        }
        mAccountLoggedIn = false;
        mLastUID = null;
        if (isNetworkInit()) {
            {
                LogoutReq logoutReq = new LogoutReq();
                {
                    AppDeviceInfo appDeviceInfo = new AppDeviceInfo();
                    appDeviceInfo.setDeviceID(DeviceIds.getDeviceId());
                    appDeviceInfo.setDeviceType("android");
                    appDeviceInfo.setTerminalType("android");
                    logoutReq.setDeviceInfo(appDeviceInfo);
                    logoutReq.setPushtmid("1256");
                }
                NetworkServiceProvider.createNetworkService().logout(logoutReq).enqueue(new LogoutCallback(this));
            }
        }
        mSharedData.put("AccountLogged", "false");
        mSharedData.remove("AccessToken");
        mSharedData.remove("CountryCode");
        mSharedData.remove("UID");
        mSharedData.remove("AvatarPath");
        mSharedData.remove("UserName");
        mSharedData.remove("reject_service");
        ScenarioFragment.onLogoutHuaWeiAccount();
    }

    /**
     * Listens for the account-removal broadcast through a LogoutReceiver built with this instance.
     */
    private void registerLogoutReceiver() {
        LOG.info("registerLogoutReceiver()");
        mLogoutReceiver = new LogoutReceiver(this);
        IntentFilter intentFilter = SharedHelpers.actionFilter("com.huawei.hwid.ACTION_REMOVE_ACCOUNT");
        mApplication.registerReceiver(mLogoutReceiver, intentFilter);
    }

    /**
     * Deletes scenarios in FGC and marks the service rejected before clearing storage; with no
     * context it returns true after those two steps. &= does not short-circuit, so record deletion
     * still runs after a failed clearDir. Below SDK 26 record deletion is skipped and counts as
     * success. Example: clearDir false and deleteRecords true gives false.
     */
    public boolean onDeleteUserData() {
        LOG.info("onDeleteUserData()");
        FGCUtils.INSTANCE.deleteScenarios();
        mSharedData.put("reject_service", "true");
        Context context = AppContext.getContext();
        if (context == null) {
            return true;
        }
        boolean result = true;
        result &= DataStore.getInstance().clearDir();
        result &= (Build.VERSION.SDK_INT < 26) || RecordUtils.deleteRecords();
        return result;
    }

    /**
     * Adapter hooks run from initInMainThread, in this order: auth refresher, HiLink service
     * binding, device query.
     */
    private void doCompensate() {
        mAppAdapter.initAuthRefresher();
        mAppAdapter.bindHiLinkService();
        mAppAdapter.initQueryDevice();
    }

    /**
     * Message-driven login state machine running on the init thread. Each of the three flows
     * (cloud login, access token, push token) has request, OK, NOK and timeout codes. Replies
     * carry a sequence number in arg1 and are acted on only when it matches that flow's current
     * counter.
     */
    public static class LoginHandler extends Handler {
        static final int LOGIN_CLOUD_REQUEST = 4097;

        static final int GET_ACCESS_TOKEN_REQUEST = 8193;

        static final int GET_PUSH_TOKEN_REQUEST = 12289;

        static final int LOGIN_CLOUD_OK = 4098;

        static final int LOGIN_CLOUD_NOK = 4099;

        private static final int LOGIN_CLOUD_TIMEOUT = 4100;

        static final int GET_ACCESS_TOKEN_OK = 8194;

        static final int GET_ACCESS_TOKEN_NOK = 8195;

        private static final int GET_ACCESS_TOKEN_TIMEOUT = 8196;

        static final int GET_PUSH_TOKEN_OK = 12290;

        static final int GET_PUSH_TOKEN_NOK = 12291;

        private static final int GET_PUSH_TOKEN_TIMEOUT = 12292;

        public static final Logger LOG = LoggerFactory.getLogger(LoginHandler.class);

        /**
         * Incremented each time a request goes out, so any reply or timeout carrying an older
         * number is ignored. Example: attempt 1 times out, requestAccessToken retries as 2, and a
         * late OK with arg1 1 then does nothing.
         */
        public final AtomicInteger loginSeq = new AtomicInteger();

        public final AtomicInteger accessTokenSeq = new AtomicInteger();

        public final AtomicInteger pushTokenSeq = new AtomicInteger();

        public LoginHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case LOGIN_CLOUD_REQUEST:
                    loginCloud();
                    break;

                case LOGIN_CLOUD_OK:
                    onLoginCloudOk(msg);
                    // Runs for every OK message, including stale ones that onLoginCloudOk ignores.
                    DepLibHelper.requestLibList();
                    break;

                case LOGIN_CLOUD_NOK:
                    LOG.info("onLoginCloudNOK()");
                    // Only the current attempt's failure retries, after 10 seconds; a stale
                    // failure is dropped.
                    if (msg.arg1 == loginSeq.get()) {
                        LOG.info("tryLoginCloudDelayed()");
                        sendEmptyMessageDelayed(LOGIN_CLOUD_REQUEST, 10 * 1000);
                    }
                    break;

                case LOGIN_CLOUD_TIMEOUT:
                    LOG.info("onLoginCloudTimeout()");
                    // The timeout fires 10 seconds after loginCloud sends. If no newer attempt has
                    // started, login is retried at once.
                    if (msg.arg1 == loginSeq.get()) {
                        loginCloud();
                    }
                    break;

                case GET_ACCESS_TOKEN_REQUEST:
                    requestAccessToken();
                    break;

                case GET_ACCESS_TOKEN_OK:
                    LOG.info("onGetAccessTokenOK()");
                    // A fresh token lets the cloud login proceed; a stale OK from an older attempt
                    // is ignored.
                    if (msg.arg1 == accessTokenSeq.get()) {
                        scheduleLogin();
                    }
                    break;

                case GET_ACCESS_TOKEN_NOK:
                    LOG.info("onGetAccessTokenNOK()");
                    if (msg.arg1 == accessTokenSeq.get()) {
                        LOG.info("tryGetAccessTokenDelayed()");
                        // Retry after 5 seconds; the request message goes through
                        // requestAccessToken's duplicate removal.
                        sendEmptyMessageDelayed(GET_ACCESS_TOKEN_REQUEST, 5 * 1000);
                    }
                    break;

                case GET_ACCESS_TOKEN_TIMEOUT:
                    LOG.info("onGetAccessTokenTimeout()");
                    // The listener rides in msg.obj so it is detached even for a stale timeout,
                    // and a dead attempt's listener never stays registered. Only the current
                    // attempt retries.
                    TokenRefresher.INSTANCE.removeListener((DataCallback2) FindBugs.cast(msg.obj));
                    if (msg.arg1 == accessTokenSeq.get()) {
                        requestAccessToken();
                    }
                    break;

                case GET_PUSH_TOKEN_REQUEST:
                    requestPushToken();
                    break;

                case GET_PUSH_TOKEN_OK:
                    LOG.info("onGetPushTokenOK()");
                    if (msg.arg1 == pushTokenSeq.get()) {
                        scheduleLogin();
                    }
                    break;

                case GET_PUSH_TOKEN_NOK:
                    LOG.info("onGetPushTokenNOK()");
                    if (msg.arg1 == pushTokenSeq.get()) {
                        LOG.info("tryGetPushTokenDelayed()");
                        sendEmptyMessageDelayed(GET_PUSH_TOKEN_REQUEST, 5 * 1000);
                    }
                    break;

                case GET_PUSH_TOKEN_TIMEOUT:
                    LOG.info("onGetPushTokenTimeout()");
                    // Same handling as the access-token timeout, for the push-token listener and
                    // counter.
                    PushTokenManager.INSTANCE.removeListener((DataCallback2) FindBugs.cast(msg.obj));
                    if (msg.arg1 == pushTokenSeq.get()) {
                        requestPushToken();
                    }
                    break;

                default:
                    super.handleMessage(msg);
                    break;
            }
        }

        /**
         * Sends a message instead of calling directly, so the work runs on the init thread in
         * order. requestAccessToken then removes any duplicate requests still queued.
         */
        public final void scheduleAccessToken() {
            LOG.info("tryGetAccessToken()");
            sendEmptyMessage(GET_ACCESS_TOKEN_REQUEST);
        }

        /**
         * Example: two scheduleAccessToken calls queue two requests; the first run removes the
         * second, so only one refresh starts. With a token already stored it goes straight to
         * scheduleLogin. Otherwise it arms a 5-second timeout carrying the listener and new
         * sequence number, then registers the listener and starts the refresh.
         */
        public final void requestAccessToken() {
            LOG.info("Get access token");
            removeMessages(GET_ACCESS_TOKEN_REQUEST);
            if (TokenRefresher.INSTANCE.mToken == null) {
                int localSeq = accessTokenSeq.incrementAndGet();
                AccessTokenRefreshListener listener = new AccessTokenRefreshListener(this, localSeq);
                sendMessageDelayed(obtainMessage(GET_ACCESS_TOKEN_TIMEOUT, localSeq, 0,
                        listener), 5 * 1000);
                LOG.info("Refresh access token");
                TokenRefresher tokenRefresher = TokenRefresher.INSTANCE;
                tokenRefresher.addListener(listener);
                tokenRefresher.authRefresher.refresh();
            } else {
                LOG.info("Get access token OK");
                scheduleLogin();
            }
        }

        public final void schedulePushToken() {
            LOG.info("tryGetPushToken()");
            sendEmptyMessage(GET_PUSH_TOKEN_REQUEST);
        }

        /**
         * Same pattern as requestAccessToken. Push-token presence is judged by encryptPushToken
         * returning a non-empty string.
         */
        public final void requestPushToken() {
            LOG.info("Get push token");
            removeMessages(GET_PUSH_TOKEN_REQUEST);
            String encryptedPushToken = encryptPushToken();
            if (TextUtils.isEmpty(encryptedPushToken)) {
                int localSeq = pushTokenSeq.incrementAndGet();
                PushTokenRefreshListener listener = new PushTokenRefreshListener(this, localSeq);
                sendMessageDelayed(obtainMessage(GET_PUSH_TOKEN_TIMEOUT, localSeq, 0, listener), 5 * 1000);
                LOG.info("Refresh push token");
                PushTokenManager pushTokenManager = PushTokenManager.INSTANCE;
                pushTokenManager.addListener(listener);
                pushTokenManager.pushRefresher.refresh();
            } else {
                LOG.info("Get push token OK");
                scheduleLogin();
            }
        }

        public final void scheduleLogin() {
            LOG.info("tryLoginCloud()");
            sendEmptyMessage(LOGIN_CLOUD_REQUEST);
        }

        /**
         * Returns quietly when the access token is missing, the FGC service is not connected, or
         * no device id is available. A later scheduleLogin, such as from a token OK or the
         * FGC-connected replay, is needed to try again. A missing push token does not block login;
         * an empty pushtmid is sent instead.
         */
        public final void loginCloud() {
            LOG.info("Login cloud");
            removeMessages(LOGIN_CLOUD_REQUEST);
            if (TokenRefresher.INSTANCE.mToken == null) {
                LOG.info("Access token not ready");
                return;
            }

            String encryptedPushToken = encryptPushToken();
            if (TextUtils.isEmpty(encryptedPushToken)) {
                LOG.info("Push token is {}", FindBugs.nullOrEmpty(encryptedPushToken));
                encryptedPushToken = ""; // Host app could set empty push token.
            }
            if (!FGCUtils.INSTANCE.isServiceConnected()) {
                LOG.info("FGC service not connected");
                return;
            }
            // Header values are refreshed on every attempt, so later requests report the current
            // FGC, voice assistant and ECA versions.
            String version = new StringBuilder()
                    .append(FGCUtils.INSTANCE.getServiceVersionName())
                    .toString();
            if (TextUtils.isEmpty(version)) {
                LOG.info("fgcVersion is {}", FindBugs.nullOrEmpty(version));
            } else {
                HiScenario.INSTANCE.usePhoneIdForOldHiLink(version);
                RequestHeaders.INSTANCE.headers.put("x-hilink-version", version);
            }

            String vaVersion = AppUtils.getAppVersion(AppContext.getContext(), "com.huawei.vassistant");
            if (TextUtils.isEmpty(vaVersion)) {
                LOG.info("vassistantVersion is {}", FindBugs.nullOrEmpty(vaVersion));
            } else {
                RequestHeaders.INSTANCE.headers.put("x-vassistant-version", vaVersion);
            }

            String ecaVersion = new StringBuilder()
                    .append(FGCUtils.INSTANCE.getServiceVersion())
                    .toString();
            if (TextUtils.isEmpty(ecaVersion)) {
                LOG.info("fgcVersion is {}", FindBugs.nullOrEmpty(ecaVersion));
            } else {
                RequestHeaders.INSTANCE.headers.put("x-eca-hilink-version", ecaVersion);
            }

            String deviceId = DeviceIds.getDeviceId();
            if (TextUtils.isEmpty(deviceId)) {
                LOG.error("deviceId was not specified by host app & can't get deviceId from fgc");
                return;
            } else {
                LOG.info("deviceId is {}", FindBugs.nullOrEmpty(deviceId));
                RequestHeaders.INSTANCE.headers.put("x-deviceid", deviceId);
            }
            LOG.info("loginCloud begin");
            // Drops a request another thread may have queued while the checks above ran, since
            // this attempt covers it.
            removeMessages(LOGIN_CLOUD_REQUEST);
            LoginReq body = makeLoginBody(encryptedPushToken);
            // The new sequence number makes any older timeout or reply stale. The 10-second
            // timeout is armed before the request is enqueued.
            int localSeq = loginSeq.incrementAndGet();
            LoginCloudCallback callback = new LoginCloudCallback(this, localSeq);
            sendMessageDelayed(obtainMessage(LOGIN_CLOUD_TIMEOUT, localSeq, 0, callback), 10 * 1000);
            LOG.info("loginCloud request");
            NetworkServiceProvider.createNetworkService().loginV2(body).enqueue(callback);
            LOG.info("loginCloud end");
        }

        @NonNull
        private LoginReq makeLoginBody(String encryptedPushToken) {
            LoginReq body = new LoginReq();
            body.setDeviceInfo(makeAppDeviceInfo());
            body.setPushtmid(encryptedPushToken);
            body.setAbilityReleaseVersion(DataStore.getInstance().getString("ABILITY_SET_INFO_VERSION"));
            return body;
        }

        @NonNull
        private AppDeviceInfo makeAppDeviceInfo() {
            AppDeviceInfo deviceInfo = new AppDeviceInfo();
            deviceInfo.setDeviceID(DeviceIds.getDeviceId());
            deviceInfo.setDeviceType("android");
            deviceInfo.setTerminalType("android");
            return deviceInfo;
        }

        /**
         * Returns "" when no push token is stored; otherwise it returns the stored token encrypted
         * with the app's work key. Callers treat empty as no token. mToken is cast to String here.
         */
        private String encryptPushToken() {
            TokenListenerManager manager = PushTokenManager.INSTANCE;
            if (manager.mToken == null) {
                return "";
            }
            String workKey = SecurityUtils.getWorkKey(AppContext.getContext());
            return TokenCipher.encrypt((String) manager.mToken, workKey);
        }

        /**
         * Acts only for the current attempt. It sets mCloudLoggedIn, refreshes several UI parts on
         * the main thread, and loads supported devices on the init thread.
         */
        public final void onLoginCloudOk(@NonNull Message msg) {
            LOG.info("onLoginCloudOK()");
            if (msg.arg1 == loginSeq.get()) {
                if (HiScenario.INSTANCE.mApplication != null) {
                    HiAnalyticsReporter.getInstance().requestBiSecretKey(HiScenario.INSTANCE.mApplication);
                }
                // A fresh random UUID is used for each successful login.
                ReportHelper.activeId = UUID.randomUUID().toString();
                FaTemplateHelper.refreshFaContentIfExpired();
                HiScenario.INSTANCE.mCloudLoggedIn = true;
                HiScenario.INSTANCE.runOnUiThread(() -> {
                    ScenarioFragment.onLoginHuaWeiAccount();
                    MineFragment.refreshInstance();
                    DiscoveryFragment.refreshInstance();
                    AiLifeHomeSceneHelper.notifyAiLifeHomeRefresh(null, false);
                    AiLifeHomeSceneHelper.notifyAiLifeHomeRefreshNumber();
                });
                ScenarioHelper.loadSupportedDevices();
            }
        }

        /**
         * Adds the voice control event ability unless voice control is to be skipped.
         */
        public final AbilitySetInfo addVoiceControlAbility(AbilitySetInfo info) {
            // Changes the list from getOnlyHwMatchAbilities in place and sets it back, so that
            // list must be non-null when voice trigger is supported. Each call appends one type-0
            // item, so calling twice adds two.
            if (AppSignatureUtils.isVoiceTriggerSupported()) {
                List<ECAItem> onlyHwMatchAbilities = info.getOnlyHwMatchAbilities();
                ECAItem item = new ECAItem();
                item.setEcaType(0);
                item.setEcaName("events.huawei.hivoice.voiceControl");
                onlyHwMatchAbilities.add(item);
                info.setOnlyHwMatchAbilities(onlyHwMatchAbilities);
            }
            return info;
        }
    }

    public boolean isCloudLoggedIn() {
        return mCloudLoggedIn;
    }

    /**
     * Initialises NetworkManager once per distinct AppUtils.sceneCloudUrl; the same URL again does
     * nothing. After a first init, the UI refresh is posted outside the lock and needs mUIHandler.
     */
    public HiScenario initNetworkManager() {
        LOG.info("initNetworkManager()");
        boolean first;
        synchronized (mInitLock) {
            if (Objects.equals(mNetworkMgrInitUrl, AppUtils.sceneCloudUrl)) {
                first = false;
                LOG.info("NetworkManager already init");
            } else {
                first = true;
                mNetworkMgrInitUrl = AppUtils.sceneCloudUrl;
                NetworkManager.INSTANCE.init(mApplication);
                // FGC gets a supplier that reads the client on each call, so it follows any later
                // re-initialisation.
                FGCUtils.INSTANCE.setNetworkCallback(() -> NetworkManager.INSTANCE.getRestClient().getClient());
            }
        }
        if (first) {
            runOnUiThread(() -> {
                DiscoveryFragment.refreshInstance();
                MineFragment.refreshInstance();
            });
        }
        return this;
    }

    /**
     * Network readiness means the REST client exists. It gates logout requests, token scheduling
     * on login, and scene creation.
     */
    public boolean isNetworkInit() {
        return NetworkManager.INSTANCE.getRestClient().getClient() != null;
    }

    private void onSetPushToken() {
        LOG.info("onSetPushToken()");
        mNotifyPushTokenListeners.flush();
    }

    private void onSaveUrls() {
        LOG.info("onSaveUrls()");
        mSaveUrls.flush();
    }

    public boolean startSceneCreateActivity(Context context) {
        Bundle map = new Bundle();
        map.putString("from", "SmartHome");
        return startSceneCreateActivity(context, map);
    }

    /**
     * Needs both the REST client and a cloud login. Only the first failure shows a toast; the
     * second just returns false.
     */
    public boolean startSceneCreateActivity(Context context, Bundle map) {
        LOG.debug("startSceneCreateActivity()");
        if (!isNetworkInit()) {
            ToastUtils.showToast(context.getString(R.string.hiscenario_network_not_ready));
            return false;
        }
        if (!isCloudLoggedIn()) {
            LOG.info("Not logged in to server. Try again later.");
            return false;
        }
        return SceneNavigator.openSceneCreate(context, map);
    }

    public void enableScenario(final String cardId, final String slotId, final boolean enable,
                               EnableScenarioCallback callBack) {
        LOG.debug("enableScenario() is executed");
        // Queued on mExecutorService, so this method returns at once and the outcome arrives
        // through callBack.
        mExecutorService.execute(() -> ScenarioDeployUtils.enableScenario(cardId, enable, callBack));
    }

    public void deleteScenario(final String scenarioId, final String cardId) {
        // Both ids are logged through fuzzyData. The card id is then wrapped in a one-element list
        // for remote deletion.
        LOG.info("{}.deleteScenario(scenarioId={})", SecurityUtils.fuzzyData(cardId),
                SecurityUtils.fuzzyData(scenarioId));
        List<String> list = new ArrayList<>();
        list.add(cardId);
        ScenarioCardService.deleteScenarioRemote(scenarioId, list);
    }

    public HiScenario setRegion(String region) {
        mRegion = region;
        return this;
    }

    public String getRegion() {
        return mRegion;
    }

    public boolean isSupportedRegion() {
        return ZH_COUNTRY_CODE.equals(mRegion);
    }

    public QueryDevice getQueryDevice() {
        return mQueryDevice;
    }

    public AppAdapter getAppAdapter() {
        return mAppAdapter;
    }

    public Application getApplication() {
        return mApplication;
    }

    public ContextHelper getContextHelper() {
        return mContextHelper;
    }

    public Handler getUIHandler() {
        return mUIHandler;
    }

    public ScenarioInfoNotify getScenarioInfoNotify() {
        return mScenarioInfoNotify;
    }

    public HiScenario setScenarioInfoNotify(ScenarioInfoNotify scenarioInfoNotify) {
        LOG.info("setScenarioInfoNotify()");
        mScenarioInfoNotify = scenarioInfoNotify;
        return this;
    }

    public ScenarioChangeListener getScenarioChangeListener() {
        return mScenarioChangeListener;
    }

    public HiScenario setScenarioChangeListener(ScenarioChangeListener scenarioChangeListener) {
        LOG.info("setScenarioChangeListener()");
        mScenarioChangeListener = scenarioChangeListener;
        return this;
    }

    public ScenarioNumberChangeListener getScenarioNumberChangeListener() {
        return mScenarioNumberChangeListener;
    }

    public HiScenario setScenarioNumberChangeListener(ScenarioNumberChangeListener scenarioNumberChangeListener) {
        mScenarioNumberChangeListener = scenarioNumberChangeListener;
        return this;
    }

    public Locale getLocale() {
        return mLocale;
    }

    public TaskNotify getTaskNotify() {
        return mTaskNotify;
    }

    /**
     * Returns the live map rather than a copy, so the host reads current account state.
     */
    public Map<String, String> getSharedData() {
        return mSharedData;
    }

    public ActivityStackLimiter getActivityLifeCycleCallbacks() {
        return mActivityLifeCycleCallbacks;
    }

    /**
     * Reads the flag onLogin sets to "true" and onLogout to "false"; a missing key counts as
     * logged out.
     */
    public boolean isAccountLoggedIn() {
        return "true".equals(mSharedData.get("AccountLogged"));
    }

    /**
     * True after onDeleteUserData until the next onLogin resets it.
     */
    private boolean isServiceRejected() {
        return "true".equals(mSharedData.get("reject_service"));
    }

    /**
     * Example: invoke("executeScenario", card, cb) runs HiScenario.executeScenario(card, cb) and
     * returns its result. An unlisted name returns null without calling anything.
     */
    public Object invoke(String method, Object request, Callback callback) {
        TwoArgFunction<Object, Callback, Object> handler = INVOCATION.get(method);
        return handler == null ? null : handler.apply(request, callback);
    }

    public void onDoraDeepLink(Context context, Bundle hints) {
        // Only logs the _original Uri; a null bundle does nothing.
        ScenarioOptional.ofNullable(hints).ifPresent(_hints -> {
            Uri original = (Uri) _hints.getParcelable("_original");
            LOG.debug("onDoraDeepLink: {}", original);
        });
    }

    public void onDoraDeepLink(Context context, Uri uri, Bundle hints) {
        if (hints == null) {
            return;
        }
        // A missing subAction becomes "", which has no entry and so goes to startDeepLinkActivity.
        String subAction = hints.getString("subAction", "");
        LOG.debug("DEEP_LINK onDoraDeepLink, subAction={}", subAction);
        DoraDeepLinkHandler handler = ON_DORA_DEEP_LINK.get(subAction);
        if (handler != null) {
            handler.onDoraDeepLink(context, uri, hints);
        } else {
            startDeepLinkActivity(context, hints);
        }
    }

    public void dealUriMessage(Context context, Uri uri) {
        // Both arguments are required; a null throws NullPointerException before dispatch.
        Objects.requireNonNull(context);
        Objects.requireNonNull(uri);
        JumpRouter.getInstance().dispatcher.dispatch(context, new UriJumpIntent(uri));
    }

    public void startDeepLinkActivity(Context context, Bundle hints) {
        if (Objects.isNull(hints)) {
            return;
        }
        LOG.debug("DEEP_LINK startDeepLinkActivity");
        // Marks the caller's bundle with intent_type 1004 for the router; the bundle passed in is
        // modified.
        hints.putInt("intent_type", 1004);
        JumpRouter.getInstance().dispatcher.dispatch(context, new RawBundleJumpIntent(hints));
    }

    public HiScenario setJumpToSmartHome(JumpToSmartHome jumpToSmartHome) {
        LOG.info("setJumpToSmartHome()");
        mJumpToSmartHome = jumpToSmartHome;
        return this;
    }

    public ScenarioOptional<JumpToSmartHome> getJumpToSmartHome() {
        // Wraps a possibly null JumpToSmartHome so callers can test for it.
        return ScenarioOptional.ofNullable(mJumpToSmartHome);
    }

    public void queryAutoScenarioStatus(String scenarioId, QueryAutoScenarioStatusResult result) {
        LOG.debug("queryAutoScenarioStatus()");
        // Looks up the scenario detail asynchronously; the callback reports the status for
        // scenarioId to result.
        AutoScenarioStatusCallback callback = new AutoScenarioStatusCallback(this, result, scenarioId);
        ScenarioModelHolder.sInstance.searchDetail(scenarioId).enqueue(callback);
    }

    /**
     * Query the intelligent scene list.
     *
     * @param deviceIds deviceIds to query.
     * @param result result callback for query.
     */
    public void queryScenarioListWithDeviceId(List<String> deviceIds,
                                              QueryScenarioListWithDeviceIdResult result) {
        LOG.debug("queryScenarioListWithDeviceId()");
        // Readiness is only logged; the request is still sent.
        if (!checkIsNetWorkReady()) {
            LOG.warn("network not ready yet");
        }
        // Returns null for an empty id list, which is reported as INVALID_PARAMS.
        InquiryReq req = buildScenarioQueryWithDeviceIdReq(deviceIds, false);
        if (req == null) {
            LOG.error("build req failed, the params is illegal in queryScenarioListWithDeviceId");
            result.onFailure(HiScenarioCode.INVALID_PARAMS.getCode(), HiScenarioCode.INVALID_PARAMS.getMsg());
            return;
        }
        querySceneList(result, req);
    }

    /**
     * Query the intelligent scene list.
     *
     * @param deviceIds deviceIds to query.
     * @param sceneHasExecutionCondition selects the kind of query slot.
     * @param abilityId ability id.
     * @param result result callback for query.
     */
    public void queryScenarioListWithDeviceIdV2(List<String> deviceIds, int sceneHasExecutionCondition, String abilityId,
                                              QueryScenarioListWithDeviceIdResult result) {
        LOG.debug("queryScenarioCountWithDeviceId()");
        if (!checkIsNetWorkReady()) {
            LOG.warn("network not ready yet");
        }
        // Condition 0 or 1 asks for one device's ability-scene count, 2 for all scenes, and -1 for
        // the plain list; see getQueryDevScenarioSlot.
        InquiryReq req = buildScenarioQueryWithDeviceIdReq(deviceIds, false, sceneHasExecutionCondition, abilityId);
        if (req == null) {
            LOG.error("build req failed, the params is illegal in queryScenarioCountWithDeviceId");
            result.onFailure(HiScenarioCode.INVALID_PARAMS.getCode(), HiScenarioCode.INVALID_PARAMS.getMsg());
            return;
        }
        querySceneList(result, req);
    }

    public void queryScenarioCountWithDeviceId(List<String> deviceIds,
                                               QueryScenarioCountWithDeviceIdResult result) {
        // -1 and "" select the plain devScenarioCnt slot.
        queryScenarioCountWithDeviceIdV2(deviceIds, -1, "", result);
    }

    /**
     * Query the intelligent scene count.
     *
     * @param result result callback for query.
     */
    public void queryScenarioCountWithDeviceIdV2(List<String> deviceIds,  int sceneHasExecutionCondition,
                                                 String abilityId, QueryScenarioCountWithDeviceIdResult result) {
        LOG.debug("queryScenarioCountWithDeviceId()");
        if (!checkIsNetWorkReady()) {
            LOG.warn("network not ready yet");
        }
        // The count flag only changes the slot name when the condition is -1.
        InquiryReq req = buildScenarioQueryWithDeviceIdReq(deviceIds, true, sceneHasExecutionCondition, abilityId);
        if (req == null) {
            LOG.error("build req failed, the params is illegal in queryScenarioCountWithDeviceId");
            result.onFailure(HiScenarioCode.INVALID_PARAMS.getCode(), HiScenarioCode.INVALID_PARAMS.getMsg());
            return;
        }
        querySceneCount(result, req);
    }

    public void querySceneNumber(AiLifeHomeSceneHelper.QuerySceneNumberResult result) {
        // A rejected service fails at once. Otherwise the cached count is reported first, and for
        // a logged-in account the helper queries again, so result can receive onSuccess twice.
        if (isServiceRejected()) {
            LOG.info("querySceneNumber() fail, user reject service");
            result.onFailure();
            return;
        }
        List<ScenarioBrief> briefs = ScenarioUtils.getScenarioBriefs();
        LOG.info("querySceneNumber() from cache");
        result.onSuccess(briefs.size());
        if (!isAccountLoggedIn()) {
            LOG.info("querySceneNumber() account not login");
            return;
        }
        AiLifeHomeSceneHelper.querySceneNumber(result);
    }

    /**
     * check the cloud and fgc is init.
     *
     * @return return true is ready, return false is not ready.
     */
    private boolean checkIsNetWorkReady() {
        // Ready only when the cloud login has succeeded and the REST client exists.
        if (!isCloudLoggedIn() || !isNetworkInit()) {
            LOG.error("Not login cloud or rest client not init");
            return false;
        }
        return true;
    }

    /**
     * Register card status change callback.
     *
     * @param switchCallback specific implement to be called.
     */
    public void registerCardStatusChangeListener(SwitchCallback switchCallback) {
        mCardStatusChangeListeners.add(switchCallback);
    }

    /**
     * Unregister card status change callback.
     *
     * @param listener specific implement to be called.
     */
    public void unregisterCardStatusChangeListener(SwitchCallback listener) {
        mCardStatusChangeListeners.remove(listener);
    }

    public void notifyAllCardStatusListener(String scenarioId, boolean isEnable) {
        // Called synchronously on the caller's thread, once per registered entry.
        for (SwitchCallback listener : mCardStatusChangeListeners) {
            listener.setScenarioEnabled(scenarioId, isEnable);
        }
    }

    /**
     * Add a scene for the given device.
     *
     * @param context current context.
     * @param jumperInfo jump info.
     */
    public void addSceneWithDeviceInfo(Context context, JumperInfo<HiLinkDeviceInfo> jumperInfo) {
        // A null jumperInfo or null params is only logged.
        if (jumperInfo == null || jumperInfo.getJumpParams() == null) {
            LOG.error("addSceneWithDeviceInfo, deviceInfo is null");
            return;
        }
        HiLinkDeviceInfo deviceInfo = jumperInfo.getJumpParams();
        // Product id 24FH opens the preselected page with an NFC touch event built from the device
        // name and id, tagged SmartHome-NFC. All other products go through router type 1001.
        if ("24FH".equalsIgnoreCase(deviceInfo.getProductId())) {
            SceneNavigator.openPreselectedPage(context,
                    GsonUtils.toJson(NfcTouchEventHelper.createNfcTouchEvent(
                            deviceInfo.getDeviceName(), deviceInfo.getDeviceId(), context)), 0, "SmartHome-NFC");
        } else {
            JumpRouter.getInstance().jump(context, 1001, jumperInfo);
        }
    }

    /**
     * Different scene modification scenarios of devices.
     *
     * @param context current context.
     * @param jumperInfo jump info.
     * @param scenarioId scenario id for modification, if empty, a scene is added for the device instead.
     */
    public void modifySceneWithDeviceInfo(Context context, JumperInfo<HiLinkDeviceInfo> jumperInfo, String scenarioId) {
        if (jumperInfo == null || jumperInfo.getJumpParams() == null) {
            LOG.error("modifySceneWithDeviceInfo, deviceInfo is null");
            return;
        }

        // An empty id falls back to the add flow, so callers can use one entry point for both
        // cases.
        if (TextUtils.isEmpty(scenarioId)) {
            LOG.error("scenarioId is empty, jump to addSceneWithDeviceInfo");
            addSceneWithDeviceInfo(context, jumperInfo);
            return;
        }
        mQueryScenarioDetailExecutor.execute(() -> openSceneFromJson(scenarioId, context, jumperInfo));
    }

    /**
     * Runs on mQueryScenarioDetailExecutor, so any page opened from here starts on that worker
     * thread. With no stored JSON it falls back to the add flow. For the 24FH product the stored
     * scene is reused as a template: every flow's actions are cleared, the title is blanked, and
     * it is re-serialised and tagged SmartHome-NFC. A parse failure opens nothing.
     */
    private void openSceneFromJson(String scenarioId, Context context, JumperInfo<HiLinkDeviceInfo> jumperInfo) {
        String sceneJsonString = SceneActionBase.getSceneJson(scenarioId);
        if (TextUtils.isEmpty(sceneJsonString)) {
            addSceneWithDeviceInfo(context, jumperInfo);
        } else {
            boolean isNfcAction = "24FH".equalsIgnoreCase(jumperInfo.getJumpParams().getProductId());
            String productId = "";
            if (isNfcAction) {
                try {
                    ScenarioDetail detail = GsonUtils.fromJson(sceneJsonString, ScenarioDetail.class);
                    ScenarioUtils.forEachElement(detail.getFlow(), flowInfo -> flowInfo.setActions(new ArrayList<>()));
                    detail.getScenarioCard().setTitle("");
                    sceneJsonString = GsonUtils.toJson(detail);
                    productId = "SmartHome-NFC";
                } catch (ScenarioException e) {
                    LOG.error("parse sceneJsonString failed");
                    return;
                }
            }
            SceneNavigator.openSceneJson(context, sceneJsonString, productId);
        }
    }

    /**
     * Open the scene log view with the given filter.
     *
     * @param context current context.
     */
    public void startSceneLogViewWithFilteringInfo(Context context, JumperInfo<LogFilteringInfo> jumperInfo) {
        // Routed as jump type 1005.
        JumpRouter.getInstance().jump(context, 1005, jumperInfo);
    }

    /**
     * Query the manual scene.
     * This method provides manual scene information by calling back failures and query success.
     *
     * @param result manual scene result information
     */
    public void queryManualScenario(QueryManualScenarioShortcutResult result) {
        // Requires an account login; otherwise onFailure is called at once. The cloud inquiry uses
        // the control-center package and 1, and ManualScenarioCallback reports to result.
        if (!isAccountLoggedIn()) {
            LOG.error("queryManualScenario fail, account not login");
            result.onFailure();
            return;
        }
        ManualScenarioCallback callback = new ManualScenarioCallback(this, result);
        NetworkServiceProvider.createNetworkService().inquiry("com.huawei.controlcenter", 1).enqueue(callback);
    }

    /**
     * Edit scene.
     *
     * @param context context
     * @param jumperInfo catalog services display.
     */
    public void editSceneWithSceneInfo(Context context, JumperInfo<String> jumperInfo) {
        // Routed as jump type 1006.
        JumpRouter.getInstance().jump(context, 1006, jumperInfo);
    }

    /**
     * Scene jump.
     *
     * @param context context
     * @param jumperInfo catalog scence card information.
     */
    public void jumpDeviceScenePage(Context context, JumperInfo<HiLinkDeviceInfo> jumperInfo) {
        jumpDeviceScenePageV3(context, jumperInfo, false, 0);
    }

    public void jumpDeviceScenePageV2(Context context, JumperInfo<HiLinkDeviceInfo> jumperInfo, boolean isFromTwinApp) {
        jumpDeviceScenePageV3(context, jumperInfo, isFromTwinApp, 0);
    }

    /**
     * Jump to the device scene page of the given type.
     *
     * @param context context
     * @param jumperInfo jump to scene page parameter.
     * @param isFromTwinApp the judge for jump page.
     * @param jumpPageType jump page type, 0 or 1; other values do nothing.
     */
    public void jumpDeviceScenePageV3(Context context, JumperInfo<HiLinkDeviceInfo> jumperInfo,
                                      boolean isFromTwinApp, int jumpPageType) {
        // Example: type 0 from a twin app routes as 1010, type 0 otherwise as 1007, and type 1 as
        // 1011 regardless of isFromTwinApp.
        switch (jumpPageType) {
            case 0:
                int routerIntentType = 1007;
                if (isFromTwinApp) {
                    routerIntentType = 1010;
                }
                JumpRouter.getInstance().jump(context, routerIntentType, jumperInfo);
                break;
            case 1:
                JumpRouter.getInstance().jump(context, 1011, jumperInfo);
                break;
            default:
                break;
        }
    }

    /**
     * Also installed on AppContext for code that reads it there.
     */
    public HiScenario setContextHelper(ContextHelper contextHelper) {
        this.mContextHelper = contextHelper;
        AppContext.setContextHelper(contextHelper);
        return this;
    }

    /**
     * Works only when SLF4J is backed by logback; otherwise it logs NOK. reset discards any
     * earlier configuration, so a second call rebuilds every appender. Logcat receives events
     * through ROOT, while the rolling file receives only the two package loggers. Both appenders
     * filter by the adapter's log level.
     */
    public HiScenario initLog() {
        long beg = System.currentTimeMillis();
        String status;
        if (!(LoggerFactory.getILoggerFactory() instanceof LoggerContext)) {
            status = "NOK";
        } else {
            LoggerContext context = (LoggerContext) FindBugs.cast(LoggerFactory.getILoggerFactory());
            context.reset();
            LogcatAppender logcat = new LogcatAppender();
            logcat.setContext(context);
            logcat.setName("logcat");
            {
                ThresholdFilter thresholdFilter = new ThresholdFilter();
                thresholdFilter.setContext(context);
                // The cast assumes the adapter extends BaseConfig2; an adapter that only
                // implements AppAdapter fails here with ClassCastException.
                thresholdFilter.setLevel(((BaseConfig2) INSTANCE.getAppAdapter()).getLogLevel());
                thresholdFilter.start();
                logcat.addFilter(thresholdFilter);
            }
            {
                PatternLayoutEncoder encoder = new PatternLayoutEncoder();
                encoder.setContext(context);
                // The tag encoder uses a fixed pattern, so every logcat line carries the same tag.
                encoder.setPattern("HISCENARIO");
                encoder.start();
                logcat.setTagEncoder(encoder);
            }
            {
                PatternLayoutEncoder encoder = new PatternLayoutEncoder();
                encoder.setContext(context);
                encoder.setPattern("%thread | %class{36} | %method:%line | %msg%n");
                encoder.start();
                logcat.setEncoder(encoder);
            }
            logcat.start();
            String storagePath = INSTANCE.getAppAdapter().getStoragePath();
            RollingFileAppender rollingFile = new RollingFileAppender();
            rollingFile.setContext(context);
            rollingFile.setName("BASE_ROLL_FILE");
            // Active log file inside the adapter's storage path, appended to across restarts.
            rollingFile.setFile(storagePath + "/hiscenario.log");
            rollingFile.setAppend(true);
            {
                ThresholdFilter thresholdFilter = new ThresholdFilter();
                thresholdFilter.setContext(context);
                thresholdFilter.setLevel(((BaseConfig2) INSTANCE.getAppAdapter()).getLogLevel());
                thresholdFilter.start();
                rollingFile.addFilter(thresholdFilter);
            }
            {
                PatternLayoutEncoder encoder = new PatternLayoutEncoder();
                encoder.setContext(context);
                encoder.setPattern("%date | %-5level | %thread | %class{36} | %method:%line | %msg%n");
                encoder.start();
                rollingFile.setEncoder(encoder);
            }
            {
                SizeAndTimeBasedRollingPolicy policy = new SizeAndTimeBasedRollingPolicy();
                policy.setContext(context);
                // Archives are zipped per day, with the %i counter separating several rolls on the
                // same day once a file passes the size limit.
                policy.setFileNamePattern(storagePath + "/hiscenario.%d{yyyy-MM-dd}.%i.log.zip");
                // Archives are kept for 60 days, each file is capped at 10 MiB (10485760 bytes),
                // and all archives together at 100 MiB (104857600 bytes).
                policy.setMaxHistory(60);
                policy.setMaxFileSize(new FileSize(10 * 1024 * 1024));
                policy.setTotalSizeCap(new FileSize(100 * 1024 * 1024));
                policy.setParent(rollingFile);
                policy.start();
                rollingFile.setRollingPolicy(policy);
            }
            rollingFile.start();
            {
                ch.qos.logback.classic.Logger base = context.getLogger("com.huawei.hiscenario");
                // TRACE on these loggers lets every event reach the appenders, where the
                // ThresholdFilters decide what is written. Logger additivity also passes these
                // events on to ROOT's logcat appender.
                base.setLevel(Level.TRACE);
                base.addAppender(rollingFile);

                ch.qos.logback.classic.Logger ability = context.getLogger("com.huawei.wisescenario");
                ability.setLevel(Level.TRACE);
                ability.addAppender(rollingFile);
            }
            ch.qos.logback.classic.Logger logger0 = (ch.qos.logback.classic.Logger)
                    LoggerFactory.getLogger("ROOT");
            logger0.setLevel(Level.TRACE);
            logger0.addAppender(logcat);
            status = "OK";
        }
        long end = System.currentTimeMillis();
        // Logs whether setup succeeded and how many milliseconds it took.
        LOG.info("initLog() {} {}", status, end - beg);
        return this;
    }

    private InquiryReq buildScenarioQueryWithDeviceIdReq(List<String> deviceIds, boolean isQueryScenarioCount) {
        return buildScenarioQueryWithDeviceIdReq(deviceIds, isQueryScenarioCount, -1, "");
    }

    /**
     * Returns null for an empty id list. Otherwise it builds an InquiryReq with intent
     * dev-scenario-list and one slot.
     */
    private InquiryReq buildScenarioQueryWithDeviceIdReq(List<String> deviceIds, boolean isQueryScenarioCount,
                                                         int sceneHasExecutionCondition, String abilityId) {
        if (ScenarioUtils.isEmpty(deviceIds)) {
            return null;
        }
        List<InquirySlot> inquirySlots = new ArrayList<>();
        inquirySlots.add(getQueryDevScenarioSlot(deviceIds, isQueryScenarioCount, sceneHasExecutionCondition,
                abilityId));
        return new InquiryReq.InquiryReqBuilder()
                .intent("dev-scenario-list")
                .slots(inquirySlots)
                .build();
    }

    /**
     * Example: ids ["d1","d2"], condition 1, ability "a" gives devAbilityScenarioCnt with
     * {"ability":"a","devId":"d1"}; only the first id is used and the count flag is ignored.
     * Condition -1 gives devScenarioCnt or devScenario with ["d1","d2"]. Condition 2 gives
     * devScenarioAllScenes.
     */
    private InquirySlot getQueryDevScenarioSlot(List<String> deviceIds, boolean isQueryScenarioCount,
                                                int sceneHasExecutionCondition, String abilityId) {
        if (ScenarioUtils.isEmpty(deviceIds)) {
            return FindBugs.nullRef();
        }
        InquirySlot inquirySlot;
        switch (sceneHasExecutionCondition) {
            case 0:
            case 1:
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("ability", abilityId);
                jsonObject.addProperty("devId", deviceIds.get(0));
                inquirySlot = new InquirySlot.InquirySlotBuilder().name("devAbilityScenarioCnt")
                        .value(jsonObject.toString()).build();
                break;
            case -1:
                inquirySlot = new InquirySlot.InquirySlotBuilder()
                        .name(isQueryScenarioCount ? "devScenarioCnt"
                                : "devScenario").value(GsonUtils.toJson(deviceIds)).build();
                break;

            case 2:
                inquirySlot = new InquirySlot.InquirySlotBuilder()
                        .name("devScenarioAllScenes")
                        .value(GsonUtils.toJson(deviceIds))
                        .build();
                break;
            default:
                return FindBugs.nullRef();
        }

        return inquirySlot;
    }

    private void querySceneCount(QueryScenarioCountWithDeviceIdResult result, InquiryReq req) {
        // isFresh is put into the shared header map and stays set for later requests as well.
        RequestHeaders.INSTANCE.headers.put("isFresh", "1");
        InquiryCountCallback callback = new InquiryCountCallback(this, req, result);
        NetworkServiceProvider.createNetworkService().inquiry(req).enqueue(callback);
    }

    private void querySceneList(QueryScenarioListWithDeviceIdResult result, InquiryReq req) {
        RequestHeaders.INSTANCE.headers.put("isFresh", "1");
        InquiryListCallback callback = new InquiryListCallback(this, result);
        NetworkServiceProvider.createNetworkService().inquiry(req).enqueue(callback);
    }

    /**
     * Execute scenario by scenarioId.
     *
     * @param scenarioId scenarioId which execute.
     */
    public void executeScenario(String scenarioId) {
        // Runs by id alone, without the card version check done in the static executeScenario.
        FGCUtils.INSTANCE.executeScenario(scenarioId);
    }

    /**
     * Query the manual scene.
     * This method provides manual scene information by calling back failures and query success.
     *
     * @param result manual scene result information
     */
    public void queryManualScenarioShortcut(QueryManualScenarioShortcutResult result) {
        // Same pattern as querySceneNumber. A rejected service fails at once; otherwise the cache
        // result goes out first, and for a logged-in account a cloud query follows, so result can
        // be called twice.
        QueryManualScenarioShortcutResult compatibleResult = result;
        LOG.info("queryManualScenarioShortcut()");
        if (isServiceRejected()) {
            LOG.info("queryManualScenarioShortcut(), user reject service");
            compatibleResult.onFailure();
            return;
        }
        queryManualScenarioShortcutFromCache(compatibleResult);
        if (!isAccountLoggedIn()) {
            LOG.info("queryManualScenarioShortcut() account not login");
            return;
        }
        queryManualFromCloud(compatibleResult);
    }

    private void queryManualScenarioShortcutFromCache(QueryManualScenarioShortcutResult result) {
        // Cached briefs are narrowed to quick-menu scenes of type 0 or 1 before going to the
        // helper.
        List<ScenarioBrief> briefs = filterScenarioShortcuts(ScenarioUtils.getScenarioBriefs());
        LOG.info("queryManualScenarioShortcut() from cache");
        AiLifeHomeSceneHelper.homeScenarioExecuteStatusRefresh(briefs, result);
    }

    private void queryManualFromCloud(QueryManualScenarioShortcutResult result) {
        ScenarioModelHolder.sInstance.inquiry()
                .enqueue(new ManualScenarioCallback(this, result));
    }

    /**
     * A null array gives an empty list. Null elements and elements that fail to parse are skipped,
     * so the result can be shorter than the array.
     */
    final List<ScenarioShortcut> getScenarioListShortCut(JsonArray array) {
        if (array == null) {
            return new ArrayList<>();
        }
        List<ScenarioShortcut> shortcuts = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            JsonElement element = array.get(i);
            if (element == null) {
                continue;
            }
            ScenarioShortInfo info = null;
            try {
                info = GsonUtils.fromJson(element, ScenarioShortInfo.class);
            } catch (ScenarioException e) {
                LOG.error("parse jsonObject failed");
            }
            if (info != null) {
                ScenarioShortcut shortcut = new ScenarioShortcut();
                shortcut.setTitle(info.getTitle());
                shortcut.setScenarioId(info.getScenarioCardId());
                shortcut.setLogo(info.getLogo());
                shortcut.setAutoExecute(info.getStatus());
                shortcut.setVersion(info.getVersion());
                shortcuts.add(shortcut);
            }
        }
        return shortcuts;
    }

    public void onHomeScenarioOrderChange(String rank, int oldCount, int newCount) {
        AiLifeHomeSceneHelper.homeScenarioOrderChange(rank, oldCount, newCount);
    }

    public void onHomeRefreshed() {
        AiLifeHomeSceneHelper.onRefreshMyScene();
    }

    @NonNull
    private List<ScenarioBrief> loadScenarioBriefsFromCache() {
        ScenarioBriefCache cache = ScenarioBriefCache.INSTANCE;
        // Loads the cache if needed before the briefs are read.
        cache.ensureLoaded();
        return cache.copyBriefs();
    }

    @NonNull
    final List<ScenarioBrief> filterScenarioShortcuts(@NonNull List<ScenarioBrief> briefs) {
        // Keeps briefs with type 0 or 1 and a quick-menu setting of 1; a null type or null
        // settings drops the brief. Example: type 2 is dropped, and type 1 with quickMenu 0 is
        // dropped.
        return new Pipeline<>(briefs)
                .filter(b -> b.getType() != null
                        && (b.getType() == 1 || b.getType() == 0))
                .filter(b -> b.getSettings() != null && b.getSettings().getQuickMenu() == 1)
                .collect(CollectorsCompat.toList());
    }

    /**
     * Scenario manual interface external callback.
     */
    public interface QueryManualScenarioShortcutResult {
        /**
         * Success callback provides information of the manual scenario and the return success state.
         *
         * @param scenarioShortcuts Manual scenario information
         */
        void onSuccess(List<ScenarioShortcut> scenarioShortcuts);

        /**
         * Failed callback provides information of the manual scenario and the return failed state.
         */
        void onFailure();
    }

    public interface Callback {
        Object call(Object param);
    }

    public interface DoraDeepLinkHandler {
        /**
         * Shared handler for the entries in ON_DORA_DEEP_LINK; it delegates to
         * NoOpDeepLinkAction.handle.
         */
        DoraDeepLinkHandler DUMMY = NoOpDeepLinkAction::handle;

        void onDoraDeepLink(Context context, Uri uri, Bundle hints);
    }

    /**
     * The card version decides the execution path; the scenario is passed to FGC once.
     */
    public static Object executeScenario(Object params, Callback callback) {
        FindBugs.unused(callback);
        SceneCard sceneCard = (SceneCard) FindBugs.cast(params);
        String uuid = (String) FindBugs.cast(sceneCard.getScenarioCardId());
        String featureCardId = (String) FindBugs.cast(sceneCard.getManualVaId());
        // A card version accepted by isSuccessCode runs by card id alone. Any other version runs
        // as MANUAL with the manual VA id and an empty last argument.
        if (ScenarioModelHolder.isSuccessCode(sceneCard.getCardVersion())) {
            FGCUtils.INSTANCE.executeScenario(uuid);
        } else {
            FGCUtils.INSTANCE.executeScenario(uuid, featureCardId, ExecType.MANUAL, "");
        }
        // The return value carries no result; the callback is never called.
        return FindBugs.UNUSED;
    }
}

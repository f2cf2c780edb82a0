/*
 * Singleton that reacts to network changes, account logins, client processes and domain events by
 * refreshing devices, loading the user's homes from the cloud and notifying listeners. The network
 * callback keeps activeNetworkIds, which later gates message-channel connects and cloud loading.
 * Both onAuthExpired and handleClientStart request a login through loginCallback, which either
 * only refreshes data when the account is unchanged or, for a new account, clears the old user's
 * data, saves the new account and posts events. clientChangeCallback and handleClientStart keep
 * per-pid feature flags and counts in FeatureSwitches, and those counts decide which subsystems
 * handleClientStart starts. Most state lives in plain fields shared by these callbacks.
 */
package cafebabe;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.text.TextUtils;

import com.huawei.hichain.openapi.auth.AccountAuthManager;
import com.huawei.hichain.openapi.fwk.HiChainFramework;
import com.huawei.iotplatform.appcommon.base.openapi.CommonConfig;
import com.huawei.iotplatform.appcommon.base.openapi.HwIotSdk;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.callback.EventCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.NetworkUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.SharedPreferencesUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.ThreadPoolUtil;
import com.huawei.iotplatform.appcommon.deviceadd.api.DeviceAddApi;
import com.huawei.iotplatform.appcommon.devicemanager.database.AttachInfoManager;
import com.huawei.iotplatform.appcommon.devicemanager.openapi.DeviceConfigApi;
import com.huawei.iotplatform.appcommon.devicemanager.openapi.DeviceMgrOpenApi;
import com.huawei.iotplatform.appcommon.homebase.db.DeviceManager;
import com.huawei.iotplatform.appcommon.homebase.db.store.DeviceLocalControlDbManager;
import com.huawei.iotplatform.appcommon.homebase.db.store.OhsDeviceConfigStatusDbManager;
import com.huawei.iotplatform.appcommon.homebase.db.store.OhsDeviceControlStrategyDbManager;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.ClientInfoEntity;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.HomeInfoEntity;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.device.HiLinkDeviceEntity;
import com.huawei.iotplatform.appcommon.homebase.openapi.utils.HomeBaseUtils;
import com.huawei.iotplatform.appcommon.openapi.AiLifeCoreManager;
import com.huawei.iotplatform.appcommon.openapi.UserManager;
import com.huawei.iotplatform.appcommon.openapi.account.AccountInfo;
import com.huawei.iotplatform.appcommon.securitycontrol.openapi.SecurityControlApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class HomeManager {
    /**
     * The JVM initialises this nested class only on first access to INSTANCE, so the singleton is
     * built lazily, and class initialisation runs once.
     */
    public static class InstanceHolder {
        public static final HomeManager INSTANCE = new HomeManager();
    }

    /**
     * The same instance under the holder name other callers use.
     */
    public static class Holder {
        /**
         * Points at the object InstanceHolder creates, so both holders return one instance.
         */
        public static final HomeManager INSTANCE = InstanceHolder.INSTANCE;
    }

    private static final String TAG = "HomeManager";
    private static final String PHONE_ACCOUNT_ID = "phoneAccountID";
    /**
     * Ten seconds in milliseconds; onAuthExpired ignores a new expiry that comes within this
     * window of the last accepted one.
     */
    private static final long TEN_SECOND = 10000;
    /**
     * Thirty minutes in milliseconds (30 * 60 * 1000); isLoginExpired treats a login older than
     * this as stale.
     */
    private static final long THIRTY_MINUTE = 1800000;

    /**
     * Time of the last expiry that triggered a refresh. Starting at 0 means the first expiry
     * always passes the ten-second check.
     */
    public long lastAuthExpiryTime = 0L;

    /**
     * Set when a login result arrives. clearAccountData resets it to 0, which makes isLoginExpired
     * return true until the next login.
     */
    public long lastLoginTime = 0L;

    /**
     * Read only by handleChildAccountLogin; while it is null, a child login is just logged as a
     * warning.
     */
    public EventCallback<Object> accountEventCallback;

    /**
     * Filled from the account on a changed login. The value "2" triggers child-account handling,
     * and clearAccountData resets it to an empty string.
     */
    public String ageRange;

    /**
     * Hash codes of networks that currently pass the capability check in onCapabilitiesChanged.
     * Non-empty means at least one usable network, which gates the message-channel connect and
     * loadDataFromCloud.
     */
    public Set<Integer> activeNetworkIds = new HashSet<>();

    /**
     * Records whether networkCallback is registered, so updateNetworkCallback registers and
     * unregisters it at most once per change.
     */
    public volatile boolean networkRegistered = false;

    public AtomicInteger requestCounter = new AtomicInteger(0);

    private HomeManager() {
        // Java runs field initialisers before the constructor body, whatever their order in the
        // source, so both subscribers are already built when they are registered here.
        EventBus3.getInstance().register(this.eventSubscriber);
        EventBus3.getInstance().register(this.domainChangedHandler);
    }

    public ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override // android.net.ConnectivityManager.NetworkCallback
        public void onAvailable(Network network) {
            super.onAvailable(network);
            if (network == null) {
                return;
            }
            Log.info(true, HomeManager.TAG, "onAvailable:", Integer.valueOf(network.hashCode()));
        }

        @Override // android.net.ConnectivityManager.NetworkCallback
        public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities);
            if (network == null || networkCapabilities == null) {
                return;
            }
            // A network counts as usable only if it has capability 12 and, on SDK 23 or later,
            // capability 16 as well.
            boolean hasCapability = networkCapabilities.hasCapability(12);
            if (Build.VERSION.SDK_INT >= 23) {
                hasCapability = hasCapability && networkCapabilities.hasCapability(16);
            }
            Log.info(true, HomeManager.TAG, "onCapabilitiesChanged:", Integer.valueOf(network.hashCode()), ", ", Boolean.valueOf(hasCapability));
            if (hasCapability) {
                // Networks are keyed by hashCode, so onLost and a later capability change remove
                // the same id that was added here.
                HomeManager.this.activeNetworkIds.add(Integer.valueOf(network.hashCode()));
                // A regained usable network retries the trust list whenever its state is 3.
                if (DeviceSyncHelper.trustListState == 3) {
                    Log.info(true, "pp1", "reload trust list.");
                    DeviceSyncHelper.reloadTrustList();
                }
            } else {
                HomeManager.this.activeNetworkIds.remove(Integer.valueOf(network.hashCode()));
            }
            // This runs on every capability change, even one that made this network unusable, as
            // long as another network is still active and a client uses the message channel.
            if (!HomeManager.this.activeNetworkIds.isEmpty() && FeatureSwitches.INSTANCE.mqttCount > 0) {
                SecurityMsgDispatcher.INSTANCE.connect(null);
            }
            // The security listener gets state 1 on every capability change while any client uses
            // security, whether the network is usable or not.
            if (FeatureSwitches.INSTANCE.securityCount > 0) {
                ConnectionStateListener connectionStateListener = SecurityMsgDispatcher.INSTANCE.connectionStateListener;
                if (connectionStateListener != null) {
                    connectionStateListener.onStateChanged(1);
                }
            }
        }

        @Override // android.net.ConnectivityManager.NetworkCallback
        public void onLost(Network network) {
            super.onLost(network);
            if (network == null) {
                return;
            }
            Log.info(true, HomeManager.TAG, "onLost:", Integer.valueOf(network.hashCode()));
            HomeManager.this.activeNetworkIds.remove(Integer.valueOf(network.hashCode()));
        }
    };

    /**
     * Registered on the event bus in the constructor; it overrides nothing and just carries the id
     * 10006.
     */
    public AbstractBaseEntity eventSubscriber = new AbstractBaseEntity(10006) {
    };

    /**
     * Only a "domain_Changed" action carrying a non-empty String reaches the service status
     * callback, with code 2. An empty string is dropped, and any other action or data type is
     * logged as unknown.
     */
    public DeviceEventListener domainChangedHandler = new DeviceEventListener(3) {
        @Override // cafebabe.DeviceEventListener
        public void handlerEvent(DeviceEvent deviceEvent) {
            if (deviceEvent == null) {
                Log.warn(true, HomeManager.TAG, "homeManager get domainChangedEvent is null.");
                return;
            }
            String type = deviceEvent.action;
            Object eventData = deviceEvent.data;
            Log.info(true, HomeManager.TAG, "homeManager", ",action: ", type);
            BaseCallback<Object> serviceCallback;
            if (TextUtils.equals("domain_Changed", type) && (eventData instanceof String)) {
                String appRouterSelectEntity = (String) eventData;
                if (TextUtils.isEmpty(appRouterSelectEntity)) {
                    Log.warn(true, HomeManager.TAG, "handleDomainChangedEvent appRouterSelectEntity is null");
                    return;
                }
                Log.info(true, HomeManager.TAG, "notify service.");
                serviceCallback = AiLifeCoreManager.getInstance().getServiceStatusCallback();
                if (serviceCallback != null) {
                    serviceCallback.onResult(2, HomeManager.TAG, appRouterSelectEntity);
                }
            } else {
                Log.warn(true, HomeManager.TAG, "unKnow event", ",action: ", type);
            }
        }
    };

    /**
     * Failure posts the refresh-fail event. An account whose token, uid, display name and region
     * all equal the cached ones only refreshes data. Anything else is handled as a new or changed
     * login.
     */
    public BaseCallback<AccountInfo> loginCallback = new BaseCallback<AccountInfo>() {
        @Override // com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback
        public void onResult(int errorCode, String msg, AccountInfo accountInfo) {
            if (errorCode != 0 || accountInfo == null) {
                Log.info(true, HomeManager.TAG, "loginHms, fail");
                EventBus3.getInstance().post(2, new DeviceEvent("account_at_refresh_FAIL", null));
            } else if (TextUtils.equals(accountInfo.getAccessToken(), AppContext2.accessToken)
                    && TextUtils.equals(accountInfo.getUid(), AppContext2.uid)
                    && TextUtils.equals(accountInfo.getDisplayName(), AppContext2.displayName)
                    && TextUtils.equals(accountInfo.getRegion(), AppContext2.region)) {
                Log.info(true, HomeManager.TAG, "loginHms, not change");
                HomeManager.this.lastLoginTime = System.currentTimeMillis();
                // Device refresh runs on the pool thread rather than on the thread that delivered
                // the login result.
                ThreadPoolUtil.execute(() -> DeviceSyncManager3.getInstance().refreshDevices());
                // This branch does not check activeNetworkIds itself; loadDataFromCloud does that
                // check and returns when no network is active.
                if (FeatureSwitches.INSTANCE.isCloudEnabled()) {
                    HomeManager.this.loadDataFromCloud();
                }
            } else {
                Log.info(true, HomeManager.TAG, "loginHms, success");
                // ageRange must be set before handleChildAccountLogin, which reads it.
                HomeManager.this.ageRange = accountInfo.getAgeRange();
                HomeManager.this.handleChildAccountLogin();
                HomeManager.this.lastLoginTime = System.currentTimeMillis();
                boolean isOwnApp = false;
                String uid = UserManager.getInstance().getUid();
                // Only a different, non-empty previous uid counts as a user switch. With stored
                // uid "a" and new uid "b" the cache is cleared; on a first login the stored uid is
                // empty and nothing is cleared.
                if (!TextUtils.isEmpty(uid) && !TextUtils.equals(uid, accountInfo.getUid())) {
                    Log.info(true, HomeManager.TAG, "change user, clear cache");
                    // Clear type 1 keeps device configuration and the trust list.
                    HomeManager.this.clearAccountData(1);
                    SecurityControlApi.clearSecuritySdk(uid);
                    // Marks that the region check below should run after this switch.
                    PrivacySignManager.getInstance().executeCountryCheck = true;
                }
                if (FeatureSwitches.INSTANCE.accountCount > 0) {
                    ThreadPoolUtil.execute(new AccountRefreshTask(this, accountInfo));
                }
                // Saving has to come after clearAccountData, which blanks the token, uid, name and
                // region; reversing the order would wipe the new account.
                HomeManager.this.saveAccountInfo(accountInfo);
                ThreadPoolUtil.execute(() -> DeviceSyncManager3.getInstance().refreshDevices());
                EventBus3.getInstance().post(2, new DeviceEvent("account_at_refresh_success", accountInfo.getServerAuthCode()));
                if (PrivacySignManager.getInstance().executeCountryCheck) {
                    Context context = AppContext2.context;
                    // For these two package names isOwnApp becomes true, and executeCountryCheck
                    // stays set because only the branch below resets it.
                    if (context != null && (TextUtils.equals("com.huawei.smarthome", context.getPackageName())
                            || TextUtils.equals("com.starlight.ailife", context.getPackageName()))) {
                        isOwnApp = true;
                    }
                    // The region check only runs for host apps other than the own ones
                    if (!isOwnApp) {
                        PrivacySignManager privacySignManager = PrivacySignManager.InstanceHolder.INSTANCE;
                        privacySignManager.executeCountryCheck = false;
                        // Only a non-Chinese region on a watch device raises "regionNotSupport",
                        // both to the event callback and to the reporter.
                        if (!privacySignManager.isChineseRegion() && privacySignManager.isWatchDevice()) {
                            EventCallback<Object> eventCallback = SecurityMsgDispatcher.INSTANCE.messageChannel.eventDispatcher.eventCallback;
                            if (eventCallback != null) {
                                eventCallback.onResult("regionNotSupport", "", "");
                            }
                            EventReporter.getInstance().report(4, "regionNotSupport", "");
                        }
                    }
                }
                // Connects the message channel only if a usable network exists and some client
                // uses it.
                if (!HomeManager.this.activeNetworkIds.isEmpty() && FeatureSwitches.INSTANCE.mqttCount > 0) {
                    Log.info(true, HomeManager.TAG, "connect Mqtt after login hms");
                    SecurityMsgDispatcher.INSTANCE.connect(null);
                }
                if (!HomeManager.this.activeNetworkIds.isEmpty() && FeatureSwitches.INSTANCE.isCloudEnabled()) {
                    Log.info(true, HomeManager.TAG, "load Data From Cloud after login hms");
                    HomeManager.this.loadDataFromCloud();
                }
                SecurityMsgDispatcher securityMsgDispatcher = SecurityMsgDispatcher.INSTANCE;
                // A fresh HomeStatusEntity is serialised twice, once for the event callback and
                // once for the report.
                String jsonString = JsonUtil.getJsonString(new HomeStatusEntity());
                EventCallback<Object> eventCallback2 = securityMsgDispatcher.messageChannel.eventDispatcher.eventCallback;
                if (eventCallback2 != null) {
                    eventCallback2.onResult("accountRefresh", jsonString, "");
                }
                EventReporter.getInstance().report(1, "accountRefresh", JsonUtil.getJsonString(new HomeStatusEntity()));
                HomeBaseUtils.initSecuritySdk(accountInfo.getUid(), AppContext2.securityConfig, 3);
            }
        }
    };

    /**
     * Status 0 means the client went away, so its stored flag is removed and the count of each set
     * bit drops by one. Statuses 1 and 2 start the client; any other status is ignored. A flag of
     * -1 or below is rejected before the status is looked at.
     */
    public BaseCallback<ClientInfoEntity> clientChangeCallback = new BaseCallback<ClientInfoEntity>() {
        @Override // com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback
        public void onResult(int status, String msg, ClientInfoEntity clientInfoEntity) {
            if (clientInfoEntity == null) {
                Log.info(true, HomeManager.TAG, "client change, data is null");
                return;
            }
            int flag = clientInfoEntity.getFlag();
            if (flag <= -1) {
                Log.info(true, HomeManager.TAG, "client change, invalid flag");
                return;
            }
            Log.info(true, HomeManager.TAG, "client:", Integer.valueOf(clientInfoEntity.getPid()), ", ", clientInfoEntity.getPackageName(), ", status:", Integer.valueOf(status), ", flag:", Integer.valueOf(flag));
            if (status != 0) {
                if (status == 1 || status == 2) {
                    HomeManager.this.handleClientStart(clientInfoEntity);
                }
            } else {
                int pid = clientInfoEntity.getPid();
                FeatureSwitches switches = FeatureSwitches.INSTANCE;
                // handleClientStart stores a flag only when it is above -1, so an entry found here
                // is never -1.
                Integer previousFlag = switches.clientFlags.remove(Integer.valueOf(pid));
                if (previousFlag != null) {
                    switches.updateCounts(previousFlag.intValue(), -1);
                }
            }
        }
    };

    public BaseCallback<Object> httpErrorCallback = new BaseCallback<Object>() {
        @Override // com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback
        public void onResult(int errorCode, String msg, Object data) {
            Log.info(true, HomeManager.TAG, "httpError:", Integer.valueOf(errorCode));
            // These three codes start a refresh through onAuthExpired, whose ten-second window
            // limits how often a burst of errors can refresh.
            if (errorCode == 400 || errorCode == 401 || errorCode == 200201) {
                HomeManager.this.onAuthExpired();
            }
        }
    };

    public void handleChildAccountLogin() {
        // The literal "2" is compared as a string, so a null or empty ageRange does nothing.
        if (TextUtils.equals("2", this.ageRange)) {
            Log.info(true, TAG, "child account login");
            EventReporter.getInstance().report(5, "insufficientAccountPermission", "");
            EventCallback<Object> eventCallback = this.accountEventCallback;
            if (eventCallback == null) {
                Log.warn(true, TAG, "handleChildAccountLogin failed, callback is null");
            } else {
                eventCallback.onResult("insufficientAccountPermission", "", null);
            }
        }
    }

    public final boolean isLoginExpired() {
        // Expired when there is no token or the last login is more than thirty minutes old. After
        // clearAccountData, lastLoginTime is 0, so the difference is far above the limit and the
        // check returns true.
        return TextUtils.isEmpty(AppContext2.accessToken)
                || System.currentTimeMillis() - this.lastLoginTime > HomeManager.THIRTY_MINUTE;
    }

    public void loadDataFromCloud() {
        // Returns without a request when no usable network is recorded or the cloud feature is
        // off.
        if (this.activeNetworkIds.isEmpty()) {
            Log.warn(true, HomeManager.TAG, "loadDataFromCloud, no network");
        } else if (!FeatureSwitches.INSTANCE.isCloudEnabled()) {
            Log.warn(true, HomeManager.TAG, "loadDataFromCloud, no use");
        } else {
            // This callback only logs. handleHomeListResult finishes by calling the wrapper with
            // code 0 and the home id list.
            BaseCallback<List> callback = (errorCode, msg, list) -> {
                if (errorCode != 0 || list == null) {
                    Log.warn(true, HomeManager.TAG, "get Devices fail: ", msg);
                } else {
                    Log.info(true, HomeManager.TAG, "get Devices from cloud, size: ", Integer.valueOf(list.size()));
                }
            };
            BaseCallback callbackWrapper = new CallbackWrapper(callback);
            DeviceMgrOpenApi.getHomes((errorCode, msg, list) -> this.handleHomeListResult(callbackWrapper, errorCode, msg, list), "");
        }
    }

    public void onAuthExpired() {
        // For example, an expiry accepted at 100000 ms blocks one at 105000 ms (5000 < 10000),
        // while one at 111000 ms passes.
        if (System.currentTimeMillis() - this.lastAuthExpiryTime < HomeManager.TEN_SECOND) {
            Log.info(true, HomeManager.TAG, "onAuthExpiry, too fast");
            return;
        }
        // The time is stamped before the request, so even a failed refresh blocks further ones for
        // ten seconds.
        this.lastAuthExpiryTime = System.currentTimeMillis();
        Log.info(true, HomeManager.TAG, "onAuthExpiry, refresh");
        AiLifeCoreManager.getInstance().getLoginResult(1, this.loginCallback);
    }

    public void syncCheckHmsLogin() {
        // Returns at once while the token is present and the login is under thirty minutes old.
        if (!isLoginExpired()) {
            Log.info(true, HomeManager.TAG, "syncCheckHmsLogin token ok");
            return;
        }
        Log.info(true, HomeManager.TAG, "syncCheckHmsLogin enter block");
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        // This path saves the account directly rather than through loginCallback, so it posts no
        // events and does no user-switch cleanup.
        AiLifeCoreManager.getInstance().refreshLoginInfo(1, (errorCode, msg, accountInfo) -> {
            Log.info(true, HomeManager.TAG, "syncCheckHmsLogin callback");
            if (errorCode == 0 && accountInfo != null) {
                saveAccountInfo(accountInfo);
                lastLoginTime = System.currentTimeMillis();
            }
            countDownLatch.countDown();
        });
        try {
            // Waits at most ten seconds; on timeout or interrupt it carries on without the new
            // account. A later callback still saves it and updates lastLoginTime.
            countDownLatch.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Log.error(true, HomeManager.TAG, "syncCheckHmsLogin exception");
        }
        Log.info(true, HomeManager.TAG, "syncCheckHmsLogin exit");
    }

    public void handleClientStart(ClientInfoEntity clientInfoEntity) {
        Log.info(true, TAG, "start");
        // The return comes before the flag bookkeeping, so a client that starts before privacy is
        // signed adds nothing to the counts.
        if (!PrivacySignManager.getInstance().isPrivacyAllowed()) {
            Log.info(true, TAG, "start, not sign privacy");
            return;
        }
        if (clientInfoEntity != null) {
            FeatureSwitches switches = FeatureSwitches.INSTANCE;
            int pid = clientInfoEntity.getPid();
            int flag = clientInfoEntity.getFlag();
            // Feature bits that this client newly enables
            int addedFlags = -1;
            if (flag > -1) {
                Integer num = switches.clientFlags.get(pid);
                if (num != null) {
                    int intValue = num.intValue();
                    if (intValue != -1 || flag != -1) {
                        if (intValue != -1) {
                            // Only bits that are set in the new flag and were not set in the
                            // stored one count as newly enabled. For example, stored 0b0101 and
                            // new 0b0110 give (0b0101 ^ 0b0110) & 0b0110 = 0b0010, so only that
                            // one feature's count goes up. Bits the client drops are
                            // subtracted here.
                            addedFlags = flag == -1 ? intValue : (intValue ^ flag) & flag;
                            // With the same stored 0b0101 and new 0b0110, 0b0101 & ~0b0110 =
                            // 0b0001, so that bit's count drops by one.
                            int droppedFlags = intValue & ~flag;
                            if (droppedFlags > 0) {
                                switches.updateCounts(droppedFlags, -1);
                            }
                        } else {
                            // A stored -1 carries no bits, so every bit of the new flag counts as
                            // added.
                            addedFlags = flag;
                        }
                    }
                } else {
                    // First sighting of this pid: every bit is added. A flag of 0b0011 raises two
                    // counts by one.
                    addedFlags = flag;
                }
                // The stored flag is replaced every time. A repeated start with the same flag
                // gives (f ^ f) & f = 0, so the counts do not change.
                switches.clientFlags.put(pid, Integer.valueOf(flag));
                if (addedFlags > 0) {
                    switches.updateCounts(addedFlags, 1);
                }
            }
        }
        // After the bookkeeping, the counts decide which subsystems start: device add is
        // initialised and the security listener gets state 2.
        if (FeatureSwitches.INSTANCE.deviceAddCount > 0) {
            Log.info(true, TAG, "init device add");
            DeviceAddApi.init(null);
        }
        if (FeatureSwitches.INSTANCE.securityCount > 0) {
            ConnectionStateListener connectionStateListener = SecurityMsgDispatcher.INSTANCE.connectionStateListener;
            if (connectionStateListener != null) {
                connectionStateListener.onStateChanged(2);
            }
        }
        // Returns early when a login is needed, and loginCallback then refreshes devices and loads
        // cloud data on either success branch. A failed login does neither.
        if (FeatureSwitches.INSTANCE.loginCount > 0 && isLoginExpired()) {
            Log.info(true, TAG, "refresh token");
            AiLifeCoreManager.getInstance().getLoginResult(0, this.loginCallback);
            return;
        }
        ThreadPoolUtil.execute(() -> DeviceSyncManager3.getInstance().refreshDevices());
        if (FeatureSwitches.INSTANCE.isCloudEnabled()) {
            Log.info(true, TAG, "load Data From Cloud");
            loadDataFromCloud();
        }
        Log.info(true, TAG, "start finish");
    }

    public void handleHomeListResult(BaseCallback baseCallback, int errorCode, String msg,
            List<HomeInfoEntity> list) {
        List homeIds;
        // On a cloud error the cached home list is used, which may be null.
        if (errorCode != 0) {
            Log.warn(true, TAG, "getHomes from cloud fail: ", msg);
            homeIds = UserManager.getInstance().getHomeList();
        } else if (list == null || list.isEmpty()) {
            Log.warn(true, TAG, "getHomes from cloud, empty data");
            UserManager.getInstance().setHomeList(Collections.emptyList());
            DeviceMgrOpenApi.clear();
            homeIds = Collections.emptyList();
        } else {
            homeIds = new ArrayList();
            for (HomeInfoEntity homeInfoEntity : list) {
                // Only homes where the user has the "owner" role are kept; null entries and other
                // roles are dropped.
                if (homeInfoEntity != null && TextUtils.equals(homeInfoEntity.getRole(), "owner")) {
                    homeIds.add(homeInfoEntity.getHomeId());
                }
            }
            if (homeIds.isEmpty()) {
                Log.warn(true, TAG, "getOwnerHomeId from cloud, no owner");
                UserManager.getInstance().setHomeList(Collections.emptyList());
                DeviceMgrOpenApi.clear();
                homeIds = Collections.emptyList();
            } else {
                List<String> homeList = UserManager.getInstance().getHomeList();
                if (homeList == null || homeList.isEmpty()) {
                    UserManager.getInstance().setHomeList(homeIds);
                } else {
                    // Counts cached homes missing from the new owner list. With cached [h1, h2]
                    // and cloud [h2, h3], h1 is missing, so home data is cleared; with cached [h1]
                    // and cloud [h1, h2] nothing is cleared.
                    long count = 0;
                    for (String homeId : homeList) {
                        if (!homeIds.contains(homeId)) {
                            count++;
                        }
                    }
                    if (count != 0) {
                        DeviceMgrOpenApi.clearHomeData();
                    }
                    UserManager.getInstance().setHomeList(homeIds);
                    Log.info(true, TAG, "getOwnerHomeId success");
                }
            }
        }
        // The first owner home becomes the current home. The null check covers the error branch,
        // where the cached list may be null.
        if (homeIds != null && !homeIds.isEmpty()) {
            HwIotSdk.setCurrentHomeId((String) homeIds.get(0));
        }
        AppContext2.updateHomeList(homeIds);
        // Reports code 0 even after a cloud error, with the cached list in that case.
        baseCallback.onResult(0, "getHomes success", homeIds);
    }

    public void queryHomeId(String deviceId, BaseCallback<String> baseCallback) {
        // Without a callback there is no one to answer, so nothing is looked up.
        if (baseCallback == null) {
            return;
        }
        if (TextUtils.isEmpty(deviceId)) {
            baseCallback.onResult(-4, "parameter invalid", "");
            return;
        }
        // A device held locally with a non-empty home id answers without a cloud request.
        HiLinkDeviceEntity hiLinkDeviceEntity = DeviceManager.getInstance().get(deviceId);
        if (hiLinkDeviceEntity != null) {
            String homeId = hiLinkDeviceEntity.getHomeId();
            if (!TextUtils.isEmpty(homeId)) {
                baseCallback.onResult(0, "", homeId);
                return;
            }
        }
        // Otherwise the devices are fetched from the cloud with an empty filter list and scanned
        // for a matching id. -1 covers both a failed request and a device that is not found.
        DeviceMgrOpenApi.getDevices(Collections.emptyList(), (errorCode, msg, list) -> {
            if (errorCode != 0 || list == null) {
                Log.warn(true, HomeManager.TAG, "getHomes from cloud fail: ", msg);
                baseCallback.onResult(-1, "getHomes from cloud fail", null);
                return;
            }
            for (HiLinkDeviceEntity device : list) {
                if (device != null && TextUtils.equals(deviceId, device.getDeviceId())) {
                    baseCallback.onResult(0, "getHomes success", device.getHomeId());
                    return;
                }
            }
            baseCallback.onResult(-1, "device is invalid", null);
        });
    }

    /**
     * Clears the account state; a clear type of 0 also clears device configuration and trust data.
     */
    public void clearAccountData(int clearType) {
        // The uid is read here, before UserManager.delete below, so the logout notice still has
        // the old user's id. It is sent only when the uid is non-empty and HiChain is available.
        String uid = UserManager.getInstance().getUid();
        if (TextUtils.isEmpty(uid)) {
            Log.warn(true, "HichainUtil", "userId is empty");
        } else if (!HiChainFramework.getInstance(AppContext2.context).isAvailable()) {
            Log.warn(true, "HichainUtil", "notifyAccountLoggedOut hichain is not available");
        } else {
            AccountAuthManager.getInstance().notifyAccountLoggedOut(uid);
        }
        // Zeroing this makes isLoginExpired return true, so the next client start asks for a login
        // again.
        this.lastLoginTime = 0L;
        HwIotSdk.setAccessToken("");
        HwIotSdk.setUserId("");
        HwIotSdk.setAccountName("");
        HwIotSdk.setRegion("");
        this.ageRange = "";
        UserManager.getInstance().delete();
        DeviceMgrOpenApi.clear();
        SecurityControlApi.clear();
        // loginCallback passes 1 on a user switch, so only other callers passing 0 also drop the
        // configuration, app auth map, trust list and OHS tables.
        if (clearType == 0) {
            DeviceConfigApi.clear();
            Map<String, CommonConfig.AppAuthInfo> map = DeviceSyncHelper.appAuthInfos;
            if (map != null) {
                map.clear();
            }
            // The trust list is cleared on a pool thread, so it may still be running when this
            // method returns.
            ThreadPoolUtil.execute(DeviceSyncHelper::clearTrustList);
            OhsDeviceConfigStatusDbManager.clear();
            OhsDeviceControlStrategyDbManager.clear();
        }
        LocalControlManager.getInstance();
        Log.info(true, "LocalControl-LocalDeviceDataManager", "clearStorageData");
        DeviceLocalControlDbManager.clearData();
        // Stored as an empty string rather than removed.
        SharedPreferencesUtil.setString(PHONE_ACCOUNT_ID, "");
        AttachInfoManager.getInstance().delete();
    }

    public final void updateNetworkCallback(boolean enable) {
        Log.info(true, TAG, "registerNetworkCallback: want=", Boolean.valueOf(enable), ", current=",
                Boolean.valueOf(this.networkRegistered));
        // The flag is flipped before the register or unregister call, so a repeated request with
        // the same value does nothing.
        if (enable) {
            if (!this.networkRegistered) {
                this.networkRegistered = true;
                NetworkUtil.registerNetworkCallback(this.networkCallback);
            }
        } else if (this.networkRegistered) {
            this.networkRegistered = false;
            NetworkUtil.unregisterNetworkCallback(this.networkCallback);
        }
    }

    public final void saveAccountInfo(AccountInfo accountInfo) {
        // A null account is ignored and nothing is changed. This method does not touch
        // lastLoginTime; its callers set it.
        if (accountInfo == null) {
            return;
        }
        UserManager.getInstance().setUserId(accountInfo.getUid());
        HwIotSdk.setAccessToken(accountInfo.getAccessToken());
        HwIotSdk.setUserId(accountInfo.getUid());
        HwIotSdk.setAccountName(accountInfo.getDisplayName());
        HwIotSdk.setRegion(accountInfo.getRegion());
    }
}

/*
 * Routes account sign-in, sign-out, status checks and local data wiping through one of three
 * paths. When AppContextHelper reports HMS enabled and the package from getHmsPackageName is
 * installed, the HMS managers are used. When HMS is enabled but that package is absent, the lite
 * account calls are used. When HMS is disabled, calls go to a login service reached through the
 * shared static sServiceConnection. bindLoginService must have run and the service must have
 * connected before login, logout and getSignInResult can take that service path. Login state comes
 * from the stored HMS login state in DataBaseApi and, where checked, from the account app's
 * has_login provider row.
 */
package cafebabe;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.webkit.CookieManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hiscenario.HiScenario;
import com.huawei.hms.utils.HMSPackageManager;
import com.huawei.iotplatform.appcommon.openapi.AiLifeCoreManager;
import com.huawei.smarthome.activity.roomdata.CategorySortManager;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.HmsLoginInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.HouseAiSceneManager;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homepage.homepagelist.category.CategoryDeviceSortManager;
import com.huawei.smarthome.homeservice.R;
import com.huawei.smarthome.homeservice.RemoteService;
import com.huawei.smarthome.homeservice.manager.login.hms.HmsService;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import com.huawei.smarthome.common.db.dbtable.devicetable.FeedDataTableManager;

/**
 * Static-only helper; every member is static, so its state (sServiceConnection, listeners, flags)
 * is process-wide and shared by all callers.
 */
public class AccountLoginHelper {
    private static final String TAG = "k94";

    /**
     * hms包名
     */
    public static final String ACCOUNT_PACKAGE_NAME = SecurityHelper.getHmsPackageName();

    public static boolean sIsLogin = false;

    /**
     * 华为账号登陆时的服务管理对象
     */
    public static HmsServiceConnection sServiceConnection;

    /**
     * 账号登出通知类
     */
    /**
     * Set while a login waits for the app to come back to the front.
     */
    public static boolean foregroundLoginPending = false;

    /**
     * Must hold an object that also implements CategorySortManager.LogoutListener, because
     * clearAllLocalData casts it to that type before calling onLogout.
     */
    public static CategorySortListener sCategorySortListener;

    /**
     * Same contract as sCategorySortListener, but cast to CategoryDeviceSortManager.LogoutListener
     * in clearAllLocalData.
     */
    public static CategoryDeviceSortListener sCategoryDeviceSortListener;

    /**
     * 收到 hms_get_sign_in_result 事件时查询登陆结果
     */
    public static EventBus.EventListener2 loginEventCallback = new EventBus.EventListener2() {
        // Null events and events without a name are logged and dropped; only the name
        // hms_get_sign_in_result triggers work, and all other names are only logged.
        @Override
        public void onEvent(EventBus.Event2 event) {
            if (event == null) {
                AppLogger.warnLog(true, TAG, new Object[]{"onEvent event is null"});
                return;
            }
            String action = event.name;
            if (action == null) {
                AppLogger.warnLog(true, TAG, new Object[]{"onEvent action is null"});
                return;
            }
            AppLogger.infoLog(true, TAG, new Object[]{"onEvent: ", action});
            if ("hms_get_sign_in_result".equals(action)) {
                getSignInResult();
            }
        }
    };

    /**
     * Set while a sign-in waits for the app to restart first.
     */
    public static volatile boolean isLoginPending;

    /**
     * Same as login; it adds no checks of its own.
     */
    public static void startLogin(Activity activity, boolean isForced) {
        login(activity, isForced);
    }

    /**
     * Same as login, kept as a second entry point with identical behaviour.
     */
    public static void startSignIn(Activity activity, boolean isForced) {
        login(activity, isForced);
    }

    /**
     * Signs in again, not forced, with the account already on the phone (the main page hosts the
     * sign-in).
     */
    public static void refreshLogin() {
        // With a null activity, resolveLoginActivity can only return the main activity; if that is
        // not on the live stack, the HMS-enabled path of login logs and returns without signing
        // in.
        login(null, false);
    }

    /**
     * Delegates to isLoggedIn, so it combines the provider check with the stored state when the
     * account app is installed.
     */
    public static boolean isAiLifeLogin() {
        return isLoggedIn();
    }

    /**
     * Reads only the stored login state; it is true in the global region whatever is stored.
     */
    public static boolean isHmsLoginNormal() {
        return isHmsLoggedIn();
    }

    /**
     * 华为账号登陆
     *
     * @param activity 发起登陆的页面
     * @param isForced 是否强制登陆
     */
    public static void login(Activity activity, boolean isForced) {
        AppLogger.infoLog(true, TAG, new Object[]{"login"});
        // The global region never signs in here, whichever path would otherwise be taken.
        if (CustCommUtil.isGlobalRegion()) {
            AppLogger.warnLog(true, TAG, new Object[]{"global region, return"});
            return;
        }
        // HMS enabled means an in-process flow (full or lite); otherwise the login request is sent
        // to the bound login service.
        if (AppContextHelper.getInstance().isHmsEnabled()) {
            Activity loginActivity = resolveLoginActivity(activity);
            if (loginActivity == null) {
                AppLogger.warnLog(true, TAG, new Object[]{"activity is null, return"});
                return;
            }
            // The stored login type is read and then reset to 0 before the decision, so a pending
            // type switch is acted on only once; the next call sees 0 and neither switch condition
            // can match.
            int loginHuaweiType = DataBaseApi.getHmsLoginType();
            DataBaseApi.setHmsLoginType(0);
            boolean isInstallHuaweiId = isHuaweiIdInstalled(AppContextHelper.getAppContext());
            // A switch is needed when the account was last signed in with type 2 but the account
            // app is now installed, or with type 1 but the app is now missing; for example type 2
            // with the app present gives true and leads to logout instead of login.
            boolean isNeedSwitchLoginType = (loginHuaweiType == 2 && isInstallHuaweiId) || (loginHuaweiType == 1 && !isInstallHuaweiId);
            AppLogger.infoLog(true, TAG, new Object[]{"isNeedSwitchLoginType ", Boolean.valueOf(isNeedSwitchLoginType), ", type ", Integer.valueOf(loginHuaweiType)});
            // On a switch the current session is ended and no sign-in is started in this call.
            if (isNeedSwitchLoginType) {
                logout();
            } else if (isHuaweiIdInstalled(loginActivity)) {
                startHmsLogin(loginActivity, isForced);
            } else {
                // Non-forced lite login only proceeds when the stored state is 1 or 2 and no
                // refresh token is stored; in every other case it at most refreshes the access
                // token and returns.
                if (!isForced) {
                    int loginState = DataBaseApi.getHmsLoginState();
                    // 登陆中或已登陆但刷新令牌丢失时才重新登陆
                    boolean isRefreshTokenLost = (loginState == 1 || loginState == 2)
                            && TextUtils.isEmpty(DataBaseApi.getRefreshToken());
                    if (!isRefreshTokenLost) {
                        // Stored state 1 counts as signed in, so an existing session just gets its
                        // access token refreshed.
                        if (isHmsLoggedIn()) {
                            HomeAppUtils.refreshAccessToken();
                        }
                        return;
                    }
                }
                // Forced calls, and non-forced ones with a lost refresh token, report the login
                // start and open the lite sign-in on the resolved activity.
                LoginReporter.getInstance().startLogin(true, true);
                HomeAppUtils.signInHuaweiId(loginActivity);
            }
        } else if (sServiceConnection == null || sServiceConnection.loginService == null) {
            AppLogger.warnLog(true, TAG, new Object[]{"mBinder is null"});
        } else {
            try {
                AppLogger.infoLog(true, TAG, new Object[]{"service login"});
                // A RemoteException from the service is logged and swallowed; the caller gets no
                // failure signal.
                sServiceConnection.loginService.login();
            } catch (RemoteException e) {
                AppLogger.warnLog(true, TAG, new Object[]{"loginAccount exception"});
            }
        }
    }

    /**
     * Login that runs when the app comes back to the front; a null activity takes the main page as
     * the login host.
     */
    public static void foregroundLogin(Activity activity, boolean isForced) {
        // Identical to login; a null activity relies on resolveLoginActivity returning the main
        // page.
        login(activity, isForced);
    }

    public static void startHmsLogin(Activity activity, boolean isForced) {
        // HMS is initialised lazily against the given activity the first time a login needs it;
        // later calls reuse the existing initialisation.
        if (!HmsLoginManager.getInstance().initialized) {
            HmsLoginHelper.initHms(activity);
        }
        AppLogger.infoLog(true, TAG, new Object[]{"login isForce: ", Boolean.valueOf(isForced)});
        HmsLoginHelper.login(isForced);
    }

    /**
     * Only the full HMS manager keeps this flag; with the lite flow or in the global region the
     * call does nothing.
     */
    public static void clearHmsLoginFlag() {
        if (CustCommUtil.isGlobalRegion()) {
            return;
        }
        if (isHuaweiIdInstalled(AppContextHelper.getAppContext())) {
            HmsLoginManager.getInstance().setLoginFlag(false);
        }
    }

    /**
     * 登出华为账号
     */
    public static void signOut() {
        if (CustCommUtil.isGlobalRegion()) {
            return;
        }
        // With the account app installed, only the HMS manager signs out; otherwise the lite
        // manager signs out against whatever activity is currently on top, which may be null.
        if (isHuaweiIdInstalled(AppContextHelper.getAppContext())) {
            HmsLoginManager.getInstance().signOutHms();
            return;
        }
        LiteAccountManager.getInstance().signOut(LiveActivityStack.getInstance().getCurrentActivity());
    }

    /**
     * Counterpart of clearHmsLoginFlag, setting the same HMS manager flag to true under the same
     * conditions.
     */
    public static void setHmsLoginFlag() {
        if (CustCommUtil.isGlobalRegion()) {
            return;
        }
        if (isHuaweiIdInstalled(AppContextHelper.getAppContext())) {
            HmsLoginManager.getInstance().setLoginFlag(true);
        }
    }

    /**
     * Returns the activity held by whichever manager matches the current install state; it can be
     * null if that manager has none.
     */
    public static Activity getLoginActivity() {
        if (isHuaweiIdInstalled(AppContextHelper.getAppContext())) {
            return HmsLoginManager.getInstance().currentActivity;
        }
        return LiteAccountManager.getInstance().currentActivity;
    }

    /**
     * Three outcomes: query the bound service when HMS is disabled, query HMS when the account app
     * is installed, or refresh the access token for the lite flow.
     */
    public static void getSignInResult() {
        AppLogger.infoLog(true, TAG, new Object[]{"getSignInResult"});
        if (CustCommUtil.isGlobalRegion()) {
            return;
        }
        if (!AppContextHelper.getInstance().isHmsEnabled()) {
            // Without a connected service the query is skipped; a RemoteException is logged and
            // swallowed.
            if (sServiceConnection == null || sServiceConnection.loginService == null) {
                AppLogger.warnLog(true, TAG, new Object[]{"mBinder is null"});
                return;
            }
            try {
                sServiceConnection.loginService.querySignInResult();
            } catch (RemoteException e) {
                AppLogger.warnLog(true, TAG, new Object[]{"getSignInResult exception"});
            }
        } else if (isHuaweiIdInstalled(AppContextHelper.getAppContext())) {
            AppLogger.infoLog(true, TAG, new Object[]{"getSignInResultFromHms"});
            HmsLoginHelper.querySignInResult();
        } else {
            AppLogger.infoLog(true, TAG, new Object[]{"refreshAccessToken"});
            HomeAppUtils.refreshAccessToken();
        }
    }

    /**
     * If the account provider still reports a signed-in account, the logout notice is logged and
     * ignored and no data is cleared.
     */
    public static void handleAccountLogout() {
        if (isHuaweiIdLoggedIn()) {
            AppLogger.warnLog(true, TAG, new Object[]{"Spoofing broadcast"});
        } else if (AccountChecker.loggedOut || isHmsLoggedIn() || AccountChecker.logoutReceived) {
            if (CustCommUtil.isSupportCloudDataClear()) {
                // Cloud data is cleared first, only on builds whose customisation supports it.
                CloudDataCleaner.clearCloudData();
            }
            AppLogger.infoLog(true, TAG, new Object[]{"Account has been logged out"});
            // Listeners are told of the logout (-7), the logout re-init event is sent, then the
            // core service proxy is released and its data cleared.
            LoginStatusNotifier.getInstance().notifyStatus(-7, true);
            EventBus.dispatch(new EventBus.Event2("action_logout_reinitialize"));
            AiLifeCoreServiceAdapter.releaseProxy(AiLifeCoreServiceAdapter.INSTANCE);
            AiLifeCoreManager.getInstance().clearData(1);
        } else {
            AppLogger.warnLog(true, TAG, new Object[]{"Account already logout"});
        }
    }

    /**
     * Needs both a stored last_id and a stored HMS login record; a missing record, a null id or an
     * empty access token all give false.
     */
    public static boolean hasHmsAccessToken() {
        HmsLoginInfoTable hmsLoginInfo;
        if (CustCommUtil.isGlobalRegion()) {
            return false;
        }
        String userId = DataBaseApi.getInternalStorage("last_id");
        if (userId == null || (hmsLoginInfo = DataBaseApi.getHmsLoginInfo()) == null) {
            return false;
        }
        return !TextUtils.isEmpty(hmsLoginInfo.getAccessToken());
    }

    /**
     * Only stored state 1 counts as logged in; state 2, which login and openAccountCenter treat as
     * in progress, gives false here.
     */
    public static boolean isHmsLoggedIn() {
        if (CustCommUtil.isGlobalRegion()) {
            return true;
        }
        int loginState = DataBaseApi.getHmsLoginState();
        if (loginState != 1) {
            return false;
        }
        return true;
    }

    /**
     * Asks the account app's content provider through appStateCallback; no callback, a null result
     * or no usable row all mean not logged in.
     */
    public static boolean isHuaweiIdLoggedIn() {
        boolean result = false;
        DatabaseOperator appStateCallback = AppContextHelper.appStateCallback;
        if (appStateCallback == null) {
            AppLogger.warnLog(true, TAG, new Object[]{"isHuaweiIdLogined() database == null"});
            return false;
        }
        AppLogger.infoLog(true, TAG, new Object[]{" isHuaweiIdLogined() query"});
        // Projection, selection, arguments and sort order are all null, so every column and row
        // the provider returns is read.
        List<Map<String, Object>> queryList = appStateCallback.query("content://com.huawei.hwid.api.provider/has_login", null, null, null, null);
        if (queryList == null) {
            AppLogger.warnLog(true, TAG, new Object[]{"isHuaweiIdLogined() queryList == null"});
            return false;
        }
        int hasLogin = 0;
        Iterator<Map<String, Object>> iterator = queryList.iterator();
        // The first row with a Long hasLogin value decides and ends the loop; rows that are null
        // or hold the value as another type are skipped.
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Map<String, Object> row = iterator.next();
            if (row != null) {
                Object hasLoginValue = row.get("hasLogin");
                if (hasLoginValue instanceof Long) {
                    hasLogin = ((Long) hasLoginValue).intValue();
                    break;
                }
            }
        }
        // Only the value 1 means logged in; 0, other numbers, or no matching row give false.
        if (hasLogin == 1) {
            result = true;
            AppLogger.infoLog(true, TAG, new Object[]{" isHuaweiIdLogined() already login"});
        } else {
            AppLogger.infoLog(true, TAG, new Object[]{"isHuaweiIdLogined() not login"});
        }
        AppLogger.infoLog(true, TAG, new Object[]{"isHuaweiIdLogined return: ", Boolean.valueOf(result)});
        return result;
    }

    /**
     * With the account app installed, either the provider or the stored state may report a login;
     * without it, only the stored state is used.
     */
    public static boolean isLoggedIn() {
        if (isHuaweiIdInstalled(AppContextHelper.getAppContext())) {
            if (isHuaweiIdLoggedIn() || isHmsLoggedIn()) {
                return true;
            }
            return false;
        } else if (isHmsLoggedIn()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Clears the saved account centre URLs before opening the account centre through a deep link
     * into the account package.
     */
    public static void jumpToAccountCenter() {
        AppLogger.infoLog(true, TAG, new Object[]{"jumpToAccountCenter enter"});
        AccountChecker.accountCenterUrls.clear();
        Uri uri = Uri.parse("hwid://com.huawei.hwid/AccountCenter");
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        intent.setPackage(ACCOUNT_PACKAGE_NAME);
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, needed because the activity is started from
        // the application context rather than an activity.
        intent.addFlags(268435456);
        // 65536 is PackageManager.MATCH_DEFAULT_ONLY; the link is opened only if some activity in
        // the account package can handle it, otherwise an error is logged.
        List<ResolveInfo> infoList = AppContextHelper.getAppContext().getPackageManager().queryIntentActivities(intent, 65536);
        if (infoList == null || infoList.isEmpty()) {
            AppLogger.errorLog(true, TAG, new Object[]{"jumpToAccountCenter url error"});
        } else {
            SafeActivityStarter.instance.startActivityDirect(AppContextHelper.getAppContext(), intent);
        }
    }

    /**
     * With HMS disabled the bound service performs the logout; with HMS enabled the account is
     * signed out locally and listeners are notified with status -7.
     */
    public static void logout() {
        if (CustCommUtil.isGlobalRegion()) {
            return;
        }
        if (!AppContextHelper.getInstance().isHmsEnabled()) {
            if (sServiceConnection == null || sServiceConnection.loginService == null) {
                AppLogger.warnLog(true, TAG, new Object[]{"mBinder is null"});
                return;
            }
            try {
                sServiceConnection.loginService.logout();
            } catch (RemoteException e) {
                AppLogger.warnLog(true, TAG, new Object[]{"logout exception"});
            }
        } else {
            signOut();
            LoginStatusNotifier.getInstance().notifyStatus(-7, true);
        }
    }

    /**
     * Acts only outside the global region, when the account app is installed and
     * AppContextHelper.isEmuiDevice is true.
     */
    public static void syncHmsLogoutState() {
        if (CustCommUtil.isGlobalRegion()) {
            AppLogger.infoLog(true, TAG, new Object[]{"global region, return"});
        } else if (!isHuaweiIdInstalled(AppContextHelper.getAppContext())) {
            AppLogger.infoLog(true, TAG, new Object[]{"hms not install, return"});
        } else if (!AppContextHelper.isEmuiDevice()) {
            AppLogger.infoLog(true, TAG, new Object[]{"huawei phone return"});
        } else if (isHuaweiIdLoggedIn()) {
        } else {
            // The account app is signed out while the stored state still says logged in, so a
            // logout (-7) is broadcast; if both agree on logged out, nothing is sent.
            if (isHmsLoggedIn()) {
                AppLogger.infoLog(true, TAG, new Object[]{"hms logout"});
                LoginStatusNotifier.getInstance().notifyStatus(-7, true);
                return;
            }
            AppLogger.infoLog(true, TAG, new Object[]{"hw id not login, hms not login"});
        }
    }

    /**
     * A null context means not installed; for a package that is not present, getApplicationInfo
     * throws NameNotFoundException, which is also mapped to false.
     */
    public static boolean isHuaweiIdInstalled(Context context) {
        if (context == null) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        try {
            // 128 is PackageManager.GET_META_DATA.
            boolean isInstallHuaweiId = pm.getApplicationInfo(getHmsPackageName(context), 128) != null;
            AppLogger.infoLog(true, TAG, new Object[]{"isInstallHuaweiId: ", Boolean.valueOf(isInstallHuaweiId)});
            return isInstallHuaweiId;
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.warnLog(true, TAG, new Object[]{"NameNotFoundException"});
            return false;
        }
    }

    /**
     * Another name for isLoggedIn, with the same result.
     */
    public static boolean isLogin() {
        return isLoggedIn();
    }

    /**
     * Whether the full HMS account flows are used rather than the lite ones.
     */
    public static boolean isHmsAvailable(Context context) {
        // Decided only by whether an activity answers the account main settings action.
        return hasAccountSettingsActivity(context);
    }

    /**
     * Resolves the settings action across all packages with MATCH_DEFAULT_ONLY (65536); any
     * matching activity gives true.
     */
    public static boolean hasAccountSettingsActivity(Context context) {
        Intent intent = new Intent("com.huawei.hwid.ACTION_MAIN_SETTINGS");
        List<ResolveInfo> settingInfoList = context.getPackageManager().queryIntentActivities(intent, 65536);
        settingInfoList.size();
        return !settingInfoList.isEmpty();
    }

    /**
     * Does nothing in the global region or with a null activity; otherwise the branch depends on
     * whether the account settings screen exists and on the stored login state.
     */
    public static void openAccountCenter(Activity activity, boolean needReportEvent) {
        if (CustCommUtil.isGlobalRegion()) {
            return;
        }
        if (activity == null) {
            return;
        }
        if (hasAccountSettingsActivity(AppContextHelper.getAppContext())) {
            // Stored state says logged in: if the provider agrees, open account settings for
            // result 1002, otherwise broadcast status -4.
            if (isHmsLoggedIn()) {
                if (isHuaweiIdLoggedIn()) {
                    AppLogger.infoLog(true, TAG, new Object[]{"start hw account detail"});
                    startAccountSettings(activity, 1002);
                } else {
                    AppLogger.infoLog(true, TAG, new Object[]{"log out"});
                    LoginStatusNotifier.getInstance().notifyStatus(-4, true);
                }
            } else if (DataBaseApi.getHmsLoginState() == 2) {
                AppLogger.infoLog(true, TAG, new Object[]{"hms is logging"});
                ToastUtil.show(AppContextHelper.getStringById(R.string.IDS_plugin_wifi_close_time_login_watting));
            } else {
                AppLogger.infoLog(true, TAG, new Object[]{"start hms login"});
                // Not logged in and not logging in: start a forced HMS login on this activity.
                startHmsLogin(activity, true);
            }
            // After any of the three branches above, the account centre deep link also opens when
            // the caller asks for it and AccountChecker enables it.
            if (needReportEvent && AccountChecker.isAccountCenterEnabled()) {
                jumpToAccountCenter();
            }
        } else if (isHmsLoggedIn()) {
            if (CustCommUtil.isOverseaCloudRegion()) {
                AppLogger.infoLog(true, TAG, new Object[]{"isOverseaCloudRegion, can't startAccountCenter"});
                return;
            }
            AppLogger.infoLog(true, TAG, new Object[]{"startAccountCenter"});
            LiteAccountManager.getInstance().startAccountCenter(activity);
        } else {
            AppLogger.infoLog(true, TAG, new Object[]{"hms lite login"});
            HomeAppUtils.signInHuaweiId(activity);
        }
    }

    public static void clearWebViewData() {
        AppLogger.warnLog(true, TAG, new Object[]{"clear webview data"});
        // Cookies are removed before the context check, so they are cleared even when no
        // application context is available.
        CookieManager.getInstance().removeAllCookies(null);
        Context context = AppContextHelper.getAppContext();
        if (context == null) {
            return;
        }
        // Deletes the two WebView databases through the context, then removes cache folders below
        // the canonical cache directory.
        context.deleteDatabase("webview.db");
        context.deleteDatabase("webviewCache.db");
        String currPath = "";
        if (context.getCacheDir() != null) {
            try {
                currPath = context.getCacheDir().getCanonicalPath();
            } catch (IOException e) {
                AppLogger.errorLog(true, TAG, new Object[]{"clearWebViewCookiesAndCache got exception"});
            }
        }
        File webViewCacheDir = new File(SharedHelpers.concatPair(currPath, "/webcache"));
        File webViewDbPath = new File(SharedHelpers.concatPair(currPath, "/webviewCache"));
        File deleteCacheDir = new File(SharedHelpers.concatPair(currPath, "/org.chromium.android_webview"));
        // Each folder is removed only if it exists; deleteFileOrDir empties it depth-first before
        // deleting it.
        if (webViewDbPath.exists()) {
            deleteFileOrDir(webViewDbPath);
        }
        if (webViewCacheDir.exists()) {
            deleteFileOrDir(webViewCacheDir);
        }
        if (deleteCacheDir.exists()) {
            deleteFileOrDir(deleteCacheDir);
        }
        File vmallCacheDir = new File(SharedHelpers.concatPair(currPath, "/vmall_cache"));
        if (vmallCacheDir.exists()) {
            deleteFileOrDir(vmallCacheDir);
        }
    }

    /**
     * The listener goes to exactly one manager, chosen by the install state at the moment of the
     * call.
     */
    public static void setTokenRefreshListener(TokenRefreshListener listener) {
        if (isHuaweiIdInstalled(AppContextHelper.getAppContext())) {
            AppLogger.infoLog(true, TAG, new Object[]{"HMS setRefreshListener"});
            HmsLoginManager.getInstance().tokenRefreshListener = listener;
            return;
        }
        AppLogger.infoLog(true, TAG, new Object[]{"HMS Lite setRefreshListener"});
        LiteAccountManager.getInstance().tokenRefreshListener = listener;
    }

    /**
     * Prefers the main activity of the current region when it is on the live stack; otherwise the
     * given activity is used unless it is the launcher activity, in which case null is returned.
     */
    @Nullable
    public static Activity resolveLoginActivity(Activity activity) {
        String mainActivityPath = CustCommUtil.isGlobalRegion() ? "com.huawei.smarthome.commoversea.ui.OverseaMainActivity" : "com.huawei.smarthome.activity.MainActivity";
        Activity mainActivity = LiveActivityStack.getInstance().getActivityInstance(mainActivityPath);
        AppLogger.infoLog(true, TAG, new Object[]{"updateHmsLoginActivity ", Boolean.valueOf(mainActivity == null), ", ", activity != null ? activity.getClass().getSimpleName() : ""});
        if (mainActivity != null) {
            return mainActivity;
        }
        // For example, a call from the launcher before the main page exists gives null, so login
        // returns without starting a sign-in.
        return (activity == null || !"com.huawei.smarthome.login.LauncherActivity".equals(activity.getClass().getName())) ? activity : null;
    }

    /**
     * Results are forwarded to HMS only outside the global region and when the account app is
     * installed; otherwise they are only logged.
     */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (!CustCommUtil.isGlobalRegion() && isHuaweiIdInstalled(AppContextHelper.getAppContext())) {
            HmsLoginHelper.onActivityResult3(requestCode, resultCode, data);
        } else {
            AppLogger.infoLog(true, TAG, new Object[]{"onActivityResult do nothing"});
        }
    }

    /**
     * Returns an empty string for a null context; otherwise HMSPackageManager supplies the package
     * name.
     */
    public static String getHmsPackageName(Context context) {
        if (context == null) {
            return "";
        }
        return HMSPackageManager.getInstance(context).getHMSPackageName();
    }

    /**
     * With the settings screen present, opens account settings for result 1002; otherwise it
     * broadcasts the logout (-7), re-initialises and starts the lite sign-in on this activity.
     */
    public static void reloginFromActivity(Activity currentActivity) {
        if (CustCommUtil.isGlobalRegion()) {
            return;
        }
        if (currentActivity == null) {
            return;
        }
        if (hasAccountSettingsActivity(AppContextHelper.getAppContext())) {
            startAccountSettings(currentActivity, 1002);
        } else {
            LoginStatusNotifier.getInstance().notifyStatus(-7, true);
            EventBus.dispatch(new EventBus.Event2("action_logout_reinitialize"));
            HomeAppUtils.signInHuaweiId(currentActivity);
        }
    }

    /**
     * Wipes everything held for the signed-out account: feeds, sort orders, device caches, cloud
     * account data, push token and tables, then broadcasts logout events.
     */
    public static void clearAllLocalData() {
        AppLogger.warnLog(true, TAG, new Object[]{"clear all local data"});
        FeedDataTableManager.delete();
        // Each listener is cast to its LogoutListener type here, so a value without that type
        // fails with a ClassCastException.
        if (sCategorySortListener != null) {
            ((CategorySortManager.LogoutListener) sCategorySortListener).onLogout();
        }
        if (sCategoryDeviceSortListener != null) {
            ((CategoryDeviceSortManager.LogoutListener) sCategoryDeviceSortListener).onLogout();
        }
        // Further logout cleanup is handed to the background executor, so it may still run after
        // this method has returned.
        BackgroundTaskExecutor.execute(new LogoutCleanupTask());
        DeviceCacheApiImpl.getInstance().printDevicesCache();
        DeviceDataManager2.INSTANCE.clearDeviceCards();
        DeviceCache cache = DeviceCache.instance;
        cache.bluetoothDevices.clear();
        cache.cpeDevices.clear();
        cache.mbbDevices.clear();
        CloudAccountManager.getInstance().clearAccountData();
        AppLogger.warnLog(true, TAG, new Object[]{"logout clout gateway"});
        PushManager.clearCloudPushToken();
        MqttEventReceiver.unregister();
        // The Hilink session is logged out only when the database says it is logged in.
        if (DataBaseApi.getHilinkLoginState()) {
            HilinkLoginManager2.getInstance(null).logout();
        }
        AppLogger.warnLog(true, TAG, new Object[]{"clear local huawei account data"});
        // Per-account local data, login info and database contents are cleared only when a last_id
        // is stored; the steps below then run either way.
        String userId = DataBaseApi.getInternalStorage("last_id");
        if (!TextUtils.isEmpty(userId)) {
            AppLogger.errorLog(true, TAG, new Object[]{"logoutCloudAccount()  leave, userId is: ", "already clear local login data"});
            CloudAccountManager.getInstance().getLocalCleaner().clearLocalData();
            HomeDataBaseApi.deleteLoginInfo();
            GrsUrlManager.reset();
            DataBaseApi.clearData();
            CoapIpHelper.clearLocalData();
            CloudDataCleaner.clearLocalData();
            DeviceUpgradeHelper.setDeviceHasNewVersion2("false");
        } else {
            AppLogger.errorLog(true, TAG, new Object[]{"del account is another with lastHWID"});
        }
        // last_id is emptied only after the check above has used it, so a second call skips the
        // per-account branch.
        DataBaseApi.setCurrentAccountAuthorizeRecord("");
        DataBaseApi.setInternalStorage("last_id", "");
        DataBaseApi.resetSmartState();
        AppContextHelper.getInstance().setLogoutFlag(true);
        EventBus.dispatch(new EventBus.Event2("user_logout"));
        EventBus.dispatch(new EventBus.Event2("homes_changed"));
        Handler handler = RemoteService.sHandler;
        // Pending messages with code 1005 on the service handler are dropped; a null handler is
        // skipped.
        if (handler != null && handler.hasMessages(1005)) {
            handler.removeMessages(1005);
        }
        // Web cookies, databases and caches go too, followed by feed deletion and reset of the
        // stored country code and age range.
        clearWebViewData();
        EventBus.dispatch(new EventBus.Event2("delete_all_feed_data"));
        DataBaseApi.setInternalStorage("current_hw_account_service_country_code", "");
        DataBaseApi.setInternalStorage("current_hw_account_service_age_range", "");
        GrsUrlManager.reset();
        HiScenario.INSTANCE.onDeleteUserData();
        AiSceneManager.getInstance().resetNoticeFlag();
        HouseAiSceneManager.deleteAll();
    }

    /**
     * Null or missing paths are ignored; directories are emptied depth-first before being deleted.
     */
    public static void deleteFileOrDir(File file) {
        if (file == null) {
            return;
        }
        if (file.exists()) {
            if (file.isFile()) {
                try {
                    // The result of deleting a plain file is ignored, and a SecurityException is
                    // swallowed without logging.
                    file.delete();
                } catch (SecurityException e) {
                }
            } else if (file.isDirectory()) {
                File[] files = file.listFiles();
                // A directory whose listing returns null is left untouched, and its contents are
                // not deleted.
                if (files != null) {
                    for (File child : files) {
                        deleteFileOrDir(child);
                    }
                    try {
                        boolean delResult = file.delete();
                        if (!delResult) {
                            AppLogger.warnLog(false, TAG, new Object[]{"delete file failure"});
                        }
                    } catch (SecurityException e) {
                        AppLogger.errorLog(false, TAG, new Object[]{"delete file SecurityException"});
                    }
                }
            }
        }
    }

    /**
     * Resets per-account scene flags and agreement, logs out, then posts a follow-up event chosen
     * by notifyType.
     */
    public static void clearLocalAccountSession(String notifyType) {
        AppLogger.infoLog(true, TAG, new Object[]{"clearLocalAccountSession() notifyType"});
        DataBaseApi.setCurrentAccountAuthorizeRecord("");
        String userId = DataBaseApi.getInternalStorage("last_id");
        if (!TextUtils.isEmpty(userId)) {
            // Keys are the user id followed directly by the suffix; for id 42 the first key is
            // 42is_created_go_home_scenes.
            DataBaseApi.setInternalStorage(userId + "is_created_go_home_scenes", "false");
            DataBaseApi.setInternalStorage(userId + "is_created_leave_home_scenes", "false");
            DataBaseApi.setInternalStorage(userId + "is_created_somnus_scenes", "false");
            DataBaseApi.setInternalStorage(userId + "is_created_reading_scenes", "false");
        }
        AgreementPrefs.setAgreed(false);
        // The account state change event is sent after logout has been requested; logout itself
        // returns early in the global region.
        logout();
        EventBus.dispatch(new EventBus.Event2("hw_account_state_changed"));
        // Only denial and unsubscribe post an event; any other value, including null, is only
        // logged.
        if (TextUtils.equals("denial", notifyType)) {
            SharedHelpers.postNewEvent("denial");
        } else if (TextUtils.equals("unsubscribe", notifyType)) {
            SharedHelpers.postNewEvent("unsubscribe");
        } else {
            AppLogger.warnLog(true, TAG, new Object[]{"do noting"});
        }
    }

    /**
     * Opens the account main settings screen for a result; a null activity or a device without
     * that screen does nothing.
     */
    public static void startAccountSettings(Activity activity, int requestCode) {
        if (activity == null) {
            return;
        }
        try {
            if (hasAccountSettingsActivity(activity)) {
                AppLogger.infoLog(true, TAG, new Object[]{"jump to account center"});
                Intent intent = new Intent();
                intent.setAction("com.huawei.hwid.ACTION_MAIN_SETTINGS");
                // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP.
                intent.addFlags(67108864);
                intent.setPackage(ACCOUNT_PACKAGE_NAME);
                intent.putExtra("channel", 54000000);
                intent.putExtra("showLogout", true);
                // A missing activity or an illegal state when starting is logged and swallowed.
                activity.startActivityForResult(intent, requestCode);
            }
        } catch (ActivityNotFoundException e) {
            AppLogger.errorLog(true, TAG, new Object[]{"ActivityNotFoundException"});
        } catch (IllegalStateException e) {
            AppLogger.errorLog(true, TAG, new Object[]{"IllegalStateException"});
        }
    }

    /**
     * Binds to HmsService inside this app; a null application context skips binding.
     */
    public static void bindLoginService(@NonNull LoginCallback loginCallback) {
        Context context = AppContextHelper.getAppContext();
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), HmsService.class.getName());
        intent.setPackage(context.getPackageName());
        // The connection is created only once, so later calls keep the callback of the first call
        // and ignore the new one.
        if (sServiceConnection == null) {
            sServiceConnection = new HmsServiceConnection(loginCallback);
        }
        try {
            // Flag 1 is Context.BIND_AUTO_CREATE, so binding also creates the service if it is not
            // running.
            context.bindService(intent, sServiceConnection, 1);
        } catch (IllegalArgumentException e) {
            AppLogger.warnLog(true, TAG, new Object[]{"context.bindService exception"});
        }
    }

    /**
     * Marker type with no methods; clearAllLocalData relies on the object also implementing
     * CategorySortManager.LogoutListener.
     */
    public interface CategorySortListener {
    }

    /**
     * Marker type with no methods; clearAllLocalData relies on the object also implementing
     * CategoryDeviceSortManager.LogoutListener.
     */
    public interface CategoryDeviceSortListener {
    }

    /**
     * 绑定服务的回调
     */
    public static final class HmsServiceConnection implements ServiceConnection {
        /**
         * Null until the service connects and again after a disconnect; login, logout and
         * getSignInResult check it before every call.
         */
        public HmsLoginService loginService;
        /**
         * Handed to the service on each new connection so it can report login results back.
         */
        public final LoginCallback serviceCallback;

        /**
         * Only stores the callback; binding is done by bindLoginService.
         */
        public HmsServiceConnection(LoginCallback serviceCallback) {
            this.serviceCallback = serviceCallback;
        }

        @Override // android.content.ServiceConnection
        public void onServiceConnected(ComponentName className, IBinder service) {
            AppLogger.infoLog(true, AccountLoginHelper.TAG, new Object[]{"ServiceConnection onServiceConnected"});
            // An interface that is still connected is kept. After a disconnect the new binder is
            // taken and the callback is registered again.
            if (this.loginService != null) {
                return;
            }
            // Wraps the binder in the login service interface, then registers the stored callback
            // on it.
            this.loginService = HmsLoginService.RemoteServiceStub.asInterface(service);
            HmsLoginService hmsLoginService = this.loginService;
            if (hmsLoginService != null) {
                try {
                    // A RemoteException while registering is logged only; loginService stays set,
                    // so later calls still go through.
                    hmsLoginService.setCallback(this.serviceCallback);
                } catch (RemoteException e) {
                    AppLogger.warnLog(true, AccountLoginHelper.TAG, new Object[]{"onServiceConnected exception"});
                }
            }
        }

        @Override // android.content.ServiceConnection
        public void onServiceDisconnected(ComponentName name) {
            // loginService is cleared here, so the next onServiceConnected takes the new binder.
            AppLogger.warnLog(true, AccountLoginHelper.TAG, new Object[]{"ServiceConnection onServiceDisconnected"});
            this.loginService = null;
        }
    }
}

/*
 * Static helpers that answer a RemoteCallback for device-control requests. They report success and
 * failure codes, check network and cloud login, resolve device and product ids from the local
 * device table, and read values from JSON and cloud config. The main flow is getHmsCode into
 * processHmsAuthThird. It picks an activity, resolves the authorization scope for the app id,
 * signs in through HmsLiteSignInHelper, and answers the callback with the code or with a -2006
 * failure through dealAbnormalResult. When an authorization page must open, work is handed to
 * AuthThirdAccountActivity through that class's static fields, and the activity is started from
 * the application context.
 */
package cafebabe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.app.devicecontrol.activity.devices.AuthThirdAccountActivity;
import com.huawei.app.devicecontrol.entity.PluginAccountAuthenticationEntity;
import com.huawei.app.devicecontrol.utils.PluginUtil;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.dbmanager.PluginConfigTableManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.othertable.PluginConfigTable;
import com.huawei.smarthome.common.entity.entity.model.device.PluginAuthInfoEntity;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.base.R;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.hilink.entity.entity.model.AuthThirdAccountEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OperationNotifier {
    private static final String TAG = "ui5";

    /**
     * App ids in this list keep the authToken from the request entity as their scope, but only
     * when no plugin config entry matches; see processHmsAuthThird.
     */
    public static final List<String> DEFAULT_SCOPE_APP_IDS = Arrays.asList("100640683", "101063815", "101516709", "101807455", "101865685", "102066963", "102385259", "102819379", "102820149", "102820121", "10721699", "104299895", "104539447");

    /**
     * App ids here get a scope built from the domain_ailife_smarthome_url property plus a fixed
     * path, again only when no plugin config entry matches.
     */
    public static final List<String> SMARTHOME_SCOPE_APP_IDS = Arrays.asList("100590565", "100720813", "100327733", "100358605");

    /**
     * Lazily created singleton whose instance logs on construction and builds the account URL.
     */
    public static class CloudAccountApi {

        public static volatile CloudAccountApi instance;

        public static final Object LOCK = new Object();

        public CloudAccountApi() {
            AppLogger.info(true, OperationNotifier.getLogTag(), "new HostRemoteControlUtilCloudApi()");
        }

        /**
         * Double-checked locking: because the field is volatile, the second null check inside LOCK
         * sees an instance another thread just built, so this method creates at most one.
         */
        public static CloudAccountApi getInstance() {
            if (instance == null) {
                synchronized (LOCK) {
                    if (instance == null) {
                        instance = new CloudAccountApi();
                    }
                }
            }
            return instance;
        }

        public final String getAccountUrl() {
            // The host is read from IotHostManager on every call, so a changed cloud URL is picked
            // up.
            return IotHostManager.getInstance().getCloudUrl() + "/virtual-device/v1/account/";
        }
    }

    /**
     * Returns -1 for an empty json or key, for unparseable json, or for a missing key, so a stored
     * value of -1 cannot be told apart from those cases.
     */
    public static int getQueryIntParameterFromJson(String json, String key) {
        AppLogger.warn(true, TAG, "getQueryIntParameterFromJson()");
        if (TextUtils.isEmpty(json) || TextUtils.isEmpty(key)) {
            return -1;
        }
        JSONObject jsonObject = JsonUtil3.parseJsonObject(json);
        if (jsonObject == null) {
            return -1;
        }
        return JsonUtil3.getInt(jsonObject, key, -1);
    }

    /**
     * The text under the key in the JSON parameters; null for empty input or a missing key.
     */
    public static String getCloudConfigString(String json, String key) {
        if (TextUtils.isEmpty(json) || TextUtils.isEmpty(key)) {
            return null;
        }
        return JsonUtil3.getString(json, key);
    }

    /**
     * Reports code 0 with a fixed message and passes data as the third argument. A null callback
     * is ignored, and a RemoteException is only logged.
     */
    public static void processOperationSuccess(RemoteCallback remoteCallback, String data) {
        if (remoteCallback == null) {
            return;
        }
        try {
            AppLogger.info(true, TAG, "processCallbackSuccess");
            remoteCallback.onSuccess(0, "operation success", data);
        } catch (RemoteException unused) {
            AppLogger.error(true, TAG, "RemoteException");
        }
    }

    /**
     * No callback is made when the message is empty, so callers must pass text for a failure to
     * reach the callback.
     */
    public static void processCallbackError(RemoteCallback remoteCallback, int errorCode, String message) {
        if (remoteCallback != null && !TextUtils.isEmpty(message)) {
            try {
                AppLogger.warn(true, TAG, "processCallbackError errorCode : ", Integer.valueOf(errorCode));
                remoteCallback.onFailure(errorCode, message, null);
            } catch (RemoteException unused) {
                AppLogger.error(true, TAG, "RemoteException");
            }
        }
    }

    /**
     * Does nothing if any argument is missing. Otherwise the class is started by name within the
     * given context's package, with the bundle as extras.
     */
    public static void startActivityByClassName(Context context, Bundle bundle, String className) {
        if (context == null || bundle == null || TextUtils.isEmpty(className)) {
            return;
        }
        Intent intent = new Intent();
        intent.addFlags(268435456);
        intent.setClassName(context, className);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * getHmsCode under the name the device web bridge uses.
     */
    public static void requestPluginAuth(PluginAccountAuthenticationEntity entity, Activity activity,
        RemoteCallback remoteCallback) {
        getHmsCode(entity, activity, remoteCallback);
    }

    /**
     * Chooses where authorization runs: the given activity, else the current activity from
     * LiveActivityStack, else AuthThirdAccountActivity started from the application context.
     */
    public static void getHmsCode(PluginAccountAuthenticationEntity pluginAccountAuthenticationEntity, Activity activity, RemoteCallback remoteCallback) {
        // With no callback there is nobody to answer, so the request is dropped.
        if (remoteCallback == null) {
            AppLogger.warn(true, TAG, "getHmsCode : callback is empty");
            return;
        }
        if (pluginAccountAuthenticationEntity == null || TextUtils.isEmpty(pluginAccountAuthenticationEntity.accountName)) {
            AppLogger.warn(true, TAG, "getHmsCode | getHmsScopePermission = null");
            // Passing an empty app id makes dealAbnormalResult skip the stored-id deletion, but it
            // still fails the callback with -2006.
            dealAbnormalResult("", remoteCallback, null);
            return;
        }
        if (activity != null) {
            processHmsAuthThird(pluginAccountAuthenticationEntity, activity, remoteCallback);
        } else {
            AppLogger.warn(true, TAG, "getHmsCode currentActivity is null");
            Activity activityInStack = LiveActivityStack.getInstance().getCurrentActivity();
            if (activityInStack != null) {
                processHmsAuthThird(pluginAccountAuthenticationEntity, activityInStack, remoteCallback);
            } else {
                AppLogger.warn(true, TAG, "getHmsCode currentActivityInStack is null");
                Context appContext = AppContextHelper.getAppContext();
                AppLogger.info(true, AuthThirdAccountActivity.TAG, "startActivity PluginAccountAuthenticationEntity");
                if (appContext != null) {
                    // This is a static field, so only the latest request's callback is held.
                    AuthThirdAccountActivity.authProcessor = remoteCallback;
                    Intent intent = new Intent();
                    intent.putExtra("pluginHmsAuthenticationEntity", pluginAccountAuthenticationEntity);
                    intent.setFlags(268435456);
                    SharedHelpers.startClassActivity(AuthThirdAccountActivity.class, intent, appContext.getPackageName(), appContext, intent);
                    return;
                }
                // Without an application context nothing is started and the callback is never
                // answered.
                AppLogger.warn(true, AuthThirdAccountActivity.TAG, "parameter is empty");
            }
        }
    }

    /**
     * Scans every plugin config row, reads the authInfo JSON text from its base config, and
     * returns the first entry whose appId equals the argument. Returns null for an empty id, no
     * rows or no match.
     */
    private static PluginAuthInfoEntity getPluginAuthInfoByAppId(String appId) {
        if (PluginConfigHelper.getInstance() == null) {
            throw null;
        }
        if (TextUtils.isEmpty(appId)) {
            AppLogger.warn(true, "lk3", "getPluginAuthInfoByAppId appId is null");
            return null;
        }
        List<PluginConfigTable> all = PluginConfigTableManager.getInstance().getAll();
        if (StringUtils2.isListEmpty(all)) {
            AppLogger.warn(true, "lk3", "pluginConfigTable is null");
            return null;
        }
        for (PluginConfigTable pluginConfigTable : all) {
            String authInfo = JsonUtil3.getStringValue(pluginConfigTable.getPluginBaseConfig(), "authInfo");
            if (TextUtils.equals(appId, JsonUtil3.getStringValue(authInfo, "appId"))) {
                return JsonUtil3.parseObject(authInfo, PluginAuthInfoEntity.class);
            }
        }
        return null;
    }

    /**
     * Unlike processOperationSuccess, passes the caller's own code and message, with null data.
     */
    public static void processCallbackSuccess(RemoteCallback remoteCallback, int errorCode, @Nullable String message) {
        if (remoteCallback == null) {
            return;
        }
        try {
            AppLogger.info(true, TAG, "processCallbackSuccess errorCode : ", Integer.valueOf(errorCode));
            remoteCallback.onSuccess(errorCode, message, null);
        } catch (RemoteException unused) {
            AppLogger.error(true, TAG, "RemoteException");
        }
    }

    /**
     * Returns true only when a network is present and the cloud connection type is neither -1 nor
     * 2. Every false path except a null callback first reports an error code to the callback.
     */
    public static boolean checkNetworkAndLogin(RemoteCallback remoteCallback) throws RemoteException {
        int hasNetwork;
        if (remoteCallback == null) {
            return false;
        }
        // Network type -1 is treated as offline: a toast is shown and error -1006 is reported.
        if (NetworkUtils.getNetworkType(AppContextHelper.getAppContext()) == -1) {
            ToastUtil.showShortNotice(AppContextHelper.getAppContext(), com.huawei.smarthome.devicecontrolh5.R.string.feedback_no_network_connection_prompt);
            processCallbackError(remoteCallback, -1006, "there is no network");
            hasNetwork = 0;
        } else {
            hasNetwork = 1;
        }
        if (hasNetwork == 0) {
            return false;
        }
        int commNetType = CloudServiceControl.getInstance().getCommNetType();
        if (commNetType != -1 && commNetType != 2) {
            return true;
        }
        // The toast is posted to the main looper so it can be shown even when this method runs on
        // another thread. Its text depends on whether network initialization has finished.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public final void run() {
                if (!DataBaseApi.getNetworkInitState()) {
                    ToastUtil.showShortNotice(AppContextHelper.getAppContext(), R.string.device_control_initial_network);
                } else {
                    ToastUtil.showShortNotice(AppContextHelper.getAppContext(), R.string.msg_cloud_login_fail);
                }
            }
        });
        // Reported at once, without waiting for the posted toast to run.
        processCallbackError(remoteCallback, -1005, "login cloud failed");
        return false;
    }

    /**
     * Sign-in flow: decide whether to skip, resolve the scope, pick an activity, then sign in and
     * answer the callback from the result listener. retryCount 1 is treated as a pre-authorization
     * in the skip check and in the listener, and retryCount 2 turns on BI reporting of the result.
     */
    public static void processHmsAuthThird(final PluginAccountAuthenticationEntity pluginAccountAuthenticationEntity, Activity activity, final RemoteCallback remoteCallback) {
        final String appId = pluginAccountAuthenticationEntity.accountName;
        int retryCount = pluginAccountAuthenticationEntity.retryCount;
        // With retryCount 1, the attempt fails up front when the ID app is not installed and the
        // app id is not in the stored third-auth list. Here true ^ x is simply !x.
        if (retryCount == 1 && (AccountLoginHelper.isHuaweiIdInstalled(AppContextHelper.getAppContext()) ? false : true ^ DataBaseApi.isContainThirdAuthAppId(appId))) {
            dealAbnormalResult(appId, remoteCallback, null);
            AppLogger.warn(true, TAG, "processHmsAuthThird skip preAuth");
            return;
        }
        // Scope order: a matching plugin config entry wins. Otherwise, DEFAULT_SCOPE_APP_IDS keep
        // the entity's authToken, SMARTHOME_SCOPE_APP_IDS get the built smarthome URL, and any
        // other id gets an empty scope. For example, appId 100590565 with no config entry gets the
        // smarthome URL.
        String scope = pluginAccountAuthenticationEntity.authToken;
        Object list = HmsLiteSignInHelper.whitelistAppIds;
        PluginAuthInfoEntity pluginAuthInfoEntity = getPluginAuthInfoByAppId(appId);
        if (pluginAuthInfoEntity != null) {
            AppLogger.info(true, TAG, "getAuthInfo from config");
            scope = pluginAuthInfoEntity.getScope();
        } else if (!DEFAULT_SCOPE_APP_IDS.contains(appId)) {
            if (SMARTHOME_SCOPE_APP_IDS.contains(appId)) {
                scope = SharedHelpers.appendProperty("domain_ailife_smarthome_url", new StringBuilder(), "/auth/smarthome/devices");
            } else {
                AppLogger.warn(true, TAG, "getHmsScopePermission | deviceScope is empty");
                scope = "";
            }
        }
        final boolean enabled = pluginAccountAuthenticationEntity.enabled;
        final HmsLiteSignInHelper hmsLiteSignInHelper = new HmsLiteSignInHelper(appId, scope, enabled);
        // A live main activity, or failing that the shortcut activity, replaces the passed
        // activity for sign-in. The passed activity is used only when neither is alive.
        String mainActivityName = CustCommUtil.isGlobalRegion() ? "com.huawei.smarthome.commoversea.ui.OverseaMainActivity" : "com.huawei.smarthome.activity.MainActivity";
        Activity activityInstance = LiveActivityStack.getInstance().getActivityInstance(mainActivityName);
        if (activityInstance == null) {
            activityInstance = LiveActivityStack.getInstance().getActivityInstance("com.huawei.smarthome.homepage.shortcut.ShortCutExecActivity");
        }
        if (activityInstance != null) {
            activity = activityInstance;
        }
        Object[] objArr = new Object[2];
        objArr[0] = "getHmsCode | currentActivity = ";
        objArr[1] = activity != null ? activity.getClass().getSimpleName() : "";
        AppLogger.info(true, TAG, objArr);
        hmsLiteSignInHelper.initService(activity);
        hmsLiteSignInHelper.signIn(activity, new NetworkRequestCallback() {
            @Override
            public void onRequestSuccess(final int resultCode, Object response) {
                // Read from the entity when the result arrives, not the value captured before
                // sign-in.
                int currentRetryCount = pluginAccountAuthenticationEntity.retryCount;
                // A pre-authorization that returns code 1 fails instead of opening the
                // authorization page.
                if (currentRetryCount == 1 && resultCode == 1) {
                    AppLogger.info(true, TAG, "Pre-authentication and Huawei account is not authorized and does not return results");
                    OperationNotifier.dealAbnormalResult(appId, remoteCallback, hmsLiteSignInHelper);
                    return;
                }
                // resultCode 1 with an AuthThirdAccountEntity opens the authorization page. The
                // helper and the intent go to AuthThirdAccountActivity through static fields, and
                // the request code travels as an extra.
                if (resultCode == 1 && (response instanceof AuthThirdAccountEntity)) {
                    AppLogger.info(true, TAG, "getHmsCode : start Huawei account login authorization page");
                    AuthThirdAccountEntity authThirdAccountEntity = (AuthThirdAccountEntity) response;
                    if (authThirdAccountEntity.getIntent() == null) {
                        OperationNotifier.dealAbnormalResult(appId, remoteCallback, hmsLiteSignInHelper);
                        return;
                    }
                    Context context2 = AppContextHelper.getAppContext();
                    HmsLiteSignInHelper hmsLiteSignInHelper2 = hmsLiteSignInHelper;
                    Intent intent = authThirdAccountEntity.getIntent();
                    int requestCode = authThirdAccountEntity.getRequestCode();
                    if (context2 == null) {
                        AppLogger.warn(true, AuthThirdAccountActivity.TAG, "parameter is empty");
                    } else {
                        AuthThirdAccountActivity.authCallback = hmsLiteSignInHelper2;
                        AuthThirdAccountActivity.authIntent = intent;
                        Intent intent2 = new Intent();
                        intent2.putExtra("pluginHmsAuthenticationIntentRequestCode", requestCode);
                        intent2.setFlags(268435456);
                        SharedHelpers.startClassActivity(AuthThirdAccountActivity.class, intent2, context2.getPackageName(), context2, intent2);
                    }
                    // There is no signOut on this path, because the helper stays in
                    // AuthThirdAccountActivity.authCallback.
                    return;
                }
                // A non-empty String response is the code itself and is passed as the success
                // message with code 0; anything else fails with -2006. With retryCount 2, both
                // outcomes are reported as event 1003, with result 0 or -1.
                if ((response instanceof String) && !TextUtils.isEmpty((String) response)) {
                    try {
                        if (currentRetryCount == 2) {
                            OperationNotifier.reportHmsCodeBiEvent(1003, 0);
                        }
                        remoteCallback.onSuccess(0, (String) response, null);
                        AppLogger.info(true, TAG, "processRequestSuccess : onSuccess");
                    } catch (RemoteException unused) {
                        AppLogger.error(true, TAG, "RemoteException : Callback onSuccess, connect hms fail");
                    }
                } else {
                    AppLogger.warn(true, TAG, "response is null || (String) response is empty");
                    try {
                        if (currentRetryCount == 2) {
                            OperationNotifier.reportHmsCodeBiEvent(1003, -1);
                        }
                        remoteCallback.onFailure(-2006, "get hms code result is empty", null);
                    } catch (RemoteException unused) {
                        AppLogger.error(true, TAG, "RemoteException : Callback onFailure, connect hms fail");
                    }
                }
                // signOut ends the sign-in session after either answer above.
                HmsLiteSignInHelper hmsLiteSignInHelper3 = hmsLiteSignInHelper;
                if (hmsLiteSignInHelper3 != null) {
                    hmsLiteSignInHelper3.signOut();
                }
            }

            @Override
            public void onRequestFailure(int resultCode, Object response) {
                AppLogger.info(true, TAG, "onRequestFailure statusCode:", Integer.valueOf(resultCode));
                OperationNotifier.dealAbnormalResult(appId, remoteCallback, hmsLiteSignInHelper);
            }
        });
    }

    /**
     * Shared failure path. It answers -2006 and, if the ID app is not installed, removes the app
     * id from the stored third-auth list, so later pre-authorizations for that id are skipped by
     * the check in processHmsAuthThird. It then signs out any helper passed in. The callback is
     * not null-checked here; getHmsCode checks it before any path reaches this point.
     */
    public static void dealAbnormalResult(String appId, RemoteCallback remoteCallback, HmsLiteSignInHelper hmsLiteSignInHelper) {
        AppLogger.info(true, TAG, "onRequestFailure");
        try {
            remoteCallback.onFailure(-2006, "connect failed", null);
        } catch (RemoteException unused) {
            AppLogger.error(true, TAG, "RemoteException, dealAbnormalResult : Callback onFailure");
        }
        if (!TextUtils.isEmpty(appId) && !AccountLoginHelper.isHuaweiIdInstalled(AppContextHelper.getAppContext())) {
            DataBaseApi.deleteThirdAuthAppId(appId);
        }
        if (hmsLiteSignInHelper != null) {
            hmsLiteSignInHelper.signOut();
        }
    }

    /**
     * Returns the empty string when the config cannot be parsed, but null when the key is absent
     * from a parsed config.
     */
    public static String getCloudConfigValue(String configName, String key) {
        JSONObject configObject = CloudConfigManager.parseConfig(configName);
        if (configObject == null) {
            return "";
        }
        return configObject.getString(key);
    }

    // The input may be either a device id or a serial number; a serial number is resolved to a device id.
    public static String getDeviceId(String deviceIdInput, String accessId) {
        String deviceId = "";
        if (TextUtils.isEmpty(deviceIdInput) || TextUtils.isEmpty(accessId)) {
            return deviceId;
        }
        // An input that is already a known device id is returned unchanged, before any serial
        // lookup.
        if (DataBaseApiBase.getSingleDevice(deviceIdInput) != null) {
            AppLogger.info(true, TAG, "deviceIdInput is deviceId");
            return deviceIdInput;
        }
        AppLogger.info(true, TAG, "deviceIdInput is sn");
        if (TextUtils.isEmpty(deviceIdInput) || TextUtils.isEmpty(accessId)) {
            AppLogger.warn(true, TAG, "getDeviceIdBySn sn or accessId is empty");
            return deviceId;
        }
        List<DeviceInfoTable> deviceList = DeviceInfoManager.get();
        List<String> matchedDeviceIds = new ArrayList<>(1);
        for (DeviceInfoTable deviceInfoTable : deviceList) {
            if (TextUtils.equals(deviceInfoTable.getSn(), deviceIdInput)) {
                matchedDeviceIds.add(deviceInfoTable.getDeviceId());
            }
        }
        if (matchedDeviceIds.isEmpty()) {
            AppLogger.warn(true, TAG, "getDeviceIdBySn sn error");
            return deviceId;
        }
        if (matchedDeviceIds.size() == 1) {
            return matchedDeviceIds.get(0);
        }
        AppLogger.info(true, TAG, "sn is duplicate");
        for (String matchedDeviceId : matchedDeviceIds) {
            if (TextUtils.equals(PluginUtil.getDeviceIdFromAccessIdDataMap(accessId), matchedDeviceId)) {
                return matchedDeviceId;
            }
        }
        AppLogger.warn(true, TAG, "accessId verification failed");
        return deviceId;
    }

    /**
     * Both reportEvent and recordEvent receive the same pair on the HmsBiReporter singleton.
     */
    public static void reportHmsCodeBiEvent(int eventId, int result) {
        AppLogger.info(true, TAG, "getHmsCodeBiEvent");
        ErrorLogger.log(true, TAG, "getHmsCodeBiEvent");
        HmsBiReporter hmsBiReporter = HmsBiReporter.getInstance();
        hmsBiReporter.reportEvent(eventId, result);
        hmsBiReporter.recordEvent(eventId, result);
    }

    /**
     * Returns the product id of the first device whose id matches, skipping null rows. Returns the
     * empty string for an empty id, no devices or no match.
     */
    public static String getProductId(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            AppLogger.warn(true, TAG, "deviceId is empty");
            return "";
        }
        List<DeviceInfoTable> list = DeviceInfoManager.get();
        if (list != null && !list.isEmpty()) {
            for (DeviceInfoTable deviceInfoTable : list) {
                if (deviceInfoTable != null && TextUtils.equals(deviceId, deviceInfoTable.getDeviceId())) {
                    return deviceInfoTable.getProductId();
                }
            }
        }
        return "";
    }

    /**
     * Exposes TAG so CloudAccountApi logs under the same tag.
     */
    public static String getLogTag() {
        return TAG;
    }
}

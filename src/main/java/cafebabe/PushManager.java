/*
 * Obtains the device's push token and keeps it stored locally and on the account. getAaId sets up
 * vendor push proxies once on matching devices, then throttles requests per tag. When a fetch is
 * due it resets retryCount and calls getAaIdAsync, which requests the AAID on a background thread
 * and queues PushTokenTask on success. getPushToken asks HmsInstanceId for the token and passes a
 * non-empty one to checkAndPutPushToken2, which stores it, uploads it and reports it. Results
 * reach the single static pushCallback through notifyPushResult: 0 with the token on success, -1
 * with null on failure.
 */
package cafebabe;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSONObject;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.aaid.entity.AAIDResult;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.push.HmsMessaging;
import com.huawei.hms.push.plugin.base.proxy.ProxySettings;
import com.huawei.hms.push.plugin.oppo.OPushProxy;
import com.huawei.hms.push.plugin.oppo.OPushSettings;
import com.huawei.hms.push.plugin.vivo.VPushProxy;
import com.huawei.hms.push.plugin.xiaomi.MiPushProxy;
import com.huawei.hms.push.plugin.xiaomi.MiPushSettings;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.entity.model.cloud.LoginEntity;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homeservice.R;

import java.util.HashMap;

/**
 * PushKit
 *
 */
public class PushManager {
    /**
     * Only guards the scheduling of the AAID request in getAaIdAsync; the background work and its
     * listeners run outside it.
     */
    public static final Object LOCK = new Object();

    /**
     * Single listener for all push outcomes; while it is null, results are dropped.
     */
    public static PushResultListener pushCallback;

    /**
     * Shared by the AAID and token retry paths, and reset to 3 by getAaId before each fetch. A
     * fetch that keeps failing makes one attempt and three retries, with AAID and token failures
     * drawing on the same count.
     */
    public static int retryCount = 3;

    /**
     * Maps each caller tag to the time in milliseconds of its last accepted fetch, for the
     * five-minute throttle in getAaId.
     */
    public static HashMap<String, Long> tokenRequestTimes = new HashMap<>(10);

    /**
     * Set once vendor proxy setup has run, so getAaId skips that setup on later calls.
     */
    public static boolean initialized = false;

    public static String getLogTag() {
        return "xa4";
    }

    /**
     * 分发推送结果
     */
    public static void notifyPushResult(int errCode, String pushToken) {
        if (pushCallback != null) {
            pushCallback.onPushResult(errCode, pushToken);
        }
    }

    /**
     * 校验pushToken，非空则保存并上报
     */
    public static void checkAndPutPushToken2(String pushToken) {
        // An empty token is neither stored nor reported here, so this path dispatches no result
        // for it.
        if (TextUtils.isEmpty(pushToken)) {
            AppLogger.warn(true, getLogTag(), "pushToken isEmpty");
            return;
        }
        // A differing token is only logged; the new value is stored either way.
        if (!TextUtils.equals(DataBaseApi.getPushToken(), pushToken)) {
            AppLogger.warn(true, getLogTag(), "pushToken changed");
        }
        AppLogger.info(true, getLogTag(), "checkAndPutPushToken() putPushToken");
        DataBaseApi.putPushToken(pushToken);
        SmarthomeAccount instance = SmarthomeAccount.getInstance();

        // The upload result is only logged; success is reported below without waiting for it.
        instance.updatePushToken(new BaseResultCallback() {
            @Override
            public void onResult(int errCode, String errMsg, @Nullable Object extra) {
                AppLogger.info(true, getLogTag(), "login put push token errorCode = ", errCode);
            }
        });

        // 直接用本地最新的pushToken回调结果
        notifyPushResult(0, pushToken);
    }

    public static void getAaIdAsync(final Context context) {
        if (context == null) {
            return;
        }
        // Without the push resources nothing is requested and no result is dispatched.
        if (!isPushAssetsLoaded(context)) {
            // assets中未集成推送能力
            return;
        }
        synchronized (LOCK) {
            ThreadHelper.getInstance().executeInBackground(new Runnable() {
                @Override
                public void run() {
                    HmsInstanceId hmsInstanceId = HmsInstanceId.getInstance(context);
                    HmsTask<AAIDResult> task = hmsInstanceId.getAAID();
                    // Success does not use the AAID value; it only queues PushTokenTask as another
                    // background task.
                    task.addOnSuccessListener(new SuccessListener<AAIDResult>() { // 成功
                        @Override
                        public void onSuccess(AAIDResult result) {
                            AppLogger.info(true, getLogTag(), "getAaId onSuccess");
                            AppLogger.info(true, "xa4", "getAaId onSuccess");
                            ThreadHelper.getInstance().executeInBackground(new PushTokenTask(context));
                        }
                    });

                    task.addOnFailureListener(new FailureListener() { // 失败
                        @Override
                        public void onFailure(Exception e) {
                            // Each failure spends one retry and starts the whole request again;
                            // once the count reaches 0 the failure is reported as -1.
                            if (retryCount > 0) {
                                retryCount--;
                                getAaIdAsync(context);
                            } else {
                                AppLogger.warn(true, "xa4", "getAaId onFailure");
                                notifyPushResult(-1, null);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * 开启或关闭推送
     *
     * @param isChecked 是否开启
     * @param activity 当前页面
     */
    @WorkerThread
    public static void switchPush(final boolean isChecked, final Activity activity) {
        if (activity == null) {
            return;
        }

        if (!isPushAssetsLoaded(activity)) {
            return;
        }

        ThreadHelper.getInstance().executeInBackground(new Runnable() {
            @Override
            public void run() {
                // turnOnPush and turnOffPush complete asynchronously; the outcome is only logged
                // and the caller gets no result.
                if (isChecked) {
                    HmsMessaging.getInstance(activity).turnOnPush()
                            .addOnCompleteListener(new CompleteListener<Void>() {
                                @Override
                                public void onComplete(HmsTask<Void> task) {
                                    String logTag = getLogTag();
                                    if (task != null && task.isSuccessful()) {
                                        AppLogger.info(true, logTag, "turnOnPush isSuccessful");
                                    } else {
                                        AppLogger.warn(true, logTag, "turnOnPush is fail");
                                    }
                                }
                            });
                } else {
                    HmsMessaging.getInstance(activity).turnOffPush()
                            .addOnCompleteListener(new CompleteListener<Void>() {
                                @Override
                                public void onComplete(HmsTask<Void> task) {
                                    String logTag = getLogTag();
                                    if (task != null && task.isSuccessful()) {
                                        AppLogger.info(true, logTag, "turnOffPush isSuccessful");
                                    } else {
                                        AppLogger.warn(true, logTag, "turnOffPush is fail");
                                    }
                                }
                            });
                }
            }
        });
    }

    public static void getPushToken(Context context) {
        boolean isTokenSuccess = true;
        // 读取push ID
        String pushToken = "";
        try {
            String appId = String.valueOf(CustCommUtil.pushAppId);
            // getToken is a blocking HMS call, so this method belongs on a background thread.
            pushToken = HmsInstanceId.getInstance(context).getToken(appId, "HCM");
            AppLogger.info(true, "xa4", "get push token end");
            if (TextUtils.isEmpty(pushToken)) {
                // 返回空字符串时不重试
                AppLogger.warn(true, "xa4", "pushToken isEmpty");
                // The empty value replaces any stored token and no result is dispatched, so a
                // listener on pushCallback hears nothing in this case.
                DataBaseApi.putPushToken(pushToken);
            } else {
                checkAndPutPushToken2(pushToken);
            }
        } catch (ApiException extra) {
            // HMS SDK异常，需要重试
            AppLogger.error(true, "xa4", "getPushToken error");
            isTokenSuccess = false;
        }
        if (!isTokenSuccess) {
            // Retries recursively on the same thread, sharing retryCount with getAaIdAsync; once
            // it is exhausted the failure is reported as -1.
            if (retryCount > 0) {
                retryCount--;
                getPushToken(context);
            } else {
                AppLogger.warn(true, "xa4", "get push token Api fail");
                notifyPushResult(-1, null);
            }
        }
    }

    public static String readAkFromFile(String authInfo) {
        // Reads one key from the om_ak.json asset. A missing or unparsable file, or an absent key,
        // each yield the literal string "empty", which callers pass on as the key value.
        String json = ConfigFileReader.readAssetFile("om_ak.json");
        if (TextUtils.isEmpty(json)) {
            return "empty";
        }

        JSONObject jsonObject = JsonUtil3.parseObject(json);
        if (jsonObject == null) {
            return "empty";
        }
        String value = jsonObject.getString(authInfo);
        if (value == null) {
            AppLogger.warn(true, "xa4", "read value from file error");
            return "empty";
        }
        return value;
    }

    public static boolean isPushAssetsLoaded(Context context) {
        if (context == null) {
            AppLogger.warn(true, "xa4", "isPushAssetsLoaded context == null");
            return false;
        }
        // Only a missing resource makes this false; empty resource strings are logged but still
        // count as loaded.
        boolean result = true;
        try {
            String pushCatBody = context.getString(R.string.push_cat_body);
            String pushCatHead = context.getString(R.string.push_cat_head);
            // 检测项目中是否集成了推送
            if (TextUtils.isEmpty(pushCatBody) || TextUtils.isEmpty(pushCatHead)) {
                AppLogger.warn(true, "xa4", "pushCatBody | pushCatHead is empty");
            }
        } catch (Resources.NotFoundException e) {
            result = false;
            AppLogger.error(true, "xa4", "isPushAssetsLoaded fail");
        }

        AppLogger.info(true, "xa4", "isPushAssetsLoaded = ", result);
        return result;
    }

    /**
     * 清除云端推送TOKEN
     */
    public static void clearCloudPushToken() {
        AppLogger.info(true, "xa4", "clearCloudPushToken");
        // Without stored HMS login info no call is made; otherwise the account logout is called
        // and its result is only logged.
        if (DataBaseApi.getHmsLoginInfo() == null) {
            AppLogger.info(true, "xa4", "clearCloudPushToken hmsLoginInfoTable == null");
            return;
        }
        SmarthomeAccount instance = SmarthomeAccount.getInstance();
        BaseResultCallback callback = new BaseResultCallback() {
            @Override
            public void onResult(int errCode, String errMsg, @Nullable Object extra) {
                AppLogger.info(true, "xa4", "clearCloudPushToken errCode = ", errCode);
            }
        };
        instance.logout(callback);
    }

    /**
     * 初始化推送服务并获取AAID
     *
     * @param context 上下文
     * @param tag     调用标识
     */
    public static void getAaId(Context context, String tag) {
        AppLogger.info(true, "xa4", "getAaId tag = ", tag);
        // Vendor proxy setup applies only on the three checked device types, and only in builds
        // with the push feature outside the global region.
        boolean isOm = AppContextHelper.isXiaomiDevice() || AppContextHelper.isOppoDevice()
                || AppContextHelper.isVivoDevice();
        if (!initialized && isOm) {
            initialized = false;
            if (context != null) {
                if (CustCommUtil.isFeatureSupported("push") && !CustCommUtil.isGlobalRegion()) {
                    if (AppContextHelper.isXiaomiDevice()) {
                        // 初始化小米
                        ProxySettings.setCountryCode(context, "CN");
                        MiPushSettings.setAppId(context, "YOUR_MIPUSH_APP_ID");
                        MiPushSettings.setAppKey(context, readAkFromFile("X"));
                        AppLogger.info(true, "xa4", "init MiPush success：", MiPushProxy.init(context));
                    } else if (AppContextHelper.isOppoDevice()) {
                        // 初始化OPPO
                        ProxySettings.setCountryCode(context, "CN");
                        OPushSettings.setAppId(context, "YOUR_OPPO_APP_ID");
                        OPushSettings.setAppKey(context, readAkFromFile("Y"));
                        String appSecret = context.getString(R.string.push_oppo_config);
                        OPushSettings.setAppSecret(context, TextUtils.isEmpty(appSecret) ? "empty" : appSecret);
                        AppLogger.info(true, "xa4", "init OPush success：", OPushProxy.init(context));
                    } else if (AppContextHelper.isVivoDevice()) {
                        // 初始化vivo
                        ProxySettings.setCountryCode(context, "CN");
                        AppLogger.info(true, "xa4", "init VPush success：", VPushProxy.init(context));
                    } else {
                        AppLogger.info(true, "xa4", "not ovm, no need init");
                    }
                    // initialized becomes true only when the feature and region checks pass, so on
                    // other builds those checks repeat on every call.
                    initialized = true;
                }
            }
        }

        boolean isGetAaId = false;
        // Per-tag throttle: a fetch is allowed when the tag has no recorded time or more than
        // 300000 ms have passed. For example, a tag seen at t=0 and again at t=120000 gets the
        // stored token reported, or -1 if none is stored. The force-refresh tag always fetches and
        // records no time, and an empty or null tag never fetches and reports nothing.
        if (!TextUtils.isEmpty(tag)) {
            if (!TextUtils.equals(tag, AccountChecker.forceRefreshTag)) {
                Long preTime = tokenRequestTimes.get(tag);
                long curTime = System.currentTimeMillis();
                if (preTime == null || curTime - preTime > 300000L) {
                    // 5分钟内最多请求一次
                    isGetAaId = true;
                    tokenRequestTimes.put(tag, curTime);
                } else {
                    String pushToken = DataBaseApi.getPushToken();
                    if (TextUtils.isEmpty(pushToken)) {
                        AppLogger.warn(true, "xa4", "checkGetAaId pushToken is empty!");
                        notifyPushResult(-1, null);
                    } else {
                        // 直接使用本地的pushToken回调结果
                        notifyPushResult(0, pushToken);
                    }
                }
            } else {
                isGetAaId = true;
            }
        }
        if (!isGetAaId) {
            AppLogger.warn(true, "xa4", "getAaId !checkGetAaId tag = ", tag);
            return;
        }

        // Resetting here gives each accepted request a fresh budget of three retries before the
        // async chain starts.
        retryCount = 3; // 重置初始重试次数
        getAaIdAsync(context);
    }
}

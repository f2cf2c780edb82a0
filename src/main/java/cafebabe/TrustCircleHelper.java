/*
 * Wraps the end-to-end security SDK's trust circle and the AiLifeProxy security calls.
 * initSecuritySdk must find a stored user id, access token and phone account id before it
 * configures and starts E2eSecurity. turnOnSecurityService checks the trust circle first. When the
 * circle is closed, it hands over to openTrustCircle, so the caller's callback carries the
 * trust-circle outcome. Both callback-taking methods return silently on a null callback and report
 * bad input or missing state as code -1.
 */
package cafebabe;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.huawei.hilink.framework.kit.AiLifeProxy;
import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.hilink.framework.kit.callback.RequestCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.security.common.openapi.LogConfig;
import com.huawei.iotplatform.security.e2esecurity.openapi.E2eSecurity;
import com.huawei.iotplatform.security.e2esecurity.openapi.TrustCircleUtil;
import com.huawei.iotplatform.security.e2esecurity.openapi.callback.TrustCircleCallback;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.entity.IdentityInfo;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.entity.IdentityType;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.HmsLoginInfoTableManager;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.homeservice.R;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;

import okhttp3.OkHttpClient;

/**
 * 描述：信任圈帮助类
 */
public class TrustCircleHelper {
    private static final String TAG = "fb4";

    /**
     * Asks TrustCircleUtil and logs the answer; no state is kept.
     */
    public static boolean isTrustCircleSupported() {
        boolean isSupported = TrustCircleUtil.isTrustCircleSupported();
        Log.info(true, TAG, "isSupported:", isSupported);
        return isSupported;
    }

    /**
     * 查询信任圈状态
     */
    public static void queryTrustCircleState() {
        // Runs the check off the calling thread without a refresh. The result is only logged;
        // nothing is returned or cached here.
        ThreadHelper.getInstance().executeInBackground(new Runnable() {
            @Override
            public void run() {
                boolean isOpened = TrustCircleUtil.isTrustCircleOpened(false);
                Log.info(true, TAG, "query circle state isOpened = ", isOpened);
            }
        });
    }

    /**
     * 初始化SDK
     */
    public static void initSecuritySdk() {
        // All three identity values are required. The first empty one logs a warning and ends
        // setup before any SDK call is made.
        String userId = DataBaseApi.getInternalStorage("last_id");
        if (TextUtils.isEmpty(userId)) {
            Log.warn(true, TAG, "initSecuritySdk--userId is empty");
            return;
        }
        String accessToken = HmsLoginInfoTableManager.getAccessToken(userId);
        if (TextUtils.isEmpty(accessToken)) {
            Log.warn(true, TAG, "initSecuritySdk--token is empty");
            return;
        }
        String phoneAccountId = NetworkStatusManager.getPhoneAccountId();
        if (TextUtils.isEmpty(phoneAccountId)) {
            Log.warn(true, TAG, "initSecuritySdk--phoneAccountId is empty");
            return;
        }

        Log.info(true, TAG, "init start");
        LogConfig.setLogPath(Log.getLogFilePath());
        E2eSecurity.setDomain(IotHostManager.getInstance().getCloudUrl());
        IdentityInfo identityInfo = new IdentityInfo(userId, IdentityType.USER);
        Log.info(true, TAG, "phoneAccountId = ", CommonLibUtil.fuzzyHalfData(phoneAccountId));
        identityInfo.setPhoneUuid(phoneAccountId);
        E2eSecurity.updateToken(accessToken);
        Context context = AppContextHelper.getAppContext();
        // The SDK gets a client built from RestfulService's shared builder, or null when that
        // builder is not set.
        OkHttpClient.Builder builder = RestfulService.clientBuilder;
        OkHttpClient httpclient = builder == null ? null : builder.build();
        E2eSecurity.init(context, identityInfo, httpclient);
        Log.info(true, TAG, "init end");
    }

    /**
     * 打开安防开关
     *
     * @param activity context
     * @param appId    appId
     * @param actionId actionId
     * @param callback 回调
     */
    public static void turnOnSecurityService(Activity activity, String appId, String actionId,
        final BaseCallback<Object> callback) {
        Log.info(true, TAG, "turnOnSecurityService");
        if (callback == null) {
            return;
        }

        // Bad arguments and a missing proxy are reported as -1 with an empty data string.
        if (activity == null || TextUtils.isEmpty(appId) || TextUtils.isEmpty(actionId)) {
            callback.onResult(-1, "params is error", "");
            return;
        }

        AiLifeProxy aiLifeProxy = AppContextHelper.aiLifeProxy;

        if (aiLifeProxy == null) {
            callback.onResult(-1, "proxy is empty", "");
            return;
        }

        // Refreshes the trust-circle state before deciding. When the circle is closed, only the
        // circle is opened and the service request is not sent, so turning the service on takes a
        // second call after the circle is open.
        boolean isOpen = isTrustCircleOpened(true);
        if (!isOpen) {
            openTrustCircle(activity, callback);
            return;
        }

        // The proxy's errCode and result string are passed straight to the caller.
        aiLifeProxy.turnOnSecurityCenterService(appId, actionId, new RequestCallback() {
            @Override
            public void onResult(int errCode, String result) {
                callback.onResult(errCode, result, "");
            }
        });
    }

    public static void openTrustCircle(Activity activity, final BaseCallback<Object> callback) {
        if (callback == null) {
            Log.warn(true, TAG, "openTrustCircle callback is null");
            return;
        }
        if (activity == null) {
            Log.warn(true, TAG, "openTrustCircle activity is null");
            callback.onResult(-1, "activity is empty", "");
            return;
        }
        // Without a network, the user sees a prompt and the caller gets -1 before the SDK is
        // touched.
        if (!NetworkUtil.isNetworkAvailable(AppContextHelper.getAppContext())) {
            ToastUtil.showPrompt(R.string.feedback_no_network_connection_prompt);
            callback.onResult(-1, "net is error", "");
            return;
        }
        Log.info(true, TAG, "openTrustCircle");
        TrustCircleUtil.openTrustCircle(activity, new TrustCircleCallback() {
            @Override
            public void onResult(int returnCode) {
                Log.info(true, TAG, "openTrustCircle returnCode:", returnCode);
                // Only code 1 goes on to the proxy, whose own result replaces the SDK code. Every
                // other code falls through to a "fail" report that carries the SDK code itself.
                // For example, 14 is only logged and reported as (14, "fail"), while -2 also shows
                // an opening tip.
                if (returnCode == 1) {
                    AiLifeProxy aiLifeProxy = AppContextHelper.aiLifeProxy;
                    if (aiLifeProxy == null) {
                        Log.warn(true, TAG, " isTrustCircleOpened() AiLifeProxy is null !!!");
                        callback.onResult(-1, "AiLifeProxy is null", "error");
                        return;
                    }
                    aiLifeProxy.openTrustCircle(new RequestCallback() {
                        @Override
                        public void onResult(int errCode, String result) {
                            callback.onResult(errCode, result, "");
                        }
                    });
                    return;
                } else if (returnCode == -2) {
                    ToastUtil.showTip(R.string.security_guard_opening_trust_circle);
                } else if (returnCode == 14) {
                    Log.info(true, TAG, "cancel trust circle");
                } else if (returnCode == -1) {
                    Log.info(true, TAG, "open trust circle no trust circle");
                } else {
                    Log.info(true, TAG, "open trust circle fail returnCode = ", returnCode);
                }
                callback.onResult(returnCode, "fail", "");
            }
        });
    }

    /**
     * refresh is handed to TrustCircleUtil. turnOnSecurityService passes true, and
     * queryTrustCircleState calls TrustCircleUtil directly with false.
     */
    public static boolean isTrustCircleOpened(boolean refresh) {
        boolean isOpened = TrustCircleUtil.isTrustCircleOpened(refresh);
        Log.info(true, TAG, "isTrustCircleOpened isOpened: ", isOpened);
        return isOpened;
    }

    /**
     * Gives the same answer as isTrustCircleOpened with the same refresh flag.
     */
    public static boolean isTrustCircleReady(boolean refresh) {
        return isTrustCircleOpened(refresh);
    }
}

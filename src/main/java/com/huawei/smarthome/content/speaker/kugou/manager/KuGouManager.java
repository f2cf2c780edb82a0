/*
 * Holds one shared KuGouManager that connects React Native promises to the KGMusicSDK login calls,
 * to a WeChat mini-program launch, and to a cloud query for the speaker's music-account binding
 * state. Each login entry point checks its inputs and calls the SDK asynchronously. Every success
 * passes through registerKuGouSdk, which turns the SDK's org.json result into a React value. Quick
 * login first goes through a chain of storage-permission dialogs before it asks the SDK. The
 * binding query runs getKuGouBindInfo, then getKuGouBindInfoFromCloud, then handleKuGouBindInfo;
 * these update mBindBean, mBindStatus and the persisted KUGOU_LINK_STATUS that
 * isNeedStartKuGouBindPage later reads. initSdk must run before the quick-login paths, because it
 * is the only method that sets mActivity.
 */
package com.huawei.smarthome.content.speaker.kugou.manager;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import cafebabe.EventBus;
import cafebabe.HttpResponseListener;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.utils.SpeakerCloudHttp;
import com.huawei.smarthome.content.speaker.HiContent;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.KugouBindBean;
import com.huawei.smarthome.content.speaker.db.SpeakerDatabaseApi;
import com.huawei.smarthome.content.speaker.db.service.DbConfig;
import com.huawei.smarthome.content.speaker.devices.DeviceInfoEntity;
import com.huawei.smarthome.content.speaker.devices.DeviceListSingleton;
import com.huawei.smarthome.content.speaker.domain.DomainKeyEnum;
import com.huawei.smarthome.content.speaker.exception.ServiceException;
import com.huawei.smarthome.content.speaker.kugou.callback.KuGouBindFinishCallback;
import com.huawei.smarthome.content.speaker.kugou.util.ParamVerifyUtil;
import com.huawei.smarthome.content.speaker.mvvm.enums.KuGouBindStatus;
import com.huawei.smarthome.content.speaker.rnbridge.ModuleCallJs;
import com.huawei.smarthome.content.speaker.rnbridge.rnjump.ReactNativeActivityUtil;
import com.huawei.smarthome.content.speaker.utils.ByteUtils;
import com.huawei.smarthome.content.speaker.utils.CommonLibUtil;
import com.huawei.smarthome.content.speaker.utils.DeviceUtil;
import com.huawei.smarthome.content.speaker.utils.DomainManagerUtils;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.PhoneIdUtil;
import com.huawei.smarthome.content.speaker.utils.codec.MultiLayerCodecSingleton;
import com.huawei.smarthome.content.speaker.utils.codec.utils.RawJsonUtils;
import com.huawei.smarthome.content.speaker.utils.json.FastJsonUtils;
import com.huawei.smarthome.content.speaker.utils.json.JsonConvert;
import com.huawei.smarthome.content.speaker.utils.json.Util;
import com.huawei.smarthome.content.speaker.utils.permission.DefaultPermissionAlertUtils;
import com.huawei.smarthome.content.speaker.utils.permission.PermissionCallback;
import com.huawei.smarthome.content.speaker.utils.permission.PermissionRationaleCallback;
import com.huawei.smarthome.content.speaker.utils.permission.PermissionUtils;
import com.zaltatro.kgmusicsdk.IKGMusicHttpResp;
import com.zaltatro.kgmusicsdk.KGMusicSDK;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;
import java.util.UUID;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * All state lives on the single instance that getInstance returns, so values such as mUuid,
 * mActivity and mBindStatus set by one caller are seen by every other caller.
 */
public class KuGouManager {
    /**
     * Raw resource id of the JSON file that getAppId reads; it is a resource reference, not an app
     * id.
     */
    public static final int APP_ID_VALUE = R.raw.app_id;
    /**
     * Return codes of initSdkWithToken. INIT_SDK_FAIL has the same value, -1, as
     * JUMP_KUGOU_MINI_FAIL, so the JavaScript side tells them apart by which method it called.
     */
    public static final int INIT_SDK_FAIL = -1;
    public static final int INIT_SDK_SUCCESS = 0;
    /**
     * Synthetic status handed to the HTTP callback when the device id or user id is empty, so
     * response handlers see a non-200 code although no request was sent.
     */
    public static final int DEFAULT_STATUS_CODE = -2;
    /**
     * Resolved, not rejected, by quickLogin when initSdk has not yet stored an activity.
     */
    public static final int OTHER_REASON = -3;
    /**
     * Resolved when quick login is unavailable or the user declines the storage-permission
     * dialogs.
     */
    public static final int NOT_SUPPORT = -4;
    public static final int JUMP_KUGOU_MINI_FAIL = -1;
    public static final int JUMP_KUGOU_MINI_SUCCESS = 0;
    public static final boolean IS_WECHAT_INSTALLED = true;
    public static final boolean IS_WECHAT_UNINSTALLED = false;
    public static final String TAG = KuGouManager.class.getSimpleName();
    /**
     * Read from the domain manager when the class loads. It holds the encrypted form, which goes
     * through the static cipher codec at every SDK registration.
     */
    public static final String APP_KEY = DomainManagerUtils.getInstance().getCommonData("KUGOU_SDK_APP_SECRET");
    public static final String API_KEY_VALUE = "kuGouMemberInfo";
    public static final String STRING_AUTHORIZATION = "Authorization";
    public static final String STRING_BEARER = "Bearer ";
    public static final String STRING_CONTENT_TYPE = "Content-Type";
    public static final String STRING_PHONE_ID = "phoneId";
    public static final String STRING_DEVICE_ID = "deviceId";
    public static final String KEY_KUGOU_BIND_CODE = "code";
    public static final String API_KEY = "apiKey";
    public static final String KEY_USER_ID = "userId";
    public static final String APPLICATION_JSON = "application/json";
    public static final String CLIENT_VERSION_CODE = "clientVersion";
    /**
     * Sent as the app id in both registerWithAppID calls; it is separate from the WeChat app id
     * that getAppId resolves.
     */
    public static final String APP_ID = "2980";
    public static final String APP_ID_KEY = "app_id";
    public static final String FROM_DISTRIBUTION = "fromDistribution";
    public static final String WX_MINI_REQ_NAME = "req_name";
    public static final String WX_MINI_REQ_PATH = "req_path";
    /**
     * Monitor used only for the double-checked creation in getInstance.
     */
    public static final Object LOCK = new Object();
    /**
     * DbConfig key written by handleKuGouBindInfo and by the non-200 branch of getKuGouBindInfo,
     * and read by isNeedStartKuGouBindPage. Its value is one of the three constants below.
     */
    public static final String KUGOU_LINK_STATUS = "kuGouLinkStatus";
    public static final String KUGOU_LINK_STATUS_UNBIND = "unbinded";
    public static final String KUGOU_LINK_STATUS_BIND = "binded";
    public static final String KUGOU_LINK_STATUS_UNKNOWN = "unknown";
    public static final String POST = "POST";

    /**
     * Volatile so that a thread seeing a non-null reference outside the lock also sees the fully
     * built instance.
     */
    public static volatile KuGouManager sInstance = null;
    public String mKuGouToken = "";
    public String mKuGouUserId = "";
    public Activity mActivity = null;
    /**
     * A fresh random UUID for each SDK registration. It stays empty until initSdk or
     * initSdkWithToken runs, and until then getRegisterUuid rejects.
     */
    public String mUuid = "";

    /**
     * 微信API实例
     */
    public IWXAPI mWeChartApi = null;
    /**
     * Replaced with the currently matched activity by canQuickWechatLogin and jumpToMiniKugou
     * before each WeChat API object is created.
     */
    public Context mContext = null;
    /**
     * Starts as QUERYING and changes only through setKuGouBindStatus once a binding response, or a
     * failure in place of one, has been handled.
     */
    public KuGouBindStatus mBindStatus = KuGouBindStatus.QUERYING;
    /**
     * One shared bean that handleKuGouBindInfo changes in place. Callers of getKuGouBindBean hold
     * this same object and see later updates.
     */
    public KugouBindBean mBindBean = new KugouBindBean();
    public String mBindInfo = null;
    /**
     * Set by startKuGouBindInfoPage and invoked by finishKuGouBind; it is never cleared.
     */
    public KuGouBindFinishCallback mCallback = null;
    public boolean mIsManualHide = false;

    /**
     * 获取单实例
     *
     * @return KugouManager
     */
    public static KuGouManager getInstance() {
        // The first check, outside the lock, avoids locking once the instance exists. The second
        // check, inside the lock, stops two racing threads from each creating an instance.
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new KuGouManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 设置酷狗userid
     *
     * @param id 酷狗userid
     */
    public void setKuGouUserId(String id) {
        this.mKuGouUserId = id;
    }

    /**
     * 获取酷狗userid
     *
     * @return 酷狗userid
     */
    public String getKuGouUserId() {
        return this.mKuGouUserId;
    }

    /**
     * 设置酷狗token
     *
     * @param token 酷狗token
     */
    public void setKuGouToken(String token) {
        this.mKuGouToken = token;
    }

    /**
     * 获取酷狗token
     *
     * @return 酷狗token
     */
    public String getKuGouToken() {
        return this.mKuGouToken;
    }

    /**
     * 获取SDK注册uuid
     */
    public void getRegisterUuid(Promise promise) {
        // With a null promise there is nowhere to report a result, so the method only logs and
        // returns. Most bridge methods below start with the same guard.
        if (promise == null) {
            Log.warn(TAG, "getRegisterUuid promise is null");
            return;
        }

        // mUuid is empty until an init method has run. Each init replaces it, so the value
        // resolved here comes from the latest registration.
        if (TextUtils.isEmpty(mUuid)) {
            Log.warn(TAG, "mUuid is not registered");
            promise.reject(new Throwable("mUuid is not registered"));
            return;
        }
        promise.resolve(mUuid);
    }

    /**
     * init sdk
     *
     * @param activity activity
     */
    public void initSdk(Activity activity) {
        // Without an activity nothing is changed: mActivity and mUuid keep their previous values
        // and the SDK is not registered.
        if (activity == null) {
            Log.warn(TAG, "init sdk fail");
            return;
        }
        // This is the only place mActivity is assigned; quickLogin and loginWithQuickLoginToken
        // stop early without it.
        mActivity = activity;
        // The UUID is generated before registration, so it is stored even if decryption then
        // throws and the SDK is never registered.
        mUuid = UUID.randomUUID().toString();
        try {
            // Registers without a user, passing an empty user id and token. The app secret is
            // decrypted again on every call.
            KGMusicSDK.sharedInstance().registerWithAppID(APP_ID, ByteUtils.getString(MultiLayerCodecSingleton
                .getInstance().getStaticCipherCodec().decrypt(APP_KEY)), mUuid, "", "");
        } catch (ServiceException e) {
            // The failure is only logged; callers of initSdk receive no signal that registration
            // did not happen.
            Log.error(TAG, "init sdk failed, because static codec decrypt failed");
        }
    }

    /**
     * KGMusicSDK注册
     */
    public int initSdkWithToken(String userId, String token) {
        // If either value is empty the method returns INIT_SDK_FAIL and leaves mUuid alone. For
        // example, userId "123" with token "" gives -1 and the previous UUID stays.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(token)) {
            return INIT_SDK_FAIL;
        }
        // Unlike initSdk, this leaves mActivity as it was, so quick login still depends on an
        // earlier initSdk.
        mUuid = UUID.randomUUID().toString();
        try {
            KGMusicSDK.sharedInstance().registerWithAppID(APP_ID, ByteUtils.getString(MultiLayerCodecSingleton
                .getInstance().getStaticCipherCodec().decrypt(APP_KEY)), mUuid, userId, token);
        } catch (ServiceException e) {
            Log.error(TAG, "init sdk with token failed, because static codec decrypt failed");
            return INIT_SDK_FAIL;
        }
        return INIT_SDK_SUCCESS;
    }

    /**
     * Resolves the app id passed to WXAPIFactory. It reads the raw JSON resource into a map, takes
     * the encrypted value under app_id and decrypts it. The result is an empty string when the map
     * is null or decryption throws, and the WeChat API is then created with that empty id.
     */
    public static String getAppId() {
        String appId = "";
        Activity activity = CommonLibUtil.getMatchedActivity();
        try {
            Map<String, String> mapJson = RawJsonUtils.getMapFromRawJson(activity, APP_ID_VALUE);
            if (mapJson != null) {
                String encodeAppId = mapJson.get(APP_ID_KEY);
                appId = ByteUtils.getString(MultiLayerCodecSingleton.getInstance().getStaticCipherCodec()
                    .decrypt(encodeAppId));
            } else {
                Log.warn(TAG, "getAppId() mapJson is null");
            }
        } catch (ServiceException exception) {
            Log.error(TAG, "getAppId occur exception..");
        }
        return appId;
    }

    /**
     * 申请快速登录
     *
     * @param promise 请求酷狗结果回调
     */
    public void quickLogin(Promise promise) {
        if (promise == null) {
            Log.warn(TAG, "quickLogin promise is null");
            return;
        }

        // Every outcome is resolved as an int code rather than rejected: OTHER_REASON here,
        // NOT_SUPPORT on refusal, or otherwise the value returned by the SDK's quickLogin.
        if (mActivity == null) {
            promise.resolve(OTHER_REASON);
            return;
        }

        // The explanation dialog is skipped when the policy check passes or the permission is
        // already granted. Otherwise the user must accept the dialog before the system request in
        // getStoragePermission runs.
        if (DeviceUtil.isHasPermissionReasonPolicy()
            || Util.isSelfPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, mActivity)) {
            getStoragePermission(promise);
            return;
        }

        DefaultPermissionAlertUtils.explainPermission(mActivity, mActivity.getString(R.string.permission_storage),
            new PermissionRationaleCallback() {
                @Override
                public void onAccept() {
                    Log.info(TAG, "quickLogin onAccept");
                    getStoragePermission(promise);
                }

                @Override
                public void onReject() {
                    Log.info(TAG, "quickLogin onReject");
                    // Declining the explanation resolves NOT_SUPPORT, and no system permission
                    // prompt is shown.
                    promise.resolve(NOT_SUPPORT);
                }
            });
    }

    /**
     * 是否支持一键登录
     *
     * @param promise 请求酷狗结果回调
     */
    public void canQuickLoginKuGou(Promise promise) {
        if (promise == null) {
            Log.warn(TAG, "canQuickLoginKugou promise is null");
            return;
        }
        // Prefers the activity stored by initSdk and falls back to the currently matched activity.
        // If neither exists it resolves false instead of rejecting.
        if (mActivity != null) {
            Log.info(TAG, "canQuickLoginKugou with Activity");
            canQuickLogin(mActivity, promise);
            return;
        }
        Activity activity = CommonLibUtil.getMatchedActivity();
        if (activity != null) {
            Log.info(TAG, "canQuickLoginKugou with context");
            canQuickLogin(activity, promise);
            return;
        }

        Log.info(TAG, "canQuickLoginKugou activity and context is null");
        promise.resolve(false);
    }

    /**
     * 通过手机号码，验证码登录
     *
     * @param mobile 手机号
     * @param vCode 验证码
     * @param noReg 是否注册
     * @param promise 请求酷狗结果回调
     */
    public void loginWithMobile(String mobile, String vCode, boolean noReg, Promise promise) {
        if (promise == null) {
            Log.warn(TAG, " loginWithMobile promise is null ");
            return;
        }
        // Both the mobile number and the verification code must be non-empty; noReg is passed to
        // the SDK unchanged.
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(vCode)) {
            Log.warn(TAG, " loginWithMobile parameters is null ");
            promise.reject(new Throwable("loginWithMobile parameters is null"));
            return;
        }
        // The SDK answers asynchronously. Failure rejects with the SDK's error text, and success
        // is converted by registerKuGouSdk.
        KGMusicSDK.sharedInstance().loginWithMobile(mobile, vCode, noReg, new IKGMusicHttpResp() {
            @Override
            public void onFail(String error) {
                Log.warn(TAG, "loginWithMobile onFail:", error);
                promise.reject(new Throwable(error));
            }

            @Override
            public void onSuccess(org.json.JSONObject msg) {
                Log.info(TAG, "loginWithMobile onSuccess");
                registerKuGouSdk(msg, promise);
            }
        });
    }

    /**
     * 通过手机号码，验证码登录并支持多账号
     *
     * @param mobile 手机号
     * @param vCode 验证码
     * @param userType 用户类型
     * @param promise 请求酷狗结果回调
     */
    public void loginWithMobileSupportMulti(String mobile, String vCode, String userType, Promise promise) {
        if (promise == null) {
            Log.warn(TAG, " loginWithMobileSupportMulti promise is null ");
            return;
        }
        // Unlike loginWithMobile, this method also requires a non-empty userType.
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(vCode) || TextUtils.isEmpty(userType)) {
            Log.warn(TAG, " loginWithMobileSupportMulti parameters is null ");
            promise.reject(new Throwable("loginWithMobileSupportMulti parameters is null"));
            return;
        }
        KGMusicSDK.sharedInstance().loginWithMobileSupportMulti(mobile, vCode, userType, new IKGMusicHttpResp() {
            @Override
            public void onFail(String error) {
                Log.warn(TAG, "loginWithMobileSupportMulti onFail:", error);
                promise.reject(new Throwable(error));
            }

            @Override
            public void onSuccess(org.json.JSONObject msg) {
                Log.info(TAG, "loginWithMobileSupportMulti onSuccess");
                registerKuGouSdk(msg, promise);
            }
        });
    }

    /**
     * 通过一键登录token登录
     *
     * @param token 酷狗提供token
     * @param promise 请求酷狗结果回调
     */
    public void loginWithQuickLoginToken(String token, Promise promise) {
        if (promise == null) {
            Log.warn(TAG, "loginWithQuickLoginToken promise is null");
            return;
        }

        if (TextUtils.isEmpty(token)) {
            promise.reject(new Throwable("token is null"));
            return;
        }
        // The activity stored by initSdk is required because the SDK call takes it as an argument.
        if (mActivity == null) {
            promise.reject(new Throwable("context is null"));
            return;
        }
        KGMusicSDK.sharedInstance().loginWithQuickLoginToken(mActivity, token, new IKGMusicHttpResp() {
            @Override
            public void onFail(String error) {
                Log.warn(TAG, "loginWithQuickLoginToken onFail:", error);
                promise.reject(new Throwable(error));
            }

            @Override
            public void onSuccess(org.json.JSONObject msg) {
                Log.info(TAG, "loginWithQuickLoginToken onSuccess");
                registerKuGouSdk(msg, promise);
            }
        });
    }

    /**
     * 通过userid，token登录
     *
     * @param userId userid
     * @param token token
     * @param promise 请求酷狗结果回调
     */
    public void loginWithToken(String userId, String token, Promise promise) {
        if (promise == null) {
            Log.warn(TAG, "loginWithToken promise is null");
            return;
        }

        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(token)) {
            promise.reject(new Throwable("userId or token is null"));
            return;
        }
        // The same flow as the other login methods: failure rejects with the SDK text, and success
        // is converted and resolved by registerKuGouSdk.
        KGMusicSDK.sharedInstance().loginWithToken(userId, token, new IKGMusicHttpResp() {
            @Override
            public void onFail(String error) {
                Log.warn(TAG, "loginWithToken onFail:", error);
                promise.reject(new Throwable(error));
            }

            @Override
            public void onSuccess(org.json.JSONObject msg) {
                Log.info(TAG, "loginWithToken onSuccess");
                registerKuGouSdk(msg, promise);
            }
        });
    }

    /**
     * requestVerifyCode
     *
     * @param mobile 手机号
     * @param promise 请求酷狗结果回调
     */
    public void requestVerifyCode(String mobile, Promise promise) {
        if (promise == null) {
            return;
        }

        if (TextUtils.isEmpty(mobile)) {
            promise.reject(new Throwable("mobile is null"));
            return;
        }

        KGMusicSDK.sharedInstance().requestVerifyCode(mobile, new IKGMusicHttpResp() {
            @Override
            public void onFail(String error) {
                Log.warn(TAG, "requestVerifyCode onFail:", error);
                promise.reject(new Throwable(error));
            }

            @Override
            public void onSuccess(org.json.JSONObject msg) {
                Log.info(TAG, "requestVerifyCode onSuccess");
                // The success handling repeats registerKuGouSdk inline. A null message rejects;
                // otherwise the org.json object is converted for React and resolved.
                if (msg == null) {
                    promise.reject(new Throwable("requestVerifyCode result is null"));
                } else {
                    try {
                        Object result = JsonConvert.jsonToReactForSend(msg);
                        promise.resolve(result);
                    } catch (org.json.JSONException e) {
                        Log.error(TAG, "data parse fail");
                        promise.reject(e);
                    }
                }
            }
        });
    }

    /**
     * 判断是否已安装微信
     *
     * @param promise 请求酷狗结果回调
     */
    public void canQuickWechatLogin(Promise promise) {
        // mContext is refreshed before the promise check, so it is replaced even when the call
        // then returns early.
        mContext = CommonLibUtil.getMatchedActivity();
        if (promise == null) {
            Log.warn(TAG, "canQuickWechatLogin promise is null");
            return;
        }
        if (mContext == null) {
            Log.warn(TAG, "canQuickWechatLogin context is null");
            promise.reject(new Throwable("canQuickWechatLogin context is null"));
            return;
        }

        // A new WeChat API object is created on every call with the id from getAppId. Resolving
        // false covers both a null API object and WeChat not being installed.
        mWeChartApi = WXAPIFactory.createWXAPI(mContext, getAppId(), true);
        if (mWeChartApi != null && mWeChartApi.isWXAppInstalled()) {
            promise.resolve(true);
        } else {
            Log.warn(TAG, "not install weixin..");
            promise.resolve(false);
        }
    }

    /**
     * Runs the system request for WRITE_EXTERNAL_STORAGE on mActivity. When granted, it checks
     * quick-login support against the QUICK_LOGIN_URL domain and the app name, then resolves
     * either the SDK's quickLogin result or NOT_SUPPORT. A plain refusal leads to
     * explainPermission, and a refusal with "don't ask again" leads to settingGuide.
     */
    private void getStoragePermission(final Promise promise) {
        PermissionUtils.request(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionCallback() {
            @Override
            public void onGranted() {
                // Both SDK calls receive the same URL and app name, so support is checked for
                // exactly the values quickLogin then uses.
                String name = mActivity.getString(R.string.app_name);
                boolean isQuickLogin = KGMusicSDK.sharedInstance().canQuickLogin(mActivity,
                    DomainManagerUtils.getInstance().getDomain(DomainKeyEnum.QUICK_LOGIN_URL.name()), name);
                Log.info(TAG, "isQuickLogin", isQuickLogin);
                if (isQuickLogin) {
                    int result =
                        KGMusicSDK.sharedInstance().quickLogin(mActivity,
                            DomainManagerUtils.getInstance().getDomain(DomainKeyEnum.QUICK_LOGIN_URL.name()), name);
                    promise.resolve(result);
                } else {
                    promise.resolve(NOT_SUPPORT);
                }
            }

            @Override
            public void onReject(String permission) {
                explainPermission(mActivity, promise);
            }

            @Override
            public void onNoAskAgain(String permission) {
                settingGuide(mActivity, promise);
            }
        });
    }

    /**
     * Resolves the SDK's boolean directly; on this path no storage permission is requested.
     */
    private void canQuickLogin(Context context, Promise promise) {
        String name = context.getString(R.string.app_name);
        promise.resolve(KGMusicSDK.sharedInstance()
            .canQuickLogin(context, DomainManagerUtils.getInstance().getDomain(DomainKeyEnum.QUICK_LOGIN_URL.name()),
                name));
    }

    /**
     * Shown after the user chose not to be asked again. Declining this dialog resolves
     * NOT_SUPPORT.
     */
    private void settingGuide(final Activity activity, final Promise promise) {
        DefaultPermissionAlertUtils.settingGuide(activity,
            activity.getString(R.string.permission_bind_kugou_noAskAgain),
            activity.getString(R.string.permission_bind_kugou_by_web),
            activity.getString(R.string.permission_bind_kugou_go_setting), new PermissionRationaleCallback() {
                @Override
                public void onAccept() {
                    Log.info(TAG, "settingGuide onAccept");
                }

                @Override
                public void onReject() {
                    Log.info(TAG, "settingGuide onReject");
                    promise.resolve(NOT_SUPPORT);
                }
            });
    }

    /**
     * Shown after a plain refusal of the system prompt. Accepting this dialog resolves
     * NOT_SUPPORT.
     */
    private void explainPermission(final Activity activity, final Promise promise) {
        DefaultPermissionAlertUtils.explainPermission(activity,
            activity.getString(R.string.permission_bind_kugou_reject),
            activity.getString(R.string.permission_bind_kugou_cancel),
            activity.getString(R.string.permission_bind_kugou_sure), new PermissionRationaleCallback() {
                @Override
                public void onAccept() {
                    Log.info(TAG, "explainPermission onAccept");
                    promise.resolve(NOT_SUPPORT);
                }

                @Override
                public void onReject() {
                    Log.info(TAG, "explainPermission onReject");
                }
            });
    }

    /**
     * Makes no SDK call. It converts the login result with JsonConvert.jsonToReactForSend and
     * resolves it, and rejects on a null result or a conversion JSONException. The org.json type
     * is written out in full because the imported JSONObject is the fastjson one.
     */
    private void registerKuGouSdk(final org.json.JSONObject object, final Promise promise) {
        if (object == null) {
            promise.reject(new Throwable("result is null"));
            return;
        }
        try {
            Object result = JsonConvert.jsonToReactForSend(object);
            promise.resolve(result);
        } catch (org.json.JSONException exception) {
            Log.error(TAG, "data parse fail");
            promise.reject(exception);
        }
    }

    /**
     * 微信小程序拉起酷狗认证
     *
     * @param object 微信小程序参数
     * @param promise 请求酷狗结果回调
     */
    public void jumpToMiniKugou(ReadableMap object, Promise promise) {
        if (promise == null) {
            Log.warn(TAG, "pull weixin kugou promise is null..");
            return;
        }
        if (object == null) {
            Log.warn(TAG, "pull weixin kugou response is null..");
            promise.reject(new Throwable("pull weixin kugou response is null.."));
            return;
        }
        mContext = CommonLibUtil.getMatchedActivity();
        if (mContext == null) {
            Log.warn(TAG, "pull weixin kugou mContext is null..");
            promise.reject(new Throwable("pull weixin kugou mContext is null.."));
            return;
        }

        // A new API object is created on each call, in the same way as canQuickWechatLogin. A null
        // API object or a missing WeChat install resolves JUMP_KUGOU_MINI_FAIL rather than
        // rejecting.
        mWeChartApi = WXAPIFactory.createWXAPI(mContext, getAppId(), true);
        if (mWeChartApi != null && mWeChartApi.isWXAppInstalled()) {
            // The mini-program user name and path come from the React map keys req_name and
            // req_path. Success is resolved as soon as sendReq has been called, without waiting
            // for any reply from WeChat.
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = object.getString(WX_MINI_REQ_NAME);
            req.path = object.getString(WX_MINI_REQ_PATH);
            req.miniprogramType = 0;
            mWeChartApi.sendReq(req);
            Log.info(TAG, "jump to kugou mini program");
            promise.resolve(JUMP_KUGOU_MINI_SUCCESS);
        } else {
            Log.warn(TAG, "not install weixin..");
            promise.resolve(JUMP_KUGOU_MINI_FAIL);
        }
    }

    /**
     * RN端处理请求头
     *
     * @param object 请求参数
     * @param promise 请求酷狗结果回调
     */
    public void getHeaderForRequest(ReadableMap object, Promise promise) {
        if (promise == null) {
            Log.warn(TAG, "getHeaderForRequest promise is null");
            return;
        }

        if (object == null) {
            Log.warn(TAG, "getHeaderForRequest request body is null");
            return;
        }

        try {
            // The React map becomes an org.json object, and its toString output is the exact text
            // fed to the MAC. The key order and formatting produced by this conversion therefore
            // decide the result.
            org.json.JSONObject paramJson = JsonConvert.reactToJson(object);
            String appKey = ParamVerifyUtil.getDecryptAppKey();
            // 对请求参数使用appKey进行哈希验证
            String mac = ParamVerifyUtil.hmacSha256ForKugouMini(paramJson.toString(), appKey);
            // An empty MAC rejects. A JSON conversion failure also rejects, with a fixed message
            // instead of the original exception.
            if (!TextUtils.isEmpty(mac)) {
                promise.resolve(mac);
            } else {
                promise.reject(new Throwable("getHeaderForRequest is null"));
            }
        } catch (org.json.JSONException e) {
            Log.error(TAG, "getHeaderForRequest request json body convert fail");
            promise.reject(new Throwable("getHeaderForRequest Json error"));
        }
    }

    /**
     * Same conversion as registerKuGouSdk: a null result rejects; otherwise the org.json object is
     * converted for React and resolved.
     */
    private void handleSuccessJsonResult(org.json.JSONObject result, Promise promise) {
        if (result == null) {
            promise.reject(new Throwable("json result is null"));
            return;
        }
        try {
            Object msg = JsonConvert.jsonToReactForSend(result);
            promise.resolve(msg);
        } catch (org.json.JSONException e) {
            Log.error(TAG, "json error");
            promise.reject(e);
        }
    }

    private void setKuGouBindStatus(KuGouBindStatus bindStatus) {
        this.mBindStatus = bindStatus;
    }

    /**
     * 获取酷狗当前绑定状态
     *
     * @return 酷狗当前绑定状态
     */
    public KuGouBindStatus getKuGouBindStatus() {
        return mBindStatus;
    }

    /**
     * 获取酷狗绑定bean对象
     *
     * @return 酷狗绑定bean对象
     */
    public KugouBindBean getKuGouBindBean() {
        return mBindBean;
    }

    /**
     * 开启酷狗用户协议界面
     *
     * @param activity 当前context
     * @param callback 界面关闭的回调
     * @return true 已拉起界面, false 参数为空未拉起
     */
    public boolean startKuGouBindInfoPage(Activity activity, KuGouBindFinishCallback callback) {
        Log.info(TAG, "startKuGouBindInfoPage");
        if (activity == null || callback == null) {
            return false;
        }
        // Keeps the callback so that finishKuGouBind can notify it after the page flow ends. The
        // page is started with the extra jumpType set to fromDistribution.
        mCallback = callback;
        Bundle bundle = new Bundle();
        bundle.putString("jumpType", FROM_DISTRIBUTION);
        ReactNativeActivityUtil.startKugouUserProcolPage(activity, bundle);
        return true;
    }

    /**
     * 通知绑定流程结束
     */
    public void finishKuGouBind() {
        Log.info(TAG, "finishKuGouBind");
        // Does nothing if no page was ever started. The callback stays stored, so a later call
        // notifies it again.
        if (mCallback != null) {
            mCallback.onFinish();
        }
    }

    private void setBindInfo(String bindInfo) {
        mBindInfo = bindInfo;
    }

    /**
     * 获取酷狗绑定信息
     *
     * @return 酷狗绑定信息
     */
    public String getBindInfo() {
        return mBindInfo;
    }

    /**
     * 获取酷狗绑定状态
     */
    public void getKuGouBindInfo() {
        DeviceInfoEntity curDevice = DeviceListSingleton.getInstance().getCurrentSpeaker();
        // Requires the current speaker and its XinDevId; without them no request is made and every
        // binding field keeps its value.
        if (curDevice == null || TextUtils.isEmpty(curDevice.getXinDevId())) {
            Log.warn(TAG, " current device is null");
            return;
        }
        getKuGouBindInfoFromCloud(curDevice.getXinDevId(), SpeakerDatabaseApi.getUserId(),
            HiContent.INSTANCE.getAppVersion(), new HttpResponseListener() {
                @Override
                public void response(int code, Headers headers, String result) {
                    Log.info(TAG, " getKuGouBindInfo back");
                    // The raw body is pushed to JavaScript before the code is checked, so the
                    // React side receives it on failure as well.
                    ModuleCallJs.getInstance().push("update_kugou_bind_info", result);
                    // Any non-200 code sets UNKNOWN without parsing the body. This includes the
                    // synthetic DEFAULT_STATUS_CODE -2 sent for empty ids.
                    if (code != 200) {
                        Log.warn(TAG, "getKuGouBindInfo fail: ", code);
                        setKuGouBindStatus(KuGouBindStatus.UNKNOWN);
                        DbConfig.set(KUGOU_LINK_STATUS, KUGOU_LINK_STATUS_UNKNOWN);
                        EventBus.post(new EventBus.Event2("update_kugou_bind_info", result));
                    } else {
                        handleKuGouBindInfo(result);
                    }
                }
            });
    }

    /**
     * 获取酷狗绑定状态返回处理
     *
     * @param result 返回结果json串
     */
    public void handleKuGouBindInfo(String result) {
        // An empty body is treated as unknown. Unlike the non-200 path, it also resets the bean to
        // not logged in and shown.
        if (TextUtils.isEmpty(result)) {
            mBindBean.setLogin(false);
            mBindBean.setShow(true);
            setKuGouBindStatus(KuGouBindStatus.UNKNOWN);
            DbConfig.set(KUGOU_LINK_STATUS, KUGOU_LINK_STATUS_UNKNOWN);
            EventBus.post(new EventBus.Event2("update_kugou_bind_info", result));
            return;
        }
        // The raw text is kept for getBindInfo before parsing, so it stays stored even if parsing
        // then fails.
        setBindInfo(result);
        JSONObject kugouJsonObject = FastJsonUtils.parseObject(result);
        try {
            // Maps the body's code field. 0 means bound. 20003 and 20104 are both stored as
            // unbinded but set different statuses, BIND_INVALID and UNBIND. Any other code is
            // unknown. For example, {"code":20104} gives login false, show true, DbConfig unbinded
            // and status UNBIND.
            int errorCode = kugouJsonObject.getIntValue(KEY_KUGOU_BIND_CODE);
            switch (errorCode) {
                case 0:
                    mBindBean.setLogin(true);
                    mBindBean.setShow(false);
                    DbConfig.set(KUGOU_LINK_STATUS, KUGOU_LINK_STATUS_BIND);
                    setKuGouBindStatus(KuGouBindStatus.BIND);
                    break;
                case 20003:
                    mBindBean.setLogin(false);
                    mBindBean.setShow(true);
                    DbConfig.set(KUGOU_LINK_STATUS, KUGOU_LINK_STATUS_UNBIND);
                    setKuGouBindStatus(KuGouBindStatus.BIND_INVALID);
                    break;
                case 20104:
                    mBindBean.setLogin(false);
                    mBindBean.setShow(true);
                    DbConfig.set(KUGOU_LINK_STATUS, KUGOU_LINK_STATUS_UNBIND);
                    setKuGouBindStatus(KuGouBindStatus.UNBIND);
                    break;
                default:
                    mBindBean.setLogin(false);
                    mBindBean.setShow(true);
                    setKuGouBindStatus(KuGouBindStatus.UNKNOWN);
                    DbConfig.set(KUGOU_LINK_STATUS, KUGOU_LINK_STATUS_UNKNOWN);
                    break;
            }
        } catch (JSONException | NumberFormatException exception) {
            Log.error(TAG, "handleKugouBindInfo error");
            setKuGouBindStatus(KuGouBindStatus.UNKNOWN);
            DbConfig.set(KUGOU_LINK_STATUS, KUGOU_LINK_STATUS_UNKNOWN);
        } finally {
            // The event is posted in every outcome and after the state is updated, so subscribers
            // read the new status.
            EventBus.post(new EventBus.Event2("update_kugou_bind_info", result));
        }
    }

    /**
     * 查询酷狗绑定状态
     *
     * @param speakerDeviceId speakerDeviceId
     * @param userId userId
     * @param callback callback
     * @param appVersion appVersion
     */
    public static void getKuGouBindInfoFromCloud(String speakerDeviceId, String userId, String appVersion,
        HttpResponseListener callback) {
        if (callback == null) {
            Log.warn(TAG, "get kugou bind info callback error");
            return;
        }
        // An empty device or user id is answered synchronously with DEFAULT_STATUS_CODE, null
        // headers and an empty body, so the caller's non-200 branch runs.
        if (TextUtils.isEmpty(speakerDeviceId) || TextUtils.isEmpty(userId)) {
            callback.response(DEFAULT_STATUS_CODE, null, "");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            // All parameters travel as headers: the bearer access token, the phone UDID, the
            // speaker id, the fixed apiKey value, the client version and the user id.
            Headers.Builder headers = new Headers.Builder()
                .add(STRING_CONTENT_TYPE, APPLICATION_JSON)
                .add(STRING_AUTHORIZATION, STRING_BEARER + DataBaseApi.getAccessToken())
                .add(STRING_PHONE_ID, PhoneIdUtil.getUdid());
            headers.add(STRING_DEVICE_ID, speakerDeviceId);
            headers.add(API_KEY, API_KEY_VALUE);
            // A missing app version is sent as an empty header value rather than left out.
            headers.add(CLIENT_VERSION_CODE, TextUtils.isEmpty(appVersion) ? "" : appVersion);
            headers.add(KEY_USER_ID, userId);
            // The URL is the session prefix from SpeakerCloudHttp followed by the domain
            // configured for URL_KUGOU_BIND_INFO.
            String urlKey = SpeakerCloudHttp.getUrlSessionPre()
                + DomainManagerUtils.getInstance().getDomain(DomainKeyEnum.URL_KUGOU_BIND_INFO.name());
            // The body is an empty JSON object. The request is built as POST and handed, with the
            // caller's callback, to SpeakerCloudHttp.get.
            Request request = new Request.Builder().url(urlKey).method(POST,
                RequestBody.create(MediaType.parse(APPLICATION_JSON), jsonObject.toString()))
                .headers(headers.build()).build();
            SpeakerCloudHttp.get(request, callback);
        } catch (JSONException | IllegalArgumentException e) {
            // For these exceptions only a log is written, and the callback is not invoked.
            Log.error(TAG, "getKugouBindInfo fail");
        }
    }

    /**
     * 获取酷狗是否手动隐藏
     */
    public boolean getManualHideStatus() {
        // The flag is only stored and returned here; isNeedStartKuGouBindPage does not consult it.
        return mIsManualHide;
    }

    /**
     * 设置酷狗是否手动隐藏
     *
     * @param isManualHide 是否手动隐藏
     */
    public void setManualHideStatus(boolean isManualHide) {
        this.mIsManualHide = isManualHide;
    }

    /**
     * 判断是否要拉起绑定界面
     *
     * @return true 拉起 false 不拉起
     */
    public boolean isNeedStartKuGouBindPage() {
        Log.info(TAG, "isNeedStartKuGouBindPage");
        Object status = DbConfig.get(KUGOU_LINK_STATUS);
        // A null or non-String value returns false, and so do bound and unknown. Only unbinded
        // returns true, which handleKuGouBindInfo stores after a 20003 or 20104 response.
        if (!(status instanceof String)) {
            return false;
        }
        String needToKuGou = (String) status;
        Log.info(TAG, "needToKuGou is: ", needToKuGou);
        switch (needToKuGou) {
            case KUGOU_LINK_STATUS_BIND:
                return false;
            case KUGOU_LINK_STATUS_UNBIND:
                return true;
            case KUGOU_LINK_STATUS_UNKNOWN:
            default:
                return false;
        }
    }
}

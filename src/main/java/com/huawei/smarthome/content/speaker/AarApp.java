/*
 * Holds the speaker module's process-wide static state and its startup and event wiring. init
 * stores the context; sets up the database, security, domain, codec and content managers; and
 * records the current home id. It then registers sEventCall on EventBus for nine event names, and
 * the switch in sEventCall sends each one to a handler here or in a manager. The login event fills
 * the profile fields and the AES user id, then calls setSpeakerSdkGrayUrl, which either clears the
 * stored gray cloud domain or fetches it through requestSkillClientHost. The screen-related
 * setters and onConfigurationChanged post onScreenPropertyChanged so that listeners can re-read
 * layout values.
 */
package com.huawei.smarthome.content.speaker;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import cafebabe.EventBus;
import cafebabe.SharedHelpers;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.facebook.soloader.SoLoader;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.content.speaker.bean.KuGouInfo;
import com.huawei.smarthome.content.speaker.bean.LoginResult;
import com.huawei.smarthome.content.speaker.businessintelligence.HiAnalyticsUtil;
import com.huawei.smarthome.content.speaker.db.SpeakerDatabaseApi;
import com.huawei.smarthome.content.speaker.db.service.DbConfig;
import com.huawei.smarthome.content.speaker.db.utils.DbManager;
import com.huawei.smarthome.content.speaker.devices.DeviceListSingleton;
import com.huawei.smarthome.content.speaker.domain.DomainKeyEnum;
import com.huawei.smarthome.content.speaker.domain.DomainsManager;
import com.huawei.smarthome.content.speaker.exception.ServiceException;
import com.huawei.smarthome.content.speaker.kugou.manager.KuGouManager;
import com.huawei.smarthome.content.speaker.mvvm.enums.KuGouBindStatus;
import com.huawei.smarthome.content.speaker.network.ContentSpeakerCloudHttp;
import com.huawei.smarthome.content.speaker.rnbridge.db.Db;
import com.huawei.smarthome.content.speaker.singleton.PlayManager;
import com.huawei.smarthome.content.speaker.userprotocol.TmsCheckManager;
import com.huawei.smarthome.content.speaker.utils.AutoScreenColumn;
import com.huawei.smarthome.content.speaker.utils.BaseUtil;
import com.huawei.smarthome.content.speaker.utils.DensityUtils;
import com.huawei.smarthome.content.speaker.utils.DomainManagerUtils;
import com.huawei.smarthome.content.speaker.utils.aes.AesCryptUtils;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;
import com.huawei.smarthome.content.speaker.utils.SecurityConfigurationManager;
import com.huawei.smarthome.content.speaker.utils.SpeakerProfileManager;
import com.huawei.smarthome.content.speaker.utils.codec.MultiLayerCodecSingleton;
import com.huawei.smarthome.content.speaker.utils.json.FastJsonUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Aar初始化入口类
 */

public class AarApp {
    public static final int DEFAULT_MAP_ONE = 1;

    /**
     * This is the fallback when the host-check flag is missing or cannot be parsed;
     * setSpeakerSdkGrayUrl fetches the gray domain only when the flag equals this value.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Relative path that requestSkillClientHost passes as the url header.
     */
    public static final String GET_TRUST_HOST_URL = "/trs/v1/app/route/select";

    public static final String HOME_ID = "homeId";

    /**
     * Internal-storage key whose value setSpeakerSdkGrayUrl parses as an integer; any non-zero
     * number skips the domain request.
     */
    public static final String KEY_IS_SPEAKER_HOST_CHECK = "key_is_speaker_host_check";

    /**
     * Internal-storage key for the domain taken from the callhost field. Every failure path of
     * requestSkillClientHost, and the non-zero host-check path, writes an empty string here.
     */
    public static final String SPEAKER_GRAY_CLOUD_DOMAIN = "speakerGrayCloudDomain";

    /**
     * Sent as the autoUpgrade value by initAutoUpgradeInfo.
     */
    public static final String SPEAKER_SWITCH_ON = "1";

    /**
     * changeExperienceState sends this as a string value under switch, so the JSON stays as text
     * inside the body map rather than becoming a nested object.
     */
    public static final String SWITCH_ON_VALUE = "{\"userbehavior\": true}";

    public static final String TAG = "AarApp";

    /**
     * Set only by init when it receives a non-null context; getContext returns null until then.
     */
    public static Context sContext;

    public static int sAiLifeLandNavigationBarWidth;

    public static String sAuthCode = "";

    public static String sDisplayName = "";

    public static String sPhotoUrl = "";

    /**
     * isBigFont compares this with 1.75; it stays 1.0 until setFontScale is called.
     */
    public static double sFontScale = 1.0;

    public static boolean sIsAttach = false;

    public static JSONObject sIotConfig = null;

    /**
     * Recomputed by updateKugouBind, which also posts an event when this value flips.
     */
    public static boolean sIsKuGouVip = false;

    /**
     * 是否绑定activity
     *
     * @return isAttach boolean
     */
    public static boolean isAttach() {
        return sIsAttach;
    }

    /**
     * 设置导航栏宽度
     *
     * @param width 导航栏宽度
     */
    public static void setAiLifeLandNavigationBarWidth(int width) {
        // Posts the same onScreenPropertyChanged event name that setEdgeWidth and
        // onConfigurationChanged post, but here through SharedHelpers.postNewEvent instead of
        // EventBus.post.
        sAiLifeLandNavigationBarWidth = width;
        SharedHelpers.postNewEvent("onScreenPropertyChanged");
    }

    /**
     * 获取导航栏宽度
     *
     * @return width
     */
    public static int getAiLifeLandNavigationBarWidth() {
        return sAiLifeLandNavigationBarWidth;
    }

    public static String getAuthCode() {
        return sAuthCode;
    }

    public static void setAuthCode(String authCode) {
        sAuthCode = authCode;
    }

    public static String getDisplayName() {
        return sDisplayName;
    }

    public static void setDisplayName(String displayName) {
        sDisplayName = displayName;
    }

    public static void setFontScale(double fontScale) {
        sFontScale = fontScale;
    }

    public static double getFontScale() {
        return sFontScale;
    }

    public static boolean isBigFont() {
        // Tablets never count as big font. A scale of 2.0 gives true on a phone and false when
        // AutoScreenColumn reports a pad; a scale of 1.5 gives false on both.
        return getFontScale() >= 1.75 && !AutoScreenColumn.getInstance().isPad();
    }

    /**
     * 获取用户头像
     *
     * @return sPhotoUrl 用户头像
     */
    public static String getPhotoUrl() {
        return sPhotoUrl;
    }

    /**
     * 设置用户头像信息
     *
     * @param photoUrl 用户头像
     */
    public static void setPhotoUrl(String photoUrl) {
        sPhotoUrl = photoUrl;
    }

    public static JSONObject getIotConfig() {
        return sIotConfig;
    }

    public static void setIotConfig(JSONObject iotConfig) {
        sIotConfig = iotConfig;
    }

    /**
     * 设置是否绑定绑定activity
     *
     * @param isAttach 是否绑定
     */
    public static void setIsAttach(boolean isAttach) {
        sIsAttach = isAttach;
    }

    /**
     * 获取context
     *
     * @return context
     */
    public static Context getContext() {
        return sContext;
    }

    /**
     * speaker 初始化
     *
     * @param context 上下文
     */
    public static void init(Context context) {
        // This build-info log runs before the null check, so it is written even when init returns
        // early.
        Log.info(TAG, SharedHelpers.stringBuilderConcat("aar version: ", "12.0.1.305", ", aar type: ",
                "release", ", aar assemble time: ").append("20210803000424").append(",fontScale:")
                .append(getFontScale()).append(",db version:").append(Db.getVersion()));
        // With a null context nothing is initialised and no listener is registered, so sContext
        // keeps its earlier value.
        if (context == null) {
            Log.warn(TAG, "init context is null");
            return;
        }
        Log.info(TAG, "init aar app");
        sContext = context;
        DbManager.getInstance().init(context);
        SecurityConfigurationManager.getInstance().init(context);
        // The callback passes the URLs of the config it receives to DomainManagerUtils.
        // changeExperienceState and initAutoUpgradeInfo later look up URL_POST_INFO there.
        DomainsManager.getInstance().init(context, securitySwitchConfig -> {
            DomainManagerUtils.getInstance().updateDomains(securitySwitchConfig.getUrls());
        });
        // The list_commonData string array from resources is handed to DomainManagerUtils as its
        // sensitive-data list.
        String[] sensitiveData = context.getResources().getStringArray(R.array.list_commonData);
        DomainManagerUtils.getInstance().initSensitiveData(sensitiveData);
        // A codec failure is logged and swallowed, so the rest of init still runs.
        try {
            MultiLayerCodecSingleton.getInstance().init(context);
        } catch (ServiceException exception) {
            Log.warn(TAG, "init MultiLayerCodecSingleton is error");
        }
        HiContent.INSTANCE.init(context);

        // 添加homeId到DbConfig中
        String homeId = SpeakerDatabaseApi.getCurrentHomeId();
        // A null or empty home id leaves DbConfig untouched instead of storing a blank value.
        if (!TextUtils.isEmpty(homeId)) {
            DbConfig.set(HOME_ID, homeId, true);
        }

        // 获取全局数据
        PlayManager manager = PlayManager.getInstance();
        Log.info(TAG, "is mute: ", manager.isMute());

        // Only the names listed here reach sEventCall, and this list matches the cases in its
        // switch one to one. A new case in that switch also needs its name added here.
        EventBus.register(sEventCall, 2,
                "30001",
                "update_kugou_bind_info", "trigger_speaker_auto_update",
                "sign_record_report_speaker_cloud",
                "trigger_threeinone_privacy_agreement_stop",
                "trigger_speaker_content_paper_stop",
                "trigger_user_experience_plan",
                "1101",
                "changeCurrentDevice");
        // The analytics config is created with the CN location type.
        HiAnalyticsUtil.createBiSdkConfig(context, HiAnalyticsUtil.LocationType.CN.name());
    }

    /**
     * Only a JSONObject value is forwarded to DeviceListSingleton, under the name 1101; a null
     * event or any other value type is logged and dropped.
     */
    public static void refreshDeviceRoleType(EventBus.Event event) {
        if (event == null) {
            Log.warn(TAG, "refresh role type event null");
            return;
        }
        Object value = event.value;
        if (value instanceof JSONObject) {
            DeviceListSingleton.getInstance().deviceInfoChange("1101", (JSONObject) value);
        } else {
            Log.warn(TAG, "refresh role type value null");
        }
    }

    public static boolean isKuGouVip() {
        return sIsKuGouVip;
    }

    public static void setsIsKuGouVip(boolean isVip) {
        sIsKuGouVip = isVip;
    }

    /**
     * A null event, or one with an empty name, is logged and ignored; a name without a case falls
     * through to default and does nothing.
     */
    public static EventBus.EventListener sEventCall = new EventBus.EventListener() {
        @Override
        public void onEvent(EventBus.Event event) {
            if (event == null || TextUtils.isEmpty(event.name)) {
                Log.warn(true, TAG, "eventBus catch null action");
                return;
            }
            switch (event.name) {
                case "update_kugou_bind_info":
                    Log.info(true, TAG, "update kugou bind info");
                    updateKugouBind();
                    break;
                case "trigger_speaker_auto_update":
                    initAutoUpgradeInfo();
                    break;
                case "30001":
                    Log.info(true, TAG, "received login success notification");
                    // The profile fields and AES user id change only when the value is a
                    // LoginResult, but the gray-domain lookup and the device data handling run for
                    // any value.
                    Object value = event.value;
                    if (value instanceof LoginResult) {
                        LoginResult loginResult = (LoginResult) value;
                        setPhotoUrl(loginResult.getPhotoUrl());
                        setDisplayName(loginResult.getDisplayName());
                        AarApp.setAuthCode(loginResult.getAuthcode());
                        AesCryptUtils.setUserId(loginResult.getUserId());
                        AesCryptUtils.initAesKey();
                    }
                    setSpeakerSdkGrayUrl();
                    DeviceListSingleton.getInstance().handleDevicesData();
                    break;
                case "sign_record_report_speaker_cloud":
                    TmsCheckManager.getInstance().postTmsAgreeRecordToSpeaker();
                    break;
                case "trigger_threeinone_privacy_agreement_stop":
                    TmsCheckManager.getInstance().stopServiesForAiLife();
                    break;
                case "trigger_speaker_content_paper_stop":
                    TmsCheckManager.getInstance().stopServiecsForSpeakerPlugin();
                    break;
                case "trigger_user_experience_plan":
                    changeExperienceState();
                    break;
                case "1101":
                    refreshDeviceRoleType(event);
                    break;
                case "changeCurrentDevice":
                    SpeakerProfileManager.getSpeakerProfile(DeviceListSingleton.getInstance().getCurrentSpeaker());
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Compares the VIP flag before and after recomputing it, and posts update_kugou_vip_status
     * only when it changes. For example, a flag that was false becomes true when the binding is
     * BIND and checkIsKuGouVip returns true. Any other binding status forces false without a
     * check.
     */
    public static void updateKugouBind() {
        Log.info(true, TAG, "kugou bind status:"
                + KuGouManager.getInstance().getKuGouBindStatus());
        boolean vipState = isKuGouVip();
        if (KuGouManager.getInstance().getKuGouBindStatus() == KuGouBindStatus.BIND) {
            setsIsKuGouVip(checkIsKuGouVip());
        } else {
            setsIsKuGouVip(false);
        }
        if (vipState != isKuGouVip()) {
            Log.info(true, TAG, "update kugou vip status");
            EventBus.post(new EventBus.Event("update_kugou_vip_status"));
        }
    }

    /**
     * Parses the stored bind info with fastjson and answers from the first memberRights entry
     * alone. An empty string, a null parse result, a missing result, a null or empty rights list,
     * or a JSONException or NumberFormatException all give false.
     */
    public static boolean checkIsKuGouVip() {
        String kuGouBindInfo = KuGouManager.getInstance().getBindInfo();
        if (ObjectUtils.isEmpty(kuGouBindInfo)) {
            Log.warn(TAG, "getBindInfo is empty");
            return false;
        }
        try {
            KuGouInfo kuGouInfo = JSON.parseObject(kuGouBindInfo, KuGouInfo.class);
            if (kuGouInfo == null) {
                Log.warn(TAG, "getBindInfo homeMusicData is null");
                return false;
            }
            KuGouInfo.ResultBean resultBean = kuGouInfo.getResult();
            if (resultBean == null || resultBean.getMemberRights() == null
                    || resultBean.getMemberRights().size() <= 0) {
                Log.warn(TAG, "getBindInfo data error");
                return false;
            } else {
                return resultBean.getMemberRights().get(0).isMember();
            }
        } catch (JSONException | NumberFormatException e) {
            Log.error(TAG, "getBindInfo json error");
            return false;
        }
    }

    /**
     * A null stored value, or text that cannot be parsed such as abc, becomes 0 and triggers the
     * domain request; a value of 1 clears the stored domain and sends nothing.
     */
    public static void setSpeakerSdkGrayUrl() {
        int hostCheck = DEFAULT_VALUE;
        String checkStatus = DataBaseApi.getInternalStorage(KEY_IS_SPEAKER_HOST_CHECK);
        Log.warn(true, TAG, SharedHelpers.concatPair("setSpeakerSdkGrayUrl hostCheck : ", checkStatus));
        try {
            if (checkStatus != null) {
                hostCheck = Integer.parseInt(checkStatus);
            }
        } catch (NumberFormatException e) {
            hostCheck = DEFAULT_VALUE;
            Log.error(true, TAG, "integerException NumberFormatException");
        }
        // 为0时商用环境
        if (hostCheck != DEFAULT_VALUE) {
            Log.warn(true, TAG, "not commercial environment");
            DataBaseApi.setInternalStorage(SPEAKER_GRAY_CLOUD_DOMAIN, "");
        } else {
            requestSkillClientHost();
        }
    }

    /**
     * Sends the user id from the last_id storage entry as the only parameter, with the method and
     * url carried in the header map. The callback stores callhost only when the response is
     * non-empty, the code is 200, and the body parses and has that key. Every other path stores an
     * empty string, so an earlier domain does not survive.
     */
    public static void requestSkillClientHost() {
        Map<String, String> params = new HashMap<>(1);
        params.put("userId", DataBaseApi.getInternalStorage("last_id"));
        Map<String, String> headers = new HashMap<>(2);
        headers.put("method", "POST");
        headers.put("url", GET_TRUST_HOST_URL);
        ContentSpeakerCloudHttp.sendRequestForGrayDomain(params, headers,
                (responseCode, msg, trustHosts) -> {
                    // The empty-response check comes before the status check, so a failed request
                    // with no body is logged as a null response rather than by its code.
                    if (trustHosts == null || TextUtils.isEmpty(trustHosts.toString())) {
                        Log.warn(true, TAG, "requestSkillClientHost response is null");
                        DataBaseApi.setInternalStorage(SPEAKER_GRAY_CLOUD_DOMAIN, "");
                        return;
                    }
                    if (responseCode != 200) {
                        // 请求失败
                        Log.error(true, TAG, SharedHelpers.concatInt("requestSkillClientHost failure ", responseCode));
                        DataBaseApi.setInternalStorage(SPEAKER_GRAY_CLOUD_DOMAIN, "");
                        return;
                    }
                    String urlDomain;
                    com.alibaba.fastjson.JSONObject trustJsonObject = FastJsonUtils
                            .parseObject(trustHosts.toString());
                    if (trustJsonObject != null) {
                        if (trustJsonObject.containsKey("callhost")) {
                            // 获取对应域名保存
                            Log.info(true, TAG, "Obtaining domain name");
                            urlDomain = trustJsonObject.getString("callhost");
                            DataBaseApi.setInternalStorage(SPEAKER_GRAY_CLOUD_DOMAIN, urlDomain);
                        } else {
                            Log.warn(true, TAG, "callhost is null");
                            DataBaseApi.setInternalStorage(SPEAKER_GRAY_CLOUD_DOMAIN, "");
                        }
                    } else {
                        Log.warn(true, TAG, "trustJsonObject is null");
                        DataBaseApi.setInternalStorage(SPEAKER_GRAY_CLOUD_DOMAIN, "");
                    }
                });
    }

    /**
     * 主线程中初始化
     *
     * @param context context.
     */
    public static void initInMainThread(Context context) {
        // Separate from init; it touches none of the static fields.
        SoLoader.init(context, false);
    }

    /**
     * Hands the activity to BaseUtil.initContext without setting sContext or sIsAttach; a null
     * activity is logged and ignored.
     */
    public static void initWithActivity(Activity activity) {
        Log.info(TAG, "init aar app with activity");
        if (activity == null) {
            Log.warn(TAG, "activity is null");
            return;
        }
        BaseUtil.initContext(activity);
    }

    /**
     * onConfigurationChanged
     *
     * @param newConfig Configuration
     */
    public static void onConfigurationChanged(Configuration newConfig) {
        // newConfig is not read; the method only posts onScreenPropertyChanged so that listeners
        // recompute from the current values.
        Log.info(TAG, "onConfigurationChanged");
        EventBus.post(new EventBus.Event("onScreenPropertyChanged"));
    }

    /**
     * 设置刘海屏的宽度
     *
     * @param landLeft 左边刘海屏的宽度
     * @param landRight 右边刘海屏的宽度
     */
    public static void setEdgeWidth(int landLeft, int landRight) {
        Log.info(TAG, "setEdgeWidth: ", landLeft, ", ", landRight);
        // The edge widths are stored before the event is posted, so they are in place before any
        // listener runs.
        DensityUtils.setEdgeWidth(landLeft, landRight);
        EventBus.post(new EventBus.Event("onScreenPropertyChanged"));
    }

    /**
     * Builds the same request as initAutoUpgradeInfo: a POST to the URL_POST_INFO domain with a
     * single-entry body, an empty params map and an empty first map. Only the body key and value
     * differ. The callback just logs the code and any empty response.
     */
    public static void changeExperienceState() {
        String switchString = SWITCH_ON_VALUE;
        Map<String, Object> bodyMap = SharedHelpers.newMapSingle("switch", switchString);
        Map<String, String> paramsMap = new HashMap<>();
        Map<String, String> headerMap = SharedHelpers.newSizedMap(2, "method", "POST");
        headerMap.put("url", DomainManagerUtils.getInstance().getDomain(DomainKeyEnum.URL_POST_INFO.name()));
        ContentSpeakerCloudHttp.sendToSpeakerCloud(new HashMap<>(), bodyMap, paramsMap, headerMap,
                (responseCode, msg, postResponse) -> {
                    Log.info(true, TAG, "changeExperienceState code = ", responseCode);
                    if (postResponse == null || TextUtils.isEmpty(postResponse.toString())) {
                        Log.warn(true, TAG, "changeExperienceState response is null");
                        return;
                    }
                });
    }

    /**
     * Sends autoUpgrade set to SPEAKER_SWITCH_ON; the response is only logged.
     */
    public static void initAutoUpgradeInfo() {
        String switchString = SPEAKER_SWITCH_ON;
        Map<String, Object> bodyMap = SharedHelpers.newMapSingle("autoUpgrade", switchString);
        Map<String, String> paramsMap = new HashMap<>();
        Map<String, String> headerMap = SharedHelpers.newSizedMap(2, "method", "POST");
        headerMap.put("url", DomainManagerUtils.getInstance().getDomain(DomainKeyEnum.URL_POST_INFO.name()));
        ContentSpeakerCloudHttp.sendToSpeakerCloud(new HashMap<>(), bodyMap, paramsMap, headerMap,
                (responseCode, msg, postResponse) -> {
                    Log.info(true, TAG, "initAutoUpgradeInfo code = ", responseCode);
                    if (postResponse == null || TextUtils.isEmpty(postResponse.toString())) {
                        Log.warn(true, TAG, "initAutoUpgradeInfo response is null");
                        return;
                    }
                });
    }
}

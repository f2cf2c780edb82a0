/*
 * Wraps the HiAnalytics SDK for reporting usage events. The static createBiSdkConfig builds the
 * collector configuration and stores the context. The lazily created singleton owns a Handler on
 * its own thread. Lifecycle calls and asynchronous events become messages that the handler turns
 * into SDK calls while holding LOCK. createBiSdkConfig must run first, because the handler drops
 * every message while sContext is null. Event posting also waits for AnalyticsHelper.sIsInit, and
 * events sent before it is set are discarded rather than queued.
 */
package com.huawei.smarthome.content.speaker.businessintelligence;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cafebabe.AnalyticsHelper;
import cafebabe.SharedHelpers;

import com.huawei.hianalytics.v2.HiAnalytics;
import com.huawei.hianalytics.v2.HiAnalyticsConf;
import com.huawei.smarthome.common.domain.DomainConfig;
import com.huawei.hilink.framework.kit.utils.StaticHandler;
import com.huawei.smarthome.content.speaker.utils.CommonLibUtil;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;
import com.huawei.smarthome.content.speaker.utils.SecureRandomUtil;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 封装的BI统计上报的接口
 */
public class HiAnalyticsUtil {
    /**
     * Both keys are added to the payload by the map-based reportEvent and by reportEventForObject,
     * overwriting any caller entry with the same name.
     */
    private static final String KEY_REPORT_TIME = "key_report_time";
    private static final String KEY_UNIQUE_ID_FOR_BI = "BI_key_uniqueidforbi";
    public static final String TAG = HiAnalyticsUtil.class.getSimpleName();

    /**
     * Values for Message.what; handleMessage switches on them, and any other value is ignored.
     */
    public static final int MSG_BI_ON_RESUME = 0;
    public static final int MSG_BI_ON_PAUSE = 1;
    public static final int MSG_BI_ON_REPORT = 2;
    public static final int MSG_BI_ON_EVENT = 3;
    public static final String TAG_BI_EVENT_TYPE = "eventtype";
    public static final String TAG_BI_EVENT_MSG = "eventmsg";

    /**
     * Added to a value in 0..25 to produce a lowercase letter 'a'..'z' in getUniqueId.
     */
    public static final int CHANGE_CHAR = 97;
    /**
     * In getUniqueId a draw modulo 36 below 10 selects a digit, so each character is a digit with
     * odds of about 10 in 36, otherwise a letter.
     */
    public static final int NUMBER_LIMIT = 36;

    public static final int NUMBER_MAX = 10;

    public static final int FIGURE_LIMIT = 26;

    /**
     * Only the StringBuilder's starting capacity; the builder grows to hold all RANDOM_MAX
     * characters.
     */
    public static final int BUFFER_CAPACITY = 16;

    /**
     * Length of the id built by getUniqueId.
     */
    public static final int RANDOM_MAX = 32;

    /**
     * Shared by singleton creation and by every SDK call made on the handler thread.
     */
    public static final Object LOCK = new Object();

    /**
     * volatile so the double-checked locking in getInstance never publishes a half-built instance.
     */
    public static volatile HiAnalyticsUtil sInstance;

    /**
     * Set only by createBiSdkConfig; until then handleMessage returns early and onEventSync passes
     * null to the SDK.
     */
    public static Context sContext;

    /**
     * Turned on by initBiSdkConfig; while false, onPause and onResume send no messages to the
     * handler.
     */
    public static boolean isReportPageEnable = false;

    /**
     * Generated once per instance, so every event from the singleton carries the same id for the
     * process lifetime.
     */
    public String uniqueId = "";

    public DataBaseCallBack mDataBaseCallBack = null;

    public Handler mHandler = null;

    /**
     * The handler is bound to the looper of the thread named "HiAnalytics", so all message
     * handling runs off the caller's thread.
     */
    public HiAnalyticsUtil() {
        HandlerThread thread = SharedHelpers.startHandlerThread("HiAnalytics");
        uniqueId = getUniqueId();
        this.mHandler = new HiAnalyticsHandler(this, thread.getLooper());
    }

    /**
     * 取地区的enum
     */
    public enum LocationType {
        CN, EUROPE, ASIA
    }

    /**
     * 获取HiAnalyticsUtil实例
     *
     * @return 返回自身实例
     */
    public static HiAnalyticsUtil getInstance() {
        // Double-checked locking: the unlocked read avoids taking LOCK once the instance exists,
        // and the second check stops two racing threads from each building one.
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new HiAnalyticsUtil();
                    Log.info(TAG, "HiAnalyticsUtil");
                }
            }
        }
        return sInstance;
    }

    /**
     * 创建bi的sdk配置项
     *
     * @param context 上下文
     * @param locationType 地区字符串
     */
    public static void createBiSdkConfig(@NonNull Context context, @NonNull String locationType) {
        // Called before sContext is stored, so isReportPageEnable is already true by the time the
        // context becomes visible.
        HiAnalyticsConf.Builder builder = initBiSdkConfig(context, locationType);
        sContext = context;
        Log.info(TAG, new StringBuilder("createBiSdKConfig:")
                .append(HiAnalytics.getInitFlag())
                .toString());
        // The flag is logged before create(), so the log shows the SDK state prior to this
        // configuration.
        builder.create();
    }

    /**
     * 不同地区获取不同url
     *
     * @param locationType 地区字符串
     * @return 地区字符对应的URL地址
     */
    @SuppressWarnings("unused")
    public static String getUrlByLocationType(String locationType) {
        // The URL comes only from this configured property; the locationType argument plays no
        // part in the result.
        String biUrl = DomainConfig.getInstance().getProperty("domain_ailife_bi_cn");
        if (ObjectUtils.isEmpty(biUrl)) {
            Log.warn(TAG,"getUrlByLocationType url is empty");
        }
        // Still appends the port suffix when the property is empty, after only a warning.
        return SharedHelpers.concatPair(biUrl, ":6447/");
    }

    /**
     * 加载配置BI的配置
     *
     * @param context 上下文
     * @param locationType 地区字符串
     * @return 返回构造的构造器实例
     */
    public static HiAnalyticsConf.Builder initBiSdkConfig(Context context, String locationType) {
        Log.info(TAG, "initBISDKConfig");
        HiAnalyticsConf.Builder builder = new HiAnalyticsConf.Builder(context);

        // 是否开启默认采集页面事件
        isReportPageEnable = true;
        // 关闭IMEI采集方式，开启androidId采集
        builder.setEnableImei(false).setEnableAndroidID(true);
        // The device id is passed to the builder only when non-empty; otherwise the SDK keeps its
        // Android-ID setting.
        String imei = AnalyticsHelper.getDeviceId(context);
        // 如果设备有IMEI/MEID,传入进去
        if (!TextUtils.isEmpty(imei)) {
            builder.setIMEI(imei);
        }
        // 设置数据源类型，相应的设置数据上报地址
        builder.setCollectURL(0, getUrlByLocationType(locationType));
        // Returned unbuilt so the caller decides when create() runs.
        return builder;
    }

    /**
     * 退出应用调用接口
     *
     * @param context 上下文
     */
    public void exitApp(@NonNull Context context) {
        // Unlike onReport, this calls the SDK directly on the caller's thread and outside LOCK.
        getInstance().accordPauseTime();
        // SDK提供的点位上报接口
        HiAnalytics.onReport(context);
    }

    /**
     * 获得uniqueId
     *
     * @return 唯一id
     */
    @SuppressWarnings("unused")
    public String getUniqueId() {
        StringBuilder sb = new StringBuilder(BUFFER_CAPACITY);
        SecureRandom secureRandom = SecureRandomUtil.getSecureRandom();
        // Each of the 32 rounds makes two draws. For example, a first draw of 40 gives 40 % 36 =
        // 4, below 10, so a digit from a second draw modulo 10 is appended. A first draw of 50
        // gives 14, so a second draw of 3 appends (char) (3 + 97), which is 'd'.
        for (int i = 0; i < RANDOM_MAX; i++) {
            if ((secureRandom.nextInt(Integer.MAX_VALUE) % NUMBER_LIMIT) < NUMBER_MAX) {
                sb.append(String.valueOf(secureRandom.nextInt(Integer.MAX_VALUE) % NUMBER_MAX));
            } else {
                sb.append((char) ((secureRandom.nextInt(Integer.MAX_VALUE) % FIGURE_LIMIT) + CHANGE_CHAR));
            }
        }
        return sb.toString();
    }

    /**
     * visiable接口Pause接口
     */
    @SuppressWarnings("unused")
    public void onPause() {
        // Runs before the enable check, so it happens even when page reporting is off.
        accordPauseTime();
        if (!isReportPageEnable) {
            return;
        }
        if (this.mHandler == null) {
            Log.debug(TAG, "onPause mHandler is null");
            return;
        }
        // Only queued; the SDK's onPause runs later on the handler thread.
        Message message = this.mHandler.obtainMessage(MSG_BI_ON_PAUSE);
        this.mHandler.sendMessage(message);
    }

    /**
     * 发送上报消息至handler
     */
    public void onReport() {
        if (this.mHandler == null) {
            Log.debug(TAG, "onReport mHandler is null");
            return;
        }
        // Not gated by isReportPageEnable or sIsInit, only by the handler existing.
        Message message = this.mHandler.obtainMessage(MSG_BI_ON_REPORT);
        this.mHandler.sendMessage(message);
    }

    /**
     * visiable接口onResume接口
     */
    @SuppressWarnings("unused")
    public void onResume() {
        accordResumeTime();
        if (!isReportPageEnable) {
            return;
        }
        if (this.mHandler == null) {
            Log.debug(TAG, "onResume mHandler is null");
            return;
        }
        Message message = this.mHandler.obtainMessage(MSG_BI_ON_RESUME);
        this.mHandler.sendMessage(message);
    }

    /**
     * 面向Json格式上报，通过handler异步返回
     *
     * @param jsonObject json对象
     * @param eventId 记录事件的id
     */
    @SuppressWarnings("unused")
    public void reportEvent(JSONObject jsonObject, String eventId) {
        // Sends the object's text unchanged; unlike the other report methods, no time or unique id
        // is added.
        if (jsonObject == null || eventId == null) {
            return;
        }
        onEvent(eventId, jsonObject.toString());
    }

    /**
     * 面向map格式上报，可选择同步或异步
     *
     * @param event  上报的事件map
     * @param eventId 事件的eventid
     * @param reportSync 是否同步，true 是，false否
     */
    @Deprecated
    public void reportEvent(HashMap<String, String> event, String eventId, boolean reportSync) {
        // Empty maps, a null map or an empty event id are dropped without logging.
        if (event == null || event.isEmpty() || TextUtils.isEmpty(eventId)) {
            return;
        }
        JSONObject eventJsonObject = new JSONObject();
        for (Map.Entry<String, String> entry : event.entrySet()) {
            if (entry == null) {
                continue;
            }
            try {
                // A failing entry is logged and skipped, so the remaining entries are still
                // reported.
                eventJsonObject.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                Log.error(TAG, "JSONException error");
            }
        }
        try {
            // Added after the caller's entries, so these values win over same-named keys from the
            // map.
            eventJsonObject.put(KEY_REPORT_TIME, getCurrentTime());
            eventJsonObject.put(KEY_UNIQUE_ID_FOR_BI, uniqueId);
        } catch (JSONException e) {
            Log.error(TAG, "JSONException bi report error, Json parse failed");
        }
        // The sync path calls the SDK on the caller's thread, while the async path posts to the
        // handler.
        if (reportSync) {
            onEventSync(eventId, eventJsonObject.toString());
        } else {
            onEvent(eventId, eventJsonObject.toString());
        }
    }

    private String getCurrentTime() {
        // A new formatter per call, giving 14 digits from year down to seconds; the English locale
        // keeps the digits ASCII.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);
        Date data = new Date(System.currentTimeMillis());
        return simpleDateFormat.format(data);
    }

    @Deprecated
    public void reportEventForObject(JSONObject jsonObject, String eventId) {
        if (jsonObject == null || eventId == null) {
            return;
        }
        try {
            // Mutates the caller's object; if a put throws, onEvent is skipped and nothing is
            // reported.
            jsonObject.put("BI_key_app_platform","smartHomeAAR");
            jsonObject.put(KEY_REPORT_TIME, getCurrentTime());
            jsonObject.put(KEY_UNIQUE_ID_FOR_BI, uniqueId);
            onEvent(eventId, jsonObject.toString());
        } catch (JSONException e) {
            Log.error(TAG, "reportEventForObject failed, json can't parse right");
        }
    }

    /**
     * 异步上报数据至handler
     *
     * @param eventType 记录事件的标签
     * @param eventMsg 上报数据
     */
    private void onEvent(String eventType, String eventMsg) {
        if (eventType == null || eventMsg == null) {
            Log.debug(TAG, "onEvent: args is null");
            return;
        }
        // Events arriving before initialization are discarded, not queued.
        if (!AnalyticsHelper.sIsInit) {
            return;
        }
        if (this.mHandler == null) {
            Log.debug(TAG, "onEvent mHandler is null");
            return;
        }
        // The type and message travel in the message's Bundle under TAG_BI_EVENT_TYPE and
        // TAG_BI_EVENT_MSG, which onBiEvent reads back.
        Message message = this.mHandler.obtainMessage(MSG_BI_ON_EVENT);
        Bundle bundle = message.getData();
        if (bundle != null) {
            bundle.putString(TAG_BI_EVENT_TYPE, eventType);
            bundle.putString(TAG_BI_EVENT_MSG, eventMsg);
        }

        this.mHandler.sendMessage(message);
    }

    /**
     * 同步上报数据
     *
     * @param eventType 记录事件的标签
     * @param eventMsg 上报数据
     */
    private void onEventSync(String eventType, String eventMsg) {
        // Does not check sContext or take LOCK, unlike the handler path.
        if (!AnalyticsHelper.sIsInit) {
            return;
        }
        if (this.mHandler == null) {
            Log.debug(TAG, "onEventSync mHandler is null");
            return;
        }
        HiAnalytics.onEvent(sContext, eventType, eventMsg);
        // Same follow-up as onBiEvent: the active-time event triggers clearAppActiveTime after
        // being sent.
        if (TextUtils.equals("key_app_activetime", eventType)) {
            Log.debug(TAG, new StringBuilder("before ").append("clearAPPActiveTime() sync")
                    .toString());
            clearAppActiveTime();
            Log.debug(TAG, new StringBuilder("after ").append("clearAPPActiveTime() sync")
                    .toString());
        }
    }

    /**
     * 上报退出应用事件
     *
     * @param context 上下文
     * @param userId 用户Id
     */
    public void reportExitApp(@NonNull Context context, @NonNull String userId) {
        try {
            final JSONObject json = new JSONObject();
            // The raw user id is first passed through CommonLibUtil.getSecureUserId.
            json.put("BI_key_user_id", CommonLibUtil.getSecureUserId(userId));
            json.put("BI_key_app_ver", CommonLibUtil.getAppVersionName(context));
            json.put("BI_key_app_use", "\u97f3\u7bb1");
            // Milliseconds since the epoch as a decimal string, not the yyyyMMddHHmmss form used
            // by getCurrentTime.
            json.put("BI_key_starttimestr", String.valueOf(System.currentTimeMillis()));
            BiReportEventUtil.reportNormalEvent(json, "BIReportTypeAPPTerminate");
        } catch (JSONException e) {
            Log.error(TAG, "reportExitApp bi report error, Json parse failed");
        }
    }

    /**
     * 上报心跳
     *
     * @param userId 用户Id
     */
    public void reportHeartBeat(@NonNull String userId) {
        try {
            final JSONObject json = new JSONObject();
            json.put("BI_key_user_id", CommonLibUtil.getSecureUserId(userId));
            json.put("BI_key_starttimestr", String.valueOf(System.currentTimeMillis()));
            BiReportEventUtil.reportNormalEvent(json, "BIReportTypeAPPHeartbeat");
        } catch (JSONException e) {
            Log.error(TAG, "reportHeartBeat bi report error,Json parse failed");
        }
    }

    /**
     * Only writes a log line.
     */
    private void clearAppActiveTime() {
        Log.info(TAG, "clearAPPActiveTime()");
    }

    private void accordPauseTime() {
    }

    private void accordResumeTime() {
    }

    /**
     * Stores the callback; nothing shown here calls it.
     */
    public void setDataBaseCallBack(DataBaseCallBack dataBaseCallBack) {
        mDataBaseCallBack = dataBaseCallBack;
    }

    public interface DataBaseCallBack {
        boolean checkUserProtocolStatus();
    }

    /**
     * Handles messages on the "HiAnalytics" thread, with the owning HiAnalyticsUtil passed into
     * each call.
     */
    public static class HiAnalyticsHandler extends StaticHandler<HiAnalyticsUtil> {
        public HiAnalyticsHandler(HiAnalyticsUtil obj, Looper looper) {
            super(obj, looper);
        }

        /**
         * 上报事件
         *
         * @param hiAnalyticsUtil HiAnalyticsUtil的实例
         * @param msg handler传入的消息体
         */
        private void onBiEvent(HiAnalyticsUtil hiAnalyticsUtil, Message msg) {
            // Holds LOCK across the SDK call so it cannot overlap the resume, pause and report
            // calls or singleton creation.
            synchronized (LOCK) {
                Log.debug(TAG, "BI report onEvent");
                Bundle bundle = msg.getData();
                if (bundle == null) {
                    return;
                }
                String eventType = bundle.getString(TAG_BI_EVENT_TYPE);
                String eventMsg = bundle.getString(TAG_BI_EVENT_MSG);
                // Drops the event only when both strings are missing; if just one is null, it is
                // still passed on to the SDK.
                if (eventType == null && eventMsg == null) {
                    return;
                }
                HiAnalytics.onEvent(sContext, eventType, eventMsg);
                if (TextUtils.equals("key_app_activetime", eventType)) {
                    Log.debug(TAG, "before clearAPPActiveTime()");
                    hiAnalyticsUtil.clearAppActiveTime();
                    Log.debug(TAG, "after clearAPPActiveTime()");
                }
            }
        }

        @Override
        public void handleMessage(HiAnalyticsUtil hiAnalyticsUtil, Message msg) {
            if (msg == null) {
                return;
            }
            // Messages queued before createBiSdkConfig has stored a context are consumed and lost.
            if (sContext == null) {
                return;
            }
            switch (msg.what) {
                case MSG_BI_ON_RESUME:
                    synchronized (LOCK) {
                        HiAnalytics.onResume(sContext);
                    }
                    break;
                case MSG_BI_ON_PAUSE:
                    synchronized (LOCK) {
                        HiAnalytics.onPause(sContext);
                    }
                    break;
                case MSG_BI_ON_REPORT:
                    synchronized (LOCK) {
                        HiAnalytics.onReport(sContext);
                    }
                    break;
                case MSG_BI_ON_EVENT:
                    // onBiEvent takes LOCK itself, so this case has no synchronized block.
                    onBiEvent(hiAnalyticsUtil, msg);
                    break;
                default:
                    break;
            }
        }
    }
}

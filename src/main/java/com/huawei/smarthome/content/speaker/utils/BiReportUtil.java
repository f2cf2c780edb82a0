/*
 * Builds analytics events. A caller fills a JSONObject with event-specific keys, one of the report
 * methods supplies the event name, and baseReportEvent adds shared fields before passing the
 * object to HiAnalyticsUtil. The shared fields are the current speaker's product id and hashed
 * serial, two protected forms of the stored user id, a session id, the module name, a timestamp,
 * and the phone's brand, model and OS release. The caller's object is changed in place, so any
 * caller value under a shared key is overwritten. Most public constants are key and event names
 * for callers to use when filling the object.
 */
package com.huawei.smarthome.content.speaker.utils;

import android.os.Build;
import android.text.TextUtils;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.content.speaker.businessintelligence.HiAnalyticsUtil;
import com.huawei.smarthome.content.speaker.devices.DeviceInfoEntity;
import com.huawei.smarthome.content.speaker.devices.DeviceListSingleton;
import com.huawei.smarthome.content.speaker.utils.aes.AnonymityUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * BI数据统计
 *
 */
public class BiReportUtil {
    public static final String BI_CHILDREN = "儿童";
    public static final String BI_MUSIC = "音乐";
    public static final String BI_AUDIO = "有声";
    public static final String BI_SKILL = "技能";
    public static final String BI_PRESS_TYPE = "00"; // 按键，不存在此值

    public static final String TAG = "BiReportUtil";
    public static final String AAR = "smartspeaker_content";

    /**
     * 分享点击事件系统通知栏分享
     */
    public static final String EVENT_TYPE_SHARE_WX = "2";

    /**
     * 分享点击事件朋友圈分享
     */
    public static final String EVENT_TYPE_SHARE_WX_MOMENTS = "3";

    /**
     * 分享点击事件系统通知栏分享进入微信成功
     */
    public static final String EVENT_TYPE_ENTER_WX_SUCCESS = "4";

    /**
     * 分享点击事件系统通知栏分享进入微信失败
     */
    public static final String EVENT_TYPE_ENTER_WX_FAIL = "5";

    /**
     * 分享点击事件保存成功
     */
    public static final String EVENT_TYPE_SHARE_SAVE_SUCCESS = "6";

    /**
     * 分享点击事件保存失败
     */
    public static final String EVENT_TYPE_SHARE_SAVE_FAIL = "7";

    /**
     * 分享点击事件系统通知栏分享编辑歌词
     */
    public static final String EVENT_TYPE_SHARE_EDIT_LYRIC = "8";

    /**
     * 分享点击事件系统通知栏分享选择歌词
     */
    public static final String EVENT_TYPE_SHARE_SELECT_LYRIC = "9";

    /**
     * 分享点击事件系统通知栏分享取消
     */
    public static final String EVENT_TYPE_SHARE_CANCEL = "10";

    /**
     * key_version_name
     */
    private static final String KEY_VERSION_NAME = "key_version_name";

    /**
     * key_product_id
     */
    private static final String KEY_PRODUCT_ID = "key_product_id";

    /**
     * key_device_sn
     */
    private static final String KEY_DEVICE_SN = "key_device_sn";

    /**
     * key_user_id
     */
    private static final String KEY_USER_ID = "key_user_id";
    /**
     * Second user-id field, filled with CommonLibUtil's secure form of the same stored id.
     */
    private static final String KEY_SPEAKER_USER_ID = "key_speaker_user_id";

    /**
     * key_application_module
     */
    private static final String KEY_APPLICATION_MODULE = "key_application_module";

    /**
     * key_timestamp
     */
    private static final String KEY_TIMESTAMP = "key_timestamp";

    /**
     * key_phone_manufacturer
     */
    private static final String KEY_PHONE_MANUFACTURER = "key_phone_manufacturer";

    /**
     * key_phone_type
     */
    private static final String KEY_PHONE_TYPE = "key_phone_type";

    /**
     * key_phone_os_ver
     */
    private static final String KEY_PHONE_OS_VER = "key_phone_os_ver";

    /**
     * key_boot_session_id
     */
    private static final String KEY_BOOT_SESSION_ID = "key_boot_session_id";

    /**
     * 绑定立体声结果上报EVENT
     */
    public static final String EVENT_STEREO_BIND_STATUS_EVENT = "event_stereo_bind_status";

    /**
     * Application来源上报EVENT
     */
    public static final String EVENT_APP_PUSH = "event_app_push";

    /**
     * 云端bannerEVENT
     */
    public static final String EVENT_BANNER_INFO = "event_banner_info";

    /**
     * 快捷导航栏上报EVENT
     */
    public static final String EVENT_QUICK_NAVIGATION_BAR = "event_quick_navigation_bar";
    public static final String EVENT_MAIN_TAB_CHANGE = "event_main_tab_change";

    public static final String BI_FROM_VALUE_SPILT = "-";

    // Application来源key
    public static final String KEY_CONTENT_PUSH_FROM = "key_content_push_from";
    public static final String KEY_CONTENT_PUSH_URL = "key_content_push_url";

    // 进入来源key
    public static final String KEY_CONTENT_JOIN_FROM = "key_content_join_from";
    public static final String KEY_CONTENT_JOIN_STYLE = "key_content_join_style";

    /**
     * 播放音乐
     */
    public static final String EVENT_CONTENT_MUSIC_PLAY = "event_content_music_play";

    public static final String KEY_CONTENT_MUSIC_NAME = "key_content_music_name";
    public static final String KEY_CONTENT_MUSIC_AUTHORS = "key_content_music_authors";
    public static final String KEY_CONTENT_ALBUM_NAME = "key_content_album_name";
    public static final String KEY_CONTENT_COLUMN_ID = "key_content_column_id";
    public static final String KEY_CONTENT_MUSIC_ID = "key_content_music_id";
    public static final String KEY_CONTENT_ALBUM_ID = "key_content_album_id";
    public static final String KEY_CONTENT_CP_NAME = "key_content_cp_name";

    // 分享EVENT
    public static final String EVENT_MUSIC_SHARE = "event_music_share";

    /** 更多列表EVENT */
    public static final String EVENT_COLUMN_MORE = "event_content_more";

    public static final String KEY_CONTENT_COLUMN_TYPE = "key_content_column_type";

    /** 专辑顶部EVENT */
    public static final String EVENT_IN_ALBUM = "event_content_album_info";
    public static final String KEY_CONTENT_TABLE_ID = "key_content_table_id";

    // 音量调节EVENT
    public static final String EVENT_VOLUME_CHANGE = "event_volume_setting";

    public static final String KEY_BANNER_BI_TYPE = "key_banner_bi_type";
    public static final String KEY_BANNER_FROM = "key_banner_from";
    public static final String KEY_BANNER_BI_SHOW = "1";
    public static final String KEY_BANNER_BI_CLICK = "0";
    public static final String KEY_BANNER_POSITION = "key_banner_position";
    public static final String KEY_BANNER_TITLE = "key_banner_title";
    public static final String KEY_BANNER_ID = "key_banner_id";

    public static final String KEY_CONTENT_TABLE_NAME = "key_content_table_name";

    /**
     * event类型，1表示showEventType，手机app展示卡片的曝光
     */
    public static final String EVENT_TYPE_SHOW = "1";

    /**
     * 添加公共的具备的数据信息
     *
     * @param jsonObject 待添加信息的JSONObject
     */
    public static void addCommonData(JSONObject jsonObject) {
        // A null object is logged and nothing is added.
        if (jsonObject == null) {
            Log.warn(TAG, "addCommonData jsonObject is null");
            return;
        }
        // One try covers every put. A JSONException at any step skips the remaining puts but keeps
        // the earlier ones, and baseReportEvent still reports the partly filled object.
        try {
            // 添加设备productId+sn号加密上报
            addDeviceInfo(jsonObject);
            // userId加密上报
            addUserInfo(jsonObject);

            // 会话标识
            jsonObject.put(KEY_BOOT_SESSION_ID, HiAnalyticsUtil.getInstance().getUniqueId());
            // 产品版本号
            jsonObject.put(KEY_VERSION_NAME, "12.0.1.305");
            // 产品模块号
            jsonObject.put(KEY_APPLICATION_MODULE, AAR);
            // event的触发时刻，ms
            jsonObject.put(KEY_TIMESTAMP, String.valueOf(System.currentTimeMillis()));
            // 品牌
            jsonObject.put(KEY_PHONE_MANUFACTURER, Build.BRAND);
            // 设备型号
            jsonObject.put(KEY_PHONE_TYPE, Build.MODEL);
            // 系统固件版本
            jsonObject.put(KEY_PHONE_OS_VER, Build.VERSION.RELEASE);
        } catch (JSONException error) {
            Log.error(TAG, "addCommonData exception");
        }
    }

    /**
     * 增加设备信息，已加密上报
     *
     * @param jsonObject JSONObject
     * @throws JSONException JSON异常
     */
    public static void addDeviceInfo(JSONObject jsonObject) throws JSONException {
        // With no current speaker, both device keys are left out rather than written empty.
        DeviceInfoEntity deviceInfo = DeviceListSingleton.getInstance().getCurrentSpeaker();
        if (deviceInfo != null) {
            String productId = deviceInfo.getProdId();
            // The serial is SHA-256 hashed and Base64 encoded, then passed through getSecureSn.
            // Only that result is put, never the raw serial.
            String secureSn = CommonLibUtil.getSecureSn(CommonLibUtil.sha256AndBase64EncodeStr(deviceInfo.getSn()));
            jsonObject.put(KEY_PRODUCT_ID, productId);
            jsonObject.put(KEY_DEVICE_SN, secureSn);
        } else {
            Log.warn(TAG, "get currentSpeaker is null");
        }
    }


    /**
     * 添加userId，已加密上报
     *
     * @param jsonObject 待保存信息的对象
     * @throws JSONException 解析异常
     */
    public static void addUserInfo(JSONObject jsonObject) throws JSONException {
        // Reads the stored "last_id". A missing or empty value becomes "NA", so both user fields
        // are still written.
        String userId = DataBaseApi.getInternalStorage("last_id");
        if (TextUtils.isEmpty(userId)) {
            userId = "NA";
        }
        // The same id is sent two ways: anonymized under KEY_USER_ID, and in CommonLibUtil's
        // secure form under KEY_SPEAKER_USER_ID.
        jsonObject.put(KEY_USER_ID, AnonymityUtil.privacyInfoAnonymityProcess(userId));
        jsonObject.put(KEY_SPEAKER_USER_ID, CommonLibUtil.getSecureUserId(userId));
    }

    /**
     * 添加公共数据后上报事件
     *
     * @param jsonObject 待保存信息的对象
     * @param event      事件类型
     */
    public static void baseReportEvent(JSONObject jsonObject, String event) {
        // A null object is dropped here without logging, before addCommonData's own null check
        // would run.
        if (jsonObject == null) {
            return;
        }
        // Common data has to be added before reportEvent, because the object is sent as it stands
        // at that call.
        addCommonData(jsonObject);
        HiAnalyticsUtil.getInstance().reportEvent(jsonObject, event);
    }

    /**
     * 快捷导航栏上报
     *
     * @param jsonObject 上报的需要解析的json
     */
    public static void reportTypeQuickNavigationPress(JSONObject jsonObject) {
        // Each report method only binds an event name and goes through baseReportEvent. The
        // caller's object carries the keys specific to the event.
        baseReportEvent(jsonObject, EVENT_QUICK_NAVIGATION_BAR);
    }

    /**
     * 主页tab切换上报
     *
     * @param jsonObject 上报的需要解析的json
     */
    public static void reportMainTabChange(JSONObject jsonObject) {
        baseReportEvent(jsonObject, EVENT_MAIN_TAB_CHANGE);
    }

    /**
     * banner上报类型
     *
     * @param jsonObject 上报的需要解析的json
     */
    public static void reportTypeBannerPress(JSONObject jsonObject) {
        baseReportEvent(jsonObject, EVENT_BANNER_INFO);
    }

    /**
     * 处理分享的上报
     *
     * @param jsonObject 需要解析的json
     */
    public static void reportTypeShare(JSONObject jsonObject) {
        // Reported under EVENT_MUSIC_SHARE, with the caller's share details plus the common
        // fields.
        baseReportEvent(jsonObject, EVENT_MUSIC_SHARE);
    }

    /**
     * 处理APP来源的上报
     *
     * @param jsonObject 包含APP来源信息的json
     */
    public static void reportTypeAppPush(JSONObject jsonObject) {
        baseReportEvent(jsonObject, EVENT_APP_PUSH);
    }

    /**
     * 播放歌曲上报BI
     *
     * @param jsonObject 包含播放歌曲信息的json
     */
    public static void reportTypePlayMusic(JSONObject jsonObject) {
        baseReportEvent(jsonObject, EVENT_CONTENT_MUSIC_PLAY);
    }

    /**
     * 处理绑定立体声结果上报
     *
     * @param jsonObject 包含绑定立体声结果的json
     */
    public static void reportStereoResult(JSONObject jsonObject) {
        // The bind result is whatever the caller put into the object. This method adds only the
        // event name and the common fields.
        baseReportEvent(jsonObject, EVENT_STEREO_BIND_STATUS_EVENT);
    }

    /**
     * 处理音量调节上报
     *
     * @param jsonObject 包含音量调节信息的json
     */
    public static void reportVolumeChange(JSONObject jsonObject) {
        baseReportEvent(jsonObject, EVENT_VOLUME_CHANGE);
    }

    /**
     * 专辑顶部
     *
     * @param jsonObject 包含顶部的信息的json
     */
    public static void reportTypeInAlbum(JSONObject jsonObject) {
        baseReportEvent(jsonObject, EVENT_IN_ALBUM);
    }

    /**
     * 更多列表
     *
     * @param jsonObject 包含更多列表的信息的json
     */
    public static void reportTypeInMore(JSONObject jsonObject) {
        // Uses EVENT_COLUMN_MORE, whose event name differs from the constant's own name.
        baseReportEvent(jsonObject, EVENT_COLUMN_MORE);
    }
}

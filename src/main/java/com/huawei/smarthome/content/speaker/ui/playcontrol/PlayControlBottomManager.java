/*
 * Tracks what the selected speaker is playing and sends it play commands, keeping all state in
 * public static fields shared by every caller. A poll (getPlayingInfo) or a device report
 * (handleEventData) feeds play-state JSON into getCurrentInfoByType. That method caches the
 * report, resets the length and, by play type, requests music or audio details from the speaker
 * cloud. The detail handlers rebuild sPlayingMusicInfo, fall back to the report's own metadata on
 * failure, and finish in setPlayingMusicInfo, which dispatches to the EventBus and, when
 * refreshing, to the JavaScript side. Commands pass through a single-flight flag and a 10 second
 * timeout task.
 */
package com.huawei.smarthome.content.speaker.ui.playcontrol;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cafebabe.AudioDetailsCallback;
import cafebabe.DeviceJumpHelper2;
import cafebabe.EventBus;
import cafebabe.MusicDetailsCallback;
import cafebabe.PluginRegistry;

import com.alibaba.fastjson.JSON;
import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.hilink.framework.kit.entity.event.ControlResponse;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.HomePlayingAudioData;
import com.huawei.smarthome.content.speaker.bean.HomePlayingData;
import com.huawei.smarthome.content.speaker.bean.PlayingAudioDetails;
import com.huawei.smarthome.content.speaker.bean.PlayingMusicDetails;
import com.huawei.smarthome.content.speaker.bean.PlayingMusicInfo;
import com.huawei.smarthome.content.speaker.callback.ICallback;
import com.huawei.smarthome.content.speaker.callback.SpeakerCallback;
import com.huawei.smarthome.content.speaker.db.SpeakerDatabaseApi;
import com.huawei.smarthome.content.speaker.devices.DeviceInfoEntity;
import com.huawei.smarthome.content.speaker.devices.DeviceListSingleton;
import com.huawei.smarthome.content.speaker.domain.DomainKeyEnum;
import com.huawei.smarthome.content.speaker.network.ContentSmarthomeCloudHttp;
import com.huawei.smarthome.content.speaker.network.ContentSpeakerCloudHttp;
import com.huawei.smarthome.content.speaker.rnbridge.ModuleCallJs;
import com.huawei.smarthome.content.speaker.rnbridge.NetworkUtil;
import com.huawei.smarthome.content.speaker.rnbridge.ToastUtil;
import com.huawei.smarthome.content.speaker.singleton.PlayManager;
import com.huawei.smarthome.content.speaker.ui.dialog.AudioShortcutDialog;
import com.huawei.smarthome.content.speaker.utils.CommonLibUtil;
import com.huawei.smarthome.content.speaker.utils.DomainManagerUtils;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import java.util.Objects;

/**
 * 控制音箱播放的内容
 */
public class PlayControlBottomManager {
    /**
     * Canonical name of this class, used as the log tag by every Log call in this file.
     */
    public static final String TAG = PlayControlBottomManager.class.getCanonicalName();

    /**
     * 播放状态服务id
     */
    public static final String GET_PLAYING_INFO = "audioplayer";

    /**
     * 音箱插件标识
     */
    public static final String SPEAKER_PLUGIN_PRODUCT_ID = "smartSpeakerPlugin";

    /**
     * IFTTT服务的内容参数key
     */
    public static final String SPEAKER_CONTENT = "content";

    /**
     * IFTTT服务id
     */
    public static final String SPEAKER_IFTTT = "speakerIfttt";

    /**
     * 当前播放歌曲信息
     */
    public static PlayingMusicInfo sPlayingMusicInfo = new PlayingMusicInfo();

    /**
     * 音箱上报的歌曲内容
     */
    public static String sMusicMetaData = "";

    /**
     * 歌曲详细信息
     */
    public static String sMusicDetailData = "";

    /**
     * 当前播放的Token内容
     */
    public static String sCurrentPlayingToken;

    /**
     * 当前播放歌曲时长（秒）
     */
    public static int sCurrentMusicLength;

    /**
     * 防抖动开关标志位
     */
    public static boolean sIsPlayActionSuccess = false;

    /**
     * 接口请求成功码
     */
    public static final int INTERFACE_SUCCESS = 200;

    /**
     * 音乐接口请求数据成功码
     */
    public static final int MUSIC_INTERFACE_SUCCESS = 0;

    /**
     * 华为旧音乐服务播放类型
     */
    public static final int HUAWEI_OLD_PLAY_TYPE = 1;

    /**
     * 音乐播放类型范围最小值
     */
    public static final int KUGOU_PLAY_TYPE = 5;

    /**
     * 音乐播放类型范围最大值
     */
    public static final int MAX_TYPE = 49;

    /**
     * 时间数组下标
     */
    public static final int TIME_ZERO = 0;

    /**
     * 时间数组下标
     */
    public static final int TIME_ONE = 1;

    /**
     * 时间数组下标
     */
    public static final int TIME_TWO = 2;

    /**
     * 时间格式分隔符
     */
    public static final String TIME_SPLIT_STRING = ":";

    /**
     * 默认值
     */
    public static final int DEFAULT_VALUE_INT = 0;

    /**
     * URL播放类型
     */
    public static final int URL = 3;

    /**
     * 字符串默认值
     */
    public static final String DEFAULT_VALUE_STRING = "";

    /**
     * 默认音乐专辑ID
     */
    public static final String DEFAULT_ALBUM_ID = "0";

    /**
     * 歌曲详情数组默认下标
     */
    public static final int DEFAULT_MUSIC_DETAILS_INDEX = 0;

    /**
     * 获取音频时必要的标志位
     */
    public static final String AUDIO_URL_TYPE = "&type=";

    /**
     * 音箱上报歌曲专辑ID参数key
     */
    public static final String PLAYING_ALBUM_ID = "albumId";

    /**
     * 音箱上报歌曲播放Token参数key
     */
    public static final String PLAYING_TOKEN = "token";

    /**
     * 音箱上报歌曲类型参数key
     */
    public static final String PLAYING_TYPE = "type";

    /**
     * 音箱上报歌曲信息参数key
     */
    public static final String PLAYING_META_DATA = "metadata";

    /**
     * 当前的播放控制弹窗
     */
    public static AudioShortcutDialog sAudioShortcutDialog;

    /**
     * 初始化容量为8
     */
    public static final int INITIAL_CAPACITY_EIGHT = 8;

    /**
     * 时:分:秒格式的数组长度
     */
    public static final int HOUR = 3;

    /**
     * 分:秒格式的数组长度
     */
    public static final int MINUTES = 2;

    /**
     * 秒格式的数组长度
     */
    public static final int SECOND = 1;

    /**
     * 时间进制
     */
    public static final int SECEDE = 60;

    /**
     * 蜻蜓播放Token前缀
     */
    public static final String TOKEN_QING_TING_PREFIX = "qingting:";

    /**
     * 蜻蜓播放Token分隔符
     */
    public static final String TOKEN_QING_TING_SPLIT = ":";

    /**
     * 初始化容量为1
     */
    public static final int INITIAL_CAPACITY_ONE = 1;

    /**
     * 蜻蜓播放Token分割后的数组长度
     */
    public static final int QING_TING_TOKEN_ARRAY_LENGTH = 2;

    /**
     * 播放控制服务id
     */
    public static final String CHANGE_PLAYING_SERVICE_ID = "smartspeaker";

    public static final int NEXT_SONG = 3;

    /**
     * 其他播放类型
     */
    public static final int OTHER = 4;

    /**
     * 蜻蜓播放类型
     */
    public static final int QING_TING = 2;

    /**
     * 蜻蜓播放Token分割后的取值下标
     */
    public static final int TOKEN_QING_TING_PREFIX_INDEX = 1;

    /**
     * 接口默认超时时间
     */
    public static final int INTERFACE_DEFAULT_TIMEOUT = 10 * 1000;

    /**
     * 接口超时任务
     */
    public static Runnable sProgressCorrector;

    /**
     * 处理接口超时的Handler
     */
    public static Handler sHandler = new Handler();

    /**
     * 检查当前是否允许播放
     *
     * @return 是否允许播放
     */
    public static boolean canPlayControl() {
        // A second command while one is still in flight is rejected here; in this file the flag is
        // cleared in the response lambdas of setPlayControl and setPlayRandomMusic.
        if (sIsPlayActionSuccess) {
            return false;
        }
        // The slot is claimed before the timeout is scheduled, so a caller arriving during the
        // request sees the flag set and backs off.
        sIsPlayActionSuccess = true;
        // Schedules the 10 second task that dispatches resetPlayButton unless a device report
        // cancels it first.
        startPlayActionTimeout();
        return true;
    }

    /**
     * 获取当前播放歌曲的Meta数据
     *
     * @return 当前播放歌曲的Meta数据
     */
    public static String getCurrentDeviceMusicMetaData() {
        // Holds the last play-state report as a JSON string, or an empty string after
        // clearCurrentDeviceMusicInfo; getMetaDataQuality returns an empty quality for the empty
        // case.
        return sMusicMetaData;
    }

    /**
     * 获取当前播放歌曲的详细数据
     *
     * @return 当前播放歌曲的详细数据
     */
    public static String getCurrentDeviceMusicDetailData() {
        // Raw body of the last usable details response; judgementMusicDetailDataQuality rewrites
        // it when only the quality changes.
        return sMusicDetailData;
    }

    /**
     * 获取当前播放歌曲信息
     *
     * @return 当前播放歌曲信息
     */
    public static PlayingMusicInfo getPlayingMusicInfo() {
        // May return null, because getCurrentInfoByType, findAudioInfoByToken and the JSON failure
        // path of setPlayingMusicInfo all set the field to null.
        return sPlayingMusicInfo;
    }

    /**
     * 清除当前播放歌曲的数据
     */
    public static void clearCurrentDeviceMusicInfo() {
        Log.info(TAG, "clearCurrentDeviceMusicInfo");
        // Empties both cached strings but leaves sPlayingMusicInfo, the token and the length
        // untouched; the detail-response failure paths call this after publishing the
        // metadata-only info.
        setCurrentDeviceMusicMetaData(DEFAULT_VALUE_STRING);
        setCurrentDeviceMusicDetailData(DEFAULT_VALUE_STRING);
    }

    /**
     * 设置当前播放歌曲的详细数据
     *
     * @param musicDetailData 当前播放歌曲的详细数据
     */
    public static void setCurrentDeviceMusicDetailData(String musicDetailData) {
        Log.info(TAG, "setCurrentDeviceMusicDetailData");
        sMusicDetailData = musicDetailData;
    }

    /**
     * 设置当前播放歌曲的Meta数据
     *
     * @param musicMetaData 当前播放歌曲的Meta数据
     */
    public static void setCurrentDeviceMusicMetaData(String musicMetaData) {
        Log.info(TAG, "setCurrentDeviceMusicMetaData");
        sMusicMetaData = musicMetaData;
    }

    /**
     * 更新当前播放歌曲详细数据中的音质
     *
     * @param currentQuality 当前播放歌曲的音质
     */
    public static void judgementMusicDetailDataQuality(String currentQuality) {
        // If no details are stored yet the string is empty, the JSONObject constructor below
        // throws, and the catch turns the call into a logged no-op.
        String currentDeviceMusicDetailData = getCurrentDeviceMusicDetailData();
        try {
            JSONObject musicDetailsJson = new JSONObject(currentDeviceMusicDetailData);
            Object obj = musicDetailsJson.opt("result");
            // Details without a result array are left as they are.
            if (!(obj instanceof JSONArray)) {
                Log.warn(TAG, "result is not json array");
                return;
            }
            JSONArray resultJsonArray = (JSONArray) obj;
            boolean isUseStringData = false;
            JSONObject realDataObj = null;
            // Only the first entry is updated; an empty array makes get throw JSONException, which
            // the catch handles.
            Object musicObj = resultJsonArray.get(DEFAULT_MUSIC_DETAILS_INDEX);
            // The first entry may arrive as a nested object or as a JSON-encoded string; both
            // shapes are accepted.
            if (musicObj instanceof JSONObject) {
                isUseStringData = false;
                realDataObj = (JSONObject) musicObj;
            } else if (musicObj instanceof String) {
                isUseStringData = true;
                realDataObj = new JSONObject((String) musicObj);
            } else {
                Log.warn(TAG, "data object is invalid");
                return;
            }

            String oldQuality = realDataObj.optString("currentQuality");
            // Comparing first avoids rewriting the stored details when a repeated report carries
            // the same quality.
            if (TextUtils.equals(oldQuality, currentQuality)) {
                Log.info(TAG, "quality is same, do nothing");
                return;
            }
            // In the object case this put changes the entry held by resultJsonArray, so
            // musicDetailsJson already reflects it.
            realDataObj.put("currentQuality", currentQuality);
            // A parsed string is a separate object, so it must be serialized back into index 0 or
            // the new quality would be lost.
            if (isUseStringData) {
                resultJsonArray.put(DEFAULT_MUSIC_DETAILS_INDEX, realDataObj.toString());
            }
            Log.info(TAG, "update music detail data quality to ", currentQuality);
            // The whole document is re-serialized, so every other field of the response is kept.
            setCurrentDeviceMusicDetailData(musicDetailsJson.toString());
        } catch (JSONException error) {
            Log.error(TAG, "update music detail data json error");
        }
    }

    /**
     * 判断音质改变
     *
     * @param metadataJson 歌曲播放信息的metadata内容Json对象
     */
    public static void judgementQualityChanged(JSONObject metadataJson) {
        if (metadataJson == null) {
            Log.warn(TAG, "judgement quality event data is null");
            return;
        }
        // The new quality comes from the report object and the old one from the stored metadata
        // string; an empty stored string gives an empty old quality, so the first report with any
        // quality counts as a change.
        String currentQuality = getMetaDataQuality(metadataJson);
        String oldQuality = getMetaDataQuality(getCurrentDeviceMusicMetaData());
        if (TextUtils.equals(currentQuality, oldQuality)) {
            Log.info(TAG, "quality is same, do nothing");
            return;
        }
        // Only a changed quality replaces the stored metadata here; same-token reports with an
        // unchanged quality leave it as it was.
        setCurrentDeviceMusicMetaData(metadataJson.toString());
        // Carries the new value into the cached details so both cached strings agree.
        judgementMusicDetailDataQuality(currentQuality);
    }

    /**
     * 获取歌曲Meta数据的音质
     *
     * @param musicMetaData 歌曲Meta数据的json格式
     * @return 歌曲Meta数据的音质
     */
    public static String getMetaDataQuality(String musicMetaData) {
        String quality = DEFAULT_VALUE_STRING;
        // Null or empty input skips parsing and returns the empty default.
        if (!TextUtils.isEmpty(musicMetaData)) {
            try {
                JSONObject musicMetaDataJson = new JSONObject(musicMetaData);
                quality = getMetaDataQuality(musicMetaDataJson);
            } catch (JSONException error) {
                Log.error(TAG, "event data to json error");
            }
        }
        Log.info(TAG, "metadata quality is ", quality);
        return quality;
    }

    /**
     * 获取歌曲Meta数据的音质
     *
     * @param musicMetaDataJson 歌曲Meta数据的Json对象
     * @return 歌曲Meta数据的音质
     */
    public static String getMetaDataQuality(JSONObject musicMetaDataJson) {
        if (musicMetaDataJson == null) {
            return DEFAULT_VALUE_STRING;
        }
        String quality = DEFAULT_VALUE_STRING;
        try {
            // get, unlike opt, throws when the metadata key is absent; the catch then returns the
            // empty default.
            Object metadataObj = musicMetaDataJson.get(PLAYING_META_DATA);
            // The metadata value may be a nested object or a JSON string; any other type leaves
            // the quality empty.
            if (metadataObj instanceof JSONObject) {
                JSONObject metadataJson = (JSONObject) metadataObj;
                quality = metadataJson.optString("quality");
            } else if (metadataObj instanceof String) {
                JSONObject metadataJson = new JSONObject((String) metadataObj);
                quality = metadataJson.optString("quality");
            }
        } catch (JSONException error) {
            Log.error(TAG, "get metadata json's quality error");
        }
        Log.info(TAG, "metadata quality is ", quality);
        return quality;
    }

    /**
     * 获取当前正在播放歌曲的信息
     */
    public static void getPlayingInfo() {
        // Clearing the token first makes the next report with any non-empty token differ from it,
        // so handleEventData will fetch details again.
        sCurrentPlayingToken = DEFAULT_VALUE_STRING;
        DeviceInfoEntity currentSpeaker = DeviceListSingleton.getInstance().getCurrentSpeaker();
        // Without a selected speaker nothing is queried and no event is pushed.
        if (currentSpeaker == null) {
            Log.warn(TAG, "current speaker is warn");
            return;
        }
        Log.info(TAG, "getPlaying music info");
        // An empty property map is sent to the play-state service; the response body is what
        // carries the current play state.
        Map<String, Object> searchParams = new HashMap<>(INITIAL_CAPACITY_EIGHT);
        // 音箱播放信息服务
        String devId = currentSpeaker.getDeviceId();
        ContentSmarthomeCloudHttp.modifyDeviceProperty(devId, GET_PLAYING_INFO, searchParams, new BaseCallback<ControlResponse>() {
            @Override
            public void onResult(int time, String message, ControlResponse response) {
                Log.info(TAG, "getPlayingMusicInfo code: ", time);
                // A missing body resets listeners to the default view: pushEvent with true
                // refreshes the UI and the JavaScript side with null, then defaultPlayingInfo
                // carries the device id.
                if (response == null || response.getBody() == null) {
                    Log.warn(TAG, "get playing is warn");
                    pushEvent(null, true);
                    EventBus.dispatch(new EventBus.Event("defaultPlayingInfo", devId));
                    return;
                }
                try {
                    // The string from this helper is parsed as JSON; malformed JSON lands in the
                    // catch, which takes the same default path as a missing body.
                    String responseBodyData = CommonLibUtil.compatibleControlResponseBody(response, time);
                    JSONObject musicDataJson = new JSONObject(responseBodyData);

                    // for IFTTT
                    JSONObject iftttJsonObject = new JSONObject(musicDataJson.toString());
                    // Only the copy gets devid, so change_play_state listeners know the source
                    // device while musicDataJson passed on below stays unmodified.
                    iftttJsonObject.put("devid", devId);
                    EventBus.dispatch(new EventBus.Event("change_play_state", iftttJsonObject));

                    // for common
                    getCurrentInfoByType(musicDataJson, true, devId);
                } catch (JSONException error) {
                    Log.error(TAG, "get playing is error");
                    pushEvent(null, true);
                    EventBus.dispatch(new EventBus.Event("defaultPlayingInfo", devId));
                }
            }
        });
    }

    /**
     * 获取当前播放进度
     *
     * @param callback 播放进度回调
     */
    public static void getPlayingProgress(ICallback<Integer> callback) {
        // With no selected speaker this returns without calling the callback.
        DeviceInfoEntity currentSpeaker = DeviceListSingleton.getInstance().getCurrentSpeaker();
        if (currentSpeaker == null) {
            Log.warn(TAG, "playing progress current speaker is warn");
            return;
        }
        Map<String, Object> searchParams = new HashMap<>(INITIAL_CAPACITY_EIGHT);
        ContentSmarthomeCloudHttp.modifyDeviceProperty(currentSpeaker.getDeviceId(), GET_PLAYING_INFO, searchParams,
                new BaseCallback<ControlResponse>() {
            @Override
            public void onResult(int code, String message, ControlResponse response) {
                // The callback is only checked once the response arrives, so the request is sent
                // even when it is null.
                if (callback == null) {
                    Log.warn(TAG, "get progress callback is warn");
                    return;
                }
                // A missing body, a missing progress key and a parse error all report
                // DEFAULT_VALUE_INT, which is 0.
                if (response == null || response.getBody() == null) {
                    Log.warn(TAG, "get progress is warn");
                    callback.callback(DEFAULT_VALUE_INT);
                    return;
                }
                try {
                    // Unlike getPlayingInfo, the raw body is parsed directly, without
                    // compatibleControlResponseBody.
                    JSONObject progressJson = new JSONObject(response.getBody());
                    if (progressJson.has("progress")) {
                        callback.callback(progressJson.getInt("progress"));
                    } else {
                        callback.callback(DEFAULT_VALUE_INT);
                    }
                } catch (JSONException error) {
                    Log.error(TAG, "get progress is error");
                    callback.callback(DEFAULT_VALUE_INT);
                }
            }
        });
    }

    /**
     * 处理音箱上报的播放状态事件
     *
     * @param eventData 事件数据
     * @param <T>       事件数据泛型
     */
    public static <T> void handleEventData(T eventData) {
        // Only JSONObject events are handled; any other type is logged and dropped.
        if (!(eventData instanceof JSONObject)) {
            Log.warn(TAG, "event data is warn");
            return;
        }
        Log.info(TAG, "handle event has data");
        JSONObject eventJson = (JSONObject) eventData;
        // Reports from devices other than the selected speaker are ignored before any state
        // changes.
        if (!Utils.isCurrentDeviceReport(eventJson)) {
            Log.warn(TAG, "is not current device report");
            return;
        }
        // Any report from the current device counts as the answer to a pending command, so the
        // resetPlayButton timeout is cancelled here even if the value turns out unusable.
        removePlayActionTimeout();
        Object valueObj = eventJson.opt("value");
        // A report without an object value is treated as nothing usable playing, so both cached
        // strings are cleared.
        if (!(valueObj instanceof JSONObject)) {
            Log.warn(TAG, "value json is warn");
            clearCurrentDeviceMusicInfo();
            return;
        }
        JSONObject musicDataJson = (JSONObject) valueObj;
        try {
            JSONObject iftttJsonObject = new JSONObject(musicDataJson.toString());
            // getString throws when devid is missing, and the catch then skips the rest of the
            // handler.
            iftttJsonObject.put("devid", eventJson.getString("devid"));
            EventBus.dispatch(new EventBus.Event("change_play_state", iftttJsonObject));
            // This also throws JSONException when the token key is absent.
            String playing = musicDataJson.getString(PLAYING_TOKEN);
            // An empty token ends handling after the change_play_state dispatch, without touching
            // the cached track.
            if (TextUtils.isEmpty(playing)) {
                Log.warn(TAG, "handle event is processed");
                return;
            }
            // The new token is remembered before the lookup, so later reports for the same track
            // only reach the quality check. Example: token A is stored; a report with B calls
            // getCurrentInfoByType, and a second report with B goes to judgementQualityChanged.
            if (!TextUtils.equals(playing, sCurrentPlayingToken)) {
                Log.info(TAG, "event data music = ", playing, ", current music = ", sCurrentPlayingToken);
                sCurrentPlayingToken = playing;
                // isRefreshing is false here, so pushEvent returns early and the result reaches
                // listeners through the refreshPlayingInfo dispatch in setPlayingMusicInfo.
                getCurrentInfoByType(musicDataJson, false, eventJson.getString("devid"));
            } else {
                // The copy with devid is passed; getMetaDataQuality reads only its metadata key,
                // and the copy becomes the stored metadata if the quality changed.
                judgementQualityChanged(iftttJsonObject);
            }
        } catch (JSONException error) {
            Log.error(TAG, "get info is error");
        }
    }

    /**
     * 获取当前播放歌曲信息，根据歌曲类型
     *
     * @param musicData          歌曲详细内容
     * @param isRefreshing       是否主动刷新界面
     * @param currentPlayingDevId 当前播放歌曲所属设备id
     * @throws JSONException json异常
     */
    public static void getCurrentInfoByType(JSONObject musicData, boolean isRefreshing, String currentPlayingDevId)
            throws JSONException {
        // 判断为空
        if (musicData == null) {
            // 获取数据异常
            Log.warn(TAG, "get music is warn");
            // With isRefreshing false this push does nothing and no defaultPlayingInfo is sent.
            pushEvent(null, isRefreshing);
            if (isRefreshing) {
                EventBus.dispatch(new EventBus.Event("defaultPlayingInfo", currentPlayingDevId));
            }
            return;
        }
        // 根据类型，获取所需歌曲详细信息
        String playing = DEFAULT_VALUE_STRING;
        int type = DEFAULT_VALUE_INT;
        // Both keys must be present; if either is missing, the defaults (empty token, type 0) send
        // control to the no-track branch below.
        if (musicData.has(PLAYING_TOKEN) && musicData.has(PLAYING_TYPE)) {
            playing = musicData.getString(PLAYING_TOKEN);
            // getInt throws JSONException for a non-numeric type, and the exception propagates to
            // the caller.
            type = musicData.getInt(PLAYING_TYPE);
        }
        if (TextUtils.isEmpty(playing) || type == DEFAULT_VALUE_INT) {
            Log.warn(TAG, "playing is null");
            // A null info marks that nothing is playing for getPlayingMusicInfo callers; the
            // stored metadata keeps its previous value on this path.
            sPlayingMusicInfo = null;
            pushEvent(null, isRefreshing);
            if (isRefreshing) {
                EventBus.dispatch(new EventBus.Event("defaultPlayingInfo", currentPlayingDevId));
            }
            return;
        }
        // Stored before the lookup, so quality checks compare against this report while the
        // details request is pending.
        setCurrentDeviceMusicMetaData(musicData.toString());
        // Resetting to 0 lets setMetaDataInfo take this track's length from its metadata when the
        // details response gives none.
        sCurrentMusicLength = DEFAULT_VALUE_INT;
        Log.info(TAG, "playing = ", playing, ", ", type);
        // Types 1 and 5 through 49 are music, types 2, 3 and 4 are audio content, and any other
        // type (for example 50) is only logged with no event pushed. Example: type 7 goes to
        // findMusicInfoByToken and type 3 to findAudioInfoByToken.
        if (type == HUAWEI_OLD_PLAY_TYPE || (type >= KUGOU_PLAY_TYPE && type <= MAX_TYPE)) {
            // 音乐
            findMusicInfoByToken(playing, type, musicData, isRefreshing, currentPlayingDevId);
        } else if (type == QING_TING || type == URL || type == OTHER) {
            // 有声书
            findAudioInfoByToken(playing, type, musicData, isRefreshing, currentPlayingDevId);
        } else {
            Log.warn(TAG, "type is not in condition");
        }
    }

    /**
     * 根据播放token寻找音乐具体信息的方法（共用）
     *
     * @param playing            播放的token
     * @param playType           播放的类型
     * @param metadataJsonData   音箱上报的歌曲播放信息的metadata内容Json对象
     * @param isRefreshing       是否主动刷新界面
     * @param currentPlayingDevId 当前播放歌曲所属设备id
     * @throws JSONException json异常
     */
    public static void findMusicInfoByToken(String playing, int playType, JSONObject metadataJsonData,
                                            boolean isRefreshing, String currentPlayingDevId) throws JSONException {
        // The album id stays "0" when the report has no metadata or its metadata has no albumId.
        String albumId = DEFAULT_ALBUM_ID;
        if (metadataJsonData.has(PLAYING_META_DATA)) {
            // The metadata value is read as a string and parsed again, so a value that is not JSON
            // throws JSONException to the caller.
            JSONObject metaDataJson = new JSONObject(metadataJsonData.getString(PLAYING_META_DATA));
            if (metaDataJson.has(PLAYING_ALBUM_ID)) {
                albumId = metaDataJson.getString(PLAYING_ALBUM_ID);
            }
        }
        // 通过token获取音乐具体信息
        Log.info(TAG, "find music info");
        Map<String, Object> header = new HashMap<>(INITIAL_CAPACITY_EIGHT);
        // Header values select the details-with-lyrics API and the lyric format; the device id
        // ties the request to the reporting speaker.
        header.put("lyricFormat", "lrclan");
        header.put("apiKey", "MusicInfoWithLyric");
        header.put("deviceId", currentPlayingDevId);
        Map<String, Object> queryParams = new HashMap<>(INITIAL_CAPACITY_EIGHT);
        queryParams.put("playingType", playType);
        queryParams.put("playingToken", playing);
        queryParams.put("playingAlbumId", albumId);
        Map<String, Object> body = new HashMap<>(INITIAL_CAPACITY_EIGHT);
        Map<String, String> direct = new HashMap<>(2);
        // The music endpoint comes from DomainManagerUtils keyed by the enum name, so the URL
        // follows the loaded domain configuration.
        direct.put("url", DomainManagerUtils.getInstance().getDomain(DomainKeyEnum.MUSIC_URL.name()));
        direct.put("method", "POST");
        // The callback keeps the original report, the refresh flag and the device id, which the
        // detail handlers need to publish a fallback.
        ContentSpeakerCloudHttp.sendToSpeakerCloud(header, queryParams, body, direct, new MusicDetailsCallback(
                metadataJsonData, isRefreshing, currentPlayingDevId));
    }

    /**
     * 对服务端返回合适的播放内容进行拼装，发送到前端展示
     *
     * @param metadataJsonData   音箱上报的歌曲播放信息的metadata内容Json对象
     * @param isHasDetails       播放状态信息中是否包含歌曲详细数据
     * @param isRefreshing       是否主动刷新界面
     * @param currentPlayingDevId 当前播放歌曲所属设备id
     */
    public static void setPlayingMusicInfo(JSONObject metadataJsonData, boolean isRefreshing,
                                           boolean isHasDetails, String currentPlayingDevId) {
        String playing;
        try {
            // A missing token key throws and publishes null through the catch, while an empty
            // token returns without dispatching anything.
            playing = metadataJsonData.getString(PLAYING_TOKEN);
            if (TextUtils.isEmpty(playing)) {
                Log.warn(TAG, "music is warn, music = ", playing);
                return;
            }
            // Without details the info starts empty; with details it keeps the fields the response
            // handler just filled, and setMetaDataInfo only fills the ones still empty.
            if (!isHasDetails) {
                sPlayingMusicInfo = new PlayingMusicInfo();
            }
            sPlayingMusicInfo.setToken(playing);
            if (metadataJsonData.has(PLAYING_META_DATA)) {
                String metaDataJson = metadataJsonData.getString(PLAYING_META_DATA);
                // A metadata value that fails to parse throws here and takes the catch, which
                // publishes null.
                setMetaDataInfo(metaDataJson);
            }
            if (metadataJsonData.has(PLAYING_TYPE)) {
                sPlayingMusicInfo.setType(metadataJsonData.getInt(PLAYING_TYPE));
            }
            if (metadataJsonData.has("progress")) {
                sPlayingMusicInfo.setProgress(metadataJsonData.getInt("progress"));
            }
            if (metadataJsonData.has("playState")) {
                sPlayingMusicInfo.setPlayState(metadataJsonData.getInt("playState"));
            }
            // The device id is set last; if an earlier step throws, the catch nulls the whole info
            // instead.
            sPlayingMusicInfo.setPlayingDevId(currentPlayingDevId);
        } catch (JSONException error) {
            // A parse failure publishes null rather than a half-filled object.
            sPlayingMusicInfo = null;
        }

        // refreshPlayingInfo is dispatched on every path that reaches here, refreshing or not;
        // pushEvent then adds the refresh-only notifications.
        EventBus.dispatch(new EventBus.Event("refreshPlayingInfo", sPlayingMusicInfo));
        pushEvent(sPlayingMusicInfo, isRefreshing);
    }

    /**
     * 设置从Json对象中获取歌曲相关信息
     *
     * @param metaDataJson 从Json对象中获取的歌曲相关信息
     * @throws JSONException json异常
     */
    public static void setMetaDataInfo(String metaDataJson) throws JSONException {
        // Requires a non-null sPlayingMusicInfo; setPlayingMusicInfo creates one in the no-details
        // case and the response handlers create one before passing true.
        JSONObject metaDataJsonObject = new JSONObject(metaDataJson);
        if (metaDataJsonObject.has(PLAYING_ALBUM_ID)) {
            sPlayingMusicInfo.setAlbumId(metaDataJsonObject.getString(PLAYING_ALBUM_ID));
        }
        // Artist, title and image are only filled while still empty, so values from the details
        // response take precedence over the device's own metadata.
        if (metaDataJsonObject.has("artistName")) {
            if (TextUtils.isEmpty(sPlayingMusicInfo.getArtistName())) {
                sPlayingMusicInfo.setArtistName(metaDataJsonObject.getString("artistName"));
            }
        }
        if (metaDataJsonObject.has("title")) {
            if (TextUtils.isEmpty(sPlayingMusicInfo.getTitle())) {
                sPlayingMusicInfo.setTitle(metaDataJsonObject.getString("title"));
            }
        }
        if (metaDataJsonObject.has("pictureUrl")) {
            if (TextUtils.isEmpty(sPlayingMusicInfo.getImageUrl())) {
                sPlayingMusicInfo.setImageUrl(metaDataJsonObject.getString("pictureUrl"));
            }
        }
        // The length is parsed from metadata only when no length is known yet. A length set from
        // the details response is kept; getCurrentInfoByType resets it for each new track.
        if (sCurrentMusicLength == DEFAULT_VALUE_INT) {
            // Example: a length of "3:25" gives 205 seconds; a length that parses to 0 leaves the
            // field at 0 and logs a warning.
            if (metaDataJsonObject.has("length")) {
                String upLength = metaDataJsonObject.getString("length");
                int realUpLength = formatTime(upLength);
                if (realUpLength != DEFAULT_VALUE_INT) {
                    sCurrentMusicLength = realUpLength;
                } else {
                    Log.warn(TAG, "upLength is null");
                }
            } else if (metaDataJsonObject.has("LengthMilliseconds")) {
                String upLength = metaDataJsonObject.getString("LengthMilliseconds");
                // Milliseconds are parsed as a single-part value and then divided: "215000" gives
                // 215000 / 1000 = 215 seconds, while values below 1000 give 0 and are treated as
                // missing.
                int realUpLength = formatTime(upLength) / 1000;
                if (realUpLength != DEFAULT_VALUE_INT) {
                    sCurrentMusicLength = realUpLength;
                } else {
                    Log.warn(TAG, "LengthMilliseconds is null");
                }
            } else {
                Log.warn(TAG, "length is warn");
            }
        }
        // The length is copied even when it is still 0, so the info always mirrors
        // sCurrentMusicLength.
        sPlayingMusicInfo.setLength(sCurrentMusicLength);
    }

    /**
     * 根据播放token寻找有声书具体信息的方法（共用）
     *
     * @param playToken          播放的token
     * @param playType           播放的类型
     * @param musicData          音箱上报的歌曲播放信息的metadata内容Json对象
     * @param isRefreshing       是否主动刷新界面
     * @param currentPlayingDevId 当前播放歌曲所属设备id
     */
    public static void findAudioInfoByToken(String playToken, int playType, final JSONObject musicData,
                                            boolean isRefreshing, String currentPlayingDevId) {
        String tokenRealValue = playToken;
        // Example: "qingting:abc" splits into two parts and becomes "abc"; a token with more
        // colons, such as "qingting:a:b", has three parts and is sent unchanged.
        if (playType == QING_TING && playToken.startsWith(TOKEN_QING_TING_PREFIX)) {
            String[] tokenValues = playToken.split(TOKEN_QING_TING_SPLIT);
            if (tokenValues.length == QING_TING_TOKEN_ARRAY_LENGTH) {
                tokenRealValue = tokenValues[TOKEN_QING_TING_PREFIX_INDEX];
            }
        }
        DeviceInfoEntity currentSpeaker = DeviceListSingleton.getInstance().getCurrentSpeaker();
        // 只处理当前选中音箱上报的内容
        if (currentSpeaker == null || !TextUtils.equals(currentSpeaker.getDeviceId(), currentPlayingDevId)) {
            Log.warn(TAG, "find audio is warn, current speaker is warn");
            sPlayingMusicInfo = null;
            EventBus.dispatch(new EventBus.Event("defaultPlayingInfo", currentPlayingDevId));
            return;
        }
        Log.info(TAG, "find audio info");
        // The User-Agent value is built from the phone's Build model, brand and OS release, with
        // some fields left empty.
        StringBuilder stringBuffer = new StringBuilder().append("model=").append(Build.MODEL).append(",brand=")
                .append(Build.BRAND).append(",rom=,emui=,os=").append(Build.VERSION.RELEASE);
        Map<String, Object> header = new HashMap<>(INITIAL_CAPACITY_EIGHT);
        header.put("User-Agent", stringBuffer);
        header.put("x-bearer", "WiFi");
        header.put("deviceId", currentSpeaker.getDeviceId());
        header.put("role", currentSpeaker.getRole());
        header.put("prodID", currentSpeaker.getProdId());
        header.put("x-uid", SpeakerDatabaseApi.getUserId());
        Map<String, Object> queryParams = new HashMap<>(INITIAL_CAPACITY_EIGHT);
        Map<String, Object> body = new HashMap<>(INITIAL_CAPACITY_EIGHT);
        Map<String, String> direct = new HashMap<>(2);
        // The token goes straight into the URL with the type appended, so type 2 and token abc
        // give the configured domain followed by "abc&type=2".
        String url = DomainManagerUtils.getInstance().getDomain(DomainKeyEnum.AUDIO_URL.name()) + tokenRealValue + AUDIO_URL_TYPE + playType;
        direct.put("url", url);
        direct.put("method", "GET");
        ContentSpeakerCloudHttp.sendToSpeakerCloud(header, queryParams, body, direct, new AudioDetailsCallback(
                musicData, isRefreshing, currentPlayingDevId));
    }

    /**
     * 详细歌曲信息接口音频歌曲响应
     *
     * @param code               响应码
     * @param data               响应数据
     * @param metadataJsonData   音箱上报的歌曲播放信息的metadata内容Json对象
     * @param isRefreshing       是否主动刷新界面
     * @param currentPlayingDevId 当前播放歌曲所属设备id
     * @param <T>                泛型
     */
    public static <T> void audioDetailsResponse(int code, T data, JSONObject metadataJsonData, boolean isRefreshing,
                                                String currentPlayingDevId) {
        // A code other than 200 or null data falls back to publishing the device's own metadata
        // and then empties both cached strings, so later quality checks start from empty.
        if (code != INTERFACE_SUCCESS || data == null) {
            Log.warn(TAG, "audio details = ", code);
            setPlayingMusicInfo(metadataJsonData, isRefreshing, false, currentPlayingDevId);
            clearCurrentDeviceMusicInfo();
            return;
        }
        Log.info(TAG, "audio response is back");
        // Data that is not a String ends handling here with no event published.
        if (!(data instanceof String)) {
            return;
        }
        String strMessage = (String) data;
        HomePlayingAudioData homePlayingAudioData = getHomePlayingAudioData(
                metadataJsonData, isRefreshing, currentPlayingDevId, strMessage);
        // On a parse failure getHomePlayingAudioData has already published the fallback and
        // cleared the cache.
        if (homePlayingAudioData == null) {
            return;
        }
        PlayingAudioDetails audioDetails = homePlayingAudioData.getResult();
        // A non-zero service code, or a result without a card, falls back the same way as a failed
        // request.
        if (homePlayingAudioData.getCode() != MUSIC_INTERFACE_SUCCESS || audioDetails == null ||
                audioDetails.getCard() == null) {
            setPlayingMusicInfo(metadataJsonData, isRefreshing, false, currentPlayingDevId);
            clearCurrentDeviceMusicInfo();
            return;
        }
        Log.info(TAG, "fetchSongInfo success");
        // Only a usable response is cached as detail data.
        setCurrentDeviceMusicDetailData(strMessage);
        String image = audioDetails.getCard().getPicUrl();
        // A fresh info object drops any field left from the previous track; setPlayingMusicInfo
        // with isHasDetails true then keeps what is set here.
        sPlayingMusicInfo = new PlayingMusicInfo();
        // picUrl is parsed as JSON by getAudioPicture, which picks the largest thumbnail present
        // and returns empty on failure; the metadata picture can then fill the image instead.
        if (!TextUtils.isEmpty(image) && !TextUtils.isEmpty(getAudioPicture(image))) {
            sPlayingMusicInfo.setImageUrl(getAudioPicture(image));
        }
        String length = audioDetails.getCard().getTotalSeconds();
        if (!TextUtils.isEmpty(length)) {
            // totalSeconds goes through formatTime, so both "3600" and "1:00:00" give 3600
            // seconds.
            sCurrentMusicLength = formatTime(length);
        }
        String title = audioDetails.getCard().getTitle();
        if (!TextUtils.isEmpty(title)) {
            sPlayingMusicInfo.setTitle(title);
        }
        String singerName = audioDetails.getCard().getArtistName();
        if (!TextUtils.isEmpty(singerName)) {
            sPlayingMusicInfo.setArtistName(singerName);
        }
        // isHasDetails true keeps the title, artist, image and length set above while the metadata
        // fills the remaining fields.
        setPlayingMusicInfo(metadataJsonData, isRefreshing, true, currentPlayingDevId);
    }

    /**
     * 解析有声书详细信息，解析失败时恢复默认播放信息
     *
     * @param metadataJsonData   音箱上报的歌曲播放信息的metadata内容Json对象
     * @param isRefreshing       是否主动刷新界面
     * @param currentPlayingDevId 当前播放歌曲所属设备id
     * @param strMessage         响应数据
     * @return 有声书详细信息，解析失败时为null
     */
    public static HomePlayingAudioData getHomePlayingAudioData(JSONObject metadataJsonData, boolean isRefreshing,
                                                               String currentPlayingDevId, String strMessage) {
        HomePlayingAudioData homePlayingAudioData;
        try {
            // Both fastjson parse errors and number format errors turn into a null result.
            homePlayingAudioData = JSON.parseObject(strMessage, HomePlayingAudioData.class);
        } catch (com.alibaba.fastjson.JSONException | NumberFormatException error) {
            homePlayingAudioData = null;
            Log.error(TAG, "get homePlayingAudioData json error");
        }
        // On failure this method publishes the fallback and clears the cache itself, so callers
        // only need to stop when it returns null.
        if (homePlayingAudioData == null) {
            Log.warn(TAG, "audio playing is null");
            setPlayingMusicInfo(metadataJsonData, isRefreshing, false, currentPlayingDevId);
            clearCurrentDeviceMusicInfo();
        }
        return homePlayingAudioData;
    }

    /**
     * 详细歌曲信息接口响应
     *
     * @param code               响应码
     * @param data               响应数据
     * @param metadataJsonData   音箱上报的歌曲播放信息的metadata内容Json对象
     * @param isRefreshing       是否主动刷新界面
     * @param currentPlayingDevId 当前播放歌曲所属设备id
     * @param <T>                响应请求泛型
     */
    public static <T> void musicDetailsResponse(int code, T data, JSONObject metadataJsonData, boolean isRefreshing,
                                                String currentPlayingDevId) {
        // Unlike the audio handler, data that is not a String also takes the fallback path here.
        if (code != INTERFACE_SUCCESS || !(data instanceof String)) {
            Log.warn(TAG, "music details = ", code);
            setPlayingMusicInfo(metadataJsonData, isRefreshing, false, currentPlayingDevId);
            clearCurrentDeviceMusicInfo();
            return;
        }
        String strMessage = (String) data;
        HomePlayingData homePlayingData;
        try {
            homePlayingData = JSON.parseObject(strMessage, HomePlayingData.class);
        } catch (com.alibaba.fastjson.JSONException | NumberFormatException error) {
            homePlayingData = null;
            Log.error(TAG, "get HomePlayingData json error");
        }
        if (homePlayingData == null) {
            Log.warn(TAG, "playing music is null");
            setPlayingMusicInfo(metadataJsonData, isRefreshing, false, currentPlayingDevId);
            clearCurrentDeviceMusicInfo();
            return;
        }
        if (homePlayingData.getCode() != MUSIC_INTERFACE_SUCCESS) {
            Log.warn(TAG, "fetchSongInfo is warn");
            setPlayingMusicInfo(metadataJsonData, isRefreshing, false, currentPlayingDevId);
            clearCurrentDeviceMusicInfo();
            return;
        }
        Log.info(TAG, "music playing is back");
        PlayingMusicDetails[] musicDetails = homePlayingData.getResult();
        // An empty result list falls back to the metadata, like the other failure paths.
        if (musicDetails == null || musicDetails.length <= 0 || musicDetails[0] == null) {
            setPlayingMusicInfo(metadataJsonData, isRefreshing, false, currentPlayingDevId);
            clearCurrentDeviceMusicInfo();
            return;
        }
        Log.info(TAG, "fetchSongInfo success");
        // The full response string is cached, so judgementMusicDetailDataQuality can later find
        // the result array in it.
        setCurrentDeviceMusicDetailData(strMessage);
        // Only the first result entry is used, and only for image and length; title and artist are
        // left for setMetaDataInfo to take from the device metadata.
        String image = musicDetails[DEFAULT_MUSIC_DETAILS_INDEX].getImageInfo();
        sPlayingMusicInfo = new PlayingMusicInfo();
        if (!TextUtils.isEmpty(image)) {
            sPlayingMusicInfo.setImageUrl(image);
        }
        String length = musicDetails[DEFAULT_MUSIC_DETAILS_INDEX].getTimeLength();
        if (!TextUtils.isEmpty(length)) {
            // Example: a timeLength of "04:05" gives 245 seconds; a non-empty value that fails to
            // parse sets 0, which lets setMetaDataInfo fall back to the metadata length.
            sCurrentMusicLength = formatTime(length);
        }
        setPlayingMusicInfo(metadataJsonData, isRefreshing, true, currentPlayingDevId);
    }

    /**
     * 服务端时长格式化
     *
     * @param time 音乐时长
     * @return 播放时长（秒）
     */
    public static int formatTime(String time) {
        // The number of colon-separated parts decides the format: "1:02:03" gives 1*3600 + 2*60 +
        // 3 = 3723, "3:25" gives 205 and "45" gives 45. Four or more parts, an empty string or any
        // non-numeric part give 0.
        int realTime = TIME_ZERO;
        String[] timeArr = time.split(TIME_SPLIT_STRING);
        try {
            if (timeArr.length == HOUR) {
                // 时:分:秒
                realTime = Integer.parseInt(timeArr[TIME_ZERO]) * SECEDE * SECEDE + Integer.parseInt(timeArr[TIME_ONE]) * SECEDE + Integer.parseInt(timeArr[TIME_TWO]);
            } else if (timeArr.length == MINUTES) {
                // 分:秒
                realTime = Integer.parseInt(timeArr[TIME_ZERO]) * SECEDE + Integer.parseInt(timeArr[TIME_ONE]);
            } else if (timeArr.length == SECOND) {
                // 秒
                realTime = Integer.parseInt(timeArr[TIME_ZERO]);
            } else {
                Log.warn(TAG, "time arr is warn");
            }
        } catch (NumberFormatException e) {
            Log.error(TAG, "parse is error");
        }
        return realTime;
    }

    /**
     * 获取音频图片链接
     *
     * @param data 数据链接
     * @return 图片的链接
     */
    public static String getAudioPicture(String data) {
        try {
            // The input must be a JSON object string; anything else is logged and yields the empty
            // default.
            JSONObject jsonData = new JSONObject(data);
            // Size preference runs large, then medium, then small; the first key present is
            // returned even if its value is empty.
            if (jsonData.has("large_thumb")) {
                return jsonData.getString("large_thumb");
            } else if (jsonData.has("medium_thumb")) {
                return jsonData.getString("medium_thumb");
            } else if (jsonData.has("small_thumb")) {
                return jsonData.getString("small_thumb");
            }
        } catch (JSONException e) {
            Log.error(TAG, "picture is error");
        }
        return DEFAULT_VALUE_STRING;
    }

    /**
     * 推送
     *
     * @param sPlayingMusicInfo 播放的音乐
     * @param isRefreshing      是否刷新
     */
    public static void pushEvent(PlayingMusicInfo sPlayingMusicInfo, boolean isRefreshing) {
        // Background reports pass false and are not pushed; only refreshing calls notify the UI
        // and the JavaScript side here.
        if (!isRefreshing) {
            return;
        }
        // 刷新当前状态
        EventBus.dispatch(new EventBus.Event("refreshCurrentMusicStatus", sPlayingMusicInfo));
        // push 刷新rn
        if (ModuleCallJs.getInstance().hasActiveCatalystInstance()) {
            // If serialization fails, the JavaScript side still receives the push, with a null
            // payload.
            String sPlayingMusicInfoStr = null;
            try {
                sPlayingMusicInfoStr = JSON.toJSONString(sPlayingMusicInfo);
            } catch (com.alibaba.fastjson.JSONException error) {
                Log.error(TAG, "music info to json error");
            }
            Log.info(TAG, "send REFRESH_CURRENT_MUSIC_STATUS message to rn");
            ModuleCallJs.getInstance().push("refreshCurrentMusicStatus", sPlayingMusicInfoStr);
        }
    }

    /**
     * 是否已安装音箱插件
     *
     * @return 是否已经安装音箱插件
     */
    public static boolean isInstalledSpeakerPlugin() {
        // Checked by startSpeakerSemiModalPage to decide whether the plugin can be opened instead
        // of the dialog.
        return PluginRegistry.getInstance().isInstalled(SPEAKER_PLUGIN_PRODUCT_ID);
    }

    /**
     * 启动音箱控制界面
     *
     * @param activity Activity
     */
    public static void startSpeakerSemiModalPage(Activity activity) {
        // 无网络，提示
        if (NetworkUtil.getConnectedType() == -1) {
            // A connected type of -1 is handled as no connection: a toast is shown and no dialog
            // opens.
            Log.warn(TAG, "startSpeakerSemiModalPage: no network");
            ToastUtil.showToast(R.string.network_not_available);
            return;
        }
        DeviceInfoEntity currentSpeaker = DeviceListSingleton.getInstance().getCurrentSpeaker();
        if (currentSpeaker == null) {
            Log.warn(TAG, "startSpeakerSemiModalPage: currentSpeaker is null");
            return;
        }
        // 音箱不在线，提示
        if (Objects.equals(currentSpeaker.getStatus(), "offline")) {
            // An offline speaker only gets a toast; neither the plugin nor the dialog is opened.
            Log.info(TAG, "tip speaker is offline");
            ToastUtil.showToast(R.string.speaker_is_offline_retry_again_after_online);
            return;
        }
        // 不支持声学调节且已安装音箱插件时，跳转到插件
        if (!PlayManager.isSupportAcoustics() && isInstalledSpeakerPlugin()) {
            // This branch comes after the network and online checks, so the plugin is only opened
            // for a speaker that is selected and not offline.
            DeviceJumpHelper2.INSTANCE.jumpToSpeakerPlugin(currentSpeaker.getDeviceId());
            return;
        }
        if (activity != null) {
            Log.info(TAG, "show AudioShortcutDialog");
            // The dialog is kept in a static field so requestLayoutAudioShortcutDialog can forward
            // configuration changes; each call replaces the previous reference.
            sAudioShortcutDialog = new AudioShortcutDialog(activity);
            sAudioShortcutDialog.show();
        } else {
            Log.warn(TAG, "activity is null!");
        }
    }

    /**
     * 刷新控制弹窗界面
     *
     * @param configuration Configuration
     */
    public static void requestLayoutAudioShortcutDialog(Configuration configuration) {
        // Only a dialog still on screen gets the new configuration; a dismissed or never-created
        // one is skipped.
        if (sAudioShortcutDialog != null && sAudioShortcutDialog.isShowing()) {
            sAudioShortcutDialog.onConfigurationChanged(configuration);
        }
    }

    /**
     * 设置当前播放音箱状态
     *
     * @param playControl        播放的命令
     * @param refreshPlayingInfo 设置结果回调
     */
    public static void setPlayControl(@NonNull int playControl, ICallback<Boolean> refreshPlayingInfo) {
        DeviceInfoEntity currentSpeaker = DeviceListSingleton.getInstance().getCurrentSpeaker();
        if (currentSpeaker == null) {
            Log.warn(TAG, "set play currentSpeaker is warn");
            if (refreshPlayingInfo != null) {
                // With no selected speaker the caller hears false at once, and the single-flight
                // flag is not taken.
                refreshPlayingInfo.callback(false);
            }
            return;
        }
        // While another command is in flight this returns silently, without calling the callback.
        if (!canPlayControl()) {
            return;
        }
        Log.info(TAG, "set play state");
        Map<String, Object> servicePropertyList = new HashMap<>(INITIAL_CAPACITY_EIGHT);
        servicePropertyList.put("playControl", playControl);
        ContentSmarthomeCloudHttp.modifyDeviceProperty(currentSpeaker.getDeviceId(), CHANGE_PLAYING_SERVICE_ID, servicePropertyList,
                (code, message, result) -> {
                    // The flag is released on every response, before any callback check, so the
                    // next command is allowed.
                    sIsPlayActionSuccess = false;
                    if (refreshPlayingInfo == null) {
                        Log.warn(TAG, "set play callback is warn");
                        resetDefaultSignage();
                        return;
                    }
                    // Success for this service is code 0 (MUSIC_INTERFACE_SUCCESS), not 200.
                    if (code == MUSIC_INTERFACE_SUCCESS) {
                        refreshPlayingInfo.callback(true);
                    } else {
                        Log.warn(TAG, "setPlay warn = " , code);
                        // A failure shows a toast and cancels the timeout before the caller hears
                        // false.
                        resetDefaultSignage();
                        refreshPlayingInfo.callback(false);
                    }
                });
    }

    /**
     * 超时处理如果播放界面无法渲染，则需要恢复为错误样式信号
     */
    public static void startPlayActionTimeout() {
        // Removing first keeps only one timeout in the static field, so each new command restarts
        // the 10 second window.
        removePlayActionTimeout();
        sProgressCorrector = new Runnable() {
            @Override
            public void run() {
                sHandler.postDelayed(this, INTERFACE_DEFAULT_TIMEOUT);
                // Listeners reset the play button when no device report arrived within the
                // timeout.
                EventBus.dispatch(new EventBus.Event("resetPlayButton"));
                removePlayActionTimeout();
            }
        };
        // INTERFACE_DEFAULT_TIMEOUT is 10 * 1000 ms, so the task runs 10 seconds after the command
        // unless removePlayActionTimeout runs first.
        sHandler.postDelayed(sProgressCorrector, INTERFACE_DEFAULT_TIMEOUT);
    }

    /**
     * 移除超时任务
     */
    public static void removePlayActionTimeout() {
        // A null field means nothing is scheduled; nulling it after removal makes repeated calls
        // no-ops.
        if (sProgressCorrector != null) {
            sHandler.removeCallbacks(sProgressCorrector);
            sProgressCorrector = null;
        }
    }

    /**
     * 重置掉界面的信号显示
     */
    public static void resetDefaultSignage() {
        Log.info(TAG, "reset default");
        // Shows the failure toast and cancels the pending timeout, so resetPlayButton is not
        // dispatched as well.
        ToastUtil.showToast(R.string.play_music_failure);
        removePlayActionTimeout();
    }

    /**
     * 调用IFTTT接口播放歌曲
     *
     * @param playContent 语音关键字
     * @param callback    异步修改任务接口回调
     */
    public static void setPlayRandomMusic(String playContent, SpeakerCallback callback) {
        DeviceInfoEntity currentSpeaker = DeviceListSingleton.getInstance().getCurrentSpeaker();
        if (currentSpeaker == null) {
            Log.warn(TAG, "set play currentSpeaker is warn");
            if (callback != null) {
                // A missing speaker is reported as code -1 with "params error", and the
                // single-flight flag is not taken.
                callback.onResult(-1, "params error", null);
            }
            return;
        }
        // Shares the single-flight flag with setPlayControl, so a random-music request and a play
        // command cannot overlap.
        if (!canPlayControl()) {
            return;
        }
        Log.info(TAG, "set play random music state");
        Map<String, Object> servicePropertyList = new HashMap<>(INITIAL_CAPACITY_ONE);
        // The phrase is sent under the content key to the speakerIfttt service.
        servicePropertyList.put(SPEAKER_CONTENT, playContent);

        ContentSmarthomeCloudHttp.modifyDeviceProperty(currentSpeaker.getDeviceId(), SPEAKER_IFTTT, servicePropertyList, (code, message, result) -> {
            // The flag is released on every response, before the null-callback check.
            sIsPlayActionSuccess = false;
            if (callback == null) {
                resetDefaultSignage();
                Log.warn(TAG, "set play random music callback is warn");
                return;
            }
            // A null result, or one whose string form is empty, counts as failure and is reported
            // as -1 "data error" after the failure toast.
            if (result == null || TextUtils.isEmpty(result.toString())) {
                Log.warn(TAG, "syncMusicPlayList mqttResMsgEntity is null");
                resetDefaultSignage();
                callback.onResult(-1, "data error", null);
                return;
            }
            Log.info(TAG, "setPlayRandomMusic code = ", code);
            // Otherwise the cloud's code, message and result are passed to the caller unchanged,
            // whatever the code.
            callback.onResult(code, message, result);
        });
    }
}

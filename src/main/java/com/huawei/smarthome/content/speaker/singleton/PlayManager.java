/*
 * Tracks what the current speaker is playing and sends play requests for a program and its
 * playlist to the speaker cloud. Event-bus events write the shared singleton state (token, type,
 * play status, mute flag), and isCurrent, isPlaying and the pre-play checks read it back.
 * playProgramInfo validates network and program, arms a delayed reset message, reports LOADING,
 * then calls syncMusicPlayList. handlePlayResult reduces the response to a message that selects
 * success, an audition dialog, a VIP dialog or a toast. PlayHandler runs on the main looper and
 * delivers resets and dialog runnables, handing the callback the token and status held when the
 * message fires.
 */
package com.huawei.smarthome.content.speaker.singleton;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cafebabe.AnalyticsReporter;
import cafebabe.AuditionDialogRunnable;
import cafebabe.EventBus;
import cafebabe.StringUtils2;
import cafebabe.VipDialogCallback;
import cafebabe.VipDialogRunnable;

import com.alibaba.fastjson.JSON;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.PlayContext;
import com.huawei.smarthome.content.speaker.bean.PlayingMusicInfo;
import com.huawei.smarthome.content.speaker.bean.ProgramInfo;
import com.huawei.smarthome.content.speaker.bean.event.AudioPlayerEventBean;
import com.huawei.smarthome.content.speaker.bean.event.AudioPlayerValueBean;
import com.huawei.smarthome.content.speaker.bean.request.PlayResult;
import com.huawei.smarthome.content.speaker.callback.ICallback;
import com.huawei.smarthome.content.speaker.callback.SpeakerCallback;
import com.huawei.smarthome.content.speaker.callback.TwoCallback;
import com.huawei.smarthome.content.speaker.devices.DeviceInfoEntity;
import com.huawei.smarthome.content.speaker.devices.DeviceListSingleton;
import com.huawei.smarthome.content.speaker.mvvm.enums.PlayStatus;
import com.huawei.smarthome.content.speaker.network.ContentSmarthomeCloudHttp;
import com.huawei.smarthome.content.speaker.network.ContentSpeakerCloudHttp;
import com.huawei.smarthome.content.speaker.rnbridge.NetworkUtil;
import com.huawei.smarthome.content.speaker.rnbridge.ToastUtil;
import com.huawei.smarthome.content.speaker.rnbridge.rnjump.ReactNativeActivityUtil;
import com.huawei.smarthome.content.speaker.ui.dialog.DialogFactory;
import com.huawei.smarthome.content.speaker.ui.dialog.VipDialog;
import com.huawei.smarthome.content.speaker.ui.playcontrol.SoundEffectManager;
import com.huawei.smarthome.content.speaker.utils.BaseUtil;
import com.huawei.smarthome.content.speaker.utils.FastClick;
import com.huawei.smarthome.content.speaker.utils.ListUtil;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;
import com.huawei.smarthome.content.speaker.utils.ResUtil;
import com.huawei.smarthome.content.speaker.utils.Utils;
import com.huawei.smarthome.content.speaker.utils.json.FastJsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import java.util.Objects;

/**
 * 播放器事件处理管理器
 *
 */
public class PlayManager {
    /**
     * Fallback timeout armed by playProgramInfo. If no successful response cancels it within 5000
     * ms, PlayHandler reports the event-driven status, so a LOADING display does not stay forever.
     */
    public static final long DELAY_RESET_PLAY_STATUS = 5000L;
    /**
     * Delay used by resetPlayStatus after a failed or unusable response, so the caller's LOADING
     * state is replaced almost at once.
     */
    public static final long DELAY_RESET_SHORT = 300L;
    public static final int MESSAGE_RESET_PLAY_STATUS = 1;
    public static final String TAG = PlayManager.class.getSimpleName();
    public static final String RESULT_CODE = "resultCode";
    public static final String RESULT = "result";
    public static final String CONTENT = "content";
    public static final String MARKET_CONTENT_INFO = "marketContentInfo";
    public static final String SUBTITLE = "subTitle";
    /**
     * Passed with POST as the "url"/"method" pair of both syncMusicPlayList overloads.
     */
    public static final String MUSIC_URL = "/v2/hivoice/app/music/list/sync";
    public static final String POST = "POST";
    public static final String SID_SMART_SPEAKER = "smartspeaker";
    public static final String PROPERTY_KEY_MUTE_STATUS = "muteStatus";
    public static final String PROPERTY_KEY_VALUE = "value";
    public static final int PROPERTY_VALUE_MUTE = 1;
    public static final int DEFAULT_MAP_CAPACITY = 16;
    public static final int DEFAULT_MAP_THREE = 3;
    public static final int CODE_SUCCESS = 0;
    public static final String HUAWEI_MUSIC_SUCCESS_CODE = "000000";
    /**
     * getProgramToken strips this from type 2 program ids so they can be compared with the token
     * reported by the speaker.
     */
    public static final String PRE_FIX_QING_TING = "qingting:";

    public static final int FIRST_INDEX = 0;

    /**
     * Eagerly created singleton. The constructor registers the event listener, so events are
     * received as soon as the class is loaded.
     */
    public static PlayManager sInstance = new PlayManager();

    /**
     * Token of the item the speaker last reported. isCurrent compares it with program tokens, and
     * it is cleared to "" when a refresh event has no usable payload.
     */
    public String mToken = "";

    public int mType = 0;

    public PlayStatus mPlayStatus = PlayStatus.IDLE;

    /**
     * Written by speaker property events and by handleDeviceChangeEvent. canPlayMusic and
     * isOperationEnabled read it on the singleton and refuse playback while it is true.
     */
    public boolean isMute = false;

    /**
     * Last promotion label computed by handlePromotionResult. getPromotionName returns it as the
     * fallback when a later promotion response is incomplete.
     */
    public static String sPromotionName = null;

    /**
     * Dispatches on the event name and checks the payload type with instanceof before casting.
     * Wrong payload types are logged and dropped, except for the refresh event, which resets the
     * state to idle.
     */
    public EventBus.EventListener2 mEventBusCallback = event -> {
        if (event == null) {
            Log.warn(TAG, "event is null");
            return;
        }

        String action = event.name;
        Log.info(TAG, "receiver action:", action);
        Object data = event.data;
        if (Objects.equals(action, "05")) {
            if (data instanceof JSONObject) {
                handleAudioPlayerEvent((JSONObject) data);
            } else {
                Log.warn(TAG, "audio player event object is not JSONObject");
            }
        } else if (Objects.equals(action, "04")) {
            if (data instanceof JSONObject) {
                handleSmartSpeakerEvent((JSONObject) data);
            } else {
                Log.warn(TAG, "smart speaker event object is not JSONObject");
            }
        } else if (Objects.equals(action, "changeCurrentDevice")) {
            // A null callback makes the device-change handling only refresh isMute, with no one
            // notified.
            handleDeviceChangeEvent(null);
        } else if (Objects.equals(action, "refreshCurrentMusicStatus")) {
            if (data instanceof PlayingMusicInfo) {
                refreshCurrentMusicStatus((PlayingMusicInfo) data);
            } else {
                // Clearing the token as well as the status means isCurrent becomes false for every
                // program until a new report arrives.
                setToken("");
                setType(0);
                setPlayStatus(PlayStatus.IDLE);
                Log.warn(TAG, "event object is not PlayingMusicInfo, set play status to idle");
            }
        } else {
            Log.warn(TAG, "not support event action: ", action);
        }
    };

    /**
     * Shared by the static play flow for reset messages and UI runnables.
     */
    public PlayHandler mPlayHandler = new PlayHandler();

    public PlayManager() {
        // Registration happens in the constructor, so each new PlayManager adds its own listener.
        // getInstance always hands out the sInstance object.
        EventBus.register(mEventBusCallback, 2, "05",
            "04", "refreshCurrentMusicStatus",
            "changeCurrentDevice");
    }

    /**
     * 获取单例实体
     *
     * @return 实体
     */
    public static PlayManager getInstance() {
        return sInstance;
    }

    /**
     * 重置播放状态
     *
     * @param callback 回调
     */
    public static void resetPlayStatus(TwoCallback<String, PlayStatus> callback) {
        // Removes any pending reset first, so only one reset is queued and it carries the most
        // recent callback.
        getInstance().mPlayHandler.removeMessages(MESSAGE_RESET_PLAY_STATUS);
        // The callback travels as msg.obj, and PlayHandler casts it back when the message fires.
        Message message = getInstance().mPlayHandler.obtainMessage(MESSAGE_RESET_PLAY_STATUS, callback);
        getInstance().mPlayHandler.sendMessageDelayed(message, DELAY_RESET_SHORT);
    }

    /**
     * 获取播放状态
     *
     * @return 播放状态，PlayStatus
     */
    public PlayStatus getPlayStatus() {
        return mPlayStatus;
    }

    /**
     * 获取播放状态
     *
     * @return 播放状态值，int
     */
    public int getPlayStatusValue() {
        return mPlayStatus.getValue();
    }

    /**
     * 获取token
     *
     * @return token
     */
    public String getToken() {
        return mToken;
    }

    /**
     * 获取播放类型
     *
     * @return 播放类型
     */
    public int getType() {
        return mType;
    }

    /**
     * 判断是否静音
     *
     * @return true静音
     */
    public boolean isMute() {
        return isMute;
    }

    /**
     * 判断program info是否为暂停状态或者停止状态
     *
     * @param info ProgramInfo
     * @return true 处于暂停或停止状态
     */
    public boolean isPauseOrStop(ProgramInfo info) {
        // Needs both the global status and a token match. A paused status that belongs to another
        // track gives false.
        return (mPlayStatus == PlayStatus.PAUSE || mPlayStatus == PlayStatus.STOP) && isCurrent(info);
    }

    /**
     * 判断播放状态是否为播放中
     *
     * @param info ProgramInfo
     * @return true 正在播放
     */
    public boolean isPlaying(ProgramInfo info) {
        return mPlayStatus == PlayStatus.PLAYING && isCurrent(info);
    }

    /**
     * 获取对应的歌曲ID
     * 轻听内容转化ID后返回
     *
     * @param info ProgramInfo
     * @return queryToken
     */
    @Nullable
    public static String getProgramToken(ProgramInfo info) {
        if (info == null) {
            return null;
        }

        String token = info.getProgramId();
        // Example: type 2 with id PRE_FIX_QING_TING followed by "42" gives "42". Other types, and
        // ids without the prefix, are returned unchanged.
        if (info.getType() == 2 && !ObjectUtils.isEmpty(token)
            && token.startsWith(PRE_FIX_QING_TING)) {
            token = token.replace(PRE_FIX_QING_TING, "");
        }
        return token;
    }

    /**
     * Builds one object per program, using the program id as both token and url, with section
     * fixed at 0. A null list yields an empty array. A JSONException on one item still appends the
     * partly filled object.
     */
    public static JSONArray generatePlayListJsonArray(List<ProgramInfo> programList) {
        JSONArray playArray = new JSONArray();
        if (programList != null) {
            ListUtil.foreach(programList, programInfo -> {
                JSONObject itemObj = new JSONObject();
                try {
                    itemObj.put("artistName", programInfo.getArtistName());
                    itemObj.put("title", programInfo.getProgramName());
                    itemObj.put("section", 0);
                    itemObj.put("token", programInfo.getProgramId());
                    itemObj.put("url", programInfo.getProgramId());
                    itemObj.put("type", programInfo.getType());
                    itemObj.put("albumId", programInfo.getAlbumId());
                } catch (JSONException exception) {
                    Log.error(TAG, "generate play list json array error");
                }
                playArray.put(itemObj);
            });
        }
        return playArray;
    }

    /**
     * musicInfo is dereferenced, so it must be non-null. playContext is added only when the
     * program carries one, as a three-key map.
     */
    public static Map<String, Object> getBodyMap(ProgramInfo musicInfo, String column,
        List<ProgramInfo> programList) {
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("playingToken", musicInfo.getProgramId());
        bodyMap.put("playingType", musicInfo.getType());
        bodyMap.put("column", column);
        bodyMap.put("cards", generatePlayListJsonArray(programList));
        if (musicInfo.getPlayContext() != null) {
            PlayContext context = musicInfo.getPlayContext();
            Map<String, Object> contextMap = new HashMap<>(DEFAULT_MAP_THREE);
            contextMap.put("contentId", context.getContentId());
            contextMap.put("contentType", context.getContentType());
            contextMap.put("type", context.getType());
            bodyMap.put("playContext", contextMap);
        }
        return bodyMap;
    }

    /**
     * infoEntity must be non-null. The header carries a fixed key value, the user id and the
     * device id.
     */
    public static Map<String, Object> getHeaderMap(String userId, DeviceInfoEntity infoEntity) {
        Map<String, Object> headerMap = StringUtils2.newMapPair("apikey", "SysPlayList",
            "uid", userId);
        headerMap.put("deviceId", infoEntity.getDeviceId());
        return headerMap;
    }

    /**
     * Returns without calling the callback when input, user id or speaker is missing. Any LOADING
     * already reported then stays until the 5 s reset from playProgramInfo fires.
     */
    public static void syncMusicPlayList(ProgramInfo musicInfo, String column, List<ProgramInfo> programList,
        boolean isAudition, TwoCallback<String, PlayStatus> callback) {
        if (musicInfo == null || programList == null) {
            Log.warn(TAG, "param is invalid");
            return;
        }
        // The user id comes from internal storage under "last_id". An empty value aborts the
        // request.
        String userId = DataBaseApi.getInternalStorage("last_id");
        DeviceInfoEntity info = DeviceListSingleton.getInstance().getCurrentSpeaker();
        if (ObjectUtils.isEmpty(userId) || info == null) {
            Log.warn(TAG, "user id or current speaker is null");
            return;
        }
        ContentSpeakerCloudHttp.sendToSpeakerCloud(getHeaderMap(userId, info),
            getBodyMap(musicInfo, column, programList), new HashMap<>(),
            StringUtils2.newSizedMapPair(2, "url", MUSIC_URL,
                "method", POST), (code, msg, data) -> {
                Log.info(TAG, "play code: ", code);
                // A non-200 code or a non-string body is treated as failure, and only the short
                // reset is scheduled, with no toast.
                if (code != 200 || !(data instanceof String)) {
                    Log.warn(TAG, "response is not string");
                    resetPlayStatus(callback);
                    return;
                }
                String response = (String) data;
                String message = handlePlayResult(response, musicInfo.getType());
                if (Objects.equals(message, "success") || Objects.equals(message, "audition")) {
                    // Cancels the pending 5 s fallback, so the caller is not given a stale status
                    // after SYNC_SUCCESS.
                    getInstance().mPlayHandler.removeMessages(MESSAGE_RESET_PLAY_STATUS);
                    Log.info(TAG, "sendToSpeakerCloud play success");
                    // The audition dialog appears only when the caller did not already ask for
                    // audition play but the server granted only an audition.
                    if (!isAudition && Objects.equals(message, "audition")) {
                        Log.info(TAG, "show audition dialog");
                        getInstance().mPlayHandler.post(new AuditionDialogRunnable(musicInfo));
                    }
                    // SYNC_SUCCESS carries the raw program id, not the stripped token used with
                    // LOADING. The analytics report is sent only when a callback exists.
                    if (callback != null) {
                        callback.callback(musicInfo.getProgramId(), PlayStatus.SYNC_SUCCESS);
                        AnalyticsReporter.report("gpy2l9ymu1r6z8cadye4");
                    }
                } else {
                    // Schedules the short reset before the user feedback, so the caller's state
                    // recovers even if the dialog or toast does nothing.
                    resetPlayStatus(callback);
                    handlePlayFail(musicInfo, response, message);
                }
            });
    }

    /**
     * Maps the response to "success", "audition", "vip", the server's error text, or "". Examples:
     * code "0" with audition true and end 30 gives "audition". "20150" gives the error text.
     * "20101" with type 6 gives "vip" and with type 3 gives the error text. Any other code gives
     * "".
     */
    public static String handlePlayResult(String response, int type) {
        if (ObjectUtils.isEmpty(response)) {
            Log.warn(TAG, "response string is empty");
            return "";
        }

        String message = "";
        try {
            PlayResult playResult = JSON.parseObject(response, PlayResult.class);
            if (playResult == null) {
                Log.warn(TAG, "play result is null");
                return message;
            }
            String code = playResult.getCode();
            String errMessage = playResult.getMsg();
            PlayResult.Result result = playResult.getResult();
            if (Objects.equals(code, "0")) {
                message = "success";
                // Audition needs a positive end. An audition result with end 0 counts as plain
                // success.
                if (result != null && result.isAudition() && result.getEnd() > 0) {
                    message = "audition";
                    Log.info(TAG, "music play audition success");
                } else {
                    Log.info(TAG, "music play success");
                }
            } else if (ListUtil.some(PlayResult.PLAY_FAIL_CODE_LIST, playFailCode ->
                Objects.equals(playFailCode, code))
                || (Integer.parseInt(code) >= Integer.parseInt("20102")
                && Integer.parseInt(code) <= Integer.parseInt("20199"))) {
                Log.info(TAG, "music play fail: ", code);
                message = errMessage;
            } else if (Objects.equals(code, "20101")) {
                Log.info(TAG, "music need vip: ", code, ", type is: ", type);
                // Only types 5, 6 and 7 turn a "20101" into the VIP dialog. Other types show the
                // server text as a toast.
                if (type == 5
                    || type == 6
                    || type == 7) {
                    message = "vip";
                } else {
                    message = errMessage;
                }
            } else {
                Log.warn(TAG, "code: ", code, ", message: ", errMessage);
            }
        } catch (com.alibaba.fastjson.JSONException | NumberFormatException exception) {
            Log.error(TAG, "parse play result error");
        }

        return message;
    }

    /**
     * Variant where the caller builds the body itself. The callback gets (-1, "data error", null)
     * when data is null or its string form is empty, and otherwise the raw code, msg and data.
     */
    public static void syncMusicPlayList(Map<String, Object> bodyMap, SpeakerCallback callback) {
        if (bodyMap == null) {
            Log.warn(TAG, "input is invalid");
            return;
        }
        String userId = DataBaseApi.getInternalStorage("last_id");
        if (ObjectUtils.isEmpty(userId)) {
            Log.warn(TAG, "user id is null");
            return;
        }
        DeviceInfoEntity info = DeviceListSingleton.getInstance().getCurrentSpeaker();
        if (info == null) {
            Log.warn(TAG, "currentSpeaker is null");
            return;
        }
        Map<String, Object> headerMap = StringUtils2.newSizedMapPair(DEFAULT_MAP_THREE, "apiKey",
            "SysPlayList", "uid", userId);
        headerMap.put("deviceId", info.getDeviceId());
        ContentSpeakerCloudHttp.sendToSpeakerCloud(headerMap, bodyMap, new HashMap<>(DEFAULT_MAP_CAPACITY),
            StringUtils2.newSizedMapPair(2, "url", MUSIC_URL,
                "method", POST), (code, msg, data) -> {
                // Without a callback the response is simply discarded.
                if (callback == null) {
                    Log.warn(TAG, "syncMusicPlayList callback is warn");
                    return;
                }
                if (data == null || TextUtils.isEmpty(data.toString())) {
                    Log.warn(TAG, "syncMusicPlayList response is null");
                    callback.onResult(-1, "data error", null);
                    return;
                }
                callback.onResult(code, msg, data);
            });
    }


    /**
     * 播放对应programInfo，handle事件传入，启动定时机制，重置状态，避免卡load状态。
     *
     * @param musicInfo   ProgramInfo
     * @param column      列表
     * @param playList    播放列表
     * @param isAudition  是否为试听
     * @param nameCallback 回调
     */
    public static void playProgramInfo(ProgramInfo musicInfo, String column, List<ProgramInfo> playList,
        boolean isAudition, TwoCallback<String, PlayStatus> nameCallback) {
        // Order matters: the network check and isOperationEnabled come first, because the latter
        // may show a toast or open the player. Only then is the 5 s reset armed, before LOADING is
        // reported, so any LOADING shown is always followed by some later status callback.
        if (musicInfo == null) {
            Log.warn(TAG, "program info is null");
            return;
        }
        int connectType = NetworkUtil.getConnectedType();
        // -1 from getConnectedType is treated as "no connection" here and in canPlayMusic.
        if (connectType == -1) {
            Log.warn(TAG, "network no connection");
            // The toast is attempted only when an application context exists.
            if (BaseUtil.getAppContext() != null) {
                ToastUtil.showToast(R.string.network_not_available);
            }
            return;
        }
        if (!isOperationEnabled(musicInfo)) {
            return;
        }
        PlayManager instance = getInstance();
        instance.mPlayHandler.removeMessages(MESSAGE_RESET_PLAY_STATUS);
        Message message = instance.mPlayHandler.obtainMessage(MESSAGE_RESET_PLAY_STATUS, nameCallback);
        instance.mPlayHandler.sendMessageDelayed(message, DELAY_RESET_PLAY_STATUS);
        if (nameCallback != null) {
            Log.info(TAG, "change play status to loading");
            // LOADING is reported with the stripped token from getProgramToken, the same form
            // isCurrent compares.
            nameCallback.callback(getProgramToken(musicInfo), PlayStatus.LOADING);
        }
        syncMusicPlayList(musicInfo, column, playList, isAudition, nameCallback);
    }

    /**
     * Opens a purchase scene chosen by program type 5, 6 or 7. For type 7 the bundle adds
     * memberType "6" and hiresType 0 when the program's member type is "2", otherwise 1. Other
     * types are only logged.
     */
    public static void onGotoMemberPurchase(ProgramInfo musicInfo) {
        if (musicInfo == null) {
            Log.warn(TAG, "program info is null");
            return;
        }
        Context context = BaseUtil.getAppContext();
        if (context == null) {
            Log.warn(TAG, "goto member purchase context is null");
            return;
        }
        Bundle bundle = new Bundle();
        int type = musicInfo.getType();
        if (type == 5) {
            ReactNativeActivityUtil.startReactScene(context, "KugouMemberPurchase", bundle);
        } else if (type == 6) {
            ReactNativeActivityUtil.startReactScene(context, "MemberPurchase", bundle);
        } else if (type == 7) {
            bundle.putString("memberType", "6");
            bundle.putInt("hiresType", Objects.equals(musicInfo.getMemberType(), "2") ? 0 : 1);
            ReactNativeActivityUtil.startReactScene(context, "MemberPurchase", bundle);
        } else {
            Log.warn(TAG, "goto member purchase not support music type");
        }
    }

    /**
     * "vip" posts the VIP dialog runnable to the main-looper handler. Any other non-empty message
     * is shown as a toast. An empty message only logs the raw response.
     */
    public static void handlePlayFail(ProgramInfo musicInfo, String response, String message) {
        if (Objects.equals(message, "vip")) {
            getInstance().mPlayHandler.post(new VipDialogRunnable(musicInfo));
        } else if (!ObjectUtils.isEmpty(message)) {
            ToastUtil.showToast(message);
        } else {
            Log.warn(TAG, "play result message is empty: ", response);
        }
    }

    /**
     * Walks result.resultCode, which must equal the success code, then
     * content[0].marketContentInfo.subTitle. Each missing step returns the cached sPromotionName
     * if it is non-empty, otherwise the resource default. If the walk completes with an empty
     * subtitle, or fastjson throws, the resource default is returned.
     */
    public static String getPromotionName(com.alibaba.fastjson.JSONObject promotion) {
        String promotionName = BaseUtil.getAppContext().getResources()
            .getString(R.string.vip_dialog_become_member);
        try {
            if (promotion == null) {
                Log.warn(TAG, "get promotion name object null");
                return !TextUtils.isEmpty(sPromotionName) ? sPromotionName : promotionName;
            }
            com.alibaba.fastjson.JSONObject resultJson = promotion.getJSONObject(RESULT);
            if (resultJson == null) {
                Log.warn(TAG, "get promotion name result null");
                return !TextUtils.isEmpty(sPromotionName) ? sPromotionName : promotionName;
            }
            String resultCode = resultJson.getString(RESULT_CODE);
            if (!Objects.equals(HUAWEI_MUSIC_SUCCESS_CODE, resultCode)) {
                Log.warn(TAG, "get promotion name result code is not 000000");
                return !TextUtils.isEmpty(sPromotionName) ? sPromotionName : promotionName;
            }
            Log.info(TAG, "get promotion result success");
            com.alibaba.fastjson.JSONArray contentJsonArray = promotion.getJSONArray(CONTENT);
            if (contentJsonArray == null || contentJsonArray.size() <= FIRST_INDEX) {
                Log.warn(TAG, "get promotion name content null");
                return !TextUtils.isEmpty(sPromotionName) ? sPromotionName : promotionName;
            }
            Log.info(TAG, "get promotion content success");
            com.alibaba.fastjson.JSONObject contentJson = contentJsonArray.getJSONObject(FIRST_INDEX);
            if (contentJson == null) {
                Log.warn(TAG, "get promotion name marketContentInfo null");
                return !TextUtils.isEmpty(sPromotionName) ? sPromotionName : promotionName;
            }
            com.alibaba.fastjson.JSONObject marketInfoJson = contentJson.getJSONObject(MARKET_CONTENT_INFO);
            Log.info(TAG, "get promotion marketContentInfo success");
            if (marketInfoJson == null) {
                Log.warn(TAG, "get promotion name marketContentInfo");
                return !TextUtils.isEmpty(sPromotionName) ? sPromotionName : promotionName;
            }
            String promotionSub = marketInfoJson.getString(SUBTITLE);
            if (!TextUtils.isEmpty(promotionSub)) {
                Log.info(TAG, "get promotion subTitle success");
                promotionName = promotionSub;
            }
        } catch (com.alibaba.fastjson.JSONException exception) {
            Log.error(TAG, "get promotion name marketContentInfo");
        }
        return promotionName;
    }

    /**
     * Acts only on HTTP 200 with a string body. It caches the label first, then posts the button
     * update to the main-looper handler, where the dialog's views are changed.
     */
    public static void handlePromotionResult(int code, @Nullable Object data, VipDialog vipDialog) {
        if (code == 200 && data instanceof String) {
            com.alibaba.fastjson.JSONObject object = FastJsonUtils.parseObject((String) data);
            if (object == null) {
                Log.warn(TAG, "get huawei music vip promotion object null");
                return;
            }
            if (BaseUtil.getAppContext() == null) {
                Log.warn(TAG, "show vip dialog context is null");
                return;
            }

            String promotionName = getPromotionName(object);
            sPromotionName = promotionName;
            getInstance().mPlayHandler.post(() -> {
                Log.info(TAG, "set right button promotion");
                vipDialog.setRightButtonText(promotionName);
            });
        }
    }

    /**
     * Requests the promotion with fixed arguments and forwards the result to handlePromotionResult
     * for this dialog.
     */
    public static void getUserPromotion(int musicType, VipDialog vipDialog) {
        ContentSpeakerCloudHttp.getUserPromotion("2", "611001",
            new SpeakerCallback() {
                @Override
                public void onResult(int code, String msg, @Nullable Object data) {
                    Log.info(TAG, "get huawei music promotion");
                    handlePromotionResult(code, data, vipDialog);
                }
            });
    }

    /**
     * 展示vip弹窗
     *
     * @param musicInfo   ProgramInfo
     * @param isAudition  是否为试听
     */
    public static void showVipDialog(ProgramInfo musicInfo, boolean isAudition) {
        Context context = BaseUtil.getAppContext();
        if (context == null) {
            Log.warn(TAG, "show vip dialog context is null");
            return;
        }
        // musicInfo must be non-null, because its type is read right after the dialog is created.
        VipDialog vipDialog = DialogFactory.createVipDialog(context, new VipDialogCallback(musicInfo));
        int type = musicInfo.getType();
        if (type == 5) {
            vipDialog.setTitle(isAudition ? R.string.vip_dialog_kugou_audition_title
                : R.string.vip_dialog_kugou_vip_title);
            vipDialog.setMusicLibraryText(R.string.vip_dialog_kugou_vip_music_library);
            vipDialog.setMusicQualityText(R.string.vip_dialog_kugou_vip_quality);
        } else if (type == 6) {
            vipDialog.setTitle(isAudition ? R.string.vip_dialog_huawei_audition_title
                : R.string.vip_dialog_huawei_vip_title);
            vipDialog.setMusicLibraryText(R.string.vip_dialog_huawei_vip_music_library);
            vipDialog.setMusicQualityText(R.string.vip_dialog_hauwei_vip_quality);
            // Type 6 also starts an asynchronous promotion fetch, which later replaces the right
            // button text of this same dialog.
            getUserPromotion(6, vipDialog);
        } else if (type == 7) {
            // For type 7 the title and library text are formatted with the hi-res-plus label when
            // the member type is "2", and with an empty string otherwise.
            boolean isHiResPlus = Objects.equals(musicInfo.getMemberType(), "2");
            String hiResPlus = "";
            if (isHiResPlus) {
                hiResPlus = ResUtil.getInstance().getString(R.string.vip_dialog_hi_res_plus_label);
            }
            vipDialog.setTitle(ResUtil.getInstance().getString(R.string.vip_dialog_hi_res_vip_title, hiResPlus));
            vipDialog.setMusicLibraryText(ResUtil.getInstance().getString(R.string.vip_dialog_hi_res_vip_music_library,
                hiResPlus));
            vipDialog.setMusicQualityText(R.string.vip_dialog_hi_res_vip_quality);
        } else {
            Log.warn(TAG, "show vip dialog not support music type");
            // Unsupported types return before show, so no dialog appears.
            return;
        }
        vipDialog.show();
    }

    /**
     * Reports from devices other than the current one are ignored. Token, type and status are
     * overwritten together from a single value bean, so they always describe the same report.
     */
    private void handleAudioPlayerEvent(JSONObject data) {
        if (data == null) {
            Log.warn(TAG, "audio player data is null");
            return;
        }
        if (!Utils.isCurrentDeviceReport(data)) {
            Log.warn(TAG, "is not current device");
            return;
        }
        try {
            AudioPlayerEventBean audioPlayerEvent = Utils.parseAudioPlayerEvent(data);
            AudioPlayerValueBean valueBean = null;
            if (audioPlayerEvent != null) {
                valueBean = audioPlayerEvent.getValue();
            }
            if (valueBean != null) {
                PlayStatus playStatus = PlayStatus.getPlayStatusByValue(valueBean.getPlayState());
                setToken(valueBean.getToken());
                setType(valueBean.getType());
                setPlayStatus(playStatus);
                Log.info(TAG, "update play status: ", playStatus.name());
            } else {
                Log.warn(TAG, "audio player value is null");
            }
        } catch (JSONException | com.alibaba.fastjson.JSONException exception) {
            Log.error(TAG, "parse audio player event error");
        }
    }

    /**
     * 设备切换事件处理，获取当前音箱的静音状态
     *
     * @param callback 获取mute标识回调
     */
    public void handleDeviceChangeEvent(ICallback<Boolean> callback) {
        DeviceInfoEntity info = DeviceListSingleton.getInstance().getCurrentSpeaker();
        if (info == null) {
            Log.warn(TAG, "current speaker is null");
            if (callback != null) {
                callback.callback(isMute);
            }
            return;
        }
        ContentSmarthomeCloudHttp.modifyDeviceProperty(info.getDeviceId(), SID_SMART_SPEAKER,
            null, (code, msg, response) -> {
                if (code != CODE_SUCCESS || response == null) {
                    Log.warn(TAG, "get device property fail, code: ", code, " or response is null");
                    if (callback != null) {
                        callback.callback(isMute);
                    }
                    return;
                }
                String body = response.getBody();
                if (ObjectUtils.isEmpty(body)) {
                    Log.warn(TAG, "body string is empty");
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    if (jsonObject.has(PROPERTY_KEY_MUTE_STATUS)) {
                        int muteStatus = jsonObject.getInt(PROPERTY_KEY_MUTE_STATUS);
                        // Only the value 1 means muted, and any other integer clears the flag.
                        isMute = muteStatus == PROPERTY_VALUE_MUTE;
                    }
                    Log.info(TAG, "speaker mute status: ", isMute);
                } catch (JSONException exception) {
                    Log.error(TAG, "parse device property error");
                }
                if (callback != null) {
                    callback.callback(isMute);
                }
            });
    }

    /**
     * Expects {"value":{"muteStatus":n}}. Muted only when n is 1. A missing value or key leaves
     * the flag as it was.
     */
    private void handleSmartSpeakerEvent(JSONObject data) {
        if (data == null) {
            Log.warn(TAG, "start speaker object is null");
            return;
        }
        if (data.has(PROPERTY_KEY_VALUE)) {
            try {
                JSONObject valueObject = data.getJSONObject(PROPERTY_KEY_VALUE);
                if (valueObject != null && valueObject.has(PROPERTY_KEY_MUTE_STATUS)) {
                    int muteStatus = valueObject.getInt(PROPERTY_KEY_MUTE_STATUS);
                    isMute = muteStatus == PROPERTY_VALUE_MUTE;
                }
                Log.info(TAG, "speaker mute status: ", isMute);
            } catch (JSONException exception) {
                Log.error(TAG, "parse smart speaker event value error");
            }
        }
    }

    private void setPlayStatus(PlayStatus status) {
        mPlayStatus = status;
    }

    private void setToken(String token) {
        mToken = token;
    }

    private void setType(int type) {
        mType = type;
    }

    /**
     * 判断是否可以播放歌曲，判断网络、音箱在线及静音状态
     *
     * @return true 可以播放
     */
    public static boolean canPlayMusic() {
        int connectType = NetworkUtil.getConnectedType();
        if (connectType == -1) {
            Log.warn(TAG, "canPlayMusic: network is none");
            ToastUtil.showToast(R.string.network_not_available);
            return false;
        }
        DeviceInfoEntity info = DeviceListSingleton.getInstance().getCurrentSpeaker();
        if (info == null || Objects.equals(info.getStatus(), "offline")) {
            Log.warn(TAG, "canPlayMusic: speaker is null or offline");
            ToastUtil.showToast(R.string.speaker_is_offline_retry_again_after_online);
            return false;
        } else if (getInstance().isMute) {
            Log.warn(TAG, "canPlayMusic: speaker is mute");
            ToastUtil.showToast(R.string.speaker_is_mute_retry_again_after_cancel);
            return false;
        }
        return true;
    }

    /**
     * 判断是否可以点击播放歌曲
     *
     * @param info ProgramInfo
     * @return true 可以播放
     */
    public static boolean isOperationEnabled(ProgramInfo info) {
        if (info == null) {
            Log.warn(TAG, "isOperationEnabled: program info is null");
            return false;
        }
        if (FastClick.isFastClick()) {
            Log.warn(TAG, "isOperationEnabled: click to fast, please wait");
            return false;
        }
        PlayStatus status = info.getPlayStatus();
        if (status == PlayStatus.PLAYING || status == PlayStatus.PAUSE || status == PlayStatus.STOP) {
            Log.warn(TAG, "program info is playing or pause or stop, go to MusicPlayer");
            Context context = BaseUtil.getAppContext();
            ReactNativeActivityUtil.startMusicPlayer(context, new Bundle());
            return false;
        }
        if (status == PlayStatus.LOADING) {
            Log.warn(TAG, "isOperationEnabled: program info is loading");
            return false;
        }
        if (info.isIotBlocked()) {
            Log.warn(TAG, "isOperationEnabled: speaker is iot blocked");
            ToastUtil.showToast(R.string.iot_block_can_not_play);
            return false;
        }
        DeviceInfoEntity deviceInfo = DeviceListSingleton.getInstance().getCurrentSpeaker();
        if (deviceInfo == null || Objects.equals(deviceInfo.getStatus(), "offline")) {
            Log.warn(TAG, "isOperationEnabled: speaker is null or offline");
            ToastUtil.showToast(R.string.speaker_is_offline_retry_again_after_online);
            return false;
        } else if (getInstance().isMute) {
            Log.warn(TAG, "isOperationEnabled: speaker is mute");
            ToastUtil.showToast(R.string.speaker_is_mute_retry_again_after_cancel);
            return false;
        }

        return true;
    }

    /**
     * 判断智能音箱是否支持音效
     *
     * @return boolean true 支持
     */
    public static boolean isSupportAcoustics() {
        // Without a current speaker this returns false before asking SoundEffectManager.
        DeviceInfoEntity info = DeviceListSingleton.getInstance().getCurrentSpeaker();
        if (info == null) {
            Log.warn(TAG, "isSupportAcoustics current speaker is null");
            return false;
        }
        return SoundEffectManager.isSupportProfileAcoustics(info);
    }

    /**
     * Called for refresh events. The status value is mapped through getPlayStatusByValue, just as
     * in handleAudioPlayerEvent.
     */
    private void refreshCurrentMusicStatus(PlayingMusicInfo info) {
        if (info == null) {
            Log.warn(TAG, "refresh current music status data is null");
            return;
        }

        setToken(info.getToken());
        setType(info.getType());
        setPlayStatus(PlayStatus.getPlayStatusByValue(info.getPlayState()));
    }

    /**
     * program info是否为当前正在播放的音乐
     *
     * @param info ProgramInfo
     * @return true 是当前播放音乐
     */
    public boolean isCurrent(ProgramInfo info) {
        // An empty token never counts as current, so after an idle reset to "" nothing matches.
        // Example: type 2 id PRE_FIX_QING_TING followed by "42" matches mToken "42".
        String token = getProgramToken(info);
        return !ObjectUtils.isEmpty(token) && Objects.equals(token, mToken);
    }

    /**
     * Bound to the main looper, so reset callbacks and posted dialog runnables run on the main
     * thread. The private constructor leaves only the instance held by PlayManager.
     */
    public static class PlayHandler extends Handler {
        private PlayHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg == null) {
                Log.warn(TAG, "dispatch message is null");
                return;
            }
            // The callback receives mToken and mPlayStatus as they are when the message fires,
            // which events may have changed since play started. A message without a callback does
            // nothing.
            if (msg.what == MESSAGE_RESET_PLAY_STATUS) {
                TwoCallback<String, PlayStatus> callback = null;
                PlayManager manager = getInstance();
                Object object = msg.obj;
                if (object instanceof TwoCallback) {
                    callback = (TwoCallback<String, PlayStatus>) object;
                    Log.info(TAG, "reset play status");
                    callback.callback(manager.mToken, manager.mPlayStatus);
                }
            }
        }
    }
}

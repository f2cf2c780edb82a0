/*
 * Static helpers for the speaker player screens: pixel and item sizes scaled by font scale and
 * screen columns, number and URL formatting, and palette colour picking. They also check device
 * identity, drive a red dot from a config object and a stored counter, and navigate skills to
 * React Native scenes. jumpToRnPage is the main navigation path; for the voiceprint skill it hands
 * off to handleVoicePrint, whose cloud response decides the scene. Red-dot handling reads the
 * store on a pool thread and updates the view through View.post.
 */
package com.huawei.smarthome.content.speaker.utils;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.palette.graphics.Palette;

import com.alibaba.fastjson.JSON;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.smarthome.content.speaker.AarApp;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.AllHotData;
import com.huawei.smarthome.content.speaker.bean.event.AudioPlayerEventBean;
import com.huawei.smarthome.content.speaker.db.SpeakerDatabaseApi;
import com.huawei.smarthome.content.speaker.db.service.DbConfig;
import com.huawei.smarthome.content.speaker.devices.DeviceInfoEntity;
import com.huawei.smarthome.content.speaker.devices.DeviceListSingleton;
import com.huawei.smarthome.content.speaker.domain.DomainKeyEnum;
import com.huawei.smarthome.content.speaker.mvvm.enums.PlayListType;
import com.huawei.smarthome.content.speaker.network.ContentSpeakerCloudHttp;
import com.huawei.smarthome.content.speaker.rnbridge.ToastUtil;
import com.huawei.smarthome.content.speaker.rnbridge.rnjump.ReactNativeActivityUtil;
import com.huawei.smarthome.content.speaker.utils.thread.ThreadPoolUtilsForContent;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 音箱播放器工具类
 */

public class Utils {
    public static final String TAG = Utils.class.getSimpleName();

    /**
     * Returned by dpToPx when the context is null.
     */
    public static final int ILLEGAL_ARGUMENT_VALUE = -1;


    /**
     * Added before the int cast so positive results round to the nearest pixel instead of being
     * cut off: 7dp at density 1.5 gives 10.5 + 0.5 = 11.
     */
    public static final float PX_OFFSET_VALUE = 0.5f;

    public static final String PHONE_ID = "type=0";

    public static final String TYPE = "application/json";

    public static final String STRING_BEARER = "Bearer ";

    public static final String X_BEARER = "WiFi";

    /**
     * SCALE, SIZE and BASE_SIZE form the big-font height factors: fontScale * SCALE + BASE_SIZE
     * for song items and fontScale * SCALE + SIZE for Hi-Res cards.
     */
    public static final double SCALE = 0.1;

    public static final double SIZE = 1.2;

    public static final double BASE_SIZE = 1.4;

    public static final String HUAWEI = "HUAWEI";

    public static final int SUCCESS_CODE = 200;

    /**
     * getKuGouImageUrl swaps the KG_URL_REPLACE placeholder for this fixed size segment.
     */
    public static final String KG_URL_SIZE = "/400/";

    public static final String KG_URL_REPLACE = "/{size}/";

    public static final int MINI_SIZE = 0;

    /**
     * Keys of the JSON event that skillEntranceBiReport builds.
     */
    public static final String KEY_SKILL_ID = "key_skill_id";

    public static final String KEY_SKILL_NAME = "key_skill_name";

    public static final String KEY_SKILL_ENTRANCE = "key_skill_entrance";

    /**
     * dp2px
     *
     * @param context context
     * @param dpValue dp
     * @return int px
     */
    public static int dpToPx(Context context, float dpValue) {
        if (context == null) {
            return ILLEGAL_ARGUMENT_VALUE;
        }
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + PX_OFFSET_VALUE);
    }

    /**
     * 歌手/专辑等 传进来数字，转成以万为单位的字符串返回
     * 默认处理逻辑为 val<1000时按1000处理, val<100000 保留一位小数, val>=100000 不保留小数
     *
     * @param val 数字，如歌手的专辑数、收听数、月收听数等
     * @return 处理好的字符, 如0.1，2.5，25，100
     */
    public static String calculateTimes(int val) {
        return calculateTimes(val, 1000);
    }

    /**
     * 歌手/专辑等 传进来数字，转成以万为单位的字符串返回
     * 默认处理逻辑为 val<minTimes时按minTimes处理, val<100000 保留一位小数, val>=100000 不保留小数
     *
     * @param val 数字，如歌手的专辑数、收听数、月收听数等
     * @param minTimes, 最小阈值，如1000或10000
     * @return 处理好的字符, 如0.1，2.5，25，100
     */
    public static String calculateTimes(int val, int minTimes) {
        // Values below the floor are raised to it, so with the default floor of 1000 both 0 and
        // 500 print as "0.1".
        if (val < minTimes) {
            val = minTimes;
        }
        float part = (val * 1.0f) / 10000;
        DecimalFormat format;
        // Below 100000 one decimal is kept and a trailing zero is dropped, so 25000 gives "2.5"
        // and 20000 gives "2"; from 100000 up, 250000 gives "25". DecimalFormat rounds half-even,
        // so 99999 (9.9999) prints "10".
        if (val < 100000) {
            format = new DecimalFormat("#.#");
        } else {
            format = new DecimalFormat("#");
        }
        return format.format(part);
    }

    /**
     * 传进来一个list, 根据要求返回前长度个数的list
     *
     * @param list 传进来的list
     * @param length 长度限制
     * @param <T> 泛型
     * @return 处理完返回
     */
    public static <T> List<T> extractLengthForList(List<T> list, int length) {
        if (list != null && list.size() > length) {
            // subList returns a view backed by the input list, so later changes to either show in
            // the other; shorter lists and null come back as the same reference.
            return list.subList(0, length);
        }
        return list;
    }

    /**
     * 通过palette获取图片主题色，会根据swatch顺序获取最合适的一个颜色
     *
     * @param palette palette
     * @param hsl hsl的值通过这个数组返回
     * @return swatch的颜色值
     */
    public static int getColorByPalette(Palette palette, float[] hsl) {
        if (palette == null) {
            return Color.BLACK;
        }
        // Swatches are tried in a fixed order (dominant, light muted, light vibrant, dark muted,
        // dark vibrant) and the first non-null one is used.
        Palette.Swatch swatch = null;
        if (palette.getDominantSwatch() != null) {
            Log.info(TAG, "getColorByPalette: dominant swatch");
            swatch = palette.getDominantSwatch();
        } else if (palette.getLightMutedSwatch() != null) {
            Log.info(TAG, "getColorByPalette: light muted swatch");
            swatch = palette.getLightMutedSwatch();
        } else if (palette.getLightVibrantSwatch() != null) {
            Log.info(TAG, "getColorByPalette: light vibrant swatch");
            swatch = palette.getLightVibrantSwatch();
        } else if (palette.getDarkMutedSwatch() != null) {
            Log.info(TAG, "getColorByPalette: dark muted swatch");
            swatch = palette.getDarkMutedSwatch();
        } else if (palette.getDarkVibrantSwatch() != null) {
            Log.info(TAG, "getColorByPalette: dark vibrant swatch");
            swatch = palette.getDarkVibrantSwatch();
        } else {
            Log.warn(TAG, "getColorByPalette: there is no more swatch");
        }
        int themeColor = Color.BLACK;
        if (swatch != null) {
            themeColor = swatch.getRgb();
            float[] swatchHsl = swatch.getHsl();
            // The caller's array is filled only when its length equals the swatch's HSL length;
            // otherwise it is left untouched, as it is in the no-swatch case that returns black.
            if (hsl != null && hsl.length == swatchHsl.length) {
                System.arraycopy(swatchHsl, 0, hsl, 0, swatchHsl.length);
            }
        } else {
            Log.warn(TAG, "getColorByPalette: palette swatch is null");
        }
        return themeColor;
    }

    /**
     * 获取热推歌单Item的高度
     *
     * @return int 单位px
     */
    public static int getBigSizeSongItemHeight() {
        float density = ResUtil.getInstance().getDimensionPixelOffset(R.dimen.latest_song_and_album_list_height);
        // With font scale 1.0 the factor is 0.1 + 1.4 = 1.5, so a base dimension of 100 px gives
        // 150 px.
        double bigFontIncrement = AarApp.getFontScale() * SCALE + BASE_SIZE;
        return (int) (bigFontIncrement * density);
    }

    /**
     * 获取HiRes专辑Item高度
     *
     * @return int 单位px
     */
    public static int getBigSizeHiResCardHeight() {
        double density = AutoScreenColumn.getInstance().getHiResCardHeight();
        // Same scheme with SIZE: font scale 1.0 gives 1.3 times the card height from
        // AutoScreenColumn.
        return (int) ((AarApp.getFontScale() * SCALE + SIZE) * density);
    }

    /**
     * 获取轮播图Item高度
     *
     * @return int 单位px
     */
    public static int getBigSizeScrollViewItemHeight() {
        int margin = ResUtil.getInstance().getDimensionPixelOffset(R.dimen.item_margin12);
        float density = AutoScreenColumn.getInstance().getHorizontalScrollItemWidth() + margin * 2;
        // The cast applies before the multiply, so the fraction is dropped first: an item width of
        // 100.6 plus two 12 px margins is 124.6, cut to 124, giving 372.
        return (int) density * 3;
    }

    /**
     * 获取推荐专辑和热推歌曲列表中图片大小
     *
     * @param listType 不同大小约定好的枚举类型
     * @return 根据列表类型返回图片尺寸
     */
    public static int getSongItemImageSize(PlayListType listType) {
        // A null or unlisted type yields the zero-size dimension rather than an error.
        if (listType == null) {
            return ResUtil.getInstance().getDimensionPixelSize(R.dimen.item_play_list_zero);
        }
        switch (listType) {
            case COVER:
                return ResUtil.getInstance().getDimensionPixelSize(R.dimen.item_play_list_cover_image_cover_width);
            case HI_RES:
                return ResUtil.getInstance().getDimensionPixelSize(R.dimen.item_play_list_hi_res_image_cover_width);
            case VIP_HOT_SONG:
                // VIP hot songs use a fixed 40dp image in big-font mode and the column-computed
                // size otherwise.
                return AarApp.isBigFont()
                        ? ResUtil.getInstance().getDimensionPixelSize(R.dimen.dimen_40dp)
                        : (int) AutoScreenColumn.getInstance().getHotSongItemImageSize();
            default:
                return ResUtil.getInstance().getDimensionPixelSize(R.dimen.item_play_list_zero);
        }
    }

    /**
     * 判断是否为华为手机
     *
     * @return true：是。 false：不是。
     */
    public static boolean isHuawei() {
        // 获取设备制造商
        Log.debug(TAG, "MANUFACTURER ", Build.MANUFACTURER);
        // The comparison with the HUAWEI constant is exact and case-sensitive.
        return TextUtils.equals(Build.MANUFACTURER, HUAWEI);
    }

    /**
     * 判断是否为华为音箱
     *
     * @param entity 设备实体
     * @return 设备类型为00A且厂商为001或002时返回true
     */
    public static boolean isHuaweiSpeaker(HiLinkDeviceEntity entity) {
        if (entity == null) {
            return false;
        }
        String deviceType = entity.getDeviceType();
        if (entity.getDeviceInfo() == null) {
            return false;
        }
        String manu = entity.getDeviceInfo().getManu();
        // All checks must pass: device type "00A" and manufacturer code "001" or "002"; missing
        // device info or a null field returns false.
        return deviceType != null && manu != null && deviceType.equals("00A")
                && (manu.equals("001") || manu.equals("002"));
    }

    /**
     * 处理酷狗图片url中的尺寸替换
     *
     * @param url 原始的url
     * @return 替换好的url
     */
    public static String getKuGouImageUrl(String url) {
        if (!ObjectUtils.isEmpty(url) && url.contains(KG_URL_REPLACE)) {
            // Every occurrence is replaced, so "a/{size}/b.jpg" becomes "a/400/b.jpg"; URLs
            // without the placeholder come back unchanged.
            return url.replace(KG_URL_REPLACE, KG_URL_SIZE);
        }
        return url;
    }

    /**
     * 处理声纹的网络请求，errorCode为200时跳转至声纹页面，否则跳转到普通技能页
     *
     * @param reactContext 上下文对象
     * @param bundle 跳转技能页需要的信息
     */
    public static void handleVoicePrint(Context reactContext, Bundle bundle) {
        String token = SpeakerDatabaseApi.getAccessToken();
        Map<String, String> headers = new HashMap<>();
        StringBuilder builder = new StringBuilder();
        // The rom and emui fields are sent with empty values; only model, brand and OS release are
        // filled.
        builder.append("model=").append(Build.MODEL).append(",").append("brand=").append(Build.BRAND).append(",")
                .append("rom=").append(",")
                .append("emui=").append(",")
                .append("os=").append(Build.VERSION.RELEASE);
        headers.put("User-Agent", builder.toString());
        headers.put("Authorization", STRING_BEARER + token);
        headers.put("Content-Type", TYPE);
        headers.put("phoneId", PHONE_ID);
        headers.put("x-bearer", X_BEARER);
        headers.put("x-client-version", "12.0.1.305");
        DeviceInfoEntity deviceInfoEntity = DeviceListSingleton.getInstance().getCurrentSpeaker();
        // The deviceId header is added only when a current speaker exists; the request is sent
        // either way.
        if (deviceInfoEntity != null) {
            headers.put("deviceId", deviceInfoEntity.getXinDevId());
        }
        Map<String, Object> data = new HashMap<>();
        Map<String, Object> location = new HashMap<>();
        Map<String, String> vocieUrlParams = new HashMap<>(2);
        vocieUrlParams.put("url", DomainManagerUtils.getInstance().getDomain(DomainKeyEnum.VOICE_URL.name()));
        vocieUrlParams.put("method", "GET");
        // The request carries empty data and location maps. Navigation happens inside the
        // callback, so a scene opens only after the reply arrives and uses the context and bundle
        // captured here.
        ContentSpeakerCloudHttp.sendToSpeakerCloud(headers, data, location, vocieUrlParams, (errorCode, message, response) -> {
            Log.info(TAG, "handleVoicePrint errorCode=" , errorCode);
            if (errorCode == SUCCESS_CODE) {
                Log.info(TAG, "handleVoicePrint response success");
                ReactNativeActivityUtil.startReactScene(reactContext, "VoiceprintList", bundle);
            } else {
                ReactNativeActivityUtil.jumpSkillDetailScene(reactContext, bundle);
            }
        });
    }

    /**
     * 判断是否是本机设备上报的消息
     *
     * @param deviceJsonObj 设备JSONObject
     * @return true or false
     */
    public static boolean isCurrentDeviceReport(JSONObject deviceJsonObj) {
        if (deviceJsonObj == null) {
            return false;
        }
        // No current speaker, a missing "devid" key (caught as JSONException) or a different id
        // all return false. The match uses getDeviceId, while handleVoicePrint sends getXinDevId.
        DeviceInfoEntity deviceInfo = DeviceListSingleton.getInstance().getCurrentSpeaker();
        if (deviceInfo == null) {
            return false;
        }
        String myDevId = deviceInfo.getDeviceId();
        try {
            String devId = deviceJsonObj.getString("devid");
            if (TextUtils.equals(myDevId, devId)) {
                Log.info(TAG, "isCurrentDeviceReport");
                return true;
            }
        } catch (JSONException error) {
            Log.error(TAG, "data has not device id");
        }
        return false;
    }

    /**
     * 从db中获取当前音箱的app展示的红点显示次数
     *
     * @return 红点可以展示的次数
     */
    public static int getRedDotShowCountFromDb() {
        // There are three outcomes: with no stored value the key is seeded with 1 and 1 is
        // returned, an Integer is returned as stored, and any other type reads as 0, which hides
        // the dot.
        Object object = DbConfig.get("speakerShowRedDotCount");
        if (object == null) {
            // 首次进入,需要改变为1,并且先展示一次
            DbConfig.set("speakerShowRedDotCount", 1);
            return 1;
        }

        if (object instanceof Integer) {
            return (int) object;
        }

        return 0;
    }

    /**
     * 处理红点显示逻辑，需要SHOW RED DOT 且展示次数大于0才显示红点
     *
     * @param leftDrawerHelpRedDot 左侧菜单帮助显示的红点
     */
    public static void handleRedDotDisplayStatus(View leftDrawerHelpRedDot) {
        if (leftDrawerHelpRedDot == null) {
            Log.warn(TAG, "handle red dot display view is null");
            return;
        }
        JSONObject iotConfigObj = AarApp.getIotConfig();
        boolean isShowRedDot = isShowRedDotFromConfig(iotConfigObj);
        Log.info(TAG, "handle red dot display, isShowRedDot: " + isShowRedDot);
        if (isShowRedDot) {
            // The stored count is read on a pool thread, then View.post moves the visibility
            // change back to the view's UI thread.
            ThreadPoolUtilsForContent.execute(() -> {
                int redDotShowCount = getRedDotShowCountFromDb();
                Log.info(TAG, "handle red dot display, redDotShowCount: " + redDotShowCount);
                leftDrawerHelpRedDot.post(() -> {
                    if (redDotShowCount > 0) {
                        leftDrawerHelpRedDot.setVisibility(View.VISIBLE);
                    } else {
                        leftDrawerHelpRedDot.setVisibility(View.GONE);
                    }
                });
            });
        } else {
            // This branch also posts, so the hide is applied on the UI thread whichever thread
            // calls in.
            leftDrawerHelpRedDot.post(() -> {
                leftDrawerHelpRedDot.setVisibility(View.GONE);
            });
        }
    }

    /**
     * 根据配置判断红点显示
     *
     * @param iotConfigObj 配置表
     * @return 是否需要红点显示
     */
    public static boolean isShowRedDotFromConfig(JSONObject iotConfigObj) {
        if (iotConfigObj == null) {
            return false;
        }
        // The flag follows aispkAppCfg, then memCenterCfgs, then vipTags; any missing level
        // returns false, and the dot is wanted only when vipTags has at least one key.
        JSONObject aispkAppCfgObj = iotConfigObj.optJSONObject("aispkAppCfg");
        if (aispkAppCfgObj == null) {
            return false;
        }
        JSONObject memCenterCfgsObj = aispkAppCfgObj.optJSONObject("memCenterCfgs");
        if (memCenterCfgsObj == null) {
            return false;
        }
        JSONObject vipTagsObj = memCenterCfgsObj.optJSONObject("vipTags");
        if (vipTagsObj == null) {
            return false;
        }

        return vipTagsObj.length() > 0;
    }

    /**
     * 跳转到对应rn
     *
     * @param reactContext 上下文对象
     * @param bundle 跳转技能页需要的信息
     * @param skillId 需要跳转的skillId
     * @param obtained 技能状态
     * @param skillName 技能名称
     */
    public static void jumpToRnPage(Context reactContext, Bundle bundle, String skillId, String obtained,
                                    String skillName) {
        if (reactContext == null || bundle == null || TextUtils.isEmpty(skillId)) {
            Log.warn(TAG, "jumpToRnPage obj null");
            return;
        }
        // A status of "obtained" only shows a toast; no scene is opened and the bundle is left
        // unchanged.
        if (TextUtils.equals(obtained, "obtained")) {
            // 技能下线
            Log.warn(TAG, "jumpToRnPage skill offline, name: ", skillName);
            ToastUtil.showShortToast(reactContext, reactContext.getText(R.string.skill_obtained));
        } else {
            // 跳转到对应页面
            bundle.putString("allSkillData",
                    JSON.toJSONString(AllHotData.getInstance().getHotMoreList()));
            bundle.putStringArray("JsonTransform",
                    new String[]{"allSkillData"});
            int skillType = -1;
            // Only four ids map to a type; any other id keeps -1 and, like types 0 and 3, opens
            // the skill detail scene. Type 1 opens SkillTrainList, and type 2 defers to
            // handleVoicePrint, whose navigation waits for its cloud reply.
            switch (skillId) {
                case "huawei.dialogue":
                    skillType = 0;
                    break;
                case "huawei.customskill":
                    skillType = 1;
                    break;
                case "huawei.voiceprint":
                    skillType = 2;
                    break;
                case "huawei.voiceCall":
                    skillType = 3;
                    break;
                default:
                    break;
            }
            switch (skillType) {
                case 0:
                    Log.info(TAG, "jump dialogue");
                    ReactNativeActivityUtil.jumpSkillDetailScene(reactContext, bundle);
                    break;
                case 1:
                    ReactNativeActivityUtil.startReactScene(reactContext, "SkillTrainList", bundle);
                    Log.info(TAG, "jump train list");
                    break;
                case 2:
                    handleVoicePrint(reactContext, bundle);
                    Log.info(TAG, "jump voice print");
                    break;
                case 3:
                    ReactNativeActivityUtil.jumpSkillDetailScene(reactContext, bundle);
                    Log.info(TAG, "jump family phone book");
                    break;
                default:
                    ReactNativeActivityUtil.jumpSkillDetailScene(reactContext, bundle);
                    Log.info(TAG, "jump skill playing");
                    break;
            }
        }
    }

    /**
     * 埋点上报-技能入口使用次数
     * SkillId(技能ID)
     * SkillName(技能名称)
     * Entrance (入口)
     *
     * @param skillId 技能id
     * @param skillName 技能名称
     * @param entrance 入口
     */
    public static void skillEntranceBiReport(String skillId, String skillName, String entrance) {
        JSONObject biReport = new JSONObject();
        // org.json drops a key whose value is null, and a failed put is only logged, so the event
        // is still reported with whatever keys were set.
        try {
            biReport.put(KEY_SKILL_ID, skillId);
            biReport.put(KEY_SKILL_NAME, skillName);
            biReport.put(KEY_SKILL_ENTRANCE, entrance);
        } catch (JSONException error) {
            Log.error(TAG, "skillEntranceBiReport occur err");
        }
        Log.info(TAG, "skillEntranceBiReport start report");
        BiReportUtil.baseReportEvent(biReport, "event_skill_entrance");
    }

    /**
     * 将原始数据解析成AudioPlayerEventBean类型数据
     *
     * @param data 原始数据JSONObject类型
     * @return 返回AudioPlayerEventBean类型，解析失败返回null
     * @throws JSONException json解析异常相关
     */
    public static AudioPlayerEventBean parseAudioPlayerEvent(JSONObject data) throws JSONException {
        if (data == null) {
            Log.warn(TAG, "parse audio player event data error");
            return null;
        }
        if (!data.has("value")) {
            Log.warn(TAG, "parse audio player event do not has value");
            return null;
        }
        // A "value" that is not a JSONObject passes through untouched.
        Object valueObj = data.get("value");
        if (valueObj instanceof JSONObject) {
            JSONObject value = (JSONObject) valueObj;
            if (value.has("metadata")) {
                // In the caller's own object, the metadata string is replaced by a parsed
                // JSONObject, and an empty string becomes {}; text that is not valid JSON throws
                // JSONException out of this method.
                String metadata = value.getString("metadata");
                String realMetadata = ObjectUtils.isEmpty(metadata) ? "{}" : metadata;
                value.put("metadata", new JSONObject(realMetadata));
            }
        }
        AudioPlayerEventBean audioPlayerEventBean = null;
        try {
            String jsonString = data.toString();
            // fastjson parse errors and NumberFormatException are logged, and the method then
            // returns null.
            audioPlayerEventBean = JSON.parseObject(jsonString, AudioPlayerEventBean.class);
        } catch (com.alibaba.fastjson.JSONException | NumberFormatException error) {
            Log.error(TAG, "parse audio player event to bean error");
        }
        return audioPlayerEventBean;
    }
}

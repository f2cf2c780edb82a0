/*
 * Exposes native app services to React Native script code as a module registered under NAME. The
 * constructor fills two maps: mConstants, handed to script through getConstants, and
 * mPluralsHashMap, which maps script-side plural keys to Android plural resource ids for
 * getQuantityString. Asynchronous methods answer through a Promise or publish EventBus events for
 * native listeners. getQuantityString and getNavigationBarColor are blocking synchronous calls
 * that return their value to script directly. initCompleted and handleReactNativeError drive the
 * preload state kept by PreLoadManager.
 */
package com.huawei.smarthome.content.speaker.rnbridge.rnjump;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cafebabe.EventBus;

import com.facebook.react.bridge.NoSuchKeyException;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.db.service.DbConfig;
import com.huawei.smarthome.content.speaker.rnbridge.ModuleCallJs;
import com.huawei.smarthome.content.speaker.rnbridge.preload.PreLoadManager;
import com.huawei.smarthome.content.speaker.rnbridge.preload.ReactNativeColumn;
import com.huawei.smarthome.content.speaker.ui.activity.ReactNativeActivity;
import com.huawei.smarthome.content.speaker.utils.CommonLibUtil;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.json.JsonUtil;

import java.util.HashMap;
import java.util.IllegalFormatConversionException;
import java.util.Locale;
import java.util.Map;
import java.util.MissingFormatArgumentException;

/**
 * react-native module, provides various interfaces for react-native
 *
 */
public class ReactNativeBridge extends ReactContextBaseJavaModule {
    /**
     * module name, id of react native module
     */
    public static final String NAME = "ReactNativeBridge";

    /**
     * Log tag for every message this module writes; its value is the simple class name.
     */
    public static final String TAG = ReactNativeBridge.class.getSimpleName();

    /**
     * key of react native scene name
     */
    public static final String KEY_REACT_NATIVE_SCENE_NAME = "SceneName";

    /**
     * key of react native param
     */
    public static final String KEY_REACT_NATIVE_PARAMS = "Params";

    /**
     * 5 capacity
     */
    public static final int CONSTANTS_MAP_SIZE = 5;

    /**
     * key of react native page's index
     */
    public static final String KEY_REACT_NATIVE_PAGE_INDEX = "currentPage";

    /**
     * request param transform
     */
    public static final String KEY_PARAM_COMMON_PROPERTY = "commonProperty";

    /**
     * react native scene
     */
    public static final String EVENT_START_SCENE = "startScene";

    /**
     * empty string
     */
    public static final String EMPTY_STRING = "";

    /**
     * IoT static res base url
     */
    public static final String IOT_STATIC_RES_BASE_URL = "iotStaticResBaseUrl";

    /**
     * Most KEY_ constants from here on are registered by initConstants with name and value equal,
     * so script reading the constant homeId gets the string "homeId". The music token, play
     * status, mute status and music type keys are registered under capitalised names such as
     * "MusicToken" instead.
     */
    public static final String KEY_HOME_ID = "homeId";

    public static final String LANGUAGE_CONNECTOR_STRING = "-";

    public static final String KEY_USER_NAME = "userName";

    public static final String KEY_USER_ID = "userId";

    public static final String KEY_PHOTO_URL = "photoUrl";

    public static final String KEY_ACCESS_TOKEN = "accessToken";

    public static final String KEY_AUTH_CODE = "authCode";

    public static final String KEY_CURRENT_PROD_ID = "currentProdId";

    public static final String KEY_KUGOU_BIND_INFO = "KugouBindInfo";

    public static final String KEY_XIN_DEVICE_ID = "XinDeviceId";

    public static final String KEY_INTERNAL_MODEL = "internalModel";

    public static final String KEY_PLAY_STATUS = "playStatus";

    public static final String KEY_MUTE_STATUS = "muteStatus";

    public static final String KEY_MUSIC_TOKEN = "musicToken";

    public static final String KEY_MUSIC_TYPE = "musicType";

    public static final String KEY_MUSIC_META_DATA = "musicMetaData";

    public static final String KEY_MUSIC_DETAIL_DATA = "musicDetailData";

    public static final String KEY_ROLE_TYPE = "RoleType";

    public static final String KEY_AUTO_SCREEN_COLUMN = "AutoScreenColumn";

    public static final String KEY_SYSTEM_UI_MODE = "SystemUiMode";

    public static final String KEY_SYSTEM_LANGUAGE = "SystemLanguage";

    /**
     * Keys and type tags that parsePlaceholder reads from each placeholder map sent by script, for
     * example {type: "int", value: 3}; the type comparison is exact, so "Int" falls to the string
     * branch.
     */
    public static final String KEY_OF_QUANTITY_TYPE = "type";

    public static final String KEY_OF_QUANTITY_VALUE = "value";

    public static final String TYPE_OF_QUANTITY_INT = "int";

    public static final String TYPE_OF_QUANTITY_DOUBLE = "double";

    public static final String TYPE_OF_QUANTITY_STRING = "String";

    /**
     * when use hashMap, must specify the size
     */
    public final HashMap<String, Object> mConstants = new HashMap<>(CONSTANTS_MAP_SIZE);

    /**
     * Maps a script-side key such as "common.minute" to its R.plurals id. It is filled once by
     * initPlurals in the constructor and read only through getPluralsResId.
     */
    public final HashMap<String, Integer> mPluralsHashMap;

    /**
     * constructor
     *
     * @param reactContext react context
     */
    public ReactNativeBridge(ReactApplicationContext reactContext) {
        super(reactContext);
        initConstants();
        // The map must be assigned before initPlurals writes into it; mConstants needs no such
        // step because its field initializer has already run when initConstants is called.
        mPluralsHashMap = new HashMap<>(CONSTANTS_MAP_SIZE);
        initPlurals();
    }

    /**
     * name of react native module, unique, must implement
     *
     * @return react native module
     */
    @NonNull
    @Override
    public String getName() {
        return NAME;
    }

    /**
     * get constants
     *
     * @return constants
     */
    @Nullable
    @Override
    public Map<String, Object> getConstants() {
        // Returns the map itself rather than a copy, so every entry that initConstants put in is
        // what script sees.
        return mConstants;
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
    }

    /**
     * set red dot count
     *
     * @param count red dot count
     * @param promise promise
     */
    @ReactMethod
    public void setRedDotCount(int count, Promise promise) {
        // Stores the count under the "speakerShowRedDotCount" config key. The promise resolves
        // true without looking at the result of the write, and a null promise is simply skipped.
        DbConfig.set("speakerShowRedDotCount", count);
        if (promise != null) {
            promise.resolve(true);
        }
    }

    /**
     * send event
     *
     * @param eventName event name
     * @param params params
     */
    @ReactMethod
    public void sendEventMessage(String eventName, ReadableMap params) {
        // A null or empty name publishes nothing and only logs a warning.
        if (TextUtils.isEmpty(eventName)) {
            Log.warn(TAG, "send event failed: eventName is empty");
            return;
        }
        Log.info(TAG, "send event: " + eventName);
        // The ReadableMap from script is passed to the event as it came, so subscribers must read
        // it with the bridge map API.
        EventBus.publishEvent(new EventBus.Event(eventName, params));
    }

    /**
     * change navigation bar color
     *
     * @param color rgba such as rgba(0,0,0,1)
     */
    @ReactMethod
    public void changeNavigationBarStyle(String color) {
        // Only a ReactNativeActivity can take the color; a null or any other foreground activity
        // leaves the bar as it is.
        Activity activity = getCurrentActivity();
        if (activity instanceof ReactNativeActivity) {
            // The main background color is passed to CommonLibUtil.parseRgba as its default value
            // alongside the rgba text.
            int whiteColor = ContextCompat.getColor(activity, R.color.main_background);
            int finalColor = CommonLibUtil.parseRgba(color, whiteColor);
            ((ReactNativeActivity) activity).setNavigationBarColor(finalColor);
        } else {
            Log.warn(TAG, "current activity is not react native activity");
        }
    }

    /**
     * get quantity string
     *
     * @param id plurals key
     * @param quantity count
     * @param paramsArray parameters
     * @return string such as "2 minutes", "0 minutes", "12 days"
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getQuantityString(String id, int quantity, ReadableArray paramsArray) {
        // Starts as the key itself, so every early return and every caught format error hands
        // script the key text, for example "common.minute", instead of null.
        String result = id;
        ContextWrapper currentContext = getReactApplicationContext();
        // Keys missing from mPluralsHashMap map to 0, which ends the lookup before any resource
        // access.
        int countsId = getPluralsResId(id);
        if (countsId == 0) {
            Log.warn(TAG, "can not find quantity string res id: ", id);
            return result;
        }
        if (currentContext == null) {
            return result;
        }
        Resources resources = currentContext.getResources();
        if (resources == null) {
            return result;
        }
        try {
            String systemLanguage = LanguageUtil.getLanguageTagInUse();
            Configuration configuration = resources.getConfiguration();
            if (configuration == null) {
                Log.warn(TAG, "resources.getConfiguration() is null");
                return result;
            }
            // Only the exact tags zh-CN and en-UK, compared without case, set a locale on the
            // configuration; any other tag keeps the configuration as it is and still formats.
            if (systemLanguage.equalsIgnoreCase("zh-CN")
                || systemLanguage.equalsIgnoreCase("en-UK")) {
                // A limit of 2 splits at the first hyphen only: "zh-CN" gives ["zh", "CN"], used
                // as language and country for the Locale.
                String[] splits = systemLanguage.split(LANGUAGE_CONNECTOR_STRING, 2);
                if (splits.length < 2) {
                    Log.warn(TAG, "splits.length < 2");
                    return result;
                }
                Log.info(TAG, "languages as follow : ", splits[0], splits[1]);
                Locale locale = new Locale(splits[0], splits[1]);
                configuration.setLocale(locale);
            } else {
                Log.warn(TAG, "Other language");
            }
            // quantity only picks the plural form (one, other and so on); the text placeholders
            // are filled from params, so they must line up by position with the %1$, %2$ slots in
            // the plural string.
            Object[] params = parsePlaceholder(id, quantity, paramsArray);
            result = resources.getQuantityString(countsId, quantity, params);
            Log.info(TAG, "get quantity string success: ", id, ", count: ", quantity);
        } catch (MissingFormatArgumentException exception) {
            Log.error(TAG, "missing format argument: ", id, ", size: ",
                paramsArray != null ? paramsArray.size() : 0);
        } catch (IllegalFormatConversionException exception) {
            // Thrown when a slot's conversion does not fit its argument, such as %d given a String
            // from the default branch of parsePlaceholder.
            Log.error(TAG, "illegal format param: ", id);
        }
        return result;
    }

    /**
     * get nav color
     *
     * @return color in string format
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getNavigationBarColor() {
        // Defaults to the main background color and is replaced by the window's actual bar color
        // only when a ReactNativeActivity with a window is in front.
        ReactApplicationContext context = getReactApplicationContext();
        int whiteColor = ContextCompat.getColor(context, R.color.main_background);
        Activity activity = getCurrentActivity();
        if (activity instanceof ReactNativeActivity) {
            Window window = ((ReactNativeActivity) activity).getWindow();
            if (window != null) {
                whiteColor = window.getNavigationBarColor();
            }
        }
        // Always eight hex digits, so a color with a small alpha such as 0x0AFFFFFF gives
        // "#0affffff".
        return String.format(Locale.ROOT, "#%08x", whiteColor);
    }

    /**
     * get auto screen column array
     * 返回自动化参数，作为RN自动化逻辑的参数。
     *
     * @param promise promise
     */
    @ReactMethod
    public void getAutoScreenColumn(Promise promise) {
        // With no promise there is no way to answer, so the call ends after a warning.
        if (promise == null) {
            Log.warn(TAG, "get auto screen column promise is null");
            return;
        }
        // The column comes from the preload manager; when it is null the promise is rejected with
        // an empty error code.
        ReactNativeColumn column = PreLoadManager.getInstance().getReactNativeColumn();
        if (column == null) {
            Log.warn(TAG, "auto screen column full is null");
            promise.reject(EMPTY_STRING, "auto screen column full is null");
            return;
        }
        // Each Float entry is copied into a WritableNativeMap, because a promise can only carry
        // bridge map types back to script, not a java.util.HashMap.
        HashMap<String, Float> map = column.toHashMap();
        WritableNativeMap writableMap = new WritableNativeMap();
        JsonUtil.convertHashMap2WritableMapMap(map, writableMap);
        promise.resolve(writableMap);
    }

    /**
     * go back for react Native
     */
    @ReactMethod
    public void goBack() {
        // Only publishes "onReactNativeBack"; any navigation is left to whatever listens for that
        // event.
        EventBus.publishEvent(new EventBus.Event("onReactNativeBack"));
    }

    /**
     * if react native initial completed, call js back
     */
    @ReactMethod
    public void initCompleted() {
        // The preload flag is set first, then script is told through ModuleCallJs and native
        // listeners through EventBus, both under the name "initCompleted".
        PreLoadManager.getInstance().setReactNativeInitialed(true);
        ModuleCallJs.getInstance()
            .push("initCompleted", null);
        EventBus.publishEvent(new EventBus.Event("initCompleted"));
    }

    /**
     * handle react native error
     *
     * @param isFinish is finish
     */
    @ReactMethod
    public void handleReactNativeError(boolean isFinish) {
        Log.info(TAG, "handleReactNativeError: ", isFinish);
        // With isFinish false the error is only logged and nothing else changes.
        if (isFinish) {
            // When the preloaded delegate's activity is a ReactNativeActivity it is finished and
            // the manager is flagged as recreating; otherwise the delegate is recreated at once.
            Activity activity = PreLoadManager.getInstance().getPreReactActivityDelegate().getPlainActivity();
            if (activity instanceof ReactNativeActivity) {
                activity.finish();
                PreLoadManager.getInstance().setIsRecreating(true);
            } else {
                PreLoadManager.getInstance().recreatePreDelegate();
            }
        }
    }

    /**
     * Turns each script map into one format argument at the same index. Type "double" or "int"
     * uses the map's value, or the quantity when value is absent; any other or missing type yields
     * the value as a string, or an empty string. For quantity 3 and [{type:"int"}, {value:"ab"}]
     * the result is [3, "ab"]. A null map or a read error leaves that slot null, so later
     * arguments keep their positions.
     */
    private Object[] parsePlaceholder(String id, int quantity, ReadableArray paramsArray) {
        if (paramsArray == null) {
            return new Object[0];
        }
        int length = paramsArray.size();
        Object[] params = new Object[length];
        for (int index = 0; index < length; ++index) {
            try {
                ReadableMap map = paramsArray.getMap(index);
                if (map == null) {
                    Log.warn(TAG, id, ", map is null: ", index);
                    continue;
                }
                // A missing or null type becomes empty, which the switch needs because switching
                // on a null String throws.
                String type = map.hasKey(KEY_OF_QUANTITY_TYPE) ? map.getString(KEY_OF_QUANTITY_TYPE) : EMPTY_STRING;
                type = type == null ? EMPTY_STRING : type;
                switch (type) {
                    case TYPE_OF_QUANTITY_DOUBLE:
                        params[index] = map.hasKey(KEY_OF_QUANTITY_VALUE) ? map.getDouble(KEY_OF_QUANTITY_VALUE)
                            : (double) quantity;
                        break;
                    case TYPE_OF_QUANTITY_INT:
                        params[index] = map.hasKey(KEY_OF_QUANTITY_VALUE) ? map.getInt(KEY_OF_QUANTITY_VALUE)
                            : quantity;
                        break;
                    default:
                        String paramString = map.hasKey(KEY_OF_QUANTITY_VALUE)
                            ? map.getString(KEY_OF_QUANTITY_VALUE) : EMPTY_STRING;
                        params[index] = paramString;
                        break;
                }
            } catch (ClassCastException exception) {
                Log.error(TAG, "parsePlaceholder => get map cast class error: ", id);
            } catch (NoSuchKeyException exception) {
                Log.error(TAG, "parsePlaceholder => get map no such key: ", id);
            }
        }
        return params;
    }

    /**
     * Returns 0 for keys not in the map, so the Integer is unboxed only when it is non-null.
     */
    private int getPluralsResId(String id) {
        Integer resId = mPluralsHashMap.get(id);
        return resId == null ? 0 : resId;
    }

    /**
     * Keys must match the ids script passes to getQuantityString exactly, case included, since the
     * lookup is a plain map get.
     */
    private void initPlurals() {
        mPluralsHashMap.put("common.hour", R.plurals.plurals_common_hour);
        mPluralsHashMap.put("common.minute", R.plurals.plurals_common_minute);
        mPluralsHashMap.put("purchasesPrograms.charter", R.plurals.plurals_react_purchasesPrograms_charter);
        mPluralsHashMap.put("purchasesPrograms.allCharter", R.plurals.plurals_react_native_purchasesPrograms_allCharter);
        mPluralsHashMap.put("purchasesPrograms.boughtCharter", R.plurals
            .plurals_react_native_purchasesPrograms_boughtCharter);
        mPluralsHashMap.put("common.Common_haveVipSongsCount", R.plurals
            .plurals_react_native_common_Common_haveVipSongsCount);
        mPluralsHashMap.put("common.Common_HiresSongsCount", R.plurals
            .plurals_react_native_common_Common_HiresSongsCount);
        mPluralsHashMap.put("audioPayment.behind", R.plurals.plurals_react_native_audio_payment_behind);
        mPluralsHashMap.put("audioPayment.middleBuy", R.plurals.plurals_react_native_audio_payment_middle_buy);
        mPluralsHashMap.put("radioMusic.total", R.plurals.plurals_react_native_radioMusic_total);
        mPluralsHashMap
            .put("musicBlocklist.addedSingersNumber", R.plurals.plurals_react_native_musicBlocklist_addedSingersNumber);
        mPluralsHashMap.put("radioMusic.totalNumber", R.plurals.plurals_react_native_radioMusic_totalNumber);
        mPluralsHashMap
            .put("audioPayment.startBuyDescription", R.plurals.plurals_react_native_audioPayment_startBuyDescription);
        mPluralsHashMap.put("audioPayment.customPurchaseDescription", R.plurals
            .plurals_react_native_audioPayment_customPurchaseDescription);
        mPluralsHashMap
            .put("musicCollection.deleteCellectTips", R.plurals.plurals_react_native_musicCollection_deleteCellectTips);
        mPluralsHashMap
            .put("musicCollection.cancelCellectTips", R.plurals.plurals_react_native_musicCollection_cancelCellectTips);
        mPluralsHashMap
            .put("musicPlayControl.stopPlayTime", R.plurals.plurals_react_native_musicPlayControl_stopPlayTime);
        mPluralsHashMap
            .put("musicPlayControl.setStopPlaySuc", R.plurals.plurals_react_native_musicPlayControl_setStopPlaySuc);
        mPluralsHashMap.put("voiceCollection.cancelCellectTips", R.plurals
            .plurals_react_native_voiceCollection_cancelCellectTips);
        mPluralsHashMap.put("musicPlayControl.setStopPlayHourSuc", R.plurals
            .plurals_react_native_musicPlayControl_setStopPlayHourSuc);
    }

    /**
     * put constants in hash map
     */
    private void initConstants() {
        // 场景名称
        mConstants.put("SceneName", KEY_REACT_NATIVE_SCENE_NAME);

        // 请求参数
        mConstants.put("Params", KEY_REACT_NATIVE_PARAMS);

        // "JsonTransform" is the bundle key ReactNativePageJumpUtil uses to list which string
        // extras hold JSON text.
        mConstants.put("JsonTransform", "JsonTransform");

        mConstants.put("deviceId", "deviceId");

        mConstants.put(KEY_XIN_DEVICE_ID, KEY_XIN_DEVICE_ID);
        mConstants.put(KEY_KUGOU_BIND_INFO, KEY_KUGOU_BIND_INFO);
        mConstants.put(KEY_CURRENT_PROD_ID, KEY_CURRENT_PROD_ID);

        mConstants.put(KEY_USER_NAME, KEY_USER_NAME);
        mConstants.put(KEY_USER_ID, KEY_USER_ID);
        mConstants.put(KEY_PHOTO_URL, KEY_PHOTO_URL);
        mConstants.put(KEY_ACCESS_TOKEN, KEY_ACCESS_TOKEN);
        mConstants.put(KEY_AUTH_CODE, KEY_AUTH_CODE);

        mConstants.put(KEY_HOME_ID, KEY_HOME_ID);

        mConstants.put(KEY_MUSIC_META_DATA, KEY_MUSIC_META_DATA);
        mConstants.put(KEY_MUSIC_DETAIL_DATA, KEY_MUSIC_DETAIL_DATA);

        // 音乐token
        mConstants.put("MusicToken", KEY_MUSIC_TOKEN);
        // 播放状态
        mConstants.put("PlayStatus", KEY_PLAY_STATUS);
        // 静音状态
        mConstants.put("MuteStatus", KEY_MUTE_STATUS);
        // 音乐类型
        mConstants.put("MusicType", KEY_MUSIC_TYPE);

        mConstants.put(KEY_ROLE_TYPE, KEY_ROLE_TYPE);

        mConstants.put(KEY_AUTO_SCREEN_COLUMN, KEY_AUTO_SCREEN_COLUMN);

        mConstants.put(KEY_SYSTEM_LANGUAGE, KEY_SYSTEM_LANGUAGE);

        mConstants.put(KEY_PARAM_COMMON_PROPERTY, KEY_PARAM_COMMON_PROPERTY);

        mConstants.put(EVENT_START_SCENE, EVENT_START_SCENE);

        mConstants.put(KEY_INTERNAL_MODEL, KEY_INTERNAL_MODEL);

        mConstants.put(IOT_STATIC_RES_BASE_URL, IOT_STATIC_RES_BASE_URL);
    }
}

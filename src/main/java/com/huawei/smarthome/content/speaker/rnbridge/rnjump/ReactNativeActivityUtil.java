/*
 * Starts React Native scenes in a single host activity and builds the data each scene gets on
 * launch. Every public startXxx helper goes through startReactScene, which checks the JS bundle,
 * host activity, lifecycle, network, login and device state. It then calls
 * configIntentBeforeStart, which either queues the scene in PreLoadManager or fills a bundle and
 * pushes a "startScene" event to JS. Last, startReactNativeActivity launches, re-targets or
 * finishes the activity. The addXxx helpers fill that bundle from shared singletons and, as a side
 * effect, update SpeakerDeviceIdManager, SpeakerVolumeUtil and SidParser, so the plugin and
 * non-plugin paths must not be mixed within one launch.
 */
package com.huawei.smarthome.content.speaker.rnbridge.rnjump;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import cafebabe.SharedHelpers;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.content.speaker.AarApp;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.db.SpeakerDatabaseApi;
import com.huawei.smarthome.content.speaker.devices.DeviceInfoEntity;
import com.huawei.smarthome.content.speaker.devices.DeviceListSingleton;
import com.huawei.smarthome.content.speaker.devices.SpeakerProfileEntity;
import com.huawei.smarthome.content.speaker.kugou.manager.KuGouManager;
import com.huawei.smarthome.content.speaker.mqtt.SidParser;
import com.huawei.smarthome.content.speaker.network.ContentOperationCloud;
import com.huawei.smarthome.content.speaker.rnbridge.ModuleCallJs;
import com.huawei.smarthome.content.speaker.rnbridge.NetworkUtil;
import com.huawei.smarthome.content.speaker.rnbridge.ToastUtil;
import com.huawei.smarthome.content.speaker.rnbridge.preload.PreLoadManager;
import com.huawei.smarthome.content.speaker.rnbridge.preload.ReactNativeColumn;
import com.huawei.smarthome.content.speaker.singleton.PlayManager;
import com.huawei.smarthome.content.speaker.ui.activity.ReactNativeActivity;
import com.huawei.smarthome.content.speaker.ui.playcontrol.PlayControlBottomManager;
import com.huawei.smarthome.content.speaker.utils.CommonLibUtil;
import com.huawei.smarthome.content.speaker.utils.DensityUtils;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;
import com.huawei.smarthome.content.speaker.utils.SpeakerDeviceIdManager;
import com.huawei.smarthome.content.speaker.utils.SpeakerProfileManager;
import com.huawei.smarthome.content.speaker.utils.SpeakerVolumeUtil;
import com.huawei.smarthome.content.speaker.utils.json.Util;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Stateless holder of static helpers and bundle keys; every method reads or writes process-wide
 * singletons rather than instance state.
 */
public class ReactNativeActivityUtil {
    public static final String TAG = ReactNativeActivityUtil.class.getSimpleName();
    /**
     * Passed as the request code to startActivityForResult, so a caller's onActivityResult sees
     * 1123 for scenes started with isResult true.
     */
    public static final int MUSIC_SET_ACTIVITY_BACK_RESULT_CODE = 1123;
    public static final String URL_SEPERATOR = "/";
    /**
     * With URL_SEPERATOR "/", this evaluates to "/js/", the folder part of the bundle path built
     * in isBundleExists.
     */
    public static final String JS_DIR = URL_SEPERATOR + "js" + URL_SEPERATOR;
    /**
     * Values written under "SystemUiMode" by addSystemUiMode; JS gets one of these two strings,
     * never a raw uiMode int.
     */
    public static final String LIGHT = "light";
    public static final String DARK = "dark";
    /**
     * Scene-param flag read by isFromPlugin; when true, device checks are skipped and
     * plugin-supplied ids replace the current-speaker lookup.
     */
    public static final String FROM_PLUGIN = "isFromPlugin";
    /**
     * Keys read from plugin sceneParams by addPluginDeviceInfo and addPlayInfoFromPlugin, then
     * renamed to the keys JS expects.
     */
    public static final String PLUGIN_IOT_DEVICE_ID = "pluginIotDeviceId";
    public static final String PLUGIN_PRODUCT_ID = "pluginProductId";
    public static final String PLUGIN_SPEAKER_DEVICE_ID = "pluginSpeakerDeviceId";
    public static final String PLUGIN_MUSIC_META = "pluginMusicMeta";
    public static final String PLUGIN_MUSIC_DETAIL = "pluginMusicDetail";
    public static final String PLUGIN_MUTE_STATUS = "pluginMuteStatus";
    /**
     * Toast text shown by isBundleExists while the JS bundle file is not yet on disk.
     */
    public static final String LOADING = "加载中，请稍后";
    /**
     * Fallback for "SystemLanguage" when LanguageUtil returns null or an empty string.
     */
    public static final String DEFAULT_LANGUAGE = "en-UK";
    public static final String BUNDLE_FILE = "index.android.bundle";

    /**
     * startMusicPlayer
     *
     * @param context Context
     * @param params Bundle
     */
    public static void startMusicPlayer(Context context, Bundle params) {
        // Each scene helper only fixes the scene name; all checks and the launch happen in
        // startReactScene with isResult false.
        ReactNativeActivityUtil.startReactScene(context, "MusicPlay", params);
    }

    /**
     * jumpSkillDetailScene
     *
     * @param context Context
     * @param params Bundle
     */
    public static void jumpSkillDetailScene(Context context, Bundle params) {
        ReactNativeActivityUtil.startReactScene(context, "SkillPlaying", params);
    }

    /**
     * startPlayListDetail
     *
     * @param context Context
     * @param params Bundle
     */
    public static void startPlayListDetail(Context context, Bundle params) {
        ReactNativeActivityUtil.startReactScene(context, "PlaylistDetails", params);
    }

    /**
     * startKugouUserProcolPage
     *
     * @param context Context
     * @param params Bundle
     */
    public static void startKugouUserProcolPage(Context context, Bundle params) {
        ReactNativeActivityUtil.startReactScene(context, "KugouUserProtocol", params);
    }

    /**
     * startKugouBinderPage
     *
     * @param context Context
     * @param params Bundle
     */
    public static void startKugouBinderPage(Context context, Bundle params) {
        ReactNativeActivityUtil.startReactScene(context, "KugouBindPage", params);
    }

    /**
     * startReactScene
     *
     * @param context Context
     * @param sceneName String
     * @param sceneParams Bundle
     */
    public static void startReactScene(Context context, String sceneName, Bundle sceneParams) {
        // Defaults to a plain startActivity; only the four-argument overload can request a result.
        ReactNativeActivityUtil.startReactScene(context, sceneName, sceneParams, false);
    }

    /**
     * startReactScene
     *
     * @param context Context
     * @param sceneName String
     * @param sceneParams Bundle
     * @param isResult boolean
     */
    public static void startReactScene(Context context, String sceneName,
        Bundle sceneParams, boolean isResult) {
        Log.info(true, TAG, "startReactScene");
        // Guards run in this order and each failure logs and returns without launching; the bundle
        // check shows its own toast, and the network, login and device checks each show their own
        // string resource.
        if (!ReactNativeActivityUtil.isBundleExists()) {
            Log.info(true, TAG, "bundle does not exist");
            return;
        }
        if (CommonLibUtil.getMatchedActivity() == null) {
            Log.warn(TAG, "main activity is null, can not start react native activity");
            return;
        }
        // Refuses to launch while the previous activity is finishing but not yet destroyed, so a
        // new launch does not overlap the old instance's teardown.
        if (PreLoadManager.getInstance().isReactNativeActivityFinished()
            && !PreLoadManager.getInstance().isReactNativeActivityDestroyed()) {
            Log.warn(TAG, "react native is finished but has not destroyed");
            return;
        }
        if (!NetworkUtil.isNetworkAvailable()) {
            Log.warn(TAG, "start react scene without network");
            ToastUtil.showToast(R.string.start_react_native_without_network);
            return;
        }
        // Both the user id and the access token must be non-empty; either one missing blocks the
        // launch.
        if (ObjectUtils.isEmpty(SpeakerDatabaseApi.getUserId())
            || ObjectUtils.isEmpty(SpeakerDatabaseApi.getAccessToken())) {
            Log.warn(TAG, "start react scene without userId");
            ToastUtil.showToast(R.string.start_react_native_without_user_info);
            return;
        }
        // A missing current device blocks the launch unless the params carry isFromCommand true or
        // isFromPlugin true; for example, {isFromCommand: false} with no plugin flag still shows
        // the device toast.
        if (ObjectUtils.isEmpty(DeviceListSingleton.getInstance().getCurrentDevId())) {
            if (sceneParams != null && sceneParams.containsKey("isFromCommand")
                && sceneParams.getBoolean("isFromCommand")) {
                Log.info(TAG, "is from command, ignore device check");
            } else if (isFromPlugin(sceneParams)) {
                Log.info(TAG, "is from plugin, ignore device check");
            } else {
                Log.warn(TAG, "start react scene without device");
                ToastUtil.showToast(R.string.start_react_native_without_device_info);
                return;
            }
        }
        ReactNativeActivityUtil.configIntentBeforeStart(context, sceneName, sceneParams, isResult);
    }

    /**
     * Builds the launch intent, feeding the scene to React Native in one of two ways depending on
     * whether the runtime is ready, and always ends in startReactNativeActivity.
     */
    public static void configIntentBeforeStart(Context context, String sceneName,
        Bundle sceneParams, boolean isResult) {
        Log.info(TAG, "config intent before start");
        if (context == null) {
            Log.warn(TAG, "context is null");
            return;
        }
        // The intent targets ReactNativeActivity explicitly; before initialisation it carries only
        // this component, because the scene and its params go to PreLoadManager's pending list
        // instead.
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context, ReactNativeActivity.class));
        // reactNativeActivity 未初始化，将startActivity的参数存储起来待用
        if (!PreLoadManager.getInstance().isReactNativeInitialed()) {
            // Only smart-home uids get the scene queued; otherwise nothing is queued and the
            // activity is still started with a bare intent.
            if (CommonLibUtil.isSmartHomeUid()) {
                Log.info(TAG, "react native activity is not initialed, add to pending list");
                PreLoadManager.getInstance().addPendingLoadScene(sceneName, sceneParams);
            } else {
                Log.warn(TAG, "react native activity is not initialed, not smart home");
            }
        } else {
            // The same bundle is attached to the intent and converted to a WritableMap, so
            // "SceneName", "Params" and "commonProperty" reach both the activity and the JS side.
            // putExtras copies the entries, so it runs once commonProperty is in the bundle.
            Bundle bundle = SharedHelpers.stringBundle("SceneName", sceneName);
            if (sceneParams != null) {
                bundle.putBundle("Params", sceneParams);
            }
            Bundle commonPropertyBundle = new Bundle();
            // Plugin launches take device and play data from sceneParams; other launches read them
            // from the current speaker and PlayManager.
            if (ReactNativeActivityUtil.isFromPlugin(sceneParams)) {
                ReactNativeActivityUtil.addPluginCommonProperty(commonPropertyBundle, sceneParams);
            } else {
                ReactNativeActivityUtil.addCommonProperty(commonPropertyBundle);
            }
            bundle.putBundle("commonProperty", commonPropertyBundle);
            intent.putExtras(bundle);
            // The JS push uses the same bundle as the intent extras, so the running JS side and a
            // fresh activity see identical SceneName, Params and commonProperty values.
            if (CommonLibUtil.isSmartHomeUid()) {
                Log.info(TAG, "push start scene message to rn");
                WritableMap writableMap = Arguments.fromBundle(bundle);
                ModuleCallJs.getInstance().push("startScene", writableMap);
            } else {
                Log.warn(TAG, "react native activity is initialed, but not smart home");
            }
        }
        // Reached on every path past the null-context check, whether the scene was queued, pushed
        // to JS, or neither.
        ReactNativeActivityUtil.startReactNativeActivity(
            context, intent, isResult, sceneName, sceneParams);
    }

    /**
     * Chooses how to show the scene: for a result from an Activity context, by re-delivering the
     * intent to a windowed instance, by finishing a paused instance and deferring, or by a plain
     * start.
     */
    public static void startReactNativeActivity(Context context, Intent intent,
        boolean isResult, String sceneName, Bundle sceneParams) {
        Log.info(TAG, "start react native activity");
        if (context == null) {
            Log.warn(TAG, "context is null");
            return;
        }
        if (intent == null) {
            Log.warn(TAG, "intent is null");
            return;
        }
        // isResult is ignored when the context is not an Activity; for example, an application
        // context with isResult true falls through to the else branch.
        if (isResult && (context instanceof Activity)) {
            Log.info(TAG, "start react native activity for result");
            intent.setAction("android.intent.action.VIEW");
            ((Activity) context).startActivityForResult(intent, MUSIC_SET_ACTIVITY_BACK_RESULT_CODE);
        } else {
            // The preloaded delegate's activity counts only if it is a ReactNativeActivity; any
            // other type is treated as no existing instance.
            Activity plainActivity = PreLoadManager.getInstance().getPreReactActivityDelegate().getPlainActivity();
            ReactNativeActivity reactNativeActivity =
                plainActivity instanceof ReactNativeActivity ? (ReactNativeActivity) plainActivity : null;
            // In the windowed mode reported by DensityUtils, the existing instance receives the
            // intent through onNewIntent on its UI thread instead of a new start.
            if (DensityUtils.isInHwMagicWindow(reactNativeActivity)) {
                Log.info(TAG, "is in hw magic, start on new intent");
                reactNativeActivity.runOnUiThread(() -> reactNativeActivity.onNewIntent(intent));
            } else if (reactNativeActivity != null && !reactNativeActivity.isActivityResumed()) {
                Log.info(TAG, "start react native activity before finish");
                reactNativeActivity.finish();
                PreLoadManager.getInstance().addPendingLoadSceneBeforeDestroy(sceneName, sceneParams);
            } else {
                Log.info(TAG, "start react native activity normal");
                context.startActivity(intent);
            }
        }
    }

    /**
     * Non-plugin property set: device info from the current speaker, live play state, then the
     * shared user, locale and layout fields.
     */
    public static void addCommonProperty(Bundle bundle) {
        if (bundle == null) {
            Log.warn(TAG, "add common property bundle is null");
            return;
        }
        Log.info(TAG, "add common property");
        // Clears the plugin mode that addPluginDeviceInfo may have set on an earlier plugin
        // launch, before volume handling uses it again.
        SpeakerVolumeUtil.setIsFromPlugin(false);
        ReactNativeActivityUtil.addDeviceInfo(bundle);
        ReactNativeActivityUtil.addPlayInfo(bundle);
        ReactNativeActivityUtil.addCommonProperties(bundle);
    }

    /**
     * Checks only that the bundle file exists, not its content; a false result also shows the
     * loading toast, so callers need not show their own.
     */
    public static boolean isBundleExists() {
        final String indexFile = "index.android.bundle";
        // For a cache dir D this yields D/20210802/js/, and the file checked is
        // index.android.bundle inside it.
        String bundlePath =
            CommonLibUtil.getContentCachedDir() + URL_SEPERATOR + "20210802" + JS_DIR;
        if (!new File(SharedHelpers.concatPair(bundlePath, indexFile)).exists()) {
            Log.warn(TAG, "index.bundle.android does not exist");
            ToastUtil.showToast(LOADING);
            return false;
        }

        return true;
    }

    /**
     * Fields shared by both paths; called last in each, so its keys are written after the device
     * and play keys.
     */
    public static void addCommonProperties(Bundle bundle) {
        ReactNativeActivityUtil.addUserInfo(bundle);
        ReactNativeActivityUtil.addKugouInfo(bundle);
        ReactNativeActivityUtil.addAutoScreenColumn(bundle);
        ReactNativeActivityUtil.addSystemLanguage(bundle);
        ReactNativeActivityUtil.addSystemUiMode(bundle);
        bundle.putString("iotStaticResBaseUrl", ContentOperationCloud.getStaticUrl());
    }

    /**
     * Unlike the plugin path, every key here is written even when the value is empty or null, so
     * JS always sees all six keys.
     */
    public static void addPlayInfo(Bundle bundle) {
        if (bundle == null) {
            Log.warn(TAG, "add play info bundle is null");
            return;
        }
        bundle.putString("musicToken", PlayManager.getInstance().getToken());
        bundle.putInt("playStatus", PlayManager.getInstance().getPlayStatusValue());
        bundle.putBoolean("muteStatus", PlayManager.getInstance().isMute());
        bundle.putInt("musicType", PlayManager.getInstance().getType());
        bundle.putString("musicMetaData", PlayControlBottomManager.getCurrentDeviceMusicMetaData());
        bundle.putString("musicDetailData", PlayControlBottomManager.getCurrentDeviceMusicDetailData());
    }

    /**
     * Each user field is added only when non-empty, so JS sees a missing key rather than an empty
     * string.
     */
    public static void addUserInfo(Bundle bundle) {
        if (bundle == null) {
            Log.warn(TAG, "add user info bundle is null");
            return;
        }
        if (!TextUtils.isEmpty(AarApp.getDisplayName())) {
            bundle.putString("userName", AarApp.getDisplayName());
        }
        if (!TextUtils.isEmpty(AarApp.getPhotoUrl())) {
            bundle.putString("photoUrl", AarApp.getPhotoUrl());
        }
        if (!TextUtils.isEmpty(AarApp.getAuthCode())) {
            bundle.putString("authCode", AarApp.getAuthCode());
        }
        String currentHomeId = SpeakerDatabaseApi.getCurrentHomeId();
        if (!TextUtils.isEmpty(currentHomeId)) {
            bundle.putString("homeId", currentHomeId);
        }

        if (!TextUtils.isEmpty(SpeakerDatabaseApi.getUserId())) {
            bundle.putString("userId", SpeakerDatabaseApi.getUserId());
        }

        if (!TextUtils.isEmpty(SpeakerDatabaseApi.getAccessToken())) {
            bundle.putString("accessToken", SpeakerDatabaseApi.getAccessToken());
        }
    }

    /**
     * Plugin property set: device ids and play data come from sceneParams, with the shared fields
     * added afterwards.
     */
    public static void addPluginCommonProperty(Bundle bundle, Bundle sceneParams) {
        Log.info(TAG, "add plugin common property");
        // Runs before the null check, so the MQTT report rule is switched off even when the method
        // returns early.
        SidParser.setMqttReportRule(false);
        if (bundle == null || sceneParams == null) {
            Log.warn(TAG, "to react native bundle is null");
            return;
        }
        Log.info(TAG, "addCommonPropertyFromPlugin");
        ReactNativeActivityUtil.addPluginDeviceInfo(bundle, sceneParams);
        ReactNativeActivityUtil.addPlayInfoFromPlugin(bundle, sceneParams);
        ReactNativeActivityUtil.addCommonProperties(bundle);
    }

    /**
     * Puts the current speaker's ids into the bundle and copies the Xin device id and product id
     * into SpeakerDeviceIdManager; with no current speaker it adds nothing and changes no shared
     * state.
     */
    public static void addDeviceInfo(Bundle bundle) {
        if (bundle == null) {
            Log.warn(TAG, "add device info bundle is null");
            return;
        }
        DeviceInfoEntity deviceInfo = DeviceListSingleton.getInstance().getCurrentSpeaker();
        if (deviceInfo == null) {
            return;
        }
        // The RoleType written here is "ROLE_YO" when getRoleService returns 1 and "ROLE_XE" for
        // any other value, for example 0.
        if (!TextUtils.isEmpty(deviceInfo.getDeviceId())) {
            String deviceId = deviceInfo.getDeviceId();
            bundle.putString("deviceId", deviceId);
            Log.info(TAG, "device: ", Util.formatStringByStar(deviceId),
                ", is online: ", deviceInfo.getStatus());
            // 将roleType传递给rn层
            bundle.putString("RoleType",
            DeviceListSingleton.getInstance().getRoleService(deviceId) == 1 ? "ROLE_YO" : "ROLE_XE");
        }
        if (!TextUtils.isEmpty(deviceInfo.getXinDevId())) {
            bundle.putString("XinDeviceId", deviceInfo.getXinDevId());
            SpeakerDeviceIdManager.getInstance().setXinDeviceId(deviceInfo.getXinDevId());
        }
        // internalModel is added only when a profile is found for the product id, while the
        // product id itself is always stored in SpeakerDeviceIdManager.
        if (!TextUtils.isEmpty(deviceInfo.getProdId())) {
            bundle.putString("currentProdId", deviceInfo.getProdId());
            SpeakerProfileEntity currentSpeaker = SpeakerProfileManager.getSpeakerProfile(deviceInfo.getProdId());
            if (currentSpeaker != null) {
                bundle.putString("internalModel", currentSpeaker.getInternalModel());
            }
            SpeakerDeviceIdManager.getInstance().setProdId(deviceInfo.getProdId());
        }
    }

    /**
     * True only when the key is present and set to true; for example, a null bundle, a missing key
     * or {isFromPlugin: false} all give false.
     */
    public static boolean isFromPlugin(Bundle sceneParams) {
        return sceneParams != null && sceneParams.containsKey(FROM_PLUGIN)
            && sceneParams.getBoolean(FROM_PLUGIN);
    }

    /**
     * Sends the preloaded column layout as a JSON object string, for example a map with one entry
     * k to 2.0 becomes {"k":2.0}; with no column the key is omitted.
     */
    public static void addAutoScreenColumn(Bundle bundle) {
        if (bundle == null) {
            Log.warn(TAG, "add auto screen column bundle is null");
            return;
        }
        ReactNativeColumn column = PreLoadManager.getInstance().getReactNativeColumn();
        if (column == null) {
            Log.warn(TAG, "react native column is null");
            return;
        }
        HashMap<String, Float> hashMap = column.toHashMap();
        bundle.putString("AutoScreenColumn", new JSONObject(hashMap).toString());
    }

    /**
     * The bind info is added only when non-empty, so an unbound state reaches JS as a missing
     * "KugouBindInfo" key.
     */
    public static void addKugouInfo(Bundle bundle) {
        if (!TextUtils.isEmpty(KuGouManager.getInstance().getBindInfo())) {
            bundle.putString("KugouBindInfo", KuGouManager.getInstance().getBindInfo());
        }
    }

    /**
     * Always writes "SystemLanguage", using DEFAULT_LANGUAGE when LanguageUtil returns nothing.
     */
    public static void addSystemLanguage(Bundle bundle) {
        String currentLanguage = LanguageUtil.getCurrentLanguage();
        if (TextUtils.isEmpty(currentLanguage)) {
            bundle.putString("SystemLanguage", DEFAULT_LANGUAGE);
        } else {
            bundle.putString("SystemLanguage", currentLanguage);
        }
    }

    /**
     * Maps the night bits of uiMode to a string: UI_MODE_NIGHT_YES gives "dark", while
     * UI_MODE_NIGHT_NO and UI_MODE_NIGHT_UNDEFINED both give "light". With no context or resources
     * the key is omitted.
     */
    public static void addSystemUiMode(Bundle bundle) {
        if (bundle == null) {
            Log.warn(TAG, "add system ui mode bundle is null");
            return;
        }
        Context context = AarApp.getContext();
        if (context == null) {
            Log.warn(TAG, "add system ui mode context is null");
            return;
        }
        Resources resources = context.getResources();
        if (resources != null) {
            if ((resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES) {
                bundle.putString("SystemUiMode", DARK);
            } else {
                bundle.putString("SystemUiMode", LIGHT);
            }
        }
    }

    /**
     * Requires a non-empty plugin iot device id; without one nothing is written and
     * SpeakerVolumeUtil stays in its previous mode.
     */
    public static void addPluginDeviceInfo(Bundle rrnBundle, Bundle pluginBundle) {
        String pluginIotDeviceId = pluginBundle.getString(PLUGIN_IOT_DEVICE_ID);
        if (TextUtils.isEmpty(pluginIotDeviceId)) {
            Log.warn(TAG, "plugin iot device id can not be null");
            return;
        }
        // Switches volume handling to plugin mode and binds it to the plugin's device before
        // "deviceId" is set, the reverse of addCommonProperty, which clears plugin mode.
        SpeakerVolumeUtil.setIsFromPlugin(true);
        SpeakerVolumeUtil.setDeviceInfoById(pluginIotDeviceId);
        rrnBundle.putString("deviceId", pluginIotDeviceId);
        String pluginProductId = pluginBundle.getString(PLUGIN_PRODUCT_ID);
        if (!TextUtils.isEmpty(pluginProductId)) {
            rrnBundle.putString("currentProdId", pluginProductId);
            SpeakerProfileEntity currentSpeaker = SpeakerProfileManager.getSpeakerProfile(pluginProductId);
            if (currentSpeaker != null) {
                rrnBundle.putString("internalModel", currentSpeaker.getInternalModel());
            }
            SpeakerDeviceIdManager.getInstance().setProdId(pluginProductId);
            Log.info(TAG, "plugin productId is: ", pluginProductId);
        }
        // A Xin device id from the plugin takes priority; otherwise it is looked up from the
        // device list by the iot id, and if neither has one, the key is omitted.
        String xinDeviceId = pluginBundle.getString(PLUGIN_SPEAKER_DEVICE_ID);
        if (!TextUtils.isEmpty(xinDeviceId)) {
            rrnBundle.putString("XinDeviceId", xinDeviceId);
            SpeakerDeviceIdManager.getInstance().setXinDeviceId(xinDeviceId);
        } else {
            Log.info(TAG, "get speakerId from aar");
            DeviceInfoEntity currentSpeaker =
                DeviceListSingleton.getInstance().getDeviceByIotDevId(pluginIotDeviceId);
            if (currentSpeaker != null && !TextUtils.isEmpty(currentSpeaker.getXinDevId())) {
                rrnBundle.putString("XinDeviceId", currentSpeaker.getXinDevId());
                SpeakerDeviceIdManager.getInstance().setXinDeviceId(currentSpeaker.getXinDevId());
                Log.info(TAG, "aar speakerId is ok");
            }
        }
    }

    /**
     * Music meta and detail are copied only when non-empty, so an empty or absent value leaves the
     * key out instead of writing null as addPlayInfo would.
     */
    public static void addPlayInfoFromPlugin(Bundle bundle, Bundle sceneParams) {
        if (sceneParams == null) {
            return;
        }
        String musicMeta = sceneParams.getString(PLUGIN_MUSIC_META);
        if (!TextUtils.isEmpty(musicMeta)) {
            bundle.putString("musicMetaData", musicMeta);
            Log.info(TAG, "plugin music meta is valid");
        }
        String musicDetail = sceneParams.getString(PLUGIN_MUSIC_DETAIL);
        if (!TextUtils.isEmpty(musicDetail)) {
            bundle.putString("musicDetailData", musicDetail);
            Log.info(TAG, "plugin music detail is valid");
        }
        // muteStatus is always written, defaulting to false when the plugin sends no mute flag.
        bundle.putBoolean("muteStatus", sceneParams.getBoolean(PLUGIN_MUTE_STATUS, false));
    }
}

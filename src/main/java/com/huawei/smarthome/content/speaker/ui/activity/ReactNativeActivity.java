/*
 * Hosts the React Native pages in an activity whose delegate comes preloaded from PreLoadManager,
 * so the view can show before React Native has finished initialising. onCreate wires the shared
 * delegate to this activity, then either pushes a plugin start scene to JavaScript at once or
 * queues it until onNewIntent swaps in the real content view. An EventBus listener, holding the
 * activity only weakly, routes volume key, volume report, max volume and back actions into the
 * handlers below. Hardware volume keys are consumed here and drive the speaker volume dialog. The
 * lifecycle callbacks keep PreLoadManager's destroyed and finished flags in step with this
 * activity.
 */
package com.huawei.smarthome.content.speaker.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cafebabe.EventBus;
import cafebabe.EventBus.Event;
import cafebabe.EventBus.EventListener;

import com.facebook.react.ReactActivity;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.kugou.manager.KuGouManager;
import com.huawei.smarthome.content.speaker.mqtt.SidParser;
import com.huawei.smarthome.content.speaker.rnbridge.ModuleCallJs;
import com.huawei.smarthome.content.speaker.rnbridge.NetworkUtil;
import com.huawei.smarthome.content.speaker.rnbridge.ToastUtil;
import com.huawei.smarthome.content.speaker.rnbridge.preload.PreLoadManager;
import com.huawei.smarthome.content.speaker.rnbridge.preload.PreReactActivityDelegate;
import com.huawei.smarthome.content.speaker.rnbridge.preload.ReactNativeColumn;
import com.huawei.smarthome.content.speaker.rnbridge.rnjump.ReactNativeActivityUtil;
import com.huawei.smarthome.content.speaker.rnbridge.rnjump.ReactNativeParsesUrlUtil;
import com.huawei.smarthome.content.speaker.ui.dialog.VolumeDialog;
import com.huawei.smarthome.content.speaker.utils.BaseUtil;
import com.huawei.smarthome.content.speaker.utils.CommonLibUtil;
import com.huawei.smarthome.content.speaker.utils.DensityUtils;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;
import com.huawei.smarthome.content.speaker.utils.SpeakerVolumeUtil;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;
import java.util.Objects;

/**
 * Activity that hosts the React Native pages.
 */
public class ReactNativeActivity extends ReactActivity {
    public static final String TAG = ReactNativeActivity.class.getSimpleName();

    /**
     * Actions the ReactEventBusCallback subscribes to. A new case in onEvent only fires if its
     * action is also listed here.
     */
    public static final String[] SUBSCRIBE_EVENT_ARRAY
        = new String[] {"eventVolumeKeyDown", "showVolumeDialog", "0401", "1003", "onReactNativeBack"};

    public static final String REACT_REGISTER_NAME = "MyReactNativeApp";

    public static final String KEY_SAVE_CONFIGURATION = "configuration";

    public static final String STRING_PARAMS = "params";

    public static final String KUGOU_EVENT = "quickLoginEventEmitter";

    public static final String EVENT_NAME_ON_CONFIGURATION_CHANGED = "onConfigurationChanged";

    public static final String FLAG_VALUE = "value";

    public static final String FLAG_DEV_ID = "devid";

    /**
     * Set in onCreate when React Native was not ready yet, and cleared only by onNewIntent once
     * the preloaded delegate exists and has set its content view.
     */
    public boolean mIsWaitingForInitial = false;

    public VolumeDialog mVolumeDialog;

    /**
     * True only between onResume and the next onPause or onStop.
     */
    public boolean mIsActivityResumed = false;

    /**
     * Registered in init and unregistered and cleaned in onDestroy. It is nulled there, so
     * onDestroy does the unregister only once.
     */
    public ReactEventBusCallback mReactEventBusCallback;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.info(TAG, "onCreate");

        //initialize kugou sdk
        KuGouManager.getInstance().initSdk(this);

        //init before super on create
        init();

        // Both branches call super.onCreate. They differ only in whether the plugin scene is
        // pushed to JavaScript now or queued in PreLoadManager for later.
        if (PreLoadManager.getInstance().isReactNativeInitialed()) {
            Log.info(TAG, "react native is initialed, start scene");
            super.onCreate(savedInstanceState);
            handleFromPlugin(true);
        } else {
            Log.info(TAG, "react native is not initialed, waiting for init");
            super.onCreate(savedInstanceState);
            mIsWaitingForInitial = true;
            handleFromPlugin(false);
        }

        SpeakerVolumeUtil.init();

        SpeakerVolumeUtil.registerReceiver();

        // Reset to false in onDestroy, so it marks the time the React Native page is alive.
        SpeakerVolumeUtil.setRnPageVisible(true);

        // Sends the current column layout to JavaScript at start, the same way
        // onConfigurationChanged does later, so the page gets layout values without waiting for a
        // configuration change.
        ReactNativeColumn column = PreLoadManager.getInstance().getReactNativeColumn();
        if (column != null) {
            column.reset(this);
            ModuleCallJs.getInstance().push(EVENT_NAME_ON_CONFIGURATION_CHANGED, column.toHashMap());
        }

        setNavigationBarColor(ContextCompat.getColor(this, R.color.main_background));
    }

    /**
     * Posts to the UI thread so callers on any thread may use it. If there is no window, the call
     * is skipped.
     */
    public void setNavigationBarColor(@ColorInt int color) {
        final Window window = getWindow();
        if (window != null) {
            runOnUiThread(() -> window.setNavigationBarColor(color));
        }
    }

    @Nullable
    @Override
    public String getMainComponentName() {
        // React Native looks up the JavaScript component by this name, so it must match the name
        // the script bundle registers.
        return REACT_REGISTER_NAME;
    }

    @Override
    public PreReactActivityDelegate createReactActivityDelegate() {
        // Supplies the preloaded delegate instead of building a new one. A null result is only
        // logged, not replaced.
        PreReactActivityDelegate delegate = PreLoadManager.getInstance().getPreReactActivityDelegate();
        Log.info(TAG, "create react activity delegate: ", delegate != null);
        return delegate;
    }

    /**
     * Runs before super.onCreate so the window flags, the event subscription and the delegate's
     * activity and back handler are in place before the base class drives the delegate.
     * PreLoadManager's destroyed and finished flags are reset here for this new instance.
     */
    private void init() {
        DensityUtils.setOrientation(this);

        //Transparent status bar, with dark status bar font from android 6.0 on
        if (BaseUtil.isOverLollipop()) {
            // LAYOUT_FULLSCREEN lets the content draw under the transparent status bar. The light
            // status bar flag is added only when BaseUtil.isOverM holds.
            getWindow().getDecorView().setSystemUiVisibility(
                BaseUtil.isOverM() ? View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        } else {
            // Translucent status bar
            getWindow().getAttributes().flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }

        DensityUtils.initDisplayMode(getWindow());
        mReactEventBusCallback = new ReactEventBusCallback(this);
        // Registers the weak-reference callback rather than the activity itself, so the bus never
        // holds this activity strongly.
        EventBus.register(mReactEventBusCallback, 2, SUBSCRIBE_EVENT_ARRAY);
        PreLoadManager.getInstance().setReactNativeActivityDestroyed(false);
        PreLoadManager.getInstance().setReactNativeActivityFinished(false);
        PreReactActivityDelegate delegate = PreLoadManager.getInstance().getPreReactActivityDelegate();
        // The delegate fetched here gets this activity and its back button handler, which the
        // delegate needs for later calls.
        delegate.setReactActivity(this);
        delegate.setDefaultHardwareBackBtnHandler(this);
    }

    /**
     * Each guard returns quietly after a log: the UID check, a null intent, no "Params" extra,
     * null extras, and a Params bundle that is not from a plugin. isStartScene is true when React
     * Native is already initialised and false while it is still waiting.
     */
    private void handleFromPlugin(boolean isStartScene) {
        if (!CommonLibUtil.isSmartHomeUid()) {
            Log.warn(TAG, "handle from plugin is not smart home, not start rn");
            return;
        }
        Intent startIntent = getIntent();
        if (startIntent == null) {
            Log.warn(TAG, "handle plugin intent is null");
            return;
        }
        SafeIntent safeIntent = new SafeIntent(startIntent);
        if (!safeIntent.hasExtra("Params")) {
            Log.warn(TAG, "handle plugin intent has not params");
            return;
        }
        Bundle bundle = safeIntent.getExtras();
        if (bundle == null || !bundle.containsKey("Params")) {
            Log.warn(TAG, "handle plugin intent extras bundle is null");
            return;
        }

        Bundle params = bundle.getBundle("Params");
        if (!ReactNativeActivityUtil.isFromPlugin(params)) {
            Log.warn(TAG, "handle plugin intent is not from plugin");
            return;
        }

        // May be null if the intent carries no "SceneName". It is passed as is to the pending
        // list.
        String sceneName = bundle.getString("SceneName");
        if (isStartScene) {
            // start plugin scene
            Log.info(TAG, "handle plugin push start scene message");
            // Only the immediate path adds the plugin common properties, under "commonProperty" in
            // the extras bundle itself. The whole extras bundle, with SceneName and Params, is
            // then converted and pushed as "startScene".
            Bundle commonPropertyBundle = new Bundle();
            ReactNativeActivityUtil.addPluginCommonProperty(commonPropertyBundle, params);
            bundle.putBundle("commonProperty", commonPropertyBundle);
            WritableMap writableMap = Arguments.fromBundle(bundle);
            ModuleCallJs.getInstance().push("startScene", writableMap);
        } else {
            // pending plugin scene
            Log.info(TAG, "handle plugin add start scene message to pending list");
            // Queued scenes are left to PreLoadManager to start once React Native is ready. This
            // activity does not push them itself.
            PreLoadManager.getInstance().addPendingLoadScene(sceneName, params);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        Log.info(TAG, "onNewIntent");
        if (intent == null) {
            Log.warn(TAG, "onNewIntent intent is null");
            return;
        }
        // A new intent while still waiting is taken as the point where the preloaded delegate can
        // replace the placeholder view. The flag is cleared first so the swap happens once.
        if (mIsWaitingForInitial && PreLoadManager.getInstance().getPreReactActivityDelegate() != null) {
            Log.info(TAG, "react native is initialed, ready to replace react view");
            mIsWaitingForInitial = false;
            PreLoadManager.getInstance().getPreReactActivityDelegate().setContentView();
        }
        // A non-empty "params" string extra is forwarded to JavaScript as the quick login event
        // before the base class sees the intent.
        String params = new SafeIntent(intent).getStringExtra(STRING_PARAMS);
        if (!ObjectUtils.isEmpty(params)) {
            handleKuGouToken(params);
        }
        super.onNewIntent(intent);
    }

    /**
     * Pushes the KuGou quick login token to the JavaScript side
     *
     * @param params params
     */
    private void handleKuGouToken(String params) {
        // TextUtils.isEmpty also rejects null, so this repeats the caller's check for any other
        // caller.
        if (!TextUtils.isEmpty(params)) {
            Log.info(TAG, "handleKuGouToken");
            ModuleCallJs.getInstance().push(KUGOU_EVENT, params);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onStart() {
        Log.info(TAG, "onStart");
        super.onStart();
    }

    @Override
    public void onResume() {
        Log.info(TAG, "onResume");
        mIsActivityResumed = true;
        super.onResume();
    }

    @Override
    public void onStop() {
        Log.info(TAG, "onStop");
        mIsActivityResumed = false;
        super.onStop();
    }

    @Override
    public void onPause() {
        Log.info(TAG, "onPause");
        mIsActivityResumed = false;
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys are always consumed and never reach the base class, even when the volume
        // change fails. Other keys fall through to super.onKeyDown.
        return isHandleKeyDown(keyCode) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        Log.info(TAG, "onRestart");
        super.onRestart();
    }

    @Override
    public void onDestroy() {
        Log.info(TAG, "onDestroy");

        // Undoes the page-level state set for this session: the direct URL, the MQTT report rule,
        // the plugin flag and page visibility.
        ReactNativeParsesUrlUtil.removeDirectKugouUrl();

        SidParser.setMqttReportRule(true);

        SpeakerVolumeUtil.setIsFromPlugin(false);

        SpeakerVolumeUtil.setRnPageVisible(false);

        if (mVolumeDialog != null && mVolumeDialog.isShowing()) {
            mVolumeDialog.dismiss();
        }

        // Unregisters before clearing the weak reference so no event can be delivered to a
        // callback that has been half torn down.
        if (mReactEventBusCallback != null) {
            EventBus.unregister(mReactEventBusCallback);

            mReactEventBusCallback.clean();
            mReactEventBusCallback = null;
        }

        super.onDestroy();
        // The destroyed flag and the "ReactNativeIsDestroyed" event come after super.onDestroy, so
        // listeners see them only once the base class has torn down the delegate.
        PreLoadManager.getInstance().setReactNativeActivityDestroyed(true);
        EventBus.dispatch(new Event("ReactNativeIsDestroyed"));
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        Log.info(TAG, "onConfigurationChanged");
        super.onConfigurationChanged(newConfig);

        // The column is recomputed against this activity after every configuration change and sent
        // to JavaScript as a map, so the page can lay itself out again.
        ReactNativeColumn column = PreLoadManager.getInstance().getReactNativeColumn();
        if (column != null) {
            column.reset(this);
            ModuleCallJs.getInstance().push(EVENT_NAME_ON_CONFIGURATION_CHANGED, column.toHashMap());
        }
    }

    @Override
    public void finish() {
        Log.info(TAG, "finish");
        super.finish();
        // Set after super.finish so the flag reflects a finish request that has already been made.
        PreLoadManager.getInstance().setReactNativeActivityFinished(true);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Resources resources = getResources();
        if (resources == null) {
            Log.warn(TAG, "restore instance resources is null");
            return;
        }
        Configuration currentConfiguration = resources.getConfiguration();
        if (currentConfiguration == null) {
            Log.warn(TAG, "restore instance configuration is null");
            return;
        }
        if (savedInstanceState == null) {
            Log.warn(TAG, "restore instance state is null");
            return;
        }
        if (!savedInstanceState.containsKey(KEY_SAVE_CONFIGURATION)) {
            Log.warn(TAG, "restore instance state do not contains configuration");
            return;
        }
        // The configuration is compared by its toString form, as saved in onSaveInstanceState. Any
        // difference, such as a rotation or a locale change while the process was away, finishes
        // the activity instead of restoring it. A missing key or missing resources means no check.
        if (!Objects.equals(savedInstanceState.getString(KEY_SAVE_CONFIGURATION),
            currentConfiguration.toString())) {
            Log.info(TAG, "restore instance state configuration changed, finish activity");
            finish();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Resources resources = getResources();
        if (resources == null) {
            Log.warn(TAG, "save instance resources is null");
            return;
        }
        Configuration currentConfiguration = resources.getConfiguration();
        if (currentConfiguration == null) {
            Log.warn(TAG, "save instance configuration is null");
            return;
        }
        // Saves the configuration as a string so onRestoreInstanceState can tell whether the
        // activity comes back under a different one.
        outState.putString(KEY_SAVE_CONFIGURATION, currentConfiguration.toString());
    }

    public boolean isActivityResumed() {
        return mIsActivityResumed;
    }

    /**
     * Returns true for both volume keys whether or not changeVolume succeeded, and false for
     * anything else. setIntercept is called before each change, and the dialog opens only on
     * success, with gravity false.
     */
    private boolean isHandleKeyDown(int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            Log.info(TAG, "decrease volume");
            SpeakerVolumeUtil.setIntercept();
            boolean isSuccess = SpeakerVolumeUtil.changeVolume(false);
            if (isSuccess) {
                showVolumeDialog(false);
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            Log.info(TAG, "increase volume");
            SpeakerVolumeUtil.setIntercept();
            boolean isSuccess = SpeakerVolumeUtil.changeVolume(true);
            if (isSuccess) {
                showVolumeDialog(false);
            }
            return true;
        } else {
            Log.info(TAG, "other keyCode = ", keyCode);
            return false;
        }
    }

    /**
     * Events whose object is not an Integer are dropped. The key code goes through the same path
     * as a hardware key, and the returned flag is not used.
     */
    private void handleDialogVolumeKeyDown(Event event) {
        Object object = event.object;
        if (!(object instanceof Integer)) {
            return;
        }
        int keyCode = ((Integer) object);
        isHandleKeyDown(keyCode);
    }

    /**
     * For example, {"devid":"d1","value":80} with current device "d1" sets the max volume to 80.
     * Another device or an empty current id is ignored. A missing "value" returns early, while a
     * missing "devid" throws JSONException, which is logged.
     */
    private void handleMaxVolumeChanged(Event event) {
        Object object = event.object;
        if (object == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(object.toString());
            if (!jsonObject.has(FLAG_VALUE)) {
                return;
            }
            String devId = jsonObject.getString(FLAG_DEV_ID);
            int maxVolume = jsonObject.getInt(FLAG_VALUE);
            Log.info(TAG, "max volume change report ", maxVolume);
            if (!TextUtils.isEmpty(SpeakerVolumeUtil.getCurrentDeviceId())
                && TextUtils.equals(devId, SpeakerVolumeUtil.getCurrentDeviceId())) {
                SpeakerVolumeUtil.setMaxVolume(maxVolume);
            }
        } catch (JSONException exception) {
            Log.error(TAG, "handle max volume changed error");
        }
    }

    /**
     * Same parsing as handleMaxVolumeChanged, but it sets the current volume. For example,
     * {"devid":"d1","value":30} sets 30 only when "d1" is the current device. A null or empty
     * payload returns before parsing.
     */
    private void handleVolumeChanged(Event event) {
        Object object = event.object;
        if (object == null || TextUtils.isEmpty(object.toString())) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(object.toString());
            if (!jsonObject.has(FLAG_VALUE)) {
                return;
            }
            String devId = jsonObject.getString(FLAG_DEV_ID);
            int volume = jsonObject.getInt(FLAG_VALUE);
            if (!TextUtils.isEmpty(SpeakerVolumeUtil.getCurrentDeviceId())
                && TextUtils.equals(devId, SpeakerVolumeUtil.getCurrentDeviceId())) {
                SpeakerVolumeUtil.setCurrentVolume(volume);
            }
        } catch (JSONException exception) {
            Log.error(TAG, "handle volume changed error");
        }
    }

    /**
     * Without a network connection, only a toast is shown. The dialog is created once, reused, and
     * gets its gravity set on every call. If it is already showing, its content is refreshed
     * rather than shown again.
     */
    private void showVolumeDialog(boolean gravity) {
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.showShortToast(this, R.string.network_not_available);
            return;
        }

        if (mVolumeDialog == null) {
            mVolumeDialog = new VolumeDialog(this);
        }
        mVolumeDialog.setGravity(gravity);

        if (mVolumeDialog.isShowing()) {
            SpeakerVolumeUtil.refreshDialogInfo(mVolumeDialog);
        } else {
            SpeakerVolumeUtil.showDialog(mVolumeDialog);
        }
    }

    /**
     * Static, so it holds no implicit reference to the activity. The only link is the weak
     * reference, which lets the activity be collected while still registered. Its constructor is
     * private, so only the activity creates it.
     */
    public static class ReactEventBusCallback implements EventListener {
        public WeakReference<ReactNativeActivity> mReactNativeActivityRef;

        private ReactEventBusCallback(ReactNativeActivity reactNativeActivity) {
            mReactNativeActivityRef = new WeakReference<>(reactNativeActivity);
        }

        /**
         * After clean, onEvent returns early at the null reference check, so late events are
         * dropped.
         */
        private void clean() {
            if (mReactNativeActivityRef != null) {
                mReactNativeActivityRef.clear();
                mReactNativeActivityRef = null;
            }
        }

        @Override
        public void onEvent(Event event) {
            if (event == null || TextUtils.isEmpty(event.action)) {
                Log.warn(TAG, "event is null or action is empty");
                return;
            }

            String action = event.action;
            Log.info(TAG, "receiver action:", action);

            // A reference that was cleaned or collected ends handling with only a log, so no
            // handler runs on a dead activity.
            if (mReactNativeActivityRef == null) {
                Log.warn(TAG, "mReactNativeActivityRef is null");
                return;
            }

            ReactNativeActivity reactNativeActivity = mReactNativeActivityRef.get();
            if (reactNativeActivity == null) {
                Log.warn(TAG, "reactNativeActivity is null");
                return;
            }

            switch (action) {
                // Requests from the bus show the dialog with gravity true, unlike hardware keys,
                // which pass false.
                case "showVolumeDialog":
                    reactNativeActivity.showVolumeDialog(true);
                    break;
                case "eventVolumeKeyDown":
                    reactNativeActivity.handleDialogVolumeKeyDown(event);
                    break;
                case "0401":
                    reactNativeActivity.handleVolumeChanged(event);
                    break;
                case "1003":
                    reactNativeActivity.handleMaxVolumeChanged(event);
                    break;
                // A back request from the JavaScript side finishes the activity through finish,
                // which also sets the finished flag in PreLoadManager.
                case "onReactNativeBack":
                    Log.info(TAG, "finish");
                    reactNativeActivity.finish();
                    break;
                default:
                    Log.info(TAG, "do nothing");
                    break;
            }
        }
    }
}

/*
 * Runs a React Native screen from a JS bundle file in the content cache, using a ReactNativeHost
 * built here rather than one from the activity. The constructor either starts the React
 * application at once, if the bundle file exists, or keeps that start action until loadJsBundle
 * posts it to the main looper. All React work goes through a PreReactDelegate. An activity
 * attached with setReactActivity becomes what getPlainActivity and getContext return. Lifecycle
 * callbacks reach the delegate only after it exists and the PreLoadManager checks pass, and a
 * permission result is held as a callback that runs on the next onResume.
 */
package com.huawei.smarthome.content.speaker.rnbridge.preload;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import cafebabe.ReactPackageA;
import cafebabe.ReactPackageB;
import cafebabe.ReactPackageF;
import cafebabe.ReactPackageD;
import cafebabe.ReactPackageG;
import cafebabe.ReactPackageC;
import cafebabe.ReactPackageE;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.Callback;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionListener;
import com.facebook.react.shell.MainReactPackage;
import com.huawei.smarthome.content.speaker.kugou.bridge.KuGouReactPackage;
import com.huawei.smarthome.content.speaker.rnbridge.ReactNativePackage;
import com.huawei.smarthome.content.speaker.rnbridge.db.DbReactPackage;
import com.huawei.smarthome.content.speaker.rnbridge.rnjump.ReactNativeActivityUtil;
import com.huawei.smarthome.content.speaker.ui.activity.ReactNativeActivity;
import com.huawei.smarthome.content.speaker.utils.BaseUtil;
import com.huawei.smarthome.content.speaker.utils.CommonLibUtil;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.rnim.rn.audio.ReactNativeAudioPackage;
import com.zmxv.RNSound.RNSoundPackage;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.listenzz.modal.TranslucentModalReactPackage;

/**
 * class for pre loading ReactActivityDelegate
 */
public class PreReactActivityDelegate extends ReactActivityDelegate {
    public static final String DEFAULT_LANGUAGE = "en";

    /**
     * The constructor checks whether this file exists to choose between loading now and waiting
     * for loadJsBundle.
     */
    public static final String JS_BUNDLE_CACHE_PATH = CommonLibUtil.getContentCachedDir()
            + "/20210802/js/index.android.bundle";

    public static final int DEFAULT_SIZE = 0;

    public static final String TAG = PreReactActivityDelegate.class.getSimpleName();

    /**
     * When non-null, this overrides the activity passed to the constructor in getPlainActivity and
     * getContext. It is set by setReactActivity and cleared by clean, onDestroy and destroy.
     */
    public ReactActivity mReactActivity;
    /**
     * Null until the load action runs, and null again after destroy, which is why nearly every
     * lifecycle method checks it first.
     */
    public PreReactDelegate mReactDelegate;
    /**
     * Non-null only when the bundle file was missing at construction. loadJsBundle runs it once
     * and clears it.
     */
    public Runnable mPendingLoadJsBundleAction;
    @Nullable
    public PermissionListener mPermissionListener;
    /**
     * Set by onRequestPermissionsResult and invoked, then cleared, by onResume, so the permission
     * listener hears the result only after the activity resumes.
     */
    @Nullable
    public Callback mPermissionsCallback;

    /**
     * create mReactNativeHost in case of loading js bundle before new activity was launched
     */
    public ReactNativeHost mReactNativeHost = new ReactNativeHost(getPlainActivity().getApplication()) {
        @Nullable
        @Override
        public String getJSBundleFile() {
            // A non-null path makes ReactNativeHost load the bundle from this file instead of from
            // the app's assets.
            return JS_BUNDLE_CACHE_PATH;
        }

        @Override
        public List<ReactPackage> getPackages() {
            // These packages supply the native modules and views that the bundle can reach. A new
            // list is built on each call.
            return new ArrayList<>(
                    Arrays.asList(
                            new MainReactPackage(),
                            new ReactPackageA(),
                            new ReactNativePackage(),
                            new KuGouReactPackage(),
                            new DbReactPackage(),
                            new RNSoundPackage(),
                            new ReactPackageC(),
                            new ReactNativeAudioPackage(),
                            new TranslucentModalReactPackage(),
                            new ReactPackageD(),
                            new ReactPackageB(),
                            new ReactPackageE(),
                            new ReactPackageF(),
                            new ReactPackageG()
                    )
            );
        }

        @Override
        public boolean getUseDeveloperSupport() {
            // With developer support off, PreReactDelegate.shouldShowDevMenuOrReload never opens
            // the dev menu or reloads for this host.
            return false;
        }
    };

    /**
     * Field initializers, including mReactNativeHost, run after super() and before the rest of
     * this body, so the host already exists when the load action calls getReactNativeHost.
     */
    public PreReactActivityDelegate(Activity activity, @Nullable String mainComponentName) {
        super(activity, mainComponentName);
        Log.info(TAG, "PreReactActivityDelegate for cloud loading");
        // Builds the delegate from the current plain activity, this class's host and fresh launch
        // options, then loadApp creates the root view and starts the application in it.
        Runnable loadAppAction = () -> {
            mReactDelegate = new PreReactDelegate(
                    getPlainActivity(),
                    getReactNativeHost(),
                    mainComponentName,
                    getLaunchOptions());
            Log.warn(TAG, "mainComponentName : " + mainComponentName);
            mReactDelegate.loadApp(mainComponentName);
        };

        // When the file exists, the app starts synchronously on whatever thread builds this
        // object. Otherwise nothing starts until loadJsBundle is called.
        if (new File(JS_BUNDLE_CACHE_PATH).exists()) {
            loadAppAction.run();
        } else {
            mPendingLoadJsBundleAction = loadAppAction;
        }
    }

    /**
     * getActivity
     *
     * @return Activity
     */
    private Activity getActivity() {
        return getPlainActivity();
    }

    /**
     * Returns true only when PreLoadManager reports React Native initialised and not destroyed,
     * and the current plain activity is a ReactNativeActivity. Any other case logs the reason and
     * returns false.
     */
    private boolean isReactNativeLifecycle() {
        if (!PreLoadManager.getInstance().isReactNativeInitialed()) {
            Log.warn(TAG, "react native is not initialed");
            return false;
        }

        if (PreLoadManager.getInstance().isReactNativeActivityDestroyed()) {
            Log.warn(TAG, "react native is destroyed");
            return false;
        }

        if (!(getActivity() instanceof ReactNativeActivity)) {
            Log.warn(TAG, "activity is not react native activity");
            return false;
        }

        return true;
    }

    /**
     * clean
     */
    public void clean() {
        // Detaches the root view and ends the host for the delegate's activity, but keeps the
        // delegate and host. A later setReactActivity followed by setContentView can then show the
        // same root view again, whereas destroy drops both.
        Log.info(TAG, "clean");
        if (null != mReactDelegate) {
            mReactDelegate.clearRootView();
            mReactDelegate.onHostDestroy();
        }
        mReactActivity = null;
    }

    /**
     * destroy
     */
    public void destroy() {
        if (null != mReactDelegate) {
            // Unmounts the React application and nulls the delegate's own references. After this,
            // getReactNativeHost returns null and every lifecycle method returns early.
            mReactDelegate.destroy();
        }
        mPermissionsCallback = null;
        mPermissionListener = null;
        mReactNativeHost = null;
        mReactDelegate = null;
        mReactActivity = null;
    }

    /**
     * getContext
     *
     * @return Context
     */
    @Override
    public Context getContext() {
        // Prefers the activity attached by setReactActivity over the one given to the constructor.
        if (null != mReactActivity) {
            return mReactActivity;
        }

        return super.getContext();
    }

    /**
     * getLaunchOptions
     *
     * @return Bundle
     */
    @Nullable
    @Override
    public Bundle getLaunchOptions() {
        // A new bundle on each call, carrying the current system language and UI mode.
        Bundle bundle = new Bundle();
        ReactNativeActivityUtil.addSystemLanguage(bundle);
        ReactNativeActivityUtil.addSystemUiMode(bundle);
        return bundle;
    }

    /**
     * getPlainActivity
     *
     * @return Activity
     */
    @Override
    public Activity getPlainActivity() {
        if (null == mReactActivity) {
            return super.getPlainActivity();
        }
        return mReactActivity;
    }

    /**
     * getReactInstanceManager
     *
     * @return ReactInstanceManager
     */
    @Override
    public ReactInstanceManager getReactInstanceManager() {
        return super.getReactInstanceManager();
    }

    /**
     * getReactNativeHost
     *
     * @return ReactNativeHost
     */
    @Override
    public ReactNativeHost getReactNativeHost() {
        // Returns this class's own host, which is null after destroy.
        return mReactNativeHost;
    }

    /**
     * loadApp
     *
     * @param appKey appKey
     */
    @Override
    public void loadApp(String appKey) {
        super.loadApp(appKey);
    }

    /**
     * load js bundle
     */
    public void loadJsBundle() {
        // Posted to the main looper because the action creates views. The field is cleared only
        // after the action runs, so two calls before it runs post it twice; the later one then
        // finds the field cleared and does nothing.
        if (null != mPendingLoadJsBundleAction) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (null != mPendingLoadJsBundleAction) {
                    mPendingLoadJsBundleAction.run();
                    mPendingLoadJsBundleAction = null;
                }
            });
        }
    }

    /**
     * onActivityResult
     *
     * @param requestCode requestCode
     * @param resultCode resultCode
     * @param data data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.info(TAG, "onActivityResult");
        if (null == mReactDelegate) {
            Log.warn(TAG, "react delegate is null");
            return;
        }

        if (!isReactNativeLifecycle()) {
            Log.warn(TAG, "onActivityResult is not in react native lifecycle");
            return;
        }

        // Passing true lets PreReactDelegate forward the result to the instance manager, provided
        // the host already has an instance.
        mReactDelegate.onActivityResult(requestCode, resultCode, data, true);
    }

    /**
     * onBackPressed
     *
     * @return boolean
     */
    @Override
    public boolean onBackPressed() {
        Log.info(TAG, "onBackPressed");
        if (null == mReactDelegate) {
            Log.warn(TAG, "react delegate is null");
            return false;
        }

        if (!isReactNativeLifecycle()) {
            Log.warn(TAG, "onBackPressed is not in react native lifecycle");
            return false;
        }

        // True whenever the host has a React instance, since the press is then handed to the
        // instance manager.
        return mReactDelegate.onBackPressed();
    }

    /**
     * onCreate
     *
     * @param savedInstanceState savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.info(TAG, "onCreate");
        // Does not call super. It only shows the root view prepared earlier, and does nothing
        // while the bundle load is still pending.
        setContentView();
    }

    /**
     * onDestroy
     */
    @Override
    public void onDestroy() {
        Log.info(TAG, "onDestroy");
        if (null == mReactDelegate) {
            Log.warn(TAG, "react delegate is null");
            return;
        }

        if (!isReactNativeLifecycle()) {
            Log.warn(TAG, "onDestroy is not in react native lifecycle");
            return;
        }

        // Ends the host for the current activity and drops that activity, but keeps the delegate
        // so a later activity can reuse its root view.
        mReactDelegate.onHostDestroy();
        mReactActivity = null;
    }

    /**
     * onKeyUp
     *
     * @param keyCode keyCode
     * @param event event
     * @return boolean
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        Log.info(TAG, "onKeyUp");
        if (null == mReactDelegate) {
            Log.warn(TAG, "react delegate is null");
            return false;
        }

        if (!isReactNativeLifecycle()) {
            Log.warn(TAG, "onKeyUp is not in react native lifecycle");
            return false;
        }

        // Because this host turns developer support off, the result here is false.
        return mReactDelegate.shouldShowDevMenuOrReload(keyCode, event);
    }

    /**
     * onPause
     */
    @Override
    public void onPause() {
        Log.info(TAG, "onPause");
        if (null == mReactDelegate) {
            Log.warn(TAG, "react delegate is null");
            return;
        }

        if (!isReactNativeLifecycle()) {
            Log.warn(TAG, "onPause is not in react native lifecycle");
            return;
        }

        mReactDelegate.onHostPause();
    }

    /**
     * onRequestPermissionsResult
     *
     * @param requestCode requestCode
     * @param permissions permissions
     * @param grantResults grantResults
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode,
                                           final String[] permissions,
                                           final int[] grantResults) {
        Log.info(TAG, "onRequestPermissionsResult");
        if (!isReactNativeLifecycle()) {
            Log.warn(TAG, "onRequestPermissionsResult is not in react native lifecycle");
            return;
        }

        // The result is not delivered now but wrapped in a callback that onResume runs. The
        // listener is dropped only once it reports that it handled the result.
        mPermissionsCallback = (args -> {
            if (mPermissionListener != null && mPermissionListener
                    .onRequestPermissionsResult(requestCode, permissions, grantResults)) {
                mPermissionListener = null;
            }
        });
    }

    /**
     * onResume
     */
    @Override
    public void onResume() {
        Log.info(TAG, "onResume");
        if (null == mReactDelegate) {
            Log.warn(TAG, "react delegate is null");
            return;
        }

        // Only the destroyed flag is checked here, not the full isReactNativeLifecycle test, so
        // resume still reaches the delegate when the activity is not a ReactNativeActivity.
        if (PreLoadManager.getInstance().isReactNativeActivityDestroyed()) {
            Log.warn(TAG, "on resume react native is destroyed");
            return;
        }

        // An IllegalArgumentException is logged and swallowed. If onHostResume throws, the pending
        // permission callback stays for the next resume.
        try {
            mReactDelegate.onHostResume();

            if (null != mPermissionsCallback) {
                mPermissionsCallback.invoke();
                mPermissionsCallback = null;
            }
        } catch (IllegalArgumentException e) {
            Log.error(TAG, "onResume illegal argument exception");
        }
    }

    /**
     * requestPermissions
     *
     * @param permissions permissions
     * @param requestCode requestCode
     * @param listener listener
     */
    @Override
    public void requestPermissions(
            String[] permissions,
            int requestCode,
            PermissionListener listener) {
        // When BaseUtil.isOverM returns false, nothing is requested and the listener is not
        // stored.
        if (BaseUtil.isOverM()) {
            Log.info(TAG, "requestPermissions");
            if (!isReactNativeLifecycle()) {
                Log.warn(TAG, "requestPermissions is not in react native lifecycle");
                return;
            }

            // Stored before the request, so the callback built in onRequestPermissionsResult can
            // find it.
            mPermissionListener = listener;
            getPlainActivity().requestPermissions(permissions, requestCode);
        }
    }

    /**
     * reset rootView and show it as the activity's content view
     */
    public void setContentView() {
        Log.info(TAG, "setContentView");
        if (null == mReactDelegate) {
            Log.warn(TAG, "react delegate is null");
            return;
        }

        // The root view is detached from any earlier parent first, because Android throws when a
        // view that already has a parent is set as content.
        mReactDelegate.clearRootView();
        getPlainActivity().setContentView(mReactDelegate.getReactRootView());
    }

    /**
     * setDefaultHardwareBackBtnHandler
     *
     * @param defaultHardwareBackBtnHandler defaultHardwareBackBtnHandler
     */
    public void setDefaultHardwareBackBtnHandler(
            DefaultHardwareBackBtnHandler defaultHardwareBackBtnHandler) {
        Log.info(TAG, "setDefaultHardwareBackBtnHandler");
        if (null == mReactDelegate) {
            Log.warn(TAG, "react delegate is null");
            return;
        }
        mReactDelegate.setDefaultHardwareBackBtnHandler(defaultHardwareBackBtnHandler);
    }

    /**
     * setReactActivity
     *
     * @param activity activity
     */
    public void setReactActivity(ReactActivity activity) {
        Log.info(TAG, "setReactActivity");
        // Stored even while the delegate is null, so a load action that runs later builds the
        // delegate with this activity through getPlainActivity.
        mReactActivity = activity;
        if (null == mReactDelegate) {
            Log.warn(TAG, "react delegate is null");
            return;
        }

        mReactDelegate.setActivity(activity);
    }
}

/*
 * Drives a ReactNativeHost's instance manager for a single ReactRootView, keeping its own
 * references to the activity, host, launch options and root view. loadApp creates the root view
 * once and starts the named application in it. clearRootView only detaches the view so it can be
 * shown again, while destroy unmounts it and nulls every field. setActivity can swap the activity;
 * once onHostDestroy or destroy nulls it, the activity-result, pause, resume and key methods log
 * and return without touching the host.
 */
package com.huawei.smarthome.content.speaker.rnbridge.preload;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.Nullable;

import com.facebook.infer.annotation.Assertions;
import com.facebook.react.ReactDelegate;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactRootView;
import com.facebook.react.devsupport.DoubleTapReloadRecognizer;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.huawei.smarthome.content.speaker.utils.Log;

/**
 * class for pre loading ReactDelegate
 */
public class PreReactDelegate extends ReactDelegate {
    public static final String TAG = PreReactDelegate.class.getSimpleName();

    public ReactNativeHost mReactNativeHost;
    public ReactRootView mReactRootView;
    /**
     * This activity is handed to every host lifecycle call. It is set by the constructor and
     * setActivity, and nulled by onHostDestroy and destroy.
     */
    public Activity mActivity;
    /**
     * Detects a double tap of R for reload. It is only consulted when developer support is on.
     */
    public DoubleTapReloadRecognizer mDoubleTapReloadRecognizer;
    public Bundle mLaunchOptions;
    /**
     * Fallback handler for onHostResume, used when the activity does not implement
     * DefaultHardwareBackBtnHandler itself.
     */
    public DefaultHardwareBackBtnHandler mDefaultHardwareBackBtnHandler;

    /**
     * constructor PreReactDelegate
     *
     * @param activity activity
     * @param reactNativeHost reactNativeHost
     * @param appKey appKey
     * @param launchOptions launchOptions
     */
    public PreReactDelegate(
            Activity activity,
            ReactNativeHost reactNativeHost,
            @Nullable String appKey,
            @Nullable Bundle launchOptions) {
        // The same values go to the superclass, but the methods below use only this class's own
        // copies.
        super(activity, reactNativeHost, appKey, launchOptions);
        mActivity = activity;
        mReactNativeHost = reactNativeHost;
        mLaunchOptions = launchOptions;
        mDoubleTapReloadRecognizer = new DoubleTapReloadRecognizer();
    }

    /**
     * getActivity
     *
     * @return Activity
     */
    private Activity getActivity() {
        return mActivity;
    }

    /**
     * getDefaultHardwareBackBtnHandler
     *
     * @return DefaultHardwareBackBtnHandler
     */
    private DefaultHardwareBackBtnHandler getDefaultHardwareBackBtnHandler() {
        return mDefaultHardwareBackBtnHandler;
    }

    private ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }

    /**
     * detach the root view from its parent
     */
    public void clearRootView() {
        Log.info(TAG, "clearRootView");
        if (null != mReactRootView) {
            ViewParent parent = mReactRootView.getParent();
            // removeAllViews detaches every child of that parent, not only the root view.
            if (parent instanceof ViewGroup) {
                Log.info(TAG, "clearRootView removeAllViews");
                ((ViewGroup)parent).removeAllViews();
            }
        }
    }

    /**
     * createRootView
     *
     * @return ReactRootView
     */
    @Override
    public ReactRootView createRootView() {
        // Built with the activity held at the time of the call, so setActivity must run before
        // loadApp for a different activity to own the view.
        return new ReactRootView(getActivity());
    }

    /**
     * destroy
     */
    public void destroy() {
        if (mReactRootView != null) {
            // The application is unmounted before the reference is dropped, so its views do not
            // outlive this delegate.
            mReactRootView.unmountReactApplication();
        }
        mReactRootView = null;
        mDefaultHardwareBackBtnHandler = null;
        mDoubleTapReloadRecognizer = null;
        mLaunchOptions = null;
        mReactNativeHost = null;
        mActivity = null;
    }

    /**
     * getReactRootView
     *
     * @return ReactRootView
     */
    @Override
    public ReactRootView getReactRootView() {
        return mReactRootView;
    }

    /**
     * loadApp
     *
     * @param appKey appKey
     */
    @Override
    public void loadApp(String appKey) {
        if (mReactRootView != null) {
            // loadApp runs only once per instance, because clearRootView detaches the view but
            // never nulls it.
            throw new IllegalStateException("Cannot loadApp while app is already running.");
        }

        mReactRootView = createRootView();

        // ReactNativeHost.getReactInstanceManager creates the manager on first use, so this call
        // is what starts loading the bundle file.
        mReactRootView.startReactApplication(
                mReactNativeHost.getReactInstanceManager(),
                appKey,
                mLaunchOptions);
    }

    /**
     * onActivityResult
     *
     * @param requestCode requestCode
     * @param resultCode resultCode
     * @param data data
     * @param handleLifecycleManually handleLifecycleManually
     */
    @Override
    public void onActivityResult(
            int requestCode,
            int resultCode,
            Intent data,
            boolean handleLifecycleManually) {
        if (null == getActivity()) {
            Log.warn(TAG, "on activity result activity is null");
            return;
        }

        // Forwarded only when the host already has an instance and the caller asks for it.
        // PreReactActivityDelegate always passes true.
        if (mReactNativeHost.hasInstance() && handleLifecycleManually) {
            mReactNativeHost.getReactInstanceManager()
                    .onActivityResult(getActivity(), requestCode, resultCode, data);
        }
    }

    /**
     * onBackPressed
     *
     * @return boolean
     */
    @Override
    public boolean onBackPressed() {
        // True whenever an instance exists, even if JS does not handle the press. False lets the
        // activity handle back itself.
        if (getReactNativeHost().hasInstance()) {
            getReactNativeHost().getReactInstanceManager().onBackPressed();
            return true;
        }
        return false;
    }

    /**
     * onHostDestroy
     */
    @Override
    public void onHostDestroy() {
        Log.info(TAG, "onHostDestroy");
        // Even without an activity, the root view is still detached and the activity reference
        // cleared below.
        if (null == getActivity()) {
            Log.warn(TAG, "on host destroy activity is null");
        } else {
            if (getReactNativeHost().hasInstance()) {
                getReactNativeHost().getReactInstanceManager().onHostDestroy(getActivity());
            }
        }

        clearRootView();

        mActivity = null;
    }

    /**
     * onHostPause
     */
    @Override
    public void onHostPause() {
        Log.info(TAG, "onHostPause");
        if (null == getActivity()) {
            Log.warn(TAG, "on host pause activity is null");
            return;
        }

        if (mReactNativeHost.hasInstance()) {
            mReactNativeHost.getReactInstanceManager().onHostPause(getActivity());
        }
    }

    /**
     * onHostResume
     */
    @Override
    public void onHostResume() {
        Log.info(TAG, "onHostResume");
        if (null == getActivity()) {
            Log.warn(TAG, "on host resume activity is null");
            return;
        }

        if (mReactNativeHost.hasInstance()) {
            Activity activity = getActivity();

            DefaultHardwareBackBtnHandler handler;
            // An activity that implements the handler interface takes precedence over one set
            // through setDefaultHardwareBackBtnHandler.
            if (activity instanceof DefaultHardwareBackBtnHandler) {
                handler = (DefaultHardwareBackBtnHandler) activity;
            } else {
                handler = getDefaultHardwareBackBtnHandler();
            }

            mReactNativeHost.getReactInstanceManager()
                    .onHostResume(getActivity(), handler);
        }
    }

    /**
     * setActivity
     *
     * @param activity activity
     */
    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    /**
     * setDefaultHardwareBackBtnHandler
     *
     * @param defaultHardwareBackBtnHandler defaultHardwareBackBtnHandler
     */
    public void setDefaultHardwareBackBtnHandler(
            DefaultHardwareBackBtnHandler defaultHardwareBackBtnHandler) {
        mDefaultHardwareBackBtnHandler = defaultHardwareBackBtnHandler;
    }

    /**
     * shouldShowDevMenuOrReload
     *
     * @param keyCode keyCode
     * @param event event
     * @return boolean
     */
    @Override
    public boolean shouldShowDevMenuOrReload(int keyCode, KeyEvent event) {
        if (null == getActivity()) {
            Log.warn(TAG, "on should show dev menu activity is null");
            return false;
        }

        // Both conditions must hold. For example, KEYCODE_MENU opens the dev options dialog and
        // returns true only when developer support is on; with the host from
        // PreReactActivityDelegate it falls through to false.
        if (getReactNativeHost().hasInstance() && getReactNativeHost().getUseDeveloperSupport()) {
            if (keyCode == KeyEvent.KEYCODE_MENU) {
                getReactNativeHost().getReactInstanceManager().showDevOptionsDialog();
                return true;
            }

            // The recognizer is given the focused view, and returns true on a second R press that
            // comes soon enough after the first.
            boolean didDoubleTapR =
                    Assertions.assertNotNull(mDoubleTapReloadRecognizer)
                            .didDoubleTapR(keyCode, getActivity().getCurrentFocus());
            if (didDoubleTapR) {
                getReactNativeHost().getReactInstanceManager().getDevSupportManager()
                        .handleReloadJS();
                return true;
            }
        }

        return false;
    }
}

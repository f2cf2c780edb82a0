// Stand-in for React Native ReactDelegate (not served as a jar): only what this app calls.
package com.facebook.react;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

public class ReactDelegate {
    private final Activity activity;

    private final ReactNativeHost reactNativeHost;

    private final Bundle launchOptions;

    private ReactRootView reactRootView;

    public ReactDelegate(Activity activity, ReactNativeHost reactNativeHost, String appKey, Bundle launchOptions) {
        this.activity = activity;
        this.reactNativeHost = reactNativeHost;
        this.launchOptions = launchOptions;
    }

    public void onHostResume() {
        if (reactNativeHost.hasInstance()) {
            reactNativeHost.getReactInstanceManager()
                .onHostResume(activity, (DefaultHardwareBackBtnHandler) activity);
        }
    }

    public void onHostPause() {
        if (reactNativeHost.hasInstance()) {
            reactNativeHost.getReactInstanceManager().onHostPause(activity);
        }
    }

    public void onHostDestroy() {
        if (reactRootView != null) {
            reactRootView.unmountReactApplication();
            reactRootView = null;
        }
        if (reactNativeHost.hasInstance()) {
            reactNativeHost.getReactInstanceManager().onHostDestroy(activity);
        }
    }

    public boolean onBackPressed() {
        if (reactNativeHost.hasInstance()) {
            reactNativeHost.getReactInstanceManager().onBackPressed();
            return true;
        }
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, boolean shouldForwardToReactInstance) {
        if (reactNativeHost.hasInstance() && shouldForwardToReactInstance) {
            reactNativeHost.getReactInstanceManager().onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public void loadApp(String appKey) {
        if (reactRootView != null) {
            throw new IllegalStateException("Cannot loadApp while app is already running.");
        }
        reactRootView = createRootView();
        reactRootView.startReactApplication(reactNativeHost.getReactInstanceManager(), appKey, launchOptions);
    }

    public ReactRootView getReactRootView() {
        return reactRootView;
    }

    protected ReactRootView createRootView() {
        return new ReactRootView(activity);
    }

    public boolean shouldShowDevMenuOrReload(int keyCode, KeyEvent event) {
        // Always false here; the library shows the dev menu on the menu key or reloads on a double
        // R when developer support is on.
        return false;
    }
}

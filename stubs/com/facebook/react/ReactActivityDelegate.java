// Stand-in for React Native ReactActivityDelegate (not served as a jar): only what this app calls.
package com.facebook.react;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.facebook.react.modules.core.PermissionListener;

public class ReactActivityDelegate {
    private final Activity activity;

    private final String mainComponentName;

    private ReactDelegate reactDelegate;

    private PermissionListener permissionListener;

    public ReactActivityDelegate(Activity activity, String mainComponentName) {
        this.activity = activity;
        this.mainComponentName = mainComponentName;
    }

    protected Bundle getLaunchOptions() {
        return null;
    }

    protected ReactNativeHost getReactNativeHost() {
        return ((ReactApplication) activity.getApplication()).getReactNativeHost();
    }

    public ReactInstanceManager getReactInstanceManager() {
        return getReactNativeHost().getReactInstanceManager();
    }

    protected void onCreate(Bundle savedInstanceState) {
        if (mainComponentName != null) {
            loadApp(mainComponentName);
        }
    }

    protected void loadApp(String appKey) {
        reactDelegate = new ReactDelegate(getPlainActivity(), getReactNativeHost(), appKey, getLaunchOptions());
        reactDelegate.loadApp(appKey);
        getPlainActivity().setContentView(reactDelegate.getReactRootView());
    }

    protected void onPause() {
        reactDelegate.onHostPause();
    }

    protected void onResume() {
        reactDelegate.onHostResume();
    }

    protected void onDestroy() {
        reactDelegate.onHostDestroy();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        reactDelegate.onActivityResult(requestCode, resultCode, data, true);
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return reactDelegate.shouldShowDevMenuOrReload(keyCode, event);
    }

    public boolean onBackPressed() {
        return reactDelegate.onBackPressed();
    }

    public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {
        permissionListener = listener;
        getPlainActivity().requestPermissions(permissions, requestCode);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The listener is called at once, while the result arrives; the library stores a callback
        // and only runs it in the next onResume.
        if (permissionListener != null
            && permissionListener.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            permissionListener = null;
        }
    }

    protected Context getContext() {
        return activity;
    }

    protected Activity getPlainActivity() {
        return activity;
    }
}

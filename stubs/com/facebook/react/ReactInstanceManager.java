// Stand-in for React Native ReactInstanceManager (not served as a jar): registers the packages' native modules and view
// managers on a context and follows the host's lifecycle; no JavaScript runs.
package com.facebook.react;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.devsupport.DisabledDevSupportManager;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManager {
    private final Context applicationContext;

    private final List<ReactPackage> packages;

    private ReactApplicationContext currentReactContext;

    private final List<ViewManager> viewManagers = new ArrayList<>();

    private DefaultHardwareBackBtnHandler defaultBackButtonHandler;

    private final DisabledDevSupportManager devSupportManager = new DisabledDevSupportManager();

    public ReactInstanceManager(Context applicationContext, List<ReactPackage> packages) {
        this.applicationContext = applicationContext;
        this.packages = packages;
    }

    /**
     * Builds the context at once on the calling thread and loads no JavaScript bundle; the library
     * does this work on a background thread.
     */
    public void createReactContextInBackground() {
        if (currentReactContext != null) {
            return;
        }
        ReactApplicationContext reactContext = new ReactApplicationContext(applicationContext);
        List<NativeModule> modules = new ArrayList<>();
        for (ReactPackage reactPackage : packages) {
            modules.addAll(reactPackage.createNativeModules(reactContext));
            viewManagers.addAll(reactPackage.createViewManagers(reactContext));
        }
        reactContext.initializeWithInstance(modules);
        currentReactContext = reactContext;
    }

    public void onHostResume(Activity activity, DefaultHardwareBackBtnHandler backBtnHandler) {
        defaultBackButtonHandler = backBtnHandler;
        if (currentReactContext != null) {
            currentReactContext.setCurrentActivity(activity);
        }
    }

    /**
     * Does nothing here, and onHostResume above only records the handler and activity; the library
     * also moves its lifecycle state and tells the modules' lifecycle listeners.
     */
    public void onHostPause(Activity activity) {
    }

    public void onHostDestroy(Activity activity) {
        if (currentReactContext != null && currentReactContext.getCurrentActivity() == activity) {
            currentReactContext.setCurrentActivity(null);
        }
        defaultBackButtonHandler = null;
    }

    public void onBackPressed() {
        // Without JavaScript nothing can take the back press, so it goes to the default handler.
        if (defaultBackButtonHandler != null) {
            defaultBackButtonHandler.invokeDefaultOnBackPressed();
        }
    }

    public DisabledDevSupportManager getDevSupportManager() {
        return devSupportManager;
    }

    public void showDevOptionsDialog() {
        devSupportManager.showDevOptionsDialog();
    }

    /**
     * Results are dropped here; the library passes them to the activity event listeners registered
     * on the context.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void destroy() {
        if (currentReactContext != null) {
            currentReactContext.destroy();
            currentReactContext = null;
        }
        viewManagers.clear();
    }
}

// Stand-in for React Native ReactContext (not served as a jar): the stand-in runs no JavaScript, so calls to JS modules go nowhere;
// the native modules it is given are initialized, and destroyed with it.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

public class ReactContext extends ContextWrapper {
    private final Map<Class<?>, NativeModule> nativeModules = new HashMap<>();

    private WeakReference<Activity> currentActivity;

    private boolean active;

    public ReactContext(Context base) {
        super(base);
    }

    public void initializeWithInstance(Iterable<NativeModule> modules) {
        for (NativeModule module : modules) {
            nativeModules.put(module.getClass(), module);
            module.initialize();
        }
        active = true;
    }

    public void destroy() {
        for (NativeModule module : nativeModules.values()) {
            module.onCatalystInstanceDestroy();
        }
        nativeModules.clear();
        active = false;
    }

    public boolean hasActiveCatalystInstance() {
        return active;
    }

    public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
        Object module = Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[] {jsInterface},
            (proxy, method, args) -> null);
        return jsInterface.cast(module);
    }

    public Activity getCurrentActivity() {
        return currentActivity == null ? null : currentActivity.get();
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity == null ? null : new WeakReference<>(activity);
    }
}

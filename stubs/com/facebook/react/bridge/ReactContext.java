// Stand-in for React Native ReactContext (not served as a jar): the stand-in runs no JavaScript, so calls to JS modules go nowhere;
// native modules are called by name through invokeNativeMethod, as the bridge would for a script.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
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

    public <T extends NativeModule> T getNativeModule(Class<T> moduleInterface) {
        return moduleInterface.cast(nativeModules.get(moduleInterface));
    }

    /**
     * Calls the @ReactMethod of the module registered under moduleName, as the bridge does for a
     * script call, and returns what the method returns.
     */
    public Object invokeNativeMethod(String moduleName, String methodName, Object... args)
        throws ReflectiveOperationException {
        for (NativeModule module : nativeModules.values()) {
            if (!module.getName().equals(moduleName)) {
                continue;
            }
            for (Method method : module.getClass().getMethods()) {
                if (method.getName().equals(methodName) && method.isAnnotationPresent(ReactMethod.class)
                    && method.getParameterCount() == args.length) {
                    try {
                        return method.invoke(module, args);
                    } catch (InvocationTargetException e) {
                        if (e.getCause() instanceof RuntimeException) {
                            throw (RuntimeException) e.getCause();
                        }
                        throw e;
                    }
                }
            }
            throw new NoSuchMethodException(moduleName + "." + methodName);
        }
        throw new ClassNotFoundException(moduleName);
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

    public void runOnUiQueueThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}

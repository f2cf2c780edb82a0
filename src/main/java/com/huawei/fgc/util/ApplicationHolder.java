/*
 * Keeps one process-wide Application reference. A caller fills it through setApplication or init,
 * or getApplication fills it lazily by asking the framework's ActivityThread through reflection.
 * The volatile field together with the class lock gives double-checked initialization, so
 * concurrent callers see a single value.
 */
package com.huawei.fgc.util;

import android.app.Application;
import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Objects;

/**
 * ApplicationHolder
 */
public class ApplicationHolder {
    public static volatile Application sApplication;

    /**
     * getApplication
     *
     * @return Application
     */
    public static Application getApplication() {
        // This fast path takes no lock, and volatile makes a value stored by another thread
        // visible here.
        if (sApplication != null) {
            return sApplication;
        } else {
            synchronized (ApplicationHolder.class) {
                // Checked again under the lock because another thread may have filled the field
                // while this one waited.
                if (sApplication != null) {
                    return sApplication;
                }

                try {
                    Class<?> activityThread= Class.forName("android.app.ActivityThread");
                    // currentActivityThread is static, so invoke gets a null receiver, and its
                    // result is the object getApplication is called on.
                    Object thread = activityThread.getMethod("currentActivityThread").invoke(null);
                    Method method = activityThread.getMethod("getApplication");
                    // Whatever getApplication returns is cached, null included, and a null value
                    // is looked up again on the next call.
                    return sApplication=(Application)method.invoke(thread);
                } catch (InvocationTargetException | NoSuchMethodException | IllegalAccessException
                    | ClassNotFoundException exception) {
                    // An exception without a message is logged as "null", and the lookup still
                    // returns null.
                    FgcLog.error(FgcConstants.LOG_TAG, Objects.toString(exception.getMessage()));
                }
                // After a reflection failure the field stays null, so later calls retry the
                // lookup.
                return null;
            }
        }
    }

    /**
     * setApplication
     *
     * @param application application
     */
    public static void setApplication(Application application) {
        synchronized (ApplicationHolder.class) {
            sApplication = application;
        }
    }

    /**
     * init
     *
     * @param context context
     */
    public static void init(Context context) {
        Context appContext = context.getApplicationContext();
        // Only an Application replaces the held value, and any other kind of application context
        // leaves it unchanged.
        if (appContext instanceof Application) {
            synchronized (ApplicationHolder.class) {
                sApplication = (Application) appContext;
            }
        }
    }
}

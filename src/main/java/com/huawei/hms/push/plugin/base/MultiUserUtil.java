/*
 * Reads the calling process's Android user id by invoking the static UserHandle.myUserId through
 * reflection. Each reflection failure is logged and reported as a sentinel value instead of being
 * thrown.
 */
package com.huawei.hms.push.plugin.base;

import com.huawei.hms.support.log.HMSLog;

import java.lang.reflect.InvocationTargetException;

public abstract class MultiUserUtil {
    // Returns the current user id via reflection on UserHandle, or -999 on failure.
    public static int getMyUserId() {
        // Sentinel kept when any of the five caught reflection exceptions occurs.
        // BaseUtil.logAppInfo prints it unchanged.
        int i = -999;
        try {
            Class<?> cls = Class.forName("android.os.UserHandle");
            // Because myUserId is static, the receiver passed to invoke is ignored, and the boxed
            // Integer result is unboxed directly.
            i = ((Integer) cls.getDeclaredMethod("myUserId", new Class[0]).invoke(cls, new Object[0])).intValue();
        } catch (ClassNotFoundException unused) {
            HMSLog.e("MultiUserUtil", "Class Not Found Exception.");
        } catch (NoSuchMethodException unused2) {
            HMSLog.e("MultiUserUtil", "No Such Method Exception.");
        } catch (IllegalAccessException unused3) {
            HMSLog.e("MultiUserUtil", "Illegal Access Exception.");
        } catch (IllegalArgumentException unused4) {
            HMSLog.e("MultiUserUtil", "Illegal Argument Exception.");
        } catch (InvocationTargetException unused5) {
            HMSLog.e("MultiUserUtil", "Invocation Target Exception.");
        }
        return i;
    }
}

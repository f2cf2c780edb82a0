/*
 * Decides whether the process calling into a binder interface may use it, by matching the
 * signing-certificate hash of the caller's package against a small whitelist. The whitelist is
 * filled once, when the class loads. It maps this app's own hash to the empty key, and a
 * smart-home app id to its hash, both read through the app context. If no context exists at that
 * point, the whitelist stays empty and every check fails. certificate(Context) first resolves the
 * caller's package from its uid and, failing that, from its pid, then passes the name to
 * certificate(Context, String).
 */
package com.huawei.wisescenario.aidl.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Binder;
import android.text.TextUtils;

import cafebabe.DeviceIdUtils;

import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.core.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AIDLCertificate {
    public static final Logger LOG = LoggerFactory.getLogger(AIDLCertificate.class);

    /**
     * Maps a package name to its expected signature hash; the entry under the empty key holds this
     * app's own hash, which is accepted whatever package name is being checked.
     */
    public static Map<String, String> mNameAndHashWhiteList = new HashMap<>();

    static {
        Context context = AppContext.getContext();
        if (context != null) {
            mNameAndHashWhiteList.put("",
                    DeviceIdUtils.getPackageSignatureHash(context, context.getPackageName()));
            mNameAndHashWhiteList.put(context.getString(R.string.smart_home_solution_app_id),
                    context.getString(R.string.smart_home_solution_app_hash));
        }
    }

    /**
     * aidl certificate
     *
     * @param context context
     * @return certificate
     */
    public static boolean certificate(Context context) {
        // The uid lookup comes first; the pid lookup runs only when the uid gives no name, or
        // gives a name whose hash fails the whitelist.
        if (certificateByUid(context)) {
            return true;
        }
        if (certificateByPid(context)) {
            return true;
        }
        LOG.error("fail to certificate");
        return false;
    }

    /**
     * aidl certificate
     *
     * @param context context
     * @param appName appName
     * @return boolean
     */
    public static boolean certificate(Context context, String appName) {
        // An empty or null hash is rejected before any lookup. Otherwise the hash passes if it
        // equals this app's own hash or the hash stored for exactly this package name.
        String appHash = DeviceIdUtils.getPackageSignatureHash(context, appName);

        if (TextUtils.isEmpty(appHash)) {
            LOG.warn("appName illegal hash");
            return false;
        } else if (appHash.equals(mNameAndHashWhiteList.get(""))) {
            return true;
        } else if (appHash.equals(mNameAndHashWhiteList.get(appName))) {
            return true;
        } else {
            LOG.warn("appHash not supported");
            return false;
        }
    }

    public static boolean certificateByPid(Context context) {
        // The pid yields a running process name, which is used as a package name. That name only
        // counts when the calling uid owns a package of the same name, so a process name with a
        // suffix such as ':remote' fails here.
        String appName = getPkgNameFromPid(context, Binder.getCallingPid());
        if (TextUtils.isEmpty(appName)) {
            LOG.error("app name is empty by pid");
            return false;
        }
        if (!isPackageOfUid(context, appName, Binder.getCallingUid())) {
            LOG.error("app name does not belong to calling uid");
            return false;
        }
        return certificate(context, appName);
    }

    private static boolean isPackageOfUid(Context context, String appName, int uid) {
        // getPackagesForUid returns null for an unknown uid; that, like an array without this
        // name, yields false.
        String[] packages = context.getPackageManager().getPackagesForUid(uid);
        if (packages == null) {
            return false;
        }
        for (String pkg : packages) {
            if (appName.equals(pkg)) {
                return true;
            }
        }
        return false;
    }

    public static boolean certificateByUid(Context context) {
        // Several packages can share one uid; only the first entry the package manager returns is
        // checked.
        String appName = getPkgNameFromUid(context, Binder.getCallingUid());
        if (TextUtils.isEmpty(appName)) {
            LOG.warn("app name is empty by uid");
            return false;
        }
        return certificate(context, appName);
    }

    public static String getPkgNameFromPid(Context context, int pid) {
        // Every failure path returns the empty string, which callers treat as no name found.
        Object service = context.getSystemService(Context.ACTIVITY_SERVICE);
        if (!(service instanceof ActivityManager)) {
            LOG.error("service is not ActivityManager");
            return "";
        }
        List<ActivityManager.RunningAppProcessInfo> processes = ((ActivityManager) service)
                .getRunningAppProcesses();
        if (processes == null || processes.isEmpty()) {
            LOG.error("processes is empty");
            return "";
        }
        // Linear scan over running processes, returning the first with a matching pid, or the
        // empty string when the pid is not listed, for example after the caller has exited.
        for (ActivityManager.RunningAppProcessInfo item : processes) {
            if (item.pid == pid) {
                return item.processName;
            }
        }
        return "";
    }

    public static String getPkgNameFromUid(Context context, int uid) {
        String[] packages = context.getPackageManager().getPackagesForUid(uid);
        if (packages == null || packages.length == 0) {
            LOG.error("packages is empty by uid");
            return "";
        }
        return packages[0];
    }
}

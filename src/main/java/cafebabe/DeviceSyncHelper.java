package cafebabe;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;
import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.CommonConfig;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The trust list of the apps that may call the core service: the packages with their auth info.
 * A caller of the app's own uid is always let through; any other caller only when one of its
 * packages is on the list. trustListState is 0 (not loaded), 1 (loading), 2 (loaded) or 3 (load
 * failed: reloaded when a network comes up).
 */
public class DeviceSyncHelper {
    private static final String TAG = "DeviceSyncHelper";

    public static final Map<String, CommonConfig.AppAuthInfo> appAuthInfos = new ConcurrentHashMap<>(8);

    public static volatile int trustListState = 0;

    private DeviceSyncHelper() {
    }

    /**
     * Whether the package is on the trust list (the scope is not kept by the list's entries).
     */
    public static boolean checkPackage(String packageName, String scope) {
        return !TextUtils.isEmpty(packageName) && appAuthInfos.containsKey(packageName);
    }

    /**
     * Whether the caller of this uid may use the service (for the scope of the call).
     */
    public static boolean checkPermission(int uid, String scope) {
        if (uid == Process.myUid()) {
            return true;
        }
        Context context = AppContextHelper.getAppContext();
        if (context == null) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        String[] packages = packageManager == null ? null : packageManager.getPackagesForUid(uid);
        if (packages == null) {
            return false;
        }
        for (String packageName : packages) {
            if (checkPackage(packageName, scope)) {
                return true;
            }
        }
        Log.info(true, TAG, "caller not in trust list, uid ", uid);
        return false;
    }

    /**
     * Loads the trust list again. The endpoint of the trust list is not in the tree, so the load
     * fails (state 3) and the list keeps what it holds.
     */
    public static void reloadTrustList() {
        trustListState = 1;
        Log.warn(true, TAG, "trust list endpoint not available");
        trustListState = 3;
    }

    public static void sync() {
        reloadTrustList();
    }

    public static void clearTrustList() {
        appAuthInfos.clear();
        trustListState = 0;
    }
}

package cafebabe;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.homebase.db.store.ClientAppManager;
import com.huawei.smarthome.cust.CustCommUtil;

/**
 * Tells whether other apps are installed on the device and which version they are.
 */
public class AppInstallChecker {
    private static final String TAG = AppInstallChecker.class.getSimpleName();

    private static final AppInstallChecker INSTANCE = new AppInstallChecker();

    private static final String HICAR_PACKAGE = "com.huawei.hicar";

    public static AppInstallChecker getInstance() {
        return INSTANCE;
    }

    private static PackageInfo getPackageInfo(String packageName) {
        Context context = AppContextHelper.getAppContext();
        if (context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.info(true, TAG, "package not installed");
            return null;
        }
    }

    public boolean isAppInstalled(String packageName) {
        return getPackageInfo(packageName) != null;
    }

    public boolean isInstalled(String packageName) {
        return isAppInstalled(packageName);
    }

    /**
     * Whether the build offers the offline help page (the customisation's "offlineHelp" feature),
     * which a device page falls back to when the app it needs is missing.
     */
    public boolean isOfflineHelpEnabled() {
        return CustCommUtil.isFeatureSupported("offlineHelp");
    }

    public boolean isHiCarAvailable() {
        return isAppInstalled(HICAR_PACKAGE);
    }

    /**
     * The version code of the app, or -1 when it is not installed.
     */
    public long getAppVersionCode(String packageName) {
        PackageInfo info = getPackageInfo(packageName);
        return info == null ? -1L : info.getLongVersionCode();
    }

    public long getVersionCode(String packageName) {
        return getAppVersionCode(packageName);
    }

    /**
     * Whether the installed app's signing certificate is one the client-app config trusts for
     * it ({@link ClientAppManager#checkSignatureDigest}).
     */
    public boolean checkSignature(String packageName) {
        return ClientAppManager.getInstance().checkSignatureDigest(packageName);
    }
}

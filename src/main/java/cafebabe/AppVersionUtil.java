/*
 * Reads the app's own version name from the package manager. It returns an empty string instead of
 * null when the context, the package manager or the package info is missing, when the name is
 * null, or when the package lookup throws.
 */
package cafebabe;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppVersionUtil {
    public static String getVersionName(Context context) {
        String emptyName = "";
        if (context == null) {
            return emptyName;
        }
        String versionName = null;
        try {
            if (!(context.getPackageManager() == null || context.getPackageManager().getPackageInfo(context.getPackageName(), 16384) == null)) {
                versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 16384).versionName;
            }
        } catch (PackageManager.NameNotFoundException unused) {
            AppLogger.error(false, "kf4", new Object[]{"getPackageVersionName exception found"});
        }
        return versionName != null ? versionName : emptyName;
    }
}

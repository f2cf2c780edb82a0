package cafebabe;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppVersionUtil {
    /**
     * Never returns null. Returns "" for a null context, a missing package manager or package
     * info, a null versionName, or a lookup failure.
     */
    public static String getVersionName(Context context) {
        String str = "";
        if (context == null) {
            return str;
        }
        String str2 = null;
        try {
            if (!(context.getPackageManager() == null || context.getPackageManager().getPackageInfo(context.getPackageName(), 16384) == null)) {
                str2 = context.getPackageManager().getPackageInfo(context.getPackageName(), 16384).versionName;
            }
        } catch (PackageManager.NameNotFoundException unused) {
            Logger3.error(false, "kf4", new Object[]{"getPackageVersionName exception found"});
        }
        return str2 != null ? str2 : str;
    }
}

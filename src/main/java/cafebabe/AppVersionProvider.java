/*
 * Returns the installed app's version name through a lazily created singleton. getInstance builds
 * the single instance, and getAppVersionName looks up package info for the application context's
 * package and normalizes the name.
 */
package cafebabe;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppVersionProvider {
    public static volatile AppVersionProvider instance;
    public static final Object lock = new Object();

    /**
     * The volatile field and the second null check inside the lock make concurrent first calls
     * create only one instance.
     */
    public static AppVersionProvider getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppVersionProvider();
                }
            }
        }
        return instance;
    }

    public String getAppVersionName(Context context) {
        String packageName;
        if (context == null) {
            return "";
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            // The package name comes from AppContextHelper, not from the passed context. With no
            // app context, the lookup is made with an empty package name.
            Context appContext = AppContextHelper.getAppContext();
            if (appContext != null) {
                packageName = appContext.getPackageName();
            } else {
                packageName = "";
            }
            String versionName = packageManager.getPackageInfo(packageName, 0).versionName;
            if (versionName == null) {
                return "";
            }
            // Each space becomes an underscore before trimming, so "2.1 beta" becomes "2.1_beta".
            // A null version name and a NameNotFoundException both give "".
            if (versionName.contains(" ")) {
                versionName = versionName.replaceAll(" ", "_");
            }
            return versionName.trim();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}

package cafebabe;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import java.io.File;

/**
 * Reads the version code of a plugin package from its path: a package file on the phone gives the
 * version code its manifest declares. A plugin path that is the market's download address gives
 * none (-1): the address's layout is not in the sources, so no version is read from it, and the
 * caller reports that the version code could not be got.
 */
public final class PluginVersionParser {
    private static final String TAG = "i90";

    private PluginVersionParser() {
    }

    public static int getVersionCodeFromPath(String pluginPath) {
        Context context = AppContextHelper.getAppContext();
        if (context == null || TextUtils.isEmpty(pluginPath) || !new File(pluginPath).isFile()) {
            AppLogger.logWarn(true, TAG, "getVersionCodeFromPath: not a package file");
            return -1;
        }
        PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(pluginPath, 0);
        return packageInfo == null ? -1 : (int) packageInfo.getLongVersionCode();
    }
}

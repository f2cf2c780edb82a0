package cafebabe;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

/**
 * Default places of the feedback page's zips when the caller gave none: the app log zip and the
 * data zip, both in the app's "phoneservice" folder and named after the app version (and, for the
 * log zip, the feedback app id).
 */
public class LogPathHelper {
    private static final String TAG = "LogPathHelper";

    private LogPathHelper() {
    }

    /**
     * @param context any context (kept for callers; the folder is the app's external files folder)
     * @param version app version, "" when unknown
     * @param appId feedback app id
     * @return path of the app log zip, "" when the folder is unknown
     */
    public static String getLogZipPath(Context context, String version, int appId) {
        String dir = getDir(context);
        if (TextUtils.isEmpty(dir)) {
            return "";
        }
        return dir + File.separator + nonNull(version) + "_" + appId + "_AppLog.zip";
    }

    /**
     * @param context any context
     * @param version app version, "" when unknown
     * @return path of the data zip, "" when the folder is unknown
     */
    public static String getDataZipPath(Context context, String version) {
        String dir = getDir(context);
        if (TextUtils.isEmpty(dir)) {
            return "";
        }
        return dir + File.separator + nonNull(version) + "_Data.zip";
    }

    private static String getDir(Context context) {
        if (TextUtils.isEmpty(SecurityHelper.getExternalFilesPath())) {
            AppLogger.warn(true, TAG, "external files path is empty");
            return "";
        }
        return SecurityHelper.getPhoneServiceDir();
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}

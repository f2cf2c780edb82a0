package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.db.utils.ProductUtils;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Collection;

/**
 * Secure random numbers, small file and string checks, and the plugin values kept per product in
 * RuleStatusStore under the same keys as ListUtil2 uses.
 */
public class SecureRandomProvider {
    public static final String TAG = "SecureRandomProvider";

    /**
     * The push account kept in memory, cleared when the account is cleared.
     */
    public static Object cachedAccount;

    /**
     * The callback told when the push account is cleared.
     */
    public static Object callback;

    public static String join(Collection<?> items, String separator) {
        return TextUtils.join(separator, items);
    }

    public static boolean isFileExists(String filePath) {
        return filePath != null && new File(filePath).isFile();
    }

    public static boolean isFolderExists(String dirPath) {
        return dirPath != null && new File(dirPath).isDirectory();
    }

    /**
     * Deletes a file, or a folder with everything in it; a missing file counts as deleted.
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    /**
     * Closes a stream or disconnects a connection; a failure is only logged.
     */
    public static void close(Object object) {
        try {
            if (object instanceof Closeable) {
                ((Closeable) object).close();
            } else if (object instanceof HttpURLConnection) {
                ((HttpURLConnection) object).disconnect();
            }
        } catch (IOException e) {
            AppLogger.error(true, TAG, "close failed");
        }
    }

    public static int getPluginInfoType(String productId) {
        return RuleStatusStore.getInt(AppContextHelper.getAppContext(),
            "PluginInfo_Type" + ProductUtils.mapProductIdIfNeed(productId), -1);
    }

    public static int getPluginVersionCode(String productId) {
        return RuleStatusStore.getInt(AppContextHelper.getAppContext(),
            "Plugin_Version_Code_hw" + ProductUtils.mapProductIdIfNeed(productId), -1);
    }

    public static void savePluginVersionCode(String productId, int versionCode) {
        RuleStatusStore.setInt(AppContextHelper.getAppContext(),
            "Plugin_Version_Code_hw" + ProductUtils.mapProductIdIfNeed(productId), versionCode);
    }

    public static void saveVersionCode(String productId, int versionCode) {
        savePluginVersionCode(productId, versionCode);
    }

    public static int getPluginStatus(String productId) {
        return RuleStatusStore.getInt(AppContextHelper.getAppContext(),
            "Plugin_Status_hw" + ProductUtils.mapProductIdIfNeed(productId), -1);
    }

    public static void savePluginStatus(String productId, int status) {
        RuleStatusStore.setInt(AppContextHelper.getAppContext(),
            "Plugin_Status_hw" + ProductUtils.mapProductIdIfNeed(productId), status);
    }
}

package cafebabe;

import android.content.Context;

import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.model.PluginInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * The installed plugins for the upgrade checks: a map of each plugin's package name to its
 * installed version code (as text), handed to the callback with code 0.
 */
public final class InstalledPluginManager {
    private InstalledPluginManager() {
    }

    public static void queryPlugins(Context context, BaseCallback<Object> callback) {
        if (callback != null) {
            callback.onResult(0, "installed plugins", getInstalledVersions());
        }
    }

    public static void checkPluginUpgrade(Context context, BaseCallback callback) {
        if (callback != null) {
            callback.onResult(0, "installed plugins", getInstalledVersions());
        }
    }

    private static Map<String, String> getInstalledVersions() {
        Map<String, String> versions = new HashMap<>();
        for (PluginInfo info : RePlugin.getPluginInfoList()) {
            versions.put(info.getPackageName(), String.valueOf(info.getVersion()));
        }
        return versions;
    }
}

package cafebabe;

import com.qihoo360.replugin.RePlugin;

import java.util.ArrayList;
import java.util.List;

/**
 * The plugin host calls of the about page's local plugin install: the installed plugins, install
 * from an APK file, uninstall, and whether a plugin is loaded in the host.
 */
public final class PluginManagerHelper {
    private PluginManagerHelper() {
    }

    public static List<Object> getPluginInfoList() {
        return new ArrayList<>(RePlugin.getPluginInfoList());
    }

    /**
     * The host keeps an installed plugin loaded, so a plugin is preloaded once it is installed.
     */
    public static boolean isPreloaded(String packageName) {
        return packageName != null && RePlugin.getPluginVersion(packageName) >= 0;
    }
}

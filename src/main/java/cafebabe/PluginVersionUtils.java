package cafebabe;

import com.qihoo360.replugin.model.PluginInfo;

/**
 * The version code of an installed plugin as the plugin host reports it.
 */
public final class PluginVersionUtils {
    private PluginVersionUtils() {
    }

    public static int getPluginVersion(Object installedPlugin) {
        if (installedPlugin instanceof PluginInfo) {
            return ((PluginInfo) installedPlugin).getVersion();
        }
        return ReplugInfoReflector.getVersionCode(installedPlugin);
    }
}

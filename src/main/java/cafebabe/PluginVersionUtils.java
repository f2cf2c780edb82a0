package cafebabe;

/**
 * The version code of an installed plugin as the plugin host reports it.
 */
public final class PluginVersionUtils {
    private PluginVersionUtils() {
    }

    public static int getPluginVersion(Object installedPlugin) {
        return ReplugInfoReflector.getVersionCode(installedPlugin);
    }
}

// Stand-in for RePlugin (not served as a jar): only what this app calls. The stand-in host loads no
// plugin code; it answers from the plugins registered with it.
package com.qihoo360.replugin;

import com.qihoo360.replugin.model.PluginInfo;

import java.util.ArrayList;
import java.util.List;

public class RePlugin {
    private static final List<PluginInfo> PLUGINS = new ArrayList<>();

    public static void install(PluginInfo pluginInfo) {
        PLUGINS.removeIf(info -> info.getPackageName().equals(pluginInfo.getPackageName()));
        PLUGINS.add(pluginInfo);
    }

    public static boolean uninstall(String pluginName) {
        return PLUGINS.removeIf(info -> info.getPackageName().equals(pluginName));
    }

    public static List<PluginInfo> getPluginInfoList() {
        return new ArrayList<>(PLUGINS);
    }

    public static int getPluginVersion(String pluginName) {
        for (PluginInfo info : PLUGINS) {
            if (info.getPackageName().equals(pluginName)) {
                return info.getVersion();
            }
        }
        return -1;
    }
}

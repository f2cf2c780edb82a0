// Stand-in for RePlugin's PluginInfo (not served as a jar): only what this app calls.
package com.qihoo360.replugin.model;

public class PluginInfo {
    private final String packageName;

    private final int version;

    public PluginInfo(String packageName, int version) {
        this.packageName = packageName;
        this.version = version;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getVersion() {
        return version;
    }
}

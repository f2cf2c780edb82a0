package com.huawei.smarthome.delegetplugin;

import android.app.Activity;
import android.content.Intent;

import cafebabe.RePluginLibrary;

import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.model.PluginInfo;

/**
 * Preloads plugins for AppPluginManager. The plugin host loads no plugin code of its own, so a plugin
 * counts as loaded once the host has it installed, and a plugin page runs in the app's process
 * once the app can resolve it.
 */
public class DelegetRePlugin implements RePluginLibrary {
    @Override
    public boolean preload(PluginInfo pluginInfo) {
        return pluginInfo != null && RePlugin.getPluginVersion(pluginInfo.getPackageName()) != -1;
    }

    @Override
    public boolean preloadProcess(Activity activity, Intent intent) {
        return activity != null && intent != null && intent.resolveActivity(activity.getPackageManager()) != null;
    }
}

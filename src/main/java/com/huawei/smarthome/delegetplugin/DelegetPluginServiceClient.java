package com.huawei.smarthome.delegetplugin;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import cafebabe.PluginServiceLibrary;

/**
 * Binds the plugin services for PluginServiceBinder. The plugin host runs no plugin code of its
 * own, so a plugin service is bound through the context like any other service of the app.
 */
public class DelegetPluginServiceClient implements PluginServiceLibrary {
    @Override
    public boolean bindService(Context context, Intent intent, ServiceConnection connection, int flags) {
        return context.bindService(intent, connection, flags);
    }

    @Override
    public boolean unbindService(Context context, ServiceConnection connection) {
        context.unbindService(connection);
        return true;
    }
}

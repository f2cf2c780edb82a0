package com.huawei.hiscenario;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.huawei.hiscenario.web.H5PreloadService;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the bound preload service in the manager and hands it to the callbacks that waited for
 * it; on disconnect the manager holds no service until it is bound again.
 */
public class PreloadServiceConnection implements ServiceConnection {
    public final PreloadServiceManager manager;

    public PreloadServiceConnection(PreloadServiceManager manager) {
        this.manager = manager;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        PreloadServiceManager.LOG.debug("H5PreloadService connected");
        H5PreloadService service = ((H5PreloadService.LocalBinder) binder).getService();
        manager.service = service;
        List<PreloadCallback> callbacks = new ArrayList<>(manager.mCallbacks);
        manager.mCallbacks.clear();
        for (PreloadCallback callback : callbacks) {
            callback.onServiceReady(service);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        PreloadServiceManager.LOG.debug("H5PreloadService disconnected");
        manager.service = null;
    }
}

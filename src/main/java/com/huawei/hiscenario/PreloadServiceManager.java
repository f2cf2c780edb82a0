/*
 * Keeps one shared PreloadServiceManager instance, which binds H5PreloadService through a
 * PreloadServiceConnection built with this manager.
 */
package com.huawei.hiscenario;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import com.huawei.hiscenario.web.H5PreloadService;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PreloadServiceManager {
    public static final Logger LOG =
        LoggerFactory.getLogger(PreloadServiceManager.class);

    public H5PreloadService service;
    public static PreloadServiceManager instance = new PreloadServiceManager();
    public ServiceConnection serviceConnection = new PreloadServiceConnection(this);
    public List<PreloadCallback> mCallbacks = new ArrayList<>();

    /**
     * bindService returns at once and the connection is delivered later to serviceConnection;
     * BIND_AUTO_CREATE creates the service if it is not already running.
     */
    public void bindPreloadService(final Context context) {
        Intent preloadServiceIntent = new Intent(context, H5PreloadService.class);
        context.bindService(preloadServiceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        LOG.debug("H5PreloadService bindService");
    }

}

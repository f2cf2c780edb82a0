package com.huawei.hilink.framework.aidl;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The core service that AiLifeProxyServiceManager binds by name
 * (com.huawei.hilink.framework.aidl.AiLifeCoreService); it hands out AiLifeCoreServiceBinder.
 */
public class AiLifeCoreService extends Service {
    private final AiLifeCoreServiceBinder binder = new AiLifeCoreServiceBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}

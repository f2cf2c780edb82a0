package com.huawei.ailife.service.aidl;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The open service that AiLifeOpenServiceClient binds by name
 * (com.huawei.ailife.service.aidl.AiLifeOpenService); it hands out AiLifeOpenServiceBinder.
 */
public class AiLifeOpenService extends Service {
    private final AiLifeOpenServiceBinder binder = new AiLifeOpenServiceBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}

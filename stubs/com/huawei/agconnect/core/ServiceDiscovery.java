// Stand-in for the AppGallery Connect ServiceDiscovery (not served as a jar): only what this app calls.
package com.huawei.agconnect.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * A service component that only carries, as manifest meta-data, the registrar classes of the
 * AppGallery Connect services; it cannot be bound.
 */
public final class ServiceDiscovery extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

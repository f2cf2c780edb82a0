// Stand-in for the HiCar SDK AbstractCarOperationService (not served as a jar; its hooks keep the
// library's obfuscated names): only what this app calls.
// The HiCar car service that would bind to it is not part of this build, so it is never bound.
package com.huawei.hicarsdk.controller;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * The app's side of the car: the car service calls these hooks with bundles.
 */
public abstract class AbstractCarOperationService extends Service {
    /**
     * Whether the app offers cards to the car now.
     */
    public abstract boolean a();

    /**
     * The card with the id was removed from the car.
     */
    public abstract void a(int cardId);

    public abstract void a(Bundle bundle);

    public abstract Bundle b(Bundle bundle);

    public abstract Bundle c(Bundle bundle);

    public abstract Bundle d(Bundle bundle);

    public abstract void e(Bundle bundle);

    public abstract void f(Bundle bundle);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

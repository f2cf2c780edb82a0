// Stand-in for the Nearby SDK's NearbyAdapter (not served as a jar; the app calls it by its short
// names): no nearby service exists here, so no adapter is ever handed out and no binder is bound.
package com.huawei.nearbysdk;

import android.content.Context;

import cafebabe.NearbyAdapterCallback;
import cafebabe.NearbyBinder;

public final class NearbyAdapter {
    /**
     * The bound service binder; stays null without a nearby service.
     */
    public static NearbyBinder f;

    /**
     * Releases the service binding.
     */
    public static void a() {
        f = null;
    }

    /**
     * Hands the already bound adapter to the callback; there is none without a nearby service.
     */
    public static void a(Context context, NearbyAdapterCallback callback) {
    }

    /**
     * Binds the nearby service, which does not exist here, so the callback is never called.
     */
    public static void b(Context context, NearbyAdapterCallback callback) {
    }
}

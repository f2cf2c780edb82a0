package com.huawei.wisescenario.aidl.inf;

import android.content.Context;

/**
 * Certificate check for service callers, with a listener for service connection changes.
 */
public interface Strategy {
    /**
     * certificate
     *
     * @param context context
     * @return certificate result
     */
    boolean certificate(Context context);

    /**
     * Interface on service connect listener
     */
    interface OnServiceConnectListener {
        /**
         * listener triggered when the service is connected
         */
        void onServiceConnected();

        /**
         * listener triggered when the service is disconnected
         */
        void onServiceDisconnected();
    }
}

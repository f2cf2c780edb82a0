// Stand-in for the trust-circle EnhancedCircleManager (not served as a jar): only what this app calls.
// The system trust-circle service is not part of this build: the feature reports unsupported and
// a connection attempt is answered with onDisconnected(ERROR_NOT_SUPPORTED).
package com.huawei.trustcircle;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class EnhancedCircleManager {
    /**
     * The error of a connection to a service this device does not have.
     */
    public static final int ERROR_NOT_SUPPORTED = -1;

    private static volatile EnhancedCircleManager sInstance;

    private EnhancedCircleManager() {
    }

    public static EnhancedCircleManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (EnhancedCircleManager.class) {
                if (sInstance == null) {
                    sInstance = new EnhancedCircleManager();
                }
            }
        }
        return sInstance;
    }

    public boolean isFeatureSupported() {
        return false;
    }

    public void connect(ICircleConnection connection) {
        if (connection != null) {
            new Handler(Looper.getMainLooper()).post(() -> connection.onDisconnected(ERROR_NOT_SUPPORTED));
        }
    }

    /**
     * Drops a connection; with no service there is nothing held for it.
     */
    public void disconnect(ICircleConnection connection) {
        if (connection == null) {
            throw new IllegalArgumentException("connection is null");
        }
    }

    /**
     * Told when the service is connected or lost.
     */
    public interface ICircleConnection {
        void onConnected(EnhancedCircleClient client);

        void onDisconnected(int error);
    }

    /**
     * Told the answer of a trust-circle call as a bundle (error_code, ...).
     */
    public interface IResultListener {
        void onResult(Bundle result);
    }

    /**
     * The calls a connected trust-circle service takes.
     */
    public interface EnhancedCircleClient {
        void createOrJoinCircle(Bundle params, IResultListener listener);

        void requestEnhancedRegStatus(Bundle params, IResultListener listener);
    }
}

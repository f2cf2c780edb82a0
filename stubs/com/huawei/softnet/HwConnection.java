// Stand-in for the softnet HwConnection (not served as a jar): only what this app calls.
// The soft-bus connection service is not part of this build: publishing is kept as state and
// answers NOT_SUPPORTED; no peer ever connects.
package com.huawei.softnet;

import android.content.Context;

import com.huawei.softnet.connect.ConnectionCallback;
import com.huawei.softnet.connect.DataCallback;
import com.huawei.softnet.connect.PublishOption;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class HwConnection {
    /**
     * The answer of a call the soft bus of this device cannot carry out.
     */
    public static final int NOT_SUPPORTED = -1;

    private static volatile HwConnection sInstance;

    private final Map<String, ConnectionCallback> mPublished = new ConcurrentHashMap<>();

    private final Map<String, DataCallback> mAccepted = new ConcurrentHashMap<>();

    private HwConnection() {
    }

    public static HwConnection getInstance(Context context) {
        if (sInstance == null) {
            synchronized (HwConnection.class) {
                if (sInstance == null) {
                    sInstance = new HwConnection();
                }
            }
        }
        return sInstance;
    }

    public int publishService(String serviceName, PublishOption option, ConnectionCallback callback) {
        mPublished.put(serviceName, callback);
        return NOT_SUPPORTED;
    }

    public int acceptConnect(String serviceName, String peerId, String connectionId, DataCallback callback) {
        mAccepted.put(serviceName + "/" + peerId + "/" + connectionId, callback);
        return NOT_SUPPORTED;
    }

    /**
     * Sends bytes on a connection; no peer is ever connected here, so nothing is sent.
     */
    public int sendByte(String serviceName, String peerId, String connectionId, byte[] data, int length,
        String moduleName) {
        return NOT_SUPPORTED;
    }

    public void disconnectAll() {
        mPublished.clear();
        mAccepted.clear();
    }
}

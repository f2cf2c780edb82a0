// Stand-in for the softnet ConnectionCallback (not served as a jar): only what this app calls.
package com.huawei.softnet.connect;

/**
 * Told when a peer asks to connect to a published service and how the connection goes.
 */
public interface ConnectionCallback {
    void onConnectionInit(String peerId, String connectionId, String extra);

    void onConnectionStateUpdate(String peerId, String connectionId, int status, String extra);
}

// Stand-in for the softnet DataCallback (not served as a jar): only what this app calls.
package com.huawei.softnet.connect;

/**
 * Told what a connected peer sends: bytes, blocks, streams and files.
 */
public interface DataCallback {
    int onByteReceive(String peerId, String serviceId, byte[] data, int length, String extra);

    int onBlockReceive(String peerId, String serviceId, byte[] data, int length, String extra);

    int onStreamReceive(String peerId, String serviceId, DataPayload dataPayload, String extra);

    int onFileReceive(String peerId, String serviceId, String filePath, String extra);

    String onCommonUpdate(String serviceId);

    int onSendFileStateUpdate(String peerId, String serviceId, int state, String extra);
}

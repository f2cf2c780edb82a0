// Stand-in for the softnet DataPayload (not served as a jar): only what this app calls.
package com.huawei.softnet.connect;

import java.io.InputStream;

/**
 * A stream of data received from a peer.
 */
public class DataPayload {
    private final InputStream mStream;

    public DataPayload(InputStream stream) {
        mStream = stream;
    }

    public InputStream getStream() {
        return mStream;
    }
}

// Stand-in for the HMS REST client ConnectionInfo (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.restclient.hwhttp.model;

/**
 * What a finished request task knows of its connection.
 */
public class ConnectionInfo {
    private final String mProtocol;

    public ConnectionInfo(String protocol) {
        mProtocol = protocol;
    }

    public String getProtocol() {
        return mProtocol;
    }
}

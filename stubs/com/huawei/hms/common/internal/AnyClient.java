// Stand-in for the HMS AnyClient (not served as a jar): only what this app calls.
package com.huawei.hms.common.internal;

/**
 * A client connection to HMS Core.
 */
public interface AnyClient {
    boolean isConnected();
}

// Stand-in for the trust-circle IDeviceAuthCallback (not served as a jar): only what this app calls.
package com.huawei.trustcircle;

import com.huawei.hichain.inner.authgroup.DeviceAuthCallback;

/**
 * Told the steps of a device authentication: data to send to the peer, requests, the session
 * key, and the end or the error; the same calls as the native code makes, so it is handed to
 * that code as it is.
 */
public interface IDeviceAuthCallback extends DeviceAuthCallback {
}

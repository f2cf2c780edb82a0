// Stand-in for the device-auth HwDevAuthConnectionCallback (not served as a jar): only what this app calls.
package com.huawei.security.deviceauth;

/**
 * Told when the device-auth service is connected or lost.
 */
public interface HwDevAuthConnectionCallback {
    void onServiceConnected();

    void onServiceDisconnected();
}

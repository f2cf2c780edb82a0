// Stand-in for the device-auth OperationCode (not served as a jar): only what this app calls.
package com.huawei.security.deviceauth;

/**
 * The kind of device-authentication operation.
 */
public enum OperationCode {
    BIND,
    AUTHENTICATE,
    AUTH_KEY_AGREEMENT,
    SECURE_CLONE
}

/*
 * Choices of thread for delivering a request's result, where HttpRequest defaults to CURRENT.
 */
package com.huawei.vmall.network;

public enum ThreadMode {
    CURRENT,
    MAIN,
    BACKGROUND,
    NEW
}

/*
 * Implements the d, e, i and w callbacks of InterfaceLog with empty bodies, so any call through
 * this class returns at once and writes nothing anywhere.
 */
package com.huawei.iotplatform.security.common.impl;

import androidx.annotation.NonNull;

import com.huawei.iotplatform.security.common.openapi.InterfaceLog;

/**
 * 供native使用的Log类
 */
public class NativeLogImpl implements InterfaceLog {
    @Override
    public void d(String tag, @NonNull String message) {
    }

    @Override
    public void e(String tag, @NonNull String message) {
    }

    @Override
    public void i(String tag, @NonNull String message) {
    }

    @Override
    public void w(String tag, @NonNull String message) {
    }
}

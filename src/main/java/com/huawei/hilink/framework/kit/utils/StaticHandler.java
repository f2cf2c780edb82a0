package com.huawei.hilink.framework.kit.utils;

import android.os.Looper;

import cafebabe.WeakHandler;

/**
 * Handler that holds its owner weakly and passes it to handleMessage with each message.
 */
public abstract class StaticHandler<T> extends WeakHandler<T> {
    public StaticHandler(T owner, Looper looper) {
        super(owner, looper);
    }
}

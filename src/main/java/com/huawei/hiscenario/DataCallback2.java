package com.huawei.hiscenario;

/**
 * Callers should check isCanceled before delivering a result.
 */
public interface DataCallback2<T> {
    boolean isCanceled();

    void onFailure();

    void onSuccess(T t);
}

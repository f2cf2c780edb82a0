package com.huawei.hiscenario;

/**
 * Callers should check isCanceled before delivering a result. A callback that only wants the
 * result may be a lambda: it is never canceled and ignores failure.
 */
public interface DataCallback2<T> {
    default boolean isCanceled() {
        return false;
    }

    default void onFailure() {
    }

    void onSuccess(T t);
}

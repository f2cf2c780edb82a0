package com.huawei.hiscenario;

/**
 * Single-argument action with no result.
 */
@FunctionalInterface
public interface ValueConsumer<T> {
        /**
     * accept
     *
     * @param t t
     */
    void accept(T t);
}

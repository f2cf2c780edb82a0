package com.huawei.hiscenario;

/**
 * Two-argument action with no result.
 */
public interface PairConsumer<T, U> {
    /**
     * accept
     *
     * @param t t
     * @param u u
     */
    void accept(T t, U u);
}

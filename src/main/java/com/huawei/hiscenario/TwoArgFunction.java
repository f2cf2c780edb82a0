package com.huawei.hiscenario;

/**
 * Represents a function that accepts two arguments and produces a result.
 */

public interface TwoArgFunction<T, U, R> {

    /**
     * Applies the function to two arguments.
     */
    R apply(T t, U u);
}

package com.huawei.hiscenario;

/**
 * ValueFunction
 */

public interface ValueFunction<T, R> {
    /**
     * function to apply
     *
     * @param t the function argument
     * @return the function result
     */
    R apply(T t);

}

/*
 * Single-method interface that returns a value of type T.
 */
package com.huawei.hiscenario;

public interface Supplier<T> { T get(); }

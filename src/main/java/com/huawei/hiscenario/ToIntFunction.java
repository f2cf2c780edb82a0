/*
 * Single-method interface that maps a value of type T to a primitive int.
 */
package com.huawei.hiscenario;

public interface ToIntFunction<T> { int applyAsInt(T src); }

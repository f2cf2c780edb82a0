/*
 * A two-argument function whose arguments and result all share one type.
 */
package com.huawei.hiscenario;

public interface SameTypeBinaryOperator<T> extends TwoArgFunction<T, T, T> {}

/*
 * Empty generic interface with no methods, carrying only a type parameter.
 */
package com.huawei.hiscenario;

public interface TypedMarker<T> {
}

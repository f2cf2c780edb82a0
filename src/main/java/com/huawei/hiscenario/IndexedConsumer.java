/*
 * Callback that receives an element together with its int offset.
 */
package com.huawei.hiscenario;

public interface IndexedConsumer<T>{

    void consume(int offset, T t);
}

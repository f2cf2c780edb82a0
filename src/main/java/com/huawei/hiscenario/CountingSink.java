/*
 * Terminal sink that counts each element it receives in mCount.
 */
package com.huawei.hiscenario;

public class CountingSink extends NoOpSink {
    public long mCount;

    public CountingSink(Pipeline pipeline) {
    }

    @Override
    public void accept(Object t) {
        mCount++;
    }
}

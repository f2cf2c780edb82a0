package com.huawei.hiscenario;

/**
 * Terminal sink that counts the elements reaching it.
 */
public class CountSink2 extends NoOpSink {
    public long mCount;

    public CountSink2(Pipeline pipeline) {
    }

    @Override
    public void accept(Object t) {
        mCount++;
    }
}

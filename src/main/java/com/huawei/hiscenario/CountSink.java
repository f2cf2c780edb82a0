package com.huawei.hiscenario;

/**
 * Keeps the size given at the start.
 */
public class CountSink extends NoOpSink {
    /**
     * Can be -1 when the upstream size is unknown.
     */
    public long mCount;

    public CountSink(Pipeline pipeline) {
    }

    @Override
    public void begin(long len) {
        mCount= len;
    }
}

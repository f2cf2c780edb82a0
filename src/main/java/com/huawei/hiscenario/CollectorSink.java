/*
 * Collects stream elements: begin creates a fresh container from the collector's supplier, and
 * accept adds each element to it with the accumulator.
 */
package com.huawei.hiscenario;

import com.huawei.hiscenario.common.jdk8.Collector;

/**
 * Accumulates the elements into the container of a collector.
 */
public class CollectorSink extends NoOpSink {

    public final Collector collector;

    public Object mContainer;

    public CollectorSink(Pipeline pipeline, Collector collector) {
        this.collector = collector;
    }

    @Override
    public void begin(long len) {
        // The cast means the collector must be a CollectorsCompat.CollectorImpl, and each begin
        // replaces any earlier container.
        mContainer = ((CollectorsCompat.CollectorImpl) collector).supplier.get();
    }

    @Override
    public void accept(Object t) {
        ((CollectorsCompat.CollectorImpl)collector).accumulator.accept(mContainer, t);
    }
}

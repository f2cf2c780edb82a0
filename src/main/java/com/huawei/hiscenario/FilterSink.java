/*
 * Stream stage that forwards an element downstream only when the predicate holds for it.
 */
package com.huawei.hiscenario;

/**
 * Passes on only the elements that match the predicate.
 */
public class FilterSink extends PipelineSink {

    public final ValuePredicate predicate;
    public FilterSink(Pipeline pipeline, ValuePredicate predicate) {
        this.predicate = predicate;
    }

    @Override
    public void begin(long size) {
        // Passes -1 because the number of elements left after filtering is not known in advance.
        downstream.begin(-1);
    }

    @Override
    public void accept(Object t) {
        if (predicate.test(t)) {
            downstream.accept(t);
        }
    }
}

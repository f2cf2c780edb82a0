/*
 * Intermediate peek stage: it gives each element to the consumer, then forwards the same element
 * downstream unchanged.
 */
package com.huawei.hiscenario;

public class ForEachStage extends PipelineSink {
    public final ValueConsumer consumer;

    public ForEachStage(Pipeline pipeline, ValueConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void accept(Object t) {
        consumer.accept(t);
        downstream.accept(t);
    }
}

/*
 * Terminal sink used by Pipeline.forEach that hands each element to the consumer.
 */
package com.huawei.hiscenario;

public class ForEachSink extends NoOpSink {
    public final ValueConsumer consumer;

    public ForEachSink(Pipeline pipeline, ValueConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void accept(Object t) { consumer.accept(t); }
}

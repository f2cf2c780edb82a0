/*
 * Base for terminal sinks: it ends the chain, never short-circuits or cancels, and ignores
 * elements and lifecycle calls unless a subclass overrides them.
 */
package com.huawei.hiscenario;

public class NoOpSink<T> extends PipelineSink<T> {
    @Override
    public boolean isShortCircuit() {
        return false;
    }

    @Override
    public boolean cancellationRequested() {
        return false;
    }

    @Override
    public void accept(T t) { }

    @Override
    public void end() { }

    @Override
    public void begin(long v) { }
}

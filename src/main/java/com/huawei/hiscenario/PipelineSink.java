/*
 * Forwarding stage: by default every call, including the short-circuit and cancellation queries,
 * goes to downstream, so the terminal sink answers those queries for the whole chain.
 */
package com.huawei.hiscenario;

public class PipelineSink<T> {
    /**
     * Must be set before any call reaches this stage; with no downstream, each forwarding method
     * throws NullPointerException.
     */
    public PipelineSink downstream;

    public boolean isShortCircuit() {
        return downstream.isShortCircuit();
    }

    public boolean cancellationRequested() {
        return downstream.cancellationRequested();
    }

    public void accept(T t) {
        downstream.accept(t);
    }

    public void end() {
        downstream.end();
    }

    public void begin(long size) {
        downstream.begin(size);
    }
}

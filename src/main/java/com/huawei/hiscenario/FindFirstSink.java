/*
 * Terminal sink for findFirst: it records the element it receives and then reports cancellation,
 * so Pipeline.evaluate stops pushing elements after the first.
 */
package com.huawei.hiscenario;

public class FindFirstSink extends NoOpSink {
    public boolean found;
    public ScenarioOptional mResult = ScenarioOptional.empty();

    public FindFirstSink(Pipeline pipeline) {
    }

    @Override
    public void accept(Object t) {
        found = true;
        mResult = new ScenarioOptional<>(t);
    }

    @Override public boolean isShortCircuit() { return true; }

    @Override
    public boolean cancellationRequested() {
        return found;
    }
}

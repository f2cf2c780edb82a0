/*
 * Short-circuit sink that sets matched once any element passes the predicate;
 * cancellationRequested then returns true to signal that no more elements are needed.
 */
package com.huawei.hiscenario;

public class MatchSink extends NoOpSink {

    public final ValuePredicate predicate;

    public boolean matched;

    public MatchSink(Pipeline pipeline, ValuePredicate predicate) {
        this.predicate = predicate;
    }

    @Override
    public boolean isShortCircuit() {
        return true;
    }

    @Override
    public boolean cancellationRequested() {
        return matched;
    }

    @Override
    public void accept(Object t) {
        if (predicate.test(t)) {
            this.matched = true;
        }
    }
}

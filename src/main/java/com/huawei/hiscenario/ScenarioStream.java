package com.huawei.hiscenario;

import com.huawei.hiscenario.common.jdk8.Collector;

/**
 * Type returned by the chaining pipeline operations, so stages can be chained on it.
 */
public interface ScenarioStream<T> {
    ScenarioStream<T> peek(ValueConsumer<? super T> action);

    <R, A> R collect(Collector<? super T, A, R> collector);

    ScenarioStream<T> filter(ValuePredicate<? super T> predicate);

    <R> ScenarioStream<R> map(ValueFunction<? super T, ? extends R> mapper);

    boolean anyMatch(ValuePredicate<? super T> predicate);

    void forEach(ValueConsumer<? super T> action);

    ScenarioOptional<T> findFirst();
}

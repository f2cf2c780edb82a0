package com.huawei.hiscenario;

import com.huawei.hiscenario.common.jdk8.Collector;

/**
 * Type returned by the chaining pipeline operations, so stages can be chained on it.
 */
public interface Stream2<T> {
    Stream2<T> peek(ValueConsumer<? super T> action);

    <R, A> R collect(Collector<? super T, A, R> collector);

    Stream2<T> filter(ValuePredicate<? super T> predicate);

    <R> Stream2<R> map(ValueFunction<? super T, ? extends R> mapper);

    boolean anyMatch(ValuePredicate<? super T> predicate);

    void forEach(ValueConsumer<? super T> action);

    ScenarioOptional<T> findFirst();
}

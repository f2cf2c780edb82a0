/*
 * Supplies Collector objects whose parts are plain fields, so sinks such as CollectorSink can call
 * the supplier and accumulator directly. toList pairs an ArrayList supplier with List.add as the
 * accumulator and marks the collector IDENTITY_FINISH. CollectorImpl sets the finisher to
 * identityFunction in its only constructor, so the container itself is the final result.
 */
package com.huawei.hiscenario;

import com.huawei.hiscenario.common.jdk8.Collector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * Collector implementations for the stream compatibility classes.
 */

public final class CollectorsCompat {

    /**
     * Holds only the IDENTITY_FINISH flag, in an unmodifiable set; toList passes it to say the
     * container needs no conversion.
     */
    public static final Set<Collector.Characteristics> CH_ID;

    static {
        Collections.unmodifiableSet(EnumSet.of(Collector.Characteristics.CONCURRENT,
            Collector.Characteristics.UNORDERED, Collector.Characteristics.IDENTITY_FINISH));
        Collections.unmodifiableSet(EnumSet.of(Collector.Characteristics.CONCURRENT,
            Collector.Characteristics.UNORDERED));
        CH_ID = Collections.unmodifiableSet(EnumSet.of(Collector.Characteristics.IDENTITY_FINISH));
        Collections.unmodifiableSet(EnumSet.of(Collector.Characteristics.UNORDERED,
            Collector.Characteristics.IDENTITY_FINISH));
        Collections.emptySet();
    }

    public static <I, R> ValueFunction<I, R> identityFunction() {
        // The cast is unchecked and the argument comes back unchanged, so this is only correct
        // where A and R are the same object type.
        return t -> (R) t;
    }

    public static class CollectorImpl<T, A, R> implements Collector<T, A, R> {
        public final Supplier<A> supplier;

        public final PairConsumer<A, T> accumulator;

        public final ValueFunction<A, R> finisher;

        public final Set<Collector.Characteristics> characteristics;

        /**
         * warp function to combine
         *
         * @param supplier supplier
         * @param accumulator accumulator
         * @param combiner combiner
         * @param characteristics characteristics
         */
        public CollectorImpl(Supplier<A> supplier, PairConsumer<A, T> accumulator,
                             SameTypeBinaryOperator<A> combiner, Set<Collector.Characteristics> characteristics) {
            // The finisher is identity whatever the types, which matches the IDENTITY_FINISH
            // characteristic that toList declares.
            ValueFunction<A, R> identity = CollectorsCompat.identityFunction();
            this.supplier = supplier;
            this.accumulator = accumulator;
            this.finisher = identity;
            this.characteristics = characteristics;
        }
    }

    /**
     * Collects the elements into an ArrayList.
     *
     * @param <T> T
     * @return Collector
     */

    public static <T> Collector<T, ?, List<T>> toList() {
        // The combiner merges the right list into the left one and returns the left one.
        return new CollectorImpl<>(ArrayList::new, List::add, (left, right) -> {
            left.addAll(right);
            return left;
        }, CH_ID);
    }
}

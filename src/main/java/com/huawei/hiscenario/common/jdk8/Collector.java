package com.huawei.hiscenario.common.jdk8;

/**
 * A reduction of stream elements into a result, as in java.util.stream for older platforms; the
 * implementations (CollectorsCompat.CollectorImpl) hold the supplier, accumulator and finisher.
 *
 * @param <T> element type
 * @param <A> mutable container type
 * @param <R> result type
 */
public interface Collector<T, A, R> {
    /**
     * Properties of a collector.
     */
    enum Characteristics {
        CONCURRENT,
        UNORDERED,
        /**
         * The container is the result, so the finisher is skipped.
         */
        IDENTITY_FINISH
    }
}

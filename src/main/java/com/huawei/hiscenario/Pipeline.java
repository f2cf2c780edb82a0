/*
 * A small push-based stream built as a singly linked chain of PipelineSink stages, from a
 * forwarding head to the current tail. Intermediate operations append a stage and return the same
 * Pipeline. A terminal operation appends its sink and calls begin with the size hint. It then
 * pushes the source elements into head, checking cancellation first when the chain short-circuits,
 * and finally calls end.
 */
package com.huawei.hiscenario;

import com.huawei.hiscenario.common.jdk8.Collector;
import com.huawei.hiscenario.common.util.FindBugs;

import java.util.Collection;

public class Pipeline<T> implements ScenarioStream<T> {
    public Iterable<T> source;
    /**
     * A value of -1 tells begin that the size is unknown.
     */
    public static final LongProvider SIZE_UNKNOWN = () -> -1L;
    public LongProvider sizeSupplier = SIZE_UNKNOWN;

    public PipelineSink<T> head;
    /**
     * Raw type because the stages after a map may carry a different element type.
     */
    public PipelineSink tail;
    public int mFlags;

    public Pipeline(Collection<T> source) {
        // head only forwards, so the first real stage is head.downstream.
        this.head = tail = new PipelineSink<>();
        this.source = source;
        // Bit 0 marks the source as sized; filter clears it.
        mFlags |= 0b1;
        sizeSupplier = () -> source.size();
    }

    public Pipeline(Iterable<T> source) {
        this.head = tail = new PipelineSink<>();
        this.source = source;
    }

    /**
     * Every forwarding stage passes isShortCircuit on to the terminal sink, so the sink given here
     * decides the loop mode. For example, FindFirstSink makes the loop test cancellation before
     * each element and stop after the first.
     */
    public final <S extends NoOpSink> S evaluate(S sink) {
        // link tail & new sink
        tail.downstream = sink;
        tail = sink;

        head.begin(sizeSupplier.getAsLong());

        if (head.isShortCircuit()) {
            for (T msg : source) {
                if (head.cancellationRequested())
                    break;
                head.accept(msg);
            }
        }
        else {
            for (T msg : source) {
                head.accept(msg);
            }
        }

        head.end();
        return sink;
    }

    public ScenarioStream<T> peek(ValueConsumer<? super T> action) {
        // peek == forEach but non-terminal.
        var stage = new ForEachStage(this, action);

        // link tail & new sink
        tail.downstream = stage;
        tail = stage;
        return this;
    }

    public <R, A> R collect(Collector<? super T, A, R> collector) {
        var sink = evaluate(new CollectorSink(this, collector));
        // With IDENTITY_FINISH the container itself is the result; otherwise the finisher converts
        // it. The cast requires the collector to be a CollectorsCompat.CollectorImpl.
        return ((CollectorsCompat.CollectorImpl) sink.collector).characteristics.contains(
                Collector.Characteristics.IDENTITY_FINISH) ? (R) sink.mContainer
            : (R) ((CollectorsCompat.CollectorImpl) sink.collector).finisher.apply(sink.mContainer);
    }

    public final void clearFlags(int flags) {
        // For example, mFlags 0b111 with flags 0b010 leaves 0b101.
        this.mFlags = this.mFlags & ~flags;
    }

    public ScenarioStream<T> filter(ValuePredicate<? super T> predicate) {
        var stage = new FilterSink(this, predicate);
        tail.downstream = stage;
        tail = stage;

        clearFlags(1); // Filter clears the SIZED bit.
        return this;
    }

    public <R> ScenarioStream<R> map(ValueFunction<? super T, ? extends R> mapper) {
        var stage = new MapStage(this, mapper);
        tail.downstream = stage;
        tail = stage;

        // Clears bits 2 and 4 only; bit 0 stays set because map emits one output for each input.
        clearFlags(2);
        clearFlags(4);
        // The same Pipeline is returned under the new element type through an unchecked cast.
        return (ScenarioStream<R>) FindBugs.cast(this);
    }

    public boolean anyMatch(ValuePredicate<? super T> predicate) {
        var sink = evaluate(new MatchSink(this, predicate));
        return sink.matched;
    }

    public void forEach(ValueConsumer<? super T> action) {
        var sink = new ForEachSink(this, action);
        evaluate(sink);
    }

    public ScenarioOptional<T> findFirst() {
        var sink = new FindFirstSink(this);
        evaluate(sink);
        return sink.mResult;
    }
}

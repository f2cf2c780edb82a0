/*
 * Intermediate stage that applies the mapper to each element and forwards only the mapped result
 * downstream.
 */
package com.huawei.hiscenario;

public class MapStage extends PipelineSink {
    public final ValueFunction mapper;

    public MapStage(Pipeline pipeline, ValueFunction mapper) {
        this.mapper = mapper;
    }

    @Override
    public void accept(Object t) {
        var result = mapper.apply(t);
        downstream.accept(result);
    }
}

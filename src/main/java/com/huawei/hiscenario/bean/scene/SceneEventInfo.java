package com.huawei.hiscenario.bean.scene;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok generates accessors, equals/hashCode, a builder and both constructors; the fields stay
 * public, so callers may also set them directly.
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class SceneEventInfo {
    /**
     * Index of current event.
     */
    public int eventIndex;

    /**
     * Length of current event.
     */
    public int eventLen;

    /**
     * Name of current event.
     */
    public String eventTitle;

    /**
     * Logic of current event.
     */
    public String eventLogic;

    public static class SceneEventInfoBuilder {
        public SceneEventInfoBuilder() {
        }
    }
}

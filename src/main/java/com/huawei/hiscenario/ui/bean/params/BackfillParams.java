/*
 * Holds a bubble's backfill data (name, position, index and author type), filled through the
 * Lombok builder or setters, with generated equality and toString over all four fields.
 */
package com.huawei.hiscenario.ui.bean.params;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * 泡泡回填参数
 */
@Setter
@Getter
@NoArgsConstructor(force = true)
@Builder
@ToString
@EqualsAndHashCode
public class BackfillParams {

    // 泡泡名称
    public String bubbleName;

    // 泡泡位置
    public int position;

    // 泡泡索引值
    public int bubbleIndex;

    public String sceneAuthorType;

    /**
     * Parameter order mirrors field order, which the Lombok builder's build() relies on.
     */
    public BackfillParams(String bubbleName, int position, int bubbleIndex, String sceneAuthorType) {
        this.bubbleName = bubbleName;
        this.position = position;
        this.bubbleIndex = bubbleIndex;
        this.sceneAuthorType = sceneAuthorType;
    }

    public static class BackfillParamsBuilder {
        public BackfillParamsBuilder() {
        }
    }
}

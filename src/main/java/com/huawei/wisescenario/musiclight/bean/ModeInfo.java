/*
 * Mutable mode record with applied, default and trying flags, one whole configuration and per-unit
 * configurations; Lombok generates accessors, equals/hashCode, both constructors and a builder.
 */
package com.huawei.wisescenario.musiclight.bean;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Builder
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ModeInfo {
    public String id;
    public String name;
    public boolean isApplied;
    public boolean isDefault;
    public ModeConf wholeInfo;
    public List<ModeConf> unitInfos;
    public boolean isTrying;
    public String background;

    /**
     * Lombok fills in this declared builder's field setters and build method.
     */
    public static class ModeInfoBuilder {
        public ModeInfoBuilder() {
        }
    }
}

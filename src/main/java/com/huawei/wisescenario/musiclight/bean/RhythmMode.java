/*
 * Mutable id-and-name pair; Lombok generates accessors, equals, hashCode and toString.
 */
package com.huawei.wisescenario.musiclight.bean;

import lombok.Data;

@Data
public class RhythmMode {
    public String id;
    public String name;
}

/*
 * Plain lamp record with Lombok-generated accessors, equals, hashCode and toString, plus an empty
 * constructor and one taking every field in declaration order.
 */
package com.huawei.wisescenario.musiclight.bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lamp data.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class LightInfo {
    public String devName;

    public String devId;

    public String devType;

    public String icon;

    public String location;

    /**
     * Starts as INITIAL when built with the no-argument constructor.
     */
    public LightState lightState = LightState.INITIAL;

    public boolean isHide;

    public boolean isInAnimator;

    /**
     * Selection state of a lamp.
     */
    public enum LightState {
        SELECTED,
        UNSELECTED,
        INITIAL
    }
}

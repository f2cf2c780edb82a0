/*
 * Per-device rhythm settings that keep every value as a string, including the hue, saturation and
 * lightness bounds, with Lombok-generated accessors, equals and hashCode.
 */
package com.huawei.wisescenario.musiclight.bean;

import lombok.Data;

/**
 * Mode conf class.
 */
@Data
public class ModeConf {
    public String devId;

    public String rhythmId;

    public String rhythmName;

    public String minHue;

    public String maxHue;

    public String minSaturation;

    public String maxSaturation;

    public String minLightness;

    public String maxLightness;

    public String reduction;

    public String velocity;
}

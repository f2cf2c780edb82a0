package com.huawei.wisescenario.musiclight.bean;

import lombok.Data;

import java.util.List;

/**
 * Lamps, modes and rhythms of a lighting setup.
 */
@Data
public class LightModeInfo {
    /**
     * Any of these lists may be null until they are assigned.
     */
    public List<LightInfo> lightList;

    public List<ModeInfo> modeList;

    public List<RhythmMode> rhythmList;

    public String musicId;

    /**
     * This is a boxed Integer, so it may be null and unboxing it unchecked throws.
     */
    public Integer maxLightNum;

    public String defaultBackground;
}

/*
 * Mode entry record; Lombok's builder and all-arguments constructor set the four fields, and
 * selected stays false when the builder leaves it unset.
 */
package com.huawei.wisescenario.musiclight.bean;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Light control mode entry.
 */
@Builder
@Data
@NoArgsConstructor
@AllArgsConstructor
public class LightModeBean {
    public String rhythmId;

    public String rhythmName;

    public int resId;

    public boolean selected;
}

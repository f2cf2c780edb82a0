/*
 * Holds one capability entry as three strings: an id plus a normalized name and value.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
@ToString
@EqualsAndHashCode
public class Capability {
    public String capabilityId;

    public String normalizedCapName;

    public String normalizedCapValue;
}

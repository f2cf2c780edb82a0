/*
 * Links a product id to its list of Capability entries; Lombok generates accessors and value
 * equality.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

@Setter
@Getter
@ToString
@EqualsAndHashCode
public class DeviceCapabilityInfo {
    public String prodId;

    public List<Capability> capabilityList;
}

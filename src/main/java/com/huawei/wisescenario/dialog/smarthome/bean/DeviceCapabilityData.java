/*
 * Wraps a list of DeviceCapabilityInfo entries, each pairing a product id with its capabilities.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

@ToString
@EqualsAndHashCode
@Getter
@Setter
public class DeviceCapabilityData {
    public List<DeviceCapabilityInfo> list;
}

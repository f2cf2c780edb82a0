/*
 * Groups the inputs of a device filter query: a map from string keys to string lists, a capability
 * id list and a query type.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.List;
import java.util.Map;

@Getter
@Setter
@ToString
@EqualsAndHashCode
public class DeviceFilterQueryParams {
    public Map<String, List<String>> devices;

    public List<String> capabilityIds;

    public String queryType;
}

package com.huawei.wisescenario.bean;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * A named group of Bluetooth devices, such as the connected ones.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class BtGroupDeviceBean {
    public String groupName;

    public List<BtDeviceBean> deviceBeanList;

    public static class BtGroupDeviceBeanBuilder {
        public BtGroupDeviceBeanBuilder() {
        }
    }
}

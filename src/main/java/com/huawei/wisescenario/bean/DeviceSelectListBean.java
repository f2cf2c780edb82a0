package com.huawei.wisescenario.bean;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Actions picked on the device select page, sent back as {"result": "<JSON array of actions>"}.
 */
@Data
@NoArgsConstructor
public class DeviceSelectListBean {
    public String result;
}

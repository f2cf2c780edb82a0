package com.huawei.hiscenario.ui.bean.device;

import lombok.Data;

/**
 * device services entity
 */
@Data
public class DeviceServiceEntity {
    /** device sid */
    public String sid;
    /** device sid data */
    public Object data;
}

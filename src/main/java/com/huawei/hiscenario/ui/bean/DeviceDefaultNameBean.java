package com.huawei.hiscenario.ui.bean;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 设备默认名称
 */
@Builder
@Data
@NoArgsConstructor
@AllArgsConstructor
public class DeviceDefaultNameBean {

    /**
     * 产品Id
     */
    public String prodId;

    /**
     * 设备名称
     */
    public String devName;

    /**
     * 错误信息
     */
    public String errorInfo;
}

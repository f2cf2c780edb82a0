/*
 * Lombok @Data bean pairing a product id with a device type string.
 */
package com.huawei.hiscenario.ui.bean.recyclerview.create;

import lombok.Data;

/**
 * 查询设备信息
 */
@Data
public class QueryDevInfo {

    public String prodId;/** 设备产品id，非设备id */
    public String devType; /**设备类型*/

}

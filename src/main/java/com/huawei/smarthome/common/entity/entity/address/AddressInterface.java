package com.huawei.smarthome.common.entity.entity.address;

/**
 * 城市信息接口类
 *
 */
public interface AddressInterface {
    /**
     * 获取城市名称
     *
     * @return 城市名称
     */
    String getCityName();
}

package com.huawei.hiscenario.ui.bean.device;

import lombok.Data;

/**
 * device info entity
 */
@Data
public class HilinkDeviceInfoEntity {
    /**
     * device sn
     */
    public String sn;
    /**
     * device type
     */
    public String devType;
    /**
     * device product id
     */
    public String prodId;
    /**
     * device mac address
     */
    public String mac;
    /**
     * device protocol type
     */
    public String protType;
}

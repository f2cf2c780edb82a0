package com.huawei.hiscenario.ui.bean.recyclerview.create;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Body of the quick device search request: the device and its product.
 */
@Data
@NoArgsConstructor
public class BriefDeviceInfo {
    public String devId;

    public String prodId;
}

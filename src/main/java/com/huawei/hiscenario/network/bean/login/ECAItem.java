package com.huawei.hiscenario.network.bean.login;

import lombok.Data;

/**
 * ECAItem.java
 *
 */
@Data
public class ECAItem {
    /**
     * eca能力类型
     */
    public int ecaType;

    /**
     * 能力名称
     */
    public String ecaName;

}

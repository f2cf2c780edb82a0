/*
 * Lombok data holder pairing a filter condition type with its string value.
 */
package com.huawei.hiscenario.bean.scene;

import lombok.Data;

@Data
public class FilterConditionBean {
    public String type;

    public String value;
}
